/*
 * Abstract holder that keeps six objects of other binding types as public final fields, set once
 * by the constructor. Two of them share the ListPanelBinding type, and the class adds no binding
 * logic of its own.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HomeTabsBinding extends ViewDataBinding {

    public final BaseFormBinding actionBar;

    public final PercentSettingBaseBinding itemHeader;

    public final ListPanelBinding panel;

    public final OneTextBaseBinding topBar;

    public final ListPanelBinding footerPanel;

    public final HeaderRowBinding2 titleBar;

    /**
     * panel and footerPanel share a type, so swapping their argument positions still compiles but
     * exchanges the two panels.
     */
    public HomeTabsBinding(Object bindingComponent, View root, int localFieldCount, PercentSettingBaseBinding itemHeader, ListPanelBinding panel, BaseFormBinding actionBar, HeaderRowBinding2 titleBar, OneTextBaseBinding topBar, ListPanelBinding footerPanel) {
        super(bindingComponent, root, localFieldCount);
        this.itemHeader = itemHeader;
        this.panel = panel;
        this.actionBar = actionBar;
        this.titleBar = titleBar;
        this.topBar = topBar;
        this.footerPanel = footerPanel;
    }
}
