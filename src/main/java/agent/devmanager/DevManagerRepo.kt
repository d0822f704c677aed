/*
 * Wraps device and terminal management HTTP endpoints as suspend functions, each building one JSON
 * POST with RxHttp and awaiting it. Path segments come either from %s format arguments or from
 * string templates, and the body comes from a Map, a Gson JsonObject or a single field. Calls that
 * read data pass a ResponseConverter built from the full reflected type, while action calls take
 * the reply body as plain text. Every method except the two Raw variants returns a Result, so
 * failures come back as values; the Raw ones hand errors to a handler object and return null. The
 * class declares no fields of its own.
 */
package agent.devmanager

import app.net.BaseRepo
import app.net.ResponseConverter
import cn.albeza.agent_home.bean.CashBackListInfo
import cn.albeza.agent_home.bean.ChangeTerminalPolicyActivityListInfo
import cn.albeza.agent_home.bean.GetMerchantListInfo
import cn.albeza.agent_home.bean.OptionInBeanInfo
import cn.albeza.agent_home.bean.QueryOperDetailBeanInfo
import cn.albeza.agent_home.bean.QueryOperLogCountInfo
import cn.albeza.agent_home.bean.TerminalCountInfo
import cn.albeza.agent_home.bean.TerminalDetailInfo
import cn.albeza.agent_home.bean.TerminalListInfo
import cn.albeza.agent_home.bean.TerminalPolicyInfo
import cn.albeza.agent_home.bean.TerminalProductCountInfo
import com.google.gson.JsonObject
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.toStr
import rxhttp.tryAwait
import rxhttp.wrapper.param.RxHttp

/**
 * The opt-in covers the javaType property of typeOf, which each typed converter below uses to keep
 * generic arguments such as the element type of a List.
 */
@OptIn(ExperimentalStdlibApi::class)
class DevManagerRepo : BaseRepo() {
    //获取会员列表
    suspend fun getMerchantList(
        params: Map<String, String>,
        pageNo: Int,
        pageSize: Int,
    ): Result<GetMerchantListInfo.Data> {
        // RxHttp fills the %s placeholders from pageNo and pageSize in that order, so page 1 of
        // size 20 posts to merchantInfo/getMerchantList/1/20; every params entry becomes a string
        // field of the JSON body.
        return RxHttp.postJson("merchantInfo/getMerchantList/%s/%s", pageNo, pageSize)
            .addAll(params)
            .toParser(ResponseConverter<GetMerchantListInfo.Data>(typeOf<GetMerchantListInfo.Data>().javaType))
            .awaitResult()
    }

    //终端数量列表
    suspend fun getTerminalCount(dataType: String): Result<TerminalCountInfo.Data> {
        // dataType is the only input and goes into the path, so the body carries no fields; the
        // reified type lets the converter read the reply as TerminalCountInfo.Data.
        return RxHttp.postJson("terminal/terminalCount/${dataType}")
            .toParser(ResponseConverter<TerminalCountInfo.Data>(typeOf<TerminalCountInfo.Data>().javaType))
            .awaitResult()
    }

    //设备政策列表查询接口
    suspend fun terminalPolicyList(
        params: Map<String, String>,
        pageNo: Int,
        pageSize: Int,
    ): Result<TerminalPolicyInfo.Data> {
        // Same paging scheme as getMerchantList: pageNo then pageSize fill the two %s segments,
        // and params fill the JSON body.
        return RxHttp.postJson("terminalPolicy/terminalPolicyList/%s/%s", pageNo, pageSize)
            .addAll(params)
            .toParser(ResponseConverter<TerminalPolicyInfo.Data>(typeOf<TerminalPolicyInfo.Data>().javaType))
            .awaitResult()
    }

    //设备设置政策接口
    suspend fun settingPolicy2(jsonParams: JsonObject): Result<String> {
        // Each member of the Gson object is added to the JSON body, so nested objects and arrays
        // keep their structure; the reply comes back unparsed as the Result's String.
        return RxHttp.postJson("terminalPolicy/settingPolicy").addAll(jsonParams).toStr().awaitResult()
    }

    //设备设置政策批量接口
    suspend fun settingPolicyBatch(jsonParams: JsonObject): Result<String> {
        // Batch counterpart of settingPolicy2 with its own path; the caller builds the whole body
        // and the text reply is returned as is.
        return RxHttp.postJson("terminalPolicy/settingPolicyBatch").addAll(jsonParams).toStr().awaitResult()
    }

    //设备修改政策接口
    suspend fun updateTerminalPolicy(params: Map<String, Any>): Result<String> {
        // Values are typed Any, so numbers, booleans or nested maps can go into the body;
        // updateTerminalPolicy2 posts to the same path from a JsonObject instead.
        return RxHttp.postJson("terminalPolicy/updateTerminalPolicy").addAll(params).toStr().awaitResult()
    }

