/*
 * Exposes the OCR upload as a view-model action. The uploader is created lazily on first use and
 * the request runs on the IO dispatcher. The loading, error and ocrResult values carry the outcome
 * back to observers.
 */
package unnamed

import app.base.BaseViewModel
import app.util2.MutableLiveData2
import cn.albeza.lib_camera.bean.OcrResultInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UploadImageOcrViewModel : BaseViewModel() {

    private val uploaderLazy:Lazy<ImageOcrUploader> =lazy { ImageOcrUploader() }
    val uploader:ImageOcrUploader
        get() = uploaderLazy.value

    fun uploadImageOcrAsync(fileType:String ,filePaths: List<String>){
        asyncLaunch {
            loading.value =true
            val uploadResult: OcrResultInfo.Data? =withContext(Dispatchers.IO) {
                return@withContext uploader.uploadImages(fileType,filePaths)
            }
            // A null result is reported as a NullPointerException in error, and ocrResult keeps
            // its previous value.
            if (uploadResult == null){
                error.value = NullPointerException("uploadImageOcrAsync return null!")
            }
            uploadResult?.let {
                ocrResult.value =it
            }
            loading.value =false
        }
    }

    var ocrResult = MutableLiveData2<OcrResultInfo.Data>()
}
