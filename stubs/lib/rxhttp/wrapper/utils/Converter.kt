// Stands in for rxhttp (com.github.liujingxing.rxhttp): reading a reply body as a type (Gson).
@file:JvmName("Converter")

package rxhttp.wrapper.utils

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import okhttp3.Response
import rxhttp.wrapper.exception.HttpStatusCodeException
import java.io.IOException
import java.lang.reflect.Type
import kotlin.reflect.KClass

private val gson = GsonBuilder().disableHtmlEscaping().create()

/** The body as rawType<types…>; a status outside 200..299 throws HttpStatusCodeException. */
@Throws(IOException::class)
fun <T> Response.convertTo(rawType: KClass<*>, vararg types: Type): T =
    convert(if (types.isEmpty()) rawType.java else TypeToken.getParameterized(rawType.java, *types).type)

@Suppress("UNCHECKED_CAST")
@Throws(IOException::class)
internal fun <T> Response.convert(type: Type): T {
    if (!isSuccessful) throw HttpStatusCodeException(this)
    val result = body!!.string()
    if (type == String::class.java) return result as T
    return gson.fromJson<T>(result, type) ?: throw IllegalStateException("$type: empty reply body")
}
