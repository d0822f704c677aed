/*
 * Models a response with a code, a message and a Data payload holding a count plus a list of check
 * records; every level is Serializable and marked @Keep so code shrinkers leave it in place.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MerchantInfoCheckListInfo(
    val code: String,
    val data: Data,
    val message: String
):Serializable {
    /**
     * The count is a separate String from the server and is not computed from the list size.
     */
    @Keep
    data class Data(
        val count: String,
        val data: List<CheckRecord>
    ):Serializable {
        @Keep
        data class CheckRecord(
            val checkBizType: String,
            val checkMsg: String,
            val checkStatus: String,
            val createTime: String,
            val merchantNo: String
        ):Serializable {
            // Printed under the "Data" label
            override fun toString(): String {
                // Replaces the data-class generated toString, so the output starts with "Data("
                // rather than "CheckRecord(".
                return "Data(checkBizType=" + checkBizType + ", checkMsg=" + checkMsg + ", checkStatus=" + checkStatus +
                        ", createTime=" + createTime + ", merchantNo=" + merchantNo + ")"
            }
        }
    }
}
