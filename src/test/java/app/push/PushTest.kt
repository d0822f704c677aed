/*
 * Feeds a notification payload to the open-click screen and to the push receiver and checks where
 * each leads. A helper builds n_extras as nested JSON strings. A known path must open its screen,
 * finish the click screen and record the message id as opened. A path the app does not have must
 * bring a toast asking for an update.
 */
package app.push

import android.content.Intent
import cn.albeza.agent_login.ui.FindPwdAct
import cn.albeza.lib_push.receiver.PushMessageReceiver
import cn.albeza.lib_push.ui.activity.jiguang.OpenClickActivity
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.logIn
import testsupport.next
import testsupport.toastText

/** A tapped notification opens the screen its exParams names; a path the app lacks asks for an update. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    /**
     * exParams is a JSON string holding another object, not an object itself; its data names the
     * path and the NATIVE path type.
     */
    private fun extras(path: String) = JSONObject().put("exParams", JSONObject().put("type", "MSG")
        .put("data", JSONObject().put("path", path).put("pathType", "NATIVE")).toString()).toString()

    @Test
    fun notificationOpensItsScreen() {
        logIn()
        val payload = JSONObject().put("msg_id", "m7").put("rom_type", 1).put("n_title", "新消息").put("n_extras", extras("/agent_login/FindPwdAct"))
        // The payload reaches the screen as one string under JMessageExtra, as a tapped
        // notification would.
        val open = Robolectric.buildActivity(OpenClickActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), OpenClickActivity::class.java).putExtra("JMessageExtra", payload.toString())).setup().get()
        assertTrue(next(open) is FindPwdAct)
        assertTrue(open.isFinishing)
        // Exactly one message, m7, is recorded as opened.
        assertEquals(listOf("m7"), JPushInterface.openedMessages)

        // The receiver is called directly, with the finished click screen as its context.
        PushMessageReceiver().onNotifyMessageOpened(open, NotificationMessage().apply { notificationExtras = extras("/nowhere/OldAct") })
        assertEquals("APP版本过低，请更新到最新版本", toastText())
    }
}
