/*
 * Binds one terminal row, showing its hardware model and serial number. The bind time is formatted
 * by DateUtils with the yyyy-MM-dd HH:mm:ss pattern.
 */
package agent.home.adapter

import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.MerchantDetailInfo
import app.util.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 商户详情 - 设备信息
 */
class MerchantDeviceAdapter :
    BaseQuickAdapter<MerchantDetailInfo.Data.MerchantTerminal, BaseViewHolder>(
        R.layout.agent_home_layout_mernameger_detail_bang_dev_list,
        null
    ) {

    override fun convert(holder: BaseViewHolder, item: MerchantDetailInfo.Data.MerchantTerminal) {
        holder.setText(R.id.tvHardwareModel, item.hardwareModel)
        holder.setText(R.id.tvSn, item.sn)
        holder.setText(R.id.tvBindTime, DateUtils.formatTimestampWithPattern(item.bindTime,"yyyy-MM-dd HH:mm:ss") )
    }
}
