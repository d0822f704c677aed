/*
 * Abstract holder for a ShadowLayout card with two image views, a shaped inner card and ten text
 * views. The constructor stores each in a public final field and adds no binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.lihang.ShadowLayout;

public abstract class ShadowCardBinding2 extends ViewDataBinding {

    public final ShapeLinearLayout cardLayout;

    public final ImageView icon1;

    public final ImageView icon2;

    public final ShadowLayout shadowLayout;

    public final TextView text1;

    /**
     * This field is declared after text1 only by name order; it is the final constructor argument.
     */
    public final TextView text10;

    public final TextView text2;

    public final TextView text3;

    public final TextView text4;

    public final TextView text5;

    public final TextView text6;

    public final TextView text7;

    public final TextView text8;

    public final TextView text9;

    /**
     * shadowLayout comes between text4 and text5 in the argument list, and all ten text views
     * share one type. A misplaced argument therefore still compiles but binds the wrong view.
     */
    public ShadowCardBinding2(Object bindingComponent, View root, int localFieldCount, ImageView icon1, ImageView icon2, ShapeLinearLayout cardLayout, TextView text1, TextView text2, TextView text3, TextView text4, ShadowLayout shadowLayout, TextView text5, TextView text6, TextView text7, TextView text8, TextView text9, TextView text10) {
        super(bindingComponent, root, localFieldCount);
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.cardLayout = cardLayout;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.shadowLayout = shadowLayout;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.text10 = text10;
    }
}
