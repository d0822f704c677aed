/*
 * Marks the tapped cash option as selected in one policy's cash list, clears every other option in
 * that list, then redraws only the adapter row at position.
 */
package agent.devmanager.issued

import cn.albeza.agent_home.bean.CommonChannelRespVoBeanInfo

class CashSelectionUpdater(
    private val cashList: List<CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo.CommonPolicyRespVo.CommonCashRespVo>,
    private val fragment: ChangeMarketingPolicyPublicFragment,
    private val position: Int
) : (CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo.CommonPolicyRespVo.CommonCashRespVo) -> Unit {

    override fun invoke(it: CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo.CommonPolicyRespVo.CommonCashRespVo) {
        selectCash(it)
    }

    private fun selectCash(it: CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo.CommonPolicyRespVo.CommonCashRespVo) {
        // Matching uses activityCashNo rather than object identity, so every entry sharing that
        // number ends up selected. For example, tapping the second of three distinct options
        // leaves select as false, true, false.
        cashList.forEachIndexed { index, item ->
            item.select = item.activityCashNo == it.activityCashNo
        }
        // Only this one row is refreshed, so position must be the row that shows cashList.
        fragment.mCommonBaseAdapter.notifyItemChanged(position)
    }
}
