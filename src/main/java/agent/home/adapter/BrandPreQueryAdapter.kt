/*
 * Binds each brand pre-query row: it loads the item's icon through Glide into the left image, then
 * shows a channel name and a registration status, each looked up as a label in a dictionary list.
 * It also tints the status by its code. Both lists are read from DictCache once, when the adapter
 * is built, so the dictionary must already be loaded then; `!!` throws if getDict() returns null.
 */
package agent.home.adapter

import android.content.res.ColorStateList
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import agent.policy.util.DisplayTextMapper
import app.session.DictCache
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.BrandPreQueryInfo
import cn.albeza.lib_res.R as LibRes
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BrandPreQueryAdapter : BaseQuickAdapter<BrandPreQueryInfo.Data, BaseViewHolder>(R.layout.agent_data_income_pre_query_list,null){
    private var channelRegisterStatusList = DictCache.getDict()!!.CHANNEL_REGISTER_STATUS
    private var acqInfoRegisterStatusList = DictCache.getDict()!!.ACQ_INFO_REGISTER_STATUS
    /**
     * Holds the status view's text colours as they were first read, so that later rows can restore
     * them after a recycled view was tinted.
     */
    private var defaultStatusColors: ColorStateList? = null

    override fun convert(holder: BaseViewHolder, item: BrandPreQueryInfo.Data) {
        val iv_left = holder.getView<ImageView>(R.id.iv_left)
        val tv_income_name = holder.getView<TextView>(R.id.tv_income_name)
        val tv_income_status = holder.getView<TextView>(R.id.tv_income_status)

        // The placeholder shows until the bitmap arrives, including for an item whose icon is null
        // or fails to load.
        Glide.with(context)
            .asBitmap()
            .load(item.icon)
            //显示加载中的图片
            .placeholder(R.mipmap.icon_income_mer_default_loading)
            .into(iv_left)

        // The name is the label matched to item.channelCode. When the list is null, `?.let` yields
        // null and the text view shows nothing.
        tv_income_name.text = acqInfoRegisterStatusList?.let {
            DisplayTextMapper.findLabelByValue(item.channelCode,
                it)
        }
        // Status text shows the label of a non-empty status and is cleared otherwise. REGISTER_NEW
        // and REGISTER_ABLE set a colour; any other status uses the layout's colour.
        val defaultColors = defaultStatusColors ?: tv_income_status.textColors.also { defaultStatusColors = it }
        if (!TextUtils.isEmpty(item.status)) {
            tv_income_status.text = channelRegisterStatusList?.let {
                DisplayTextMapper.findLabelByValue(item.status,
                    it)
            }
            if ("REGISTER_NEW" == item.status) {
                tv_income_status.setTextColor(context.resources.getColor(LibRes.color.lib_res_4D79FF))
            } else if ("REGISTER_ABLE" == item.status) {
                tv_income_status.setTextColor(context.resources.getColor(LibRes.color.lib_res_E21C1B))
            } else {
                tv_income_status.setTextColor(defaultColors)
            }
        } else {
            tv_income_status.text = null
            tv_income_status.setTextColor(defaultColors)
        }

    }

}
