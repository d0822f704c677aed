/*
 * Holds two LinearLayouts and four text views. Each layout is also stored under a second field
 * that names the same object.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoLinearTextBinding extends ViewDataBinding {
    // fields
    public final android.widget.LinearLayout layoutOne;
    public final android.widget.LinearLayout tvToDayPerformance;
    public final android.widget.LinearLayout layoutTwo;
    public final android.widget.LinearLayout llDataType;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    /**
     * Six views come in and eight fields result.
     */
    public TwoLinearTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout layoutOne
        , android.widget.LinearLayout layoutTwo
        , TextView textOne
        , TextView textTwo
        , TextView textThree
        , TextView textFour
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutOne = layoutOne;
        // tvToDayPerformance is layoutOne and llDataType is layoutTwo, and both are typed
        // LinearLayout.
        this.tvToDayPerformance = this.layoutOne;
        this.layoutTwo = layoutTwo;
        this.llDataType = this.layoutTwo;
        // The four text views have no alias.
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }


}
