/*
 * Posts the given parameters as JSON to brand/getBrandList and parses the response into a list of
 * BrandPreQueryInfo.Data. Success or failure comes back as a Result.
 */
package melvofen

import app.net.BaseRepo
import app.net.ResponseConverter
import cn.albeza.agent_home.bean.BrandPreQueryInfo
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp.postJson
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class MelvoFenRepo : BaseRepo() {

    /**
     * The opt-in is needed because javaType on a KType is experimental.
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun getMelvoFenData(mParams: Map<String, String>?): Result<List<BrandPreQueryInfo.Data>> {
        val request = postJson("brand/getBrandList").addAll(mParams)
        // typeOf keeps the element type at runtime, so the converter gets the full List<Data> type
        // and not an erased List.
        val call = request.toParser(ResponseConverter<List<BrandPreQueryInfo.Data>>(typeOf<List<BrandPreQueryInfo.Data>>().javaType))
        // only the network call is wrapped; errors while building the request propagate
        return runCatching { call.await() }
    }
}
