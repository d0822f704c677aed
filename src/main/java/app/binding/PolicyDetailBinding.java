/*
 * Concrete data binding for a policy detail layout that embeds the shared toolbar layout as a
 * child binding and has no variables of its own. The short constructor maps the view tree into a
 * ten-slot array, and the long one casts the slots for LinearTextBinding3, wires the toolbar as a
 * contained binding, tags the root and requests a first pass. invalidateAll, executeBindings,
 * hasPendingBindings and setLifecycleOwner each handle this binding first and then the toolbar
 * binding, so the pair is marked, rebuilt and observed together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.lib.toolbar.ToolbarBinding;

import cn.albeza.agent_home.R;

import androidx.databinding.DataBindingComponent;

public class PolicyDetailBinding extends LinearTextBinding3 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout containerLayout;

    public PolicyDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, slot 1 the toolbar include named in sIncludes, and slots 2 to 9 the
        // ids in sViewsWithIds, for ten in all.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public PolicyDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Must be assigned before invalidateAll at the end of the constructor, which calls
        // toolbarInclude.invalidateAll and would fail on a null field.
        this.toolbarInclude = (ToolbarBinding) bindings[1];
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
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
        executeBindingsOn(toolbarInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the toolbar counts as pending here, even when this binding's own
        // flags are clear.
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
        sViewsWithIds.put(R.id.tvPolicyName, 2);
        sViewsWithIds.put(R.id.tvVersionValue, 3);
        sViewsWithIds.put(R.id.tvProduct, 4);
        sViewsWithIds.put(R.id.llCreatorNameRoot, 5);
        sViewsWithIds.put(R.id.tvCreatorName, 6);
        sViewsWithIds.put(R.id.llCreateDateRoot, 7);
        sViewsWithIds.put(R.id.tvCreateDate, 8);
        sViewsWithIds.put(R.id.tvAvailabilityDate, 9);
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
