package app.launch

import app.net.BaseRepo
import app.net.ResponseConverter
import cn.albeza.agent_home.bean.LaunchBean
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import okhttp3.Response
import rxhttp.toOkResponse
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class LaunchRepo : BaseRepo() {

    suspend fun getImage(url: String): Result<Response> {
        // Every image request sends the same fixed isSkip value. The raw response is returned
        // unparsed.
        return RxHttp.get(url).addHeader("isSkip", "10086")
            .toOkResponse()
            .runCatching { await() }
    }

    /**
     * The opt-in is needed because typeOf and javaType are experimental stdlib API. Any failure
     * returns as a failed Result.
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun queryStartupPage(paVersion: String, appNo: String, customAppNo: String): Result<LaunchBean.Data> {
        // the response is parsed with the full generic type of LaunchBean.Data
        return RxHttp.postJson("firstPage/queryStartupPage")
            .add("paVersion", paVersion)
            .add("appNo", appNo)
            .add("customAppNo", customAppNo)
            .toParser(ResponseConverter<LaunchBean.Data>(typeOf<LaunchBean.Data>().javaType))
            .runCatching { await() }
    }

}
