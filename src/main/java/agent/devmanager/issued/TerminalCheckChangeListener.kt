package agent.devmanager.issued

import android.view.View
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/** Updates the selected count and the select-all box when a terminal is (un)checked. */
internal class TerminalCheckChangeListener(
    private val fragment: DevManagerChangeStandardFragment,
) : Lambda<Unit>(3), Function3<Int, View, Boolean, Unit> {
    override fun invoke(position: Int, compoundButton: View, isChecked: Boolean) {
        // -1 means the count is recomputed by the fragment instead of counted here
        if (fragment.selectMode == -1) {
            // Recomputes the count from the fragment rather than adjusting it.
            fragment.updateCheckedCount2()
        } else {
            // Each check adds one and each uncheck subtracts one.
            fragment.checkedCount = if (isChecked) fragment.checkedCount + 1 else fragment.checkedCount - 1
            fragment.binding.layoutBottom.tvSelectedCount.text = "已选择: ${fragment.checkedCount}台"
        }
        // This runs after the count is updated. For example, with maxSelectCount 5, checking the
        // fifth ticks select-all and unchecking any box clears it.
        fragment.isSelectAll = fragment.checkedCount == fragment.maxSelectCount
        fragment.binding.layoutBottom.cbSelectAll.isChecked = fragment.isSelectAll
    }
}
