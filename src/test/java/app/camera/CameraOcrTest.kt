/*
 * Runs the settle-card form's OCR path with the camera shadowed by StandInCamera, which serves a
 * prepared picture. One helper grants camera and storage permissions, logs in and builds the form.
 * Another goes through one camera round trip, by the album or by the shutter, and hands the
 * camera's result back to the form by hand, because Robolectric does not carry results between
 * activities. The test expects the card number from a picked picture, and the name and ID number
 * from a taken one.
 */
package app.camera

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import cn.albeza.agent_home.ui.my.AddBindSettleCardAct
import cn.albeza.lib_camera.R
import cn.albeza.lib_camera.activity.CameraActivity2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.Gallery
import testsupport.StandInCamera
import testsupport.logIn
import testsupport.next
import testsupport.viewWithText
import testsupport.waitFor

/** The settle-card form opens the camera; a card picture is taken or picked, read by OCR and filled in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StandInCamera::class])
class CameraOcrTest {
    private fun openForm(phone: String, password: String): AddBindSettleCardAct {
        // The picture is set before the form exists, so any camera it opens already has one to
        // serve.
        StandInCamera.picture = Gallery.serve()
        // Permissions are granted up front, so the form goes straight to the camera instead of
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        logIn(phone, password)
        return Robolectric.buildActivity(AddBindSettleCardAct::class.java).setup().get()
    }

    /** Takes a picture on the camera the form opened; the camera's answer goes back to the form. */
    private fun shoot(form: Activity, pick: Boolean) {
        val camera = next(form) as CameraActivity2
        if (pick) {
            camera.viewWithText("相册").performClick()
            val album = shadowOf(camera).nextStartedActivityForResult
            // The album request is answered with RESULT_OK and the external images collection as
            // the picked image.
            shadowOf(camera).receiveResult(album.intent, Activity.RESULT_OK, Intent().setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
        } else {
            camera.findViewById<View>(R.id.img_take_photo)!!.performClick()
        }
        // Only a finished camera has its result code and intent set.
        waitFor { camera.isFinishing }
        // The result is relayed under the camera's own intent, matching the request the form
        // started.
        shadowOf(form).receiveResult(camera.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
    }

    @Test
    fun bankCardPickedAndIdCardTakenFillTheForm() {
        val form = openForm("13800000001", "pass1234")
        form.dataBinding.logoImage.performClick()
        shoot(form, pick = true)
        // The bank-card number read from the picked picture fills the first field.
        assertEquals("6222020200112233445", form.dataBinding.firstEdit.text.toString())
        form.dataBinding.photoBackImage.performClick()
        shoot(form, pick = false)
        // The ID-card picture fills the holder's name here and the ID number in the fourth field.
        assertEquals("张伟", form.dataBinding.secondEdit.text.toString())
        assertEquals("110101198001011234", form.dataBinding.fourthEdit.text.toString())
    }
}
