/*
 * Fetches agent data through DataRepo and publishes each result to an observable field for the
 * screen to watch. Every request method follows the same path: it runs a repo call inside
 * asyncAwait and writes the success value into its own MutableLiveData2 field. On failure it shows
 * an error message through NetErrorUtils and writes no field. So after a failed call, observers
 * keep seeing the last successful value.
 */
package app.agent.data

import app.base.BaseViewModel
import app.net.NetErrorUtils
import app.util2.MutableLiveData2
import cn.albeza.agent_home.bean.CheckOrgShowInfo
import cn.albeza.agent_home.bean.DataCountInfo
import cn.albeza.agent_home.bean.DataReportFormMerInfo
import cn.albeza.agent_home.bean.DataReportFormTransInfo
import cn.albeza.agent_home.bean.PayTypeParentListInfo

class DataViewModel : BaseViewModel() {

    /**
     * Built on first use, so the repository is only created once a request method is called.
     */
    val api by lazy { DataRepo() }

    /**
     * The product list, policy list and profit report arrive as plain strings, and this class does
     * not parse them.
     */
    val productListData = MutableLiveData2<String>()
    val policyListData = MutableLiveData2<String>()
    val checkOrgShow = MutableLiveData2<CheckOrgShowInfo.Data>()
    val dataCount = MutableLiveData2<DataCountInfo.Data>()
    val reportFormMer = MutableLiveData2<DataReportFormMerInfo.Data>()
    val reportFormProfit = MutableLiveData2<String>()
    val reportFormTrans = MutableLiveData2<DataReportFormTransInfo.Data>()
    val payTypeParentList = MutableLiveData2<List<PayTypeParentListInfo.Data>>()

    fun getAgentPolicyList2(mParams: MutableMap<String, String>) {
        asyncAwait {
            api.getAgentPolicyList2(mParams)
                .onSuccess {
                    policyListData.value = it
                }.onFailure {
                    NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
                }
        }
    }
    fun getAgentProductList2(mParams: MutableMap<String, String>) {
        asyncAwait {
            api.getAgentProductList2(mParams)
                .onSuccess {
                    productListData.value = it
                }.onFailure {
                    NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
                }
        }
    }

    /**
     * Each success overwrites dataCount, so after repeated calls with different params the field
     * holds whichever result was written last.
     */
    fun getDataCount(mParams: MutableMap<String, String>) {
        asyncAwait {
            api.getDataCount(mParams)
                .onSuccess {
                    dataCount.value = it
                }.onFailure {
                    NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
                }
        }
    }

    fun getDataReportFormMer(mParams: MutableMap<String, String>) {
        asyncAwait {
            api.getDataReportFormMer(mParams)
                .onSuccess {
                    reportFormMer.value = it
                }.onFailure {
                    NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
                }
        }
    }
    fun getDataReportFormProfit(mParams: MutableMap<String, String>) {
        asyncAwait {
            api.getDataReportFormProfit(mParams)
                .onSuccess {
                    reportFormProfit.value = it
                }.onFailure {
                    NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
                }
        }
    }
    /**
     * The profit and transaction reports come from separate calls that fill separate fields, so a
     * screen showing both must call both methods.
     */
    fun getDataReportFormTranst(mParams: MutableMap<String, String>) {
        asyncAwait {
            api.getDataReportFormTranst(mParams)
                .onSuccess {
                    reportFormTrans.value = it
                }.onFailure {
                    NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
                }
        }
    }

    fun getPayTypeParentList(mParams: MutableMap<String, String>) {
        asyncAwait {
            api.getPayTypeParentList(mParams)
                .onSuccess {
                    // The whole list replaces any earlier one, and an empty list is stored as it
                    // is.
                    payTypeParentList.value = it
                }.onFailure {
                    NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
                }
        }
    }

}
