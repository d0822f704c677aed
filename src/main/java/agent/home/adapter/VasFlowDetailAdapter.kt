/*
 * Binds a read-only view of flow package groups: the name, with a (默认) suffix when defaultStatus
 * is "1", plus the merchant count, last edit time and editor. When myPolicySource is
 * "MY_ADD_POLICY", both the merchant count row and the bottom layout are hidden.
 */
package agent.home.adapter

import androidx.core.view.isVisible
import app.util.DateUtils
import app.session.UserSession
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo.Data.VasFlowGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeLinearLayout

class VasFlowDetailAdapter(private val myPolicySource: String) : BaseQuickAdapter<VasFlowGroup, BaseViewHolder>(
    R.layout.agent_home_agentmanager_vasprofit_vasflow_setmeal_item_detail
) {
    override fun convert(helper: BaseViewHolder, item: VasFlowGroup) {
        val itemName = if (item.defaultStatus == "1") {
            "${item.name}(默认)"
        } else {
            item.name
        }
        helper.setText(R.id.tvVasFlowSetMealName, itemName)
        helper.setText(R.id.tvMerNumber, "${item.merchantCount}户")
        helper.setGone(R.id.llMerNumberRoot, myPolicySource == "MY_ADD_POLICY")

        val login = UserSession.getLogin()
        val agentLevel: String? = login?.agentLevel
        val llBottomLayout = helper.getView<ShapeLinearLayout>(R.id.sllLayoutBottom)
        if (myPolicySource == "MY_ADD_POLICY") {
            llBottomLayout.isVisible = false
        } else {
            // Otherwise the bottom layout shows only when agentLevel is "1" and sourceType is
            // "AGENT_CUSTOM"; with no login, agentLevel is null and the layout stays hidden.
            llBottomLayout.isVisible = agentLevel == "1" && item.sourceType == "AGENT_CUSTOM"
        }
        helper.setText(R.id.tvUpdateDateValue, DateUtils.formatTimestamp(item.lastEditTime))
        helper.setText(R.id.tvOperating, item.lastEditName)
    }
}
