/*
 * Lists the terminals that match a filter passed in the fragment arguments, lets the user tick
 * them one by one or all at once, and changes their common-channel marketing policy for one
 * terminal or for a batch. Pages arrive through the terminalPolicy observer, which fills
 * TerminalPolicyAdapter, while the selection lives in selectMode, allSelected, selectedCount and
 * each row's isCheck flag. A change starts by fetching the channel policies on offer through
 * loadCommonPolicies, then showChangeDialog collects one policy and one first-trade amount per
 * channel into jsonArray. updatePolicyInfo or submitBatchUpdate sends that, and the result
 * observers report the outcome and call reloadList to clear the selection and restart at page one.
 * mDevTerminalListRequestInfo is assigned in initListener but read by the first loadPolicyList in
 * initData, so initListener has to run before initData.
 */
package agent.devmanager.issued

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.albeza.agent_home.R
import agent.home.adapter.TerminalPolicyAdapter
import agent.home.adapter.TransactionAmountAdapter
import cn.albeza.agent_home.bean.ActivityCasnInfo
import cn.albeza.agent_home.bean.BatchUpdateInfo
import cn.albeza.agent_home.bean.CommonChannelRespVoBeanInfo
import cn.albeza.agent_home.bean.DevTerminalListRequestInfo
import cn.albeza.agent_home.bean.TerminalPolicyInfo
import cn.albeza.agent_home.bean.UpdateTerminalPolicyBatchRequestInfo
import app.binding.RefreshListBinding2
import cn.albeza.agent_home.ui.agentmanager.ChosePolicyAct
import agent.policy.util.DisplayTextMapper
import cn.albeza.agent_home.view.StatusView
import app.agent.manager.AgentManagerViewModel
import agent.devmanager.DevManagerViewModel
import cn.albeza.lib_core.R as CoreR
import app.base.BaseFragment
import app.dialog.BlockAdapter
import app.dialog.setupBlockAdapter
import app.dialog.launchKt
import app.dialog.addChildClickListeners
import app.dialog.setTextDrawable
import app.dialog.showFragmentMessage
import app.dialog.setNewDataList
import app.navigation.startActivity
import app.navigation.startForResult
import cn.albeza.lib_core.view.dialog.CommomDialog
import cn.albeza.lib_core.view.tab.listener.AppBus
import cn.albeza.lib_core.view.tab.listener.ReqEvent
import cn.albeza.lib_data.bean.HeadBean
import app.model.BusinessModule
import app.session.UserSession
import cn.albeza.lib_res.R as LibRes
import app.net.NetErrorUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONArray
import org.json.JSONObject
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ConvertUtils
import com.orhanobut.logger.Logger
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager
import cn.albeza.agent_home.ui.devmanager.ChangeMarketingPolicyOperationResultsAct
import cn.albeza.agent_home.ui.devmanager.DevListManagerDetailAct

/**
 * Fragment whose layout holds a refresh layout around the lvRecord list, a back-to-top button and
 * a bottom bar with select-all, a selected count and the change button.
 */
class ChangeMarketingPolicyPublicFragment : BaseFragment<RefreshListBinding2>() {

    /**
     * The first-trade popup shown most recently; showFirstTradePopup replaces it on each call and
     * dismisses it once an amount is picked.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * Set to the first-trade label of the change dialog built most recently.
     */
    private var firstTradeText: TextView? = null

    /**
     * The change dialog. showChangeDialog returns early while it is showing, and both result
     * observers dismiss it before they read the reply.
     */
    private var dialog: CommomDialog? = null

    /**
     * Count shown in the bottom bar. With select-all on it starts from maxSelectCount and then
     * moves by one for each check event, so it also covers pages not yet loaded.
     */
    var selectedCount = 0

    /**
     * Total number of matching terminals, taken from the count of the first page the server
     * returns.
     */
    var maxSelectCount = 0
    var allSelected: Boolean = false
    /**
     * -1 after reloadList, 0 after select-all is switched off, 1 after it is switched on. In mode
     * 1 requests send allSelect true with the unticked serial numbers, and later pages arrive
     * already ticked.
     */
    var selectMode: Int = -1
    private val checkedItems = mutableListOf<ActivityCasnInfo.Data>()
    private var selectedTag: String = ""

    private val devViewModel: DevManagerViewModel by viewModels()

    private val marketingViewModel: AgentManagerViewModel by viewModels()

    /**
     * pageNum is the page the next loadPolicyList asks for. lastPage holds a page that came back
     * empty so that the next load-more asks for it again; -1 means the last page had data.
     */
    private var pageNum: Int = 1
    private var lastPage: Int = -1

    companion object {
        /**
         * Holds the fragment made by the latest newInstance call, and each call overwrites it.
         */
        var instance: ChangeMarketingPolicyPublicFragment? = null
        fun newInstance(bean: DevTerminalListRequestInfo): ChangeMarketingPolicyPublicFragment? {
            val args = Bundle()
            args.putSerializable("data", bean)
            instance = ChangeMarketingPolicyPublicFragment()
            instance!!.arguments = args
            return instance
        }
    }

