/*
 * Response model for one policy template: code and message, plus a Data object that groups its
 * settings into nested lists of cash, profit, reward, flow, service, hardware and adjustment
 * entries. Every class implements Serializable, so the whole tree can be written as one object
 * stream. Each also carries @Keep, so code shrinking leaves class and property names as declared.
 * Properties are var and most lists are MutableList, so the model can be edited in place instead
 * of rebuilt.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Serialization walks into Data and every nested list. Each element type must therefore be
 * Serializable itself, and each list instance must be a serializable implementation such as
 * ArrayList. No serialVersionUID is declared, so the JVM derives one from the class shape, and a
 * property change makes earlier serialized copies unreadable.
 */
@Keep
data class PolicyTemplateDetailInfo(
    val code: String,
    val `data`: Data,
    val message: String
) : Serializable {
    /**
     * equals, hashCode, toString and copy cover only the constructor properties. Equality compares
     * every list element by element, so two Data objects match only when all nested entries match
     * too.
     */
    @Keep
    data class Data(
        var agentNo: String,
        var policyNo: String,
        var policyName: String,
        var policyCategory: String,
        var policyTypeShow: String,
        var productNo: String,
        var productName: String,
        var templateNo: String,
        var templateName: String,
        var useTemplateName: String,
        var linkGroupPolicyNo: String,
        var linkGroupPolicyName: String,
        var linkGroupPolicyShow: Boolean,
        var cancelStatus: Boolean,
        var commonPolicyConnectSwitch: String,
        var commonPolicyInfoList: List<CommonPolicyInfoListModel>,
        var lastEditTime: String,
        var mergeStatusReward: String,
        var showMergeStatusReward: String,
        var exportTemplateNo: String,
        var userType: String,
        var rangeType: String,
        var scanRemark: String,
        var hardwareSettleType: String,
        var merchantServiceSettleType: String,
        var vasFlowSettleType: String,
        var vasServiceSettleType: String,
        var uiCheck: Boolean,
        var profitConfigList: MutableList<ProfitConfig>,
        var cashList: MutableList<Cash>,
        var deductList: MutableList<Reward>,
        var rewardList: MutableList<Reward>,
        var vasFlowList: MutableList<VasFlowGroup.VasFlow>,
        var vasFlowGroupList: MutableList<VasFlowGroup>,
        var vasServiceList: MutableList<VasService>,
        var merServiceList: MutableList<MerService>,
        var cityLevelGroupList: MutableList<CityLevelGroup>,
        var policyActivityList: MutableList<AgentPolicyActivityVo>,
        var adjustProfitGroupList: MutableList<AgentAdjustProfitGroupVo>
    ) : Serializable {
        /** 状态 ("1" 启用) 与 选择标记: set by the template modify screen before it saves */
        var status: String? = null
        // status and select live in the class body, so they are left out of equals, hashCode,
        // toString and copy. A copy() of Data starts with both null even when the source had them
        // set.
        var select: String? = null

        /** 返现 */
        @Keep
        data class Cash(
            var activityCashNo: String,
            var activityAmount: String,
            var firstCashAmount: String,
            var repeatCashAmount: String,
            var firstCashPercent: String,
            var repeatCashPercent: String,
            var uiCheck: String,
            var select: Boolean,
            var selectTag: Boolean,
            var errMsg: String? = null
        ) : Serializable

        /** 分润 */
        @Keep
        data class ProfitConfig(
            var groupType: String,
            var groupTypeName: String,
            var cardType: String,
            var cardTypeFlag: String,
            var labelErrorMsg: String,
            var transMinRate: String,
            var transMaxRate: String,
            var topTransFeeMin: String,
            var topTransFeeMax: String,
            var topTransFeeProfit: String,
            var transProfit: String,
            var transProfitPercent: String,
            var withdrawMode: String,
            var withdrawMinRate: String,
            var withdrawMaxRate: String,
            var withdrawRateUnit: String,
            var withdrawProfit: String,
            var withdrawProfitPercent: String,
            var privateRateShow: Boolean,
            var privateRateStatus: String,
            var transMinRateParent: String,
            var transMaxRateParent: String,
            var topTransFeeMinParent: String,
            var topTransFeeMaxParent: String,
            var withdrawMinRateParent: String,
            var withdrawMaxRateParent: String,
            var defaultTransRate: String,
            var defaultTransRateParent: String,
            var defaultTopTransFee: String,
            var defaultTopTransFeeParent: String,
            var defaultWithdrawRate: String,
            var defaultWithdrawRateParent: String,
            var transRateSyncGroupTypes: List<String>?,
            var withdrawRateSyncGroupTypes: List<String>?,
            var withdrawRateList: List<AgentProfitConfigRate>?
        ) : Serializable {
            // Reached through ProfitConfig's nullable withdrawRateList, so callers must treat null
            // apart from an empty list. defaultRateStatus is an Int while the rate fields beside
            // it are Strings. Numeric work on those Strings needs parsing, because string order
            // puts "10" before "9".
            @Keep
            data class AgentProfitConfigRate(
                var rateNo: String,
                var withdrawMinRate: String,
                var withdrawMaxRate: String,
                var withdrawRateUnit: String,
                var withdrawProfit: String,
                var withdrawProfitUnit: String,
                var withdrawProfitPercent: String,
                var labelErrorMsg: String,
                var defaultRateStatus: Int,
                var select: Boolean
            ) : Serializable
        }

        /** 达标奖励 / 活动考核 */
        @Keep
        data class Reward(
            var activityNo: String,
            var activityAssessNo: String,
            var activityCashNo: String,
            var activityCashAmount: String,
            var transTotalType: String,
            var targetAmount: String,
            var firstActivityAmount: String,
            var repeatActivityAmount: String,
            var activityRewardPercent: String,
            var activityRepeatRewardPercent: String,
            var activityAssessTargetList: MutableList<activityAssessTarget>,
            var isHideView: Boolean,
            var isShowActivityRewardView: Boolean
        ) : Serializable {
            /**
             * The lowercase name is the actual class name and must be used as it stands. Reward
             * serves as the element type of both deductList and rewardList, so changing this
             * target type affects both lists.
             */
            @Keep
            data class activityAssessTarget(
                var activityAssessNo: String,
                var targetNo: String,
                var targetCount: String,
                var assessDesc: String,
                var minTargetAmount: String,
                var maxTargetAmount: String,
                var firstActivityAmount: String,
                var repeatActivityAmount: String
            ) : Serializable
        }

        /** 流量费套餐 */
        @Keep
        data class VasFlowGroup(
            var vasGroupNo: String,
            var name: String,
            var defaultStatus: String,
            var sourceType: String,
            var merchantCount: String,
            var lastEditTime: String,
            var lastEditName: String,
            var errorStatus: String,
            var setConfigType: String,
            var diffFirstStatus: String,
            var freeDaysStr: String,
            var remark: String,
            var multipleRemark: String,
            var select: Boolean,
            var vasFlow: MutableList<VasFlow>
        ) : Serializable {
            /**
             * VasFlow sits inside VasFlowGroup but is also the element type of Data.vasFlowList,
             * so it appears both within each group and at the top level. As data classes, two
             * VasFlow entries with equal fields compare equal, which affects remove and indexOf on
             * those lists.
             */
            @Keep
            data class VasFlow(
                var vasRateNo: String,
                var cycleName: String,
                var triggerConditions: String,
                var vasRateUnit: String,
                var vasRate: String,
                var agentProfit: String,
                var agentProfitPercent: String,
                var firstAgentProfit: String,
                var errorMsg: String,
                var errorMsgLabel1: String,
                var errorMsgLabel2: String,
                var errorMsgLabel3: String,
                var errorMsgLabel4: String
            ) : Serializable
        }

        /** 增值服务 */
        @Keep
        data class VasService(
            var vasRateNo: String,
            var vasRateUnit: String,
            var vasMinRate: String,
            var vasMaxRate: String,
            var agentProfit: String,
            var agentProfitPercent: String
        ) : Serializable

        /** 功能费 */
        @Keep
        data class MerService(
            var groupType: String,
            var groupTypeName: String,
            var merServiceProfit: MutableList<MerServiceProfit>
        ) : Serializable {
            /**
             * Each MerService holds its MerServiceProfit entries in a mutable list, so entries can
             * be added or removed without rebuilding the group.
             */
            @Keep
            data class MerServiceProfit(
                var rateNo: String,
                var merRateStr: String,
                var costMode: String,
                var cost: String,
                var costPercent: String
            ) : Serializable
        }

        /** 硬件政策 */
        @Keep
        data class CityLevelGroup(
            var cityLevel: String,
            var hardwareTypeGroupList: MutableList<HardwareTypeGroup>
        ) : Serializable {
            /**
             * Hardware data nests three levels deep: Data.cityLevelGroupList holds CityLevelGroup,
             * each with HardwareTypeGroup lists, each with HardwareAssess lists. Editing one
             * assess entry needs an index at all three levels.
             */
            @Keep
            data class HardwareTypeGroup(
                var hardwareType: String,
                var hardwareAssessList: MutableList<HardwareAssess>
            ) : Serializable {
                /**
                 * startTimes and endTimes are Strings like every other field here, so any range
                 * check must parse them before comparing.
                 */
                @Keep
                data class HardwareAssess(
                    var activityAssessNo: String,
                    var startType: String,
                    var startTimes: String,
                    var endTimes: String,
                    var firstActivityAmount: String,
                    var repeatActivityAmount: String,
                    var activityRewardPercent: String,
                    var activityRepeatRewardPercent: String
                ) : Serializable
            }
        }

        /** 提前获利 */
        @Keep
        data class AgentAdjustProfitGroupVo(
            var groupType: String,
            var groupTypeName: String,
            var adjustProfitList: MutableList<AgentAdjustProfitVo>
        ) : Serializable {
            /**
             * selectFlag is the only Boolean here; the rest, including startDays, are Strings.
             */
            @Keep
            data class AgentAdjustProfitVo(
                var adjustType: String,
                var startDays: String,
                var transProfit: String,
                var withdrawProfit: String,
                var withdrawProfitUnit: String,
                var existEffective: String,
                var selectFlag: Boolean
            ) : Serializable
        }

        // Unlike the other lists, Data.commonPolicyInfoList is a read-only List, so entries cannot
        // be added or removed through that reference.
        @Keep
        data class CommonPolicyInfoListModel(
            var policyNo: String,
            var policyName: String
        ) : Serializable

        // updaterName and updateTime are nullable, while versionNoStr and realEffectiveTime are
        // not.
        @Keep
        data class PolicyDetailInfo(
            var versionNoStr: String,
            var updaterName: String?,
            var updateTime: String?,
            var realEffectiveTime: String
        ) : Serializable
    }
}
