/*
 * Shows an About page. It loads the HTML passed in the "aboutUs" extra into a web view, shows the
 * app version, and adds an item that opens a link from resources, unless the app-number resource
 * equals "A006".
 */
package cn.albeza.agent_home.ui.my

import android.content.Intent
import android.net.Uri
import android.view.View

import app.navigation.getExtra
import app.binding.WebPageBinding
import cn.albeza.agent_home.R
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_res.R as LibR

import com.alibaba.android.arouter.facade.annotation.Route

import com.blankj.utilcode.util.AppUtils
@Route(path = "/agent_my/AboutAct")
class AboutAct : BaseActivity<WebPageBinding>() {

    private var aboutUs: String? = null

    override fun getLayoutId() = R.layout.agent_home_about_act // 布局

    override fun applyOrientation() {
        super.applyOrientation()

        aboutUs = intent.getExtra<String>("aboutUs")
        val binding = dataBinding
        binding.webView.settings.setSupportZoom(false)
        // With no extra, the web view is left empty.
        aboutUs?.run {
            binding.webView.loadDataWithBaseURL(null, this, "text/html", "utf-8", null)
        }
        // The version name is shown with a leading "v".
        binding.phoneItem.setRightTextHint("v${AppUtils.getAppVersionName()}")
        binding.phoneItem.showLeftDraw(false)
        binding.phoneItem.showRightDraw(false)
        // When the resource matches, the item is hidden and gets no click handler.
        if (getString(LibR.string.lib_res_app_no) == "A006") {
            binding.nameItem.visibility = View.GONE
        } else {
            binding.nameItem.visibility = View.VISIBLE
            binding.nameItem.showLeftDraw(false)
            binding.nameItem.setOnClickListener {
                // The link opens through an implicit ACTION_VIEW intent, so another installed app
                // handles it.
                val uri: Uri = Uri.parse(getString(LibR.string.lib_res_icp_link))
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
        }
    }

    override fun getDefaultTitle() = "关于我们"

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
    }
}
