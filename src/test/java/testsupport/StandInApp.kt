package testsupport

import app.util.KvStore
import cn.albeza.lib_core.base.BaseApplication

/**
 * The app as a user starts it after choosing the server on the test screen: the setting
 * (test_key 3 = the address in test_key_url) names the stand-in server before the app starts.
 */
class StandInApp : BaseApplication() {
    override fun onCreate() {
        KvStore.putValue("test_key", 3)
        KvStore.putValue("test_key_url", StandIn.server.baseUrl())
        super.onCreate()
    }
}
