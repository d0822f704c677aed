/*
 * Lists the channel policies of a terminal, one row per channel, showing its name and its activity
 * amount prefixed with a yuan sign.
 */
package agent.home.adapter

import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.TerminalDetailInfo
import cn.albeza.lib_res.R as LibRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

//通道使用的适配器
class ChannelPolicyAdapter2 : BaseQuickAdapter<TerminalDetailInfo.Data.CommonTerminalPolicyInfoVo, BaseViewHolder>(R.layout.agent_home_channel_item) {
    override fun convert(holder: BaseViewHolder, item: TerminalDetailInfo.Data.CommonTerminalPolicyInfoVo) {
        holder.setText(R.id.tvChannelName,item.channelName)
        holder.setText(R.id.tvChannelValue,"¥"+ item.activityAmount)
        val llCurrentPolicyRoot = holder.getView<LinearLayout>(R.id.llCurrentPolicyRoot)
        //最后一个 去掉 背景色分割线
        if (holder.layoutPosition == data.size - 1){
            llCurrentPolicyRoot.background = null
        }else{
            llCurrentPolicyRoot.background = ContextCompat.getDrawable(context,LibRes.drawable.lib_res_bottom_gray_line_shape1)
        }
    }

}
