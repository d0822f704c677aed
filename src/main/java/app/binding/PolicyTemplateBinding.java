package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import cn.albeza.agent_home.R;

import app.lib.toolbar.ToolbarBinding;

import androidx.databinding.DataBindingComponent;

public class PolicyTemplateBinding extends TabSearchBinding {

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
        // 10 equals the size given to mapBindings: root at 0, includes at 1 and 2, and ids at 3 to
        // 9.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"lib_core_layout_toolbar", "agent_home_bottom_btn_layout"}, new int[]{1, 2}, new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar, R.layout.agent_home_bottom_btn_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edtxt_template_name_hint, 3);
        sViewsWithIds.put(R.id.edtxt_template_name, 4);
        sViewsWithIds.put(R.id.txt_policy_hint, 5);
        sViewsWithIds.put(R.id.txt_policy_name, 6);
        sViewsWithIds.put(R.id.rl_tablayout_container, 7);
        sViewsWithIds.put(R.id.xTablayout, 8);
        sViewsWithIds.put(R.id.viewpager, 9);
    }

    public PolicyTemplateBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // Super gets the owner first, then both included bindings receive the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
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
        // Included bindings are checked outside the lock, and the first dirty one returns true.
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
            // 2 equals 1 << 1, matching the single field count passed to super.
            mDirtyFlags = 2;
        }
                toolbarBinding.invalidateAll();
                headerInclude.invalidateAll();
        requestRebind();
    }

    public PolicyTemplateBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Each cast must match the view at its slot. Slot 7 must be a RelativeLayout and slot 9
        // the NoScrollNotHeightViewPager, or a ClassCastException is thrown here.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (BottomBtnLayoutBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (cn.albeza.agent_home.view.NoScrollNotHeightViewPager) bindings[9]
            , (com.androidkun.xtablayout.XTabLayout) bindings[8]
            );
        this.setContainedBinding(this.headerInclude);
        // This is assigned before the closing invalidateAll() call, which calls toolbarBinding.invalidateAll().
        this.toolbarBinding = (ToolbarBinding) bindings[1];
        this.setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
