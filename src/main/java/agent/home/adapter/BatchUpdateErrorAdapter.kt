/*
 * Lists the devices that failed a batch update, one row each, pairing the SN with the failure
 * message returned for it.
 */
package agent.home.adapter

import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.BatchUpdateInfo

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.chad.library.adapter.base.BaseQuickAdapter

class BatchUpdateErrorAdapter : BaseQuickAdapter<BatchUpdateInfo.Data.Errors, BaseViewHolder>(R.layout.agent_home_dialog_dev_oper_result_list_item) {

    override fun convert(holder: BaseViewHolder, item: BatchUpdateInfo.Data.Errors) {
        holder.setText(R.id.tvSn, item.sn)
        holder.setText(R.id.tvFailureReason, item.message)
    }

}
