/*
 * Binds a fifteen-slot view tree rooted at a LinearLayout to the views ReportTabBinding expects,
 * such as the title and data layouts, the tab strip and the ViewPager. mapBindings fills slot 0
 * with the root and slots 1 to 14 from sViewsWithIds, and the constructor passes them to the
 * parent in the parent's parameter order. No variables are bound, so rebinding only sets and
 * clears mDirtyFlags: invalidateAll sets it to 1, executeBindings resets it to 0, and
 * hasPendingBindings checks it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.albeza.agent_home.R;

import com.androidkun.xtablayout.XTabLayout;
import com.hjq.shape.layout.ShapeLinearLayout;

import androidx.databinding.DataBindingComponent;

public class ReportPagerBinding extends ReportTabBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the mapped bindings array
    static {
        // Indexes run from 1 to 14 with no repeats, because slot 0 is the root and 15 is the array
        // size passed to mapBindings.
        sViewsWithIds.put(R.id.tvReportBack, 1);
        sViewsWithIds.put(R.id.tvLeftDataNameOne, 2);
        sViewsWithIds.put(R.id.llAgentTitle, 3);
        sViewsWithIds.put(R.id.shapeLLLeftData, 4);
        sViewsWithIds.put(R.id.tvLeftDataName, 5);
        sViewsWithIds.put(R.id.shapeLLRightData, 6);
        sViewsWithIds.put(R.id.tvRightDataName, 7);
        sViewsWithIds.put(R.id.tvRightTitle, 8);
        sViewsWithIds.put(R.id.llLayoutTop, 9);
        sViewsWithIds.put(R.id.rl_tablayout_container, 10);
        sViewsWithIds.put(R.id.xTablayout, 11);
        sViewsWithIds.put(R.id.llRightStatus, 12);
        sViewsWithIds.put(R.id.tvRightStatus, 13);
        sViewsWithIds.put(R.id.viewpager, 14);
    }

    public final LinearLayout layoutTop;
    public ReportPagerBinding(DataBindingComponent bindingComponent, View root) {
        // 15 covers the root plus fourteen mapped ids; for example, R.id.viewpager lands in
        // bindings[14].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ReportPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows ReportTabBinding's parameters: bindings[3] (llAgentTitle) becomes
        // agentTitleLayout, bindings[9] becomes topLayout, and bindings[11] becomes tabLayout.
        // Swapping two slots of different view types fails with ClassCastException.
        super(bindingComponent, root, 0
            , (ShapeLinearLayout) bindings[3]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[12]
            , (RelativeLayout) bindings[10]
            , (ShapeLinearLayout) bindings[4]
            , (ShapeLinearLayout) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[13]
            , (TextView) bindings[8]
            , (ViewPager) bindings[14]
            , (XTabLayout) bindings[11]
            );
        this.layoutTop = (LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it.
        this.layoutTop.setTag(null);
        // Records this binding on the root view, so it can be looked up from that view.
        setRootTag(root);
        // Runs after the field initializer, so mDirtyFlags becomes 1, and the first rebind is
        // scheduled.
        invalidateAll();
    }
    /**
     * Writes the single dirty bit under the lock it shares with executeBindings and
     * hasPendingBindings, then schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Keeps no variable and returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable field is tracked, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * A rebind evaluates nothing and only clears the flag, so hasPendingBindings returns false
     * until invalidateAll runs again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag, non-zero while a rebind is pending
    public long mDirtyFlags = 0xffffffffffffffffL;
}
