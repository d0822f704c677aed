package agent.home.adapter

import android.text.TextUtils
import android.view.View
import app.session.UserSession
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AgentManagerInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeLinearLayout

class AgentManagerAdapter(list:MutableList<AgentManagerInfo.Data.Data>) :
    BaseQuickAdapter<AgentManagerInfo.Data.Data, BaseViewHolder>(R.layout.agent_home_agentmanager_item_list,list)
{
    var agentList:List<AgentManagerInfo.Data.Data>

    init {
        this.agentList = list
    }

    override fun convert(holder: BaseViewHolder, item: AgentManagerInfo.Data.Data) {

        // The nickname is shown only when it is non-empty and the row's parent agent is the
        // logged-in agent. Otherwise the plain agent name is shown.
        if (!TextUtils.isEmpty(item.getAgentNickName())){
            if (TextUtils.equals(item.getParentAgentNo(), UserSession.getLogin()?.getAgentNo())){
                holder.setText(R.id.txt_agent_name,item.getAgentNickName())
            }else{
                holder.setText(R.id.txt_agent_name,item.getAgentName())
            }
        }else{
            holder.setText(R.id.txt_agent_name,item.getAgentName())
        }

        // Both branches set visibility because a recycled holder keeps the previous row's state.
        if (TextUtils.isEmpty(item.getMobilephone())){
            holder.getView<ShapeLinearLayout>(R.id.shape_mobile).setVisibility(View.GONE)
        } else {
            holder.getView<ShapeLinearLayout>(R.id.shape_mobile).setVisibility(View.VISIBLE)
            holder.setText(R.id.txt_mobile_no,item.getMobilephone())
        }

        holder.getView<ShapeLinearLayout>(R.id.shapeLLChangePolicyStatus)
            .setVisibility(if (item.changePolicyStatus) View.VISIBLE else View.GONE)

        // Null or empty counts and amounts fall back to "0" and "¥0", so these cells are never
        // blank.
        holder.setText(R.id.tvMonthActiveTotal, if (!TextUtils.isEmpty(item.getMonthActiveTotal()))
            item.getMonthActiveTotal() else "0")
        holder.setText(R.id.tvTransAmountMonth, if (!TextUtils.isEmpty(item.getTransAmountMonth()))
            "¥" + item.getTransAmountMonth() else "¥0")
    }
}
