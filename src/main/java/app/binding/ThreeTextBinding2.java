/*
 * Abstract holder for a layout with three TextViews, label, value and note, each stored once from
 * the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView noteText;

    public ThreeTextBinding2(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            TextView labelText,
            TextView valueText,
            TextView noteText
    ) {
        // All three parameters are TextViews, so only position decides which field gets which
        // view.
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.valueText = valueText;
        this.noteText = noteText;
    }
}
