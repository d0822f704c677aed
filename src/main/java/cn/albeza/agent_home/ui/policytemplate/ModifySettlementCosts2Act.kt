/*
 * Edits one settlement-cost row of a policy template. initData takes the row at the passed
 * position, fills the form and shows or hides groups of rows by the row's flags. submit() checks
 * every visible field and writes each message under its field. Only when every check passes does
 * it send a Gson copy of the template, holding just the edited row, to checkViewModel.checkPolicy.
 * The policyCheck observer then either finishes with that copy as "result", or shows the server's
 * message and the errors matched to this row. profitConfigItemBeanCopy is assigned in submit just
 * before checkPolicy is called, and the success branch reads it.
 */
package cn.albeza.agent_home.ui.policytemplate

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import agent.home.adapter.WithdrawRateAdapter
import agent.policy.util.DisplayTextMapper
import agent.policy.util.PolicyTemplateHelper
import app.binding.WithdrawRateBinding
import app.daltator.DaltaTorViewModel
import app.dialog.addAfterTextChangedListener
import app.dialog.showActivityMessage
import app.navigation.ActivityNavigator
import app.policytemplate.PolicyTemplateViewModel
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AgentPolicyInfo
import cn.albeza.agent_home.bean.PolicyTemplateCheckInfo
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import cn.albeza.agent_home.bean.clearCollectionsData
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_data.bean.HeadBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * 修改结算成本（交易分润设置的一行；提现费可为多档）。
 * Opened by TradeCommissionSetFragment with "position", "data", "errorMsg", "payTypeName", "mTag";
 * a passed agentInfo/checkPolicy returns the edited row as "result".
 */
@Route(path = "/policytemplate/ModifySettlementCosts2Act")
class ModifySettlementCosts2Act : BaseActivity<WithdrawRateBinding>() {
    /**
     * The whole template from the "data" extra. submit copies it through JSON and edits only the
     * copy, so this object keeps the values it arrived with.
     */
    var templateData: PolicyTemplateDetailInfo.Data? = null
    lateinit var profitConfigItemBean: PolicyTemplateDetailInfo.Data.ProfitConfig
    /**
     * The edited row inside submit's copy of the template. It is returned as "result" once the
     * check answers 200.
     */
    private lateinit var profitConfigItemBeanCopy: PolicyTemplateDetailInfo.Data.ProfitConfig
    var actionType = ""
    /**
     * Index into templateData.profitConfigList from the "position" extra. initData and submit both
     * index with it, so the opener must pass a valid row index.
     */
    private var position = -1
    val viewModel: DaltaTorViewModel by viewModels()
    private val checkViewModel: PolicyTemplateViewModel by viewModels()
    val mTradeWithdrawalMultipleAdapter = WithdrawRateAdapter()
    val binding get() = dataBinding

    override fun getDefaultTitle() = "修改结算成本"

    override fun getLayoutId() = R.layout.agent_home_modifysettlementcosts2

