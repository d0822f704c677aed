/*
 * Binds a list layout that holds two RecyclerViews and a floating action button, passing them from
 * a 4-slot binding array to the FabListBinding3 base and keeping the root LinearLayout itself.
 * Because there are no variables or included layouts, the binding cycle only sets and clears
 * dirtyFlags under the lock on this.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

import androidx.databinding.DataBindingComponent;

public class ProductListBinding4 extends FabListBinding3 {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;
    public final LinearLayout mboundView0;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Slots 1 to 3, plus the root at slot 0, give the array size of 4 used below.
        viewsWithIds.put(R.id.rvProduct, 1);
        viewsWithIds.put(R.id.rv_policyList, 2);
        viewsWithIds.put(R.id.go_up, 3);
    }

    public ProductListBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    public ProductListBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in reverse order: the button at slot 3 first, then rv_policyList at
        // slot 2, then rvProduct at slot 1.
        super(bindingComponent, root, 0
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        // Starts fully dirty until invalidateAll sets it to 1.
        this.dirtyFlags = -1L;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Requested after the flag is set, so the scheduled executeBindings sees pending work.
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
