/*
 * Binds a searchable record list layout to ListRefreshBinding, with two nested layouts: a toolbar
 * included in the root and a search layout included in slot 1. mapBindings fills 13 slots. Slot 0
 * is the root, slots 1 and 2 are containers kept in fields of this class, slots 4 and 5 are the
 * nested bindings, and the rest come from viewsWithIds. The superclass fields toolbar and
 * searchInclude are both registered as contained. setLifecycleOwner, executeBindings,
 * hasPendingBindings and invalidateAll each handle this binding first, then toolbar, then
 * searchInclude.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

public class RecordSearchBinding2 extends ListRefreshBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        // Index 0 is the root; the toolbar layout included there is bound into slot 4.
        includedLayouts.setIncludes(
            0, new String[]{"lib_core_layout_toolbar"}, new int[]{4}, new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar});
        // The search layout is included inside slot 1, the RelativeLayout kept as screenRoot, and
        // is bound into slot 5.
        includedLayouts.setIncludes(
            1, new String[]{"agent_home_view_search_layout"}, new int[]{5}, new int[]{R.layout.agent_home_view_search_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.notDataLayout, 3);
        viewsWithIds.put(R.id.llScreenRoot, 6);
        viewsWithIds.put(R.id.txtStateName, 7);
        viewsWithIds.put(R.id.txtSortName, 8);
        viewsWithIds.put(R.id.txtPolicyName, 9);
        viewsWithIds.put(R.id.refreshLayout, 10);
        viewsWithIds.put(R.id.lv_Record, 11);
        viewsWithIds.put(R.id.go_up, 12);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.LinearLayout searchLayout;
    public final android.widget.RelativeLayout screenRoot;

    public RecordSearchBinding2(DataBindingComponent bindingComponent, View root) {
        // 13 is one more than the largest slot, 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
    }
    public RecordSearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Third argument 2 makes invalidateAll() use 1L << 2 = 0x4.
        super(bindingComponent, root, 2
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12]
            , (EditTextBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (cn.albeza.lib_core.recadapter.CommonLinerRecyclerView) bindings[11]
            , (android.view.View) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            , (app.lib.toolbar.ToolbarBinding) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Both included bindings are registered as contained, searchInclude here and toolbar below.
        setContainedBinding(this.searchInclude);
        // Slots 0, 1 and 2 are not passed to the superclass; each is kept in a field here and has
        // its tag cleared.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.screenRoot = (android.widget.RelativeLayout) bindings[1];
        this.screenRoot.setTag(null);
        this.searchLayout = (android.widget.LinearLayout) bindings[2];
        this.searchLayout.setTag(null);
        // Registered after the container fields are set and before setRootTag(root) and the first
        // invalidateAll().
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        // searchInclude gets the owner last, after the superclass and toolbar.
        this.searchInclude.setLifecycleOwner(lifecycleOwner);
    }

    // Clears the dirty flags and binds the included layouts.
    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
        {
            // The included bindings execute outside this lock, toolbar first and then searchInclude.
            ViewDataBinding.executeBindingsOn(toolbar);
        }
        {
            // Runs after the toolbar pass, also outside the lock.
            ViewDataBinding.executeBindingsOn(searchInclude);
        }
    }

    // True while any dirty flag is set here or in an included layout.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        {
            // Stops at the first dirty binding: this one, then toolbar, then searchInclude.
            if (toolbar.hasPendingBindings()) {
                return true;
            }
        }
        {
            // Checked only when neither this binding nor toolbar has pending work.
            if (searchInclude.hasPendingBindings()) {
                return true;
            }
        }
        return false;
    }

    // Sets all dirty flags here and in the included layouts, then calls requestRebind().
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        // Both included layouts are invalidated before requestRebind() runs here.
        toolbar.invalidateAll();
        searchInclude.invalidateAll();
        // Called last, after this binding and both nested ones have been invalidated.
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing, so no variable reaches the views or
        // dirtyFlags.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
