/*
 * Wraps backend endpoints as suspend functions, each building an RxHttp JSON POST, adding body
 * fields or path arguments, and awaiting the reply. Typed replies go through a ResponseConverter
 * given the full reflected Java type of the expected payload, and a few endpoints return the raw
 * body string. Some methods catch errors, show them through NetErrorUtils and return null, while
 * the others return a Result so the caller decides. No state is shared, so calls may come in any
 * order.
 */
package agent.home.net.home

import app.net.BaseRepo
import app.net.NetErrorUtils
import app.net.ResponseConverter
import cn.albeza.agent_home.bean.AlertNoticeListInfo
import cn.albeza.agent_home.bean.FirstPageCountDetailInfo
import cn.albeza.agent_home.bean.HomeBeanInfo
import cn.albeza.agent_home.bean.HomeListMenuTreeBean
import cn.albeza.agent_home.bean.ListSelectOptionBean
import cn.albeza.agent_home.bean.SourceMaterialLlistTop5Info
import cn.albeza.agent_home.bean.SwitchAgentBean
import cn.albeza.agent_home.bean.TradeRecordBean
import cn.albeza.agent_home.bean.TransDetailBean
import cn.albeza.agent_home.bean.TransSumBean
import cn.albeza.agent_home.bean.UserInfoBean
import cn.albeza.agent_home.bean.UserSettleCardInfoBean
import rxhttp.toParser
import rxhttp.toStr
import rxhttp.tryAwait
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The opt-in is needed because typeOf(...).javaType is experimental in the standard library; using
 * it keeps generic arguments such as List<Data> in the type handed to the converter instead of an
 * erased bare List.
 */
