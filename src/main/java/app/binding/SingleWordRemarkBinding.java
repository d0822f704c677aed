/*
 * Binds a small layout whose root LinearLayout from slot 0 and two id-tagged TextViews from slots
 * 1 and 2 all go to the HeaderRowBinding2 base. The root-only constructor maps them into a 3-slot
 * array. The binding cycle only sets and clears dirtyFlags under the lock on this.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

import androidx.databinding.DataBindingComponent;

public class SingleWordRemarkBinding extends HeaderRowBinding2 {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Slots 1 and 2, plus the root at slot 0, give the array size of 3 used below.
        viewsWithIds.put(R.id.tvsingWord, 1);
        viewsWithIds.put(R.id.txt_remark, 2);
    }

    public SingleWordRemarkBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    public SingleWordRemarkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at slot 0 is handed to the base together with the two TextViews, so this class
        // holds no view field of its own.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Starts fully dirty until invalidateAll sets it to 1.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        // Requested after the flag is set, so the scheduled pass sees pending work.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable without storing it and always returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
