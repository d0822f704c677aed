/*
 * Copies a stream into a file under a directory, creating any missing folders, then reports the
 * file and its absolute path, or the exception message on any failure.
 */
package agent.policy.util

import java.io.File
import java.io.InputStream

/**
 * 把输入流写入 [dirPath]/[fileName]（目录不存在则创建），结果经 [Callback] 返回
 */
object FileSaver {
    interface Callback<T> {
        fun onSuccess(file: File?, path: T?)
        fun onFailure(msg: String?)
    }

    fun save(input: InputStream, dirPath: String, fileName: String, callback: Callback<String>) {
        try {
            val dir = File(dirPath)
            if (!dir.exists()) dir.mkdirs()
            val file = File(dir, fileName)
            // use closes both streams even when copying throws; an existing file of that name is
            // overwritten.
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            callback.onSuccess(file, file.absolutePath)
        } catch (e: Exception) {
            callback.onFailure(e.message)
        }
    }
}
