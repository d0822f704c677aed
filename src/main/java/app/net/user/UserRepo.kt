/*
 * Wraps the user and policy endpoints as suspend calls, each building a JSON POST with RxHttp and
 * awaiting it. Calls ending in tryAwait pass a failure to one of the error handler objects, which
 * shows a message, and then return null. Calls ending in runCatching { await() } show nothing and
 * give the caller a Result to unwrap instead. Typed responses go through ResponseConverter built
 * from a reflected Java Type, and the others come back as raw strings. The class holds no state of
 * its own, so its calls can run in any order.
 */
package app.net.user

import app.net.BaseRepo
import app.net.ResponseConverter
import cn.albeza.agent_home.bean.CheckAppVersionBean
import cn.albeza.agent_home.bean.DefaultPolicyActivityRespVoInfo
import cn.albeza.agent_home.bean.MyInfoBean
import cn.albeza.agent_home.bean.MyMainInfo
import cn.albeza.agent_home.bean.MyPolicyItemInfo
import cn.albeza.agent_home.bean.PolicyProductBean
import cn.albeza.agent_home.bean.SettingInfoBean
import cn.albeza.agent_home.bean.UserAgreementRespVoInfo
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.toParser
import rxhttp.toStr
import rxhttp.tryAwait
import rxhttp.wrapper.param.RxHttp

/**
 * The opt-in covers the experimental javaType conversion that the typed calls below use.
 */
@OptIn(ExperimentalStdlibApi::class)
class UserRepo : BaseRepo() {
    /**
     * Returns the response body as a String, or null after TransferErrorHandler has shown the
     * error, so callers must treat null as failure.
     */
    suspend fun transferAgentAccount(amount: String, userAccountType: String) = RxHttp
            .postJson("user/agentAccountTransfer")
            .add("amount", amount)
            .add("userAccountType", userAccountType)
            .toStr()
            .tryAwait(TransferErrorHandler)

    suspend fun bindMobilephone(mobilephone: String, operateUuid: String, smsCode: String, type: String) = RxHttp
            .postJson("user/bindMobilephone")
            .add("mobilephone", mobilephone)
            .add("operateUuid", operateUuid)
            .add("smsCode", smsCode)
            .add("type", type)
            .toStr()
            .tryAwait(BindMobileErrorHandler)

    /**
     * Unlike the handler-based calls, a failure here shows nothing; the caller gets Result.failure
     * and must report it.
     */
    suspend fun changeDefaultPolicyActivity(policyNo: String, policyActivityNo: String) = RxHttp
            .postJson("agentPolicyInfo/changeDefaultPolicyActivity")
            .add("policyNo", policyNo)
            .add("policyActivityNo", policyActivityNo)
            .toStr()
            .runCatching { await() }


    /**
     * typeOf keeps the full generic type at runtime so the converter receives it; the same pattern
     * repeats in every typed call.
     */
    suspend fun checkAppVersion() = RxHttp
            .postJson("user/checkAppVersion")
            .toParser(ResponseConverter<CheckAppVersionBean.Data>(typeOf<CheckAppVersionBean.Data>().javaType))
            .runCatching { await() }

    suspend fun checkNewMobilephone(mobilephone: String) = RxHttp
            .postJson("user/checkNewMobilephone")
            .add("mobilephone", mobilephone)
            .toStr()
            .tryAwait(CheckNewMobileErrorHandler)


    suspend fun checkOldMobilephone(mobilephone: String, operateUuid: String, smsCode: String, type: String) = RxHttp
            .postJson("user/checkOldMobilephone")
            .add("mobilephone", mobilephone)
            .add("operateUuid", operateUuid)
            .add("smsCode", smsCode)
            .add("type", type)
            .toStr()
            .tryAwait(CheckOldMobileErrorHandler)


    /**
     * The policy number goes into the path through %s, not into the body, so policyNo "P1" posts
     * to agentPolicyInfo/defaultPolicyActivity/P1.
     */
    suspend fun defaultPolicyActivity(policyNo: String) = RxHttp
            .postJson("agentPolicyInfo/defaultPolicyActivity/%s", policyNo)
            .toParser(ResponseConverter<DefaultPolicyActivityRespVoInfo.Data>(typeOf<DefaultPolicyActivityRespVoInfo.Data>().javaType))
            .runCatching { await() }


