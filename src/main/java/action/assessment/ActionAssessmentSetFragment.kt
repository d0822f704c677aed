/*
 * Shows a policy's assessment settings in four sections: first-transaction cash back, rewards for
 * meeting targets, deductions for missing them, and hardware cash back by city level. The data
 * arrives as a serialized argument. It is deep-copied through Gson, so the displayed copy can be
 * trimmed without touching the original. refreshView rebuilds each section's adapter and
 * visibility from that copy. initListener reads the arguments and builds the summary once,
 * updateData swaps in new data and redraws, and showCheckErrors writes validation messages into
 * the bottom label.
 */
package action.assessment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.base.BaseFragment
import app.dialog.dpToPx
import app.dialog.setTextDrawable
import app.model.PolicyKind
import app.session.DictCache
import app.session.UserSession
import agent.home.adapter.CashAssessAdapter
import agent.home.adapter.CityLevelAdapter
import agent.home.adapter.RewardAssessAdapter
import app.binding.ScrollSectionsBinding
import agent.policy.util.PolicyTemplateHelper
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.PolicyTemplateCheckInfo
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import cn.albeza.lib_res.R.mipmap
import com.google.gson.Gson
import com.blankj.utilcode.util.CollectionUtils
import com.orhanobut.logger.Logger

/**
 * 展示政策的返现、达标奖励、不达标扣款和硬件返现考核
 */
class ActionAssessmentSetFragment : BaseFragment<ScrollSectionsBinding>() {

    /**
     * Policy kind passed as an argument; when it matches Policy or PolicyTemplate, refreshView
     * drops cash rows whose uiCheck is "0".
     */
    private var tag = ""
    /**
     * Working copy shown on screen; refreshView may remove cash rows from it, so it is rebuilt
     * from sourceData each time data is loaded.
     */
    lateinit var data: PolicyTemplateDetailInfo.Data
    /**
     * Data as received, kept apart from data so that trimming rows never alters the caller's
     * object.
     */
    lateinit var sourceData: PolicyTemplateDetailInfo.Data

    /**
     * Its isInitialized state gates the reward and deduction link checks in refreshView; once set
     * by an earlier refresh it stays set.
     */
    lateinit var actionAssessmentCashListAdapter: CashAssessAdapter
    lateinit var actionAssessmentRewardItemListAdapter: RewardAssessAdapter
    /**
     * Reuses the reward adapter type, configured with checkMode "0" and rewardType "Deduct" for
     * deduction rows.
     */
    lateinit var ActionAssessmentDeductItemListAdapter: RewardAssessAdapter
    lateinit var actionAssessmentHardwareListAdapter: CityLevelAdapter

