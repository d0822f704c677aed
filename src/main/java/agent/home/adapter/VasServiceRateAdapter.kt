/*
 * Lists service rates as a selectable text list. The row whose vasRate equals flowType is colored
 * with the theme color, and all other rows are gray.
 */
package agent.home.adapter

import android.widget.TextView
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.VasServiceDefaultRate
import cn.albeza.lib_res.R as LibResR
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VasServiceRateAdapter : BaseQuickAdapter<VasServiceDefaultRate.Data.Rate, BaseViewHolder> {

    var flowType: String? = null

    constructor() : super(R.layout.agent_home_dialog_transactiontypr_pop_list_item2, null)

    /**
     * Calls the no-argument constructor to set the layout, then records the rate to highlight.
     * Without this constructor, flowType stays null.
     */
    constructor(currentFlow: String) : this() {
        flowType = currentFlow
    }

    override fun convert(helper: BaseViewHolder, item: VasServiceDefaultRate.Data.Rate) {
        helper.getView<TextView>(R.id.tvTransactionType).text = item.vasRate
        // Both branches set the color, so recycled rows never keep a previous highlight.
        if (flowType == item?.vasRate) {
            helper.setTextColorRes(R.id.tvTransactionType,LibResR.color.lib_res_themeColor)
        }else{
            helper.setTextColorRes(R.id.tvTransactionType,LibResR.color.lib_res_666666)
        }
    }

}
