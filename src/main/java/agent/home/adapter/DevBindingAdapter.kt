/*
 * Binds one terminal row: its SN with a prefix, the activity amount, the policy name and the
 * product name. For "COMMON" policy categories the amount comes from the preformatted
 * activityAmountStr, with "-" when it is null or empty. Every other category shows "¥" followed by
 * activityAmount as formatted by PriceFormatter.orDash.
 */
package agent.home.adapter

import android.text.TextUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.TerminalListInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util.PriceFormatter

class DevBindingAdapter : BaseQuickAdapter<TerminalListInfo.Data.Data, BaseViewHolder>(R.layout.agent_home_dev_binding_list_item) {
    override fun convert(helper: BaseViewHolder, item: TerminalListInfo.Data.Data) {
        helper.setText(R.id.tvDevSn,"SN号 "+item.sn)
        // The branch is chosen by an exact match on policyCategory, so any other value, including
        // null, takes the "¥" path.
        if (item.policyCategory == "COMMON"){
            val activityName = item.activityAmountStr
            if (!TextUtils.isEmpty(activityName)){
                helper.setText(R.id.tvDevFirstBi,activityName)
            }else{
                helper.setText(R.id.tvDevFirstBi,"-")
            }
        }else{
            helper.setText(R.id.tvDevFirstBi,"¥"+PriceFormatter.orDash(item.activityAmount))
        }
        helper.setText(R.id.tvMarketPolicy,item.policyName)
        helper.setText(R.id.tvProduct,item.productName)
    }
}
