/*
 * Wraps a set of agent and organization back-end endpoints as suspend functions. Each one builds a
 * single JSON POST through RxHttp, attaches any given values and awaits one response. Calls that
 * return raw text use toStr. Typed calls hand a ResponseConverter the reflected Java Type of the
 * expected data, so generic element types such as list items or map values survive erasure. Most
 * methods wrap the outcome in kotlin.Result via runCatching, while the await-prefixed ones yield
 * null instead. The class declares no fields, so nothing here ties its calls to a fixed order.
 */
package app.agent.manager

import app.net.BaseRepo
import app.net.ResponseConverter
import cn.albeza.agent_home.bean.ActivityCasnInfo
import cn.albeza.agent_home.bean.AgentDetailCountInfo
import cn.albeza.agent_home.bean.AgentManagerDetailInfo
import cn.albeza.agent_home.bean.AgentManagerInfo
import cn.albeza.agent_home.bean.CommonChannelRespVoBeanInfo
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import cn.albeza.agent_home.bean.SelectProductPolicyActivityListInfo
import com.google.gson.JsonObject
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.toParser
import rxhttp.toStr
import rxhttp.tryAwait
import rxhttp.wrapper.param.RxHttp

/**
 * The opt-in is required because typeOf<...>().javaType, which builds every typed parser below, is
 * marked experimental in the standard library.
 */
@OptIn(ExperimentalStdlibApi::class)
class AgentManagerRepo : BaseRepo() {

    // Returns null when the request fails.
    suspend fun awaitCommonPolicys(params: Map<String, Any>): CommonChannelRespVoBeanInfo.Data? {
        // The params map becomes the JSON body. The empty block passed to tryAwait receives the
        // thrown failure and drops it, so the caller never learns the cause.
        return RxHttp.postJson("agentCommonTermianl/getCommonPolicys").addAll(params)
            .toParser(ResponseConverter<CommonChannelRespVoBeanInfo.Data>(typeOf<CommonChannelRespVoBeanInfo.Data>().javaType))
            .tryAwait { }
    }

    /**
     * A network or parsing exception becomes Result.failure rather than propagating, so callers
     * must check isSuccess or use getOrNull or onFailure to reach the raw body string.
     */
    suspend fun getAgentList(params: Map<String, String>) =
        RxHttp.postJson("agentInfo/getAgentList").addAll(params).toStr().runCatching { await() }

    /**
     * Paging goes into the URL path, not the body. For example, page 2 with pageSize 20 posts to
     * orgInfo/orgList/2/20, and params carry only the filters; agentInfo below follows the same
     * scheme.
     */
    suspend fun orgList(params: Map<String, String>, page: Int, pageSize: Int) =
        RxHttp.postJson("orgInfo/orgList/$page/$pageSize").addAll(params)
            .toParser(ResponseConverter<AgentManagerInfo.Data>(typeOf<AgentManagerInfo.Data>().javaType))
            .runCatching { await() }

    /**
     * No parameters are added here, unlike the map-taking methods.
     */
    suspend fun getFindBusiGroupList() =
        RxHttp.postJson("accountDetail/findBusiGroupList").toStr().runCatching { await() }

    suspend fun getAgentSaleList(params: Map<String, String>) =
        RxHttp.postJson("agentInfo/getAgentSaleList").addAll(params).toStr().runCatching { await() }

    /**
     * Parses into the same AgentManagerInfo.Data type as orgList, with the same path-based paging.
     */
    suspend fun agentInfo(params: Map<String, String>, page: Int, pageSize: Int) =
        RxHttp.postJson("agentInfo/list/$page/$pageSize").addAll(params)
            .toParser(ResponseConverter<AgentManagerInfo.Data>(typeOf<AgentManagerInfo.Data>().javaType))
            .runCatching { await() }

    suspend fun saveAgentBase(params: Map<String, String>) =
        RxHttp.postJson("agentInfo/saveAgentBase").addAll(params).toStr().runCatching { await() }

    suspend fun policyList(map: Map<String, String>): kotlin.Result<String> {
        return RxHttp.postJson("terminalPolicy/policyList").addAll(map).toStr()
            .runCatching { await() }
    }

    /**
     * agentNo is interpolated into the path while mark travels as a body field, so an agentNo
     * containing a slash would add extra path segments.
     */
    suspend fun getAgentDetailPolicy(agentNo: String, mark: String): kotlin.Result<String> {
        return RxHttp.postJson("agentInfo/getAgentDetailPolicy/$agentNo").add("mark", mark).toStr()
            .runCatching { await() }
    }

    /**
     * Hits the same endpoint as awaitSelectActivityCashList. This form keeps the exception inside
     * the Result, while the other discards it and returns null.
     */
    suspend fun getSelectActivityCashList(map: Map<String, String>): kotlin.Result<String> {
        return RxHttp.postJson("agentInfo/selectActivityCashList").addAll(map).toStr()
            .runCatching { await() }
    }

    // Returns null when the request fails.
    suspend fun awaitSelectActivityCashList(map: Map<String, String>): String? {
        return RxHttp.postJson("agentInfo/selectActivityCashList").addAll(map).toStr()
            .tryAwait { }
    }

