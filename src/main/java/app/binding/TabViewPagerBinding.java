/*
 * Binds a tab page made of a root container, a toolbar include, and three views found by id: a tab
 * layout container, an XTabLayout and a ViewPager. The array constructor hands these to the
 * superclass, keeps the root in container and registers the toolbar. Lifecycle, invalidation,
 * pending checks and execution extend only to that one include.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.albeza.agent_home.R;

import app.lib.toolbar.ToolbarBinding;

/**
 * 选项卡
 *
 * */
public class TabViewPagerBinding extends TabPagerBinding {

    /**
     * Five slots: 0 the root, 1 the toolbar include, and 2 to 4 the views found by id.
     */
    public static final IncludedLayouts bindingInfo = new IncludedLayouts(5);
    public static final SparseIntArray viewIdMap;

    static {
        // The toolbar is the single include, inside the root at slot 0.
        bindingInfo.setIncludes(0, new String[]{"lib_core_layout_toolbar"}, new int[]{1},
                new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rl_tablayout_container, 2);
        viewIdMap.put(R.id.xTablayout, 3);
        viewIdMap.put(R.id.viewpager, 4);
    }

    public final LinearLayout container;

    /**
     * Every bit set, so work is pending until the first execution.
     */
    public long dirtyFlags = -1L;

    public TabViewPagerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, bindingInfo, viewIdMap));
    }

    /**
     * After the superclass stores the owner, the toolbar include receives it too.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }

        ViewDataBinding.executeBindingsOn(titleBar);
    }

    /**
     * True while the local flags or the toolbar include still hold work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 0x2 is 1 shifted left by the one local field given to the superclass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }

        titleBar.invalidateAll();
        requestRebind();
    }

    public TabViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the container, toolbar, pager and tab layout from slots 2, 1, 4
        // and 3.
        super(bindingComponent, root, 1
                , (android.widget.RelativeLayout) bindings[2]
                , (ToolbarBinding) bindings[1]
                , (androidx.viewpager.widget.ViewPager) bindings[4]
                , (com.androidkun.xtablayout.XTabLayout) bindings[3]
        );

        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);

        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
