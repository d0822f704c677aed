/*
 * Builds editable rows of withdrawal rate settings. Each row has a select checkbox, a read-only
 * minimum rate with its unit, a withdrawal cost field and a profit percent field. Edits are
 * written straight back into the bound item. While the item is selected, both fields are rechecked
 * by validateWithdrawInputs, and the result is kept in labelErrorMsg and shown under the row.
 * setListener registers a callback for checkbox changes, and setEditable decides whether the
 * checkbox and fields accept input.
 */
package agent.home.adapter

import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import agent.policy.util.DecimalInputFilter
import agent.policy.util.DisplayTextMapper
import agent.policy.util.PolicyTemplateHelper
import app.dialog.addAfterTextChangedListener
import app.model.DiscountMode
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WithdrawRateAdapter() :
    BaseQuickAdapter<PolicyTemplateDetailInfo.Data.ProfitConfig.AgentProfitConfigRate, BaseViewHolder>(
        R.layout.agent_home_agentmanager_tradewithdrawal_item, null
    ) {

    /**
     * This stays null until setListener is called; until then, checkbox changes still update
     * item.select but reach no callback.
     */
    private var listener: CheckListenerHolder? = null;
    /**
     * It is read only in convert, so a change affects rows bound after it.
     */
    private var enabled = true

    override fun convert(
        helper: BaseViewHolder,
        item: PolicyTemplateDetailInfo.Data.ProfitConfig.AgentProfitConfigRate
    ) {
        // 防止滑动复用
        helper.setIsRecyclable(false)
        // The checkbox callback reports this position as it was at bind time; it is not read again
        // when the box changes.
        val position = helper.layoutPosition
        val cbItemCheck = helper.getView<CheckBox>(R.id.cbItemCheck)
        cbItemCheck.isEnabled = enabled
        // 初始化顺序有影响
        cbItemCheck.setOnCheckedChangeListener(null)
        // The old listener is cleared just before this line so that restoring item.select does not
        // fire a callback for a change the user never made.
        cbItemCheck.isChecked = item.select
        cbItemCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            item.select = isChecked
            listener?.action?.invoke(
                position,
                buttonView,
                isChecked
            )
        }

        // Both sides are compared as text against the enum's toString, and TextUtils.equals
        // accepts null. FIXED gives 元, PERCENT gives %, and any other value, including null, gives
        // an empty unit.
        val tradeWithdrawalAmountUnit = if (TextUtils.equals(
                DiscountMode.FIXED.toString(),
                item.withdrawRateUnit
            )
        ) {
            "元"
        } else if (TextUtils.equals(DiscountMode.PERCENT.toString(), item.withdrawRateUnit)) {
            "%"
        } else {
            ""
        }
        helper.setText(R.id.tvTradeWithdrawalAmountUnit, tradeWithdrawalAmountUnit)
        helper.setText(R.id.tvTradeWithdrawalAmount, item.withdrawMinRate)
        // 错误提示
        val tvErrorMsg = helper.getView<TextView>(R.id.tvErrorMsg)
        // 兄弟提现分润比例
        val etTradeWithdrawalParent = helper.getView<EditText>(R.id.etTradeWithdrawalParent)
        val imgWithdrawProfitUnit = DisplayTextMapper.formatFeeUnit(item.withdrawProfitUnit)
        helper.setText(R.id.txtWithdrawProfitUnit, imgWithdrawProfitUnit)
        // 本人提现成本
        val etTradeWithdrawalCost = helper.getView<EditText>(R.id.etTradeWithdrawalCost)
        etTradeWithdrawalCost.isEnabled = enabled
        // The stored value is filled in before this bind adds its text listener, so that listener
        // does not handle the fill.
        etTradeWithdrawalCost.setText(
            item.withdrawProfit
        )
        etTradeWithdrawalCost.filters = arrayOf<InputFilter>(DecimalInputFilter(4))
        // Every edit is stored in the item first. Validation runs only while the row is selected,
        // so an unselected row keeps whatever labelErrorMsg it already had.
        etTradeWithdrawalCost.addAfterTextChangedListener {
            item.withdrawProfit = it
            if (item.select) {
                item.labelErrorMsg =
                    validateWithdrawInputs(etTradeWithdrawalCost, etTradeWithdrawalParent, tvErrorMsg)
            }
        }
        etTradeWithdrawalParent.isEnabled = enabled
        etTradeWithdrawalParent.setText(
            item.withdrawProfitPercent
        )
        etTradeWithdrawalParent.filters = arrayOf<InputFilter>(DecimalInputFilter(3))
        etTradeWithdrawalParent.addAfterTextChangedListener {
            item.withdrawProfitPercent = it
            if (item.select) {
                item.labelErrorMsg =
                    validateWithdrawInputs(etTradeWithdrawalCost, etTradeWithdrawalParent, tvErrorMsg)
            }
        }
        // The saved message is shown again on every bind, and a blank message hides the view.
        tvErrorMsg.text = item.labelErrorMsg
        tvErrorMsg.visibility =
            if (TextUtils.isEmpty(item.labelErrorMsg)) View.GONE else View.VISIBLE

    }

    /**
     * This builds the error text inside tvErrorMsg itself and returns it trimmed; convert stores
     * the result in labelErrorMsg, and an empty result means both inputs passed.
     */
    fun validateWithdrawInputs(etTradeWithdrawalCost: EditText, etTradeWithdrawalParent: EditText, tvErrorMsg: TextView): String {
        // Clearing first keeps messages from an earlier call from piling up.
        tvErrorMsg.text = ""
        if (TextUtils.isEmpty(etTradeWithdrawalCost.text.toString())) {
            tvErrorMsg.visibility = View.VISIBLE
            tvErrorMsg.text = "请输入提现成本"
        }
        if (TextUtils.isEmpty(
                etTradeWithdrawalParent.text.toString()
            )
        ) {
            tvErrorMsg.visibility = View.VISIBLE
            // If the cost message is already present, the percent message is added after a line
            // break, so when both fields are empty the result has two lines.
            if (!TextUtils.isEmpty(tvErrorMsg.text)) {
                tvErrorMsg.text =
                    "${tvErrorMsg.text}\n请输入提现分润比例"
            } else {
                tvErrorMsg.text = "请输入提现分润比例"
            }
        }
        // The range check runs only when both fields hold text; otherwise the missing-field
        // messages stand, and the view is not set back to GONE here.
        if (!TextUtils.isEmpty(etTradeWithdrawalCost.text.toString())
            && !TextUtils.isEmpty(
                etTradeWithdrawalParent.text.toString()
            )
        ) {
            if (!PolicyTemplateHelper.isPercentValid(
                    etTradeWithdrawalParent.text.toString()
                )
            ) {
                tvErrorMsg.visibility = View.VISIBLE
                // This replaces the whole text, which is still empty at this point because both
                // fields are filled.
                tvErrorMsg.text = "提现分润比例区间：0-100"
            } else {
                tvErrorMsg.text = ""
                tvErrorMsg.visibility = View.GONE
            }
        }
        return tvErrorMsg.text.toString().trim()
    }

    /**
     * The builder lambda runs on a new CheckListenerHolder, as in setListener { on { pos, view,
     * checked -> } }, and each call replaces the previous holder.
     */
    fun setListener(listener: CheckListenerHolder.() -> kotlin.Unit) {
        this.listener = CheckListenerHolder().apply(listener)
    }

    /**
     * Rows already on screen keep their old enabled state until they are bound again.
     */
    fun setEditable(editable: Boolean) {
        this.enabled = editable
    }

    inner class CheckListenerHolder {
        var action: ((Int, View, Boolean) -> Unit)? = null

        /**
         * If the setListener block never calls on, action stays null and checkbox changes invoke
         * nothing.
         */
        fun on(action: (position: Int, buttonView: View, isChecked: Boolean) -> Unit) {
            this.action = action
        }
    }
}
