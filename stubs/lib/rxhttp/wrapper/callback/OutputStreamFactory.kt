// Stands in for rxhttp (com.github.liujingxing.rxhttp): where a download is written (a Uri, …).
package rxhttp.wrapper.callback

import android.content.Context
import android.net.Uri
import okhttp3.Response
import java.io.OutputStream

abstract class OutputStreamFactory<T> {
    /** The download's result (a Uri, a path, …) and the stream its bytes go to. */
    abstract fun openOutputStream(response: Response): Pair<T, OutputStream>
}

abstract class UriFactory(@JvmField val context: Context) : OutputStreamFactory<Uri>() {

    abstract fun insert(response: Response): Uri

    override fun openOutputStream(response: Response): Pair<Uri, OutputStream> {
        val uri = insert(response)
        return uri to context.contentResolver.openOutputStream(uri)!!
    }
}
