/*
 * Binds a password-change layout: an included toolbar at slot 1, an included bottom-button bar at
 * slot 2, and two EditTexts with a CheckBox each at slots 3 to 6. Both included bindings go to the
 * superclass constructor. toolbarBinding and headerInclude are not declared here; they are
 * inherited fields, and the methods below forward to them. Because the constructor ends with
 * invalidateAll, hasPendingBindings reports true from construction until executeBindings has
 * cleared the flag and run both includes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import cn.albeza.agent_home.R;

import androidx.databinding.DataBindingComponent;

public class ChangePasswordBinding extends CheckFormBinding2 {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    /**
     * -1 sets every bit; the invalidateAll() call at the end of the constructor then replaces it with a single
     * bit.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = new IncludedLayouts(7);
        // The root layout at slot 0 includes two layouts, toolbar then bottom bar, placed at slots
        // 1 and 2.
        sIncludes.setIncludes(0, new String[]{"lib_core_layout_toolbar", "agent_home_bottom_btn_layout"}, new int[]{1, 2}, new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar, R.layout.agent_home_bottom_btn_layout});
        sViewsWithIds = new SparseIntArray();
        // Id slots run from 3 to 6; slot 6 plus one gives the seven slots passed to
        // IncludedLayouts and mapBindings.
        sViewsWithIds.put(R.id.et_old_pass, 3);
        sViewsWithIds.put(R.id.cb_login_psdVisible1, 4);
        sViewsWithIds.put(R.id.et_new_pass, 5);
        sViewsWithIds.put(R.id.cb_login_psdVisible2, 6);
    }

    public ChangePasswordBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner, so their observers follow this screen's lifecycle.
        this.headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    // clears the dirty flags and runs the included bindings
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(headerInclude);
    }
    // true while this or an included binding is dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // marks this and the included bindings dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
                toolbarBinding.invalidateAll();
                headerInclude.invalidateAll();
        requestRebind();
    }

    public ChangePasswordBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The slots arrive in superclass order: the CheckBox at slot 4 first and the toolbar
        // binding at slot 1 last. A view of another type at any slot throws ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (BottomBtnLayoutBinding) bindings[2]
            , (app.lib.toolbar.ToolbarBinding) bindings[1]
            );
        // Registered as a contained binding, like the toolbar below, so rebind requests from
        // either include go through this binding.
        this.setContainedBinding(this.headerInclude);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root view.
        this.rootLayout.setTag(null);
        this.setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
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
