/*
 * Abstract base for a form that stores an EditText, six LabelEditTextClear inputs, four TextView
 * labels and an included BottomBtnLayoutBinding as final public fields. Each field is set once
 * from the constructor. It defines no aliases and no binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.view.LabelEditTextClear;

public abstract class LabelEditFormBinding extends ViewDataBinding {

    public final LabelEditTextClear codeInput;
    public final LabelEditTextClear clearInput1;
    public final LabelEditTextClear clearInput2;
    public final LabelEditTextClear clearInput3;
    public final LabelEditTextClear clearInput4;
    public final LabelEditTextClear clearInput5;
    /**
     * Despite its name, this field holds a BottomBtnLayoutBinding, and it is only stored, not
     * registered as a contained binding.
     */
    public final BottomBtnLayoutBinding toolbarBinding;
    public final TextView labelView1;
    public final TextView labelView2;
    public final TextView labelView3;
    public final TextView labelView4;

    public final EditText nameInput;

    public LabelEditFormBinding(Object bindingContext, View root, int id,
                                EditText nameInput, LabelEditTextClear codeInput, LabelEditTextClear clearInput1,
                                LabelEditTextClear clearInput2, LabelEditTextClear clearInput3, LabelEditTextClear clearInput4,
                                LabelEditTextClear clearInput5, BottomBtnLayoutBinding toolbarBinding, TextView labelView1, TextView labelView2,
                                TextView labelView3, TextView labelView4) {
        // id is ViewDataBinding's count of tracked observable fields.
        super(bindingContext, root, id);
        // nameInput is a plain EditText, while codeInput and the five clear inputs are
        // LabelEditTextClear views.
        this.nameInput = nameInput;
        this.codeInput = codeInput;
        this.clearInput1 = clearInput1;
        this.clearInput2 = clearInput2;
        this.clearInput3 = clearInput3;
        this.clearInput4 = clearInput4;
        this.clearInput5 = clearInput5;
        this.toolbarBinding = toolbarBinding;
        this.labelView1 = labelView1;
        this.labelView2 = labelView2;
        this.labelView3 = labelView3;
        this.labelView4 = labelView4;
    }
}
