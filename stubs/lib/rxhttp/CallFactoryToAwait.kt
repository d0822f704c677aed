// Stands in for rxhttp (com.github.liujingxing.rxhttp, not served here): the coroutine forms of a request.
package rxhttp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Response
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.callback.OutputStreamFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.coroutines.AwaitImpl
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.utils.convert
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

fun <T> CallFactory.toParser(parser: Parser<T>): Await<T> = AwaitImpl(this, parser)

fun CallFactory.toStr(): Await<String> = toParser { it.convert(String::class.java) }

/** The raw reply; its body is left for the caller to read. */
fun CallFactory.toOkResponse(): Await<Response> = toParser { it }

/** Writes the body to destPath; progress gets each new percentage, 100 when the file is complete. */
fun CallFactory.toDownload(
    destPath: String,
    progress: (suspend (Progress) -> Unit)? = null
): Await<String> = toDownload(object : OutputStreamFactory<String>() {
    override fun openOutputStream(response: Response): Pair<String, OutputStream> {
        File(destPath).parentFile?.mkdirs()
        return destPath to FileOutputStream(destPath)
    }
}, progress)

fun <T> CallFactory.toDownload(
    osFactory: OutputStreamFactory<T>,
    progress: (suspend (Progress) -> Unit)? = null
): Await<T> {
    val response = toOkResponse()
    return object : Await<T> {
        override suspend fun await(): T {
            val reply = response.await()
            return withContext(Dispatchers.IO) {
                reply.use {
                    if (!it.isSuccessful) throw HttpStatusCodeException(it)
                    val body = it.body!!
                    val total = body.contentLength()
                    val (result, out) = osFactory.openOutputStream(it)
                    var done = 0L
                    var lastPercent = 0
                    out.use { os ->
                        body.byteStream().use { input ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                os.write(buffer, 0, n)
                                done += n
                                val percent = if (total > 0) (done * 100 / total).toInt() else 0
                                if (percent in (lastPercent + 1)..99) {
                                    lastPercent = percent
                                    progress?.invoke(Progress(percent, done, total))
                                }
                            }
                        }
                    }
                    progress?.invoke(Progress(100, done, if (total > 0) total else done))
                    result
                }
            }
        }
    }
}
