/*
 * Binds one merchant per row: merchant name, policy name through PriceFormatter.orDash, an
 * optional rate block, and a check box mirroring item.isCheck.
 */
package agent.home.adapter

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import app.util.PriceFormatter
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.MerListByMerServiceInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RalbeRiaAdapter2 : BaseQuickAdapter<MerListByMerServiceInfo.Data.Data, BaseViewHolder>
    (R.layout.agent_home_mer_service_charge_set_list_item, null)  {


    override fun convert(holder: BaseViewHolder, item: MerListByMerServiceInfo.Data.Data) {
        holder.setText(R.id.tvMerName, item.merchantName)
        // The rate block is hidden when rateStr is null or empty, and its text is blanked so a
        // reused row shows no stale rate.
        holder.getView<LinearLayout>(R.id.llRrateStr).visibility =
            if (!TextUtils.isEmpty(item.rateStr)) View.VISIBLE else View.GONE
        holder.setText(R.id.tvRrateStr, if (!TextUtils.isEmpty(item.rateStr)) item.rateStr else "")
        holder.setText(R.id.tvMarketPolicy, PriceFormatter.orDash(item.policyName))
        val cbSnCheck = holder.getView<CheckBox>(R.id.cbSnCheck)
        // This only reflects the flag; nothing here writes the box state back to item.isCheck.
        cbSnCheck.isChecked = item.isCheck
    }

}
