/*
 * Models a three-level profit report reply: a code and message wrap dated totals, each split by
 * account type, each split again by income type. Every level is Serializable, so the whole tree
 * can travel as one object.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DataReportFormProfitInfo(
    var code: String,
    var data: Data,
    var message: String
): Serializable {

    @Keep
    data class Data(
        var profitOneList: List<ProfitOne>
    ): Serializable {

        @Keep
        data class ProfitOne(
            var amount: String,
            var date: String,
            var dateName: String,
            var profitTwoList: List<ProfitTwo>
        ): Serializable {

            /**
             * Amounts are kept as strings. isShowProfitThree defaults to false, so the income-type
             * rows start hidden. Because it is a constructor property, flipping it also changes
             * this row's equals and hashCode.
             */
            @Keep
            data class ProfitTwo(
                var accountType: String,
                var accountTypeName: String,
                var amount: String,
                var profitThreeList: List<ProfitThree>,

                //以下字段自定义，用于控制折叠状态
                var isShowProfitThree: Boolean = false
            ): Serializable {

                @Keep
                data class ProfitThree(
                    var amount: String,
                    var incomeType: String,
                    var incomeTypeName: String
                ): Serializable
            }
        }
    }
}