@OptIn(ExperimentalStdlibApi::class)
class HomeRepo : BaseRepo() {
    /**
     * 绑定引流
     */
    suspend fun bindLink(
        loginName: String,
        loginPwd: String,
        mobilePhone: String,
        verifyCode: String,
    ): String? {
        // The four values go into the JSON body under these exact keys and are not checked here,
        // so empty strings are sent as they are.
        val request = RxHttp.postJson("agentUserGroup/bindLink")
            .add("loginName", loginName)
            .add("loginPwd", loginPwd)
            .add("mobilePhone", mobilePhone)
            .add("verifyCode", verifyCode)
        // tryAwait catches any failure, passes it to the lambda and yields null, so a null result
        // means the message was already shown; on success the body comes back as unparsed text.
        return request.toStr().tryAwait { NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it)) }
    }

    /**
     * 获取代理商Home首页详情
     */

    suspend fun fetchHomeDetail(): HomeBeanInfo.Data? {
        val request = RxHttp.postJson("firstPage/detail")
        // The reified typeOf captures HomeBeanInfo.Data as a Java Type for the converter; on error
        // the message is shown and the caller only ever sees null, never the exception.
        return request.toParser(ResponseConverter<HomeBeanInfo.Data>(typeOf<HomeBeanInfo.Data>().javaType))
            .tryAwait { NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it)) }
    }


    /**
     * 获取业务通知
     */
    suspend fun getAlertNoticeList(): Result<List<AlertNoticeListInfo.Data>> {
        val request = RxHttp.postJson("firstPage/alertNoticeList")
        val call = request.toParser(
            ResponseConverter<List<AlertNoticeListInfo.Data>>(typeOf<List<AlertNoticeListInfo.Data>>().javaType)
        )
        // runCatching turns a thrown network or parse error into Result.failure, leaving how to
        // report it to the caller, unlike the nullable methods.
        return runCatching { call.await() }
    }

    /**
     * 代理商APP首页统计明细
     */
    suspend fun getFirstPageCountDetail(mParams: Map<String, String>): Result<FirstPageCountDetailInfo.Data> {
        // Every entry of mParams becomes a body field; an empty map adds none.
        val request = RxHttp.postJson("firstPage/countDetail").addAll(mParams)
        val call = request.toParser(
            ResponseConverter<FirstPageCountDetailInfo.Data>(typeOf<FirstPageCountDetailInfo.Data>().javaType)
        )
        return runCatching { call.await() }
    }

    /**
     * APP首页素材信息
     */
    suspend fun getSourceMaterialInfoListTop5(mParams: Map<String, String>): Result<List<SourceMaterialLlistTop5Info.Data>> {
        val request = RxHttp.postJson("sourceMaterialInfo/listTop5").addAll(mParams)
        val call = request.toParser(
            ResponseConverter<List<SourceMaterialLlistTop5Info.Data>>(typeOf<List<SourceMaterialLlistTop5Info.Data>>().javaType)
        )
        return runCatching { call.await() }
    }

    /**
     * 获取用户信息
     */
    suspend fun fetchUserInfo(): UserInfoBean.Data? {
        val request = RxHttp.postJson("user/getUserInfo")
        return request.toParser(ResponseConverter<UserInfoBean.Data>(typeOf<UserInfoBean.Data>().javaType))
            .tryAwait { NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it)) }
    }

    /**
     * 获取功能菜单列表
     */
    suspend fun getlistMenuTree(mParams: Map<String, String>): Result<HomeListMenuTreeBean.Data> {
        val request = RxHttp.postJson("menu/listMenuTree").addAll(mParams)
        val call = request.toParser(
            ResponseConverter<HomeListMenuTreeBean.Data>(typeOf<HomeListMenuTreeBean.Data>().javaType)
        )
        return runCatching { call.await() }
    }

    /**
     * 获取结算账号类型
     */
    suspend fun listSelectOption(accountType: String): Result<List<ListSelectOptionBean.Data>> {
        val request = RxHttp.postJson("userSettleCardInfo/listSelectOption")
            .add("accountType", accountType)
        val call = request.toParser(
            ResponseConverter<List<ListSelectOptionBean.Data>>(typeOf<List<ListSelectOptionBean.Data>>().javaType)
        )
        return runCatching { call.await() }
    }

    /**
     * 解除引流
     */
    suspend fun relieveLink(agentNo: String): String? {
        // The %s placeholder is filled from agentNo when the URL is formatted, so agentNo "A1"
        // gives agentUserGroup/relieveLink/A1; the id travels in the path, not the body.
        val request = RxHttp.postJson("agentUserGroup/relieveLink/%s", agentNo)
        return request.toStr().tryAwait { NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it)) }
    }

    /**
     * 我的银行卡（结算卡）列表
     */
    suspend fun settleCardList(): Result<List<UserSettleCardInfoBean.Data>> {
        val request = RxHttp.postJson("userSettleCardInfo/list")
        val call = request.toParser(
            ResponseConverter<List<UserSettleCardInfoBean.Data>>(typeOf<List<UserSettleCardInfoBean.Data>>().javaType)
        )
        return runCatching { call.await() }
    }

    /**
     * 我的银行卡（结算卡）删除
     */
    suspend fun settleCardRemove(cardId: String): Result<String> {
        // Here the card id goes into the path, whereas settleCardUpdateTag sends it as a body
        // field; the raw reply string is wrapped in a Result.
        val request = RxHttp.postJson("userSettleCardInfo/remove/%s", cardId)
        val call = request.toStr()
        return runCatching { call.await() }
    }

    /**
     * 设置结算卡主卡/副卡
     */
    suspend fun settleCardUpdateTag(cardId: String): Result<String> {
        val request = RxHttp.postJson("userSettleCardInfo/updateTag")
            .add("cardId", cardId)
        val call = request.toStr()
        return runCatching { call.await() }
    }

    /**
     * 获取切换代理商列表
     */
    suspend fun fetchSwitchAgentList(): SwitchAgentBean.Data? {
        val request = RxHttp.postJson("agentUserGroup/switchAgentList")
        // Same nullable pattern as fetchHomeDetail: errors are shown via NetErrorUtils and reduced
        // to null.
        return request.toParser(ResponseConverter<SwitchAgentBean.Data>(typeOf<SwitchAgentBean.Data>().javaType))
            .tryAwait { NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it)) }
    }


    /**
     * 交易模块：交易详情
     */
    suspend fun transDetail(transOrderNo: String): Result<TransDetailBean.Data> {
        val request = RxHttp.postJson("trans/detail/%s", transOrderNo)
        val call = request.toParser(
            ResponseConverter<TransDetailBean.Data>(typeOf<TransDetailBean.Data>().javaType)
        )
        return runCatching { call.await() }
    }


    /**
     * 交易模块：交易列表
     */
    suspend fun transList(map: Map<String, String>, pageIndex : Int, pageSize : Int ): Result<TradeRecordBean.Data> {
        // The paging values fill the two path placeholders in order, so pageIndex 2 and pageSize
        // 20 give trans/list/2/20, while the filter entries from map go into the body.
        val request = RxHttp.postJson("trans/list/%s/%s", pageIndex, pageSize).addAll(map)
        val call = request.toParser(
            ResponseConverter<TradeRecordBean.Data>(typeOf<TradeRecordBean.Data>().javaType)
        )
        return runCatching { call.await() }
    }


    /**
     * 交易模块：交易统计
     */
    suspend fun transSum(map: Map<String, String>): Result<TransSumBean.Data> {
        val request = RxHttp.postJson("trans/transSum").addAll(map)
        val call = request.toParser(
            ResponseConverter<TransSumBean.Data>(typeOf<TransSumBean.Data>().javaType)
        )
        // As in the other Result methods, a failed request or parse yields Result.failure holding
        // the thrown exception instead of showing a message.
        return runCatching { call.await() }
    }




}
