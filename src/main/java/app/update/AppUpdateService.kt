/*
 * Downloads an APK from a set URL with RxHttp and shows its progress in one system notification,
 * then opens the package installer when it finishes. A caller gets the shared instance from
 * getOrCreate and sets the URL, icons and broadcast flag through the chained setters. Only then
 * should it call init, because init runs start, and start reads those settings once. start creates
 * the notification and hands off to loadApk, whose coroutine reports back on the main thread to
 * onProgress, onDownloadSuccess or showErrorNotification. The running flag stops a second start
 * and is cleared on success or failure; when enabled, each stage is also sent as a local
 * broadcast.
 */
package app.update

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.core.download.Downloader
import com.blankj.utilcode.util.AppUtils
import app.net.NetErrorUtils
import app.util.FileUtils
import cn.albeza.agent_home.R
import cn.albeza.lib_core.base.BaseApplication
import com.orhanobut.logger.Logger
import java.io.File
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rxhttp.toDownload
import rxhttp.tryAwait
import rxhttp.wrapper.param.RxHttp

/**
 * 下载apk并显示通知栏通知服务
 */
class AppUpdateService {
    /**
     * Drawable resource ids read while the notification is built; each stays 0 unless its setter
     * is called before init.
     */
    private var largeIconResId = 0
    private var smallIconResId = 0
    private var successIconResId = 0
    private var errorIconResId = 0
    /**
     * Read by initBroadcastManager and sendBroadcastStatus, so it must be set before init for the
     * broadcast intent to be created.
     */
    private var broadcastEnabled = false
    /**
     * Set true by start and set back to false when the download succeeds or fails; while it is
     * true, start does nothing.
     */
    private var running = false
    /**
     * Last progress value shown, reset to 0 by start and used by onProgress to skip values that
     * have not moved forward.
     */
    private var lastProgress = 0
    private var context: Context? = null
    private var notificationManager: NotificationManager? = null
    private var notificationBuilder: NotificationCompat.Builder? = null
    private var localBroadcastManager: LocalBroadcastManager? = null
    private var downloader: Downloader? = null
    /**
     * One Intent reused for every broadcast; each send overwrites its "status" and "progress"
     * extras.
     */
    private var broadcastIntent: Intent? = null
    private var appName: String? = null
    private var downloadUrl: String? = null
    private var loadJob: Job? = null
    /**
     * Every notify call here uses this id, so the prepare, progress, success and error states
     * replace one another in a single notification.
     */
    private var notificationId = 1
    /**
     * With 0, onProgress only accepts values strictly greater than the last one shown.
     */
    private val progressThreshold = 0

    /**
     * 下载超时时间
     */
    private val timeoutMillis: Long = 3 * 60 * 1000

    /**
     * 下载apk命名,包名+.apk
     */
    private val apkFileName = BaseApplication.instance.packageName + ".apk"

    /**
     * 设置初始化参数
     */
    fun init(context: Context): AppUpdateService {
        this.context = Objects.requireNonNull(context, "context == null")
        // Starts at once, so settings changed after this call do not affect the current run unless
        // running is cleared and init is called again.
        start()
        return this
    }

    private fun initBroadcastManager() {
        // Without the flag no manager or intent is created, and sendBroadcastStatus then returns
        // early.
        if (!broadcastEnabled) {
            return
        }
        localBroadcastManager = LocalBroadcastManager.getInstance(BaseApplication.instance)
        broadcastIntent = Intent("cn.albeza.v3shop")
    }

