/*
 * Binds a merchant detail layout of 40 views to the fields of HomeMainBinding. mapBindings fills a
 * 40-slot array, with slot 0 as the root and slots 1–39 taken from viewsWithIds. The second
 * constructor casts every slot into the superclass constructor in that constructor's parameter
 * order rather than slot order. Slot 0 goes to the superclass as a SmartRefreshLayout, and this
 * class keeps no field of its own for the root. No variables, observables or included layouts are
 * bound, so each binding pass only resets dirtyFlags, and invalidateAll() marks the binding
 * pending again.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

public class MerchantInfoBinding extends HomeMainBinding {

    /**
     * Null because no other layout is included, so no slot holds a nested binding.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewsWithIds;
    static {
        // Slot numbers run from 1 to 39 with no gaps; slot 0 is kept for the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvMerName, 1);
        viewsWithIds.put(R.id.shapeLLRightMerName, 2);
        viewsWithIds.put(R.id.tvRightMerName, 3);
        viewsWithIds.put(R.id.tvLegalName, 4);
        viewsWithIds.put(R.id.tvMerchantNo, 5);
        viewsWithIds.put(R.id.tvUserId, 6);
        viewsWithIds.put(R.id.txtMoblieTitle, 7);
        viewsWithIds.put(R.id.txtMoblieNo, 8);
        viewsWithIds.put(R.id.ivMobileNo, 9);
        viewsWithIds.put(R.id.txtActiveState, 10);
        viewsWithIds.put(R.id.txtCreateTime, 11);
        viewsWithIds.put(R.id.txtIncomingSource, 12);
        viewsWithIds.put(R.id.txtChannelName, 13);
        viewsWithIds.put(R.id.txtMerchantAppName, 14);
        viewsWithIds.put(R.id.tvIntoType, 15);
        viewsWithIds.put(R.id.tvPolicyActivity, 16);
        viewsWithIds.put(R.id.tvAgentName, 17);
        viewsWithIds.put(R.id.tvPolicyName, 18);
        viewsWithIds.put(R.id.lllinkGroupPolicyRoot, 19);
        viewsWithIds.put(R.id.tvLinkGroupPolicyName, 20);
        viewsWithIds.put(R.id.tvProductName, 21);
        viewsWithIds.put(R.id.shapeLLtvRemarks, 22);
        viewsWithIds.put(R.id.tvRemarksTitle, 23);
        viewsWithIds.put(R.id.tvRemarksContent, 24);
        viewsWithIds.put(R.id.tvRemarksMsg, 25);
        viewsWithIds.put(R.id.shapeLLBandDev, 26);
        viewsWithIds.put(R.id.lvBandDev, 27);
        viewsWithIds.put(R.id.rlMerRate, 28);
        viewsWithIds.put(R.id.tvMerRate, 29);
        viewsWithIds.put(R.id.rlFlowFee, 30);
        viewsWithIds.put(R.id.tvFlowFee, 31);
        viewsWithIds.put(R.id.rlTransactionLimit, 32);
        viewsWithIds.put(R.id.tvTransactionLimit, 33);
        viewsWithIds.put(R.id.rlMerRecord, 34);
        viewsWithIds.put(R.id.tvMerRecord, 35);
        viewsWithIds.put(R.id.rlCollectFeesRecord, 36);
        viewsWithIds.put(R.id.tvCollectFeesRecord, 37);
        viewsWithIds.put(R.id.sllSumFee, 38);
        viewsWithIds.put(R.id.ivSumFee, 39);
    }

    public MerchantInfoBinding(DataBindingComponent bindingComponent, View root) {
        // 40 is one more than the largest slot, 39, so every mapped view has a place in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, includedLayouts, viewsWithIds));
    }
    public MerchantInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type declared in the layout, or construction throws
        // ClassCastException. The third argument 0 sets the flag invalidateAll() uses: 1L << 0 = 0x1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.LinearLayout) bindings[19]
            , (cn.albeza.lib_core.recadapter.CommonLinerRecyclerView) bindings[27]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[32]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[26]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[2]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[22]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[38]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag on the refreshLayout view held by the superclass before this binding is
        // attached to the root.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 0x1, so hasPendingBindings() reports true until the first
        // executeBindings() pass.
        invalidateAll();
    }

    // Clears the dirty flags.
    @Override
    public void executeBindings() {
        synchronized(this) {
                // No view here reads the flags, so clearing them is the whole pass. The lock keeps
                // this from interleaving with invalidateAll().
                dirtyFlags = 0L;
        }
    }

    // True while any dirty flag is set.
    @Override
    public boolean hasPendingBindings() {
        // Reads dirtyFlags under the same lock that invalidateAll() and executeBindings() hold
        // while writing it.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when dirtyFlags is 0; there is no included layout to check as well.
        return false;
    }

    // Sets all dirty flags, then calls requestRebind().
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind() schedules a pass instead of running
        // executeBindings() on this thread.
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variableId and value without storing them, so no call here changes
        // dirtyFlags or asks for a rebind.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so nothing can report a change; returning false leaves
        // dirtyFlags as it is.
        return false;
    }
}
