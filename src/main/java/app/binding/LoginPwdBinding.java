/*
 * Binds a login password screen. The root linear layout includes a toolbar and a bottom button
 * layout, an inner linear layout includes a phone info form, and three views are found by id. The
 * two-argument constructor maps everything into 8 slots, and the array constructor hands the three
 * views and three child bindings to CheckEditBinding. invalidateAll, executeBindings and
 * setLifecycleOwner reach all three children, while hasPendingBindings asks them in turn only when
 * its own flag is clear.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.lib.toolbar.ToolbarBinding;
import cn.albeza.agent_home.R;
import androidx.databinding.DataBindingComponent;

public class LoginPwdBinding extends CheckEditBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    public final LinearLayout contentLayout;
    public long mDirtyFlags = -1L;

    static {
        // Two setIncludes calls are needed because the includes sit in different parents: slot 0
        // (the root) holds slots 2 and 4, and slot 1 (the content layout) holds slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0
                , new String[]{"lib_core_layout_toolbar", "agent_home_bottom_btn_layout"}
                , new int[]{2, 4}
                , new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar,
                        R.layout.agent_home_bottom_btn_layout});
        sIncludes.setIncludes(1
                , new String[]{"agent_home_item_phone_confit_info_layout"}
                , new int[]{3}
                , new int[]{R.layout.agent_home_item_phone_confit_info_layout});
        sViewsWithIds = new SparseIntArray();
        // Slots 5, 6 and 7 are cast below as TextView, EditText and CheckBox, so the id table and
        // the casts must change together.
        sViewsWithIds.put(R.id.input_pwd, 5);
        sViewsWithIds.put(R.id.et_pwd, 6);
        sViewsWithIds.put(R.id.cb_login_psdVisible, 7);
    }

    public LoginPwdBinding(
            @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes,
                sViewsWithIds));
    }

    public LoginPwdBinding(DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
        // Arguments run from slot 7 down to slot 2 to match the superclass parameter order; 3 is
        // the local field count passed to ViewDataBinding.
        super(bindingComponent, root, 3
                , (CheckBox) bindings[7]
                , (EditText) bindings[6]
                , (TextView) bindings[5]
                , (BottomBtnLayoutBinding) bindings[4]
                , (EditFormBinding) bindings[3]
                , (ToolbarBinding) bindings[2]
        );
        // Each child binding is registered as contained so its rebind requests go through this
        // binding.
        setContainedBinding(this.bottomBtnLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // contentLayout is slot 1, the parent of the included form at slot 3.
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setContainedBinding(this.actionBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.actionBar.setLifecycleOwner(lifecycleOwner);
        this.bottomBtnLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Clears the dirty flags and executes the included bindings.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.actionBar);
        ViewDataBinding.executeBindingsOn(this.bottomBtnLayout);
    }

    /**
     * Reports whether this binding or one of the included bindings still has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are asked in order, and the first pending one returns true at once.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.actionBar.hasPendingBindings()) {
            return true;
        }
        if (this.bottomBtnLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Marks everything dirty, invalidates the included bindings and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the whole dirty value set here; any nonzero value counts as pending.
            mDirtyFlags = 0x8L;
        }
        this.toolbar.invalidateAll();
        this.actionBar.invalidateAll();
        this.bottomBtnLayout.invalidateAll();

        requestRebind();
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
