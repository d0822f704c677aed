/*
 * Lists value-added flow packages by name, with the default package marked by a suffix.
 */
package agent.home.adapter

import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.chad.library.adapter.base.BaseQuickAdapter

class VasFlowAdapter : BaseQuickAdapter<PolicyTemplateDetailInfo.Data.VasFlowGroup, BaseViewHolder>(R.layout.agent_home_agentmanager_vasprofit_vasflow_setmeal_item2) {


    override fun convert(holder: BaseViewHolder, item: PolicyTemplateDetailInfo.Data.VasFlowGroup) {
        //是否默认（1:是）
        val isDefault = item.defaultStatus == "1"

        // 设置视图
        holder.setText(R.id.tvVasFlowName, if (isDefault) item.name + "(默认)" else item.name)
    }
}
