/*
 * Carries the inputs for a batch merchant update: how merchants are selected, the target group
 * type, policy and rate, and a nested filter.
 */
package cn.albeza.agent_home.bean

import java.io.Serializable

data class MerServiceBatchUpdateRequestInfo(
        var allSelect: Boolean,
        var groupType: String,
        var merchantNos: String,
        var cancelMerchantNo: String,
        var policyNo: String,
        var rate: String,
        var filter: FilterInfo
) :Serializable{

    /**
     * Also Serializable, because serializing the outer request also writes this field.
     */
    data class FilterInfo(
            var containLevel: String,
            var keyWord: String,
            var policyNo: String

    ):Serializable
}