    override fun initData() {
        super.initData()
        position = ActivityNavigator.getExtra(intent, "position", -1)
        templateData = ActivityNavigator.getExtra(intent, "data")
        actionType = ActivityNavigator.getExtra(intent, "mTag", "")
        // Throws if the "data" extra is missing or position is outside the list. submit later
        // reads the same index in its copy.
        profitConfigItemBean = templateData!!.profitConfigList[position]
        val b = dataBinding
        val item = profitConfigItemBean
        b.valueTen.text = ActivityNavigator.getExtra(intent, "payTypeName", "")
        // 商户费率、交易提现费区间及默认值只在可调整时显示
        val rateShow = item.privateRateStatus == "1" && item.privateRateShow
        listOf(b.rowOne, b.rowTwo, b.rowFive).forEach { it.visibility = if (rateShow) View.VISIBLE else View.GONE }
        // 封顶费只在政策有封顶区间时显示
        val topShow = !TextUtils.isEmpty(item.topTransFeeMaxParent)
        listOf(b.rowNine, b.rowTen, b.rowEleven).forEach { it.visibility = if (topShow) View.VISIBLE else View.GONE }
        // Each box starts with the row field that submit writes back from the same box, so saving
        // without edits returns the row's values trimmed.
        b.addressEdit.setText(item.transMinRate)
        b.cardEdit.setText(item.transMaxRate)
        b.nameEdit.setText(item.defaultTransRate)
        b.emailEdit.setText(item.withdrawMinRate)
        b.codeEdit.setText(item.withdrawMaxRate)
        b.phoneEdit.setText(item.defaultWithdrawRate)
        b.rateEdit.setText(item.topTransFeeMin)
        b.amountEdit.setText(item.topTransFeeMax)
        b.bankEdit.setText(item.defaultTopTransFee)
        b.remarkEdit.setText(item.topTransFeeProfit)
        b.limitEdit.setText(item.transProfit)
        b.feeEdit.setText(item.transProfitPercent)
        b.balanceEdit.setText(item.withdrawProfit)
        b.noteEdit.setText(item.withdrawProfitPercent)
        b.titleView.text = DisplayTextMapper.formatFeeUnit(item.withdrawRateUnit)
        b.valueFour.text = b.titleView.text
        // Both listeners are handed valueThirteen, the view where submit also writes the
        // withdrawal-range error.
        b.emailEdit.addAfterTextChangedListener(WithdrawRangeHintRefresher(b.valueThirteen, this))
        b.codeEdit.addAfterTextChangedListener(WithdrawRangeHintUpdater(b.valueThirteen, this))
        // 多档交易提现费：逐档勾选并填写提现成本、分润比例，单一的提现项隐藏
        val rates = item.withdrawRateList.orEmpty()
        // submit branches on the same emptiness test, so only the inputs shown here are validated.
        b.rowSeven.visibility = if (rates.isEmpty()) View.GONE else View.VISIBLE
        b.rowSix.visibility = if (rates.isEmpty()) View.VISIBLE else View.GONE
        if (rates.isNotEmpty()) {
            mTradeWithdrawalMultipleAdapter.setList(rates)
            mTradeWithdrawalMultipleAdapter.setListener { on(RateSwitchListener(this@ModifySettlementCosts2Act, rates)) }
            b.headerInclude.root.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.lv_Record).adapter =
                mTradeWithdrawalMultipleAdapter
        }
        // Errors passed in by the opener are shown before any edit. The same method shows the
        // server's errors after a failed check.
        showProfitConfigErrors(ActivityNavigator.getExtra(intent, "errorMsg"))
        observeLiveData(checkViewModel.loading) { if (it == true) showLoading() else dismissLoading() }
        observeLiveData(checkViewModel.policyCheck) {
            // A head code of "200" means the server accepted the copy. Any other answer is parsed
            // again as PolicyTemplateCheckInfo to get its messages.
            if (TextUtils.equals("200", Gson().fromJson(it, HeadBean::class.java).code)) {
                ActivityNavigator.finishWithResult(this, "result" to profitConfigItemBeanCopy)
            } else {
                val info = Gson().fromJson(it, PolicyTemplateCheckInfo::class.java)
                showActivityMessage(info.message)
                // Only the error entry for this template's policyNo is used, and
                // showProfitConfigErrors narrows it to this row. An empty policyNo is passed when
                // templateData is null.
                showProfitConfigErrors(PolicyTemplateHelper.findPolicyError(info.data.policyErrorList, templateData?.policyNo ?: "")?.profitConfigErrors)
            }
        }
        // Only failures are reported. A 200 answer to the cancel call changes nothing on this
        // screen.
        observeLiveData(viewModel.cancelWithdrawRateResult) {
            val head = Gson().fromJson(it, HeadBean::class.java)
            if (!TextUtils.equals("200", head.code)) showActivityMessage(head.message)
        }
        b.buttonInclude.confirmButton.text = "保存"
        b.buttonInclude.confirmButton.setOnClickListener { submit() }
    }

    /** 取消勾选的一档不再带错误提示 */
    fun onRateChanged(position: Int) {
        // This position parameter is the adapter index and shadows the row index field. submit
        // rejects any selected tier with a non-empty labelErrorMsg, so a deselected tier drops its
        // message here.
        val rate = mTradeWithdrawalMultipleAdapter.data[position]
        if (!rate.select) rate.labelErrorMsg = ""
    }

    /**
     * Returns true only for an empty message. Callers write showError(...) && valid, so every
     * check still runs and every message stays on screen.
     */
    private fun showError(view: TextView, message: String): Boolean {
        view.visibility = if (message.isEmpty()) View.GONE else View.VISIBLE
        view.text = message
        return message.isEmpty()
    }

    private fun submit() {
        val b = dataBinding
        val item = profitConfigItemBean
        val text = { v: TextView -> v.text.toString().trim() }
        var valid = true
        // The rate and withdrawal ranges are checked only when initData showed their rows, by the
        // same test.
        if (item.privateRateStatus == "1" && item.privateRateShow) {
            // Both typed ends must lie within the parent bounds. If either fails, all() is false
            // and the message quotes the parent minimum and maximum.
            val merOk = listOf(text(b.addressEdit), text(b.cardEdit)).all { PolicyTemplateHelper.isAmountInRange(it, item.transMinRateParent, item.transMaxRateParent) }
            valid = showError(b.valueEight, if (merOk) "" else "商户费率区间需在${item.transMinRateParent}~${item.transMaxRateParent}") && valid
            val wdOk = listOf(text(b.emailEdit), text(b.codeEdit)).all { PolicyTemplateHelper.isAmountInRange(it, item.withdrawMinRateParent, item.withdrawMaxRateParent) }
            valid = showError(b.valueThirteen, if (wdOk) "" else "交易提现费区间需在${item.withdrawMinRateParent}~${item.withdrawMaxRateParent}") && valid
            // The default rate is checked against the minimum and maximum just typed, not against
            // the parent bounds.
            val defOk = PolicyTemplateHelper.isAmountInRange(text(b.nameEdit), text(b.addressEdit), text(b.cardEdit))
            valid = showError(b.valueSeven, if (defOk) "" else "默认费率可设置范围为${text(b.addressEdit)}~${text(b.cardEdit)}") && valid
        }
        // Trade cost and trade percent are checked whether or not the optional rows are shown.
        valid = showError(b.valueNine, if (text(b.limitEdit).isEmpty()) "请输入交易成本" else "") && valid
        valid = showError(b.valueTwelve, if (PolicyTemplateHelper.isPercentValid(text(b.feeEdit))) "" else "交易分润比例区间：0~100") && valid
        val rates = item.withdrawRateList.orEmpty()
        if (rates.isEmpty()) {
            valid = showError(b.valueFourteen, if (text(b.balanceEdit).isEmpty()) "请输入提现成本" else "") && valid
            valid = showError(b.valueFifteen, if (PolicyTemplateHelper.isPercentValid(text(b.noteEdit))) "" else "提现分润比例区间：0~100") && valid
        } else {
            // With tiers, at least one tier must be selected.
            valid = showError(b.valueThree, if (rates.none { it.select }) "请至少选择一档交易提现费" else "") && valid
            // Each selected tier needs no label error, a withdrawal cost and a valid percent. This
            // check writes no message under any field.
            valid = rates.filter { it.select }.all { it.labelErrorMsg.isNullOrEmpty() && !it.withdrawProfit.isNullOrEmpty() && PolicyTemplateHelper.isPercentValid(it.withdrawProfitPercent ?: "") } && valid
        }
        if (!valid) return
        // 拷贝模板，只保留修改后的这一行提交校验
        val data = Gson().let { it.fromJson(it.toJson(templateData), PolicyTemplateDetailInfo.Data::class.java) }
        profitConfigItemBeanCopy = data.profitConfigList[position].apply {
            transMinRate = text(b.addressEdit); transMaxRate = text(b.cardEdit); defaultTransRate = text(b.nameEdit)
            withdrawMinRate = text(b.emailEdit); withdrawMaxRate = text(b.codeEdit); defaultWithdrawRate = text(b.phoneEdit)
            topTransFeeMin = text(b.rateEdit); topTransFeeMax = text(b.amountEdit); defaultTopTransFee = text(b.bankEdit)
            topTransFeeProfit = text(b.remarkEdit); transProfit = text(b.limitEdit); transProfitPercent = text(b.feeEdit)
            withdrawProfit = text(b.balanceEdit); withdrawProfitPercent = text(b.noteEdit)
            // A null tier list goes out as an empty list, because rates came from orEmpty().
            withdrawRateList = rates
        }
        // Called before the add, so the request's list ends with the edited row. The whole
        // template is then sent as the only entry of an AgentPolicyInfo list.
        data.clearCollectionsData()
        data.profitConfigList.add(profitConfigItemBeanCopy)
        checkViewModel.checkPolicy(Gson().toJsonTree(AgentPolicyInfo(arrayListOf(data))) as JsonObject)
    }

    private fun showProfitConfigErrors(errors: List<PolicyTemplateCheckInfo.Data.PolicyError.ProfitConfigError>?) {
        // Returns without change when errors is null, so a screen opened without "errorMsg" keeps
        // valueTwo as laid out. Otherwise the error for this row's groupType and cardType is
        // found, with null keys passed as empty strings. Its messages are joined one per line, and
        // when nothing matches, valueTwo is hidden.
        val error = PolicyTemplateHelper.findProfitConfigError(errors ?: return, profitConfigItemBean.groupType ?: "", profitConfigItemBean.cardType ?: "")
        showError(dataBinding.valueTwo, error?.messages.orEmpty().joinToString("\n") { it.message })
    }
}
