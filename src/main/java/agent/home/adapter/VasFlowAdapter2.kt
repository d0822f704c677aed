/*
 * Binds one value-added flow-fee policy card: title, merchant count, free days, last edit time, an
 * optional remark, and action buttons whose visibility depends on sourceType and defaultStatus. It
 * then finds the longest triggerConditions string among the item's flow rates and measures it at
 * text size 14. It uses that pixel width for the header's condition column and passes it to a
 * VasFlowRateAdapter, so every nested row's condition column gets the same width.
 */
package agent.home.adapter

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.dialog.measureTextWidth
import app.dialog.setWidth
import app.util.DateUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.VasFlowInfo
import cn.albeza.lib_core.view.nestfulllayout.NestFullListView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.hjq.shape.view.ShapeTextView
import com.blankj.utilcode.util.ConvertUtils
import com.orhanobut.logger.Logger

class VasFlowAdapter2  :
    BaseQuickAdapter<VasFlowInfo.Data.VasFlowData, BaseViewHolder>(R.layout.agent_home_flowfee_item_list){
    override fun convert(holder: BaseViewHolder, item: VasFlowInfo.Data.VasFlowData){
        holder.setText(R.id.tvVasFlowTitle, item.name)
        holder.setText(R.id.tvMerchantCount, "${item.merchantCount}户")
        holder.setText(R.id.tvFreeDays, item.freeDaysStr)
        holder.setText(R.id.tvLastUpdateTime, DateUtils.formatTimestamp(item.lastEditTime))
        holder.setText(R.id.tvRemarksMsg, "备注 ${item.remark}")
        // The remark row is gone when the remark is null or "".
        holder.setGone(R.id.tvRemarksMsg, TextUtils.isEmpty(item.remark))
        holder.setVisible(R.id.ivDefalutPolicy, item.defaultStatus == "1")
        val llRemarkRootLayout = holder.getView<LinearLayout>(R.id.llRemarkRootLayout)
        llRemarkRootLayout.visibility = if (item.sourceType == "AGENT_CUSTOM") View.VISIBLE else View.GONE
        val fblBottomRootLayout = holder.getView<FlexboxLayout>(R.id.fblBottomRootLayout)
        // Custom (AGENT_CUSTOM) policies always show the button row; other policies show it unless
        // they are the default.
        fblBottomRootLayout.visibility =
            if (item.sourceType == "AGENT_CUSTOM") View.VISIBLE else if (item.defaultStatus == "1") View.GONE else View.VISIBLE

        val stvDel = holder.getView<ShapeTextView>(R.id.stvDel)
        val stvUpdate = holder.getView<ShapeTextView>(R.id.stvUpdate)
        val stvDefault = holder.getView<ShapeTextView>(R.id.stvDefault)

        // Delete shows only for a custom policy that is not the default, update shows for any
        // custom policy, and set-default shows for any non-default policy; so a default custom
        // policy shows only update.
        stvDel.visibility = if (item.sourceType == "AGENT_CUSTOM") if (item.defaultStatus == "1") View.GONE else View.VISIBLE else View.GONE
        stvUpdate.visibility = if (item.sourceType == "AGENT_CUSTOM") View.VISIBLE else View.GONE
        stvDefault.visibility = if (item.defaultStatus == "1") View.GONE else View.VISIBLE

        //设置最大的文造宽度
        val cstFullShowListView = holder.getView<NestFullListView>(R.id.cstFullShowListView)
        val vasFlow = item.vasFlow
        // Picks the longest string by character count, not by rendered width; an empty vasFlow
        // gives null.
        val maxLengthItem: VasFlowInfo.Data.VasFlowData.FlowRate? = vasFlow.maxByOrNull { it.triggerConditions.length }
        Logger.d("最长的字符长 maxLengthItem: ${maxLengthItem?.triggerConditions}")

        // This TextView is used only to measure text and is never added to a layout; setting
        // textSize with a plain float uses sp units.
        val tv = TextView(context)
        tv.textSize = 14f  // 设置字体大小
        val measuredWidth = tv.measureTextWidth(maxLengthItem?.triggerConditions)
        Logger.d("文字宽度：${measuredWidth}--->${ConvertUtils.px2dp(measuredWidth)}")
        val tvTriggerConditions =  holder.getView<TextView>(R.id.tvTriggerConditions)
        (tvTriggerConditions as View).setWidth(measuredWidth.toInt())
        // A new nested adapter is set on every bind, so a reused card shows the current item's
        // rates at the current width.
        cstFullShowListView.adapter =
            VasFlowRateAdapter(
                vasFlow,
                measuredWidth,
                R.layout.agent_home_daltator_ll_vanflow_item
            )
    }
}
