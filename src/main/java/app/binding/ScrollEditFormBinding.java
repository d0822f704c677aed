/*
 * Stores the views of a form in final fields grouped by row: the first row's layout, EditText and
 * label, then the second row's, then the third row's layout and label. After the rows come the
 * icons, the editor, the remaining labels, the shadow layout and the included binding. Two
 * EditTexts have second names, etSnBegin for nameInput and etSnEnd for valueInput, each assigned
 * from the field. Assignment follows these groups, not the parameter list, which starts with the
 * editor.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.view.ScrollEditText;

import com.lihang.ShadowLayout;

/**
 * Abstract base of a form with three rows, a ScrollEditText, three icons, a ShadowLayout, six
 * labels and titleBinding of type AbstractBottomButtonsBinding.
 */
public abstract class ScrollEditFormBinding extends ViewDataBinding {

    public final LinearLayout rowLayout1;
    public final EditText nameInput;
    public final EditText etSnBegin;
    public final TextView label1;
    public final AbstractBottomButtonsBinding titleBinding;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final ImageView iconAction;
    public final ScrollEditText contentEditor;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;

    public final LinearLayout rowLayout2;
    public final EditText valueInput;
    public final EditText etSnEnd;
    public final TextView label2;

    public final LinearLayout rowLayout3;
    public final TextView label3;
    public final ShadowLayout shadowLayout;

    public ScrollEditFormBinding(Object bindingContext, View root, int id,
                                 ScrollEditText editor, EditText nameInput, EditText valueInput, ImageView iconLeft, ImageView iconRight, ImageView iconAction,
                                 AbstractBottomButtonsBinding titleBinding, LinearLayout rowLayout1, LinearLayout rowLayout2, LinearLayout rowLayout3, TextView label1,
                                 TextView label2, TextView label3, ShadowLayout shadowLayout, TextView label4, TextView label5, TextView label6) {
        // id is the count of observable fields that ViewDataBinding tracks.
        super(bindingContext, root, id);

        this.rowLayout1 = rowLayout1;
        this.nameInput = nameInput;
        // Must follow the nameInput assignment, because reading the blank final field before it is
        // set does not compile.
        this.etSnBegin = this.nameInput;
        this.label1 = label1;
        this.rowLayout2 = rowLayout2;
        this.valueInput = valueInput;
        // etSnEnd and valueInput are one EditText under two names.
        this.etSnEnd = this.valueInput;
        this.label2 = label2;

        this.rowLayout3 = rowLayout3;
        this.label3 = label3;

        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.iconAction = iconAction;

        // The first constructor parameter, editor, is stored as contentEditor.
        this.contentEditor = editor;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;

        this.shadowLayout = shadowLayout;

        // The included binding is stored but not registered as a contained binding here.
        this.titleBinding = titleBinding;
    }
}
