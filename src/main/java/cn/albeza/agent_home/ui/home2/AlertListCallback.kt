/*
 * Receives the fetched alert notice list, keeps it on the home fragment and, when it has entries,
 * shows the alert dialog using the fragment's context.
 */
package cn.albeza.agent_home.ui.home2

import cn.albeza.agent_home.bean.AlertNoticeListInfo
import agent.policy.util.AlertNoticeDialogManager

class AlertListCallback(val fragment: HomeFragment) : (List<AlertNoticeListInfo.Data>) -> Unit {
    override fun invoke(alertNoticeList: List<AlertNoticeListInfo.Data>) {
        fragment.mAlertNoticeList.clear()
        // The incoming list must be a MutableList at runtime, or this cast throws.
        fragment.mAlertNoticeList = alertNoticeList as MutableList<AlertNoticeListInfo.Data>
        // 有弹框提醒时显示弹框提醒
        if (fragment.mAlertNoticeList.isNotEmpty()) {
            // 显示告警通知列表的提示弹框
            AlertNoticeDialogManager.show(fragment.mAlertNoticeList, fragment.requireContext(), fragment)
        }
    }
}
