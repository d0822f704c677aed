/*
 * Holds typed references for a panel with an arrow image, a status row, a search row, a recycler
 * view and two text views. statusRow is also exposed as headerLayout; every other field holds its
 * own view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

public abstract class ListPanelBinding extends ViewDataBinding {

    public final ImageView arrowIndicator;
    
    public final LinearLayout statusRow;
    public final LinearLayout headerLayout;
    
    public final LinearLayout searchRow;
    
    public final CommonLinerRecyclerView recyclerView;
    
    public final TextView statusText;
    
    public final TextView detailTag;

    public ListPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView arrowIndicator
        , LinearLayout statusRow
        , LinearLayout searchRow
        , CommonLinerRecyclerView recyclerView
        , TextView statusText
        , TextView detailTag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowIndicator = arrowIndicator;
        this.statusRow = statusRow;
        // headerLayout must be assigned after statusRow because it reads that final field.
        this.headerLayout = this.statusRow;
        this.searchRow = searchRow;
        this.recyclerView = recyclerView;
        this.statusText = statusText;
        this.detailTag = detailTag;
    }

}
