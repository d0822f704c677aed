/*
 * Abstract holder for a pull-to-refresh layout that carries two CommonLinerRecyclerView lists, a
 * divider, and title, subtitle and footer text views. The constructor keeps each view it receives
 * in a public final field and adds no binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DualListRefreshBinding extends ViewDataBinding {

    public final CommonLinerRecyclerView bottomList;

    public final View divider;

    public final TextView footerText;

    public final SmartRefreshLayout refreshLayout;

    public final TextView subtitleText;

    public final TextView titleText;

    public final CommonLinerRecyclerView topList;

    /**
     * The parameter order differs from the field order, so callers must pass views by this
     * signature rather than by the field listing.
     */
    public DualListRefreshBinding(Object bindingComponent, View root, int localFieldCount, CommonLinerRecyclerView topList, CommonLinerRecyclerView bottomList, View divider, SmartRefreshLayout refreshLayout, TextView titleText, TextView subtitleText, TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.topList = topList;
        this.bottomList = bottomList;
        this.divider = divider;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
