/*
 * Gives one large detail layout typed, public final access to 36 views and one nested
 * ToolbarBinding, on top of ViewDataBinding. The fields fall into eight LinearLayout rows, four
 * RelativeLayout panels, three RecyclerViews, a ShapeLinearLayout, the ToolbarBinding and twenty
 * TextViews. Each field is set exactly once in the constructor and never reassigned, so the
 * binding always refers to the views its subclass passed in.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

public abstract class DetailPanelBinding extends ViewDataBinding {
    public final android.widget.LinearLayout firstRow;
    public final android.widget.LinearLayout secondRow;
    public final android.widget.LinearLayout thirdRow;
    public final android.widget.LinearLayout fourthRow;
    public final android.widget.LinearLayout fifthRow;
    public final android.widget.LinearLayout sixthRow;
    public final android.widget.LinearLayout seventhRow;
    public final android.widget.LinearLayout eighthRow;
    public final android.widget.RelativeLayout firstPanel;
    public final android.widget.RelativeLayout secondPanel;
    public final android.widget.RelativeLayout thirdPanel;
    public final android.widget.RelativeLayout fourthPanel;
    /**
     * Typed as the stock androidx RecyclerView rather than the CommonLinerRecyclerView used by
     * several other bindings in this package, so only the plain RecyclerView API is reachable
     * through these fields.
     */
    public final androidx.recyclerview.widget.RecyclerView firstList;
    public final androidx.recyclerview.widget.RecyclerView secondList;
    public final androidx.recyclerview.widget.RecyclerView thirdList;
    public final com.hjq.shape.layout.ShapeLinearLayout shapeContainer;
    /**
     * A nested binding, not a view: the toolbar's own views are reached through its fields.
     * Nothing in this class registers it with setContainedBinding or passes it a lifecycle owner;
     * in this package those steps are done by concrete subclasses such as TabPagerBinding7.
     */
    public final app.lib.toolbar.ToolbarBinding toolbar;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView valueText;
    public final android.widget.TextView hintText;
    public final android.widget.TextView labelText;
    public final android.widget.TextView amountText;
    public final android.widget.TextView rateText;
    public final android.widget.TextView countText;
    public final android.widget.TextView statusText;
    public final android.widget.TextView dateText;
    public final android.widget.TextView timeText;
    public final android.widget.TextView nameText;
    public final android.widget.TextView codeText;
    public final android.widget.TextView remarkText;
    public final android.widget.TextView feeText;
    public final android.widget.TextView balanceText;
    public final android.widget.TextView totalText;
    public final android.widget.TextView noteText;
    public final android.widget.TextView extraText;
    public final android.widget.TextView footerText;

    /**
     * The 37 view and binding parameters come in the same order as the field declarations and are
     * matched only by position; since twenty TextViews sit in a row, swapping two arguments still
     * compiles but puts a view in the wrong field.
     */
    public DetailPanelBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.LinearLayout firstRow
        , android.widget.LinearLayout secondRow
        , android.widget.LinearLayout thirdRow
        , android.widget.LinearLayout fourthRow
        , android.widget.LinearLayout fifthRow
        , android.widget.LinearLayout sixthRow
        , android.widget.LinearLayout seventhRow
        , android.widget.LinearLayout eighthRow
        , android.widget.RelativeLayout firstPanel
        , android.widget.RelativeLayout secondPanel
        , android.widget.RelativeLayout thirdPanel
        , android.widget.RelativeLayout fourthPanel
        , androidx.recyclerview.widget.RecyclerView firstList
        , androidx.recyclerview.widget.RecyclerView secondList
        , androidx.recyclerview.widget.RecyclerView thirdList
        , com.hjq.shape.layout.ShapeLinearLayout shapeContainer
        , app.lib.toolbar.ToolbarBinding toolbar
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView valueText
        , android.widget.TextView hintText
        , android.widget.TextView labelText
        , android.widget.TextView amountText
        , android.widget.TextView rateText
        , android.widget.TextView countText
        , android.widget.TextView statusText
        , android.widget.TextView dateText
        , android.widget.TextView timeText
        , android.widget.TextView nameText
        , android.widget.TextView codeText
        , android.widget.TextView remarkText
        , android.widget.TextView feeText
        , android.widget.TextView balanceText
        , android.widget.TextView totalText
        , android.widget.TextView noteText
        , android.widget.TextView extraText
        , android.widget.TextView footerText
    ) {
        // ViewDataBinding receives the first three arguments unchanged; the local field count sets
        // how many observable-field slots it keeps.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment stores the reference as passed; a null argument leaves a null field, and
        // the first call through it throws NullPointerException.
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.sixthRow = sixthRow;
        this.seventhRow = seventhRow;
        this.eighthRow = eighthRow;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.fourthPanel = fourthPanel;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.shapeContainer = shapeContainer;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.labelText = labelText;
        this.amountText = amountText;
        this.rateText = rateText;
        this.countText = countText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.nameText = nameText;
        this.codeText = codeText;
        this.remarkText = remarkText;
        this.feeText = feeText;
        this.balanceText = balanceText;
        this.totalText = totalText;
        this.noteText = noteText;
        this.extraText = extraText;
        this.footerText = footerText;
    }
}
