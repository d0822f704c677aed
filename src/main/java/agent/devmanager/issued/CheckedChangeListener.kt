/*
 * Keeps the fragment's selected-device count, the bottom bar's count label and its select-all
 * checkbox in step each time a row's checkbox toggles.
 */
package agent.devmanager.issued

import android.view.View

class CheckedChangeListener(private val fragment: ChangeMarketingPolicyPublicFragment) : (Int, View, Boolean) -> Unit {

    override fun invoke(position: Int, compoundButton: View, isChecked: Boolean) {
        onCheckedChanged(position, compoundButton, isChecked)
    }

    private fun onCheckedChanged(position: Int, compoundButton: View, isChecked: Boolean) {
        // When selectMode is -1, the fragment recounts through updateSelectedCount. Otherwise the
        // count is changed by one per toggle, so each toggle must be reported exactly once.
        if (fragment.selectMode == -1) {
            fragment.updateSelectedCount()
        } else if (isChecked) {
            fragment.selectedCount = fragment.selectedCount + 1
            fragment.dataBinding.includeBottom.tvSelectedNum.text = "已选择: ${fragment.selectedCount}台"
        } else {
            fragment.selectedCount = fragment.selectedCount - 1
            fragment.dataBinding.includeBottom.tvSelectedNum.text = "已选择: ${fragment.selectedCount}台"
        }
        // Select-all is checked only when the count equals maxSelectCount. For example, 5 of 5
        // checks it, and unchecking one row to reach 4 of 5 clears it.
        fragment.allSelected = fragment.selectedCount == fragment.maxSelectCount
        fragment.dataBinding.includeBottom.cbSelectAll.isChecked = fragment.allSelected
    }
}
