/*
 * Binds assessment cards for a merchant: the name, the transaction and target amounts, a
 * result-amount title chosen by assessStandardType, start and end dates as yyyy-MM-dd, and a
 * status badge. The badge label comes from the ASSESS_STATUS dictionary, read once when the
 * adapter is created. setAssessStatusStyle picks the text and background colors for each status
 * code. The background is set through the setLayoutBackground extension, which rewrites the
 * ShapeLinearLayout's solid color and reapplies its drawable. Unknown statuses, and any exception
 * while styling, fall back to a "-" label in the 999999 color pair.
 */
package agent.home.adapter

import android.text.TextUtils
import android.widget.TextView
import agent.policy.util.DisplayTextMapper
import androidx.annotation.ColorRes
import app.util.DateUtils
import app.util.MoneyUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.MerchantBusinessDataInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeLinearLayout
import app.session.DictCache
import androidx.core.content.ContextCompat

class BusinessDataAdapter : BaseQuickAdapter<MerchantBusinessDataInfo.Data.ActivityAssess, BaseViewHolder>(
    R.layout.agent_home_business_data_item) {
    /**
     * Read at construction; the !! throws if the dictionary cache returns null at that moment.
     */
    private val assessStatusDicts = DictCache.getDict()!!.ASSESS_STATUS
    override fun convert(helper: BaseViewHolder, item: MerchantBusinessDataInfo.Data.ActivityAssess) {
        val tvExamineMonth: TextView = helper.getView(R.id.tvExamineMonth)
        val shapeLLDefaultSet: ShapeLinearLayout = helper.getView(R.id.shapeLLDefaultSet)
        val tvDefaultSet: TextView = helper.getView(R.id.tvDefaultSet)
        setAssessStatusStyle(shapeLLDefaultSet, tvDefaultSet, item.assessStatus)
        val tvTransAmount: TextView = helper.getView(R.id.tvTransAmount)
        val tvTargetAmount: TextView = helper.getView(R.id.tvTargetAmount)
        val tvAgentAssessResultAmountTitle: TextView = helper.getView(R.id.tvAgentAssessResultAmountTitle)
        val tvAgentAssessResultAmount: TextView = helper.getView(R.id.tvAgentAssessResultAmount)
        val tvAgentAssessStartTime: TextView = helper.getView(R.id.tvAgentAssessStartTime)
        val tvAgentAssessTime: TextView = helper.getView(R.id.tvAgentAssessTime)
        tvExamineMonth.text = item.name
        // transAmount and agentAssessResultAmount are shown as received, while targetAmount goes
        // through addThousandSeparators.
        tvTransAmount.text = "¥" + item.transAmount
        // An empty or null targetAmount shows "-".
        if (!TextUtils.isEmpty(item.targetAmount)) {
            tvTargetAmount.text = "¥" + MoneyUtils.addThousandSeparators(item.targetAmount)
        } else {
            tvTargetAmount.text = "-"
        }
        // Only the exact string "0" selects the deduction title; any other value, including null,
        // selects the reward title.
        if ("0" == item.assessStandardType) {
            tvAgentAssessResultAmountTitle.text = "不达标扣款金额"
        } else {
            tvAgentAssessResultAmountTitle.text = "达标奖励金额"
        }
        tvAgentAssessResultAmount.text = "¥" + item.agentAssessResultAmount
        tvAgentAssessStartTime.text = DateUtils.formatTimestampWithPattern(item.assessStartTime, "yyyy-MM-dd")
        tvAgentAssessTime.text = DateUtils.formatTimestampWithPattern(item.assessEndTime, "yyyy-MM-dd")
    }

    fun setAssessStatusStyle(shapeLLDefaultSet: ShapeLinearLayout, tvDefaultSet: TextView, assessStatus: String) {
        try {
            // The label is the dictionary entry matched by value; with no dictionary it is null,
            // which leaves the text view empty.
            tvDefaultSet.text = if ((assessStatusDicts == null)) null else DisplayTextMapper.findLabelByValue(assessStatus, assessStatusDicts )
            // Each known status sets a text color and a background from the same color family; the
            // background uses the _10 variant of the text color resource.
            if (assessStatus == "UN_START" || assessStatus == "UN_STANDARD") { //未正式开启、不达标
                tvDefaultSet.setTextColor(
                    context?.resources!!
                        .getColor(cn.albeza.lib_res.R.color.lib_res_text_999999)
                )
                shapeLLDefaultSet.setLayoutBackground(cn.albeza.lib_res.R.color.lib_res_text_999999_10)
            } else if (assessStatus == "IN_ASSESS") { //考核中
                tvDefaultSet.setTextColor(
                    context?.resources!!
                        .getColor(cn.albeza.lib_res.R.color.lib_res_text_4D79FF)
                )
                shapeLLDefaultSet.setLayoutBackground(cn.albeza.lib_res.R.color.lib_res_text_4D79FF_10)
            } else if (assessStatus == "STANDARD") { //达标
                tvDefaultSet.setTextColor(
                    context?.resources!!
                        .getColor(cn.albeza.lib_res.R.color.lib_res_text_53E506)
                )
                shapeLLDefaultSet.setLayoutBackground(cn.albeza.lib_res.R.color.lib_res_text_53E506_10)
            } else {
                tvDefaultSet.text = "-"
                tvDefaultSet.setTextColor(
                    context?.resources!!
                        .getColor(cn.albeza.lib_res.R.color.lib_res_text_999999)
                )
                shapeLLDefaultSet.setLayoutBackground(cn.albeza.lib_res.R.color.lib_res_text_999999_10)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            tvDefaultSet.text = "-"
            tvDefaultSet.setTextColor(
                context?.resources!!
                    .getColor(cn.albeza.lib_res.R.color.lib_res_text_999999)
            )
            shapeLLDefaultSet.setLayoutBackground(cn.albeza.lib_res.R.color.lib_res_text_999999_10)
        }

    }

    /**
     * Converts the color resource to a color int with the view's own context, sets it as the
     * shape's fill, and intoBackground applies the rebuilt drawable to the view.
     */
    fun ShapeLinearLayout.setLayoutBackground(@ColorRes color: Int) {
        shapeDrawableBuilder.setSolidColor(ContextCompat.getColor(context, color))
        shapeDrawableBuilder.intoBackground()
    }
}
