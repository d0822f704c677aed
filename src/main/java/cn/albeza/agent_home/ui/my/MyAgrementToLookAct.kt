/*
 * Downloads the agreement PDF named by the "data" extra into the app's external Downloads folder
 * under one fixed file name, then renders it in pdfView. initToolbarWithDefaultTitle reads the
 * extra, starts the download through launchKt from a new thread, and posts a 10-second watchdog on
 * the main looper. The progress callback sets downloadDone and shows the PDF only when progress
 * reaches 100. The watchdog, a failed request or a thrown exception each dismiss the loading
 * dialog, show a network error message and finish the screen. onDestroy removes the pending
 * watchdog so it cannot run after the activity is gone.
 */
package cn.albeza.agent_home.ui.my

import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import app.binding.PdfBaseBinding
import app.dialog.launchKt
import app.dialog.showActivityMessage
import app.net.getErrorMessage
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.MyAgrementToLookInfo
import cn.albeza.lib_core.base.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rxhttp.toDownload
import rxhttp.tryAwait
import rxhttp.wrapper.param.RxHttp
import java.io.File

/*我的协议*/
@Route(path = "/agent_my/MyAgrementToLookAct")
class MyAgrementToLookAct : BaseActivity<PdfBaseBinding>() {
    private var localDirectory = ""
    /**
     * Because the name is fixed, every agreement opened overwrites the previous one's file.
     */
    private var fileName = "my_agrement_contract_file.pdf"
    lateinit var data: MyAgrementToLookInfo.Data
    /**
     * This flag is written in the Main-dispatched progress block and read by the watchdog, which
     * also runs on the main looper.
     */
    private var downloadDone = false
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun getDefaultTitle(): String {
        return "我的协议"
    }

    override fun getLayoutId(): Int {
        return R.layout.agent_home_my_agrement_look_act
    }

    override fun onDestroy() {
        super.onDestroy()
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        data =
            intent.getSerializableExtra("data") as MyAgrementToLookInfo.Data
        if (!TextUtils.isEmpty(data.title)) {
            setTitleText(data.title)
        }

        localDirectory =
            mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString()
        Thread {
            downloadContract()
        }.start()
        // Example: if a download reaches 100% at 12 seconds, the screen has already finished at 10
        // seconds.
        mainHandler.postDelayed({
            if (!downloadDone) {
                dismissLoading()
                showActivityMessage(this, "网络异常请重试")
                finish()
            }
        }, 10000L)

    }

    private fun downloadContract() {
        launchKt {
            try {
                showLoading("加载中", true)
                val file = File(localDirectory, fileName)
                // Any earlier copy is deleted first, and the log prints false when no file
                // existed.
                Logger.d("==========文件下载 查看文件是否删除:isDelete:" + if (file.exists()) file.delete() else false)
                val path = file.absolutePath
                RxHttp.get(data.fileUrl).tag("pdf").addHeader("isSkip", "10086")
                    .toDownload(path) {
                        val progress: Int = it.progress
                        // The progress callback may run off the main thread, so the view and
                        // dialog updates are switched to Main.
                        withContext(Dispatchers.Main) {
                            // Only the exact value 100 counts as complete, and intermediate values
                            // are only logged.
                            if (progress == 100) {
                                downloadDone = true
                                Logger.d("==========文件下载保存成功:" + file.absolutePath)
                                showPdf(file, file.absolutePath, localDirectory)
                                dismissLoading()
                            } else {
                                Logger.d("==========文件下载中:")
                            }
                        }
                    }
                    .tryAwait {
                        dismissLoading()
                        Logger.d("》》》》》》》》》》》》》》》it.errorMsg::" + it.getErrorMessage())
                        showActivityMessage(this@MyAgrementToLookAct, "网络异常请重试")
                        finish()
                    }
            } catch (e: Exception) {
                Logger.d("》》》》》》》》》》》》》》》")
                dismissLoading()
                showActivityMessage(this@MyAgrementToLookAct, "网络异常请重试")
                finish()
            }
        }
    }

    private fun showPdf(file: File, absolutePath: String, localDirectory: String) {
        // The viewer is made visible only after the file is complete. It opens at page 0 with 10
        // units of spacing between pages.
        dataBinding.pdfView.setVisibility(View.VISIBLE)
        // render the downloaded PDF
        dataBinding.pdfView.fromFile(file)
            .defaultPage(0)
            .enableAnnotationRendering(true)
            .spacing(10).load()
    }
}
