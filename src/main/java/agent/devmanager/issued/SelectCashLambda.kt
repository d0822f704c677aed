/*
 * A callback holding a cash option list, its fragment and a row position; each invoke updates
 * selection flags in that list and then redraws the fragment adapter's row.
 */
package agent.devmanager.issued

import cn.albeza.agent_home.bean.CommonChannelRespVoBeanInfo

class SelectCashLambda(
    private val list: MutableList<CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo.CommonPolicyRespVo.CommonCashRespVo>,
    private val fragment: DevManagerChangePublicFragment,
    private val position: Int
) : (CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo.CommonPolicyRespVo.CommonCashRespVo) -> Unit {

    // Marks only the chosen cash option as selected, then refreshes its row
    override fun invoke(selected: CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo.CommonPolicyRespVo.CommonCashRespVo) {
        list.forEach {
            // Matching is by activityCashNo, so entries sharing that number all become selected,
            // and a number found nowhere clears every flag.
            it.select = it.activityCashNo == selected.activityCashNo
        }
        // Only the row at position is redrawn, so the list must back that row alone.
        fragment.commonAdapter.notifyItemChanged(position)
    }

}
