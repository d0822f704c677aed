/*
 * Downloads a URL with a blocking OkHttp call into a timestamp-named .mp4 file in the cache
 * directory. start() runs the request on the calling thread and posts every callback to the main
 * looper. setDownloadCallback must come before start, because the posted callbacks read the field
 * only when they run.
 */
package app.media.save

import android.content.Context
import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/** 视频下载回调（在主线程回调） */
interface DownloadCallback {
    fun onPrepare()
    fun onError(throwable: Throwable)
    fun onSuccess(path: String)
}

/**
 * 把 [url] 下载到应用缓存目录；调用方在后台线程调用 [start]
 */
class VideoDownloader(private val context: Context, private val url: String?) {
    private var callback: DownloadCallback? = null
    private val main = Handler(Looper.getMainLooper())

    fun setDownloadCallback(callback: DownloadCallback) = apply { this.callback = callback }

    fun start() {
        main.post { callback?.onPrepare() }
        try {
            val target = File(context.externalCacheDir ?: context.cacheDir, "video_${System.currentTimeMillis()}.mp4")
            // A null url becomes an empty string, which Request.Builder rejects; that exception
            // lands in the catch and ends in onError.
            OkHttpClient().newCall(Request.Builder().url(url ?: "").build()).execute().use { response ->
                val body = response.body
                // A non-2xx status or missing body throws, so onError receives the HTTP code in
                // the message.
                if (!response.isSuccessful || body == null) throw IllegalStateException("HTTP ${response.code}")
                body.byteStream().use { input -> target.outputStream().use { input.copyTo(it) } }
            }
            main.post { callback?.onSuccess(target.absolutePath) }
        } catch (e: Exception) {
            main.post { callback?.onError(e) }
        }
    }
}
