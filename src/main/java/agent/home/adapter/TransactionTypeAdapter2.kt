/*
 * Lists transaction-type options by name. The option whose name equals currentFlow is colored with
 * the theme color, and the rest use lib_res_666666.
 */
package agent.home.adapter

import android.widget.TextView
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AgentFlowDefaultOptionBean
import cn.albeza.lib_res.R as ResR
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter

class TransactionTypeAdapter2() : BaseQuickAdapter<AgentFlowDefaultOptionBean.Data.VasFlowDefaultStatusData, BaseViewHolder>(R.layout.agent_home_dialog_transactiontypr_pop_list_item2, null) {
    /**
     * With the no-argument constructor, currentFlow stays null, so an option is highlighted only
     * if its name is also null.
     */
    constructor(currentFlow: String) : this() {
        this.currentFlow = currentFlow
    }

    private var currentFlow: String? = null
    override fun convert(helper: BaseViewHolder, item: AgentFlowDefaultOptionBean.Data.VasFlowDefaultStatusData) {
        helper.getView<TextView>(R.id.tvTransactionType).text = item.name
        if (currentFlow == item.name) {
            helper.setTextColorRes(R.id.tvTransactionType, ResR.color.lib_res_themeColor)
        } else {
            helper.setTextColorRes(R.id.tvTransactionType, ResR.color.lib_res_666666)
        }
    }
}
