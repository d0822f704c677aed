/*
 * Each public method wraps its data in an adapter and passes it to list, which returns a white
 * vertical RecyclerView, then to show, which opens a focusable PopupWindow below the anchor. The
 * click lambdas capture the returned popup so they can dismiss it before calling back. Policy and
 * product lists share showSaleList and SaleNameAdapter, with a flag choosing which fields to read.
 * showSwitchAgentList wraps its list in a column with an add row and swaps the anchor icon up on
 * open. setRightIcon, called from show's dismiss listener, restores the down icon.
 */
package agent.policy.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import agent.home.adapter.OptionTypeAdapter;
import agent.home.adapter.SwitchAgentAdapter;
import agent.home.adapter.TransferAccountAdapter;
import cn.albeza.agent_home.R;
import cn.albeza.agent_home.bean.AgentPolicySaleInfo;
import cn.albeza.agent_home.bean.MyMainInfo;
import cn.albeza.agent_home.bean.OptionTypeInfo;
import cn.albeza.agent_home.bean.SwitchAgentBean;

/**
 * 筛选下拉弹窗：在锚点 TextView 下方列出选项，选中后回调并关闭；关闭时锚点右侧图标换回 drawableDown。
 */
public final class PopupUtils {

    /**
     * Private so the class can't be instantiated; every entry point is static.
     */
    private PopupUtils() {
    }

    public interface OnPopupItemClickListener {
        void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }

    public interface OnPopupSearchCallback {
    }

    /**
     * Gets the position and the option at that position in the adapter's copy of the list.
     */
    public interface OnOptionSelectedListener {
        void onOptionSelected(int position, OptionTypeInfo info);
    }

    public interface OnPopupOnClickListener<T> {
        /**
         * @param popupTag "switchLogin"：点选账号，"add"：添加关联账号，"remove"：解除关联
         */
        void onPopupClick(String popupTag, T item);
    }

    /**
     * 政策列表（显示 policyName，policyNo 等于 selectedNo 的一项高亮）
     */
    public static void showPolicyList(Context context, TextView anchor, String selectedNo,
                                      List<AgentPolicySaleInfo.Data> list, Drawable drawableDown,
                                      OnPopupItemClickListener listener, OnPopupSearchCallback searchCallback) {
        // false makes SaleNameAdapter show and match the policy fields.
        showSaleList(context, anchor, selectedNo, list, drawableDown, listener, false);
    }

    /**
     * 产品列表（显示 productName，productNo 等于 selectedNo 的一项高亮）
     */
    public static void showProductList(Context context, TextView anchor, String selectedNo,
                                       List<AgentPolicySaleInfo.Data> list, OnPopupItemClickListener listener) {
        // true switches to the product fields; drawableDown is null, so the anchor icon is left as
        // is on dismiss.
        showSaleList(context, anchor, selectedNo, list, null, listener, true);
    }

    /**
     * 选项列表
     *
     * @param fullWidth true：与屏幕同宽；false：按内容宽度
     * @param title     未使用（调用方均传 ""）
     */
    public static void showDownList(Context context, boolean fullWidth, TextView anchor, String selectedKey,
                                    List<OptionTypeInfo> options, String title, Drawable drawableDown,
                                    OnOptionSelectedListener listener) {
        // Copies the options, so later changes to the caller's list don't reach the popup; a null
        // selectedKey becomes an empty string.
        OptionTypeAdapter adapter = new OptionTypeAdapter(new ArrayList<>(options), selectedKey == null ? "" : selectedKey);
        PopupWindow popup = show(context, anchor, list(context, adapter), fullWidth, drawableDown);
        // Dismisses before calling the listener, so show's dismiss listener restores the icon
        // first.
        adapter.setOnItemClickListener((a, view, position) -> {
            popup.dismiss();
            // Reads from the adapter's data, which is its own copy of the options.
            listener.onOptionSelected(position, adapter.getData().get(position));
        });
    }

