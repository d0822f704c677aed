/*
 * Holds the views of a list screen: a FloatingActionButton, a CommonLinerRecyclerView under a
 * SmartRefreshLayout, a RelativeLayout with two TextViews, and two included bindings. Four fields
 * are aliases filled from their first name: layoutSearch, lvRecord, tvTransactionType and
 * tvMerType mirror footerBinding, listView, text1 and text2. The constructor only stores what it
 * is given.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FabRefreshRelativeBinding extends ViewDataBinding {

    public final FloatingActionButton addButton;
    /**
     * By type: titleBinding holds a ShapeButtonFormBinding and footerBinding a EditTextBinding.
     */
    public final ShapeButtonFormBinding titleBinding;
    public final EditTextBinding footerBinding;
    public final EditTextBinding layoutSearch;
    public final CommonLinerRecyclerView listView;
    public final CommonLinerRecyclerView lvRecord;
    public final SmartRefreshLayout refreshLayout;
    public final RelativeLayout relativeLayout;
    public final TextView text1;
    public final TextView tvTransactionType;
    public final TextView text2;
    public final TextView tvMerType;

    public FabRefreshRelativeBinding(Object bindingContext, View root, int id,
                                     FloatingActionButton addButton, ShapeButtonFormBinding titleBinding , EditTextBinding footerBinding,
                                     CommonLinerRecyclerView listView, SmartRefreshLayout refreshLayout, RelativeLayout relativeLayout,
                                     TextView text1, TextView text2) {
        // id is passed on as ViewDataBinding's count of tracked observable fields.
        super(bindingContext, root, id);

        this.addButton = addButton;
        this.titleBinding = titleBinding;
        this.footerBinding = footerBinding;
        // Reads the field just set, so this line must stay below that assignment or the code does
        // not compile.
        this.layoutSearch = this.footerBinding;
        this.listView = listView;
        this.lvRecord = this.listView;
        this.refreshLayout = refreshLayout;

        // relativeLayout is the only field here without an alias.
        this.relativeLayout = relativeLayout;
        this.text1 = text1;
        // tvTransactionType and text1 are one TextView, so setting text through either name
        // changes the same view.
        this.tvTransactionType = this.text1;
        this.text2 = text2;
        this.tvMerType = this.text2;
    }
}
