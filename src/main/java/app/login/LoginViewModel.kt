/*
 * Runs login: it encodes the password and calls LoginRepo. On success it stores the token, updates
 * UserSession and posts the LoginBean to loginResult. On failure it only shows the network error
 * message.
 */
package app.login

import app.base.BaseViewModel
import app.codec.PasswordEncoder
import app.net.NetErrorUtils
import app.util.KvStore
import app.util2.MutableLiveData2
import app.session.UserSession
import cn.albeza.lib_data.bean.LoginBean

class LoginViewModel : BaseViewModel() {

    private val repo by lazy { LoginRepo() }

    val loginResult = MutableLiveData2<LoginBean>()

    fun login(loginName: String, regPwd: String, logintype:String,agreementType:String) {
        asyncAwait {
            val password = PasswordEncoder.encode(regPwd)
            repo.login(loginName, password, logintype, agreementType).onSuccess {
                // 保存loginToken
                KvStore.putValue("LOGINTOKEN_KEY", it.loginToken)
                // The token is saved before the session and LiveData change, so observers of
                // loginResult can already read it from KvStore.
                UserSession.setLogin(it)
                loginResult.value = it
            }.onFailure {
                // loginResult receives no value on failure.
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }
}
