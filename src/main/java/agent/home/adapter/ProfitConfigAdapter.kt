/*
 * Renders each ProfitConfig as a card with a title built from group name and card type, and a
 * nested list of rate rows. When tag is not "1" it also shows a nested list of automatic
 * adjustments. The rate list uses ProfitConfigRateAdapter for MULTIPLE withdraw mode and
 * ProfitConfigAdapter2 otherwise. Each gets a freshly inflated header whose rate column width is
 * measured from the widest rate text. tag, secondaryTag and adjustProfitGroups must be set before
 * setList, since convert reads them on every row.
 */
package agent.home.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import agent.policy.util.PolicyTemplateHelper
import app.dialog.measureTextWidth
import app.dialog.setTextDrawable
import app.dialog.setWidth
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo.Data.AgentAdjustProfitGroupVo
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo.Data.ProfitConfig
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.SizeUtils

/**
 * 分润配置适配器
 */
class ProfitConfigAdapter : BaseQuickAdapter<ProfitConfig, BaseViewHolder>(R.layout.agent_home_agentmanager_trade_commission_item_list2) {

    /**
     * "1" puts the arrow on the right of the title and hides the auto-adjust list. Any other value
     * passes an empty location to setTextDrawable and shows the adjustments matching the item's
     * groupType.
     */
    var tag: String = "1"
    /**
     * Passed on unchanged as AutoAdjustAdapter.tag.
     */
    var secondaryTag: String? = ""
    /**
     * Read only when tag is not "1", as the source for filterAdjustProfitsByGroup.
     */
    var adjustProfitGroups: List<AgentAdjustProfitGroupVo>? = emptyList()


    @SuppressLint("ClickableViewAccessibility")
    override fun convert(holder: BaseViewHolder, item: ProfitConfig) {
        val tvTitle: TextView = holder.getView(R.id.tvTradeTitle)
        tvTitle.text = PolicyTemplateHelper.appendCardTypeLabel(item.groupTypeName, item.cardTypeFlag, item.cardType)
        if(tag == "1"){
            tvTitle.setTextDrawable(cn.albeza.lib_res.R.mipmap.lib_res_arrow, location = "right")
        }else{
            tvTitle.setTextDrawable(cn.albeza.lib_res.R.mipmap.lib_res_arrow, location = "")
        }
        // A labelErrorMsg of exactly "1" colours the title with lib_res_text_EE0A24. Any other
        // value, null included, uses lib_res_333333.
        tvTitle.setTextColor(ContextCompat.getColor(context, when(item.labelErrorMsg == "1"){
            true -> cn.albeza.lib_res.R.color.lib_res_text_EE0A24
            else -> cn.albeza.lib_res.R.color.lib_res_333333
        }))
        val withdrawMode = item.withdrawMode
        val withdrawRateList = item.withdrawRateList
        val rvTradeTypeList: RecyclerView = holder.getView(R.id.rvTradeTypeList)
        val rvAutoAdjustList: RecyclerView = holder.getView(R.id.rvAutoAdjustList)

        // 解决recyclerView嵌套导致的滑动冲突
        rvTradeTypeList.setOnTouchListener{ _, event ->
            return@setOnTouchListener holder.itemView.onTouchEvent(event)
        }

        // This detached 14sp TextView is used only to measure rate text widths, so the column is
        // sized for 14sp text.
        val tvTem = TextView(context)
        tvTem.textSize = 14f
        // A new header is inflated with no parent on every bind, because each nested adapter
        // created below needs its own header view.
        val headView = LayoutInflater.from(context).inflate(R.layout.agent_home_agentmanager_trade_head, null)
        val iclMultipleTempItem: View = headView.findViewById<View>(R.id.iclMultipleTempItem)
        val tvMerRateTitle: TextView = headView.findViewById(R.id.tvMerRateTile)
        val tvSettlePriceTitle: TextView = headView.findViewById(R.id.tvSettlePriceTitle)
        val tvTradeSharePercentTitle: TextView = headView.findViewById(R.id.tvTradeSharePercentTitle)
        if (withdrawMode == "MULTIPLE") { //多档位费率
            // For MULTIPLE mode, the column is sized from the tier whose withdraw range text is
            // longest.
            var con = findWidestWithdrawRate(item)
            var conWidth = tvTem.measureTextWidth(con).toInt()
            // The rate column width is clamped between the title's minWidth and
            // SizeUtils.dp2px(150f). For example, a measured 80px with minWidth 120 gives 120.
            if (conWidth <= tvMerRateTitle.minWidth) {
                conWidth = tvMerRateTitle.minWidth
            }
            if (conWidth > SizeUtils.dp2px(150f)) {
                conWidth = SizeUtils.dp2px(150f)
            }
            (tvMerRateTitle as android.view.View).setWidth(conWidth)
            val adapter =  ProfitConfigRateAdapter(conWidth, item)
            adapter.addHeaderView(headView, 0)
            // Null withdrawRateList makes the first test null, not true, so
            // CollectionUtils.isEmpty decides. For example, tiers [select=false, select=false]
            // show the template row built from the item's own rates. If any tier is selected, all
            // tiers are listed instead.
            if (withdrawRateList?.none { it.select } == true || CollectionUtils.isEmpty(withdrawRateList)) {
                iclMultipleTempItem.visibility = View.VISIBLE
                bindRateTexts(conWidth, iclMultipleTempItem, item)
            } else {
                iclMultipleTempItem.visibility = View.GONE
                // The full list is passed, unselected tiers included.
                adapter.setList(withdrawRateList)
            }
            rvTradeTypeList.adapter = adapter
        }else{
            // For other modes, the column is sized from the item's own withdraw min and max.
            var con = PolicyTemplateHelper.buildPercentText(item.transMinRate, item.transMaxRate, item.topTransFeeMin, item.topTransFeeMax, item.withdrawMinRate, item.withdrawMaxRate, item.withdrawRateUnit)
            var conWidth = tvTem.measureTextWidth(con).toInt()
            if (conWidth <= tvMerRateTitle.minWidth) {
                conWidth = tvMerRateTitle.minWidth
            }
            if (conWidth > SizeUtils.dp2px(150f)) {
                conWidth = SizeUtils.dp2px(150f)
            }
            (tvMerRateTitle as android.view.View).setWidth(conWidth)
            // This single-row list holds the ProfitConfig itself, bound with the clamped column
            // width.
            val adapter = ProfitConfigAdapter2(conWidth)
            adapter.addHeaderView(headView, 0)
            adapter.setList(listOf(item))
            rvTradeTypeList.adapter = adapter
        }

        //自动调费
        if (tag == "1") {
            rvAutoAdjustList.visibility = View.GONE
        } else {
            // Only groups whose groupType matches this item contribute adjustments.
            val adjustProfits = PolicyTemplateHelper.filterAdjustProfitsByGroup(item.groupType, adjustProfitGroups)
            if (CollectionUtils.isNotEmpty(adjustProfits)) {
                rvAutoAdjustList.visibility = View.VISIBLE
                val autoAdjustAdapter = AutoAdjustAdapter()
                autoAdjustAdapter.tag = secondaryTag
                autoAdjustAdapter.setList(adjustProfits)
                rvAutoAdjustList.adapter = autoAdjustAdapter
            } else {
                rvAutoAdjustList.visibility = View.GONE
            }
        }
    }

