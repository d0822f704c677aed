/*
 * Runs a merchant-expansion screen with a pager of poster images in the header, the agent's name
 * and a QR code below it, and two buttons that open a policy settings screen or a share sheet.
 * applyOrientation links the view model's loading flag and poster config to the UI and starts the
 * fetch. Each config that arrives fills in the name and QR code and rebuilds the pager. The share
 * sheet calls onClick, which renders the current poster page and the content area to bitmaps,
 * stacks them vertically, and then saves the result to the album or hands it to ShareHelper for
 * WeChat.
 */
package cn.albeza.agent_home.ui.melnetix

import app.dialog.asContext
import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.TextUtils
import androidx.activity.viewModels
import agent.home.adapter.BannerPagerAdapter2
import app.binding.ShapeButtonBinding2
import app.melnetix.net.MelneTixViewModel
import app.dialog.showActivityMessage
import app.navigation.putExtras
import app.util.BitmapUtils
import app.util.QrCodeUtils
import app.model.ShareType
import app.share.poster.WeiXinAuth
import app.media.save.ShareHelper
import cn.albeza.agent_home.R.layout
import cn.albeza.agent_home.ui.policytemplate.SettingPolicyAct
import cn.albeza.agent_home.view.ShareDisplayView
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.dialog.ActionSheetDialog
import cn.albeza.lib_data.bean.AppPosterConfigInfo
import cn.albeza.lib_data.bean.ShareWebPageBean
import cn.albeza.lib_res.R.color
import cn.albeza.lib_res.R.mipmap
import cn.albeza.lib_res.R.string
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SizeUtils
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import com.orhanobut.logger.Logger
@Route(path = "/agent_home/MelneTixMerAct")
class MelneTixMerAct : BaseActivity<ShapeButtonBinding2>(),
    ActionSheetDialog.OnSheetItemClickListener {
    override fun getLayoutId(): Int {
        return layout.agent_home_share_bill_mer_act
    }

    override fun getDefaultTitle(): String {
        return "拓展商户"
    }

    /**
     * Activity-scoped view model; its loading and posterConfig LiveData drive the UI, and
     * fetchAppPosterConfig fills them.
     */
    private val viewModel by viewModels<MelneTixViewModel>()
    /**
     * The poster pager, built by setupPoster once the poster config lands; onClick reads
     * currentView from it.
     */
    lateinit var shareDisplayView: ShareDisplayView
    /**
     * Rebuilt on every showShareDialog call, so it holds only the most recently shown sheet.
     */
    lateinit var sheetDialog: ActionSheetDialog

    /**
     * onClick treats which values 1, 2 and 3 as friends, moments and album, so reordering these
     * addSheetItem calls needs matching changes there.
     */
    private fun showShareDialog(){
        sheetDialog  = ActionSheetDialog(this@MelneTixMerAct).builder().apply {
            setCancelable(false)
            setCanceledOnTouchOutside(true)
            setTitle("分享或保存")
            setTitleTextStyle(Typeface.DEFAULT_BOLD)
            val wxColor = color.lib_res_666666
            val shareWx = mipmap.lib_res_share_wechat
            val shareWxFriend = mipmap.lib_res_share_wechat_friends
            val shareSave = mipmap.lib_res_share_save
            addSheetItem("微信好友", wxColor,shareWx,this@MelneTixMerAct)
                .addSheetItem("朋友圈", wxColor,shareWxFriend,this@MelneTixMerAct)
                .addSheetItem("保存到相册", wxColor,shareSave,this@MelneTixMerAct)

        }
        sheetDialog.show()
    }

    // which：1 微信好友，2 朋友圈，3 保存到相册
    override fun onClick(which: Int) {
        // The save path needs both storage permissions first; the two callbacks below choose which
        // explanation dialog PermissionX shows before and after a denial.
        if (3 == which) {
            PermissionX.init(this).permissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).explainReasonBeforeRequest().onExplainRequestReason { scope, deniedList, shouldShowRation ->
                if (shouldShowRation) {
                    val storageTipStr = getString(string.lib_res_storage_tip)
                    scope.showRequestReasonDialog(
                        deniedList,
                        storageTipStr,
                        "好的",
                        "取消"
                    )
                } else {
                    scope.showRequestReasonDialog(
                        deniedList,
                        "你拒绝了这些权限",
                        "继续申请",
                        "取消"
                    )
                }
            }.onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "您需要在“设置”中手动授予必要的权限",
                    "确定",
                    "取消"
                )
            }.request(object : RequestCallback {
                override fun onResult(
                    allGranted: Boolean,
                    grantedList: List<String>,
                    deniedList: List<String>
                ) {
                    // Nothing is saved unless every permission was granted and setupPoster has
                    // already created the pager; either failing ends silently.
                    if (allGranted && this@MelneTixMerAct::shareDisplayView.isInitialized) {

                        // The visible poster page goes on top and the content area (name and QR
                        // code) below, so the saved image is one tall picture.
                        val urlBitmap = ImageUtils.view2Bitmap(shareDisplayView.currentView)
                        val viewBitmap = ImageUtils.view2Bitmap(dataBinding.layoutContent)
                        val mergeBitmapsVertically = BitmapUtils.mergeBitmapsVertically(
                            urlBitmap,
                            viewBitmap,

                        )
                        // The library's final true flag recycles the merged bitmap after it is
                        // written as a PNG at quality 100.
                        ImageUtils.save2Album(
                            mergeBitmapsVertically, Bitmap.CompressFormat.PNG,
                            100, true
                        )
                        showActivityMessage(this@MelneTixMerAct, "保存相册成功")
                    }
                }
            })

        }else if (1 == which) {
            try {
                // The same app id is used for the install check and for ShareHelper.
                var appid = asContext().getString(string.lib_res_str_appid) ?: ""
                // If WeChat is not installed or no pager exists yet, the tap does nothing.
                if (WeiXinAuth.isWxInstalled(asContext(), appid) && ::shareDisplayView.isInitialized) {
                    // A new thread is started on each tap, and rendering, merging and sharing all
                    // happen on it.
                    var thread = Thread {
                        Logger.d("====简化Thread线程写法====")
                        val urlBitmap = ImageUtils.view2Bitmap(shareDisplayView.currentView)
                        val viewBitmap = ImageUtils.view2Bitmap(dataBinding.layoutContent)
                        val mergeBitmapsVertically = BitmapUtils.mergeBitmapsVertically(
                            urlBitmap,
                            viewBitmap,

                            )
                        // A null merge result skips sharing without any message.
                        if (mergeBitmapsVertically != null) {
                            // An empty web-page bean is passed because the share type here is a
                            // bitmap, not a link.
                            val shareWebPageBean = ShareWebPageBean()

                            ShareHelper.share(
                                asContext(),
                                appid,
                                ShareType.SHARE_BITMAP.toString(),
                                ShareType.MEDIA_WX_FRIENDS.toString(),
                                mergeBitmapsVertically,
                                shareWebPageBean
                            )

                        }
                    }
                    thread.start()
                }
            } catch (e: Exception) {
                // This catch covers reading the app id, the install check and starting the thread;
                // exceptions thrown inside the thread body do not reach it.
                e.printStackTrace()
            }
        } else if (2 == which) {
            // Identical to the friends branch except that the target is MEDIA_WX_MOMENT.
            try {
                var appid = asContext().getString(string.lib_res_str_appid) ?: ""
                if (WeiXinAuth.isWxInstalled(asContext(), appid) && ::shareDisplayView.isInitialized) {
                    var thread = Thread {
                        Logger.d("====简化Thread线程写法====")
                        val urlBitmap = ImageUtils.view2Bitmap(shareDisplayView.currentView)
                        val viewBitmap = ImageUtils.view2Bitmap(dataBinding.layoutContent)
                        val mergeBitmapsVertically = BitmapUtils.mergeBitmapsVertically(
                            urlBitmap,
                            viewBitmap,

                        )
                        if (mergeBitmapsVertically != null) {
                            val shareWebPageBean = ShareWebPageBean()

                            ShareHelper.share(
                                asContext(),
                                appid,
                                ShareType.SHARE_BITMAP.toString(),
                                ShareType.MEDIA_WX_MOMENT.toString(),
                                mergeBitmapsVertically,
                                shareWebPageBean
                            )

                        }
                    }
                    thread.start()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun applyOrientation() {
        super.applyOrientation()
        with(viewModel) {
            // Only an explicit true shows the loading dialog; false or null dismisses it.
            observeLiveData(loading) {
                if (it == true) {
                    showLoading()
                } else {
                    dismissLoading()
                }
            }
            // Null configs are ignored; every non-null value rebuilds the name, QR code and pager.
            observeLiveData(posterConfig) { it?.let(::refreshPoster) }
            // Results arrive through the two observers registered above.
            fetchAppPosterConfig()
        }
    }

    // The poster pager in the header and the agent's name and QR code below it, from the poster config as MelneTixAct
    // builds them.
    private fun refreshPoster(data: AppPosterConfigInfo) {
        // The agent name is always overwritten, even when empty.
        dataBinding.txtTitle.text = data.agentName
        // The QR code is rendered at 65dp square; an empty URL leaves whatever image was set
        // before.
        if (!TextUtils.isEmpty(data.qrCodeUrl)) dataBinding.imgIcon.setImageBitmap(QrCodeUtils.createQrCode(data.qrCodeUrl, SizeUtils.dp2px(65f)))
        // A null poster list leaves the existing pager, and so the share paths' isInitialized
        // checks, unchanged.
        data.posterUrls?.let(::setupPoster)
    }

    /**
     * The work is posted so that the header has been measured; the adapter is sized from its
     * measuredWidth and measuredHeight, which would be zero before layout.
     */
    private fun setupPoster(imageList: List<String>) = dataBinding.layoutHeader.post {
        val header = dataBinding.layoutHeader
        // Clearing first stops a second config from stacking another pager under the old one.
        header.removeAllViews()
        val adapter = BannerPagerAdapter2(this, header.measuredWidth, header.measuredHeight)
        adapter.setImages(imageList)
        // The second argument is one less than the image count for two or more images and
        // otherwise 2; for example 5 images give 4, and 1 or 0 images give 2.
        shareDisplayView = ShareDisplayView(this, if (imageList.size >= 2) imageList.size - 1 else 2)
        shareDisplayView.setAdapter(adapter)
        header.addView(shareDisplayView)
    }

    override fun initListeners() {
        super.initListeners()
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        // Opens the policy settings screen with putExtras() called without arguments.
        dataBinding.btnNegative.setOnClickListener {
            startActivity(
                Intent(this@MelneTixMerAct, SettingPolicyAct::class.java).putExtras()
            )
        }
        // Shows a fresh share sheet on each tap.
        dataBinding.btnPositive.setOnClickListener {
            showShareDialog()
        }
    }

}
