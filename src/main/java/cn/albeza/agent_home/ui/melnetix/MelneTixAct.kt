/*
 * Shows an agent's poster images in a paged banner above a footer that carries the agent name and
 * a QR code, and lets the user share the combined image to WeChat or save it to the album. The
 * poster config arrives as an intent extra and can later be replaced by the view model's result;
 * both paths go through refreshPoster. refreshPoster defers building the banner until the
 * container has been laid out. The share button opens either the share sheet directly or a policy
 * prompt first. Leaving for the policy list sets needRefresh, so onRestart refetches the config
 * and the observer rebuilds the poster.
 */
package cn.albeza.agent_home.ui.melnetix

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import agent.home.adapter.BannerPagerAdapter2
import app.binding.ShapeButtonBinding
import app.melnetix.net.MelneTixViewModel
import app.navigation.ActivityNavigator
import app.dialog.showActivityMessage
import app.util.BitmapUtils
import app.util.KvStore
import app.util.QrCodeUtils
import app.model.ShareType
import app.session.UserSession
import app.share.poster.WeiXinAuth
import app.media.save.ShareHelper
import cn.albeza.agent_home.R
import cn.albeza.agent_home.ui.my.MyPolicyListAct
import cn.albeza.agent_home.view.ShareDisplayView
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.dialog.CommomDialog
import cn.albeza.lib_core.view.dialog.ActionSheetDialog
import cn.albeza.lib_data.bean.AppPosterConfigInfo
import cn.albeza.lib_data.bean.ShareWebPageBean
import cn.albeza.lib_res.R.color
import cn.albeza.lib_res.R.mipmap
import cn.albeza.lib_res.R.string
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SizeUtils
import com.hjq.shape.view.ShapeTextView
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import com.orhanobut.logger.Logger
@Route(path = "/agent_home/MelneTixAct")
class MelneTixAct : BaseActivity<ShapeButtonBinding>(), ActionSheetDialog.OnSheetItemClickListener {
    /**
     * Recreated on every setupBanner call, so it always belongs to the current ShareDisplayView.
     */
    lateinit var bannerAdatper: BannerPagerAdapter2
    /**
     * Only assigned once the posted layout callback runs with non-null poster URLs; onClick checks
     * isInitialized so that a sheet choice made before then does nothing.
     */
    lateinit var shareDisplayView: ShareDisplayView
    lateinit var sheetDialog: ActionSheetDialog
    /**
     * Assigned only in showCoatingDialog; onNoMoreTipClick dismisses it and is reachable only from
     * that dialog's button.
     */
    lateinit var commomDialog: CommomDialog
    /**
     * Starts as the intent extra and is overwritten whenever the view model posts a non-null
     * config.
     */
    lateinit var data: AppPosterConfigInfo
    /**
     * True after the user opens MyPolicyListAct from here; onRestart refetches only then, and the
     * config observer clears it again.
     */
    private var needRefresh = false
    /**
     * Copied from data in refreshPoster; when empty, the toolbar's right action is hidden and
     * onDescClick is unreachable.
     */
    private var descMessage = ""
    private var policyDialog: CommomDialog? = null
    private val viewModel: MelneTixViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.agent_home_share_bill_act
    }

    override fun applyOrientation() {
        super.applyOrientation()
    }

    override fun initListeners() {
        super.initListeners()
        // A missing or differently typed extra makes this cast throw, so the launcher must supply
        // an AppPosterConfigInfo under "data".
        data = intent.getSerializableExtra("data") as AppPosterConfigInfo
        refreshPoster()
    }

    private fun onNoMoreTipClick(view: View) {
        // Stores true under the user id, which initToolbarWithDefaultTitle reads to skip the
        // coating dialog next time; with no logged-in user nothing is stored and the dialog is
        // only closed.
        UserSession.getLogin()?.userId?.let { KvStore.putValue(it, true) }
        commomDialog.dismiss()
    }

    private fun bindPolicyTemplate(view: View?) {
        // These casts throw if the inflated view is null or lacks the ids, so the layout must
        // contain tvContent, submit and cancel.
        val tvContent = view?.findViewById<View>(R.id.tvContent) as TextView
        val submit = view?.findViewById<View>(cn.albeza.lib_core.R.id.submit) as TextView
        val cancel = view?.findViewById<View>(cn.albeza.lib_core.R.id.cancel) as TextView

        cancel.setOnClickListener { onPolicyCancel(it) }
        submit.setOnClickListener { onPolicySubmit(it) }
    }

    /**
     * Declining the policy prompt still lets the user share, so both buttons end the prompt
     * without blocking sharing.
     */
    private fun onPolicyCancel(view: View) {
        showShareSheet()
        policyDialog?.dismiss()
    }

    private fun onPolicySubmit(view: View) {
        // Set before leaving so that coming back through onRestart reloads the config, which may
        // have changed.
        needRefresh = true
        startActivity(
            ActivityNavigator.putExtras(Intent(this@MelneTixAct,MyPolicyListAct::class.java))
        )
        policyDialog?.dismiss()
    }

    private fun showPolicyDialog() {
        policyDialog = CommomDialog.with(mContext)
            .setView(R.layout.agent_home_dialog_share_bill_policytemplate)
            .setViewListener { view -> bindPolicyTemplate(view)  }

        policyDialog?.setCanceledOnTouchOutside(false)
        policyDialog?.show()
    }

    private fun showShareSheet() {
        // A new sheet is built on each call. The two WeChat items are added only when the app id
        // string is non-empty, and saving is always offered last.
        sheetDialog = ActionSheetDialog(this).builder()
            .setCancelable(false)
            .setCanceledOnTouchOutside(true)
            .setTitle("分享或保存")
            .setTitleTextStyle(Typeface.DEFAULT_BOLD)
        if (!TextUtils.isEmpty(getString(string.lib_res_str_appid))) {
            sheetDialog
                .addSheetItem(
                    "微信好友",
                    color.lib_res_666666,
                    mipmap.lib_res_share_wechat, this
                )
                .addSheetItem(
                    "朋友圈",
                    color.lib_res_666666,
                    mipmap.lib_res_share_wechat_friends,
                    this
                )
        }
        sheetDialog
            .addSheetItem(
                "保存到相册",
                color.lib_res_666666,
                mipmap.lib_res_share_save,
                this
            )
        sheetDialog.show()
    }

    private fun onViewPolicyClick(view: View) {
        needRefresh = true
        startActivity(
            ActivityNavigator.putExtras(Intent(this@MelneTixAct,MyPolicyListAct::class.java))
        )
    }

    private fun onShareClick(view: View) {
        // A defaultStatus of "1" skips the policy prompt; any other value, including null, shows
        // the prompt first.
        if(data.defaultStatus=="1"){
            showShareSheet()
            return
        }
        showPolicyDialog()

    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()

        // Null results are ignored; a new config replaces data, clears needRefresh and rebuilds
        // the header and banner.
        observeLiveData(viewModel.posterConfig) {
            if(it!=null){
                data=it
                needRefresh=false
                refreshPoster()
            }
        }

        dataBinding.secondButton.apply {
            setOnClickListener(::onViewPolicyClick)
        }
        dataBinding.firstButton.apply {
            setOnClickListener(::onShareClick)
        }

        // The full-screen coating tip appears for a logged-in user until that user taps its button
        // once; logged-out users never see it.
        val userId = UserSession.getLogin()?.userId
        if (userId != null && !KvStore.getBoolean(userId, false)) {
            showCoatingDialog()
        }
    }

    override fun getDefaultTitle(): String {
        return "拓展代理"
    }

    /**
     * Maps sheet positions to actions: 1 shares to WeChat friends, 2 to Moments, 3 saves to the
     * album; other values do nothing.
     */
    override fun onClick(which: Int) {
        if (!::shareDisplayView.isInitialized) return
        if (3 == which) {
            val scopes = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            // Requests both storage permissions. It explains why before asking, offers the
            // settings screen after a permanent denial, and saves only if every permission is
            // granted.
            PermissionX.init(this)
                .permissions(*scopes)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { scope: ExplainScope, deniedList: List<String>, isShowRationale: Boolean ->
                    if (isShowRationale) {
                        val message = getString(string.lib_res_storage_tip)
                        scope.showRequestReasonDialog(
                            deniedList, message, "好的", "取消"
                        )
                    } else {
                        scope.showRequestReasonDialog(
                            deniedList, "你拒绝了这些权限", "继续申请", "取消"
                        )
                    }
                }
                .onForwardToSettings { scope: ForwardScope, deniedList: List<String> ->
                    scope.showForwardToSettingsDialog(
                        deniedList, "您需要在“设置”中手动授予必要的权限", "确定", "取消"
                    )
                }.request(object : RequestCallback {
                    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
                        if (allGranted) {
                            // The current banner page is captured and stacked above the footer, so
                            // the saved image contains the poster plus the name and QR code.
                            val mergeBitmapsVertically = BitmapUtils.mergeBitmapsVertically(
                                ImageUtils.view2Bitmap(shareDisplayView.currentView),
                                ImageUtils.view2Bitmap(dataBinding.footer)
                            )
                            // The last argument of blankj's save2Album asks it to recycle the
                            // bitmap after writing, so the bitmap is not reused afterwards.
                            ImageUtils.save2Album(
                                mergeBitmapsVertically,
                                Bitmap.CompressFormat.PNG,
                                100,
                                true
                            )

                            showActivityMessage(this@MelneTixAct, "保存相册成功")
                        }
                    }
                })
        } else if (1 == which) {
            try {
                val appID = mContext.getString(string.lib_res_str_appid) ?: ""
                //检测是否安装微信
                if (WeiXinAuth.isWxInstalled(mContext, appID)) {
                    // Capturing the views and calling ShareHelper happen on a new thread, not on
                    // the caller's.
                    Thread{
                        shareToWechat(appID)
                    }.start()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (2 == which) {
            try {
                val appID = mContext.getString(string.lib_res_str_appid) ?: ""
                if (WeiXinAuth.isWxInstalled(mContext, appID)) {
                    Thread{
                        shareToMoments(appID)
                    }.start()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    override fun onRestart() {
        super.onRestart()

        // Refetches only after a trip to the policy list; other restarts keep the current poster.
        if(needRefresh){
            viewModel.fetchAppPosterConfig()
        }
    }

    private fun shareToWechat(appID: String) {
        Logger.d("====简化Thread线程写法====")
        val mergeBitmapsVertically = BitmapUtils.mergeBitmapsVertically(
            ImageUtils.view2Bitmap(shareDisplayView.currentView),
            ImageUtils.view2Bitmap(dataBinding.footer)
        )

        // Sharing stops silently when the merge yields no bitmap.
        mergeBitmapsVertically?:return

        // An empty web-page bean is passed because the share type is a bitmap, so the image
        // carries all of the content.
        val data = ShareWebPageBean()


        ShareHelper.share(
            mContext,
            appID,
            ShareType.SHARE_BITMAP.toString(),
            ShareType.MEDIA_WX_FRIENDS.toString(),
            mergeBitmapsVertically,
            data
        )
    }


    private fun shareToMoments(appID: String) {
        Logger.d("====简化Thread线程写法====")
        val mergeBitmapsVertically = BitmapUtils.mergeBitmapsVertically(
            ImageUtils.view2Bitmap(shareDisplayView.currentView),
            ImageUtils.view2Bitmap(dataBinding.footer)
        )

        // Same as shareToWechat except that the target is MEDIA_WX_MOMENT.
        mergeBitmapsVertically?:return

        val data = ShareWebPageBean()


        ShareHelper.share(
            mContext,
            appID,
            ShareType.SHARE_BITMAP.toString(),
            ShareType.MEDIA_WX_MOMENT.toString(),
            mergeBitmapsVertically,
            data
        )
    }

    private fun onDescClick(view: View) {
        val bundle = Bundle()
        bundle.putInt("contentType", 0);
        bundle.putString("title", "拓展说明");
        // The description text is passed to the web view route as canps_query with contentType 0.
        bundle.putString("canps_query", descMessage);
        ARouter.getInstance().
        build("/lib_webview/WebviewActivity").with(bundle).navigation()
    }
    /**
     * Implements the listener with no overrides, so banner clicks fall back to whatever defaults
     * the interface defines.
     */
    class EmptyBannerListener : BannerPagerAdapter2.OnBannerListener

    private fun refreshPoster() {
        dataBinding.titleText.text = data.agentName

        if (!TextUtils.isEmpty(data.qrCodeUrl)) {
            // Builds a 65dp square QR code from the URL; an empty URL leaves the previous icon
            // image in place.
            val bitmap = QrCodeUtils.createQrCode(
                data.qrCodeUrl, SizeUtils.dp2px(65f)
            )
            dataBinding.icon.setImageBitmap(bitmap)
        }

        descMessage = data.descMessage
        Logger.d(data.posterUrls)
        val posterUrls = data.posterUrls

        // With no poster URLs, the title, QR code and descMessage are updated, but the right
        // action and the banner keep their previous state.
        posterUrls?:return

        if(TextUtils.isEmpty(descMessage)){
            rightTitleView?.visibility=View.GONE
        }else{
            rightTitleView?.visibility=View.VISIBLE
            rightTitleView?.setText("拓展说明")
            rightTitleView?.setOnClickListener(::onDescClick)
        }

        dataBinding.container.apply {
            // Posting to the container runs after its layout pass, so onLayoutReady reads real
            // measured sizes instead of zero.
            post {
                onLayoutReady(posterUrls)
            }
        }
    }

    private fun onLayoutReady(posterUrls: List<String>) {
        // The container's measured size becomes the banner page size, so every poster is scaled to
        // the space available.
        val width=dataBinding.container.measuredWidth
        val height=dataBinding.container.measuredHeight

        Logger.d("width="+width+"，height="+height)

        setupBanner(posterUrls,width,height)
    }

    private fun bindCoatingView(view: View?) {
        val button = view?.findViewById<View>(R.id.shape_txt_i_know) as ShapeTextView
        button.setOnClickListener { onNoMoreTipClick(it) }
    }

    private fun showCoatingDialog() {
        commomDialog = CommomDialog.with(mContext)
            .setView(R.layout.agent_home_dialog_share_bill_coating)
            .setIsFullScreen(true)
            .setViewListener { view -> bindCoatingView(view) }

        commomDialog.show()
        // Outside touches cannot close the tip; the user must tap its button, which also records
        // that the tip has been seen.
        commomDialog.setCanceledOnTouchOutside(false)
    }

    private fun setupBanner(imageList: List<String>,width:Int,height:Int) {
        // Clearing the container first means each refresh replaces the old display instead of
        // stacking a second one.
        dataBinding.container.removeAllViews()
        bannerAdatper = BannerPagerAdapter2(this,width, height)
        bannerAdatper.setImages(imageList)
        // Passes one less than the URL count when there are at least two URLs, otherwise 2: four
        // URLs give 3, while one URL or none gives 2.
        val size=if (imageList.size>=2) imageList.size-1 else 2


        shareDisplayView=ShareDisplayView(this,size)
        shareDisplayView.setAdapter(bannerAdatper)
        dataBinding.container.addView(shareDisplayView)
        bannerAdatper.setOnBannerListener(EmptyBannerListener())
    }
}
