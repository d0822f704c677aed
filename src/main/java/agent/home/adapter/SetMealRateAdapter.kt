/*
 * Binds each flow-rate row of a value-added package editor, choosing layouts by two modes fixed at
 * construction. configType picks read-only texts (MULTIPLE) or editable fields (INTERVAL), and
 * setMealType picks a stepped layout (STEP) or a single-period one. In the editable mode, text
 * watchers write each change back into the bound FlowRate, so the adapter's data holds what the
 * user typed. Each watcher is kept in its EditText's tag and removed before the field is refilled.
 * In a stepped interval row, editing the end day also sets the next row's start day and redraws
 * that row after a delay.
 */
package agent.home.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.Editable
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.dialog.addAfterTextChangedListener
import app.util.MoneyUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.VasFlowInfoPreInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SetMealRateAdapter : BaseQuickAdapter<VasFlowInfoPreInfo.Data.AgentCustomFlow.FlowRate, BaseViewHolder>{
    /**
     * STEP selects the ladder layout, and SINGLE only changes the label text. Any other value uses
     * the single-period layout with a label that depends on the cycle.
     */
    private val setMealType : String
    /**
     * Only MULTIPLE and INTERVAL set the layout groups' visibility. For any other value those
     * groups keep whatever visibility the view last had, and only the pay method and error rows
     * are bound.
     */
    private val configType: String

    constructor(setMealType: String, setConfigType : String) : super(R.layout.agent_home_daltator_include_setmeal_item, null) {
        this.setMealType = setMealType
        this.configType = setConfigType
    }




    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: VasFlowInfoPreInfo.Data.AgentCustomFlow.FlowRate) {
        val cycleType: String? = item.cycleType
        val llUnLadderLayout = holder.getView<LinearLayout>(R.id.llUnLadderLayout)
        val llLadderLayout = holder.getView<LinearLayout>(R.id.llLadderLayout)
        val llCollectFeesAmount = holder.getView<LinearLayout>(R.id.llCollectFeesAmount)
        val llTransactionAmount = holder.getView<LinearLayout>(R.id.llTransactionAmount)

        val llUnLadderLayoutInterval = holder.getView<LinearLayout>(R.id.llUnLadderLayoutInterval)
        val llLadderLayoutInterval = holder.getView<LinearLayout>(R.id.llLadderLayoutInterval)
        val llCollectFeesAmountInterval = holder.getView<LinearLayout>(R.id.llCollectFeesAmountInterval)
        val llTransactionAmountInterval = holder.getView<LinearLayout>(R.id.llTransactionAmountInterval)


        if (configType == "MULTIPLE"){
            llCollectFeesAmount.visibility = View.VISIBLE
            llTransactionAmount.visibility = View.VISIBLE

            llUnLadderLayoutInterval.visibility = View.GONE
            llLadderLayoutInterval.visibility = View.GONE
            llCollectFeesAmountInterval.visibility = View.GONE
            llTransactionAmountInterval.visibility = View.GONE

            if (setMealType == "STEP"){
                llUnLadderLayout.visibility = View.GONE
                llLadderLayout.visibility = View.VISIBLE
                holder.getView<TextView>(R.id.tvCollectFeesWeek1).text = item.startDays
                // The joining word depends on the cycle: RENEW reads as start day, 天起每, end day,
                // while any other cycle shows the two days as a range joined by 至.
                holder.getView<TextView>(R.id.tvUniteTip).text = if (cycleType == "RENEW") "天起每" else "至"
                holder.getView<TextView>(R.id.tvCollectFeesWeek2).text = item.endDays

            }else{
                llUnLadderLayout.visibility = View.VISIBLE
                llLadderLayout.visibility = View.GONE
                //设置不同
                val tvUnLadderCollectFeesWeekLabel = holder.getView<TextView>(R.id.tvUnLadderCollectFeesWeekLabel)
                // SINGLE packages count from activation. Other types count after expiry for a
                // RENEW cycle and after activation otherwise.
                if (setMealType == "SINGLE"){
                    tvUnLadderCollectFeesWeekLabel.text = "激活起"
                }else{
                    tvUnLadderCollectFeesWeekLabel.text = if (cycleType == "RENEW") "到期后" else "激活后"
                }
                holder.getView<TextView>(R.id.tvCollectFeesWeek).text = item.endDays
            }

            holder.getView<TextView>(R.id.tvCollectFeesAmount).text = item.vasRate
            holder.getView<TextView>(R.id.tvTransactionAmount).text = item.minTransAmount

        }else if (configType == "INTERVAL"){
            llUnLadderLayout.visibility = View.GONE
            llLadderLayout.visibility = View.GONE
            llCollectFeesAmount.visibility = View.GONE
            llTransactionAmount.visibility = View.GONE

            llCollectFeesAmountInterval.visibility = View.VISIBLE
            llTransactionAmountInterval.visibility = View.VISIBLE
            if (setMealType == "STEP"){

                llUnLadderLayoutInterval.visibility = View.GONE
                llLadderLayoutInterval.visibility = View.VISIBLE
                holder.getView<TextView>(R.id.tvCollectFeesWeekInterval).text = item.startDays
                holder.getView<TextView>(R.id.tvUniteTipInterval).text = if (cycleType == "RENEW") "天起每" else "至"
                val etCollectFeesWeekInterval = holder.getView<EditText>(R.id.etCollectFeesWeekInterval)
                //复用时先移除挂在 tag 上的旧监听
                if (etCollectFeesWeekInterval.getTag() is TextWatcher) {
                    etCollectFeesWeekInterval.removeTextChangedListener(etCollectFeesWeekInterval.getTag() as TextWatcher)
                }
                etCollectFeesWeekInterval.setText(item.endDays)
                val weekIntervalWatcher = object : TextWatcher{
                    // Each watcher holds one Runnable, so removeCallbacks can cancel a refresh
                    // that is still pending. Only the last edit within 500 ms redraws the next
                    // row.
                    private val refresh = Runnable {
                        // The next row's index is read when the runnable runs, not when the edit
                        // happens.
                        notifyItemChanged(holder.layoutPosition+1)
                    }

                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                        // Empty input stores an empty string, so clearing the field also clears
                        // the item's end day.
                        if (s.isNotEmpty()) {
                            item.endDays=s.toString()
                        } else {
                            item.endDays=""
                        }
                        //同步下一行的起始天数并延迟刷新该行
                        val flowRate: VasFlowInfoPreInfo.Data.AgentCustomFlow.FlowRate?  = data.getOrNull(holder.layoutPosition+1)
                        flowRate?.let {
                            // Only numeric input moves the next row's start: typing 30 sets it to
                            // 31. Non-numeric input, and any edit on the last row, leave other
                            // rows unchanged.
                            if (MoneyUtils.isNumeric(s.toString())){
                                it.startDays =  (s.toString().toLong()+1).toString()
                                etCollectFeesWeekInterval.run {
                                    // A refresh is scheduled only while the field has a handler.
                                    // Without one, the next row's start day still changes in the
                                    // data but is not redrawn until that row is bound again.
                                    if (this.handler != null) {
                                        this.handler.removeCallbacks(refresh)
                                        this.handler?.postDelayed(refresh, 500)
                                    }
                                }

                            }
                        }


                    }

                    override fun afterTextChanged(s: Editable) {
                    }
                }
                etCollectFeesWeekInterval.addTextChangedListener(weekIntervalWatcher)
                etCollectFeesWeekInterval.tag = weekIntervalWatcher

            }else{
                llUnLadderLayoutInterval.visibility = View.VISIBLE
                llLadderLayoutInterval.visibility = View.GONE
                //设置不同
                val tvUnLadderCollectFeesWeekLabel = holder.getView<TextView>(R.id.tvUnLadderCollectFeesWeekLabelInterval)
                if (setMealType == "SINGLE"){
                    tvUnLadderCollectFeesWeekLabel.text = "激活起"
                }else{
                    tvUnLadderCollectFeesWeekLabel.text = if (cycleType == "RENEW") "到期后" else "激活后"
                }
                val etCollectFeesWeek = holder.getView<EditText>(R.id.etCollectFeesWeek)
                if (etCollectFeesWeek.getTag() is TextWatcher) {
                    etCollectFeesWeek.removeTextChangedListener(etCollectFeesWeek.getTag() as TextWatcher)
                }
                etCollectFeesWeek.setText(item.endDays)
                val weekWatcher = object : TextWatcher{
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    }

                    // This watcher writes in afterTextChanged rather than onTextChanged. Its
                    // result is the same: the item holds the field's full text, and an empty
                    // string when the field is empty.
                    override fun afterTextChanged(s: Editable) {
                        item.endDays = s.toString()
                    }
                }
                etCollectFeesWeek.addTextChangedListener(weekWatcher)
                etCollectFeesWeek.tag = weekWatcher
            }

            // The fee amount and the minimum transaction amount are editable in both interval
            // layouts. They use the same remove, refill, then reattach order as the day fields.
            val etCollectFeesAmount = holder.getView<EditText>(R.id.etCollectFeesAmount)
            if (etCollectFeesAmount.getTag() is TextWatcher) {
                etCollectFeesAmount.removeTextChangedListener(etCollectFeesAmount.getTag() as TextWatcher)
            }

            etCollectFeesAmount.setText(item.vasRate)
            val amountWatcher = object : TextWatcher{
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    if (s.isNotEmpty()) {
                        item.vasRate=s.toString()
                    } else {
                        item.vasRate=""
                    }
                }

                override fun afterTextChanged(s: Editable) {
                }
            }
            etCollectFeesAmount.addTextChangedListener(amountWatcher)
            etCollectFeesAmount.tag = amountWatcher

            val etTransactionAmount = holder.getView<EditText>(R.id.etTransactionAmount)
            if (etTransactionAmount.getTag() is TextWatcher) {
                etTransactionAmount.removeTextChangedListener(etTransactionAmount.getTag() as TextWatcher)
            }

            etTransactionAmount.setText(item.minTransAmount)
            val transactionAmountWatcher = object : TextWatcher{
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    if (s.isNotEmpty()) {
                        item.minTransAmount=s.toString()
                    } else {
                        item.minTransAmount=""
                    }
                }

                override fun afterTextChanged(s: Editable) {
                }
            }
            etTransactionAmount.addTextChangedListener(transactionAmountWatcher)
            etTransactionAmount.tag = transactionAmountWatcher

        }

        // payMethod is a comma-separated list. The swipe-card box is checked only when one entry
        // is exactly POS: "POS,QR" checks it and "POS " does not.
        val payMethodList = item.payMethod.split(",")
        val cbSwingCard = holder.getView<CheckBox>(R.id.cbSwingCard)
        if (payMethodList.isEmpty()) {
            cbSwingCard.isChecked = false;
        } else {
            cbSwingCard.isChecked = payMethodList.indexOf("POS") != -1;
        }

        val errorMsg = item.errorMsg
        // The error row shows only for a non-empty message and is hidden for null or empty.
        holder.getView<LinearLayout>(R.id.llErrorlayout).visibility = if (TextUtils.isEmpty(errorMsg)) View.GONE else View.VISIBLE
        holder.getView<TextView>(R.id.tvErrorMsg).text = item.errorMsg

    }


}