    /**
     * Calling this without an argument still adds the myPolicySource key to the body, with an
     * empty value; on failure the result is null.
     */
    suspend fun getAgentPolicyProductList(myPolicySource: String = "") = RxHttp
            .postJson("user/getAgentPolicyProductList")
            .add("myPolicySource", myPolicySource)
            .toParser(ResponseConverter<List<PolicyProductBean.Data>>(typeOf<List<PolicyProductBean.Data>>().javaType))
            .tryAwait(PolicyProductErrorHandler)


    suspend fun getSetInfo() = RxHttp
            .postJson("user/getSetInfo")
            .toParser(ResponseConverter<SettingInfoBean.Data>(typeOf<SettingInfoBean.Data>().javaType))
            .runCatching { await() }


    /**
     * The List element type is kept only because javaType comes from typeOf; a List::class.java
     * literal would lose UserAgreementRespVoInfo.Data.
     */
    suspend fun getUserAgreement() = RxHttp
            .postJson("user/getUserAgreement")
            .toParser(ResponseConverter<List<UserAgreementRespVoInfo.Data>>(typeOf<List<UserAgreementRespVoInfo.Data>>().javaType))
            .runCatching { await() }


    /**
     * Each map entry becomes a top-level field of the JSON body.
     */
    suspend fun logout(map: Map<String, String>) = RxHttp
            .postJson("auth/logout").addAll(map)
            .toStr()
            .runCatching { await() }


    suspend fun myInfo() = RxHttp
            .postJson("user/myInfo")
            .toParser(ResponseConverter<MyInfoBean.Data>(typeOf<MyInfoBean.Data>().javaType))
            .runCatching { await() }


    /**
     * Returns the raw detail string wrapped in a Result, leaving parsing to the caller.
     */
    suspend fun myPolicyDetail(agentNo: String, policyNo: String, myPolicySource: String) = RxHttp
            .postJson("user/myPolicyDetail")
            .add("agentNo", agentNo)
            .add("policyNo", policyNo)
            .add("myPolicySource", myPolicySource)
            .toStr()
            .runCatching { await() }


    suspend fun myPolicyList(productNo: String, myPolicySource: String) = RxHttp
            .postJson("user/myPolicyList")
            .add("productNo", productNo)
            .add("myPolicySource", myPolicySource)
            .toParser(ResponseConverter<List<MyPolicyItemInfo.Data>>(typeOf<List<MyPolicyItemInfo.Data>>().javaType))
            .runCatching { await() }

    /**
     * The new and old capital passwords go in the same body; on failure
     * CapitalPasswordErrorHandler shows the message and the call returns null.
     */
    suspend fun updateCapitalPassword(capitalPassword: String, oldCapitalPassword: String, smsCode: String, type: String) = RxHttp
            .postJson("user/updateCapitalPassword")
            .add("capitalPassword", capitalPassword)
            .add("oldCapitalPassword", oldCapitalPassword)
            .add("smsCode", smsCode)
            .add("type", type)
            .toStr()
            .tryAwait(CapitalPasswordErrorHandler)


    suspend fun updateDefaultPolicy(policyNo: String, templateNo: String) = RxHttp
            .postJson("user/updateDefaultPolicy")
            .add("policyNo", policyNo)
            .add("templateNo", templateNo)
            .toStr()
            .runCatching { await() }


    /**
     * days is put into the path, so "30" posts to user/updateDormantMerchantDay/30 with no body
     * fields added.
     */
    suspend fun updateDormantMerchantDay(days: String) = RxHttp
            .postJson("user/updateDormantMerchantDay/%s", days)
            .toStr()
            .tryAwait(DormantDayErrorHandler)


    suspend fun updateLoginName(loginName: String, userId: String, type: String) = RxHttp
            .postJson("user/updateLoginName")
            .add("loginName", loginName)
            .add("userId", userId)
            .add("type", type)
            .toStr()
            .tryAwait(LoginNameErrorHandler)


    /**
     * Unlike updateCapitalPassword, a failure shows no message and comes back as Result.failure.
     */
    suspend fun updatePassword(newPassword: String, oldPassword: String) = RxHttp
            .postJson("user/updatePassword")
            .add("newPassword", newPassword)
            .add("oldPassword", oldPassword)
            .toStr()
            .runCatching { await() }

    /**
     * Returns MyMainInfo.Data, or null once MainInfoErrorHandler has already shown the error.
     */
    suspend fun getMainInfo() = RxHttp
            .postJson("user/mainInfo")
            .toParser(ResponseConverter<MyMainInfo.Data>(typeOf<MyMainInfo.Data>().javaType))
            .tryAwait(MainInfoErrorHandler)

}
