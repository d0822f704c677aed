/*
 * Binds terminal records for the SN recovery list: the SN, the agent, policy and product names
 * passed through PriceFormatter.orDash, the electronic code block and a checkbox that mirrors
 * item.isCheck.
 */
package agent.home.adapter

import android.text.TextUtils
import android.widget.CheckBox
import app.util.PriceFormatter
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.TerminalListInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * SN 回收 列表
 */
class DevRecoveryAdapter : BaseQuickAdapter<TerminalListInfo.Data.Data, BaseViewHolder>(R.layout.agent_home_dev_recovery_list_item) {

    override fun convert(holder: BaseViewHolder, item: TerminalListInfo.Data.Data) {

        holder.setText(R.id.tvDevSn, "SN号 ${item.sn}")
        holder.setText(R.id.tvAgentName, PriceFormatter.orDash(item.agentName))
        holder.setText(R.id.tvMarketPolicy, PriceFormatter.orDash(item.policyName))
        holder.setText(R.id.tvProduct, PriceFormatter.orDash(item.productName))
        // TextUtils.isEmpty is true for both null and "", so the code block is gone in either
        // case.
        holder.setGone(R.id.llElectCodeRoot, TextUtils.isEmpty(item.qrCodeUrl))

        val cbSnCheck = holder.getView<CheckBox>(R.id.cbSnCheck)
        // The state is set on every bind so a reused row never keeps another item's tick; nothing
        // in this adapter writes the checkbox back to the item.
        cbSnCheck.setChecked(item.isCheck)

    }

}
