/*
 * Shows editable cash-back tiers. Each row has a fixed activity amount, two editable amounts
 * (first registration and repeat registration) and an error line. Edits are written straight into
 * the row's item. Rows whose uiCheck is "1" are checked through validateInputs, which also copies
 * the shown error into errMsg. editMode, set by the caller before a refresh, chooses how errors
 * appear on bind: live validation, validation only at checkedPosition, or messages taken from
 * cashErrors. Rows are marked not recyclable, so their views are not handed to other items.
 */
package agent.home.adapter

import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import agent.policy.util.DecimalInputFilter
import agent.policy.util.PolicyTemplateHelper
import app.dialog.addAfterTextChangedListener
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.PolicyTemplateCheckInfo
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import com.blankj.utilcode.util.SpanUtils
import cn.albeza.lib_res.R as LibRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CashAdapter(list: MutableList<PolicyTemplateDetailInfo.Data.Cash>) : BaseQuickAdapter<PolicyTemplateDetailInfo.Data.Cash, BaseViewHolder>(R.layout.agent_home_agentmanager_action_assessment_item_item_edit_list, list) {

    var items = list

    /**
     * Values 0, 1 and 2 each pick a branch in convert; with any other value only the text
     * listeners handle errors.
     */
    var editMode = 0
    /**
     * Used only in mode 2, where entries are matched to rows by activityCashNo.
     */
    var cashErrors = mutableListOf<PolicyTemplateCheckInfo.Data.PolicyError.CashError>()
    /**
     * Adapter position of the row checked last, used in mode 1; -1 matches no row.
     */
    var checkedPosition = -1


    /**
     * Rebuilds the error line from the two fields and mirrors it into bean.errMsg. If both fields
     * are empty, the first prompt shows and the repeat prompt is appended on a new line. If only
     * the repeat field is empty, just the repeat prompt shows. If only the first field is empty,
     * the first prompt alone remains. If both are filled, the line is hidden and cleared.
     */
    fun validateInputs(middEdit: EditText, rightEdit: EditText, errorTxt: TextView, bean: PolicyTemplateDetailInfo.Data.Cash) {
        if (TextUtils.isEmpty(middEdit.text.toString())) {
            errorTxt.visibility = View.VISIBLE
            errorTxt.text = "请输入首次注册返现金额"
        }
        if (TextUtils.isEmpty(rightEdit.text.toString())) {
            errorTxt.visibility = View.VISIBLE
            if (TextUtils.isEmpty(middEdit.text.toString()) && !TextUtils.isEmpty(errorTxt.text)) {
                errorTxt.text = "${errorTxt.text}\n请输入重复注册返现金额"
            } else {
                errorTxt.text = "请输入重复注册返现金额"
            }
        }
        if (!TextUtils.isEmpty(middEdit.text.toString()) && !TextUtils.isEmpty(rightEdit.text.toString())) {
            errorTxt.visibility = View.GONE
            errorTxt.text = ""
        }
        bean.errMsg = errorTxt.text.toString()
    }

    override fun convert(holder: BaseViewHolder, item: PolicyTemplateDetailInfo.Data.Cash) {
        holder.setIsRecyclable(false)
        holder.setText(R.id.txt_left, makeAmountText(item.activityAmount, " 元"))
        holder.setText(R.id.txt_middle, item.firstCashAmount)
        holder.setText(R.id.txt_right, item.repeatCashAmount)
        // A uiCheck of "1" marks a selected tier, and the icon is set as the view background.
        if (TextUtils.equals("1", item.uiCheck)) {
            holder.getView<ImageView>(R.id.ivew_check).background = context.resources.getDrawable(LibRes.mipmap.lib_res_checked)
        } else {
            holder.getView<ImageView>(R.id.ivew_check).background = context.resources.getDrawable(LibRes.mipmap.lib_res_unchecked)
        }

        val middEdit = holder.getView<EditText>(R.id.txt_middle)
        val rightEdit = holder.getView<EditText>(R.id.txt_right)
        val errorTxt = holder.getView<TextView>(R.id.txt_error)

        middEdit.filters = arrayOf<InputFilter>(DecimalInputFilter(2))
        // Each edit updates the item. Unselected rows get errMsg cleared so that mode 1 does not
        // echo a stale message for them later.
        middEdit.addAfterTextChangedListener {
            item.firstCashAmount = it
            if (TextUtils.equals("1", item.uiCheck)) {
                validateInputs(middEdit, rightEdit, errorTxt, item)
            }else{
                item.errMsg = ""
            }
        }

        rightEdit.filters = arrayOf<InputFilter>(DecimalInputFilter(2))
        rightEdit.addAfterTextChangedListener {
            item.repeatCashAmount = it
            if (TextUtils.equals("1", item.uiCheck)) {
                validateInputs(middEdit, rightEdit, errorTxt, item)
            }else{
                item.errMsg = ""
            }
        }

        when (editMode) {
            0 -> { // 选中项直接校验输入
                if (TextUtils.equals("1", item.uiCheck)) {
                    validateInputs(middEdit, rightEdit, errorTxt, item)
                }
            }

            1 -> { // 只有 checkedPosition 对应的项会重新校验，其余项只回显已有错误
                // Example: after a tap at position 3, only row 3 is checked again. A stored errMsg
                // is shown first, and fresh validation runs only when none is stored.
                if (holder.layoutPosition == checkedPosition) {
                    if (TextUtils.equals("1", item.uiCheck)) {
                        if (!item.errMsg.isNullOrEmpty()) {
                            errorTxt.visibility = View.VISIBLE
                            errorTxt.text = item.errMsg
                        } else {
                            validateInputs(middEdit, rightEdit, errorTxt, item)
                        }
                    } else {
                        errorTxt.visibility = View.GONE
                    }
                } else {
                    if (TextUtils.equals("1", item.uiCheck) && !item.errMsg.isNullOrEmpty()) {
                        errorTxt.visibility = View.VISIBLE
                        errorTxt.text = item.errMsg
                    } else {
                        errorTxt.visibility = View.GONE
                    }
                }
            }
            2 -> { // 显示 cashErrors 中对应项的错误
                // Each match overwrites the line, so with duplicate activityCashNo entries the
                // last one wins. Rows with no match keep the error line as the layout left it.
                if (cashErrors.isNotEmpty()) {
                    for (e1 in cashErrors) {
                        if (e1.activityCashNo == item.activityCashNo) {
                            errorTxt.visibility = View.VISIBLE
                            errorTxt.text = PolicyTemplateHelper.joinCashErrorMessages(e1.messages)

                            item.errMsg = errorTxt.text.toString()
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the amount with a trailing space in one gray shade and the unit in a lighter shade,
     * both at 14sp. Example: ("100", " 元") yields "100 " followed by " 元", so two spaces separate
     * number and unit.
     */
    fun makeAmountText(str1: String, str2: String): SpannableStringBuilder {
        val ssbAmount = SpanUtils()
            .append("$str1 ")
            .setForegroundColor(ContextCompat.getColor(context, LibRes.color.lib_res_666666))
            .setFontSize(14, true)
            .append(str2)
            .setForegroundColor(ContextCompat.getColor(context, LibRes.color.lib_res_999999))
            .setFontSize(14, true)
            .create()
        return ssbAmount
    }

}
