/*
 * Holds the views of a shaped bar of text views for subclass bindings, and exposes four of them
 * under two names each. leftText and ivStepOne, rightText and ivStepTwo, middleText and tvStepOne,
 * and bottomText and tvStepTwo always hold the same view object. A change made through one name is
 * therefore seen through the other.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

public abstract class ShapeTextBarBinding extends ViewDataBinding {

    public final AppCompatTextView leftText;
    public final AppCompatTextView ivStepOne;
    public final AppCompatTextView rightText;
    public final AppCompatTextView ivStepTwo;
    public final ShapeLinearLayout container;
    public final AppCompatTextView middleText;
    public final AppCompatTextView tvStepOne;
    public final AppCompatTextView bottomText;
    public final AppCompatTextView tvStepTwo;

    /**
     * Takes five views. The first three arguments go unchanged to the ViewDataBinding constructor,
     * and each alias is set from the field just assigned.
     */
    public ShapeTextBarBinding(Object obj, View view, int i,
                               AppCompatTextView leftText,
                               AppCompatTextView rightText,
                               ShapeLinearLayout container,
                               AppCompatTextView middleText,
                               AppCompatTextView bottomText) {
        super(obj, view, i);
        this.leftText = leftText;
        this.ivStepOne = this.leftText;
        this.rightText = rightText;
        this.ivStepTwo = this.rightText;
        this.container = container;
        this.middleText = middleText;
        this.tvStepOne = this.middleText;
        this.bottomText = bottomText;
        this.tvStepTwo = this.bottomText;
    }
}
