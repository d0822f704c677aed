/*
 * Binds a product list layout to FabRecyclerBinding: a floating action button, two RecyclerViews
 * and a toolbar layout included in the root, whose binding is cast to ToolbarBinding. mapBindings
 * fills five slots: slot 0 is the root LinearLayout, slot 1 the nested binding, and slots 2–4 come
 * from viewsWithIds. The superclass field emptyView is registered as contained. It receives the
 * lifecycle owner, binding passes, pending checks and invalidation after this binding's own step.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

public class ProductListBinding extends FabRecyclerBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        // Index 0 places the toolbar include directly in the root; its binding fills slot 1 and is
        // cast to ToolbarBinding below.
        includedLayouts.setIncludes(
            0, new String[]{"lib_core_layout_toolbar"}, new int[]{1}, new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rvProduct, 2);
        viewsWithIds.put(R.id.rv_policyList, 3);
        viewsWithIds.put(R.id.go_up, 4);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public ProductListBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 the root, 1 the nested binding, 2–4 by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    public ProductListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Third argument 1 makes invalidateAll() use 1L << 1 = 0x2.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (app.lib.toolbar.ToolbarBinding) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // From here emptyView sends its rebind requests to this binding; it is registered before
        // setRootTag(root) and the first invalidateAll().
        setContainedBinding(this.emptyView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // emptyView gets the same owner once the superclass has it.
        this.emptyView.setLifecycleOwner(lifecycleOwner);
    }

    // Clears the dirty flags and binds the included layout.
    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
        {
            ViewDataBinding.executeBindingsOn(emptyView);
        }
    }

    // True while any dirty flag is set here or in the included layout.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        {
            // Reached only when this binding's own flags are 0.
            if (emptyView.hasPendingBindings()) {
                return true;
            }
        }
        return false;
    }

    // Sets all dirty flags here and in the included layout, then calls requestRebind().
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // emptyView is invalidated before requestRebind() runs here.
        emptyView.invalidateAll();
        // Called last, after this binding and emptyView have both been invalidated.
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
