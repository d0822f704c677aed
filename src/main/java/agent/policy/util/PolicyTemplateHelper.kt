/*
 * Formats policy-template values for display, checks amounts and percentages, and edits
 * policy-template detail data in place before it is shown or submitted. Most helpers walk the
 * detail object's cash, reward, deduct, adjust-profit and value-added-service lists, matching
 * entries by their number fields (activityCashNo, activityNo, targetNo, vasRateNo, policyNo) and
 * copying or flagging values between them. Several helpers set UI flags (isHideView,
 * isShowActivityRewardView, uiCheck, select, errorStatus) that later helpers read, so they must
 * run in order: for example, linkRewardsToCash sets the hidden flags that removeHiddenRewards and
 * validateBeforeSubmit rely on. validateBeforeSubmit is the last gate: it stops at the first gap
 * it finds, shows a message on the given Activity and, for value-added services, posts a
 * CheckVasBusEvent on AppBus.
 */
package agent.policy.util

import android.app.Activity
import android.text.TextUtils

import cn.albeza.agent_home.bean.AgentPolicyActivityVo
import cn.albeza.agent_home.bean.AgentPolicyInfo
import cn.albeza.agent_home.bean.ChangeTerminalPolicyActivityListInfo
import cn.albeza.agent_home.bean.PolicyTemplateCheckInfo
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import cn.albeza.agent_home.bean.TerminalDetailInfo
import cn.albeza.lib_core.bean.AgentListAddressInfo
import cn.albeza.lib_core.view.tab.listener.AppBus
import cn.albeza.lib_data.event.CheckVasBusEvent

import app.dialog.showActivityMessage
import app.model.SubmitAction
import app.session.DictCache


import java.math.BigDecimal
import com.blankj.utilcode.util.CollectionUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

/**
 * Stateless singleton; every function works only on its arguments, the dictionary from DictCache,
 * or the shared AppBus instance.
 */
object PolicyTemplateHelper {

    /**
     * The card-type label is looked up only when typeCode is "1". The result is groupTypeName plus
     * the CARD_TYPE entry's label in parentheses. If the dictionary is missing or no entry's value
     * equals cardTypeValue, the name comes back unchanged.
     */
    fun appendCardTypeLabel(groupTypeName: String, typeCode: String?, cardTypeValue: String?): String {
        var result = groupTypeName
        if (TextUtils.equals("1", typeCode)) {
            val dict = DictCache.getDict()
            val cardTypeInfo = dict?.CARD_TYPE?.find { it.value == cardTypeValue }
            if (cardTypeInfo != null) {
                result += "(${cardTypeInfo.label})"
            }
        }
        return result
    }

    /**
     * Both ends are compared as doubles, so "1" and "1.0" count as equal and the method returns
     * rangeStart alone; "1" and "2" give "1~2". A null on either side gives "". A non-numeric
     * value throws NumberFormatException here, because there is no catch.
     */
    fun joinRangeValues(rangeStart: String?, rangeEnd: String?): String {
        return if (rangeEnd != null && rangeStart != null) {
            if (rangeStart.toDouble() == rangeEnd.toDouble()) {
                rangeStart
            } else {
                "$rangeStart~$rangeEnd"
            }
        } else {
            ""
        }
    }

