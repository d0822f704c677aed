package testsupport

import app.session.UserSession
import cn.albeza.agent_login.ui.UserLoginAct
import org.robolectric.Robolectric

/** Logs in on the login screen as a user does (seed users: stubs/data/start.json). */
fun logIn(phone: String = "13800000001", password: String = "pass1234") {
    Robolectric.buildActivity(UserLoginAct::class.java).setup().get().dataBinding.apply {
        etPhone.setText(phone)
        etPwd.setText(password)
        cbAgreement.isChecked = true
        btnLogin.performClick()
    }
    waitFor { UserSession.isLoggedIn() }
}
