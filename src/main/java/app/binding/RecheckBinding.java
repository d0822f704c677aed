/*
 * Binds a recheck form screen with an included toolbar, an included two-button bottom bar, text
 * views for source, merchant status, market policy and dates, and an edit text with a clean icon.
 * mapBindings fills twelve slots. Both includes hang off the root view in slot 0: the toolbar
 * binding lands in slot 1 and the button bar in slot 2. This class keeps the toolbar binding
 * itself and registers it and the superclass's toolbarInclude as children, forwarding lifecycle,
 * execute, pending and invalidate calls to both.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.lib.toolbar.ToolbarBinding;

import cn.albeza.agent_home.R;

public class RecheckBinding extends ImageInputBinding {
    public static final ViewDataBinding.IncludedLayouts mIncludes = new ViewDataBinding.IncludedLayouts(12);
    public static final SparseIntArray mViewsWithIds;
    static {
        // Both includes are attached to slot 0, the root LinearLayout, so their bindings fill
        // slots 1 and 2 before the id-mapped views that start at 3.
        mIncludes.setIncludes(0,
            new String[] {"lib_core_layout_toolbar", "agent_home_bottom_two_btn_layout"},
            new int[]{1, 2},
            new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar, R.layout.agent_home_bottom_two_btn_layout});
        mViewsWithIds = new SparseIntArray();
        mViewsWithIds.put(R.id.txtInComingSource, 3);
        mViewsWithIds.put(R.id.txtMerStatus, 4);
        mViewsWithIds.put(R.id.llMarketPolicy, 5);
        mViewsWithIds.put(R.id.tvMarketPolicy, 6);
        mViewsWithIds.put(R.id.tvRecheckStatus, 7);
        mViewsWithIds.put(R.id.etRecheckStatus, 8);
        mViewsWithIds.put(R.id.ivClean, 9);
        mViewsWithIds.put(R.id.txtStartDate, 10);
        mViewsWithIds.put(R.id.txtEndDate, 11);
    }

    public final ToolbarBinding toolbarLayout;
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;
    
    public RecheckBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, mIncludes, mViewsWithIds));
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Children are executed in the same order they are invalidated below: toolbarLayout, then
     * toolbarInclude.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(toolbarLayout);
        ViewDataBinding.executeBindingsOn(toolbarInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the two children only after its own flags are clear; the first child with pending
        // work ends the check.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        toolbarLayout.invalidateAll();
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    // bindings holds the views and included bindings found by mapBindings, by index
    public RecheckBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (EditText) bindings[8], (ImageView) bindings[9],
                (AbstractBottomButtonsBinding) bindings[2], (LinearLayout) bindings[5], (TextView) bindings[6],
                (TextView) bindings[7], (TextView) bindings[11], (TextView) bindings[3], (TextView) bindings[4],
                (TextView) bindings[10]);
        // toolbarInclude comes from the superclass constructor, while toolbarLayout is assigned
        // just below from slot 1; invalidateAll must stay after that assignment because it
        // dereferences toolbarLayout.
        setContainedBinding(toolbarInclude);
        toolbarLayout = (ToolbarBinding) bindings[1];
        setContainedBinding(toolbarLayout);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
