/*
 * Concrete binding for a list screen with a refresh layout, a record list and two included
 * layouts: a toolbar and a search view. It maps six slots and passes the search binding, list and
 * refresh layout to BaseRefreshBinding. It keeps the toolbar binding and two LinearLayouts itself.
 * Lifecycle owner, invalidation and execution are forwarded to both includeToolbar and the
 * inherited toolbarInclude. hasPendingBindings is true while this binding or either of them is
 * dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.lib.toolbar.ToolbarBinding;

import cn.albeza.agent_home.R;
import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.databinding.DataBindingComponent;

public class RecordListBinding14 extends BaseRefreshBinding {

    /**
     * Sized for the six slots that mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts includeIds = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final ToolbarBinding includeToolbar;
    public final LinearLayout layoutOne;
    public final LinearLayout layoutTwo;

    // Included layouts by parent position, then view ids mapped to their positions in the bound views array.
    static {
        // The toolbar layout sits inside slot 0 and lands in slot 2. The search layout sits inside
        // slot 1 and lands in slot 3. The constructor casts those slots to ToolbarBinding and
        // EditTextBinding.
        includeIds.setIncludes(0, new String[]{"lib_core_layout_toolbar"}, new int[]{2}, new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar});
        includeIds.setIncludes(1, new String[]{"agent_home_view_search_layout"}, new int[]{3}, new int[]{R.layout.agent_home_view_search_layout});
        viewIdMap.put(R.id.refreshLayout, 4);
        viewIdMap.put(R.id.lv_Record, 5);
    }

    public long dirtyFlags = -1L;

    public RecordListBinding14(DataBindingComponent componentIn, View rootIn) {
        // Six slots: 0 and 1 are the two tagged LinearLayouts, 2 and 3 the includes, and 4 and 5
        // come from viewIdMap.
        this(componentIn, rootIn, ViewDataBinding.mapBindings(componentIn, rootIn, 6, includeIds, viewIdMap));
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwnerIn) {
        super.setLifecycleOwner(lifecycleOwnerIn);
        // Each included binding gets the same owner as this one, so all three follow one
        // lifecycle.
        includeToolbar.setLifecycleOwner(lifecycleOwnerIn);
        toolbarInclude.setLifecycleOwner(lifecycleOwnerIn);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // executeBindingsOn makes each included binding run its pending work in the same pass,
        // after this binding's flags are cleared.
        executeBindingsOn(includeToolbar);
        executeBindingsOn(toolbarInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Even when this binding is clean, either include still being pending makes the whole
        // screen pending.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 1, leaving bit 0 to the single local field slot the constructor declares.
            // hasPendingBindings only tests for nonzero, so either bit counts as pending.
            dirtyFlags = 2L;
        }
        includeToolbar.invalidateAll();
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    public RecordListBinding14(DataBindingComponent componentIn, View rootIn, Object[] bindingsIn) {
        // Passes 1 as the local field count. The base gets slots 3, 5 and 4, which must hold the
        // search binding, list and refresh layout, or the casts throw.
        super(componentIn, rootIn, 1, (EditTextBinding) bindingsIn[3], (CommonLinerRecyclerView) bindingsIn[5], (SmartRefreshLayout) bindingsIn[4]);
        // Registers the inherited toolbarInclude as a child right after super returns, so its
        // rebind requests go through this binding. includeToolbar is registered only after it is
        // assigned from slot 2.
        setContainedBinding(toolbarInclude);
        includeToolbar = (ToolbarBinding) bindingsIn[2];
        setContainedBinding(includeToolbar);
        layoutOne = (LinearLayout) bindingsIn[0];
        // Clears the lookup tags on slots 0 and 1 before setRootTag stores this binding on the
        // root view.
        this.layoutOne.setTag(null);
        layoutTwo = (LinearLayout) bindingsIn[1];
        this.layoutTwo.setTag(null);
        setRootTag(rootIn);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing, since no variables exist.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The one local field slot is never observed, so this always returns false.
        return false;
    }
}
