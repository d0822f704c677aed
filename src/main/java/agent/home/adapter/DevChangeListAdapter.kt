/*
 * Shows terminals as checkable rows and passes each checkbox change to a callback registered
 * through setListener's builder, as in setListener { onCheckChanged { pos, view, checked -> } }.
 * convert fills in the serial number, the amount, the policy name and the product name, then
 * rebinds the checkbox. onItemCheckChanged writes the new state into the item before it invokes
 * the callback, so item.isCheck supplies the checked state on later binds.
 */
package agent.home.adapter

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.TerminalListInfo
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util.PriceFormatter
import com.chad.library.adapter.base.BaseQuickAdapter

class DevChangeListAdapter : BaseQuickAdapter<TerminalListInfo.Data.Data, BaseViewHolder>(R.layout.agent_home_dev_change_list_item, null) {

    lateinit var mListener: CheckChangeListeners

    inner class CheckChangeListeners {
        internal var action: ((pos: Int, button: View, isCheck: Boolean) -> Unit)? = null

        fun onCheckChanged(action: (pos: Int, button: View, isCheck: Boolean) -> Unit) {
            this.action = action
        }
    }

    override fun convert(helper: BaseViewHolder, item: TerminalListInfo.Data.Data) {
        val pos = helper.layoutPosition
        helper.setText(R.id.tvDevSn, "SN号 ${item.sn}")
        // COMMON policies show activityAmountStr as given, or a dash when it is null or empty.
        // Every other category shows activityAmount after PriceFormatter.orDash, with a ¥ prefix.
        if (item.policyCategory == "COMMON") {
            val activityAmountStr = item.activityAmountStr
            if (!TextUtils.isEmpty(activityAmountStr)) {
                helper.setText(R.id.tvDevFirstBi, activityAmountStr)
            } else {
                helper.setText(R.id.tvDevFirstBi, "-")
            }
        } else {
            helper.setText(R.id.tvDevFirstBi, "¥${PriceFormatter.orDash(item.activityAmount)}")
        }
        helper.setText(R.id.tvMarketPolicy, PriceFormatter.orDash(item.policyName))
        helper.setText(R.id.tvProduct, PriceFormatter.orDash(item.productName))
        val cb = helper.getView<CheckBox>(R.id.cbSnCheck)
        // The listener is detached before isChecked is set, so restoring a recycled row's state
        // does not fire the callback bound for the previous item or write that state into it.
        cb.setOnCheckedChangeListener(null)
        cb.isChecked = item.isCheck
        cb.setOnCheckedChangeListener { buttonView, isChecked ->
            onItemCheckChanged(item, pos, buttonView, isChecked)
        }
    }

    private fun onItemCheckChanged(
        current: TerminalListInfo.Data.Data,
        pos: Int,
        buttonView: View,
        isChecked: Boolean,
    ) {
        current.isCheck = isChecked
        // no listener is notified until setListener has been called
        if (::mListener.isInitialized) {
            mListener.action?.invoke(pos, buttonView, isChecked)
        }
    }

    fun setListener(listenerBuilder: CheckChangeListeners.() -> Unit) {
        mListener = CheckChangeListeners().apply(listenerBuilder)
    }
}
