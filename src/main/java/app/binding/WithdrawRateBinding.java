/*
 * Binds a long rate-and-profit form. It holds an included toolbar and bottom button bar under the
 * root, an included withdrawal list under the content layout, and forty id-mapped views, mostly
 * EditText inputs paired with error or unit TextViews and the LinearLayout rows around them.
 * mapBindings fills forty-five slots, and the three-argument constructor casts each slot and
 * passes all but slots 0 and 2 to the superclass. Lifecycle, execute, pending and invalidate calls
 * handle this binding's dirty flag first and then go to tradeToolbarLayout, headerInclude and
 * buttonInclude.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.lib.toolbar.ToolbarBinding;

import cn.albeza.agent_home.R;

public class WithdrawRateBinding extends ProfileFormBinding {
    /**
     * Sized to forty-five, the same count passed to mapBindings; slot 0 is the root and slot 1 is
     * the layout that holds the list include.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(45);
    public static final SparseIntArray sViewsWithIds;
    static {
        // The toolbar and bottom buttons are included directly under the root and take slots 2 and
        // 4; slot 3, between them, is the list included under slot 1.
        sIncludes.setIncludes(0,
            new String[] {"lib_core_layout_toolbar", "agent_home_bottom_btn_layout"},
            new int[]{2, 4},
            new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar, R.layout.agent_home_bottom_btn_layout});
        sIncludes.setIncludes(1,
            new String[] {"agent_home_agentmanager_trandewithdrawal_list"},
            new int[]{3},
            new int[]{R.layout.agent_home_agentmanager_trandewithdrawal_list});
        // Ids take slots 5 to 44 in order, so adding a view here needs a new slot, a larger count
        // in both places above, and a new argument in the super call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtTitle, 5);
        sViewsWithIds.put(R.id.layout_merRate, 6);
        sViewsWithIds.put(R.id.edtxtMerRate1, 7);
        sViewsWithIds.put(R.id.tvchar1, 8);
        sViewsWithIds.put(R.id.edtxtMerRate2, 9);
        sViewsWithIds.put(R.id.llayoutMerRateTop, 10);
        sViewsWithIds.put(R.id.edtxtTopMin, 11);
        sViewsWithIds.put(R.id.txtTopChar1, 12);
        sViewsWithIds.put(R.id.edtxtTopMax, 13);
        sViewsWithIds.put(R.id.txt_merRate_error, 14);
        sViewsWithIds.put(R.id.layout_settle, 15);
        sViewsWithIds.put(R.id.edtxtTransProfit, 16);
        sViewsWithIds.put(R.id.llayoutTopTransProfit, 17);
        sViewsWithIds.put(R.id.edtxtTopTransProfit, 18);
        sViewsWithIds.put(R.id.txtSettleError, 19);
        sViewsWithIds.put(R.id.layout_trade, 20);
        sViewsWithIds.put(R.id.edtxtTransProfitPercent, 21);
        sViewsWithIds.put(R.id.txtTradeError, 22);
        sViewsWithIds.put(R.id.llRegionWithdrawalLayout, 23);
        sViewsWithIds.put(R.id.layout_tradeWithdrawal, 24);
        sViewsWithIds.put(R.id.edtxtTradeWithdrawal1, 25);
        sViewsWithIds.put(R.id.tvchar2, 26);
        sViewsWithIds.put(R.id.edtxtTradeWithdrawal2, 27);
        sViewsWithIds.put(R.id.tvTradeWithdrawalUnit, 28);
        sViewsWithIds.put(R.id.txt_tradeWithdrawal_error, 29);
        sViewsWithIds.put(R.id.edtxtWithdrawProfit, 30);
        // This id is cast to TextView in the constructor, while the other edtxt ids are cast to
        // EditText.
        sViewsWithIds.put(R.id.edtxt_withdrawProfit_unit, 31);
        sViewsWithIds.put(R.id.txtWithdrawCostError, 32);
        sViewsWithIds.put(R.id.layout_withdraw, 33);
        sViewsWithIds.put(R.id.edtxtWithdrawProfitPercent, 34);
        sViewsWithIds.put(R.id.txtWithdrawPercentError, 35);
        sViewsWithIds.put(R.id.tvErrorMsg, 36);
        sViewsWithIds.put(R.id.layoutDefaultMerRate, 37);
        sViewsWithIds.put(R.id.edtxtDefaultMerRate, 38);
        sViewsWithIds.put(R.id.llayoutTopDefault, 39);
        sViewsWithIds.put(R.id.edtxtTopDefault, 40);
        sViewsWithIds.put(R.id.edtxtDefaultTradeWithdrawal, 41);
        sViewsWithIds.put(R.id.tvDefaultTradeWithdrawalUnit, 42);
        sViewsWithIds.put(R.id.txtDefaultMerRateError, 43);
        sViewsWithIds.put(R.id.tvTipMsg, 44);
    }

    /**
     * Held by this class rather than the superclass, so only this class forwards lifecycle,
     * execute, pending and invalidate calls to it.
     */
    public final ToolbarBinding tradeToolbarLayout;
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;
    
    public WithdrawRateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tradeToolbarLayout.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
        buttonInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(tradeToolbarLayout);
        ViewDataBinding.executeBindingsOn(headerInclude);
        ViewDataBinding.executeBindingsOn(buttonInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Each child is asked in turn and the first with pending work ends the check, so any
        // included binding left dirty keeps the whole form reporting pending.
        if (tradeToolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        if (buttonInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 4, then marks all three children dirty so that one
                // scheduled rebind refreshes the whole form.
                mDirtyFlags = 4L;
        }
        tradeToolbarLayout.invalidateAll();
        headerInclude.invalidateAll();
        buttonInclude.invalidateAll();
        requestRebind();
    }

    // bindings holds the views and included bindings found by mapBindings, by index
    public WithdrawRateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order, not slot order; for example, the
        // first is bindings[38] (edtxtDefaultMerRate) and the last is bindings[35]
        // (txtWithdrawPercentError). Swapping two arguments of the same type would bind the wrong
        // view without any error, while a type mismatch throws ClassCastException here.
        super(bindingComponent, root, 2, (EditText) bindings[38], (EditText) bindings[41], (EditText) bindings[7],
                (EditText) bindings[9], (EditText) bindings[40], (EditText) bindings[13], (EditText) bindings[11],
                (EditText) bindings[18], (EditText) bindings[25], (EditText) bindings[27], (EditText) bindings[16],
                (EditText) bindings[21], (EditText) bindings[30], (EditText) bindings[34], (TextView) bindings[31],
                (RecordListBinding11) bindings[3], (BottomBtnLayoutBinding) bindings[4],
                (LinearLayout) bindings[37], (LinearLayout) bindings[6], (LinearLayout) bindings[15],
                (LinearLayout) bindings[20], (LinearLayout) bindings[24], (LinearLayout) bindings[33],
                (LinearLayout) bindings[23], (LinearLayout) bindings[1], (LinearLayout) bindings[10],
                (LinearLayout) bindings[39], (LinearLayout) bindings[17], (TextView) bindings[42],
                (TextView) bindings[36], (TextView) bindings[44], (TextView) bindings[28], (TextView) bindings[8],
                (TextView) bindings[26], (TextView) bindings[43], (TextView) bindings[14], (TextView) bindings[19],
                (TextView) bindings[5], (TextView) bindings[12], (TextView) bindings[22], (TextView) bindings[29],
                (TextView) bindings[32], (TextView) bindings[35]);
        // headerInclude and buttonInclude are superclass fields set by the super call, so they can
        // only be registered as children afterwards.
        setContainedBinding(headerInclude);
        setContainedBinding(buttonInclude);
        contentLayout.setTag(null);
        // Slot 2 is not passed up; it becomes this class's toolbar binding and must be assigned
        // before the closing invalidateAll, which calls into it.
        tradeToolbarLayout = (ToolbarBinding) bindings[2];
        setContainedBinding(tradeToolbarLayout);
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
