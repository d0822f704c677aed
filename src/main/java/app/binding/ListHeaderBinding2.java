package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

/**
 * Holds a root layout, a list and five text views, all final and set once.
 */
public abstract class ListHeaderBinding2 extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final CommonLinerRecyclerView recyclerView;
    public final TextView textFirst;
    public final TextView textSecond;
    public final TextView textThird;
    public final TextView textFourth;
    public final TextView textFifth;

    /**
     * The five TextViews share a type and are told apart only by position. Callers must pass them
     * in the order declared here, or text lands in the wrong view without any error.
     */
    public ListHeaderBinding2(Object bindingComponent, View root, int localFieldCount
            , LinearLayout rootLayout
            , CommonLinerRecyclerView recyclerView
            , TextView textFirst
            , TextView textSecond
            , TextView textThird
            , TextView textFourth
            , TextView textFifth
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
    }

}
