/*
 * Shows one row per terminal with its SN, first amount, policy name and product, plus a checkbox
 * that is visible only when configType is MULTI. Toggling the checkbox writes the new state into
 * the item's isCheck. It then calls the action installed through setListener with the row position
 * captured at bind time.
 */
package agent.home.adapter

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import app.util.PriceFormatter
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.TerminalPolicyInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 营销政策
 */
class MarketingPolicyAdapter(var configType:String = ""): BaseQuickAdapter<TerminalPolicyInfo.Data.Data, BaseViewHolder>(R.layout.agent_home_set_marketing_policy_item, null){
    override fun convert(holder: BaseViewHolder, posStatus: TerminalPolicyInfo.Data.Data) {
        val position=holder.layoutPosition
        holder.setText(R.id.tvDevSn,"SN号 "+ posStatus.sn)
        // COMMON policies show the preformatted activityAmountStr, or "-" when it is empty. Other
        // categories show ¥ followed by the PriceFormatter output for activityAmount.
        if (posStatus.policyCategory == "COMMON") {
           if(!TextUtils.isEmpty(posStatus.activityAmountStr)){
                holder.setText(R.id.tvDevFirstBi,posStatus.activityAmountStr)
            }else{
               holder.setText(R.id.tvDevFirstBi,"-")
           }
        }else{
            holder.setText(R.id.tvDevFirstBi,"¥"+ PriceFormatter.orDash(posStatus.activityAmount))
        }
        holder.setText(R.id.tvMarketPolicy,posStatus.policyName)
        holder.setText(R.id.tvProduct,posStatus.productName)
        val binding = holder.getView<CheckBox>(R.id.cbSnCheck)
        // INVISIBLE rather than GONE keeps the checkbox's space, so the row layout stays the same
        // in both modes.
        binding.visibility = if (configType == "MULTI") View.VISIBLE else View.INVISIBLE
        // The old listener is removed before isChecked is restored from the item. Otherwise
        // restoring state on a recycled view would report a change for the row that view held
        // before.
        binding.setOnCheckedChangeListener(null)
        binding.isChecked = posStatus.isCheck
        binding.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            onCheckChanged(posStatus,this,position,buttonView,isChecked)
        }
    }

    inner class CheckListener {
        var action: ((position: Int, view: View, isChecked: Boolean) -> Unit)? = null
    }

    private var listener: CheckListener? = null
    /**
     * Builds a fresh CheckListener, lets the caller's block assign action on it, and replaces any
     * earlier listener.
     */
    fun setListener(listenerBuilder: (CheckListener.() -> Unit)) {
        val checkListener = CheckListener()
        listenerBuilder(checkListener)
        listener = checkListener
    }


    private fun onCheckChanged(item: TerminalPolicyInfo.Data.Data, adapter: MarketingPolicyAdapter, position: Int, view: View, isChecked: Boolean) {
        item.isCheck = isChecked
        adapter.listener?.action?.invoke(position, view, isChecked)
    }


}
