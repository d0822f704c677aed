package app.binding;

import androidx.databinding.ViewDataBinding;

/**
 * Check box with an edit field and title, plus three nested bindings. toolbar and toolbarBinding
 * are distinct objects: one is a BottomBtnLayoutBinding, the other a ToolbarBinding.
 */
public abstract class CheckEditBinding extends ViewDataBinding {
    public final android.widget.CheckBox checkBox;
    public final android.widget.EditText editText;
    public final android.widget.TextView titleText;
    public final app.binding.BottomBtnLayoutBinding toolbar;
    public final app.binding.EditFormBinding actionBar;
    public final app.lib.toolbar.ToolbarBinding toolbarBinding;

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
        this.editText = editText;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.actionBar = actionBar;
        this.toolbarBinding = toolbarBinding;
    }
}
