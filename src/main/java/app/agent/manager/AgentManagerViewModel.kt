/*
 * A view model that sends agent and organization management requests to a lazily built
 * AgentManagerRepo and publishes each outcome through MutableLiveData2 fields that screens
 * observe. Every public method has the same shape: it runs a block through BaseViewModel's
 * asyncLaunch or asyncAwait(false) and calls the matching repository method. On success the value
 * goes into one live field; on failure the error is passed through NetErrorUtils.getErrorMessage
 * to NetErrorUtils.showMessage. No method returns a value, so a screen must observe the right
 * field before it calls the method.
 */
package app.agent.manager

import app.base.BaseViewModel
import app.net.NetErrorUtils
import app.util2.MutableLiveData2
import cn.albeza.agent_home.bean.ActivityCasnInfo
import cn.albeza.agent_home.bean.AgentDetailCountInfo
import cn.albeza.agent_home.bean.AgentManagerDetailInfo
import cn.albeza.agent_home.bean.AgentManagerInfo
import cn.albeza.agent_home.bean.SelectProductPolicyActivityListInfo
import com.google.gson.JsonObject

class AgentManagerViewModel : BaseViewModel() {
    /**
     * Built on first use by lazy, so the repository is not created until the first request method
     * runs; the default lazy mode synchronizes that first creation.
     */
    val service by lazy { AgentManagerRepo() }

    /**
     * Paged results of agentInfo land here and orgList results land in orgInfoLive. Both fields
     * hold the same Data type, and keeping them apart puts agent pages and organization pages on
     * separate observers.
     */
    val agentInfoLive = MutableLiveData2<AgentManagerInfo.Data>()
    val orgInfoLive = MutableLiveData2<AgentManagerInfo.Data>()
    /**
     * Shared field for the string results of 11 methods: getOrgPolicyAllListSelect,
     * getAgentSaleList, getAgentList, getMerServicePolicyList, getOrgAgentPolicyList,
     * getFindBusiGroupList, getAgentPolicyList, getAgentPolicyTemplateList,
     * getSelectDirectOrglist, settingPolicyList and policyList. If several are in flight, the
     * field ends up holding whichever finished last, and the value itself does not show which
     * request produced it.
     */
    val agentMessage = MutableLiveData2<String>()
    val agentDetailLive = MutableLiveData2<AgentManagerDetailInfo.Data>()
    val orgDetailLive = MutableLiveData2<AgentManagerDetailInfo.Data>()
    val detailPolicyMessage = MutableLiveData2<String>()
    val orgDetailPolicyMessage = MutableLiveData2<String>()
    val addPolicyMessage = MutableLiveData2<String>()
    val updatePolicyMessage = MutableLiveData2<String>()
    /**
     * Receives the success result of addPolicy; addPolicyMessage is filled by getAgentAddPolicy
     * instead.
     */
    val activityCashList = MutableLiveData2<String>()
    val cancelPolicyMessage = MutableLiveData2<String>()
    val editPolicyMessage = MutableLiveData2<String>()
    val saveBaseMessage = MutableLiveData2<String>()
    val saveNickNameMessage = MutableLiveData2<String>()
    val cancelCashMessage = MutableLiveData2<String>()
    /**
     * Agent counts and organization counts use separate fields, filled by getAgentCount and
     * getOrgCount. These are the only two methods that use asyncAwait(false) rather than
     * asyncLaunch.
     */
    val agentCountLive = MutableLiveData2<AgentDetailCountInfo.Data>()
    val orgCountLive = MutableLiveData2<AgentDetailCountInfo.Data>()
    /**
     * These fields are var, so one can be replaced with a new holder. Observers attached to the
     * old instance would then miss later values, because each method reads the field only when its
     * success block runs.
     */
    var selectActivityCashMessage = MutableLiveData2<String>()
    var selectHardwareProductMessage = MutableLiveData2<String>()
    var selectHardwareTypeMessage = MutableLiveData2<String>()
    /**
     * Holds a typed list rather than a string, filled by getAgentActivityCashList;
     * selectProductPolicyLive below is filled by selectProductPolicyActivityList.
     */
    var activityCashDataLive = MutableLiveData2<List<ActivityCasnInfo.Data>>()
    var selectProductPolicyLive = MutableLiveData2<List<SelectProductPolicyActivityListInfo.Data>>()
    var assPolicySwitchMessage = MutableLiveData2<String>()

