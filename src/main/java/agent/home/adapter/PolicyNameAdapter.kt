/*
 * Lists policy template names, one text cell per entry, each showing the entry's policyName.
 */
package agent.home.adapter

import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.TerminalDetailInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 政策模板
 */
class PolicyNameAdapter : BaseQuickAdapter<TerminalDetailInfo.Data.PolicyNameInfo, BaseViewHolder>(R.layout.agent_home_dialog_dev_issued_public_list_item, null) {
    /**
     * No other field of the entry is shown, and no state is kept between binds.
     */
    override fun convert(holder: BaseViewHolder, posStatus: TerminalDetailInfo.Data.PolicyNameInfo) {
        holder.setText(R.id.tvDevName,posStatus?.policyName)
    }

}
