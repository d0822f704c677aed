/*
 * Holds a record list screen with two percentage blocks, each a RelativeLayout with a value and a
 * hint text view, plus a name, three column titles and a CommonLinerRecyclerView list. Almost
 * every view is exposed under two final fields that name the same object, so either name may be
 * used. RecordPercentBindingImpl resolves the views and passes them in.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RecordPercentBinding extends ViewDataBinding {
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.RelativeLayout layoutAgainPercent;
    public final android.widget.RelativeLayout layoutFirstPercent;
    public final cn.albeza.lib_core.recadapter.CommonLinerRecyclerView lvRecord;
    public final cn.albeza.lib_core.recadapter.CommonLinerRecyclerView recordList;
    public final android.widget.TextView txtAgainPercent;
    public final android.widget.TextView againPercentValue;
    public final android.widget.TextView txtAgainPercentHint;
    public final android.widget.TextView againPercentHint;
    public final android.widget.TextView txtFirstPercent;
    public final android.widget.TextView firstPercentValue;
    public final android.widget.TextView txtFirstPercentHint;
    public final android.widget.TextView firstPercentHint;
    public final TextView txtLeftTitle;
    public final TextView leftTitle;
    public final TextView txtMiddleTitle;
    public final TextView middleTitle;
    public final TextView txtName;
    public final TextView nameText;
    public final TextView txtRightTitle;
    public final TextView rightTitle;
    /**
     * Parameters come again-then-first for layouts and text views, with each value before its
     * hint. A caller that swaps two TextView arguments would still compile but bind the wrong
     * view.
     */
    public RecordPercentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout rootLayout
        , android.widget.RelativeLayout layoutAgainPercent
        , android.widget.RelativeLayout layoutFirstPercent
        , cn.albeza.lib_core.recadapter.CommonLinerRecyclerView lvRecord
        , android.widget.TextView txtAgainPercent
        , android.widget.TextView txtAgainPercentHint
        , android.widget.TextView txtFirstPercent
        , android.widget.TextView txtFirstPercentHint
        , TextView txtLeftTitle
        , TextView txtMiddleTitle
        , TextView txtName
        , TextView txtRightTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // rootLayout and the two RelativeLayouts have no alias.
        this.rootLayout = rootLayout;
        this.layoutAgainPercent = layoutAgainPercent;
        this.layoutFirstPercent = layoutFirstPercent;
        this.lvRecord = lvRecord;
        // recordList is lvRecord under another name.
        this.recordList = this.lvRecord;
        this.txtAgainPercent = txtAgainPercent;
        // againPercentValue and againPercentHint alias txtAgainPercent and txtAgainPercentHint,
        // and the first-percent pair follows the same pattern.
        this.againPercentValue = this.txtAgainPercent;
        this.txtAgainPercentHint = txtAgainPercentHint;
        this.againPercentHint = this.txtAgainPercentHint;
        this.txtFirstPercent = txtFirstPercent;
        this.firstPercentValue = this.txtFirstPercent;
        this.txtFirstPercentHint = txtFirstPercentHint;
        this.firstPercentHint = this.txtFirstPercentHint;
        this.txtLeftTitle = txtLeftTitle;
        // leftTitle, middleTitle, nameText and rightTitle alias the four plain TextView fields in
        // turn.
        this.leftTitle = this.txtLeftTitle;
        this.txtMiddleTitle = txtMiddleTitle;
        this.middleTitle = this.txtMiddleTitle;
        this.txtName = txtName;
        this.nameText = this.txtName;
        this.txtRightTitle = txtRightTitle;
        this.rightTitle = this.txtRightTitle;
    }


}
