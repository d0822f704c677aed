/*
 * Keeps final references to a LinearLayout named rootLayout and three TextViews, stored in the
 * order the subclass constructor passes them.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding3 extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final TextView textFirst;
    public final TextView textSecond;
    public final TextView textThird;

    public ThreeTextBinding3(Object bindingComponent, View root, int localFieldCount
            , LinearLayout rootLayout, TextView textFirst
            , TextView textSecond
            , TextView textThird
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }

}
