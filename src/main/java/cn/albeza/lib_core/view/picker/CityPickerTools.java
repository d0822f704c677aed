/*
 * Shows a province/city/district wheel picker built on the pickerview library, with two or three
 * linked wheels chosen through the nested Builder. Data comes from two places. start() uses
 * whatever lists CityPickerUtils holds, which are loaded lazily from the bundled asset.
 * agentListAddress/listAddress copy a list of DataBean trees into three parallel nested lists and
 * hand them to CityPickerUtils. A selection-change listener keeps the current area text and parts
 * in fields, and the custom submit button reports them to the callback and then dismisses.
 * CityPickerUtils' static lists must match the lists given to setPicker, because the listeners
 * index them with wheel positions.
 */
package cn.albeza.lib_core.view.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.util.CommonUtils;

import cn.albeza.lib_core.R;
import cn.albeza.lib_core.bean.AgentListAddressInfo;
import cn.albeza.lib_core.bean.Cityinfo;


import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

public final class CityPickerTools {

    private Activity mContext;

    /**
     * Parallel structure: options2Items.get(i) holds the cities of province i, and
     * options3Items.get(i).get(j) holds the districts of city j of province i. Every province and
     * city needs an entry, even an empty one, so that wheel indices line up.
     */
    private ArrayList<Cityinfo> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<Cityinfo>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<Cityinfo>>> options3Items = new ArrayList<>();

    /**
     * Rebuilt on every show, and the submit and cancel handlers dismiss whichever picker is
     * current.
     */
    private OptionsPickerView pvOptions;

    private String checkedLocation;

    private boolean isArea = true;//是否三级联动，默认显示
    private boolean isReqAddress = false;//是否请求地址，默认否

    /**
     * Joined "province-city[-district]" text, rewritten by the change listener and read by the
     * submit handler.
     */
    private String areaAddress;

    /**
     * Text parts used only by the start() flow; district stays untouched in two-level mode.
     */
    private String province;
    private String city;
    private String district;

    /**
     * Cityinfo parts used only by show(); c_district is set only when isArea is true.
     */
    private Cityinfo c_province;
    private Cityinfo c_city;
    private Cityinfo c_district;

    /**
     * Set to true on the first wheel change, and until then the start() submit handler recomputes
     * index 0. Nothing here sets it back to false, so on a reused instance later submits keep the
     * last stored text.
     */
    public boolean isChanged = false;

    /**
     * Entry point; the Builder starts with three-level mode on and the request flag off.
     */
    public static Builder with(Activity context) {
        return new Builder(context);
    }

    public static class Builder {
        private Activity mContext;
        private boolean isArea = true;
        private boolean isReqAddress;

        public Builder(Activity context) {
            mContext = context;
        }

        public Builder setShowArea(boolean isArea) {
            this.isArea = isArea;
            return this;
        }

        public Builder setReqAddress(boolean reqAddress) {
            isReqAddress = reqAddress;
            return this;
        }

        public CityPickerTools build() {
            return new CityPickerTools(this);
        }
    }

    /**
     * Copies the builder's settings; mContext is used for colour resources and as the picker's
     * host.
     */
    private CityPickerTools(Builder builder) {
        this.mContext = builder.mContext;
        this.isArea = builder.isArea;
        this.isReqAddress = builder.isReqAddress;
    }

    /**
     * A null callback fails fast with IllegalStateException. Otherwise the custom-layout dialog
     * variant is shown.
     */
    public void start(final ResultCallBack mResultCallBack) {
        if (mResultCallBack == null) {
            throw new IllegalStateException("===ResultCallBack is null,you can must implement.===");
        }
        getAllAddressInfoSelfLayout(mResultCallBack);
    }

