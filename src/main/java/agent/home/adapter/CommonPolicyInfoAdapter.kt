/*
 * Renders each common-policy entry as one row showing only its policyName. It is built empty, and
 * PolicyTemplateAdapter3's dialog fills it through setNewInstance.
 */
package agent.home.adapter

import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CommonPolicyInfoAdapter : BaseQuickAdapter<PolicyTemplateDetailInfo.Data.CommonPolicyInfoListModel, BaseViewHolder>(R.layout.agent_home_dialog_common_policy_info_list_item) {

    override fun convert(holder: BaseViewHolder, item: PolicyTemplateDetailInfo.Data.CommonPolicyInfoListModel) {
        holder.setText(R.id.tvDevName, item.policyName)
    }
}
