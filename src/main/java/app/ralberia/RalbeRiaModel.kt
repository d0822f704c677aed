/*
 * Turns the merchant-service network calls into observable state. Each fetch method starts a
 * coroutine through the inherited asyncLaunch, calls the matching RalbeRiaRepo method, and on
 * success puts the Result's value into a paired MutableLiveData2 field that screens observe. Every
 * failure passes through NetErrorUtils to show a message. The update, batch, add, delete and edit
 * calls also push the throwable into the inherited error value. The list and type lookups do not.
 */
package app.ralberia

import app.base.BaseViewModel
import app.net.NetErrorUtils
import app.util2.MutableLiveData2
import cn.albeza.agent_home.bean.MerListByMerServiceInfo
import cn.albeza.agent_home.bean.MerServiceGroupTypeListInfo
import cn.albeza.agent_home.bean.MerServiceHardwareTypeListInfo
import cn.albeza.agent_home.bean.MerServiceRuleControllerListInfo
import com.google.gson.JsonObject

/**
 * The fields sit between the methods, but all of them are initialised during construction. So any
 * method can safely write a field that is declared further down.
 */
class RalbeRiaModel : BaseViewModel() {

    /**
     * The repository is created lazily on the first fetch call, and every later call of this model
     * then reuses the same instance.
     */
    private val apiService by lazy {
        RalbeRiaRepo()
    }

    val merListLiveData = MutableLiveData2<MerListByMerServiceInfo.Data>()
    fun fetchMerchantServiceList(mParams: Map<String, String>) {
        asyncLaunch {
            val result = apiService.getMerchantServiceList(mParams)
            // Checking isSuccess and then reading getOrNull publishes a value only when the call
            // succeeded. A failed Result leaves the field as it was and is handled by onFailure
            // below.
            if (result.isSuccess) {
                merchantServiceLiveData.value = result.getOrNull()
            }
            result.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    val merchantServiceLiveData = MutableLiveData2<String>()
    fun fetchUpdateMerService(mParams: Map<String, String>) {
        asyncLaunch {
            val result = apiService.getUpdateMerService(mParams)
            result.onSuccess {
                updateMerServiceLiveData.setValue(it)
            }
            // Unlike the list lookups, this write call also sets the inherited error value.
            // Observers of error can then react to the failed update, not only to the shown
            // message.
            result.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
                error.setValue(it)
            }
        }
    }

    val updateMerServiceLiveData = MutableLiveData2<String>()
    /**
     * The whole JsonObject body goes out as one request, so a failure is reported once for the entire
     * batch.
     */
    fun fetchUpdateMerServiceBatch(jsonObj: JsonObject) {
        asyncLaunch {
            val result = apiService.getUpdateMerServiceBatch(jsonObj)
            result.onSuccess {
                updateMerServiceBatchLiveData.setValue(it)
            }
            // The message is shown first and error is set second, so both happen for the single
            // failure of the whole batch.
            result.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
                error.setValue(it)
            }
        }
    }

    val updateMerServiceBatchLiveData = MutableLiveData2<String>()
    /**
     * pageNum and pageSize go to the repository unchanged. A call that leaves out pageSize, such
     * as fetchMerListByMerService(params, 1), asks for 10 rows.
     */
    fun fetchMerListByMerService(mParams: Map<String, String>, pageNum: Int, pageSize: Int = 10) {
        asyncLaunch {
            val result =
                apiService.getMerListByMerService(mParams, pageNum, pageSize)
            result.onSuccess {
                merListLiveData.setValue(it)
            }
            result.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    fun fetchMerServiceGroupTypeList(mParams: Map<String, String>) {
        asyncLaunch {
            val result = apiService.getMerServiceGroupTypeList(mParams)
            result.onSuccess {
                groupTypeListLiveData.setValue(it)
            }
            // Lookup failures only show the message. groupTypeListLiveData keeps its previous
            // list, and error is not set.
            result.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    val groupTypeListLiveData = MutableLiveData2<List<MerServiceGroupTypeListInfo.Data>>()
    fun fetchMerServiceHardwareTypeList(mParams: Map<String, String>) {
        asyncLaunch {
            val result = apiService.getMerServiceHardwareTypeList(mParams)
            result.onSuccess {
                hardwareTypeListLiveData.setValue(it)
            }
            result.onFailure {
                // As with the group types, a failure here leaves hardwareTypeListLiveData
                // unchanged and does not touch error.
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    val hardwareTypeListLiveData = MutableLiveData2<List<MerServiceHardwareTypeListInfo.Data>>()
    fun fetchMerServiceRuleControllerAddRule(mParams: Map<String, String>) {
        asyncLaunch {
            val result = apiService.getMerServiceRuleControllerAddRule(mParams)
            result.onSuccess {
                addRuleLiveData.setValue(it)
            }
            // Adding, deleting and editing rules all set error on failure, so a screen can undo or
            // retry a rule change that did not go through.
            result.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
                error.setValue(it)
            }
        }
    }

    val addRuleLiveData = MutableLiveData2<String>()
    fun fetchMerServiceRuleControllerDeleteRule(mParams: Map<String, String>) {
        asyncLaunch {
            val result = apiService.getMerServiceRuleControllerDeleteRule(mParams)
            result.onSuccess {
                deleteRuleLiveData.setValue(it)
            }
            result.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
                error.setValue(it)
            }
        }
    }

    val deleteRuleLiveData = MutableLiveData2<String>()
    fun fetchMerServiceRuleControllerEditRule(mParams: Map<String, String>) {
        asyncLaunch {
            val result = apiService.getMerServiceRuleControllerEditRule(mParams)
            result.onSuccess {
                editRuleLiveData.setValue(it)
            }
            result.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
                error.setValue(it)
            }
        }
    }

    val editRuleLiveData = MutableLiveData2<String>()
    /**
     * Paging works as in fetchMerListByMerService: both values are forwarded as given, and
     * pageSize defaults to 10.
     */
    fun fetchMerServiceRuleControllerList(mParams: Map<String, String>, pageNum: Int, pageSize: Int = 10) {
        asyncLaunch {
            val result = apiService.getMerServiceRuleControllerList(mParams, pageNum, pageSize)
            result.onSuccess {
                ruleControllerListLiveData.setValue(it)
            }
            result.onFailure {
                // A failed page load only shows the message. ruleControllerListLiveData keeps the
                // last page that loaded successfully.
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    val ruleControllerListLiveData = MutableLiveData2<MerServiceRuleControllerListInfo.Data>()
}
