/*
 * Stores the views of a layout with a drop-down, a list and a head section on an abstract
 * ViewDataBinding: a DropDownView, a CommonLinerRecyclerView, a RelativeLayout, two TextViews and
 * one nested binding.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

public abstract class DropDownLayoutBinding extends ViewDataBinding {
    public final cn.albeza.lib_core.view.spanner.DropDownView dropDownView;
    /**
     * Holds a BottomBtnLayoutBinding, not a toolbar binding; ProductPolicyBinding fills it from
     * include slot 2 and keeps its ToolbarBinding in a separate field.
     */
    public final app.binding.BottomBtnLayoutBinding toolbar;
    public final cn.albeza.lib_core.recadapter.CommonLinerRecyclerView recyclerView;
    public final android.widget.RelativeLayout headLayout;
    public final android.widget.TextView nameText;
    public final android.widget.TextView policyText;

    /**
     * Stores arguments in parameter order as passed; registering the nested binding as contained
     * is left to the subclass.
     */
    public DropDownLayoutBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , cn.albeza.lib_core.view.spanner.DropDownView dropDownView
        , app.binding.BottomBtnLayoutBinding toolbar
        , cn.albeza.lib_core.recadapter.CommonLinerRecyclerView recyclerView
        , android.widget.RelativeLayout headLayout
        , android.widget.TextView nameText
        , android.widget.TextView policyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dropDownView = dropDownView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.headLayout = headLayout;
        this.nameText = nameText;
        this.policyText = policyText;
    }
}
