/*
 * Binds checkable flow package groups and reports check changes to a listener built with
 * setListener. Each toggle writes the new state into item.select before calling the listener's
 * action with the bound position, the CheckBox and the new state, so the data list keeps the check
 * state across rebinding. Default groups get a wider name view and a (默认) suffix. Groups with
 * errorStatus "1" show their name in the lib_res_EE0A24 color.
 */
package agent.home.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.dialog.setWidth
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo.Data.VasFlowGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.ConvertUtils

class VasFlowGroupAdapter : BaseQuickAdapter<VasFlowGroup, BaseViewHolder>(
    R.layout.agent_home_agentmanager_vasprofit_vasflow_setmeal_item
) {

    lateinit var mListener: Listener
    override fun convert(helper: BaseViewHolder, item: VasFlowGroup) {
        // Captured at bind time; the listener reports this value, which can be stale if rows move
        // without a rebind.
        val position = helper.layoutPosition
        helper.getView<CheckBox>(R.id.cbVasFlowCheck).run {
            // Detaching the old listener first keeps the isChecked assignment from firing the
            // previous item's callback when a recycled view is rebound.
            setOnCheckedChangeListener(null)
            isChecked = item.select
            setOnCheckedChangeListener { buttonView, isChecked ->
                onItemCheckedChanged(item, position, buttonView, isChecked)
            }
        }
        helper.getView<TextView>(R.id.tvVasFlowName).run {
            (this as android.view.View).setWidth(
                if (item.defaultStatus == "1") {
                    ConvertUtils.dp2px(200f)
                } else {
                    ConvertUtils.dp2px(115f)
                }
            )
        }
        helper.setText(
            R.id.tvVasFlowName,
            if (item.defaultStatus == "1") {
                "${item.name}(默认)"
            } else {
                item.name
            }
        )
        helper.setTextColorRes(
            R.id.tvVasFlowName,
            if (item.errorStatus == "1") {
                cn.albeza.lib_res.R.color.lib_res_EE0A24
            } else {
                cn.albeza.lib_res.R.color.lib_res_666666
            }
        )
        helper.setGone(R.id.stvDefault, item.defaultStatus == "1")
    }

    private fun onItemCheckedChanged(item: VasFlowGroup, position: Int, buttonView: View, isSelect: Boolean) {
        item.select = isSelect
        // Toggles made before setListener is called only update item.select.
        if (this::mListener.isInitialized) {
            mListener.action?.invoke(position, buttonView, isSelect)
        }
    }

    /**
     * Builds a fresh Listener and runs the block on it, so each call replaces any earlier
     * listener.
     */
    fun setListener(listenerBuilder: Listener.() -> Unit) {
        mListener = Listener().also(listenerBuilder)
    }

    inner class Listener {
        /**
         * Set only through onCheckedChanged; while it is null, check changes are recorded in the
         * item but not reported.
         */
        var action: ((itemPosition: Int, buttonView: View, isSelect: Boolean) -> Unit)? = null
            private set

        fun onCheckedChanged(action: (Int, View, Boolean) -> Unit) {
            this.action = action
        }
    }
}
