/*
 * Shows the account settings screen: it loads the setting info through UserViewModel, keeps it in
 * settingInfo, and uses it to decide what each row click does. A row click either opens another
 * screen, dials the contact number, opens a web feedback page, or shows a CommomDialog. The
 * confirm dialogs pass their positive click to SettingDialogListener, which calls back into
 * viewModel or starts activities from this activity. The loading flag, the version check result
 * and the logout result all arrive as LiveData observed here, so the dialogs and navigation that
 * follow each request are driven from these observers.
 */
package cn.albeza.agent_home.ui.my

import app.dialog.asContext
import com.blankj.utilcode.util.GsonUtils

import com.blankj.utilcode.util.AppUtils

import com.blankj.utilcode.util.ActivityUtils

import com.orhanobut.logger.Logger

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy

import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.CheckAppVersionBean
import cn.albeza.agent_home.bean.SettingInfoBean
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.dialog.CommomDialog
import cn.albeza.lib_data.bean.HeadBean

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson

import app.binding.LabelItemsBinding
import app.dialog.hideKeyboard
import app.dialog.launchKt
import app.dialog.showActivityMessage
import app.navigation.putExtras
import app.net.user.UserViewModel
import app.update.AppUpdateService
import app.util.ColorUtils
import app.util.KvStore
import app.session.UserSession

@Route(path = "/agent_my/SettingAct")
class SettingAct  : BaseActivity<LabelItemsBinding>() {

    /**
     * Public because SettingDialogListener reaches it through the activity to request logout.
     */
    val viewModel by viewModels<UserViewModel>()
    /**
     * Holds the last non-null setting info, and stays null until the first result arrives. Clicks
     * before that see null fields and take the else branches; for example, itemSix then opens
     * SetAmountPassAct with intentType "2".
     */
    var settingInfo : SettingInfoBean.Data? = null

    /**
     * Both dialogs are kept in fields so the cancel and submit handlers set up inside each
     * dialog's view listener can dismiss it. Each show call replaces the previous reference.
     */
    private var sleepDialog : CommomDialog? = null
    private var updateDialog : CommomDialog? = null

    override fun getLayoutId(): Int  = R.layout.agent_home_setting_act

    override fun applyOrientation() {
        super.applyOrientation()

        observeLiveData(viewModel.loading) {
            if (it == true) showLoading2() else dismissLoading()
        }

        // Null values are skipped, so a cleared value never overwrites the cached settingInfo.
        observeLiveData(viewModel.settingInfo) {
            if(it == null) return@observeLiveData
            settingInfo = it
            bindLinkPhone(it)
        }

        observeLiveData(viewModel.appVersion) {
            if(it == null) return@observeLiveData
            // Only an updateType of "0" counts as up to date; any other value, including a missing
            // one, shows the update dialog.
            if (it.updateType == "0"){
                showActivityMessage("已是最新版本")
            } else{
                showUpdateDialog(it)
            }
        }

        // The logout response arrives as raw JSON and is parsed into a HeadBean. Only code "200"
        // ends the session, removes the stored token, finishes every activity and opens the login
        // route; any other code shows the server message and keeps the user here.
        observeLiveData(viewModel.logoutEvent) {
            val headBean = Gson().fromJson(it, HeadBean::class.java)
            if (TextUtils.equals("200", headBean?.code)) {
                UserSession.logout()
                KvStore.remove("LOGINTOKEN_KEY")
                ActivityUtils.finishAllActivities()
                ARouter.getInstance()
                    .build("/agent_login/UserLoginAct")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation()
                finish()
            } else {
                showActivityMessage(headBean?.message)
            }
        }

    }

    override fun initListeners() {
        super.initListeners()
        // Its result reaches settingInfo and bindLinkPhone through the settingInfo observer
        // registered in applyOrientation.
        viewModel.getSetInfo()
    }


    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        // itemSeven shows the installed version name as its hint, and its click asks the view
        // model for the latest version.
        dataBinding.itemSeven.rightTextHint = AppUtils.getAppVersionName()

