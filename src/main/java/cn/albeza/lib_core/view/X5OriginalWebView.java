/*
 * Wraps the embedded web view so a host screen gets a ready-configured browser that reports page
 * events through a listener. The two-argument constructor installs a client and a chrome client
 * and then applies the settings, which also builds the horizontal progress bar the chrome client
 * drives. Navigation goes through shouldOverrideUrlLoading: dial links and app schemes are handed
 * to the system as intents, then the optional URL listener may claim the URL, and otherwise the
 * engine loads it. Page start, finish, title, error, progress and file-chooser events are
 * forwarded to the optional onAutoWebViewListener whenever one is set.
 */
package cn.albeza.lib_core.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.albeza.lib_core.R;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.log.LogUtils;

public class X5OriginalWebView extends WebView {
    private static final String TAG = "OriginalWebView";
    private ProgressBar progressbar;
    /**
     * Passed as a raw int to the layout params, so it is a height in pixels.
     */
    private int progressHeight = 3;//进度条高度
    private TextView title;//标题
    private Context mContext;
    //访问的referer
    private String referer = "";
    private ValueCallback<Uri[]> uploadMessageAboveL;
    //加载事件监听
    private onAutoWebViewListener onWebViewListener;
    /**
     * 接口回调，监听页面加载、标题、错误及文件上传
     *
     */
    public interface onAutoWebViewListener {
        /**
         * The chrome client returns true after this call, so the implementation holds
         * userUploadMsgAboveL and must deliver the chosen files through it.
         */
        void onShowFileChooser(WebView webView, ValueCallback<Uri[]> userUploadMsgAboveL, WebChromeClient.FileChooserParams fileChooserParams);

        void onTitle(String title);

        void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error);

        /**
         * Invoked from two places: the client's onPageFinished and 300 ms after progress reaches
         * 100.
         */
        void onPageFinish(WebView webView);

        void onPageStarted(WebView webView);

