/*
 * Binds a trade detail screen that includes a toolbar layout. The static tables tell
 * ViewDataBinding.mapBindings where each view lands in a 36-slot array: slot 0 is the root
 * LinearLayout, slot 1 the included ToolbarBinding, and slots 2 to 35 the views found by id. The
 * constructor hands those 34 views to FlexTagsBinding and keeps the toolbar and root itself. With
 * no variables to bind, the dirty flags only record whether a pass is due, and each shown execute,
 * invalidate and pending check also reaches the toolbar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.DataBindingComponent;
import app.lib.toolbar.ToolbarBinding;

import com.google.android.flexbox.FlexboxLayout;

public class TradeDetailBinding extends FlexTagsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The 36 must equal the count passed to mapBindings below, since both describe the same
        // array; mapping more views means raising both.
        sIncludes = new IncludedLayouts(36);
        // The include lives in the view at index 0, its binding goes into slot 1, and the resource
        // id identifies the included layout.
        sIncludes.setIncludes(0,
                new String[]{"lib_core_layout_toolbar"},
                new int[]{1},
                new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar});
        // Each entry gives a view id its slot in the bindings array. Slots 2 to 35 are taken one
        // per id, with no gaps and no repeats.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.albeza.agent_home.R.id.llStatusRoot, 2);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.iv_icon_status, 3);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.transStatusName, 4);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.ivOrderFlag, 5);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tv_transAmount, 6);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tv_activityTransFlag, 7);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tv_payMethodName, 8);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tv_payTypeParentName, 9);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tv_settleStatusName, 10);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.fblSettleInfoRoot, 11);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tvSettleInfo, 12);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tv_transFee, 13);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tv_settleFee, 14);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tv_transAccountNo, 15);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tv_cardType, 16);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tv_trade_time, 17);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tv_trade_no, 18);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.fbl_addFlowFeeFlag_root, 19);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tv_addFlowFeeFlag, 20);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.fbl_addServiceFeeFlag_root, 21);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tv_addServiceFeeFlag, 22);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.fbl_addPremiumFeeFlag_root, 23);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tv_addPremiumFeeFlag, 24);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tv_policyName, 25);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tv_productName, 26);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.ll_dev_sn_root, 27);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.txt_dev_sn, 28);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.ll_mer_root, 29);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tv_merchantName, 30);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tvUserId, 31);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.ll_agent_root, 32);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tv_agentName, 33);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.ll_direct_root, 34);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tv_directAgentName, 35);
    }
    /**
     * All 64 bits start set, so the binding counts as pending until the first executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;
    public final ToolbarBinding toolbar;
    public final LinearLayout rootLayout;

    /**
     * Builds the slot array with mapBindings and delegates to the three-argument constructor.
     */
    public TradeDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    public TradeDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is localFieldCount, which fits onFieldChange below. The arguments follow
        // FlexTagsBinding's parameter order, not slot order: bindings[19], the view with id
        // fbl_addFlowFeeFlag_root, is the first FlexboxLayout argument, while slot 11
        // (fblSettleInfoRoot) comes fourth. Each of slots 2 to 35 is passed exactly once.
        super(bindingComponent, root, 0
                , (FlexboxLayout) bindings[19]
                , (FlexboxLayout) bindings[23]
                , (FlexboxLayout) bindings[21]
                , (FlexboxLayout) bindings[11]
                , (AppCompatImageView) bindings[3]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[32]
                , (LinearLayout) bindings[27]
                , (LinearLayout) bindings[34]
                , (LinearLayout) bindings[29]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[20]
                , (TextView) bindings[24]
                , (TextView) bindings[22]
                , (TextView) bindings[33]
                , (TextView) bindings[16]
                , (TextView) bindings[35]
                , (TextView) bindings[30]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[25]
                , (TextView) bindings[26]
                , (TextView) bindings[14]
                , (TextView) bindings[12]
                , (TextView) bindings[10]
                , (TextView) bindings[18]
                , (TextView) bindings[17]
                , (TextView) bindings[15]
                , (TextView) bindings[6]
                , (TextView) bindings[13]
                , (TextView) bindings[31]
                , (TextView) bindings[28]
        );
        this.toolbar = (ToolbarBinding) bindings[1];
        // Registers the toolbar as a contained binding, so ViewDataBinding links it to this
        // binding as its container.
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root layout's tag. setRootTag then stores this binding on root, so the
        // binding can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Must stay after the toolbar field is assigned, because invalidateAll() calls toolbar.invalidateAll().
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar is a separate binding, so it gets the same owner explicitly, and its own
        // observers follow this screen's lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    // Clears the dirty flags and runs the included toolbar's bindings.
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the toolbar runs. An invalidateAll() arriving meanwhile
            // therefore sets them again instead of being wiped.
            mDirtyFlags = 0x0L;
        }
        // Runs outside the lock, so the toolbar's pass never holds this binding's monitor.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    // Reports whether this binding or the included toolbar still has pending work.
    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts as pending, including the -1 set at construction and the 1 set
        // by invalidateAll.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is asked only once this binding's own flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Marks everything dirty, including the toolbar, and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the lowest bit is set, since no variables have flags of their own; any nonzero
            // value is enough for hasPendingBindings.
            mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated as well, so the next executeBindings() has work for it too.
        toolbar.invalidateAll();
        // Schedules a later executeBindings for this binding.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled, but stores nothing and marks nothing dirty.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never asks for a rebind here.
        return false;
    }
}
