/*
 * Binds a filter form of four EditTexts, eleven LinearLayout rows and sixteen TextViews, plus an
 * included two-button bottom bar, into the inherited fields. The constructor reads 33 tagged
 * slots, clears each plain view's tag, links the bottom bar binding and requests a first bind. The
 * remaining overrides keep a single dirty flag for this binding and pass invalidation, pending
 * checks, the lifecycle owner and execution on to the bottom bar binding.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.base.home.binding.TradeFilterOptionChoseActBinding;

import cn.albeza.agent_home.R;

/**
 * Trade filter page.
 */
public class TradeFilterBinding extends TradeFilterOptionChoseActBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        // 33 slots: slot 0 is the root and slots 1 to 32 are the mapped views. The bottom bar
        // include is placed in the root and binds into slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(0, new String[]{"agent_home_bottom_two_btn_layout"},
                new int[]{8},
                new int[]{R.layout.agent_home_bottom_two_btn_layout});
    }

    public TradeFilterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, null));
    }

    private TradeFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 is the only included binding in this list, which is why it is later linked with
        // setContainedBinding rather than having a tag cleared.
        super(bindingComponent, root, 1
                , (EditText) bindings[1]
                , (EditText) bindings[2]
                , (EditText) bindings[3]
                , (EditText) bindings[4]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[7]
                , (AbstractBottomButtonsBinding) bindings[8]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[21]
                , (TextView) bindings[22]
                , (TextView) bindings[23]
                , (TextView) bindings[24]
                , (TextView) bindings[25]
                , (TextView) bindings[26]
                , (TextView) bindings[27]
                , (TextView) bindings[28]
                , (TextView) bindings[29]
                , (TextView) bindings[30]
                , (TextView) bindings[31]
                , (TextView) bindings[32]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each mapped view's layout tag is cleared here, so getTag() on these views returns null
        // after construction.
        this.mboundView0.setTag(null);
        this.etDeviceSn.setTag(null);
        this.etMerchantItem.setTag(null);
        this.etTransOrderNo.setTag(null);
        this.etUserId.setTag(null);
        this.layoutActivityTransFlag.setTag(null);
        this.layoutAgentLevelOne.setTag(null);
        this.layoutAgentLevelOneExtra.setTag(null);
        setContainedBinding(this.layoutBottom);
        this.layoutOrderSign.setTag(null);
        this.layoutPayMethod.setTag(null);
        this.layoutPayTypeParent.setTag(null);
        this.layoutPremiumFee.setTag(null);
        this.layoutProduct.setTag(null);
        this.layoutSettleStatus.setTag(null);
        this.layoutSettleType.setTag(null);
        this.layoutTransStatus.setTag(null);
        this.tvActivityTransFlag.setTag(null);
        this.tvAddFlowFeeFlag.setTag(null);
        this.tvAddPremiumFeeFlag.setTag(null);
        this.tvAddServiceFeeFlag.setTag(null);
        this.tvAgent.setTag(null);
        this.tvBeginTransTime.setTag(null);
        this.tvCardType.setTag(null);
        this.tvEndTransTime.setTag(null);
        this.tvOrderSign.setTag(null);
        this.tvPayMethod.setTag(null);
        this.tvPayTypeParent.setTag(null);
        this.tvPolicy.setTag(null);
        this.tvProduct.setTag(null);
        this.tvSettleStatus.setTag(null);
        this.tvSettleType.setTag(null);
        this.tvTransStatus.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with the single 0x2 bit and asks for a rebind, so the
        // bottom bar gets its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is one bit past the single local field given to super; a zero value means none
            // of this binding's own work is pending.
            mDirtyFlags = 0x2L;
        }
        layoutBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's flag is 0, so the answer then depends on the bottom bar
        // alone.
        return layoutBottom.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The bottom bar observes with the same owner as this binding.
        layoutBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // This binding runs no expressions itself; its pass clears the flag and runs the bottom
        // bar binding.
        executeBindingsOn(layoutBottom);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
