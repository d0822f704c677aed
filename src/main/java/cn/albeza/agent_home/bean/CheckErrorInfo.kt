/*
 * Models the error reply as a tree: the reply lists policy errors, each policy lists profit config
 * errors per pay type, and each of those lists messages.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep

/**
 * 机构审核错误数据
 */
@Keep
data class CheckErrorInfo(
        val code: String = "",
        val message: String = "",
        val policyErrors: List<PolicyError> = listOf()
) {
    /**
     * When built without arguments, status is false and every list is empty, so the policy carries
     * no nested errors.
     */
    @Keep
    data class PolicyError(
            val policyName: String = "",
            val policyNo: String = "",
            val profitConfigErrors: List<ProfitConfigError> = listOf(),
            val status: Boolean = false
    ) {
        @Keep
        data class ProfitConfigError(
                val messages: List<Message> = listOf(),
                val payType: String = "",
                val policyNo: String = ""
        ) {
            /**
             * Each message text is paired with its relationKey string.
             */
            @Keep
            data class Message(
                    val message: String = "",
                    val relationKey: String = ""
            )
        }
    }
}
