/*
 * Binds a layout made of a toolbar include, a bottom-button include and twelve views found by id:
 * eleven TextViews and one ShapeLinearLayout. mapBindings fills fifteen slots. The long
 * constructor sends slots 2 to 14 to the superclass, keeps the toolbar binding and root here, and
 * finishes with invalidateAll. Its only mutable state is mDirtyFlags, changed inside synchronized
 * blocks on this.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import cn.albeza.agent_home.R;

import app.lib.toolbar.ToolbarBinding;

import androidx.databinding.DataBindingComponent;

public class MerchantInfoBinding2 extends DetailFormBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ToolbarBinding toolbarBinding;
    public final LinearLayout rootLayout;
    /**
     * -1 sets every bit; the invalidateAll() call at the end of the constructor then replaces it with a single
     * bit.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = new IncludedLayouts(15);
        // The root at slot 0 includes the toolbar, placed in slot 1, and the bottom bar, placed in
        // slot 2.
        sIncludes.setIncludes(0, new String[]{"lib_core_layout_toolbar", "agent_home_bottom_btn_layout"}, new int[]{1, 2}, new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar, R.layout.agent_home_bottom_btn_layout});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 14 hold the id-mapped views; slot 14 plus one is the 15 passed to
        // IncludedLayouts and mapBindings.
        sViewsWithIds.put(R.id.tvMerName, 3);
        sViewsWithIds.put(R.id.shapeLLRightMerName, 4);
        sViewsWithIds.put(R.id.tvStatusName, 5);
        sViewsWithIds.put(R.id.tvBrandName, 6);
        sViewsWithIds.put(R.id.tvMerchantName, 7);
        sViewsWithIds.put(R.id.tvMerchantNo, 8);
        sViewsWithIds.put(R.id.tvUserId, 9);
        sViewsWithIds.put(R.id.tvPhone, 10);
        sViewsWithIds.put(R.id.tvRegisterDate, 11);
        sViewsWithIds.put(R.id.tvInResource, 12);
        sViewsWithIds.put(R.id.tvMerDev, 13);
        sViewsWithIds.put(R.id.tvAgentDev, 14);
    }

    public MerchantInfoBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
        // headerInclude comes from the superclass; it gets the same owner as the toolbar.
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
        // The includes are consulted only when this binding's own flag is 0, and outside the lock.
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
            mDirtyFlags = 2;
        }
                toolbarBinding.invalidateAll();
                headerInclude.invalidateAll();
        requestRebind();
    }

    public MerchantInfoBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow superclass order, not slot order: the bottom bar binding at slot 2
        // first, the ShapeLinearLayout at slot 4 second, then the TextViews starting with slot 14.
        // A view of the wrong type at any slot throws ClassCastException.
        super(bindingComponent, root, 1
            , (BottomBtnLayoutBinding) bindings[2]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // Routes the bottom bar binding's rebind requests through this binding, as is done for the
        // toolbar after it is assigned.
        this.setContainedBinding(this.headerInclude);
        // This must be assigned before the closing invalidateAll() call, which calls toolbarBinding.invalidateAll(); run
        // earlier, that call hits null.
        this.toolbarBinding = (ToolbarBinding) bindings[1];
        this.setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found from the view.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set, though nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
