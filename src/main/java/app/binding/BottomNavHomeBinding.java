/*
 * Binds a layout whose root LinearLayout holds an included toolbar, a ViewPager and a
 * BottomNavigationBar. The static tables tell ViewDataBinding.mapBindings where each view goes in
 * a four-slot array: slot 0 holds the root, slot 1 the toolbar include, and slots 2 and 3 the
 * pager and the bar, found by view id. The second constructor casts those slots into the parent's
 * fields and its own, links the toolbar as a contained binding, then marks everything dirty. Dirty
 * state is one flag word guarded by this object's lock. The toolbar's own pending state is checked
 * and rebound along with it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.lib.toolbar.ToolbarBinding;

import androidx.databinding.DataBindingComponent;

public class BottomNavHomeBinding extends BottomNavViewPagerBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new IncludedLayouts(4);
        // Includes sit under the view in slot 0, and the toolbar layout is placed in slot 1.
        includedLayouts.setIncludes(0
                , new String[] {"lib_core_layout_toolbar"}
                , new int[] {1}
                , new int[] {cn.albeza.lib_core.R.layout.lib_core_layout_toolbar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(cn.albeza.agent_home.R.id.view_pager, 2);
        viewIdMap.put(cn.albeza.agent_home.R.id.bottom_navigation_bar, 3);
    }
    /**
     * Starts at all ones, so hasPendingBindings() reports true before invalidateAll() first runs.
     */
    public long dirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout rootLayout;
    public final ToolbarBinding toolbarLayout;

    public BottomNavHomeBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the array size and matches IncludedLayouts(4), so it covers the highest slot
        // used, 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    public BottomNavHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.ashokvarma.bottomnavigation.BottomNavigationBar) bindings[3]
                , (androidx.viewpager.widget.ViewPager) bindings[2]
                );
        this.toolbarLayout = (ToolbarBinding) bindings[1];
        // The toolbar's rebind requests then go through this binding, so both rebind together.
        setContainedBinding(this.toolbarLayout);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        // Sets 0x1 under the lock, then resets the toolbar include before calling requestRebind().
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
        executeBindingsOn(toolbarLayout);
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
