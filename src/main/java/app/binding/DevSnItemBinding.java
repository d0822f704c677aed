/*
 * Concrete data binding for a device serial number item layout with no variables and no included
 * layouts. The two-argument constructor maps the inflated view tree into an eight-slot array using
 * sViewsWithIds, and the three-argument constructor casts the slots to widget types for the
 * CheckTextBinding superclass, tags the root and schedules a first binding pass. Dirty state is a
 * single long: invalidateAll marks it, executeBindings clears it, and hasPendingBindings reports
 * it; no view values are written during a pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

import com.hjq.shape.layout.ShapeLinearLayout;

import androidx.databinding.DataBindingComponent;

public class DevSnItemBinding extends CheckTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ShapeLinearLayout containerLayout;

    public DevSnItemBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: index 0 is the root container and indexes 1 to 7 come from the id map
        // below, so bindings[1] is the view with id cbSnCheck.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public DevSnItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (ShapeLinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.containerLayout = (ShapeLinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, replacing it with 0x1
        // and requesting a rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    static {
        // this layout has no included layouts
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cbSnCheck, 1);
        sViewsWithIds.put(R.id.tvDevSn, 2);
        sViewsWithIds.put(R.id.shapeLLChangePolicy, 3);
        sViewsWithIds.put(R.id.tvChange, 4);
        sViewsWithIds.put(R.id.tvDevFirstBi, 5);
        sViewsWithIds.put(R.id.tvMarketPolicy, 6);
        sViewsWithIds.put(R.id.tvProduct, 7);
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
