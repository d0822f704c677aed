/*
 * Lists terminals for issuing, showing serial number, activity amount, market policy, product, and
 * a selection box whose state comes from the item.
 */
package agent.home.adapter

import android.text.TextUtils
import android.widget.CheckBox
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.TerminalListInfo
import app.util.PriceFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DevIssuedAdapter :
    BaseQuickAdapter<TerminalListInfo.Data.Data, BaseViewHolder>(R.layout.agent_home_dev_issued_list_item) {


    override fun convert(holder: BaseViewHolder, item: TerminalListInfo.Data.Data) {
        holder.setText(R.id.tvDevSn, "SN号 ${item.sn}")

        // COMMON terminals show the ready-made activityAmountStr, or a dash when it is empty.
        // Other categories show activityAmount passed through PriceFormatter.orDash, prefixed with
        // a yuan sign.
        if (item.policyCategory == "COMMON") {
            val activityAmountStr = item.activityAmountStr
            if (!TextUtils.isEmpty(activityAmountStr)) {
                holder.setText(R.id.tvDevFirstBi, activityAmountStr)
            } else {
                holder.setText(R.id.tvDevFirstBi, "-")
            }
        } else {
            holder.setText(R.id.tvDevFirstBi, "¥${PriceFormatter.orDash(item.activityAmount)}")
        }
        holder.setText(R.id.tvMarketPolicy, PriceFormatter.orDash(item.policyName))
        holder.setText(R.id.tvProduct, PriceFormatter.orDash(item.productName))
        //没有二维码地址时隐藏电签码
        holder.setGone(R.id.llElectCodeRoot, TextUtils.isEmpty(item.qrCodeUrl))

        val cbSnCheck = holder.getView<CheckBox>(R.id.cbSnCheck)
        //view的复用
        cbSnCheck.isChecked = item.isCheck

    }

}
