/*
 * Fetches an advert URL through AdvertRepo and publishes it in advertUrl, while a failed request
 * is shown as a message and its throwable is posted to the inherited error.
 */
package app.advert

import androidx.lifecycle.MutableLiveData
import app.net.NetErrorUtils
import app.base.BaseViewModel

class AdvertViewModel : BaseViewModel() {

    private val repo by lazy { AdvertRepo() }

    val advertUrl: MutableLiveData<String> = MutableLiveData()

    fun fetchAdvertUrl(url: String, tag: String) {
        asyncAwait {
            val result = repo.getAdvertUrl(url, tag)
            if (result.isSuccess) {
                advertUrl.value = result.getOrNull()
            }
            // A Result is either a success or a failure, so each call runs only one of the two
            // branches.
            result.exceptionOrNull()?.let {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
                error.value = it
            }
        }
    }

}