    /**
     * 下级类型-分公司和服务团队，获取详情页数量统计（提交）
     */
    fun getOrgCount(agentNo: String) {
        // Uses asyncAwait(false) instead of asyncLaunch; apart from that, the request call and
        // error handling match the other methods.
        asyncAwait(false) {
            // Only the success branch writes orgCountLive. After a failure the field keeps its
            // previous value.
            service.getOrgCount(agentNo).onSuccess {
                orgCountLive.setValue(it)
            }.onFailure {
                // Turns the failure into display text and shows it. No live field is touched, so
                // observers get no signal that this request failed.
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 下级详情-团队和分公司政策选中列表
     */
    fun getOrgPolicyAllListSelect(mParams: Map<String, String>, agentNo: String) {
        // Passes the parameter map together with agentNo to the repository; the result lands on
        // the shared agentMessage field.
        asyncLaunch {
            service.getOrgPolicyAllListSelect(mParams, agentNo).onSuccess {
                agentMessage.setValue(it)
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }


    /**
     * 获取员工列表
     */
    fun getAgentSaleList(mParams: Map<String, String>) {
        asyncLaunch {
            service.getAgentSaleList(mParams).onSuccess {
                agentMessage.setValue(it)
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 获取代理商列表
     */
    fun getAgentList(mParams: Map<String, String>) {
        asyncLaunch {
            service.getAgentList(mParams).onSuccess {
                agentMessage.setValue(it)
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 下级类型-分公司和服务团队，获取详情页基本信息（提交）
     */
    fun getOrgAllDetail(agentNo: String) {
        // Fills orgDetailLive, the organization counterpart of agentDetailLive, which
        // getAgentAllDetail fills. Both share the AgentManagerDetailInfo.Data type.
        asyncLaunch {
            service.getOrgAllDetail(agentNo).onSuccess {
                orgDetailLive.setValue(it)
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 获取交易政策列表
     */
    fun getMerServicePolicyList(mParams: Map<String, String>) {
        asyncLaunch {
            service.getMerServicePolicyList(mParams).onSuccess {
                agentMessage.setValue(it)
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 下级类型-分公司和服务团队，获取政策信息（提交）
     */
    fun getOrgAgentPolicyList(mParams: Map<String, String>) {
        asyncLaunch {
            service.getOrgAgentPolicyList(mParams).onSuccess {
                agentMessage.setValue(it)
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 获取业务组列表
     */
    fun getFindBusiGroupList() {
        asyncLaunch {
            service.getFindBusiGroupList().onSuccess {
                agentMessage.setValue(it)
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 获取上级政策列表
     */
    fun getAgentPolicyList(mParams: Map<String, String>) {
        asyncLaunch {
            service.getAgentPolicyList(mParams).onSuccess {
                agentMessage.setValue(it)
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 获取政策模板列表
     */
    fun getAgentPolicyTemplateList(mParams: Map<String, String>) {
        asyncLaunch {
            service.getAgentPolicyTemplateList(mParams).onSuccess {
                agentMessage.setValue(it)
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 获取分享政策列表
     */
    fun selectProductPolicyActivityList(mParams: Map<String, String>) {
        // The method name differs from the repository call: this one calls
        // service.selectPolicyActivityList.
        asyncLaunch {
            service.selectPolicyActivityList(mParams).onSuccess {
                selectProductPolicyLive.setValue(it)
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 获取利润分享
     */
    fun getAgentActivityCashList(mParams: Map<String, String>) {
        asyncLaunch {
            service.getAgentActivityCashList(mParams).onSuccess {
                activityCashDataLive.setValue(it)
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 保存昵称
     */
    fun saveNickName(agentNo: String, agentNickName: String) {
        // Sends agentNo and the new nickname as given. saveNickNameMessage changes only when the
        // save succeeds.
        asyncLaunch {
            service.saveNickName(agentNo, agentNickName).onSuccess {
                saveNickNameMessage.setValue(it)
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 下级类型-分公司和服务团队，获取直属下级列表
     */
    fun getSelectDirectOrglist(mParams: Map<String, String>) {
        asyncLaunch {
            service.getSelectDirectOrglist(mParams).onSuccess {
                agentMessage.setValue(it)
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 获取设置政策列表
     */
    fun settingPolicyList(mParams: Map<String, String>) {
        asyncLaunch {
            service.settingPolicyList(mParams).onSuccess {
                agentMessage.setValue(it)
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 获取选择活动分润设置
     */
    fun getSelectActivityCashList(mParams: Map<String, String>) {
        // Each of the three select list requests reports to its own field: activity cash to
        // selectActivityCashMessage, hardware product to selectHardwareProductMessage and hardware
        // type to selectHardwareTypeMessage.
        asyncLaunch {
            service.getSelectActivityCashList(mParams).onSuccess {
                selectActivityCashMessage.setValue(it)
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 获取选择活动硬件押金
     */
    fun getSelectHardwareProductList(mParams: Map<String, String>) {
        asyncLaunch {
            service.getSelectHardwareProductList(mParams).onSuccess {
                selectHardwareProductMessage.setValue(it)
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 获取选择活动硬件类型
     */
    fun getSelectHardwareTypeList(mParams: Map<String, String>) {
        asyncLaunch {
            service.getSelectHardwareTypeList(mParams).onSuccess {
                selectHardwareTypeMessage.setValue(it)
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 下级类型-分公司和服务团队，获取分享政策信息（提交）
     */
    fun orgGetAgentDetailPolicy(agentNo: String) {
        // Reports to orgDetailPolicyMessage, while getAgentDetailPolicy reports to
        // detailPolicyMessage. This keeps the organization and agent policy views on separate
        // observers.
        asyncLaunch {
            service.orgGetAgentDetailPolicy(agentNo).onSuccess {
                orgDetailPolicyMessage.setValue(it)
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 取消政策
     */
    fun cancelPolicy(agentNo: String, policyNo: String) {
        // cancelPolicy and getAgentEditPolicy take the same agentNo and policyNo pair but report
        // to separate fields, cancelPolicyMessage and editPolicyMessage.
        asyncLaunch {
            service.cancelPolicy(agentNo, policyNo).onSuccess {
                cancelPolicyMessage.setValue(it)
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 编辑政策
     */
    fun getAgentEditPolicy(agentNo: String, policyNo: String) {
        asyncLaunch {
            service.getAgentEditPolicy(agentNo, policyNo).onSuccess {
                editPolicyMessage.setValue(it)
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 资料维护/基本信息编辑保存
     */
    fun saveAgentBase(map: Map<String, String>) {
        asyncLaunch {
            service.saveAgentBase(map).onSuccess {
                saveBaseMessage.setValue(it)
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }


    /**
     * 获取非代理商各政策列表
     */
    fun policyList(mParams: Map<String, String>) {
        asyncLaunch {
            service.policyList(mParams).onSuccess {
                agentMessage.setValue(it)
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /***
     * 取消活动分润
     */
    fun cancelCash(agentNo: String, policyNo: String, activityCashNo: String) {
        // Needs agentNo, policyNo and activityCashNo together, and passes all three unchanged to
        // the repository.
        asyncLaunch {
            service.cancelCash(agentNo, policyNo, activityCashNo).onSuccess {
                cancelCashMessage.setValue(it)
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 获取代理商信息列表
     */
    fun agentInfo(map: Map<String, String>, page: Int, pageSize: Int = 10) {
        // With the default pageSize, agentInfo(filters, 3) passes page 3 and pageSize 10 to the
        // repository; orgList below uses the same default of 10.
        asyncLaunch {
            service.agentInfo(map, page, pageSize).onSuccess {
                agentInfoLive.setValue(it)
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 下级类型分公司和服务团队列表
     */
    fun orgList(map: Map<String, String>, page: Int, pageSize: Int = 10) {
        asyncLaunch {
            service.orgList(map, page, pageSize).onSuccess {
                orgInfoLive.setValue(it)
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 获取设置政策默认值
     */
    fun getAgentAddPolicy(agentNo: String, mark: String) {
        // Here mark has no default, unlike getAgentAllDetail and getAgentDetailPolicy, where it
        // defaults to "1".
        asyncLaunch {
            service.getAgentAddPolicy(agentNo, mark).onSuccess {
                addPolicyMessage.setValue(it)
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 设置政策添加
     */
    fun addPolicy(agentNo: String, jsonObj: JsonObject) {
        // Hands the caller-built JsonObject to the repository; the success value goes to
        // activityCashList.
        asyncLaunch {
            service.addPolicy(agentNo, jsonObj).onSuccess {
                activityCashList.setValue(it)
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 设置政策编辑保存
     */
    fun updatePolicy(agentNo: String, jsonObj: JsonObject) {
        // Takes the same agentNo plus JsonObject arguments as addPolicy, but the result is
        // reported on updatePolicyMessage.
        asyncLaunch {
            service.updatePolicy(agentNo, jsonObj).onSuccess {
                updatePolicyMessage.setValue(it)
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 获取代理商详情
     */
    fun getAgentAllDetail(agentNo: String, mark: String = "1") {
        // Because mark defaults to "1", getAgentAllDetail(no) behaves exactly like
        // getAgentAllDetail(no, "1").
        asyncLaunch {
            service.getAgentAllDetail(agentNo, mark).onSuccess {
                agentDetailLive.setValue(it)
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 查询代理商详情-下拉菜单数量统计（提交）
     */
    fun getAgentCount(agentNo: String) {
        // Same shape as getOrgCount, including asyncAwait(false), but for agents; the result goes
        // to agentCountLive.
        asyncAwait(false) {
            service.getAgentCount(agentNo).onSuccess {
                agentCountLive.setValue(it)
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 查询代理商详情-商户政策详情报共创和普通
     */
    fun getAgentDetailPolicy(agentNo: String, mark: String = "1") {
        // As in getAgentAllDetail, mark defaults to "1". The string result is published on
        // detailPolicyMessage.
        asyncLaunch {
            service.getAgentDetailPolicy(agentNo, mark).onSuccess {
                detailPolicyMessage.setValue(it)
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 关闭/开通助力政策
     */
    fun updateAssPolicySwitch(mParams: Map<String, String>) {
        // Passes the switch parameters as a string map. Success sets assPolicySwitchMessage;
        // failure only shows a message and leaves that field unchanged.
        asyncLaunch {
            service.updateAssPolicySwitch(mParams).onSuccess {
                assPolicySwitchMessage.setValue(it)
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }
}
