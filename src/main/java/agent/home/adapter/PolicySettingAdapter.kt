/*
 * Shows a checkbox for each string item and keeps the checked rows as a set of positions, so check
 * state survives view recycling. Callers register a callback with buildListener, whose lambda sets
 * the action through onChecked. Each toggle updates the set first, then reports the position, the
 * view and the new state.
 */
package agent.home.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import cn.albeza.agent_home.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PolicySettingAdapter : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.agent_home_item_setting_policy
) {

    private var mListener: CheckListener? = null

    /**
     * The set holds layout positions captured at bind time, not the items themselves.
     */
    private val mCheckedPositions = mutableSetOf<Int>()

    fun buildListener(listenerBuilder: CheckListener.() -> Unit) {
        mListener = CheckListener().apply { listenerBuilder(this) }
    }

    inner class CheckListener {
        var action: ((Int, View, Boolean) -> Unit)? = null

        fun onChecked(action: (Int, View, Boolean) -> Unit) {
            this.action = action
        }
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val position = holder.layoutPosition
        val checkBox: CheckBox = holder.getView(R.id.cbBrandCheck)
        // The old listener is detached before isChecked is restored from the set. That listener
        // belongs to the position this view showed before. If it fired, it would change the set
        // for that position and report a toggle the user never made.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = position in mCheckedPositions
        checkBox.setOnCheckedChangeListener(onCheckedChanged(position))
    }

    /**
     * Without a built listener or an onChecked action, check changes are not reported.
     */
    private fun onCheckedChanged(position: Int) =
        CompoundButton.OnCheckedChangeListener { v, isChecked ->
            if (isChecked) mCheckedPositions.add(position) else mCheckedPositions.remove(position)
            mListener?.action?.invoke(position, v, isChecked)
        }

}
