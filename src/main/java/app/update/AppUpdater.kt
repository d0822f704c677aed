/*
 * Shows an app-update prompt configured through a Builder and, for a forced update, downloads the
 * APK and opens the system installer. Callers chain Builder setters, call build(), then call
 * either showUpdateDialog or show4. showUpdateDialog is a plain message dialog that only passes
 * button clicks to the update and cancel listeners. show4 inflates a custom layout that getView
 * wires up: a forced update downloads into cacheFile on a coroutine, and at 100 percent
 * handleDialogAction(1) launches the installer. The submit and cancel buttons share the
 * isDownloading flag and downloadJob.
 */
package app.update

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.webkit.URLUtil
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.FileProvider
import app.dialog.showActivityMessage
import app.net.NetErrorUtils
import app.util.FileUtils
import cn.albeza.agent_home.R
import cn.albeza.lib_core.base.BaseApplication
import cn.albeza.lib_core.view.dialog.CommomDialog
import com.orhanobut.logger.Logger
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rxhttp.toDownload
import rxhttp.tryAwait
import rxhttp.wrapper.param.RxHttp

/**
 * Created only through Builder; init copies each builder value into a val, so changing the builder
 * afterwards does not affect an instance already built.
 */
class AppUpdater private constructor(builder: Builder){

    private val context: Context

    /**
     * Set only when a forced download starts in show4's submit handler and null before that, so
     * installing through action 1 requires that a download has begun.
     */
    private var cacheFile:File? = null

    private var isShowing:Boolean = false

    /**
     * Makes the submit button ignore taps while a download runs and tells the cancel button
     * whether downloadJob must be cancelled.
     */
    private var isDownloading:Boolean = false

    /**
     * Read only after isDownloading has become true, and that happens inside the job assigned
     * here.
     */
    private lateinit var downloadJob: Job

    /**
     * 3 × 60 × 1000 = 180000 ms, which is three minutes.
     */
    private val downloadTimeoutMs = (3 * 60 * 1000).toLong()

    /**
     * Compared with the literal "FORCE_UPDATE"; any other value, null included, is treated as an
     * optional update.
     */
    private val updateType: String?
    private val downloadUrl: String?
    private val viewClickListener: View.OnClickListener?
    private val finishOnInstall: Boolean

    //更新版本标识名称
    private val versionName: String?

    private val updateContent: String?

    private val dismissListener: DismissListener?
    private val updateListener: UpdateListener?
    private val cancelListener: CancelListener?

    interface UpdateListener {
        // Called when the user accepts an optional update, from showUpdateDialog's positive button
        // or from show4's submit button.
        fun onUpdate()
    }

    interface CancelListener {
        /**
         * Called only from showUpdateDialog's negative button; show4's cancel button uses
         * DismissListener instead.
         */
        fun onCancel()
    }

    interface DismissListener{
        /**
         * Called after show4's cancel button has stopped any running download and closed the
         * dialog.
         */
        fun onDismiss()
    }

    companion object {

        /**
         * Appended straight onto the path from FileUtils.getAppDataDir with no separator added, so
         * any separator has to come from that path.
         */
        val apkFileName: String = BaseApplication.instance.packageName + ".apk"

        fun createBuilder(mContext:Context) : Builder{
            return Builder(mContext)
        }

    }

    /**
     * Builds a dialog that cannot be cancelled, fills it with the update layout, wires the
     * inflated views through getView, and places the full-width window near the top of the screen.
     */
    fun show4(mContext: Context){
        isShowing = true
        val dialog = CommomDialog(mContext)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setView(R.layout.agent_home_app_update)
                .setViewListener { getView(dialog, mContext, it) }
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window
        window!!.setGravity(Gravity.TOP)
        // The transparent background lets the layout's own background and corners show.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val layoutParams = window.attributes
        // With TOP gravity, a vertical margin of 0.2 moves the window down by a fifth of the
        // available height.
        layoutParams.verticalMargin = 0.2f
        window.attributes = layoutParams
        dialog.show()
    }

