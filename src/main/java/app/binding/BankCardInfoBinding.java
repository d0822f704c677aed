/*
 * Binds a twenty-two-slot layout with three includes: slot 4 stored as toolbarInclude, slot 8 as
 * buttonBar and slot 14 as toolbar. Edit texts, images, five row layouts and labels pass to the
 * superclass in slot order 1 to 21. Each lifecycle call fans out to all three includes in the same
 * order. A rebind clears this binding's flag and then executes the includes one after another; no
 * value of its own is bound.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.lib.toolbar.ToolbarBinding;

import cn.albeza.agent_home.R;
import cn.albeza.lib_core.view.CustomRoundAngleImageView;

/**
 * Add settlement card page.
 */
public class BankCardInfoBinding extends InputFormBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The name, slot and layout arrays are read by position. The first include goes to slot 4,
        // the second to 8 and the third to 14, and each slot's cast in the constructor must be
        // that layout's binding type.
        sIncludes.setIncludes(0, new String[]{"agent_home_item_phone_confit_info_layout2", "agent_home_bottom_btn_layout", "lib_core_layout_toolbar"},
                new int[]{4, 8, 14},
                new int[]{R.layout.agent_home_item_phone_confit_info_layout2, R.layout.agent_home_bottom_btn_layout, R.layout.lib_core_layout_toolbar});
    }

    public BankCardInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, null));
    }

    private BankCardInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 3 equals the number of includes. Slots 1 to 21 pass in rising order, and
        // neighbours often share the EditText, LinearLayout or TextView type, so a shifted cast
        // still compiles but puts a view in the wrong field.
        super(bindingComponent, root, 3
                , (EditText) bindings[1]
                , (EditText) bindings[2]
                , (EditText) bindings[3]
                , (EditFormBinding5) bindings[4]
                , (AppCompatImageView) bindings[5]
                , (CustomRoundAngleImageView) bindings[6]
                , (CustomRoundAngleImageView) bindings[7]
                , (BottomBtnLayoutBinding) bindings[8]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[13]
                , (ToolbarBinding) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (EditText) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[21]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstEdit.setTag(null);
        this.secondEdit.setTag(null);
        this.thirdEdit.setTag(null);
        // Slot 4 holds the first include, cast to EditFormBinding5 and stored as toolbarInclude;
        // it is linked rather than untagged.
        setContainedBinding(this.toolbarInclude);
        this.logoImage.setTag(null);
        this.photoFrontImage.setTag(null);
        this.photoBackImage.setTag(null);
        setContainedBinding(this.buttonBar);
        this.rowOne.setTag(null);
        this.rowTwo.setTag(null);
        this.rowThree.setTag(null);
        this.rowFour.setTag(null);
        this.rowFive.setTag(null);
        // Slot 14 is the binding of the included lib_core_layout_toolbar layout.
        setContainedBinding(this.toolbar);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.fourthEdit.setTag(null);
        this.valueOne.setTag(null);
        this.valueTwo.setTag(null);
        this.valueThree.setTag(null);
        this.valueFour.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is 1 << 3, the bit just past the three local fields.
            mDirtyFlags = 0x8L;
        }
        toolbarInclude.invalidateAll();
        buttonBar.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits at the first include with pending work, checking toolbarInclude, then
        // buttonBar, then toolbar.
        return toolbarInclude.hasPendingBindings() || buttonBar.hasPendingBindings() || toolbar.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
        buttonBar.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The includes execute in the same order as everywhere else in this class, after this
        // binding's own flag is already zero.
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(buttonBar);
        executeBindingsOn(toolbar);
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
