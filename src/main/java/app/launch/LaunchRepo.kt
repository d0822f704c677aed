package app.launch

import app.net.BaseRepo
import app.net.ResponseConverter
import cn.albeza.agent_home.bean.LaunchBean
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import m.e0
import p.f
import p.g
import p.g.j.t

class LaunchRepo : BaseRepo() {

    suspend fun getImage(url: String): Result<e0> {
        // Every image request sends the same fixed isSkip value. The raw e0 body is returned
        // unparsed.
        return t.i(url).e("isSkip", "10086")
            .f()
            .runCatching { a() }
    }

    /**
     * The opt-in is needed because typeOf and javaType are experimental stdlib API. Any failure
     * returns as a failed Result.
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun queryStartupPage(paVersion: String, appNo: String, customAppNo: String): Result<LaunchBean.Data> {
        // the response is parsed with the full generic type of LaunchBean.Data
        return t.m("firstPage/queryStartupPage")
            .r("paVersion", paVersion)
            .r("appNo", appNo)
            .r("customAppNo", customAppNo)
            .g(ResponseConverter<LaunchBean.Data>(typeOf<LaunchBean.Data>().javaType))
            .runCatching { a() }
    }

}
