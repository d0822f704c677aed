/*
 * Shows a terminal's payment QR code and serial number, and saves the code area to the photo
 * album. The terminal comes from the intent. The save button asks for storage permission through
 * PermissionX, and once every permission is granted the layout is captured and saved. A loading
 * indicator covers the whole save path.
 */
package cn.albeza.agent_home.ui.devmanager

import app.dialog.asContext
import android.Manifest
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.navigation.getExtra
import app.dialog.showActivityMessage
import app.util.QrCodeUtils
import app.binding.ButtonImageBindingBase
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.TerminalListInfo
import cn.albeza.lib_core.R as CoreR
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_res.R as ResR
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ImageUtils
import com.gyf.immersionbar.ImmersionBar
import com.orhanobut.logger.Logger
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import java.io.File

//查看收款二维码
@Route(path = "/devmanageract/ElectCodeAct")
class ElectCodeAct : BaseActivity<ButtonImageBindingBase>() {

    /**
     * Null when the "bean" extra is absent; the QR image is then skipped and the serial text gets
     * null.
     */
    var terminal: TerminalListInfo.Data.Data? = null

    override fun getLayoutId(): Int = R.layout.agent_home_electcode_act


    override fun applyOrientation() {
        super.applyOrientation()
        terminal = intent.getExtra<TerminalListInfo.Data.Data>("bean")
        val url = terminal?.qrCodeUrl
        Logger.d("qrCodeUrl:--->$url")
        // A null or empty URL skips QR generation; otherwise the code is drawn at 170dp, converted
        // to pixels.
        if (!TextUtils.isEmpty(url))
            dataBinding.qrCodeImage.setImageBitmap(QrCodeUtils.createQrCode(url ,ConvertUtils.dp2px(170f)))


        dataBinding.snText.text = terminal?.sn
        dataBinding.saveButton.setOnClickListener(::onSaveButtonClick)
    }


    private fun onSaveButtonClick(v: View) {
        requestStoragePermissionAndSave()
    }
    private fun showStorageRationale(scope: ExplainScope, deniedList: List<String>, isPermanentlyDenied: Boolean) {
        // The flag PermissionX passes chooses between the storage tip with 好的 and a generic retry
        // prompt. Either dialog asks again for the same denied list.
        if (isPermanentlyDenied) {
            scope.showRequestReasonDialog(deniedList, getString(ResR.string.lib_res_storage_tip), "好的", "取消")
        } else
            scope.showRequestReasonDialog(deniedList, "你拒绝了这些权限", "继续申请", "取消");
    }

    private fun showSettingsRationale(scope: ForwardScope, deniedList: List<String>) {
        scope.showForwardToSettingsDialog(deniedList, "您需要在“设置”中手动授予必要的权限", "确定", "取消")
    }

    private fun onSaveGranted(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        if (allGranted) {
            // This captures the layout as it is drawn now. It is saved as PNG at quality 100, and
            // the true argument has ImageUtils recycle the bitmap.
            val bm = ImageUtils.view2Bitmap(dataBinding.qrCodeLayout)
            val file = ImageUtils.save2Album(bm, Bitmap.CompressFormat.PNG, 100, true)
            // The result shows one second later; showSaveResult reports a null file as a failure.
            dataBinding.saveButton.postDelayed({ showSaveResult(file) }, 1000)
        } else {
            dismissLoading()
        }
    }

    private fun showSaveResult(file: File?) {
        if (file == null) {
            showActivityMessage(this, "保存相册失败请稍后重试")
        } else {
            showActivityMessage(this, "保存相册成功")
        }
        dismissLoading()
    }

    private fun requestStoragePermissionAndSave() {
        // Loading is shown before the request starts. showSaveResult dismisses it, or
        // onSaveGranted when permission is denied.
        showLoading()
        // Both read and write storage permissions must be granted. The rationale runs before the
        // system dialog, and permanent denials lead to the settings dialog.
        PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(::showStorageRationale)
                .onForwardToSettings(::showSettingsRationale)
                .request(::onSaveGranted)
    }

    override fun initListeners() {
        super.initListeners()
    }


    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        // Makes the status bar transparent with light icons and no system-window padding; the
        // toolbar gets the same transparent background.
        val mImmersionBar = ImmersionBar.with(this, false)
        mImmersionBar.fitsSystemWindows(false)
        val ti_core_transparent_color = CoreR.color.lib_core_transparent_color
        mImmersionBar.statusBarColor(ti_core_transparent_color)
        mImmersionBar.statusBarDarkFont(false)
        mImmersionBar.init()
        toolbar?.background = ResourcesCompat.getDrawable(resources, ti_core_transparent_color, null)
        setBackIcon(CoreR.mipmap.lib_core_icon_white_back)
        // titleView!! throws if the base class has not yet created the title view.
        titleView!!.setTextColor(ContextCompat.getColor(asContext(), ResR.color.lib_res_white))
    }

    override fun getDefaultTitle(): String = "查看收款码"

}
