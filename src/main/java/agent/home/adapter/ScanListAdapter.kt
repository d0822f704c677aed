/*
 * Shows each string as the text of one row; MerchantTransTypeAdapter uses it for a fee row's scan
 * payment type names.
 */
package agent.home.adapter

import android.widget.TextView
import cn.albeza.agent_home.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ScanListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.agent_home_layout_mernameger_detail_scan_list_item){

    override fun convert(holder: BaseViewHolder, item: String) {
        val tvScan = holder.getView<TextView>(R.id.tvScan)
        tvScan.text = item
    }

}
