/*
 * Shows one bank name per row, colored with the theme button color when the item's checked flag is
 * set and with the 666666 color otherwise.
 */
package agent.home.adapter

import android.widget.TextView
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.BankInfo.Data
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.ConvertUtils

class BankAgentAdapter : BaseQuickAdapter<Data, BaseViewHolder>(R.layout.agent_home_item_agentinfo,
    null
) {
    override fun convert(holder: BaseViewHolder, item: Data) {
        val tvAgentName = holder.getView<TextView>(R.id.tv_agentName)
        // Each bind resets the padding to 20dp on the left and right and 0 on the top and bottom.
        tvAgentName.setPadding(ConvertUtils.dp2px(20f), 0, ConvertUtils.dp2px(20f), 0)
        if (item.checked) {
            tvAgentName.setTextColor(context.getResources().getColor(cn.albeza.lib_res.R.color.lib_res_themeBtnColor))
        } else {
            tvAgentName.setTextColor(context.getResources().getColor(cn.albeza.lib_res.R.color.lib_res_666666))
        }
        holder.setText(R.id.tv_agentName, item.bankName)
    }
}
