/*
 * Wraps the contract endpoints as suspend calls. Each one posts JSON with RxHttp and gets the
 * response either as a typed object through ResponseConverter or as plain text. The await runs
 * inside runCatching, so errors while the request runs or is parsed come back as a failed Result
 * instead of being thrown.
 */
package app.contract

import app.net.BaseRepo
import app.net.ResponseConverter
import cn.albeza.agent_home.bean.ContractDetailInfo
import cn.albeza.agent_home.bean.ContractListInfo
import rxhttp.toParser
import rxhttp.toStr
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
合同
 */
@OptIn(ExperimentalStdlibApi::class)
class AgentContactRepo : BaseRepo() {

    /**
     * The map entries go into the JSON body, while page and pageSize go into the URL path; for
     * example, page 2 with size 10 posts to contract/list/2/10.
     */
    suspend fun fetchContractList(
        map: Map<String, String>,
        page: Int,
        pageSize: Int,
    ): Result<ContractListInfo.Data> {
        // The Java Type from typeOf carries the generic target type to ResponseConverter at
        // runtime; using javaType is why the class opts into ExperimentalStdlibApi.
        val request = RxHttp.postJson("contract/list/$page/$pageSize")
            .addAll(map)
            .toParser(ResponseConverter<ContractListInfo.Data>(typeOf<ContractListInfo.Data>().javaType))
        return runCatching { request.await() }
    }

    suspend fun fetchContractDetail(
        contractNo: String,
    ): Result<ContractDetailInfo.Data> {
        val request = RxHttp.postJson("contract/detail/$contractNo")
            .toParser(ResponseConverter<ContractDetailInfo.Data>(typeOf<ContractDetailInfo.Data>().javaType))
        return runCatching { request.await() }
    }

    suspend fun fetchContractSignUrl(
        contractNo: String,
    ): Result<String> {
        // This call has no converter, so the response body comes back as an unparsed string.
        val request = RxHttp.postJson("contract/genSignUrl/$contractNo")
            .toStr()
        return runCatching { request.await() }
    }

    suspend fun fetchUnSignContractNum(): Result<String> {
        val request = RxHttp.postJson("contract/unSignContractNum")
            .toStr()
        return runCatching { request.await() }
    }
}
