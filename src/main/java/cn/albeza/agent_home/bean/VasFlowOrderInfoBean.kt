/*
 * Models a response envelope holding a code, a message and one page of flow records with a total
 * count, where every field has a default so each class builds with no arguments.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep

/*
 * Desc:增值流转明细对象
 */
@Keep
data class VasFlowOrderInfoBean(
    val code: String = "",
    val data: Data = Data(),
    val message: String = ""
) {

    /**
     * count is a separate field from the list, so it need not equal this page's record count.
     */
    @Keep
    data class Data(
        val count: Int = 0,
        val `data`: List<VasFlowOrder> = listOf()
    ) {

        /**
         * Amounts and times stay strings, so parsing and arithmetic fall to the caller.
         */
        @Keep
        data class VasFlowOrder(
            val createTime: String = "",    //计费时间
            val cycleName: String = "",
            val cycleTime: String = "",     //计费周期
            val feeType: String = "",       //类型
            val vasFee: String = ""         //金额
        )
    }
}
