/*
 * Validates a withdrawal on submit and, if every check passes, stores the amount and calls
 * checkAndCalcAmount(true). The checks run in order, and each failure shows a message and returns.
 * They are: the 500 ms debounce, no usable settle card, no account type, an empty amount, an
 * amount of zero or less, and an amount above canCashAmount.
 */
package cn.albeza.agent_home.ui.accountdetails

import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import app.net.NetErrorUtils
import app.binding.SearchFormBinding2
import app.util.DecimalUtils
import kotlin.jvm.internal.Ref

class WithdrawSubmitClickListener(
    private val clickTime: Ref.LongRef,
    private val act: AccountTixianAct,
    private val binding: SearchFormBinding2
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val lastClickTime = clickTime.element
        clickTime.element = System.currentTimeMillis()

        if (currentTime - lastClickTime < 500L) {
            return
        }

        if (act.bankName == "暂无可用结算卡") {
            act.showTipDialog("当前暂无可用结算卡，请绑定新的结算卡后继续操作。")
            return
        }

        if (TextUtils.isEmpty(act.accountTypeNo)) {
            NetErrorUtils.showMessage("请选择提现账户")
            return
        }

        val strAmount = binding.etTixianAmount.text.trim().toString()

        if (!TextUtils.isEmpty(strAmount)) {
            val formattedAmount = DecimalUtils.truncateToTwoDecimals(strAmount)
            if (formattedAmount.toDouble() <= 0.0) {
                ToastUtils.showShort("提现金额需大于0，请重新输入")
                return
            }

            // Requires the amount account to have been chosen already. Reading it before then throws.
            val settleAmount = act.tiXianAmountInfo.canCashAmount
            val formattedAvailableAmount = DecimalUtils.truncateToTwoDecimals(strAmount)
            val availableDouble = formattedAvailableAmount.toDouble()
            val maxAvailable = DecimalUtils.truncateToTwoDecimals(settleAmount)

            // For example, an input of 150 against a canCashAmount of 100 is refused. An input of
            // 100 passes, because the check is strictly greater than.
            if (availableDouble > maxAvailable.toDouble()) {
                ToastUtils.showShort("输入的金额超过可提现金额，请重新输入")
                return
            }

            // The raw trimmed input is stored, not the formatted string.
            act.amount = strAmount
            act.checkAndCalcAmount(true)
        } else {
            NetErrorUtils.showMessage("请输入提现金额")
        }
    }
}
