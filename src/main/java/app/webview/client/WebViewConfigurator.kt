/*
 * Configures the WebView and connects its file-chooser and media-permission requests to the host
 * Activity. setupWebView records the view weakly and sets its options. The open methods keep the
 * page's callback in this object and start a picker or camera Activity, and handleActivityResult
 * later answers and clears both callbacks. Each callback has a single field, so a second request
 * before a result replaces the first callback.
 */
package app.webview.client

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import java.lang.ref.WeakReference

/**
 * H5 页面（刷脸、签约）所用 WebView 的设置、文件/视频选择与媒体权限来源校验。
 * 选择结果经请求码 [REQUEST_FILE_CHOOSER] 回到 Activity.onActivityResult → [handleActivityResult]。
 */
object WebViewConfigurator {
    const val REQUEST_FILE_CHOOSER = 17

    /**
     * Weak, so this object does not keep the WebView alive; isAllowedOrigin reads it.
     */
    private var webViewRef: WeakReference<WebView>? = null
    private var legacyCallback: ValueCallback<Uri>? = null
    private var filesCallback: ValueCallback<Array<Uri>>? = null

    @JvmStatic
    fun getInstance(): WebViewConfigurator = this

    fun setupWebView(webView: WebView, context: Context) {
        webViewRef = WeakReference(webView)
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = true
            mediaPlaybackRequiresUserGesture = false
            javaScriptCanOpenWindowsAutomatically = true
            // Compatibility mode lets an https page load some http subresources.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            textZoom = 100
            userAgentString = userAgentString + " " + context.packageName
        }
    }

    /** 页面是否请求了文件/视频选择 */
    fun canOpenFileChooser(webView: WebView?, params: WebChromeClient.FileChooserParams?, url: String?): Boolean =
        webView != null && params != null

    fun openFileChooser(
        webView: WebView?,
        callback: ValueCallback<Array<Uri>>?,
        activity: Activity?,
        params: WebChromeClient.FileChooserParams?
    ): Boolean {
        if (callback == null || activity == null || params == null) return false
        filesCallback = callback
        // Any accept type beginning with "video" switches to camera video capture instead of the
        // picker intent that FileChooserParams builds.
        val wantsVideo = params.acceptTypes.any { it.startsWith("video") }
        val intent = if (wantsVideo) Intent(MediaStore.ACTION_VIDEO_CAPTURE) else params.createIntent()
        activity.startActivityForResult(intent, REQUEST_FILE_CHOOSER)
        return true
    }

    fun openLegacyFileChooser(callback: ValueCallback<Uri>?, acceptType: String?, activity: Activity?): Boolean {
        if (callback == null || activity == null) return false
        legacyCallback = callback
        val intent = if (acceptType?.startsWith("video") == true) {
            Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        } else {
            Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType(if (acceptType.isNullOrEmpty()) "*/*" else acceptType)
        }
        activity.startActivityForResult(intent, REQUEST_FILE_CHOOSER)
        return true
    }

    /**
     * 把选择结果交给页面（取消时交 null）；请求码不是 [REQUEST_FILE_CHOOSER] 时返回 false
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode != REQUEST_FILE_CHOOSER) return false
        val uri = if (resultCode == Activity.RESULT_OK) data?.data else null
        // Only one Uri is passed on: the new-style callback gets it wrapped in a one-element
        // array, and the legacy callback gets it directly.
        filesCallback?.onReceiveValue(uri?.let { arrayOf(it) })
        legacyCallback?.onReceiveValue(uri)
        filesCallback = null
        legacyCallback = null
        return true
    }

    /** 媒体权限只授予当前 WebView 所载页面的同源请求 */
    fun isAllowedOrigin(origin: String): Boolean {
        // Returns false when the WebView is gone or has no URL. Otherwise only hosts are compared,
        // so an origin on the page's host passes even if its scheme or port differs.
        val pageHost = webViewRef?.get()?.url?.let { Uri.parse(it).host } ?: return false
        return Uri.parse(origin).host == pageHost
    }
}