    /**
     * 从资源文件中获取地址
     *
     * @param mResultCallBack 返回地址结果
     */
    private void getAllAddressInfo(final ResultCallBack mResultCallBack) {
        // Each getter runs CityPickerUtils.initData(context), which reads the asset only while its
        // lists are null. If initData(lists) has already stored server data, these return that
        // data instead.
        options1Items = CityPickerUtils.getOptions1Items(mContext);
        options2Items = CityPickerUtils.getOptions2Items(mContext);
        options3Items = CityPickerUtils.getOptions3Items(mContext);

        pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Two-level mode ignores options3 and reports a null district.
                if (!isArea) {
                    String area = CityPickerUtils.getArea(options1, options2);
                    String province = CityPickerUtils.getProvince(options1);
                    String city = CityPickerUtils.getCity(options1, options2);
                    mResultCallBack.onSucceed(area, province, city, null);
                } else {
                    String area = CityPickerUtils.getArea(options1, options2, options3);
                    String province = CityPickerUtils.getProvince(options1);
                    String city = CityPickerUtils.getCity(options1, options2);
                    String district = CityPickerUtils.getDistrict(options1, options2, options3);
                    mResultCallBack.onSucceed(area, province, city, district);
                }
            }
        }).setDividerColor(mContext.getResources().getColor(R.color.lib_core_EFEFEF))
                .setTextColorCenter(Color.BLACK).setTitleColor(Color.BLACK)
                .setSubmitColor(mContext.getResources().getColor(R.color.lib_core_themeColor)).setCancelColor(mContext.getResources().getColor(R.color.lib_core_text_9197A6)).setTitleBgColor(0xFFFFFFFF)
                .setOutSideCancelable(false).setContentTextSize(16).setItemVisibleCount(5).setLineSpacingMultiplier(2.8f).isRestoreItem(false)
                .isDialog(false).build();

        // Passing two lists gives two wheels, and passing three gives the district wheel too.
        if (!isArea) {
            pvOptions.setPicker(options1Items, options2Items);
        } else {
            pvOptions.setPicker(options1Items, options2Items, options3Items);
        }
        pvOptions.show();
    }

    /**
     * 获取地址(自定义确定与取消布局)
     *
     * @param mResultCallBack 返回地址结果
     */
    private void getAllAddressInfoSelfLayout(final ResultCallBack mResultCallBack) {
        // Same loading rule as in getAllAddressInfo: the asset is read only if CityPickerUtils has
        // no lists yet.
        options1Items = CityPickerUtils.getOptions1Items(mContext);
        options2Items = CityPickerUtils.getOptions2Items(mContext);
        options3Items = CityPickerUtils.getOptions3Items(mContext);

        // Left empty because the custom layout's own buttons replace the library's submit
        // handling.
        pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

            }
        }).setLayoutRes(R.layout.lib_core_layout_pickerview_address, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The layout lib_core_layout_pickerview_address must contain views with ids
                // btnSubmit and btnCancel, or the casts and listeners fail.
                final TextView btnSubmit = (TextView) v.findViewById(R.id.btnSubmit);
                final TextView btnCancel = (TextView) v.findViewById(R.id.btnCancel);
                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isArea) {//只显示两级
                            // With no wheel change yet, no change callback has filled the fields,
                            // so the first entry of each wheel is used.
                            if (!isChanged) {
                                areaAddress = CityPickerUtils.getArea(0, 0);
                                province = CityPickerUtils.getProvince(0);
                                city = CityPickerUtils.getCity(0, 0);
                            }
                            mResultCallBack.onSucceed(areaAddress, province, city, null);
                        } else {
                            if (!isChanged) {
                                areaAddress = CityPickerUtils.getArea(0, 0, 0);
                                province = CityPickerUtils.getProvince(0);
                                city = CityPickerUtils.getCity(0, 0);
                                district = CityPickerUtils.getDistrict(0, 0, 0);
                            }
                            mResultCallBack.onSucceed(areaAddress, province, city, district);
                        }
                        // Dismissed only after the callback has returned.
                        pvOptions.dismiss();
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvOptions.dismiss();
                    }
                });
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                // Example: wheels at 2, 0, 1 in three-level mode give areaAddress "P2-C0-D1". That
                // is the texts of province 2, its city 0 and that city's district 1. If city 0 has
                // no districts, it gives "P2-C0", and district becomes "".
                if (!isArea) {//只显示两级
                    areaAddress = CityPickerUtils.getArea(options1, options2);
                    province = CityPickerUtils.getProvince(options1);
                    city = CityPickerUtils.getCity(options1, options2);
                } else {
                    areaAddress = CityPickerUtils.getArea(options1, options2, options3);
                    province = CityPickerUtils.getProvince(options1);
                    city = CityPickerUtils.getCity(options1, options2);
                    district = CityPickerUtils.getDistrict(options1, options2, options3);
                }
                isChanged = true;
            }
        }).setDividerColor(mContext.getResources().getColor(R.color.lib_core_EFEFEF))
                .setTextColorCenter(Color.BLACK).setTitleColor(Color.BLACK)
                .setSubmitColor(mContext.getResources().getColor(R.color.lib_core_themeColor)).setCancelColor(mContext.getResources().getColor(R.color.lib_core_text_9197A6)).setTitleBgColor(0xFFFFFFFF)
                .setOutSideCancelable(false).setContentTextSize(16).setItemVisibleCount(5).setLineSpacingMultiplier(2.8f).isRestoreItem(false)
                .isDialog(true).build();

        if (!isArea) {//只显示两级
            pvOptions.setPicker(options1Items, options2Items);
        } else {
            pvOptions.setPicker(options1Items, options2Items, options3Items);
        }
        Dialog mDialog = pvOptions.getDialog();
        if (mDialog != null) {

            // Makes the picker container fill the dialog, anchored to the bottom with no margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            params.bottomMargin = 0;
            params.topMargin = 0;
            pvOptions.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                // The window is full width and as tall as its content, sits at the bottom of the
                // screen and slides in. It resizes when a soft keyboard opens.
                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setAttributes(lp);
            }
        }
        pvOptions.show();
    }

    /**
     * onCompleted("") is sent before the data check, so the caller hears completion even for a
     * null or empty list, which then shows nothing. The order matters: the lists are built, then
     * pushed into CityPickerUtils, then shown, because show() reads index 0 through
     * CityPickerUtils. The pushed lists also replace any asset data for later start() calls.
     */
    public void agentListAddress(List<AgentListAddressInfo.DataBean> resultData, ReqResultCallBack mResultCallBack) {
        mResultCallBack.onCompleted("");
        if (CommonUtils.isEmpty(resultData)) return;
        getAgentAddressOptionsItem(resultData);
        CityPickerUtils.initData(options1Items, options2Items, options3Items);
        show(mResultCallBack);//展示省市区选择框
    }

    /**
     * Same flow as agentListAddress, building the lists with getAddressOptionsItem.
     */
    public void listAddress(List<AgentListAddressInfo.DataBean> resultData, ReqResultCallBack mResultCallBack) {
        mResultCallBack.onCompleted("");
        if (CommonUtils.isEmpty(resultData)) return;
        getAddressOptionsItem(resultData);
        CityPickerUtils.initData(options1Items, options2Items, options3Items);
        show(mResultCallBack);//展示省市区选择框
    }

    /**
     * Replaces all three lists with fresh ones, so earlier data is dropped. A null or empty name
     * becomes "", and codes are copied unchanged. A null children list makes the for-each throw
     * NullPointerException. Example: one province with cities A (districts x, y) and B (none)
     * gives [P], [[A, B]] and [[[x, y], []]].
     */
    private void getAddressOptionsItem (List<AgentListAddressInfo.DataBean> list) {
        options1Items = new ArrayList<>();
        options2Items = new ArrayList<>();
        options3Items = new ArrayList<>();
        for (AgentListAddressInfo.DataBean bean : list) {
            options1Items.add(new Cityinfo(bean.getCode(), TextUtils.isEmpty(bean.getName()) ? "" : bean.getName()));
            ArrayList<Cityinfo> list1 = new ArrayList<>();
            ArrayList<ArrayList<Cityinfo>> list2 = new ArrayList<>();
            for (AgentListAddressInfo.DataBean.ChildrenBeanX beanX : bean.getChildren()) {//市
                list1.add(new Cityinfo(beanX.getCode(), TextUtils.isEmpty(beanX.getName()) ? "" : beanX.getName()));
                ArrayList<Cityinfo> list3 = new ArrayList<>();
                for (AgentListAddressInfo.DataBean.ChildrenBeanX.ChildrenBean childrenBean : beanX.getChildren()) {//区
                    list3.add(new Cityinfo(childrenBean.getCode(), TextUtils.isEmpty(childrenBean.getName()) ? "" : childrenBean.getName()));
                }
                // Added even when empty, which keeps options3Items aligned with the city indices.
                list2.add(list3);
            }
            options2Items.add(list1);
            options3Items.add(list2);
        }
    }

    /**
     * 获取代理商地址信息
     * @param list
     */
    private void getAgentAddressOptionsItem (List<AgentListAddressInfo.DataBean> list) {
        // Builds the same three parallel lists in the same way as getAddressOptionsItem.
        options1Items = new ArrayList<>();
        options2Items = new ArrayList<>();
        options3Items = new ArrayList<>();
        for (AgentListAddressInfo.DataBean bean : list) {
            options1Items.add(new Cityinfo(bean.getCode(), TextUtils.isEmpty(bean.getName()) ? "" : bean.getName()));
            ArrayList<Cityinfo> list1 = new ArrayList<>();
            ArrayList<ArrayList<Cityinfo>> list2 = new ArrayList<>();
            for (AgentListAddressInfo.DataBean.ChildrenBeanX beanX : bean.getChildren()) {//市
                list1.add(new Cityinfo(beanX.getCode(), TextUtils.isEmpty(beanX.getName()) ? "" : beanX.getName()));
                ArrayList<Cityinfo> list3 = new ArrayList<>();
                for (AgentListAddressInfo.DataBean.ChildrenBeanX.ChildrenBean childrenBean : beanX.getChildren()) {//区
                    list3.add(new Cityinfo(childrenBean.getCode(), TextUtils.isEmpty(childrenBean.getName()) ? "" : childrenBean.getName()));
                }
                list2.add(list3);
            }
            options2Items.add(list1);
            options3Items.add(list2);
        }
    }

    /**
     * district is null in two-level mode; the other values are display texts.
     */
    public interface ResultCallBack {
        /**
         * 获取地址结果
         *
         * @param area       地区
         * @param province   省
         * @param city       城市
         * @param district  区/县
         */
        void onSucceed(String area, String province, String city, String district);
    }

    /**
     * Requires a non-empty options1Items and CityPickerUtils holding these same lists; an empty
     * list makes get(0) throw IndexOutOfBoundsException. The fields start at index 0, so
     * submitting without moving a wheel reports the first province, city and district.
     */
    public void show(final ReqResultCallBack mResultCallBack) {
        areaAddress = isArea ? CityPickerUtils.getArea(0, 0, 0) : CityPickerUtils.getArea(0, 0);//默认获取第一个省市区
        c_province = options1Items.get(0);
        c_city = CityPickerUtils.getCityInfo(0, 0);
        // In two-level mode c_district is not set here and is passed as null on submit.
        if (isArea) {
            c_district = CityPickerUtils.getDistrictInfo(0, 0, 0);
        }

        pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

            }
        }).setLayoutRes(R.layout.lib_core_layout_pickerview_address, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView btnSubmit = (TextView) v.findViewById(R.id.btnSubmit);
                final TextView btnCancel = (TextView) v.findViewById(R.id.btnCancel);
                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isArea) {//只显示两级
                            // Reports Cityinfo objects, so the caller gets codes as well as names.
                            mResultCallBack.onSucceed(areaAddress, c_province, c_city, null);
                        } else {
                            mResultCallBack.onSucceed(areaAddress, c_province, c_city, c_district);
                        }
                        pvOptions.dismiss();
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvOptions.dismiss();
                    }
                });
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                if (!isArea) {//只显示两级
                    areaAddress = CityPickerUtils.getArea(options1, options2);
                    // The province comes from this instance's list, while city and district come
                    // from CityPickerUtils. Both refer to the same data only because
                    // initData(lists) ran first.
                    c_province = options1Items.get(options1);
                    c_city = CityPickerUtils.getCityInfo(options1, options2);
                } else {
                    areaAddress = CityPickerUtils.getArea(options1, options2, options3);
                    c_province = options1Items.get(options1);
                    c_city = CityPickerUtils.getCityInfo(options1, options2);
                    // A city with no districts yields a Cityinfo with empty code and name instead
                    // of throwing.
                    c_district = CityPickerUtils.getDistrictInfo(options1, options2, options3);
                }
            }
        }).setDividerColor(mContext.getResources().getColor(R.color.lib_core_EFEFEF))
                .setTextColorCenter(Color.BLACK).setTitleColor(Color.BLACK)
                .setSubmitColor(mContext.getResources().getColor(R.color.lib_core_themeColor)).setCancelColor(mContext.getResources().getColor(R.color.lib_core_text_9197A6)).setTitleBgColor(0xFFFFFFFF)
                .setOutSideCancelable(false).setContentTextSize(16).setItemVisibleCount(5).setLineSpacingMultiplier(2.8f).isRestoreItem(false)
                .isDialog(true).build();

        if (!isArea) {//只显示两级
            pvOptions.setPicker(options1Items, options2Items);
        } else {
            pvOptions.setPicker(options1Items, options2Items, options3Items);
        }
        Dialog mDialog = pvOptions.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            params.bottomMargin = 0;
            params.topMargin = 0;
            pvOptions.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setAttributes(lp);
            }
        }
        pvOptions.show();
    }

    /**
     * onCompleted is sent with "" before the data is examined, and onSucceed follows only if the
     * picker is shown and submitted.
     */
    public interface ReqResultCallBack {
        void onSucceed(String areaAddress, Cityinfo province, Cityinfo city, Cityinfo district);

        void onCompleted(String error);
    }

    /**
     * 获取地址
     */
    private void reqAddress(final ReqResultCallBack mResultCallBack) {

    }

}
