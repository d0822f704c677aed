/*
 * Binds a coordinator page whose root, app bar, collapsing toolbar and scroll view host five
 * included layouts, and keeps those includes in step with the page. The view-based constructor
 * gathers views and includes with mapBindings. The array constructor then splits the result
 * between the superclass and the three fields declared here, and registers each include as
 * contained. Invalidation, pending checks and rebinding each touch dirtyFlags under the lock and
 * then visit the includes in the same fixed order, starting with toolbarBinding. No variables are
 * bound.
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

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * 代理商 - 详情页面
 *
 * */
public class AgentManagerDetailBinding extends CoordinatorPageBinding {

    /**
     * Eleven slots: 0 the root container, 1 the app bar, 2 the collapsing toolbar, 3 the scroll
     * view, 4 to 8 the five includes, and 9 and 10 the views found by id.
     */
    public static final IncludedLayouts bindingInfo = new IncludedLayouts(11);
    public static final SparseIntArray viewIdMap;

    static {
        // The first argument of each call is the slot of the parent view. The toolbar and the
        // bottom button layout sit in the root (slot 0) at slots 4 and 8. The fixed bar sits in
        // the app bar, the first head in the collapsing toolbar, and the bottom section in the
        // scroll view.
        bindingInfo.setIncludes(0, new String[]{"lib_core_layout_toolbar", "agent_home_bottom_btn_layout"},
                new int[]{4, 8},
                new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar, R.layout.agent_home_bottom_btn_layout});
        bindingInfo.setIncludes(1, new String[]{"agent_home_agentmanager_detail_fixed_bar"}, new int[]{6},
                new int[]{R.layout.agent_home_agentmanager_detail_fixed_bar});
        bindingInfo.setIncludes(2, new String[]{"agent_home_agentmanager_detail_head1"}, new int[]{5},
                new int[]{R.layout.agent_home_agentmanager_detail_head1});
        bindingInfo.setIncludes(3, new String[]{"agent_home_agentmanager_detail_bottom"}, new int[]{7},
                new int[]{R.layout.agent_home_agentmanager_detail_bottom});
        // The refresh layout and the coordinator layout are found by id rather than by binding
        // tag; this map places them in slots 9 and 10.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.refreshLayout, 9);
        viewIdMap.put(R.id.app_coord_layout, 10);
    }

    /**
     * Declared here rather than in the superclass, and assigned from slot 4 only after the super
     * call returns.
     */
    public final ToolbarBinding toolbarBinding; // include - 工具栏

    public final LinearLayout container;
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * All bits set at first, so the page counts as pending until its first execution.
     */
    public long dirtyFlags = -1L;

    public AgentManagerDetailBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, bindingInfo, viewIdMap));
    }

    /**
     * The owner is passed on to all five included bindings. An include added to the layout must
     * also be added here and in executeBindings(), hasPendingBindings() and invalidateAll().
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        banner.setLifecycleOwner(lifecycleOwner);
        tabHeader.setLifecycleOwner(lifecycleOwner);
        searchHeader.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Resets the flags, then runs the pending bindings of each of the five includes outside the
     * lock.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }

        ViewDataBinding.executeBindingsOn(toolbarBinding);
        ViewDataBinding.executeBindingsOn(banner);
        ViewDataBinding.executeBindingsOn(tabHeader);
        ViewDataBinding.executeBindingsOn(searchHeader);
        ViewDataBinding.executeBindingsOn(toolbarLayout);
    }

    /**
     * Short-circuits: the local flags are checked first, then each include in turn, and the first
     * one with work decides the result.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (banner.hasPendingBindings()) {
            return true;
        }
        if (tabHeader.hasPendingBindings()) {
            return true;
        }
        if (searchHeader.hasPendingBindings()) {
            return true;
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 0x10 is 1 shifted left by the four local fields given to the superclass. Every include is
     * invalidated before the rebind request.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }

        toolbarBinding.invalidateAll();
        banner.invalidateAll();
        tabHeader.invalidateAll();
        searchHeader.invalidateAll();
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    /**
     * The coordinator layout from slot 10 is the second argument and the refresh layout from slot
     * 9 the last. A new slot must be placed by the superclass parameter order, not by index.
     */
    public AgentManagerDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[10]
                , (ViewPagerBinding) bindings[7]
                , (RelativeTabLayoutBinding) bindings[6]
                , (TradeInfoBinding) bindings[5]
                , (BottomBtnLayoutBinding) bindings[8]
                , (androidx.core.widget.NestedScrollView) bindings[3]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
        );

        this.appBar.setTag(null);
        setContainedBinding(this.searchHeader);
        setContainedBinding(this.tabHeader);
        setContainedBinding(this.banner);
        setContainedBinding(this.toolbarLayout);
        // Must be assigned before the final invalidateAll() call, which invalidates this include
        // along with the others.
        this.toolbarBinding = (ToolbarBinding) bindings[4];
        setContainedBinding(this.toolbarBinding);

        // Slots 0 and 2 are kept in fields of this class; their binding tags are cleared like the
        // others.
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[2];
        this.collapsingToolbar.setTag(null);

        this.scrollView.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, because invalidateAll() touches each include.
        invalidateAll();
    }

    /**
     * Accepts any variable id and keeps nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Field changes are ignored, so only invalidateAll() marks this page dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
