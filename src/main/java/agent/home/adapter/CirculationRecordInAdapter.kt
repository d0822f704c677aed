/*
 * Fills one circulation record row from an item, copying the operation type name, show name,
 * operation number name and creation time into text views. The local variable names differ from
 * the view IDs, and the mapping follows the IDs.
 */
package agent.home.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.OptionInBeanInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CirculationRecordInAdapter : BaseQuickAdapter<OptionInBeanInfo.Data.Data, BaseViewHolder>(R.layout.agent_home_fragment_circulation_record_in_item, null) {

    override fun convert(holder: BaseViewHolder, item:  OptionInBeanInfo.Data.Data) {

        val tvDevSn = holder.getView<TextView>(R.id.tvDevSn)
        val tvDevType = holder.getView<TextView>(R.id.tvoperType)
        val tvNum = holder.getView<TextView>(R.id.tvRecoveryName)
        val tvDate = holder.getView<TextView>(R.id.tvTime)
        tvDevType.text = item.operTypeName
        // TextUtils.isEmpty treats null as empty, so a missing operation type removes the view
        // from layout instead of leaving a blank gap.
        tvDevType.visibility = if (TextUtils.isEmpty(item.operTypeName)) View.GONE else View.VISIBLE
        tvNum.text = item.showName
        tvDevSn.text = item.operNumName
        tvDate.text = item.createTime

    }
}
