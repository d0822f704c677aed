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
            fragment.onSelectCountChanged()
        } else {
            // Each check adds one and each uncheck subtracts one.
            fragment.selectedCount = if (isChecked) fragment.selectedCount + 1 else fragment.selectedCount - 1
            fragment.dataBinding.toolbar.tvSelectCount.text = "已选择: ${fragment.selectedCount}台"
        }
        // This runs after the count is updated. For example, with maxSelectCount 5, checking the
        // fifth ticks select-all and unchecking any box clears it.
        fragment.agentFlag = fragment.selectedCount == fragment.maxSelectCount
        fragment.dataBinding.toolbar.cbAllSelect.isChecked = fragment.agentFlag
    }
}
