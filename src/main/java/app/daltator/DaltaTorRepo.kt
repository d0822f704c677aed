/*
 * Wraps server endpoints for merchants, their rates and fees, and value-added service packages as
 * suspend functions on one repository. Each method builds a POST with a JSON body through RxHttp
 * and puts identifiers or page numbers either into the URL path or into body fields. The reply is
 * then either parsed through ResponseConverter into a bean type or taken as a raw string. Results
 * come back in one of two shapes: runCatching { await() } yields a Result holding the value or the
 * thrown exception, while tryAwait prints the stack trace and yields null on failure. The class
 * declares no fields, so calls need no set order.
 */
package app.daltator

import cn.albeza.agent_home.bean.AgentFlowDefaultOptionBean
import cn.albeza.agent_home.bean.AgentPolicySaleInfo
import cn.albeza.agent_home.bean.MerListByMerServiceInfo
import cn.albeza.agent_home.bean.MerchantAppSelectInfo
import cn.albeza.agent_home.bean.MerchantBrandFeeServiceInfo
import cn.albeza.agent_home.bean.MerchantBusinessDataInfo
import cn.albeza.agent_home.bean.MerchantDetailInfo
import cn.albeza.agent_home.bean.MerchantInfo
import cn.albeza.agent_home.bean.MerchantInfoAgentProductListInfo
import cn.albeza.agent_home.bean.MerchantInfoCheckListInfo
import cn.albeza.agent_home.bean.MerchantRateChangeListInfo
import cn.albeza.agent_home.bean.MerchantRateTypeInfo
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import cn.albeza.agent_home.bean.SelectProductPolicyActivityListInfo
import cn.albeza.agent_home.bean.VasFlowInfo
import cn.albeza.agent_home.bean.VasFlowInfoPreInfo
import cn.albeza.agent_home.bean.VasFlowOrderInfoBean
import cn.albeza.agent_home.bean.VasServiceDefaultRate
import app.net.BaseRepo
import app.net.ResponseConverter
import com.google.gson.JsonObject
import rxhttp.toParser
import rxhttp.toStr
import rxhttp.tryAwait
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The opt-in is needed because typeOf<...>().javaType is marked experimental in the standard
 * library. The code uses it instead of a plain class reference because it keeps generic arguments:
 * List<MerchantRateTypeInfo.Data> stays a parameterized type rather than a bare List, so the
 * converter receives the element type.
 */
@OptIn(ExperimentalStdlibApi::class)
class DaltaTorRepo : BaseRepo() {

    //权益列表-增值服务
    suspend fun getVasFlowInfoPre(map: Map<String, String>) = RxHttp.postJson("vasFlowInfo/getVasFlowInfoPre")
        .addAll(map)
        .toParser(ResponseConverter<VasFlowInfoPreInfo.Data>(typeOf<VasFlowInfoPreInfo.Data>().javaType))
        .runCatching { await() }

    //获取签购单业务列表
    suspend fun getVasServiceDefaultRateList(policyNo:String) = RxHttp.postJson("vasService/getVasServiceDefaultRateList/${policyNo}")
        .toParser(ResponseConverter<VasServiceDefaultRate.Data>(typeOf<VasServiceDefaultRate.Data>().javaType))
        .tryAwait { it.printStackTrace() }

    //获取代理商月送分开关修改
    suspend fun merchantAppSelectOption(merchantNo:String) = RxHttp.postJson("merchantInfo/merchantAppSelectOption")
        .add("merchantNo", merchantNo)
        .toParser(ResponseConverter<List<MerchantAppSelectInfo.Data>>(typeOf<List<MerchantAppSelectInfo.Data>>().javaType))
        .runCatching { await() }

    //商户详情-权益-服务-获取商户服务费
    suspend fun getMerchantVasServiceList(map: Map<String, Any>) = RxHttp.postJson("merchantInfo/merchantVasServiceList")
        .addAll(map)
        .toParser(ResponseConverter<MerchantBrandFeeServiceInfo.Data>(typeOf<MerchantBrandFeeServiceInfo.Data>().javaType))
        .tryAwait { it.printStackTrace() }

    //获取权益列表和开关信息
    suspend fun selectProductPolicyActivityList(map: Map<String, String>) = RxHttp.postJson("agentPolicyInfo/selectProductPolicyActivityList")
        .addAll(map)
        .toParser(ResponseConverter<List<SelectProductPolicyActivityListInfo.Data>>(typeOf<List<SelectProductPolicyActivityListInfo.Data>>().javaType))
        .runCatching { await() }

    //商户详情修改代理商月送分开关
    suspend fun updateSumFeeSwitch(map: Map<String, String>): Result<String> = RxHttp.postJson("merchantInfo/updateSumFeeSwitch/${map["merchantNo"]}")
        .addAll(map)
        .toStr()
        .runCatching { await() }

