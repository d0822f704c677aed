/*
 * Wraps a set of merchant-service and service-rule endpoints as suspend calls that each post a
 * JSON body and return a Kotlin Result. Every method follows the same path: build an RxHttp JSON
 * POST, copy the caller's entries into the body, then either parse the response with
 * ResponseConverter into a typed model or keep the raw body as a String. Calls that return models
 * pass the full reflected type, which needs this file-level opt-in because typeOf().javaType is
 * experimental. Methods share no state, so they can be called in any order.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.ralberia

import app.net.BaseRepo
import app.net.ResponseConverter
import cn.albeza.agent_home.bean.MerListByMerServiceInfo
import cn.albeza.agent_home.bean.MerServiceGroupTypeListInfo
import cn.albeza.agent_home.bean.MerServiceHardwareTypeListInfo
import cn.albeza.agent_home.bean.MerServiceRuleControllerListInfo
import com.google.gson.JsonObject
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.toStr
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class RalbeRiaRepo: BaseRepo() {

    /**
     * Paging goes into the URL path, not the body: pageNum 2 with pageSize 20 posts to
     * merchantInfo/merListByMerService/2/20, and the map entries become the JSON fields.
     */
    suspend fun getMerListByMerService(map: Map<String, String>, pageNum: Int, pageSize: Int): Result<MerListByMerServiceInfo.Data> {
        return RxHttp.postJson("merchantInfo/merListByMerService/$pageNum/$pageSize").addAll(map)
            .toParser(ResponseConverter<MerListByMerServiceInfo.Data>(typeOf<MerListByMerServiceInfo.Data>().javaType))
            .awaitResult()
    }

    /**
     * typeOf keeps the List element type at runtime, so the converter can build typed items rather
     * than generic maps.
     */
    suspend fun getMerServiceGroupTypeList(map: Map<String, String>): Result<List<MerServiceGroupTypeListInfo.Data>> {
        return RxHttp.postJson("merServiceRuleController/getMerServiceGroupTypeList").addAll(map)
            .toParser(ResponseConverter<List<MerServiceGroupTypeListInfo.Data>>(typeOf<List<MerServiceGroupTypeListInfo.Data>>().javaType))
            .awaitResult()
    }

    suspend fun getMerServiceHardwareTypeList(map: Map<String, String>): Result<List<MerServiceHardwareTypeListInfo.Data>> {
        return RxHttp.postJson("merServiceRuleController/getMerServiceHardwareTypeList").addAll(map)
            .toParser(ResponseConverter<List<MerServiceHardwareTypeListInfo.Data>>(typeOf<List<MerServiceHardwareTypeListInfo.Data>>().javaType))
            .awaitResult()
    }

    /**
     * toStr hands back the raw response text, so the caller must read any success or error code
     * from it.
     */
    suspend fun getMerServiceRuleControllerAddRule(map: Map<String, String>): Result<String> {
        return RxHttp.postJson("merServiceRuleController/addRule").addAll(map)
            .toStr()
            .awaitResult()
    }

    suspend fun getMerServiceRuleControllerDeleteRule(map: Map<String, String>): Result<String> {
        // The id is read from the map for the path and is also sent in the body; with no "id" key
        // the path ends in the text null.
        return RxHttp.postJson("merServiceRuleController/deleteRule/${map["id"]}").addAll(map)
            .toStr()
            .awaitResult()
    }

    suspend fun getMerServiceRuleControllerEditRule(map: Map<String, String>): Result<String> {
        return RxHttp.postJson("merServiceRuleController/editRule").addAll(map)
            .toStr()
            .awaitResult()
    }

    suspend fun getMerServiceRuleControllerList(map: Map<String, String>, pageNum: Int, pageSize: Int): Result<MerServiceRuleControllerListInfo.Data> {
        return RxHttp.postJson("merServiceRuleController/list/$pageNum/$pageSize").addAll(map)
            .toParser(ResponseConverter<MerServiceRuleControllerListInfo.Data>(typeOf<MerServiceRuleControllerListInfo.Data>().javaType))
            .awaitResult()
    }

    suspend fun getMerchantServiceList(map: Map<String, String>): Result<String> {
        return RxHttp.postJson("merchantInfo/merchantServiceList").addAll(map)
            .toStr()
            .awaitResult()
    }

    suspend fun getUpdateMerService(map: Map<String, String>): Result<String> {
        return RxHttp.postJson("merchantInfo/updateMerService").addAll(map)
            .toStr()
            .awaitResult()
    }

    /**
     * A JsonObject is taken here instead of a map, so the body can carry nested or non-string
     * values; its members are added as top-level body fields.
     */
    suspend fun getUpdateMerServiceBatch(jsonObj: JsonObject): Result<String> {
        return RxHttp.postJson("merchantInfo/updateMerServiceBatch").addAll(jsonObj)
            .toStr()
            .awaitResult()
    }
}
