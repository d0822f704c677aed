/*
 * Holds four included bindings for a form page: a bottom bar, an edit form, a step bar and a
 * toolbar. Each of the first three is exposed under several field names. The constructor stores
 * each argument once and then copies it into the alias fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.lib.toolbar.ToolbarBinding;

/**
 * Phone change page: step bar, phone form and bottom button, under the toolbar.
 */
public abstract class HeaderFormBindingBase extends ViewDataBinding {
    public final BottomBtnLayoutBinding footer;
    public final BottomBtnLayoutBinding bottomBtnLayout;
    public final EditFormBinding form;
    public final EditFormBinding content;
    public final EditFormBinding editForm;
    public final ShapeTextBarBinding stepBar;
    public final ShapeTextBarBinding shapeTextBar;
    public final ToolbarBinding toolbar;

    public HeaderFormBindingBase(Object bindingComponent, View root, int localFieldCount
            , BottomBtnLayoutBinding footer
            , EditFormBinding form
            , ShapeTextBarBinding stepBar
            , ToolbarBinding toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.footer = footer;
        // Each alias is read back from the field set just before it. As a result, footer and
        // bottomBtnLayout name the same object, and so do form, content and editForm, and stepBar
        // and shapeTextBar. All of these fields are final, so the aliases can never diverge.
        this.bottomBtnLayout = this.footer;
        this.form = form;
        this.content = this.form;
        this.editForm = this.form;
        this.stepBar = stepBar;
        this.shapeTextBar = this.stepBar;
        this.toolbar = toolbar;
    }
}
