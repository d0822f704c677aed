/*
 * Holds typed references to a LinearLayout container, a ShapeLinearLayout, a RecyclerView and five
 * TextViews. The RecyclerView is also reachable as rvSetMealList.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeLinearLayout;

public abstract class RecyclerDetailBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final ShapeLinearLayout layout;
    public final RecyclerView recyclerView;
    /**
     * Has no constructor argument; it is copied from recyclerView, so both names reach one
     * RecyclerView.
     */
    public final RecyclerView rvSetMealList;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;

    /**
     * Takes eight views. The alias is assigned right after recyclerView, because it reads that
     * field's value.
     */
    public RecyclerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, ShapeLinearLayout layout, RecyclerView recyclerView,
        TextView textOne, TextView textTwo, TextView textThree,
        TextView textFour, TextView textFive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.layout = layout;
        this.recyclerView = recyclerView;
        this.rvSetMealList = this.recyclerView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
    }

}
