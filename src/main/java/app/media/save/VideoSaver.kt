/*
 * Copies an existing local video into the shared Movies collection through MediaStore. It returns
 * true only when the copy into the new entry completes.
 */
package app.media.save

import android.content.ContentValues
import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/**
 * 把本地视频文件存入系统相册（Movies）
 */
object VideoSaver {
    fun saveVideoFile(context: Context, path: String): Boolean {
        val source = File(path)
        // A missing source file returns false before any MediaStore entry is created.
        if (!source.exists()) return false
        val values = ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, source.name)
            put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        return resolver.openOutputStream(uri)?.use { out -> source.inputStream().use { it.copyTo(out) }; true } ?: false
    }
}
