/*
 * Binds a form layout of text fields, icons, rows and labels to FormBinding, plus two layouts
 * included in the root: a toolbar in slot 1 and, in slot 2, a layout read as
 * AbstractBottomButtonsBinding. mapBindings fills 19 slots: 0 is the root, 1 and 2 the nested
 * bindings, and 3–18 come from viewsWithIds. The superclass field innerLayout and this class's
 * toolbarBinding are both registered as contained. setLifecycleOwner, executeBindings,
 * hasPendingBindings and invalidateAll each act on this binding first, then toolbarBinding, then
 * innerLayout.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

public class SnFormBinding extends FormBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(19);
        // Both layouts are included in the root (index 0); names, slots and layout ids pair up by
        // array position, so the toolbar fills slot 1 and the bottom layout slot 2.
        includedLayouts.setIncludes(
            0, new String[]{"lib_core_layout_toolbar", "agent_home_bottom_two_btn_layout"}, new int[]{1, 2}, new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar, R.layout.agent_home_bottom_two_btn_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvSnBeginTitle, 3);
        viewsWithIds.put(R.id.etSnBegin, 4);
        viewsWithIds.put(R.id.ivSnBegin, 5);
        viewsWithIds.put(R.id.tvSnEndTitle, 6);
        viewsWithIds.put(R.id.etSnEnd, 7);
        viewsWithIds.put(R.id.ivSnEnd, 8);
        viewsWithIds.put(R.id.tvSn, 9);
        viewsWithIds.put(R.id.tvShadow, 10);
        viewsWithIds.put(R.id.etSn, 11);
        viewsWithIds.put(R.id.ivSn, 12);
        viewsWithIds.put(R.id.llMarketPolicy, 13);
        viewsWithIds.put(R.id.tvMarketPolicy, 14);
        viewsWithIds.put(R.id.llFirstTradeRoot, 15);
        viewsWithIds.put(R.id.tvFirstTrade, 16);
        viewsWithIds.put(R.id.llProduct, 17);
        viewsWithIds.put(R.id.tvProduct, 18);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    public final app.lib.toolbar.ToolbarBinding toolbarBinding;

    public SnFormBinding(DataBindingComponent bindingComponent, View root) {
        // 19 covers slots 0 through 18, the largest being tvProduct at 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includedLayouts, viewsWithIds));
    }
    public SnFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed to the superclass. Slot 1 is not passed and is read below. The third
        // argument 1 makes invalidateAll() use 1L << 1 = 0x2.
        super(bindingComponent, root, 1
            , (cn.albeza.agent_home.view.ScrollEditText) bindings[11]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (AbstractBottomButtonsBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (com.lihang.ShadowLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Registers the superclass field innerLayout as contained, so its rebind requests go
        // through this binding.
        setContainedBinding(this.innerLayout);
        this.toolbarBinding = (app.lib.toolbar.ToolbarBinding) bindings[1];
        // The toolbar binding is registered the same way, after being read from slot 1.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Invalidates this binding and both nested ones, then asks for a rebind.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
        // Nested bindings receive the owner after the superclass, toolbarBinding before
        // innerLayout.
        this.innerLayout.setLifecycleOwner(lifecycleOwner);
    }

    // Clears the dirty flags and binds the included layouts.
    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
        {
            // Nested passes run outside the lock with toolbarBinding first, the same order
            // hasPendingBindings() and invalidateAll() use.
            ViewDataBinding.executeBindingsOn(toolbarBinding);
        }
        {
            ViewDataBinding.executeBindingsOn(innerLayout);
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
            if (toolbarBinding.hasPendingBindings()) {
                return true;
            }
        }
        {
            // Checked only when this binding and toolbarBinding have nothing pending.
            if (innerLayout.hasPendingBindings()) {
                return true;
            }
        }
        return false;
    }

    // Sets all dirty flags here and in the included layouts, then calls requestRebind().
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // Both included layouts are invalidated before requestRebind() runs here.
        toolbarBinding.invalidateAll();
        innerLayout.invalidateAll();
        // Called only after all three bindings have been invalidated.
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variableId is accepted and ignored; dirtyFlags stays as it is.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
