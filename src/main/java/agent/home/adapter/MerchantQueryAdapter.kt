/*
 * Binds merchant search results into rows showing the merchant name, the mobile number and a
 * channel label looked up in the CHANNEL_NAME dictionary.
 */
package agent.home.adapter

import android.widget.TextView
import agent.policy.util.DisplayTextMapper
import app.session.DictCache
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.GetMerchantListInfo.Data.MerchantInfo as MerchantItem
import cn.albeza.lib_data.bean.AllDictBean.Data.AllDictItemInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MerchantQueryAdapter : BaseQuickAdapter<MerchantItem, BaseViewHolder>(R.layout.agent_home_dev_binding_list_mer_query_item,
    null
) {
    /**
     * This field is public and mutable. A list assigned later is used by every row bound after the
     * assignment.
     */
    var channelNames: List<AllDictItemInfo>? = null

    init {
        // The dictionary is read once at construction. The !! throws NullPointerException if
        // DictCache.getDict() returns null, so the cache must be loaded before this adapter is
        // created.
        channelNames = DictCache.getDict()!!.CHANNEL_NAME
    }

    override fun convert(holder: BaseViewHolder, item: MerchantItem) {
        holder.setText(R.id.tvDevSn, item.merchantName)
        holder.getView<TextView>(R.id.tvDevIssued)
            .setText(channelNames?.let { DisplayTextMapper.findLabelByValue(item.channelCode, it) })
        holder.setText(R.id.tvDevFirstBi, item.mobilephone)
    }
}
