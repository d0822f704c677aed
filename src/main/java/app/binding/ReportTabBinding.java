/*
 * Holds typed references to a report screen with a tab layout: title, top, status and data
 * layouts, several TextViews, a tab container, an XTabLayout and a ViewPager. Four of the views
 * are also stored under a second name (shapeLLLeftData, shapeLLRightData, tvRightStatus,
 * tvRightTitle), so eighteen fields hold fourteen objects.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.hjq.shape.layout.ShapeLinearLayout;

public abstract class ReportTabBinding extends ViewDataBinding {

    public final ShapeLinearLayout agentTitleLayout;
    public final LinearLayout topLayout;
    public final LinearLayout rightStatusLayout;
    public final RelativeLayout tabContainer;
    public final ShapeLinearLayout leftDataLayout;
    /**
     * Copied from leftDataLayout in the constructor; both names reach one view.
     */
    public final ShapeLinearLayout shapeLLLeftData;
    public final ShapeLinearLayout rightDataLayout;
    /**
     * Copied from rightDataLayout, so both fields hold the same ShapeLinearLayout.
     */
    public final ShapeLinearLayout shapeLLRightData;
    public final TextView leftDataName;
    public final TextView leftDataNameOne;
    public final TextView reportBack;
    public final TextView rightDataName;
    public final TextView rightStatus;
    /**
     * Same TextView as rightStatus.
     */
    public final TextView tvRightStatus;
    public final TextView rightTitle;
    /**
     * Same TextView as rightTitle.
     */
    public final TextView tvRightTitle;
    public final ViewPager viewPager;
    public final XTabLayout tabLayout;

    /**
     * Takes fourteen views after the three ViewDataBinding arguments. The aliases have no
     * parameter of their own.
     */
    public ReportTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ShapeLinearLayout agentTitleLayout, LinearLayout topLayout, LinearLayout rightStatusLayout,
        RelativeLayout tabContainer, ShapeLinearLayout leftDataLayout, ShapeLinearLayout rightDataLayout,
        TextView leftDataName, TextView leftDataNameOne, TextView reportBack,
        TextView rightDataName, TextView rightStatus, TextView rightTitle,
        ViewPager viewPager, XTabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agentTitleLayout = agentTitleLayout;
        this.topLayout = topLayout;
        this.rightStatusLayout = rightStatusLayout;
        this.tabContainer = tabContainer;
        this.leftDataLayout = leftDataLayout;
        // Each alias line must stay after the assignment it copies, because it reads that field's
        // current value.
        this.shapeLLLeftData = this.leftDataLayout;
        this.rightDataLayout = rightDataLayout;
        this.shapeLLRightData = this.rightDataLayout;
        this.leftDataName = leftDataName;
        this.leftDataNameOne = leftDataNameOne;
        this.reportBack = reportBack;
        this.rightDataName = rightDataName;
        this.rightStatus = rightStatus;
        this.tvRightStatus = this.rightStatus;
        this.rightTitle = rightTitle;
        this.tvRightTitle = this.rightTitle;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

}
