/*
 * Binds a layout with a root LinearLayout, an included toolbar, an included bottom button bar, a
 * title text view, a RecyclerView and a hint text view. mapBindings fills six slots: the root in
 * 0, the two includes in 1 and 2, and the three id-mapped views in 3 to 5. The second constructor
 * passes the bottom bar and the three views to RecyclerTwoTextBaseBinding and keeps the root and
 * the toolbar itself. invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner
 * each act on this binding plus the toolbar and the inherited listHeader.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.lib.toolbar.ToolbarBinding;

import androidx.databinding.DataBindingComponent;

public class VasProfitBindingImpl extends RecyclerTwoTextBaseBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new IncludedLayouts(6);
        // Both includes sit under the slot 0 view: the toolbar goes to slot 1 and the bottom
        // button layout to slot 2.
        includedLayouts.setIncludes(0
                , new String[] {"lib_core_layout_toolbar", "agent_home_bottom_btn_layout"}
                , new int[] {1, 2}
                , new int[] {cn.albeza.lib_core.R.layout.lib_core_layout_toolbar, cn.albeza.agent_home.R.layout.agent_home_bottom_btn_layout});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(cn.albeza.agent_home.R.id.tvVasProfitTitle, 3);
        viewIdMap.put(cn.albeza.agent_home.R.id.rvUpdateVasProfitList, 4);
        viewIdMap.put(cn.albeza.agent_home.R.id.tv_hint, 5);
    }
    /**
     * Starts at all ones, so hasPendingBindings() reports true even before invalidateAll() first runs.
     */
    public long dirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout rootLayout;
    public final ToolbarBinding toolbarLayout;

    public VasProfitBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    public VasProfitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, so ViewDataBinding allocates one observable field
        // slot, though onFieldChange below never reports a change.
        super(bindingComponent, root, 1
                , (BottomBtnLayoutBinding) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                );
        // listHeader is an inherited field. Linking it here routes its rebind requests through
        // this binding.
        setContainedBinding(listHeader);
        this.toolbarLayout = (ToolbarBinding) bindings[1];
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
        // Checked after the toolbar, so a pending toolbar returns true without asking listHeader.
        if (listHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        listHeader.invalidateAll();
        requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        listHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        // Flags are cleared before the includes run. executeBindings() sets nothing on this class's own views.
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(listHeader);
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
