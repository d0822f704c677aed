/*
 * Binds a form screen made of a toolbar brought in through an include, a relative layout, two text
 * inputs and a shape button. The included toolbar has its own binding, which the parent class
 * holds as titleBar. Each state call here passes on to the toolbar after this binding handles its
 * own flag: setting the lifecycle owner, invalidation, the pending check and execution.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.albeza.agent_home.R;

import app.lib.toolbar.ToolbarBinding;

import androidx.databinding.DataBindingComponent;

public class IncomeQueryBinding extends InputFormBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    // included toolbar layout plus view id -> index in the bindings array
    static {
        // There are six slots. The root is at 0. The included toolbar binding is at 1, placed
        // inside the root because the first setIncludes argument is the root's slot. Four ids take
        // slots 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[] {"lib_core_layout_toolbar"}
            , new int[] {1}
            , new int[] {cn.albeza.lib_core.R.layout.lib_core_layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 2);
        sViewsWithIds.put(R.id.et_mer_name, 3);
        sViewsWithIds.put(R.id.et_mer_idcardno, 4);
        sViewsWithIds.put(R.id.btn_income_pre_query, 5);
    }

    public IncomeQueryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner, so anything it observes follows this screen's
        // lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings after this one's flag is cleared; this layout has
        // nothing of its own to set.
        executeBindingsOn(titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding is pending if either its own flag is set or the toolbar still has work.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is nonzero and marks pending work. The toolbar is invalidated too, so both
                // rebind on the same requested pass.
                mDirtyFlags = 0x2L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    public IncomeQueryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds a ToolbarBinding rather than a view because mapBindings builds the included
        // layout's binding there.
        super(bindingComponent, root, 1
            , (com.hjq.shape.view.ShapeButton) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (ToolbarBinding) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the parent of the toolbar binding, so the toolbar's rebind requests
        // go through this one.
        setContainedBinding(this.titleBar);
        setRootTag(root);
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
