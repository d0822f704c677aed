/*
 * Keeps the selected-device count, its label and the select-all checkbox in step when an item's
 * checked state changes.
 */
package cn.albeza.agent_home.ui.devmanager

import android.view.View

class CheckedChangeListener(private val act: SetMarketingPolicyAct) : (Int, View, Boolean) -> Unit {
    override fun invoke(position: Int, compoundButton: View, isChecked: Boolean) {
        // Mode -1 has the activity recount the selection; in other modes each toggle adds or
        // removes one.
        if (act.selectAllMode == -1) {
            act.refreshSelectedCount()
        } else {
            act.selectedCount = if (isChecked)
                (act.selectedCount + 1)
            else
                (act.selectedCount - 1)

            act.binding.bottomBar.selectedCountText.text = "已选择: ${act.selectedCount}台"
        }
        // Example: with max 5 and count 4, one check makes the count 5 and turns select-all on;
        // one uncheck turns it off.
        act.selectAll = act.selectedCount == act.maxSelectCount
        act.binding.bottomBar.selectAllCheck.isChecked = act.selectAll
    }
}
