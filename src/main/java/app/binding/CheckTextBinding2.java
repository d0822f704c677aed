/*
 * Holds a check box, a root LinearLayout and four text views that a subclass resolves and passes
 * in. The constructor stores each argument once, in parameter order, with no null check.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CheckTextBinding2 extends ViewDataBinding {
    public final android.widget.CheckBox checkBox;
    public final android.widget.LinearLayout rootLayout;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public CheckTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox checkBox
        , android.widget.LinearLayout rootLayout
        , TextView textOne
        , TextView textTwo
        , TextView textThree
        , TextView textFour
    ) {
        // localFieldCount goes straight to ViewDataBinding, which sizes its observable-field
        // tracking by it.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }


}
