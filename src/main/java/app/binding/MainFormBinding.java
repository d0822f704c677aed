/*
 * Binds a form screen built from three included layouts, a toolbar, an item form and a bottom
 * button bar, placed inside two plain LinearLayouts. The include table tells mapBindings which
 * slots hold child bindings. The constructor passes those child bindings to ThreePartBinding and
 * registers each one as contained. Lifecycle, invalidate, pending-check and execute calls here are
 * forwarded to all three children, and since no variable is read, the binding's own state is just
 * mDirtyFlags.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import app.lib.toolbar.ToolbarBinding;

public class MainFormBinding extends ThreePartBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the five slots. Entry 0 lists the includes inside the view at slot 0, and entry
        // 1 those inside slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The toolbar goes to slot 2 and the bottom button layout to slot 4, both inside the view
        // at slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"lib_core_layout_toolbar", "agent_home_bottom_btn_layout"},
            new int[] {2, 4},
            new int[] {cn.albeza.lib_core.R.layout.lib_core_layout_toolbar, cn.albeza.agent_home.R.layout.agent_home_bottom_btn_layout});
        // The item form include goes to slot 3, inside the view at slot 1.
        sIncludes.setIncludes(1, 
            new String[] {"agent_home_item_phone_confit_info_layout"},
            new int[] {3},
            new int[] {cn.albeza.agent_home.R.layout.agent_home_item_phone_confit_info_layout});
        // There are no id-only views: slots 0 and 1 are the tagged layouts and slots 2 to 4 are
        // includes.
        sViewsWithIds = null;
    }
    // pending-rebind flags, cleared by executeBindings()
    public long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout topLayout;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout bottomLayout;

    public MainFormBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public MainFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count passed to the base. The casts must match the include types in
        // slots 4, 3 and 2, or they throw ClassCastException.
        super(bindingComponent, root, 3
            , (app.binding.BottomBtnLayoutBinding) bindings[4]
            , (app.binding.EditFormBinding) bindings[3]
            , (ToolbarBinding) bindings[2]
            );
        // Registering each included binding as contained ties it to this binding's rebind cycle;
        // all three calls run before invalidateAll.
        setContainedBinding(this.footer);
        this.topLayout = (android.widget.LinearLayout) bindings[0];
        this.topLayout.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[1];
        this.bottomLayout.setTag(null);
        setContainedBinding(this.header);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to each included binding, so their observers follow the same
        // lifecycle as this one.
        toolbar.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so a full invalidate rebinds the included layouts as
        // well.
        toolbar.invalidateAll();
        header.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // After this binding's flags are cleared, the included bindings run in order: toolbar,
        // then header, then footer.
        executeBindingsOn(toolbar);
        executeBindingsOn(header);
        executeBindingsOn(footer);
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
