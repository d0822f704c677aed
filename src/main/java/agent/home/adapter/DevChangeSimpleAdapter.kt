/*
 * Shows the same terminal row layout without reporting changes. It fills in the serial number, the
 * ¥-prefixed activity amount or a dash, and the policy and product names. It sets the checkbox
 * from item.isCheck but attaches no change listener of its own.
 */
package agent.home.adapter

import android.text.TextUtils
import android.widget.CheckBox
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.TerminalListInfo
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util.PriceFormatter
import com.chad.library.adapter.base.BaseQuickAdapter

class DevChangeSimpleAdapter : BaseQuickAdapter<TerminalListInfo.Data.Data, BaseViewHolder>(R.layout.agent_home_dev_change_list_item, null) {
    override fun convert(helper: BaseViewHolder, item: TerminalListInfo.Data.Data) {
        helper.setText(R.id.tvDevSn, "SN号 ${item.sn}")
        if (!TextUtils.isEmpty(item.activityAmount)) {
            helper.setText(R.id.tvDevFirstBi, "¥${item.activityAmount}")
        } else {
            helper.setText(R.id.tvDevFirstBi, "-")
        }


        helper.setText(R.id.tvMarketPolicy, PriceFormatter.orDash(item.policyName))

        helper.setText(R.id.tvProduct, PriceFormatter.orDash(item.productName))

        val cb = helper.getView<CheckBox>(R.id.cbSnCheck)
        cb.isChecked = item.isCheck
    }
}
