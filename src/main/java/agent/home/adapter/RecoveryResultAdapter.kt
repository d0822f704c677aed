/*
 * Lists the results of a device recovery, one row per result, showing the SN prefixed with "SN "
 * and the failure reason text.
 */
package agent.home.adapter

import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.DistriButionInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 回收结果
 */
class RecoveryResultAdapter : BaseQuickAdapter<DistriButionInfo.Data.Vo , BaseViewHolder>(R.layout.agent_home_dialog_dev_recovery_result_list_item, null) {

    override fun convert(holder: BaseViewHolder, posStatus: DistriButionInfo.Data.Vo) {

        // For example, sn "A1" is shown as "SN A1".
        holder.setText(R.id.tvSn,"SN " + posStatus.sn)
        holder.setText(R.id.tvFailureReason,posStatus.failReason)

    }


}
