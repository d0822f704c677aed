/*
 * Shows channels as selectable chips, each with a channel name and merchant count. The selected
 * chip is drawn with a blue background and white text, and the rest are white with gray text.
 * Until setSelectedPosition is called, the chip at position 0 counts as selected.
 */
package agent.home.adapter

import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.MerchantInfoAgentProductListInfo
import cn.albeza.lib_res.R as LibResR
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 渠道商户列表
 */
class ProductListAdapter : BaseQuickAdapter<MerchantInfoAgentProductListInfo.Data, BaseViewHolder>(R.layout.agent_home_horizontal_list_item, null){

    /**
     * -1 means nothing has been chosen yet; convert then treats position 0 as the selected chip.
     */
    private var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: MerchantInfoAgentProductListInfo.Data) {
        val layoutAll = holder.getView<LinearLayout>(R.id.layoutAll)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvNumber = holder.getView<TextView>(R.id.tvNumber)

        tvName.text = item.channelName

        tvNumber.text = item.merchantCount
        // Each branch sets the background and both text colors, so recycled chips never keep the
        // look of a previous position.
        if (selectedPosition == -1) {
            if(holder.layoutPosition == 0){
                layoutAll.background = context.getDrawable(LibResR.drawable.lib_res_btn_radius5_blue)
                tvName.setTextColor(ContextCompat.getColor(context, LibResR.color.lib_res_white))
                tvNumber.setTextColor(ContextCompat.getColor(context, LibResR.color.lib_res_white))
            }else{
                layoutAll.background = context.getDrawable(LibResR.drawable.lib_res_btn_radius5_white)
                tvName.setTextColor(ContextCompat.getColor(context, LibResR.color.lib_res_999999))
                tvNumber.setTextColor(ContextCompat.getColor(context, LibResR.color.lib_res_666666))
            }

        } else {
            // For example, after setSelectedPosition(2), row 2 turns blue and rows 0, 1 and 3 are
            // drawn white.
            if(holder.layoutPosition == selectedPosition){
                layoutAll.background = context.getDrawable(LibResR.drawable.lib_res_btn_radius5_blue)
                tvName.setTextColor(ContextCompat.getColor(context, LibResR.color.lib_res_white))
                tvNumber.setTextColor(ContextCompat.getColor(context, LibResR.color.lib_res_white))
            }else{
                layoutAll.background = context.getDrawable(LibResR.drawable.lib_res_btn_radius5_white)
                tvName.setTextColor(ContextCompat.getColor(context, LibResR.color.lib_res_999999))
                tvNumber.setTextColor(ContextCompat.getColor(context, LibResR.color.lib_res_666666))
            }
        }
    }

    /**
     * Stores the index and rebinds all rows through notifyDataSetChanged, so the previously
     * selected chip is also repainted white.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

}
