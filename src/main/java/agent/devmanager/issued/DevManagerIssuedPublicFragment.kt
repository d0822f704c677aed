/*
 * Extends the device-issue fragment with a channel list in the issue dialog. When the dialog view
 * is bound, a coroutine fetches the channels for singleSn and fills a RecyclerView. Each row shows
 * the policy and first-trade amount whose select flag is set. Tapping a policy opens a chooser
 * activity through a headless result fragment, and tapping an amount opens a popup of cash
 * options. On submit, readChannelPolicy rebuilds channelPolicy from those select flags, and
 * distribute merges it into the parent's params. The select flags on the row items are the state
 * that the pickers and the submit share.
 */
package agent.devmanager.issued

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import agent.home.adapter.TransactionAmountAdapter
import agent.policy.util.DisplayTextMapper
import app.agent.manager.AgentManagerViewModel
import app.dialog.BlockAdapter
import app.dialog.addChildClickListeners
import app.dialog.launchKt
import app.dialog.setNewDataList
import app.dialog.setupBlockAdapter
import app.dialog.showFragmentMessage
import app.model.BusinessModule
import app.navigation.ActivityNavigator
import app.navigation.ActivityResultFragment
import app.navigation.ActivityResultRequestCode
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo
import cn.albeza.agent_home.bean.CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo.CommonPolicyRespVo
import cn.albeza.agent_home.bean.CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo.CommonPolicyRespVo.CommonCashRespVo
import cn.albeza.agent_home.bean.DevTerminalListRequestInfo
import cn.albeza.agent_home.bean.TerminalCountInfo
import cn.albeza.agent_home.ui.agentmanager.ChosePolicyAct
import com.blankj.utilcode.util.ConvertUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject

/**
 * 机具下发 - 融合版: the standard tab's list and issue flow, run on the public-version request for the common-code devices
 * (tagSource COMMON, as the other public tabs ask). Its issue dialog also lists
 * the channels, each with its market policy and first trade, and the issue sends them as channelPolicy.
 */
class DevManagerIssuedPublicFragment : DevIssuedFragment() {

    /**
     * Assigned only once the channel request returns a non-null list, which is why
     * readChannelPolicy checks isInitialized before reading it.
     */
    lateinit var mCommonBaseAdapter: BlockAdapter<CommonChannelRespVo>
    /**
     * Fragment-scoped view model, used in this file only for its service's channel-policy request.
     */
    private val channelViewModel by viewModels<AgentManagerViewModel>()
    /**
     * Kept so the cash list's item click can dismiss the popup it came from; each showCashPopup
     * call replaces it.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Rebuilt on each submit click by readChannelPolicy and read later by distribute, with one
     * JSON object per channel row.
     */
    private var channelPolicy = JSONArray()

    override val issueDialogLayout = R.layout.agent_home_dialog_dev_issued2
    override val tagSource = "COMMON"

    /**
     * Lets a caller push new list filters; it only forwards them to the parent's
     * refreshWithRequest.
     */
    fun applyRequestInfo(tempData: DevTerminalListRequestInfo) = refreshWithRequest(tempData)

    /**
     * Calls super first so the parent's views are bound, then sets the submit listener;
     * setOnClickListener replaces whatever listener super put on that button.
     */
    override fun bindDialogView(view: View) {
        super.bindDialogView(view)
        // onSubmitClick runs only when readChannelPolicy passes; on failure it has already shown
        // its message.
        view.findViewById<View>(cn.albeza.lib_core.R.id.submit).setOnClickListener { if (readChannelPolicy()) onSubmitClick(it) }
        val rvIrrigationDitch = view.findViewById<RecyclerView>(R.id.rvIrrigationDitch)
        // The fetch runs in a coroutine, so rows appear after the dialog does; a null response or
        // list returns early and leaves mCommonBaseAdapter unset.
        launchKt {
            // firstSn carries singleSn, so the channel options follow the device being issued.
            val params = mapOf("type" to "AGENT_DISTRIBUTION", "tagSource" to "COMMON", "firstSn" to singleSn)
            val channels = channelViewModel.service.awaitCommonPolicys(params)?.commonChannelRespVoList ?: return@launchKt
            mCommonBaseAdapter = rvIrrigationDitch.setupBlockAdapter<CommonChannelRespVo>(R.layout.agent_home_item_ditch) { holder, item ->
                val policy = item.commonPolicyRespVoList.firstOrNull { it.select }
                holder.setText(R.id.tvBrandName, item.channelName)
                // Cells read the entry whose select flag is set; with none selected, orEmpty
                // leaves the policy and amount cells blank.
                holder.setText(R.id.tvPolicyName, policy?.policyName.orEmpty())
                holder.setText(R.id.tvDitchFirstTrade, policy?.commonCashRespVoList?.firstOrNull { it.select }?.activityAmount.orEmpty())
            }.addChildClickListeners(R.id.tvPolicyName, R.id.tvDitchFirstTrade) { adapter, v, position ->
                val policies = (adapter.getItem(position) as CommonChannelRespVo).commonPolicyRespVoList
                // Re-reads the item at click time, so it sees picks made after the row was bound.
                val policy = policies.firstOrNull { it.select }
                // A policy tap always opens the chooser, even with nothing selected; an amount tap
                // needs a selected policy because the cash options come from it.
                if (v.id == R.id.tvPolicyName) {
                    choosePolicy(policies, policy?.policyNo, position)
                } else if (policy != null) {
                    // The popup hands the tapped cash item to CashSelectionApplier, built with
                    // that policy's cash list and the row position.
                    showCashPopup(v as TextView, policy.commonCashRespVoList, CashSelectionApplier(policy.commonCashRespVoList, this@DevManagerIssuedPublicFragment, position))
                }
            }.setNewDataList(channels)
        }
    }

