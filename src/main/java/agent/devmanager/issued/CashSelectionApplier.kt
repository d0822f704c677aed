/*
 * Applies a picked cash option to a shared list: it marks every entry whose activityCashNo matches
 * as selected, clears the others, then asks the fragment's adapter to redraw one row.
 */
package agent.devmanager.issued

import cn.albeza.agent_home.bean.CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo.CommonPolicyRespVo.CommonCashRespVo
import kotlin.jvm.internal.Lambda

class CashSelectionApplier(
    private val cashList: List<CommonCashRespVo>,
    private val fragment: DevManagerIssuedPublicFragment,
    private val position: Int,
) : Function1<CommonCashRespVo, Unit>, Lambda<Unit>(1) {
    override fun invoke(item: CommonCashRespVo) {
        // Entries are compared by activityCashNo, so duplicates of the picked number all end up
        // selected. The list is changed in place.
        cashList.forEachIndexed { _, cash -> cash.select = cash.activityCashNo == item.activityCashNo }
        val adapter = fragment.mCommonBaseAdapter
            ?: throw UninitializedPropertyAccessException("lateinit property mCommonBaseAdapter has not been initialized")
        // Only the row at position is refreshed, so the list must be the one shown in that row.
        adapter.notifyItemChanged(position)
    }
}
