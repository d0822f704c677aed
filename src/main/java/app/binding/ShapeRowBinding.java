/*
 * Abstract holder for a row's outer LinearLayout and an inner ShapeLinearLayout. llBannerRoot is a
 * second name for rootLayout and llBannerContainer for shapeLayout, so four fields point at just
 * two views, all set once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

public abstract class ShapeRowBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final LinearLayout llBannerRoot;
    public final ShapeLinearLayout shapeLayout;
    public final ShapeLinearLayout llBannerContainer;

    public ShapeRowBinding(Object componentIn, View rootIn, int localFieldCountIn, LinearLayout rootLayoutIn, ShapeLinearLayout shapeLayoutIn) {
        super(componentIn, rootIn, localFieldCountIn);
        this.rootLayout = rootLayoutIn;
        this.llBannerRoot = this.rootLayout;
        this.shapeLayout = shapeLayoutIn;
        this.llBannerContainer = this.shapeLayout;
    }

}
