/*
 * Abstract base that keeps a RecyclerView, a TextView and two included bindings, a
 * BottomBtnLayoutBinding and a ToolbarBinding, as final fields with no binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.lib.toolbar.ToolbarBinding;

public abstract class RecyclerFooterBinding2 extends ViewDataBinding {

    public final RecyclerView listView;
    public final ToolbarBinding toolbar;
    public final BottomBtnLayoutBinding footerBinding;
    public final TextView text1;

    /**
     * The footer bar comes first among the parameters. Both included bindings are only stored, not
     * registered as contained bindings.
     */
    public RecyclerFooterBinding2(Object bindingContext, View root, int id,
                                  BottomBtnLayoutBinding toolbarBinding, RecyclerView listView, ToolbarBinding footerBinding,
                                  TextView text1) {
        super(bindingContext, root, id);

        // Fields are matched by type: the BottomBtnLayoutBinding parameter named toolbarBinding
        // fills footerBinding, and the ToolbarBinding parameter named footerBinding fills toolbar.
        this.footerBinding = toolbarBinding;
        this.listView = listView;
        this.toolbar = footerBinding;
        this.text1 = text1;
    }
}