    //商户详情服务费修改详情
    suspend fun updateVasService(map: Map<String, Any>) = RxHttp.postJson("merchantInfo/updateVasService")
        .addAll(map)
        .toStr()
        .tryAwait { it.printStackTrace() }

    //商户详情服务费-批量修改
    suspend fun updateVasServiceBatch(map: Map<String, Any>) = RxHttp.postJson("merchantInfo/updateVasServiceBatch")
        .addAll(map)
        .toStr()
        .tryAwait { it.printStackTrace() }

    /**
     * All four arguments go into the JSON body as separate fields, and none goes into the path.
     * Field order in the body does not matter to a JSON object, so the add order need not match
     * the parameter order. The parsed value is a single VasFlowGroup nested in
     * PolicyTemplateDetailInfo.Data, wrapped in a Result.
     */
    suspend fun vasFlowGroupDetail(vasGroupNo: String, agentNo: String, templateNo: String, merchantNo: String) = RxHttp.postJson("vasFlowInfo/vasFlowGroupDetail")
        .add("vasGroupNo", vasGroupNo)
        .add("agentNo", agentNo)
        .add("merchantNo", merchantNo)
        .add("templateNo", templateNo)
        .toParser(ResponseConverter<PolicyTemplateDetailInfo.Data.VasFlowGroup>(typeOf<PolicyTemplateDetailInfo.Data.VasFlowGroup>().javaType))
        .runCatching { await() }

    /**
     * 自定义套餐和系统套餐
     */
    suspend fun searchVasFlowInfoList(
        agentNo: String = "",
        keyWord: String = "",
        length: String = ""
    ): List<AgentPolicySaleInfo.Data>? {
        // The parser is built for MutableList, which the declared List<AgentPolicySaleInfo.Data>?
        // return type accepts. tryAwait turns any exception from the await into a null return
        // after printing its stack trace, so callers must treat null as the failure case.
        return RxHttp.postJson("vasFlowInfo/vasFlowInfoList")
            .add("agentNo", agentNo)
            .add("keyWord", keyWord)
            .add("length", length)
            .toParser(ResponseConverter<MutableList<AgentPolicySaleInfo.Data>>(typeOf<MutableList<AgentPolicySaleInfo.Data>>().javaType))
            .tryAwait { it.printStackTrace() }
    }

    /**
     * Paging values are placed in the path while merchantNo travels in the body, so pageNo 2 and
     * pageSize 20 request "vasFlowOrder/list/2/20".
     */
    suspend fun vasFlowOrderList(
        merchantNo: String,
        pageNo: Int,
        pageSize: Int,
    ) = RxHttp.postJson("vasFlowOrder/list/$pageNo/$pageSize")
        .add("merchantNo", merchantNo)
        .toParser(ResponseConverter<VasFlowOrderInfoBean.Data>(typeOf<VasFlowOrderInfoBean.Data>().javaType))
        .runCatching { await() }

    /**
     * 增值服务商户列表
     */
    suspend fun vasServiceMerList(map: Map<String, String>, pageNo: Int, pageSize: Int) = RxHttp.postJson("merchantInfo/vasServiceMerList/$pageNo/$pageSize")
        .addAll(map)
        .toParser(ResponseConverter<MerListByMerServiceInfo.Data>(typeOf<MerListByMerServiceInfo.Data>().javaType))
        .runCatching { await() }

    /**
     * The members of the given JsonObject are merged into the request body as they are. The reply
     * is not parsed; the caller gets the raw response text inside a Result and must read the
     * outcome from it.
     */
    suspend fun addVasFlowInfo(jsonObj: JsonObject) = RxHttp.postJson("vasFlowInfo/addVasFlowInfo")
        .addAll(jsonObj)
        .toStr()
        .runCatching { await() }

    /**
     * The group to delete is named only by the vasGroupNo body field, and the raw reply comes back
     * wrapped in a Result.
     */
    suspend fun agentCustomFlowDelete(vasGroupNo: String) = RxHttp.postJson("vasFlowInfo/agentCustomFlowDelete")
        .add("vasGroupNo", vasGroupNo)
        .toStr()
        .runCatching { await() }

    /**
     * Unlike most methods here that parse a bean, this one uses tryAwait, so a failed call yields
     * null instead of a failed Result.
     */
    suspend fun getAgentFlowDefaultList(policyNo: String) = RxHttp.postJson("vasFlowInfo/agentFlowDefaultList")
        .add("policyNo", policyNo)
        .toParser(ResponseConverter<AgentFlowDefaultOptionBean.Data>(typeOf<AgentFlowDefaultOptionBean.Data>().javaType))
        .tryAwait { it.printStackTrace() }

