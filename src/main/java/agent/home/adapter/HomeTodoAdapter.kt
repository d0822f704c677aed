/*
 * Renders each to-do entry on the home screen as a card. Title and subtitle are copied straight
 * from the item, while the icon, background tint and badge are chosen from the entry's type
 * string. convert first hides the count badge, then a when over item.type picks the look. Only
 * MY_CONTRACT shows the count and makes the whole card open the contract screen through ARouter.
 * applyBackgroundColor is the shared step that turns a color resource into the card's solid fill.
 */
package agent.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.HomeBeanInfo
import cn.albeza.lib_res.R as LibR
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.shape.layout.ShapeLinearLayout

class HomeTodoAdapter : BaseQuickAdapter<HomeBeanInfo.Data.ActionItem, BaseViewHolder>(R.layout.agent_home_item_todo) {
    companion object {
        @JvmStatic
        fun openMyContract(v: View?) {
            ARouter.getInstance().build("/contract/MyContractAct").navigation()
        }
    }

    override fun convert(helper: BaseViewHolder, item: HomeBeanInfo.Data.ActionItem) {
        helper.setText(R.id.tv_todo_title, item.title)
        helper.setText(R.id.tv_todo_subtitle, item.linkTitle)
        val lltodoRoot = helper.getView<ShapeLinearLayout>(R.id.lltodoRoot)
        val ivClean: ImageView = helper.getView<AppCompatImageView>(R.id.iv_clean)
        val rlNum = helper.getView<RelativeLayout>(R.id.rl_num)
        val tvNum = helper.getView<TextView>(R.id.tv_num)
        // Hidden first because only the MY_CONTRACT branch makes the badge visible, so a card of
        // any other type starts without a count.
        rlNum.visibility = View.GONE
        bindViewClickListener(helper, helper.itemViewType)
        // Type strings must match exactly. Any unlisted type falls to else, which uses the generic
        // icon and the same tint as BIND_MOBILEPHONE.
        when (item.type) {
            "EXPAND_AGENT" -> {
                ivClean.visibility = View.VISIBLE
                helper.setImageResource(R.id.iv_todo_icon, LibR.mipmap.icon_todo_rgmer)
                lltodoRoot.applyBackgroundColor(LibR.color.lib_res_FFF4F4)
            }
            "MY_CONTRACT"
            -> {
                rlNum.visibility = View.VISIBLE
                tvNum.text = item.num
                helper.setImageResource(R.id.iv_todo_icon, LibR.mipmap.icon_todo_mycontract)
                lltodoRoot.applyBackgroundColor(LibR.color.lib_res_F7F4FF)
                lltodoRoot.setOnClickListener { v -> openMyContract(v) }
            }
            "CAPITAL_PASSWORD" -> {
                ivClean.visibility = View.INVISIBLE
                helper.setImageResource(R.id.iv_todo_icon, LibR.mipmap.icon_todo_zj)
                lltodoRoot.applyBackgroundColor(LibR.color.lib_res_F8FFFF)
            }
            "BIND_SETTLE_CARD" -> {
                ivClean.visibility = View.INVISIBLE
                helper.setImageResource(R.id.iv_todo_icon, LibR.mipmap.icon_todo_bindcard)
                lltodoRoot.applyBackgroundColor(LibR.color.lib_res_FFFAF8)
            }
            "BIND_MOBILEPHONE" -> {
                ivClean.visibility = View.VISIBLE
                helper.setImageResource(R.id.iv_todo_icon, LibR.mipmap.icon_todo_bindphone)
                lltodoRoot.applyBackgroundColor(LibR.color.lib_res_F8FAFF)
            }
            else -> {
                ivClean.visibility = View.INVISIBLE
                helper.setImageResource(R.id.iv_todo_icon, LibR.mipmap.icon_todo_orther)
                lltodoRoot.applyBackgroundColor(LibR.color.lib_res_F8FAFF)
            }
        }
    }

    /**
     * Resolves the resource id to a color int with the view's context and sets it as the solid
     * fill of the shape builder. intoBackground then applies the result to the view.
     */
    fun ShapeLinearLayout.applyBackgroundColor(colorRes: Int) {
        shapeDrawableBuilder.setSolidColor(ContextCompat.getColor(context, colorRes))
        shapeDrawableBuilder.intoBackground()
    }
}
