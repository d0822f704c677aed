/*
 * Binds editable fee and profit rows for value-added service flows. Each edit is written straight
 * back into the bound VasFlow item, along with an error message that the next bind restores.
 * diffFirstStatus, fixed at construction, decides whether the first-charge field is shown.
 * costMode decides the labels and error wording. Two private helpers show or hide an error label
 * and return true on failure, so each listener stores a message on the item only when the check
 * fails and clears it otherwise.
 */
package agent.home.adapter

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.dialog.addAfterTextChangedListener
import agent.policy.util.DecimalInputFilter
import agent.policy.util.PolicyTemplateHelper
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VasProfitAdapter(private var diffFirstStatus: String) :
    BaseQuickAdapter<PolicyTemplateDetailInfo.Data.VasFlowGroup.VasFlow, BaseViewHolder>(
        R.layout.agent_home_updatevasprofit_item, null
    ) {

    /**
     * Returns true and shows the message when the field is empty. Otherwise it hides the label,
     * clears its text and returns false.
     */
    private fun checkEmptyWithError(
        data: EditText, tvErrorLabel: TextView, message: String
    ): Boolean {
        return if (TextUtils.isEmpty(data.text.toString())) {
            tvErrorLabel.visibility = View.VISIBLE
            tvErrorLabel.text = message
            true
        } else {
            tvErrorLabel.visibility = View.GONE
            tvErrorLabel.text = ""
            false
        }
    }

    /**
     * Works like checkEmptyWithError, but fails when PolicyTemplateHelper.isAmountInRange rejects
     * the text against the bounds 0 and 100.
     */
    private fun checkPercentInRange(
        data: EditText, tvErrorLabel: TextView, message: String
    ): Boolean {
        return if (!PolicyTemplateHelper.isAmountInRange(data.text.toString(), "0", "100")) {
            tvErrorLabel.visibility = View.VISIBLE
            tvErrorLabel.text = message
            true
        } else {
            tvErrorLabel.visibility = View.GONE
            tvErrorLabel.text = ""
            false
        }
    }

    /**
     * Read in convert for the labels and in the listeners for error wording: MULTIPLE and INTERVAL
     * change the text, and any other value gets the default. It must be set before rows are bound
     * for the labels to follow it.
     */
    var costMode: String = ""

    override fun convert(
        holder: BaseViewHolder, item: PolicyTemplateDetailInfo.Data.VasFlowGroup.VasFlow
    ) {

        // Keeps this holder out of the recycling pool, so the text listeners attached below stay
        // with this item's row.
        holder.setIsRecyclable(false)
        holder.setText(R.id.tvCollectFeesWeekValue, item.cycleName)

        //收费金额
        val etCollectFeesAmount = holder.getView<EditText>(R.id.EtCollectFeesAmount)
        val tvErrorLabel1 = holder.getView<TextView>(R.id.tvErrorLabel1)
        // Error labels are restored from messages stored on the item, so a row that is bound again
        // shows the same errors.
        tvErrorLabel1.visibility =
            if (TextUtils.isEmpty(item.errorMsgLabel1)) View.GONE else View.VISIBLE
        tvErrorLabel1.text = item.errorMsgLabel1
        // Each field is filled from the item before this bind attaches its listener, so restoring
        // the value does not run that listener's validation.
        etCollectFeesAmount.setText(item.vasRate)

        //分润金额
        val etAgentFirstProfitAmount = holder.getView<EditText>(R.id.etProfitAmount)
        val tvFirstProfitLabel = holder.getView<TextView>(R.id.tvProfitAmount)
        etAgentFirstProfitAmount.filters = arrayOf(DecimalInputFilter(4))
        val tvErrorLabel2 = holder.getView<TextView>(R.id.tvErrorLabel2)
        tvErrorLabel2.visibility = if (TextUtils.isEmpty(item.errorMsgLabel2)) View.GONE else View.VISIBLE
        tvErrorLabel2.text = item.errorMsgLabel2
        etAgentFirstProfitAmount.setText(item.agentProfit)

        //分润比例
        val etAgentProfitAmount = holder.getView<EditText>(R.id.etProfitPercent)
        etAgentProfitAmount.filters = arrayOf(DecimalInputFilter(3))
        val tvErrorLabel3 = holder.getView<TextView>(R.id.tvErrorLabel3)
        tvErrorLabel3.visibility = if (TextUtils.isEmpty(item.errorMsgLabel3)) View.GONE else View.VISIBLE
        tvErrorLabel3.text = item.errorMsgLabel3
        etAgentProfitAmount.setText(item.agentProfitPercent)
        holder.getView<TextView>(R.id.tvGlobalErrorLabel).run {
            visibility = if (TextUtils.isEmpty(item.errorMsg)) View.GONE else View.VISIBLE
            text = item.errorMsg
        }
        etCollectFeesAmount.addAfterTextChangedListener {
            item.vasRate = it
            item.errorMsgLabel1 =
                if (checkEmptyWithError(etCollectFeesAmount, tvErrorLabel1, "请输入收费金额")) "请输入收费金额" else ""
        }

        //首次收取分润
        val llFirstCostContainer = holder.getView<LinearLayout>(R.id.llFirstCostRoot)
        val tvFirstProfitCostLabel = holder.getView<TextView>(R.id.tvFirstCostLabel)
        val etFirstProfitCostAmount = holder.getView<EditText>(R.id.etFirstCostValue)
        etFirstProfitCostAmount.filters = arrayOf(DecimalInputFilter(4))
        val tvErrorLabel4 = holder.getView<TextView>(R.id.tvErrorLabel4)
        tvErrorLabel4.visibility = if (TextUtils.isEmpty(item.errorMsgLabel4)) View.GONE else View.VISIBLE
        tvErrorLabel4.text = item.errorMsgLabel4
        etFirstProfitCostAmount.setText(item.firstAgentProfit)
        // With diffFirstStatus "1", the first-charge field is shown and both profit labels take
        // first/non-first wording: MULTIPLE selects the profit wording, and any other costMode
        // selects the cost wording.
        if ("1" == diffFirstStatus) {
            llFirstCostContainer.visibility = View.VISIBLE
            if ("MULTIPLE" == costMode) {
                tvFirstProfitCostLabel.text = "首次收取分润"
                tvFirstProfitLabel.text = "非首次收取分润"
            } else {
                tvFirstProfitCostLabel.text = "首次收取分润成本"
                tvFirstProfitLabel.text = "非首次收取分润成本"
            }
            etFirstProfitCostAmount.addAfterTextChangedListener {
                item.firstAgentProfit = it
                // The message is built from the label text set above, so its wording follows
                // costMode as it was when the row was bound.
                item.errorMsgLabel4 =
                    if (checkEmptyWithError(
                            etFirstProfitCostAmount,
                            tvErrorLabel4,
                            "请输入${tvFirstProfitCostLabel.text}"
                        )
                    ) "请输入${tvFirstProfitCostLabel.text}" else ""
            }
            etAgentFirstProfitAmount.addAfterTextChangedListener {
                item.agentProfit = it
                item.errorMsgLabel2 =
                    if (checkEmptyWithError(etAgentFirstProfitAmount, tvErrorLabel2, "请输入${tvFirstProfitLabel.text}")) "请输入${tvFirstProfitLabel.text}" else ""
            }
        } else {
            llFirstCostContainer.visibility = View.GONE
            // Otherwise the first-charge field is hidden and gets no listener, and the single
            // profit field is labelled as cost only for INTERVAL.
            tvFirstProfitLabel.text =
                if ("INTERVAL" == costMode) "下级成本" else "下级分润"
            etAgentFirstProfitAmount.addAfterTextChangedListener {
                item.agentProfit = it
                // Here costMode is read when the text changes, not when the row was bound.
                item.errorMsgLabel2 = if ("INTERVAL" == costMode) {
                    if (checkEmptyWithError(
                            etAgentFirstProfitAmount,
                            tvErrorLabel2,
                            "请输入下级成本"
                        )
                    ) "请输入下级成本" else ""
                } else {
                    if (checkEmptyWithError(
                            etAgentFirstProfitAmount,
                            tvErrorLabel2,
                            "请输入下级分润"
                        )
                    ) "请输入下级分润" else ""
                }
            }
        }
        //分润比例
        etAgentProfitAmount.addAfterTextChangedListener {
            item.agentProfitPercent = it
            // Validation runs in two steps. Empty text stores the enter-percentage message and
            // skips the range check. Non-empty text that isAmountInRange rejects against 0 and 100
            // stores the range message, and accepted text leaves errorMsgLabel3 empty.
            item.errorMsgLabel3 = if (checkEmptyWithError(etAgentProfitAmount, tvErrorLabel3, "请输入分润比例")) {
                "请输入分润比例"
            } else ""
            if (TextUtils.isEmpty(item.errorMsgLabel3)) {
                item.errorMsgLabel3 = if (checkPercentInRange(
                        etAgentProfitAmount,
                        tvErrorLabel3,
                        "分润比例区间:0~100"
                    )
                ) "分润比例区间:0~100" else ""
            }
        }
    }

}
