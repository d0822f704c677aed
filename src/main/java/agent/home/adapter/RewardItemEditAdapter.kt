/*
 * Lists the assessment targets of one reward as editable rows, each with a description and two
 * amount fields limited by DecimalInputFilter(2): first and repeat. Typing writes the amount back
 * into the bound target. When linkMode is "1", it also writes into targets with the same targetNo
 * in every reward that rewardIndexMap lists under the current reward's activityNo. errorMode
 * chooses between checking the two fields locally (0) and showing server messages from errorList
 * (2). Set listRewardItem before binding, because convert reads its transTotalType directly.
 */
package agent.home.adapter

import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.dialog.addAfterTextChangedListener
import app.dialog.measureTextWidth
import agent.policy.util.DecimalInputFilter
import agent.policy.util.PolicyTemplateHelper
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.PolicyTemplateCheckInfo
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import cn.albeza.lib_core.view.dialog.CommomDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.ConvertUtils

class RewardItemEditAdapter(private val with: Int, private var list: MutableList<PolicyTemplateDetailInfo.Data.Reward.activityAssessTarget>?) : BaseQuickAdapter<PolicyTemplateDetailInfo.Data.Reward.activityAssessTarget, BaseViewHolder>(R.layout.agent_home_agentmanager_action_assessment_item_reward_item_edit_list, list) {


    /**
     * The reward these rows belong to; its transTotalType picks the description layout and its
     * activityNo keys the cross-reward sync.
     */
    lateinit var listRewardItem: PolicyTemplateDetailInfo.Data.Reward

    /**
     * 编辑模式
     * 0 编辑模式，校验输入
     * 2 展示校验错误
     */
    var errorMode = 0
    /**
     * All rewards of the template; the indexes in rewardIndexMap point into this list, so an index
     * past its end throws inside the sync methods.
     */
    var rewardList: MutableList<PolicyTemplateDetailInfo.Data.Reward> = mutableListOf()

    /**
     * 错误列表
     */
    var errorList: MutableList<PolicyTemplateCheckInfo.Data.PolicyError.RewardError> = mutableListOf()


    /**
     * 活动编号对应的奖励下标，用于联动同步金额
     */
    var rewardIndexMap: Map<String, MutableList<Int>> = mutableMapOf()
    /**
     * Only the string "1" turns on cross-reward syncing; any other value keeps edits on the bound
     * item alone.
     */
    var linkMode = "0"

    /**
     * Looks up the reward indexes for activityNo and sets firstActivityAmount on every target with
     * a matching targetNo; an unknown activityNo does nothing. Example: map {"A1": [0, 3]} with
     * targetNo "T2" updates T2 in rewardList[0] and rewardList[3].
     */
    fun syncFirstAmount(value: String, activityNo: String, targetNo: String) {
        rewardIndexMap[activityNo]?.forEach { index ->
            rewardList[index].activityAssessTargetList?.forEach {
                if (it.targetNo == targetNo) {
                    it.firstActivityAmount = value
                }
            }
        }
    }

    /**
     * Same walk as syncFirstAmount, writing repeatActivityAmount instead.
     */
    fun syncRepeatAmount(value: String, activityNo: String, targetNo: String) {
        rewardIndexMap[activityNo]?.forEach { index ->
            rewardList[index].activityAssessTargetList?.forEach {
                if (it.targetNo == targetNo) {
                    it.repeatActivityAmount = value
                }
            }
        }
    }

    /**
     * Shows a missing-amount prompt for each empty field and hides errorTxt once both hold text.
     * When both fields are empty, the repeat prompt is appended on a new line after the
     * first-amount prompt. When only the repeat field is empty, its prompt replaces whatever text
     * was there.
     */
    fun validateAmounts(middEdit: EditText, rightEdit: EditText, errorTxt: TextView) {
        if (TextUtils.isEmpty(middEdit.text.toString())) {
            errorTxt.visibility = View.VISIBLE
            errorTxt.text = "请输入首次注册奖励金额"

        }
        if (TextUtils.isEmpty(rightEdit.text.toString())) {
            errorTxt.visibility = View.VISIBLE
            if (TextUtils.isEmpty(middEdit.text.toString()) && !TextUtils.isEmpty(errorTxt.text)) {
                errorTxt.text = errorTxt.text.toString() + "\n请输入重复注册奖励金额"
            } else {
                errorTxt.text = "请输入重复注册奖励金额"
            }
        }
        if (!TextUtils.isEmpty(middEdit.text.toString()) && !TextUtils.isEmpty(rightEdit.text.toString())) {
            errorTxt.visibility = View.GONE
        }
    }

