/*
 * Horizontal list of products with their terminal counts, where exactly one row is drawn
 * highlighted with a blue background and white text while the rest get a white background and gray
 * text. Before any selection is made, row 0 counts as selected; setSelectedPosition moves the
 * highlight and rebinds every row so the previous choice is redrawn unhighlighted.
 */
package agent.home.adapter

import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.TerminalProductCountInfo
import cn.albeza.lib_res.R as LibResR
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TerminalProductCountAdapter : BaseQuickAdapter<TerminalProductCountInfo.Data, BaseViewHolder>(R.layout.agent_home_horizontal_list_item) {
    /**
     * -1 means no explicit choice yet, in which case convert highlights row 0.
     */
    private var selectedPosition: Int = -1
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        // A full refresh is needed because both the old and the new selected rows change colour.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: TerminalProductCountInfo.Data) {
        val layoutAll = holder.getView<LinearLayout>(R.id.layoutAll)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvNumber = holder.getView<TextView>(R.id.tvNumber)
        tvName.text = item.productName
        tvNumber.text = item.terminalCount
        // With nothing selected, position 0 is drawn highlighted and every other position plain;
        // e.g. a fresh list of 3 shows row 0 blue and rows 1 and 2 white.
        if (selectedPosition == -1) {
            if (holder.layoutPosition == 0) {
                layoutAll.background = context.getDrawable(LibResR.drawable.lib_res_btn_radius5_blue)
                tvName.setTextColor(ContextCompat.getColor(context, LibResR.color.lib_res_white))
                tvNumber.setTextColor(ContextCompat.getColor(context, LibResR.color.lib_res_white))
            } else {
                layoutAll.background = context.getDrawable(LibResR.drawable.lib_res_btn_radius5_white)
                tvName.setTextColor(ContextCompat.getColor(context, LibResR.color.lib_res_999999))
                tvNumber.setTextColor(ContextCompat.getColor(context, LibResR.color.lib_res_666666))
            }
        } else if (holder.layoutPosition == selectedPosition){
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
