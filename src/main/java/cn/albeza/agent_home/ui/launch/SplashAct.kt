/*
 * Runs the splash screen: it gets privacy consent, fetches startup data through LaunchViewModel,
 * and then sends the user to an update dialog, an advert page, a guide page, the home page or the
 * login page. On the first launch, initListeners shows only the privacy dialog, and the dialog's
 * agree button starts the fetch. On later launches, it shows the cached start image and fetches at
 * once. The startupPage observer saves the agreements and compares the privacy version. It then
 * calls onLaunchData, which runs initThirdPartySdks, checkVersionUpdate and goNextPage in that
 * order. State carries between launches through KvStore keys such as first_launch_app_key,
 * launch_paVersion, update_app_time and advert_path.
 */
package cn.albeza.agent_home.ui.launch

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View

import androidx.activity.viewModels

import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.LaunchBean
import cn.albeza.agent_home.ui.HomeAct
import cn.albeza.lib_core.base.BaseActivity
import com.blankj.utilcode.util.SpanUtils
import cn.albeza.lib_core.view.dialog.CommomDialog
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.ups.JPushUPSManager
import cn.jpush.android.ups.TokenResult
import cn.jpush.android.ups.UPSRegisterCallBack

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.tencent.smtt.sdk.QbSdk

import app.binding.AbstractHeaderBinding
import app.navigation.putExtras
import app.dialog.showActivityMessage
import app.launch.LaunchViewModel
import app.log.LogUtils
import app.session.UserSession
import com.blankj.utilcode.util.AppUtils
import app.update.AppUpdateService
import app.update.AppUpdater
import app.util.DateUtils
import app.util.KvStore

import agent.policy.util.AdDataHelper

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import java.util.Date

@Route(path = "/launch/SplashAct")
class SplashAct : BaseActivity<AbstractHeaderBinding>() {

    /**
     * Supplies three LiveData streams (loading, startupPage and error), and this activity reacts
     * to each of them.
     */
    private val viewModel: LaunchViewModel by viewModels()
    /**
     * Set only by showUpdateDialog, so onUpdateClick can reach the same updater for a forced
     * update.
     */
    var appUpdater: AppUpdater? = null

    override fun getLayoutId(): Int = R.layout.agent_home_activity_splash

    override fun onStart() {
        super.onStart()
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
    }

    override fun getDefaultTitle(): String = ""

