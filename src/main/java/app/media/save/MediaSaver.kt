/*
 * Saves media fetched from URLs or decoded from Base64 into the shared media collections and shows
 * progress and result messages. saveMedia is the entry point: it copies the URL from its params
 * into saveImageUrl or saveVideoUrl, then calls saveImage or saveVideo, which read that field.
 * Image and non-Samsung video downloads go through Glide with a FileLoadListener, whose success
 * callback passes the downloaded File to saveFileToAlbum. On API 29+, saveFileToAlbum inserts a
 * pending MediaStore row, copies the file into it and then clears the pending flag. The dialog and
 * videoIdle fields are shared state: whoever shows the dialog relies on the download callbacks
 * here or in FileLoadListener to dismiss it and set videoIdle back to true.
 */
package app.media.save

import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.text.TextUtils
import android.webkit.MimeTypeMap
import android.widget.Toast
import app.model.SaveType
import app.util.BitmapUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.orhanobut.logger.Logger
import cn.albeza.lib_core.view.dialog.LoadingDialogs
import java.io.File
import java.io.InputStream
import java.io.OutputStream

/**
 * 媒体文件保存工具类
 * 用于处理图片和视频的下载、保存到相册
 */
object MediaSaver {

    // 视频下载状态标志，防止重复下载
    var videoIdle = true
    
    // 待保存的图片和视频URL
    var saveImageUrl: String = ""
    /**
     * This field is not passed as an argument: downloadVideo and downloadVideoToFile read it when
     * the worker thread started by saveVideo runs.
     */
    var saveVideoUrl: String = ""

    // 消息处理器，用于延迟任务
    val handler = Handler()

    // 加载对话框实例
    var dialog: Dialog? = null

    /**
     * 显示相册已保存的提示消息
     * @param context 上下文
     */
    private fun showAlbumSavedToast(context: Context) {
        // 如果对话框存在，先关闭它
        if (dialog != null) {
            // This dismisses the dialog that saveBase64Image showed, two seconds after the bitmap
            // was saved.
            dialog?.dismiss()
        }
        // 显示保存成功提示
        Toast.makeText(context, "已保存到相册", Toast.LENGTH_LONG).show()
    }

    /**
     * 下载并保存视频文件
     * @param context 上下文
     */
    private fun downloadVideo(context: Context) {
        // 创建视频下载器并设置回调
        VideoDownloader(context, saveVideoUrl)
            .setDownloadCallback(object : DownloadCallback {
                /**
                 * 下载准备阶段
                 */
                override fun onPrepare() {
                    // Only logs. The loading dialog is already visible because saveVideo shows it
                    // before starting the thread.
                    Logger.d("downloadVideo-->视频开始下载")
                }

                /**
                 * 下载失败回调
                 * @param throwable 异常信息
                 */
                override fun onError(throwable: Throwable) {
                    // 下载失败，关闭对话框并显示错误提示
                    if (dialog != null) {
                        dialog?.dismiss()
                    }
                    ToastUtils.showShort("视频下载失败，请重新下载！")
                    Logger.d("downloadVideo-->视频下载失败-->$throwable")
                    // Without this reset, saveVideo would reject every later request with the
                    // "downloading" message.
                    videoIdle = true  // 重置下载状态
                }

                /**
                 * 下载成功回调
                 * @param path 视频文件路径
                 */
                override fun onSuccess(path: String) {
                    // 下载成功，关闭对话框并保存视频
                    if (dialog != null) {
                        dialog?.dismiss()
                    }
                    videoIdle = true  // 重置下载状态
                    Logger.d("downloadVideo-->视频下载完成-->$path")
                    // saveVideoFile reports success as a Boolean, and only that result picks which
                    // message is shown.
                    if (VideoSaver.saveVideoFile(context, path)) {
                        ToastUtils.showShort("视频保存成功")
                    } else {
                        ToastUtils.showShort("视频保存失败")
                    }
                }
            })
            .start()  // 开始下载
    }

