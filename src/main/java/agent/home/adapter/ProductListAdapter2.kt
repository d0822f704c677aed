/*
 * Shows horizontal product chips with a name and merchant count. One chip is highlighted as a blue
 * fill with white text, and the rest are white with grey text. selectedPosition starts at -1,
 * meaning nothing has been picked yet, and in that state row 0 is highlighted. setSelectedPosition
 * stores a new choice and rebinds every row, which moves the highlight.
 */
package agent.home.adapter

import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.MerchantInfoAgentProductListInfo
import cn.albeza.lib_res.R as ResR
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ProductListAdapter2 : BaseQuickAdapter<MerchantInfoAgentProductListInfo.Data,BaseViewHolder>(R.layout.agent_home_horizontal_list_item) {

    /**
     * -1 means no choice has been made yet. Any other value is compared with each row's
     * layoutPosition, so a value past the end of the list highlights no row.
     */
    private var selectedPosition=-1

    fun setSelectedPosition(position:Int){
        selectedPosition=position
        // A full rebind restyles both the row that loses the highlight and the row that gains it.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: MerchantInfoAgentProductListInfo.Data) {
        val layoutAll=holder.getView<LinearLayout>(R.id.layoutAll)
        val tvName=holder.getView<TextView>(R.id.tvName)
        val tvNumber=holder.getView<TextView>(R.id.tvNumber)
        tvName.text=item.productName
        tvNumber.text=item.merchantCount
        // For example, row 0 is blue before any selection. After setSelectedPosition(2), row 2
        // turns blue and row 0 turns white. Every branch sets the background and both text
        // colours, so a recycled view never keeps the other style.
        if (selectedPosition == -1) {
            //初始化状态
            if (holder.layoutPosition == 0) {
                layoutAll.background = context.getDrawable(ResR.drawable.lib_res_btn_radius5_blue)
                tvName.setTextColor(ContextCompat.getColor(context, ResR.color.lib_res_white))
                tvNumber!!.setTextColor(ContextCompat.getColor(context, ResR.color.lib_res_white))
            } else {
                layoutAll.background = context.getDrawable(ResR.drawable.lib_res_btn_radius5_white)
                tvName.setTextColor(ContextCompat.getColor(context, ResR.color.lib_res_999999))
                tvNumber.setTextColor(ContextCompat.getColor(context, ResR.color.lib_res_666666))
            }
        } else {
             if (holder.layoutPosition == selectedPosition) {
                layoutAll!!.background = context.getDrawable(ResR.drawable.lib_res_btn_radius5_blue)
                tvName!!.setTextColor(ContextCompat.getColor(context, ResR.color.lib_res_white))
                tvNumber!!.setTextColor(ContextCompat.getColor(context, ResR.color.lib_res_white))
            } else {
                layoutAll!!.background = context.getDrawable(ResR.drawable.lib_res_btn_radius5_white)
                tvName!!.setTextColor(ContextCompat.getColor(context, ResR.color.lib_res_999999))
                tvNumber!!.setTextColor(ContextCompat.getColor(context, ResR.color.lib_res_666666))
            }
        }
    }
}
