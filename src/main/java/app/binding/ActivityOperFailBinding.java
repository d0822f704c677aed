/*
 * Wraps an inflated screen whose root linear layout includes a toolbar layout and holds six views
 * found by id, and hands them to the ShareFormBinding constructor in a fixed order. The
 * two-argument constructor maps the root into an 8-slot array using the static include and id
 * tables, and the array constructor casts each slot. mDirtyFlags is the only state of its own:
 * invalidateAll sets it, executeBindings clears it and then runs the toolbar, and
 * hasPendingBindings checks it before asking the toolbar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.lib.toolbar.ToolbarBinding;
import cn.albeza.agent_home.R;
import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;
import androidx.databinding.DataBindingComponent;

public class ActivityOperFailBinding extends ShareFormBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until the first executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        // Eight slots: 0 is the root, 1 the included toolbar and 2 to 7 the id-mapped views;
        // setIncludes(0, ...) records that the include at slot 1 sits directly inside the view in
        // slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0
                , new String[]{"lib_core_layout_toolbar"}
                , new int[]{1}
                , new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar});
        // Each slot here must agree with the cast in the array constructor; for example, tvFailNum
        // at slot 6 becomes the fifth view argument as a TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvOperFailList, 2);
        sViewsWithIds.put(R.id.llSuccessNum, 3);
        sViewsWithIds.put(R.id.tvSuccessNum, 4);
        sViewsWithIds.put(R.id.llFailNum, 5);
        sViewsWithIds.put(R.id.tvFailNum, 6);
        sViewsWithIds.put(R.id.lvRecord, 7);
    }

    public ActivityOperFailBinding(
            @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes,
                sViewsWithIds));
    }

    public ActivityOperFailBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // Slots are passed in the superclass parameter order, not in index order, so reordering
        // either side would cast a view to the wrong type.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[3]
                , (CommonLinerRecyclerView) bindings[7]
                , (ToolbarBinding) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes the toolbar send its rebind requests through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Clears the dirty flags and executes the included toolbar binding.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flag is cleared under the lock before the toolbar runs, so an invalidateAll that
            // lands after this point still leaves a nonzero flag for the next pass.
            mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    /**
     * Reports whether this binding or the included toolbar still has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Marks everything dirty, invalidates the included toolbar and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        this.toolbar.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any variable id while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
