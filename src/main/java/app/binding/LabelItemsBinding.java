package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.view.LabelTextItemView;

import com.hjq.shape.view.ShapeButton;

import app.lib.toolbar.ToolbarBinding;

/**
 * Abstract holder for nine label items, a submit button and a ToolbarBinding stored in
 * agreementBinding.
 */
public abstract class LabelItemsBinding extends ViewDataBinding {

    public final LabelTextItemView itemOne;

    public final LabelTextItemView itemTwo;

    public final LabelTextItemView itemThree;

    public final LabelTextItemView itemFour;

    public final LabelTextItemView itemFive;

    public final LabelTextItemView itemSix;

    public final LabelTextItemView itemSeven;

    public final LabelTextItemView itemEight;

    public final LabelTextItemView itemNine;

    public final ShapeButton submitButton;

    public final ToolbarBinding agreementBinding;
    public final ToolbarBinding toolbarBinding;

    /**
     * The nine LabelTextItemView arguments are matched to fields only by position. A swapped pair
     * compiles without error.
     */
    public LabelItemsBinding(Object bindingComponent, View root, int localFieldCount
            , LabelTextItemView itemOne
            , LabelTextItemView itemTwo
            , LabelTextItemView itemThree
            , LabelTextItemView itemFour
            , LabelTextItemView itemFive
            , LabelTextItemView itemSix
            , LabelTextItemView itemSeven
            , LabelTextItemView itemEight
            , LabelTextItemView itemNine
            , ShapeButton submitButton
            , ToolbarBinding agreementBinding
    ) {
        // Fields are final and set only here, with no null checks.
        super(bindingComponent, root, localFieldCount);
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.itemFive = itemFive;
        this.itemSix = itemSix;
        this.itemSeven = itemSeven;
        this.itemEight = itemEight;
        this.itemNine = itemNine;
        this.submitButton = submitButton;
        this.agreementBinding = agreementBinding;
        this.toolbarBinding = this.agreementBinding;
    }
}
