/*
 * Holds the views of a form with three EditTexts, an ImageView, three LinearLayouts, a
 * RecyclerView, three TextViews and an included BottomBtnLayoutBinding. Five fields alias others:
 * etSetMealName, etFreeDays and etRemark point to editFirst, editSecond and editThird, searchBar
 * points to bottomLayout, and tvFreeDays points to textFirst. Twelve constructor arguments thus
 * fill seventeen fields.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchFormBinding extends ViewDataBinding {

    public final EditText editFirst;
    public final EditText etSetMealName;
    public final EditText editSecond;
    public final EditText etFreeDays;
    public final EditText editThird;
    public final EditText etRemark;
    public final ImageView imageView;
    public final BottomBtnLayoutBinding bottomLayout;
    /**
     * Same BottomBtnLayoutBinding object as bottomLayout.
     */
    public final BottomBtnLayoutBinding searchBar;
    public final LinearLayout layoutFirst;
    public final LinearLayout layoutSecond;
    public final LinearLayout layoutThird;
    public final RecyclerView recyclerView;
    public final TextView textFirst;
    /**
     * Points to textFirst, while etFreeDays points to editSecond, so the two free-days names refer
     * to different views: one a TextView, the other an EditText.
     */
    public final TextView tvFreeDays;
    public final TextView textSecond;
    public final TextView textThird;

    public SearchFormBinding(Object bindingComponent, View root, int localFieldCount
            , EditText editFirst, EditText editSecond
            , EditText editThird
            , ImageView imageView
            , BottomBtnLayoutBinding bottomLayout
            , LinearLayout layoutFirst
            , LinearLayout layoutSecond
            , LinearLayout layoutThird
            , RecyclerView recyclerView
            , TextView textFirst
            , TextView textSecond
            , TextView textThird
    ) {
        super(bindingComponent, root, localFieldCount);
        this.editFirst = editFirst;
        // Each alias reads the field set just before it, and placing one above its source would
        // not compile.
        this.etSetMealName = this.editFirst;
        this.editSecond = editSecond;
        this.etFreeDays = this.editSecond;
        this.editThird = editThird;
        this.etRemark = this.editThird;
        this.imageView = imageView;
        this.bottomLayout = bottomLayout;
        this.searchBar = this.bottomLayout;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.recyclerView = recyclerView;
        this.textFirst = textFirst;
        this.tvFreeDays = this.textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }

}
