/*
 * Base activity for web pages: after the default toolbar setup it copies page options from the
 * extras bundle into public fields, and refreshVisibility switches between the web view and a
 * refresh layout, recording the choice in alternateShown. The other overrides only delegate to the
 * superclass.
 */
package cn.albeza.lib_webview

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import app.webview.databinding.RefreshWebViewBaseBinding
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.X5OriginalWebView

open class BaseWebviewActivity : BaseActivity<RefreshWebViewBaseBinding>() {

    var contentType: Int = 1
    var useBundleTitle: String = "0"
    var arouterPath: String = ""
    var pageTitle: String = ""
        private set
    var canpsQuery: String = ""
    var intentFlag: String = ""

    /**
     * Not assigned here; reading it before a subclass sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var webview: X5OriginalWebView
    var alternateShown: Boolean = false

    /**
     * Keeps exactly one of the two views visible: true shows the refresh layout, false shows the
     * web view.
     */
    open fun refreshVisibility(show: Boolean) {
        alternateShown = show
        dataBinding.run {
            if (!show){
                webView.visibility = View.VISIBLE
                refreshLayout.visibility = View.GONE
            }else{
                webView.visibility = View.GONE
                refreshLayout.visibility = View.VISIBLE
            }
        }
    }


    override fun applyOrientation() {
        super.applyOrientation()
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()

        // Absent keys give contentType 1 and empty strings, so useBundleTitle becomes empty rather
        // than keeping its initial "0".
        contentType = extras?.getInt("contentType", 1) ?: 1
        useBundleTitle = extras?.getString("UseBundleTitle", "") ?: ""
        arouterPath = extras?.getString("arouter_path", "") ?: ""
        pageTitle = extras?.getString("title", "") ?: ""
        canpsQuery = extras?.getString("canps_query", "") ?: ""
        intentFlag = extras?.getString("intent_flag", "") ?: ""
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    override fun getLayoutId(): Int = R.layout.lib_webview_activity_webview

    override fun initData() {
        super.initData()
    }

    override fun getDefaultTitle(): String = " "

}
