/*
 * Writes the day's profit, merchant count, agent count and transaction total from the first-page
 * count data into the four text views of the included data layout.
 */
package cn.albeza.agent_home.ui.home2

import cn.albeza.agent_home.bean.FirstPageCountDetailInfo
import app.util.MoneyUtils

class FirstPageCountCallback(val fragment: HomeFragment) : (FirstPageCountDetailInfo.Data?) -> Unit {
    override fun invoke(data: FirstPageCountDetailInfo.Data?) {
        // The data must not be null, or the !! throws a NullPointerException.
        fragment.dataBinding.includeData.textThree.text = data!!.profitTotalDay
        fragment.dataBinding.includeData.textTwo.text = data.merchantCountDay.toString()
        fragment.dataBinding.includeData.textOne.text = data.agentCountDay.toString()
        // Only the transaction total gets thousands separators.
        fragment.dataBinding.includeData.textFour.text = MoneyUtils.addThousandSeparators(data.transTotalDay)
    }
}
