/*
 * Binds one device circulation record per row: operType "RECOVERY" selects the recovery icon and
 * every other value selects the outbound icon, and the row text shows operNumName, showName and
 * createTime as received.
 */
package agent.home.adapter

import android.widget.TextView
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.OptionInBeanInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 出录记录
 */

class CirculationRecordAdapter : BaseQuickAdapter<OptionInBeanInfo.Data.Data, BaseViewHolder>(
    R.layout.agent_home_fragment_circulation_record_out_item) {
    override fun convert(helper: BaseViewHolder, item: OptionInBeanInfo.Data.Data) {
        val tvDevSn: TextView = helper.getView(R.id.tvDevSn)
        val tvTypeLable: TextView = helper.getView(R.id.tvTypeLable)
        val tvTime: TextView = helper.getView(R.id.tvTime)
        val operType: String = item.operType
        // The comparison is exact and case-sensitive, so a lowercase value gets the outbound icon.
        helper.setImageResource(R.id.ivCirRecord, if (operType == "RECOVERY") cn.albeza.lib_res.R.mipmap.icon_recovery else cn.albeza.lib_res.R.mipmap.lib_res_icon_cir_record_out)
        tvDevSn.text = item.operNumName
        tvTypeLable.text = item.showName
        tvTime.text = item.createTime
    }

}
