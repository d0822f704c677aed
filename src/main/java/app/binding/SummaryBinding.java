/*
 * Holds the views of a summary block: an included AbstractBottomButtonsBinding named titleBar,
 * four LinearLayouts and six TextViews. The first layout is named rootFirst and the others
 * layoutSecond to layoutFourth. All of them are stored as passed, with no aliases and no logic
 * beyond ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding extends ViewDataBinding {

    public final AbstractBottomButtonsBinding titleBar;
    public final LinearLayout rootFirst;
    public final LinearLayout layoutSecond;
    public final LinearLayout layoutThird;
    public final LinearLayout layoutFourth;
    public final TextView textFirst;
    public final TextView textSecond;
    public final TextView textThird;
    public final TextView textFourth;
    public final TextView textFifth;
    public final TextView textSixth;

    /**
     * The titleBar binding comes first, then rootFirst, then the other three layouts and the six
     * text views in ordinal order. Because the text views share one type, a swapped pair still
     * compiles and attaches text to the wrong view.
     */
    public SummaryBinding(Object bindingComponent, View root, int localFieldCount
                             , AbstractBottomButtonsBinding titleBar, LinearLayout rootFirst
            , LinearLayout layoutSecond
            , LinearLayout layoutThird
            , LinearLayout layoutFourth
            , TextView textFirst
            , TextView textSecond
            , TextView textThird
            , TextView textFourth
            , TextView textFifth
            , TextView textSixth
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.rootFirst = rootFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
    }

}
