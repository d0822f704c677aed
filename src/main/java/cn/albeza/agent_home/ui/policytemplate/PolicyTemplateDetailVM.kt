package cn.albeza.agent_home.ui.policytemplate

import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import agent.policy.util.PolicyTemplateHelper
import app.base.BaseViewModel
import app.net.NetErrorUtils
import app.policytemplate.PolicyTemplateRepo
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo.Data
import cn.albeza.lib_data.bean.HeadBean
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * 政策模板修改 (PolicyTemplateDetailAct): the template's query, its name check and its save, over the
 * agentPolicyTemplate paths. Answers and refusals reach the screen through the flows; refusals as
 * their message on stateMsg.
 */
class PolicyTemplateDetailVM : BaseViewModel() {

    private val service by lazy { PolicyTemplateRepo() }

    //  保存成功
    val paySuccess = MutableSharedFlow<Unit>()

    //  提示信息
    val stateMsg = MutableSharedFlow<String>()

    //  模板名称校验: "0" 无名称, "1" 可用 (已写入模板), "2" 已被其他模板使用
    val templateFlag = MutableSharedFlow<String>()

    /** The policy of the template last queried: the one whose defaults addPolicyTemSoftPos loads. */
    private var policyNo = ""

    //  查询模板: the screen shows the template it was handed; a template the server no longer holds is told
    fun queryByPolicyTemplate(templateNo: String) = asyncAwait {
        val result = service.getTemplateDetail(templateNo)
        result.getOrNull()?.let { policyNo = it.policyNo }
        result.exceptionOrNull()?.let { stateMsg.emit(NetErrorUtils.getErrorMessage(it)) }
    }

    //  政策模板管理加载默认数据: the policy's own settings, a new template's defaults; a policy gone is told
    fun addPolicyTemSoftPos() = asyncAwait {
        service.getAgentPolicy(policyNo).exceptionOrNull()?.let { stateMsg.emit(NetErrorUtils.getErrorMessage(it)) }
    }

    //  模板名称查询 (模板列表按名称): a name another template has is refused, else it becomes the template's
    fun checkTSName(templateName: String, data: Data) = asyncAwait {
        if (templateName.isEmpty()) return@asyncAwait templateFlag.emit("0")
        val result = service.agentPolicyTemplate(mapOf("templateName" to templateName), 1, 100)
        val page = result.getOrNull() ?: return@asyncAwait stateMsg.emit(NetErrorUtils.getErrorMessage(result.exceptionOrNull()!!))
        if (page.data.any { it.templateName == templateName && it.templateNo != data.templateNo }) {
            templateFlag.emit("2")
        } else {
            data.templateName = templateName
            templateFlag.emit("1")
        }
    }

    //  修改模板
    fun editPolicyTemplate(data: Data) = asyncAwait {
        val result = service.editTemplate(PolicyTemplateHelper.toJsonObject(data))
        val head = result.getOrNull()?.let { Gson().fromJson(it, HeadBean::class.java) }
        when {
            head != null && TextUtils.equals("200", head.code) -> paySuccess.emit(Unit)
            head != null -> stateMsg.emit(head.message)
            else -> stateMsg.emit(NetErrorUtils.getErrorMessage(result.exceptionOrNull()!!))
        }
    }

    //  聚合支付模板: the server edits both kinds of template through the same path
    fun editAggregatePolicyTemplate(data: Data) = editPolicyTemplate(data)
}

/** Collects flow while this owner is at least minActiveState, from the owner's lifecycle scope. */
fun <T> LifecycleOwner.launchAndCollectIn(
    flow: Flow<T>,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend CoroutineScope.(T) -> Unit,
) = lifecycleScope.launch {
    repeatOnLifecycle(minActiveState) { flow.collect { action(it) } }
}
