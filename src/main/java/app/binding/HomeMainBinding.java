/*
 * Holds the view references of a home screen built around a pull-to-refresh list. They are a
 * channel logo and mobile icon, a root LinearLayout, five RelativeLayout containers, four
 * ShapeLinearLayout blocks, twenty-five TextViews and one more icon. A subclass casts the inflated
 * views and passes them to the single constructor, which stores each in a final field once. The
 * class reads and writes nothing after construction, so any later change to these views comes from
 * the code holding the binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class HomeMainBinding extends ViewDataBinding {
    @NonNull
    public final ImageView channelLogo;
    @NonNull
    public final ImageView mobileIcon;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final CommonLinerRecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout containerOne;
    @NonNull
    public final RelativeLayout containerTwo;
    @NonNull
    public final RelativeLayout containerThree;
    @NonNull
    public final RelativeLayout containerFour;
    @NonNull
    public final RelativeLayout containerFive;
    @NonNull
    public final ShapeLinearLayout shapeOne;
    @NonNull
    public final ShapeLinearLayout shapeTwo;
    @NonNull
    public final ShapeLinearLayout shapeThree;
    @NonNull
    public final ShapeLinearLayout shapeFour;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textFour;
    @NonNull
    public final TextView textFive;
    @NonNull
    public final TextView textSix;
    @NonNull
    public final TextView textSeven;
    @NonNull
    public final TextView textEight;
    @NonNull
    public final TextView textNine;
    @NonNull
    public final TextView textTen;
    @NonNull
    public final TextView textEleven;
    @NonNull
    public final TextView textTwelve;
    @NonNull
    public final TextView textThirteen;
    @NonNull
    public final TextView textFourteen;
    /**
     * iconTwo sits between textFourteen and textFifteen in the argument list, so a subclass
     * passing views by position must put the ImageView there.
     */
    @NonNull
    public final ImageView iconTwo;
    @NonNull
    public final TextView textFifteen;
    @NonNull
    public final TextView textSixteen;
    @NonNull
    public final TextView textSeventeen;
    @NonNull
    public final TextView textEighteen;
    @NonNull
    public final TextView textNineteen;
    @NonNull
    public final TextView textTwenty;
    @NonNull
    public final TextView textTwentyOne;
    @NonNull
    public final TextView textTwentyTwo;
    @NonNull
    public final TextView textTwentyThree;
    @NonNull
    public final TextView textTwentyFour;
    @NonNull
    public final TextView textTwentyFive;

    /**
     * Takes forty views by position after the three base arguments. Many share the TextView type,
     * so swapping two text arguments still compiles but binds the wrong views.
     */
    public HomeMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView channelLogo, ImageView mobileIcon, LinearLayout rootLayout
        , CommonLinerRecyclerView recyclerView, SmartRefreshLayout refreshLayout
        , RelativeLayout containerOne, RelativeLayout containerTwo, RelativeLayout containerThree
        , RelativeLayout containerFour, RelativeLayout containerFive
        , ShapeLinearLayout shapeOne, ShapeLinearLayout shapeTwo, ShapeLinearLayout shapeThree
        , ShapeLinearLayout shapeFour, TextView textOne, TextView textTwo, TextView textThree
        , TextView textFour, TextView textFive, TextView textSix, TextView textSeven
        , TextView textEight, TextView textNine, TextView textTen, TextView textEleven
        , TextView textTwelve, TextView textThirteen, TextView textFourteen, ImageView iconTwo
        , TextView textFifteen, TextView textSixteen, TextView textSeventeen, TextView textEighteen
        , TextView textNineteen, TextView textTwenty, TextView textTwentyOne, TextView textTwentyTwo
        , TextView textTwentyThree, TextView textTwentyFour, TextView textTwentyFive
    ) {
        // The base ViewDataBinding constructor runs first with the component, root and local field
        // count; the view fields are then assigned in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.channelLogo = channelLogo;
        this.mobileIcon = mobileIcon;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.containerOne = containerOne;
        this.containerTwo = containerTwo;
        this.containerThree = containerThree;
        this.containerFour = containerFour;
        this.containerFive = containerFive;
        this.shapeOne = shapeOne;
        this.shapeTwo = shapeTwo;
        this.shapeThree = shapeThree;
        this.shapeFour = shapeFour;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.textFourteen = textFourteen;
        this.iconTwo = iconTwo;
        this.textFifteen = textFifteen;
        this.textSixteen = textSixteen;
        this.textSeventeen = textSeventeen;
        this.textEighteen = textEighteen;
        this.textNineteen = textNineteen;
        this.textTwenty = textTwenty;
        this.textTwentyOne = textTwentyOne;
        this.textTwentyTwo = textTwentyTwo;
        this.textTwentyThree = textTwentyThree;
        this.textTwentyFour = textTwentyFour;
        this.textTwentyFive = textTwentyFive;
    }
}
