/*
 * Binds a record search screen with an included toolbar, an included search field and an included
 * bottom button bar. It also holds product and policy name texts, a search icon, a DropDownView
 * and a refreshable CommonLinerRecyclerView. mapBindings fills eleven slots, with two includes
 * under the root in slot 0 and one under the RelativeLayout in slot 1. The constructor registers
 * three child bindings, and each lifecycle, execute, pending and invalidate call goes to
 * toolbarLayout, bottomBtn and footer after this binding's own dirty flag is handled.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.lib.toolbar.ToolbarBinding;

import cn.albeza.agent_home.R;
import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;
import cn.albeza.lib_core.view.spanner.DropDownView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RecordSearchBinding3 extends RecordListBinding7 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray sViewsWithIds;
    static {
        // The includes under slot 0 (rootLayout) take slots 2 and 4, while the search include
        // under slot 1 (rootRelativeLayout) takes slot 3 between them.
        sIncludes.setIncludes(0,
            new String[] {"lib_core_layout_toolbar", "agent_home_bottom_btn_layout"},
            new int[]{2, 4},
            new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar, R.layout.agent_home_bottom_btn_layout});
        sIncludes.setIncludes(1,
            new String[] {"agent_home_view_search_layout"},
            new int[]{3},
            new int[]{R.layout.agent_home_view_search_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_product_name, 5);
        sViewsWithIds.put(R.id.txt_policy_name, 6);
        sViewsWithIds.put(R.id.ivew_search, 7);
        sViewsWithIds.put(R.id.drop_down_view, 8);
        sViewsWithIds.put(R.id.refreshLayout, 9);
        sViewsWithIds.put(R.id.lv_Record, 10);
    }

    public final ToolbarBinding toolbarLayout;
    public final LinearLayout rootLayout;
    public final RelativeLayout rootRelativeLayout;
    /**
     * invalidateAll sets this to 4 rather than 1; only zero versus nonzero is tested here.
     */
    public long mDirtyFlags = -1L;
    
    public RecordSearchBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        bottomBtn.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(toolbarLayout);
        ViewDataBinding.executeBindingsOn(bottomBtn);
        ViewDataBinding.executeBindingsOn(footer);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (bottomBtn.hasPendingBindings()) {
            return true;
        }
        // footer is checked last, so a pending toolbar or bottom bar ends the check before footer
        // is asked.
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        toolbarLayout.invalidateAll();
        bottomBtn.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    // bindings holds the views and included bindings found by mapBindings, by index
    public RecordSearchBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4] (the bottom button layout) and bindings[3] (the search include) go to the
        // superclass as included bindings; footer and bottomBtn are superclass fields that are
        // registered as children just below.
        super(bindingComponent, root, 2, (DropDownView) bindings[8], (ImageView) bindings[7],
                (BottomBtnLayoutBinding) bindings[4], (EditTextBinding) bindings[3],
                (CommonLinerRecyclerView) bindings[10], (SmartRefreshLayout) bindings[9], (TextView) bindings[6],
                (TextView) bindings[5]);
        setContainedBinding(footer);
        setContainedBinding(bottomBtn);
        // toolbarLayout is kept here, not in the superclass, so only this class forwards calls to
        // it; it must be assigned before invalidateAll runs at the end.
        toolbarLayout = (ToolbarBinding) bindings[2];
        setContainedBinding(toolbarLayout);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // The RelativeLayout in slot 1 is the parent of the search include; its tag is cleared
        // like the root's.
        rootRelativeLayout = (RelativeLayout) bindings[1];
        rootRelativeLayout.setTag(null);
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
