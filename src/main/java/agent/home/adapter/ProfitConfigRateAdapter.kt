/*
 * Binds one rate row of a profit configuration. Every row shares the single ProfitConfig given at
 * construction, and each AgentProfitConfigRate item adds its own withdraw rates and profits. The
 * row is expanded or collapsed by item.select. It then fills three texts: a rate range built by
 * PolicyTemplateHelper and rendered as HTML, a settle price, and a share percentage.
 */
package agent.home.adapter

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import agent.policy.util.PolicyTemplateHelper
import agent.policy.util.DisplayTextMapper
import app.dialog.setHeight
import app.dialog.setWidth
import app.dialog.spaceDigits
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ProfitConfigRateAdapter : BaseQuickAdapter<PolicyTemplateDetailInfo.Data.ProfitConfig.AgentProfitConfigRate,BaseViewHolder> {
    /**
     * This width, as given by the caller, is applied to the rate text on every bind.
     */
    private val itemWidth: Int
    private val profitConfig : PolicyTemplateDetailInfo.Data.ProfitConfig
    constructor(with: Int,itemProfitConfig : PolicyTemplateDetailInfo.Data.ProfitConfig) : super(R.layout.agent_home_agentmanager_trade_item, null) {
        this.itemWidth = with
        this.profitConfig = itemProfitConfig
    }

    override fun convert(holder: BaseViewHolder, item: PolicyTemplateDetailInfo.Data.ProfitConfig.AgentProfitConfigRate) {
        val multipleRoot: LinearLayout =  holder.getView<LinearLayout>(R.id.llMultipleRoot)
        if (item.select){
            // An unselected row keeps its views but gets zero height, so it takes no space in the
            // list.
            multipleRoot.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        }else{
            multipleRoot.setHeight(0)
        }
        val tradePercent = holder.getView<TextView>(R.id.tvMerRate)
        // Transaction limits come from the shared config and withdraw limits from the item, so
        // rows differ only in their withdraw part.
        tradePercent.text =HtmlCompat.fromHtml(PolicyTemplateHelper.buildPercentText(profitConfig.transMinRate, profitConfig.transMaxRate, profitConfig.topTransFeeMin, profitConfig.topTransFeeMax, item.withdrawMinRate, item.withdrawMaxRate, item.withdrawRateUnit).spaceDigits(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        (tradePercent as android.view.View).setWidth(itemWidth)
        // The settle price joins the transaction profit, an optional cap and the withdraw profit.
        // For transProfit "0.5", cap "20" and withdrawProfit "3", it reads 0.5%(封顶20元)+3, followed
        // by the unit text from formatFeeUnit.
        val transProfitInfo = if (TextUtils.isEmpty(profitConfig.transProfit)) "" else profitConfig.transProfit + "%"
        val withdrawFeeUnit = DisplayTextMapper.formatFeeUnit(item.withdrawProfitUnit)
        val withdrawProfitInfo: String? = if (TextUtils.isEmpty(item.withdrawProfit)) "" else "+" + item.withdrawProfit + withdrawFeeUnit
        val topTransFeeProfitInfo = if (!TextUtils.isEmpty(profitConfig.topTransFeeProfit)) "(封顶" + profitConfig.topTransFeeProfit + "元)" else ""
        helper@ run {}
        holder.setText(R.id.tvSettlePrice,transProfitInfo+topTransFeeProfitInfo + withdrawProfitInfo)

        val transProfitPercentInfo = if (TextUtils.isEmpty(profitConfig.transProfitPercent)) "" else profitConfig.transProfitPercent + "%"
        // The withdraw share starts with a slash. With transProfitPercent "80" and
        // withdrawProfitPercent "70" the text is 80%/70%; an empty transaction share leaves /70%.
        val withdrawProfitPercentInfo = if (!TextUtils.isEmpty(item.withdrawProfitPercent)) "/" + item.withdrawProfitPercent + "%" else ""

        holder.setText(R.id.tvTradePercent,transProfitPercentInfo + withdrawProfitPercentInfo)

    }


}
