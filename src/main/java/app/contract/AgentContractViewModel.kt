/*
 * Exposes contract data to the UI. Each request method runs the matching repository call through
 * asyncAwait. A success is written into that call's own MutableLiveData2. A failure is turned into
 * a message and shown, and the live data keeps its previous value.
 */
package app.contract

import app.base.BaseViewModel
import app.net.getErrorMessage
import app.net.showMessage
import app.util2.MutableLiveData2
import cn.albeza.agent_home.bean.AgentManagerInfo
import cn.albeza.agent_home.bean.ContractDetailInfo
import cn.albeza.agent_home.bean.ContractListInfo

class AgentContractViewModel : BaseViewModel() {

    /**
     * The repository is built on first use, when the first request is made.
     */
    private val repo by lazy { AgentContactRepo() }

    /**
     * Each live data holds only the latest successful result, so a newer response overwrites the
     * older one.
     */
    val contractList = MutableLiveData2<ContractListInfo.Data>()
    val contractDetail = MutableLiveData2<ContractDetailInfo.Data>()
    val contractSignUrl = MutableLiveData2<String>()
    val unSignContractNum = MutableLiveData2<String>()
    val agentManagerInfo = MutableLiveData2<AgentManagerInfo.Data>()

    fun requestContractSignUrl(contractNo: String) {
        asyncAwait {
            repo.fetchContractSignUrl(contractNo).onSuccess {
                contractSignUrl.value = it
            }.onFailure {
                // Observers get no update on failure; the error text is only displayed.
                it.getErrorMessage().showMessage()
            }
        }
    }

    fun requestUnSignContractNum() {
        asyncAwait {
            repo.fetchUnSignContractNum().onSuccess {
                unSignContractNum.value = it
            }.onFailure {
                it.getErrorMessage().showMessage()
            }
        }
    }

    /**
     * pageSize defaults to 10, so requestContactList(filters, 1) asks for the first ten contracts.
     * Each page replaces the previous contractList value rather than being appended to it.
     */
    fun requestContactList(map: Map<String, String>, page: Int, pageSize: Int = 10) {
        asyncAwait {
            repo.fetchContractList(map, page, pageSize).onSuccess {
                contractList.value = it
            }.onFailure {
                it.getErrorMessage().showMessage()
            }
        }
    }

    fun requestContractDetail(contractNo: String) {
        asyncAwait {
            repo.fetchContractDetail(contractNo).onSuccess {
                contractDetail.value = it
            }.onFailure {
                it.getErrorMessage().showMessage()
            }
        }
    }

}
