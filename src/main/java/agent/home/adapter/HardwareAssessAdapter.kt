/*
 * Renders the hardware assessment tiers of one hardware type group. Each row shows a day range and
 * the first and repeat activity amounts in 元. The range's start is a dictionary label when
 * startTimes is "1" and the raw startTimes value otherwise.
 */
package agent.home.adapter

import android.widget.TextView
import app.session.DictCache
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.PolicyTemplateCheckInfo
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 硬件类型 - 具体硬件考核内容
 */
class HardwareAssessAdapter (var hardwareList:MutableList<PolicyTemplateDetailInfo.Data.CityLevelGroup.HardwareTypeGroup.HardwareAssess>) :
    BaseQuickAdapter< PolicyTemplateDetailInfo.Data.CityLevelGroup.HardwareTypeGroup.HardwareAssess,BaseViewHolder>(
        R.layout.agent_home_agentmanager_action_assessment_item_hardware_item_item,hardwareList
    ) {

    private var errorList = mutableListOf<PolicyTemplateCheckInfo.Data.PolicyError.HardwareAssessErrors> ()

    private var position = 0
    override fun convert(
        helper: BaseViewHolder,
        item: PolicyTemplateDetailInfo.Data.CityLevelGroup.HardwareTypeGroup.HardwareAssess
    ) {
        val txtStart = helper.getView<TextView>(R.id.txt_start)
        val txtFirst = helper.getView<TextView>(R.id.txt_first_percent)
        val txtAgain = helper.getView<TextView>(R.id.txt_again_percent)

        // When startTimes is "1", the start is the label of the HARDWARE_START_TYPE entry whose
        // value matches startType. If the dictionary, the list or a match is missing, the start is
        // empty, which gives text such as "~30天".
        if(item.startTimes == "1") {
            txtStart.text = (DictCache.getDict()?.HARDWARE_START_TYPE?.find { it.value == item.startType }?.run { this.label } ?: "") + "~" + item.endTimes + "天"
        }else{
            // Otherwise both ends are raw values: startTimes "31" and endTimes "60" give "31~60天".
            txtStart.text = item.startTimes + "~" + item.endTimes + "天"
        }
        txtFirst.text = item.firstActivityAmount + "元"
        txtAgain.text = item.repeatActivityAmount + "元"
    }

    fun setErrorList(list: MutableList<PolicyTemplateCheckInfo.Data.PolicyError.HardwareAssessErrors>) {
        this.errorList = list
    }

    fun setPosition(p: Int) {
        this.position = p
    }

}
