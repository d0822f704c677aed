/*
 * Binds the home dashboard's twenty-slot view tree. It holds a root LinearLayout, an inner
 * LinearLayout hosting two included layouts, and sixteen id'd views, among them a refresh layout,
 * four RecyclerViews and a VerticalTextview. The constructor fills the slot array through
 * mapBindings, hands eighteen typed views and bindings to the superclass, links topBarInclude and
 * bannerInclude as children and schedules the first pass. Every later lifecycle call handles this
 * binding's flag, then topBarInclude, then bannerInclude.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

import androidx.databinding.DataBindingComponent;

public class HomeBinding extends HomeDashboardBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The parent index is 1: the includes sit inside the inner LinearLayout in slot 1, not
        // directly under the root. Their bindings fill slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(
            1,
            new String[] {"agent_home_item_agenttotal", "agent_home_layout_home_banner"},
            new int[] {2, 3},
            new int[] {cn.albeza.agent_home.R.layout.agent_home_item_agenttotal, cn.albeza.agent_home.R.layout.agent_home_layout_home_banner});
        // The ids take slots 4 to 19; with the root, the inner layout and the two includes, that
        // is 20 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvAgentTitle, 4);
        sViewsWithIds.put(R.id.ivNews, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.tvProfitTotal, 7);
        sViewsWithIds.put(R.id.rv_menu, 8);
        sViewsWithIds.put(R.id.llTodoList, 9);
        sViewsWithIds.put(R.id.rv_todo_list, 10);
        sViewsWithIds.put(R.id.ll_notice_contents, 11);
        sViewsWithIds.put(R.id.vtv_notice_content2, 12);
        sViewsWithIds.put(R.id.llGrowthCenterRoot, 13);
        sViewsWithIds.put(R.id.rlayoutGrowthMaterialH5Url, 14);
        sViewsWithIds.put(R.id.tvGrowthMaterialH5Url, 15);
        sViewsWithIds.put(R.id.ivGrowthMaterialH5Url, 16);
        sViewsWithIds.put(R.id.rlGrowthTitleList, 17);
        sViewsWithIds.put(R.id.rvGrowthTitleList, 18);
        sViewsWithIds.put(R.id.rvGrowthCenterList, 19);
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1 has no entry in sViewsWithIds; it is the parent view the two includes are attached
     * to.
     */
    public final android.widget.LinearLayout mboundView1;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass, starting with the include in slot 2 and the ImageView
        // in slot 16. The leading 2 lines up with the 0x4 bit that invalidateAll sets.
        super(bindingComponent, root, 2
            , (app.binding.TwoLinearTextBinding) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (app.binding.ShapeRowBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (cn.albeza.agent_home.view.VerticalTextview) bindings[12]
            );
        // Both includes come from super() and are linked before invalidateAll, so their rebind
        // requests pass through this binding.
        this.setContainedBinding(topBarInclude);
        this.setContainedBinding(bannerInclude);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // The inner layout's tag is cleared as well, since it was one of the bound slots.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initializer with 0x4 and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is bit 2, one place above the two counted by the leading argument.
                mDirtyFlags = 0x4L;
        }

        // The top bar is invalidated before the banner, matching the order used in
        // executeBindings.
        topBarInclude.invalidateAll();
        bannerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The checks stop at the first pending source: own flag, then top bar, then banner.
        if (topBarInclude.hasPendingBindings()) {
            return true;
        }
        if (bannerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes observe with this binding's lifecycle owner.
        topBarInclude.setLifecycleOwner(lifecycleOwner);
        bannerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // There are no expressions here, so a pass only runs the two includes in order.
        ViewDataBinding.executeBindingsOn(topBarInclude);
        ViewDataBinding.executeBindingsOn(bannerInclude);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Discards the value and returns true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, this never asks for a rebind.
        return false;
    }
}
