/*
 * Binds each merchant service entry to a row that shows its group type name and a nested
 * RecyclerView of its merServiceProfit entries. A new RalbeRiaAdapter is created for that nested
 * list on every bind. Touches on the nested list are passed on to the row's own itemView.
 */
package agent.home.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.CollectionUtils

class RalbeRiaAdapter3(data: MutableList<PolicyTemplateDetailInfo.Data.MerService>) :
    BaseQuickAdapter<PolicyTemplateDetailInfo.Data.MerService, BaseViewHolder>(
        R.layout.agent_home_agentmanager_mer_service_charge_item_list,
        data
    ) {

    var merServices: MutableList<PolicyTemplateDetailInfo.Data.MerService> = mutableListOf()

    init {
        this.merServices = data
    }

    private fun forwardTouch(holder: BaseViewHolder, v: View, event: MotionEvent): Boolean {
        return holder.itemView.onTouchEvent(event)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: PolicyTemplateDetailInfo.Data.MerService) {
        //产品类型名称
        if (item.groupTypeName != null && !TextUtils.isEmpty(item.groupTypeName)) {
            holder.setText(R.id.tvGroupTypeName, item.groupTypeName)
        } else {
            holder.setText(R.id.tvGroupTypeName, "")
        }
        //商户服务费明细
        if (!CollectionUtils.isEmpty(item.merServiceProfit)) {
            val lvRecord = holder.getView<RecyclerView>(R.id.lv_Record)
            // Each touch on the inner list is replayed on the row's onTouchEvent. If the row
            // returns true, the inner RecyclerView's own onTouchEvent does not run for that event.
            lvRecord.setOnTouchListener(View.OnTouchListener { v, event ->
                forwardTouch(holder, v, event)
            })
            val adapter = RalbeRiaAdapter(item.merServiceProfit)
            lvRecord.setAdapter(adapter)
        } else {
            // Holders are recycled, so the adapter is cleared. Otherwise a row without profit
            // entries would still show the previous item's list.
            holder.getView<RecyclerView>(R.id.lv_Record).setAdapter(null)
        }
    }
}
