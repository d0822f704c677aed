/*
 * Posts a JSON request to appPosterConfig/detail and parses the reply into AppPosterConfigInfo.
 */
package app.melnetix.net

import app.net.BaseRepo
import app.net.ResponseConverter
import cn.albeza.lib_data.bean.AppPosterConfigInfo
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class PosterConfigRepo : BaseRepo() {

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun fetchAppPosterConfig() = Result.runCatching {
        // runCatching turns any thrown error, including network or parse failures, into a failed
        // Result instead of letting it propagate to the caller.
        RxHttp.postJson("appPosterConfig/detail")
            .add("test", "test")
            .toParser(ResponseConverter<AppPosterConfigInfo>(typeOf<AppPosterConfigInfo>().javaType))
            .await()

    }

}
