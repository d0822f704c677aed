/*
 * Renders one card per city-level group, and each card holds a nested HardwareTypeAdapter list of
 * that group's hardware type groups. hardwareErrors and hardwareMode are handed to every nested
 * adapter at bind time, so callers set them before the rows bind, or rebind after changing them.
 * The card title is the CITY_LEVEL dictionary label whose value equals the group's cityLevel.
 */
package agent.home.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.session.DictCache
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.PolicyTemplateCheckInfo
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HardwareAssessAdapter3(list:MutableList<PolicyTemplateDetailInfo.Data.CityLevelGroup>) : BaseQuickAdapter<PolicyTemplateDetailInfo.Data.CityLevelGroup, BaseViewHolder>(R.layout.agent_home_agentmanager_action_assessment_item_hardware, list){

    var cityLevelGroups : MutableList<PolicyTemplateDetailInfo.Data.CityLevelGroup> = list
    var hardwareErrors = mutableListOf<PolicyTemplateCheckInfo.Data.PolicyError.HardwareAssessErrors>()

    var hardwareMode = 0

    override fun convert(holder: BaseViewHolder, item: PolicyTemplateDetailInfo.Data.CityLevelGroup) {

        val tvTradeTitle = holder.getView<TextView>(R.id.tvTradeTitle)
        val rvTradeTypeList = holder.getView<RecyclerView>(R.id.rvTradeTypeList)

        // A fresh nested adapter is built on every bind, so a reused card never shows the previous
        // group's hardware types.
        val hardwareTypeAdapter = HardwareTypeAdapter(item.hardwareTypeGroupList)
        hardwareTypeAdapter.setList(item.hardwareTypeGroupList)
        hardwareTypeAdapter.assessErrors = hardwareErrors
        hardwareTypeAdapter.displayMode = hardwareMode
        rvTradeTypeList.adapter = hardwareTypeAdapter

         val city_level = DictCache.getDict()?.CITY_LEVEL

        // If the dictionary is not loaded or no entry matches, the label is "" and the title shows
        // only the prefix.
        val value = city_level?.firstOrNull { it.value ==item.cityLevel }?.label ?: ""

        tvTradeTitle.text = "城市等级  ${value}"

    }
}
