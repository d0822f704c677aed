/*
 * Runs account-detail and withdrawal requests through AccountDetailsRepo inside asyncAwait, one
 * load method per request. On success each method stores the result in its own MutableLiveData2
 * field, overwriting the previous value, so observers only see the latest response. On failure the
 * error is turned into a message by NetErrorUtils and shown, and the field keeps its old value.
 * The load methods share no state apart from the lazily created repository, so they can be called
 * in any order.
 */
package app.accountdetails

import app.base.BaseViewModel
import app.net.NetErrorUtils
import app.util2.MutableLiveData2
import cn.albeza.agent_home.bean.AccountTypeInfoQueryInfo
import cn.albeza.agent_home.bean.FindAccountSerialInfoSumByDayInfo
import cn.albeza.agent_home.bean.FindBusiGroupListInfo
import cn.albeza.agent_home.bean.ListExtractionCreatorInfo
import cn.albeza.agent_home.bean.ListExtractionOrderInfo

class AccountDetailsViewModel : BaseViewModel() {
    /**
     * The repository is created on the first load call and then reused by every request from this
     * ViewModel.
     */
    val api: AccountDetailsRepo by lazy {
        AccountDetailsRepo()
    }

    /**
     * Each page load replaces this value rather than appending to it, so any merging of pages has
     * to happen in the observer.
     */
    val accountSerialSumByDay = MutableLiveData2<FindAccountSerialInfoSumByDayInfo.Data>()
    val busiGroupList = MutableLiveData2<List<FindBusiGroupListInfo.Data>>()
    val accountTypeInfoList = MutableLiveData2<List<AccountTypeInfoQueryInfo.Data>>()
    val listExtractionCreators = MutableLiveData2<List<ListExtractionCreatorInfo.Data>>()
    val extractionOrderSum = MutableLiveData2<String>()
    val listExtractionOrder = MutableLiveData2<ListExtractionOrderInfo.Data>()
    val calculateFee = MutableLiveData2<String>()
    val withdrawal = MutableLiveData2<String>()
    val confirmWithdrawal = MutableLiveData2<String>()
    val withdrawalUploadIdCard = MutableLiveData2<String>()
    /**
     * Holds the raw image bytes read from the image-code response body; an empty array means the
     * body was present but could not be read.
     */
    val imageCodeBytes =   MutableLiveData2<ByteArray>()

    val  imageUuid = MutableLiveData2<String>()





     /**
      * The params map is passed to the repository unchanged; its keys are not checked here.
      */
     fun loadWithdrawal(mParams:Map<String,String>) {
        asyncAwait {
            api.getWithdrawal(mParams).onSuccess {
               withdrawal.value=it
             }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    fun loadWithdrawalUploadIdCard(mParams: Map<String, String>) {
        asyncAwait {
            api.getWithdrawalUploadIdCard(mParams).onSuccess {
                withdrawalUploadIdCard.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }




    fun loadAccountTypeInfoQuery() {
        asyncAwait {
            api.getAccountTypeInfoQuery().onSuccess {
                accountTypeInfoList.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    fun loadCalculateFee(mParams:Map<String,String>) {
        asyncAwait {
            api.getCalculateFee(mParams).onSuccess {
                calculateFee.value=it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    fun loadConfirmWithdrawal(mParams:Map<String,String>) {
        asyncAwait {
            api.getConfirmWithdrawal(mParams).onSuccess {
                confirmWithdrawal.value=it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    fun loadExtractionOrderSum(mParams:Map<String,String>) {
        asyncAwait {
            api.getExtractionOrderSum(mParams).onSuccess {
                extractionOrderSum.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * page and pageSize are forwarded as given. For example, loadAccountSerialSumByDay(params, 2)
     * requests page 2 with 10 rows.
     */
    fun loadAccountSerialSumByDay(mParams: Map<String, String>, page: Int, pageSize: Int = 10) {
        asyncAwait {
            api.getFindAccountSerialInfoSumByDay(mParams, page, pageSize).onSuccess {
                accountSerialSumByDay.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * The uuid is only passed to the request; nothing here stores it in imageUuid.
     */
    fun loadImageCode(uuid:String) {
        asyncAwait {
            api.getImageCode(uuid).onSuccess {
                 // Nothing is published when the response has no body
                 it.body?.byteStream()?.let { stream ->
                     val bytes = readStream(stream)
                     // readStream may return null, which is published as ByteArray(0) so observers
                     // always receive a non-null array.
                     imageCodeBytes.value = bytes ?: ByteArray(0)
                 }
             }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }


    fun loadListExtractionCreator() {
        asyncAwait {
            api.getListExtractionCreator().onSuccess {
                listExtractionCreators.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * This works like loadAccountSerialSumByDay: the page replaces listExtractionOrder's previous
     * value, and pageSize defaults to 10.
     */
    fun loadListExtractionOrder(mParams:Map<String,String>, page: Int, pageSize: Int = 10) {
        asyncAwait {
            api.getListExtractionOrder(mParams, page, pageSize).onSuccess {
                listExtractionOrder.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

}
