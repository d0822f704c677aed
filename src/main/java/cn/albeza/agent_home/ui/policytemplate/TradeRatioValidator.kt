/*
 * Validates the trade profit-share ratio typed into one EditText as a percentage, and sets
 * errorView to a prompt, a 0~100 range notice, or hidden.
 */
package cn.albeza.agent_home.ui.policytemplate

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import agent.policy.util.PolicyTemplateHelper

/**
 * 交易分润比例校验
 */
internal class TradeRatioValidator(
    private val input: EditText,
    private val errorView: TextView
) : (String) -> Unit {

    override fun invoke(text: String) {
        validateTradeRatio(text)
    }

    fun validateTradeRatio(text: String) {
        // Both checks read input.text, not the text argument. The result therefore follows the
        // EditText's current content, whatever string the caller passes.
        if (TextUtils.isEmpty(input.text)) {
            errorView.visibility = View.VISIBLE
            errorView.text = "请输入交易分润比例"
        } else {
            if (!PolicyTemplateHelper.isPercentValid(input.text.toString())) {
                errorView.visibility = View.VISIBLE
                errorView.text = "交易分润比例区间：0~100"
            } else {
                errorView.text = ""
                errorView.visibility = View.GONE
            }
        }
    }
}
