/*
 * Binds the account home layout to typed view references and performs no data binding. A static
 * table gives each view id a slot, mapBindings fills a 32-slot array from the inflated root, and
 * the constructor passes the typed views to the superclass while keeping the NestedScrollView root
 * itself. The layout has no variables or observed fields. The dirty-flag methods therefore only
 * record that a rebind was asked for: invalidateAll sets one bit and schedules a rebind,
 * hasPendingBindings reports a nonzero flag, and executeBindings clears it without touching any
 * view.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

public class AccountHomeBinding extends ListItemBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view resource ids and values are slots in the bindings array. Slot 0 is left for
     * the root, which is not in this table, so the ids fill slots 1 to 31.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null and only the id table drives
        // the lookup.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.albeza.agent_home.R.id.iv_head_icon, 1);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tvAgentName, 2);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tvAgnetNo, 3);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tvAccountRecord, 4);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tvMypolicy, 5);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tvSettleCardManager, 6);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.iv_bg, 7);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tvTotalTilte, 8);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tvTotalAmount, 9);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tvDklabel, 10);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tvdkAmount, 11);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tvAccountask, 12);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tvwithdraw, 13);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.llAccountListRoot, 14);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.rvAccountList, 15);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.llIndictor, 16);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.vindictor1, 17);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.vindictor2, 18);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.sllAgent004Root, 19);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tvRechargeAccount, 20);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tvCZAmount, 21);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tvAmountTransfer, 22);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tv_outstanding_amount, 23);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.llSetBrandServiceFeeRoot, 24);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.labelItemSetBrandServiceFee, 25);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.label_item_mer_service_charge, 26);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.v_label_item_mer_service_charge, 27);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.label_item_myinfo, 28);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.v_label_item_mine_contract, 29);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.label_item_mine_contract, 30);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.label_item_setting, 31);
    }
    // views
    public final androidx.core.widget.NestedScrollView rootLayout;

    public AccountHomeBinding(DataBindingComponent bindingComponent, View root) {
        // The count 32 is the highest slot (31) plus one, so every index in sViewsWithIds fits in
        // the array.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    public AccountHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Arguments follow the superclass parameter
        // order, not slot order: bindings[7], the iv_bg view, comes first. Each cast must match
        // the view's class in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.google.android.flexbox.FlexboxLayout) bindings[26]
            , (com.google.android.flexbox.FlexboxLayout) bindings[30]
            , (com.google.android.flexbox.FlexboxLayout) bindings[28]
            , (com.google.android.flexbox.FlexboxLayout) bindings[25]
            , (com.google.android.flexbox.FlexboxLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            );
        // Slot 0 is the layout root and is kept here, because this class declares rootLayout
        // itself.
        this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // This runs after the field initializers, so it replaces the all-ones starting value of
        // mDirtyFlags with the single bit 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With zero observed fields, the single bit 0x1 stands for the whole layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, including the all-ones value a new
            // instance starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags under the same lock as
            // invalidateAll is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variableId and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never requests a rebind.
        return false;
    }
}
