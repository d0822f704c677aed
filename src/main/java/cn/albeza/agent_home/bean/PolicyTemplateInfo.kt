/*
 * Template list response: a code and message around a Data that carries a count and a list of
 * template items.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep

/**
 * 政策模板列表
 */
@Keep
data class PolicyTemplateInfo(
    val code: String,
    val data: Data,
    val message: String
) {
    @Keep
    data class Data(
        val count: Int,
        val data: List<Item>
    ) {
        /**
         * The last three properties are mutable with empty-string defaults, so they can be left
         * out at construction and set later; all other fields are required.
         */
        @Keep
        data class Item(
            val agentNo: String,
            val createTime: String,
            val lastUpdateTime: String,
            val defaultStatus: String,
            val policyName: String,
            val policyNo: String,
            val productName: String,
            val productNo: String,
            val templateNo: String,
            val templateName: String,
            var linkGroupPolicyName: String = "",
            var linkGroupPolicyNo: String = "",
            var policyCategory: String = ""
        ) {
            /**
             * Replaces the generated toString, labels the output Data and prints all thirteen
             * properties in declaration order, so any new property has to be added here by hand.
             */
            override fun toString(): String =
                "Data(agentNo=$agentNo, createTime=$createTime, lastUpdateTime=$lastUpdateTime" +
                    ", defaultStatus=$defaultStatus, policyName=$policyName, policyNo=$policyNo" +
                    ", productName=$productName, productNo=$productNo, templateNo=$templateNo" +
                    ", templateName=$templateName, linkGroupPolicyName=$linkGroupPolicyName" +
                    ", linkGroupPolicyNo=$linkGroupPolicyNo, policyCategory=$policyCategory)"
        }
    }
}