    private lateinit var mDevTerminalListRequestInfo: DevTerminalListRequestInfo

    private lateinit var mChangeMaketingPolicyAdapter: TerminalPolicyAdapter

    private lateinit var statusLayoutManager: StatusLayoutManager
    private lateinit var noDataView: View

    /**
     * Wraps lvRecord with an empty-data layout and inflates the footer that marks the end of the
     * list. It runs from initListener, before any list result can be observed.
     */
    private fun initStatusView() {
        statusLayoutManager =
            StatusView.initStatusView(
                dataBinding.lvRecord, LibRes.mipmap.lib_res_default_empty_data, getString(R.string.agent_home_no_data_hint))
        noDataView = LayoutInflater.from(context).inflate(LibRes.layout.lib_res_layout_nodata_foot, null)
    }

    lateinit var mCommonBaseAdapter: BlockAdapter<CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo>
    private var commonChannelData: CommonChannelRespVoBeanInfo.Data? = null

    /**
     * Channel choices from the last submit. They are kept so that the confirmation for reply code
     * 8888 can resend the same choices.
     */
    var jsonArray = JSONArray()
        private set

    /**
     * Query for the list request, rebuilt on each loadPolicyList.
     */
    private val queryParams = mutableMapOf<String, String>()

    /**
     * Shared by loadCommonPolicies and updatePolicyInfo; each clears it before filling, so one
     * request's keys never leak into the other.
     */
    private val requestParams = mutableMapOf<String, Any?>()

    private var searchKeyword: String = ""

    override fun getLayoutId(): Int = R.layout.agent_home_fragment_change_marketing_policy_public

