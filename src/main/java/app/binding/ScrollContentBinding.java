/*
 * Holds a NestedScrollView, a LinearLayout container and the bindings of five included layouts,
 * letting a subclass reach each included layout's views through its own binding object.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollContentBinding extends ViewDataBinding {

    /**
     * Each included field is the binding of a nested layout, not a View; its views are accessed
     * through that binding's fields.
     */
    public final HeaderRowBinding2 includedHeader;
    public final ListSummaryBinding includedOne;
    public final SettleRecordBinding includedTwo;
    public final LinearLayout container;
    public final RecyclerPageBinding includedThree;
    public final BaseDualListBinding includedFour;
    public final NestedScrollView scrollView;

    /**
     * Stores the five included bindings and two views exactly as passed, after handing the first
     * three arguments to ViewDataBinding.
     */
    public ScrollContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        HeaderRowBinding2 includedHeader, ListSummaryBinding includedOne, SettleRecordBinding includedTwo,
        LinearLayout container, RecyclerPageBinding includedThree, BaseDualListBinding includedFour,
        NestedScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedHeader = includedHeader;
        this.includedOne = includedOne;
        this.includedTwo = includedTwo;
        this.container = container;
        this.includedThree = includedThree;
        this.includedFour = includedFour;
        this.scrollView = scrollView;
    }

}
