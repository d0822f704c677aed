/*
 * Binds each channel policy record to a row showing its channel name and its policy activity name,
 * and puts a bottom divider drawable on every row except the last.
 */
package agent.home.adapter

import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.TerminalDetailInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ChannelPolicyAdapter() : BaseQuickAdapter<TerminalDetailInfo.Data.CommonTerminalPolicyInfoVo, BaseViewHolder>(R.layout.agent_home_channel_item, null) {


    override fun convert(helper: BaseViewHolder, item: TerminalDetailInfo.Data.CommonTerminalPolicyInfoVo) {
        helper.setText(R.id.tvChannelName, item.channelName)
        helper.setText(R.id.tvChannelValue, item.productPolicyActivityName)
        val rootLayout = helper.getView<LinearLayout>(R.id.llCurrentPolicyRoot)
        // The background is set in both branches so a reused row view never keeps the previous
        // row's background; with 5 items, only position 4 gets no divider.
        if (helper.layoutPosition == data.size-1){
            rootLayout.background = null
        }else{
           rootLayout.background = ContextCompat.getDrawable(context,cn.albeza.lib_res.R.drawable.lib_res_bottom_gray_line_shape1)
        }
    }
}
