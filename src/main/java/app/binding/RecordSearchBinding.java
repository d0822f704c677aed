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
 * Binds a searchable record list with the same slots as RecordSearchAltBinding but on
 * FabListBinding: two containers, a toolbar include, a search include, a refresh layout, the list
 * and a floating button. The array constructor gives the includes and views to the superclass,
 * keeps both containers here and registers both includes. Every override handles the local flags
 * and then titleBar and emptyState, in that order.
 */
public class RecordSearchBinding extends FabListBinding {

    /**
     * Seven slots, counted from the outer container at 0 to the floating button at 6.
     */
    public static final IncludedLayouts bindingInfo = new IncludedLayouts(7);
    public static final SparseIntArray viewIdMap;

    static {
        // Each container holds one include: the toolbar in slot 0's container, the search layout
        // in slot 1's.
        bindingInfo.setIncludes(0, new String[]{"lib_core_layout_toolbar"}, new int[]{2},
                new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar});
        bindingInfo.setIncludes(1, new String[]{"agent_home_view_search_layout"}, new int[]{3},
                new int[]{R.layout.agent_home_view_search_layout});
        // Refresh layout, list and floating button are found by id, in slots 4 to 6.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.refreshLayout, 4);
        viewIdMap.put(R.id.lvRecord, 5);
        viewIdMap.put(R.id.go_up, 6);
    }

    public final LinearLayout firstContainer;
    public final LinearLayout secondContainer;

    /**
     * Starts fully set so hasPendingBindings() returns true before the first pass.
     */
    public long dirtyFlags = -1L;

    public RecordSearchBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, bindingInfo, viewIdMap));
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Clears the flags, then executes both includes' pending bindings.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }

        ViewDataBinding.executeBindingsOn(titleBar);
        ViewDataBinding.executeBindingsOn(emptyState);
    }

    /**
     * True when the local flags are set or either include has work.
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
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 0x4 equals 1 shifted left by the two local fields given to the superclass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }

        titleBar.invalidateAll();
        emptyState.invalidateAll();
        requestRebind();
    }

    public RecordSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 (the floating button) is the first argument and the toolbar from slot 2 the last,
        // so the superclass parameter order, not slot order, decides placement.
        super(bindingComponent, root, 2
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
                , (EditTextBinding) bindings[3]
                , (cn.albeza.lib_core.recadapter.CommonLinerRecyclerView) bindings[5]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
                , (ToolbarBinding) bindings[2]
        );

        setContainedBinding(this.emptyState);
        this.firstContainer = (LinearLayout) bindings[0];
        this.firstContainer.setTag(null);
        this.secondContainer = (LinearLayout) bindings[1];
        this.secondContainer.setTag(null);

        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
