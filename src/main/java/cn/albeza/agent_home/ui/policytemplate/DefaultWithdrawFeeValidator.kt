/*
 * Checks the default withdrawal fee against the limits held in two EditTexts and reports the
 * result in errorView. It writes its range text into the shared rangeMessage holder and only reads
 * otherMessage, so the two messages can be combined or cleared together. An empty input shows a
 * prompt and leaves rangeMessage untouched. As a (String) -> Unit, it can be used directly as a
 * text callback.
 */
package cn.albeza.agent_home.ui.policytemplate

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import cn.albeza.lib_core.base.BaseActivity
import agent.policy.util.PolicyTemplateHelper
import kotlin.jvm.internal.Ref

/**
 * 交易提现默认费率 校验
 */
class DefaultWithdrawFeeValidator(
    private val errorView: TextView,
    private val minInput: EditText,
    private val maxInput: EditText,
    private val rangeMessage: Ref.ObjectRef<String?>,
    private val otherMessage: Ref.ObjectRef<String?>
) : (String) -> Unit {

    override fun invoke(text: String) {
        validateDefaultWithdrawFee(text)
    }

    fun validateDefaultWithdrawFee(text: String) {
        if (TextUtils.isEmpty(text)) {
            errorView.visibility = View.VISIBLE
            errorView.text = "请输入交易提现费"
        } else {
            val isInRange = PolicyTemplateHelper.isAmountInRange(
                text,
                minInput.text.toString(),
                maxInput.text.toString()
            )
            // 调试信息，仅求值不输出
            BaseActivity.tag
            "initConfig: " + isInRange
            if (!isInRange) {
                errorView.visibility = View.VISIBLE
                // Example: with min 1 and max 3, a rejected 5 sets rangeMessage to
                // 默认交易提现费可设置范围为1~3. In this class, otherMessage comes first when both messages are
                // present.
                rangeMessage.element = "默认交易提现费可设置范围为" + minInput.text + "~" + maxInput.text
                if (!TextUtils.isEmpty(otherMessage.element)) {
                    errorView.text = otherMessage.element + "\n" + rangeMessage.element
                } else {
                    errorView.text = rangeMessage.element
                }
            } else {
                // Clearing rangeMessage lets errorView be hidden when otherMessage is empty.
                // Otherwise errorView shows only otherMessage.
                rangeMessage.element = ""
                if (!TextUtils.isEmpty(otherMessage.element)) {
                    errorView.text = otherMessage.element
                }
                if (TextUtils.isEmpty(otherMessage.element) && TextUtils.isEmpty(rangeMessage.element)) {
                    errorView.visibility = View.GONE
                    errorView.text = ""
                }
            }
        }
    }
}
