/*
 * Binds a shape layout root that holds a horizontal layout and a no-data text view. The root is
 * kept in this class's own field and the two children go to the parent binding class. There are no
 * variables, so the dirty flag only goes from set to cleared and back when invalidated.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

import androidx.databinding.DataBindingComponent;

public class EmptyDataBinding extends LinearTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two ids fill slots 1 and 2. Slot 0 is the root, which gives the array size of 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;
    public final com.hjq.shape.layout.ShapeLinearLayout rootLayout2;

    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.layout_horizontals, 1);
        sViewsWithIds.put(R.id.tv_nodata, 2);
    }

    public EmptyDataBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
        // Sets a nonzero flag under the lock, then requestRebind schedules a pass whose
        // executeBindings clears it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public EmptyDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root is cast from slot 0 and held here rather than in the parent, then its tag is
        // cleared.
        this.rootLayout2 = (com.hjq.shape.layout.ShapeLinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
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
