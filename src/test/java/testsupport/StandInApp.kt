package testsupport

import app.util.KvStore
import cn.albeza.lib_core.base.BaseApplication
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The app as a user starts it after choosing the server on the test screen: the setting
 * (test_key 3 = the address in test_key_url) names the stand-in server before the app starts.
 */
class StandInApp : BaseApplication() {
    override fun onCreate() {
        // Each test class runs in a JVM of its own (pom: surefire reuseForks=false); between the tests
        // of one class, ARouter would keep the first test's Application, so it starts afresh.
        for (c in listOf(ARouter::class.java, Class.forName("com.alibaba.android.arouter.launcher._ARouter")))
            c.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        KvStore.putValue("test_key", 3)
        KvStore.putValue("test_key_url", StandIn.server.baseUrl())
        super.onCreate()
    }
}
