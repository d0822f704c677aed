/*
 * Lets the user edit the profit-share rates of one package within a policy template and submit
 * them for a server check. applyOrientation reads the package, policy, agent number and any
 * earlier server errors from intent extras, and makes a JSON deep copy of the policy.
 * initListeners fills the list from the package. On save, validateFlows marks empty or
 * out-of-range fields on each row. Only an error-free list reaches savePolicy, which sends the
 * copied policy with this package to viewModel.checkPolicy. The policyCheck observer either
 * finishes with the package as result or writes the returned cycle errors onto matching rows.
 */
package cn.albeza.agent_home.ui.policytemplate

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.binding.RecyclerTwoTextBaseBinding
import agent.home.adapter.VasProfitAdapter
import agent.policy.util.PolicyTemplateHelper
import app.policytemplate.PolicyTemplateViewModel
import app.navigation.finishWithResult
import app.navigation.getExtra
import app.navigation.putExtras
import app.net.NetErrorUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AgentPolicyInfo
import cn.albeza.agent_home.bean.PolicyTemplateCheckInfo
import cn.albeza.agent_home.bean.PolicyTemplateCheckInfo.Data.PolicyError.VasFlowError
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo.Data
import cn.albeza.agent_home.bean.clearCollectionsData
import cn.albeza.agent_home.ui.daltator.SetMealDetailAct
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_data.bean.HeadBean

/**
 * 政策模板-修改分润
 */
@Route(path = "/policytemplate/UpdateVasProfitAct")
class UpdateVasProfitAct : BaseActivity<RecyclerTwoTextBaseBinding>() {

    /**
     * loading toggles the progress dialog, and policyCheck delivers the raw check response that is
     * parsed twice below.
     */
    private val viewModel by viewModels<PolicyTemplateViewModel>()
    /**
     * Created in initListeners; validateFlows and applyVasFlowErrors read adapter.data, so they
     * need it to exist first.
     */
    private lateinit var adapter: VasProfitAdapter


