/*
 * Models a paged contract-list response. The outer code and message sit beside a Data payload,
 * which holds a count stored as a String and a mutable list of ContractItem entries. Each item's
 * custom toString prints all its fields under the label "Data" rather than its own class name.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep

@Keep
data class ContractListInfo(
    var code: String,
    var data: Data,
    var message: String
) {
    // 请求的契约列表数据
    @Keep
    data class Data(
        var count: String,
        var data: MutableList<ContractItem>
    ) {
        // Item
        @Keep
        data class ContractItem(
            var contractNo: String,
            var pageResult: Int,
            var contractTitle: String,
            var manufactorCode: String,
            var productName: String,
            var realContractNo: String,
            var signDeadLine: String,
            var signStatus: String,
            var status: String
        ) {
            // Printed under the label "Data"
            override fun toString(): String =
                "Data(contractNo=$contractNo, pageResult=$pageResult, contractTitle=$contractTitle, " +
                    "manufactorCode=$manufactorCode, productName=$productName, realContractNo=$realContractNo, " +
                    "signDeadLine=$signDeadLine, signStatus=$signStatus, status=$status)"
        }
    }
}
