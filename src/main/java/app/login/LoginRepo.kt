/*
 * Logs in by sending a JSON POST to auth/login and parsing the response into a LoginBean through
 * ResponseConverter.
 */
package app.login

import app.net.BaseRepo
import app.net.ResponseConverter
import cn.albeza.lib_data.bean.LoginBean
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class LoginRepo : BaseRepo() {

    /**
     * The opt-in is needed for typeOf<LoginBean>().javaType, which hands ResponseConverter the
     * full LoginBean type.
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun login(loginName: String?, loginPwd: String?,loginType: String?, agreementType:String?):
            Result<LoginBean> {
        // Null arguments go to add unchanged. The request is only built here and is sent by await
        // below.
        val request = RxHttp
            .postJson("auth/login")
            .add("loginName", loginName)
            .add("loginPwd", loginPwd)
            .add("loginType", loginType)
            .add("agreementType", agreementType)
            .toParser(ResponseConverter<LoginBean>(typeOf<LoginBean>().javaType))
        // only the network call itself is wrapped into the Result
        return runCatching { request.await() }
    }
}
