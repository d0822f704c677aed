package app.webview

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.webkit.WebView
import android.widget.ProgressBar
import cn.albeza.lib_webview.WebviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.util.Base64
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.Gallery
import testsupport.StandIn
import testsupport.logIn
import testsupport.waitFor

/** A web page shows its title and content; its page asks the app (bridge xlkc) for a photo, which is uploaded and handed back, and saves a picture by its address. */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    @Test
    fun pageGetsAnAlbumPhotoUploaded() {
        Gallery.serve("photo.jpg")
        // Both storage permissions are granted on the shadow application before the activity is
        // built, so any permission check it makes already passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        logIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), WebviewActivity::class.java)
            .putExtra("contentType", 0).putExtra("title", "活动说明").putExtra("canps_query", "<p>上传照片</p>")
        val page = Robolectric.buildActivity(WebviewActivity::class.java, intent).setup().get()
        val web = shadowOf(page.webview.view as WebView)
        // The bridge is looked up on the shadow WebView by its registered name, so its methods run
        // without any script.
        val bridge = web.getJavascriptInterface("xlkc") as WebviewActivity.JsBridge
        bridge.xlkcPhotoAlbumy()
        // The album is started asynchronously, so the test polls until a started-for-result
        // activity is queued before taking it.
        waitFor { shadowOf(page).peekNextStartedActivityForResult() != null }
        val album = shadowOf(page).nextStartedActivityForResult
        // RESULT_OK with the external images URI as data stands for the user's pick; receiveResult
        // matches it to the request by that request's intent.
        shadowOf(page).receiveResult(album.intent, Activity.RESULT_OK, Intent().setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
        waitFor { web.lastLoadedUrl?.startsWith("javascript:setUpload(") == true }
        // The text between "('" and "')" is decoded as Base64: for javascript:setUpload('X'), X is
        // decoded and expected to be JSON naming the upload F1.jpg.
        val answer = String(Base64.getDecoder().decode(web.lastLoadedUrl.substringAfter("('").substringBefore("')")))
        assertTrue(answer, answer.contains("\"name\":\"F1.jpg\""))
        // The page saves a picture by its address to the album.
        val saved = Gallery.saved.size
        bridge.xlkcSaveImageAlbumy("""{"imgUrl":"${StandIn.server.baseUrl()}static/poster_a.png"}""")
        // The saved count must grow by exactly one and the newest file must be non-empty, so a
        // save that writes an empty file fails.
        waitFor { Gallery.saved.size == saved + 1 && Gallery.saved.last().length() > 0 }
        bridge.xlkcBackMy()
        assertTrue(page.isFinishing)
    }

    @Test
    fun pageLoadShowsTheWebViewsProgressBar() {
        logIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), WebviewActivity::class.java)
            .putExtra("contentType", 0).putExtra("title", "活动说明").putExtra("canps_query", "<p>活动内容</p>")
        val page = Robolectric.buildActivity(WebviewActivity::class.java, intent).setup().get()
        val web = page.webview.view as WebView
        shadowOf(web).webChromeClient!!.onProgressChanged(web, 50) // the engine reports the page half loaded
        // single() fails when the WebView has no ProgressBar child or more than one.
        val bar = (0 until web.childCount).map { web.getChildAt(it) }.filterIsInstance<ProgressBar>().single()
        assertTrue(bar.isShown)
        assertEquals(50, bar.progress)
    }
}
