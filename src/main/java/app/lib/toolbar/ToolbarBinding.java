package app.lib.toolbar;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of lib_core_layout_toolbar, the title bar that most screens include: back button, title,
 * and two texts on the right. BaseActivity finds the same views by id.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
    public final TextView ivBack;
    public final Toolbar toolbar;
    public final TextView tvRightCenterTitle;
    public final TextView tvRightTitle;
    public final TextView rightTitleText;
    public final TextView tvTitle;

    protected ToolbarBinding(Object bindingComponent, View root, int localFieldCount, TextView ivBack,
            Toolbar toolbar, TextView tvRightCenterTitle, TextView tvRightTitle, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.toolbar = toolbar;
        this.tvRightCenterTitle = tvRightCenterTitle;
        this.tvRightTitle = tvRightTitle;
        this.rightTitleText = this.tvRightTitle;
        this.tvTitle = tvTitle;
    }
}
