/*
 * Abstract data binding base for a web page layout with a progress bar, a refresh icon inside its
 * own RelativeLayout, an included toolbar and an X5OriginalWebView. The constructor stores each of
 * these as a public final field and hands the rest to ViewDataBinding.
 */
package app.webview.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.lib.toolbar.ToolbarBinding;
import cn.albeza.lib_core.view.X5OriginalWebView;

public abstract class RefreshWebViewBaseBinding extends ViewDataBinding {
    public final ImageView refreshIcon;
    public final RelativeLayout refreshLayout;
    public final ToolbarBinding toolbar;
    public final ProgressBar progressBar;
    /**
     * Typed as X5OriginalWebView rather than the android.webkit.WebView used in
     * BaseWebViewBinding.
     */
    public final X5OriginalWebView webView;

    public RefreshWebViewBaseBinding(Object obj, View view, int i, ImageView imageView, RelativeLayout relativeLayout, ToolbarBinding toolbarBinding, ProgressBar progressBar, X5OriginalWebView x5OriginalWebView) {
        super(obj, view, i);
        this.refreshIcon = imageView;
        this.refreshLayout = relativeLayout;
        this.toolbar = toolbarBinding;
        this.progressBar = progressBar;
        this.webView = x5OriginalWebView;
    }
}
