/*
 * Binds each notice into a card with a formatted publish date, a title, an optional introduction
 * and a cover image loaded by Glide. The cover view is resized on every bind from the current
 * screen width. messageList holds the same list that is given to the base adapter.
 */
package agent.home.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import app.util.DateUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.MessageBean
import cn.albeza.lib_core.view.CustomRoundAngleImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cn.albeza.lib_res.R as ResR
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide

class MessageAdapter(namelist: MutableList<MessageBean.Data.Notice>) :
    BaseQuickAdapter<MessageBean.Data.Notice, BaseViewHolder>(R.layout.agent_home_item_message, namelist) {

    var messageList: List<MessageBean.Data.Notice>

    init {
        this.messageList = namelist
    }

    override fun convert(holder: BaseViewHolder, item: MessageBean.Data.Notice) {

        // formatTimestamp is called only for a non-empty publishTime. Otherwise the date is left
        // blank.
        holder.setText(R.id.txt_date, if (TextUtils.isEmpty(item.publishTime)) "" else DateUtils.formatTimestamp(item.publishTime))

        val roundImg = holder.getView<CustomRoundAngleImageView>(R.id.iv_img)
        // Height is width / 2.875, truncated. For example, a width of 1000 px gives a height of
        // 347 px. The width is ScreenUtils.getScreenWidth() minus ConvertUtils.dp2px(30f).
        val width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30f)
        roundImg.layoutParams = LinearLayout.LayoutParams(width, (width / 2.875f).toInt())
        // The size is rebuilt on every bind, so recycled rows always match the current screen
        // width and never keep an earlier one.
        roundImg.scaleType = ImageView.ScaleType.MATRIX
        holder.setText(R.id.txt_title,item.noticeTitle)

        if (TextUtils.isEmpty(item.introduction)){
            // setGone(true) removes the intro view so no empty gap is left. The else branch must
            // show it again, because a recycled holder may have been hidden for an earlier item.
            holder.setGone(R.id.txt_intro,true)
        }else{
            holder.setGone(R.id.txt_intro,false)
            holder.setText(R.id.txt_intro,item.introduction)
        }
        // The cover is decoded as a bitmap into the rounded view. The placeholder stays visible
        // until the load finishes.
        Glide.with(context)
            .asBitmap()
            .load(item.noticeCover)
            .placeholder(ResR.mipmap.lib_res_top_radius_default_img)
            .into(roundImg)


    }
}
