/*
 * Abstract view holder for a layout with a title, an AbstractBottomButtonsBinding include, left
 * and right LinearLayouts and three more text views. The constructor forwards the binding
 * component, root and local field count to ViewDataBinding and stores each argument in a final
 * field, with no aliases.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoColumnInfoBinding extends ViewDataBinding {

    public final TextView titleText;

    public final AbstractBottomButtonsBinding footerInclude;

    public final LinearLayout leftLayout;

    public final LinearLayout rightLayout;

    public final TextView valueText;

    public final TextView labelText;

    public final TextView noteText;

    /**
     * valueText, labelText and noteText are adjacent TextView arguments matched only by position,
     * so their order decides which view each field holds.
     */
    public TwoColumnInfoBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleText
            , AbstractBottomButtonsBinding footerInclude
            , LinearLayout leftLayout
            , LinearLayout rightLayout
            , TextView valueText
            , TextView labelText
            , TextView noteText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.footerInclude = footerInclude;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.valueText = valueText;
        this.labelText = labelText;
        this.noteText = noteText;
    }
}
