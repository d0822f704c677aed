/*
 * Binds a list item layout whose root is a ShapeLinearLayout holding a checkbox and several text
 * views. mapBindings fills eight slots, the root at 0 and seven ids at 1 to 7. The slots other
 * than the root go to the superclass, and the root is kept here. One lock-guarded dirty flag
 * records whether a rebind is pending, and executeBindings only clears it.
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

public class DeviceSnItemBinding extends CheckBoxItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cbSnCheck, 1);
        sViewsWithIds.put(R.id.tvDevSn, 2);
        sViewsWithIds.put(R.id.shapeLLDevIssued, 3);
        sViewsWithIds.put(R.id.tvDevIssued, 4);
        sViewsWithIds.put(R.id.tvDevFirstBi, 5);
        sViewsWithIds.put(R.id.tvMarketPolicy, 6);
        sViewsWithIds.put(R.id.tvProduct, 7);
    }

    /**
     * Slot 0, the item's root, kept only in this class.
     */
    public final ShapeLinearLayout mRootLayout;
    /**
     * -1 at declaration, then set to 1 by invalidateAll during construction.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag, since no view values are bound.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public DeviceSnItemBinding(DataBindingComponent bindingComponent, View view) {
        // Eight slots: root plus cbSnCheck through tvProduct at 1 to 7.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    public DeviceSnItemBinding(DataBindingComponent bindingComponent, View view, Object bindings[]) {
        // Passed in superclass parameter order: the checkbox (slot 1), the shape layout (slot 3),
        // then text views from slots 5, 4, 2, 6 and 7.
        super(bindingComponent, view, 0, (CheckBox)bindings[1],
                (ShapeLinearLayout)bindings[3], (TextView)bindings[5], (TextView)bindings[4],
                (TextView)bindings[2],(TextView)bindings[6], (TextView)bindings[7]);
        mRootLayout = (ShapeLinearLayout)bindings[0];
        mRootLayout.setTag(null);
        setRootTag(view);
        // Runs after the root tag is set, so the rebind it requests targets a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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
