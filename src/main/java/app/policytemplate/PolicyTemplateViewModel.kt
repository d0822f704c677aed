/*
 * Exposes policy-template and agent-rate requests to the UI as observable values, each backed by
 * one lazily created PolicyTemplateRepo. Every public method follows the same pattern. Inside
 * asyncAwait it calls the repo and gets back a Kotlin Result. On success it writes the value into
 * a single MutableLiveData2 field; on failure it shows a NetErrorUtils message and leaves that
 * field unchanged. Two fields are shared: policyDetail is written by two methods and productList
 * by two others, so observers see whichever result was written last.
 */
package app.policytemplate

import app.base.BaseViewModel
import app.util2.MutableLiveData2
import app.net.NetErrorUtils
import cn.albeza.agent_home.bean.AgentDefaultRateListInfo
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import cn.albeza.agent_home.bean.PolicyTemplateInfo
import com.google.gson.JsonObject

class PolicyTemplateViewModel:BaseViewModel() {
    /**
     * Built on first access, so the repository is only created once a request is made; every
     * method below shares this one instance.
     */
    private  val service :PolicyTemplateRepo by lazy {
        PolicyTemplateRepo()
    }

    /**
     * Holds the paged template list from agentPolicyTemplate; a failed page request keeps the
     * previously published page.
     */
    val policyTemplate = MutableLiveData2<PolicyTemplateInfo.Data>()

    /**
     * Search results arrive as a raw String written by both getAgentProductList and
     * getAgentProductList2; the view model does not parse them.
     */
    val productList = MutableLiveData2<String>()

    val agentPolicyList = MutableLiveData2<String>()

    /**
     * Written by both getTemplateDetail and getAgentPolicy, so an observer cannot tell from this
     * field alone which request produced the current value.
     */
    val policyDetail = MutableLiveData2<PolicyTemplateDetailInfo.Data>()

    /**
     * Receives checkPolicy's String reply as is; the view model does not decide whether the check
     * passed.
     */
    val policyCheck = MutableLiveData2<String>()

    //新增策略模板
    val addResult = MutableLiveData2<String>()

    //删除策略模板
    val deleteResult = MutableLiveData2<String>()

    //修改策略模板返回
    val editResult = MutableLiveData2<String>()

    //编辑模板查询数据
    val editData = MutableLiveData2<String>()

    //导出策略模板数据
    val exportData = MutableLiveData2<PolicyTemplateDetailInfo.Data>()

    //查代理商默认费率列表
    var defaultRates = MutableLiveData2<List<AgentDefaultRateListInfo.Data>>()

    //修改代理商默认费率
    val changeRate = MutableLiveData2<String>()


