/*
 * Renders one block per city-level group, each holding its own nested list of hardware-type
 * groups. The outer row passes its current checkLevel and assessErrors down to a fresh
 * HardwareTypeAdapter2, which in turn builds the innermost assessment lists, and it titles the
 * block with the city level's dictionary label.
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

class CityLevelAdapter(list: MutableList<PolicyTemplateDetailInfo.Data.CityLevelGroup>) : BaseQuickAdapter<PolicyTemplateDetailInfo.Data.CityLevelGroup, BaseViewHolder>(R.layout.agent_home_agentmanager_action_assessment_item_hardware, list) {
    private var checkLevel: Int = 0
    private var cityLevels = list
    private var assessErrors = mutableListOf<PolicyTemplateCheckInfo.Data.PolicyError.HardwareAssessErrors>()
    override fun convert(holder: BaseViewHolder, item: PolicyTemplateDetailInfo.Data.CityLevelGroup) {
        val tvTitle = holder.getView<TextView>(R.id.tvTradeTitle)
        val tradeTypeRecycler = holder.getView<RecyclerView>(R.id.rvTradeTypeList)
        // A new inner adapter is created on every bind, so the nested list always reflects this
        // item's hardwareTypeGroupList and the current error state rather than a recycled row's.
        val hardwareAdapter = HardwareTypeAdapter2(item.hardwareTypeGroupList)
        hardwareAdapter.setList(item.hardwareTypeGroupList)
        hardwareAdapter.setAssessErrors(assessErrors)
        hardwareAdapter.setCheckLevel(checkLevel)
        tradeTypeRecycler.adapter = hardwareAdapter
        val allDictBean = DictCache.getDict()
        // The label comes from the cached dictionary's CITY_LEVEL entries matched on value; a
        // missing dictionary or no match leaves an empty label after the fixed prefix.
        val title = allDictBean?.CITY_LEVEL?.find { it.value == item.cityLevel }?.label ?: ""
        tvTitle.text = "城市等级  $title"
    }
}
