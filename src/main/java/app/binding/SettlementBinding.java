/*
 * Binds a scrollable page: a root LinearLayout with a NestedScrollView, a content layout, a list,
 * a text view, and one included layout at index 1 that becomes the toolbarBinding child. The
 * include table drives mapBindings and the child is made contained. Every rebind, pending check
 * and lifecycle change is then forwarded to that child. No variables are bound.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.albeza.agent_home.R;
import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

/**
 * Merchant service charge settings tab.
 */
public class SettlementBinding extends ScrollListBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        // Six slots, indexes 0 to 5; the only include sits under the root and takes slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"agent_home_view_hint_layout"},
                new int[]{1},
                new int[]{R.layout.agent_home_view_hint_layout});
    }

    public SettlementBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, null));
    }

    private SettlementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The HeaderRowBinding2 cast needs the included layout listed in sIncludes to produce that
        // binding type; any other type throws ClassCastException.
        super(bindingComponent, root, 1
                , (HeaderRowBinding2) bindings[1]
                , (LinearLayout) bindings[2]
                , (CommonLinerRecyclerView) bindings[3]
                , (NestedScrollView) bindings[4]
                , (TextView) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is a binding, so it is attached as a child rather than tag-cleared like the plain
        // views.
        setContainedBinding(this.toolbarBinding);
        this.contentLayout.setTag(null);
        this.listView.setTag(null);
        this.scrollView.setTag(null);
        this.emptyLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit above the one local field. Setting it and invalidating the child
            // makes the next pass rebuild both.
            mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending while this binding or the included child has work.
        return toolbarBinding.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings as part of this pass.
        executeBindingsOn(toolbarBinding);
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