    /**
     * Registers the observers for every view-model result this fragment reacts to.
     */
    override fun initView() {
        super.initView()

        // An error only hides the loading indicator. The list and the selection stay as they were.
        observeData(devViewModel.error) {
            dismissLoading()
        }

        observeData(devViewModel.loading) {
            if (it == true) showLoading() else dismissLoading()
        }
        observeData(marketingViewModel.loading) {
            if (it == true) showLoading() else dismissLoading()
        }

        // Answer to a row click: opens the detail screen for the terminal that was fetched.
        observeData(devViewModel.terminalDetail) {
            it ?: return@observeData
            startActivity(DevListManagerDetailAct::class.java, "data" to it, "tag" to "")
        }

        // Handles every page of the terminal list. A page is either the first page (replace the
        // list) or a later one (append to it).
        observeData(devViewModel.terminalPolicy) {

            // An empty or null page. Example: if page 3 is empty, lastPage becomes 3, so the next
            // load-more sets pageNum back to 3 instead of moving on to 4.
            if (it == null || CollectionUtils.isEmpty(it.data)) {
                lastPage = pageNum
                dataBinding.refreshLayout.finishRefresh()
                dataBinding.refreshLayout.finishLoadMore()
                // No terminals at all: tells other listeners, hides the bottom bar and the end
                // footer, and shows the empty layout.
                if (pageNum == 1) {
                    postChangeTabEvent()
                    dataBinding.ivBackTop.visibility = View.GONE

                    dataBinding.llBottomRoot.visibility = View.GONE
                    if (mChangeMaketingPolicyAdapter.hasFooterLayout()) {
                        mChangeMaketingPolicyAdapter.removeFooterView(noDataView)
                    }
                    statusLayoutManager.showEmptyLayout()
                    return@observeData
                }
                // A later page was empty: adds the end-of-list footer, and only once.
                if (mChangeMaketingPolicyAdapter.hasFooterLayout()) {
                    return@observeData
                }
                mChangeMaketingPolicyAdapter.addFooterView(noDataView)
                return@observeData
            }
            if (mChangeMaketingPolicyAdapter.hasFooterLayout()) {
                mChangeMaketingPolicyAdapter.removeFooterView(noDataView)
            }
            statusLayoutManager.showSuccessLayout()
            dataBinding.llBottomRoot.visibility = View.VISIBLE
            // Data came back, so the next load-more moves on to the following page.
            lastPage = -1
            if (pageNum == 1) {
                // The first page replaces all rows and stores the server total that select-all and
                // the limit check rely on.
                maxSelectCount = it.count
                mChangeMaketingPolicyAdapter.setList(it.data)
                dataBinding.refreshLayout.finishRefresh()
            } else {
                // While select-all is on, appended rows are ticked first so that they match the
                // allSelect request.
                if (selectMode == 1) {
                    checkAll(it.data)
                } else {
                    mChangeMaketingPolicyAdapter.addData(it.data)
                }
                dataBinding.refreshLayout.finishLoadMore()
            }
        }

        // Parses the reply as a HeadBean, shows its message and reloads the list whatever the code
        // is.
        observeData(devViewModel.settingPolicyResult) {
            it ?: return@observeData
            dialog?.dismiss()
            val headBean = Gson().fromJson(it, HeadBean::class.java)
            NetErrorUtils.showMessage(headBean.message)
            if (TextUtils.equals("200", headBean.code)) {
                NetErrorUtils.showMessage(headBean.message)
            }
            reloadList()
        }

        // The single change answers on updatePolicyResult, the batch (updateTerminalPolicyBatch) on changeTerminalResult.
        for (result in listOf(devViewModel.updatePolicyResult, devViewModel.changeTerminalResult)) observeData(result) {
            it ?: return@observeData
            dialog?.dismiss()
            // A reply code other than 8888 always ends in reloadList. With code 200, a status that
            // is not true together with a non-empty errors list opens the results screen with the
            // data.
            val bean = Gson().fromJson(it, BatchUpdateInfo::class.java)

            // 8888：弹窗确认后跳过数量校验重新提交
            if (TextUtils.equals("8888", bean.code)) {
                // The list is not reloaded here. Only confirming the warning resends the batch.
                showWarningDialog(bean.message)
            } else {
                NetErrorUtils.showMessage(bean.message)
                if (TextUtils.equals("200", bean.code)) {
                    if (bean.data?.status != true) {
                        if (bean.data != null && bean.data.errors.isNotEmpty()) {
                            startActivity(ChangeMarketingPolicyOperationResultsAct::class.java, "data" to bean.data, "tag" to "")
                            reloadList()
                        } else {
                            bean.data?.let { NetErrorUtils.showMessage(it.message) }
                            reloadList()
                        }

                    } else {
                        NetErrorUtils.showMessage(bean.data.message)
                        reloadList()
                    }
                } else {
                    NetErrorUtils.showMessage(bean.message)
                    reloadList()
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        mChangeMaketingPolicyAdapter = TerminalPolicyAdapter()
        // In select-all mode the count moves by one per tick. allSelected drops on the first
        // untick and comes back only when the count reaches maxSelectCount. Example: with 50 in
        // total, unticking one gives 49 and allSelected false; ticking it again gives 50 and
        // allSelected true.
        mChangeMaketingPolicyAdapter.setListener {
            onCheckChanged { _, _, isChecked ->
                if (selectMode == 1) {
                    allSelected = allSelected && isChecked
                    selectedCount = if (isChecked) selectedCount + 1 else selectedCount - 1
                    if (selectedCount == maxSelectCount) allSelected = true
                    dataBinding.includeBottom.tvSelectedNum.text = "已选择: ${selectedCount}台"
                } else {
                    // Outside select-all mode the count is recomputed from the loaded rows.
                    updateSelectedCount()
                }
            }
        }
        // The change button on a row fetches the policies for that single terminal, then opens the
        // dialog in single mode.
        mChangeMaketingPolicyAdapter.addChildClickViewIds(R.id.tvChange)
        mChangeMaketingPolicyAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as TerminalPolicyInfo.Data.Data
            when (view.id) {
                R.id.tvChange -> {
                    loadCommonPolicies(false, bean) {
                        showChangeDialog(false, bean, it)
                    }
                }
            }
        }
        // A row click fetches the terminal detail, and the terminalDetail observer opens the
        // screen.
        mChangeMaketingPolicyAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as TerminalPolicyInfo.Data.Data
            devViewModel.getDevTerminalDetail(bean.sn, "")
        }
        dataBinding.lvRecord.adapter = mChangeMaketingPolicyAdapter

        // First load, at page 1.
        loadPolicyList()
    }

    /**
     * Ticks every row of a newly loaded page before it is appended. Used only while select-all is
     * on.
     */
    private fun checkAll(list: List<TerminalPolicyInfo.Data.Data>) {
        if (CollectionUtils.isNotEmpty(list)) {
            list.forEachIndexed { _, item ->
                item.isCheck = true
            }
            mChangeMaketingPolicyAdapter.addData(list)
        }
    }

    override fun initListener() {
        super.initListener()

        // The arguments must hold "data", as newInstance sets it. Without it the cast to a
        // non-null type throws.
        mDevTerminalListRequestInfo = bundle?.getSerializable("data") as DevTerminalListRequestInfo
        initStatusView()

        dataBinding.ivBackTop.setOnClickListener { dataBinding.lvRecord.smoothScrollToPosition(0) }


        dataBinding.lvRecord.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            // Back-to-top visibility. Scrolling up hides the button once the first visible row is
            // 0 or 1; scrolling down shows it only past row 5. Example: scrolling down at row 4
            // keeps it hidden, and at row 6 shows it.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager != null && layoutManager is LinearLayoutManager) {

                    val firstPosition = layoutManager.findFirstVisibleItemPosition()
                    Logger.d("firstPosition=>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>$firstPosition")

                    if (dy < 0) {
                        dataBinding.ivBackTop.visibility = if (firstPosition <= 1) View.GONE else View.VISIBLE
                    } else {
                        dataBinding.ivBackTop.visibility = if (firstPosition <= 5) View.GONE else View.VISIBLE
                    }
                }
            }
        })


        dataBinding.includeBottom.cbSelectAll.setOnClickListener {
            toggleSelectAll()
        }

        dataBinding.includeBottom.tvOperate.text = "更改"
        // A batch change needs at least one selected terminal. It then fetches the policies and
        // opens the dialog in batch mode.
        dataBinding.includeBottom.tvOperate.setOnClickListener {
            if (selectedCount == 0) {
                NetErrorUtils.showMessage("请选择需要操作的机具")
                return@setOnClickListener
            }
            loadCommonPolicies(true, null) {
                showChangeDialog(true, null, it)
            }
        }

        dataBinding.refreshLayout.setEnableLoadMore(true)
        dataBinding.refreshLayout.setEnableRefresh(true)
        dataBinding.refreshLayout.setOnRefreshListener {
            reloadList()
        }

        // If the last page was empty, the same page is asked for again; otherwise the next page
        // is.
        dataBinding.refreshLayout.setOnLoadMoreListener {
            if (lastPage == -1) {
                pageNum++
            } else {
                pageNum = lastPage
            }
            loadPolicyList()
        }
    }

    /**
     * Replaces the filter and restarts from page 1 with the selection cleared.
     */
    fun setRequestInfo(tempData: DevTerminalListRequestInfo) {
        mDevTerminalListRequestInfo = tempData
        reloadList()
    }

    /**
     * Posted when the first page is empty, so that listeners on AppBus can react to a tab with no
     * terminals.
     */
    private fun postChangeTabEvent() {
        val event = ReqEvent()
        event.event = "changeMarketingPolicyTab"
        AppBus.getInstance().post(event)
    }

    /**
     * Fetches the channel policies for the terminals about to change. call runs only for a
     * non-null result, and the loading indicator is hidden afterwards in both cases.
     */
    private fun loadCommonPolicies(isBatch: Boolean, bean: TerminalPolicyInfo.Data.Data?, call: (CommonChannelRespVoBeanInfo.Data) -> Unit) {
        showLoading()
        requestParams.clear()
        requestParams["type"] = "AGENT_UPDATE_POLICY"
        requestParams["policyNo"] = ""
        requestParams["tagSource"] = "COMMON"
        requestParams["firstSn"] = ""
        requestParams["allSelect"] = false
        requestParams["cancelSns"] = ""
        // Batch selection is encoded as in submitBatchUpdate. In mode 1 it sends allSelect with
        // either nothing or the unticked loaded rows as cancelSns. Otherwise it sends the ticked
        // rows, for example rows A, B and C with only B unticked give "A,C".
        if (isBatch) {
            if (selectMode == 1) {
                requestParams["allSelect"] = true
                if (allSelected) {
                    requestParams["sns"] = ""
                } else {
                    val cancelList = mChangeMaketingPolicyAdapter.data.filter {
                        !it.isCheck
                    }
                    requestParams["cancelSns"] = cancelList.joinToString(separator = ",") { it.sn }
                }

            } else {
                val list =
                    mChangeMaketingPolicyAdapter.data.filter { it.isCheck }
                requestParams["sns"] = list.joinToString(separator = ",") { it.sn }
            }
        } else {
            requestParams["policyNo"] = bean?.policyNo
            requestParams["firstSn"] = bean?.sn
        }


        // Repeats the list filter so that allSelect and cancelSns are read against the same set of
        // terminals that the list shows.
        val filterInfo = UpdateTerminalPolicyBatchRequestInfo.FilterInfo()
        filterInfo.activityCashNo = mDevTerminalListRequestInfo.activityCashNo
        filterInfo.beginSn = mDevTerminalListRequestInfo.beginSn
        filterInfo.endSn = mDevTerminalListRequestInfo.endSn
        filterInfo.policyNo = mDevTerminalListRequestInfo.policyNo
        filterInfo.productNo = mDevTerminalListRequestInfo.productNo
        filterInfo.inputSns = mDevTerminalListRequestInfo.inputSns
        filterInfo.tagSource = "COMMON"

        requestParams["filter"] = Gson().toJsonTree(filterInfo) as JsonObject
        launchKt {
            // Suspends until the service answers, inside launchKt.
            val result = marketingViewModel.service.awaitCommonPolicys(requestParams as Map<String, Any>)
            result?.let {
                call(it)
            }
            dismissLoading()
        }

    }

    /**
     * Requests page pageNum with the current filter. The result arrives in the terminalPolicy
     * observer.
     */
    private fun loadPolicyList() {
        queryParams.clear()
        queryParams["activityCashNo"] = mDevTerminalListRequestInfo.activityCashNo
        queryParams["beginSn"] = mDevTerminalListRequestInfo.beginSn
        queryParams["endSn"] = mDevTerminalListRequestInfo.endSn
        queryParams["inputSns"] = mDevTerminalListRequestInfo.inputSns
        queryParams["policyNo"] = mDevTerminalListRequestInfo.policyNo
        queryParams["productNo"] = mDevTerminalListRequestInfo.productNo
        queryParams["tagSource"] = "COMMON"

        Logger.d("terminalPolicyList接口请求mParams=" + Gson().toJson(queryParams))
        devViewModel.terminalPolicyList(queryParams, pageNum)
    }


    /**
     * Clears every part of the selection state before reloading page 1, so that no tick or count
     * carries over to the new data.
     */
    private fun reloadList() {

        dataBinding.apply {
            allSelected = false
            includeBottom.cbSelectAll.isChecked = false
            selectMode = -1
            checkedItems.clear()
            lastPage = -1
            selectedCount = 0
            includeBottom.tvSelectedNum.text = "已选择: $selectedCount" + "台"
            pageNum = 1
            loadPolicyList()
        }
    }

    /**
     * Applies the select-all box. It first refuses when a per-login limit is set and is below the
     * total. Example: a limit of 100 with 120 terminals unticks the box and shows a message; a
     * limit of 0 means no limit.
     */
    fun toggleSelectAll() {
        if (!::mChangeMaketingPolicyAdapter.isInitialized) return
        if (dataBinding.includeBottom.cbSelectAll.isChecked) {
            val maxNum = UserSession.getLogin()?.terminalOperMaxNum ?: 0
            if (maxNum in 1 until maxSelectCount) {
                dataBinding.includeBottom.cbSelectAll.isChecked = false
                NetErrorUtils.showMessage("已经超过最大数量$maxNum")
                return
            }
        }

        // Selecting all puts the fragment in mode 1 and unselecting puts it in mode 0, so that
        // requests stop using allSelect.
        allSelected = dataBinding.includeBottom.cbSelectAll.isChecked
        selectMode = if (allSelected) 1 else 0

        // Ticks or unticks only the loaded rows, but the count is set to the server total or to 0.
        // Nothing changes while no rows are loaded.
        if (CollectionUtils.isNotEmpty(mChangeMaketingPolicyAdapter.data)) {
            mChangeMaketingPolicyAdapter.data.forEachIndexed { _, item ->
                item.isCheck = allSelected
            }

            mChangeMaketingPolicyAdapter.notifyDataSetChanged()
            if (allSelected) {
                selectedCount = maxSelectCount
            } else {
                selectedCount = 0
            }
            dataBinding.includeBottom.tvSelectedNum.text = "已选择: ${selectedCount}台"
        }
    }

    /**
     * Counts the ticked rows that are loaded. This is right only outside select-all mode.
     */
    fun updateSelectedCount() {
        if (!::mChangeMaketingPolicyAdapter.isInitialized) return
        selectedCount = mChangeMaketingPolicyAdapter.data.count { it.isCheck }

        dataBinding.includeBottom.tvSelectedNum.text = "已选择: ${selectedCount}台"
    }

    /**
     * Builds the dialog for a change. bean is null in batch mode, and the channel data is kept in
     * a field so that the 8888 confirmation can reuse its policyNo.
     */
    private fun showChangeDialog(isBatch: Boolean, bean: TerminalPolicyInfo.Data.Data?, commonChannelData: CommonChannelRespVoBeanInfo.Data?) {
        if (dialog?.isShowing == true) return
        this.commonChannelData = commonChannelData
        // Shared by the click handlers of this dialog: it is sent to ChosePolicyAct as the current
        // choice and replaced by the policy number that comes back.
        var policyNo: String = ""
        val commonChannelRespVoList: List<CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo> = commonChannelData?.commonChannelRespVoList ?: emptyList()
        dialog = CommomDialog.with(context).setView(R.layout.agent_home_dialog_policy_change_maketing2).setViewListener { view ->

            val llSelectNumRoot = view.findViewById<LinearLayout>(R.id.llSelectNumRoot)

            val tvSelectNum = view.findViewById<View>(R.id.tvSelectNum) as TextView

            val llCurrentSnRoot = view.findViewById<LinearLayout>(R.id.llCurrentSnRoot)
            val tvCurrentSn = view.findViewById<View>(R.id.tvCurrentSn) as TextView

            val llCurrentPolicyRoot = view.findViewById<LinearLayout>(R.id.llCurrentPolicyRoot)
            val tvCurrentPolicyName = view.findViewById<View>(R.id.tvCurrentPolicyName) as TextView

            val llNewPolicyRoot = view.findViewById<LinearLayout>(R.id.llNewPolicyRoot)
            val tvNewPolicy = view.findViewById<View>(R.id.tvNewPolicy) as TextView

            firstTradeText = view.findViewById<TextView>(R.id.tvFirstTrade)

            val clIrrigationDitchRoot = view.findViewById<NestedScrollView>(R.id.clIrrigationDitchRoot)
            val rvIrrigationDitch = view.findViewById<RecyclerView>(R.id.rvIrrigationDitch)

            // Batch mode shows how many terminals are selected, and single mode shows the
            // terminal's serial number. Both modes show the current policy name.
            if (isBatch) {
                llSelectNumRoot.visibility = View.VISIBLE
                tvCurrentSn.visibility = View.GONE
                llCurrentSnRoot.visibility = View.GONE
                llCurrentPolicyRoot.visibility = View.VISIBLE
                tvCurrentSn.text = ""
                tvSelectNum.text = selectedCount.toString()
                tvCurrentPolicyName.text = commonChannelData?.policyName
            } else {
                llSelectNumRoot.visibility = View.GONE
                tvCurrentSn.visibility = View.VISIBLE
                llCurrentSnRoot.visibility = View.VISIBLE
                llCurrentPolicyRoot.visibility = View.VISIBLE
                tvCurrentSn.text = bean?.sn.toString()
                tvSelectNum.text = ""
                tvCurrentPolicyName.text = commonChannelData?.policyName
            }


            // The channel list, and the submit check below, depend on the server having sent at
            // least one channel.
            clIrrigationDitchRoot.visibility = if (CollectionUtils.isEmpty(commonChannelRespVoList)) View.GONE else View.VISIBLE

            if (CollectionUtils.isNotEmpty(commonChannelRespVoList)) {
                // Each channel row shows its selected policy and first-trade amount. The tags
                // store indexes for the click handler: the policy tag is its index or -1, and the
                // amount tag is "policyIdx,cashIdx". Examples: "2,0", or "-1,null" when no policy
                // is selected.
                mCommonBaseAdapter = rvIrrigationDitch.setupBlockAdapter<CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo>(R.layout.agent_home_item_ditch) { holder, item ->
                    val commonPolicyList: MutableList<CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo.CommonPolicyRespVo> = item.commonPolicyRespVoList
                    val selectedCommonPolicy = commonPolicyList.firstOrNull {
                        it.select
                    }
                    val idx = commonPolicyList.indexOfFirst {
                        it.select
                    }
                    holder.setText(R.id.tvBrandName, item.channelName)

                    holder.getView<TextView>(R.id.tvPolicyName).apply {
                        tag = idx
                        text = selectedCommonPolicy?.policyName.orEmpty()
                    }
                    // With a single policy, clicking the name does nothing, so the arrow is
                    // hidden.
                    holder.setGone(R.id.ivArrow, commonPolicyList.size == 1)

                    val selectedCommonCashRespVo = selectedCommonPolicy?.commonCashRespVoList?.firstOrNull {
                        it.select
                    }
                    val selectedCashRespIdx = selectedCommonPolicy?.commonCashRespVoList?.indexOfFirst {
                        it.select
                    }
                    holder.getView<TextView>(R.id.tvDitchFirstTrade).apply {
                        tag = "${idx},${selectedCashRespIdx}"
                        text = selectedCommonCashRespVo?.activityAmount.orEmpty()
                    }

                    val llDitchRoot = holder.getView<LinearLayout>(R.id.llDitchRoot)
                    // The last channel row is drawn without the bottom divider.
                    if (holder.layoutPosition == commonChannelRespVoList.size - 1) {
                        llDitchRoot.background = null
                    } else {
                        llDitchRoot.background = ContextCompat.getDrawable(mActivity, LibRes.drawable.lib_res_bottom_gray_line_shape0)
                    }

                }.addChildClickListeners(R.id.tvPolicyName, R.id.tvDitchFirstTrade) { baseAdapter, view, position ->
                    val item = baseAdapter.getItem(position) as CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo
                    val commonPolicyRespVoList: MutableList<CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo.CommonPolicyRespVo> = item.commonPolicyRespVoList


                    when (view.id) {
                        R.id.tvPolicyName -> {
                            // There is nothing to choose among with one policy or none.
                            if (commonPolicyRespVoList.size <= 1) return@addChildClickListeners
                            startForResult<ChosePolicyAct>(
                                "tag" to BusinessModule.ChannelPolicy.toString(),
                                "content" to policyNo,
                                "action" to "clear",
                                "commonPolicyRespVoList" to commonPolicyRespVoList
                            ) { data ->
                                if (data != null) {
                                    // Marks only the returned policy as selected in this channel
                                    // and clears its first-trade choices, so that an amount must
                                    // be picked again for the new policy.
                                    policyNo = data.getStringExtra("no").orEmpty()

                                    //清空首笔交易选择状态
                                    commonPolicyRespVoList.forEach { policy ->
                                        policy.select = policy.policyNo == policyNo

                                        if (policy.select) {
                                            policy.commonCashRespVoList.forEach {
                                                it.select = false
                                            }
                                        }
                                    }

                                    mCommonBaseAdapter.notifyItemChanged(position)
                                }
                            }

                        }
                        R.id.tvDitchFirstTrade -> {
                            // Reads the "policyIdx,cashIdx" tag set by the binder. A policy index
                            // of -1 means no policy is selected yet, so there is no amount list to
                            // show.
                            val firstTradeTag = view.tag.toString()

                            Logger.d("showChangeNewPolicyDialog: $firstTradeTag")
                            if (TextUtils.isEmpty(firstTradeTag)) return@addChildClickListeners
                            val split = firstTradeTag.split(",")
                            if (CollectionUtils.isEmpty(split)) return@addChildClickListeners
                            val newPolicyTag = split[0]

                            if (newPolicyTag == "-1") return@addChildClickListeners


                            val currentCommonPolicyRespVoBean = commonPolicyRespVoList[newPolicyTag.toInt()]
                            val commonCashRespVoList: MutableList<CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo.CommonPolicyRespVo.CommonCashRespVo> = currentCommonPolicyRespVoBean.commonCashRespVoList

                            // A single choice within the selected policy: every amount is
                            // unticked, then the picked one is ticked and the row redrawn.
                            showFirstTradePopup(view as TextView, commonCashRespVoList) {
                                commonCashRespVoList.forEach {
                                    it.select = false
                                }
                                it.select = true

                                mCommonBaseAdapter.notifyItemChanged(position)
                            }
                        }
                    }

                }.setNewDataList(commonChannelRespVoList)

            }

            val submit = view.findViewById<View>(CoreR.id.submit) as TextView
            val cancel = view.findViewById<View>(CoreR.id.cancel) as TextView

            cancel.setOnClickListener {
                dialog?.dismiss()
            }

            // Every channel needs both a selected policy and a selected first-trade amount. The
            // first channel missing one shows a message and stops the submit.
            submit.setOnClickListener {

                // The adapter exists only once a channel list was not empty and may be left from an
                // earlier dialog, so this dialog's list is checked as well.
                if (CollectionUtils.isEmpty(commonChannelRespVoList) || !::mCommonBaseAdapter.isInitialized || CollectionUtils.isEmpty(mCommonBaseAdapter.data)) {
                    showFragmentMessage("暂无可以更改的市场政策")
                    return@setOnClickListener
                }

                // Rebuilt on each submit from the current channel rows, one object per channel.
                jsonArray = JSONArray("[]")
                mCommonBaseAdapter.data.forEachIndexed { _, channel ->
                    val channelCode = channel.channelCode
                    val channelName = channel.channelName
                    val commonPolicyRespVoList: MutableList<CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo.CommonPolicyRespVo> = channel.commonPolicyRespVoList
                    val needCommonPolicy = commonPolicyRespVoList.firstOrNull {
                        it.select
                    }

                    if (needCommonPolicy == null) {
                        showFragmentMessage("请选择市场政策")
                        return@setOnClickListener
                    }

                    val commonCashRespVoList: MutableList<CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo.CommonPolicyRespVo.CommonCashRespVo> = needCommonPolicy.commonCashRespVoList
                    val needCommonCash = commonCashRespVoList.firstOrNull {
                        it.select
                    }

                    if (needCommonCash == null) {
                        showFragmentMessage("请选择首笔交易")
                        return@setOnClickListener
                    }

                    val jsonObject = JSONObject()
                    jsonObject.put("channelCode", channelCode)
                    jsonObject.put("channelName", channelName)
                    jsonObject.put("policyName", needCommonPolicy.policyName)
                    jsonObject.put("policyNo", needCommonPolicy.policyNo)

                    jsonObject.put("activityCashNo", needCommonCash.activityCashNo)
                    jsonObject.put("activityAmount", needCommonCash.activityAmount)
                    jsonArray.put(jsonObject)

                }

                val json = jsonArray.toString()

                Logger.d("jsonData:--->$json")

                // Batch mode sends with checkNumSkip false, and single mode sends the row's serial
                // number. Both take policyNo from the fetched channel data.
                if (isBatch) {
                    val policyNo = commonChannelData?.policyNo ?: ""
                    submitBatchUpdate(policyNo = policyNo, channelPolicyArray = jsonArray)
                } else {
                    updatePolicyInfo(bean?.sn ?: "", commonChannelData?.policyNo ?: "", jsonArray)
                }
            }

        }
        // The dialog can only be closed by its buttons or by a result arriving.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
    }

    /**
     * isBatch becomes checkNumSkip. It is true only when the user confirms the 8888 warning. snNum
     * carries selectedCount, which covers unloaded pages in select-all mode.
     */
    private fun submitBatchUpdate(isBatch: Boolean = false, policyNo: String = "", channelPolicyArray: JSONArray = JSONArray()) {

        val batchRequestInfo = UpdateTerminalPolicyBatchRequestInfo().apply {
            checkNumSkip = isBatch
            snNum = selectedCount
            allSelect = false
            this.policyNo = policyNo
            activityCashNo = ""
            tagSource = "COMMON"
            channelPolicy = DisplayTextMapper.parseChannelPolicies(channelPolicyArray)
        }
        // Mode 1 sends allSelect, and adds the unticked loaded rows when not everything is ticked.
        // Other modes list the ticked rows.
        if (selectMode == 1) {
            batchRequestInfo.allSelect = true
            if (allSelected) {
                batchRequestInfo.sns = ""
            } else {
                val cancelList = mChangeMaketingPolicyAdapter.data.filter {
                    !it.isCheck
                }
                batchRequestInfo.cancelsns = cancelList.joinToString(",") { it.sn }
            }
        } else {
            val selectedList = mChangeMaketingPolicyAdapter.data.filter { it.isCheck }
            batchRequestInfo.sns = selectedList.joinToString(",") { it.sn }
        }

        val filterInfo = UpdateTerminalPolicyBatchRequestInfo.FilterInfo()
        filterInfo.activityCashNo = mDevTerminalListRequestInfo.activityCashNo
        filterInfo.beginSn = mDevTerminalListRequestInfo.beginSn
        filterInfo.endSn = mDevTerminalListRequestInfo.endSn
        filterInfo.policyNo = mDevTerminalListRequestInfo.policyNo
        filterInfo.productNo = mDevTerminalListRequestInfo.productNo
        filterInfo.inputSns = mDevTerminalListRequestInfo.inputSns
        batchRequestInfo.filter = filterInfo

        // Serialised with Gson into a tree for the view model.
        val jsonParams = Gson().toJsonTree(batchRequestInfo) as JsonObject
        Logger.d("updateTerminalPolicyBatch接口请求mParams=" + Gson().toJson(jsonParams))

        devViewModel.updateTerminalPolicyBatch(jsonParams)
    }


    /**
     * Confirming resends the batch with the count check skipped, reusing the last channel choices
     * and policy number. Cancelling only shows a message.
     */
    private fun showWarningDialog(message: String) {
        CommomDialog.with(context).setTitle("温馨提示")
            .setPositiveButton("确定")
            .setMessage(message)
            .setOnCommomDialogListener(object : CommomDialog.OnCommomDialogListener {
                override fun onNegativeClick(v: View?) {
                    NetErrorUtils.showMessage("取消")
                }

                override fun onPositiveClick(v: View?) {
                    val policyNo = commonChannelData?.policyNo ?: ""
                    submitBatchUpdate(true, policyNo, jsonArray)
                }
            }).show()
    }

    /**
     * Drops down a list of first-trade amounts under the anchor. The anchor's arrow points up
     * while the list is open and down after a pick or any touch.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun showFirstTradePopup(anchorView: TextView?,
                                    amountCodeList: MutableList<CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo.CommonPolicyRespVo.CommonCashRespVo>,
                                    block: (CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo.CommonPolicyRespVo.CommonCashRespVo) -> Unit) {
        if (anchorView == null) return
        anchorView.setTextDrawable(LibRes.mipmap.lib_res_icon_up_big, "right", ConvertUtils.dp2px(10f))
        val popView = layoutInflater.inflate(R.layout.agent_home_dialog_transactiontype_pop, null)
        val rvTransactionType = popView.findViewById<View>(R.id.rvTransactionType) as RecyclerView

        val transactionAmountAdapter = TransactionAmountAdapter()
        transactionAmountAdapter.setList(amountCodeList)
        rvTransactionType.adapter = transactionAmountAdapter


        // Hands the picked amount to block, which updates the selection, then closes the popup.
        transactionAmountAdapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            anchorView.setTextDrawable(LibRes.mipmap.lib_res_icon_down_big, "right", ConvertUtils.dp2px(10f))
            val data = baseQuickAdapter.getItem(position) as CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo.CommonPolicyRespVo.CommonCashRespVo
            val activityAmount = data.activityAmount
            val activityCashNo = data.activityCashNo
            block(data)
            popupWindow?.dismiss()
        }

        // A focusable popup, 210 by 118 dp, placed directly below the anchor.
        popupWindow = PopupWindow(popView, ConvertUtils.dp2px(210f), ConvertUtils.dp2px(118f), true)
        popupWindow?.update()
        popupWindow?.showAsDropDown(anchorView, 0, 0)
        // Returning false lets the popup handle the touch as usual; the interceptor only resets
        // the arrow.
        popupWindow?.setTouchInterceptor { v, event ->
            Logger.d("popupWindow")
            anchorView.setTextDrawable(LibRes.mipmap.lib_res_icon_down_big, "right", ConvertUtils.dp2px(10f))
            false
        }
    }

    /**
     * Sends the change for one terminal with the first-trade field left empty; the channel choices
     * carry the amounts.
     */
    private fun updatePolicyInfo(sn: String, policyNo: String, channelPolicyArray: JSONArray) {
        requestParams.clear()
        requestParams["activityCashNo"] = ""
        requestParams["policyNo"] = policyNo
        requestParams["sn"] = sn
        requestParams["tagSource"] = "COMMON"
        requestParams["channelPolicy"] = DisplayTextMapper.parseChannelPolicies(channelPolicyArray)
        Logger.d("updateTerminalPolicy接口请求mParams=" + Gson().toJson(requestParams))
        val jsonParams = Gson().toJsonTree(requestParams) as JsonObject

        devViewModel.updateTerminalPolicy2(jsonParams)

    }


    /**
     * Loading starts from initData and from the refresh and load-more listeners instead.
     */
    override fun loadData() {
    }
}