    //设备修改政策接口   JSON参数上传
    suspend fun updateTerminalPolicy2(jsonParams: JsonObject): Result<String> {
        // Same endpoint as updateTerminalPolicy; this form suits a body that is already a Gson
        // tree.
        return RxHttp.postJson("terminalPolicy/updateTerminalPolicy").addAll(jsonParams).toStr().awaitResult()
    }

    //设备修改政策接口   批量
    suspend fun updateTerminalPolicyBatch(jsonParams: JsonObject): Result<String> {
        // Batch variant on its own path; the reply is plain text.
        return RxHttp.postJson("terminalPolicy/updateTerminalPolicyBatch").addAll(jsonParams).toStr().awaitResult()
    }

    //设备管理 活动查询 cashBackList
    suspend fun getSelectAgentActivityCashBackList(
        policyNo: String,
        agentNo: String,
    ): Result<List<CashBackListInfo.Data>> {
        // Both values are inserted as path segments, policyNo first, and no body fields are sent.
        // The List type goes through typeOf so the converter also receives the
        // CashBackListInfo.Data element type.
        return RxHttp.postJson(
            "agentActivity/selectAgentActivityCashBackList/${policyNo}/${agentNo}"
        )
            .toParser(ResponseConverter<List<CashBackListInfo.Data>>(typeOf<List<CashBackListInfo.Data>>().javaType))
            .awaitResult()

    }

    //终端管理  终端查询列表
    suspend fun getDevTerminalList(
        params: Map<String, String>,
        pageNo: Int,
        pageSize: Int,
    ): Result<TerminalListInfo.Data> {
        // Paging goes into the path through a string template rather than %s arguments; pageNo 2
        // and pageSize 10 give terminal/list/2/10.
        return RxHttp.postJson("terminal/list/${pageNo}/${pageSize}").addAll(params)
            .toParser(ResponseConverter<TerminalListInfo.Data>(typeOf<TerminalListInfo.Data>().javaType))
            .awaitResult()
    }

    //终端管理 查询详情
    suspend fun getDevTerminalDetail(
        sn: String,
        agentNo: String,
    ): Result<TerminalDetailInfo.Data> {
        // sn comes before agentNo in the path, and the body is empty.
        return RxHttp.postJson("terminal/detail/${sn}/${agentNo}")
            .toParser(ResponseConverter<TerminalDetailInfo.Data>(typeOf<TerminalDetailInfo.Data>().javaType))
            .awaitResult()
    }

    //终端管理 配置活动
    suspend fun getChangeActivity(params: Map<String, String>): Result<String> {
        // The Map and JsonObject overloads post to the same path; only the way the body is built
        // differs.
        return RxHttp.postJson("terminal/changeActivity").addAll(params).toStr().awaitResult()
    }

    //终端管理 配置活动
    suspend fun getChangeActivity2(params: JsonObject): Result<String> {
        // JsonObject form of getChangeActivity, able to carry non-string or nested values.
        return RxHttp.postJson("terminal/changeActivity").addAll(params).toStr().awaitResult()
    }

    //终端管理 分配
    suspend fun getDistriBution(params: Map<String, String>): Result<String> {
        // Map form: every value is sent as a string field.
        return RxHttp.postJson("terminal/distribution").addAll(params).toStr().awaitResult()
    }

    //终端管理 分配
    suspend fun getDistriBution2(params: JsonObject): Result<String> {
        // Same endpoint as getDistriBution, with the body taken from a Gson tree.
        return RxHttp.postJson("terminal/distribution").addAll(params).toStr().awaitResult()
    }

    //终端管理 回拨申请申请
    suspend fun geRecoveryPath(params: Map<String, String>): Result<String> {
        // This method and the three after it differ only by path; each sends the map as the body
        // and yields the text reply.
        return RxHttp.postJson("terminal/recovery").addAll(params).toStr().awaitResult()
    }

    //终端管理 上级回拨审核
    suspend fun getOrgRecoveryPath(params: Map<String, String>): Result<String> {
        return RxHttp.postJson("terminal/orgRecovery").addAll(params).toStr().awaitResult()
    }

    //终端管理 绑定与解绑
    suspend fun getBindUnbind(params: Map<String, String>): Result<String> {
        return RxHttp.postJson("terminal/bindUnBind").addAll(params).toStr().awaitResult()
    }

    //终端管理  状态修改
    suspend fun getBindChange(params: Map<String, String>): Result<String> {
        return RxHttp.postJson("terminal/bindChange").addAll(params).toStr().awaitResult()
    }

