/*
 * Binds a scrolling screen whose root, a NestedScrollView, holds a LinearLayout with three
 * included layouts; no views are looked up by id. mapBindings fills five slots: the scroll view at
 * 0, the content layout at 1, and included bindings at 2, 3 and 4. The superclass receives those
 * three as RecyclerPageBinding, ListSummaryBinding and HeaderRowBinding2. The constructor
 * registers buttonRowInclude, bottomBarInclude and titleBarInclude as children, and the lifecycle,
 * execute, pending and invalidate methods forward to those three after handling this binding's own
 * dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.albeza.agent_home.R;

public class VasProfitBinding2 extends ScrollContentBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(1, 
            new String[] {"agent_home_agentmanager_vasprofit_vasflow_setmeal_item_list", "agent_home_agentmanager_vasprofit_vasservice_item_list", "agent_home_view_hint_layout"},
            new int[] {2, 3, 4},
            new int[] {R.layout.agent_home_agentmanager_vasprofit_vasflow_setmeal_item_list, R.layout.agent_home_agentmanager_vasprofit_vasservice_item_list, R.layout.agent_home_view_hint_layout});
        // Null because every slot comes from the root, the content layout or an include, so
        // mapBindings is given no id lookup.
        sViewsWithIds = null;
    }

    public long mDirtyFlags = -1L;
    
    public VasProfitBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        buttonRowInclude.setLifecycleOwner(lifecycleOwner);
        bottomBarInclude.setLifecycleOwner(lifecycleOwner);
        titleBarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(buttonRowInclude);
        ViewDataBinding.executeBindingsOn(bottomBarInclude);
        ViewDataBinding.executeBindingsOn(titleBarInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (buttonRowInclude.hasPendingBindings()) {
            return true;
        }
        if (bottomBarInclude.hasPendingBindings()) {
            return true;
        }
        if (titleBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flag to 8, which is nonzero, so hasPendingBindings reports true until
                // executeBindings runs.
                mDirtyFlags = 8L;
        }
        buttonRowInclude.invalidateAll();
        bottomBarInclude.invalidateAll();
        titleBarInclude.invalidateAll();
        requestRebind();
    }

    // bindings holds the views and included bindings found by mapBindings, by index
    public VasProfitBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order, not slot order: slot 4 comes
        // first and the scroll view in slot 0 comes last.
        super(bindingComponent, root, 3, (HeaderRowBinding2) bindings[4], (ListSummaryBinding) bindings[3],
                (LinearLayout) bindings[1], (RecyclerPageBinding) bindings[2], (NestedScrollView) bindings[0]);
        setContainedBinding(titleBarInclude);
        setContainedBinding(bottomBarInclude);
        contentLayout.setTag(null);
        setContainedBinding(buttonRowInclude);
        // The only NestedScrollView passed up is slot 0, the view root; this class declares no
        // root field of its own.
        scrollView.setTag(null);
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
