/*
 * Binds a six-slot tabbed screen. The slots hold a root LinearLayout, an included toolbar, a top
 * LinearLayout, a RelativeLayout holding an XTabLayout, and a NoScrollNotHeightViewPager. The
 * toolbar binding passes through super() and is then linked as a child. After that, invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each cover this binding's flag and
 * then mToolbar. No variables or observed fields exist, so the toolbar is the only part a pass
 * runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

import androidx.databinding.DataBindingComponent;

public class TabPagerBinding4 extends TabPagerBinding3 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The toolbar include sits under the root and takes slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
            0,
            new String[] {"lib_core_layout_toolbar"},
            new int[] {1},
            new int[] {cn.albeza.lib_core.R.layout.lib_core_layout_toolbar});
        // The four ids take slots 2 to 5, completing the six slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llLayoutTop, 2);
        sViewsWithIds.put(R.id.rl_tablayout_container, 3);
        sViewsWithIds.put(R.id.xTablayout, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public TabPagerBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public TabPagerBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is slot 2, then 3, 1, 5 and 4; the view pager and tab layout are
        // cast to their own classes, so the layout must inflate those exact types.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (app.lib.toolbar.ToolbarBinding) bindings[1]
            , (cn.albeza.agent_home.view.NoScrollNotHeightViewPager) bindings[5]
            , (com.androidkun.xtablayout.XTabLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mToolbar is set by super(). It is linked before invalidateAll so the toolbar's rebind
        // request is routed through this binding.
        this.setContainedBinding(mToolbar);
        setRootTag(root);
        // Sets the flag to 0x2 and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }

        // The toolbar is marked for a full rebind as well.
        mToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar makes this binding pending.
        if (mToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar observes under the same owner.
        mToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // A pass consists of running the toolbar's bindings.
        ViewDataBinding.executeBindingsOn(mToolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is kept, and true is returned for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false; no field is observed.
        return false;
    }
}
