/*
 * Shows one row per DevOperResultInfo entry, with its sn and failReason. It keeps no state beyond
 * the list the base adapter holds.
 */
package agent.home.adapter

import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.DevOperResultInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DevOperResultAdapter : BaseQuickAdapter<DevOperResultInfo.Data.Vo, BaseViewHolder>
    (R.layout.agent_home_dialog_dev_oper_result_list_item) {

    override fun convert(holder: BaseViewHolder, item: DevOperResultInfo.Data.Vo) {
        holder.setText(R.id.tvSn, item.sn)
        holder.setText(R.id.tvFailureReason, item.failReason)
    }
}
