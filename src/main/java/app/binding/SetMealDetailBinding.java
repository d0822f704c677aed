/*
 * Concrete data binding for a set meal detail layout that includes the shared toolbar layout as a
 * child binding and declares no variables. The short constructor maps the view tree into a
 * ten-slot array; the long one casts the slots for RecyclerDetailBinding, registers the toolbar as
 * a contained binding, tags the root and requests a first pass. Each of invalidateAll,
 * executeBindings, hasPendingBindings and setLifecycleOwner handles this binding first and then
 * the toolbar, keeping both in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.lib.toolbar.ToolbarBinding;

import cn.albeza.agent_home.R;

import com.hjq.shape.layout.ShapeLinearLayout;

import androidx.databinding.DataBindingComponent;

public class SetMealDetailBinding extends RecyclerDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout containerLayout;

    public SetMealDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public SetMealDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments come from the id map: bindings[3] is llDetailSetMealNameRoot, bindings[7]
        // llRemarksMsgRoot, bindings[6] rvSetMealList, and bindings[2] tvSetMealName goes last, so
        // the order differs from the map's index order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (ShapeLinearLayout) bindings[7]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            );
        this.toolbarInclude = (ToolbarBinding) bindings[1];
        // Registering the toolbar as contained links it to this binding, so the toolbar's own
        // rebind requests go through this parent.
        setContainedBinding(this.toolbarInclude);

        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public final ToolbarBinding toolbarInclude;
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this forward, LiveData bound in the toolbar layout would not observe the owner
        // given to this screen.
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
        // Runs after the flags are cleared so the toolbar's own pending work is applied in the
        // same pass.
        executeBindingsOn(toolbarInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        toolbarInclude.invalidateAll();

        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // the toolbar layout is included at index 1 of the root
        sIncludes.setIncludes(0, 
            new String[] { "lib_core_layout_toolbar"},
            new int[] { 1 },
            new int[] { cn.albeza.lib_core.R.layout.lib_core_layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSetMealName, 2);
        sViewsWithIds.put(R.id.llDetailSetMealNameRoot, 3);
        sViewsWithIds.put(R.id.tvDetailSetMealName, 4);
        sViewsWithIds.put(R.id.tvFreeDays, 5);
        sViewsWithIds.put(R.id.rvSetMealList, 6);
        sViewsWithIds.put(R.id.llRemarksMsgRoot, 7);
        sViewsWithIds.put(R.id.tvRemarksMsg, 8);
        sViewsWithIds.put(R.id.tvRemarksMsg2, 9);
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
