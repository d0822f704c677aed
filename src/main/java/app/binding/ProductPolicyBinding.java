/*
 * Concrete binding for a product-policy layout that adds two included layouts, a ToolbarBinding
 * and a BottomBtnLayoutBinding, to the DropDownLayoutBinding views. The constructor registers both
 * as contained bindings, and the dirty-flag methods fan out to them: invalidating, executing and
 * the pending check each cover this binding plus both nested ones, and setLifecycleOwner passes
 * the owner down.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.lib.toolbar.ToolbarBinding;

import androidx.databinding.DataBindingComponent;

import cn.albeza.agent_home.R;
import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;
import cn.albeza.lib_core.view.spanner.DropDownView;

public class ProductPolicyBinding extends DropDownLayoutBinding {
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    public ProductPolicyBinding(DataBindingComponent bindingComponent, android.view.View root) {
        // mapBindings fills 8 slots: the root at 0, the two includes at 1 and 2, and the viewIds
        // entries at 3 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    public ProductPolicyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (DropDownView) bindings[6]
                , (BottomBtnLayoutBinding) bindings[2]
                , (CommonLinerRecyclerView) bindings[7]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        // setContainedBinding makes each nested binding forward its rebind requests to this one.
        this.setContainedBinding(toolbar);
        this.toolbarBinding = (ToolbarBinding) bindings[1];
        this.setContainedBinding(toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll dereferences toolbarBinding and toolbar, so it must stay after both are
        // assigned.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both nested bindings receive the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The own flag is cleared under the lock, then each nested binding runs its pending work
        // through executeBindingsOn, outside the lock.
        this.executeBindingsOn(this.toolbarBinding);
        this.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Nested checks run after the lock is released; any one of the three being pending makes
        // the result true.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is this class's own bit. Afterwards, invalidateAll() on both nested bindings marks them
            // dirty too, before requestRebind().
            this.dirtyFlags = 0x2L;
        }

        toolbarBinding.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    public final ToolbarBinding toolbarBinding;
    public final LinearLayout rootLayout;
    static {
        // Capacity 8 matches the slot count passed to mapBindings; setIncludes says the root at
        // slot 0 holds the toolbar and bottom-button layouts, which go into slots 1 and 2 by
        // layout id.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0, new String[]{"lib_core_layout_toolbar", "agent_home_bottom_btn_layout"}, new int[]{1, 2}, new int[]{R.layout.lib_core_layout_toolbar, cn.albeza.agent_home.R.layout.agent_home_bottom_btn_layout});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.rlayout_head, 3);
        viewIds.put(R.id.txt_product_name, 4);
        viewIds.put(R.id.txt_policy_name, 5);
        viewIds.put(R.id.drop_down_view, 6);
        viewIds.put(R.id.lv_Record, 7);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Takes every variable id and ignores the value, returning true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change triggers a rebind.
        return false;
    }
}
