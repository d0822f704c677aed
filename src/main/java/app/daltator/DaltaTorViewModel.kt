/*
 * Forwards merchant, rate, policy and value-added-service requests from screens to DaltaTorRepo
 * and publishes each answer into an observable holder that screens watch. Each public method
 * passes its arguments unchanged to a repository call inside asyncAwait, which comes from
 * BaseViewModel. Within this class, each holder is written by exactly one method, so whichever
 * screen triggers a request observes the matching holder. Most calls return a result that exposes
 * onSuccess and onFailure, while the final three return a nullable value instead. No call order is
 * required, and a holder only ever keeps the latest successful payload.
 */
package app.daltator

import app.base.BaseViewModel
import app.util2.MutableLiveData2
import app.net.NetErrorUtils
import cn.albeza.agent_home.bean.MerListByMerServiceInfo
import cn.albeza.agent_home.bean.MerchantAppSelectInfo
import cn.albeza.agent_home.bean.MerchantBrandFeeServiceInfo
import cn.albeza.agent_home.bean.MerchantBusinessDataInfo
import cn.albeza.agent_home.bean.MerchantDetailInfo
import cn.albeza.agent_home.bean.MerchantInfo
import cn.albeza.agent_home.bean.MerchantInfoAgentProductListInfo
import cn.albeza.agent_home.bean.MerchantInfoCheckListInfo
import cn.albeza.agent_home.bean.MerchantRateChangeListInfo
import cn.albeza.agent_home.bean.MerchantRateTypeInfo
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import cn.albeza.agent_home.bean.SelectProductPolicyActivityListInfo
import cn.albeza.agent_home.bean.VasFlowInfo
import cn.albeza.agent_home.bean.VasFlowInfoPreInfo
import cn.albeza.agent_home.bean.VasFlowOrderInfoBean
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

/**
 * Every request method below follows one shape. It runs the repository call inside asyncAwait,
 * publishes the payload to its own result holder on success, and on failure only shows the error
 * text. A failed call never writes to the holder, so observers keep the last successful value and
 * get no failure signal.
 */
class DaltaTorViewModel : BaseViewModel() {

    /**
     * The repository is created on the first request, not when the view model is built. Kotlin's
     * default lazy mode is synchronized, so concurrent first calls still share one instance.
     */
    val apiService by lazy { DaltaTorRepo() }

    /**
     * 商户列表
     */
    val merchantInfoResult = MutableLiveData2<MerchantInfo.Data>()

    /**
     * 根据渠道号查询商户
     */
    val merchantListByChannelResult = MutableLiveData2<MerchantInfo.Data>()

    /**
     * 获取增值服务商户信息List
     */
    val merListByServiceResult = MutableLiveData2<MerListByMerServiceInfo.Data>()

    /**
     * 获取商户支持费率类型
     */
    val agentProductListResult = MutableLiveData2<List<MerchantInfoAgentProductListInfo.Data>>()

    /**
     * This holder has the same element type as agentProductListResult but is filled only by
     * getMerchantChannelList. Keeping the two apart means a channel-list answer never reaches
     * observers of the supported-rate-type list, and the reverse.
     */
    val agentProductListState = MutableLiveData2<List<MerchantInfoAgentProductListInfo.Data>>()

    /**
     * 代理商政策列表
     */
    val agentPolicyResult = MutableLiveData2<String>()

    /**
     * 获取沉睡商户参数
     */
    val dormantMerchantDayResult = MutableLiveData2<String>()

    /**
     * 商户信息详情
     */
    val merchantDetailResult = MutableLiveData2<MerchantDetailInfo.Data>()

    /**
     * 更改交易统计开关
     */
    val sumFeeSwitchResult = MutableLiveData2<String>()

    /**
     * 获取商户审核记录列表
     */
    val merchantCheckListResult = MutableLiveData2<MerchantInfoCheckListInfo.Data>()

    /**
     * 更新商户备注
     */
    val updateMerchantRemarkResult = MutableLiveData2<String>()

    /**
     * 获取变更费率政策集合
     */
    val merchantRateTypeListResult = MutableLiveData2<List<MerchantRateTypeInfo.Data>>()

    /**
     * 获取商户修改费率记录列表
     */
    val merchantRateChangeResult = MutableLiveData2<MerchantRateChangeListInfo.Data>()

    /**
     * 获取可修改的费率列表
     */
    var merchantFeeRateListResult = MutableLiveData2<List<MerchantDetailInfo.Data.MerchantFeeRate>>()

    /**
     * 变更商户费率
     */
    val changeMerchantRateResult = MutableLiveData2<String>()

    /**
     * 获取交易信息
     */
    val merchantBusinessDataResult = MutableLiveData2<MerchantBusinessDataInfo.Data>()

