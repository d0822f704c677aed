/*
 * For each hardware-type group, shows the type's label from the HARDWARE_TYPE dictionary, or "-"
 * when none matches. It fills the row's nested RecyclerView with a new HardwareAssessAdapter2 over
 * that group's assessment list. assessErrors and displayMode are copied into the nested adapter at
 * bind time. A later change therefore reaches only rows bound afterwards, such as after the caller
 * triggers a rebind.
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

class HardwareTypeAdapter (list: MutableList<PolicyTemplateDetailInfo.Data.CityLevelGroup.HardwareTypeGroup>) :
    BaseQuickAdapter<PolicyTemplateDetailInfo.Data.CityLevelGroup.HardwareTypeGroup, BaseViewHolder>
    (R.layout.agent_home_agentmanager_action_assessment_item_hardware_item_edit, list) {


    var hardwareTypeList:List<PolicyTemplateDetailInfo.Data.CityLevelGroup.HardwareTypeGroup> = list


    var assessErrors: List<PolicyTemplateCheckInfo.Data.PolicyError.HardwareAssessErrors> = ArrayList()
    var displayMode = 0

    override fun convert(holder: BaseViewHolder, item: PolicyTemplateDetailInfo.Data.CityLevelGroup.HardwareTypeGroup) {
        val hardwareType = holder.getView<TextView>(R.id.text_hardware_type)
        val mAdapterHardwareAssess = holder.getView<RecyclerView>(R.id.rvTradeTypeList)


        // A new nested adapter is built on each bind. It is given the group's own list, so edits
        // in the nested rows land in item.hardwareAssessList.
        val hardwareAssessAdapter = HardwareAssessAdapter2(item.hardwareAssessList)
        hardwareAssessAdapter.assessErrors = assessErrors
        hardwareAssessAdapter.displayMode = displayMode
        hardwareAssessAdapter.setList(item.hardwareAssessList)

        mAdapterHardwareAssess.adapter = hardwareAssessAdapter

        hardwareType.text = DictCache.getDict()?.HARDWARE_TYPE?.find { it.value == item.hardwareType }?.label ?: "-"

    }
}
