package testsupport

import android.net.Uri
import androidx.camera.core.ImageCapture
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.util.concurrent.Executor

/**
 * The camera (a device): CameraX finds none here, so a picture taken is the file the test hands over
 * in [picture], saved where the screen asked. Use with @Config(shadows = [StandInCamera::class]).
 */
@Implements(ImageCapture::class)
class StandInCamera {
    companion object {
        lateinit var picture: File
    }

    @Implementation
    fun takePicture(options: ImageCapture.OutputFileOptions, executor: Executor, callback: ImageCapture.OnImageSavedCallback) {
        picture.copyTo(options.file!!, true)
        executor.execute { callback.onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(options.file))) }
    }
}
