/*
 * Middle level of a nested list: each hardware-type group becomes a titled row containing its own
 * list of assessment entries. Error data and checkLevel arrive from the enclosing adapter through
 * the two setters and are handed unchanged to a new HardwareAssessAdapter for every bound row, so
 * the setters must be called before the list is attached to take effect on the first bind.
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

class HardwareTypeAdapter2(list: MutableList<PolicyTemplateDetailInfo.Data.CityLevelGroup.HardwareTypeGroup>) : BaseQuickAdapter<PolicyTemplateDetailInfo.Data.CityLevelGroup.HardwareTypeGroup, BaseViewHolder>(R.layout.agent_home_agentmanager_action_assessment_item_hardware_item, list) {
    private var hardwareList = list
    private var assessErrors = mutableListOf<PolicyTemplateCheckInfo.Data.PolicyError.HardwareAssessErrors>()
    private var checkLevel: Int = 0
    override fun convert(holder: BaseViewHolder, item: PolicyTemplateDetailInfo.Data.CityLevelGroup.HardwareTypeGroup) {
        val tvTitle = holder.getView<TextView>(R.id.text_hardware_type)
        val assessRecycler = holder.getView<RecyclerView>(R.id.rvTradeTypeList)
        // The error list and level are set on the inner adapter before setList supplies its data,
        // so the inner rows are bound with that state already in place.
        val assessAdapter = HardwareAssessAdapter(item.hardwareAssessList)
        assessAdapter.setErrorList(assessErrors)
        assessAdapter.setPosition(checkLevel)
        assessAdapter.setList(item.hardwareAssessList)
        assessRecycler.adapter = assessAdapter
        val allDictBean = DictCache.getDict()
        // Title is the HARDWARE_TYPE dictionary label whose value equals hardwareType, or "-" when
        // the dictionary is not cached or has no match.
        var title = allDictBean?.HARDWARE_TYPE?.find { it.value == item.hardwareType }?.label ?: "-"
        tvTitle.text = title
    }

    /**
     * Stores the reference without notifying, so rows already bound keep their old inner adapters
     * until they are rebound.
     */
    fun setAssessErrors(errors: MutableList<PolicyTemplateCheckInfo.Data.PolicyError.HardwareAssessErrors>) {
        assessErrors = errors
    }

    fun setCheckLevel(checkLevel: Int) {
        this.checkLevel = checkLevel
    }
}
