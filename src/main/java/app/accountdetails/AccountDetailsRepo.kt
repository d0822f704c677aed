package app.accountdetails

import app.net.BaseRepo
import app.net.ResponseConverter
import cn.albeza.agent_home.bean.AccountTypeInfoQueryInfo
import cn.albeza.agent_home.bean.FindAccountSerialInfoSumByDayInfo
import cn.albeza.agent_home.bean.ListExtractionCreatorInfo
import cn.albeza.agent_home.bean.ListExtractionOrderInfo
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import m.e0
import p.c
import p.g.j.t

/**
 * The opt-in is needed because KType.javaType, used for every converter below, is marked
 * experimental in the standard library.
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
        // typeOf keeps the full generic type, such as List<Data>, which a plain class reference
        // would lose to erasure. currentPage and pageSize are not checked here, so zero or
        // negative values go into the path as they are.
        val await = c.g(
            t.m("accountDetail/findAccountSerialInfoSumByDay/${currentPage}/$pageSize").t(map),
            ResponseConverter<FindAccountSerialInfoSumByDayInfo.Data>(typeOf<FindAccountSerialInfoSumByDayInfo.Data>().javaType)
        )
        // Only what a() throws becomes a failed Result; anything thrown while building the call
        // above still reaches the caller.
        return runCatching { await.a() }
    }
    /**
     * 账户类型参数信息查询
     */
    suspend fun getAccountTypeInfoQuery(): Result<List<AccountTypeInfoQueryInfo.Data>> {
        val await = c.g(
            t.m("accountDetail/getAccountTypeInfoQuery"),
            ResponseConverter<List<AccountTypeInfoQueryInfo.Data>>(typeOf<List<AccountTypeInfoQueryInfo.Data>>().javaType)
        )
        return runCatching { await.a() }
    }

    /**
     * 获取提现记录
     */
    suspend fun getListExtractionOrder(
        map: Map<String, String>,
        currentPage: Int,
        pageSize: Int
    ): Result<ListExtractionOrderInfo.Data> {
        val await = c.g(
            t.m("accountDetail/listExtractionOrder/${currentPage}/$pageSize").t(map),
            ResponseConverter<ListExtractionOrderInfo.Data>(typeOf<ListExtractionOrderInfo.Data>().javaType)
        )
        return runCatching { await.a() }
    }

    /**
     * 获取记录人员列表
     */
    suspend fun getListExtractionCreator(): Result<List<ListExtractionCreatorInfo.Data>> {
        val await = c.g(
            t.m("/accountDetail/listExtractionCreator"),
            ResponseConverter<List<ListExtractionCreatorInfo.Data>>(typeOf<List<ListExtractionCreatorInfo.Data>>().javaType)
        )
        return runCatching { await.a() }
    }

    /**
     * 提现界面 获取提现总额统计
     */
    suspend fun getExtractionOrderSum(map: Map<String, String>): Result<String> {
        val await = c.h(t.m("accountDetail/getExtractionOrderSum")
            .t(map))
        return runCatching { await.a() }
    }

    /**
     * 提现界面 获取计算服务费
     */
    suspend fun getCalculateFee(map: Map<String, String>): Result<String> {
        val await = c.h(t.m("user/calculateFee")
            .t(map))
        return runCatching { await.a() }
    }

    /**
     * 提现页面 获取验证码
     */
    suspend fun getImageCode(loginName: String): Result<e0> {
        // The "isSkip" header value is sent unchanged.
        val await = c.f(t.i("common/getImageCode/$loginName").e("isSkip", "10086"))
        return runCatching { await.a() }
    }

    /**
     * 提现界面 获取上传的身份证
     */
    suspend fun getWithdrawalUploadIdCard(map: Map<String, String>): Result<String> {
        val await = c.h(t.m("user/uploadIdCard").t(map))
        return runCatching { await.a() }
    }

    /**
     * 提现界面 获取提现
     */
    suspend fun getWithdrawal(map: Map<String, String>): Result<String> {
        val await = c.h(t.m("user/withdrawal").t(map))
        return runCatching { await.a() }
    }

    /**
     * 获取确认提现
     */
    suspend fun getConfirmWithdrawal(map: Map<String, String>) : Result<String> {
        val await = c.h(t.m("user/confirmWithdrawal").t(map))
        return runCatching { await.a() }
    }

}
