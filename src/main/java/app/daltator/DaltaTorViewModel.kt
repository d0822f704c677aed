package app.daltator

import app.base.BaseViewModel
import app.livedata.ResultLiveData
import app.net.NetErrorUtils
import cn.albeza.agent_home.bean.MerListByMerServiceInfo
import cn.albeza.agent_home.bean.MerchantAppSelectInfo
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
import g.m.e.n
import g.p.a.a.a.a
import g.s.a.f

/**
 * Every request method below follows one shape. It runs the repository call inside asyncRequest,
 * publishes the payload to its own result holder on success, and on failure only shows the error
 * text. A failed call never writes to the holder, so observers keep the last successful value and
 * get no failure signal.
 */
class DaltaTorViewModel : BaseViewModel() {

    /**
     * Built lazily, so the repository is created by the first request rather than with the view
     * model.
     */
    val apiService by lazy { DaltaTorRepo() }

    /**
     * 商户列表
     */
    val merchantInfoResult = ResultLiveData<MerchantInfo.Data>()

    /**
     * 根据渠道号查询商户
     */
    val merchantListByChannelResult = a<MerchantInfo.Data>()

    /**
     * 获取增值服务商户信息List
     */
    val merListByServiceResult = a<MerListByMerServiceInfo.Data>()

    /**
     * 获取商户支持费率类型
     */
    val agentProductListResult = ResultLiveData<List<MerchantInfoAgentProductListInfo.Data>>()

    /**
     * Same element type as agentProductListResult but a separate holder. getMerchantChannelList
     * writes here and getMerchantInfoAgentProductList writes there, so a screen must observe the
     * holder that matches the call it makes.
     */
    val agentProductListState = a<List<MerchantInfoAgentProductListInfo.Data>>()

    /**
     * 代理商政策列表
     */
    val agentPolicyResult = a<String>()

    /**
     * 获取沉睡商户参数
     */
    val dormantMerchantDayResult = a<String>()

    /**
     * 商户信息详情
     */
    val merchantDetailResult = a<MerchantDetailInfo.Data>()

    /**
     * 更改交易统计开关
     */
    val sumFeeSwitchResult = a<String>()

    /**
     * 获取商户审核记录列表
     */
    val merchantCheckListResult = a<MerchantInfoCheckListInfo.Data>()

    /**
     * 更新商户备注
     */
    val updateMerchantRemarkResult = a<String>()

    /**
     * 获取变更费率政策集合
     */
    val merchantRateTypeListResult = a<List<MerchantRateTypeInfo.Data>>()

    /**
     * 获取商户修改费率记录列表
     */
    val merchantRateChangeResult = a<MerchantRateChangeListInfo.Data>()

    /**
     * 获取可修改的费率列表
     */
    var merchantFeeRateListResult = a<List<MerchantDetailInfo.Data.MerchantFeeRate>>()

    /**
     * 变更商户费率
     */
    val changeMerchantRateResult = a<String>()

    /**
     * 获取交易信息
     */
    val merchantBusinessDataResult = a<MerchantBusinessDataInfo.Data>()

    /**
     * 获取增值服务列表
     */
    val vasFlowInfoResult = a<VasFlowInfo.Data>()

    /**
     * 增值服务单个查询
     */
    val vasFlowInfoPreResult = a<VasFlowInfoPreInfo.Data>()

    /**
     * 修改服务流程
     */
    val vasFlowEditResult = a<String>()

    /**
     * 添加服务流程
     */
    val vasFlowAddResult = a<String>()

    /**
     * 删除增值服务
     */
    val vasFlowDeleteResult = a<String>()

    /**
     * 设置默认组
     */
    val defaultStatusResult = a<String>()

    /**
     * 修改组费率
     */
    val vasRateResult = a<String>()

    /**
     * 查询取消代理商组合
     */
    val cancelVasFlowGroupResult = a<String>()

    /**
     * 提现费校验
     */
    val cancelWithdrawRateResult = a<String>()

    /**
     * 增值流程列表
     */
    val vasFlowOrderResult = a<VasFlowOrderInfoBean.Data>()

    /**
     * 增值服务组详情
     */
    val vasFlowGroupResult = a<PolicyTemplateDetailInfo.Data.VasFlowGroup>()

    /**
     * 校验流程名称
     */
    val vasFlowNameCheckResult = a<String>()

    /**
     * 商户流程选项
     */
    val merchantAppSelectResult = a<List<MerchantAppSelectInfo.Data>>()

    /**
     * 查询选择产品政策活动的列表
     */
    val selectProductPolicyResult = a<List<SelectProductPolicyActivityListInfo.Data>>()