    /**
     * 获取增值服务列表
     */
    val vasFlowInfoResult = MutableLiveData2<VasFlowInfo.Data>()

    /**
     * 增值服务单个查询
     */
    val vasFlowInfoPreResult = MutableLiveData2<VasFlowInfoPreInfo.Data>()

    /**
     * 修改服务流程
     */
    val vasFlowEditResult = MutableLiveData2<String>()

    /**
     * 添加服务流程
     */
    val vasFlowAddResult = MutableLiveData2<String>()

    /**
     * 删除增值服务
     */
    val vasFlowDeleteResult = MutableLiveData2<String>()

    /**
     * 设置默认组
     */
    val defaultStatusResult = MutableLiveData2<String>()

    /**
     * 修改组费率
     */
    val vasRateResult = MutableLiveData2<String>()

    /**
     * 查询取消代理商组合
     */
    val cancelVasFlowGroupResult = MutableLiveData2<String>()

    /**
     * 提现费校验
     */
    val cancelWithdrawRateResult = MutableLiveData2<String>()

    /**
     * 增值流程列表
     */
    val vasFlowOrderResult = MutableLiveData2<VasFlowOrderInfoBean.Data>()

    /**
     * 增值服务组详情
     */
    val vasFlowGroupResult = MutableLiveData2<PolicyTemplateDetailInfo.Data.VasFlowGroup>()

    /**
     * 校验流程名称
     */
    val vasFlowNameCheckResult = MutableLiveData2<String>()

    /**
     * 商户流程选项
     */
    val merchantAppSelectResult = MutableLiveData2<List<MerchantAppSelectInfo.Data>>()

    /**
     * 查询选择产品政策活动的列表
     */
    val selectProductPolicyResult = MutableLiveData2<List<SelectProductPolicyActivityListInfo.Data>>()

    /**
     * 商户品牌服务费可设置范围
     */
    val merchantVasServiceResult = MutableLiveData2<MerchantBrandFeeServiceInfo.Data>()

    /**
     * 修改商户品牌服务费（单个、批量）
     */
    val updateVasServiceResult = MutableLiveData2<String>()
    /**
     * Batch updates get their own holder, separate from updateVasServiceResult, so a screen that
     * watches single updates does not react to a batch answer.
     */
    val updateVasServiceBatchResult = MutableLiveData2<String>()


