package app.net

import cn.albeza.net.BaseResponse
import m.e0
import p.g.k.g_2
import app.utils.i_2
import java.io.IOException
import java.lang.reflect.Type

open class ResponseConverter<T>(type: Type) : g_2<T>(type) {
    @Throws(IOException::class)
    override fun a(response: e0): T {
        val baseResponse = i_2.c(response, BaseResponse::class, *a) as BaseResponse
        var data: Any? = baseResponse.data
        val code = baseResponse.code
        // Any code other than 200 is thrown as d with the code as text, the message and the raw
        // response.
        if (baseResponse.code != 200) {
            throw p.g.h.d("${baseResponse.code}", baseResponse.message, response)
        }
        // For a String target, null or empty data becomes the code text, e.g. "200".
        if ((data == null || data == "") && a[0] == String::class.java) {
            //String类型且data为空时返回code
            data = "$code"
        }
        return data!! as T
    }
}
