/*
 * Abstract view holder for a form with two check boxes, two text inputs, a bottom-button include
 * and a toolbar include. The constructor passes the binding component, root and local field count
 * to ViewDataBinding and stores each argument in a final field; the two inputs can also be reached
 * under a second name.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import app.lib.toolbar.ToolbarBinding;

public abstract class CheckFormBinding2 extends ViewDataBinding {

    public final CheckBox checkOne;

    public final CheckBox checkTwo;

    public final EditText inputOne;
    public final EditText etNewPass;

    public final EditText inputTwo;
    public final EditText etOldPass;

    public final BottomBtnLayoutBinding headerInclude;

    public final ToolbarBinding toolbarBinding;

    public CheckFormBinding2(Object bindingComponent, View root, int localFieldCount
            , CheckBox checkOne
            , CheckBox checkTwo
            , EditText inputOne
            , EditText inputTwo
            , BottomBtnLayoutBinding headerInclude
            , ToolbarBinding toolbarBinding
    ) {
        super(bindingComponent, root, localFieldCount);
        this.checkOne = checkOne;
        this.checkTwo = checkTwo;
        this.inputOne = inputOne;
        // etNewPass is the same EditText as inputOne, the third view argument, and etOldPass below
        // is the same as inputTwo, the fourth; text set through one name shows through the other.
        this.etNewPass = this.inputOne;
        this.inputTwo = inputTwo;
        this.etOldPass = this.inputTwo;
        this.headerInclude = headerInclude;
        this.toolbarBinding = toolbarBinding;
    }
}
