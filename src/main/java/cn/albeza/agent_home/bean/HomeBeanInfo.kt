/*
 * Models the home-screen response: a code and message wrapping a Data payload of action items,
 * carousel notices and titles, function flags and counts. Every class is Serializable, so the
 * whole tree can be serialized together, and is marked @Keep so code shrinking keeps its class and
 * field names.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class HomeBeanInfo(var code: String, var data: Data, var message: String): Serializable {
    /**
     * Every field is non-null, and only profitTotal has a default, so all other fields must be
     * given when building Data.
     */
    @Keep
    data class Data(
        var actionItemList: MutableList<ActionItem>,//横向列表滚动
        var profitTotal: String = "",
        var carouselNoticeList: MutableList<CarouselNotice>,//公告滚动列表
        var carouselTitle: MutableList<CarouselTitle>,
        var newestNoticeNo: String,
        var noticeNum: String,
        var functionalModuleVoList: MutableList<functionalModuleVoListItem>
    ): Serializable {

        @Keep
        data class CarouselTitle(
            var noticeNo: String,
            var title: String,
            var type: String
        ): Serializable

        /**
         * whetherAlert and whetherRotate are plain strings, so checks on them compare text, not
         * booleans.
         */
        @Keep
        data class CarouselNotice(
            var alertPosition: String,
            var content: String,
            var contentType: String,
            var introduction: String,
            var noticeCover: String,
            var noticeNo: String,
            var noticeTitle: String,
            var publishTime: String,
            var whetherAlert: String,
            var whetherRotate: String
        ): Serializable

        @Keep
        data class functionalModuleVoListItem(
            var functionName: String,
            var showFlag: String
        ): Serializable

        /**
         * status is the only Boolean here; num stays a String.
         */
        @Keep
        data class ActionItem(var linkTitle: String, //跳转地址
                         var status: Boolean,
                         var title: String,
                         var type: String,
                         var num: String
        ): Serializable

        /**
         * Every field defaults to an empty string, so AgentTotal can be built with no arguments.
         */
        @Keep
        data class AgentTotal(
            var agentCountDay: String = "",
            var merchantCountDay: String = "",
            var profitTotal: String = "",
            var profitTotalDay: String = "",
            var transTotalDay: String = ""
        ): Serializable
    }
}
