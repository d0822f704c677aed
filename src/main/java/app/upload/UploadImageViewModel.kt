/*
 * Runs an image upload through UploadImageRepo inside asyncAwait. On success it publishes the
 * returned UploadImageInfo to uploadResult; on failure it shows a toast built by getErrorMessage.
 */
package app.upload

import app.base.BaseViewModel
import app.net.getErrorMessage
import app.net.showMessage
import app.util2.MutableLiveData2
import cn.albeza.lib_webview.bean.UploadImageInfo

class UploadImageViewModel : BaseViewModel() {
    /**
     * The repository is created on the first upload and reused afterwards.
     */
    private val repo by lazy { UploadImageRepo() }

    val uploadResult = MutableLiveData2<UploadImageInfo>()

    /**
     * 上传图片
     *
     * @param filePaths 文件地址，可以为多个
     */
    fun uploadImage(filedType: String, filedName: String, filePaths: List<String>) {
        asyncAwait {
            repo.uploadImage(filedType, filedName, filePaths).apply {
                onSuccess { uploadResult.value= it }
                onFailure { it.getErrorMessage().showMessage() }
            }
        }
    }
}
