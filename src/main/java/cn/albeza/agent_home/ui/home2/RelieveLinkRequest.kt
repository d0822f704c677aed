/*
 * Sends the relieveLink request for the given type and parses the reply as a HeadBean. Code "200"
 * shows its message and reloads the switch-agent list, and other codes only show the message.
 */
package cn.albeza.agent_home.ui.home2

import com.blankj.utilcode.util.GsonUtils
import cn.albeza.lib_data.bean.HeadBean
import app.net.NetErrorUtils

suspend fun relieveLinkRequest(fragment: HomeFragment, type: String) {
    val reqSwitchAgent = fragment.mHomeViewModel.repository.relieveLink(type)
    // The reply must be a String or this cast throws.
    val headBean = GsonUtils.fromJson(reqSwitchAgent as String, HeadBean::class.java)
    if (headBean?.code == "200") {
        headBean.message?.let { NetErrorUtils.showMessage(it) }
        fragment.reqSwitchAgentList()
    } else {
        headBean?.message?.let { NetErrorUtils.showMessage(it) }
    }
}
