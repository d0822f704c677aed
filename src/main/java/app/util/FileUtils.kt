/*
 * File helpers based on app-specific external storage, falling back to internal storage when that
 * is unavailable. It also offers recursive delete, whole-file reads, copying and asset reading.
 */
package app.util

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * 文件读写
 */
object FileUtils {
    /**
     * 应用数据目录下的 [dirName] 目录（不存在则创建），返回以 "/" 结尾的路径
     */
    @JvmStatic
    fun getAppDataDir(context: Context, dirName: String): String {
        val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, dirName)
        if (!dir.exists()) dir.mkdirs()
        // The trailing separator lets callers append a file name directly, e.g. the returned path
        // plus "a.jpg".
        return dir.absolutePath + File.separator
    }

    /**
     * 删除文件或目录（含其内容）
     */
    @JvmStatic
    fun deleteFiles(file: File?) {
        file?.deleteRecursively()
    }

    @JvmStatic
    fun fileToBytes(file: File): ByteArray = file.readBytes()

    /**
     * 外部存储根目录
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getExternalRoot(): File = Environment.getExternalStorageDirectory()

    /**
     * 复制 [srcPath] 到 [destPath]，返回目标文件
     */
    @JvmStatic
    fun copyFile(srcPath: String?, destPath: String): File {
        val dest = File(destPath)
        // A null source skips the copy but still returns the destination File, which may not
        // exist. overwrite=true replaces an existing destination.
        if (srcPath != null) {
            dest.parentFile?.mkdirs()
            File(srcPath).copyTo(dest, overwrite = true)
        }
        return dest
    }

    /**
     * 读取 assets 下的文本文件
     */
    @JvmStatic
    fun readAssetAsString(context: Context, fileName: String): String =
        context.assets.open(fileName).use { it.readBytes().toString(Charsets.UTF_8) }
}