    suspend fun getSelectHardwareTypeList(map: Map<String, String>): kotlin.Result<String> {
        return RxHttp.postJson("agentInfo/selectHardwareTypeList").addAll(map).toStr()
            .runCatching { await() }
    }

    /**
     * The two values become separate body fields named agentNo and agentNickName, added one by one
     * rather than from a map.
     */
    suspend fun saveNickName(agentNo: String, agentNickName: String) =
        RxHttp.postJson("agentInfo/saveNickName")
            .add("agentNo", agentNo).add("agentNickName", agentNickName)
            .toStr().runCatching { await() }

    suspend fun getSelectDirectOrglist(map: Map<String, String>): kotlin.Result<String> {
        return RxHttp.postJson("agentOrgInfo/getAgentOrgList").addAll(map).toStr()
            .runCatching { await() }
    }

    suspend fun getSelectHardwareProductList(map: Map<String, String>): kotlin.Result<String> {
        return RxHttp.postJson("agentInfo/selectHardwareProductList").addAll(map).toStr()
            .runCatching { await() }
    }

    /**
     * addAll copies the members of jsonObj into the body, so the caller's object shapes the whole
     * payload. Only agentNo comes from the path.
     */
    suspend fun updatePolicy(agentNo: String, jsonObj: JsonObject) =
        RxHttp.postJson("agentInfo/updatePolicy/$agentNo").addAll(jsonObj)
            .toStr().runCatching { await() }

    /**
     * Differs from updatePolicy only in the addPolicy path segment; the body is built the same
     * way.
     */
    suspend fun addPolicy(agentNo: String, jsonObj: JsonObject) =
        RxHttp.postJson("agentInfo/addPolicy/$agentNo").addAll(jsonObj)
            .toStr().runCatching { await() }

    /**
     * Parsed into AgentManagerDetailInfo.Data, the same type getOrgAllDetail uses for the orgInfo
     * counterpart.
     */
    suspend fun getAgentAllDetail(agentNo: String, mark: String) =
        RxHttp.postJson("agentInfo/getAgentAllDetail/$agentNo").add("mark", mark)
            .toParser(ResponseConverter<AgentManagerDetailInfo.Data>(typeOf<AgentManagerDetailInfo.Data>().javaType))
            .runCatching { await() }

    /**
     * Posts to agentInfo/checkCancelCash, and all three identifiers go in the body as named
     * fields.
     */
    suspend fun cancelCash(agentNo: String, policyNo: String, activityCashNo: String) =
        RxHttp.postJson("agentInfo/checkCancelCash").add("agentNo", agentNo).add("policyNo", policyNo)
            .add("activityCashNo", activityCashNo).toStr().runCatching { await() }

    suspend fun cancelPolicy(agentNo: String, policyNo: String) =
        RxHttp.postJson("agentInfo/cancelPolicy").add("agentNo", agentNo).add("policyNo", policyNo)
            .toStr().runCatching { await() }

    suspend fun getAgentAddPolicy(agentNo: String, mark: String) =
        RxHttp.postJson("agentInfo/getAgentAddPolicy/$agentNo").add("mark", mark)
            .toStr().runCatching { await() }

    suspend fun getAgentEditPolicy(agentNo: String, policyNo: String) =
        RxHttp.postJson("agentInfo/getAgentEditPolicy").add("agentNo", agentNo).add("policyNo", policyNo)
            .toStr().runCatching { await() }

    suspend fun getAgentPolicyList(map: Map<String, String>) =
        RxHttp.postJson("agentPolicyInfo/getAgentPolicyList").addAll(map).toStr().runCatching { await() }

    /**
     * A type token is needed because the List element type is erased at runtime. Passing
     * MutableList<ActivityCasnInfo.Data> lets the converter produce typed items.
     */
    suspend fun getAgentActivityCashList(map: Map<String, String>) =
        RxHttp.postJson("agentPolicyInfo/getAgentActivityCashList").addAll(map)
            .toParser(ResponseConverter<MutableList<ActivityCasnInfo.Data>>(typeOf<MutableList<ActivityCasnInfo.Data>>().javaType))
            .runCatching { await() }

    // Returns null when the request fails.
    suspend fun awaitAgentActivityCashList(map: Map<String, String>): List<ActivityCasnInfo.Data>? {
        // Sends the same request with the same parser as getAgentActivityCashList, but exposes the
        // result as a read-only List and returns null on failure.
        return RxHttp.postJson("agentPolicyInfo/getAgentActivityCashList").addAll(map)
            .toParser(ResponseConverter<MutableList<ActivityCasnInfo.Data>>(typeOf<MutableList<ActivityCasnInfo.Data>>().javaType))
            .tryAwait { }
    }

    suspend fun getMerServicePolicyList(map: Map<String, String>) =
        RxHttp.postJson("merServiceRuleController/getMerServicePolicyList").addAll(map)
            .toStr().runCatching { await() }

