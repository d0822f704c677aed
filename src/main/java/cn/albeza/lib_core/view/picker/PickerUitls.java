/*
 * Static helpers that build and show bottom-anchored pickers from the bigkoo pickerview library.
 * Some are time pickers, whose visible wheels are chosen by a six-flag type array; others are
 * single-wheel option pickers over a list. Each show method builds its picker in dialog mode,
 * stretches the dialog window to full width at the screen bottom with a slide animation, and then
 * calls show(). The time pickers forward the chosen Date to the caller's OnTimeSelectListener. The
 * option pickers ignore the library's select callback: they track the wheel in the static fields
 * isChanged, commonIndex and checkedMsg, and read those fields when the custom submit button is
 * clicked. Because that state and singleOptions are shared, opening a second option picker
 * replaces singleOptions and resets isChanged for both; the date-string helpers at the top are
 * independent of the pickers.
 */
package cn.albeza.lib_core.view.picker;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import cn.albeza.lib_core.R;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import com.blankj.utilcode.util.CollectionUtils;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Every picker built here takes its visible rows, text size and line spacing from the three fields
 * below, except showAllDateDialog and showTimeDialog, which keep the library defaults.
 */
public final class PickerUitls {
    /**
     * Text of the row the wheel was last moved to in showSinglePicker or showSinglePickerAdd.
     * Submit reads it only when isChanged is true, so its empty start value is not returned unless
     * a picker set it.
     */
    private static String checkedMsg = "";
    // 1. 实例化及定义
    public static TimePickerView pvAutoTime;//自动切换时间选择器
    /**
     * Shared by showDateByYearandMonthDialog and showDateDialog. Their submit and cancel listeners
     * read this field at click time, so opening either dialog changes which picker those buttons
     * act on.
     */
    public static TimePickerView pvTime;
    /**
     * The option picker most recently built by one of the four single-picker methods; every
     * submit, cancel and add listener dismisses whatever this field holds when it is clicked.
     */
    private static OptionsPickerView singleOptions;
    /**
     * Wheel row last reported by the change listener of the generic pickers; on submit it is used
     * as an index into the caller's item list. Cancel resets it to 0, but submit and the show
     * methods do not, which is why isChanged gates its use.
     */
    private static int commonIndex = 0;
    /**
     * Stays false until the wheel is scrolled in the current option picker, and while false,
     * submit returns the first item instead of the remembered index or text. Example: with items
     * [A, B, C] and no scroll, submit gives A even if commonIndex still holds 2 from an earlier
     * picker.
     */
    private static boolean isChanged = false;
    /**
     * 表示pickerView显示的item条目数为3、5、7等
     */
    private static int itemVisibleCount = 5;
    // 条目文字大小
    private static int itemTxtSize = 16;
    // 每两个item之间的距离
    private static float lineSpacingMultiplier = 2.8f;

    /**
     * The class holds only static members, and this constructor throws, so not even reflection can
     * create an instance.
     */
    private PickerUitls() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Returns the first day of the current month, formatted with the given SimpleDateFormat
     * pattern in the device's default zone and locale. Time-of-day fields keep the current clock
     * values, so a pattern with hours shows the present hour on day 1. Example: pattern yyyy-MM-dd
     * gives the current year and month with day 01. An invalid pattern makes the SimpleDateFormat
     * constructor throw IllegalArgumentException.
     */
    public static String getFirstDate(String dateFormat) {

        SimpleDateFormat dateformat = new SimpleDateFormat(dateFormat, Locale.getDefault());
        Calendar lastDate = Calendar.getInstance();
        // Adding zero months leaves the calendar in the current month, so only the day is changed
        // by the next line.
        lastDate.add(Calendar.MONTH, 0);
        lastDate.set(Calendar.DATE, 1);//设置为1号,当前日期既为本月第一天

        String str = dateformat.format(lastDate.getTime());
        return str;
    }

    /**
     * Goes through getTime, so the string uses the fixed GMT+08:00 zone, whereas getFirstDate
     * formats in the device zone.
     */
    public static String getNowDate(String dateFormat) {
        return getTime(new Date(System.currentTimeMillis()), dateFormat);
    }