    /**
     * Only vasGroupNo is sent, and the caller receives the raw response string in a Result.
     */
    suspend fun agentSetDefaultStatus(vasGroupNo : String) = RxHttp.postJson("vasFlowInfo/agentSetDefaultStatus")
        .add("vasGroupNo", vasGroupNo)
        .toStr()
        .runCatching { await() }

    //修改代理商增值服务目标费率
    suspend fun changeAgentVasServiceDefaultRate(configType: String, policyNo: String, vasRate: String, vasRateNo: String, vasRateUnit: String) = RxHttp.postJson("vasService/changeAgentVasServiceDefaultRate")
        .add("configType", configType)
        .add("policyNo", policyNo)
        .add("vasRate", vasRate)
        .add("vasRateNo", vasRateNo)
        .add("vasRateUnit", vasRateUnit)
        .toStr()
        .runCatching { await() }

    //校验是否可以关闭增值服务
    suspend fun checkCancelVasFlowGroup(agentNo: String, vasGroupNo: String) = RxHttp.postJson("agentInfo/checkCancelVasFlowGroup")
        .add("agentNo", agentNo)
        .add("vasGroupNo", vasGroupNo)
        .toStr()
        .runCatching { await() }

    //校验是否可以关闭自定义费率
    suspend fun checkCancelWithdrawRate(agentNo: String, groupType: String,
                                        cardType: String,
                                        rateNo: String, policyNo: String, withdrawRate: String) = RxHttp.postJson("agentInfo/checkCancelWithdrawRate")
        .add("agentNo", agentNo)
        .add("groupType", groupType)
        .add("cardType", cardType)
        .add("rateNo", rateNo)
        .add("policyNo", policyNo)
        .add("withdrawRate", withdrawRate)
        .toStr()
        .runCatching { await() }

    //套餐子模块Name是否可用
    suspend fun checkVasFlowName(vasGroupNo: String, name: String) = RxHttp.postJson("vasFlowInfo/checkVasFlowName")
        .add("vasGroupNo", vasGroupNo)
        .add("name", name)
        .toStr()
        .runCatching { await() }

    //新增修改增值套餐
    suspend fun editVasFlowInfo(jsonObj: JsonObject) = RxHttp.postJson("vasFlowInfo/editVasFlowInfo")
        .addAll(jsonObj)
        .toStr()
        .runCatching { await() }

    //获取适用于代理商的通道类型列表
    suspend fun getAgentPolicyList(keyWord: String?) = RxHttp.postJson("agentPolicyInfo/getAgentPolicyList")
        .add("keyWord", keyWord)
        .toStr()
        .runCatching { await() }

    //修改商户费率
    suspend fun getChangeMerchantrate(map: Map<String, String>) = RxHttp.postJson("merchantInfo/changeMerchantRate")
        .addAll(map)
        .toStr()
        .runCatching { await() }

    /**
     * merchantNo is the last path segment and the body carries no fields. The reply parses to a
     * list of MerchantFeeRate entries nested in MerchantDetailInfo.Data.
     */
    suspend fun getChangeMerchantrateList(merchantNo: String) = RxHttp.postJson("merchantInfo/merchantRateList/$merchantNo")
        .toParser(ResponseConverter<List<MerchantDetailInfo.Data.MerchantFeeRate>>(typeOf<List<MerchantDetailInfo.Data.MerchantFeeRate>>().javaType))
        .runCatching { await() }

    /**
     * The request has no parameters at all, and the reply stays an unparsed string inside a
     * Result.
     */
    suspend fun getDormantMerchantDay() = RxHttp.postJson("user/getDormantMerchantDay")
        .toStr()
        .runCatching { await() }

    /**
     * The merchant is chosen only by the path segment, so an empty merchantNo leaves the URL
     * ending in a slash.
     */
    suspend fun getMerchantBusinessData(merchantNo: String) = RxHttp.postJson("merchantInfo/merchantBusinessData/$merchantNo")
        .toParser(ResponseConverter<MerchantBusinessDataInfo.Data>(typeOf<MerchantBusinessDataInfo.Data>().javaType))
        .runCatching { await() }

    /**
     * This call parses the same list type as getMerchantInfoAgentProductList but posts to a
     * different endpoint, so the two results are not interchangeable sources.
     */
    suspend fun getMerchantChannelList(map: Map<String, String>) = RxHttp.postJson("merchantInfo/getMerchantChannelList")
        .addAll(map)
        .toParser(ResponseConverter<List<MerchantInfoAgentProductListInfo.Data>>(typeOf<List<MerchantInfoAgentProductListInfo.Data>>().javaType))
        .runCatching { await() }

    /**
     * The argument named agentNo becomes the final segment of "merchantInfo/detail/", and the
     * reply parses to MerchantDetailInfo.Data.
     */
    suspend fun getMerchantDetail(agentNo: String) = RxHttp.postJson("merchantInfo/detail/$agentNo")
        .toParser(ResponseConverter<MerchantDetailInfo.Data>(typeOf<MerchantDetailInfo.Data>().javaType))
        .runCatching { await() }

