/*
 * Binds a list layout built from three included layouts (a toolbar, a search layout and a bottom
 * checkbox layout) and five id-tagged views: a RecyclerView, a SmartRefreshLayout, a go-up button
 * and two TextViews. The root-only constructor maps the tree into an 11-slot array. The array
 * constructor hands most slots to the RefreshListBinding5 base, links the three included bindings
 * and keeps the LinearLayouts from slots 0 and 1. executeBindings, hasPendingBindings and
 * invalidateAll handle dirtyFlags under the lock on this, then forward to the checkbox, search and
 * toolbar bindings in that order.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.albeza.agent_home.R;

import androidx.databinding.DataBindingComponent;

public class TransactionListBinding2 extends RefreshListBinding5 {

    /**
     * Tells mapBindings which include sits under which parent slot; its size of 11 matches the
     * binding array.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;
    public final LinearLayout mboundView0;
    public final LinearLayout mboundView1;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        // Each include gets one slot: the toolbar under slot 0 lands in slot 3, the search layout
        // under slot 1 in slot 4, and the checkbox layout under slot 2 in slot 5.
        includedLayouts.setIncludes(0, new String[]{"lib_core_layout_toolbar"}, new int[]{3}, new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar});
        includedLayouts.setIncludes(1, new String[]{"agent_home_view_search_layout"}, new int[]{4}, new int[]{R.layout.agent_home_view_search_layout});
        includedLayouts.setIncludes(2, new String[]{"agent_home_bottom_checkbox_layout"}, new int[]{5}, new int[]{R.layout.agent_home_bottom_checkbox_layout});
        // Slots 6 to 10 hold views found by id, so the highest slot, 10, gives the array size of
        // 11.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvTransactionType, 6);
        viewsWithIds.put(R.id.tvMerType, 7);
        viewsWithIds.put(R.id.refreshLayout, 8);
        viewsWithIds.put(R.id.lvRecord, 9);
        viewsWithIds.put(R.id.go_up, 10);
    }

    public TransactionListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds));
    }
    public TransactionListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is cast to ShapeButtonFormBinding and slot 4 to EditTextBinding, so the included
        // layouts' binding classes must match these casts or construction throws a
        // ClassCastException.
        super(bindingComponent, root, 3
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
                , (app.binding.ShapeButtonFormBinding) bindings[5]
                , (app.binding.EditTextBinding) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[2]
                , (app.lib.toolbar.ToolbarBinding) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
        );
        this.dirtyFlags = -1L;
        // Links the included bindings to this one; this needs the base fields that super has just
        // set.
        setContainedBinding(this.includeToolbar);
        setContainedBinding(this.includeSearch);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.emptyLayout.setTag(null);
        setContainedBinding(this.includeBottomCheckbox);
        // Stores this binding on the root view so that it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives each included binding the same lifecycle owner as this one.
        this.includeBottomCheckbox.setLifecycleOwner(lifecycleOwner);
        this.includeSearch.setLifecycleOwner(lifecycleOwner);
        this.includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags before the included bindings run means an invalidate that arrives
            // during the pass sets them again instead of being lost.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.includeBottomCheckbox);
        ViewDataBinding.executeBindingsOn(this.includeSearch);
        ViewDataBinding.executeBindingsOn(this.includeToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true at the first pending source it finds, checking its own flags and then
            // the checkbox, search and toolbar bindings; it returns false only when all four are
            // idle.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeBottomCheckbox.hasPendingBindings()) {
            return true;
        }
        if (includeSearch.hasPendingBindings()) {
            return true;
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Any nonzero value makes hasPendingBindings true; the included bindings are
                // invalidated too, so the next pass refreshes them.
                dirtyFlags = 0x8L;
        }
        includeBottomCheckbox.invalidateAll();
        includeSearch.invalidateAll();
        includeToolbar.invalidateAll();
        // Requested last, after the flags and all included bindings are marked, so the scheduled
        // pass sees all of that work.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and value without storing them, so callers always get true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field is tracked, so a field change never causes a rebind.
        return false;
    }
}
