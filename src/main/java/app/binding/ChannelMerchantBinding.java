/*
 * Binds a card layout whose root is a shadow layout. The card holds a logo image, name and mobile
 * texts, and a status text inside a shape layout, and these views are handed to the parent binding
 * class's fields. No variables are involved: the constructor maps the view tree once, tags the
 * root and marks the binding dirty, and executeBindings only clears that mark.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

import androidx.databinding.DataBindingComponent;

public class ChannelMerchantBinding extends ShadowCardBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * ids start at 1, and the array size of 7 must be one above the highest slot.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set, so the binding reports pending work before its first pass. Any
     * nonzero value means a rebind is due, and every read or write locks on this.
     */
    public long mDirtyFlags = -1L;

    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.ivChannelLogo, 1);
        sViewsWithIds.put(R.id.txtChannelName, 2);
        sViewsWithIds.put(R.id.tvMerName, 3);
        sViewsWithIds.put(R.id.shapeLLRightMerStatus, 4);
        sViewsWithIds.put(R.id.tvRightMerStatus, 5);
        sViewsWithIds.put(R.id.txtMobileNo, 6);
    }

    public ChannelMerchantBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and returns the views in slot order for the three-argument
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public ChannelMerchantBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments must follow the parent constructor's parameter order, not slot order. Four
        // of them are TextViews, so swapping two would still cast cleanly but fill the wrong
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.lihang.ShadowLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag left on the root view after mapping; setRootTag then links root to this
        // binding so the binding can be found from the view.
        this.shadowLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
