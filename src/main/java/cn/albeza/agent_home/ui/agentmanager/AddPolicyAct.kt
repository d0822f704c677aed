/*
 * Loads the policies that may be added to the agent given by agentNo, lets the user tick rows, and
 * submits the ticked ones as one JSON object. Two view-model streams drive it: addPolicyMessage
 * carries the list response and activityCashList carries the add response. A failed add keeps its
 * error data, which is passed into the edit screen for each row. After an edit, the row is
 * replaced and ticked, and its errors are dropped from errorData.
 */
package cn.albeza.agent_home.ui.agentmanager

import android.text.TextUtils
import androidx.activity.viewModels
import agent.home.adapter.PolicyTemplateAdapter2
import agent.policy.util.PolicyTemplateHelper
import app.agent.manager.AgentManagerViewModel
import app.binding.ProductPolicyBinding
import app.dialog.showActivityMessage
import app.model.SubmitAction
import app.navigation.ActivityNavigator
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AgentManagerPolicyListInfo
import cn.albeza.agent_home.bean.AgentPolicyInfo
import cn.albeza.agent_home.bean.PolicyTemplateCheckInfo
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import cn.albeza.agent_home.ui.policytemplate.PolicyUpdateAct
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_data.bean.HeadBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * 添加政策: the policies the direct superior may hand to a sub-agent (agentInfo/getAgentAddPolicy, with their
 * default settings), ticked and sent with agentInfo/addPolicy. A policy the server refuses keeps its errors; a tap on
 * its row opens PolicyUpdateAct in its policyAdd mode, which returns the edited policy as "updateData".
 */
@Route(path = "/agentmanageract/AddPolicyAct")
class AddPolicyAct : BaseActivity<ProductPolicyBinding>() {
    private val viewModel by viewModels<AgentManagerViewModel>()
    private var agentNo = ""
    private val adapter = PolicyTemplateAdapter2(mutableListOf())
    /**
     * Starts empty. It is replaced only by a failed add whose response carries data, and trimmed
     * per policy as rows are edited.
     */
    private var errorData = PolicyTemplateCheckInfo.Data(mutableListOf())

    override fun getLayoutId(): Int = R.layout.agent_home_agentmanager_add_policy_act
    override fun getDefaultTitle(): String = "添加政策"

    override fun initData() {
        super.initData()
        // Falls back to an empty string when the extra is missing.
        agentNo = intent.getStringExtra("agentNo") ?: ""
        dataBinding.recyclerView.adapter = adapter
        observeLiveData(viewModel.loading) {
            if (it == true) showLoading2() else dismissLoading()
        }
        observeLiveData(viewModel.addPolicyMessage) {
            val bean = Gson().fromJson(it, AgentManagerPolicyListInfo::class.java)
            // A code other than "200" keeps the current rows and only shows the server message.
            if (TextUtils.equals("200", bean.code)) adapter.setList(bean.data) else showActivityMessage(bean.message)
        }
        // The add result arrives in activityCashList (see AgentManagerViewModel.addPolicy).
        observeLiveData(viewModel.activityCashList) {
            val header = Gson().fromJson(it, HeadBean::class.java)
            showActivityMessage(header.message)
            // On success the screen closes with returnTag "success". Otherwise the same JSON is
            // parsed again as PolicyTemplateCheckInfo to keep its errors.
            if (TextUtils.equals("200", header.code)) {
                ActivityNavigator.finishWithResult(this, "returnTag" to "success")
            } else {
                Gson().fromJson(it, PolicyTemplateCheckInfo::class.java).data?.let { errors -> errorData = errors }
            }
        }
        // Only the check view toggles a row; a tap anywhere else on the row opens the editor.
        adapter.addChildClickViewIds(R.id.ivew_check)
        adapter.setOnItemChildClickListener { _, _, position ->
            adapter.data[position].uiCheck = !adapter.data[position].uiCheck
            adapter.notifyItemChanged(position)
        }
        adapter.setOnItemClickListener { _, _, position -> editPolicy(position) }
        dataBinding.toolbar.btnSubmit.text = "确定"
        dataBinding.toolbar.btnSubmit.setOnClickListener {
            val checked = adapter.data.filter { it.uiCheck }
            if (checked.isEmpty()) {
                showActivityMessage("请选择要添加的政策")
                return@setOnClickListener
            }
            // Example: with two rows ticked, AgentPolicyInfo wraps just those two and is sent as a
            // JsonObject tree.
            viewModel.addPolicy(agentNo, Gson().toJsonTree(AgentPolicyInfo(checked)) as JsonObject)
        }
        viewModel.getAgentAddPolicy(agentNo, "1")
    }

    /** Opens the policy in PolicyUpdateAct (policyAdd) with the errors the server gave it; the edited one replaces it. */
    private fun editPolicy(position: Int) {
        val item = adapter.data[position]
        ActivityNavigator.startForResult(
            this, PolicyUpdateAct::class.java,
            "data" to item, "tag" to SubmitAction.policyAdd.toString(), "agentNo" to agentNo, "errorData" to errorData
        ) {
            // A missing result, or an extra of another type, leaves the row unchanged.
            val updated = it?.getSerializableExtra("updateData") as? PolicyTemplateDetailInfo.Data ?: return@startForResult
            // The edited policy is ticked so the next submit sends it. Its old errors are removed
            // so a later edit does not show them again.
            updated.uiCheck = true
            PolicyTemplateHelper.removePolicyErrorsByNo(errorData, updated.policyNo)
            adapter.setData(position, updated)
        }
    }
}
