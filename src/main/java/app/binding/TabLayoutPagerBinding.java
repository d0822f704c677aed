/*
 * Binds a paged tab screen to the fields of PagerTabBinding. Its root LinearLayout holds an
 * included toolbar, a RelativeLayout container, an XTabLayout and a plain ViewPager. The include
 * table puts the toolbar binding in slot 1, and the id table puts the other three views in slots 2
 * to 4. The constructor passes them to the base, keeps the root and registers the toolbar as
 * contained, and the toolbar is forwarded every lifecycle, invalidate, pending-check and execute
 * call.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import app.lib.toolbar.ToolbarBinding;
import cn.albeza.agent_home.R;

public class TabLayoutPagerBinding extends PagerTabBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // One entry per slot; only the root's entry, 0, lists an include, placing the toolbar in
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"lib_core_layout_toolbar"},
            new int[] {1},
            new int[] {cn.albeza.lib_core.R.layout.lib_core_layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlTabLayoutContainer, 2);
        sViewsWithIds.put(R.id.xTabLayout, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
    }
    // pending-rebind flags, cleared by executeBindings()
    public long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mboundView0;

    public TabLayoutPagerBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public TabLayoutPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count. The argument order differs from slot order: container 2,
        // toolbar 1, pager 4, tabs 3.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (ToolbarBinding) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (com.androidkun.xtablayout.XTabLayout) bindings[3]
            );
        // The root LinearLayout is held here rather than in the base; its tag is cleared before
        // setRootTag attaches this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks this binding dirty and invalidates the toolbar as well, so one call
                // schedules a rebind of both.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's pending state is reported as this binding's own.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // Runs the toolbar's pending bindings once this binding's flags are cleared.
        executeBindingsOn(toolbar);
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
