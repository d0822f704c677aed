/*
 * Binds horizontal material cards from SourceMaterialLlistTop5Info.Data. Each card has a title, a
 * cover loaded by Glide, a play badge for video materials and a copy label when the item has text
 * content. Each flag sets visibility in both directions because rows are recycled.
 */
package agent.home.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.SourceMaterialLlistTop5Info
import cn.albeza.lib_core.view.CustomRoundAngleImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.model.MediaType

/**
 * 物料标题适配器 横向
 */
class MaterialTitleAdapter : BaseQuickAdapter<SourceMaterialLlistTop5Info.Data, BaseViewHolder>(R.layout.agent_home_horizontal_growth_title_item) {


    override fun convert(holder: BaseViewHolder, item: SourceMaterialLlistTop5Info.Data) {
        holder.setText(R.id.tvTitle, item.materialTitle)
        val ivTitle: CustomRoundAngleImageView = holder.getView(R.id.ivTitle)
        val materialCover = item.materialCover
        val ivVideoPlay: ImageView = holder.getView(R.id.ivVideoPlay)
        // The default image shows while the cover loads and again if loading fails.
        Glide.with(context).load(materialCover).placeholder(R.mipmap.agent_home_default_img)
            .error(R.mipmap.agent_home_default_img)
            .into(ivTitle)
        // materialType must equal the string form of MediaType.VIDEO exactly. INVISIBLE rather
        // than GONE keeps the badge's space in the layout.
        if (MediaType.VIDEO.toString() == item.materialType) { //视频
            ivVideoPlay.visibility = View.VISIBLE
        } else {
            ivVideoPlay.visibility = View.INVISIBLE
        }
        val tvCopy: TextView = holder.getView(R.id.tvCopy)
        // TextUtils.isEmpty treats null and "" alike, so both hide the copy label while keeping
        // its space.
        if (!TextUtils.isEmpty(item.content)) { //是否可复制文案
            tvCopy.visibility = View.VISIBLE
        } else {
            tvCopy.visibility = View.INVISIBLE
        }
    }

}
