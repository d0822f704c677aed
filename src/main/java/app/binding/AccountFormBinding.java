/*
 * Holds final references to two check boxes, two edit fields, a title text and two nested
 * bindings, all supplied by a subclass constructor. Only the component, root and field count go to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.lib.toolbar.ToolbarBinding;

/**
 * Amount password form: old and new password with show toggles, forgot-password link, submit bar.
 */
public abstract class AccountFormBinding extends ViewDataBinding {
    public final CheckBox checkBoxFirst;
    public final CheckBox checkBoxSecond;
    public final EditText etNewPass;
    public final EditText etOldPass;
    /**
     * bottomBtn and toolbar hold bindings of included layouts rather than views.
     */
    public final BottomBtnLayoutBinding bottomBtn;
    public final ToolbarBinding toolbar;
    public final TextView titleText;

    /**
     * Parameters map to fields by position; the two CheckBox and the two EditText arguments can be
     * swapped without a compile error.
     */
    public AccountFormBinding(Object bindingComponent, View root, int localFieldCount
            , CheckBox checkBoxFirst
            , CheckBox checkBoxSecond
            , EditText etNewPass
            , EditText etOldPass
            , BottomBtnLayoutBinding bottomBtn
            , ToolbarBinding toolbar
            , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.checkBoxFirst = checkBoxFirst;
        this.checkBoxSecond = checkBoxSecond;
        this.etNewPass = etNewPass;
        this.etOldPass = etOldPass;
        this.bottomBtn = bottomBtn;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
