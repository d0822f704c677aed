/*
 * Abstract holder for a settlement-record layout with two linear sections, a record list and five
 * text views. The constructor stores each of the eight views it receives and copies four of them
 * into second fields, so those views carry two names each.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

public abstract class SettleRecordBinding extends ViewDataBinding {

    public final LinearLayout bottomLayout;
    public final LinearLayout settleLayout;

    public final TextView downlevelText;

    public final TextView nameText;
    public final TextView settleText;

    public final TextView percentText;

    public final TextView profitText;
    public final TextView label;

    public final CommonLinerRecyclerView recordList;
    public final CommonLinerRecyclerView recyclerView;

    public final TextView serviceText;

    public final LinearLayout topLayout;
    public final LinearLayout layout;

    /**
     * serviceText, downlevelText and percentText get no alias field.
     */
    public SettleRecordBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout topLayout, LinearLayout bottomLayout, CommonLinerRecyclerView recordList, TextView nameText, TextView serviceText, TextView profitText, TextView downlevelText, TextView percentText) {
        super(bindingComponent, root, localFieldCount);
        this.topLayout = topLayout;
        // The aliases are layout for topLayout, settleLayout for bottomLayout, recyclerView for
        // recordList, settleText for nameText and label for profitText. Each alias and its source
        // are the same object.
        this.layout = this.topLayout;
        this.bottomLayout = bottomLayout;
        this.settleLayout = this.bottomLayout;
        this.recordList = recordList;
        this.recyclerView = this.recordList;
        this.nameText = nameText;
        this.settleText = this.nameText;
        this.serviceText = serviceText;
        this.profitText = profitText;
        this.label = this.profitText;
        this.downlevelText = downlevelText;
        this.percentText = percentText;
    }
}
