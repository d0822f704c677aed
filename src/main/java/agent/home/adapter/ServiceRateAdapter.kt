/*
 * Shows each merchant service rate as a row with its group type name. The rate text is the raw
 * rate string followed by the unit text that DisplayTextMapper.formatFeeUnit builds from rateUnit.
 */
package agent.home.adapter

import android.widget.TextView
import agent.policy.util.DisplayTextMapper
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.MerchantDetailInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ServiceRateAdapter : BaseQuickAdapter<MerchantDetailInfo.Data.MerchantServiceRate, BaseViewHolder>(R.layout.agent_home_layout_mernameger_detail_service_rate_list) {

    override fun convert(
        holder: BaseViewHolder, item: MerchantDetailInfo.Data.MerchantServiceRate
    ) {
        val tvPayTypeName = holder.getView<TextView>(R.id.tvPayTypeName)
        val tvPayTransRate = holder.getView<TextView>(R.id.tvPayTransRate)
        tvPayTypeName.text = item.groupTypeName
        tvPayTransRate.text = item.rate + DisplayTextMapper.formatFeeUnit(item.rateUnit)
    }
}
