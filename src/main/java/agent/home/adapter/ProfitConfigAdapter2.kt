/*
 * Fills each profit configuration row of a policy template with a rate summary, the agent's
 * transaction plus withdrawal profit, and the profit split percentages. The constructor width is
 * applied to the rate view on every bind.
 */
package agent.home.adapter

import android.text.TextUtils
import android.widget.TextView

import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import androidx.core.text.HtmlCompat

import app.dialog.setWidth
import app.dialog.spaceDigits

import agent.policy.util.DisplayTextMapper
import agent.policy.util.PolicyTemplateHelper

import com.chad.library.adapter.base.BaseQuickAdapter

class ProfitConfigAdapter2(val width: Int) : BaseQuickAdapter<PolicyTemplateDetailInfo.Data.ProfitConfig, BaseViewHolder>(R.layout.agent_home_agentmanager_trade_item, null) {

    override fun convert(holder: BaseViewHolder, item: PolicyTemplateDetailInfo.Data.ProfitConfig) {
        val withdrawUnitLabel = DisplayTextMapper.formatFeeUnit(item.withdrawRateUnit)

        // 费率显示
        val tvMerRate = holder.getView<TextView>(R.id.tvMerRate)
        // The helper's markup goes through spaceDigits and is then parsed in legacy HTML mode, so
        // the view shows styled text rather than tags.
        tvMerRate.text = HtmlCompat.fromHtml(PolicyTemplateHelper.buildPercentText(
            item.transMinRate, item.transMaxRate,
            item.topTransFeeMin, item.topTransFeeMax,
            item.withdrawMinRate, item.withdrawMaxRate, item.withdrawRateUnit
        ).spaceDigits(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        (tvMerRate as android.view.View).setWidth(width)

        // 代理商利润（交易 + 提现）
        val tSettlePriceL = if (TextUtils.isEmpty(item.transProfit)) "" else "${item.transProfit}%"
        val tSettlePriceU = if (TextUtils.isEmpty(item.withdrawProfit)) "" else "+${item.withdrawProfit}$withdrawUnitLabel"
        val topTransFeeProfit = if (!TextUtils.isEmpty(item.topTransFeeProfit)) "(封顶${item.topTransFeeProfit}元)" else ""
        // Empty parts drop out; transProfit 0.05, topTransFeeProfit 20 and withdrawProfit 2 give
        // 0.05%(封顶20元)+2 followed by the unit label.
        holder.setText(R.id.tvSettlePrice, "${tSettlePriceL}$topTransFeeProfit$tSettlePriceU")

        // 分润比例
        val tTradePercentL = if (TextUtils.isEmpty(item.transProfitPercent)) "" else "${item.transProfitPercent}%"
        val tTradePricePercentU = if (TextUtils.isEmpty(item.withdrawProfitPercent)) "" else "/${item.withdrawProfitPercent}%"
        // Percents 80 and 60 give 80%/60%; with only the withdrawal percent set, the text starts
        // with the slash.
        holder.setText(R.id.tvTradePercent, "${tTradePercentL}${tTradePricePercentU}")
    }

}
