/*
 * Holds typed references for a scrolling page made of a root layout, six included sub-bindings of
 * five different types and a nested scroll view. Each reference is stored in a primary field and
 * copied into one alias, so every section is reachable under two names that share one object.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollSectionsBinding extends ViewDataBinding {

    public final LinearLayout mainLayout;
    public final LinearLayout rootLayout;
    
    public final RecordPercentBinding layoutProfit;
    public final RecordPercentBinding headerSection;
    
    public final LinerListBinding layoutRegisterProfit;
    public final LinerListBinding statsSection;
    
    public final AbstractRecordBinding layoutRegisterProfitRate;
    public final AbstractRecordBinding summarySection;
    
    public final HeaderRowBinding2 layoutTeamInfo;
    public final HeaderRowBinding2 filterBar;
    
    public final OneTextBaseBinding layoutViewMore;
    public final OneTextBaseBinding actionBar;
    
    public final LinerListBinding layoutRegisterProfitList;
    public final LinerListBinding footerSection;
    
    public final NestedScrollView nestView;
    public final NestedScrollView scrollView;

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
        this.rootLayout = this.mainLayout;
        this.layoutProfit = layoutProfit;
        this.headerSection = this.layoutProfit;
        // layoutRegisterProfit and layoutRegisterProfitList are both LinerListBinding but separate
        // inclusions. statsSection and footerSection therefore refer to different objects even
        // though they share a type.
        this.layoutRegisterProfit = layoutRegisterProfit;
        this.statsSection = this.layoutRegisterProfit;
        this.layoutRegisterProfitRate = layoutRegisterProfitRate;
        this.summarySection = this.layoutRegisterProfitRate;
        this.layoutTeamInfo = layoutTeamInfo;
        // filterBar is the layoutTeamInfo header row, the same alias name ImageListBinding uses
        // for its header row.
        this.filterBar = this.layoutTeamInfo;
        this.layoutViewMore = layoutViewMore;
        this.actionBar = this.layoutViewMore;
        this.layoutRegisterProfitList = layoutRegisterProfitList;
        this.footerSection = this.layoutRegisterProfitList;
        this.nestView = nestView;
        // scrollView reads nestView, which must already be set.
        this.scrollView = this.nestView;
    }

}
