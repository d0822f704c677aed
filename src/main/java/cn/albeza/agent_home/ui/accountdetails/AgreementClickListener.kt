/*
 * When a click comes at least 500 ms after the previous one, splits a fixed prompt message into
 * two parts and only logs them.
 */
package cn.albeza.agent_home.ui.accountdetails

import android.view.View
import app.log.LogUtils
import kotlin.jvm.internal.Ref

class AgreementClickListener(
    private val clickTime: Ref.LongRef
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val lastClick = clickTime.element
        clickTime.element = System.currentTimeMillis()
        if (currentTime - lastClick >= 500L) {
            var message = "根据相关要求，请阅读并同意《自由职业者协议》后继续完成提现。"

            val emphasisMarker = "《自由职业者协议》。"
            // The marker is 10 characters long, so start is 9. emphasis gets characters 0–8 of the
            // 30-character message, and signMessage gets characters 9–29.
            val start = emphasisMarker.lastIndex
            val emphasis = message.substring(0, start)
            val signMessage = message.substring(emphasisMarker.lastIndex, 30)

            LogUtils.log("signMessage1-->$emphasis")
            LogUtils.log("signMessage2-->$signMessage")
        }
    }
}
