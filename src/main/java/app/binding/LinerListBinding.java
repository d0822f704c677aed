/*
 * Abstract base holding a LinearLayout, a CommonLinerRecyclerView and a TextView named emptyText
 * as final fields, each set once from the matching constructor parameter, with no binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

public abstract class LinerListBinding extends ViewDataBinding {

    public final LinearLayout listLayout;
    public final CommonLinerRecyclerView listView;
    public final TextView emptyText;

    public LinerListBinding(Object bindingContext, View root, int id,
                            LinearLayout listLayout, CommonLinerRecyclerView listView, TextView emptyText) {
        super(bindingContext, root, id);

        this.listLayout = listLayout;
        this.listView = listView;
        this.emptyText = emptyText;
    }
}