    suspend fun getMerchantInfoAgentProductList(map: Map<String, String>) = RxHttp.postJson("merchantInfo/getAgentProductList")
        .addAll(map)
        .toParser(ResponseConverter<List<MerchantInfoAgentProductListInfo.Data>>(typeOf<List<MerchantInfoAgentProductListInfo.Data>>().javaType))
        .runCatching { await() }

    /**
     * All three arguments go into the path, so agentNo "A1" with page 1 and size 10 requests
     * "merchantInfo/checkList/A1/1/10"; the body carries no fields.
     */
    suspend fun getMerchantInfoCheckList(agentNo: String, pageNo: Int, pageSize: Int) = RxHttp.postJson("merchantInfo/checkList/$agentNo/$pageNo/$pageSize")
        .toParser(ResponseConverter<MerchantInfoCheckListInfo.Data>(typeOf<MerchantInfoCheckListInfo.Data>().javaType))
        .runCatching { await() }

    /**
     * The filter map becomes the body and the paging values become the path, so pageNum 1 and
     * pageSize 20 request "merchantInfo/list/1/20".
     */
    suspend fun getMerchantInfoList(map: Map<String, String>, pageNum: Int, pageSize: Int) = RxHttp.postJson("merchantInfo/list/$pageNum/$pageSize")
        .addAll(map)
        .toParser(ResponseConverter<MerchantInfo.Data>(typeOf<MerchantInfo.Data>().javaType))
        .runCatching { await() }

    /**
     * This call shares its endpoint and parser with getMerchantListByChannelData. It returns a
     * Result, so failures are kept as exceptions instead of being printed.
     */
    suspend fun getMerchantListByChannel(map: Map<String, String>, pageNum: Int, pageSize: Int) = RxHttp.postJson("merchantInfo/getMerchantListByChannel/$pageNum/$pageSize")
        .addAll(map)
        .toParser(ResponseConverter<MerchantInfo.Data>(typeOf<MerchantInfo.Data>().javaType))
        .runCatching { await() }


    /**
     * This is the same request as getMerchantListByChannel, but pageSize defaults to 10 and
     * failures become null through tryAwait. For example, a call with only a map and pageNum 3
     * requests "merchantInfo/getMerchantListByChannel/3/10".
     */
    suspend fun getMerchantListByChannelData(map: Map<String, String>, pageNum: Int, pageSize: Int = 10) = RxHttp.postJson("merchantInfo/getMerchantListByChannel/$pageNum/$pageSize")
        .addAll(map)
        .toParser(ResponseConverter<MerchantInfo.Data>(typeOf<MerchantInfo.Data>().javaType))
        .tryAwait { it.printStackTrace() }

    /**
     * This overload and the next share a name but differ in parameters and endpoint. Calling with
     * a map and two page values hits merchantRateChangeList and parses one
     * MerchantRateChangeListInfo.Data.
     */
    suspend fun getMerchantRateChangelist(map: Map<String, String>, pageNum: Int, pageSize: Int) = RxHttp.postJson("merchantInfo/merchantRateChangeList/$pageNum/$pageSize")
        .addAll(map)
        .toParser(ResponseConverter<MerchantRateChangeListInfo.Data>(typeOf<MerchantRateChangeListInfo.Data>().javaType))
        .runCatching { await() }

    /**
     * Calling with just a merchantNo string hits merchantRateType instead, parses a list of
     * MerchantRateTypeInfo.Data, and sends no body fields.
     */
    suspend fun getMerchantRateChangelist(merchantNo: String) = RxHttp.postJson("merchantInfo/merchantRateType/$merchantNo")
        .toParser(ResponseConverter<List<MerchantRateTypeInfo.Data>>(typeOf<List<MerchantRateTypeInfo.Data>>().javaType))
        .runCatching { await() }

    /**
     * The whole map goes into the body unchanged, and the reply is returned as a raw string in a
     * Result, so the caller decides from the text whether the update succeeded.
     */
    suspend fun getUpdateMerchantRemark(map: Map<String, String>) = RxHttp.postJson("merchantInfo/updateMerchantRemark")
        .addAll(map)
        .toStr()
        .runCatching { await() }

    /**
     * The filter map is the only input, with no paging segments in the path, and the reply parses
     * to one VasFlowInfo.Data inside a Result.
     */
    suspend fun getVasFlowInfoList(map: Map<String, String>) = RxHttp.postJson("vasFlowInfo/list")
        .addAll(map)
        .toParser(ResponseConverter<VasFlowInfo.Data>(typeOf<VasFlowInfo.Data>().javaType))
        .runCatching { await() }
}
