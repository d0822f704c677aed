/*
 * Marks one cash option in a policy's cash list as selected, then redraws that policy's row in the
 * adapter.
 */
package cn.albeza.agent_home.ui.devmanager

import cn.albeza.agent_home.bean.CommonChannelRespVoBeanInfo

class CashSelector(private val cashList: List<CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo.CommonPolicyRespVo.CommonCashRespVo>,
                   private val act: SetMarketingPolicyAct,
                   private val position: Int) : Function1<CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo.CommonPolicyRespVo.CommonCashRespVo, Unit> {

    override fun invoke(selected: CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo.CommonPolicyRespVo.CommonCashRespVo) {
        cashList.forEach {
            // Matching is by activityCashNo, so every entry with the chosen number is selected and
            // all others are cleared.
            it.select =  it.activityCashNo == selected.activityCashNo
        }
        // Only the row at position is redrawn.
        act.commonBaseAdapter.notifyItemChanged(position)
    }

}
