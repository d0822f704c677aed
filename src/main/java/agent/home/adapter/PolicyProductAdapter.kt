/*
 * Renders product chips in a horizontal list with a count, highlighting exactly one chip. While no
 * selection has been made, the chip at layout position 0 is styled as selected. Once
 * setSelectedPosition is called, that position gets the blue background with white text, and every
 * other chip gets the white background with grey text. Each selection change redraws the whole
 * list so that the old chip loses its highlight.
 */
package agent.home.adapter

import android.widget.LinearLayout
import android.widget.TextView

import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.PolicyProductBean

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter

class PolicyProductAdapter : BaseQuickAdapter<PolicyProductBean.Data, BaseViewHolder>(R.layout.agent_home_horizontal_list_item2) {

    /**
     * A value of -1 means nothing has been chosen yet, which makes convert fall back to
     * highlighting the first chip.
     */
    private var selectedPosition = -1 // 用来记录当前选中的Item

    override fun convert(holder: BaseViewHolder, item: PolicyProductBean.Data) {
        val layoutAll = holder.getView<LinearLayout>(R.id.layoutAll)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvNumber = holder.getView<TextView>(R.id.tvNumber)
        tvName.text = item.productName
        // policyCount is converted with toString, so a null count would display as the text
        // "null".
        tvNumber.text = item.policyCount.toString()

        if (selectedPosition==-1){
            //未选择时默认选中第一项
            if (holder.layoutPosition==0){
                layoutAll.background =  context.getDrawable(cn.albeza.lib_res.R.drawable.lib_res_btn_radius5_blue)
                tvName.setTextColor(ContextCompat.getColor(context, cn.albeza.lib_res.R.color.lib_res_white))
                tvNumber.setTextColor(ContextCompat.getColor(context, cn.albeza.lib_res.R.color.lib_res_white))
            }else{
                layoutAll.background =  context.getDrawable(cn.albeza.lib_res.R.drawable.lib_res_btn_radius5_white)
                tvName.setTextColor(ContextCompat.getColor(context, cn.albeza.lib_res.R.color.lib_res_999999))
                tvNumber.setTextColor(ContextCompat.getColor(context, cn.albeza.lib_res.R.color.lib_res_666666))
            }
        }else{
            if (holder.layoutPosition == selectedPosition) {
                // 选中状态的背景和字体颜色
                layoutAll.background =  context.getDrawable(cn.albeza.lib_res.R.drawable.lib_res_btn_radius5_blue)
                tvName.setTextColor(ContextCompat.getColor(context, cn.albeza.lib_res.R.color.lib_res_white))
                tvNumber.setTextColor(ContextCompat.getColor(context, cn.albeza.lib_res.R.color.lib_res_white))
            } else {
                // 未选中状态的背景和字体颜色
                layoutAll.background =  context.getDrawable(cn.albeza.lib_res.R.drawable.lib_res_btn_radius5_white)
                tvName.setTextColor(ContextCompat.getColor(context, cn.albeza.lib_res.R.color.lib_res_999999))
                tvNumber.setTextColor(ContextCompat.getColor(context, cn.albeza.lib_res.R.color.lib_res_666666))
            }
        }
    }

    // 设置选中的位置
    fun setSelectedPosition(position: Int) {
        // Calling with -1 restores the default first-item highlight. For example,
        // setSelectedPosition(2) makes chip 2 blue and chip 0 white.
        selectedPosition = position
        // A full refresh is used because both the previously selected chip and the new one must
        // rebind.
        notifyDataSetChanged()
    }
}
