/*
 * Binds each profit category to a summary row showing its name and a ¥ amount with thousand
 * separators, plus a block of sub-items that can be expanded. When sub-items exist, the block is
 * rebuilt from them as pairs of grey text views, and the arrow beside the name follows
 * isShowProfitThree. Without sub-items, the arrow is removed and the block stays hidden.
 */
package agent.home.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.DataReportFormProfitInfo.Data.ProfitOne.ProfitTwo
import cn.albeza.lib_res.R as LibResR
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeLinearLayout
import app.util.MoneyUtils
import com.blankj.utilcode.util.ConvertUtils

/**
 * 汇总内的收益适配器
 * */
class SummaryProfitAdapter : BaseQuickAdapter<ProfitTwo, BaseViewHolder>(R.layout.agent_home_layout_data_report_summary_item) {
    
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ProfitTwo) {
        val accountTypeName = holder.getView<TextView>(R.id.tvAccountTypeName)
        val amount = holder.getView<TextView>(R.id.tvAmount)
        accountTypeName.text = item.accountTypeName
        amount.text = "¥" + MoneyUtils.addThousandSeparators(item.amount)

        val shapeLoutThree = holder.getView<ShapeLinearLayout>(R.id.shapeLLforecastLayoutThree)
        val layoutThree = holder.getView<LinearLayout>(R.id.forecastLayoutThree)

        if (item.profitThreeList.isNotEmpty()) {
            // setCompoundDrawables draws with the drawable's current bounds. Each icon is
            // therefore given bounds of its minimum size first; with unset bounds it would have
            // zero size.
            val downImage: Drawable = context.resources.getDrawable(LibResR.mipmap.lib_res_icon_down_big)
            downImage.setBounds(
                0,
                0,
                downImage.minimumWidth,
                downImage.minimumHeight
            );
            val upImage: Drawable = context.resources.getDrawable(LibResR.mipmap.lib_res_icon_up_big)
            upImage.setBounds(
                0,
                0,
                upImage.minimumWidth,
                upImage.minimumHeight
            );
            // This padding is in pixels, not dp.
            accountTypeName.compoundDrawablePadding = 10
            accountTypeName.setCompoundDrawables(null, null, downImage, null)

            // The holder may be recycled, so old children are removed first. Otherwise sub-rows
            // from earlier binds would pile up.
            layoutThree.removeAllViews()
            item.profitThreeList.forEach {
                val layoutTwo = LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                }
                val tvLeft = TextView(context).apply{
                    text = it.incomeTypeName
                    setTextColor(context.resources.getColor(LibResR.color.lib_res_999999))
                    textSize = 12f
                    // dp values are converted to pixels. The 10dp right padding separates the
                    // label from its amount.
                    setPadding(0, ConvertUtils.dp2px(5f), ConvertUtils.dp2px(10f), ConvertUtils.dp2px(5f))
                }
                val tvRight = TextView(context).apply {
                    text = "¥" + MoneyUtils.addThousandSeparators(it.amount)
                    setTextColor(context.resources.getColor(LibResR.color.lib_res_999999))
                    textSize = 12f
                    setPadding(0, ConvertUtils.dp2px(5f), 0, ConvertUtils.dp2px(5f))
                }

                layoutTwo.addView(tvLeft)
                layoutTwo.addView(tvRight)
                layoutThree.addView(layoutTwo)
            }

            // Only the flag decides whether the block and the up arrow show. The sub-rows are
            // built even while the block stays hidden.
            if (item.isShowProfitThree) {

                accountTypeName.setCompoundDrawables(null, null, upImage, null)
                shapeLoutThree.visibility = View.VISIBLE
            } else {
                accountTypeName.setCompoundDrawables(null, null, downImage, null)
                shapeLoutThree.visibility = View.GONE
            }
        } else {
            // A recycled row may have shown an item with sub-items earlier. Clearing the icon and
            // hiding the block keeps that state from carrying over.
            accountTypeName.setCompoundDrawables(null, null, null, null)
            shapeLoutThree.visibility = View.GONE
        }
    }
}
