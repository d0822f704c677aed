/*
 * Binds operation detail rows with a device SN, policy name and product name, and places an arrow
 * icon on the SN text according to showSnDetail.
 */
package agent.home.adapter

import android.widget.TextView
import app.dialog.setTextDrawable
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.QueryOperDetailBeanInfo.Data.OperDetail
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.SizeUtils

class CirculationRecordDetailAdapter(val operType: String) : BaseQuickAdapter<OperDetail, BaseViewHolder>(R.layout.agent_home_fragment_circulation_record_detail_item,
    null
) {
    override fun convert(holder: BaseViewHolder, item: OperDetail) {
        val tvDevSn = holder.getView<TextView>(R.id.tvDevSn)
        val operType = item.operType

        // "0" means no SN details, so the arrow is not placed on the right
        if (item.showSnDetail =="0") {
            // Both branches pass the same arrow resource and differ only in the position argument.
            // "0" passes an empty string, and any other value, including null, passes "right".
            tvDevSn.setTextDrawable(cn.albeza.lib_res.R.mipmap.lib_res_arrow, "", SizeUtils.dp2px(10f))
        } else {
            tvDevSn.setTextDrawable(cn.albeza.lib_res.R.mipmap.lib_res_arrow, "right", SizeUtils.dp2px(10f))
        }
        holder.setText(R.id.tvDevSn, item.sn)
        holder.setText(R.id.tvMarketPolicy, item.policyName)
        holder.setText(R.id.tvProduct, item.productName)
    }
}