    /**
     * 初始化更新弹窗的内容、下载进度和按钮事件
     */
    private fun getView(dialog: CommomDialog, mContext: Context, view: View) {
        val tvContent = view.findViewById<TextView>(R.id.tv_ver_content)
        val tvVersion = view.findViewById<TextView>(R.id.tv_version)
        // The string templates print the word null when versionName or updateContent is null.
        tvVersion?.text = "新版本:v${versionName}"
        tvContent?.text = updateContent.toString()

        //下载进度
        val progress = view.findViewById<View>(R.id.progress) as ProgressBar
        val tvProgress = view.findViewById<View>(R.id.tv_progress) as TextView
        // The progress views stay hidden until a forced download starts, and resetProgress hides
        // them again after a failure.
        progress.setVisibility(View.INVISIBLE)
        tvProgress.setVisibility(View.INVISIBLE)
        val tvSubmit = view.findViewById<View>(cn.albeza.lib_core.R.id.submit) as TextView
        val tvCancle = view.findViewById<View>(cn.albeza.lib_core.R.id.cancel) as TextView
        //强制升级时取消按钮从隐藏
        if (updateType == "FORCE_UPDATE") {
            // Because the dialog is also not cancellable, hiding both this view and the dialog's
            // own negative button leaves no way to dismiss a forced update.
            tvCancle.setVisibility(View.GONE)
            dialog.setNegativeVisible(false)
        } else {
            tvCancle.setVisibility(View.VISIBLE)
        }
        tvSubmit.text = "立即更新"
        // When a download is running, the job is cancelled first, and then action 2 dismisses the
        // dialog and deletes cacheFile.
        tvCancle.setOnClickListener {
            if (isDownloading) {
                isDownloading = false
                downloadJob.cancel()
            }
            handleDialogAction(2, dialog)
            dismissListener?.onDismiss()
        }
        tvSubmit.setOnClickListener {
            if (isDownloading){
                return@setOnClickListener
            }
            if (updateType == "FORCE_UPDATE"){
                progress.setVisibility(View.VISIBLE)
                tvProgress.setVisibility(View.VISIBLE)
                // The APK is saved to this directory plus apkFileName, and cacheFile points to the
                // same file so the install and delete actions can find it.
                val path = FileUtils.getAppDataDir(mContext, "v3_albeza")
                cacheFile = File(path+apkFileName)
                // GlobalScope ties the download to the process rather than to the dialog, so only
                // the cancel button stops it.
                downloadJob = GlobalScope.launch {
                    isDownloading = true
                    Logger.d("path=$path")
                    // The request carries a tag and an extra header; tryAwait below is the call
                    // that runs it.
                    val doDownloadApk = RxHttp.get(downloadUrl).tag("downLoadApk")
                            .addHeader("isSkip", "10086")
                    val call =
                            doDownloadApk.toDownload(path + apkFileName//保存路径
                            ) {//更新的进度回调
                                val percent = it.progress
                                Logger.d("process=$percent")
                                // The progress lambda may run off the main thread, so view updates
                                // switch to Dispatchers.Main.
                                withContext(Dispatchers.Main) {
                                    progress.progress = percent
                                    progress.secondaryProgress = percent
                                    tvProgress.text = "$percent%"
                                    // The install starts from inside the progress callback, before
                                    // tryAwait returns; for example, callbacks of 37, 80 and 100
                                    // show 37%, then 80%, then open the installer.
                                    if (100 == percent){
                                        handleDialogAction(1, dialog)
                                    }
                                }
                            }
                    // tryAwait hands a failed download's throwable to this block instead of
                    // throwing it; the block shows the error, clears the flag and resets the
                    // views.
                    call.tryAwait {
                        NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
                        Logger.d("throwable=$it")
                        isDownloading = false
                        // This block runs in the coroutine, so the view reset is posted to the UI
                        // thread.
                        progress.post {
                            resetProgress(progress, tvProgress)
                        }
                    }
                }
            } else {
                dialog.dismiss()
                updateListener?.onUpdate()
            }

        }

    }

    /**
     * Returns both progress views to their hidden, empty starting state, so a later tap on submit
     * starts the display from zero.
     */
    private fun resetProgress(progress: ProgressBar, tvProgress: TextView){
        progress.progress=0
        progress.setSecondaryProgress(0)
        tvProgress.text=""
        progress.visibility=View.INVISIBLE
        tvProgress.visibility=View.INVISIBLE
    }

