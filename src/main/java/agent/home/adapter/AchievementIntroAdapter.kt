/*
 * Binds each ListInfo entry to a row whose LinearLayout gets one TextView per entry in the item's
 * itemList, each reading name, a space, then valueStr. BaseQuickAdapter calls convert on every
 * bind. TITLE entries get darker 14sp text with no padding. All other types get lighter 13sp text
 * placed 8dp below the previous line.
 */
package agent.home.adapter

import android.widget.LinearLayout
import android.widget.TextView
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AgentDetailCountInfo
import cn.albeza.lib_res.R as ResR
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter

class AchievementIntroAdapter(namelist: MutableList<AgentDetailCountInfo.Data.ListInfo>) : BaseQuickAdapter<AgentDetailCountInfo.Data.ListInfo, BaseViewHolder>(R.layout.agent_home_agentmanager_achievement_intro_item_list, namelist) {
    override fun convert(helper: BaseViewHolder, item: AgentDetailCountInfo.Data.ListInfo) {
        val layout = helper.getView<LinearLayout>(R.id.forecast_layout)
        val itemList = item.itemList
        // Rows are rebuilt from itemList on each bind. Old views are removed first, so an empty
        // list leaves the layout empty.
        itemList.let {
            layout.removeAllViews()
            if (it.size > 0) {
                for (info in it) {
                    val view = TextView(context)
                    view.text = info.name + " " + info.valueStr
                    // The literal is compared first, so a null type falls into the else branch and
                    // is styled as a normal line.
                    if (("TITLE" == info.type)) {
                        view.setTextColor(context.resources.getColor(ResR.color.lib_res_333333))
                        view.textSize = 14f
                        view.setPadding(0, 0, 0, 0)
                    } else {
                        view.setTextColor(context.resources.getColor(ResR.color.lib_res_999999))
                        view.textSize = 13f
                        view.setPadding(0, SizeUtils.dp2px(8f), 0, 0)
                    }
                    layout.addView(view)
                }
            }
        }

    }

    var transCountKey = "TRANS_COUNT"
    var merchantCountKey = "MERCHANT_COUNT"
    var agentCountKey = "AGENT_COUNT"
    var terminalCountKey = "TERMINAL_COUNT"

    /**
     * items refers to the same list object that was passed to the constructor.
     */
    var items = namelist
}
