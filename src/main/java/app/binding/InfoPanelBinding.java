/*
 * Abstract data binding base holding a nested button binding, a root layout, three row layouts and
 * four value text views. Its constructor forwards the binding plumbing to ViewDataBinding and
 * stores every argument unchanged, with no aliasing between fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InfoPanelBinding extends ViewDataBinding {
    /**
     * the type is AbstractBottomButtonsBinding even though the field is named like a toolbar
     */
    public final AbstractBottomButtonsBinding toolbarBinding;
    public final LinearLayout rootLayout;
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final LinearLayout rowThree;
    public final TextView valueOne;
    public final TextView valueTwo;
    public final TextView valueThree;
    public final TextView valueFour;

    public InfoPanelBinding(Object bindingComponent, View root, int localFieldCount
        , AbstractBottomButtonsBinding toolbarBinding
        , LinearLayout rootLayout
        , LinearLayout rowOne
        , LinearLayout rowTwo
        , LinearLayout rowThree
        , TextView valueOne
        , TextView valueTwo
        , TextView valueThree
        , TextView valueFour
    ) {
        super(bindingComponent, root, localFieldCount);
        // Only stored; nothing in this class registers it as a contained binding or forwards
        // rebinds or a lifecycle owner to it.
        this.toolbarBinding = toolbarBinding;
        this.rootLayout = rootLayout;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
    }
}
