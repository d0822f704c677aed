/*
 * Binds a list page whose LinearLayout root holds a floating action button, a RecyclerView, a
 * refresh layout, a relative layout and two included layouts: a bottom form and a toolbar.
 * sIncludes tells mapBindings which slots take the included bindings, and the constructor
 * registers both as children. Invalidation, pending checks, the lifecycle owner and execution are
 * each forwarded to both includes, always form first. This binding's own pending state lives in
 * mDirtyFlags under the object's lock.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.lib.toolbar.ToolbarBinding;

import cn.albeza.agent_home.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Set marketing policy page.
 */
public class RecordListBinding5 extends FabRecyclerBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The three arrays run in parallel: the first include goes into slot 2 and the second into
        // slot 6, both under root index 0. The arrays must therefore stay equal in length and in
        // step with the casts below.
        sIncludes.setIncludes(0, new String[]{"agent_home_bottom_checkbox_layout", "lib_core_layout_toolbar"},
                new int[]{2, 6},
                new int[]{R.layout.agent_home_bottom_checkbox_layout, R.layout.lib_core_layout_toolbar});
    }

    public RecordListBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, null));
    }

    private RecordListBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields go to the parent, which is why invalidateAll sets the next bit up,
        // 0x4.
        super(bindingComponent, root, 2
                , (FloatingActionButton) bindings[1]
                , (ShapeButtonFormBinding) bindings[2]
                , (RecyclerView) bindings[3]
                , (SmartRefreshLayout) bindings[4]
                , (RelativeLayout) bindings[5]
                , (ToolbarBinding) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.fab.setTag(null);
        setContainedBinding(this.emptyState);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.relativeLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        emptyState.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The || stops at the first included binding with pending work, so the toolbar is asked
        // only when the form is clean.
        return emptyState.hasPendingBindings() || toolbar.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(emptyState);
        executeBindingsOn(toolbar);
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
