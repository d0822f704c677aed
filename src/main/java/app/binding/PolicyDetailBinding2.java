/*
 * Maps an eleven-slot array: slot 0 is the root, slots 1 and 2 are the toolbar and bottom-bar
 * includes, and slots 3 to 10 are the ids in VIEW_ID_MAP. The bottom bar is handed to
 * TabPagerBinding5, while the toolbar binding is kept in a field here. Both children are
 * registered in the constructor before invalidateAll runs, because every forwarding method
 * dereferences each of them. In each forwarded call this binding acts first, then the toolbar,
 * then the bottom bar. Only zero versus nonzero of the flag matters.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.lib.toolbar.ToolbarBinding;
import cn.albeza.agent_home.R;
import cn.albeza.agent_home.view.NoScrollNotHeightViewPager;
import androidx.databinding.DataBindingComponent;

import com.androidkun.xtablayout.XTabLayout;

/**
 * Binds a layout with two included bindings (toolbar and bottomActionLayout) plus tab and pager views.
 * Lifecycle, rebinds and invalidation are forwarded to both.
 */
public class PolicyDetailBinding2 extends TabPagerBinding5 {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray VIEW_ID_MAP;
    
    // included toolbar and bottom button layouts and the view ids mapped to their binding slots
    static {
        // Index 0 is the root view that contains the includes, and the two layout names pair by
        // position with binding slots 1 and 2.
        INCLUDES.setIncludes(0, new String[]{"lib_core_layout_toolbar", "agent_home_bottom_btn_layout2"}, new int[]{1, 2}, new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar, R.layout.agent_home_bottom_btn_layout2});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.layout_template_name, 3);
        VIEW_ID_MAP.put(R.id.txt_policy_template_name, 4);
        VIEW_ID_MAP.put(R.id.layout_policy_name, 5);
        VIEW_ID_MAP.put(R.id.txt_policy_name, 6);
        VIEW_ID_MAP.put(R.id.txt_detail_policy_name, 7);
        VIEW_ID_MAP.put(R.id.rl_tablayout_container, 8);
        VIEW_ID_MAP.put(R.id.xTablayout, 9);
        VIEW_ID_MAP.put(R.id.viewpager, 10);
    }

    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout15;
    public final ToolbarBinding toolbarBinding;

    public PolicyDetailBinding2(DataBindingComponent bindingComposition, View sourceView) {
        // 11 is one more than the highest slot index, 10, which belongs to the viewpager.
        this(bindingComposition, sourceView, mapBindings(bindingComposition, sourceView, 11, INCLUDES, VIEW_ID_MAP));
    }

    /**
     * The super call receives the views out of slot order to match the base's parameters, for
     * example args[5] before args[3] and args[10] before args[9].
     */
    public PolicyDetailBinding2(DataBindingComponent bindingComposition, View sourceView, Object[] args) {
        // The base is told of 1 tracked field. args[2], the second include, is passed as
        // TemplateBarBinding and is reached as bottomActionLayout.
        super(bindingComposition, sourceView, 1, (TemplateBarBinding) args[2], (LinearLayout) args[5], (LinearLayout) args[3], (RelativeLayout) args[8], (TextView) args[7], (TextView) args[6], (TextView) args[4], (NoScrollNotHeightViewPager) args[10], (XTabLayout) args[9]);
        // The base has set bottomActionLayout by now. Registering it makes it a child of this binding, as
        // the toolbar is below.
        setContainedBinding(this.bottomActionLayout);
        // Both children must be assigned before invalidateAll at the end, since it calls into each
        // of them.
        toolbarBinding = (ToolbarBinding) args[1];
        setContainedBinding(toolbarBinding);
        rootLayout15 = (LinearLayout) args[0];
        rootLayout15.setTag(null);
        setRootTag(sourceView);
        // Sets the flag to 2 and invalidates both children, so the first hasPendingBindings call
        // returns true.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        // bottomActionLayout comes from the base, where the super call stored args[2].
        bottomActionLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the children run, so an invalidate raised during their
            // pass keeps this binding dirty.
            mDirtyFlags = 0L;
        }
        executeBindingsOn(this.toolbarBinding);
        executeBindingsOn(this.bottomActionLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        // Either child having pending work makes this binding report pending, even when its own
        // flag is zero.
        if (this.bottomActionLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks pending, and only comparison with zero is made in this
            // class.
            this.mDirtyFlags = 2L;
        }
        this.toolbarBinding.invalidateAll();
        // Both children are invalidated before requestRebind, so the scheduled pass rebinds all
        // three bindings.
        this.bottomActionLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false whatever the change, so field changes never request a rebind.
        return false;
    }
}
