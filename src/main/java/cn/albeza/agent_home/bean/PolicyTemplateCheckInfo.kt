/*
 * Holds the result of checking a policy template: a code and a message, plus a list of per-policy
 * error groups. Each group splits its problems by area, such as cash-back, profit configuration,
 * rewards, value-added services and hardware assessment. Every error entry carries a list of
 * message/relationKey pairs, and value-added flow errors add a second level of per-cycle errors.
 * All classes are data classes with read-only properties that implement Serializable, so the whole
 * tree can move through Java serialization as one object.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PolicyTemplateCheckInfo(
    val code: String,
    val `data`: Data,
    val message: String
) : Serializable {
    /**
     * policyErrorList is a MutableList, so code holding this Data can add or remove entries in
     * place. Such changes show up for every other holder of the same Data instance.
     */
    @Keep
    data class Data(
        val policyErrorList: MutableList<PolicyError>
    )  : Serializable {
        /**
         * Groups all errors for the policy named by policyNo. deductErrors is typed as
         * RewardError, so its entries also carry targetNo. merServiceErrors and adjustProfitErrors
         * are mutable lists, while the other lists are read-only views.
         */
        @Keep
        data class PolicyError(
            /* 返现 */
            val cashErrors: List<CashError>,
            /** 活动考核 */
            val deductErrors: List<RewardError>,
            val policyNo: String,
            /* 系统获利 */
            val profitConfigErrors: List<ProfitConfigError>,
            /* 达标奖励 */
            val rewardErrors: List<RewardError>,
            /* 活动变量 */
            val policyActivityErrors: List<PolicyActivityError>,
            /** 增值服务 */
            val vasFlowErrors: List<VasFlowError>,
            val vasServiceErrors: List<VasServiceError>,

            /** 功能费信息 */
            val merServiceErrors: MutableList<MerServiceErrors>,
            /** 硬件政策 */
            val hardwareAssessErrors: List<HardwareAssessErrors>,
            /** 提前获利 */
            val adjustProfitErrors: MutableList<AgentAdjustProfitErrorRespVo>,
        )  : Serializable {
            @Keep
            data class CashError(
                val activityCashNo: String,
                val messages: List<Message>,
                val policyNo: String
            ) : Serializable {
                /**
                 * Each error class declares its own Message type with the same two fields. The
                 * types are still distinct, so one error's Message cannot be passed where
                 * another's is expected without mapping it.
                 */
                @Keep
                data class Message(
                    val message: String,
                    val relationKey: String
                )  : Serializable
            }

            @Keep
            data class DeductError(
                val activityAssessNo: String,
                val assessStandardType: String,
                val messages: List<Message>,
                val policyNo: String
            ) : Serializable {
                @Keep
                data class Message(
                    val message: String,
                    val relationKey: String
                )  : Serializable
            }

            /**
             * cardType is the only nullable property here. The "" default applies only when the
             * argument is left out in Kotlin, so an explicit null is still stored, and readers
             * must handle both null and empty.
             */
            @Keep
            data class ProfitConfigError(
                val messages: MutableList<Message>,
                val payType: String,
                val groupType: String,
                val cardType: String? = "",
                val policyNo: String
            ) : Serializable {
                @Keep
                data class Message(
                    val message: String,
                    val relationKey: String
                )  : Serializable
            }

            /**
             * Adds targetNo to the assessment fields. This is the element type of both
             * rewardErrors and deductErrors in PolicyError.
             */
            @Keep
            data class RewardError(
                val activityAssessNo: String,
                val assessStandardType: String,
                val messages: List<Message>,
                val policyNo: String,
                val targetNo: String
            ) : Serializable {
                @Keep
                data class Message(
                    val message: String,
                    val relationKey: String
                )  : Serializable
            }

            @Keep
            data class PolicyActivityError(
                val policyActivityNo: String,
                val messages: List<Message>
            ) : Serializable {
                @Keep
                data class Message(
                    val message: String,
                    val relationKey: String
                )  : Serializable
            }

            @Keep
            data class HardwareAssessErrors(
                val activityAssessNo: String,
                val assessConfigNo: String,
                val messages: List<Message>,
                val policyNo: String
            ) : Serializable {
                @Keep
                data class Message(
                    val message: String,
                    val relationKey: String
                )  : Serializable
            }

            /**
             * Messages sit at two levels: this entry's own messages, and the messages inside each
             * cycleErrors item. Collecting every text for a flow error means walking both.
             */
            @Keep
            data class VasFlowError(
                val vasGroupNo: String,
                val vasServiceType: String,
                val policyNo: String,
                val cycleErrors: List<CycleErrorsBean>,
                val vasRateNo: String,
                val messages: List<Message>
            ) : Serializable {
                /**
                 * As a nested (not inner) class, it holds no link to its enclosing VasFlowError.
                 * It therefore carries its own policyNo, vasRateNo and vasServiceType to stay
                 * identifiable on its own.
                 */
                data class CycleErrorsBean(
                    val policyNo: String,
                    val vasRateNo: String,
                    val vasServiceType: String,
                    val messages: List<Message>
                ) : Serializable {
                    @Keep
                    data class Message(
                        val message: String,
                        val relationKey: String
                    )  : Serializable
                }

                @Keep
                data class Message(
                    val message: String,
                    val relationKey: String
                )  : Serializable
            }

            @Keep
            data class VasServiceError(
                val vasRateNo: String,
                val vasServiceType: String,
                val messages: List<Message>,
                val policyNo: String
            ) : Serializable {
                @Keep
                data class Message(
                    val message: String,
                    val relationKey: String
                )  : Serializable
            }

            @Keep
            data class MerServiceErrors(
                val groupType: String,
                val messages: List<Message>,
                val rateNo: String
            ) : Serializable {
                @Keep
                data class Message(
                    val message: String,
                    val relationKey: String
                ) : Serializable
            }

            /**
             * Identified by groupType and configNo rather than policyNo. The policy comes from the
             * PolicyError whose adjustProfitErrors list holds this entry.
             */
            @Keep
            data class AgentAdjustProfitErrorRespVo(
                val groupType: String,
                val messages: List<Message>,
                val configNo: String
            ) : Serializable {
                @Keep
                data class Message(
                    val message: String,
                    val relationKey: String
                ) : Serializable
            }
        }
    }
}
