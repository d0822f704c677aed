package cn.albeza.lib_net

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import okhttp3.Response
import rxhttp.wrapper.callback.UriFactory
import java.io.File

/**
 * Saves a download under [fileName] in the public Downloads folder: through MediaStore from
 * Android 10 on, as a plain file before.
 */
class Android10DownloadFactory(context: Context, private val fileName: String) : UriFactory(context) {

    /** The folder the file lands in, relative to the storage root. */
    fun getRelativePath(): String = Environment.DIRECTORY_DOWNLOADS

    override fun insert(response: Response): Uri {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues()
            values.put(MediaStore.Downloads.DISPLAY_NAME, fileName)
            values.put(MediaStore.Downloads.RELATIVE_PATH, getRelativePath())
            return context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)!!
        }
        val file = File(Environment.getExternalStoragePublicDirectory(getRelativePath()), fileName)
        file.parentFile?.mkdirs()
        return Uri.fromFile(file)
    }
}
