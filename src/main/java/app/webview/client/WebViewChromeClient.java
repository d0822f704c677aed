/*
 * Bridges WebView chrome events to the hosting activity. File chooser and media permission
 * requests are checked against WebViewConfigurator, their callbacks, params or request are kept in
 * public fields, and the activity is asked for camera or audio access. Later calls to
 * handleFileChooserResult and grantOrGoBack read those stored values to open the chooser or grant
 * the request. JavaScript confirm dialogs are accepted without being shown, and prompts fall
 * through to the default handling.
 */
package app.webview.client;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.albeza.lib_webview.WebViewContractVerifyAct;

public class WebViewChromeClient extends WebChromeClient {
    /**
     * Single-Uri callback used only by the legacy branch of handleFileChooserResult, together with
     * acceptType.
     */
    public ValueCallback<Uri> fileCallback;
    public String acceptType;
    public WebViewContractVerifyAct activity;
    public WebView webView;
    /**
     * Set by onShowFileChooser along with webView and fileChooserParams, and read by
     * handleFileChooserResult(false).
     */
    public ValueCallback<Uri[]> fileCallbacks;
    public FileChooserParams fileChooserParams;
    //音视频
    public PermissionRequest permissionRequest;

    public WebViewChromeClient(WebViewContractVerifyAct activity) {
        this.activity = activity;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (WebViewConfigurator.getInstance().canOpenFileChooser(webView, fileChooserParams, null)) {
            // These are stored before the activity is called so that
            // handleFileChooserResult(false) can reach them afterwards.
            this.webView = webView;
            this.fileCallbacks = filePathCallback;
            this.fileChooserParams = fileChooserParams;
            if (this.activity != null) {
                this.activity.requestCameraAndAudio(false);
            }
        } else if (filePathCallback != null) {
            // A rejected chooser still answers its callback with null, which cancels the selection
            // so the page is not left waiting.
            filePathCallback.onReceiveValue(null);
        }
        // Returning true on both branches tells WebView that this client has taken ownership of
        // the callback.
        return true;
    }

    /**
     * true selects the legacy single-Uri chooser with acceptType; false selects the Uri-array
     * chooser with the params stored by onShowFileChooser.
     */
    public boolean handleFileChooserResult(boolean isUpdate) {
        if (isUpdate) {
            return WebViewConfigurator.getInstance().openLegacyFileChooser(fileCallback, acceptType, activity);
        } else {
            return WebViewConfigurator.getInstance().openFileChooser(webView, fileCallbacks, activity, fileChooserParams);
        }
    }

    // Grants the pending permission request of a trusted origin; with none pending, navigates back
    public void grantOrGoBack() {
        // Returns at once on API 21 and lower, so neither granting nor going back happens there.
        if (Build.VERSION.SDK_INT <= 21) {
            return;
        }

        if (this.permissionRequest != null) {
            if (this.permissionRequest.getOrigin() != null && WebViewConfigurator.getInstance().isAllowedOrigin(this.permissionRequest.getOrigin().toString())) {
                // Grants every resource the page asked for, then clears the field so the next call
                // falls through to back navigation.
                this.permissionRequest.grant(this.permissionRequest.getResources());
                this.permissionRequest.getOrigin();
                this.permissionRequest = null;
            }
        } else if (this.webView != null && this.webView.canGoBack()) {
            // In this class webView is set only by onShowFileChooser, so back navigation needs an
            // earlier file chooser event.
            this.webView.goBack();
        }
    }

    // 处理js confirm
    @Override
    public boolean onJsConfirm(WebView view, String url, String message,
                               final JsResult result) {
        // Every confirm dialog is answered as accepted without any UI, so the page's confirm()
        // sees true.
        result.confirm();
        return true;
    }

    // 处理js提示
    @Override
    public boolean onJsPrompt(WebView view, String url, String message,
                              String defaultValue, final JsPromptResult result) {
        // The base WebChromeClient returns false here, so WebView shows its default prompt.
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    //音视频授权
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        if (request != null && request.getOrigin() != null) {
            // Only a request with a non-null origin that passes isAllowedOrigin is stored; the
            // activity then asks for the camera, and grantOrGoBack grants it later.
            if (WebViewConfigurator.getInstance().isAllowedOrigin(request.getOrigin().toString())) {
                this.permissionRequest = request;
                if (this.activity != null) {
                    this.activity.requestCamera();
                }
            }
        }
    }

}