    /**
     * 选择渠道政策: the pick selects that policy and puts every policy's first trade back to its default.
     */
    private fun choosePolicy(policies: MutableList<CommonPolicyRespVo>, policyNo: String?, position: Int) {
        val act = requireActivity()
        // Passes the current policyNo as content and the whole policy list as
        // commonPolicyRespVoList.
        val intent = ActivityNavigator.putExtras(
            Intent(act, ChosePolicyAct::class.java),
            "tag" to BusinessModule.ChannelPolicy.toString(), "content" to policyNo, "action" to "clear", "commonPolicyRespVoList" to policies
        )
        val fragment = ActivityResultFragment()
        // Bumps the shared counter before use, so this request's code differs from the one issued
        // before it.
        ActivityResultRequestCode.requestCode++
        val selected = Ref.ObjectRef<String?>().apply { element = policyNo }
        // selected starts at the current policyNo and goes to PolicyResultApplier along with the
        // policy list and row position.
        fragment.startForResult(ActivityResultRequestCode.requestCode, intent, PolicyResultApplier(act, fragment, selected, policies, this, position))
        // Adds the headless fragment through the activity's framework fragment manager;
        // commitAllowingStateLoss lets the add proceed even after state has been saved.
        act.fragmentManager.beginTransaction().add(fragment, ActivityResultFragment::class.java.simpleName).commitAllowingStateLoss()
    }

    // 首笔交易选择弹窗
    private fun showCashPopup(view: TextView, cashList: MutableList<CommonCashRespVo>, select: (CommonCashRespVo) -> Unit) {
        // Inflated with a null parent because it becomes the popup's root view.
        val rv = layoutInflater.inflate(R.layout.agent_home_dialog_transactiontype_pop, null)
        rv.findViewById<RecyclerView>(R.id.rvTransactionType).adapter = TransactionAmountAdapter().apply {
            setList(cashList)
            // A tap applies the choice first and then dismisses through the popupWindow field.
            setOnItemClickListener { adapter, _, position ->
                select(adapter.getItem(position) as CommonCashRespVo)
                popupWindow?.dismiss()
            }
        }
        // Fixed size of 210 by 118 dp converted to pixels; the true flag makes the popup
        // focusable.
        popupWindow = PopupWindow(rv, ConvertUtils.dp2px(210f), ConvertUtils.dp2px(118f), true)
        popupWindow?.showAsDropDown(view, 0, 0)
    }

    /**
     * The channels' picks as the issue's channelPolicy. False, with a message, while a channel has no policy or no first
     * trade chosen.
     */
    private fun readChannelPolicy(): Boolean {
        // Starts from an empty array each call, so an earlier or failed attempt leaves no stale
        // entries.
        channelPolicy = JSONArray()
        // If the channel list has not loaded, the check passes and the issue goes out with an
        // empty array.
        if (!::mCommonBaseAdapter.isInitialized) return true
        // Walks rows in list order and returns at the first missing pick, so only one message
        // shows.
        for (channel in mCommonBaseAdapter.data) {
            val policy = channel.commonPolicyRespVoList.firstOrNull { it.select }
                ?: return false.also { showFragmentMessage("请选择市场政策") }
            val cash = policy.commonCashRespVoList.firstOrNull { it.select }
                ?: return false.also { showFragmentMessage("请选择首笔交易") }
            // For a row whose selected policy is P1 and selected cash is C2, this appends
            // channelCode and channelName from the row, policyName and policyNo from P1, and
            // activityCashNo and activityAmount from C2.
            channelPolicy.put(
                JSONObject().put("channelCode", channel.channelCode).put("channelName", channel.channelName)
                    .put("policyName", policy.policyName).put("policyNo", policy.policyNo)
                    .put("activityCashNo", cash.activityCashNo).put("activityAmount", cash.activityAmount)
            )
        }
        return true
    }

    /**
     * Gson turns the string map into a JSON object, so channelPolicy can be added as a structured
     * value rather than a string.
     */
    override fun distribute(params: Map<String, String>) {
        val json = Gson().toJsonTree(params) as JsonObject
        // channelPolicy passes through parseChannelPolicies before Gson serializes it into the
        // body.
        json.add("channelPolicy", Gson().toJsonTree(DisplayTextMapper.parseChannelPolicies(channelPolicy)))
        // Sends the merged JSON body through agentModel's getDistriBution2.
        agentModel.getDistriBution2(json)
    }

    companion object {
        /**
         * Both beans are stored as Serializable arguments under the keys mTerminalCountInfo and
         * data.
         */
        fun newInstance(mTerminalCountInfo: TerminalCountInfo.Data, bean: DevTerminalListRequestInfo) =
            DevManagerIssuedPublicFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("mTerminalCountInfo", mTerminalCountInfo)
                    putSerializable("data", bean)
                }
            }
    }
}