    /**
     * 可划转账户列表：选中项标记 checked 后回调
     */
    public static void showTransferAccountList(Context context, TextView anchor, List<MyMainInfo.Data.AccountInfo> accounts,
                                               Drawable drawableDown, ValueCallback2<MyMainInfo.Data.AccountInfo> callback) {
        TransferAccountAdapter adapter = new TransferAccountAdapter();
        adapter.setList(accounts);
        PopupWindow popup = show(context, anchor, list(context, adapter), false, drawableDown);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Marks only the tapped account as checked, changing the caller's items; tapping
            // position 1 of three leaves the flags false, true, false.
            for (int i = 0; i < accounts.size(); i++) {
                accounts.get(i).setChecked(i == position);
            }
            popup.dismiss();
            callback.accept(accounts.get(position));
        });
    }

    /**
     * 关联账号列表：点选账号、左滑解除、底部添加
     */
    public static void showSwitchAgentList(Context context, TextView anchor, int upIconRes, int downIconRes,
                                           List<SwitchAgentBean.Data.AgentLink> links,
                                           OnPopupOnClickListener<SwitchAgentBean.Data.AgentLink> listener) {
        // Shows the up icon when the popup opens; show's dismiss listener puts the down icon back.
        setRightIcon(anchor, ContextCompat.getDrawable(context, upIconRes));
        // A one-slot array lets the lambdas reach the popup that is created only at the end; no
        // click can come before show fills the slot.
        PopupWindow[] holder = new PopupWindow[1];
        SwitchAgentAdapter adapter = new SwitchAgentAdapter(context, links, (action, position) -> {
            holder[0].dismiss();
            // Any action other than type_item is reported as remove.
            listener.onPopupClick("type_item".equals(action) ? "switchLogin" : "remove", links.get(position));
        });
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(list(context, adapter));
        TextView add = new TextView(context);
        add.setText("添加关联账号");
        add.setGravity(Gravity.CENTER);
        // 12 dp in pixels, so a density of 2.0 gives 24 px.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        add.setPadding(padding, padding, padding, padding);
        add.setOnClickListener(v -> {
            holder[0].dismiss();
            listener.onPopupClick("add", null);
        });
        content.addView(add);
        content.setBackgroundColor(Color.WHITE);
        // Always full width; the down icon is loaded from its resource for show's dismiss
        // listener.
        holder[0] = show(context, anchor, content, true, ContextCompat.getDrawable(context, downIconRes));
    }

    private static void showSaleList(Context context, TextView anchor, String selectedNo, List<AgentPolicySaleInfo.Data> list,
                                     Drawable drawableDown, OnPopupItemClickListener listener, boolean product) {
        SaleNameAdapter adapter = new SaleNameAdapter(list, selectedNo, product);
        // Full width, with drawableDown restored on dismiss when it isn't null.
        PopupWindow popup = show(context, anchor, list(context, adapter), true, drawableDown);
        adapter.setOnItemClickListener((a, view, position) -> {
            popup.dismiss();
            // Hands the caller the adapter and position; the item data lives in the adapter's copy
            // of the list.
            listener.onItemClick(a, view, position);
        });
    }

    /**
     * Given a white background because show gives the popup a transparent one.
     */
    private static RecyclerView list(Context context, RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.setBackgroundColor(Color.WHITE);
        return recyclerView;
    }

    private static PopupWindow show(Context context, TextView anchor, View content, boolean fullWidth, Drawable drawableDown) {
        // Height wraps the content; the true flag makes the popup focusable.
        PopupWindow popup = new PopupWindow(content,
                fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background is set so that, together with setOutsideTouchable, a touch outside
        // dismisses the popup.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        // Runs on every dismiss path: an item click, an outside touch or back.
        popup.setOnDismissListener(() -> {
            if (drawableDown != null) setRightIcon(anchor, drawableDown);
        });
        // Drops down from the anchor's bottom-left corner with no offset.
        popup.showAsDropDown(anchor);
        return popup;
    }

    /**
     * Ignores a null drawable. setCompoundDrawables uses bounds as given, so they are set to the
     * drawable's minimum size; the left, top and bottom icons are kept.
     */
    private static void setRightIcon(TextView view, Drawable drawable) {
        if (drawable == null) return;
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        Drawable[] current = view.getCompoundDrawables();
        view.setCompoundDrawables(current[0], current[1], drawable, current[3]);
    }

    /**
     * 政策/产品名称行，当前所选一项用主题色
     */
    private static final class SaleNameAdapter extends BaseQuickAdapter<AgentPolicySaleInfo.Data, BaseViewHolder> {
        private final String selectedNo;
        private final boolean product;

        SaleNameAdapter(List<AgentPolicySaleInfo.Data> list, String selectedNo, boolean product) {
            super(R.layout.agent_home_popu_item_data, new ArrayList<>(list));
            // A null selection becomes an empty string before comparison.
            this.selectedNo = selectedNo == null ? "" : selectedNo;
            this.product = product;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, AgentPolicySaleInfo.Data item) {
            // product picks productName and productNo; otherwise policyName and policyNo.
            holder.setText(R.id.tv_dataName, product ? item.getProductName() : item.getPolicyName());
            String no = product ? item.getProductNo() : item.getPolicyNo();
            // The row whose number equals selectedNo takes the theme button colour, and every
            // other row is grey.
            holder.setTextColor(R.id.tv_dataName, getContext().getResources().getColor(
                    TextUtils.equals(selectedNo, no) ? cn.albeza.lib_res.R.color.lib_res_themeBtnColor
                            : cn.albeza.lib_core.R.color.lib_core_666666));
            // The sub-name line is always hidden.
            holder.setGone(R.id.tv_subDataName, true);
        }
    }
}
