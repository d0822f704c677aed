/*
 * Edits agent profit settings for value-added services. Each row shows the service's rate or rate
 * range and two EditTexts for agent profit and profit percent, and every text change is written
 * back into the item. The row's error TextView is filled by validateInputs from the current input
 * or, in editMode 2, from server errors matched by vasRateNo. Callers set editMode and
 * vasServiceErrors before the rows are rebound, because convert reads both on each bind.
 */
package agent.home.adapter

import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.PolicyTemplateCheckInfo
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import agent.policy.util.DecimalInputFilter
import agent.policy.util.DisplayTextMapper
import agent.policy.util.PolicyTemplateHelper
import app.dialog.addAfterTextChangedListener
import com.chad.library.adapter.base.BaseQuickAdapter

class VasServiceEditAdapter(list: MutableList<PolicyTemplateDetailInfo.Data.VasService>) : BaseQuickAdapter<PolicyTemplateDetailInfo.Data.VasService, BaseViewHolder>(R.layout.agent_home_agentmanager_vasprofit_vasservice_item_item_edit_list, list) {
    var vasServices = list

    var vasServiceErrors: List<PolicyTemplateCheckInfo.Data.PolicyError.VasServiceError> = ArrayList()

    /**
     * -1正常  0：校验输入  2：展示新的错误信息
     */
    var editMode = -1

    /**
     * The emptiness checks stack their messages, so with both fields empty the error shows the
     * profit prompt, a newline, then the percent prompt. The percent is checked with
     * isPercentValid only when both fields are filled, and the error is hidden only if that check
     * passes. An empty-field message therefore stays visible until both fields have text.
     */
    fun validateInputs(middEdit: EditText, rightEdit: EditText, errorTxt: TextView) {
        if (TextUtils.isEmpty(middEdit.text.toString())) {
            errorTxt.visibility = View.VISIBLE
            errorTxt.text = "请输入下级分润"
        }
        if (TextUtils.isEmpty(rightEdit.text.toString())) {
            errorTxt.visibility = View.VISIBLE
            if (TextUtils.isEmpty(middEdit.text.toString()) && !TextUtils.isEmpty(errorTxt.text)) {
                errorTxt.text = errorTxt.text.toString() + "\n" + "请输入分润比例"
            } else {
                errorTxt.text = "请输入分润比例"
            }
        }
        if (!TextUtils.isEmpty(middEdit.text.toString()) && !TextUtils.isEmpty(rightEdit.text.toString())) {
            val leftPrecentValid = PolicyTemplateHelper.isPercentValid(rightEdit.text.toString())
            if (!leftPrecentValid) {
                errorTxt.visibility = View.VISIBLE
                errorTxt.text = "分润比例区间：0-100"
            } else {
                errorTxt.visibility = View.GONE
            }

        }

    }

    override fun convert(helper: BaseViewHolder, item: PolicyTemplateDetailInfo.Data.VasService) {
        // Marking the holder non-recyclable keeps its EditTexts, and the text watchers added on
        // each bind, from being reused for another item.
        helper.setIsRecyclable(false)
        val vasMinRate = item.vasMinRate
        val vasMaxRate = item.vasMaxRate
        // Equal bounds show one value with the unit in its own view. For example, min 0.1 and max
        // 0.5 give 0.1, unit, ~, 0.5, unit in the service view and an empty unit view.
        if (TextUtils.equals(vasMinRate, vasMaxRate)) {
            helper.setText(R.id.txt_service, vasMaxRate)
            helper.setText(R.id.txt_service_unit, DisplayTextMapper.formatFeeUnit(item.vasRateUnit))
        } else {
            helper.setText(R.id.txt_service, vasMinRate + DisplayTextMapper.formatFeeUnit(item.vasRateUnit) + "~" + vasMaxRate + DisplayTextMapper.formatFeeUnit(item.vasRateUnit))
            helper.setText(R.id.txt_service_unit, "")
        }
        helper.setText(R.id.txt_middle, item.agentProfit)
        helper.setText(R.id.txt_middle_unit, DisplayTextMapper.formatFeeUnit(item.vasRateUnit))
        helper.setText(R.id.txt_right, item.agentProfitPercent)


        val middEdit = helper.getView<EditText>(R.id.txt_middle)
        val rightEdit = helper.getView<EditText>(R.id.txt_right)
        val errorTxt = helper.getView<TextView>(R.id.txt_error)
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.8F)
        val layoutParams2 = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1F)
        helper.getView<LinearLayout>(R.id.layout_service).layoutParams = layoutParams
        helper.getView<LinearLayout>(R.id.layout_downlevel_profit).layoutParams = layoutParams2
        helper.getView<LinearLayout>(R.id.layout_profit_precent).layoutParams = layoutParams2

        middEdit.filters = arrayOf<InputFilter>(DecimalInputFilter(4))
        middEdit.addAfterTextChangedListener {
            item.agentProfit = it
            validateInputs(middEdit, rightEdit, errorTxt)
        }

        rightEdit.filters = arrayOf<InputFilter>(DecimalInputFilter(3))
        rightEdit.addAfterTextChangedListener {
            item.agentProfitPercent = it
            validateInputs(middEdit, rightEdit, errorTxt)
        }

        // Mode 0 validates the current values on bind. Mode 2 shows the joined messages of each
        // error whose vasRateNo matches this item. Mode -1 sets no error text here.
        if (editMode == 0) {
            validateInputs(middEdit, rightEdit, errorTxt)
        } else if (editMode == 2) {
            if (vasServiceErrors.isNotEmpty()) {
                vasServiceErrors.forEach {
                    if (it.vasRateNo == item.vasRateNo) {
                        errorTxt.visibility = View.VISIBLE
                        errorTxt.text = PolicyTemplateHelper.joinVasServiceErrorMessages(it.messages)
                    }
                }
            }
        }

    }

}