    /**
     * 处理弹窗的按钮操作：1 安装已下载的安装包，2 关闭弹窗并删除缓存文件
     *
     * @param actionType
     * @param dialog
     */
    fun handleDialogAction(actionType: Int, dialog: CommomDialog) {
        // Any action other than 1 or 2 does nothing.
        when (actionType) {
            1 -> {
                dialog.dismiss()

                val intent = Intent(Intent.ACTION_VIEW)

                val data: Uri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val authority = context.packageName + ".FileProvider"
                    data = FileProvider.getUriForFile(context, authority, cacheFile!!)
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                } else {
                    data = Uri.fromFile(cacheFile)
                }
                // NEW_TASK lets the installer start even when context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.setDataAndType(data, "application/vnd.android.package-archive")
                context.startActivity(intent)

                // This flag comes from the builder's forceUpdate, not from updateType, and it
                // needs context to be an Activity.
                if (finishOnInstall) {
                    val activity = context as Activity
                    activity.finish()
                }
            }
            2 -> {
                dialog.dismiss()
                // Removes the downloaded or partial APK when the user closes the dialog.
                FileUtils.deleteFiles(cacheFile)
            }
            else -> {
            }
        }
    }
    /**
     * Stops with a message when downloadUrl is null, empty or not an http or https URL, as judged
     * by URLUtil.isNetworkUrl. context must be an Activity, because it is cast before these
     * checks.
     */
    fun showUpdateDialog() {
        val activity = context as Activity
        if (TextUtils.isEmpty(downloadUrl)) {
            showActivityMessage(activity, "更新下载地址为空")
            return
        } else if (!URLUtil.isNetworkUrl(downloadUrl)) {
            showActivityMessage(activity, "下载的地址错误")
            return
        }
        val commomDialog = CommomDialog(context)
        commomDialog.setCanceledOnTouchOutside(false)
        commomDialog.setCancelable(false)
        commomDialog.setTitle("APP更新提示").setMessage(updateContent)
        //强制升级时取消按钮从隐藏
        if (updateType == "FORCE_UPDATE") {
            commomDialog.setNegativeVisible(false)
        }
        commomDialog.setPositiveButton("立即更新")
        commomDialog.setOnCommomDialogListener(object : CommomDialog.OnCommomDialogListener {
            // Only calls the listener; this dialog neither downloads nor installs anything itself.
            override fun onPositiveClick(v: View) {
                //点击立即更新按钮的响应
                if (updateListener != null) {
                    updateListener.onUpdate()

                }
            }

            // A forced update hides this button, so it is reached only for optional updates.
            override fun onNegativeClick(v: View) {
                if (cancelListener != null) {
                    cancelListener.onCancel()

                }
            }
        })
        commomDialog.setMessageGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
        commomDialog.show()
    }


    init {
        context = builder.getContext()
        updateType = builder.getUpdateType()
        downloadUrl = builder.getDownloadUrl()
        versionName = builder.getVersionName()
        updateContent = builder.getUpdateContent()
        viewClickListener = builder.getViewClickListener()
        // Because finishing the Activity after install is set by forceUpdate and not by
        // updateType, the two settings are independent of each other.
        finishOnInstall = builder.isForceUpdate()
        dismissListener = builder.getDismissListener()
        updateListener = builder.getUpdateListener()
        cancelListener = builder.getCancelListener()
    }

    /**
     * Starts with null for each optional value and false for forceUpdate. Every setter returns the
     * builder for chaining except setListener, which returns Unit and so ends a chain.
     */
    class Builder(mContext: Context){

        fun setUpdateListener(updateListener: UpdateListener?): Builder {
            this.updateListener = updateListener
            return this
        }

        private var context: Context = mContext

        private var updateType: String? = null//"FORCE_UPDATE"为强制更新
        private var downloadUrl: String? = null
        private var viewClickListener: View.OnClickListener? = null
        private var forceUpdate: Boolean = false
        private var dismissListener: DismissListener?=null
        private var updateListener: UpdateListener? = null
        private var cancelListener: CancelListener?=null
        private var updateContent: String? = null
        private var versionName: String? = null

        fun getUpdateType():String?{
            return updateType
        }

        fun setUpdateType(updateType: String?): Builder {
            this.updateType = updateType
            return this
        }

        fun getDownloadUrl():String?{
            return downloadUrl
        }

        fun setDownloadUrl(downloadUrl: String?): Builder {
            this.downloadUrl = downloadUrl
            return this
        }

        fun setListener(listener: View.OnClickListener?){
            this.viewClickListener = listener
        }

        fun isForceUpdate():Boolean{
            return forceUpdate
        }

        fun setForceUpdate(forceUpdate: Boolean): Builder {
            this.forceUpdate = forceUpdate
            return this
        }

        fun setUpdateContent(updateContent: String?): Builder {
            this.updateContent = updateContent
            return this
        }

        fun setVersionName(versionName: String?): Builder {
            this.versionName = versionName
            return this
        }

        fun getUpdateContent():String?{
            return updateContent
        }

        fun getVersionName():String?{
            return versionName
        }

        fun getViewClickListener():View.OnClickListener?{
            return viewClickListener
        }

        fun getContext():Context{
            return context
        }

        fun setDismissListener(dismissListener: DismissListener?): Builder {
            this.dismissListener = dismissListener
            return this
        }

        fun getUpdateListener(): UpdateListener? {
            return updateListener
        }

        fun getDismissListener():DismissListener?{
            return this.dismissListener
        }
        fun getCancelListener(): CancelListener? {
            return cancelListener
        }
        fun setCancelListener(cancelListener: CancelListener?): Builder {
            this.cancelListener = cancelListener
            return this
        }

        /**
         * Each call creates a new AppUpdater from the builder's current values.
         */
        fun build() : AppUpdater {
            return AppUpdater(this)
        }
    }


}
