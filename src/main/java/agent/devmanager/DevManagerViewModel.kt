/*
 * Exposes device-management network requests to the UI as LiveData. Each public method runs one
 * repository call inside the base class's asyncAwait block and writes a successful payload into
 * one matching MutableLiveData2 field, which screens observe. On failure every method shows the
 * error text from NetErrorUtils. Some methods also write the throwable to the inherited error
 * field, while others only show the message. In several pairs, one method takes a string map and
 * the other a JsonObject, and both publish into the same field.
 */
package agent.devmanager

import app.base.BaseViewModel
import app.util2.MutableLiveData2
import app.net.NetErrorUtils
import cn.albeza.agent_home.bean.CashBackListInfo
import cn.albeza.agent_home.bean.ChangeTerminalPolicyActivityListInfo
import cn.albeza.agent_home.bean.GetMerchantListInfo
import cn.albeza.agent_home.bean.OptionInBeanInfo
import cn.albeza.agent_home.bean.QueryOperDetailBeanInfo
import cn.albeza.agent_home.bean.QueryOperLogCountInfo
import cn.albeza.agent_home.bean.TerminalCountInfo
import cn.albeza.agent_home.bean.TerminalDetailInfo
import cn.albeza.agent_home.bean.TerminalListInfo
import cn.albeza.agent_home.bean.TerminalPolicyInfo
import cn.albeza.agent_home.bean.TerminalProductCountInfo
import com.google.gson.JsonObject

class DevManagerViewModel : BaseViewModel() {

    /**
     * Built on first access from any launch method and then reused, so every request made by this
     * ViewModel goes through a single DevManagerRepo instance.
     */
    val api: DevManagerRepo by lazy { DevManagerRepo() }

    val terminalCount = MutableLiveData2<TerminalCountInfo.Data>()//终端分布
    /**
     * Each successful getDevTerminalList call replaces the whole value rather than appending. For
     * example, loading page 3 overwrites the page 2 payload, so a screen showing several pages
     * must merge them itself.
     */
    val terminalList = MutableLiveData2<TerminalListInfo.Data>()//分页终端数据
    val terminalListBackup =
        MutableLiveData2<TerminalListInfo.Data>() //分页终端数据
    val terminalListExtra = MutableLiveData2<TerminalListInfo.Data>() //分页终端数据
    val terminalDetail = MutableLiveData2<TerminalDetailInfo.Data>()//终端详情
    val terminalProductCounts = MutableLiveData2<List<TerminalProductCountInfo.Data>>()//终端各终端分类厂商统计
    /**
     * Written by both getCheckSelectCount and getCheckSelectCount2, so an observer sees the latest
     * success from either one and cannot tell which method produced it.
     */
    val checkSelectCount = MutableLiveData2<String>()//选中设备的数量
    /**
     * Shared by getDistriBution and getDistriBution2, so observers receive the latest successful
     * value from either method.
     */
    val distribution = MutableLiveData2<String>()//选中设备直属下级分销
    val recoveryPath = MutableLiveData2<String>()//是否开启机具回收
    val orgRecoveryPath = MutableLiveData2<String>()//是否开启机构机具回收
    /**
     * Filled by both getChangeActivity and getChangeActivity2.
     */
    val changeActivity = MutableLiveData2<String>()//提交活动更改
    val bindChange = MutableLiveData2<String>()//机具解绑和更换码牌
    val bindUnbind = MutableLiveData2<String>()//解绑和更换
    val options = MutableLiveData2<OptionInBeanInfo.Data>()//申请激活->查询作业列表
    val queryOperDetail = MutableLiveData2<QueryOperDetailBeanInfo.Data>()//申请激活>作业明细列表
    val operLogCount = MutableLiveData2<QueryOperLogCountInfo.Data>()//作业汇总
    val terminalPolicy = MutableLiveData2<TerminalPolicyInfo.Data>()//调整政策->查询作业列表 && 修改政策的政策信息
    val terminalPolicyBackup =
        MutableLiveData2<TerminalPolicyInfo.Data>()//调整政策->查询作业列表 && 修改政策的政策信息
    val changeTerminalResult = MutableLiveData2<String>()//修改终端政策（按政策组维度）- 批量修改
    val changeTerminalPolicyActivityList = MutableLiveData2<ChangeTerminalPolicyActivityListInfo.Data>()//修改选择的政策的活动配置项返回结果
    val activityBatchResult = MutableLiveData2<String>()//选择政策后提交按钮结果
    /**
     * Receives results from both updateTerminalPolicy and updateTerminalPolicy2.
     */
    val updatePolicyResult = MutableLiveData2<String>()//修改政策
    /**
     * Declared var, unlike the other fields, so the field itself can be replaced. An observer
     * attached to the previous instance would then receive no later values.
     */
    var cashBackList = MutableLiveData2<List<CashBackListInfo.Data>>()//查询活动返现列表
    val policyDetailBackup = MutableLiveData2<TerminalPolicyInfo.Data>()//查询政策详情
    val distributionBackup = MutableLiveData2<String>()//下级分销查询
    val settingPolicyResult = MutableLiveData2<String>()//下级政策调整
    val settingPolicyBatchResult = MutableLiveData2<String>()//下级政策调整
    val merchantList = MutableLiveData2<GetMerchantListInfo.Data>()//商户列表查询