    /**
     * Takes no input, so repeated calls ask the same question and the holder just takes the newest
     * string.
     */
    fun getDormantMerchantDay() {
        asyncAwait {
            apiService.getDormantMerchantDay().onSuccess {
                dormantMerchantDayResult.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 获取交易信息
     */
    fun getMerchantBusinessData(merchantNo: String) {
        asyncAwait {
            apiService.getMerchantBusinessData(merchantNo).onSuccess {
                merchantBusinessDataResult.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 获取商户渠道列表
     */
    fun getMerchantChannelList(mParams: Map<String, String>) {
        asyncAwait {
            apiService.getMerchantChannelList(mParams).onSuccess {
                // The target here is agentProductListState, not agentProductListResult, even
                // though the payload type matches. Changing the target would mix channel data into
                // the rate-type observers.
                agentProductListState.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 商户信息详情
     */
    fun getMerchantDetail(agentNo: String) {
        asyncAwait {
            apiService.getMerchantDetail(agentNo).onSuccess {
                merchantDetailResult.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 获取商户支持的费率类型
     */
    fun getMerchantInfoAgentProductList(mParams: Map<String, String>) {
        asyncAwait {
            apiService.getMerchantInfoAgentProductList(mParams).onSuccess {
                // Writes only agentProductListResult. The channel request fills the parallel
                // agentProductListState holder.
                agentProductListResult.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    //商户审核列表
    fun getMerchantInfoCheckList(merchantNo: String, pageNo: Int, pageSize: Int = 10) {
        asyncAwait {
            apiService.getMerchantInfoCheckList(merchantNo, pageNo, pageSize).onSuccess {
                merchantCheckListResult.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 商户列表
     */
    fun getMerchantInfoList(mParams: Map<String, String>, pageNo: Int, pageSize: Int = 10) {
        asyncAwait {
            // Each page replaces the holder instead of adding to it. For example, calling with
            // pageNo 2 and the default pageSize of 10 leaves only page 2 in merchantInfoResult.
            // The payload carries no record of which page was asked for, so an observer that
            // builds a longer list must track pageNo itself.
            apiService.getMerchantInfoList(mParams, pageNo, pageSize).onSuccess {
                merchantInfoResult.value = it
                // Reads the holder back right after the assignment, so the log line shows the
                // payload that was just published.
                Logger.d("mMerchantInfoList=" + merchantInfoResult.value)
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 根据渠道号查询商户
     */
    fun getMerchantListByChannel(mParams: Map<String, String>, pageNo: Int, pageSize: Int = 10) {
        asyncAwait {
            // Works like getMerchantInfoList: the filter map and page values go through untouched,
            // and each answer replaces the previous page in merchantListByChannelResult.
            apiService.getMerchantListByChannel(mParams, pageNo, pageSize).onSuccess {
                merchantListByChannelResult.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 商户修改费率记录列表
     */
    fun getMerchantRateChangeListInfo(mParams: Map<String, String>, pageNo: Int, pageSize: Int = 10) {
        asyncAwait {
            // This calls the repository overload that takes a map and paging values. The
            // single-argument overload with the same name is used by getMerchantRateChangelist
            // below and fills a different holder, so the argument list decides which request is
            // sent.
            apiService.getMerchantRateChangelist(mParams, pageNo, pageSize).onSuccess {
                merchantRateChangeResult.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 获取变更费率政策集合
     */
    fun getMerchantRateChangelist(merchantNo: String) {
        asyncAwait {
            // The single-merchant-number overload fills the rate-type list holder. That holder is
            // separate from the paged change-record holder filled by
            // getMerchantRateChangeListInfo.
            apiService.getMerchantRateChangelist(merchantNo).onSuccess {
                merchantRateTypeListResult.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 更新商户备注
     */
    fun getUpdateMerchantRemark(mParams: Map<String, String>) {
        asyncAwait {
            apiService.getUpdateMerchantRemark(mParams).onSuccess {
                updateMerchantRemarkResult.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 添加服务流程
     */
    fun addVasFlowInfo(jsonObj: JsonObject) {
        asyncAwait {
            // The caller builds the whole request body; this method adds nothing to it before
            // handing it to the repository.
            apiService.addVasFlowInfo(jsonObj).onSuccess {
                vasFlowAddResult.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 删除增值服务
     */
    fun agentCustomFlowDelete(vasGroupNo: String) {
        asyncAwait {
            apiService.agentCustomFlowDelete(vasGroupNo).onSuccess {
                vasFlowDeleteResult.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 设置默认组
     */
    fun agentSetDefaultStatus(vasGroupNo: String) {
        asyncAwait {
            apiService.agentSetDefaultStatus(vasGroupNo).onSuccess {
                defaultStatusResult.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 修改组费率
     */
    fun changeAgentVasServiceDefaultRate(
        configType: String,
        policyNo: String,
        vasRate: String = "",
        vasRateNo: String = "",
        vasRateUnit: String
    ) {
        asyncAwait {
            // vasRate and vasRateNo default to empty strings, but vasRateUnit comes after them
            // with no default. A caller that skips the middle two must name it, as in
            // changeAgentVasServiceDefaultRate(type, policy, vasRateUnit = unit), and that call
            // sends an empty string for both skipped values.
            apiService.changeAgentVasServiceDefaultRate(configType, policyNo, vasRate, vasRateNo, vasRateUnit).onSuccess {
                vasRateResult.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 获取增值服务列表
     */
    fun getVasFlowInfoList(mParams: Map<String, String>) {
        asyncAwait {
            // The filter map goes through untouched. Each answer replaces the whole
            // vasFlowInfoResult value, so observers always see one complete list.
            apiService.getVasFlowInfoList(mParams).onSuccess {
                vasFlowInfoResult.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 查询取消代理商组合
     */
    fun checkCancelVasFlowGroup(agentNo: String, vasGroupNo: String) {
        asyncAwait {
            // Both arguments are Strings in the order agentNo then vasGroupNo. Swapping them still
            // compiles, so call sites must keep that order.
            apiService.checkCancelVasFlowGroup(agentNo, vasGroupNo).onSuccess {
                cancelVasFlowGroupResult.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 增值服务单个查询
     */
    fun getVasFlowInfoPre(mParams: Map<String, String>) {
        asyncAwait {
            apiService.getVasFlowInfoPre(mParams).onSuccess {
                vasFlowInfoPreResult.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 提现费校验
     */
    fun checkCancelWithdrawRate(
        agentNo: String,
        groupType: String,
        cardType: String,
        rateNo: String,
        policyNo: String,
        withdrawRate: String
    ) {
        asyncAwait {
            // All six arguments are Strings, passed in this exact order. A caller that swaps two
            // of them, for example rateNo and policyNo, still compiles and sends the values under
            // the wrong positions, so named arguments are the safer way to call this.
            apiService.checkCancelWithdrawRate(agentNo, groupType, cardType, rateNo, policyNo, withdrawRate).onSuccess {
                cancelWithdrawRateResult.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 校验流程名称
     */
    fun checkVasFlowName(vasGroupNo: String, name: String) {
        asyncAwait {
            // Sends the group number together with the proposed name. Only a successful answer
            // reaches vasFlowNameCheckResult, so a failed check leaves the previous verdict
            // visible to observers.
            apiService.checkVasFlowName(vasGroupNo, name).onSuccess {
                vasFlowNameCheckResult.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 修改增值服务流程
     */
    fun editVasFlowInfo(jsonObj: JsonObject) {
        asyncAwait {
            // Same pattern as addVasFlowInfo, with the body built by the caller. Edit and add
            // answers go to separate holders, so one screen can watch both without confusing them.
            apiService.editVasFlowInfo(jsonObj).onSuccess {
                vasFlowEditResult.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 商户流程选项
     */
    fun merchantAppSelectOption(merchantNo: String) {
        asyncAwait {
            apiService.merchantAppSelectOption(merchantNo).onSuccess {
                merchantAppSelectResult.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 查询选择产品政策活动的列表
     */
    fun selectProductPolicyActivityList(mParams: Map<String, String>) {
        asyncAwait {
            apiService.selectProductPolicyActivityList(mParams).onSuccess {
                selectProductPolicyResult.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * The keyword is forwarded as given, including an empty one. The answer is published as a
     * single String instead of a typed list.
     */
    fun getAgentPolicyList(keyWord: String) {
        asyncAwait {
            apiService.getAgentPolicyList(keyWord).onSuccess {
                agentPolicyResult.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * The caller supplies every field in the map, and the holder receives only the repository's
     * String reply.
     */
    fun updateSumFeeSwitch(mParams: Map<String, String>) {
        asyncAwait {
            apiService.updateSumFeeSwitch(mParams).onSuccess {
                sumFeeSwitchResult.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * All four identifiers are Strings passed by position in the order vasGroupNo, agentNo,
     * templateNo, merchantNo. The compiler cannot catch a swapped pair.
     */
    fun vasFlowGroupDetail(vasGroupNo: String, agentNo: String, templateNo: String, merchantNo: String) {
        asyncAwait {
            apiService.vasFlowGroupDetail(vasGroupNo, agentNo, templateNo, merchantNo).onSuccess {
                vasFlowGroupResult.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * Paged like the merchant lists: with the default size, pageNo 3 requests ten rows, and that
     * page replaces whatever vasFlowOrderResult held before.
     */
    fun vasFlowOrderList(merchantNo: String, pageNo: Int, pageSize: Int = 10) {
        asyncAwait {
            apiService.vasFlowOrderList(merchantNo, pageNo, pageSize).onSuccess {
                vasFlowOrderResult.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }

    }

    /**
     * Submits a rate change and publishes the String reply to changeMerchantRateResult. The
     * editable rate list is fetched separately by getChangeMerchantrateList, so it does not
     * refresh by itself after a change.
     */
    fun getChangeMerchantrate(mParams: Map<String, String>) {
        asyncAwait {
            apiService.getChangeMerchantrate(mParams).onSuccess {
                changeMerchantRateResult.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * merchantFeeRateListResult is declared var. An observer stays attached to the holder instance
     * it subscribed to, so assigning a new holder to the property would leave earlier observers on
     * the old one, where this method no longer writes.
     */
    fun getChangeMerchantrateList(merchantNo: String) {
        asyncAwait {
            apiService.getChangeMerchantrateList(merchantNo).onSuccess {
                merchantFeeRateListResult.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }

    }

    /**
     * The map and paging values go through untouched. Each page replaces the contents of
     * merListByServiceResult, so collecting several pages is up to the observer.
     */
    fun vasServiceMerList(mParams: Map<String, String>, pageNo: Int, pageSize: Int = 10) {
        asyncAwait {
            apiService.vasServiceMerList(mParams, pageNo, pageSize).onSuccess {
                merListByServiceResult.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * The repo ends these calls in tryAwait, so a failure arrives as null and leaves the holder
     * unchanged.
     */
    fun getMerchantVasServiceList(mParams: Map<String, Any>) {
        asyncAwait {
            // These three methods take Map<String, Any> instead of string maps. A null answer is
            // skipped by the safe call, and this method shows no message of its own, unlike the
            // request methods above.
            apiService.getMerchantVasServiceList(mParams)?.let { merchantVasServiceResult.value = it }
        }
    }

    /**
     * Publishes only a non-null reply to updateVasServiceResult. A null reply leaves the previous
     * value in place, so the reply cannot be told apart from no call at all.
     */
    fun updateVasService(mParams: Map<String, Any>) {
        asyncAwait {
            apiService.updateVasService(mParams)?.let { updateVasServiceResult.value = it }
        }
    }

    /**
     * The batch form follows the same null rule but writes to updateVasServiceBatchResult, so
     * single and batch outcomes never overwrite each other.
     */
    fun updateVasServiceBatch(mParams: Map<String, Any>) {
        asyncAwait {
            apiService.updateVasServiceBatch(mParams)?.let { updateVasServiceBatchResult.value = it }
        }
    }

}
