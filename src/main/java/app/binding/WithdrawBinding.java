/*
 * Binds a fifteen-slot withdrawal form. It holds a root LinearLayout, an included toolbar, an
 * included bottom-button layout, an EditText with an ImageView, a ShapeLinearLayout and nine
 * TextViews. The constructor resolves the slots through mapBindings, gives fourteen typed views
 * and bindings to the superclass, links headerInclude and mToolbar as children and queues a first
 * pass. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings then handle this
 * binding's flag first, then mToolbar, then headerInclude.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

import androidx.databinding.DataBindingComponent;

public class WithdrawBinding extends SearchFormBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Both includes hang off the root in slot 0; the toolbar takes slot 1 and the
        // bottom-button layout slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(
            0,
            new String[] {"lib_core_layout_toolbar", "agent_home_bottom_btn_layout"},
            new int[] {1, 2},
            new int[] {cn.albeza.lib_core.R.layout.lib_core_layout_toolbar,
                cn.albeza.agent_home.R.layout.agent_home_bottom_btn_layout});
        // The ids fill slots 3 to 14: 12 ids plus the root and two includes gives 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shapeLLtvRemarks, 3);
        sViewsWithIds.put(R.id.tvBankName, 4);
        sViewsWithIds.put(R.id.tvAccountName, 5);
        sViewsWithIds.put(R.id.tvTiXianAccountNo, 6);
        sViewsWithIds.put(R.id.tvTixianAmount, 7);
        sViewsWithIds.put(R.id.etTixianAmount, 8);
        sViewsWithIds.put(R.id.ivClean, 9);
        sViewsWithIds.put(R.id.tvWithdrawalBalance, 10);
        sViewsWithIds.put(R.id.tvAllTixian, 11);
        sViewsWithIds.put(R.id.tvCashFee, 12);
        sViewsWithIds.put(R.id.tvOtherAccountHint, 13);
        sViewsWithIds.put(R.id.tvExtractionTimeStr, 14);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public WithdrawBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public WithdrawBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is cast to BottomBtnLayoutBinding and bindings[1] to ToolbarBinding, so each
        // include must inflate to that binding type. The leading 2 lines up with bit 0x4 in
        // invalidateAll.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (app.binding.BottomBtnLayoutBinding) bindings[2]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[3]
            , (app.lib.toolbar.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        // headerInclude and mToolbar both come from super() and are linked before invalidateAll,
        // so their rebind requests run through this binding.
        this.setContainedBinding(headerInclude);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setContainedBinding(mToolbar);
        setRootTag(root);
        // Replaces the all-ones initializer with 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is bit 2; any non-zero value means a pass is due.
                mDirtyFlags = 0x4L;
        }

        // The toolbar is invalidated first and then the bottom-button include, the same order as
        // in executeBindings.
        mToolbar.invalidateAll();
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The checks return at the first pending source: own flag, toolbar, then include.
        if (mToolbar.hasPendingBindings()) {
            return true;
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes share this binding's lifecycle owner.
        mToolbar.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // A pass clears the flag and then runs each include's pending work.
        ViewDataBinding.executeBindingsOn(mToolbar);
        ViewDataBinding.executeBindingsOn(headerInclude);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is stored; true is returned for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }
}
