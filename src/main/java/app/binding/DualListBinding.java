/*
 * Holds typed references for a screen with two recycler views named left and right, a divider
 * view, a pull-to-refresh container, a navigation bar and three text views. The constructor stores
 * each reference and gives both lists and all three text views a second final name pointing at the
 * same object. The divider, refresh container and navigation bar keep a single name.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DualListBinding extends ViewDataBinding {

    public final CommonLinerRecyclerView recyclerLeft;
    public final CommonLinerRecyclerView leftList;
    
    public final CommonLinerRecyclerView recyclerRight;
    public final CommonLinerRecyclerView rightList;
    
    public final View divider;
    
    public final SmartRefreshLayout refreshLayout;
    
    public final RelativeLayout barNavigation;
    
    public final TextView textMid;
    public final TextView firstText;
    
    public final TextView textLeft;
    public final TextView secondText;
    
    public final TextView textRight;
    public final TextView thirdText;

    public DualListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonLinerRecyclerView recyclerLeft
        , CommonLinerRecyclerView recyclerRight
        , View divider
        , SmartRefreshLayout refreshLayout
        , RelativeLayout barNavigation
        , TextView textMid
        , TextView textLeft
        , TextView textRight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerLeft = recyclerLeft;
        this.leftList = this.recyclerLeft;
        this.recyclerRight = recyclerRight;
        this.rightList = this.recyclerRight;
        this.divider = divider;
        this.refreshLayout = refreshLayout;
        this.barNavigation = barNavigation;
        this.textMid = textMid;
        // The ordinal aliases do not follow the positional names: firstText is textMid, secondText
        // is textLeft and thirdText is textRight. Code written against the aliases must use this
        // mapping.
        this.firstText = this.textMid;
        this.textLeft = textLeft;
        this.secondText = this.textLeft;
        this.textRight = textRight;
        this.thirdText = this.textRight;
    }

}
