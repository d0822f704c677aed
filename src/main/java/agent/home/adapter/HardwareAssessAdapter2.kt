/*
 * Binds editable rows of hardware assessment tiers. Each row has a day-range label, two decimal
 * inputs for the first and repeat amounts, and an error text under each input. Edits are written
 * straight back into the item object, which is found through a tag on the first EditText, so the
 * list passed in is the data that changes. displayMode decides which errors show on bind. Mode 0
 * flags empty inputs, mode 2 shows server messages from assessErrors matched by activityAssessNo,
 * and any other value leaves the error views untouched. HardwareTypeAdapter sets both fields
 * before handing over the list.
 */
package agent.home.adapter

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import agent.policy.util.DecimalInputFilter
import app.dialog.addAfterTextChangedListener
import app.session.DictCache
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.PolicyTemplateCheckInfo
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HardwareAssessAdapter2(list: MutableList<PolicyTemplateDetailInfo.Data.CityLevelGroup.HardwareTypeGroup.HardwareAssess>) :
    BaseQuickAdapter<PolicyTemplateDetailInfo.Data.CityLevelGroup.HardwareTypeGroup.HardwareAssess, BaseViewHolder>(R.layout.agent_home_agentmanager_action_assessment_item_hardware_item_item_edit, list) {

    var assessList: List<PolicyTemplateDetailInfo.Data.CityLevelGroup.HardwareTypeGroup.HardwareAssess> =
        list
    /**
     * These per-row check errors are read only when displayMode is 2.
     */
    var assessErrors: List<PolicyTemplateCheckInfo.Data.PolicyError.HardwareAssessErrors> = ArrayList()

    // 为空时 显示错误
    var displayMode = 0

    /**
     * Shows the matching prompt under each input whose text is empty and hides it otherwise. Mode
     * 0 calls this on bind, and the text listeners repeat the same check.
     */
    fun showEmptyErrors(
        firstEdit: EditText,
        secondEdit: EditText,
        firstPercentError: TextView,
        againPercentError: TextView
    ) {
        if (TextUtils.isEmpty(firstEdit.text.toString())) {
            firstPercentError.visibility = View.VISIBLE
            firstPercentError.text = "请输入首次注册返现"
        } else {
            firstPercentError.visibility = View.GONE
        }
        if (TextUtils.isEmpty(secondEdit.text.toString())) {
            againPercentError.visibility = View.VISIBLE
            againPercentError.text = "请输入重复注册返现"
        } else {
            againPercentError.visibility = View.GONE
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: PolicyTemplateDetailInfo.Data.CityLevelGroup.HardwareTypeGroup.HardwareAssess
    ) {
        val mStartTx = holder.getView<TextView>(R.id.txt_start)
        val mFirstEdit = holder.getView<EditText>(R.id.txt_first_percent)
        val mFirstErrorView = holder.getView<TextView>(R.id.txt_first_percent_error)
        val mAgainEdit = holder.getView<EditText>(R.id.txt_again_percent)
        val mAgainErrorView = holder.getView<TextView>(R.id.txt_again_percent_error)

        // A startTimes of "1" marks the first tier. Its start is shown as the HARDWARE_START_TYPE
        // label for startType rather than a number. For example, startTimes "1" with endTimes "30"
        // shows the label then "~30天", while startTimes "31" with endTimes "60" shows "31~60天". A
        // missing dictionary or label leaves the start empty.
        val isClosed = item.startTimes == "1"
        //内容显示
        if (isClosed) {
            val startTag = DictCache.getDict()
                ?.HARDWARE_START_TYPE?.find { it.value == item.startType }?.label ?: ""
            mStartTx.text = "$startTag~${item.endTimes}天"
        } else {
            mStartTx.text = "${item.startTimes}~${item.endTimes}天"
        }
        // The tag is null only on the first bind of this view, so each listener is attached once
        // per view. Later binds just swap the tag to the new item, and the existing listeners then
        // write into whichever item the row currently shows. Because the tag is set before
        // setText, the listener that fires writes the new item's own value back into that same
        // item, not into the previous one.
        val isNewRow = mFirstEdit.getTag(R.id.txt_first_percent) == null
        mFirstEdit.setTag(R.id.txt_first_percent, item)
        mFirstEdit.setText(item.firstActivityAmount)
        mAgainEdit.setText(item.repeatActivityAmount)

        mFirstEdit.filters = arrayOf(DecimalInputFilter(2))
        if (isNewRow) mFirstEdit.addAfterTextChangedListener {
            (mFirstEdit.getTag(R.id.txt_first_percent) as? PolicyTemplateDetailInfo.Data.CityLevelGroup.HardwareTypeGroup.HardwareAssess)?.firstActivityAmount = it
            if (TextUtils.isEmpty(mFirstEdit.text.toString())) {
                mFirstErrorView.visibility = View.VISIBLE
                mFirstErrorView.text = "请输入首次注册返现"
            } else {
                mFirstErrorView.visibility = View.GONE
            }
        }

        mAgainEdit.filters = arrayOf(DecimalInputFilter(2))
        // The repeat-amount listener also reads its item from the tag on mFirstEdit, because only
        // that view carries it.
        if (isNewRow) mAgainEdit.addAfterTextChangedListener {
            (mFirstEdit.getTag(R.id.txt_first_percent) as? PolicyTemplateDetailInfo.Data.CityLevelGroup.HardwareTypeGroup.HardwareAssess)?.repeatActivityAmount = it
            if (TextUtils.isEmpty(mAgainEdit.text.toString())) {
                mAgainErrorView.visibility = View.VISIBLE
                mAgainErrorView.text = "请输入重复注册返现"
            } else {
                mAgainErrorView.visibility = View.GONE
            }
        }

        //错误显示
        when (displayMode) {
            0 -> {
                showEmptyErrors(mFirstEdit, mAgainEdit, mFirstErrorView, mAgainErrorView)
            }
            //更新错误
            2 -> {
                // In mode 2 with an empty assessErrors, nothing changes, so the error views keep
                // whatever an earlier bind or listener left. When a row has an entry, each field's
                // message is shown or cleared by its relationKey. A row with no entry hides both
                // errors.
                if (assessErrors.isNotEmpty()) {
                    assessErrors.find { it.activityAssessNo == item.activityAssessNo }?.run {
                        messages.find { it.relationKey == "firstActivityAmount" }?.run {
                            mFirstErrorView.visibility = View.VISIBLE
                            mFirstErrorView.text = message
                        } ?: run {
                            mFirstErrorView.visibility = View.GONE
                            mFirstErrorView.text = ""
                        }
                        messages.find { it.relationKey == "repeatActivityAmount" }?.run {
                            mAgainErrorView.visibility = View.VISIBLE
                            mAgainErrorView.text = message
                        } ?: run {
                            mAgainErrorView.visibility = View.GONE
                            mAgainErrorView.text = ""
                        }
                    } ?: run {
                        mFirstErrorView.visibility = View.GONE
                        mAgainErrorView.visibility = View.GONE
                    }
                }
            }
        }
    }
}
