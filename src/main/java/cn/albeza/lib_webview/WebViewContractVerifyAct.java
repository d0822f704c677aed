/*
 * Shows a contract-signing web page and manages the camera and microphone permissions it needs.
 * initToolbarWithDefaultTitle reads the intent extras, binds the views, then calls initWebView,
 * which installs the clients and loads url. requestCameraAndAudio asks with request code 11 and
 * requestCamera with code 12. When the user denies with "don't ask again", a dialog sends them to
 * the app settings under the same code, and onActivityResult repeats the matching request on
 * return. A grant is passed back through permissionHelper, and pendingForceRequest carries the
 * force flag across these asynchronous steps.
 */
package cn.albeza.lib_webview;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.webview.client.WebViewChromeClient;
import app.webview.client.WebViewConfigurator;
import app.webview.databinding.BaseWebViewBinding;

import cn.albeza.lib_core.base.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 签署合同
 * 路由地址
 */
@Route(path = "/lib_webview/WebviewH5faceverifyActivity")
public class WebViewContractVerifyAct extends BaseActivity<BaseWebViewBinding> {
    /**
     * Null until initToolbarWithDefaultTitle binds it, and initWebView and the back button both
     * rely on it.
     */
    public WebView webView;
    public TextView backButton, titleView2;
    /**
     * Created in initWebView; the permission paths call into it, so they need initWebView to have
     * run first.
     */
    public WebViewChromeClient permissionHelper;

    public String verifyType;
    /**
     * Replaced by getStringExtra, which returns null when the "canps_query" extra is absent.
     */
    public String url = "";
    public String contentType = "";
    public String pageTitle = "";
    /**
     * The one settings-prompt dialog currently shown, or null; every dismiss path also clears it.
     */
    public AlertDialog permissionDialog;
    /**
     * Saved in requestCameraAndAudio so the permission result and the return from settings (code
     * 11) reuse the caller's flag.
     */
    public boolean pendingForceRequest;

    @Override
    public int getLayoutId() {
        return R.layout.webview_contract_verify_activity;
    }

    public final void exitOnPermissionDenied() {
        Toast.makeText(this, "用户拒绝了权限,退出刷脸", Toast.LENGTH_SHORT).show();
        // The guard avoids a second finish() when a dialog button or a result callback has already
        // ended the activity.
        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * 检查是否已经有某个权限
     */
    public final int checkPermissionState(String permission) {
        int state = 0;
        // From API 23 the check goes through ContextCompat, older versions ask PackageManager
        // directly, and either way the result is compared with PERMISSION_GRANTED.
        if (Build.VERSION.SDK_INT >= 23) {
            state = ContextCompat.checkSelfPermission(this, permission);
        } else {
            state = getPackageManager().checkPermission(permission, getPackageName());
        }
        return state;
    }

    /**
     * 跳转到应用权限设置界面
     */
    public final void openAppSettings(int REQUEST_CODE_PERMISSION_SETTING) {
        // The caller's request code (11 or 12) becomes the activity-result code, so
        // onActivityResult knows which request to repeat. If no settings screen resolves, nothing
        // starts and the activity stays open.
        Uri packageURI = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        if (getPackageManager().resolveActivity(intent, 0) != null) {
            startActivityForResult(intent, REQUEST_CODE_PERMISSION_SETTING);
        }
    }

    public final void initWebView() {

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The page's own title is shown only when no "title" extra was given.
                if (TextUtils.isEmpty(pageTitle)) {
                    titleView2.setText(view.getTitle());
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Log.e("WebViewContractVerifyAct", "webview访问网址ssl证书无效！询问客户");
                // Cancelling stops the load on any certificate error instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                String url = webView.getUrl();
                // Delegating to the default lets the WebView load every navigation itself.
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }
        });
        permissionHelper = new WebViewChromeClient(this);
        webView.setWebChromeClient(permissionHelper);

        // Applied after both clients are set and before loadUrl, so the first load already uses
        // the configured settings.
        WebViewConfigurator.getInstance().setupWebView(webView, getApplicationContext());


