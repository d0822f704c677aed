/*
 * Binds each agent record into a list row: it picks which name to show, shows or hides the phone
 * and policy-change badges, and fills the monthly active count and monthly amount, using "0" and
 * "¥0" when they are empty. The constructor's list is passed to BaseQuickAdapter as its data and
 * is also kept in agentList.
 */
package agent.home.adapter

import android.text.TextUtils
import android.view.View
import app.session.UserSession
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AgentManagerInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeLinearLayout

class AgentManagerAdapter(list:MutableList<AgentManagerInfo.Data.Agent>) :
    BaseQuickAdapter<AgentManagerInfo.Data.Agent, BaseViewHolder>(R.layout.agent_home_agentmanager_item_list,list)
{
    var agentList:List<AgentManagerInfo.Data.Agent>

    init {
        this.agentList = list
    }

    override fun convert(holder: BaseViewHolder, item: AgentManagerInfo.Data.Agent) {

        if (!TextUtils.isEmpty(item.agentNickName)){
            // The nickname wins only when it is non-empty and the row's parentAgentNo equals the
            // logged-in agent's agentNo. With no login, agentNo is null, so only a null
            // parentAgentNo matches, because TextUtils.equals treats two nulls as equal.
            if (TextUtils.equals(item.parentAgentNo, UserSession.getLogin()?.agentNo)){
                holder.setText(R.id.txt_agent_name,item.agentNickName)
            }else{
                holder.setText(R.id.txt_agent_name,item.agentName)
            }
        }else{
            holder.setText(R.id.txt_agent_name,item.agentName)
        }

        // Each branch sets the visibility explicitly, so a recycled row that showed a phone for an
        // earlier item is hidden again when this item has none.
        if (TextUtils.isEmpty(item.mobilephone)){
            holder.getView<ShapeLinearLayout>(R.id.shape_mobile).setVisibility(View.GONE)
        } else {
            holder.getView<ShapeLinearLayout>(R.id.shape_mobile).setVisibility(View.VISIBLE)
            holder.setText(R.id.txt_mobile_no,item.mobilephone)
        }

        holder.getView<ShapeLinearLayout>(R.id.shapeLLChangePolicyStatus)
            .setVisibility(if (item.changePolicyStatus) View.VISIBLE else View.GONE)

        // Null or empty values fall back to "0" and "¥0". Otherwise the amount gets a "¥" prefix,
        // so "1200.50" shows as "¥1200.50".
        holder.setText(R.id.tvMonthActiveTotal, if (!TextUtils.isEmpty(item.monthActiveTotal))
            item.monthActiveTotal else "0")
        holder.setText(R.id.tvTransAmountMonth, if (!TextUtils.isEmpty(item.transAmountMonth))
            "¥" + item.transAmountMonth else "¥0")
    }
}
