/*
 * Wraps the backend's common endpoints as suspend calls built on RxHttp, most of them posting JSON
 * bodies. Responses are either parsed through ResponseConverter with a reflected Java type, or
 * read as raw strings or an OkHttp Response. Failures take one of two paths. Calls ending in
 * tryAwait return null and pass the throwable to a Report error object, which shows a message.
 * Calls ending in runCatching return a Result and leave handling to the caller.
 */
package app.home.common

import app.net.BaseRepo
import app.net.ResponseConverter
import cn.albeza.agent_home.bean.AuthCheckChannelBean
import cn.albeza.agent_home.bean.BizOptionBean
import cn.albeza.agent_home.bean.SelectOptionBean
import cn.albeza.lib_data.bean.AllDictBean
import okhttp3.Response
import rxhttp.toOkResponse
import rxhttp.toParser
import rxhttp.toStr
import rxhttp.tryAwait
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Opt-in is required because kotlin.reflect.javaType, used to build the converter types, is an
 * experimental stdlib API.
 */
@OptIn(ExperimentalStdlibApi::class)
class CommonRepo: BaseRepo() {
    /**
     * 调用userAuth实名认证
     * */
    suspend fun doUserAuth(accountNo:String,idCardNo:String, mobilePhone:String, userName:String,cardId:String):AuthCheckChannelBean.Data?{
        // Each add() puts a field into the JSON body; on failure ReportAuthError shows the message
        // and null is returned.
        return RxHttp.postJson("ocrAuth/doUserAuth")
            .add("accountNo",accountNo)
            .add("mobilePhone",mobilePhone)
            .add("userName",userName)
            .add("idCardNo",idCardNo)
            .add("cardId",cardId)
            .toParser(ResponseConverter<AuthCheckChannelBean.Data>(typeOf<AuthCheckChannelBean.Data>().javaType))
            .tryAwait(ReportAuthError);
    }
    /**
     * 发送短信验证码
     * */
    suspend fun sendSms(imgCode:String,mobilePhone:String, smsTypeEnum:String,uuid:String):String?{
        // The returned string is the raw response body, not parsed; null means the request failed
        // and ReportSmsError already reported it.
        return RxHttp.postJson("common/sendSms")
            .add("imgCode",imgCode)
            .add("mobilePhone",mobilePhone)
            .add("smsTypeEnum",smsTypeEnum)
            .add("uuid",uuid)
            .toStr()
            .tryAwait(ReportSmsError);
    }

    /**
     *获取图形验证码
     * */
    suspend fun getImageCode(uuid:String):Result<Response>{
        // The Response is returned unparsed, so the caller reads the body itself and, as with any
        // OkHttp Response, must close it.
        return  RxHttp.get("common/getImageCode/"+uuid)
            .addHeader("isSkip","10086")
            .toOkResponse()
            .runCatching { await() };
    }

    /**
     *获取支付方式/交易类型
     * */
    suspend fun selectPayTypeList(): Result<List<SelectOptionBean.Data>>{
        // typeOf keeps the List element type at runtime, which a plain class token would erase.
        return RxHttp.postJson("common/selectPayTypeList")
            .toParser(ResponseConverter<List<SelectOptionBean.Data>>(typeOf<List<SelectOptionBean.Data>>().javaType))
            .runCatching { await() };
    }

    /**
     *获取支付方式/支付类型
     * */
    suspend fun selectPayMethodList(): Result<List<SelectOptionBean.Data>>{
        return RxHttp.postJson("common/selectPayMethodList")
            .toParser(ResponseConverter<List<SelectOptionBean.Data>>(typeOf<List<SelectOptionBean.Data>>().javaType))
            .runCatching { await() };
    }

    /**
     * 请求区域选项
     * */
    suspend fun getAreaTree(): Result<String>{
        return RxHttp.postJson("common/getAreaTree")
            .toStr()
            .runCatching { await() };
    }

    /**
     * 获取业务字典选项
     * */
    suspend fun fetchBizDict(map:Map<String,String>):List<BizOptionBean.Data>?{
        // Every map entry becomes a top-level JSON field, so the caller decides the query keys.
        return RxHttp.postJson("common/bizDict")
            .addAll(map)
            .toParser(ResponseConverter<List<BizOptionBean.Data>>(typeOf<List<BizOptionBean.Data>>().javaType))
            .tryAwait(ReportBizDictError);
    }

    /**
     * 保存结算卡信息
     * */
    suspend fun saveUserSettleCardInfo(map:Map<String,String>):String?{
        return RxHttp.postJson("userSettleCardInfo/save")
            .addAll(map)
            .toStr()
            .tryAwait(ReportSaveError);
    }

    /**
     * 验证输入
     * */
    suspend fun checkStr(accountNo:String,sensitiveDataEnum:String,msg:String): Result<String> {
        // accountNo is sent under the key agentNo and msg under str.
        return RxHttp.postJson("common/checkStr")
            .add("agentNo",accountNo)
            .add("sensitiveDataEnum",sensitiveDataEnum)
            .add("str",msg)
            .toStr()
            .runCatching { await() };
    }

    /**
     *获取全部字典数据
     * */
    suspend fun getBizDict(): Result<AllDictBean.Data>{
        return RxHttp.postJson("dict/getAllDict")
            .toParser(ResponseConverter<AllDictBean.Data>(typeOf<AllDictBean.Data>().javaType))
            .runCatching { await() };
    }

    /**
     *按编码获取公共缓存数据
     * */
    suspend fun getPubCacheDataByCode(dataCode:String,dateUpdateTime:String): Result<String>{
        // Both values go to the server as given; the raw body string is returned inside a Result.
        return RxHttp.postJson("pubCacheData/getPubCacheDataByCode")
            .add("dataCode",dataCode)
            .add("dateUpdateTime",dateUpdateTime)
            .toStr()
            .runCatching { await() };
    }

}