        dataBinding.itemFive.setOnClickListener {  // 休眠商户天数
            showSleepMerDialog()
        }
        dataBinding.itemEight.setOnClickListener {  // 修改登录密码
            startActivity(
                Intent(this, UpdateLoginPassAct::class.java).putExtras()
            )
        }
        dataBinding.itemSix.setOnClickListener {  // 资金密码
            // A status of "0" means no fund password is set yet, so a type "0" confirm dialog
            // offers to set one. Otherwise SetAmountPassAct opens with intentType "2", while the
            // setup path in SettingDialogListener opens it with "3".
            if(settingInfo?.setCapitalPwdStatus == "0"){
                showConfirmDialog("您还未设置资金密码，资金密码用于提现等场景使用，是否立即设置？", "0")
            } else {
                startActivity(
                    Intent(this, SetAmountPassAct::class.java).putExtras("intentType" to "2")
                )
            }
        }
        dataBinding.itemNine.setOnClickListener {  // 修改登录手机
            // Follows the same pattern for the login phone: status "0" leads through a type "1"
            // dialog to SetLoginPhoneAct, and any other status opens UpdateLoginPhoneAct.
            if(settingInfo?.bindMobilePhoneStatus == "0"){
                showConfirmDialog("您还未绑定登录手机号，是否\n立即设置？", "1")
            } else {
                startActivity(
                    Intent(this, UpdateLoginPhoneAct::class.java).putExtras()
                )
            }
        }
        dataBinding.itemOne.setOnClickListener {  // 关于我们
            startActivity(
                Intent(this, AboutAct::class.java).putExtras("aboutUs" to settingInfo?.aboutUs)
            )
        }
        dataBinding.itemTwo.setOnClickListener {  // 联系电话
            // Dials the number that bindLinkPhone wrote into the hint. ACTION_DIAL opens the
            // dialer with the number filled in but does not place the call.
            val phone = dataBinding.itemTwo.rightTextHint
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
        }
        dataBinding.itemFour.setOnClickListener {  // 用户协议
            startActivity(
                Intent(this, MyAgrementAct::class.java).putExtras()
            )
        }
        dataBinding.itemSeven.setOnClickListener {  // 检查更新
            viewModel.checkAppVersion()
        }
        dataBinding.itemThree.setOnClickListener {  // 意见反馈
            val url = settingInfo?.feedbackUrl
            // If the server sent no feedback URL, the click does nothing.
            if(TextUtils.isEmpty(url)) return@setOnClickListener
            val builder = Uri.parse(url).buildUpon()
            // Sends the theme color to the page as hex without the '#'; for example, "#FF5722" is
            // sent as h5Color=FF5722. appendQueryParameter keeps any query the URL already has.
            val hex = ColorUtils.toHexString(ContextCompat.getColor(asContext(), cn.albeza.lib_res.R.color.lib_res_themeColor))
            builder.appendQueryParameter("h5Color", hex.replace("#",""))
            val canps_query = builder.toString()
            val bundle = Bundle()
            bundle.putInt(  "contentType", 1)
            bundle.putString("title",                       "意见反馈")
            // Passes the final URL, including the color parameter, to the web view route under the
            // canps_query key.
            bundle.putString("canps_query",             canps_query)
            Logger.d("意见反馈url:$canps_query")
            ARouter.getInstance().build("/lib_webview/WebviewActivity").with(bundle).navigation()

        }
        dataBinding.submitButton.setOnClickListener {  // 退出登录
            // Logout is confirmed first: the type "2" dialog calls viewModel.logout, and the
            // logoutEvent observer handles the response.
            showConfirmDialog("您正在进行退出登录操作，是否继续？", "2")
        }
    }

    override fun getDefaultTitle(): String = "设置"

    private fun bindLinkPhone(data: SettingInfoBean.Data) {
        // Hides the contact row when no phone number is sent, so the dial click cannot run with an
        // empty number.
        if(TextUtils.isEmpty(data.linkPhone)) {
            dataBinding.itemTwo.visibility = View.GONE
        } else {
            dataBinding.itemTwo.visibility = View.VISIBLE
            dataBinding.itemTwo.rightTextHint = data.linkPhone
        }
    }

    /**
     * type sets both the button label and the action SettingDialogListener runs on the positive
     * click. "2" gives the logout label, and any other value gives the setup label.
     */
    private fun showConfirmDialog(message : String, type : String){
        CommomDialog.with(asContext())
            .setTitle("温馨提示")
            .setPositiveButton(if(type=="2")"确定退出" else "立即设置")
            .setMessage(message)
            .setOnCommomDialogListener(SettingDialogListener(type, this))
            .show()
    }

    private fun showUpdateDialog(updateData: CheckAppVersionBean.Data) {
        updateDialog = CommomDialog.with(asContext())
            .setView(R.layout.agent_home_dialog_update_app)
            .setViewListener {
                val tv_version = it?.findViewById<TextView>(R.id.tv_version)
                val tv_ver_content = it?.findViewById<TextView>(R.id.tv_ver_content)
                val submit = it?.findViewById<View>(cn.albeza.lib_core.R.id.submit) as TextView
                val cancel = it?.findViewById<View>(cn.albeza.lib_core.R.id.cancel) as TextView
                tv_version?.text = "版本号 ${updateData.appVersion}"
                tv_ver_content?.text = updateData.updateMsg.toString()
                cancel.setOnClickListener {  updateDialog?.dismiss() }
                submit.text = "立即更新"
                submit.setOnClickListener {
                    // Trims the download link before use. The dialog is dismissed right after the
                    // call, whether or not a new download was started.
                    downloadApp(updateData.downLink.toString().trim())
                    updateDialog?.dismiss()
                }
            }
        // Outside touches are disabled, so the dialog closes only through its cancel or update
        // button.
        updateDialog?.setCanceledOnTouchOutside(false)
        updateDialog?.show()
    }

    fun downloadApp(downLink: String) {
        // If a download is already running, only a message is shown, so repeated taps do not
        // configure a second one. Otherwise the service gets the URL, the icons and broadcast
        // enabled, and then init is called with this activity.
        if (AppUpdateService.getOrCreate()?.isRunning == true) {
            showActivityMessage(getString(R.string.agent_home_update_app_model_loading))
        } else {
            showActivityMessage(getString(R.string.agent_home_update_app_model_start_loading))
            val builder = AppUpdateService.getOrCreate()
            builder?.setDownloadUrl(downLink)
                ?.setSuccessIconResId(-1)
                ?.setErrorIconResId(-1)
                ?.setBroadcastEnabled(true)
                ?.setSmallIconResId(cn.albeza.lib_res.R.mipmap.app_icon)
                ?.init(this)
        }

    }


    private fun showSleepMerDialog() {
        sleepDialog = CommomDialog.with(asContext())
            .setView(R.layout.agent_home_dialog_sleep_mer)
            .setViewListener {
                val edit_date_num = it?.findViewById<View>(R.id.edit_date_num) as EditText
                val submit = it?.findViewById<View>(cn.albeza.lib_core.R.id.submit) as TextView
                val cancel = it?.findViewById<View>(cn.albeza.lib_core.R.id.cancel) as TextView
                cancel.setOnClickListener {  sleepDialog?.dismiss() }
                // Pre-fills the current day count, or leaves the field empty if none is known. An
                // empty entry is rejected before any request is made.
                val day = settingInfo?.dormantMerchantDay ?: ""
                edit_date_num.setText(day)
                submit.setOnClickListener {
                    hideKeyboard(edit_date_num)
                    val num = edit_date_num.text.toString().trim()
                    if(TextUtils.isEmpty(num)) {
                        showActivityMessage("请输入具体的天数")
                        return@setOnClickListener
                    }
                    // On code "200", shows the message, reloads the setting info so
                    // dormantMerchantDay is current for the next opening, and closes the dialog.
                    // On any other code, the dialog stays open with the entered value.
                    launchKt {
                        val result = viewModel.api.updateDormantMerchantDay(num)
                        val headBean = GsonUtils.fromJson(result, HeadBean::class.java)
                        if (headBean?.code != "200") {
                            showActivityMessage(headBean?.message)
                            return@launchKt
                        }
                        showActivityMessage(headBean.message)
                        viewModel.getSetInfo()
                        sleepDialog?.dismiss()
                    }
                }
            }
        sleepDialog?.setCanceledOnTouchOutside(false)
        sleepDialog?.show()
    }

}
