/*
 * Shows terminals with their default policy activity, policy name and product name, each passed
 * through dashIfEmpty, plus a checkbox. Checkbox changes are written back to item.isCheck and
 * forwarded to a callback. setListener applies its lambda to a new CheckChangeListeners. That
 * object's onCheckChanged stores the action, and onItemCheckChanged later invokes it with the row
 * position, the checkbox and the new state.
 */
package agent.home.adapter

import android.view.View
import android.widget.CheckBox
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.TerminalPolicyInfo
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.dialog.dashIfEmpty
import com.chad.library.adapter.base.BaseQuickAdapter

class TerminalPolicyAdapter2 : BaseQuickAdapter<TerminalPolicyInfo.Data.Data, BaseViewHolder>(R.layout.agent_home_policy_activity_item, null) {

    lateinit var mListener: CheckChangeListeners

    inner class CheckChangeListeners {
        internal var action: ((pos: Int, button: View, isCheck: Boolean) -> Unit)? = null

        fun onCheckChanged(action: (pos: Int, button: View, isCheck: Boolean) -> Unit) {
            this.action = action
        }
    }

    override fun convert(helper: BaseViewHolder, item: TerminalPolicyInfo.Data.Data) {
        val pos = helper.layoutPosition

        helper.setText(R.id.tvDevSn, "SN号 ${item.sn}")

        helper.setText(R.id.tvDefaultPolicyActivity, item.productPolicyActivityNameStr.dashIfEmpty())


        helper.setText(R.id.tvMarketPolicy, item.policyName.dashIfEmpty())

        helper.setText(R.id.tvProduct, item.productName.dashIfEmpty())

        val cb = helper.getView<CheckBox>(R.id.cbSnCheck)
        // Detaching first keeps the isChecked assignment below from triggering the callback for
        // whichever item this recycled row showed before.
        cb.setOnCheckedChangeListener(null)
        cb.isChecked = item.isCheck
        cb.setOnCheckedChangeListener { buttonView, isChecked ->
            onItemCheckChanged(item, pos, buttonView, isChecked)
        }
    }

    private fun onItemCheckChanged(
            current: TerminalPolicyInfo.Data.Data,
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
