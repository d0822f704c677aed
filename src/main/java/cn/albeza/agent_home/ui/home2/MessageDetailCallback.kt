/*
 * Opens the webview screen for a message. A LINK message passes its title and content with
 * contentType 1. Any other message passes a built header followed by its content, with contentType
 * 0.
 */
package cn.albeza.agent_home.ui.home2

import android.os.Bundle
import android.text.TextUtils
import cn.albeza.agent_home.bean.MessageDetailBean
import agent.policy.util.BankPayCache
import app.util.DateUtils
import com.alibaba.android.arouter.launcher.ARouter

object MessageDetailCallback : (MessageDetailBean.Data?) -> Unit {
    override fun invoke(messageDetailBean: MessageDetailBean.Data?) {
        val bundle = Bundle()
        // A null message is not LINK, so it takes the else branch.
        if ("LINK" == messageDetailBean?.contentType) {
            bundle.putInt("contentType", 1)
            bundle.putString("title", messageDetailBean?.noticeTitle)
            // For links the raw content goes in as the canps_query value.
            bundle.putString("canps_query", messageDetailBean?.content)
            ARouter.getInstance().build("/lib_webview/WebviewActivity").with(bundle).navigation()
        } else {
            bundle.putInt("contentType", 0)
            bundle.putString("title", "消息详情")
            bundle.putString("UseBundleTitle", "1")
            // A null title becomes the text "null" through toString, and a null content is
            // appended as "null".
            bundle.putString(
                "canps_query", BankPayCache.buildHeaderHtml(
                    messageDetailBean?.noticeTitle.toString(),
                    if (TextUtils.isEmpty(messageDetailBean?.publishTime)) "" else DateUtils.formatTimestamp(messageDetailBean?.publishTime)
                ) +
                        messageDetailBean?.content
            )
            ARouter.getInstance().build("/lib_webview/WebviewActivity").with(bundle).navigation()
        }
    }
}
