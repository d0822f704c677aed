/*
 * Validates the merchant rate against transMinRateParent and transMaxRateParent, read from the
 * activity's profitConfigItemBean on each call, and shows the outcome in errorView. It does the
 * same checks as MerchantRateRangeValidator but is visible only inside the module. It owns
 * errorView's text and visibility outright, with no shared message holder.
 */
package cn.albeza.agent_home.ui.policytemplate

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import cn.albeza.lib_core.base.BaseActivity
import agent.policy.util.PolicyTemplateHelper

/**
 * 商户费率区间校验
 */
internal class MerchantRateRangeValidatorAlt(
    private val errorView: TextView,
    private val activity: ModifySettlementCostsAct
) : (String) -> Unit {

    override fun invoke(text: String) {
        validateMerchantRateRange(text)
    }

    fun validateMerchantRateRange(text: String) {
        if (TextUtils.isEmpty(text)) {
            errorView.visibility = View.VISIBLE
            errorView.text = "请输入商户费率"
        } else {
            val config = activity.profitConfigItemBean
            val isInRange = PolicyTemplateHelper.isAmountInRange(
                text,
                config.transMinRateParent,
                config.transMaxRateParent
            )
            // 调试信息，仅求值不输出
            BaseActivity.tag
            "initConfig: " + isInRange
            if (!isInRange) {
                errorView.visibility = View.VISIBLE
                // Example: bounds 0.3 and 0.6 produce 商户费率区间需在0.3~0.6. Any accepted value hides
                // the view and empties its text.
                errorView.text = "商户费率区间需在" + config.transMinRateParent + '~' + config.transMaxRateParent
            } else {
                errorView.visibility = View.GONE
                errorView.text = ""
            }
        }
    }
}