    /**
     * @param date 要格式化的时间，按GMT+08:00时区
     * @return 根据给定的格式，返回时间字符串；date为空时返回空串
     */
    public static String getTime(Date date, String dateFormat) {
        // A null date yields this empty string rather than null.
        String strDate = "";
        if (date != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());
            // Fixing the zone makes the output independent of the device setting. A Date is an
            // instant, so the same Date can print a different hour or day here than it would with
            // a device-zone formatter.
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
            strDate = sdf.format(date);
        }
        return strDate;
    }

    /**
     * Uses the library's own layout, with all six wheels enabled (year, month, day, hour, minute,
     * second) and default styling; the chosen Date goes straight to listener. The local pvTime
     * shadows the static field, so this picker cannot be reached from anywhere else.
     */
    public static void showAllDateDialog(Context context, final OnTimeSelectListener listener) {
        BasePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                listener.onTimeSelect(date, v);
            }
        }).setType(new boolean[]{true, true, true, true, true, true})
                .isDialog(true)
                .build();
        // The window styling below runs only when the picker produced a dialog; without one,
        // show() still runs but none of these window settings are applied.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            // The library's dialog container is set to fill its parent with bottom gravity and
            // zero margins, so the picker content sits flush against the bottom edge.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.FILL_PARENT,
                    FrameLayout.LayoutParams.FILL_PARENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            params.bottomMargin = 0;
            params.topMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                // With ADJUST_RESIZE the window shrinks when a soft keyboard opens instead of
                // being covered by it.
                dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                // Full width and content height; together with the bottom gravity set below, this
                // makes a sheet spanning the screen width.
                dialogWindow.setLayout(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
                // The same width and height are written into the window attributes and applied
                // with setAttributes, together with the bottom gravity.
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
                lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setAttributes(lp);
            }
        }
        // Called after the window is styled, so the dialog opens already anchored at the bottom
        // with the slide animation.
        pvTime.show();
    }

    /**
     * 底部弹出年月日时间选择器
     *
     * @param listener 选择回调
     */
    public static void showDateAutoDialog(Context context, final OnTimeSelectListener listener) {

        // Builds a year-month-day picker from a custom layout whose own buttons are wired in
        // customLayout. The picker is kept in pvAutoTime because the click listeners read that
        // field when clicked, after build() has returned and the assignment is done.
        pvAutoTime = new TimePickerBuilder(context, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                listener.onTimeSelect(date, v);
            }
        }).setLayoutRes(R.layout.lib_core_layout_pickerview_time, new CustomListener() {

            @Override
            public void customLayout(View v) {
                // btnCancel and btnSubmit must exist in lib_core_layout_pickerview_time; if either
                // id is missing, findViewById returns null and setting its listener throws.
                Button cancelBtn = v.findViewById(R.id.btnCancel);
                Button submitBtn = v.findViewById(R.id.btnSubmit);
                submitBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // returnData comes before dismiss: it passes the current wheel value to
                        // the listener given to the builder, which forwards it to the caller.
                        pvAutoTime.returnData();
                        pvAutoTime.dismiss();
                    }
                });
                //取消按钮
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Cancel closes the dialog without returnData, so the caller's listener is
                        // not called.
                        pvAutoTime.dismiss();
                    }
                });

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelColor(context.getResources().getColor(R.color.lib_core_999999))
                .setSubmitColor(context.getResources().getColor(R.color.lib_core_themeColor))
                .setBgColor(context.getResources().getColor(R.color.lib_core_white))
                .setItemVisibleCount(itemVisibleCount)
                .setTitleBgColor(context.getResources().getColor(R.color.lib_core_white))
                .setContentTextSize(itemTxtSize)
                .setLineSpacingMultiplier(lineSpacingMultiplier)
                .isDialog(true)
                .build();

        // Same bottom-sheet window styling as showAllDateDialog, applied here to pvAutoTime.
        Dialog mDialog = pvAutoTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.FILL_PARENT,
                    FrameLayout.LayoutParams.FILL_PARENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            params.bottomMargin = 0;
            params.topMargin = 0;
            pvAutoTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                dialogWindow.setLayout(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
                lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setAttributes(lp);
            }
        }
        // Shows the picker with the custom buttons already wired and the window styled.
        pvAutoTime.show();
    }

    /**
     * 底部弹出年月时间选择器
     *
     * @param listener 选择回调
     */
    public static void showDateByYearandMonthDialog(Context context, final OnTimeSelectListener listener) {

        // Year and month only: setType below enables just the first two wheels. The picker goes
        // into the shared pvTime, so if showDateDialog is opened while this one is showing, these
        // buttons act on the newer picker.
        pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                listener.onTimeSelect(date, v);
            }
        }).setLayoutRes(R.layout.lib_core_layout_pickerview_timeauto, new CustomListener() {

            @Override
            public void customLayout(View v) {
                Button cancelBtn = v.findViewById(R.id.btnCancel);
                Button submitBtn = v.findViewById(R.id.btnSubmit);
                submitBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Reads pvTime at click time, which may no longer be the picker built in
                        // this call if another pvTime dialog was opened since.
                        pvTime.returnData();
                        pvTime.dismiss();
                    }
                });
                //取消按钮
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        pvTime.dismiss();
                    }
                });

            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelColor(context.getResources().getColor(R.color.lib_core_999999))
                .setSubmitColor(context.getResources().getColor(R.color.lib_core_themeColor))
                .setBgColor(context.getResources().getColor(R.color.lib_core_white))
                .setItemVisibleCount(itemVisibleCount)
                .setLineSpacingMultiplier(lineSpacingMultiplier)
                .setTitleBgColor(context.getResources().getColor(R.color.lib_core_white))
                .setContentTextSize(itemTxtSize)
                .isDialog(true)
                .build();

        // Bottom-sheet styling for the year-month picker, as in the other show methods.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.FILL_PARENT,
                    FrameLayout.LayoutParams.FILL_PARENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            params.bottomMargin = 0;
            params.topMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                dialogWindow.setLayout(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
                lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setAttributes(lp);
            }
        }
        pvTime.show();
    }

    /**
     * 底部弹出年月日时间选择器
     *
     * @param listener 选择回调
     */
    public static void showDateDialog(Context context, final OnTimeSelectListener listener) {

        // Same as showDateByYearandMonthDialog but with the day wheel enabled. It differs from
        // showDateAutoDialog only in its layout resource and in storing the picker in pvTime
        // instead of pvAutoTime.
        pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                listener.onTimeSelect(date, v);
            }
        }).setLayoutRes(R.layout.lib_core_layout_pickerview_timeauto, new CustomListener() {

            @Override
            public void customLayout(View v) {
                Button cancelBtn = v.findViewById(R.id.btnCancel);
                Button submitBtn = v.findViewById(R.id.btnSubmit);
                submitBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // As in the other custom time pickers, returnData delivers the selection
                        // before the dialog is dismissed.
                        pvTime.returnData();
                        pvTime.dismiss();
                    }
                });
                //取消按钮
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        pvTime.dismiss();
                    }
                });

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelColor(context.getResources().getColor(R.color.lib_core_999999))
                .setSubmitColor(context.getResources().getColor(R.color.lib_core_themeColor))
                .setBgColor(context.getResources().getColor(R.color.lib_core_white))
                .setItemVisibleCount(itemVisibleCount)
                .setLineSpacingMultiplier(lineSpacingMultiplier)
                .setTitleBgColor(context.getResources().getColor(R.color.lib_core_white))
                .setContentTextSize(itemTxtSize)
                .isDialog(true)
                .build();

        // Bottom-sheet styling for the year-month-day picker held in pvTime.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.FILL_PARENT,
                    FrameLayout.LayoutParams.FILL_PARENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            params.bottomMargin = 0;
            params.topMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                dialogWindow.setLayout(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
                lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setAttributes(lp);
            }
        }
        pvTime.show();
    }

    /**
     * 选择器
     *
     * @param address  数据列表
     * @param callBack 回调
     * @param <T>      数据类型
     */
    public static <T> void showSingleCommonPicker(Context context, final List<T> address, List<String> showField, final ResultCommonCallBack<T> callBack) {

        // A null or empty list shows nothing; CollectionUtils.isEmpty covers both cases.
        if (CollectionUtils.isEmpty(address)) {
            return;
        }

        // Cleared so that a wheel move made in an earlier picker does not carry into this one.
        // commonIndex is left as it is and is ignored until this wheel moves.
        isChanged = false;
        // The builder's select listener is empty because the selection is delivered only by the
        // custom submit button below, using the state kept by the change listener.
        singleOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
            }
        })
                .setLayoutRes(R.layout.lib_core_layout_pickerview_address, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // Both buttons are found as TextView, so the address layout may declare
                        // them as any TextView subclass.
                        final TextView tvSubmit = v.findViewById(R.id.btnSubmit);
                        TextView ivCancel = v.findViewById(R.id.btnCancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The list is read at click time, so it is checked again here; if
                                // it is empty, submit does nothing and the dialog stays open.
                                if (address.size() == 0) {
                                    return;
                                }

                                // Example: items [A, B, C] with showField ["a", "b", "c"].
                                // Submitting without scrolling returns A; scrolling to the third
                                // row sets commonIndex to 2 and returns C. Row i of showField must
                                // describe item i of address, and a row beyond the end of address
                                // makes get throw IndexOutOfBoundsException.
                                if (!isChanged) {
                                    callBack.onSucceed(address.get(0));
                                } else {
                                    callBack.onSucceed(address.get(commonIndex));
                                }
                                singleOptions.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // With an empty list, cancel also does nothing and leaves the
                                // dialog open.
                                if (address.size() == 0) {
                                    return;
                                }

                                // Resets the index but leaves isChanged as it is; the next show
                                // method clears isChanged before building.
                                commonIndex = 0;
                                singleOptions.dismiss();
                            }
                        });

                    }
                }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        // The size check keeps isChanged false for an empty list. options1 is the
                        // row of the single wheel; options2 and options3 are not used.
                        if (address.size() > 0) {
                            commonIndex = options1;
                            isChanged = true;
                        }
                    }

                }).setLineSpacingMultiplier(lineSpacingMultiplier)
                .setItemVisibleCount(itemVisibleCount)
                .setContentTextSize(itemTxtSize)
                .isRestoreItem(true)
                .isDialog(true)
                .isAlphaGradient(true)
                .build();

        // Bottom-sheet styling for the option dialog, as for the time pickers.
        Dialog mDialog = singleOptions.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.FILL_PARENT,
                    FrameLayout.LayoutParams.FILL_PARENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            params.bottomMargin = 0;
            params.topMargin = 0;
            singleOptions.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                dialogWindow.setLayout(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
                lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setAttributes(lp);
            }
        }
        // The wheel shows showField, not address. setPicker runs after build and before show, so
        // the wheel has its rows when the dialog appears.
        singleOptions.setPicker(showField);
        singleOptions.show();
    }

    /**
     * 选择器
     *
     * @param address  数据列表
     * @param callBack 回调
     * @param <T>      数据类型
     * @param btncontent 右角按钮内容
     */
    public static <T> void showSingleCommonPickerAdd(Context context, String btncontent,final List<T> address, List<String> showField, final ResultCommonCallBack<T> callBack) {

        // The same null-or-empty guard as showSingleCommonPicker; nothing is built for such a
        // list.
        if (CollectionUtils.isEmpty(address)) {
            return;
        }

        // Clears the flag so that submit returns the first item until this picker's wheel moves.
        isChanged = false;
        singleOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
            }
        })
                .setLayoutRes(R.layout.lib_core_layout_pickerview_add, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.btnSubmit);
                        TextView ivCancel = v.findViewById(R.id.btnCancel);
                        // The add label and its row come from the add layout. btncontent replaces
                        // the label only when it is non-null and non-empty; otherwise the layout's
                        // own text stays.
                        AppCompatTextView tvAdd = v.findViewById(R.id.tv_add_settleid_title);
                        LinearLayout lladd = v.findViewById(R.id.ll_add_settleID);
                        if(!TextUtils.isEmpty(btncontent)){
                            tvAdd.setText(btncontent);
                        }
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (address.size() == 0) {
                                    return;
                                }

                                // Same choice as in showSingleCommonPicker: first item if the
                                // wheel never moved, else the item at commonIndex, which must be a
                                // valid index into address.
                                if (!isChanged) {
                                    callBack.onSucceed(address.get(0));
                                } else {
                                    callBack.onSucceed(address.get(commonIndex));
                                }
                                singleOptions.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                if (address.size() == 0) {
                                    return;
                                }

                                commonIndex = 0;
                                singleOptions.dismiss();
                            }
                        });

                        // The add row ends the picker with a null result, so callers of this
                        // method must treat null as the add choice rather than as a list item.
                        lladd.setOnClickListener(v1 -> {
                            callBack.onSucceed(null);
                            singleOptions.dismiss();
                        });

                    }
                }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        if (address.size() > 0) {
                            commonIndex = options1;
                            // Records the row index for submit; the wheel rows come from
                            // showField, so this index lines up with address only if the two lists
                            // match by position.
                            isChanged = true;
                        }
                    }

                }).setLineSpacingMultiplier(lineSpacingMultiplier)
                .setItemVisibleCount(itemVisibleCount)
                .setContentTextSize(itemTxtSize)
                .isRestoreItem(true)
                .isDialog(true)
                .isAlphaGradient(true)
                .build();

        // Window styling for the add-layout option dialog.
        Dialog mDialog = singleOptions.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.FILL_PARENT,
                    FrameLayout.LayoutParams.FILL_PARENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            params.bottomMargin = 0;
            params.topMargin = 0;
            singleOptions.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                dialogWindow.setLayout(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
                lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setAttributes(lp);
            }
        }
        // showField fills the wheel just before the dialog is shown.
        singleOptions.setPicker(showField);
        singleOptions.show();
    }

    /**
     * 选择器
     *
     * @param address  数据列表
     * @param callBack 回调
     */
    public static void showSinglePicker(Context context, final List<String> address, final ResultCallBack callBack) {

        // Unlike the generic version, there is no emptiness check before building. An empty list
        // still shows a picker, but its submit and cancel do nothing and the dialog stays open.
        isChanged = false;
        singleOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
            }
        })
                .setLayoutRes(R.layout.lib_core_layout_pickerview_address, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.btnSubmit);
                        TextView ivCancel = v.findViewById(R.id.btnCancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (address.size() == 0) {
                                    return;
                                }

                                // The selected string itself is returned: address.get(0) if the
                                // wheel was never moved, otherwise the checkedMsg captured by the
                                // change listener. Example: for ["x", "y"], scrolling to row 1 and
                                // submitting returns "y".
                                if (!isChanged) {
                                    callBack.onSucceed(address.get(0));
                                } else {
                                    callBack.onSucceed(checkedMsg);
                                }
                                singleOptions.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // On an empty list this returns early, so cancel does not close
                                // the dialog either.
                                if (address.size() == 0) {
                                    return;
                                }
                                singleOptions.dismiss();
                            }
                        });

                    }
                }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        if (address.size() > 0) {
                            // Stores the row's text rather than its index, so submit needs no
                            // lookup and the wheel rows and returned values are the same list.
                            checkedMsg = address.get(options1);
                            isChanged = true;
                        }
                    }

                }).setLineSpacingMultiplier(lineSpacingMultiplier)
                .setItemVisibleCount(itemVisibleCount)
                .setContentTextSize(itemTxtSize)
                .isRestoreItem(true)
                .isDialog(true)
                .isAlphaGradient(true)
                .build();

        // Window styling for the string option dialog.
        Dialog mDialog = singleOptions.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.FILL_PARENT,
                    FrameLayout.LayoutParams.FILL_PARENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            params.bottomMargin = 0;
            params.topMargin = 0;
            singleOptions.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                dialogWindow.setLayout(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
                lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setAttributes(lp);
            }
        }
        // Here the wheel shows the same strings that are returned.
        singleOptions.setPicker(address);
        singleOptions.show();
    }

    /**
     * 选择器
     *
     * @param address  数据列表
     * @param callBack 回调
     */
    public static void showSinglePickerAdd(Context context, final List<String> address, final ResultCallBack callBack) {

        // Same flow as showSinglePicker, but on the add layout; since no label text is passed in,
        // the add label keeps the layout's own text.
        isChanged = false;
        singleOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
            }
        })
                .setLayoutRes(R.layout.lib_core_layout_pickerview_add, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.btnSubmit);
                        TextView ivCancel = v.findViewById(R.id.btnCancel);
                        AppCompatTextView tvAdd = v.findViewById(R.id.tv_add_settleid_title);
                        LinearLayout lladd = v.findViewById(R.id.ll_add_settleID);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (address.size() == 0) {
                                    return;
                                }

                                // Untouched wheel gives the first string; a moved wheel gives the
                                // text stored by the change listener.
                                if (!isChanged) {
                                    callBack.onSucceed(address.get(0));
                                } else {
                                    callBack.onSucceed(checkedMsg);
                                }
                                singleOptions.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                if (address.size() == 0) {
                                    return;
                                }
                                singleOptions.dismiss();
                            }
                        });
                        // The add row returns the add label's trimmed text, so callers can tell it
                        // apart from list entries only by comparing strings, and an entry equal to
                        // that text cannot be distinguished from it.
                        lladd.setOnClickListener(v1 -> {
                            callBack.onSucceed(tvAdd.getText().toString().trim());
                            singleOptions.dismiss();
                        });
                    }
                }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        if (address.size() > 0) {
                            // Only the text of the row is kept; the index is not needed for the
                            // string pickers.
                            checkedMsg = address.get(options1);
                            isChanged = true;
                        }
                    }

                }).setLineSpacingMultiplier(lineSpacingMultiplier)
                .setItemVisibleCount(itemVisibleCount)
                .setContentTextSize(itemTxtSize)
                .isRestoreItem(true)
                .isDialog(true)
                .isAlphaGradient(true)
                .build();

        // Window styling for the string picker with the add row.
        Dialog mDialog = singleOptions.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.FILL_PARENT,
                    FrameLayout.LayoutParams.FILL_PARENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            params.bottomMargin = 0;
            params.topMargin = 0;
            singleOptions.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                dialogWindow.setLayout(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
                lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setAttributes(lp);
            }
        }
        // The wheel shows address directly, as in showSinglePicker.
        singleOptions.setPicker(address);
        singleOptions.show();
    }

    //选择时间 时分秒
    public static void showTimeDialog(Context context, final OnTimeSelectListener listener) {
        // Hour, minute and second wheels only, with the library's default styling; as in
        // showAllDateDialog, the picker is a local that shadows the static pvTime, and the
        // confirmed Date goes to listener.
        BasePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                listener.onTimeSelect(date, v);
            }
        }).setType(new boolean[]{false, false, false, true, true, true})
                .isDialog(true)
                .build();
        // Bottom-sheet styling for the time-of-day dialog, matching showAllDateDialog.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.FILL_PARENT,
                    FrameLayout.LayoutParams.FILL_PARENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            params.bottomMargin = 0;
            params.topMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                dialogWindow.setLayout(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
                lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setAttributes(lp);
            }
        }
        // Shown after styling, so the time-of-day dialog opens anchored at the bottom.
        pvTime.show();
    }

    /**
     * Callback shape for three linked selections, delivered as one string per level.
     */
    public interface OnCitySelectListener3 {
        void onCitySelect(String options1Item, String options2Item, String options3Item);
    }

    /**
     * Callback shape for a single selection delivered as one string.
     */
    public interface OnCitySelectListener {
        void onCitySelect(String relatedName);
    }

    /**
     * Result type of showSinglePicker and showSinglePickerAdd: it receives the chosen list string
     * or, from the add row, the add label's trimmed text.
     */
    public interface ResultCallBack {
        void onSucceed(String relatedName);
    }

    /**
     * Typed result of the generic pickers, where T is the caller's item type;
     * showSingleCommonPickerAdd passes null when the add row is chosen.
     */
    public interface ResultCommonCallBack<T> {
        void onSucceed(T related);
    }
}
