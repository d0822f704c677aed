/*
 * Binds second-level profit rows for the data report, each showing an account type name and a ¥
 * amount. When an item has third-level entries, a panel of name and amount rows is built in code
 * from profitThreeList. isShowProfitThree decides whether that panel is visible and whether an up
 * or down arrow sits to the right of the name. Items without third-level entries get no arrow and
 * a hidden panel. Holders are recycled, so every branch sets the drawable and the visibility again
 * on each bind.
 */
package agent.home.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.DataReportFormProfitInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeLinearLayout
import app.util.MoneyUtils
import com.blankj.utilcode.util.SizeUtils

/**
 * 数据报表 二级收益
 */
class DataReportProfitTwoAdapter : BaseQuickAdapter<DataReportFormProfitInfo.Data.ProfitOne.ProfitTwo, BaseViewHolder>(R.layout.agent_home_layout_data_report_two_item){
    override fun convert(
        holder: BaseViewHolder,
        item: DataReportFormProfitInfo.Data.ProfitOne.ProfitTwo
    ) {
        val tvAccountTypeNameTwo: TextView = holder.getView(R.id.tvAccountTypeNameTwo)
        val tvAmount: TextView = holder.getView(R.id.tvAmount)
        tvAccountTypeNameTwo.text = item.accountTypeName
        tvAmount.text = "¥${MoneyUtils.addThousandSeparators(item.amount)}"

        val shapeLL: ShapeLinearLayout = holder.getView(R.id.shapeLLforecastLayoutThree)
        // The rounded grey background is set again on every bind, not only when the panel is
        // shown.
        shapeLL.background = context.getDrawable(cn.albeza.lib_res.R.drawable.lib_res_radiius10_eeeeee_bg)
        val forecastLayoutThree: LinearLayout = holder.getView(R.id.forecastLayoutThree)
        if(!item.profitThreeList.isEmpty()){
            //添加三级收益明细
            forecastLayoutThree.removeAllViews()
            // forecastLayoutThree was just emptied, so a recycled holder keeps no rows from a
            // previous item. Each entry adds one horizontal row, in the order of profitThreeList.
            item.profitThreeList.forEach {
                // 创建LinearLayout（水平布局）
                val linearLayout = LinearLayout(context)
                linearLayout.orientation = LinearLayout.HORIZONTAL

                // 创建左侧TextView（文案）
                val textViewLeft = TextView(context).apply {
                    text = it.incomeTypeName
                    setTextColor(context.resources.getColor(cn.albeza.lib_res.R.color.lib_res_999999))  // 设置文本颜色
                    textSize = 13f  // 设置文本大小
                    // The 10dp right padding separates the name from the amount. The 5dp top and
                    // bottom padding on both texts gives each row its vertical spacing.
                    setPadding(0, SizeUtils.dp2px(5f), SizeUtils.dp2px(10f), SizeUtils.dp2px(5f)) // 设置padding
                }

                // 创建右侧TextView（详情）
                val textViewRight = TextView(context).apply {
                    text = "¥${MoneyUtils.addThousandSeparators(it.amount)}"  // 设置文本
                    setTextColor(context.resources.getColor(cn.albeza.lib_res.R.color.lib_res_999999))  // 设置文本颜色
                    textSize = 13f  // 设置文本大小
                    setPadding(0, SizeUtils.dp2px(5f), 0, SizeUtils.dp2px(5f))  // 设置padding
                }

                linearLayout.addView(textViewLeft)
                linearLayout.addView(textViewRight)

                forecastLayoutThree.addView(linearLayout)
            }

            // True means the expanded state: up arrow and a visible panel. False gives the down
            // arrow and a GONE panel. This adapter only reads the flag.
            if(item.isShowProfitThree){
                // Bounds are set because setCompoundDrawables, unlike
                // setCompoundDrawablesWithIntrinsicBounds, draws nothing for a drawable whose
                // bounds are empty.
                val drawable =  context.resources.getDrawable(cn.albeza.lib_res.R.mipmap.lib_res_icon_up_big)//不建议使用
                //设置图片大小
                drawable.setBounds(
                    0,
                    0,
                    drawable.minimumWidth,
                    drawable.minimumHeight
                )
                //显示在右边
                tvAccountTypeNameTwo.setCompoundDrawables(null, null, drawable, null)
                shapeLL.visibility = View.VISIBLE
            }else{
                val drawable =  context.resources.getDrawable(cn.albeza.lib_res.R.mipmap.lib_res_icon_down_big)//不建议使用
                //设置图片大小
                drawable.setBounds(
                    0,
                    0,
                    drawable.minimumWidth,
                    drawable.minimumHeight
                )
                //显示在右边
                tvAccountTypeNameTwo.setCompoundDrawables(null, null, drawable, null)
                shapeLL.visibility = View.GONE
            }
            // The value is in pixels, not dp, and applies to both arrow states.
            tvAccountTypeNameTwo.compoundDrawablePadding = 10
        }else{
            // Clears any arrow left on a recycled view by an item that had third-level entries.
            tvAccountTypeNameTwo.setCompoundDrawables(null, null, null, null)
            shapeLL.visibility = View.GONE
        }
    }
}
