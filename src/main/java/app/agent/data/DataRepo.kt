/*
 * Sends each request as a JSON POST whose body is the caller's string map, then either returns the
 * raw response text or converts it into a bean through ResponseConverter. The converter gets its
 * target from typeOf(...).javaType, which is experimental, hence the file-wide opt-in. All calls
 * but getProfitDetail hand back a Result, leaving error display to the caller.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.agent.data

import app.net.BaseRepo
import app.net.NetErrorUtils
import app.net.ResponseConverter
import cn.albeza.agent_home.bean.DataCountInfo
import cn.albeza.agent_home.bean.DataReportFormMerInfo
import cn.albeza.agent_home.bean.DataReportFormTransInfo
import cn.albeza.agent_home.bean.PayTypeParentListInfo
import cn.albeza.agent_home.bean.ProfitDetailBeanInfo
import rxhttp.toParser
import rxhttp.toStr
import rxhttp.tryAwait
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 数据统计仓库
 */
class DataRepo : BaseRepo() {
    // 获取分润明细，失败时提示错误信息并返回 null
    suspend fun getProfitDetail(map: Map<String, String>) = RxHttp.postJson("agentDataCensus/dataReportFormProfitDetail")
        .addAll(map)
        .toParser(ResponseConverter<ProfitDetailBeanInfo.Data>(typeOf<ProfitDetailBeanInfo.Data>().javaType))
        .tryAwait { NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it)) }

    // 以下请求在 runCatching 外构建，仅等待结果时的异常被包装进 Result
    suspend fun getAgentPolicyList2(map: Map<String, String>) = RxHttp.postJson("agentPolicyInfo/getAgentPolicyList")
        .addAll(map).toStr().runCatching { await() }

    /**
     * The body comes back as an unparsed string inside the Result, so callers must decode it
     * themselves.
     */
    suspend fun getAgentProductList2(map: Map<String, String>) = RxHttp.postJson("agentPolicyInfo/getAgentProductList")
        .addAll(map).toStr().runCatching { await() }

    /**
     * Parsing happens during await, so a malformed body also ends up as a Result failure.
     */
    suspend fun getDataCount(map: Map<String, String>) = RxHttp.postJson("agentDataCensus/dataCount")
        .addAll(map)
        .toParser(ResponseConverter<DataCountInfo.Data>(typeOf<DataCountInfo.Data>().javaType))
        .runCatching { await() }

    suspend fun getDataReportFormMer(map: Map<String, String>) = RxHttp.postJson("agentDataCensus/dataReportFormMer")
        .addAll(map)
        .toParser(ResponseConverter<DataReportFormMerInfo.Data>(typeOf<DataReportFormMerInfo.Data>().javaType))
        .runCatching { await() }

    /**
     * Unlike the merchant and transaction reports, the profit report is returned as raw text.
     */
    suspend fun getDataReportFormProfit(map: Map<String, String>) = RxHttp.postJson("agentDataCensus/dataReportFormProfit")
        .addAll(map).toStr().runCatching { await() }

    suspend fun getDataReportFormTranst(map: Map<String, String>) = RxHttp.postJson("agentDataCensus/dataReportFormTrans")
        .addAll(map)
        .toParser(ResponseConverter<DataReportFormTransInfo.Data>(typeOf<DataReportFormTransInfo.Data>().javaType))
        .runCatching { await() }

    /**
     * typeOf keeps the List element type, so javaType gives the converter a parameterized type
     * that a plain class literal could not express.
     */
    suspend fun getPayTypeParentList(map: Map<String, String>) = RxHttp.postJson("payType/payTypeParentList")
        .addAll(map)
        .toParser(ResponseConverter<List<PayTypeParentListInfo.Data>>(typeOf<List<PayTypeParentListInfo.Data>>().javaType))
        .runCatching { await() }
}
