/*
 * Shows the failed entries of a merchant service charge batch update, one row per error, with the
 * merchant name and the failure message as returned.
 */
package agent.home.adapter

import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.MerServiceBatchUpdateInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 商户服务费设置结果适配器
 */
class MerServiceErrorAdapter :
    BaseQuickAdapter<MerServiceBatchUpdateInfo.Data.Errors, BaseViewHolder>(R.layout.agent_home_mer_service_charge_set_result_list_item) {

    override fun convert(
        holder: BaseViewHolder,
        item: MerServiceBatchUpdateInfo.Data.Errors
    ) {
        holder.setText(R.id.tvMerName, item.merchantName)
        holder.setText(R.id.tvFailureReason, item.message)
    }
}
