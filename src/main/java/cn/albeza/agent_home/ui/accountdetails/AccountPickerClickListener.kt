/*
 * Opens the account type picker, filled with the activity's account type names, and passes the
 * choice to AccountPickerCallback. Taps that come within 500 ms of the last tap are ignored.
 */
package cn.albeza.agent_home.ui.accountdetails

import android.view.View
import cn.albeza.lib_core.view.picker.PickerUitls
import app.binding.SearchFormBinding2
import kotlin.jvm.internal.Ref

class AccountPickerClickListener(
    private val clickTime: Ref.LongRef,
    private val act: AccountTixianAct,
    private val binding: SearchFormBinding2
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val lastClick = clickTime.element
        // The timestamp is updated even for a rejected tap. So taps 400 ms apart keep being
        // ignored until a gap of 500 ms or more occurs.
        clickTime.element = System.currentTimeMillis()

        if (currentTime - lastClick < 500L) {
            return
        }

        PickerUitls.showSinglePicker(
            AccountTixianAct.getContextStatic(act),
            act.getAccountTypeNames(),
            AccountPickerCallback(act, binding)
        )
    }
}
