/*
 * Binds a checkable row made of a checkbox, a serial-number text, a shape layout holding a change
 * text, and three more text views. Each view is found by id and passed to the superclass by slot.
 * The only data-binding state is a pending flag, which invalidateAll sets at the end of
 * construction and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

import com.hjq.shape.layout.ShapeLinearLayout;

public class DevSnBinding2 extends CheckItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cbSnCheck, 1);
        sViewsWithIds.put(R.id.tvDevSn, 2);
        sViewsWithIds.put(R.id.shapeLLChangePolicy, 3);
        sViewsWithIds.put(R.id.tvChange, 4);
        sViewsWithIds.put(R.id.tvDevFirstBi, 5);
        sViewsWithIds.put(R.id.tvMarketPolicy, 6);
        sViewsWithIds.put(R.id.tvProduct, 7);
    }

    public final ShapeLinearLayout rootLayout;
    public long mDirtyFlags = -1L;
    
    public DevSnBinding2(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 plus the seven ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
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
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    // bindings holds the views found by mapBindings, by index
    public DevSnBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots in its own parameter order rather than slot order, e.g.
        // bindings[3] (shapeLLChangePolicy) comes second; a cast that does not match the view's
        // type throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0, (CheckBox) bindings[1], (ShapeLinearLayout) bindings[3], (TextView) bindings[4],
                (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[7]);
        rootLayout = (ShapeLinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        rootLayout.setTag(null);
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
