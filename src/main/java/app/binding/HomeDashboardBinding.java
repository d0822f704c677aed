package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.albeza.agent_home.view.VerticalTextview;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract holder for the dashboard layout. It holds eighteen final fields, two of which are
 * nested bindings.
 */
public abstract class HomeDashboardBinding extends ViewDataBinding {

    public final TwoLinearTextBinding topBarInclude;
    public final TwoLinearTextBinding includeData;

    public final ImageView avatarImage;

    public final AppCompatImageView avatarView;
    public final AppCompatImageView ivMessage;

    public final ShapeRowBinding bannerInclude;
    public final ShapeRowBinding includeBanner;

    public final LinearLayout topLayout;
    public final LinearLayout llGrowthRoot;

    public final LinearLayout middleLayout;
    public final LinearLayout llNoticeRoot;

    public final LinearLayout bottomLayout;
    public final LinearLayout llTodoRoot;

    public final SmartRefreshLayout refreshLayout;

    public final RelativeLayout leftPanel;

    public final RelativeLayout rightPanel;
    public final RelativeLayout llMaterialTitle;

    public final RecyclerView listOne;
    public final RecyclerView rvGrowthCenter;

    public final RecyclerView listTwo;
    public final RecyclerView rvMaterialTitle;

    public final RecyclerView listThree;
    public final RecyclerView rvMenu;

    public final RecyclerView listFour;
    public final RecyclerView rvTodoList;

    public final TextView titleOne;
    public final TextView tvAgentTitle;

    public final TextView titleTwo;
    public final TextView tvMaterialMore;

    public final TextView titleThree;
    public final TextView tvProfitTotal;

    public final VerticalTextview verticalText;
    public final VerticalTextview tvNoticeContent2;

    /**
     * Many neighbours share a type: three LinearLayouts, two RelativeLayouts, four RecyclerViews
     * and three TextViews. Swapping any of them compiles without error but binds the wrong view.
     */
    public HomeDashboardBinding(Object bindingComponent, View root, int localFieldCount
            , TwoLinearTextBinding topBarInclude
            , ImageView avatarImage
            , AppCompatImageView avatarView
            , ShapeRowBinding bannerInclude
            , LinearLayout topLayout
            , LinearLayout middleLayout
            , LinearLayout bottomLayout
            , SmartRefreshLayout refreshLayout
            , RelativeLayout leftPanel
            , RelativeLayout rightPanel
            , RecyclerView listOne
            , RecyclerView listTwo
            , RecyclerView listThree
            , RecyclerView listFour
            , TextView titleOne
            , TextView titleTwo
            , TextView titleThree
            , VerticalTextview verticalText
    ) {
        // Every argument is stored as given, with no null check. localFieldCount goes to
        // ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.topBarInclude = topBarInclude;
        this.includeData = this.topBarInclude;
        this.avatarImage = avatarImage;
        this.avatarView = avatarView;
        this.ivMessage = this.avatarView;
        this.bannerInclude = bannerInclude;
        this.includeBanner = this.bannerInclude;
        this.topLayout = topLayout;
        this.llGrowthRoot = this.topLayout;
        this.middleLayout = middleLayout;
        this.llNoticeRoot = this.middleLayout;
        this.bottomLayout = bottomLayout;
        this.llTodoRoot = this.bottomLayout;
        this.refreshLayout = refreshLayout;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.llMaterialTitle = this.rightPanel;
        this.listOne = listOne;
        this.rvGrowthCenter = this.listOne;
        this.listTwo = listTwo;
        this.rvMaterialTitle = this.listTwo;
        this.listThree = listThree;
        this.rvMenu = this.listThree;
        this.listFour = listFour;
        this.rvTodoList = this.listFour;
        this.titleOne = titleOne;
        this.tvAgentTitle = this.titleOne;
        this.titleTwo = titleTwo;
        this.tvMaterialMore = this.titleTwo;
        this.titleThree = titleThree;
        this.tvProfitTotal = this.titleThree;
        this.verticalText = verticalText;
        this.tvNoticeContent2 = this.verticalText;
    }
}
