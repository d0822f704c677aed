/*
 * Wraps a reply whose code and message sit beside a list of cashback entries, with the outer class
 * and each entry being Serializable.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CashBackListInfo(
        var code: String,
        var data: List<Data>,
        var message: String
) : Serializable {
    /**
     * defaultStatus stays text, so any selected-state check compares strings.
     */
    @Keep
    data class Data(
            var activityAmount: String, //	活动返现金额	String
            var activityCashNo: String, //	活动返现子单号	String
            var defaultStatus: String //	默认选中状态	String
    ) : Serializable
}
