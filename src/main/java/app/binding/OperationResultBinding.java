/*
 * Binds a result screen made of an included toolbar, a failure-list heading, success and failure
 * count rows with their texts, and a record list. The toolbar binding sits in slot 1 and is
 * treated as a child. It is given the lifecycle owner, invalidated, checked for pending work and
 * executed together with this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.albeza.agent_home.R;
import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import app.lib.toolbar.ToolbarBinding;

import androidx.databinding.DataBindingComponent;

public class OperationResultBinding extends ListHeaderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout4;

    // included toolbar layout plus view id -> index in the bindings array
    static {
        // There are eight slots. The root is at 0, the toolbar include is at 1 under the root
        // (first setIncludes argument 0), and six ids take slots 2 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0
            , new String[] {"lib_core_layout_toolbar"}
            , new int[] {1}
            , new int[] {cn.albeza.lib_core.R.layout.lib_core_layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvOperFailList, 2);
        sViewsWithIds.put(R.id.llSuccessNum, 3);
        sViewsWithIds.put(R.id.tvSuccessNum, 4);
        sViewsWithIds.put(R.id.llFailNum, 5);
        sViewsWithIds.put(R.id.tvFailNum, 6);
        sViewsWithIds.put(R.id.lvRecord, 7);
    }

    public OperationResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded after the base call so the toolbar observes under the same owner as this
        // screen.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears its own flag first, then runs the toolbar's bindings; there is nothing else to
        // bind here.
        executeBindingsOn(titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Only reached when this binding's own flag is clear, so the toolbar's state decides the
        // result.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 and invalidating the toolbar marks both dirty before a single rebind
                // is requested.
                mDirtyFlags = 0x2L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    public OperationResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent: layouts from slots 5 and 3, the record list from
        // 7, the toolbar binding from 1, then texts from 6, 2 and 4.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (CommonLinerRecyclerView) bindings[7]
            , (ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout4 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout4.setTag(null);
        // Links the toolbar binding to this one as its parent.
        setContainedBinding(this.titleBar);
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