    /**
     * agentNo is sent only through the path, and no body values are added.
     */
    suspend fun getAgentCount(agentNo: String) =
        RxHttp.postJson("agentInfo/getAgentCount/$agentNo")
            .toParser(ResponseConverter<AgentDetailCountInfo.Data>(typeOf<AgentDetailCountInfo.Data>().javaType))
            .runCatching { await() }

    suspend fun getAgentPolicyTemplateList(map: Map<String, String>) =
        RxHttp.postJson("agentPolicyTemplate/getAgentPolicyTemplateList").addAll(map)
            .toStr().runCatching { await() }

    suspend fun updateAssPolicySwitch(map: Map<String, String>) =
        RxHttp.postJson("agentPolicyInfo/updateAssPolicySwitch").addAll(map)
            .toStr().runCatching { await() }

    /**
     * Mirrors getAgentAllDetail under orgInfo, with the same result type but no mark field.
     */
    suspend fun getOrgAllDetail(agentNo: String) =
        RxHttp.postJson("orgInfo/getOrgAllDetail/$agentNo")
            .toParser(ResponseConverter<AgentManagerDetailInfo.Data>(typeOf<AgentManagerDetailInfo.Data>().javaType))
            .runCatching { await() }

    suspend fun getOrgCount(agentNo: String) =
        RxHttp.postJson("orgInfo/getOrgCount/$agentNo")
            .toParser(ResponseConverter<AgentDetailCountInfo.Data>(typeOf<AgentDetailCountInfo.Data>().javaType))
            .runCatching { await() }

    suspend fun orgGetAgentDetailPolicy(agentNo: String) =
        RxHttp.postJson("orgInfo/getAgentDetailPolicy/$agentNo").toStr().runCatching { await() }

    suspend fun getOrgAgentPolicyList(map: Map<String, String>) =
        RxHttp.postJson("orgInfo/getOrgAgentPolicyList").addAll(map).toStr().runCatching { await() }

    /**
     * agentNo is taken separately so it can be placed in the path, while the filters in params go
     * into the JSON body.
     */
    suspend fun getOrgPolicyAllListSelect(params: Map<String, String>, agentNo: String) =
        RxHttp.postJson("agentPolicyInfo/orgPolicyAllListSelect/$agentNo").addAll(params)
            .toStr().runCatching { await() }

    /**
     * The nested type token keeps SelectProductPolicyActivityListInfo.Data as the element type of
     * the returned list inside the Result.
     */
    suspend fun selectPolicyActivityList(map: Map<String, String>) =
        RxHttp.postJson("agentPolicyInfo/selectPolicyActivityList").addAll(map)
            .toParser(
                ResponseConverter<MutableList<SelectProductPolicyActivityListInfo.Data>>(
                    typeOf<MutableList<SelectProductPolicyActivityListInfo.Data>>().javaType
                )
            )
            .runCatching { await() }

    // Returns null when the request fails.
    suspend fun awaitSelectAgentAddPolicyDetail(
        agentNo: String,
        policyNos: String
    ): Map<String, PolicyTemplateDetailInfo.Data>? {
        // policyNos is sent as one string field. The Map type token tells the converter to build
        // PolicyTemplateDetailInfo.Data values under String keys.
        return RxHttp.postJson("agentInfo/selectAgentAddPolicyDetail")
            .add("agentNo", agentNo)
            .add("policyNos", policyNos)
            .toParser(
                ResponseConverter<Map<String, PolicyTemplateDetailInfo.Data>>(
                    typeOf<Map<String, PolicyTemplateDetailInfo.Data>>().javaType
                )
            )
            .tryAwait { }
    }

    // Returns null when the request fails.
    suspend fun awaitSelectAgentPolicyDetail(
        agentNo: String,
        policyNo: String
    ): PolicyTemplateDetailInfo.Data? {
        // Uses the same result type as each value of awaitSelectAgentAddPolicyDetail's map, but
        // requests a single policyNo.
        return RxHttp.postJson("agentInfo/selectAgentPolicyDetail")
            .add("agentNo", agentNo)
            .add("policyNo", policyNo)
            .toParser(ResponseConverter<PolicyTemplateDetailInfo.Data>(typeOf<PolicyTemplateDetailInfo.Data>().javaType))
            .tryAwait { }
    }

    // Returns null when the request fails.
    suspend fun awaitOrgPolicyDetail(agentNo: String, policyNo: String): PolicyTemplateDetailInfo.Data? {
        // Same request shape and result type as awaitSelectAgentPolicyDetail, but posted under the
        // orgInfo path.
        return RxHttp.postJson("orgInfo/orgPolicyDetail")
            .add("agentNo", agentNo)
            .add("policyNo", policyNo)
            .toParser(ResponseConverter<PolicyTemplateDetailInfo.Data>(typeOf<PolicyTemplateDetailInfo.Data>().javaType))
            .tryAwait { }
    }

    /**
     * Shares the terminalPolicy prefix with policyList and, like it, returns the raw body wrapped
     * in a Result.
     */
    suspend fun settingPolicyList(map: Map<String, String>) =
        RxHttp.postJson("terminalPolicy/settingPolicyList").addAll(map).toStr().runCatching { await() }
}