    // 策略模板详情页数据查询
    fun getTemplateDetail(templateNo :String) {
        // Errors are turned into a user message here instead of propagating, so callers never see
        // an exception from these methods directly.
        asyncAwait {
            val result = service.getTemplateDetail(templateNo)
            // getOrThrow below cannot throw, because it is only reached when isSuccess is true.
            if (result.isSuccess) {
                policyDetail.value = result.getOrThrow()
            }
            // exceptionOrNull is non-null exactly when isSuccess was false, so only one of the two
            // branches runs per call.
            result.exceptionOrNull()?.let {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    // 编辑模板查询数据
    fun getTemplateEdit(templateNo :String) {
        asyncAwait {
            val result = service.getTemplateEdit(templateNo)
            if (result.isSuccess) {
                editData.value = result.getOrThrow()
            }
            result.exceptionOrNull()?.let {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    //新增模板
    fun addTemplate(jsonObj: JsonObject) {
        asyncAwait {
            val result = service.addTemplate(jsonObj)
            if (result.isSuccess) {
                addResult.value = result.getOrThrow()
            }
            result.exceptionOrNull()?.let {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    // 模板列表查询和模板名称查询
    fun agentPolicyTemplate(map : Map<String,String>,page:Int,pageSize:Int = 10) {
        // With the default pageSize, agentPolicyTemplate(filters, 3) passes page 3 and pageSize 10
        // to the repo, and the filter map is forwarded unchanged.
        asyncAwait {
            val result = service.agentPolicyTemplate(map,page,pageSize)
            if (result.isSuccess) {
                policyTemplate.value = result.getOrThrow()
            }
            result.exceptionOrNull()?.let {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    //校验保存的策略
    fun checkPolicy(jsonObj: JsonObject) {
        asyncAwait {
            val result = service.checkPolicy(jsonObj)
            if (result.isSuccess) {
                policyCheck.value = result.getOrThrow()
            }
            result.exceptionOrNull()?.let {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    //删除策略模板
    fun deleteTemplate(templateNo: String) {
        asyncAwait {
            val result = service.deleteTemplate(templateNo)
            if (result.isSuccess) {
                deleteResult.value = result.getOrThrow()
            }
            result.exceptionOrNull()?.let {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    // 模板修改
    fun editTemplate(jsonObj: JsonObject) {
        asyncAwait {
            val result = service.editTemplate(jsonObj)
            if (result.isSuccess) {
                editResult.value = result.getOrThrow()
            }
            result.exceptionOrNull()?.let {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    // 导出模板数据
    fun exportTemplateData(agentNo : String ,templateNo : String) {
        asyncAwait {
            val result = service.exportTemplateData(agentNo,templateNo)
            if (result.isSuccess) {
                // Kept separate from policyDetail although it has the same type, so an export does
                // not overwrite the detail screen's data.
                exportData.value = result.getOrThrow()
            }
            result.exceptionOrNull()?.let {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    // 查询代理商默认费率列表
    fun getAgentDefaultRateList(policyNo: String) {
        asyncAwait {
            val result = service.getAgentDefaultRateList(policyNo)
            if (result.isSuccess) {
                // defaultRates is the only field holding a list; a failed request keeps the
                // previous list instead of clearing it.
                defaultRates.value = result.getOrThrow()
            }
            result.exceptionOrNull()?.let {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    // 查询代理商策略数据
    fun getAgentPolicy(policyNo: String) {
        asyncAwait {
            val result = service.getAgentPolicy(policyNo)
            if (result.isSuccess) {
                // Replaces whatever getTemplateDetail last put into policyDetail, and the reverse
                // also holds.
                policyDetail.value = result.getOrThrow()
            }
            result.exceptionOrNull()?.let {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    // 查询代理商策略模板列表
    fun getAgentPolicyTemplateList(keyWord :String ,policyNo :String) {
        asyncAwait {
            val result = service.getAgentPolicyTemplateList(keyWord,policyNo)
            if (result.isSuccess) {
                agentPolicyList.value = result.getOrThrow()
            }
            result.exceptionOrNull()?.let {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    // 按关键字查询代理商产品列表
    fun getAgentProductList(keyWord :String) {
        asyncAwait {
            val result = service.getAgentProductList(keyWord)
            if (result.isSuccess) {
                productList.value = result.getOrThrow()
            }
            result.exceptionOrNull()?.let {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }
    // 按参数查询代理商产品列表
    fun getAgentProductList2(map : Map<String,String>) {
        asyncAwait {
            val result = service.getAgentProductList2(map)
            if (result.isSuccess) {
                // Uses the same productList as the keyword search, so the most recently written
                // search of either kind replaces the list.
                productList.value = result.getOrThrow()
            }
            result.exceptionOrNull()?.let {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * Forwards mParams unchanged to the repo and publishes the String reply in changeRate; on
     * failure changeRate keeps its earlier value.
     */
    fun getChangeDefaultRate(mParams: Map<String, String>) {
        asyncAwait {
            val result = service.getChangeDefaultRate(mParams)
            if (result.isSuccess) {
                changeRate.value = result.getOrThrow()
            }
            result.exceptionOrNull()?.let {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }
}