    //终端管理 查询设备型号/政策/代理商数量信息
    suspend fun geTerminalProductCount(params: Map<String, String>): Result<List<TerminalProductCountInfo.Data>> {
        // The reply is a list, so the converter receives List<TerminalProductCountInfo.Data>
        // together with its element type.
        return RxHttp.postJson("terminal/terminalProductCount").addAll(params)
            .toParser(ResponseConverter<List<TerminalProductCountInfo.Data>>(typeOf<List<TerminalProductCountInfo.Data>>().javaType))
            .awaitResult()
    }

    //终端管理 机具分配校验
    suspend fun getCheckSelectCount(params: Map<String, String>): Result<String> {
        // Result form of the check; getCheckSelectCountRaw posts the same kind of body but returns
        // null on failure.
        return RxHttp.postJson("terminal/checkSelectCount").addAll(params).toStr().awaitResult()
    }

    //终端管理 机具分配校验
    suspend fun getCheckSelectCount2(params: JsonObject): Result<String> {
        // JsonObject form of the same check, still wrapped in a Result.
        return RxHttp.postJson("terminal/checkSelectCount").addAll(params).toStr().awaitResult()
    }

    //机具分配校验，出错时交给错误处理并返回 null
    suspend fun getCheckSelectCountRaw(params: Map<String, String>): String? {
        // tryAwait passes an error to LogErrorHandlerB and yields null instead of throwing, so
        // null means the request failed and a non-null string is the reply.
        return RxHttp.postJson("terminal/checkSelectCount").addAll(params).toStr().tryAwait(LogErrorHandlerB)
    }

    //机具分配校验，出错时交给错误处理并返回 null
    suspend fun getCheckSelectCount2Raw(params: JsonObject): String? {
        // Same as getCheckSelectCountRaw, but the body comes from a JsonObject and errors go to
        // LogErrorHandlerA.
        return RxHttp.postJson("terminal/checkSelectCount").addAll(params).toStr().tryAwait(LogErrorHandlerA)
    }

    //终端政策活动批量修改
    suspend fun changeTerminalPolicyActivityBatch(jsonParams: JsonObject): Result<String> {
        // Batch change of policy activities; the reply is plain text.
        return RxHttp.postJson("terminalPolicy/changeTerminalPolicyActivityBatch").addAll(jsonParams).toStr().awaitResult()
    }

    //终端政策展示列表
    suspend fun changeTerminalPolicyActivityList(jsonParams: JsonObject): Result<ChangeTerminalPolicyActivityListInfo.Data> {
        // Posts the JsonObject members as the body and reads the reply as
        // ChangeTerminalPolicyActivityListInfo.Data.
        return RxHttp.postJson("terminalPolicy/changeTerminalPolicyActivityList").addAll(jsonParams)
            .toParser(ResponseConverter<ChangeTerminalPolicyActivityListInfo.Data>(typeOf<ChangeTerminalPolicyActivityListInfo.Data>().javaType))
            .awaitResult()
    }

    //操作日志数量查询
    suspend fun getQueryOperlogCount(params: Map<String, String>): Result<QueryOperLogCountInfo.Data> {
        // Takes no paging arguments, unlike queryOperLogList; params become the body fields.
        return RxHttp.postJson("terminal/queryOperLogCount").addAll(params)
            .toParser(ResponseConverter<QueryOperLogCountInfo.Data>(typeOf<QueryOperLogCountInfo.Data>().javaType))
            .awaitResult()
    }

    //按批次号分页查询操作明细
    suspend fun queryOperDetailList(
        batchNo: String,
        pageNo: Int,
        pageSize: Int,
    ): Result<QueryOperDetailBeanInfo.Data> {
        // Paging fills the two %s segments while batchNo is the single body field, so batch B1,
        // page 1, size 20 posts {"batchNo":"B1"} to terminal/queryOperDetailList/1/20.
        return RxHttp.postJson("terminal/queryOperDetailList/%s/%s", pageNo, pageSize)
            .add("batchNo", batchNo)
            .toParser(ResponseConverter<QueryOperDetailBeanInfo.Data>(typeOf<QueryOperDetailBeanInfo.Data>().javaType))
            .awaitResult()
    }


    //分页查询操作日志
    suspend fun queryOperLogList(
        params: Map<String, String>,
        pageNo: Int,
        pageSize: Int,
    ): Result<OptionInBeanInfo.Data> {
        // Paged like getMerchantList, with free-form params as the body; the reply is read as
        // OptionInBeanInfo.Data.
        return RxHttp.postJson("terminal/queryOperLogList/%s/%s", pageNo, pageSize)
            .addAll(params)
            .toParser(ResponseConverter<OptionInBeanInfo.Data>(typeOf<OptionInBeanInfo.Data>().javaType))
            .awaitResult()
    }


}
