/*
 * Abstract base holding one ImageView and three TextViews as final fields, each stored from its
 * constructor parameter, with the icon parameter kept as iconView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextsBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;

    public ImageTextsBinding(Object bindingContext, View root, int id,
                             ImageView icon, TextView text1, TextView text2, TextView text3) {
        super(bindingContext, root, id);

        this.iconView = icon;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }
}
