/*
 * Binds a tabbed pager layout to LinearTabPagerBinding: a top LinearLayout, a RelativeLayout, a
 * tab layout, a ViewPager and a toolbar layout included in the root. mapBindings fills six slots:
 * slot 0 is the root, kept as rootLayout5, slot 1 the nested toolbar binding, and slots 2–5 come
 * from viewsWithIds. The superclass field toolbar is registered as contained and follows this
 * binding through setLifecycleOwner, executeBindings, hasPendingBindings and invalidateAll.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

public class TabLayoutBinding3 extends LinearTabPagerBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        // The toolbar layout is included directly in the root (index 0) and bound into slot 1,
        // which is cast to ToolbarBinding below.
        includedLayouts.setIncludes(
            0, new String[]{"lib_core_layout_toolbar"}, new int[]{1}, new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.llLayoutTop, 2);
        viewsWithIds.put(R.id.rl_tablayout_container, 3);
        viewsWithIds.put(R.id.xTablayout, 4);
        viewsWithIds.put(R.id.viewpager, 5);
    }
    // views
    public final android.widget.LinearLayout rootLayout5;

    public TabLayoutBinding3(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 the root, 1 the toolbar binding, 2–5 by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }
    public TabLayoutBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Third argument 1 makes invalidateAll() use 1L << 1 = 0x2.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (app.lib.toolbar.ToolbarBinding) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (com.androidkun.xtablayout.XTabLayout) bindings[4]
            );
        this.rootLayout5 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout5.setTag(null);
        // Registered before the first invalidateAll(), so the toolbar's rebind requests already go
        // through this binding by then.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // toolbar gets the owner only after the superclass has it.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    // Clears the dirty flags and binds the included layout.
    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
        {
            // The toolbar pass runs outside the lock, after this binding's flags are cleared.
            ViewDataBinding.executeBindingsOn(toolbar);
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
            // Checked only when this binding's own dirtyFlags is 0.
            if (toolbar.hasPendingBindings()) {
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
        // The toolbar is invalidated before requestRebind() runs here.
        toolbar.invalidateAll();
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