    override fun applyOrientation() {
        super.applyOrientation()
        // A null loading value counts as false, so the loading indicator is dismissed.
        observeLiveData(viewModel.loading) { isLoading ->
            if (isLoading == true) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        // Data collection stays off until consent; initJPush turns it back on only after
        // onLaunchData has run.
        JCollectionAuth.setAuth(mContext, false)

        // 首次进入app，先显示隐私协议弹框
        if (TextUtils.isEmpty(KvStore.getStringOrNull("first_launch_app_key"))) {
            // No fetch happens here; the dialog's positive click fetches, so nothing is requested
            // before consent.
            showPrivacyDialog(null)
        } else {
            // 不是第一次进入app，显示启动页图片并请求启动页数据
            val startupImg = KvStore.getString("startImg", "")
            // The image is loaded with Glide's memory and disk caches bypassed, so each start
            // reads whatever startImg currently holds.
            if (!TextUtils.isEmpty(startupImg)) {
                Glide.with(this).load(startupImg).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(dataBinding.ivEnd)
            }
            // The result arrives through startupPage, or through error if the request fails.
            viewModel.fetchStartupPage(
                AppUtils.getAppVersionName(),
                mContext.getString(cn.albeza.lib_res.R.string.lib_res_app_no),
                mContext.getString(cn.albeza.lib_res.R.string.lib_res_custom_app_no)
            )
        }

        observeLiveData(viewModel.startupPage) { data ->
            if (data != null) {
                // The icon and title container is shown only when the app number resource equals
                // "A006"; for every other value it is hidden.
                if(getString(cn.albeza.lib_res.R.string.lib_res_app_no) == "A006"){
                    dataBinding.containerLayout.visibility = View.VISIBLE
                    Glide.with(mContext).load(data.iconUrl).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(dataBinding.ivStart)
                    dataBinding.tvTitle.text = data.appName
                }else{
                    dataBinding.containerLayout.visibility =View.GONE
                }

                // 隐私协议和用户协议持久化
                KvStore.putValue("private_agreement_key", data.privacyAgreement)
                // Storing these lets the privacy link in buildPrivacyAgreementText open the
                // server's text rather than the bundled fallback.
                KvStore.putValue("user_agreement_key", data.userAgreement)

                // 第一次请求LaunchBean数据，并且弹框获得权限之后继续请求的LaunchBean数据
                if(TextUtils.isEmpty(KvStore.getStringOrNull("first_launch_app_key"))){
                    // An empty key means this data came from the dialog's agree click, so consent
                    // is already given; mark the first launch done and record the version without
                    // asking again.
                    KvStore.putValue("first_launch_app_key", "1")
                    // 持久化隐私协议版本
                    if (data.paVersion == null)
                        // A null version is stored as "" so that the later comparison against
                        // data.paVersion ?: "" still matches while the server keeps sending null.
                        KvStore.putValue("launch_paVersion", "")
                    else
                        KvStore.putValue("launch_paVersion", data.paVersion)
                    // 处理版本更新，引导页，广告界面
                    onLaunchData(data)
                } else {
                    // 此后获取LaunchBean数据
                    // 隐私协议版本比对--更新了版本就要弹出隐私协议框
                    if (!TextUtils.equals(KvStore.getString("launch_paVersion", "0"), data.paVersion ?: "")) {
                        // Example: the stored value is "1.0" and the server sends "1.1", so the
                        // dialog shows again. A missing key reads as "0", which differs from any
                        // other version, including "".
                        showPrivacyDialog(data)
                    } else {
                        onLaunchData(data)
                    }
                }
            } else {
                // A null payload still marks the first launch as done, so the next start skips the
                // first-launch dialog path. The launch then continues to the home or login page.
                KvStore.putValue("first_launch_app_key", "1")
                // The isFinishing guard avoids starting a new screen from an activity that is
                // already closing.
                if (!isFinishing) navigateToHome()
            }
        }

        observeLiveData(viewModel.error) {
            // A request error also marks the first launch as done and goes on to the home or
            // login page.
            KvStore.putValue("first_launch_app_key", "1")
            // The error payload is ignored; any failure lands on the same fallback as a null
            // payload.
            if (!isFinishing) navigateToHome()
        }
    }

    /**
     * 处理启动页数据接口返回后
     * @param data
     */
    fun onLaunchData(data: LaunchBean.Data) {
        // 初始化第三方SDK，弹框请求权限之后
        initThirdPartySdks()
        // 处理版本更新
        if (!checkVersionUpdate(data)) {
            // When checkVersionUpdate returns true, the update dialog's listeners, or the PROMPT
            // branch itself, take over the call to goNextPage.
            goNextPage(data)
        }
    }

    /**
     * 检查版本更新
     * @return true 已按更新类型处理；false 无需更新，继续后续流程
     */
    fun checkVersionUpdate(data: LaunchBean.Data): Boolean {
        // Any other updateType, null included, returns false, so onLaunchData moves on directly.
        when {
            "FORCE_UPDATE" == data.versionInfo?.updateType -> {
                // 强制更新
                showUpdateDialog(data, "", "")
                // Empty times are passed because a forced update never records a reminder time;
                // its dismiss listener finishes the activity.
                return true
            }
            "PROMPT" == data.versionInfo?.updateType -> {
                // 普通更新（期限内不提示）
                try {
                    // This string is what gets saved to update_app_time when the user cancels,
                    // dismisses or taps update.
                    val currentTime = DateUtils.formatDate(Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                    val oldTime = KvStore.getString("update_app_time", "") ?: ""
                    if (!TextUtils.isEmpty(oldTime)) {
                        // DateUtils.isOverHours decides whether the reminder interval since the
                        // last prompt has passed.
                        if (DateUtils.isOverHours(oldTime, currentTime)) {
                            // 超过提醒间隔，显示更新
                            showUpdateDialog(data, currentTime, oldTime)
                        } else {
                            // 未超过提醒间隔，继续后续流程
                            goNextPage(data)
                        }
                    } else {
                        // 首次更新提示，显示更新弹窗
                        showUpdateDialog(data, currentTime, oldTime)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // If the date handling fails, the prompt is skipped and the launch continues.
                    goNextPage(data)
                }
                // PROMPT always reports true, because each of its paths already shows the dialog
                // or calls goNextPage itself.
                return true
            }
            else -> return false
        }
    }

    /**
     * 显示更新弹窗
     */
    fun showUpdateDialog(data: LaunchBean.Data, newTime: String, oldTime: String) {
        appUpdater = AppUpdater.createBuilder(mContext)
            .setUpdateType(data.versionInfo?.updateType)
            .setDownloadUrl(data.versionInfo?.downLink)
            .setUpdateContent(data.versionInfo?.updateMsg)
            .setVersionName(data.versionInfo?.version)
            .setForceUpdate(true)
            .setCancelListener(object : AppUpdater.CancelListener {
                override fun onCancel() {
                    // Recording the time here means the next PROMPT check waits out the interval
                    // before asking again.
                    KvStore.putValue("update_app_time", newTime)
                    // 取消更新后，继续后续流程
                    goNextPage(data)
                }
            })
            .setUpdateListener(object : AppUpdater.UpdateListener {
                override fun onUpdate() {
                    onUpdateClick(data, newTime, oldTime)
                }
            })
            .setDismissListener(object : AppUpdater.DismissListener {
                override fun onDismiss() {
                    // 弹窗消失，强制更新直接关闭activity，其他更新继续后续流程
                    if ("FORCE_UPDATE" == data.versionInfo?.updateType) {
                        // For a forced update, closing the dialog ends the app flow, since
                        // goNextPage is never called.
                        finish()
                    } else {
                        KvStore.putValue("update_app_time", newTime)
                        goNextPage(data)
                    }
                }
            })
            .build()
        appUpdater!!.showUpdateDialog()
    }

    /**
     * 立即更新，启动下载服务
     */
    fun onUpdateClick(data: LaunchBean.Data, newTime: String, oldTime: String) {
        if ("FORCE_UPDATE" == data.versionInfo?.updateType) {
            // A forced update hands off to AppUpdater instead of the background download service.
            appUpdater?.show4(mContext)
        } else {
            if (TextUtils.isEmpty(oldTime)) {
                // The isRunning check prevents a second download from starting while one is in
                // progress.
                if (AppUpdateService.getOrCreate()?.isRunning != true) {
                    showActivityMessage(getString(R.string.agent_home_update_app_model_start_loading))
                    // downLink is asserted non-null here; the service is set up with no success or
                    // error icon and with broadcasts enabled.
                    AppUpdateService.getOrCreate()?.setDownloadUrl(data.versionInfo?.downLink!!)?.setSuccessIconResId(-1)
                        ?.setErrorIconResId(-1)
                        ?.setBroadcastEnabled(true)
                        ?.setSmallIconResId(cn.albeza.lib_res.R.mipmap.app_icon)
                        ?.init(this@SplashAct)
                } else {
                    showActivityMessage(getString(R.string.agent_home_update_app_model_loading))
                }
                KvStore.putValue("update_app_time", newTime)
                // The download runs in the service, so the launch continues without waiting for
                // it.
                goNextPage(data)
            } else {
                // 非首次更新
                if (DateUtils.isOverHours(oldTime, newTime)) {
                    // 超过提醒间隔，启动下载并继续后续流程
                    if (AppUpdateService.getOrCreate()?.isRunning != true) {
                        showActivityMessage(getString(R.string.agent_home_update_app_model_start_loading))
                        AppUpdateService.getOrCreate()?.setDownloadUrl(data.versionInfo?.downLink!!)
                            ?.setSuccessIconResId(-1)
                            ?.setErrorIconResId(-1)
                            ?.setBroadcastEnabled(true)
                            ?.setSmallIconResId(cn.albeza.lib_res.R.mipmap.app_icon)
                            ?.init(this@SplashAct)
                    } else {
                        showActivityMessage(getString(R.string.agent_home_update_app_model_loading))
                    }
                    KvStore.putValue("update_app_time", newTime)
                    goNextPage(data)
                } else {
                    // 未超过提醒间隔，直接继续后续流程
                    goNextPage(data)
                }
            }
        }
    }

    /**
     * 跳转到下一页（版本更新后 → 广告/引导页/主页）
     */
    fun goNextPage(data: LaunchBean.Data) {
        // 下载广告图和启动图
        GlobalScope.launch {
            try {
                // The advert image is fetched only when no advert_path is stored yet; the start
                // image is fetched on every call.
                if (TextUtils.isEmpty(KvStore.getString("advert_path", ""))) {
                    AdDataHelper.downloadAdImage(data, mContext)
                }
                AdDataHelper.downloadStartImage(data, mContext)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // 根据数据跳转不同页面（广告页/引导页/主页）
        if (!TextUtils.isEmpty(KvStore.getString("advert_path", ""))) {
            // The advert page receives the whole payload under the "data" extra.
            startActivity(Intent(this, AdvertPageAct::class.java).putExtras("data" to data))
            finish()
        } else if (data.guideImgList.isNotEmpty() && (KvStore.getStringOrNull("launch_guide_page_key") != AppUtils.getAppVersionName())) {
            // Posting on ivEnd delays the guide by 1000 ms and the home route by 300 ms, keeping
            // the splash visible briefly.
            dataBinding.ivEnd.postDelayed({ navigateToGuide(data) }, 1000)
        } else {
            dataBinding.ivEnd.postDelayed({ navigateToHome() }, 300)
        }
    }

    private fun navigateToGuide(data: LaunchBean.Data) {
        startActivity(Intent(this, GuidePageAct::class.java).putExtras("data" to data.guideImgList))
        finish()
    }

    private fun navigateToHome() {
        // A logged-in user goes to HomeAct; anyone else is routed to the login screen.
        if (UserSession.isLoggedIn()) {
            startActivity(Intent(this, HomeAct::class.java).putExtras())
        } else {
            ARouter.getInstance().build("/agent_login/UserLoginAct").navigation()
        }
        // Finishing in both branches removes the splash from the back stack.
        finish()
    }

    /**
     * 初始化三方框架
     */
    fun initThirdPartySdks() {
        initJPush()
        initX5()
    }

    fun initJPush() {
        JCollectionAuth.setAuth(mContext, true)
        // Debug mode is on for JPush here.
        JPushInterface.setDebugMode(true)
        LogUtils.log("=========极光推送 代码获取key=" + getJpushAppKey(mContext))
        val appKey = getJpushAppKey(mContext)
        LogUtils.log("=========极光推送initJPushSDK=")
        // The two null arguments are passed as given; the callback only logs the token result.
        JPushUPSManager.registerToken(this,
            appKey,
            null,
            null,
            object : UPSRegisterCallBack {
                override fun onResult(tokenResult: TokenResult) {
                    LogUtils.log("========极光推送初始化成功 tokenresult=$tokenResult")
                }
            })
    }

    fun initX5() {
        // Both X5 callbacks are left empty, so nothing waits on the result of X5 initialization.
        QbSdk.initX5Environment(mContext, object : QbSdk.PreInitCallback {
            override fun onViewInitFinished(arg0: Boolean) {
            }

            override fun onCoreInitFinished() {
            }
        })
        val map: MutableMap<String, Any> = HashMap()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        // These two flags are applied as TBS settings right after the environment init call.
        QbSdk.initTbsSettings(map)
    }

    /**
     * Reads the JPUSH_APPKEY manifest meta-data. Example: a 24-character value is returned, while
     * a 20-character one yields null; missing meta-data or an unknown package also yields null.
     */
    fun getJpushAppKey(context: Context): String? {
        var appKey: String? = null
        try {
            val packageManager = context.packageManager
            val applicationInfo = packageManager
                .getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
                )
            val metaData = applicationInfo.metaData
            if (metaData != null) {
                appKey = metaData.getString("JPUSH_APPKEY")
                if (appKey == null) {
                    // appKey is null at this point, so this returns null.
                    return appKey
                } else if (appKey.length != 24) {
                    return null
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            LogUtils.log("========极光推送 getJpushAppkey=$e")
        }
        return appKey
    }

    /**
     * 显示隐私协议弹框，点击同意后继续启动流程
     */
    fun showPrivacyDialog(data: LaunchBean.Data?) {
        val dialog = CommomDialog.with(mContext)
            .setTitle("隐私协议")
            .setMessageGravity(Gravity.LEFT)
            .setMessage(buildPrivacyAgreementText())
            .setPositiveButton("同意")
            .setNegativeButton("不同意")
            .setOnCommomDialogListener(object : CommomDialog.OnCommomDialogListener {
                override fun onNegativeClick(view: View) {
                    // Declining leaves first_launch_app_key unset on a first launch, so the dialog
                    // appears again on the next start.
                    finish()
                }

                override fun onPositiveClick(view: View) {
                    // First launch: fetch now; the startupPage observer then marks the launch done
                    // and calls onLaunchData.
                    if (TextUtils.isEmpty(KvStore.getStringOrNull("first_launch_app_key"))) {
                        viewModel.fetchStartupPage(
                            AppUtils.getAppVersionName(),
                            mContext.getString(cn.albeza.lib_res.R.string.lib_res_app_no),
                            mContext.getString(cn.albeza.lib_res.R.string.lib_res_custom_app_no)
                        )
                    } else {
                        // Version-change path: the new privacy version is saved so that later
                        // starts match, and then the held data continues the launch.
                        if (data?.paVersion == null) {
                            KvStore.putValue("launch_paVersion", "")
                        } else {
                            KvStore.putValue("launch_paVersion", data.paVersion)
                        }
                        data?.let { onLaunchData(it) }
                    }
                }
            })
        // Back and outside touches are disabled, so the user must tap agree or disagree.
        dialog.setCancelable(false)
        dialog.show()
    }

    fun buildPrivacyAgreementText(): SpannableStringBuilder {
        // Both agreement resources are formatted with the app name (the second one uses it twice).
        val privacyAgreement = String.format(
            getString(R.string.agent_home_launch_private_agreement),
            AppUtils.getAppName()
        )
        val userAgreement = String.format(
            getString(R.string.agent_home_launch_private_agreement_2),
            AppUtils.getAppName(),
            AppUtils.getAppName()
        )
        // Builds grey lead-in text, a themed clickable privacy link, then grey user-agreement
        // text, all at 14 dp.
        return SpanUtils()
            .append(privacyAgreement)
            .setForegroundColor(resources.getColor(cn.albeza.lib_res.R.color.lib_res_666666))
            .setFontSize(14, true)
            .append("《隐私协议》")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    // Uses the server's stored privacy text, or the bundled resource when nothing
                    // is stored.
                    val txt = if (TextUtils.isEmpty(
                            KvStore.getStringOrNull(
                                "private_agreement_key"
                            )
                        )
                    ) getString(cn.albeza.lib_res.R.string.lib_res_private_agreement) else KvStore.getStringOrNull(
                        "private_agreement_key"
                    )
                    val bundle = Bundle()
                    // The bundle carries the content type, title and text to the web view route.
                    bundle.putInt("contentType", 1)
                    bundle.putString("title", "隐私协议")
                    bundle.putString("canps_query", txt)
                    ARouter.getInstance().build("/lib_webview/WebviewActivity").with(bundle)
                        .navigation()
                }

                // The empty override keeps ClickableSpan's default underline and link colour off,
                // so the themed foreground colour shows.
                override fun updateDrawState(ds: TextPaint) {}
            })
            .setForegroundColor(resources.getColor(cn.albeza.lib_res.R.color.lib_res_themeBtnColor))
            .setFontSize(14, true)
            .append(userAgreement)
            .setForegroundColor(resources.getColor(cn.albeza.lib_res.R.color.lib_res_666666))
            .setFontSize(14, true)
            .create()
    }
}
