/*
 * Binds a refreshable list with a floating action button and one included bottom layout.
 * mapBindings uses sIncludes to place the included binding in slot 2, and the constructor hands
 * slots 1 to 5 to RefreshListBinding2. Holding no variables of its own, it forwards invalidation,
 * pending checks, the lifecycle owner and rebinds to the included bottomBar.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import cn.albeza.agent_home.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Public marketing policy change tab.
 */
public class ListFabBinding extends RefreshListBinding2 {
    /**
     * Tells mapBindings that, under root index 0, the layout named
     * agent_home_bottom_checkbox_layout fills slot 2. The size 6 matches the slot count used in
     * the constructor.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"agent_home_bottom_checkbox_layout"},
                new int[]{2},
                new int[]{R.layout.agent_home_bottom_checkbox_layout});
    }

    public ListFabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, null));
    }

    private ListFabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1, for the single included binding. Slot 2 is cast to a binding type,
        // not a view type.
        super(bindingComponent, root, 1
                , (FloatingActionButton) bindings[1]
                , (ShapeButtonFormBinding) bindings[2]
                , (RecyclerView) bindings[3]
                , (SmartRefreshLayout) bindings[4]
                , (RelativeLayout) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.addButton.setTag(null);
        // Slot 2 is a binding, so it is registered as a child here instead of having its tag
        // cleared.
        setContainedBinding(this.bottomBar);
        this.listView.setTag(null);
        this.refreshLayout.setTag(null);
        this.emptyContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is bit 1, just above bit 0, which belongs to the one local field.
            mDirtyFlags = 0x2L;
        }
        // bottomBar has to be invalidated too, because executeBindings only forwards to it.
        bottomBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work exists if the own flag is set or if bottomBar still has work queued.
        return bottomBar.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included binding observes with the same lifecycle as
        // this one.
        bottomBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The own flag is cleared first, then bottomBar runs its bindings. No view of this layout
        // is written.
        executeBindingsOn(bottomBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
