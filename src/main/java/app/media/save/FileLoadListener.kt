package app.media.save

import android.content.Context
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File

/**
 * 文件加载监听器
 * 用于处理图片或视频下载完成后的回调
 */
class FileLoadListener(
    private val context: Context,
    private val mimeType: String
) : RequestListener<File> {

    /**
     * 资源加载成功回调
     * @param resource 加载的文件
     * @param model 数据模型
     * @param target 目标
     * @param dataSource 数据源
     * @param isFirstResource 是否是第一个加载的资源
     * @return 是否拦截加载，true表示拦截无需后续处理，false表示继续处理
     */
    override fun onResourceReady(
        resource: File,
        model: Any,
        target: Target<File>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // 下载完成，关闭加载对话框
        if (MediaSaver.dialog != null) {
            // This listener also serves image downloads, so it closes whichever dialog was shown
            // last.
            MediaSaver.dialog?.dismiss()
        }
        // This is also set for image downloads, which never clear the flag.
        MediaSaver.videoIdle = true  // 重置下载状态

        // 将下载的文件保存到指定目录
        MediaSaver.saveFileToAlbum(
            context,
            resource,
            mimeType
        )
        return false
    }

    /**
     * 资源加载失败回调
     * @param exception 异常信息
     * @param model 数据模型
     * @param target 目标
     * @param isFirstResource 是否是第一个加载的资源
     * @return 是否拦截加载，true表示拦截无需后续处理，false表示继续处理
     */
    override fun onLoadFailed(
        exception: GlideException?,
        model: Any?,
        target: Target<File>,
        isFirstResource: Boolean
    ): Boolean {
        if (MediaSaver.dialog != null) {
            MediaSaver.dialog?.dismiss()
        }
        // The reset on failure keeps a failed download from blocking later saveVideo calls. No
        // message is shown on this path.
        MediaSaver.videoIdle = true
        return false
    }
}
