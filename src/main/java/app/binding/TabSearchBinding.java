/*
 * Abstract view holder for a tabbed screen with an EditText, a title, a bottom-button include, a
 * RelativeLayout, two text views, a NoScrollNotHeightViewPager and an XTabLayout. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding and stores each
 * argument in a final field.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.view.NoScrollNotHeightViewPager;

import com.androidkun.xtablayout.XTabLayout;

public abstract class TabSearchBinding extends ViewDataBinding {

    public final EditText inputEdit;

    public final TextView titleText;

    public final BottomBtnLayoutBinding headerInclude;

    public final RelativeLayout toolbarLayout;

    public final TextView firstText;

    public final TextView secondText;
    /**
     * txtPolicyName is secondText, the sixth argument, under another name; firstText has no alias.
     */
    public final TextView txtPolicyName;

    public final NoScrollNotHeightViewPager pager;

    public final XTabLayout tabLayout;

    /**
     * firstText and secondText are adjacent TextView arguments, so swapping them still compiles
     * but changes which view txtPolicyName reaches.
     */
    public TabSearchBinding(Object bindingComponent, View root, int localFieldCount
            , EditText inputEdit
            , TextView titleText
            , BottomBtnLayoutBinding headerInclude
            , RelativeLayout toolbarLayout
            , TextView firstText
            , TextView secondText
            , NoScrollNotHeightViewPager pager
            , XTabLayout tabLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.inputEdit = inputEdit;
        this.titleText = titleText;
        this.headerInclude = headerInclude;
        this.toolbarLayout = toolbarLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.txtPolicyName = this.secondText;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }
}
