/*
 * Holds the views of a list with a four-text summary: a root LinearLayout, a
 * CommonLinerRecyclerView and four TextViews, each stored once by the constructor. layout is a
 * second name for rootLayout, so code written against either name reaches the same view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

public abstract class ListSummaryBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Unannotated, but it holds the same reference as rootLayout.
     */
    public final LinearLayout layout;
    @NonNull
    public final CommonLinerRecyclerView recyclerView;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;

    public ListSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout, CommonLinerRecyclerView recyclerView, TextView firstText
        , TextView secondText, TextView thirdText, TextView fourthText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        // Assigned after rootLayout, so it copies the already-stored reference.
        this.layout = this.rootLayout;
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
