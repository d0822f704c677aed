/*
 * Abstract holder for a scrolling detail layout with a header of another binding type, a
 * container, an item list with an empty-state layout, five text views and a shaped action button.
 * The constructor stores each in a public final field and adds no binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.hjq.shape.view.ShapeTextView;

public abstract class ScrollDetailBinding extends ViewDataBinding {

    public final ShapeTextView actionButton;

    public final LinearLayout container;

    public final RelativeLayout emptyLayout;

    public final OneTextBaseBinding header;

    public final CommonLinerRecyclerView itemList;

    public final NestedScrollView scrollView;

    public final TextView text1;

    public final TextView text2;

    public final TextView text3;

    public final TextView text4;

    public final TextView text5;

    /**
     * The argument order is not the field order: actionButton sits between text3 and text4, so the
     * text views on either side of it are easy to shift by one.
     */
    public ScrollDetailBinding(Object bindingComponent, View root, int localFieldCount, OneTextBaseBinding header, LinearLayout container, CommonLinerRecyclerView itemList, RelativeLayout emptyLayout, NestedScrollView scrollView, TextView text1, TextView text2, TextView text3, ShapeTextView actionButton, TextView text4, TextView text5) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.container = container;
        this.itemList = itemList;
        this.emptyLayout = emptyLayout;
        this.scrollView = scrollView;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.actionButton = actionButton;
        this.text4 = text4;
        this.text5 = text5;
    }
}
