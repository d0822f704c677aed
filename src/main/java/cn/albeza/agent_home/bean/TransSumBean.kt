/*
 * Models a response with a code, a message and nested totals; every field has a default, so an
 * empty instance can be built.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * @desc 交易记录金额总和
 */
@Keep
data class TransSumBean (
        val code: String ="",
        val `data`: Data = Data(),
        val message: String = ""
): Serializable {
    /**
     * The summed amount is kept as a string, and the count defaults to zero.
     */
    @Keep
    data class Data (
            val transAmountSum: String = "",
            val transCount: Int = 0
    ): Serializable
}
