/*
 * Shows a contract PDF and lets the user either sign it or save a copy. On init it reads the
 * contract from the intent's "data" extra and labels the button from isSignable. It then downloads
 * fileUrl into the app's downloads folder under a fixed name and renders it in pdfView. Tapping
 * the button either asks AgentContractViewModel for a sign URL, whose JSON reply the
 * contractSignUrl observer turns into a webview route, or asks for storage permission and then
 * downloads a timestamped copy. Because data is lateinit, every download must run after it is
 * assigned in initToolbarWithDefaultTitle.
 */
package cn.albeza.agent_home.ui.contract

import android.Manifest
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import app.binding.PdfViewBinding
import app.contract.AgentContractViewModel
import app.dialog.launchKt
import app.dialog.showActivityMessage
import app.net.NetErrorUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.ContractDetailInfo
import cn.albeza.agent_home.bean.ContractGenSignUrlInfo
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_data.bean.AllDictBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import cn.albeza.lib_net.Android10DownloadFactory
import rxhttp.toDownload
import rxhttp.tryAwait
import rxhttp.wrapper.param.RxHttp
import java.io.File

/**
 * ARouter opens this screen by this path; callers must put a Serializable ContractDetailInfo.Data
 * under "data", since it is cast without a null check.
 */
@Route(path = "/contract/ContractDetailToLookAct")
class ContractDetailToLookAct : BaseActivity<PdfViewBinding>() {

    //数据字典
    var dictItems: MutableList<AllDictBean.Data.AllDictItemInfo> = mutableListOf()

    //合同详情
    lateinit var data: ContractDetailInfo.Data

    //合同文件名
    var fileName: String = "electronic_contract_file.pdf"

    //下载目录路径
    var downloadDir: String = ""

    /**
     * Shared with the observers below: loading drives the progress dialog and contractSignUrl
     * delivers the sign URL response as JSON text.
     */
    private val viewModel by viewModels<AgentContractViewModel>()

    override fun getDefaultTitle() = "查看合同"

    override fun getLayoutId() = R.layout.agent_home_contract_detail_look_act

    override fun applyOrientation() {
        super.applyOrientation()
        // Only a true value shows the dialog; false or null dismisses it.
        observeLiveData(viewModel.loading) { loading ->
            if (loading == true) {
                showLoading2()
            } else {
                dismissLoading()
            }
        }
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        // This is the only assignment of data; reading it before this line throws.
        data = intent.getSerializableExtra("data") as ContractDetailInfo.Data

        // The preview file always lands in this app-specific directory, which needs no storage
        // permission.
        downloadDir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString()

        dataBinding.run {

            data.fileUrl

            // The label is chosen once here; the click handler re-checks isSignable on each tap.
            if (isSignable(data)) {
                btnConfirm.text = "签署"
            } else {
                btnConfirm.text = "下载合同"
            }
            // 500 毫秒内的重复点击不处理
            var lastClickTime = 0L
            btnConfirm.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                val interval = currentTimeMillis - lastClickTime
                // Dropped taps also reset lastClickTime. Taps at 1000, 1300 and 1700 ms: the first
                // is accepted (gap 1000 from 0), then gaps of 300 and 400 drop the other two.
                lastClickTime = System.currentTimeMillis()
                if (interval < 500L) {
                    return@setOnClickListener
                }
                data.signStatus
                if (isSignable(data)) {
                    viewModel.requestContractSignUrl(data.contractNo)
                } else {
                    requestStoragePermission()
                }
            }


        }

        // The reply is parsed with Gson; an empty data field returns without navigating.
        observeLiveData(viewModel.contractSignUrl) { result ->
            //以生成后的url 开启webview 进行签署
            val signUrlInfo = Gson().fromJson(result, ContractGenSignUrlInfo::class.java)!!

            val url = signUrlInfo.data

            if (TextUtils.isEmpty(url)) {
                return@observeLiveData
            }
            val bundle = Bundle()
            // The webview screen reads these three keys, and the signing URL travels under
            // canps_query.
            bundle.putInt("contentType", 1)
            bundle.putString("title", "")
            bundle.putString("canps_query", url)

            ARouter.getInstance().build("/lib_webview/WebviewH5faceverifyActivity").with(bundle).navigation()
        }


