/*
 * Holds a four-input details form. For each of editAutographName, editIdNum, editUserName and
 * editUserPhone it keeps the EditText plus a title and a hint TextView, all inside one root
 * LinearLayout. A subclass resolves every view and passes it in, and the fields stay fixed after
 * construction.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EditTextFormBinding extends ViewDataBinding {
    public final android.widget.EditText editAutographName;
    public final android.widget.EditText editIdNum;
    public final android.widget.EditText editUserName;
    public final android.widget.EditText editUserPhone;
    public final android.widget.LinearLayout rootLayout;
    public final TextView textAutographNameHint;
    public final TextView textAutographNameTitle;
    public final TextView textIdNumHint;
    public final TextView textIdNumTitle;
    public final TextView textUserNameHint;
    public final TextView textUserNameTitle;
    public final TextView textUserPhoneHint;
    public final TextView textUserPhoneTitle;
    /**
     * Takes the four edits first, then the root layout, then hint before title for each input, in
     * the same input order. Every TextView argument shares one type, so a wrong order would still
     * compile.
     */
    public EditTextFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText editAutographName
        , android.widget.EditText editIdNum
        , android.widget.EditText editUserName
        , android.widget.EditText editUserPhone
        , android.widget.LinearLayout rootLayout
        , TextView textAutographNameHint
        , TextView textAutographNameTitle
        , TextView textIdNumHint
        , TextView textIdNumTitle
        , TextView textUserNameHint
        , TextView textUserNameTitle
        , TextView textUserPhoneHint
        , TextView textUserPhoneTitle
    ) {
        // Each argument is stored once and unchanged, with no null check and no alias fields, so
        // exactly one field name reaches each view.
        super(_bindingComponent, _root, _localFieldCount);
        this.editAutographName = editAutographName;
        this.editIdNum = editIdNum;
        this.editUserName = editUserName;
        this.editUserPhone = editUserPhone;
        this.rootLayout = rootLayout;
        this.textAutographNameHint = textAutographNameHint;
        this.textAutographNameTitle = textAutographNameTitle;
        this.textIdNumHint = textIdNumHint;
        this.textIdNumTitle = textIdNumTitle;
        this.textUserNameHint = textUserNameHint;
        this.textUserNameTitle = textUserNameTitle;
        this.textUserPhoneHint = textUserPhoneHint;
        this.textUserPhoneTitle = textUserPhoneTitle;
    }


}
