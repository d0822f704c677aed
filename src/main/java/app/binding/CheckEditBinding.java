/*
 * Keeps references to one layout's check box, edit field, title and three nested bindings on a
 * ViewDataBinding. Several of these are exposed under two field names that point at one object.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

/**
 * Check box with an edit field and title, plus three nested bindings. bottomBtnLayout and toolbar
 * are distinct objects: one is a BottomBtnLayoutBinding, the other a ToolbarBinding.
 */
public abstract class CheckEditBinding extends ViewDataBinding {
    public final android.widget.CheckBox checkBox;
    /**
     * Same object as checkBox, copied from it in the constructor, so state set through either name
     * shows through both.
     */
    public final android.widget.CheckBox cbShowPwd;
    public final android.widget.EditText editText;
    public final android.widget.EditText etPwd;
    public final android.widget.TextView titleText;
    public final app.binding.BottomBtnLayoutBinding bottomBtnLayout;
    public final app.binding.BottomBtnLayoutBinding submitLayout;
    public final app.binding.EditFormBinding actionBar;
    public final app.binding.EditFormBinding phoneInfoLayout;
    public final app.lib.toolbar.ToolbarBinding toolbar;

    /**
     * Parameter names differ from field names: the parameter toolbar is the BottomBtnLayoutBinding
     * stored in bottomBtnLayout and submitLayout, while toolbarBinding becomes the toolbar field.
     */
    public CheckEditBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.CheckBox checkBox
        , android.widget.EditText editText
        , android.widget.TextView titleText
        , app.binding.BottomBtnLayoutBinding toolbar
        , app.binding.EditFormBinding actionBar
        , app.lib.toolbar.ToolbarBinding toolbarBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        // Each alias reads its source field after that field is assigned; moving an alias above
        // its source would read an unassigned final field and not compile.
        this.cbShowPwd = this.checkBox;
        this.editText = editText;
        this.etPwd = this.editText;
        this.titleText = titleText;
        this.bottomBtnLayout = toolbar;
        this.submitLayout = this.bottomBtnLayout;
        this.actionBar = actionBar;
        this.phoneInfoLayout = this.actionBar;
        this.toolbar = toolbarBinding;
    }
}
