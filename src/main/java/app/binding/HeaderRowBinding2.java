/*
 * Abstract holder for a row with a LinearLayout and two TextViews. Only three views come in.
 * tipText, remarkText, tvDescription and summaryText all alias valueText, so setting text through
 * any of those five fields changes one view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderRowBinding2 extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final TextView valueText;
    public final TextView tipText;
    public final TextView remarkText;
    public final TextView tvDescription;
    public final TextView summaryText;

    public HeaderRowBinding2(Object componentIn, View rootIn, int localFieldCountIn, LinearLayout rootLayoutIn, TextView titleTextIn, TextView valueTextIn) {
        super(componentIn, rootIn, localFieldCountIn);
        this.rootLayout = rootLayoutIn;
        this.titleText = titleTextIn;
        this.valueText = valueTextIn;
        this.tipText = this.valueText;
        this.remarkText = this.valueText;
        this.tvDescription = this.valueText;
        this.summaryText = this.valueText;
    }

}
