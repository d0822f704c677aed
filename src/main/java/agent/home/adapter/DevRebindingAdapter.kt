/*
 * Binds one terminal record to each row of the device rebinding list, showing its SN, the activity
 * amount after a ¥ sign, the policy name and the product name.
 */
package agent.home.adapter

import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.TerminalListInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DevRebindingAdapter : BaseQuickAdapter<TerminalListInfo.Data.Data, BaseViewHolder>(R.layout.agent_home_dev_rebinding_list_item) {
    override fun convert(holder: BaseViewHolder, item: TerminalListInfo.Data.Data) {
        holder.setText(R.id.tvDevSn, "SN号 ${item.sn}")
        holder.setText(R.id.tvDevFirstBi, "¥${item.activityAmount}")
        holder.setText(R.id.tvMarketPolicy, item.policyName)
        holder.setText(R.id.tvProduct, item.productName)
    }

}