        /**
         * Receives every progress value, including the final 100, after the built-in bar has been
         * updated.
         */
        void onProgressChange(WebView webView, int i);

    }
    private onOverrideUrlListener onOverrideUrlListener;
    /**
     * Only stores the context; no client, chrome client, settings or progress bar are set up by
     * this constructor.
     */
    public X5OriginalWebView(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Like the one-argument constructor, this leaves the engine's default clients and settings in
     * place.
     */
    public X5OriginalWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
    }
    /**
     * Consulted only for URLs that are neither dial links nor one of the app schemes handled
     * before it.
     */
    public interface onOverrideUrlListener {
        /**
         * 拦截url加载
         * @param view 当前webview
         * @param url 页面地址
         * @return true表示已处理该url
         */
        boolean shouldOverrideUrlLoading(WebView view, String url);
    }

    public void setOnOverrideUrlListener(onOverrideUrlListener onOverrideUrlListener) {
        this.onOverrideUrlListener = onOverrideUrlListener;
    }

    public void setOnWebViewListener(onAutoWebViewListener onWebViewListener) {
        this.onWebViewListener = onWebViewListener;
    }
    /**
     * Only this constructor, used when inflating from layout XML, wires the clients and calls
     * initWebViewSeting, which creates the progress bar onProgressChanged uses.
     */
    public X5OriginalWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        this.setBackgroundColor(0x00014e75);
        //设置WebViewClient
        setWebViewClient(client);
        //设置WebChromeClient
        setWebChromeClient(chromeClient);
        //初始化配置
        initWebViewSeting(context);
    }
    /**
     * WebViewClient 用于拦截请求的
     */
    private WebViewClient client = new WebViewClient() {
        //覆写shouldOverrideUrlLoading实现内部显示网页
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Checks run in order: dial links, then app schemes, then the listener, then default
            // loading.
            LogUtils.log("访问的url="+url);
            Uri uri = Uri.parse(url);
            // A tel: link opens the dialer with the number filled in; true is returned even if no
            // activity can take the intent, so the page never tries to load it.
            if (url.startsWith("tel:")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.log("tel 操作失败");

                }
                return true;
            } else if ((uri.getScheme().equals("baiduboxapp")
                    || url.startsWith("weixin://wap/pay?")
                    || url.startsWith("weixin")
                    || url.startsWith("wechat")
                    || url.startsWith("mqqapi") //qq web 跳转 qq客户端
                    || url.startsWith("mqqwpa") //qq 在线接客
                    || url.startsWith("alipays:")
                    || url.startsWith("alipay"))
                    ) {//跳转到第三方应用
                try {
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.log("操作失败");
                }
                return true;
            }
            // A listener that returns false lets the URL fall through to the default handling
            // below.
            if (onOverrideUrlListener != null && onOverrideUrlListener.shouldOverrideUrlLoading(view, url)) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedSslError(WebView webView, final SslErrorHandler handler, com.tencent.smtt.export.external.interfaces.SslError error) {
            // Any certificate error cancels the load rather than proceeding, so pages with invalid
            // certificates do not open.
            if (null != handler) {
                // 证书校验失败时终止加载
                handler.cancel();
            }
        }

        // 通知主机应用程序发生错误
        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            // The listener hears the error before the default handling runs.
            if (null != onWebViewListener) {
                onWebViewListener.onReceivedError(webView, request, error);
            }
            super.onReceivedError(webView, request, error);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            if (null != onWebViewListener) {
                onWebViewListener.onPageStarted(webView);
            }
            super.onPageStarted(webView, s, bitmap);
        }

        public void onPageFinished(WebView webView, String s) {
            if (null != onWebViewListener) {
                onWebViewListener.onPageFinish(webView);
            }
            super.onPageFinished(webView, s);
        }
    };
    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (null != onWebViewListener) {
                onWebViewListener.onTitle(title);
            }
        }

        // Returning true tells the engine the chooser request is handled here, whether or not a
        // listener is set.
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg, FileChooserParams fileChooserParams) {
            if(onWebViewListener!=null){
                onWebViewListener.onShowFileChooser(webView, uploadMsg, fileChooserParams);
            }
            return true;
        }
        //拦截加载进度
        @Override
        public void onProgressChanged(final WebView webView, int newProgress) {
            // At 100 the bar is filled, then after a 300 ms delay it is hidden and reset to 0 so
            // the next load starts from empty.
            if (newProgress == 100) {
                progressbar.setProgress(100);
                //设置loading，进度条完成后隐藏进度条
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressbar.setVisibility(GONE);
                        progressbar.setProgress(0);
                        if (null != onWebViewListener) {
                            onWebViewListener.onPageFinish(webView);
                        }
                    }
                }, 300);
            } else {
                // Any value below 100 makes the bar visible again, which is how it reappears when
                // a new page begins.
                if (progressbar.getVisibility() == GONE)
                    progressbar.setVisibility(VISIBLE);
                progressbar.setProgress(newProgress);
            }
            if(null != onWebViewListener){
                onWebViewListener.onProgressChange(webView,newProgress);
            }
            super.onProgressChanged(webView, newProgress);
        }

    };

    private void initWebViewSeting(Context context) {
        // Settings applied more than once take the value of their last call here, so cache mode
        // ends as LOAD_DEFAULT and wide viewport ends off.
        WebSettings settings = getSettings();
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(2); //兼容模式下允许混合内容
        }
        settings.setJavaScriptEnabled(true); //设置使用够执行JS脚本
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true); //设置允许访问文件数据
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);//将图片调整到合适的webview大小
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        // Long.MAX_VALUE removes any practical size limit on the application cache.
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND); //支持插件
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //数据库的存储地址
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath("/data/data");
        settings.setJavaScriptEnabled(true);//支持js
        settings.supportMultipleWindows(); //多窗口
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setNeedInitialFocus(true); //当webview调用requestFocus时为webview设置节点
        settings.setLoadsImagesAutomatically(true); //支持自动加载图片
        settings.setBuiltInZoomControls(true);
        settings.setSaveFormData(true); //设置webview保存表单数据
        settings.setUseWideViewPort(false);
        settings.setAllowFileAccess(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Application cache files go under the app's private cache directory.
        settings.setAppCachePath(getContext().getCacheDir().getAbsolutePath());
        // Horizontal style is needed for setProgress to draw a filled bar rather than a spinner.
        progressbar = new ProgressBar(context, null,
                android.R.attr.progressBarStyleHorizontal);
        // Full width, progressHeight pixels tall, with weight 0.
        progressbar.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, progressHeight, 0));
        // 设置进度条的图片
        Drawable drawable = context.getResources().getDrawable(R.mipmap.lib_core_dialog_loading_img);
        progressbar.setProgressDrawable(drawable);
        // Added as a child of this view so it is drawn over the page content.
        addView(progressbar);
    }

    /**
     * 获取referer
     *
     * @return 访问的referer
     */
    public String getReferer() {
        // Holds the value last set, starting as an empty string.
        return referer;
    }

    /**
     * 设置referer
     *
     * @param referer 访问的referer
     */
    public void setReferer(String referer) {
        this.referer = referer;
    }
}
