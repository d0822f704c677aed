/*
 * Binds merchant rows that each carry a check box, a service fee line and a policy name. Toggling
 * the box writes the new state into the row's item and then forwards position, view and state to a
 * callback that callers register through setListener with a small builder block. Until setListener
 * has run, toggles only update the item.
 */
package agent.home.adapter

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.MerListByMerServiceInfo
import app.util.PriceFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BrandServiceFeeAdapter :
    BaseQuickAdapter<MerListByMerServiceInfo.Data.Data, BaseViewHolder>(R.layout.agent_home_set_mer_brandserfee_item) {


    // 勾选回调的构建器
    inner class CheckListenerBuilder {
        /**
         * Stays null when the setListener block never calls onCheckedChanged, so the adapter
         * invokes it with a null-checked call.
         */
        var action: ((position: Int, buttonView: View, isChecked: Boolean) -> Unit)? = null
            private set

        fun onCheckedChanged(action: (position: Int, buttonView: View, isChecked: Boolean) -> Unit) {
            this.action = action
        }
    }

    // 对外暴露的监听器
    lateinit var mListener: CheckListenerBuilder

    /**
     * 绑定外部监听器
     */
    fun setListener(listenerBuilder: CheckListenerBuilder.() -> Unit) {
        val builder = CheckListenerBuilder()
        builder.listenerBuilder() // 初始化监听器
        mListener = builder
    }

    override fun convert(holder: BaseViewHolder, item: MerListByMerServiceInfo.Data.Data) {
        // The position is read once at bind time and captured by the listener below.
        val position = holder.layoutPosition
        holder.setText(R.id.tvMerName, item.merchantName)
        val cbMerCheck = holder.getView<CheckBox>(R.id.cbMerCheck)
        //recycleView view复用，checkbox监听需要置空，不然会带过去上一个item的状态，任何控件都有可能触发
        cbMerCheck.setOnCheckedChangeListener(null)
        cbMerCheck.isChecked = item.isCheck
        cbMerCheck.setOnCheckedChangeListener { compoundButton, b ->
            // 更新数据
            item.isCheck = b
            // 回调外部
            if (this::mListener.isInitialized) {
                mListener.action?.invoke(position, compoundButton, b)
            }
        }

        // The fee row is hidden when rateStr is empty or null.
        holder.setGone(R.id.llBrandServiceFeeRoot, TextUtils.isEmpty(item.rateStr))
        holder.setText(R.id.tvBrandServiceFee, PriceFormatter.orDash(item.rateStr))
        holder.setText(R.id.tvMarketPolicy, PriceFormatter.orDash(item.policyName))

    }

}