    // 绑定费率到TextView
    fun bindRateTexts(conWidth: Int, item: View, profit: ProfitConfig) {
        val textMerRate: TextView = item.findViewById(R.id.tvMerRate)
        val textSettlePrice: TextView = item.findViewById(R.id.tvSettlePrice)
        val textTradePercent: TextView = item.findViewById(R.id.tvTradePercent)
        // Equal min and max collapse to one value: min "0.6" and max "0.6" give "0.6%", while
        // "0.5" and "0.6" give "0.5~0.6%". TextUtils.equals also treats two nulls as equal.
        val transRate1 = if (TextUtils.equals(profit.transMinRate, profit.transMaxRate)) { profit.transMaxRate + "%" } else { profit.transMinRate + "~" + profit.transMaxRate+ "%" }
        textMerRate.text = transRate1
        (textMerRate as android.view.View).setWidth(conWidth)
        // A null or empty value leaves the cell blank instead of showing a bare "%". The same rule
        // applies to the next line.
        textSettlePrice.text = if (TextUtils.isEmpty(profit.transProfit)) "" else profit.transProfit + "%"
        textTradePercent.text = if (TextUtils.isEmpty(profit.transProfitPercent)) "" else profit.transProfitPercent + "%"
    }

    /**
     * 取提现费率文案最长的档位，拼接费率文案
     *
     * @param profit 分润配置
     * @return 费率文案
     */
    fun findWidestWithdrawRate(profit: ProfitConfig): String {
        val withdrawMode = profit.withdrawMode
        // Compares character counts of "min~max", not pixel widths. On a tie, maxByOrNull keeps
        // the first tier.
        val widestRate = profit.withdrawRateList?.maxByOrNull { (it.withdrawMinRate + "~" + it.withdrawMaxRate).length }
        // A null or empty tier list gives null here, and the text is then built with "0" for both
        // withdraw values.
        return if (widestRate != null) {
            PolicyTemplateHelper.buildPercentText(
                profit.transMinRate,
                profit.transMaxRate,
                profit.topTransFeeMin,
                profit.topTransFeeMax,
                widestRate.withdrawMinRate,
                widestRate.withdrawMaxRate,
                profit.withdrawRateUnit
            )
        } else {
            PolicyTemplateHelper.buildPercentText(
                profit.transMinRate,
                profit.transMaxRate,
                profit.topTransFeeMin,
                profit.topTransFeeMax,
                "0",
                "0",
                profit.withdrawRateUnit
            )
        }
    }

}
