/*
 * Binds the device issue list screen for FabListBaseBinding: a floating action button, a
 * CommonLinerRecyclerView inside a SmartRefreshLayout, a content RelativeLayout, an empty-state
 * TextView, and two included layouts, a bottom checkbox bar and a toolbar. The constructor finds
 * all eight slots and registers both included bindings as children. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each handle this binding's flag and
 * then repeat the call on both children in the same order. No variables are stored and no values
 * are written to the views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.lib.toolbar.ToolbarBinding;

import cn.albeza.agent_home.R;
import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Device issue list page.
 */
public class DeviceListBinding3 extends FabListBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        // Eight slots. The include entry places the bottom checkbox layout at slot 2 and the
        // toolbar layout at slot 6, both inside the root at slot 0. The two arrays are matched by
        // position.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"agent_home_bottom_checkbox_layout", "lib_core_layout_toolbar"},
                new int[]{2, 6},
                new int[]{R.layout.agent_home_bottom_checkbox_layout, R.layout.lib_core_layout_toolbar});
    }

    public DeviceListBinding3(DataBindingComponent bindingComponent, View root) {
        // The slot count must match the IncludedLayouts size of 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, null));
    }

    private DeviceListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two local field slots. invalidateAll therefore uses 0x4 (1 << 2), the
        // first bit above them.
        super(bindingComponent, root, 2
                , (FloatingActionButton) bindings[1]
                , (ShapeButtonFormBinding) bindings[2]
                , (CommonLinerRecyclerView) bindings[3]
                , (SmartRefreshLayout) bindings[4]
                , (RelativeLayout) bindings[5]
                , (ToolbarBinding) bindings[6]
                , (TextView) bindings[7]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.addButton.setTag(null);
        // Each child binding is registered at its place in slot order, among the views whose tags
        // are cleared.
        setContainedBinding(this.toolbarInclude);
        this.listView.setTag(null);
        this.refreshLayout.setTag(null);
        this.contentLayout.setTag(null);
        setContainedBinding(this.toolbarBinding);
        this.emptyLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 replaces any earlier bits with the single full-rebind bit.
            mDirtyFlags = 0x4L;
        }
        toolbarInclude.invalidateAll();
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
        // The || stops at the first true result. The toolbarBinding is asked only when
        // toolbarInclude reports nothing pending.
        return toolbarInclude.hasPendingBindings() || toolbarBinding.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner, so their LiveData observers stop together with this
        // screen.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing first means that a change during either child pass sets new bits and is not
            // lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarInclude);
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
