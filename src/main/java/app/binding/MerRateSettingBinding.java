/*
 * Binds a rate-setting form built from a toolbar include, a bottom-button include and thirty views
 * found by id. These are EditTexts for rate, withdrawal and profit values, the LinearLayouts that
 * group them, and TextViews for units, separators, errors and tips. mapBindings fills a 33-slot
 * array. The long constructor hands slots 2 to 32 to the superclass, keeps the toolbar binding and
 * root here, and ends in invalidateAll. The superclass holds the form's views, and nothing in this
 * class writes to them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import cn.albeza.agent_home.R;

import app.lib.toolbar.ToolbarBinding;

import androidx.databinding.DataBindingComponent;

public class MerRateSettingBinding extends RegisterFormBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * This is declared here, unlike headerInclude, which this class reads but inherits from its
     * superclass.
     */
    public final ToolbarBinding toolbarBinding;
    public final LinearLayout rootLayout;
    /**
     * -1 sets every bit; the invalidateAll() call at the end of the constructor then replaces it with a single
     * bit.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = new IncludedLayouts(33);
        // Slot 0 is the root layout; its two includes, toolbar and bottom bar, land in slots 1 and
        // 2.
        sIncludes.setIncludes(0, new String[]{"lib_core_layout_toolbar", "agent_home_bottom_btn_layout"}, new int[]{1, 2}, new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar, R.layout.agent_home_bottom_btn_layout});
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 3 to 32 with no gaps. The highest slot, 32, plus one gives the 33 used by
        // IncludedLayouts here and by mapBindings below. A new id must take the next slot, and
        // both counts must grow with it.
        sViewsWithIds.put(R.id.txtTitle, 3);
        sViewsWithIds.put(R.id.sllSettingMerRateValueRoot, 4);
        sViewsWithIds.put(R.id.layout_merRate, 5);
        sViewsWithIds.put(R.id.edtxtMerRate1, 6);
        sViewsWithIds.put(R.id.tvchar1, 7);
        sViewsWithIds.put(R.id.edtxtMerRate2, 8);
        sViewsWithIds.put(R.id.txt_merRate_error, 9);
        sViewsWithIds.put(R.id.layout_tradeWithdrawal, 10);
        sViewsWithIds.put(R.id.edtxtTradeWithdrawal1, 11);
        sViewsWithIds.put(R.id.tvchar2, 12);
        sViewsWithIds.put(R.id.edtxtTradeWithdrawal2, 13);
        sViewsWithIds.put(R.id.tvTradeWithdrawalUnit, 14);
        sViewsWithIds.put(R.id.txt_tradeWithdrawal_error, 15);
        sViewsWithIds.put(R.id.layout_defaultMerRate, 16);
        sViewsWithIds.put(R.id.edtxtDefaultMerRate, 17);
        sViewsWithIds.put(R.id.edtxtDefaultTradeWithdrawal, 18);
        sViewsWithIds.put(R.id.tvDefaultTradeWithdrawalUnit, 19);
        sViewsWithIds.put(R.id.txtDefaultMerRateError, 20);
        sViewsWithIds.put(R.id.layout_settle, 21);
        sViewsWithIds.put(R.id.edtxt_transProfit, 22);
        sViewsWithIds.put(R.id.edtxt_withdrawProfit, 23);
        sViewsWithIds.put(R.id.edtxt_withdrawProfit_unit, 24);
        sViewsWithIds.put(R.id.txt_settle_error, 25);
        sViewsWithIds.put(R.id.layout_trade, 26);
        sViewsWithIds.put(R.id.edtxt_transProfitPercent, 27);
        sViewsWithIds.put(R.id.txt_trade_error, 28);
        sViewsWithIds.put(R.id.layout_withdraw, 29);
        sViewsWithIds.put(R.id.edtxt_withdrawProfitPercent, 30);
        sViewsWithIds.put(R.id.txt_withdraw_error, 31);
        sViewsWithIds.put(R.id.tvTipMsg, 32);
    }

    public MerRateSettingBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
        this.headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    // clears the dirty flags and runs the included bindings
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(headerInclude);
    }
    // true while this or an included binding is dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked outside the lock, and the first dirty one ends the search.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // marks this and the included bindings dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
                // Includes are marked dirty before requestRebind, so the scheduled pass finds them
                // pending.
                toolbarBinding.invalidateAll();
                headerInclude.invalidateAll();
        requestRebind();
    }

    public MerRateSettingBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The thirty-one casts cover slots 2 to 32 in the superclass's parameter order: ten
        // EditTexts first, then slot 24 as a TextView, the bottom bar binding, seven LinearLayouts
        // and twelve TextViews. Slot 24 also accepts an EditText, since EditText extends TextView.
        // Any other mismatch throws ClassCastException here.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[30]
            , (android.widget.TextView) bindings[24]
            , (BottomBtnLayoutBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[31]
            );
        // Rebind requests from the bottom bar binding now go through this binding; the toolbar is
        // registered the same way once it is assigned.
        this.setContainedBinding(this.headerInclude);
        // This is assigned before the closing invalidateAll() call, which calls toolbarBinding.invalidateAll(); run
        // earlier, that call would dereference null.
        this.toolbarBinding = (ToolbarBinding) bindings[1];
        this.setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings matched on; setRootTag then stores this binding on the
        // root view for later lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and stores nothing, so no variable feeds the views.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field is handled, so no field change triggers a rebind.
        return false;
    }
}
