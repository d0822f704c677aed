/*
 * Holds typed references for a screen with two linear layouts, a recycler view, an included
 * toolbar binding and three text views. Only the toolbar gets a second name, titleBar, assigned
 * from the already stored toolbar field so both always refer to the same binding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.lib.toolbar.ToolbarBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

public abstract class ListHeaderBinding extends ViewDataBinding {

    public final LinearLayout mainLayout;
    
    public final LinearLayout columnLayout;
    
    public final CommonLinerRecyclerView recyclerView;
    
    public final ToolbarBinding toolbar;
    public final ToolbarBinding titleBar;
    
    public final TextView statusGreeter;
    
    public final TextView statusSubtitle;
    
    public final TextView businessLabel;

    public ListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout mainLayout
        , LinearLayout columnLayout
        , CommonLinerRecyclerView recyclerView
        , ToolbarBinding toolbar
        , TextView statusGreeter
        , TextView statusSubtitle
        , TextView businessLabel
    ) {
        // _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
        // observable variables bound in the layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.mainLayout = mainLayout;
        this.columnLayout = columnLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleBar = this.toolbar;
        this.statusGreeter = statusGreeter;
        this.statusSubtitle = statusSubtitle;
        this.businessLabel = businessLabel;
    }

}
