/*
 * Lists merchant service groups, each with a group name and an inner list of service-profit
 * entries shown through RalbeRiaAdapter. The inner list switches to its error display only when
 * the level set through setCheckLevel is 2 and setMerServiceErrors has supplied a non-empty error
 * list; neither setter rebinds rows, so both should be called before binding or followed by a
 * refresh.
 */
package agent.home.adapter

import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.PolicyTemplateCheckInfo
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.CollectionUtils

class MerServiceAdapter(list: MutableList<PolicyTemplateDetailInfo.Data.MerService>) : BaseQuickAdapter<PolicyTemplateDetailInfo.Data.MerService, BaseViewHolder>(R.layout.agent_home_mer_service_charge_edit_item_item_edit_list, list) {
    private var merServices = list
    private var checkLevel: Int = 0
    private var merServiceErrors = mutableListOf<PolicyTemplateCheckInfo.Data.PolicyError.MerServiceErrors>()

    override fun convert(holder: BaseViewHolder, item: PolicyTemplateDetailInfo.Data.MerService) {

        // Null and empty group names both end as an empty label, so a recycled row never shows the
        // previous group's name.
        if (item.groupTypeName != null) {
            if (!TextUtils.isEmpty(item.groupTypeName)) {
                holder.setText(R.id.tvGroupTypeName, item.groupTypeName)
            } else {
                holder.setText(R.id.tvGroupTypeName, "")
            }
        }else{
            holder.setText(R.id.tvGroupTypeName, "")
        }
        // The inner list is set up only when CollectionUtils.isEmpty returns false for merServiceProfit.
        if (!CollectionUtils.isEmpty(item.merServiceProfit)) {
            val recyclerService = holder.getView<RecyclerView>(R.id.lv_Record)
            // Touches on the inner list are passed to the row view and its result returned,
            // letting the row react to touches that land on the nested list.
            recyclerService.setOnTouchListener { _, event ->
                holder.itemView.onTouchEvent(event)
            }
            val serviceAdapter = RalbeRiaAdapter(item.merServiceProfit)
            recyclerService.adapter = serviceAdapter
            // Only in this case is the inner adapter switched to mode 2 and given the errors;
            // notifyDataSetChanged rebinds its rows so they are drawn with the new mode.
            if (checkLevel == 2 && merServiceErrors.isNotEmpty()) {
                serviceAdapter.mode = 2
                serviceAdapter.serviceErrors = merServiceErrors
                serviceAdapter.notifyDataSetChanged()
            }
        } else {
            // Clearing the adapter keeps a recycled row from still showing a previous item's
            // service entries when this item has none.
            holder.getView<RecyclerView>(R.id.lv_Record).adapter = null
        }
    }

    /**
     * Stores the given list reference; it is read on each later bind, not copied.
     */
    fun setMerServiceErrors(errors: MutableList<PolicyTemplateCheckInfo.Data.PolicyError.MerServiceErrors>) {
        this.merServiceErrors = errors
    }

    fun setCheckLevel(checkLevel: Int) {
        this.checkLevel = checkLevel
    }
}
