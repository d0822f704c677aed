/*
 * Lists terminals for unbinding, showing the SN, the bound merchant and agent names passed through
 * PriceFormatter.orDash, and a checkbox mirroring item.isCheck.
 */
package agent.home.adapter

import android.widget.CheckBox
import app.util.PriceFormatter
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.TerminalListInfo
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter

class TerminalUnbindAdapter : BaseQuickAdapter<TerminalListInfo.Data.Data, BaseViewHolder>(R.layout.agent_home_dev_unbinding_list_item) {
    override fun convert(helper: BaseViewHolder, item: TerminalListInfo.Data.Data) {
        helper.setText(R.id.tvDevSn, "SN号 " + item.sn)
        helper.setText(R.id.tvBinDingMer, PriceFormatter.orDash(item.merchantName))
        helper.setText(R.id.tvAgentName, PriceFormatter.orDash(item.agentName))
        val cbSnCheck = helper.getView<CheckBox>(R.id.cbSnCheck)
        // Only reads isCheck. No listener is set here, so toggling the box does not update the
        // item within this adapter.
        cbSnCheck.isChecked = item.isCheck
    }
}
