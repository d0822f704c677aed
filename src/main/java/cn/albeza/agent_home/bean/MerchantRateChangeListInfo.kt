/*
 * Data classes modelling a rate change list response: a code, a message and a payload with a count
 * and a list of change records. Each record pairs before and after values for transaction rate,
 * version number, withdrawal rate with unit and single transaction cap, plus creator, time, pay
 * type and card type. Every field is a String, including counts and rates, so callers must parse
 * values before any arithmetic. @Keep keeps class and field names through code shrinking, which
 * name-based JSON mapping relies on.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep

/**
 * Describe: 商户费率变更列表
 */
@Keep
data class MerchantRateChangeListInfo(

    var code: String,
    var `data`: Data,
    var message: String
){
    /**
     * The count arrives as a String and nothing here checks it against the size of the list.
     */
    @Keep
    data class Data(
        var count: String,
        var `data`: List<RateChangeItem>
    ) {
        /**
         * Fields come in before/after pairs, so a change is read by comparing each pair.
         */
        @Keep
        data class RateChangeItem(
            var afterTransRate: String,
            var afterVersionNo: String,
            var afterWithdrawRate: String,
            var afterWithdrawRateUnit: String,
            var beforeTransRate: String,
            var beforeVersionNo: String,
            var beforeWithdrawRate: String,
            var beforeWithdrawRateUnit: String,
            var createTime: String,
            var creatorName: String,
            var creatorNo: String,
            var payType: String,
            var payTypeName: String,
            var cardTypeFlag: String,               // 卡类标示
            var cardType: String,                   // 卡类
            var beforeTopTransFee: String,          // 变更前单笔封顶值
            var afterTopTransFee: String           // 变更后单笔封顶值
        ) {
            // Printed under the name "Data", as the serialized item type is known
            override fun toString(): String {
                // This replaces the generated data class toString with fixed concatenation in
                // declaration order, so a field added to the constructor is left out of the output
                // until it is appended here.
                return "Data(afterTransRate=" + afterTransRate + ", afterVersionNo=" + afterVersionNo +
                        ", afterWithdrawRate=" + afterWithdrawRate + ", afterWithdrawRateUnit=" +
                        afterWithdrawRateUnit + ", beforeTransRate=" + beforeTransRate + ", beforeVersionNo=" +
                        beforeVersionNo + ", beforeWithdrawRate=" + beforeWithdrawRate + ", beforeWithdrawRateUnit=" +
                        beforeWithdrawRateUnit + ", createTime=" + createTime + ", creatorName=" + creatorName +
                        ", creatorNo=" + creatorNo + ", payType=" + payType + ", payTypeName=" + payTypeName +
                        ", cardTypeFlag=" + cardTypeFlag + ", cardType=" + cardType + ", beforeTopTransFee=" +
                        beforeTopTransFee + ", afterTopTransFee=" + afterTopTransFee + ")"
            }
        }
    }

}
