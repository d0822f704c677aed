/*
 * Binds one selectable option per row and shows its label. The text takes the theme button colour
 * when the item is checked and lib_res_666666 otherwise, and every bind resets 20dp of horizontal
 * padding on the text view.
 */
package agent.home.adapter

import android.widget.TextView
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.BizOptionBean
import cn.albeza.lib_res.R.color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.ConvertUtils

class AgentInfoAdapter :
    BaseQuickAdapter<BizOptionBean.Data, BaseViewHolder>(R.layout.agent_home_item_agentinfo, null) {

    override fun convert(holder: BaseViewHolder, item: BizOptionBean.Data) {
        val tv = holder.getView<TextView>(R.id.tv_agentName)
        tv.setPadding(
            ConvertUtils.dp2px(20f),
            0,
            ConvertUtils.dp2px(20f),
            0
        )
        // The colour is read from item.checked on each bind, so a selection change shows only
        // after the items are updated and rebound.
        if (item.checked) {
            tv.setTextColor(context.resources.getColor(color.lib_res_themeBtnColor))
        } else {
            tv.setTextColor(context.resources.getColor(color.lib_res_666666))
        }
        holder.setText(R.id.tv_agentName, item.label)
    }
}
