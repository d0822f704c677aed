/*
 * Renders one merchant row: channel logo and name, merchant name, phone number, monthly amount
 * with its title, report status, and the first SN with the SN count. Empty text fields show "-".
 * The phone icon appears only for a non-empty number that contains no asterisk.
 */
package agent.home.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import agent.policy.util.DisplayTextMapper
import app.util.MoneyUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.MerchantInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 商户列表
 */
class MerchantInfoAdapter : BaseQuickAdapter<MerchantInfo.Data.DataItem, BaseViewHolder>(R.layout.agent_home_daltator_item_list, null){

    override fun convert(holder: BaseViewHolder, posStatus: MerchantInfo.Data.DataItem) {
        holder.setBackgroundResource(
            R.id.ivChannelLogo,
            DisplayTextMapper.channelLogoRes(posStatus.channelCode)
        )
        holder.setText(R.id.txtChannelName, if(TextUtils.isEmpty(posStatus.channelName)) "-" else posStatus.channelName)
        if (!TextUtils.isEmpty(posStatus.merchantName)) {
            holder.setText(R.id.txtAgentName, posStatus.merchantName)
        } else {
            holder.setText(R.id.txtAgentName,"-")
        }
        // Every branch sets the icon's visibility, so a recycled row never keeps the icon from an
        // earlier merchant.
        if (TextUtils.isEmpty(posStatus.mobilephone)) {
            holder.getView<ImageView>(R.id.ivMobileNo).visibility = View.GONE
            holder.setText(R.id.txtMobileNo, "")
        } else   {
            holder.setText(R.id.txtMobileNo, posStatus.mobilephone)
            if(posStatus.mobilephone.contains("*")){
                holder.getView<ImageView>(R.id.ivMobileNo).visibility = View.GONE
            }else{
                holder.getView<ImageView>(R.id.ivMobileNo).visibility = View.VISIBLE
            }
        }
        // Only the INDIVIDUAL amount unit passes successAmount through
        // MoneyUtils.addThousandSeparators. Any other unit prints the value as received after "¥
        // ".
        if ("INDIVIDUAL" == posStatus.amountUnit) {
            holder.setText(R.id.txtMonthTrans, "¥ " +MoneyUtils.addThousandSeparators(posStatus.successAmount))
        } else {
            holder.setText(R.id.txtMonthTrans, "¥ " + posStatus.successAmount)
        }
        holder.setText(R.id.tvAmountTitle,posStatus.amountTitle)
        val rightMerName=holder.getView<TextView>(R.id.tvRightMerName)
        // The status text is set first. Then setStatusStyle receives the status color and the
        // shape container view that wraps it.
        rightMerName.text= posStatus.merchantReportStatusMsg
        rightMerName.setStatusStyle(posStatus.merchantReportStatusColor,holder.getView(R.id.shapeLLRightMerName),false)
        holder.setText(R.id.tvFirstSn,if(TextUtils.isEmpty(posStatus.firstSn)) "-" else posStatus.firstSn)
        holder.setText(R.id.tvSnCount,if(TextUtils.isEmpty(posStatus.snCount)) "-" else posStatus.snCount)
    }
}
