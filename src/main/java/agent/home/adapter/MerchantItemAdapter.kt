/*
 * Binds merchant list rows: channel logo and name, merchant name, mobile number and a status
 * badge. Empty channel or merchant names show dashes, and an empty phone number shows blank. The
 * badge text and colors come from the item through setStatusStyle.
 */
package agent.home.adapter

import android.text.TextUtils
import android.widget.TextView
import agent.policy.util.DisplayTextMapper
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.MerchantInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeLinearLayout

/**
 * 商户管理-商户列表
 */
class MerchantItemAdapter :
    BaseQuickAdapter<MerchantInfo.Data.DataItem, BaseViewHolder>(R.layout.agent_home_daltator_item_list2) {

    override fun convert(holder: BaseViewHolder, item: MerchantInfo.Data.DataItem) {
        // DisplayTextMapper maps channelCode to the logo drawable.
        holder.setBackgroundResource(R.id.ivChannelLogo, DisplayTextMapper.channelLogoRes(item.channelCode))
        holder.setText(R.id.txtChannelName, if (TextUtils.isEmpty(item.channelName)) "-" else item.channelName)
        if (!TextUtils.isEmpty(item.merchantName)) {
            holder.setText(R.id.tvMerName, item.merchantName)
        } else {
            holder.setText(R.id.tvMerName, "--")
        }
        if (TextUtils.isEmpty(item.mobilephone)) {
            holder.setText(R.id.txtMobileNo, "")
        } else {
            holder.setText(R.id.txtMobileNo, item.mobilephone)
        }
        val tvRightMerStatus = holder.getView<TextView>(R.id.tvRightMerStatus)
        tvRightMerStatus.text = item.merchantReportStatusMsg
        val shapeLLRightMerStatus = holder.getView<ShapeLinearLayout>(R.id.shapeLLRightMerStatus)
        // The color key picks the text and background colors; the arrow stays off because the
        // default argument is used.
        tvRightMerStatus.setStatusStyle(item.merchantReportStatusColor, shapeLLRightMerStatus)

    }
}
