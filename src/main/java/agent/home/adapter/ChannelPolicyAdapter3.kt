/*
 * Lists a terminal's channel policies as rows of channel name and policy name. Every row gets a
 * gray bottom line except the last one, so the list ends without a trailing divider.
 */
package agent.home.adapter

import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.TerminalDetailInfo
import cn.albeza.lib_res.R as LibResR
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 渠道政策
 */
class ChannelPolicyAdapter3 :BaseQuickAdapter<TerminalDetailInfo.Data.CommonTerminalPolicyInfoVo, BaseViewHolder>(R.layout.agent_home_channel_item, null) {

    override fun convert(holder: BaseViewHolder, posStatus: TerminalDetailInfo.Data.CommonTerminalPolicyInfoVo) {

        holder.setText(R.id.tvChannelName,posStatus.channelName)
        holder.setText(R.id.tvChannelValue,posStatus?.policyName)

        val llCurrentPolicyRoot = holder.getView<LinearLayout>(R.id.llCurrentPolicyRoot)
        // Both branches set the background, so a recycled row never keeps the divider state of its
        // previous position. With three items, rows 0 and 1 get the line and row 2 gets none.
        if(holder.layoutPosition == data.size - 1){
            llCurrentPolicyRoot.background=null
        }else{
            llCurrentPolicyRoot.background=(ContextCompat.getDrawable(context, LibResR.drawable.lib_res_bottom_gray_line_shape1))
        }

    }
}
