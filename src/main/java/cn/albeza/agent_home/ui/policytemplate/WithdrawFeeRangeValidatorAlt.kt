/*
 * Checks the withdrawal fee against withdrawMinRateParent and withdrawMaxRateParent, taken fresh
 * from the activity's profitConfigItemBean on every call, and drives errorView's text and
 * visibility. It behaves like WithdrawFeeRangeValidator but is limited to the module.
 */
package cn.albeza.agent_home.ui.policytemplate

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import cn.albeza.lib_core.base.BaseActivity
import agent.policy.util.PolicyTemplateHelper

/**
 * 交易提现费区间校验
 */
internal class WithdrawFeeRangeValidatorAlt(
    private val errorView: TextView,
    private val activity: ModifySettlementCostsAct
) : (String) -> Unit {

    override fun invoke(text: String) {
        validateWithdrawFeeRange(text)
    }

    fun validateWithdrawFeeRange(text: String) {
        if (TextUtils.isEmpty(text)) {
            errorView.visibility = View.VISIBLE
            errorView.text = "请输入交易提现费"
        } else {
            val config = activity.profitConfigItemBean
            val isInRange = PolicyTemplateHelper.isAmountInRange(
                text,
                config.withdrawMinRateParent,
                config.withdrawMaxRateParent
            )
            // 调试信息，仅求值不输出
            BaseActivity.tag
            "initConfig: " + isInRange
            if (!isInRange) {
                errorView.visibility = View.VISIBLE
                // Example: bounds 1 and 3 produce 交易提现费区间需在1~3. An accepted value hides errorView
                // and clears its text, so no earlier message is left behind.
                errorView.text = "交易提现费区间需在" + config.withdrawMinRateParent + '~' + config.withdrawMaxRateParent
            } else {
                errorView.visibility = View.GONE
                errorView.text = ""
            }
        }
    }
}
