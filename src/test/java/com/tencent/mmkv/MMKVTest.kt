package com.tencent.mmkv

import cn.albeza.lib_data.bean.LoginBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

/** What the app keeps in MMKV (the login among it) is still there after the process restarts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MMKVTest {
    @Test
    fun valuesOutliveTheProcess() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        MMKV.defaultMMKV().apply {
            encode("test_key", 3)
            encode("test_key_url", "http://127.0.0.1:1/")
            encode("agreed", true)
            encode("USERINFO_KEY", LoginBean(agentName = "A", loginToken = "t"))
            encode("gone", "x")
            removeValueForKey("gone")
        }
        // a new process has only the files
        (MMKV::class.java.getDeclaredField("instances").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

        val kv = MMKV.defaultMMKV()
        assertEquals(3, kv.decodeInt("test_key", 0))
        assertEquals("http://127.0.0.1:1/", kv.decodeString("test_key_url", ""))
        assertEquals(true, kv.decodeBool("agreed", false))
        assertEquals(LoginBean(agentName = "A", loginToken = "t"), kv.decodeParcelable("USERINFO_KEY", LoginBean::class.java))
        assertEquals("none", kv.decodeString("gone", "none"))
    }
}
