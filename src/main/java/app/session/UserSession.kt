/*
 * Holds the logged-in user's LoginBean in memory, backed by KvStore. isLoggedIn reports whether a
 * bean is found in either place.
 */
package app.session

import app.util.KvStore
import cn.albeza.lib_data.bean.LoginBean

/**
 * User login session, cached in memory and stored in [KvStore] under "USERINFO_KEY".
 */
object UserSession {
    /**
     * This runs when the object is first used. cachedLogin is still null during the call, so
     * getLogin reads from storage.
     */
    private var cachedLogin: LoginBean? = getLogin()

    fun getLogin(): LoginBean? {
        return cachedLogin ?: run {
            val loaded = KvStore.getKv().decodeParcelable(
                "USERINFO_KEY",
                LoginBean::class.java
            )
            cachedLogin = loaded
            loaded
        }
    }

    fun setLogin(bean: LoginBean?) {
        cachedLogin = bean
        KvStore.putParcelable("USERINFO_KEY", bean)
    }

    fun isLoggedIn(): Boolean = getLogin() != null

    /**
     * Clears both the memory copy and the stored entry, so the next getLogin finds nothing.
     */
    fun logout() {
        cachedLogin = null
        KvStore.remove("USERINFO_KEY")
    }
}
