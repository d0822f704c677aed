/*
 * Pages through the agent's merchants, filtered by search text, policy and merchant type, and
 * changes their brand service fee for one row or as a batch. A fee change first requests the
 * allowed range for the merchant or policy. That response opens the charge dialog, whose submit
 * sends a single or batch update. Selection is kept as a select-all flag plus a list of picked or
 * excepted merchant numbers, so merchants not yet loaded can be included. Any filter change,
 * search or successful update goes through resetSelection, which clears the selection and reloads
 * from page 1.
 */
package cn.albeza.agent_home.ui.my

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import agent.home.adapter.BrandServiceFeeAdapter
import agent.policy.util.PopupUtils
import app.binding.TransactionListBinding2
import app.daltator.DaltaTorViewModel
import app.navigation.startActivity
import app.net.NetErrorUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AgentPolicySaleInfo
import cn.albeza.agent_home.bean.MerListByMerServiceInfo
import cn.albeza.agent_home.bean.MerServiceBatchUpdateInfo
import cn.albeza.agent_home.bean.MerchantBrandFeeServiceInfo
import cn.albeza.agent_home.bean.OptionTypeInfo
import cn.albeza.agent_home.ui.policytemplate.RalbeRiaSetResultsAct
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.dialog.CommomDialog
import cn.albeza.lib_data.bean.HeadBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import cn.albeza.lib_res.R as LibRes

/**
 * 设置品牌服务费: the agent's merchants with their brand (value-added) service fee, changed for one
 * merchant (the row's change button) or for a selection of merchants of one market policy.
 */
@Route(path = "/agent_my/SetBrandServiceFeeAct")
class SetBrandServiceFeeAct : BaseActivity<TransactionListBinding2>() {

    private val viewModel: DaltaTorViewModel by viewModels()
    private val adapter = BrandServiceFeeAdapter()
    /**
     * The next page to request: 1 after a reset, then raised by showMerchants after each non-empty
     * page.
     */
    private var pageIndex = 1
    /**
     * The server total for the current filter. It counts a select-all selection that includes rows
     * not yet loaded.
     */
    private var totalCount = 0
    private var policyNo = ""
    private var containLevel = "ALL"
    private var allSelect = false
    /**
     * Picked merchant numbers, used while allSelect is false.
     */
    private val selectedMerchantNos = mutableListOf<String>()
    /**
     * Unticked merchant numbers, used only while allSelect is true.
     */
    private val deselectedMerchantNos = mutableListOf<String>()
    /**
     * Set by a row's change button and read when the dialog is built; onBatchSet sets it back.
     */
    private var singleMerchant: MerListByMerServiceInfo.Data.Data? = null // null: batch
    private var chargeDialog: CommomDialog? = null

    override fun getLayoutId() = R.layout.agent_home_set_brandservicefee_act

    override fun getDefaultTitle() = "设置品牌服务费"

    override fun initListeners() {
        super.initListeners()
        val binding = dataBinding
        binding.includeSearch.etInput.hint = "请输入商户编号/名称"
        // Only the search action resets the selection and reloads, and only that action is
        // reported as handled.
        binding.includeSearch.etInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) resetSelection()
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        // textTwo is the policy filter (tvTransactionType), textOne the merchant type (tvMerType).
        binding.textTwo.text = "全部政策"
        // The policy list is fetched on each tap; showPolicyList opens the popup when the list
        // arrives.
        binding.textTwo.setOnClickListener { viewModel.getAgentPolicyList("") }
        binding.textOne.text = "全部商户"
        binding.textOne.setOnClickListener { showMerTypeList() }
        binding.recyclerList.adapter = adapter
        adapter.addChildClickViewIds(R.id.tvChange)
        adapter.setOnItemChildClickListener { _, _, position ->
            singleMerchant = adapter.data[position]
            // Asks for the range using this merchant and its own policy. The dialog opens when
            // merchantVasServiceResult delivers.
            requestFeeRange(adapter.data[position].merchantNo, adapter.data[position].policyNo)
        }
        adapter.setListener { onCheckedChanged { position, _, isChecked -> onMerchantChecked(adapter.data[position], isChecked) } }
        val bottom = binding.includeBottomCheckbox
        bottom.tvSelectAll.text = "全选"
        bottom.cancelButton.visibility = View.GONE
        bottom.btnBatchSet.text = "批量设置"
        bottom.cbSelectAll.setOnClickListener { onSelectAll(bottom.cbSelectAll.isChecked) }
        bottom.btnBatchSet.setOnClickListener { onBatchSet() }
        // The indicators close after a fixed delay, not when the response arrives.
        binding.refreshLayout.setOnRefreshListener { it.finishRefresh(1000); resetSelection() }
        binding.refreshLayout.setOnLoadMoreListener { it.finishLoadMore(1000); requestData() }
        binding.fab.setOnClickListener { binding.recyclerList.smoothScrollToPosition(0) }

