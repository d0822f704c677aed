/*
 * Concrete binding for a change-password screen built on AccountFormBinding. Its static tables let
 * mapBindings place the toolbar and bottom-button includes and five views with ids into an
 * eight-slot array, and the constructor hands those slots to the superclass. It keeps one dirty
 * bit of its own and forwards invalidation, pending checks, the lifecycle owner and execution to
 * its two includes, toolbar and bottomBtn.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.DataBindingComponent;
import cn.albeza.agent_home.R;

public class ModifyPasswordBinding extends AccountFormBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    public final LinearLayout rootLayout;

    public long dirtyFlags;

    static {
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(8);
        // Both includes sit inside the slot-0 root: the toolbar layout goes to slot 1 and the
        // bottom-button layout to slot 2.
        includedLayouts.setIncludes(
                0,
                new String[]{"lib_core_layout_toolbar", "agent_home_bottom_btn_layout"},
                new int[]{1, 2},
                new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar, cn.albeza.agent_home.R.layout.agent_home_bottom_btn_layout});
        // Slots 3 to 7 receive the views with these ids, for example et_old_pass in slot 3 and
        // tv_forget_pass in slot 7, while slot 0 is the root LinearLayout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.et_old_pass, 3);
        viewsWithIds.put(R.id.cb_login_psdVisible1, 4);
        viewsWithIds.put(R.id.et_new_pass, 5);
        viewsWithIds.put(R.id.cb_login_psdVisible2, 6);
        viewsWithIds.put(R.id.tv_forget_pass, 7);
    }

    public ModifyPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the eight-slot array from the root view before the array constructor
        // reads it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }

    public ModifyPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 is passed up, and each cast reads the slot mapped above: the third
        // argument, bindings[5], is et_new_pass and the fourth, bindings[3], is et_old_pass.
        super(bindingComponent, root, 2
                , (android.widget.CheckBox) bindings[4]
                , (android.widget.CheckBox) bindings[6]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[3]
                , (app.binding.BottomBtnLayoutBinding) bindings[2]
                , (app.lib.toolbar.ToolbarBinding) bindings[1]
                , (android.widget.TextView) bindings[7]
        );
        // This value lasts only until invalidateAll() runs at the end of the constructor and sets 0x4.
        this.dirtyFlags = -1L;
        setContainedBinding(bottomBtn);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout set on the root LinearLayout once mapBindings has placed it in
        // slot 0.
        this.rootLayout.setTag(null);
        setContainedBinding(toolbar);
        setRootTag(root);
        // Runs last because invalidateAll calls into toolbar and bottomBtn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is 1 << 2, the bit just above the two local fields passed to the super
            // constructor.
            this.dirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        bottomBtn.invalidateAll();
        // Schedules executeBindings; hasPendingBindings stays true until it clears the 0x4 flag.
        requestRebind();
    }

    /**
     * Only this binding's own flags are read under the lock. The includes' hasPendingBindings() calls run outside
     * it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (bottomBtn.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner arg0) {
        super.setLifecycleOwner(arg0);
        // The same owner is pushed down to both includes.
        this.toolbar.setLifecycleOwner(arg0);
        this.bottomBtn.setLifecycleOwner(arg0);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Cleared before the includes run, so an invalidateAll made during their execution
            // leaves its flag set.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(bottomBtn);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Declares no variables: every id is reported as handled and the value is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
