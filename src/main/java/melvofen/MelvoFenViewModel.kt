/*
 * Loads the brand list through MelvoFenRepo and publishes it in incomeData for observers. Failures
 * are shown as a message and do not reach the caller.
 */
package melvofen

import app.base.BaseViewModel
import app.net.getErrorMessage
import app.net.showMessage
import app.util2.MutableLiveData2
import cn.albeza.agent_home.bean.BrandPreQueryInfo

class MelvoFenViewModel : BaseViewModel() {

    /**
     * Lazy, so the repository is built on first access.
     */
    val repo by lazy { MelvoFenRepo() }

    val incomeData = MutableLiveData2<List<BrandPreQueryInfo.Data>>()

    fun getMelvoFenData(mParams: Map<String, String>) {
        asyncAwait {
            repo.getMelvoFenData(mParams).onSuccess {
                // Each success replaces the previous list, and a failure leaves the last value in
                // place.
                incomeData.value = it
            }.onFailure { e ->
                e.getErrorMessage().showMessage()
            }
        }
    }

}