        webView.loadUrl(url);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == WebViewConfigurator.REQUEST_FILE_CHOOSER) {
            // A file-chooser result is offered to the configurator, and the other request codes
            // are not checked for it.
            if (WebViewConfigurator.getInstance().handleActivityResult(requestCode, resultCode, data)) {
                return;

            }
        } else if (requestCode == 12) {
            requestCamera();
        } else if (requestCode == 11) {
            requestCameraAndAudio(pendingForceRequest);
        }
    }

    public final void showPermissionDialog(final int requestCode) {
        buildPermissionDialog(requestCode);
    }

    /**
     * 请求相机、录制权限
     */
    public void requestCameraAndAudio(boolean isForceRequest) {
        pendingForceRequest = isForceRequest;
        int state_camera_sdk = checkPermissionState(Manifest.permission.CAMERA);
        int state_audio_sdk = checkPermissionState(Manifest.permission.RECORD_AUDIO);
        // Both permissions must be granted to continue immediately; otherwise the request goes
        // through the system prompt.
        if (state_camera_sdk == PackageManager.PERMISSION_GRANTED &&
                state_audio_sdk == PackageManager.PERMISSION_GRANTED) {
            permissionHelper.handleFileChooserResult(isForceRequest);
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                boolean shouldCameraRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA);
                boolean shouldAudioRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO);
                // Both branches make the same request for CAMERA and RECORD_AUDIO with code 11, so
                // the rationale result does not change the outcome here.
                if (shouldCameraRationale || shouldAudioRationale) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}
                            , 11);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}
                            , 11);
                }
            } else {
                // Before API 23 there is no runtime prompt, so a missing permission can only be
                // fixed in settings.
                showPermissionDialog(11);
            }
        }
    }

    /**
     * 请求相机权限
     */
    public void requestCamera() {
        int state_camera_sdk = checkPermissionState(Manifest.permission.CAMERA);
        if (state_camera_sdk != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= 23) {
                boolean shouldCameraRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA);
                if (shouldCameraRationale) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 12);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 12);
                }
            } else {
                showPermissionDialog(12);
            }
        } else {
            // Already granted, so the callback runs without a prompt.
            permissionHelper.grantOrGoBack();
        }
    }

    public final void buildPermissionDialog(final int requestCode) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        // The dialog cannot be cancelled, so the user must choose between the app settings
        // (positive button) and finishing the activity (negative button).
        dialogBuilder.setTitle("权限申请提示")
                .setMessage("请前往设置->应用->权限中打开相关权限，否则功能无法正常运行！")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        if (permissionDialog != null && permissionDialog.isShowing()) {
                            permissionDialog.dismiss();
                        }
                        permissionDialog = null;
                        openAppSettings(requestCode);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (permissionDialog != null && permissionDialog.isShowing()) {
                            permissionDialog.dismiss();
                        }
                        permissionDialog = null;
                        if (!isFinishing()) {
                            finish();
                        }
                    }
                }).setCancelable(false);
        // show() returns the dialog, which is kept so later paths and onDestroy can dismiss it.
        permissionDialog = dialogBuilder.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing on destroy keeps a dialog from outliving its activity window.
        if (permissionDialog != null) {
            if (permissionDialog.isShowing()) {
                permissionDialog.dismiss();
            }
            permissionDialog = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 11:
                // grantResults can be empty when the request was interrupted, and then nothing
                // happens.
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // Index 1 is RECORD_AUDIO because code 11 requests CAMERA first and
                        // RECORD_AUDIO second.
                        if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                            permissionHelper.handleFileChooserResult(pendingForceRequest);
                        } else {
                            // After a denial, a false rationale means the user chose not to be
                            // asked again, so the settings dialog is shown; a true rationale is a
                            // plain denial, which exits. For example, CAMERA granted and audio
                            // denied with "don't ask again" gives a toast plus the dialog for code
                            // 11.
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.RECORD_AUDIO)) {
                                Toast.makeText(this, "请前往设置->应用->权限中打开" + "录制" + "权限，否则功能无法正常运行", Toast.LENGTH_LONG).show();
                                showPermissionDialog(11);
                            } else {
                                exitOnPermissionDenied();
                            }
                        }
                    } else {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA)) {
                            Toast.makeText(this, "请前往设置->应用->权限中打开" + "相机" + "权限，否则功能无法正常运行", Toast.LENGTH_LONG).show();
                            showPermissionDialog(11);
                        } else {
                            exitOnPermissionDenied();
                        }
                    }
                }
                break;
            case 12:
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        permissionHelper.grantOrGoBack();
                    } else if (grantResults[0] == PackageManager.PERMISSION_DENIED
                            && !ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA)) {
                        showPermissionDialog(12);
                    } else {
                        exitOnPermissionDenied();
                    }
                }
                break;
        }

    }

    @Override
    public void initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle();
        // The extras "type", "canps_query", "contentType" and "title" fill the fields before
        // initWebView loads url.
        verifyType = getIntent().getStringExtra("type");
        url = getIntent().getStringExtra("canps_query");
        contentType = getIntent().getStringExtra("contentType");
        pageTitle = getIntent().getStringExtra("title");
        // The toolbar's tvTitle is used as the title text and ivBack as the back
        // button.
        webView = dataBinding.webView;
        backButton = dataBinding.toolbar.ivBack;
        titleView2 = dataBinding.toolbar.tvTitle;

        initWebView();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back steps through the WebView history first and closes the activity only when
                // there is no earlier page.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }

            }
        });
    }

    @Override
    public String getDefaultTitle() {
        return "签署合同";
    }

}