    /**
     * 下载视频并保存到文件
     * @param context 上下文
     * @param mimeType MIME类型
     */
    private fun downloadVideoToFile(context: Context, mimeType: String) {
        // Videos take the same Glide download path as images. The mimeType is passed through
        // unchanged, so SAVE_VIDEO reaches saveFileToAlbum and gets ".mp4" in DIRECTORY_MOVIES.
        downloadImageToFile(context, saveVideoUrl, mimeType)
    }

    /**
     * 下载图片并保存到文件
     * @param context 上下文
     * @param saveImgUrl 下载地址
     * @param mimeType MIME类型
     */
    fun downloadImageToFile(context: Context, saveImgUrl: String, mimeType: String) {
        // submit() starts the request without blocking, and the returned future is discarded. The
        // result therefore reaches the app only through FileLoadListener, which saves the file or,
        // on failure, just dismisses the dialog.
        Glide.with(context)
            .asFile()  // 下载为文件格式
            .load(saveImgUrl)  // 指定URL
            .listener(
                FileLoadListener(
                    context,
                    mimeType
                )
            )  // 设置加载监听器
            .submit()  // 执行下载
    }

    /**
     * 将文件保存到相册
     * @param context 上下文
     * @param tempFile 临时文件
     * @param mimeType MIME类型
     * @return 文件URI，保存失败则返回null
     */
    fun saveFileToAlbum(
        context: Context,
        tempFile: File?,
        mimeType: String
    ): Uri? {
        // 初始化文件信息
        // These defaults stay when mimeType matches no case. On API 29+ such a value inserts
        // nothing below unless it contains one of the SaveType strings, and null is returned.
        var fileExtension = ".jpg"
        var directory = Environment.DIRECTORY_PICTURES  // 默认保存到图片目录

        // 根据MIME类型确定文件类型和保存路径
        if (mimeType == SaveType.SAVE_GIF.toString()) {
            // 保存GIF图片
            fileExtension = ".gif"
            directory = Environment.DIRECTORY_PICTURES
        } else if (mimeType == SaveType.SAVE_IMAGE.toString()) {
            // 保存普通图片
            fileExtension = ".jpg"
            directory = Environment.DIRECTORY_PICTURES
        } else if (mimeType == SaveType.SAVE_VIDEO.toString()) {
            // 保存视频
            fileExtension = ".mp4"
            // For example, when mimeType equals SaveType.SAVE_VIDEO.toString(), the file is stored
            // under Movies as file_<millis>.mp4 in the Video collection.
            directory = Environment.DIRECTORY_MOVIES
        } else if (mimeType == SaveType.SAVE_AUDIO.toString()) {
            // 保存音频
            fileExtension = ".mp3"
            directory = Environment.DIRECTORY_MUSIC
        } else if (mimeType == SaveType.SAVE_PDF.toString()) {
            // 保存PDF文档
            fileExtension = ".pdf"
            directory = Environment.DIRECTORY_DOCUMENTS
        }

        // 在Android 10及以上版本使用MediaStore API保存文件
        if (Build.VERSION.SDK_INT >= 29) {
            val contentValues = ContentValues()
            // substring(1) drops the leading dot, so ".jpg" is looked up as "jpg". If the
            // extension is unknown to MimeTypeMap, the lookup yields null.
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.substring(1)))
            // DATE_ADDED is stored in seconds but DATE_TAKEN in milliseconds, so only this value
            // is divided by 1000.
            contentValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
            contentValues.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis())
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, directory)  // 指定相对路径
            // While IS_PENDING is set, other apps do not see the item. It is cleared only after
            // the copy below succeeds.
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, true)  // 标记为待处理
            val displayName = "file_" + System.currentTimeMillis() + fileExtension
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)  // 显示名称

            // 根据MIME类型选择合适的MediaStore集
            var contentUri: Uri? = null
            // Unlike the equality checks above, these checks use contains, and the first match
            // wins, so GIF is tested before the plain image type.
            if (mimeType.contains(SaveType.SAVE_GIF.toString())) {
                contentUri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            } else if (mimeType.contains(SaveType.SAVE_IMAGE.toString())) {
                contentUri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            } else if (mimeType.contains(SaveType.SAVE_VIDEO.toString())) {
                contentUri = context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
            } else if (mimeType.contains(SaveType.SAVE_AUDIO.toString())) {
                contentUri = context.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues)
            } else if (mimeType.contains(SaveType.SAVE_PDF.toString())) {
                // PDFs have no dedicated media collection, so they go into the general Files
                // collection on the "external" volume.
                contentUri = context.contentResolver.insert(MediaStore.Files.getContentUri("external"), contentValues)
            }

            // 构建完整的文件路径信息
            val filePath = "$directory/$displayName"
            // insert may return null, or no branch may have matched; in either case nothing is
            // copied and the method returns null.
            if (contentUri != null) {
                try {
                    // 打开临时文件输入流和目标输出流并复制内容
                    val inputStream: InputStream = context.contentResolver.openInputStream(Uri.fromFile(tempFile))!!
                    // A null stream throws here through !!. The catch below swallows that and the
                    // method falls through to return null.
                    val outputStream = context.contentResolver.openOutputStream(contentUri)!!
                    // copyStream closes both streams, even when the copy fails.
                    copyStream(inputStream, outputStream)
                    
                    // 更新文件状态，标记为已完成
                    contentValues.put(MediaStore.MediaColumns.IS_PENDING, false)
                    // Reusing the same ContentValues rewrites every column, and IS_PENDING is now
                    // false, which makes the item visible.
                    context.contentResolver.update(contentUri, contentValues, null, null)
                    
                    // 根据文件类型显示不同的成功提示
                    if (mimeType.contains(SaveType.SAVE_GIF.toString())) {
                        ToastUtils.showShort("gif图片保存成功")
                    } else if (mimeType.contains(SaveType.SAVE_IMAGE.toString())) {
                        ToastUtils.showShort("图片保存成功")
                    } else if (mimeType.contains(SaveType.SAVE_VIDEO.toString())) {
                        ToastUtils.showShort("视频保存成功")
                    } else if (mimeType.contains(SaveType.SAVE_AUDIO.toString())) {
                        ToastUtils.showShort("音频保存成功")
                    } else if (mimeType.contains(SaveType.SAVE_PDF.toString())) {
                        ToastUtils.showShort("文件下载保存成功: $filePath")
                    }
                    // FileLoadListener ignores this return value, so a null or a URI affects only
                    // direct callers.
                    return contentUri
                } catch (e: Throwable) {
                    // 保存失败，不显示提示
                }
            }
        }
        // This is reached below API 29, when no collection matched, when insert returned null, or
        // after a swallowed exception.
        return null
    }

    /**
     * 复制文件流，复制中的异常会被抛出
     */
    fun copyStream(inputStream: InputStream, outputStream: OutputStream) {
        // use closes the input even if the output fails. Read and write errors reach the
        // caller, so saveFileToAlbum stops before clearing the pending flag.
        inputStream.use { input ->
            outputStream.use { output ->
                val buffer = ByteArray(4096)
                var length: Int
                // also assigns the read count before the comparison. A 10,000-byte file is copied
                // as 4096, 4096 and 1808 bytes, then read returns -1 and the loop ends.
                while (input.read(buffer).also { length = it } != -1) {
                    output.write(buffer, 0, length)
                }
                output.flush()
            }
        }
    }

    /**
     * 保存媒体文件入口方法
     * 根据MIME类型调用不同的保存方法
     */
    fun saveMedia(context: Context, mimeType: String, mParams: Map<String, String>) {
        // These are exact string matches. For GIF, audio and PDF, nothing is downloaded here, so
        // those cases in saveFileToAlbum only come from direct calls to downloadImageToFile.
        if (mimeType == SaveType.SAVE_GIF.toString()) {
            // GIF图片不做处理
        } else if (mimeType == SaveType.SAVE_IMAGE.toString() || mimeType == SaveType.SAVE_IMAGE_URL.toString()) {
            // 保存普通图片
            saveImageUrl = mParams["mSaveImgUrl"].toString()
            // SAVE_IMAGE_URL is passed on as the mimeType. It fails every equality check in
            // saveFileToAlbum, so the ".jpg" and Pictures defaults apply.
            saveImage(context, mimeType)
        } else if (mimeType == SaveType.SAVE_BASE64_IMAGE.toString()) {
            // 保存Base64编码的图片
            saveBase64Image(context, mParams["mBaseUrl"].toString())
        } else if (mimeType == SaveType.SAVE_VIDEO.toString()) {
            // 保存视频
            saveVideoUrl = mParams["mSaveVideoUrl"].toString()
            saveVideo(context, mimeType)
        } else if (mimeType == SaveType.SAVE_AUDIO.toString()) {
            // 音频不做处理
        } else if (mimeType == SaveType.SAVE_PDF.toString()) {
            // PDF文档不做处理
        }
    }

    /**
     * 保存Base64编码的图片到相册
     */
    fun saveBase64Image(context: Context, baseUrl: String) {
        // 参数校验
        if (TextUtils.isEmpty(baseUrl)) return
        
        // 显示加载对话框
        dialog = LoadingDialogs.createLoadingDialog(context, "图片下载中...")
        dialog?.apply {
            setCancelable(false)
            show()
        }
        
        // 将Base64字符串解码为Bitmap
        val tempBitmap = BitmapUtils.decodeBase64ToBitmap(baseUrl)
        // Logs the decoded bitmap, which may be null if decoding failed.
        Logger.d("=====xlkcSaveImageAlbumy tempBitmap:$tempBitmap")
        
        // 保存到相册
        if (ImageUtils.save2Album(tempBitmap, Bitmap.CompressFormat.JPEG, false) != null) {
            // 延迟显示保存成功提示
            handler.postDelayed({ showAlbumSavedToast(context) }, 2000L)
        } else {
            // 关闭对话框并显示错误提示
            if (dialog != null) {
                dialog?.dismiss()
            }
            // A failed save dismisses the dialog at once, while a successful one keeps it open
            // until the delayed toast.
            Toast.makeText(context, "保存相册失败", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * 保存URL图片到相册
     */
    fun saveImage(context: Context, mimeType: String) {
        // 参数校验
        if (TextUtils.isEmpty(saveImageUrl)) return
        
        // 开始下载图片
        downloadImageToFile(
            context,
            saveImageUrl,
            mimeType
        )
    }

    /**
     * 保存视频到相册
     */
    fun saveVideo(context: Context, mimeType: String) {
        // 参数校验
        if (TextUtils.isEmpty(saveVideoUrl)) {
            // An empty URL stops here, before videoIdle is changed, so no reset is needed.
            ToastUtils.showShort("网络异常，请稍后重试")
            return
        }

        // 检查下载状态，防止重复下载
        if (!videoIdle) {
            ToastUtils.showShort("视频正在下载中")
            return
        } else {
            // The flag is set before the dialog and thread start. It becomes true again only in
            // downloadVideo's callbacks or in FileLoadListener.
            videoIdle = false  // 标记为下载中
        }

        // 显示加载对话框
        dialog = LoadingDialogs.createLoadingDialog(context, "视频下载中...")
        dialog?.apply {
            setCancelable(false)
            show()
        }

        // 根据设备品牌选择不同的下载方式
        // 三星设备使用视频下载器，其他设备下载为文件后保存
        if (DeviceUtils.getManufacturer() == "samsung") {
            // Each path starts its download from a new thread, so saveVideo returns before the
            // download begins.
            Thread {
                downloadVideo(context)
            }.start()
        } else {
            Thread {
                downloadVideoToFile(context, mimeType)
            }.start()
        }
    }
}
