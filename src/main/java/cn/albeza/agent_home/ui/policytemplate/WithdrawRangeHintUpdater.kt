/*
 * Updates the withdrawal-fee range hint from the latest fee text. The text is checked against the
 * parent minimum and maximum rates in the activity's profitConfigItemBean. The hint shows an
 * enter-fee prompt for empty text and a range message for out-of-range text. It is hidden and
 * cleared in every other case.
 */
package cn.albeza.agent_home.ui.policytemplate

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import agent.policy.util.PolicyTemplateHelper
import cn.albeza.lib_core.base.BaseActivity

class WithdrawRangeHintUpdater(
    private val rangeHintView: TextView,
    private val activity: ModifySettlementCosts2Act
) :
    (String) -> Unit {
    override fun invoke(it: String) {
        updateRangeHint(it)
    }

    private fun updateRangeHint(it: String) {
        // An empty string, whether none was typed or all was deleted, shows the prompt and skips
        // the range check.
        if (TextUtils.isEmpty(it)) {
            rangeHintView.visibility = View.VISIBLE
            rangeHintView.text = "请输入交易提现费"
        } else {
            val policyTemplateHelper = PolicyTemplateHelper;
            var boo = policyTemplateHelper.isAmountInRange(
                it,
                activity.profitConfigItemBean.withdrawMinRateParent,
                activity.profitConfigItemBean.withdrawMaxRateParent
            );
            BaseActivity.tag;
            "initConfig: ${boo}";
            // The hint is shown only when isAmountInRange returns false and the two parent bounds
            // are unequal. With bounds "0.5" and "2" and input "3", it reads "0.5~2". With equal
            // bounds, or both null, it is hidden even for values out of range.
            if (!boo && !TextUtils.equals(
                    activity.profitConfigItemBean.withdrawMinRateParent,
                    activity.profitConfigItemBean.withdrawMaxRateParent
                )
            ) {
                rangeHintView.visibility = View.VISIBLE
                rangeHintView.text =
                    "交易提现费区间需在${activity.profitConfigItemBean.withdrawMinRateParent}~${activity
                        .profitConfigItemBean.withdrawMaxRateParent}"
            } else {
                rangeHintView.visibility = View.GONE
                rangeHintView.text =
                    ""
            }
        }
    }
}
