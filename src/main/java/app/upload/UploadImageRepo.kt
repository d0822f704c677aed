/*
 * Uploads local image files as a multipart form to common/upload/<fileType> and returns the parsed
 * UploadImageInfo wrapped in a Result. Paths that do not exist are skipped, as are names that fail
 * ImageFileChecker. ResponseConverter turns non-200 replies into failures.
 */
package app.upload

import app.net.BaseRepo
import app.net.ResponseConverter
import app.util.FileUtils
import app.util2.ImageFileChecker
import cn.albeza.lib_webview.bean.UploadImageInfo
import com.orhanobut.logger.Logger
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import java.io.File
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class UploadImageRepo : BaseRepo() {
    //文件上传
    private val fileList: MutableList<File> = ArrayList()

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun uploadImage(fileType: String, fileName: String, filePaths: List<String>): Result<UploadImageInfo> {
        // The list is a field reused on every call, so it is cleared first to drop the previous
        // call's files.
        fileList.clear()
        filePaths.forEach {
            val file = File(it)
            if (file.exists()) {
                Logger.d("Compress===========压缩:" + file.absolutePath)
                Logger.d("Compress===========压缩前 newFileName:" + file + "." + "name")
                Logger.d("Compress===========压缩前:" + FileUtils.fileToBytes(file).size)
                if (ImageFileChecker.isImageFile(file.name)) {
                    fileList.add(file)
                }
            }
        }
        // %s is filled with fileType to form the path. If every path was skipped, the form is
        // still posted with no files.
        val post = RxHttp.postForm("common/upload/%s", fileType)
            .addHeader("isSkip", "10086")
            .add("filedName", fileName)
            .addFiles("file", fileList)
        // typeOf supplies the Java type that ResponseConverter reads as types[0].
        val response = post.toParser(ResponseConverter<UploadImageInfo>(typeOf<UploadImageInfo>().javaType))
        // Only response.await() is wrapped, so only its exceptions become a failed Result.
        return kotlin.runCatching { response.await() }
    }
}
