/*
 * Binds a list screen made of a refresh container, a RecyclerView, a floating action button and a
 * RelativeLayout container whose included bottom checkbox bar has its own ShapeButtonFormBinding.
 * The constructor maps six slots, passes the views to RefreshListBinding, registers the bar as a
 * contained child and schedules the first rebind. Each invalidate, pending check, lifecycle owner
 * change and execute on this binding also reaches includedBar, so a single rebind pass covers
 * both.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import cn.albeza.agent_home.R;

import androidx.databinding.DataBindingComponent;

public class RecordListBinding6 extends RefreshListBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1, the container, holds the bottom checkbox include in slot 2. The refresh
        // container, list and button take slots 3 to 5, which gives six slots together with the
        // root.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"agent_home_bottom_checkbox_layout"}, new int[]{2}, new int[]{R.layout.agent_home_bottom_checkbox_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.lvRecord, 4);
        sViewsWithIds.put(R.id.go_up, 5);
    }

    @NonNull
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1;

    public RecordListBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public RecordListBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the base class's observable field slot count, and invalidateAll writes 2, one
        // bit above it.
        super(bindingComponent, root, 1
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
                , (ShapeButtonFormBinding) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[1]
        );
        // includedBar is read after super returns and is made a contained child, so its rebind
        // requests route through this binding.
        setContainedBinding(this.includedBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The container's plain tag is cleared as well as the root's.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty bar makes this binding pending even when its own flags are 0.
        if (includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 equals 1 << 1, one bit past the single field slot passed to super.
            mDirtyFlags = 2;
        }
        // Invalidating the bar here means the one scheduled rebind refreshes both bindings.
        includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The bar shares the parent's lifecycle owner.
        includedBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared before the bar executes its own pending bindings.
        executeBindingsOn(includedBar);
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