    override fun convert(holder: BaseViewHolder, item: PolicyTemplateDetailInfo.Data.Reward.activityAssessTarget) {
        // Keeps this holder out of the recycler pool, so its views and the watchers attached below
        // stay with this one item.
        holder.setIsRecyclable(false)
        // One-based position, compared with itemCount to spot the last row.
        val adapterPosition = holder.layoutPosition + 1
        val showMoreLayout = holder.getView<LinearLayout>(R.id.llayout_showmore)
        val mTxtLeft = holder.getView<TextView>(R.id.txt_left)
        val mTxtRight = holder.getView<TextView>(R.id.txt_all)
        //设置展示方式
        if ("NFC_ASSESS" == listRewardItem.transTotalType) {
            val layoutParams = ConvertUtils.dp2px(100f)
            mTxtRight.visibility = View.VISIBLE
            val txtAllWidth = mTxtRight.width
            val tv = TextView(context)
            tv.textSize = 14f
            val descWidth = tv.measureTextWidth(item.assessDesc)
            // Compares the description width plus 10 with twice the space left beside the expand
            // label in a 100dp box. Example: 100dp as 300px and a 40px label give (300 − 40) × 2 =
            // 520, so a description 510px or wider gets the tap-to-read dialog.
            if (descWidth.toInt() + 10 >= (layoutParams - txtAllWidth) * 2) {
                mTxtRight.visibility = View.VISIBLE
                //设置监听器
                showMoreLayout.setOnClickListener { v ->
                    //评估描述 点击展开
                    CommomDialog.with(context)
                        .setTitleVisible(false)
                        .setPositiveButton("确定")
                        .setMessage(item.assessDesc)
                        .setNegativeVisible(false)
                        .setOnCommomDialogListener(object : CommomDialog.OnCommomDialogListener {
                            override fun onNegativeClick(v: View?) {
                            }

                            override fun onPositiveClick(v: View?) {
                            }
                        }).show()
                }
            } else {
                mTxtRight.visibility = View.GONE
            }
            mTxtLeft.apply {
                text = item.assessDesc
                maxLines = 2
                ellipsize = TextUtils.TruncateAt.END
            }
        } else if ("TOTAL_INTERVAL" == listRewardItem.transTotalType) {
            mTxtRight.visibility = View.GONE
            mTxtLeft.maxLines = Integer.MAX_VALUE
            // The last interval is open-ended: minTargetAmount 5000 shows ≥5000元 there, while
            // earlier rows show min~max元.
            if (itemCount == adapterPosition) {
                mTxtLeft.text = "≥" + item.minTargetAmount + "元"
            } else {
                mTxtLeft.text = item.minTargetAmount + "~" + item.maxTargetAmount + "元"
            }

        } else {
            mTxtLeft.maxLines = Integer.MAX_VALUE
            mTxtRight.visibility = View.GONE
        }


        // Stored amounts are filled in before the watchers are attached below, so loading them
        // does not write back or trigger a sync.
        holder.setText(R.id.txt_middle, item.firstActivityAmount)
            .setText(R.id.txt_right, item.repeatActivityAmount)
        val middleEdit = holder.getView<EditText>(R.id.txt_middle)
        val rightEdit = holder.getView<EditText>(R.id.txt_right)
        val errorTxt = holder.getView<TextView>(R.id.txt_error)
        middleEdit.filters = arrayOf<InputFilter>(
            DecimalInputFilter(2)
        )
        middleEdit.addAfterTextChangedListener {
            item.firstActivityAmount = it
            if ("1"==linkMode){
                // The isInitialized check keeps the sync path from throwing if listRewardItem was
                // never set.
                if (::listRewardItem.isInitialized) {
                    listRewardItem.activityNo?.let { activityNo ->
                        syncFirstAmount(it, activityNo, item.targetNo)
                    }
                }
            }
            validateAmounts(middleEdit, rightEdit, errorTxt)
        }
        rightEdit.filters = arrayOf<InputFilter>(
            DecimalInputFilter(2)
        )
        rightEdit.addAfterTextChangedListener {
            item.repeatActivityAmount = it
            if ("1"==linkMode){
                if (::listRewardItem.isInitialized) {
                    listRewardItem.activityNo?.let { activityNo ->
                        syncRepeatAmount(it, activityNo, item.targetNo)
                    }
                }
            }
            validateAmounts(middleEdit, rightEdit, errorTxt)
        }

        // Values other than 0 and 2 leave errorTxt as it was.
        when (errorMode) {
            0 -> {
                validateAmounts(middleEdit, rightEdit, errorTxt)
            }

            2 -> {
                // With errorList empty, mode 2 leaves errorTxt untouched. Otherwise the first
                // error matching both activityAssessNo and targetNo is shown, and rows without a
                // match hide the error text.
                if (errorList.isNotEmpty()) {
                    val error = errorList.asSequence().find {
                        it.activityAssessNo == item.activityAssessNo && it.targetNo == item.targetNo
                    }
                    error?.let {
                        errorTxt.visibility = View.VISIBLE
                        errorTxt.text = PolicyTemplateHelper.joinRewardErrorMessages(it.messages)
                    } ?: run {
                        errorTxt.visibility = View.GONE
                    }
                }
            }
        }

    }

}
