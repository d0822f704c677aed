/*
 * Abstract holder for a layout with one EditTextWithDelView inside a linear container, exposing
 * each view under several field names.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.view.EditTextWithDelView;

public abstract class EditTextBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final LinearLayout searchLayout;

    public final EditTextWithDelView inputField;
    public final EditTextWithDelView etSearch;
    public final EditTextWithDelView etInput;
    public final EditTextWithDelView searchEdit;

    public EditTextBinding(Object bindingComponent, View root, int localFieldCount, EditTextWithDelView inputField, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.inputField = inputField;
        // etSearch, etInput and searchEdit refer to the same view as inputField, and searchLayout
        // to the same view as container, so a change made through one name affects all.
        this.etSearch = this.inputField;
        this.etInput = this.inputField;
        this.searchEdit = this.inputField;
        this.container = container;
        this.searchLayout = this.container;
    }
}