    // 套餐
    private var vasFlowGroup: Data.VasFlowGroup? = null
    /**
     * The original policy is only read, for its policyNo and as the source of policyCopy.
     */
    private var policyData: Data? = null
    private var agentNo: String? = null
    /**
     * Errors passed in by the caller, shown once when the list is built.
     */
    private var vasFlowErrors: List<VasFlowError>? = null
    /**
     * Sent on save in place of policyData, so clearing and adding groups never touches the
     * original.
     */
    private var policyCopy: Data? = null


    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
    }

    override fun getDefaultTitle(): String {
        return "修改分润"
    }

    override fun getLayoutId(): Int {
        return R.layout.agent_home_updatevasprofit
    }

    override fun applyOrientation() {
        super.applyOrientation()
        observeLiveData(viewModel.loading) { show ->
            if (show == true) showLoading() else dismissLoading()
        }
        // Extra keys must match the ones the caller puts.
        vasFlowGroup = intent.getExtra<Data.VasFlowGroup>("VasFlowGroup")
        policyData = intent.getExtra<Data>("data")
        agentNo = intent.getExtra<String>("agentNo")
        vasFlowErrors = intent.getExtra<List<VasFlowError>>("vasFlowErrorsList")
        // 深拷贝一份当前政策用于保存，clearCollectionsData 只作用于这份拷贝
        policyCopy = Gson().fromJson(
            Gson().toJson(policyData),
            Data::class.java
        )

        observeLiveData(viewModel.policyCheck) { result ->
            val baseResponse = Gson().fromJson(result, HeadBean::class.java)
            // The code is compared as a string; a null code counts as failure.
            if (TextUtils.equals("200", baseResponse.code)) {
                NetErrorUtils.showMessage(baseResponse.message)
                // Hands the package back to the caller under key "result".
                finishWithResult(
                    "result" to vasFlowGroup
                )
            } else {
                NetErrorUtils.showMessage(baseResponse.message)
                // On failure the same body is reparsed as check info to reach the per-policy error
                // list.
                val info = Gson().fromJson(result, PolicyTemplateCheckInfo::class.java)
                val policyErrorList = info.data.policyErrorList
                val policyError =
                    PolicyTemplateHelper.findPolicyError(policyErrorList, policyData?.policyNo ?: "")
                // A missing error list, package or group number ends quietly; the message is
                // already shown.
                val vasFlowErrors = policyError?.vasFlowErrors ?: return@observeLiveData
                val vasFlowGroup = vasFlowGroup ?: return@observeLiveData
                val vasGroupNo = vasFlowGroup.vasGroupNo ?: return@observeLiveData
                applyVasFlowErrors(vasFlowErrors, vasGroupNo)
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        // The package name goes in labelTwo, which initData makes open the package detail screen.
        val toolBarTitle: String = vasFlowGroup?.name ?: ""
        dataBinding.labelTwo.text = toolBarTitle
        val vasFlowList: List<Data.VasFlowGroup.VasFlow> =
            vasFlowGroup?.vasFlow ?: emptyList()
        val diffFirstStatus: String = vasFlowGroup?.diffFirstStatus ?: ""
        adapter = VasProfitAdapter(diffFirstStatus)
        // Kotlin's toString on a null setConfigType gives "null", so a missing type never equals
        // "INTERVAL".
        adapter.costMode = vasFlowGroup?.setConfigType.toString()
        adapter.setList(vasFlowList)
        dataBinding.recyclerView.adapter = adapter
        // 带入的后端错误标记到当前套餐对应的费率上
        val currentErrors = vasFlowErrors
        // Runs after setList so the rows the errors point at already exist.
        if (!currentErrors.isNullOrEmpty() && vasFlowGroup != null) {
            applyVasFlowErrors(currentErrors, vasFlowGroup!!.vasGroupNo)
        }
        // Only the INTERVAL mode shows the formula hint; other modes hide and blank it.
        if (vasFlowGroup?.setConfigType.toString() == "INTERVAL") {
            dataBinding.labelOne.visibility = View.VISIBLE
            dataBinding.labelOne.text = "下级获得的分润=(收费金额-下级成本)*分润比例"
        } else {
            dataBinding.labelOne.visibility = View.GONE
            dataBinding.labelOne.text = ""
        }
    }

    override fun initData() {
        super.initData()
        dataBinding.labelTwo.setOnClickListener {
            startActivity(
                Intent(this, SetMealDetailAct::class.java).putExtras("VasFlowGroup" to vasFlowGroup)
            )
        }
        dataBinding.listHeader.actionText.text = "保存"
        dataBinding.listHeader.actionText.setOnClickListener {
            // validateFlows returns true when an error is found, so saving happens only when it
            // returns false.
            if (!validateFlows()) {
                savePolicy()
            }
        }
    }

    /**
     * 校验当前套餐的全部费率，命中错误返回 true。
     * - vasFlow.errorMsg 仅用于展示后端 VasFlowError 的 cycle 级错误，不参与本地校验
     * @return true 表示有明显错误待用户处理
     */
    private fun validateFlows(): Boolean {
        // Reads the package from the field, but walks adapter.data for the rows.
        val flows = vasFlowGroup
        // 首次收取分润状态
        val diffFirstStatus: String = flows?.diffFirstStatus ?: ""
        // 设置模式
        val setConfigType: String = flows?.setConfigType ?: ""
        val flowList = adapter.data
        for (flow in flowList) {
            // With diffFirstStatus "1" both first-time and later amounts are needed; e.g. MULTIPLE
            // with an empty firstAgentProfit sets errorMsgLabel4 to the first-time profit prompt.
            if (diffFirstStatus == "1") {
                val first: String
                val second: String
                if ("MULTIPLE" == setConfigType) {
                    first = "首次收取分润"
                    second = "非首次收取分润"
                } else {
                    first = "首次收取分润成本"
                    second = "非首次收取分润成本"
                }
                flow.errorMsgLabel4 =
                    if (TextUtils.isEmpty(flow.firstAgentProfit)) "请输入$first" else ""
                flow.errorMsgLabel2 =
                    if (TextUtils.isEmpty(flow.agentProfit)) "请输入$second" else ""
            } else {
                // Without first-time mode only agentProfit is checked, and its prompt depends on
                // whether the mode is INTERVAL.
                if (flows?.setConfigType.toString() == "INTERVAL") {
                    flow.errorMsgLabel2 = if (TextUtils.isEmpty(flow.agentProfit)) "请输入下级成本" else ""
                } else {
                    flow.errorMsgLabel2 = if (TextUtils.isEmpty(flow.agentProfit)) "请输入下级分润" else ""
                }
            }
            flow.errorMsgLabel3 =
                if (TextUtils.isEmpty(flow.agentProfitPercent)) "请输入分润比例" else ""
            // 分润比例(%): 取值范围为[0,100]
            if (!TextUtils.isEmpty(flow.agentProfitPercent)) {
                // A present percent replaces the emptiness message: e.g. "120" fails
                // isAmountInRange with bounds "0" and "100" and gets the range message.
                flow.errorMsgLabel3 = if (!PolicyTemplateHelper.isAmountInRange(
                        flow.agentProfitPercent,
                        "0",
                        "100"
                    )
                ) "分润比例区间:0~100" else ""
            }
            // 新一次校验时清空本地历史 cycle 错误，避免旧错误残留；后续仍可能由 applyVasFlowErrors 复写
            flow.errorMsg = ""
        }
        // errorMsgLabel4 counts only in first-time mode, the one branch that sets it.
        val hasFlowError = if (diffFirstStatus == "1") {
            flowList.any { flow ->
                !TextUtils.isEmpty(flow.errorMsgLabel4) || !TextUtils.isEmpty(flow.errorMsgLabel2)
                        || !TextUtils.isEmpty(flow.errorMsgLabel3)
            }
        } else {
            flowList.any { flow ->
                !TextUtils.isEmpty(flow.errorMsgLabel2) || !TextUtils.isEmpty(flow.errorMsgLabel3)
            }
        }
        if (hasFlowError) {
            NetErrorUtils.showMessage("存在参数错误，请查看页面提示")
            // The list is redrawn only when errors are found.
            adapter.notifyDataSetChanged()
        }
        return hasFlowError
    }

    private fun savePolicy() {
        // Without a package there is nothing to save.
        val flows = vasFlowGroup ?: return
        // 清除套餐的集合数据 (基于 policyCopy 的深拷贝操作)
        policyCopy!!.clearCollectionsData()

        // An unselected package is saved as a JSON copy with select set true, so the group later
        // returned as result keeps its own flag.
        if (!flows.select) {
            val newData: Data.VasFlowGroup = Gson().fromJson(
                Gson().toJson(flows),
                Data.VasFlowGroup::class.java
            )
            newData.select = true
            policyCopy!!.vasFlowGroupList.add(newData)
        } else {
            // An already selected package is added as the same object.
            policyCopy!!.vasFlowGroupList.add(flows)
        }


        // The copy goes into a one-item list and becomes a JsonObject tree for checkPolicy.
        val agentPolicyInfo = AgentPolicyInfo(arrayListOf(policyCopy!!))
        val jsonTree = Gson().toJsonTree(agentPolicyInfo) as JsonObject
        viewModel.checkPolicy(
            jsonTree
        )
    }

    /**
     * 把 vasGroupNo 对应的 cycle 级错误渲染到 adapter 中匹配 vasRateNo 的费率上
     */
    private fun applyVasFlowErrors(
        vasFlowErrors: List<VasFlowError>,
        vasGroupNo: String?
    ) {
        // Takes the first error for this group; a null vasGroupNo matches an error whose
        // vasGroupNo is also null.
        val currentError = vasFlowErrors.firstOrNull { vasGroupNo == it.vasGroupNo }
        currentError?.cycleErrors?.forEach { cycleErrorDetail ->
            adapter.data.forEach {
                if (it.vasRateNo == cycleErrorDetail.vasRateNo) {
                    // Messages are joined by newlines, e.g. "a" and "b" give "a\nb"; a later cycle
                    // error for the same vasRateNo overwrites it.
                    it.errorMsg = cycleErrorDetail.messages.joinToString(
                        separator = "\n",
                        transform = { item -> item.message }
                    )
                }
            }
            // Inside the loop, so the list is redrawn once per cycle error, and not at all when
            // there are none.
            adapter.notifyDataSetChanged()
        }
    }
}
