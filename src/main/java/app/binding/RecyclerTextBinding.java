/*
 * Holds typed references to a CommonLinerRecyclerView, a ShapeLinearLayout and two TextViews,
 * received from a subclass constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.hjq.shape.layout.ShapeLinearLayout;

public abstract class RecyclerTextBinding extends ViewDataBinding {

    public final CommonLinerRecyclerView recyclerView;
    public final ShapeLinearLayout layout;
    public final TextView textOne;
    public final TextView textTwo;

    /**
     * Stores the four views unchanged in final fields; the first three arguments go to
     * ViewDataBinding.
     */
    public RecyclerTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CommonLinerRecyclerView recyclerView, ShapeLinearLayout layout, TextView textOne,
        TextView textTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.layout = layout;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

}
