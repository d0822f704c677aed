/*
 * Loads startup page data through LaunchRepo and publishes the parsed LaunchBean.Data in
 * startupPage, while a failure is shown as a message and its throwable is posted to error.
 */
package app.launch

import androidx.lifecycle.MutableLiveData
import app.net.NetErrorUtils
import app.base.BaseViewModel
import cn.albeza.agent_home.bean.LaunchBean

class LaunchViewModel : BaseViewModel() {

    private val repo by lazy { LaunchRepo() }

    val startupPage: MutableLiveData<LaunchBean.Data> = MutableLiveData()

    fun fetchStartupPage(paVersion: String, appNo: String, customAppNo: String) {
        asyncAwait {
            val result = repo.queryStartupPage(paVersion, appNo, customAppNo)
            if (result.isSuccess) {
                // Assigning value calls setValue, which LiveData only allows on the main thread.
                startupPage.value = result.getOrNull()
            }
            result.exceptionOrNull()?.let {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
                error.value = it
            }
        }
    }

}
