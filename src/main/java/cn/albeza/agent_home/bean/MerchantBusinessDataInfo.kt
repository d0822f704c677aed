/*
 * Wraps a response code and message around a Data payload that holds totals, activity assessments,
 * an optional cash-reward record and daily and monthly transaction lists. Every class is
 * Serializable, so the whole tree can travel as one object.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Note：商户入账信息统计
 */
@Keep
data class MerchantBusinessDataInfo(
    var code: String,
    var data: Data,
    var message: String
): Serializable {
    /**
     * agentActivityCash may be null, and so may each element of transDayList and transMonthList.
     * All amounts and counts are strings, so any arithmetic must parse them first.
     */
    @Keep
    data class Data(
        var activityAssessList: List<ActivityAssess>,
        var agentActivityCash: AgentActivityCash?,
        var merchantNo: String,
        var successAmount: String,
        var successAmountMonth: String,
        var successNum: String,
        var successNumMonth: String,
        var transDayList: List<TransDay?>,
        var transMonthList: List<TransMonth?>,
        var activeStatus: String,
        var bindSn: String
    ): Serializable{
        /**
         * Holds the assessment period, the target amount and the amount reached, all as strings.
         */
        @Keep
        data class ActivityAssess(
            var agentAssessResultAmount: String,
            var agentNo: String,
            var assessEndTime: String,
            var assessStandardType: String,
            var assessStartTime: String,
            var assessStatus: String,
            var merchantNo: String,
            var name: String,
            var targetAmount: String,
            var transAmount: String
        ): Serializable

        @Keep
        data class AgentActivityCash(
            var accountMsg: String,
            var accountStatus: String,
            var activityAmount: String,
            var agentNo: String,
            var cashRewardAmount: String,
            var merchantNo: String
        ): Serializable

        /**
         * Each successAmount is read together with its own amountUnit.
         */
        @Keep
        data class TransDay(
            var countStr: String,
            var successAmount: String,
            var amountUnit: String
        ): Serializable

        /**
         * Has the same shape as TransDay.
         */
        @Keep
        data class TransMonth(
            var countStr: String,
            var successAmount: String,
            var amountUnit: String
        ): Serializable
    }
}
