/*
 * Renders device rows with a checkbox for choosing devices to apply a marketing policy to. Each
 * toggle writes the new state back into the item, so the checked state survives view recycling. It
 * then forwards the captured position, the view and the new state to a callback registered through
 * a small builder.
 */
package agent.home.adapter

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox

import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.TerminalPolicyInfo

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import app.util.PriceFormatter

import com.chad.library.adapter.base.BaseQuickAdapter

class TerminalPolicyAdapter : BaseQuickAdapter<TerminalPolicyInfo.Data.Data, BaseViewHolder>(R.layout.agent_home_marketing_policy_item) {

    /**
     * Set only by setListener; until then toggles update the item but notify no one.
     */
    private lateinit var mListener: CheckChangeListener

    inner class CheckChangeListener {
        /**
         * Stays null unless onCheckChanged is called inside the builder, in which case toggles are
         * silently ignored.
         */
        var action: ((position: Int, view: View, isCheck: Boolean) -> Unit)? = null

        fun onCheckChanged(action: (position: Int, view: View, isCheck: Boolean) -> Unit) {
            this.action = action
        }
    }


    fun setListener(listenerBuilder: CheckChangeListener.() -> Unit) {
        // The builder runs against a new listener object, so a second call to setListener replaces
        // any earlier callback entirely.
        val holder = CheckChangeListener().apply(listenerBuilder)
        this.mListener = holder
    }

    override fun convert(holder: BaseViewHolder, item: TerminalPolicyInfo.Data.Data) {
        // Captured at bind time; the callback reports this position even if the list shifts later
        // without a rebind.
        val pos = holder.layoutPosition
        //sn
        holder.setText(R.id.tvDevSn, "SN号 ${item.sn}")
        //激活分
        if (item.policyCategory == "COMMON") {
            val str = item.activityAmountStr
            if (!TextUtils.isEmpty(str)) {
                holder.setText(R.id.tvDevFirstBi, str)
            } else {
                holder.setText(R.id.tvDevFirstBi, "-")
            }
        } else {
            holder.setText(R.id.tvDevFirstBi, "¥" + PriceFormatter.orDash(item.activityAmount))
        }

        //营销政策
        holder.setText(R.id.tvMarketPolicy, item.policyName)
        //产品名称
        holder.setText(R.id.tvProduct, item.productName)
        val cbSnCheck = holder.getView<CheckBox>(R.id.cbSnCheck)
        //先清除监听再设置选中状态，避免复用view时触发旧的监听
        cbSnCheck.setOnCheckedChangeListener(null)
        cbSnCheck.isChecked = item.isCheck
        cbSnCheck.setOnCheckedChangeListener { view, isChecked ->
            item.isCheck = isChecked
            // Guards against toggles made before setListener was called, which would otherwise
            // throw on the lateinit property.
            if (::mListener.isInitialized) {
                mListener.action?.let { it(pos, view, isChecked) }
            }
        }
    }
}
