/*
 * Abstract holder for a refreshable list screen. It holds a floating action button, a
 * SmartRefreshLayout, a RecyclerView, a RelativeLayout, two TextViews and three included bindings:
 * two ShapeButtonFormBinding-typed fields, an EditTextBinding and a ToolbarBinding. The
 * constructor stores nine references and one alias. includeBottomCheckbox is the same
 * ShapeButtonFormBinding as includeToolbar, so code using either name drives one included layout.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.lib.toolbar.ToolbarBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding5 extends ViewDataBinding {

    public final FloatingActionButton fab;
    public final ShapeButtonFormBinding includeToolbar;
    public final ShapeButtonFormBinding includeBottomCheckbox;
    public final EditTextBinding includeSearch;
    public final RecyclerView recyclerList;
    public final SmartRefreshLayout refreshLayout;
    public final RelativeLayout emptyLayout;
    public final ToolbarBinding includeTop;
    public final TextView textOne;
    public final TextView textTwo;

    /**
     * This class registers none of the included bindings with setContainedBinding itself; it only
     * stores them.
     */
    public RefreshListBinding5(Object componentIn, View rootIn, int localFieldCountIn, FloatingActionButton fabIn, ShapeButtonFormBinding includeToolbarIn, EditTextBinding includeSearchIn, RecyclerView recyclerListIn, SmartRefreshLayout refreshLayoutIn, RelativeLayout emptyLayoutIn, ToolbarBinding includeTopIn, TextView textOneIn, TextView textTwoIn) {
        super(componentIn, rootIn, localFieldCountIn);
        this.fab = fabIn;
        this.includeToolbar = includeToolbarIn;
        this.includeBottomCheckbox = this.includeToolbar;
        this.includeSearch = includeSearchIn;
        this.recyclerList = recyclerListIn;
        this.refreshLayout = refreshLayoutIn;
        this.emptyLayout = emptyLayoutIn;
        this.includeTop = includeTopIn;
        this.textOne = textOneIn;
        this.textTwo = textTwoIn;
    }

}
