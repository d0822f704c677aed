package app.camera

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import cn.albeza.agent_home.ui.my.AddBindSettleCardAct
import cn.albeza.lib_camera.activity.CameraActivity2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.StandInCamera
import testsupport.describe
import org.robolectric.annotation.Config
import android.view.View
import testsupport.logIn
import testsupport.next
import testsupport.viewWithText
import testsupport.waitFor
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** K2: the settle-card form opens the camera, a card picture is taken or picked, read by OCR and filled in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StandInCamera::class])
class CameraOcrTest {
    /** The gallery app: answers the album pick with the test's picture. */
    class Gallery : ContentProvider() {
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(picture.path)) }
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/jpeg"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    companion object {
        lateinit var picture: File
    }

    @Test
    fun bankCardPickedFromAlbumFillsTheForm() {
        picture = File(RuntimeEnvironment.getApplication().cacheDir, "card.jpg").also { ImageIO.write(BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        Robolectric.setupContentProvider(Gallery::class.java, "media")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        logIn()
        val form = Robolectric.buildActivity(AddBindSettleCardAct::class.java).setup().get()
        form.dataBinding.logoImage.performClick()
        val camera = next(form) as CameraActivity2
        camera.viewWithText("相册").performClick()
        val pick = shadowOf(camera).nextStartedActivityForResult
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
        waitFor { camera.isFinishing }
        shadowOf(form).receiveResult(camera.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        assertEquals("6222020200112233445", form.dataBinding.firstEdit.text.toString())

        StandInCamera.picture = picture
        form.dataBinding.photoBackImage.performClick()
        val camera2 = next(form) as CameraActivity2
        camera2.findViewById<View>(cn.albeza.lib_camera.R.id.img_take_photo)!!.performClick()
        waitFor { camera2.isFinishing }
        shadowOf(form).receiveResult(camera2.intent, shadowOf(camera2).resultCode, shadowOf(camera2).resultIntent)
        assertEquals("张伟", form.dataBinding.secondEdit.text.toString())
    }
}
