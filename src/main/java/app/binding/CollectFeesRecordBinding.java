/*
 * Binds a screen made of an included toolbar above a SmartRefreshLayout that wraps a RecyclerView.
 * The two list views go to RefreshRecyclerBinding3, and this class keeps the toolbar binding
 * itself. The short constructor lets mapBindings fill a four-slot array and hands it to the long
 * one. Lifecycle owner, invalidation, pending checks and rebinds are each repeated on the toolbar
 * after this binding's own step. Its own state is a single dirty flag, and only zero versus
 * nonzero is ever tested.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.lib.toolbar.ToolbarBinding;
import cn.albeza.agent_home.R;
import androidx.databinding.DataBindingComponent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CollectFeesRecordBinding extends RefreshRecyclerBinding3 {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray VIEW_ID_MAP;
    
    // included toolbar layout and the view ids mapped to their binding slots
    static {
        INCLUDES.setIncludes(0, new String[]{"lib_core_layout_toolbar"}, new int[]{1}, new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.refreshLayout, 2);
        VIEW_ID_MAP.put(R.id.rvCollectFeesRecord, 3);
    }

    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final ToolbarBinding toolbarBinding;

    public CollectFeesRecordBinding(DataBindingComponent bindingComposition, View sourceView) {
        // Slot 0 is the root, slot 1 the included toolbar, and slots 2 and 3 the ids in
        // VIEW_ID_MAP, hence the count of 4.
        this(bindingComposition, sourceView, mapBindings(bindingComposition, sourceView, 4, INCLUDES, VIEW_ID_MAP));
    }

    public CollectFeesRecordBinding(DataBindingComponent bindingComposition, View sourceView, Object[] args) {
        // The 0 tells ViewDataBinding that this binding tracks no observable fields.
        super(bindingComposition, sourceView, 0, (SmartRefreshLayout) args[2], (RecyclerView) args[3]);
        toolbarBinding = (ToolbarBinding) args[1];
        // Registers the included toolbar as a child of this binding before any call is forwarded
        // to it.
        setContainedBinding(toolbarBinding);
        rootLayout = (LinearLayout) args[0];
        // Clears the tag that mapBindings read from the root, and setRootTag then records this
        // binding on the source view.
        rootLayout.setTag(null);
        setRootTag(sourceView);
        // Must stay last, because invalidateAll dereferences toolbarBinding, which is unset until
        // the lines above run.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the toolbar's bindings run, so an invalidate that arrives
            // during that run leaves the flag at 1 and is not lost.
            mDirtyFlags = 0L;
        }
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reports pending when only the toolbar is dirty, even if this binding's own flag is zero.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // The toolbar is marked dirty before requestRebind, so the scheduled pass finds work in
        // both bindings.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never asks for a rebind.
        return false;
    }
}
