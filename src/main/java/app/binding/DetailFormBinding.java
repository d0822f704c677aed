/*
 * Abstract view holder for a detail form made of a bottom-button include, a ShapeLinearLayout and
 * eleven text views. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding and stores each argument in a final field; two of them are also kept under a
 * second name.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

public abstract class DetailFormBinding extends ViewDataBinding {

    public final BottomBtnLayoutBinding headerInclude;

    public final ShapeLinearLayout formLayout;
    public final ShapeLinearLayout shapeLLRightMerName;

    public final TextView fieldOne;

    public final TextView fieldTwo;

    public final TextView fieldThree;

    public final TextView fieldFour;

    public final TextView fieldFive;

    public final TextView fieldSix;

    public final TextView fieldSeven;

    public final TextView fieldEight;

    public final TextView fieldNine;

    public final TextView fieldTen;
    public final TextView tvStatusName;

    public final TextView fieldEleven;

    /**
     * The eleven TextView arguments share a type and are matched only by position, so passing them
     * in another order still compiles but fills fieldOne to fieldEleven with the wrong views.
     */
    public DetailFormBinding(Object bindingComponent, View root, int localFieldCount
            , BottomBtnLayoutBinding headerInclude
            , ShapeLinearLayout formLayout
            , TextView fieldOne
            , TextView fieldTwo
            , TextView fieldThree
            , TextView fieldFour
            , TextView fieldFive
            , TextView fieldSix
            , TextView fieldSeven
            , TextView fieldEight
            , TextView fieldNine
            , TextView fieldTen
            , TextView fieldEleven
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headerInclude = headerInclude;
        this.formLayout = formLayout;
        // shapeLLRightMerName and formLayout hold the same ShapeLinearLayout, just as tvStatusName
        // and fieldTen further down hold the same TextView.
        this.shapeLLRightMerName = this.formLayout;
        this.fieldOne = fieldOne;
        this.fieldTwo = fieldTwo;
        this.fieldThree = fieldThree;
        this.fieldFour = fieldFour;
        this.fieldFive = fieldFive;
        this.fieldSix = fieldSix;
        this.fieldSeven = fieldSeven;
        this.fieldEight = fieldEight;
        this.fieldNine = fieldNine;
        this.fieldTen = fieldTen;
        this.tvStatusName = this.fieldTen;
        this.fieldEleven = fieldEleven;
    }
}
