/*
 * Shows each adjust-profit group as a titled row whose nested list is driven by a new
 * AdjustProfitAdapter. Every convert call passes the outer adapter's tradeType and errorList, plus
 * the group's groupType, to the inner adapter before giving it the group's rows. Set both fields
 * before the list binds so each group is built with them.
 */
package agent.home.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.PolicyTemplateCheckInfo
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AutoAdjustProfitAdapter :
    BaseQuickAdapter<PolicyTemplateDetailInfo.Data.AgentAdjustProfitGroupVo, BaseViewHolder>(
        R.layout.agent_home_agentmanager_autoadjustprofit_item, null
    ) {

    var tradeType: String? = ""

    /**
     * 错误列表
     */
    var errorList: MutableList<PolicyTemplateCheckInfo.Data.PolicyError.AgentAdjustProfitErrorRespVo> =
        mutableListOf()


    @SuppressLint("ClickableViewAccessibility")
    override fun convert(
        holder: BaseViewHolder, item: PolicyTemplateDetailInfo.Data.AgentAdjustProfitGroupVo
    ) {
        // The holder is kept out of the recycler pool, so this row's views and its inner adapter
        // stay with this group instead of being rebound to another.
        holder.setIsRecyclable(false)
        val mTvTitle = holder.getView<TextView>(R.id.tvTradeTitle)
        val mRvAutoAdjustList = holder.getView<RecyclerView>(R.id.rvAutoAdjustList)
        mTvTitle.text = item.groupTypeName
        val adapter = AdjustProfitAdapter()
        // The inner adapter receives tradeType under its userType property.
        adapter.userType = tradeType
        adapter.groupType = item.groupType
        adapter.errorList = errorList
        adapter.setList(item.adjustProfitList)
        mRvAutoAdjustList.adapter = adapter
    }


}
