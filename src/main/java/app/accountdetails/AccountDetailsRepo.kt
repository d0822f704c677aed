/*
 * Wraps the account detail and withdrawal HTTP endpoints as suspend functions that each return a
 * Result. Each method first builds an RxHttp request, with the map entries sent as JSON body
 * fields. It then awaits the request inside runCatching, so network or conversion failures come
 * back as Result.failure. Typed calls decode through ResponseConverter, while the rest return raw
 * text or an OkHttp response.
 */
package app.accountdetails

import app.net.BaseRepo
import app.net.ResponseConverter
import cn.albeza.agent_home.bean.AccountTypeInfoQueryInfo
import cn.albeza.agent_home.bean.FindAccountSerialInfoSumByDayInfo
import cn.albeza.agent_home.bean.ListExtractionCreatorInfo
import cn.albeza.agent_home.bean.ListExtractionOrderInfo
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import okhttp3.Response
import rxhttp.toOkResponse
import rxhttp.toParser
import rxhttp.toStr
import rxhttp.wrapper.param.RxHttp

/**
 * The opt-in is needed for KType.javaType, which the typed methods use to give ResponseConverter
 * the full generic type (such as a List of AccountTypeInfoQueryInfo.Data) that erasure would
 * otherwise lose.
 */
@OptIn(ExperimentalStdlibApi::class)
class AccountDetailsRepo : BaseRepo() {

    /**
     * 查询账户明细日汇总
     */
    suspend fun getFindAccountSerialInfoSumByDay(
        map: Map<String, String>,
        currentPage: Int,
        pageSize: Int
    ): Result<FindAccountSerialInfoSumByDayInfo.Data> {
        // Paging goes in the path, not the body: currentPage 2 and pageSize 20 give
        // accountDetail/findAccountSerialInfoSumByDay/2/20, while the map entries become JSON
        // fields.
        val await = RxHttp.postJson("accountDetail/findAccountSerialInfoSumByDay/${currentPage}/$pageSize").addAll(map).toParser(
            ResponseConverter<FindAccountSerialInfoSumByDayInfo.Data>(typeOf<FindAccountSerialInfoSumByDayInfo.Data>().javaType)
        )
        // Only what await() throws becomes a failed Result; anything thrown while building the call
        // above still reaches the caller.
        return runCatching { await.await() }
    }
    /**
     * 账户类型参数信息查询
     */
    suspend fun getAccountTypeInfoQuery(): Result<List<AccountTypeInfoQueryInfo.Data>> {
        // No parameters are sent, and because the result is a list, the converter receives the
        // reflected List type together with its element type.
        val await = RxHttp.postJson("accountDetail/getAccountTypeInfoQuery").toParser(
            ResponseConverter<List<AccountTypeInfoQueryInfo.Data>>(typeOf<List<AccountTypeInfoQueryInfo.Data>>().javaType)
        )
        return runCatching { await.await() }
    }

    /**
     * 获取提现记录
     */
    suspend fun getListExtractionOrder(
        map: Map<String, String>,
        currentPage: Int,
        pageSize: Int
    ): Result<ListExtractionOrderInfo.Data> {
        // Uses the same paging scheme as the daily summary call, with the page numbers in the path
        // and the filters in the body.
        val await = RxHttp.postJson("accountDetail/listExtractionOrder/${currentPage}/$pageSize").addAll(map).toParser(
            ResponseConverter<ListExtractionOrderInfo.Data>(typeOf<ListExtractionOrderInfo.Data>().javaType)
        )
        return runCatching { await.await() }
    }

    /**
     * 获取记录人员列表
     */
    suspend fun getListExtractionCreator(): Result<List<ListExtractionCreatorInfo.Data>> {
        // No filters are sent, and the response is decoded straight into a list.
        val await = RxHttp.postJson("/accountDetail/listExtractionCreator").toParser(
            ResponseConverter<List<ListExtractionCreatorInfo.Data>>(typeOf<List<ListExtractionCreatorInfo.Data>>().javaType)
        )
        return runCatching { await.await() }
    }

    /**
     * 提现界面 获取提现总额统计
     */
    suspend fun getExtractionOrderSum(map: Map<String, String>): Result<String> {
        // toStr skips ResponseConverter, so the Result holds the raw response body text and the
        // caller must parse any wrapper itself.
        val await = RxHttp.postJson("accountDetail/getExtractionOrderSum")
            .addAll(map).toStr()
        return runCatching { await.await() }
    }

    /**
     * 提现界面 获取计算服务费
     */
    suspend fun getCalculateFee(map: Map<String, String>): Result<String> {
        // This call goes to the user path rather than accountDetail, and the fee comes back as
        // unparsed text.
        val await = RxHttp.postJson("user/calculateFee")
            .addAll(map).toStr()
        return runCatching { await.await() }
    }

    /**
     * 提现页面 获取验证码
     */
    suspend fun getImageCode(loginName: String): Result<Response> {
        // This is the only GET request here, and the isSkip header is set for it alone. The Result
        // holds the whole OkHttp Response, so the caller reads the image from its body.
        val await = RxHttp.get("common/getImageCode/$loginName").addHeader("isSkip", "10086").toOkResponse()
        return runCatching { await.await() }
    }

    /**
     * 提现界面 获取上传的身份证
     */
    suspend fun getWithdrawalUploadIdCard(map: Map<String, String>): Result<String> {
        // The ID card data comes from the map fields, and the reply is returned as raw text.
        val await = RxHttp.postJson("user/uploadIdCard").addAll(map).toStr()
        return runCatching { await.await() }
    }

    /**
     * 提现界面 获取提现
     */
    suspend fun getWithdrawal(map: Map<String, String>): Result<String> {
        // Withdrawal and the confirm call below are separate requests, and each one returns raw
        // text for the caller to check.
        val await = RxHttp.postJson("user/withdrawal").addAll(map).toStr()
        return runCatching { await.await() }
    }

    /**
     * 获取确认提现
     */
    suspend fun getConfirmWithdrawal(map: Map<String, String>) : Result<String> {
        val await = RxHttp.postJson("user/confirmWithdrawal").addAll(map).toStr()
        return runCatching { await.await() }
    }

}
