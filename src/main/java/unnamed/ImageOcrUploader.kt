/*
 * Uploads local image files as a multipart form and parses the server reply into an OCR result.
 * uploadImages rebuilds the fileList field on each call and keeps only paths that exist and pass
 * the image-name check. It then posts those files under the "file" field, with fileType filling
 * the path format, and awaits the parsed body.
 */
package unnamed

import app.net.BaseRepo
import app.net.NetErrorUtils
import app.net.ResponseConverter
import app.util.FileUtils
import app.util2.ImageFileChecker
import cn.albeza.lib_camera.bean.OcrResultInfo
import rxhttp.toParser
import rxhttp.tryAwait
import rxhttp.wrapper.param.RxHttp
import java.io.File
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import com.orhanobut.logger.Logger

/*
 * 针对本项目，图片OCR仓库
 * */
class ImageOcrUploader : BaseRepo() {
    private var fileList = mutableListOf<File>()

    val uploadPathFormat = "common/upload/%s"
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun uploadImages(
        fileType: String,
        filePaths: List<String>
    ): OcrResultInfo.Data? {
        // The list is cleared first so that files from an earlier call are not sent again.
        fileList.clear()
        for (i in filePaths) {
            var imgfile: File = File(i)
            if (imgfile.exists()) {
                Logger.d("Compress===========压缩:${imgfile.absolutePath}")
                Logger.d("Compress===========压缩前 newFileName:${imgfile.name}")
                // The whole file is read only to log its byte count; the file itself is not
                // changed here.
                val oldSizes: Int = FileUtils.fileToBytes(imgfile).size
                Logger.d("Compress===========压缩前:$oldSizes")

                // 这里用图片存在本地的路径
                if (ImageFileChecker.isImageFile(imgfile.name)) {
                    fileList.add(imgfile)
                }
            }
        }

        val requestFile = RxHttp.postForm(uploadPathFormat, fileType)
            .addHeader("isSkip", "10086")
            .addFiles("file", fileList)

        // On failure, tryAwait shows the error message and returns null, so callers get null for
        // any failed request.
        return requestFile.toParser(ResponseConverter<OcrResultInfo.Data>(typeOf<OcrResultInfo.Data>().javaType))
            .tryAwait { NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it)) }
    }
}
