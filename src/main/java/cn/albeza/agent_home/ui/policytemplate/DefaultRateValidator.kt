/*
 * Checks a default rate typed by the user against the minimum and maximum currently entered in two
 * other EditTexts, and shows the result in errorView. The out-of-range text is written into the
 * shared rangeMessage holder, and otherMessage is only read here, so errorView can show both
 * messages joined by a newline. The view is hidden only when neither message is left. As a
 * (String) -> Unit, an instance can be passed straight in as a text callback.
 */
package cn.albeza.agent_home.ui.policytemplate

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import cn.albeza.lib_core.base.BaseActivity
import agent.policy.util.PolicyTemplateHelper
import kotlin.jvm.internal.Ref

/** 费率默认值范围校验 */
class DefaultRateValidator(
    private val errorView: TextView,
    private val minInput: EditText,
    private val maxInput: EditText,
    private val rangeMessage: Ref.ObjectRef<String?>,
    private val otherMessage: Ref.ObjectRef<String?>
) : (String) -> Unit {

    override fun invoke(text: String) {
        validateDefaultRate(text)
    }

    fun validateDefaultRate(text: String) {
        if (TextUtils.isEmpty(text)) {
            errorView.visibility = View.VISIBLE
            errorView.text = "请输入默认费率"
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
                // Example: if min is 0.5, max is 0.8 and the helper rejects 1.2, rangeMessage
                // becomes 默认费率可设置范围为0.5~0.8. It is then shown before any otherMessage text.
                rangeMessage.element = "默认费率可设置范围为" + minInput.text + "~" + maxInput.text
                if (!TextUtils.isEmpty(otherMessage.element)) {
                    errorView.text = rangeMessage.element + "\n" + otherMessage.element
                } else {
                    errorView.text = rangeMessage.element
                }
            } else {
                // rangeMessage is cleared first so the check below can hide errorView once
                // otherMessage is also empty. A non-empty otherMessage is left on screen by
                // itself.
                rangeMessage.element = ""
                if (!TextUtils.isEmpty(otherMessage.element)) {
                    errorView.text = otherMessage.element
                }
                if (TextUtils.isEmpty(rangeMessage.element) && TextUtils.isEmpty(otherMessage.element)) {
                    errorView.visibility = View.GONE
                    errorView.text = ""
                }
            }
        }
    }
}
