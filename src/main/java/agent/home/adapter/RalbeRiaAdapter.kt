/*
 * Edits a list of merchant service profit rows, each showing a rate, a settlement cost and a
 * profit-share percentage. convert fills the row, then attaches text listeners that write each
 * edit back into the item and rerun validateInputs, which sets or clears the row's error text.
 * When mode is 2 and serviceErrors is filled, convert also shows server-side messages for rows
 * whose rateNo matches.
 */
package agent.home.adapter

import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import agent.policy.util.DecimalInputFilter
import agent.policy.util.PolicyTemplateHelper
import app.dialog.addAfterTextChangedListener
import app.session.DictCache
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.PolicyTemplateCheckInfo
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter

class RalbeRiaAdapter(list: MutableList<PolicyTemplateDetailInfo.Data.MerService.MerServiceProfit>) :
    BaseQuickAdapter<PolicyTemplateDetailInfo.Data.MerService.MerServiceProfit, BaseViewHolder>(R.layout.agent_home_mer_service_charge_edit_item_item_edit_list2, list) {

    var mode = 0
    /**
     * The same list object the adapter was built with, so edits the listeners write into items are
     * visible through it.
     */
    var dataList = list
    var serviceErrors: List<PolicyTemplateCheckInfo.Data.PolicyError.MerServiceErrors> = ArrayList()

    /**
     * Each empty field sets its own message, and when both are empty the percent message is
     * appended on a new line under the cost one. The range is checked only when both fields are
     * filled, and only then can the error be hidden, provided isPercentValid accepts the percent.
     * Example: cost filled and percent empty gives just the percent message.
     */
    fun validateInputs(middEdit: EditText, rightEdit: EditText, errorTxt: TextView) {
        if (TextUtils.isEmpty(middEdit.text.toString())) {
            errorTxt.visibility = View.VISIBLE
            errorTxt.text = "请输入结算成本"
        }
        if (TextUtils.isEmpty(rightEdit.text.toString())) {
            errorTxt.visibility = View.VISIBLE
            if (TextUtils.isEmpty(middEdit.text.toString()) && !TextUtils.isEmpty(errorTxt.text)) {
                errorTxt.text = "${errorTxt.text}\n请输入分润比例"
            } else {
                errorTxt.text = "请输入分润比例"
            }
        }
        if (!TextUtils.isEmpty(middEdit.text.toString()) && !TextUtils.isEmpty(rightEdit.text.toString())) {
            val valid: Boolean = PolicyTemplateHelper.isPercentValid(rightEdit.text.toString())
            if (!valid) {
                errorTxt.visibility = View.VISIBLE
                errorTxt.text = "分润比例区间：0-100"
            } else {
                errorTxt.visibility = View.GONE
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: PolicyTemplateDetailInfo.Data.MerService.MerServiceProfit) {
        // 防止滑动复用
        helper.setIsRecyclable(false)
        // A rate like 0.6% is shown as 0.6, with the % in its own unit view. A null or empty rate
        // blanks both views.
        if (item.merRateStr!=null && !TextUtils.isEmpty(item.merRateStr)) {
            helper.setText(R.id.txt_service, item.merRateStr?.replace("%",""))
            helper.setText(R.id.txt_service_unit,"%" )
        }else{
            helper.setText(R.id.txt_service, "" )
            helper.setText(R.id.txt_service_unit, "")
        }
        helper.setText(R.id.txt_middle, item.cost)
        helper.setText(R.id.txt_middle_unit, "%")
        helper.setText(R.id.txt_right, item.costPercent)

        val tvCostMode = helper.getView<TextView>(R.id.txt_cost_mode)
        val allDictBean = DictCache.getDict()
        // Requires the dictionary to be loaded, since !! throws when it or its COST_MODE_ENUM is
        // null. With no matching value, the label is null.
        tvCostMode.text = allDictBean?.COST_MODE_ENUM!!.find { it.value == item.costMode }?.label
        val middEdit = helper.getView<EditText>(R.id.txt_middle)
        val rightEdit = helper.getView<EditText>(R.id.txt_right)
        val errorTxt = helper.getView<TextView>(R.id.txt_error)

        middEdit.filters = arrayOf<InputFilter>(
            DecimalInputFilter(4)
        )
        middEdit.addAfterTextChangedListener {
            item.cost = it
            validateInputs(middEdit, rightEdit, errorTxt)
        }
        rightEdit.filters = arrayOf<InputFilter>(
            DecimalInputFilter(3)
        )
        rightEdit.addAfterTextChangedListener {
            item.costPercent = it
            validateInputs(middEdit, rightEdit, errorTxt)
        }

        // server-side check errors are only shown in mode 2
        if (mode == 2) {
            if (!serviceErrors.isEmpty()) {
                for (errors in serviceErrors) {
                    // When several entries share this rateNo, the last one's messages win, because
                    // each match overwrites the text.
                    if (errors.rateNo == item.rateNo) {
                        errorTxt.visibility = View.VISIBLE
                        errorTxt.text = PolicyTemplateHelper.joinMerServiceErrorMessages( errors.messages)
                    }
                }
            }
        }
    }

}
