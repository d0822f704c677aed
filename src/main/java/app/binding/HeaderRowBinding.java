/*
 * Holds a header row's LinearLayout and three TextViews on a ViewDataBinding, exposed under nine
 * field names because several fields are set to the same object.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderRowBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final LinearLayout emptyLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView leftText;
    public final android.widget.TextView layoutCount;
    public final android.widget.TextView tvCount;
    public final android.widget.TextView rightText;
    public final android.widget.TextView txtSortName;
    public final android.widget.TextView loadingLayout;

    /**
     * Only four views are passed in, so the alias fields cannot be given views of their own.
     */
    public HeaderRowBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , LinearLayout container
        , android.widget.TextView titleText
        , android.widget.TextView leftText
        , android.widget.TextView rightText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        // emptyLayout is container; leftText, layoutCount and tvCount are one TextView; rightText,
        // txtSortName and loadingLayout are another. Changing a view through any alias changes it
        // for all its names.
        this.emptyLayout = this.container;
        this.titleText = titleText;
        this.leftText = leftText;
        this.layoutCount = this.leftText;
        this.tvCount = this.leftText;
        this.rightText = rightText;
        this.txtSortName = this.rightText;
        this.loadingLayout = this.rightText;
    }
}