    /**
     * Takes no argument; the parameter arrives as a String in dormantMerchantDayResult.
     */
    fun getDormantMerchantDay() {
        asyncRequest {
            apiService.getDormantMerchantDay().onSuccess {
                dormantMerchantDayResult.value = it
            }.onFailure {
                // The error is only shown to the user; dormantMerchantDayResult keeps whatever it
                // held before.
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 获取交易信息
     */
    fun getMerchantBusinessData(merchantNo: String) {
        asyncRequest {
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
        asyncRequest {
            apiService.getMerchantChannelList(mParams).onSuccess {
                // The channel list lands in agentProductListState, not agentProductListResult.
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
        asyncRequest {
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
        asyncRequest {
            apiService.getMerchantInfoAgentProductList(mParams).onSuccess {
                agentProductListResult.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    //商户审核列表
    fun getMerchantInfoCheckList(merchantNo: String, pageNo: Int, pageSize: Int = 10) {
        // pageSize defaults to 10 and pageNo is passed on as given. Each page replaces the
        // previous value in merchantCheckListResult, so merging pages is left to the observer.
        asyncRequest {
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
        // Same paging rule as the other list calls: a new page overwrites merchantInfoResult
        // instead of being appended to it.
        asyncRequest {
            apiService.getMerchantInfoList(mParams, pageNo, pageSize).onSuccess {
                merchantInfoResult.value = it
                // Logs the value just published, read back from merchantInfoResult, so the text is
                // the string form of the whole Data object.
                f.c("mMerchantInfoList=" + merchantInfoResult.value)
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 根据渠道号查询商户
     */
    fun getMerchantListByChannel(mParams: Map<String, String>, pageNo: Int, pageSize: Int = 10) {
        asyncRequest {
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
        asyncRequest {
            apiService.getMerchantRateChangeListInfo(mParams, pageNo, pageSize).onSuccess {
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
        asyncRequest {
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
        asyncRequest {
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
    fun addVasFlowInfo(jsonObj: n) {
        // jsonObj is forwarded unchanged. addVasFlowInfo and editVasFlowInfo take the same body
        // type but report to separate holders, vasFlowAddResult and vasFlowEditResult.
        asyncRequest {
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
        // Deletion by vasGroupNo; on success the server's String reply goes to vasFlowDeleteResult
        // and nothing else is refreshed here.
        asyncRequest {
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
        asyncRequest {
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
        // vasRate and vasRateNo default to empty strings and are forwarded that way. vasRateUnit
        // comes after them with no default, so a caller that leaves out either one must pass
        // vasRateUnit by name.
        asyncRequest {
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
        asyncRequest {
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
        // Only a check; its String reply goes to cancelVasFlowGroupResult and no group is changed
        // by this method itself.
        asyncRequest {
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
        asyncRequest {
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
        // All six values are forwarded as strings without validation here; any format check is up
        // to the caller or the server.
        asyncRequest {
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
        asyncRequest {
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
    fun editVasFlowInfo(jsonObj: n) {
        asyncRequest {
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
        asyncRequest {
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
        asyncRequest {
            apiService.selectProductPolicyActivityList(mParams).onSuccess {
                selectProductPolicyResult.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    fun getAgentPolicyList(keyWord: String) {
        asyncRequest {
            apiService.getAgentPolicyList(keyWord).onSuccess {
                agentPolicyResult.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    fun updateSumFeeSwitch(mParams: Map<String, String>) {
        asyncRequest {
            apiService.updateSumFeeSwitch(mParams).onSuccess {
                sumFeeSwitchResult.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    fun vasFlowGroupDetail(vasGroupNo: String, agentNo: String, templateNo: String, merchantNo: String) {
        asyncRequest {
            apiService.vasFlowGroupDetail(vasGroupNo, agentNo, templateNo, merchantNo).onSuccess {
                vasFlowGroupResult.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    fun vasFlowOrderList(merchantNo: String, pageNo: Int, pageSize: Int = 10) {
        // pageSize defaults to 10, and each call replaces vasFlowOrderResult with that single
        // page.
        asyncRequest {
            apiService.vasFlowOrderList(merchantNo, pageNo, pageSize).onSuccess {
                vasFlowOrderResult.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }

    }

    /**
     * The outcome of the rate change goes to changeMerchantRateResult. The list of rates that may
     * be changed comes separately from getChangeMerchantrateList.
     */
    fun getChangeMerchantrate(mParams: Map<String, String>) {
        asyncRequest {
            apiService.getChangeMerchantrate(mParams).onSuccess {
                changeMerchantRateResult.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    fun getChangeMerchantrateList(merchantNo: String) {
        asyncRequest {
            apiService.getChangeMerchantrateList(merchantNo).onSuccess {
                // merchantFeeRateListResult is declared var. If it is ever reassigned, observers
                // attached to the earlier holder will not receive this result.
                merchantFeeRateListResult.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }

    }

    fun vasServiceMerList(mParams: Map<String, String>, pageNo: Int, pageSize: Int = 10) {
        asyncRequest {
            // Paged like the other lists with a default size of 10, but the result goes to
            // merListByServiceResult rather than merchantInfoResult.
            apiService.vasServiceMerList(mParams, pageNo, pageSize).onSuccess {
                merListByServiceResult.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

}
