/*
 * Holds the views of a scrolling detail screen: an ImageView, an included HeaderRowBinding2 named
 * itemHeader, two LinearLayouts, a CommonLinerRecyclerView, a NestedScrollView and two TextViews.
 * Every field is final and set once from the constructor arguments in order, and the class adds no
 * behaviour beyond ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

public abstract class ScrollDetailBinding2 extends ViewDataBinding {

    public final ImageView imageView;
    /**
     * An included binding rather than a view; its own views are reached through its fields.
     */
    public final HeaderRowBinding2 itemHeader;
    public final LinearLayout layoutFirst;
    public final LinearLayout layoutSecond;
    public final CommonLinerRecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final TextView textFirst;
    public final TextView textSecond;

    public ScrollDetailBinding2(Object bindingComponent, View root, int localFieldCount
            , ImageView imageView, HeaderRowBinding2 itemHeader
            , LinearLayout layoutFirst
            , LinearLayout layoutSecond
            , CommonLinerRecyclerView recyclerView
            , NestedScrollView scrollView
            , TextView textFirst
            , TextView textSecond
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.itemHeader = itemHeader;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }

}
