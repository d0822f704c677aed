/*
 * Abstract holder that keeps a toolbar, a header and a footer, each an object of another binding
 * type, in public final fields set once by the constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.lib.toolbar.ToolbarBinding;

public abstract class ThreePartBinding extends ViewDataBinding {

    public final EditFormBinding footer;

    public final BottomBtnLayoutBinding header;

    public final ToolbarBinding toolbar;

    public ThreePartBinding(Object bindingComponent, View root, int localFieldCount, BottomBtnLayoutBinding header, EditFormBinding footer, ToolbarBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.footer = footer;
        this.toolbar = toolbar;
    }
}
