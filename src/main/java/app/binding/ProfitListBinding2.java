/*
 * Binds a refreshable layout that holds a count label and four shape containers, each wrapping a
 * CommonLinerRecyclerView list, two of them with tip icons. mapBindings fills 13 slots, and the
 * constructor passes every view except the root to the superclass and keeps the root LinearLayout
 * itself. No variables exist, so the dirty flag only records and clears a pending rebind.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

public class ProfitListBinding2 extends BaseHomeBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // refreshLayout takes slot 1. Each container id is followed by its list, and the two tip
        // icons sit between a container and its list (slots 6 and 9).
        sViewsWithIds.put(cn.albeza.agent_home.R.id.refreshLayout, 1);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tvMerCount, 2);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.shapeLLCashList, 3);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.lvRecyCashList, 4);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.shapeLLRewardList, 5);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.ivDeductTip, 6);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.lvRecyRewardList, 7);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.shapeLLDeductList, 8);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.ivUnDeductTip, 9);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.lvRecyDeductList, 10);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.shapeLLHardwareList, 11);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.lvRecyHardwareList, 12);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public ProfitListBinding2(DataBindingComponent bindingComponent, View root) {
        // The count 13 is the highest slot (12) plus one.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ProfitListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are grouped by type rather than by slot: two tip icons, four lists (slots 4,
        // 10, 12, 7), the refresh layout, four containers, then the count label. The casts must
        // match each view's class in the layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (cn.albeza.lib_core.recadapter.CommonLinerRecyclerView) bindings[4]
            , (cn.albeza.lib_core.recadapter.CommonLinerRecyclerView) bindings[10]
            , (cn.albeza.lib_core.recadapter.CommonLinerRecyclerView) bindings[12]
            , (cn.albeza.lib_core.recadapter.CommonLinerRecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[3]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[8]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[11]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // The root in slot 0 is kept here and its tag is cleared below.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is 0x1 because no local fields are observed.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does here.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
