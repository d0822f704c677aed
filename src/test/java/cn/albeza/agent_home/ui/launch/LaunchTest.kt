/*
 * Tests the splash flow through Robolectric: privacy consent, the startup page, update prompts,
 * the advert and the guide pages. Each test starts SplashAct with Robolectric.buildActivity and
 * follows the screens it asks for with next(). The startupPage and appVersion objects in the
 * server state are changed for a test and set back in finally. The KvStore keys the flow writes
 * are cleared before each test, so every test starts as a fresh install.
 */
package cn.albeza.agent_home.ui.launch

import android.content.Intent
import android.view.View
import app.util.KvStore
import cn.albeza.agent_login.ui.UserLoginAct
import cn.jiguang.api.utils.JCollectionAuth
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.StandIn
import testsupport.describe
import testsupport.next
import testsupport.shownDialogs
import testsupport.viewWithText
import testsupport.waitFor

/** Later starts, update at the start, advert, guide pages. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private val st = StandIn.server.state
    /**
     * JUnit builds a new instance for each test, so page is the startupPage object current when
     * that test starts; tests change it in place.
     */
    private val page = st.obj("startupPage")

    @Before
    fun freshInstall() = listOf("first_launch_app_key", "launch_paVersion", "update_app_time", "advert_path", "startImg",
        "launch_guide_page_key").forEach { KvStore.remove(it) } // the tests of a class share one store

    /**
     * setup() takes the activity through create, start and resume, so the privacy dialog and any
     * redirect begin at once.
     */
    private fun start(): SplashAct = Robolectric.buildActivity(SplashAct::class.java).setup().get()

    private fun agree(splash: SplashAct) {
        // Waits for the privacy dialog, recognised by its 不同意 button, before tapping 同意.
        waitFor { describe(splash).contains("不同意") }
        splash.viewWithText("同意").performClick()
    }

    @Test
    fun disagreeingEndsTheAppAndANewPrivacyVersionAsksAgain() {
        val first = start()
        // Push data collection stays off until the user consents.
        assertFalse(JCollectionAuth.auth)
        first.viewWithText("不同意").performClick()
        assertTrue(first.isFinishing)
        // After a refusal no first-launch mark is stored, so the next start asks again.
        assertNull(KvStore.getStringOrNull("first_launch_app_key"))

        agree(start())
        assertTrue(next() is UserLoginAct)
        // Agreeing stores the privacy version the server reported.
        assertEquals("1", KvStore.getString("launch_paVersion"))
        val later = start()
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        // A later start with the same privacy version shows no dialog and goes straight to the
        // login.
        assertTrue(shownDialogs().isEmpty())
        assertTrue(next() is UserLoginAct)

        // Raising the server's privacy version to 2 must bring the dialog back; the finally block
        // restores 1.
        page.addProperty("paVersion", "2")
        try {
            val changed = start()
            agree(changed)
            assertTrue(next() is UserLoginAct)
            assertEquals("2", KvStore.getString("launch_paVersion"))
        } finally {
            page.addProperty("paVersion", "1")
        }
    }

    /** A startup page that fails to load still goes on to the login. */
    @Test
    fun aFailedStartupPageStillGoesOnToTheLogin() {
        StandIn.failing("firstPage/queryStartupPage") {
            agree(start())
            assertTrue(next() is UserLoginAct)
        }
    }

    @Test
    fun aPromptedUpdateIsOfferedOnceAForcedOneCannotBeDeclined() {
        val latest = st.obj("appVersion")
        // The server offers 1.1.0; the finally block restores 1.0.0 and the PROMPT update type.
        latest.addProperty("version", "1.1.0")
        try {
            val splash = start()
            agree(splash)
            waitFor { describe(splash).contains("APP更新提示") }
            assertTrue(describe(splash).contains("Bug fixes."))
            splash.viewWithText("立即更新").performClick() // downloads in the background and goes on, in either order
            val started = mutableListOf<Intent>()
            // The install request and the login may be asked for in either order, so the wait
            // collects Intents until it has two of them.
            waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { started.add(it) }; started.size == 2 }
            assertInstalls("APK 1.1.0", started.single { it.action == Intent.ACTION_VIEW })
            assertEquals(UserLoginAct::class.java.name, started.single { it.action != Intent.ACTION_VIEW }.component!!.className)
            // A start within the prompt interval skips the prompt and goes straight to the login.
            start() // within the prompt interval: straight on
            assertTrue(next() is UserLoginAct)

            latest.addProperty("updateType", "FORCE_UPDATE")
            val forced = start()
            waitFor { describe(forced).contains("APP更新提示") }
            // A forced update shows no cancel button.
            assertFalse(describe(forced).contains("取消"))
            forced.viewWithText("立即更新").performClick()
            waitFor { describe(forced).contains("新版本:v1.1.0") } // the download dialog
            // Changing the version before the second tap shows that the install carries what this
            // download fetched, 1.2.0, not what the earlier download fetched.
            latest.addProperty("version", "1.2.0") // what the stand-in serves from now: this download is a new one
            forced.viewWithText("立即更新").performClick()
            var install: Intent? = null
            // The install is asked for through the forced splash's own shadow, and that splash
            // then finishes.
            waitFor { install = shadowOf(forced).nextStartedActivity; install != null }
            assertInstalls("APK 1.2.0", install!!)
            assertTrue(forced.isFinishing)
        } finally {
            latest.addProperty("version", "1.0.0")
            latest.addProperty("updateType", "PROMPT")
        }
    }

    /** The install intent hands the downloaded package to the installer through the FileProvider. */
    private fun assertInstalls(apk: String, install: Intent) {
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("cn.albeza.agent_home.FileProvider", install.data!!.authority)
        // Reading the content URI back through the content resolver must yield the exact text the
        // server served as the package.
        assertEquals(apk, RuntimeEnvironment.getApplication().contentResolver.openInputStream(install.data!!)!!.reader().readText())
    }

    @Test
    fun anAdvertShowsOnTheNextStartAndOpensItsPage() {
        page.addProperty("startImg", "advert/start.png")
        // A picture advert that links to advert/open?id=7 and counts down from 3.
        page.add("banner", JsonParser.parseString("""{"content":"","effNumber":"1","title":"新品上市","img":"advert/banner.png",
            "indexNumber":"1","link":"advert/open?id=7","secondTtype":"3","timeNumber":"3","type":"pic"}"""))
        try {
            agree(start())
            assertTrue(next() is UserLoginAct)
            waitFor { KvStore.getStringOrNull("advert_path") != null }
            val banner = javax.imageio.ImageIO.read(java.io.File(KvStore.getStringOrNull("advert_path")!!))
            // The expected colour is "banner.png".hashCode() masked to its RGB bits, which tells
            // the banner's picture apart from the start image.
            assertEquals("banner.png".hashCode() and 0xffffff, banner.getRGB(0, 0) and 0xffffff) // the banner's own picture

            // On the next start the stored advert opens AdvertPageAct; the title reads 3 while the
            // countdown runs.
            val advert = next(start()) as AdvertPageAct
            waitFor { advert.dataBinding.titleText.text == "3" } // counting down
            (advert.viewWithText("跳过").parent as View).performClick()
            assertTrue(next() is UserLoginAct)

            val again = next(start()) as AdvertPageAct
            again.dataBinding.ivAdvert.performClick()
            val web = next()
            assertEquals("新品上市", web.intent.getStringExtra("title"))
            // Tapping the advert is expected to open a web page titled with the banner title at
            // base URL plus advert/page?id=7.
            assertEquals(StandIn.server.baseUrl() + "advert/page?id=7", web.intent.getStringExtra("canps_query"))
        } finally {
            page.addProperty("startImg", "")
            page.add("banner", null)
        }
    }

    @Test
    fun guidePagesShowOnceForAVersion() {
        // Two guide images; the finally block puts back an empty list.
        page.add("guideImgList", JsonParser.parseString("""["advert/guide1.png","advert/guide2.png"]"""))
        try {
            agree(start())
            val guide = next() as GuidePageAct
            (guide.viewWithText("跳过").parent as View).performClick()
            assertTrue(next() is UserLoginAct)
            // Skipping the guide stores the version it was shown for, so the next start goes
            // straight to the login.
            assertEquals("1.0.0", KvStore.getString("launch_guide_page_key"))
            start()
            assertTrue(next() is UserLoginAct)
        } finally {
            page.add("guideImgList", JsonParser.parseString("[]"))
        }
    }
}
