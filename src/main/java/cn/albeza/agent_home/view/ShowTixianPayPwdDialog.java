/*
 * Runs a bottom-sheet, six-digit PIN entry dialog driven by its own on-screen keypad, with no text
 * field involved. A caller constructs it, calls builder() to inflate and wire the views, registers
 * a listener, then calls show(). Each key press goes through onClick to setPayNumberCount, which
 * uses setPayNumberAddOrDel to move the shared count mPayNumberCount and store the digit in its
 * slot, then paints or clears the matching mask box. After the sixth digit, cleanFinish runs 200
 * ms later, joins the six slots and hands them to the listener; the close button instead reports
 * an empty string.
 */
package cn.albeza.agent_home.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.albeza.agent_home.R;

public class ShowTixianPayPwdDialog implements View.OnClickListener {

    private Context context;
    private Dialog dialog;
    /**
     * Kept from the constructor so builder() can stretch the sheet to the screen width.
     */
    private Display display;
    private OnConfirmToNextLister listener;
    /**
     * Mode codes for setPayNumberCount and setPayNumberAddOrDel: 0 adds a digit, 1 deletes the
     * last one. Those methods' parameter shadows this field, so they compare against this.addType.
     */
    private int addType = 0;
    private int delType = 1;

    public ShowTixianPayPwdDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Must run before show(), dismiss() or any key handling, because it creates the dialog and
     * binds every view the other methods touch; it returns this so the calls can be chained.
     */
    public ShowTixianPayPwdDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.agent_home_view_tixian_pay_pwd_dialog, null);
        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());
        //设置dialog内容
        tvPayPwdNumber1 = view.findViewById(R.id.tvPayPwdNumber1);
        tvPayPwdNumber2 = view.findViewById(R.id.tvPayPwdNumber2);
        tvPayPwdNumber3 = view.findViewById(R.id.tvPayPwdNumber3);
        tvPayPwdNumber4 = view.findViewById(R.id.tvPayPwdNumber4);
        tvPayPwdNumber5 = view.findViewById(R.id.tvPayPwdNumber5);
        tvPayPwdNumber6 = view.findViewById(R.id.tvPayPwdNumber6);
        tvNumber1 = view.findViewById(R.id.tvNumber1);
        tvNumber2 = view.findViewById(R.id.tvNumber2);
        tvNumber3 = view.findViewById(R.id.tvNumber3);
        tvNumber4 = view.findViewById(R.id.tvNumber4);
        tvNumber5 = view.findViewById(R.id.tvNumber5);
        tvNumber6 = view.findViewById(R.id.tvNumber6);
        tvNumber7 = view.findViewById(R.id.tvNumber7);
        tvNumber8 = view.findViewById(R.id.tvNumber8);
        tvNumber9 = view.findViewById(R.id.tvNumber9);
        tvNumber10 = view.findViewById(R.id.tvNumber10);
        tvNumber11 = view.findViewById(R.id.tvNumber11);
        llNumber12 = view.findViewById(R.id.llNumber12);
        ivNumber12 = view.findViewById(R.id.ivNumber12);
        ivPayPwdClean = view.findViewById(R.id.ivPayPwdClean);

        // Both the delete row and its icon are wired, so a tap on either lands in the same delete
        // branch of onClick.
        ivPayPwdClean.setOnClickListener(this::onClick);
        tvNumber1.setOnClickListener(this::onClick);
        tvNumber2.setOnClickListener(this::onClick);
        tvNumber3.setOnClickListener(this::onClick);
        tvNumber4.setOnClickListener(this::onClick);
        tvNumber5.setOnClickListener(this::onClick);
        tvNumber6.setOnClickListener(this::onClick);
        tvNumber7.setOnClickListener(this::onClick);
        tvNumber8.setOnClickListener(this::onClick);
        tvNumber9.setOnClickListener(this::onClick);
        tvNumber10.setOnClickListener(this::onClick);
        tvNumber11.setOnClickListener(this::onClick);
        llNumber12.setOnClickListener(this::onClick);
        ivNumber12.setOnClickListener(this::onClick);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, cn.albeza.lib_core.R.style.lib_core_ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
        return this;
    }


    public void show() {
        dialog.show();
    }

    /**
     * onToNext gets the six joined digits from cleanFinish, or an empty string from dismiss(), so
     * an empty value means the user closed the sheet.
     */
    public interface OnConfirmToNextLister {
        void onToNext(String payPwd);
    }
    private ImageView ivPayPwdClean,ivNumber12;
    private TextView tvPayPwdNumber1, tvPayPwdNumber2, tvPayPwdNumber3, tvPayPwdNumber4, tvPayPwdNumber5, tvPayPwdNumber6;
    private TextView tvNumber1, tvNumber2, tvNumber3, tvNumber4, tvNumber5, tvNumber6, tvNumber7, tvNumber8, tvNumber9, tvNumber10, tvNumber11;
    private LinearLayout llNumber12;
    /**
     * Number of filled boxes, kept between 0 and 6; it is also the 1-based index of the slot and
     * box last written.
     */
    private int mPayNumberCount = 0;

    /**
     * On add, the count moves first so the switch paints the new box; on delete, the switch clears
     * the current last box and only then lowers the count. Example: after 1, 2, 3 the count is 3;
     * delete clears box 3 and drops the count to 2, then pressing 9 raises it to 3, stores "9" in
     * slot 3 and paints box 3 again.
     */
    public void setPayNumberCount(int addType, String payNumber) {
        if (this.addType == addType) {
            setPayNumberAddOrDel(addType, payNumber);
        }
        switch (mPayNumberCount) {
            case 0:
                break;
            case 1:
                if (this.addType == addType) {
                    tvPayPwdNumber1.setText("●");
                    tvPayPwdNumber1.setBackgroundColor(context.getColor(cn.albeza.lib_res.R.color.lib_res_themeBtnColor));
                } else {
                    tvPayPwdNumber1.setText("");
                    tvPayPwdNumber1.setBackgroundColor(context.getColor(cn.albeza.lib_res.R.color.lib_res_white));
                }
                break;
            case 2:
                if (this.addType == addType) {
                    tvPayPwdNumber2.setText("●");
                    tvPayPwdNumber2.setBackgroundColor(context.getColor(cn.albeza.lib_res.R.color.lib_res_themeBtnColor));
                } else {
                    tvPayPwdNumber2.setText("");
                    tvPayPwdNumber2.setBackgroundColor(context.getColor(cn.albeza.lib_res.R.color.lib_res_white));
                }
                break;
            case 3:
                if (this.addType == addType) {
                    tvPayPwdNumber3.setText("●");
                    tvPayPwdNumber3.setBackgroundColor(context.getColor(cn.albeza.lib_res.R.color.lib_res_themeBtnColor));
                } else {
                    tvPayPwdNumber3.setText("");
                    tvPayPwdNumber3.setBackgroundColor(context.getColor(cn.albeza.lib_res.R.color.lib_res_white));
                }
                break;
            case 4:
                if (this.addType == addType) {
                    tvPayPwdNumber4.setText("●");
                    tvPayPwdNumber4.setBackgroundColor(context.getColor(cn.albeza.lib_res.R.color.lib_res_themeBtnColor));
                } else {
                    tvPayPwdNumber4.setText("");
                    tvPayPwdNumber4.setBackgroundColor(context.getColor(cn.albeza.lib_res.R.color.lib_res_white));
                }
                break;
            case 5:
                if (this.addType == addType) {
                    tvPayPwdNumber5.setText("●");
                    tvPayPwdNumber5.setBackgroundColor(context.getColor(cn.albeza.lib_res.R.color.lib_res_themeBtnColor));
                } else {
                    tvPayPwdNumber5.setText("");
                    tvPayPwdNumber5.setBackgroundColor(context.getColor(cn.albeza.lib_res.R.color.lib_res_white));
                }
                break;
            case 6:
                if (this.addType == addType) {
                    tvPayPwdNumber6.setText("●");
                    tvPayPwdNumber6.setBackgroundColor(context.getColor(cn.albeza.lib_res.R.color.lib_res_themeBtnColor));
                    // The delay lets the sixth dot draw before the result is sent and the sheet
                    // closes.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            cleanFinish();
                        }
                    },200);
                } else {
                    tvPayPwdNumber6.setText("");
                    tvPayPwdNumber6.setBackgroundColor(context.getColor(cn.albeza.lib_res.R.color.lib_res_white));
                }
                break;
        }
        // Runs after the switch so the box cleared is the one at the old count.
        if (delType == addType) {
            setPayNumberAddOrDel(addType, payNumber);
        }
    }

    /**
     * Only adds write a slot; a delete leaves the old digit in its slot string, and the next add
     * at that position overwrites it before cleanFinish can read it.
     */
    public void setPayNumberAddOrDel(int addType, String payNumber) {
        if (this.addType == addType) {
            // The cap keeps the count within the six slots.
            if (mPayNumberCount < 6) {
                mPayNumberCount++;
            }
            switch (mPayNumberCount) {
                case 1:
                    srtPayPwdNumber1=payNumber;
                    break;
                case 2:
                    srtPayPwdNumber2=payNumber;
                    break;
                case 3:
                    srtPayPwdNumber3=payNumber;
                    break;
                case 4:
                    srtPayPwdNumber4=payNumber;
                    break;
                case 5:
                    srtPayPwdNumber5=payNumber;
                    break;
                case 6:
                    srtPayPwdNumber6=payNumber;
                    break;
            }
        } else {
            if (mPayNumberCount > 0) {
                mPayNumberCount--;
            }
        }
    }

    /**
     * Each slot holds one digit, so the joined length reaches 6 only when all six were filled.
     */
    public String srtPayPwdNumber1 = "", srtPayPwdNumber2 = "", srtPayPwdNumber3 = "", srtPayPwdNumber4 = "", srtPayPwdNumber5 = "", srtPayPwdNumber6 = "";
    /**
     * A Handler built without a Looper binds to the looper of the thread that constructs the
     * dialog, so the delayed cleanFinish runs there.
     */
    private Handler handler = new Handler();

    public void cleanFinish() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(srtPayPwdNumber1);
        stringBuilder.append(srtPayPwdNumber2);
        stringBuilder.append(srtPayPwdNumber3);
        stringBuilder.append(srtPayPwdNumber4);
        stringBuilder.append(srtPayPwdNumber5);
        stringBuilder.append(srtPayPwdNumber6);
        // With no listener set, nothing is sent and the dialog is not dismissed here.
        if (listener != null && stringBuilder.length() == 6) {
            listener.onToNext(stringBuilder.toString());
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // Once the sixth slot holds a digit, every key, including close and delete, is ignored
        // until the dialog closes.
        if (!TextUtils.isEmpty(srtPayPwdNumber6)) return;
        if (view.getId() == R.id.ivPayPwdClean) {
            dismiss();
        } else if (view.getId() == R.id.tvNumber1) {
            setPayNumberCount(addType, "1");
        } else if (view.getId() == R.id.tvNumber2) {
            setPayNumberCount(addType, "2");
        } else if (view.getId() == R.id.tvNumber3) {
            setPayNumberCount(addType, "3");
        } else if (view.getId() == R.id.tvNumber4) {
            setPayNumberCount(addType, "4");
        } else if (view.getId() == R.id.tvNumber5) {
            setPayNumberCount(addType, "5");
        } else if (view.getId() == R.id.tvNumber6) {
            setPayNumberCount(addType, "6");
        } else if (view.getId() == R.id.tvNumber7) {
            setPayNumberCount(addType, "7");
        } else if (view.getId() == R.id.tvNumber8) {
            setPayNumberCount(addType, "8");
        } else if (view.getId() == R.id.tvNumber9) {
            setPayNumberCount(addType, "9");
        } else if (view.getId() == R.id.tvNumber10) {
            // this key has no action
        } else if (view.getId() == R.id.tvNumber11) {
            // tvNumber11 sends zero, while tvNumber10 sends nothing.
            setPayNumberCount(addType, "0");
        } else if (view.getId() == R.id.llNumber12 || view.getId() == R.id.ivNumber12) {
            // Delete passes an empty digit because setPayNumberAddOrDel does not read it in delete
            // mode.
            setPayNumberCount(delType, "");
        }
    }

    public void setOnItemToNextListener(OnConfirmToNextLister listener) {
        this.listener = listener;
    }

    /**
     * Reports an empty string to the listener before closing, so callers can tell a cancel from a
     * completed PIN.
     */
    public void dismiss() {
        if (listener != null) {
            listener.onToNext("");
        }
        dialog.dismiss();
    }
}
