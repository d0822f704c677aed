/*
 * Holds the views of a scrolling list screen, each stored once by the constructor. They are an
 * image, an included header row binding, a root LinearLayout, a CommonLinerRecyclerView, a
 * NestedScrollView and a title TextView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

public abstract class ScrollListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    /**
     * This is a binding object for an included layout, not a View; its views are reached through
     * its own fields.
     */
    @NonNull
    public final HeaderRowBinding2 headerLayout;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final CommonLinerRecyclerView recyclerView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView titleText;

    public ScrollListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, HeaderRowBinding2 headerLayout, LinearLayout rootLayout
        , CommonLinerRecyclerView recyclerView, NestedScrollView scrollView, TextView titleText
    ) {
        // Arguments are positional, so a subclass must pass the cast views in this order.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.headerLayout = headerLayout;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.titleText = titleText;
    }
}
