/*
 * Turns network and parsing exceptions into user-facing Chinese messages and shows them as top
 * toasts. getErrorMessage picks a message by exception type, checking connectivity for unknown
 * hosts and reading the error body for HTTP status failures. NetErrorUtils exposes both helpers as
 * static methods for Java callers.
 */
package app.net

import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import app.dialog.showTopToast
import cn.albeza.net.BaseResponse
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import rxhttp.RxHttpPlugins
import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException

/**
 * 获取异常信息。
 */
fun Throwable.getErrorMessage(): String {

    // The branch order matters: the specific IOException subclasses above are matched first, so
    // the later IOException branch only receives the rest and yields an empty string.
    return when (this) {
        is UnknownHostException -> {
            if (!(Utils.getApp()).isNetworkAvailable()) "当前无网络，请检查你的网络设置"
            else "网络连接不可用，请稍后重试！"
        }
        is SocketTimeoutException, is TimeoutException, is InterruptedIOException -> {
            "连接超时,请稍后再试"
        }
        is ConnectException -> {
            "网络不给力，请稍候重试！"
        }
        is HttpStatusCodeException -> {
            if (TextUtils.isEmpty(this.message)) {
                // This branch runs only when the exception has no message; the error body in
                // result is read as a BaseResponse, and its message is shown instead.
                val baseResponse = Gson().fromJson(this.result, BaseResponse::class.java)
                if (401 == baseResponse.code) {
                    // A 401 code cancels every in-flight RxHttp request before the message is
                    // returned.
                    RxHttpPlugins.cancelAll()
                }
                "${baseResponse.message}"
            } else{
                "${this.message}"
            }
        }
        is JsonSyntaxException -> {
            "数据解析失败,请检查数据是否正确"
        }
        is ParseException -> {
            //msg为空，显示code
            this.message ?: this.errorCode
        }
        is IOException -> {
            ""
        }
        else -> {
            ""
        }
    }
}

/**
 * 网络是否可用
 */
fun Context.isNetworkAvailable(): Boolean {
    val manager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // activeNetworkInfo is null when no network is active, and the function then returns false.
    val ni = manager.activeNetworkInfo
    return ni?.isAvailable ?: false
}

fun String.showMessage(){
    showTopToast(this)
}

/**
 * 网络错误的提示与解析
 */
object NetErrorUtils {
    @JvmStatic
    fun getErrorMessage(e: Throwable): String = e.getErrorMessage()

    /**
     * A null message is ignored, so no toast is shown.
     */
    @JvmStatic
    fun showMessage(msg: String?) {
        msg?.showMessage()
    }
}
