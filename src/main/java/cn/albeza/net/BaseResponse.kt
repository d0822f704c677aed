/*
 * Generic response wrapper carrying a success flag, message, code, count, typed data and an error.
 */
package cn.albeza.net

import androidx.annotation.Keep

@Keep
class BaseResponse<T> {
    var success: Boolean = false
    var message: String? = null
    var data: T? = null
    var error: Throwable? = null

    var code: Int = 0
    var count = 0
}
