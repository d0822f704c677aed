package testsupport

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The gallery app: an album pick (MediaStore's "media" provider) answers with [picture]; what the app saves to the
 *  album is kept in [saved] (the files written, one an insert). */
class Gallery : ContentProvider() {
    companion object {
        lateinit var picture: File
        val saved = mutableListOf<File>()

        /** A JPEG picture of the test's, which the gallery hands out from now on. */
        fun serve(name: String = "card.jpg"): File {
            picture = File(RuntimeEnvironment.getApplication().cacheDir, name)
            ImageIO.write(BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB), "jpg", picture)
            Robolectric.setupContentProvider(Gallery::class.java, "media")
            return picture
        }
    }

    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(picture.path)) }
    override fun onCreate() = true
    override fun getType(uri: Uri) = "image/jpeg"
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "saved${saved.size}").also { saved.add(it) }
        return Uri.withAppendedPath(uri, "${saved.size - 1}").also {
            org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerOutputStreamSupplier(it) { file.outputStream() }
        }
    }
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}