    /**
     * 创建通知
     */
    private fun createNotification() {
        appName = AppUtils.getAppName()
        // The manager and builder kept here are reused by every later update; startDownload
        // dereferences them with !!, so this must run first.
        notificationManager = BaseApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //新建通知渠道
            val channel = NotificationChannel("!", appName, NotificationManager.IMPORTANCE_HIGH)
            channel.setSound(null, null)
            //添加通道
            notificationManager?.createNotificationChannel(channel)
            //将Notification 通道加入到通知管理中，然后使用Notification.Builder来构建一个途径来启动通道
            notificationBuilder = NotificationCompat.Builder(BaseApplication.instance, "!")
            // The bar starts at 1 of 100 before any real progress arrives.
            notificationBuilder?.setContentTitle(BaseApplication.instance.getString(R.string.agent_home_update_app_model_prepare, appName))
                    ?.setWhen(System.currentTimeMillis())
                    ?.setProgress(100, 1, false)
                    ?.setSmallIcon(smallIconResId)
                    ?.setLargeIcon(BitmapFactory.decodeResource(BaseApplication.instance.resources, largeIconResId))
            //点击通知时移除
            notificationBuilder!!.setOngoing(true)
            notificationBuilder!!.setAutoCancel(true)
        } else {
            // Before Android O there are no channels, so the builder takes no channel id and the
            // lights default is set instead.
            notificationBuilder = NotificationCompat.Builder(BaseApplication.instance)
            notificationBuilder!!.setContentTitle(BaseApplication.instance.getString(R.string.agent_home_update_app_model_prepare, appName))
                    .setWhen(System.currentTimeMillis())
                    .setProgress(100, 1, false)
                    .setSmallIcon(smallIconResId)
                    .setLargeIcon(BitmapFactory.decodeResource(BaseApplication.instance.resources, largeIconResId))
                    .setDefaults(Notification.DEFAULT_LIGHTS)
            //点击通知时移除
            notificationBuilder!!.setOngoing(true)
            notificationBuilder!!.setAutoCancel(true)
        }
        notificationManager!!.notify(notificationId, notificationBuilder!!.build())
    }

    private fun showErrorNotification() {
        try {
            // On failure, tapping the notification opens the download URL in whatever app handles
            // that URI.
            val intent = buildViewUrlIntent(downloadUrl)
            val pendingIntent = PendingIntent.getActivity(BaseApplication.instance, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            notificationBuilder!!.setContentText(BaseApplication.instance.getString(R.string.agent_home_update_app_model_error))
            notificationBuilder!!.setContentIntent(pendingIntent)
            // A maximum of 0 removes the progress bar.
            notificationBuilder!!.setProgress(0, 0, false)
            notificationBuilder!!.setDefaults(errorIconResId)
            val notification = notificationBuilder!!.build()
            notification.contentIntent = pendingIntent
            notificationManager!!.notify(notificationId, notification)
            //发送失败异常广播
            sendBroadcastStatus(-1, -1)
            downloader?.cancel()
        } catch (e: Exception) {
            // Exceptions are only printed, so a failure before notify leaves the notification in
            // its previous state.
            e.printStackTrace()
        }
    }

    val isRunning: Boolean
        get() = running

    private fun start() {
        // Repeated init calls during an active download only replace the stored context.
        if (!running) {
            running = true
            lastProgress = 0
            //初始化广播
            initBroadcastManager()
            //创建通知栏
            createNotification()
            // With no URL set, the notification is shown but nothing downloads, and running stays
            // true until setRunning(false).
            downloadUrl?.let { loadApk(it, this) }
        }
    }

    /**
     * Status codes sent: 0 with the percentage while downloading, 1 with 100 on success, -1 with
     * -1 on failure.
     */
    private fun sendBroadcastStatus(status: Int, progress: Int) {
        //如果不可用
        if (!broadcastEnabled) {
            return
        }
        //如果未初始化
        if (broadcastIntent == null) {
            // Reached when broadcasts were enabled only after start ran, since the intent is
            // created only in initBroadcastManager.
            return
        }
        broadcastIntent!!.putExtra("status", status)
        broadcastIntent!!.putExtra("progress", progress)
        localBroadcastManager!!.sendBroadcast(broadcastIntent!!)
    }

    /**
     * 设置下载异常图标
     */
    fun setErrorIconResId(@DrawableRes errorIconResId: Int): AppUpdateService {
        this.errorIconResId = errorIconResId
        return this
    }

    /**
     * 设置是否启用广播
     */
    fun setBroadcastEnabled(broadcastEnabled: Boolean): AppUpdateService {
        this.broadcastEnabled = broadcastEnabled
        return this
    }

    /**
     * 设置初始化参数，下载链接
     */
    fun setDownloadUrl(downloadUrl: String): AppUpdateService {
        this.downloadUrl = downloadUrl
        return this
    }

    /**
     * 设置初始化参数，显示图标
     */
    fun setSmallIconResId(@DrawableRes smallIconResId: Int): AppUpdateService {
        this.smallIconResId = smallIconResId
        return this
    }

    /**
     * 设置初始化参数，下载成功图标
     */
    fun setSuccessIconResId(@DrawableRes successIconResId: Int): AppUpdateService {
        this.successIconResId = successIconResId
        return this
    }

    /**
     * 强制设置运行状态
     */
    fun setRunning(running: Boolean) {
        // Clearing the flag lets the next init start a new run; setting it makes start skip.
        this.running = running
    }

    private fun startDownload() {
        //发送开始下载广播
        notificationBuilder!!.setContentTitle(appName)
        // Shows 1% before the first progress callback arrives, matching the initial bar.
        notificationBuilder!!.setContentText(BaseApplication.instance.getString(R.string.agent_home_update_app_model_progress, 1, "%"))
        notificationManager!!.notify(notificationId, notificationBuilder!!.build())
        //可启动本地广播
        sendBroadcastStatus(0, 1)
        downloader?.start()
    }


    /**
     * Calls startDownload and the result handlers on service but sets running and loadJob on the
     * receiver, so both should be the same object, as start ensures by passing this.
     */
    fun loadApk(downloadUrl: String, service: AppUpdateService) {
        service.startDownload()
        try {
            //保存下载的APK文件到指定目录
            val dir = FileUtils.getAppDataDir(BaseApplication.instance, "v3_albeza")
            // dir and apkFileName are joined with no separator added, so the file sits inside dir
            // only when the returned dir ends with one.
            val path = dir + apkFileName
            // Runs in GlobalScope, so the download is not tied to any screen; loadJob is kept so
            // the catch block can cancel it.
            loadJob = GlobalScope.launch {
                Logger.d("》》》》》》》》》》》》》》》path=" + dir)
                // Progress callbacks are switched to Dispatchers.Main before touching the
                // notification; tryAwait passes any download error to the error lambda instead of
                // throwing it.
                RxHttp.get(downloadUrl)
                        .tag("downLoadApk")
                        .addHeader("isSkip", "10086")
                        .toDownload(path) { progressInfo ->
                            val progress = progressInfo.progress
                            Logger.d("》》》》》》》》》》》》》》》process=" + progress)
                            withContext(Dispatchers.Main) {
                                // Example: callbacks 40, 75 and 100 give two progress updates and
                                // then the success path; success is taken from the value 100.
                                if (progress == 100) {
                                    running = false
                                    service.onDownloadSuccess(path)
                                } else {
                                    service.onProgress(progress)
                                }
                            }
                        }.tryAwait { error: Throwable ->
                            NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(error))
                            running = false
                            service.showErrorNotification()
                        }
            }
        } catch (e: Exception) {
            // Catches errors from resolving the directory or launching the coroutine; errors
            // inside the coroutine go through tryAwait.
            e.printStackTrace()
            running = false
            loadJob?.cancel()
            service.showErrorNotification()
        }
    }

    private fun onDownloadSuccess(path: String) {
        try {
            Logger.d("success>>>>>>>>>>>>>>>>>>>>>>>>>")
            //下载完成后自动打开apk安装界面
            notificationBuilder!!.setProgress(0, 0, false)
            notificationBuilder!!.setContentText(BaseApplication.instance.getString(R.string.agent_home_update_app_model_success))
            //通过前面指定的路径找到包文件，并且执行专门用于安装包的Intent
            val intent = buildInstallIntent(BaseApplication.instance, path)
            // FLAG_IMMUTABLE stops the receiver of the PendingIntent from changing the install
            // intent.
            val pendingIntent = PendingIntent.getActivity(BaseApplication.instance, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            notificationBuilder!!.setContentIntent(pendingIntent)
            notificationBuilder!!.setDefaults(successIconResId)
            val notification = notificationBuilder!!.build()
            notification.contentIntent = pendingIntent
            notificationManager!!.notify(notificationId, notification)
            //发送完成广播
            sendBroadcastStatus(1, 100)
            downloader?.complete()
            // Can start from the application context because buildInstallIntent adds
            // FLAG_ACTIVITY_NEW_TASK.
            BaseApplication.instance.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onProgress(progress: Int) {
        // Example: lastProgress 40 and progress 40 is skipped; progress 41 updates the bar, the
        // text, the broadcast and lastProgress.
        if (progress - lastProgress > progressThreshold) {
            Logger.d("update>>>>>>>>>>>>>>>>>>>>>>>>>progress=$progress")
            lastProgress = progress
            notificationBuilder!!.setProgress(100, progress, false)
            notificationBuilder!!.setContentText(BaseApplication.instance.getString(R.string.agent_home_update_app_model_progress, progress, "%"))
            notificationManager!!.notify(notificationId, notificationBuilder!!.build())
            //发送进度广播
            sendBroadcastStatus(0, progress)
            downloader?.updateProgress(progress)
        }
    }

    companion object {
        /**
         * Makes the instance written in the synchronized block visible to threads doing the
         * unlocked first check in getOrCreate.
         */
        @Volatile
        private var instance: AppUpdateService? = null
        private var unsetId = -1
        private var unsetCode = -1

        /**
         * 路径key-val
         */
        private var storeDirKey = "storeDir"
        /**
         * Returns the authority of the first provider this app declares with the androidx
         * FileProvider class and ".FileProvider" in its authority, or null if none match or the
         * package lookup fails.
         */
        private fun getFileProviderAuthority(context: Context): String? {
            try {
                val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS)
                val providers: Array<ProviderInfo> = info.providers!!
                for (providerInfo in providers) {
                    if (FileProvider::class.java.name == providerInfo.name) {
                        if (providerInfo.authority.contains(".FileProvider")) {
                            return providerInfo.authority
                        }
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
            }
            return null
        }

        /**
         * Double-checked locking: the lock is taken only while no instance exists, and the inner
         * check stops two threads that both saw null from each creating one.
         */
        fun getOrCreate(): AppUpdateService? {
                if (instance == null) {
                    synchronized(AppUpdateService::class.java) {
                        if (instance == null) {
                            instance = AppUpdateService()
                        }
                    }
                }
                return instance
            }

        private fun buildInstallIntent(context: Context, path: String): Intent {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addCategory(Intent.CATEGORY_DEFAULT)

            //通过前面指定的路径找到包文件，并且执行专门用于安装包的Intent
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val authority = getFileProviderAuthority(context)
                intent.setDataAndType(FileProvider.getUriForFile(context, authority!!, File(path)), "application/vnd.android.package-archive")
                // Gives the installer read access to the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else {
                intent.setDataAndType(Uri.fromFile(File(path)), "application/vnd.android.package-archive")
            }
            return intent
        }

        private fun buildViewUrlIntent(url: String?): Intent {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Replaces any flags with FLAG_ACTIVITY_NEW_TASK alone, since this intent is started
            // from outside an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            return intent
        }
    }
}
