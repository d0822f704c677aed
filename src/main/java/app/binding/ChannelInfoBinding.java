/*
 * Connects a card layout to the typed fields of ShadowCardBinding2; its ShadowLayout root holds
 * image views, TextViews and one ShapeLinearLayout. mapBindings fills a fourteen-slot array from
 * the id table. The three-argument constructor casts those slots into the base constructor in that
 * class's parameter order, not in slot order. No variable is read, so the binding's only state is
 * mDirtyFlags, set by invalidateAll and cleared by executeBindings under the binding's lock.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import cn.albeza.agent_home.R;

public class ChannelInfoBinding extends ShadowCardBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 13, leaving slot 0 for the root. Moving an id to another slot means
     * changing the matching cast below; for example, ivMobileNo at slot 6 is the second argument.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivChannelLogo, 1);
        sViewsWithIds.put(R.id.txtChannelName, 2);
        sViewsWithIds.put(R.id.txtAgentName, 3);
        sViewsWithIds.put(R.id.shapeLLRightMerName, 4);
        sViewsWithIds.put(R.id.tvRightMerName, 5);
        sViewsWithIds.put(R.id.ivMobileNo, 6);
        sViewsWithIds.put(R.id.txtMobileNo, 7);
        sViewsWithIds.put(R.id.tvAmountTitle, 8);
        sViewsWithIds.put(R.id.txtMonthTrans, 9);
        sViewsWithIds.put(R.id.tvFirstSnHint, 10);
        sViewsWithIds.put(R.id.tvFirstSn, 11);
        sViewsWithIds.put(R.id.tvSnCountHint, 12);
        sViewsWithIds.put(R.id.tvSnCount, 13);
    }
    // pending-rebind flags, cleared by executeBindings()
    public long mDirtyFlags = -1L;

    public ChannelInfoBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 14 is the root slot plus the thirteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ChannelInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so the ShadowLayout root from slot 0 is
        // passed eighth and the text slots are interleaved. Each cast type must match the view
        // found at that slot, or the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (com.lihang.ShadowLayout) bindings[0]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // shadowLayout is the root from slot 0; its layout tag is cleared before setRootTag
        // attaches this binding to it.
        this.shadowLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing it, since executeBindings reads no variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