        // The preview download starts on every open, whether or not the contract is signable.
        startDownloadContractOnInit()
    }

    override fun onDestroy() {
        dataBinding.run { }
        super.onDestroy()
    }

    /**
     * 是否可签署合同
     */
    fun isSignable(dataBean: ContractDetailInfo.Data): Boolean {
        val signStatus = dataBean.signStatus
        val status = dataBean.status
        // Signable only for the pair NOT_START and SENT; any other combination makes the button
        // download instead.
        return (signStatus.equals("NOT_START") && status.equals("SENT"))
    }

    /**
     * 展示pdf
     */
    fun startDownloadContractOnInit() {
        toDownLoadContractDateInit()
    }

    fun requestStoragePermission() {
        val permissions = arrayOf( //存储权限(写权限属于危险权限)
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // The download runs only when both storage permissions are granted; any denial shows a
        // message instead.
        PermissionX.init(this).permissions(*permissions).explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList, neverAskAgain ->
                if (neverAskAgain) {
                    val string = getString(cn.albeza.lib_res.R.string.lib_res_storage_tip)
                    scope.showRequestReasonDialog(deniedList, string, "好的", "取消")
                } else {
                    scope.showRequestReasonDialog(deniedList, "你拒绝了这些权限", "继续申请", "取消")
                }
            }.onForwardToSettings { scope, deniedList ->
                val string = getString(cn.albeza.lib_res.R.string.lib_res_storage_hint)
                scope.showForwardToSettingsDialog(deniedList, string, "确定", "取消")
            }.request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // 如果授予了所有的权限，就执行文件下载保存操作
                    toDownLoadContractDate()
                } else {
                    showActivityMessage(this, getString(R.string.agent_home_agent_permissiontip))
                }
            }
    }

    /**
     *
     *合同下载
     */
    fun toDownLoadContractDate() {
        launchKt {
            try {
                showLoading2()
                // Example: realContractNo "HT01" at 1700000000000 ms gives
                // "HT01_1700000000000.pdf", so each download creates a new file rather than
                // overwriting.
                val downloadFileName = data.realContractNo + "_" + System.currentTimeMillis() + ".pdf"
                // The factory chooses the save location, and its getRelativePath is echoed in the
                // success message.
                val factory = Android10DownloadFactory(mContext, downloadFileName)
                RxHttp.get(data.fileUrl)
                    .tag("pdf")
                    .addHeader("isSkip", "10086")
                    .toDownload(factory) { progress ->
                        val percent = progress.progress
                        // UI work needs the main thread; only progress 100 shows success and
                        // closes the dialog, so intermediate updates do nothing visible.
                        withContext(Dispatchers.Main) {
                            if (100 == percent) {
                                Logger.d("==========文件下载保存成功:${factory.getRelativePath()}/${downloadFileName}")
                                showActivityMessage(
                                    this@ContractDetailToLookAct,
                                    "文件下载保存成功${factory.getRelativePath()}/${downloadFileName}"
                                )
                                dismissLoading()
                            }
                        }
                    }.tryAwait {
                        dismissLoading()
                        Logger.d("》》》》》》》》》》》》》》》it.errorMsg::" + NetErrorUtils.getErrorMessage(it))
                        showActivityMessage(this@ContractDetailToLookAct, "文件下载保存失败,请重试!")
                    }

            } catch (e: Exception) {
                dismissLoading()
            }
        }
    }

    /**
     *
     *合同下载
     */
    fun toDownLoadContractDateInit() {
        launchKt {
            try {
                showLoading("加载中", true)
                // A fixed name means each preview reuses one file.
                val fileName = fileName
                val file = File(downloadDir, fileName)
                // The old copy is removed so the preview shows a fresh download; isDelete is false
                // when nothing existed.
                val isDelete = if (file.exists()) file.delete() else false
                Logger.d("==========文件下载 查看文件是否删除:isDelete:$isDelete")

                val path = file.absolutePath
                RxHttp.get(data.fileUrl)
                    .tag("pdf")
                    .addHeader("isSkip", "10086")
                    .toDownload(path) { progress ->
                        val percent = progress.progress
                        withContext(Dispatchers.Main) {
                            if (100 == percent) {
                                Logger.d("==========文件下载保存成功:${file.absolutePath}")
                                // The PDF is shown only after the whole file is written.
                                showPdf(file, file.absolutePath, downloadDir)
                                dismissLoading()
                            }
                        }
                    }.tryAwait {
                        dismissLoading()
                        Logger.d("》》》》》》》》》》》》》》》it.errorMsg::" + NetErrorUtils.getErrorMessage(it))
                        showActivityMessage(this@ContractDetailToLookAct, "查看合同失败,请重试!")
                    }


            } catch (e: Exception) {
                // Failures outside the request get the same message as request failures.
                Logger.d("》》》》》》》》》》》》》》》")
                dismissLoading()
                showActivityMessage(this@ContractDetailToLookAct, "查看合同失败,请重试!")
            }
        }
    }

    /**
     * 展示pdf
     */
    private fun showPdf(file: File, url: String, downloadDir: String) {
        // The view is revealed only once a file is ready to render.
        dataBinding.pdfView.visibility = View.VISIBLE
        val pdf = dataBinding.pdfView.fromFile(file)
        // Opens at the first page, draws annotations, and puts 10 spacing between pages.
        pdf.defaultPage(0).enableAnnotationRendering(true).spacing(10).load()

    }
}
