/*
 * Renders merchant rate change records, showing the payment type, the before and after rate texts,
 * the operator and the time. When the item's card-type flag equals "1", the card type's label is
 * looked up in the cached CARD_TYPE dictionary by value and appended to the payment type name.
 * Both rate texts are built by the same helper from the matching before or after fields.
 */
package agent.home.adapter

import android.text.TextUtils
import android.widget.TextView

import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.MerchantRateChangeListInfo
import cn.albeza.lib_data.bean.AllDictBean

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import agent.policy.util.PolicyTemplateHelper
import app.session.DictCache
import app.util.DateUtils
import app.util.PriceFormatter

import com.chad.library.adapter.base.BaseQuickAdapter

class RateChangeRecordAdapter : BaseQuickAdapter<MerchantRateChangeListInfo.Data.RateChangeItem, BaseViewHolder>(R.layout.agent_home_daltator_change_records_list_item) {

    override fun convert(holder: BaseViewHolder, item: MerchantRateChangeListInfo.Data.RateChangeItem) {
        //交易类型
        val tvPayTypeName = holder.getView<TextView>(R.id.tvPayTypeName)
        //之前交易费率
        val tvBeforeTransRate = holder.getView<TextView>(R.id.tvBeforeTransRate)
        //之后交易费率
        val tvAfterTransRate = holder.getView<TextView>(R.id.tvAfterTransRate)
        //操作人员
        val tvCreatorName = holder.getView<TextView>(R.id.tvCreatorName)
        //操作时间
        val tvCreateTime = holder.getView<TextView>(R.id.tvCreateTime)

        // TextUtils.equals is null-tolerant, so a null flag simply takes the plain payTypeName
        // branch.
        if (TextUtils.equals("1", item.cardTypeFlag)) {
            val allDict = DictCache.getDict()
            // If the dictionary is missing or no entry's value matches cardType, the result is
            // null and the plain name is shown.
            var cardType = allDict?.CARD_TYPE?.find { (it as AllDictBean.Data.AllDictItemInfo).value == item.cardType }
                .let {
                    return@let it as AllDictBean.Data.AllDictItemInfo?
                }
            if (cardType != null) {
                // For example, a payTypeName of "X" with a matched label of "Y" is shown as "X-Y".
                tvPayTypeName.text = "${item.payTypeName}-${cardType.label}"
            } else {
                tvPayTypeName.text = item.payTypeName
            }
        } else {
            tvPayTypeName.text = item.payTypeName
        }

        // Each record value is supplied twice, filling both parameters of each pair with the same
        // number, followed by the withdraw rate unit.
        tvBeforeTransRate.text = PolicyTemplateHelper.buildPercentText(
            item.beforeTransRate, item.beforeTransRate,
            item.beforeTopTransFee, item.beforeTopTransFee,
            item.beforeWithdrawRate, item.beforeWithdrawRate,
            item.beforeWithdrawRateUnit
        )
        tvAfterTransRate.text = PolicyTemplateHelper.buildPercentText(
            item.afterTransRate, item.afterTransRate,
            item.afterTopTransFee, item.afterTopTransFee,
            item.afterWithdrawRate, item.afterWithdrawRate,
            item.afterWithdrawRateUnit
        )
        tvCreatorName.text = PriceFormatter.orDash(item.creatorName)
        if (!TextUtils.isEmpty(item.createTime)) {
            // A non-empty createTime goes through the default timestamp formatter; an empty one
            // shows a dash.
            tvCreateTime.text = DateUtils.formatTimestamp(item.createTime)
        } else {
            tvCreateTime.text = "-"
        }
    }
}