    /**
     * Both bounds are inclusive and use BigDecimal comparison, so scale does not matter: "5.00"
     * lies in [5, 10]. An empty value or bound, or any text that cannot be parsed, returns false
     * rather than throwing.
     */
    fun isAmountInRange(value: String, minValue: String?, maxValue: String?): Boolean {
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(minValue) || TextUtils.isEmpty(maxValue)) {
            return false
        }
        return try {
            val minDecimal = BigDecimal(minValue!!)
            val maxDecimal = BigDecimal(maxValue!!)
            val valueDecimal = BigDecimal(value)
            valueDecimal >= minDecimal && valueDecimal <= maxDecimal
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Accepts 0 to 100 inclusive, so "0", "100" and "100.00" pass and "-0.1" and "100.01" fail.
     * Empty or unparseable text returns false through the catch.
     */
    fun isPercentValid(amount: String): Boolean {
        return try {
            if (amount.isNotEmpty()
                && BigDecimal(amount) <= BigDecimal.valueOf(100)
                && BigDecimal(amount) >= BigDecimal.valueOf(0)) {
                true
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Builds text such as "0.5~0.6%" followed by an optional cap part and "+<absolute
     * range><unit>". For example, percent 0.5/0.6, no cap and absolute 3/3 give "0.5~0.6%+3"
     * followed by the text DisplayTextMapper returns for feeUnit.
     */
    fun buildPercentText(
        percentStart: String?,
        percentEnd: String?,
        percentUpperLimit: String?,
        absoluteUpperLimit: String?,
        absoluteStart: String?,
        absoluteEnd: String?,
        feeUnit: String?
    ): String {
        val percentRange = joinRangeValues(percentStart, percentEnd)
        val percentCap = if (TextUtils.isEmpty(percentUpperLimit)) {
            ""
        } else {
            "(封顶" + (if (absoluteUpperLimit != null && percentUpperLimit != null) joinRangeValues(percentUpperLimit, absoluteUpperLimit) else null) + "元)"
        }
        val absoluteRange = joinRangeValues(absoluteStart, absoluteEnd)
        val feeUnitText = DisplayTextMapper.formatFeeUnit(feeUnit)
        // The percent sign is added only when a percent range exists, so a fee with only an
        // absolute part starts straight at the "+" segment.
        var result = if (TextUtils.isEmpty(percentRange)) "" else "$percentRange%"
        result += percentCap
        if (!TextUtils.isEmpty(absoluteRange)) {
            result += "+" + absoluteRange + feeUnitText
        }
        return result
    }

    /**
     * Hides a reward that is tied to a cash entry (it has an activityCashNo) when no entry in
     * cashList has the same number. Rewards with no cash number always stay visible. Returns the
     * hidden flag it has just written.
     */
    fun setRewardHiddenByCash(
        item: PolicyTemplateDetailInfo.Data.Reward,
        cashList: List<PolicyTemplateDetailInfo.Data.Cash>
    ): Boolean {
        if (!TextUtils.isEmpty(item.activityCashNo)) {
            val isMatch = cashList.any { item.activityCashNo == it.activityCashNo }
            return if (isMatch) {
                item.isHideView = false
                false
            } else {
                item.isHideView = true
                true
            }
        } else {
            item.isHideView = false
            return false
        }
    }

    /**
     * A cash entry counts only when its number matches and its selectTag is set; a match that is
     * not selected is skipped and the search continues.
     */
    fun isCashSelected(
        cashList: List<PolicyTemplateDetailInfo.Data.Cash>,
        activityCashNo: String
    ): Boolean {
        for (cash in cashList) {
            if (TextUtils.equals(activityCashNo, cash.activityCashNo) && cash.selectTag) {
                return true
            }
        }
        return false
    }

    /**
     * Each message is followed by "\n", including the last one, so the text always ends with a
     * line break when the list is not empty. An empty list gives "".
     */
    fun joinCashErrorMessages(
        messages: List<PolicyTemplateCheckInfo.Data.PolicyError.CashError.Message>
    ): String {
        var text = ""
        for (message in messages) {
            text += message.message + "\n"
        }
        return text
    }

    fun joinProfitConfigMessages(
        messages: List<PolicyTemplateCheckInfo.Data.PolicyError.ProfitConfigError.Message>
    ): String {
        var text = ""
        for (message in messages) {
            text += message.message + "\n"
        }
        return text
    }

    /**
     * Returns the first error whose groupType equals payType and whose cardType equals cardType,
     * or null. TextUtils.equals treats two nulls as equal.
     */
    fun findProfitConfigError(
        errors: List<PolicyTemplateCheckInfo.Data.PolicyError.ProfitConfigError>,
        payType: String,
        cardType: String
    ): PolicyTemplateCheckInfo.Data.PolicyError.ProfitConfigError? {
        for (error in errors) {
            if (TextUtils.equals(payType, error.groupType)
                && TextUtils.equals(cardType, error.cardType)
            ) {
                return error
            }
        }
        return null
    }

    fun joinRewardErrorMessages(
        messages: List<PolicyTemplateCheckInfo.Data.PolicyError.RewardError.Message>
    ): String {
        var text = ""
        for (message in messages) {
            text += message.message + "\n"
        }
        return text
    }

    /**
     * Unlike the other join helpers, this one puts separators only between messages, so the result
     * has no trailing newline.
     */
    fun joinPolicyActivityErrorMessages(
        messages: List<PolicyTemplateCheckInfo.Data.PolicyError.PolicyActivityError.Message>
    ): String {
        return messages.joinToString(separator = "\n") { it.message }
    }

    /**
     * Returns the first match only; later errors with the same policyNo are ignored.
     */
    fun findPolicyError(
        errors: List<PolicyTemplateCheckInfo.Data.PolicyError>,
        policyNo: String
    ): PolicyTemplateCheckInfo.Data.PolicyError? {
        for (error in errors) {
            if (TextUtils.equals(policyNo, error.policyNo)) {
                return error
            }
        }
        return null
    }

    fun joinVasServiceErrorMessages(
        messages: List<PolicyTemplateCheckInfo.Data.PolicyError.VasServiceError.Message>
    ): String {
        var text = ""
        for (message in messages) {
            text += message.message + "\n"
        }
        return text
    }

    fun joinMerServiceErrorMessages(
        messages: List<PolicyTemplateCheckInfo.Data.PolicyError.MerServiceErrors.Message>
    ): String {
        var text = ""
        for (message in messages) {
            text += message.message + "\n"
        }
        return text
    }

    /**
     * Behaves the same as findPolicyError: a linear scan that returns the first entry with an
     * equal policyNo.
     */
    fun findPolicyErrorByPolicyNo(
        policyErrors: List<PolicyTemplateCheckInfo.Data.PolicyError>,
        policyNo: String
    ): PolicyTemplateCheckInfo.Data.PolicyError? {
        for (policyError in policyErrors) {
            if (TextUtils.equals(policyError.policyNo, policyNo)) {
                return policyError
            }
        }
        return null
    }

    /**
     * Gson serializes the whole data object by reflection. The cast holds because a class instance
     * serializes to a JSON object tree.
     */
    fun toJsonObject(detailUpload: PolicyTemplateDetailInfo.Data): JsonObject {
        val gson = Gson()
        return gson.toJsonTree(detailUpload) as JsonObject
    }

    /**
     * Wraps the single template in a one-element list inside AgentPolicyInfo, so the JSON has the
     * shape of that wrapper and not of the bare template.
     */
    fun toAgentPolicyJson(detailCheckUpload: PolicyTemplateDetailInfo.Data): JsonObject {
        val templates = ArrayList<PolicyTemplateDetailInfo.Data>()
        templates.add(detailCheckUpload)
        val policy = AgentPolicyInfo(templates)
        val gson = Gson()
        return gson.toJsonTree(policy) as JsonObject
    }

    // true when any entry carries a product policy activity name
    fun List<TerminalDetailInfo.Data.CommonTerminalPolicyInfoVo>.hasEmptyProductActivityName(): Boolean {
        // Stops at the first entry with a non-empty name; an empty list returns false.
        for (policy in this) {
            if (!TextUtils.isEmpty(policy.productPolicyActivityName)) {
                return true
            }
        }
        return false
    }

    /**
     * Keeps only entries whose uiCheck is exactly "1"; "0" and null are dropped. Returns a new
     * list and leaves cashList as it was.
     */
    fun filterUiCheckCash(cashList: List<PolicyTemplateDetailInfo.Data.Cash>): List<PolicyTemplateDetailInfo.Data.Cash> {
        val filtered = ArrayList<PolicyTemplateDetailInfo.Data.Cash>()
        for (cash in cashList) {
            if (cash.uiCheck == "1") {
                filtered.add(cash)
            }
        }
        return filtered
    }

    /**
     * Filters on selectTag rather than uiCheck or select; the result is a new list in the original
     * order.
     */
    fun filterSelectCash(cashList: List<PolicyTemplateDetailInfo.Data.Cash>): List<PolicyTemplateDetailInfo.Data.Cash> {
        val filtered = ArrayList<PolicyTemplateDetailInfo.Data.Cash>()
        for (cash in cashList) {
            if (cash.selectTag) {
                filtered.add(cash)
            }
        }
        return filtered
    }

    /**
     * Nine circled-digit markers; they set the upper limit for joinNumberedLines.
     */
    fun getCircleNumbers(): Array<String> {
        return arrayOf("①", "②", "③", "④", "⑤", "⑥", "⑦", "⑧", "⑨")
    }

    /**
     * Prefixes line i with marker i and separates lines with "\n", with no newline after the last,
     * so ["a","b"] gives "①a\n②b". At most nine lines are supported, because a tenth index would
     * go past the marker array and throw ArrayIndexOutOfBoundsException.
     */
    fun joinNumberedLines(lines: List<String>): String {
        var result = ""
        val count = lines.size
        val numbers = getCircleNumbers()
        for ((index, line) in lines.withIndex()) {
            if (index == count - 1) {
                result += numbers[index] + line
            } else {
                result += numbers[index] + line + "\n"
            }
        }
        return result
    }

    fun removePolicyErrorsByNo(data: PolicyTemplateCheckInfo.Data, policyNo: String) {
        val errors = data.policyErrorList
        // The loop runs backward so that removing an entry does not shift the indexes that are
        // still to be visited.
        for (i in errors.indices.reversed()) {
            if (TextUtils.equals(policyNo, errors[i].policyNo)) {
                errors.remove(errors[i])
            }
        }
    }

    /**
     * Finds the group with the given groupType and keeps only rows that are selected and have
     * startDays, transProfit and withdrawProfit all filled. Returns an empty list when the input
     * is null or no group matches.
     */
    fun filterAdjustProfitsByGroup(groupType: String, adjustProfits: List<PolicyTemplateDetailInfo.Data.AgentAdjustProfitGroupVo>?): List<PolicyTemplateDetailInfo.Data.AgentAdjustProfitGroupVo.AgentAdjustProfitVo> {
        val profits = adjustProfits ?: return emptyList()
        val currentGroup = profits.find { it.groupType == groupType } ?: return emptyList()
        val filtered = currentGroup.adjustProfitList.filter {
            it.selectFlag == true && !it.startDays.isNullOrEmpty() && !it.transProfit.isNullOrEmpty() && !it.withdrawProfit.isNullOrEmpty()
        }
        // Writes the filtered list back into the group, so the rows that were dropped are gone
        // from the data object for later callers too. Kotlin's filter returns an ArrayList, so the
        // cast to MutableList holds.
        currentGroup.adjustProfitList = filtered as MutableList<PolicyTemplateDetailInfo.Data.AgentAdjustProfitGroupVo.AgentAdjustProfitVo>
        return currentGroup.adjustProfitList
    }

    /**
     * Walks province, city and district codes and joins their names. If a level does not match,
     * the names found so far are returned: a known province with an unknown city gives just the
     * province name, and an unknown province gives "".
     */
    fun resolveAddress(provinceCode: String, city: String, districtCode: String, addressInfo: List<AgentListAddressInfo.DataBean>?): String {
        val areas = addressInfo ?: return ""
        var address = ""
        for (item in areas) {
            if (TextUtils.equals(provinceCode, item.code)) {
                address = item.name
                for (cityBean in item.children) {
                    if (TextUtils.equals(city, cityBean.code)) {
                        address += cityBean.name
                        for (district in cityBean.children) {
                            if (TextUtils.equals(districtCode, district.code)) {
                                // Returns as soon as the district matches. Without a full match,
                                // the loop keeps scanning the other provinces and cities, and a
                                // later matching province resets address.
                                return address + district.name
                            }
                        }
                    }
                }
            }
        }
        return address
    }

    /**
     * The first cash entry with all four amount and percent fields filled acts as the template,
     * and its two percents are copied to every entry, itself included. If the list is empty or no
     * entry is complete, nothing changes.
     */
    fun syncCashPercents(detailData: PolicyTemplateDetailInfo.Data) {
        if (!CollectionUtils.isNotEmpty(detailData.cashList)) return
        val cashList = detailData.cashList
        val firstCash = cashList.find {
            !TextUtils.isEmpty(it.firstCashAmount) && !TextUtils.isEmpty(it.repeatCashAmount) && !TextUtils.isEmpty(it.firstCashPercent) && !TextUtils.isEmpty(it.repeatCashPercent)
        } ?: return
        for (cash in cashList) {
            cash.firstCashPercent = firstCash.firstCashPercent
            cash.repeatCashPercent = firstCash.repeatCashPercent
        }
    }

    /**
     * Delegates to removeHiddenRewards, so rewards and deducts flagged isHideView are removed in
     * place.
     */
    fun removeHiddenRewardItems(dataCopyUpload: PolicyTemplateDetailInfo.Data) {
        removeHiddenRewards(dataCopyUpload)
    }

    /**
     * Marks only the first reward of each activityNo group with isShowActivityRewardView = true.
     * Later rewards in the group are not reset, so flags set earlier remain. Returns the same
     * index map that groupRewardIndexesByActivity builds.
     */
    fun markActivityRewardViews(detailData: PolicyTemplateDetailInfo.Data): Map<String, MutableList<Int>> {
        val groupedIndexes = groupRewardIndexesByActivity(detailData)
        for (activityNo in groupedIndexes.keys) {
            Logger.d("bean.key-->$activityNo")
            for (reward in detailData.rewardList) {
                if (activityNo == reward.activityNo) {
                    reward.isShowActivityRewardView = true
                    break
                }
            }
        }
        Logger.d("data.rewardList->" + detailData.rewardList)
        return groupedIndexes
    }

    /**
     * LinkedHashMap keeps groups in the order each activityNo first appears: numbers [A, B, A]
     * give {A=[0,2], B=[1]}. A reward with a null activityNo throws NullPointerException at the !!
     * operator.
     */
    fun groupRewardIndexesByActivity(detailData: PolicyTemplateDetailInfo.Data): Map<String, MutableList<Int>> {
        val groupedIndexes = LinkedHashMap<String, MutableList<Int>>()
        for (i in detailData.rewardList.indices) {
            val activityNo = detailData.rewardList[i].activityNo!!
            val indexList = groupedIndexes.getOrPut(activityNo) { ArrayList() }
            indexList.add(i)
        }
        return groupedIndexes
    }

    /**
     * Works in two passes over activity groups. The first pass copies target amounts and runs only
     * when mergeStatusReward is "1". The second pass copies reward percents and always runs.
     */
    fun syncActivityRewardPercents(detailData: PolicyTemplateDetailInfo.Data) {
        if (TextUtils.equals("1", detailData.mergeStatusReward)) {
            val groupedIndexes = groupRewardIndexesByActivity(detailData)
            for ((activityNo, indexes) in groupedIndexes) {
                Logger.d("key>>>>>>>>>>>>>>>>>>>>>>>>=$activityNo")
                val size = indexes.size
                for (index in 0 until size) {
                    Logger.d("Value>>>>>>>>>>>>>>>>>>>>>>>>=${indexes}${"[i]"}")
                    // Only indexes after the first are updated, and only when the group's first
                    // reward is visible, because that first reward is the source of the amounts.
                    if (index > 0 && !detailData.rewardList[indexes[0]].isHideView) {
                        // If the first reward has no target list, continue moves on to the next
                        // index of the group. A null target list on the current reward instead
                        // skips to the next source item.
                        val firstSubgroup = detailData.rewardList[indexes[0]].activityAssessTargetList ?: continue
                        for (firstItem in firstSubgroup) {
                            val currentSubgroup = detailData.rewardList[indexes[index]].activityAssessTargetList ?: continue
                            for (currentItem in currentSubgroup) {
                                // Targets are paired by targetNo, so a target that exists on only
                                // one of the two rewards is left alone.
                                if (firstItem.targetNo == currentItem.targetNo) {
                                    currentItem.firstActivityAmount = firstItem.firstActivityAmount
                                    currentItem.repeatActivityAmount = firstItem.repeatActivityAmount
                                }
                            }
                        }
                    }
                }
            }
        }
        Logger.d("首次注册返现比例-->同组数据前>>>>>>>>>>>>>>>>>>>>>>>>=" + detailData.rewardList)
        val groupedIndexes = groupRewardIndexesByActivity(detailData)
        for ((activityNo, _) in groupedIndexes) {
            Logger.d("key>>>>>>>>>>>>>>>>>>>>>>>>=$activityNo")
            // The first reward carrying this activityNo supplies the percents even when it is
            // hidden. Hidden rewards in the group do not receive values.
            val matchedItems = detailData.rewardList.filter { it.activityNo == activityNo }
            for (reward in matchedItems) {
                if (!reward.isHideView) {
                    reward.activityRewardPercent = matchedItems[0].activityRewardPercent
                    reward.activityRepeatRewardPercent = matchedItems[0].activityRepeatRewardPercent
                }
            }
        }
        Logger.d("首次注册返现比例-->同组数据后>>>>>>>>>>>>>>>>>>>>>>>>=" + detailData.rewardList)
    }

    /**
     * Returns false only when a row is partly filled, meaning some but not all of startDays,
     * transProfit and withdrawProfit are blank. All blank and all filled both return true. For
     * example, ("3", "", "") gives false and ("", "", "") gives true.
     */
    fun isAdjustProfitEmpty(adjustProfit: PolicyTemplateDetailInfo.Data.AgentAdjustProfitGroupVo.AgentAdjustProfitVo): Boolean {
        val profitValues = listOf(adjustProfit.startDays, adjustProfit.transProfit, adjustProfit.withdrawProfit)
        return !(profitValues.any { !it.isNullOrBlank() } && profitValues.any { it.isNullOrBlank() })
    }

    /**
     * A null list counts as valid. Rows with existEffective "1" must have all three values. Any
     * other row must be entirely blank or entirely filled, as judged by isAdjustProfitEmpty. The
     * first row that breaks these rules returns false.
     */
    fun isAdjustProfitValid(list: List<PolicyTemplateDetailInfo.Data.AgentAdjustProfitGroupVo>?): Boolean {
        val adjustProfitGroups = list ?: return true
        for (product in adjustProfitGroups) {
            for (conf in product.adjustProfitList) {
                if (TextUtils.equals("1", conf.existEffective)) {
                    val profitValues = listOf(conf.startDays, conf.transProfit, conf.withdrawProfit)
                    if (profitValues.any { it.isNullOrBlank() }) {
                        return false
                    }
                }
                if (!TextUtils.equals("1", conf.existEffective) && !isAdjustProfitEmpty(conf)) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Copies agentProfit and its percent from template services to the services in detailData that
     * have the same vasRateNo. If several templates share a rate number, the last one wins.
     * Services with no matching template keep their values.
     */
    fun copyVasServiceProfits(detailData: PolicyTemplateDetailInfo.Data, detailTemplateData: PolicyTemplateDetailInfo.Data) {
        for (template in detailTemplateData.vasServiceList) {
            for (vasService in detailData.vasServiceList) {
                if (template.vasRateNo == vasService.vasRateNo) {
                    vasService.agentProfit = template.agentProfit
                    vasService.agentProfitPercent = template.agentProfitPercent
                }
            }
        }
    }

    /**
     * The branch depends only on productNo and policyNo, so every item goes through the same test:
     * policyNo only, productNo only, or both must match.
     */
    fun filterTemplates(productNo: String, policyNo: String, list: MutableList<PolicyTemplateDetailInfo.Data>): MutableList<PolicyTemplateDetailInfo.Data> {
        var filtered = mutableListOf<PolicyTemplateDetailInfo.Data>()
        for (item in list) {
            if (TextUtils.isEmpty(productNo) && !TextUtils.isEmpty(policyNo)) {
                if (TextUtils.equals(policyNo, item.policyNo)) {
                    filtered.add(item)
                }
            } else if (!TextUtils.isEmpty(productNo) && TextUtils.isEmpty(policyNo)) {
                if (TextUtils.equals(productNo, item.productNo)) {
                    filtered.add(item)
                }
            } else if (!TextUtils.isEmpty(productNo) && !TextUtils.isEmpty(policyNo)) {
                if (TextUtils.equals(policyNo, item.policyNo) && TextUtils.equals(productNo, item.productNo)) {
                    filtered.add(item)
                }
            } else {
                // When both keys are empty, the input list itself is returned rather than a copy,
                // so later changes to the result also change list. An empty list still returns the
                // new empty list.
                filtered = list
            }
        }
        return filtered
    }

    /**
     * Yields at most one map: the parameters for the first activity whose defaultStatus is "1". A
     * channel with no activities, or no default activity, gives an empty list.
     */
    fun getDefaultActivityParams(channel: ChangeTerminalPolicyActivityListInfo.Data.Channel): List<Map<String, String?>> {
        val policyActivityList = channel.policyActivityList
        if (policyActivityList == null || policyActivityList.isEmpty()) return emptyList()
        val defaultActivity = policyActivityList.find { TextUtils.equals("1", it.defaultStatus) } ?: return emptyList()
        return listOf(buildChannelParams(channel, defaultActivity))
    }

    /**
     * Flattens the default-activity parameters of each channel in order; channels without a
     * default add nothing.
     */
    fun getAllChannelParams(channels: List<ChangeTerminalPolicyActivityListInfo.Data.Channel>?): List<Map<String, String?>> {
        val channelList = channels ?: return emptyList()
        if (channelList.isEmpty()) return emptyList()
        val allParams = ArrayList<Map<String, String?>>()
        for (channel in channelList) {
            allParams.addAll(getDefaultActivityParams(channel))
        }
        return allParams
    }

    /**
     * Values are passed through unchanged, so any of them may be null in the resulting map.
     */
    fun buildChannelParams(channel: ChangeTerminalPolicyActivityListInfo.Data.Channel, activity: AgentPolicyActivityVo): Map<String, String?> {
        return mapOf(
            "policyActivityNo" to activity.policyActivityNo,
            "channelCode" to channel.channelCode,
            "channelName" to channel.channelName,
            "policyName" to channel.policyName,
            "policyNo" to channel.policyNo
        )
    }

    /**
     * Checks membership by the reward's activityNo.
     */
    fun isRewardInResult(list: List<String>, rewards: PolicyTemplateDetailInfo.Data.Reward): Boolean {
        return list.contains(rewards.activityNo)
    }

    /**
     * Sets isHideView on each reward from the cash list; the per-reward results are ignored.
     */
    fun linkRewardsToCash(cashList: List<PolicyTemplateDetailInfo.Data.Cash>, rewardList: List<PolicyTemplateDetailInfo.Data.Reward>) {
        for (item in rewardList) {
            PolicyTemplateHelper.setRewardHiddenByCash(item, cashList)
        }
    }

    /**
     * Returns true at once if any reward has no cash number. Otherwise it returns true when at
     * least one cash entry shares an activityCashNo with at least one reward. An empty reward list
     * or an empty cash list then gives false.
     */
    fun isRewardCashLinked(cashList: List<PolicyTemplateDetailInfo.Data.Cash>, rewardList: List<PolicyTemplateDetailInfo.Data.Reward>): Boolean {
        if (rewardList.any { TextUtils.isEmpty(it.activityCashNo) }) {
            return true
        }
        var linked = false
        for (cash in cashList) {
            for (reward in rewardList) {
                if (cash.activityCashNo == reward.activityCashNo) {
                    linked = true
                }
            }
        }
        return linked
    }

    /**
     * Sets the cash UI flags for the submit action, comparing against the string form of the
     * SubmitAction values. An action that matches none of them leaves the data unchanged.
     */
    fun applyCashSelection(detailData: PolicyTemplateDetailInfo.Data, action: String) {
        if (action == SubmitAction.policyAdd.toString()) {
            val cashList = detailData.cashList
            if (cashList != null && cashList.size > 0) {
                var hasUiCheck = false
                for (cash in detailData.cashList) {
                    // A uiCheck of "0" or "1" on any entry means a selection already exists. Only
                    // when no entry has one are all entries set to selected, including selectTag.
                    if (cash.uiCheck == "0" || cash.uiCheck == "1") {
                        hasUiCheck = true
                        break
                    }
                }
                if (!hasUiCheck) {
                    for (cash in detailData.cashList) {
                        cash.uiCheck = "1"
                        cash.select = true
                        cash.selectTag = true
                    }
                }
            }
        } else if (action == SubmitAction.policyUpdate.toString()) {
            // For updates, selectTag is the source of truth and is copied into uiCheck ("1" or
            // "0") and select.
            for (cash in detailData.cashList) {
                if (cash.selectTag) {
                    cash.uiCheck = "1"
                    cash.select = true
                } else {
                    cash.uiCheck = "0"
                    cash.select = false
                }
            }
        } else if (action == SubmitAction.add.toString()) {
            // A plain add selects every entry in the UI but leaves selectTag untouched.
            for (cash in detailData.cashList) {
                cash.uiCheck = "1"
                cash.select = true
            }
        } else if (action == SubmitAction.update.toString()) {
            for (cash in detailData.cashList) {
                if (cash.selectTag) {
                    cash.uiCheck = "1"
                    cash.select = true
                } else {
                    cash.uiCheck = "0"
                    cash.select = false
                }
            }
        } else if (action == SubmitAction.addPolicyTemplate.toString()) {
            for (cash in detailData.cashList) {
                if (cash.selectTag) {
                    cash.uiCheck = "1"
                    cash.select = true
                } else {
                    cash.uiCheck = "0"
                    cash.select = false
                }
            }
        }
    }

    /**
     * Null or empty lists are replaced by new empty lists, so the loops have nothing to do.
     * Non-empty lists are the data object's own lists and are changed in place, walking backward
     * so that removeAt does not skip entries.
     */
    fun removeHiddenRewards(detailData: PolicyTemplateDetailInfo.Data) {
        val rewardList = detailData.rewardList?.takeIf { it.size > 0 } ?: mutableListOf()
        val deductList = detailData.deductList?.takeIf { it.size > 0 } ?: mutableListOf()
        for (i in rewardList.indices.reversed()) {
            if (rewardList[i].isHideView) {
                rewardList.removeAt(i)
            }
        }
        for (i in deductList.indices.reversed()) {
            if (deductList[i].isHideView) {
                deductList.removeAt(i)
            }
        }
    }

    fun appendRangeEnd(baseText: String?, rangeEnd: String?, rangeFlag: String?): String? {
        // Joins the end with a hyphen only when rangeFlag is "1" and the end is not blank, so
        // ("10", "20", "1") gives "10-20". Otherwise baseText is returned unchanged.
        return if (TextUtils.equals("1", rangeFlag) && !rangeEnd.isNullOrBlank()) "$baseText-$rangeEnd" else baseText
    }

    /**
     * Checks sections in a fixed order: profit configs, cash, rewards, deducts, city levels,
     * value-added flow groups, value-added services and merchant services. The first problem shows
     * a message on the activity and returns false; true means every section passed.
     */
    fun validateBeforeSubmit(detailData: PolicyTemplateDetailInfo.Data, activity: Activity): Boolean {
        if (CollectionUtils.isNotEmpty(detailData.profitConfigList)) {
            for (conf in detailData.profitConfigList) {
                val isSingle = TextUtils.equals("INTERVAL", conf.withdrawMode)
                // Because && binds tighter than ||, the withdraw fields are required only when
                // withdrawMode is "INTERVAL", while transProfit and transProfitPercent are always
                // required.
                if (TextUtils.isEmpty(conf.transProfit) || isSingle && TextUtils.isEmpty(conf.withdrawProfit) || TextUtils.isEmpty(conf.transProfitPercent) || isSingle && TextUtils.isEmpty(conf.withdrawProfitPercent)) {
                    showActivityMessage(activity, "请检查页面，存在分润未设置")
                    return false
                }
            }
        }
        if (detailData.cashList != null && detailData.cashList.size > 0) {
            for (cash in detailData.cashList) {
                // Only cash entries ticked in the UI (uiCheck "1") are checked: first for missing
                // fields, then for percents outside 0–100.
                if (TextUtils.equals("1", cash.uiCheck) && (cash.firstCashPercent == null || TextUtils.isEmpty(cash.firstCashPercent) || cash.repeatCashPercent == null || TextUtils.isEmpty(cash.repeatCashPercent) || cash.firstCashAmount == null || TextUtils.isEmpty(cash.firstCashAmount) || cash.repeatCashAmount == null || TextUtils.isEmpty(cash.repeatCashAmount))) {
                    showActivityMessage(activity, "存在未输入项，请查看页面提示")
                    return false
                }
                if (TextUtils.equals("1", cash.uiCheck) && (cash.firstCashPercent == null || !PolicyTemplateHelper.isPercentValid(cash.firstCashPercent) || cash.repeatCashPercent == null || !PolicyTemplateHelper.isPercentValid(cash.repeatCashPercent))) {
                    showActivityMessage(activity, "存在参数错误，请查看页面提示")
                    return false
                }
            }
        }
        if (detailData.rewardList != null && detailData.rewardList.size > 0) {
            for (reward in detailData.rewardList) {
                if (reward.isHideView) {
                    continue
                }
                // Percents are required only on the reward that shows the activity view, which
                // markActivityRewardViews sets on the first reward of each group.
                if (reward.isShowActivityRewardView) {
                    if (reward.activityRewardPercent == null || TextUtils.isEmpty(reward.activityRewardPercent) || reward.activityRepeatRewardPercent == null || TextUtils.isEmpty(reward.activityRepeatRewardPercent)) {
                        showActivityMessage(activity, "存在未输入项，请查看页面提示")
                        return false
                    }
                    if (!PolicyTemplateHelper.isPercentValid(reward.activityRewardPercent) || !PolicyTemplateHelper.isPercentValid(reward.activityRepeatRewardPercent)) {
                        showActivityMessage(activity, "存在参数错误，请查看页面提示")
                        return false
                    }
                }
                // These total types are checked per assess target when targets exist, and continue
                // then skips the reward-level amount check. With an empty target list they fall
                // through to that check.
                if (TextUtils.equals("TOTAL_INTERVAL", reward.transTotalType) || TextUtils.equals("NFC_ASSESS", reward.transTotalType)) {
                    if (CollectionUtils.isNotEmpty(reward.activityAssessTargetList)) {
                        for (target in reward.activityAssessTargetList) {
                            if (target.firstActivityAmount == null || TextUtils.isEmpty(target.firstActivityAmount) || target.repeatActivityAmount == null || TextUtils.isEmpty(target.repeatActivityAmount)) {
                                showActivityMessage(activity, "存在未输入项，请查看页面提示")
                                return false
                            }
                        }
                        continue
                    }
                }
                if (reward.firstActivityAmount == null || TextUtils.isEmpty(reward.firstActivityAmount) || reward.repeatActivityAmount == null || TextUtils.isEmpty(reward.repeatActivityAmount)) {
                    showActivityMessage(activity, "存在未输入项，请查看页面提示")
                    return false
                }
            }
        }
        if (detailData.deductList != null && detailData.deductList.size > 0) {
            for (reward in detailData.deductList) {
                if (!reward.isHideView && (reward.firstActivityAmount == null || TextUtils.isEmpty(reward.firstActivityAmount) || reward.repeatActivityAmount == null || TextUtils.isEmpty(reward.repeatActivityAmount))) {
                    showActivityMessage(activity, "存在未输入项，请查看页面提示")
                    return false
                }
            }
        }
        if (detailData.cityLevelGroupList != null && detailData.cityLevelGroupList.size > 0) {
            for (item in detailData.cityLevelGroupList) {
                for (config in item.hardwareTypeGroupList) {
                    for (conf in config.hardwareAssessList) {
                        // Each hardware entry needs all four fields; continue skips the error only
                        // when none of them is empty.
                        if (!(TextUtils.isEmpty(conf.activityRewardPercent) || TextUtils.isEmpty(conf.activityRepeatRewardPercent) || TextUtils.isEmpty(conf.repeatActivityAmount) || TextUtils.isEmpty(conf.firstActivityAmount))) {
                            continue
                        }
                        showActivityMessage(activity, "存在未输入项，请查看页面提示")
                        return false
                    }
                }
            }
        }
        // isSelect records whether any flow group is ticked, and isDefaultStatus stays true only
        // when every group's defaultStatus is "0". Ticked groups with no default at all are
        // rejected.
        if (CollectionUtils.isNotEmpty(detailData.vasFlowGroupList)) {
            var isSelect = false
            for (vasFlow in detailData.vasFlowGroupList) {
                if (vasFlow.select) {
                    isSelect = true
                }
            }
            var isDefaultStatus = true
            for (vasFlow in detailData.vasFlowGroupList) {
                if (vasFlow.defaultStatus != "0") {
                    isDefaultStatus = false
                }
            }
            if (isDefaultStatus && isSelect) {
                showActivityMessage(activity, "勾选代理的套餐中需要有一个为默认套餐")
                return false
            }
            for (item in detailData.vasFlowGroupList) {
                val vasServiceDetailVoList = item.vasFlow
                val select = item.select
                // errorStatus is reset and then recomputed for every group, ticked or not. An
                // early return inside this loop leaves the flags of later groups as they were.
                item.errorStatus = "0"
                if (TextUtils.equals("1", item.defaultStatus) && !select && isSelect) {
                    showActivityMessage(activity, "勾选代理的套餐中需要有一个为默认套餐")
                    return false
                }
                for (vasFlow in vasServiceDetailVoList) {
                    if (TextUtils.isEmpty(vasFlow.agentProfit) || TextUtils.isEmpty(vasFlow.agentProfitPercent)) {
                        item.errorStatus = "1"
                    } else if (!PolicyTemplateHelper.isPercentValid(vasFlow.agentProfitPercent)) {
                        item.errorStatus = "1"
                    }
                }
            }
            // isSelect is reused here to mean that at least one group has been flagged with an
            // error.
            isSelect = false
            for (item in detailData.vasFlowGroupList) {
                if (TextUtils.equals("1", item.errorStatus)) {
                    isSelect = true
                }
            }
            if (isSelect) {
                showActivityMessage(activity, "存在校验有误套餐，请修改标红套餐")
                // The CHECKVASINFO event lets AppBus listeners react to the groups flagged in red.
                val event = CheckVasBusEvent()
                event.event = "CHECKVASINFO"
                AppBus.getInstance().post(event)
                return false
            }
        }
        if (detailData.vasServiceList != null && detailData.vasServiceList.size > 0) {
            for (serviceModel in detailData.vasServiceList) {
                // Both failure cases post a VASSERVICE event after the message, so listeners can
                // point to the service section.
                if (serviceModel.agentProfit == null || TextUtils.isEmpty(serviceModel.agentProfit) || serviceModel.agentProfitPercent == null || TextUtils.isEmpty(serviceModel.agentProfitPercent)) {
                    showActivityMessage(activity, "存在未输入项，请查看页面提示")
                    val event = CheckVasBusEvent()
                    event.event = "VASSERVICE"
                    AppBus.getInstance().post(event)
                    return false
                }
                if (!PolicyTemplateHelper.isPercentValid(serviceModel.agentProfitPercent)) {
                    showActivityMessage(activity, "存在参数错误，请查看页面提示")
                    val event = CheckVasBusEvent()
                    event.event = "VASSERVICE"
                    AppBus.getInstance().post(event)
                    return false
                }
            }
        }
        if (detailData.merServiceList != null && detailData.merServiceList.size > 0) {
            for (serviceModel in detailData.merServiceList) {
                // Merchant services with no profit rows are skipped. Each profit row needs cost
                // and costPercent, and costPercent must be between 0 and 100.
                if (serviceModel.merServiceProfit != null && serviceModel.merServiceProfit.size > 0) {
                    for (serviceProfit in serviceModel.merServiceProfit) {
                        if (serviceProfit.cost == null || TextUtils.isEmpty(serviceProfit.cost) || serviceProfit.costPercent == null || TextUtils.isEmpty(serviceProfit.costPercent)) {
                            showActivityMessage(activity, "存在未输入项，请查看页面提示")
                            return false
                        }
                        if (!PolicyTemplateHelper.isPercentValid(serviceProfit.costPercent)) {
                            showActivityMessage(activity, "存在参数错误，请查看页面提示")
                            return false
                        }
                    }
                }
            }
        }
        return true
    }
}
