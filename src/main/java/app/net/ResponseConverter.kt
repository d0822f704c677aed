/*
 * Unwraps the BaseResponse envelope around each RxHttp reply. It returns the data field cast to T,
 * and it fails for any code other than 200.
 */
package app.net

import cn.albeza.net.BaseResponse
import okhttp3.Response
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.convertTo
import java.io.IOException
import java.lang.reflect.Type

open class ResponseConverter<T>(type: Type) : TypeParser<T>(type) {
    @Throws(IOException::class)
    override fun onParse(response: Response): T {
        val baseResponse = response.convertTo<BaseResponse<*>>(BaseResponse::class, *types)
        var data: Any? = baseResponse.data
        val code = baseResponse.code
        if (baseResponse.code != 200) {
            // The code becomes errorCode, which getErrorMessage shows when the message is null.
            throw ParseException("${baseResponse.code}", baseResponse.message, response)
        }
        // Example: code 200 with empty data and T = String returns "200" instead of null.
        if ((data == null || data == "") && types[0] == String::class.java) {
            //String类型且data为空时返回code
            data = "$code"
        }
        return data!! as T
    }
}
