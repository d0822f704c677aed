/*
 * Asks the repository for the poster configuration and publishes a successful result to observers
 * of posterConfig.
 */
package app.melnetix.net

import app.base.BaseViewModel
import app.net.NetErrorUtils
import app.net.getErrorMessage
import app.util2.MutableLiveData2
import cn.albeza.lib_data.bean.AppPosterConfigInfo

class MelneTixViewModel : BaseViewModel() {
    private val repo by lazy { PosterConfigRepo() }

    val posterConfig = MutableLiveData2<AppPosterConfigInfo>()


    fun fetchAppPosterConfig() {
        asyncAwait {
            // On failure, posterConfig keeps its previous value and only an error message is
            // shown.
            repo.fetchAppPosterConfig().onSuccess { posterConfig.value = it }
                .onFailure { NetErrorUtils.showMessage(it.getErrorMessage()) }
        }
    }

}