    //-------------------------Launches-----------------

    /**
     * 分页查询设备管理列表
     */
    fun getDevTerminalList(mParams: Map<String, String>, page: Int, pageSize: Int = 10) {
        // The request runs inside the inherited asyncAwait block, and its outcome is routed to
        // exactly one of the onSuccess or onFailure branches. On failure nothing is written to the
        // data field, so observers keep the previous value.
        asyncAwait {
            // page and pageSize are passed through unchanged. A call such as
            // getDevTerminalList(params, 3) asks for page 3 with 10 rows. Failure here only shows
            // a message and leaves error untouched.
            api.getDevTerminalList(mParams, page, pageSize)
                .onSuccess { terminalList.value = it }
                .onFailure { NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it)) }
        }
    }

    /**
     * 查询选中设备直属下级分销
     */
    fun getDistriBution(mParams: Map<String, String>) {
        asyncAwait {
            // On failure this also sets error, so observers of the inherited error field are
            // notified in addition to the message shown to the user.
            api.getDistriBution(mParams)
                .onSuccess { distribution.value = it }
                .onFailure { NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it)); error.value = it }
        }
    }

    /**
     * 查询选中设备直属下级分销
     */
    fun getDistriBution2(jsonObj: JsonObject) {
        asyncAwait {
            // Takes the request as a caller-built JsonObject instead of a string map. Success and
            // failure are handled exactly as in getDistriBution.
            api.getDistriBution2(jsonObj)
                .onSuccess { distribution.value = it }
                .onFailure { NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it)); error.value = it }
        }
    }

    /**
     * 商户列表查询
     */
    fun getMerchantList(mParams: Map<String, String>, page: Int, pageSize: Int = 10) {
        asyncAwait {
            // Paging works like getDevTerminalList, with a default size of 10. Failure only shows
            // a message.
            api.getMerchantList(mParams, page, pageSize)
                .onSuccess { merchantList.value = it }
                .onFailure { NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it)) }
        }
    }

    /**
     * 查询机构机具回收提示参数
     */
    fun getOrgRecoveryPath(mParams: Map<String, String>) {
        asyncAwait {
            // Publishes to orgRecoveryPath, which is a separate field from the recoveryPath filled
            // by geRecoveryPath, so the two results never overwrite each other.
            api.getOrgRecoveryPath(mParams)
                .onSuccess { orgRecoveryPath.value = it }
                .onFailure { NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it)); error.value = it }
        }
    }

    /**
     * 申请激活>作业汇总
     */
    fun getQueryOperlogCount(mParams: Map<String, String>) {
        asyncAwait {
            // Failure shows the message only, so operLogCount keeps its last successful summary.
            api.getQueryOperlogCount(mParams)
                .onSuccess { operLogCount.value = it }
                .onFailure { NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it)) }
        }
    }

    /**
     * 查询活动返现列表
     */
    fun getSelectAgentActivityCashBackList(policyNo: String, agentNo: String) {
        asyncAwait {
            // policyNo and agentNo are both String and are passed by position, so swapping them
            // still compiles but sends the wrong values.
            api.getSelectAgentActivityCashBackList(policyNo, agentNo)
                .onSuccess { cashBackList.value = it }
                .onFailure { NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it)) }
        }
    }

    /**
     * 查询终端数量
     */
    fun getTerminalCount(dataType: String) {
        asyncAwait {
            // dataType is forwarded as-is. On failure terminalCount keeps its previous
            // distribution data.
            api.getTerminalCount(dataType)
                .onSuccess { terminalCount.value = it }
                .onFailure { NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it)) }
        }
    }

    /**
     * 作业明细列表查询
     */
    fun queryOperDetailList(batchNo: String, page: Int, pageSize: Int = 10) {
        asyncAwait {
            // Fetches one page of detail rows for batchNo into queryOperDetail, replacing the
            // previous page.
            api.queryOperDetailList(batchNo, page, pageSize)
                .onSuccess { queryOperDetail.value = it }
                .onFailure { NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it)) }
        }
    }

    /**
     * 申请 激活>作业列表查询
     */
    fun queryOperLogList(mParams: Map<String, String>, page: Int, pageSize: Int = 10) {
        asyncAwait {
            // The result lands in options, not in a field named after this method.
            api.queryOperLogList(mParams, page, pageSize)
                .onSuccess { options.value = it }
                .onFailure { NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it)) }
        }
    }

    /**
     * 下级政策调整
     */
    fun settingPolicy2(jsonObj: JsonObject) {
        asyncAwait {
            // The single adjustment writes to settingPolicyResult, and failure also sets error.
            api.settingPolicy2(jsonObj)
                .onSuccess { settingPolicyResult.value = it }
                .onFailure { NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it)); error.value = it }
        }
    }

    /**
     * 下级政策调整
     */
    fun settingPolicyBatch(jsonObj: JsonObject) {
        asyncAwait {
            // Uses its own field, separate from settingPolicy2's, so observers can tell a batch
            // result from a single one.
            api.settingPolicyBatch(jsonObj)
                .onSuccess { settingPolicyBatchResult.value = it }
                .onFailure { NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it)); error.value = it }
        }
    }

    /**
     * 分页查询政策组列表
     */
    fun terminalPolicyList(mParams: Map<String, String>, page: Int, pageSize: Int = 10) {
        asyncAwait {
            // Paged like the other list calls. Failure additionally sets error.
            api.terminalPolicyList(mParams, page, pageSize)
                .onSuccess { terminalPolicy.value = it }
                .onFailure { NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it)); error.value = it }
        }
    }

    /**
     * 选择政策后提交按钮
     */
    fun changeTerminalPolicyActivityBatch(jsonObj: JsonObject) {
        asyncAwait {
            // The submit result goes to activityBatchResult, and failure sets error.
            api.changeTerminalPolicyActivityBatch(jsonObj)
                .onSuccess { activityBatchResult.value = it }
                .onFailure { NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it)); error.value = it }
        }
    }

    /**
     * 获取修改选择的政策的活动配置项信息
     */
    fun changeTerminalPolicyActivityList(jsonObj: JsonObject) {
        asyncAwait {
            // The field written here has the same name as this method.
            api.changeTerminalPolicyActivityList(jsonObj)
                .onSuccess { changeTerminalPolicyActivityList.value = it }
                .onFailure { NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it)); error.value = it }
        }
    }

    /**
     * 修改政策
     */
    fun updateTerminalPolicy(mParams: Map<String, Any>) {
        asyncAwait {
            // Unlike the other map-based calls, values are typed Any, so non-string parameters can
            // be sent. The result is shared with updateTerminalPolicy2.
            api.updateTerminalPolicy(mParams)
                .onSuccess { updatePolicyResult.value = it }
                .onFailure { NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it)); error.value = it }
        }
    }

    /**
     * 获取回收提示参数
     */
    fun geRecoveryPath(mParams: Map<String, String>) {
        asyncAwait {
            // Publishes into recoveryPath, and failure also sets error.
            api.geRecoveryPath(mParams)
                .onSuccess { recoveryPath.value = it }
                .onFailure { NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it)); error.value = it }
        }
    }

    /**
     * 修改政策
     */
    fun updateTerminalPolicy2(jsonObj: JsonObject) {
        asyncAwait {
            // Same result field and failure handling as updateTerminalPolicy, but the body is a
            // JsonObject.
            api.updateTerminalPolicy2(jsonObj)
                .onSuccess { updatePolicyResult.value = it }
                .onFailure { NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it)); error.value = it }
        }
    }

    /**
     * 终端各终端分类厂商统计
     */
    fun geTerminalProductCount(mParams: Map<String, String>) {
        asyncAwait {
            // The returned list replaces the previous one wholesale. Failure only shows a message.
            api.geTerminalProductCount(mParams)
                .onSuccess { terminalProductCounts.value = it }
                .onFailure { NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it)) }
        }
    }

    /**
     * 终端政策调整-批量选择-提交-请求
     */
    fun updateTerminalPolicyBatch(jsonObj: JsonObject) {
        asyncAwait {
            // The batch change result goes to changeTerminalResult, and failure sets error.
            api.updateTerminalPolicyBatch(jsonObj)
                .onSuccess { changeTerminalResult.value = it }
                .onFailure { NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it)); error.value = it }
        }
    }

    /**
     * 机具解绑和更换码牌
     */
    fun getBindChange(mParams: Map<String, String>) {
        asyncAwait {
            // Failure shows a message only, and bindChange is left unchanged.
            api.getBindChange(mParams)
                .onSuccess { bindChange.value = it }
                .onFailure { NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it)) }
        }
    }

    /**
     * 解绑和更换
     */
    fun getBindUnbind(mParams: Map<String, String>) {
        asyncAwait {
            // Like getBindChange, but publishes to bindUnbind, so the two operations are observed
            // separately.
            api.getBindUnbind(mParams)
                .onSuccess { bindUnbind.value = it }
                .onFailure { NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it)) }
        }
    }

    /**
     * 终端活动更改-提交请求
     */
    fun getChangeActivity(mParams: Map<String, String>) {
        asyncAwait {
            // Failure sets error as well as showing the message.
            api.getChangeActivity(mParams)
                .onSuccess { changeActivity.value = it }
                .onFailure { NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it)); error.value = it }
        }
    }

    /**
     * 终端活动更改-提交请求
     */
    fun getChangeActivity2(jsonObj: JsonObject) {
        asyncAwait {
            // Shares changeActivity with getChangeActivity.
            api.getChangeActivity2(jsonObj)
                .onSuccess { changeActivity.value = it }
                .onFailure { NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it)); error.value = it }
        }
    }

    /**
     * 选中设备的数量
     */
    fun getCheckSelectCount(mParams: Map<String, String>) {
        asyncAwait {
            api.getCheckSelectCount(mParams)
                .onSuccess { checkSelectCount.value = it }
                .onFailure { NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it)); error.value = it }
        }
    }

    /**
     * 选中设备的数量
     */
    fun getCheckSelectCount2(jsonObj: JsonObject) {
        asyncAwait {
            // JsonObject variant of getCheckSelectCount, writing into the same field.
            api.getCheckSelectCount2(jsonObj)
                .onSuccess { checkSelectCount.value = it }
                .onFailure { NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it)); error.value = it }
        }
    }

    /**
     * 查询终端详情
     */
    fun getDevTerminalDetail(sn: String, agentNo: String) {
        asyncAwait {
            // sn and agentNo are both String and positional, so their order must match the
            // repository signature. Failure only shows a message.
            api.getDevTerminalDetail(sn, agentNo)
                .onSuccess { terminalDetail.value = it }
                .onFailure { NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it)) }
        }
    }
}