        observeLiveData(viewModel.merListByServiceResult) { data -> showMerchants(data) }
        observeLiveData(viewModel.agentPolicyResult) { showPolicyList(it) }
        observeLiveData(viewModel.merchantVasServiceResult) { showChargeDialog(it) }
        observeLiveData(viewModel.updateVasServiceResult) {
            val info = Gson().fromJson(it, HeadBean::class.java)
            NetErrorUtils.showMessage(info.message)
            // Only code 200 closes the dialog and reloads. A failure leaves the dialog open for
            // another attempt.
            if (info.code == "200") {
                chargeDialog?.dismiss()
                resetSelection()
            }
        }
        // A batch is handled by the server in the background: refused merchants come back in
        // errors and are listed on the results screen, without counts.
        observeLiveData(viewModel.updateVasServiceBatchResult) {
            val info = Gson().fromJson(it, MerServiceBatchUpdateInfo::class.java)
            // A failed batch shows the message and keeps both the dialog and the selection.
            if (info.code != "200") {
                NetErrorUtils.showMessage(info.message)
                return@observeLiveData
            }
            chargeDialog?.dismiss()
            if (info.data.errors.isNotEmpty()) {
                startActivity(RalbeRiaSetResultsAct::class.java, "data" to info.data, "tag" to "updateVasServiceBatchAsync")
            } else {
                NetErrorUtils.showMessage(info.data.message)
            }
            resetSelection()
        }
        // Shows 0 before anything loads.
        updateSelectedCount()
        requestData()
    }

    private fun requestData() {
        // Example: after a search for "abc" with policy P1 and type DIRECT, the request carries
        // containLevel DIRECT, keyWord abc and policyNo P1 at the current pageIndex.
        val params = mapOf(
            "containLevel" to containLevel,
            "keyWord" to dataBinding.includeSearch.etInput.text.toString().trim(),
            "policyNo" to policyNo
        )
        viewModel.vasServiceMerList(params, pageIndex)
    }

    private fun showMerchants(data: MerListByMerServiceInfo.Data) {
        // Each page overwrites the total, which selectedCount uses under select-all. Example for
        // the ticks below: with allSelect and M2 unticked, a page of M1, M2, M3 arrives ticked,
        // unticked, ticked.
        totalCount = data.count
        // Under select-all every newly loaded merchant is ticked unless it was unticked before.
        data.data.forEach { it.isCheck = if (allSelect) !deselectedMerchantNos.contains(it.merchantNo) else selectedMerchantNos.contains(it.merchantNo) }
        // pageIndex is still 1 only for the first page after a reset, because it is raised below.
        if (pageIndex == 1) {
            adapter.setList(data.data)
            dataBinding.emptyLayout.visibility = if (data.data.isEmpty()) View.GONE else View.VISIBLE
        } else {
            adapter.addData(data.data)
        }
        // An empty page leaves pageIndex as it is, so the next load-more asks for the same page
        // again.
        if (data.data.isNotEmpty()) pageIndex++
    }

    private fun resetSelection() {
        allSelect = false
        selectedMerchantNos.clear()
        deselectedMerchantNos.clear()
        dataBinding.includeBottomCheckbox.cbSelectAll.isChecked = false
        updateSelectedCount()
        pageIndex = 1
        requestData()
    }

    /**
     * Example: totalCount 50 under select-all with two unticked gives 48; without select-all,
     * three ticked give 3.
     */
    private fun selectedCount() = if (allSelect) totalCount - deselectedMerchantNos.size else selectedMerchantNos.size

    private fun updateSelectedCount() {
        dataBinding.includeBottomCheckbox.tvSelectedCount.text = "已选择: ${selectedCount()}户"
    }

    private fun onMerchantChecked(item: MerListByMerServiceInfo.Data.Data, isChecked: Boolean) {
        // Example: under select-all, unticking M1 adds it to deselectedMerchantNos and ticking it
        // again removes it. Without select-all, ticking adds to selectedMerchantNos.
        val list = if (allSelect) deselectedMerchantNos else selectedMerchantNos
        // Under select-all the list holds the exceptions, otherwise the picks.
        if (isChecked != allSelect) list.add(item.merchantNo) else list.remove(item.merchantNo)
        updateSelectedCount()
    }

    private fun onSelectAll(checked: Boolean) {
        // Both lists are cleared because the new mode starts with no exceptions. Only loaded rows
        // are redrawn here; later pages get their ticks in showMerchants.
        allSelect = checked
        selectedMerchantNos.clear()
        deselectedMerchantNos.clear()
        adapter.data.forEach { it.isCheck = checked }
        adapter.notifyDataSetChanged()
        updateSelectedCount()
    }

    private fun onBatchSet() {
        if (selectedCount() < 1) {
            NetErrorUtils.showMessage("请选择需要操作的商户")
            return
        }
        // A batch needs one market policy chosen in the policy filter, and that policy is also
        // sent in the fee range request.
        if (policyNo.isEmpty()) {
            NetErrorUtils.showMessage("仅支持对同市场政策的商户批量更改，请先选择市场政策后重试")
            return
        }
        // Clearing the single merchant makes the dialog built for the coming response a batch
        // dialog.
        singleMerchant = null
        requestFeeRange("", policyNo)
    }

    private fun requestFeeRange(merchantNo: String, policyNo: String) {
        // A batch sends an empty merchantNo with the chosen policyNo.
        viewModel.getMerchantVasServiceList(mapOf("merchantNo" to merchantNo, "policyNo" to policyNo))
    }

    private fun showChargeDialog(fee: MerchantBrandFeeServiceInfo.Data) {
        // Each fee response builds a new dialog and replaces the reference, so later dismiss calls
        // reach the newest one.
        chargeDialog = CommomDialog.with(this)
            .setView(R.layout.agent_home_dialog_brand_service_charge_set)
            .setViewListener { view -> bindChargeDialog(view, fee) }
        // Outside taps do not close it; the cancel button and successful updates call dismiss.
        chargeDialog?.setCanceledOnTouchOutside(false)
        chargeDialog?.show()
    }

    private fun bindChargeDialog(view: View, fee: MerchantBrandFeeServiceInfo.Data) {
        // Captured when the dialog is built, so the submit below uses the mode chosen before the
        // range request.
        val merchant = singleMerchant
        view.findViewById<TextView>(R.id.tvChangeNumber).text = merchant?.merchantName ?: "${selectedCount()}户"
        // A single merchant shows its row's rateStr; a batch shows the rate from the range
        // response. Either shows "-" when empty.
        view.findViewById<TextView>(R.id.tvTransactionType).text = "当前品牌服务费：" + (merchant?.rateStr ?: fee.vasRate).ifEmpty { "-" }
        val editRate = view.findViewById<EditText>(R.id.editTransactionCost)
        editRate.hint = "设置区间：" + fee.vasMinRate + "~" + fee.vasMaxRate + "%"
        // A policy with fixed rates offers them as a list instead of free input.
        if (fee.vasRateList.isNotEmpty()) {
            // Not focusable, so the keyboard does not open and the value can only come from the
            // popup list.
            editRate.isFocusable = false
            editRate.setOnClickListener {
                val options = fee.vasRateList.map { OptionTypeInfo(it, "$it%", "", it == editRate.text.toString(), false) }
                PopupUtils.showDownList(this, false, editRate, editRate.text.toString(), options, "",
                    getDrawable(LibRes.mipmap.lib_res_icon_down_big)) { _, info -> editRate.setText(info.key) }
            }
        }
        view.findViewById<TextView>(R.id.cancel).setOnClickListener { chargeDialog?.dismiss() }
        view.findViewById<TextView>(R.id.submit).setOnClickListener {
            val rate = editRate.text.toString().trim()
            // The rate is sent as typed; only emptiness is checked here.
            if (rate.isEmpty()) {
                NetErrorUtils.showMessage("请输入品牌服务费")
                return@setOnClickListener
            }
            if (merchant != null) {
                viewModel.updateVasService(mapOf("merchantNo" to merchant.merchantNo, "policyNo" to merchant.policyNo, "vasRate" to rate, "configType" to fee.configType))
            } else {
                // Same keys as the merchant service fee batch (MerServiceBatchUpdateRequestInfo).
                val filter = mapOf("containLevel" to containLevel, "keyWord" to dataBinding.includeSearch.etInput.text.toString().trim(), "policyNo" to policyNo)
                // Example: select-all with M2 unticked sends allSelect true, empty merchantNos,
                // cancelMerchantNo "M2" and the current filter. A plain pick of M1 and M3 sends
                // merchantNos "M1,M3" and an empty filter.
                viewModel.updateVasServiceBatch(mapOf(
                    "allSelect" to allSelect,
                    "merchantNos" to selectedMerchantNos.joinToString(","),
                    "cancelMerchantNo" to deselectedMerchantNos.joinToString(","),
                    "policyNo" to policyNo,
                    "vasRate" to rate,
                    "configType" to fee.configType,
                    "filter" to if (allSelect) filter else emptyMap()
                ))
            }
        }
    }

    private fun showPolicyList(json: String) {
        val policyInfo = Gson().fromJson(json, AgentPolicySaleInfo::class.java)
        if (policyInfo.code != "200") {
            NetErrorUtils.showMessage(policyInfo.message)
            return
        }
        // The inserted entry sits at index 0, so popup positions index policyInfo.data directly,
        // and choosing it sets policyNo from that entry.
        policyInfo.data.add(0, AgentPolicySaleInfo.Data(policyName = "全部政策"))
        PopupUtils.showPolicyList(this, dataBinding.textTwo, policyNo, policyInfo.data,
            getDrawable(LibRes.mipmap.lib_res_icon_down_big), { _, _, position ->
                policyNo = policyInfo.data[position].policyNo
                dataBinding.textTwo.text = policyInfo.data[position].policyName
                resetSelection()
            }, object : PopupUtils.OnPopupSearchCallback {})
    }

    private fun showMerTypeList() {
        val options = listOf(
            OptionTypeInfo("ALL", "全部商户", "", containLevel == "ALL", false),
            OptionTypeInfo("DIRECT", "直营商户", "", containLevel == "DIRECT", false)
        )
        // The current containLevel marks which of the two options shows as chosen, and picking one
        // reloads through resetSelection.
        PopupUtils.showDownList(this, false, dataBinding.textOne, containLevel, options, "",
            getDrawable(LibRes.mipmap.lib_res_icon_down_big)) { _, info ->
            containLevel = info.key
            dataBinding.textOne.text = info.value
            resetSelection()
        }
    }
}
