/*
 * Binds a form layout whose root holds two included layouts, a toolbar and a two-button bar, plus
 * eighteen tracked views: edit fields, icons, rows and labels for the number and detail entries.
 * mapBindings fills a 21-slot array from the static tables, and the constructor passes the slots
 * to the superclass in its own parameter order, then registers both includes. invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner act on this binding first and then
 * forward to toolbarBinding and bottomButtons. No variables or observable fields are bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

import app.lib.toolbar.ToolbarBinding;
import androidx.databinding.DataBindingComponent;

public class SnInfoAgentBinding extends EditFormExtBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // 21 slots: 0 is the root, 1 and 2 are the includes, and 3 to 20 are the eighteen ids in
        // sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // Both includes sit inside the root at index 0. The toolbar layout fills slot 1 and the
        // bottom-button layout slot 2, matching the casts of bindings[1] and bindings[2].
        sIncludes.setIncludes(0,
                new String[]{"lib_core_layout_toolbar", "agent_home_bottom_two_btn_layout"},
                new int[]{1, 2},
                new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar,
                        R.layout.agent_home_bottom_two_btn_layout});
        // Each id's slot must match the constructor's cast; for example, etSn goes to slot 11 and
        // is cast as ScrollEditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSnBeginTitle, 3);
        sViewsWithIds.put(R.id.etSnBegin, 4);
        sViewsWithIds.put(R.id.ivSnBegin, 5);
        sViewsWithIds.put(R.id.tvSnEndTitle, 6);
        sViewsWithIds.put(R.id.etSnEnd, 7);
        sViewsWithIds.put(R.id.ivSnEnd, 8);
        sViewsWithIds.put(R.id.tvSn, 9);
        sViewsWithIds.put(R.id.tvShadow, 10);
        sViewsWithIds.put(R.id.etSn, 11);
        sViewsWithIds.put(R.id.ivSn, 12);
        sViewsWithIds.put(R.id.llMarketPolicy, 13);
        sViewsWithIds.put(R.id.tvMarketPolicy, 14);
        sViewsWithIds.put(R.id.llFirstTradeRoot, 15);
        sViewsWithIds.put(R.id.tvFirstTrade, 16);
        sViewsWithIds.put(R.id.llAgentName, 17);
        sViewsWithIds.put(R.id.tvAgentName, 18);
        sViewsWithIds.put(R.id.llProduct, 19);
        sViewsWithIds.put(R.id.tvProduct, 20);
    }

    public final ToolbarBinding toolbarBinding;
    public final LinearLayout rootLayout;

    /**
     * Replaced with 0x2 by the invalidateAll() call at the end of the constructor.
     */
    public long dirtyFlags = -1L;

    public SnInfoAgentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 here must equal the size given to IncludedLayouts above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public SnInfoAgentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives views in its own parameter order: slot 11 (etSn) first, slot 2
        // (the bottom-button include) seventh and slot 6 (tvSnEndTitle) last.
        super(bindingComponent, root, 1
                , (cn.albeza.agent_home.view.ScrollEditText) bindings[11]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[7]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[8]
                , (app.binding.AbstractBottomButtonsBinding) bindings[2]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[20]
                , (com.lihang.ShadowLayout) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
        );
        // bottomButtons is a superclass field. Registering it as a contained binding routes its
        // rebind requests through this binding.
        this.setContainedBinding(this.bottomButtons);
        this.toolbarBinding = (ToolbarBinding) bindings[1];
        // Registers the toolbar include the same way, right after it is assigned.
        this.setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        // Must run after toolbarBinding is assigned, because invalidateAll() calls into it.
        invalidateAll();
    }

    // Marks this binding and its included layouts dirty, then calls requestRebind().
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() report pending. The lock keeps this
            // write consistent with the reads in other methods.
            dirtyFlags = 0x2L;
        }
        // Both includes are invalidated too, so the next executeBindings() refreshes them with
        // this binding.
        toolbarBinding.invalidateAll();
        bottomButtons.invalidateAll();
        requestRebind();
    }

    // True while this binding or one of its included layouts has pending changes.
    @Override
    public boolean hasPendingBindings() {
        // The own flag is read under the lock; the includes are asked only when it is 0.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Returns as soon as one include reports pending work, so bottomButtons is checked only
        // when the toolbar is clean.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (bottomButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner keeps both included layouts on the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        bottomButtons.setLifecycleOwner(lifecycleOwner);
    }

    // Clears the dirty flags and runs the included layouts' bindings.
    @Override
    public void executeBindings() {
        // The flag is cleared before the includes run, so an invalidateAll() arriving meanwhile
        // marks this binding dirty again.
        synchronized (this) {
            dirtyFlags = 0;
        }
        // executeBindingsOn runs each include's pending work, the toolbar first and then
        // bottomButtons.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(bottomButtons);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variableId without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this returns false and no field change requests a
        // rebind.
        return false;
    }
}
