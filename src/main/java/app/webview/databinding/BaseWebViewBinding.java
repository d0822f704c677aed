/*
 * Abstract data binding base that keeps the layout's WebView and its included toolbar binding as
 * final fields and passes the other constructor arguments on to ViewDataBinding.
 */
package app.webview.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import app.lib.toolbar.ToolbarBinding;

public abstract class BaseWebViewBinding extends ViewDataBinding {
    public final WebView webView;
    public final ToolbarBinding toolbar;

    public BaseWebViewBinding(Object obj, View view, int i, WebView webView, ToolbarBinding toolbarBinding) {
        super(obj, view, i);
        this.webView = webView;
        this.toolbar = toolbarBinding;
    }
}
