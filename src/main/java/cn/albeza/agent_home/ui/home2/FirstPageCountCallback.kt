package cn.albeza.agent_home.ui.home2

import cn.albeza.agent_home.bean.FirstPageCountDetailInfo
import app.util.MoneyUtils

class FirstPageCountCallback(val fragment: HomeFragment) : (FirstPageCountDetailInfo.Data?) -> Unit {
    override fun invoke(data: FirstPageCountDetailInfo.Data?) {
        fragment.binding!!.statBlock.profitTotalDay.text = data!!.profitTotalDay
        fragment.binding!!.statBlock.merchantCountDay.text = data.merchantCountDay.toString()
        fragment.binding!!.statBlock.agentCountDay.text = data.agentCountDay.toString()
        // Only the transaction total gets thousands separators; counts show as plain numbers and
        // profit as received.
        fragment.binding!!.statBlock.transTotalDay.text = MoneyUtils.addThousandSeparators(data.transTotalDay)
    }
}
