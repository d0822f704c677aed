/*
 * Lists withdraw-rate options and highlights the one equal to currentFlow. The no-argument
 * constructor leaves currentFlow null, and the one-argument constructor sets it. Each bind also
 * sets a 10dp top padding on the row text.
 */
package agent.home.adapter

import android.widget.TextView
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AgentDefaultRateListInfo
import cn.albeza.lib_res.R.color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.dialog.setPaddingTop
import com.blankj.utilcode.util.ConvertUtils

class WithdrawRateAdapter2 : BaseQuickAdapter<AgentDefaultRateListInfo.Data.WithdrawRateItem, BaseViewHolder> {
    /**
     * With currentFlow null, a row is highlighted only if its withdrawRate is also null, since
     * Kotlin's == treats two nulls as equal.
     */
    var currentFlow :String ?= null
    constructor()  : super(R.layout.agent_home_dialog_transactiontypr_pop_list_item2)
    constructor(currentFlow :String) : this(){
        this.currentFlow = currentFlow
    }
    override fun convert(helper: BaseViewHolder, item: AgentDefaultRateListInfo.Data.WithdrawRateItem) {
        val tvTransactionType = helper.getView<TextView>(R.id.tvTransactionType)
        tvTransactionType.text = item.withdrawRate
        tvTransactionType.setPaddingTop(ConvertUtils.dp2px(10f))
        // Both colour branches run on every bind, so a recycled row loses its old highlight. The
        // highlight uses themeColor, not the themeBtnColor used by AgentSelectAdapter.
        if (currentFlow == item.withdrawRate) {
            helper.setTextColorRes(R.id.tvTransactionType, color.lib_res_themeColor)
        } else {
            helper.setTextColorRes(R.id.tvTransactionType, color.lib_res_666666);
        }
    }
}
