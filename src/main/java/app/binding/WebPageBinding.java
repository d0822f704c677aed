/*
 * Base binding for a page with a rounded avatar, two label-text items for name and phone, a
 * toolbar binding and a web view. Subclasses pass these in, and the constructor stores each one in
 * a final field.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.view.LabelTextItemView;
import cn.albeza.lib_core.view.CustomRoundAngleImageView;
import cn.albeza.lib_core.view.X5OriginalWebView;

import app.lib.toolbar.ToolbarBinding;

public abstract class WebPageBinding extends ViewDataBinding {
    public final CustomRoundAngleImageView avatarImage;
    public final LabelTextItemView nameItem;
    public final LabelTextItemView phoneItem;
    /**
     * Held as a ToolbarBinding, the binding of an included layout rather than a plain view.
     */
    public final ToolbarBinding toolbar;
    public final X5OriginalWebView webView;

    public WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomRoundAngleImageView avatarImage
        , LabelTextItemView nameItem
        , LabelTextItemView phoneItem
        , ToolbarBinding toolbar
        , X5OriginalWebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.nameItem = nameItem;
        this.phoneItem = phoneItem;
        this.toolbar = toolbar;
        this.webView = webView;
    }

}
