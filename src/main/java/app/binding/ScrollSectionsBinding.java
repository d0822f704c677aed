package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/**
 * Six fields hold other binding objects; only mainLayout and nestView are views.
 */
public abstract class ScrollSectionsBinding extends ViewDataBinding {

    public final LinearLayout mainLayout;
    
    public final RecordPercentBinding layoutProfit;
    
    public final LinerListBinding layoutRegisterProfit;
    
    public final AbstractRecordBinding layoutRegisterProfitRate;
    
    public final HeaderRowBinding2 layoutTeamInfo;
    
    public final OneTextBaseBinding layoutViewMore;
    
    public final LinerListBinding layoutRegisterProfitList;
    
    public final NestedScrollView nestView;

    /**
     * layoutRegisterProfit and layoutRegisterProfitList are both LinerListBinding, so swapping
     * those two arguments compiles but attaches each field to the other section.
     */
    public ScrollSectionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout mainLayout
        , RecordPercentBinding layoutProfit
        , LinerListBinding layoutRegisterProfit
        , AbstractRecordBinding layoutRegisterProfitRate
        , HeaderRowBinding2 layoutTeamInfo
        , OneTextBaseBinding layoutViewMore
        , LinerListBinding layoutRegisterProfitList
        , NestedScrollView nestView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainLayout = mainLayout;
        this.layoutProfit = layoutProfit;
        this.layoutRegisterProfit = layoutRegisterProfit;
        this.layoutRegisterProfitRate = layoutRegisterProfitRate;
        this.layoutTeamInfo = layoutTeamInfo;
        this.layoutViewMore = layoutViewMore;
        this.layoutRegisterProfitList = layoutRegisterProfitList;
        this.nestView = nestView;
    }

}
