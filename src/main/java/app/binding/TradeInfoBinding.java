package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * Holds twenty-two views of one layout. Each reference is final and assigned once in the
 * constructor.
 */
public abstract class TradeInfoBinding extends ViewDataBinding {

    public final LinearLayout rootInfo;
    public final LinearLayout rootSecond;
    /**
     * The only ShapeLinearLayout. In the parameter list it sits between the two root layouts and
     * the numbered layouts.
     */
    public final ShapeLinearLayout shapeLayout;
    public final LinearLayout layoutThird;
    public final LinearLayout layoutFourth;
    public final LinearLayout layoutFifth;
    public final TextView textFirst;
    public final TextView textSecond;
    public final TextView textThird;
    public final TextView textFourth;
    public final TextView textFifth;
    public final TextView textSixth;
    public final TextView textSeventh;
    public final TextView textEighth;
    public final TextView textNinth;
    public final TextView textTenth;
    public final TextView textEleventh;
    public final TextView textTwelfth;
    public final TextView textThirteenth;
    public final TextView textFourteenth;
    public final TextView textFifteenth;
    public final TextView textSixteenth;

    /**
     * The five LinearLayouts and sixteen TextViews each share a type. Passing two of one kind in
     * the wrong order still compiles and binds the wrong view, so callers must keep this exact
     * order.
     */
    public TradeInfoBinding(Object bindingComponent, View root, int localFieldCount
                               , LinearLayout rootInfo, LinearLayout rootSecond
            , ShapeLinearLayout shapeLayout
            , LinearLayout layoutThird
            , LinearLayout layoutFourth
            , LinearLayout layoutFifth
            , TextView textFirst
            , TextView textSecond
            , TextView textThird
            , TextView textFourth
            , TextView textFifth
            , TextView textSixth
            , TextView textSeventh
            , TextView textEighth
            , TextView textNinth
            , TextView textTenth
            , TextView textEleventh
            , TextView textTwelfth
            , TextView textThirteenth
            , TextView textFourteenth
            , TextView textFifteenth
            , TextView textSixteenth
    ) {
        // localFieldCount goes straight to ViewDataBinding; nothing in this class reads it.
        super(bindingComponent, root, localFieldCount);
        this.rootInfo = rootInfo;
        this.rootSecond = rootSecond;
        this.shapeLayout = shapeLayout;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
        this.layoutFifth = layoutFifth;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
        this.textEighth = textEighth;
        this.textNinth = textNinth;
        this.textTenth = textTenth;
        this.textEleventh = textEleventh;
        this.textTwelfth = textTwelfth;
        this.textThirteenth = textThirteenth;
        this.textFourteenth = textFourteenth;
        this.textFifteenth = textFifteenth;
        this.textSixteenth = textSixteenth;
    }

}
