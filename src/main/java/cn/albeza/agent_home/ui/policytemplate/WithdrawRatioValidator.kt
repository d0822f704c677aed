/*
 * Validates the withdrawal profit-share ratio in one EditText as a percentage, and sets errorView
 * to a prompt, a 0~100 range notice, or hidden.
 */
package cn.albeza.agent_home.ui.policytemplate

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import agent.policy.util.PolicyTemplateHelper

/**
 * 提现分润比例校验
 */
class WithdrawRatioValidator (
    private val input: EditText,
    private val errorView: TextView
) : (String) -> Unit {

    override fun invoke(text: String) {
        validateWithdrawRatio(text)
    }

    fun validateWithdrawRatio(text: String) {
        // The checks use input.text and not the text parameter. The verdict therefore reflects
        // what the EditText holds at the moment of the call.
        if (TextUtils.isEmpty(input.text)) {
            errorView.visibility = View.VISIBLE
            errorView.text = "请输入提现分润比例"
        } else {
            if (!PolicyTemplateHelper.isPercentValid(input.text.toString())) {
                errorView.visibility = View.VISIBLE
                errorView.text = "提现分润比例区间：0~100"
            } else {
                errorView.text = ""
                errorView.visibility = View.GONE
            }
        }
    }
}
