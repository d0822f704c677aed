/*
 * Holds an included title bar, two MyGridView grids and two text views. Each one is also stored
 * under a second alias name that refers to the same object.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.view.MyGridView;

public abstract class GridPairBinding extends ViewDataBinding {
    public final AbstractBottomButtonsBinding titleBar;
    public final AbstractBottomButtonsBinding headerBar;
    public final MyGridView gvDashs;
    public final MyGridView firstGrid;
    public final MyGridView gvDashsReturn;
    public final MyGridView secondGrid;
    public final TextView txtBak1;
    public final TextView firstLabel;
    public final TextView txtBak2;
    public final TextView secondLabel;
    /**
     * Five views come in and ten fields result.
     */
    public GridPairBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AbstractBottomButtonsBinding titleBar
        , MyGridView gvDashs
        , MyGridView gvDashsReturn
        , TextView txtBak1
        , TextView txtBak2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        // headerBar is the same AbstractBottomButtonsBinding as titleBar.
        this.headerBar = this.titleBar;
        this.gvDashs = gvDashs;
        // firstGrid aliases gvDashs and secondGrid aliases gvDashsReturn. firstLabel and
        // secondLabel likewise alias txtBak1 and txtBak2.
        this.firstGrid = this.gvDashs;
        this.gvDashsReturn = gvDashsReturn;
        this.secondGrid = this.gvDashsReturn;
        this.txtBak1 = txtBak1;
        this.firstLabel = this.txtBak1;
        this.txtBak2 = txtBak2;
        this.secondLabel = this.txtBak2;
    }


}
