/*
 * Binds a root LinearLayout holding a floating action button, a refreshable list, a relative
 * layout, two text views and two included layouts, whose bindings sit at indexes 2 and 3. The
 * static include table lets mapBindings create those children as bindings of their own. The
 * constructor then makes them contained, so invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each pass through to both children. There are no variables; this binding's
 * own state is one dirty bit.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.albeza.agent_home.R;
import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Merchant service charge merchants tab.
 */
public class SearchRecordBinding extends FabRefreshRelativeBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        // Table size 9 matches the mapBindings array. setIncludes(0, ...) places both includes
        // under the view at index 0 and fills slots 2 and 3 with the listed layout resources, in
        // matching order.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"agent_home_bottom_checkbox_layout", "agent_home_view_search_layout"},
                new int[]{2, 3},
                new int[]{R.layout.agent_home_bottom_checkbox_layout, R.layout.agent_home_view_search_layout});
    }

    public SearchRecordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, null));
    }

    private SearchRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count, equal to the number of included bindings passed along.
        super(bindingComponent, root, 2
                , (FloatingActionButton) bindings[1]
                , (ShapeButtonFormBinding) bindings[2]
                , (EditTextBinding) bindings[3]
                , (CommonLinerRecyclerView) bindings[4]
                , (SmartRefreshLayout) bindings[5]
                , (RelativeLayout) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.addButton.setTag(null);
        // A contained child routes its rebind requests through this binding, so it is refreshed as
        // part of this binding's pass instead of on its own.
        setContainedBinding(this.titleBinding);
        setContainedBinding(this.footerBinding);
        this.listView.setTag(null);
        this.refreshLayout.setTag(null);
        this.relativeLayout.setTag(null);
        this.text1.setTag(null);
        this.text2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the bit just past the two local fields. Both children are invalidated as
            // well, so a full rebind also refreshes both includes.
            mDirtyFlags = 0x4L;
        }
        titleBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Counts as pending while either child still has work, even when this binding's own flag
        // is clear.
        return titleBinding.hasPendingBindings() || footerBinding.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner as this binding.
        titleBinding.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Each child's bindings run within this pass, titleBinding first, right after this binding
        // is marked clean.
        executeBindingsOn(titleBinding);
        executeBindingsOn(footerBinding);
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