    companion object {
        /**
         * Process-wide reference to the latest fragment built by newInstance; onDestroy clears it.
         */
        var instance: ActionAssessmentSetFragment? = null
        /**
         * Returns a new fragment on each call and keeps it in instance until it is destroyed.
         */
        fun newInstance(bean: PolicyTemplateDetailInfo.Data, tag: String): ActionAssessmentSetFragment? {
            if (null == instance) {
                synchronized(ActionAssessmentSetFragment::class.java) {
                    if (null == instance) {
                        // Both branches store the same two keys, "data" and "tag", which
                        // initListener reads back.
                        val bundle = Bundle()
                        bundle.putSerializable("data", bean)
                        bundle.putString("tag", tag)
                        instance = ActionAssessmentSetFragment()
                        instance!!.arguments = bundle
                    }
                }
            } else {
                val bundle = Bundle()
                bundle.putSerializable("data", bean)
                bundle.putString("tag", tag)
                instance = ActionAssessmentSetFragment()
                instance!!.arguments = bundle
            }
            return instance
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.agent_home_fragment_action_assessment_set
    }

    override fun initData() {
        super.initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Identity check, so that an older fragment destroyed after a newer one was created does
        // not wipe the newer reference.
        if (instance === this) {
            instance = null
        }
    }

    override fun initListener() {
        super.initListener()
        sourceData = arguments?.getSerializable("data") as PolicyTemplateDetailInfo.Data
        // Round-tripping through Gson JSON gives data its own lists, so removing rows from
        // data.cashList leaves sourceData intact.
        data = Gson().fromJson(
            Gson().toJson(sourceData),
            PolicyTemplateDetailInfo.Data::class.java
        )
        // If the "tag" argument is absent, toString turns the null into the text "null".
        tag = arguments?.getString("tag").toString()

        // Holds up to three lines: the cash formula, the reward formula and the key-city list,
        // each added only when its source is non-empty. The summary is built once here and is not
        // redone by updateData.
        val summaryList = mutableListOf<String>()
        if (CollectionUtils.isNotEmpty(data.cashList)) {
            summaryList.add("获得的返现金额＝返现金额 * 返现比例")
        }
        if (CollectionUtils.isNotEmpty(data.rewardList)) {
            summaryList.add("获得的奖励金额＝奖励金额 * 奖励比例")
        }

        // The city line needs both hardware city groups on the policy and key cities on the
        // logged-in user.
        if (CollectionUtils.isNotEmpty(data.cityLevelGroupList) && CollectionUtils.isNotEmpty(UserSession.getLogin()?.importantCityList)) {
            val cities = UserSession.getLogin()?.importantCityList!!
            if (cities.isNotEmpty()) {
                var citiesStr = ""
                // Joins with 、 and no trailing separator: ["A","B","C"] becomes "A、B、C", because
                // the last index appends without the mark.
                cities.forEachIndexed { index, city ->
                    citiesStr = if (index == cities.size - 1) {
                        citiesStr + city
                    } else {
                        "$citiesStr$city、"
                    }
                }
                summaryList.add("重点城市包含：$citiesStr")
            }
        }

        dataBinding.filterBar.summaryText.text = PolicyTemplateHelper.joinNumberedLines(summaryList)

        refreshView()
    }

    /**
     * Replaces both copies and redraws the sections; the tag and summary text keep the values set
     * in initListener.
     */
    fun updateData(tempData: PolicyTemplateDetailInfo.Data) {
        sourceData = tempData
        data = Gson().fromJson(
            Gson().toJson(sourceData),
            PolicyTemplateDetailInfo.Data::class.java
        )
        refreshView()
    }

    /** 校验不通过时，返现、奖励、扣款和硬件考核的错误提示显示在本页底部 */
    fun showCheckErrors(error: PolicyTemplateCheckInfo.Data.PolicyError) {
        // Messages are collected in a fixed order: cash, reward, deduction, then hardware. Null
        // error lists are treated as empty. For example, one cash error with two messages plus one
        // deduction error with one message gives three lines.
        val messages = error.cashErrors.orEmpty().flatMap { e -> e.messages.map { it.message } } +
            error.rewardErrors.orEmpty().flatMap { e -> e.messages.map { it.message } } +
            error.deductErrors.orEmpty().flatMap { e -> e.messages.map { it.message } } +
            error.hardwareAssessErrors.orEmpty().flatMap { e -> e.messages.map { it.message } }
        // With no messages the label is left untouched and keeps whatever refreshView put there.
        if (messages.isEmpty()) return
        dataBinding.actionBar.label.visibility = View.VISIBLE
        dataBinding.actionBar.label.text = messages.joinToString("\n")
    }

    fun refreshView() {
        val policyCategory = data.policyCategory
        // Only for the Policy and PolicyTemplate kinds are unselected cash rows (uiCheck "0")
        // removed from the working copy, before any section is built.
        if (TextUtils.equals(PolicyKind.Policy.toString(), tag) || TextUtils.equals(PolicyKind.PolicyTemplate.toString(), tag)) {
            if (data.cashList != null && data.cashList.size > 0) {
                // An explicit iterator lets rows be removed while walking the list; this needs a
                // mutable list, which the Gson copy supplies.
                val it: MutableIterator<PolicyTemplateDetailInfo.Data.Cash> = data.cashList.iterator()
                while (it.hasNext()) {
                    val cash = it.next()
                    if (TextUtils.equals("0", cash.uiCheck)) {
                        it.remove()
                    }
                }
            }
        }
        // The cash section is hidden for GROUP policies even when cash rows exist. Its percentages
        // come from the first row only, so "50" shows as "50%".
        if (data.cashList != null && data.cashList.size > 0 && policyCategory != "GROUP") {
            dataBinding?.let { binding ->
                binding.headerSection?.rootLayout?.visibility = View.VISIBLE
                binding.headerSection.nameText.text = ("首笔交易返现")
                binding.headerSection.firstPercentHint.text = ("首次注册返现比例")
                binding.headerSection.firstPercentValue.text = (data.cashList[0].firstCashPercent + "%")
                binding.headerSection.againPercentHint.text = ("重复注册返现比例")
                binding.headerSection.againPercentValue.text = (data.cashList[0].repeatCashPercent + "%")
                binding.headerSection.leftTitle.text = ("首笔交易")
                binding.headerSection.middleTitle.text = ("首次注册返现金额")
                binding.headerSection.rightTitle.text = ("重复注册返现金额")
                // Creating this adapter marks the cash list as loaded for the link checks below,
                // so this block must run before the reward and deduction blocks.
                actionAssessmentCashListAdapter = CashAssessAdapter(data.cashList)
                binding.headerSection.recordList.adapter = actionAssessmentCashListAdapter
            }
        } else {
            dataBinding?.headerSection?.rootLayout?.visibility = View.GONE
        }

        if (data.rewardList != null && data.rewardList.size > 0) {
            dataBinding?.let { binding ->
                binding.footerSection.emptyText.text = ("达标奖励")
                val policyTemplateHelper = PolicyTemplateHelper
                // The grouped reward indexes become the adapter's checkIndexMap; the
                // markActivityRewardViews result is only logged.
                val rewardIndexMergeMap = policyTemplateHelper.groupRewardIndexesByActivity(data)
                Logger.d("mMergeActivityReward=" + policyTemplateHelper.markActivityRewardViews(data))
                // Stays empty for GROUP policies or when there is no cash, so the adapter then
                // gets no cash rows to relate rewards to.
                var cashlist = emptyList<PolicyTemplateDetailInfo.Data.Cash>()
                if (data.cashList != null && data.cashList.size > 0 && policyCategory != "GROUP") {
                    cashlist = policyTemplateHelper.filterSelectCash(data.cashList)
                }
                actionAssessmentRewardItemListAdapter = RewardAssessAdapter(data.rewardList)
                actionAssessmentRewardItemListAdapter.checkIndexMap = rewardIndexMergeMap
                actionAssessmentRewardItemListAdapter.cashList = cashlist
                // The merge status comes from the policy itself, unlike the deduction adapter,
                // which is fixed at "0".
                actionAssessmentRewardItemListAdapter.checkMode = data.mergeStatusReward.toString()
                actionAssessmentRewardItemListAdapter.rewardType = "Reward"
                binding.footerSection.listView.adapter = actionAssessmentRewardItemListAdapter
                // When the rewards are linked to the selected cash rows, the list is shown.
                // Otherwise linkRewardsToCash is called and the list is hidden. If the cash
                // adapter was never created, the list layout keeps its previous visibility.
                if (this::actionAssessmentCashListAdapter.isInitialized) { //返现列表已加载时才校验关联
                    if (policyTemplateHelper.isRewardCashLinked(
                            cashlist,
                            actionAssessmentRewardItemListAdapter.rewards
                        )
                    ) {
                        dataBinding?.footerSection?.listLayout?.visibility = View.VISIBLE
                    } else {
                        policyTemplateHelper.linkRewardsToCash(
                            cashlist,
                            actionAssessmentRewardItemListAdapter.rewards
                        )
                        dataBinding?.footerSection?.listLayout?.visibility = View.GONE
                    }
                }
            }
        } else {
            dataBinding?.footerSection?.listLayout?.visibility = View.GONE
        }

        if (data.deductList != null && data.deductList.size > 0) {
            dataBinding?.let { binding ->
                binding.statsSection?.listLayout?.visibility = View.VISIBLE
                binding.statsSection.emptyText.text = ("不达标扣款")
                var cashlist = emptyList<PolicyTemplateDetailInfo.Data.Cash>()
                if (data.cashList != null && data.cashList.size > 0 && policyCategory != "GROUP") {
                    cashlist = PolicyTemplateHelper.filterSelectCash(data.cashList)
                }
                ActionAssessmentDeductItemListAdapter = RewardAssessAdapter(data.deductList)
                ActionAssessmentDeductItemListAdapter.cashList = cashlist
                ActionAssessmentDeductItemListAdapter.checkMode = "0"
                ActionAssessmentDeductItemListAdapter.rewardType = "Deduct"
                binding.statsSection.listView.adapter = ActionAssessmentDeductItemListAdapter
                if (this::actionAssessmentCashListAdapter.isInitialized) { //返现列表已加载时才校验关联
                    val policyTemplateHelper = PolicyTemplateHelper
                    // Same link rule as for rewards, but no index map is set on this adapter.
                    if (policyTemplateHelper.isRewardCashLinked(cashlist, ActionAssessmentDeductItemListAdapter.rewards)) {
                        dataBinding?.statsSection?.listLayout?.visibility = View.VISIBLE
                    } else {
                        policyTemplateHelper.linkRewardsToCash(cashlist, ActionAssessmentDeductItemListAdapter.rewards)
                        dataBinding?.statsSection?.listLayout?.visibility = View.GONE
                    }
                }
            }
        } else {
            dataBinding?.statsSection?.listLayout?.visibility = View.GONE
        }

        if (data.cityLevelGroupList != null && data.cityLevelGroupList.size > 0) {
            dataBinding?.let { binding ->
                binding.summarySection.containerLayout.visibility = View.VISIBLE
                binding.summarySection.fifthText.text = ("硬件返现")
                // The settle type code is mapped to its display label through the VAS_SETTLE_TYPE
                // dictionary; an unmatched code or a missing dictionary leaves the label null.
                val vasSettleTypes = DictCache.getDict()?.VAS_SETTLE_TYPE
                if (!TextUtils.isEmpty(data.hardwareSettleType)) {
                    val settleType = vasSettleTypes?.firstOrNull { it.value == data.hardwareSettleType }
                    binding.summarySection.thirdRelativeLayout.visibility = View.VISIBLE
                    binding.summarySection.sixthText.text = (settleType?.label)
                } else {
                    binding.summarySection.thirdRelativeLayout.visibility = View.GONE
                    binding.summarySection.sixthText.text = ("")
                }
                binding.summarySection.fourthText.text = ("首次注册奖励比例")
                // Both percentages come from the first assess row of the first hardware type of
                // the first city group.
                binding.summarySection.thirdText.text = (data.cityLevelGroupList[0].hardwareTypeGroupList[0].hardwareAssessList[0].activityRewardPercent + "%")
                binding.summarySection.secondText.text = ("重复注册奖励比例")
                binding.summarySection.firstText.text = (data.cityLevelGroupList[0].hardwareTypeGroupList[0].hardwareAssessList[0].activityRepeatRewardPercent + "%")
                actionAssessmentHardwareListAdapter = CityLevelAdapter(data.cityLevelGroupList)
                binding.summarySection.recordList.adapter = actionAssessmentHardwareListAdapter
            }
        } else {
            dataBinding?.summarySection?.containerLayout?.visibility = View.GONE
        }
        // The hardware section is not counted, so a policy with only hardware cash back still gets
        // the no-data hint and a hidden summary bar.
        dataBinding?.run {
            val hasContent = headerSection.rootLayout.visibility == View.VISIBLE ||
                footerSection.listLayout.visibility == View.VISIBLE ||
                statsSection.listLayout.visibility == View.VISIBLE
            if (!hasContent) {
                filterBar.rootLayout.visibility = View.GONE
                // The no-data branch sets the label's icon and text but not its visibility, which
                // stays as last set.
                context?.let {
                    setTextDrawable(actionBar.label, mipmap.lib_res_policy_no_data, "top", dpToPx(it, 20))
                }
                actionBar.label.text = context?.getString(R.string.agent_home_agent_policy_action_no_data_hint)
            } else {
                // With content, the bottom label is hidden, which also removes any error text
                // shown by showCheckErrors from view.
                filterBar.rootLayout.visibility = View.VISIBLE
                actionBar.label.visibility = View.GONE
            }
        }
    }

    /**
     * Nothing is fetched here; all content comes from the arguments or from updateData.
     */
    override fun loadData() {
    }
}
