/*
 * Empties eleven list fields of a template detail in place and skips any that are null; the list
 * objects stay attached, so other holders of them see them emptied too.
 */
@file:JvmName("PolicyTemplateDetailInfoKt")

package cn.albeza.agent_home.bean

/**
 *@describe 清除数据
 */
fun PolicyTemplateDetailInfo.Data.clearCollectionsData(){
    this.profitConfigList?.clear()
    this.cashList?.clear()
    this.deductList?.clear()
    this.rewardList?.clear()
    this.vasFlowList?.clear()
    this.vasFlowGroupList?.clear()
    this.vasServiceList?.clear()
    this.merServiceList?.clear()
    this.cityLevelGroupList?.clear()
    this.policyActivityList?.clear()
    this.adjustProfitGroupList?.clear()
}
