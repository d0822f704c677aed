/*
 * Abstract holder for a detail layout made of header, body and footer sections, a shaped summary
 * block and ten value text views. The constructor stores every view it receives in a public final
 * field and adds no binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

public abstract class OrderDetailBinding extends ViewDataBinding {

    public final LinearLayout bodyLayout;

    public final LinearLayout footerLayout;

    public final LinearLayout headerLayout;

    public final ShapeLinearLayout summaryLayout;

    public final TextView valueText1;

    /**
     * This field is declared between valueText1 and valueText2 only by name order; its constructor
     * argument is the last one.
     */
    public final TextView valueText10;

    public final TextView valueText2;

    public final TextView valueText3;

    public final TextView valueText4;

    public final TextView valueText5;

    public final TextView valueText6;

    public final TextView valueText7;

    public final TextView valueText8;

    public final TextView valueText9;

    /**
     * All ten value views share one type, so a caller that passes them out of order still compiles
     * but shows values in the wrong places.
     */
    public OrderDetailBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout headerLayout, LinearLayout bodyLayout, LinearLayout footerLayout, ShapeLinearLayout summaryLayout, TextView valueText1, TextView valueText2, TextView valueText3, TextView valueText4, TextView valueText5, TextView valueText6, TextView valueText7, TextView valueText8, TextView valueText9, TextView valueText10) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.summaryLayout = summaryLayout;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
        this.valueText4 = valueText4;
        this.valueText5 = valueText5;
        this.valueText6 = valueText6;
        this.valueText7 = valueText7;
        this.valueText8 = valueText8;
        this.valueText9 = valueText9;
        this.valueText10 = valueText10;
    }
}
