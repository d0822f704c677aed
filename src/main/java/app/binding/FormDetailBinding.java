/*
 * Keeps final references to the views of a detail form: two EditTexts, an ImageView, fourteen
 * TextViews and titleBar, which is an included AbstractBottomButtonsBinding rather than a view.
 * The constructor stores each argument in the field of the same name and does nothing else;
 * updating the views is left to subclasses and to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FormDetailBinding extends ViewDataBinding {

    public final EditText editFirst;
    public final EditText editSecond;
    public final ImageView imageView;
    /**
     * An included binding, so its own views are reached through its fields. This class does not
     * forward lifecycle or rebinding calls to it.
     */
    public final AbstractBottomButtonsBinding titleBar;
    public final TextView textFirst;
    public final TextView textSecond;
    public final TextView textThird;
    public final TextView textFourth;
    public final TextView textFifth;
    public final TextView textSixth;
    public final TextView textSeventh;
    public final TextView textEighth;
    public final TextView textNinth;
    public final TextView textTenth;
    public final TextView textEleventh;
    public final TextView textTwelfth;
    public final TextView textThirteenth;
    public final TextView textFourteenth;

    /**
     * Fourteen TextView parameters of one type follow one another, so only position decides the
     * field: the fifth text argument, for example, becomes textFifth. A subclass that drops or
     * adds a view has to shift every later argument.
     */
    public FormDetailBinding(Object bindingComponent, View root, int localFieldCount
                                , EditText editFirst, EditText editSecond, ImageView imageView
            , AbstractBottomButtonsBinding titleBar
            , TextView textFirst
            , TextView textSecond
            , TextView textThird
            , TextView textFourth
            , TextView textFifth
            , TextView textSixth
            , TextView textSeventh
            , TextView textEighth
            , TextView textNinth
            , TextView textTenth
            , TextView textEleventh
            , TextView textTwelfth
            , TextView textThirteenth
            , TextView textFourteenth
    ) {
        super(bindingComponent, root, localFieldCount);
        this.editFirst = editFirst;
        this.editSecond = editSecond;
        this.imageView = imageView;
        this.titleBar = titleBar;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
        this.textEighth = textEighth;
        this.textNinth = textNinth;
        this.textTenth = textTenth;
        this.textEleventh = textEleventh;
        this.textTwelfth = textTwelfth;
        this.textThirteenth = textThirteenth;
        this.textFourteenth = textFourteenth;
    }

}
