/*
 * Fills each service-charge rule row: most fields go straight to their views, while the rule type
 * and start type codes are turned into labels by matching them against DictCache dictionary
 * entries. The agent name and number rows show only when the rule type's label is 个性化. The update
 * time is formatted as yyyy-MM-dd HH:mm:ss.
 */
package agent.home.adapter

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.MerServiceRuleControllerListInfo

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import app.util.PriceFormatter
import app.util.DateUtils

import com.chad.library.adapter.base.BaseQuickAdapter

import app.log.LogUtils

import app.session.DictCache

class MerServiceRuleAdapter : BaseQuickAdapter<MerServiceRuleControllerListInfo.Data.Data, BaseViewHolder>(R.layout.agent_home_mer_service_charge_set_rule_list_item, null) {
    override fun convert(holder: BaseViewHolder, item: MerServiceRuleControllerListInfo.Data.Data) {
        holder.setText(R.id.tvMarketPolicy, PriceFormatter.orDash(item.policyName))

        val tvSetType = holder.getView<TextView>(R.id.tvSetType)
        val llAgentName = holder.getView<LinearLayout>(R.id.llAgentName)
        val llAgentNo = holder.getView<LinearLayout>(R.id.llAgentNo)
        // Rows are recycled, so every branch sets the type text and both agent rows' visibility;
        // otherwise a row reused from a 个性化 item would keep showing agent fields.
        if (!TextUtils.isEmpty(item.ruleType)) {
            // If no entry's value matches the code, the label is null, the text is cleared and the
            // agent rows stay hidden.
            val vasSettleType = DictCache.getDict()?.MER_SERVICE_RULE_TYPE_ENUM!!.find { it.value == item.ruleType }
            LogUtils.log("vasSettleType---->$vasSettleType")
            tvSetType.text = vasSettleType?.label
            if ("个性化" == vasSettleType?.label) {
                llAgentName.visibility = View.VISIBLE
                llAgentNo.visibility = View.VISIBLE
                holder.setText(R.id.tvAgentName, item.directAgentName)
                holder.setText(R.id.tvAgentNo, item.directAgentNo)
            } else {
                llAgentName.visibility = View.GONE
                llAgentNo.visibility = View.GONE
            }
        } else {
            tvSetType.text = ""
            llAgentName.visibility = View.GONE
            llAgentNo.visibility = View.GONE
        }

        holder.setText(R.id.tvHardwareType, item.hardwareTypeName)
        holder.setText(R.id.tvTransactionType, item.groupTypeName)

        val tvConfigurationType = holder.getView<TextView>(R.id.tvConfigurationType)
        // An empty start type clears the text so a recycled row shows nothing stale.
        if (!TextUtils.isEmpty(item.startType)) {
            val startType = DictCache.getDict()?.START_TYPE_ENUM!!.find { it.value == item.startType }
            LogUtils.log("startType---->$startType")
            tvConfigurationType.text = startType?.label
        } else {
            tvConfigurationType.text = ""
        }
        holder.setText(R.id.tvCollectionRules, item.ruleStr)
        holder.setText(R.id.tvUpdateDate, DateUtils.formatTimestampWithPattern(item.lastUpdateTime, "yyyy-MM-dd HH:mm:ss"))
        holder.setText(R.id.tvOperator, item.lastUpdaterName)
    }
}
