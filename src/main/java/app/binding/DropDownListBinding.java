/*
 * Concrete binding for a refreshable drop-down list screen. Its static tables tell mapBindings
 * which of eight slots each included layout and each view with an id goes into, and the
 * constructor casts those slots into the BaseListBinding fields and registers the three included
 * bindings as children. Its own dirty flag only records that a rebind is due. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to the three includes,
 * and since it keeps no variables of its own, executeBindings just clears the flag and runs the
 * children.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.albeza.agent_home.R;
import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.lib.toolbar.ToolbarBinding;

import androidx.databinding.DataBindingComponent;

public class DropDownListBinding extends BaseListBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    public final LinearLayout linearRoot;
    public final RelativeLayout relativeRoot;

    /**
     * Nonzero means a rebind is pending; after construction it is only read or written inside
     * synchronized (this).
     */
    public long dirtyFlags;

    static {
        // Sized 8 to match the slot count that the first constructor passes to mapBindings.
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(8);
        // Includes found inside the slot-0 root, with the three arrays matched by position: the
        // toolbar layout is bound into slot 2 and the drop-down layout into slot 4.
        includedLayouts.setIncludes(
                0,
                new String[]{"lib_core_layout_toolbar", "agent_home_view_drop_down_layout"},
                new int[]{2, 4},
                new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar, cn.albeza.agent_home.R.layout.agent_home_view_drop_down_layout});
        // The search layout is included inside the slot-1 view and goes to slot 3.
        includedLayouts.setIncludes(
                1,
                new String[]{"agent_home_view_search_layout"},
                new int[]{3},
                new int[]{cn.albeza.agent_home.R.layout.agent_home_view_search_layout});
        // Views found by id rather than through an include: refreshLayout goes to slot 5,
        // lv_Record to 6 and go_up to 7, which leaves slots 0 and 1 for the two root layouts.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.refreshLayout, 5);
        viewsWithIds.put(R.id.lv_Record, 6);
        viewsWithIds.put(R.id.go_up, 7);
    }

    /**
     * mapBindings walks the root view and fills an eight-slot array, and the array constructor
     * then reads that array.
     */
    public DropDownListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }

    public DropDownListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 3 is passed up, and each cast picks its slot from the tables above; for
        // example, bindings[4] is the drop-down include, typed as HeaderRowBinding and stored as
        // toolbarInclude.
        super(bindingComponent, root, 3
                , (FloatingActionButton) bindings[7]
                , (HeaderRowBinding) bindings[4]
                , (EditTextBinding) bindings[3]
                , (CommonLinerRecyclerView) bindings[6]
                , (SmartRefreshLayout) bindings[5]
                , (ToolbarBinding) bindings[2]
        );
        // This value lasts only until invalidateAll() at the end of the constructor sets 0x8.
        this.dirtyFlags = -1L;
        // Makes this binding the container of the include; the same is done for searchInclude and,
        // further down, toolbarBinding.
        setContainedBinding(toolbarInclude);
        setContainedBinding(searchInclude);
        this.linearRoot = (LinearLayout) bindings[0];
        // Clears the tag that the layout set on this view, which mapBindings has already used to
        // place it in slot 0.
        this.linearRoot.setTag(null);
        this.relativeRoot = (RelativeLayout) bindings[1];
        this.relativeRoot.setTag(null);
        setContainedBinding(toolbarBinding);
        // Links the root view back to this binding object.
        setRootTag(root);
        // Has to run last, after every include field is set, because invalidateAll calls into
        // toolbarBinding, searchInclude and toolbarInclude.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With 3 local fields given to the super constructor, 0x8 is 1 << 3, the first bit
            // above the bits those fields would take.
            this.dirtyFlags = 0x8L;
        }
        // Runs after the lock is released, so this monitor is not held while the includes are
        // invalidated.
        toolbarBinding.invalidateAll();
        searchInclude.invalidateAll();
        toolbarInclude.invalidateAll();
        // Schedules executeBindings; until that runs, hasPendingBindings reports true because of
        // the 0x8 flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding is checked first, then the includes in the same order that invalidateAll
        // and executeBindings use; the first one with work stops the search.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (searchInclude.hasPendingBindings()) {
            return true;
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner arg0) {
        // The same owner is passed down to all three includes.
        super.setLifecycleOwner(arg0);
        this.toolbarBinding.setLifecycleOwner(arg0);
        this.searchInclude.setLifecycleOwner(arg0);
        this.toolbarInclude.setLifecycleOwner(arg0);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Cleared before the children run, so a flag set by an invalidateAll that arrives
            // while they execute is kept for the next pass.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(searchInclude);
        executeBindingsOn(toolbarInclude);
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
