/*
 * Abstract data binding base for a layout with an edit field, an icon, a nested button binding, a
 * row layout, one label and five value text views. The constructor hands the binding component,
 * root and local field count to ViewDataBinding and stores each argument.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageInputBinding extends ViewDataBinding {
    public final EditText inputEdit;
    /**
     * Set to the same EditText as inputEdit, so reading or editing through either name reaches one
     * widget.
     */
    public final EditText etRecheckStatus;
    public final ImageView iconView;
    /**
     * typed as AbstractBottomButtonsBinding even though named like an include
     */
    public final AbstractBottomButtonsBinding toolbarInclude;
    public final LinearLayout rowLayout;
    public final TextView labelOne;
    public final TextView valueOne;
    public final TextView valueTwo;
    public final TextView valueThree;
    public final TextView valueFour;
    public final TextView valueFive;

    public ImageInputBinding(Object bindingComponent, View root, int localFieldCount
        , EditText inputEdit
        , ImageView iconView
        , AbstractBottomButtonsBinding toolbarInclude
        , LinearLayout rowLayout
        , TextView labelOne
        , TextView valueOne
        , TextView valueTwo
        , TextView valueThree
        , TextView valueFour
        , TextView valueFive
    ) {
        super(bindingComponent, root, localFieldCount);
        this.inputEdit = inputEdit;
        this.etRecheckStatus = this.inputEdit;
        this.iconView = iconView;
        // The nested binding is kept as given; this class does not register it as a contained
        // binding or forward rebinds to it.
        this.toolbarInclude = toolbarInclude;
        this.rowLayout = rowLayout;
        this.labelOne = labelOne;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
    }
}
