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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Abstract holder for the dashboard layout. It holds eighteen final fields, two of which are
 * nested bindings.
 */
public abstract class HomeDashboardBinding extends ViewDataBinding {

    public final TwoLinearTextBinding topBarInclude;

    public final ImageView avatarImage;

    public final AppCompatImageView avatarView;

    public final ShapeRowBinding bannerInclude;

    public final LinearLayout topLayout;

    public final LinearLayout middleLayout;

    public final LinearLayout bottomLayout;

    public final SmartRefreshLayout refreshLayout;

    public final RelativeLayout leftPanel;

    public final RelativeLayout rightPanel;

    public final RecyclerView listOne;

    public final RecyclerView listTwo;

    public final RecyclerView listThree;

    public final RecyclerView listFour;

    public final TextView titleOne;

    public final TextView titleTwo;

    public final TextView titleThree;

    public final VerticalTextview verticalText;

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
        this.avatarImage = avatarImage;
        this.avatarView = avatarView;
        this.bannerInclude = bannerInclude;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.refreshLayout = refreshLayout;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.listThree = listThree;
        this.listFour = listFour;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.titleThree = titleThree;
        this.verticalText = verticalText;
    }
}
