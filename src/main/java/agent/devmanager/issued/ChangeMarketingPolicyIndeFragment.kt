/*
 * Shows a paged list of terminals matching a filter passed in the arguments, and lets the user
 * change the marketing policy and first trade for one terminal or for a batch of selected
 * terminals. The filter is copied into `requestParams` by `loadPolicyList`, which asks
 * `terminalViewModel` for a page; the `terminalPolicy` observer then fills `policyAdapter` and
 * records the total in `maxCount`. The selection fields (`selectMode`, `selectedCount`,
 * `allSelected`) are shared by the row checkbox callback, `toggleSelectAll` and
 * `submitBatchUpdate`. `showChangeDialog` collects a new `policyNo` through `ChosePolicyAct` and
 * an `activityCashNo` through `loadActivityCash` or the first-trade popup, then submits. Each
 * update-result observer ends in `resetSelection`, which reloads from page 1.
 */
package agent.devmanager.issued

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import agent.devmanager.DevManagerViewModel
import app.agent.manager.AgentManagerViewModel
import app.base.BaseFragment
import app.binding.RefreshListBinding
import app.dialog.showFragmentMessage
import app.dialog.launchKt
import app.dialog.setTextDrawable
import app.model.BusinessModule
import app.navigation.ActivityResultFragment
import app.navigation.ActivityResultRequestCode
import app.navigation.startActivity
import app.navigation.putExtras
import app.net.NetErrorUtils
import app.session.UserSession
import agent.home.adapter.ActivityCashAdapter
import agent.home.adapter.TerminalPolicyAdapter
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.ActivityCasnInfo
import cn.albeza.agent_home.bean.BatchUpdateInfo
import cn.albeza.agent_home.bean.DevTerminalListRequestInfo
import cn.albeza.agent_home.bean.TerminalDetailInfo
import cn.albeza.agent_home.bean.TerminalPolicyInfo
import cn.albeza.agent_home.bean.UpdateTerminalPolicyBatchRequestInfo
import cn.albeza.agent_home.ui.agentmanager.ChosePolicyAct
import cn.albeza.agent_home.ui.devmanager.ChangeMarketingPolicyOperationResultsAct
import cn.albeza.agent_home.ui.devmanager.DevListManagerDetailAct
import cn.albeza.agent_home.view.StatusView
import cn.albeza.lib_core.view.dialog.CommomDialog
import cn.albeza.lib_data.bean.HeadBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.JsonObject
import cn.albeza.lib_core.R as lib_core_R
import cn.albeza.lib_res.R as lib_res_R
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ConvertUtils
import com.orhanobut.logger.Logger
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

/**
 * 机具变更营销政策列表，支持单台更改和批量更改
 */
class ChangeMarketingPolicyIndeFragment :
    BaseFragment<RefreshListBinding>() {
    /**
     * Scoped to this fragment; serves the policy list, terminal detail, single update and batch
     * update calls, and the loading and error state shown here.
     */
    private val terminalViewModel: DevManagerViewModel by viewModels()


    /**
     * Serves only the first-trade (activity cash) list, through both its LiveData and its service.
     */
    private val activityViewModel: AgentManagerViewModel by viewModels()

    /**
     * Replaced by a new adapter each time the first-trade popup opens.
     */
    private lateinit var activityCashAdapter: ActivityCashAdapter
    private var sn = ""
    /**
     * The filter read from the "data" argument or set by `setRequestInfo`; its fields go into both
     * the list request and the batch request's `filter`.
     */
    private lateinit var requestInfo: DevTerminalListRequestInfo
    /**
     * The latest first-trade popup, dismissed when an entry is picked.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * The current change dialog; while it is showing, `showChangeDialog` opens no second one, and
     * both update-result observers dismiss it.
     */
    private var dialog: CommomDialog? = null
    /**
     * Page number requested from the server, starting at 1; `resetSelection` sets it back to 1.
     */
    private var pageIndex = 1
    /**
     * -1 means no pending page; otherwise it holds a page number that came back empty, so the next
     * load-more asks for that page again.
     */
    private var savedPageIndex = -1
    /**
     * Count shown in the bar and sent as `snNum`. When `selectMode` is -1 it is recounted from the
     * checked loaded rows; otherwise it starts from `maxCount` or 0 and moves by ±1 per checkbox
     * change.
     */
    private var selectedCount = 0
    /**
     * Total terminal count reported with page 1; select-all sets `selectedCount` to it and checks
     * it against the per-user limit.
     */
    private var maxCount = 0
    private lateinit var policyAdapter: TerminalPolicyAdapter
    private lateinit var statusLayoutManager: StatusLayoutManager
    private lateinit var noDataView: View
    /**
     * Mirrors the select-all checkbox, and goes false as soon as any row is unchecked.
     */
    private var allSelected = false
    /**
     * -1 = select-all never used since the last reset, 1 = select-all on, 0 = select-all switched
     * off. Mode 1 makes later pages load pre-checked and makes the batch request send `allSelect`
     * with excluded SNs.
     */
    private var selectMode = -1
    /**
     * One map reused for the list, activity-cash and single-update requests; each builder clears
     * it first so keys from another request are not sent.
     */
    private val requestParams = mutableMapOf<String, String>()

    private var policyNo = ""//新选择的政策编号
    private var activityCashNo = ""//首款
    /**
     * Points at the first-trade text of the most recently built dialog; the popup and
     * `loadActivityCash` write into it.
     */
    private var firstTradeView: TextView? = null
    /**
     * Filled by the `activityCashDataLive` observer and given to the popup's adapter as its data.
     */
    private val activityCashList = mutableListOf<ActivityCasnInfo.Data>()
    override fun getLayoutId(): Int = R.layout.agent_home_fragment_change_marketing_policy_inde
    override fun initData() {
        super.initData()
        policyAdapter = TerminalPolicyAdapter().apply {
            setListener {
                // Example in mode 1 with `maxCount` 50: `selectedCount` starts at 50; unchecking
                // one row gives 49, `allSelected` becomes false and the select-all box is
                // unchecked. In mode -1 the count is rebuilt from the rows instead.
                onCheckChanged { _, _, checked ->
                    if (selectMode == -1) {
                        updateSelectedCount()
                    } else {
                        selectedCount += if (checked) 1 else -1
                        dataBinding.includedBar.selectedCountText.text = "已选: ${selectedCount}台"
                    }
                    allSelected = selectedCount == maxCount
                    dataBinding.includedBar.selectAll.isChecked = allSelected
                }
            }
        }
        // The change button on a row opens the single-terminal dialog for that row.
        policyAdapter.addChildClickViewIds(R.id.tvChange)
        policyAdapter.setOnItemChildClickListener {a, v, idx ->
            val item = a.getItem(idx) as TerminalPolicyInfo.Data.Data
            when (v.id) {
                R.id.tvChange -> {
                    showChangeDialog(false,item)
                }
            }
        }
        // A row tap only requests the terminal's detail; the `terminalDetail` observer opens the
        // detail screen when it arrives.
        policyAdapter.setOnItemClickListener {a, v, idx ->
            val item = a.getItem(idx) as TerminalPolicyInfo.Data.Data
            terminalViewModel.getDevTerminalDetail(item.sn,"")

        }
        dataBinding.lvRecord.adapter = policyAdapter

        // First page load; it reads `requestInfo`, which must already be assigned from the
        // arguments.
        loadPolicyList()
    }

    override fun initListener() {
        super.initListener()

        // `newInstance` stores the filter under "data"; the non-null cast requires that argument
        // to be present.
        requestInfo =
            arguments?.getSerializable("data") as DevTerminalListRequestInfo

        // Creates `statusLayoutManager` and `noDataView`, both of which the list observer uses.
        initStatusView()

        dataBinding.fab.setOnClickListener {
            dataBinding.lvRecord.smoothScrollToPosition(0)
        }

        dataBinding.lvRecord.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

            }

            // The back-to-top button appears sooner when scrolling up: with the first visible
            // position at 3 it shows while scrolling up and stays hidden while scrolling down,
            // which needs a position above 5.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //获取布局管理器
                val layoutManager = recyclerView.layoutManager
                if (layoutManager != null && layoutManager is LinearLayoutManager) {
                    val firstPosition: Int = layoutManager.findFirstVisibleItemPosition()
                    Logger.d("firstPosition=>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>$firstPosition")
                    if (dy < 0) {
                        dataBinding.fab.visibility = if (firstPosition <= 1) View.GONE else View.VISIBLE
                    } else {
                        dataBinding.fab.visibility = if (firstPosition <= 5) View.GONE else View.VISIBLE
                    }
                }
            }
        })

        dataBinding.includedBar.selectAll.setOnClickListener { toggleSelectAll() }
        dataBinding.includedBar.batchButton.text = "更改"
        // A batch change needs at least one selected terminal, counted by `selectedCount` and not
        // by the loaded rows.
        dataBinding.includedBar.batchButton.setOnClickListener {
            if (selectedCount == 0) {
                NetErrorUtils.showMessage("请选择需要操作的机具")
                return@setOnClickListener
            } else
                showChangeDialog(true,null)
        }
        dataBinding.refreshLayout.setEnableRefresh(true)
        dataBinding.refreshLayout.setEnableLoadMore(true)
        // Pull-to-refresh clears all selection state as well, because `resetSelection` does the
        // reload.
        dataBinding.refreshLayout.setOnRefreshListener {
            resetSelection()
        }
        // Example: page 3 comes back empty, so `savedPageIndex` becomes 3 and the next load-more
        // requests page 3 again instead of page 4.
        dataBinding.refreshLayout.setOnLoadMoreListener {
            if (savedPageIndex == -1) {
                pageIndex++
            } else {
                pageIndex = savedPageIndex
            }
            loadPolicyList()
        }
    }
    override fun initView() {
        super.initView()
        // An error only hides the loading indicator; the refresh layout is left as it is.
        observeData(terminalViewModel.error) {
            dismissLoading()
        }
        // Both view models drive the same loading indicator.
        observeData(terminalViewModel.loading) { isLoading ->
            if (isLoading == true) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
        observeData(activityViewModel.loading) { isLoading ->
            if (isLoading == true) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
        // Fired by the first-trade row click. The list is replaced, and the popup opens anchored
        // on the current dialog's first-trade text.
        observeData(activityViewModel.activityCashDataLive) { it ->
            activityCashList.clear()
            if (it != null && !CollectionUtils.isEmpty(it)) {
                activityCashList.addAll(it)
                showTransactionTypePopup(firstTradeView)
            } else {
                NetErrorUtils.showMessage("暂无首笔交易数据")
            }
        }
        //机具详情
        observeData(terminalViewModel.terminalDetail) { detailData: TerminalDetailInfo.Data?  ->
            if (detailData == null) return@observeData
            startActivity(
                DevListManagerDetailAct::class.java,
                "data" to detailData,
                "tag" to ""
            )
        }

        // The refresh and load-more indicators are finished on every path so that the refresh
        // layout does not stay spinning.
        observeData(terminalViewModel.terminalPolicy) { data:TerminalPolicyInfo.Data? ->
            if (data == null || CollectionUtils.isEmpty(data.data)) {
                // An empty page keeps its page number so the next load-more asks for the same page
                // again instead of skipping ahead. A non-empty page clears it below.
                savedPageIndex = pageIndex
                dataBinding.refreshLayout.finishRefresh()
                dataBinding.refreshLayout.finishLoadMore()
                // The no-data footer is added only past page 1, and only while `noDataView` has no
                // parent, so it is never attached twice.
                if (pageIndex != 1 && !policyAdapter.hasEmptyView() && noDataView.parent == null) {
                    policyAdapter.addFooterView(noDataView)
                } else if (pageIndex == 1) {
                    dataBinding.fab.visibility = View.GONE
                    dataBinding.container.visibility = View.GONE
                    if (policyAdapter.hasEmptyView()) policyAdapter.setEmptyView(noDataView)
                    statusLayoutManager.showEmptyLayout()
                }
                return@observeData
            }
            if (policyAdapter.hasEmptyView()) policyAdapter.setEmptyView(noDataView)
            statusLayoutManager.showSuccessLayout()
            dataBinding.container.visibility = View.VISIBLE
            savedPageIndex = -1
            // Page 1 replaces the rows and sets `maxCount`. Later pages append; under select-all
            // (mode 1) they arrive checked through `renderPolicyList`, so they count as selected.
            if (pageIndex == 1) {
                maxCount = data.count
                policyAdapter.setNewData(data.data)

                dataBinding.refreshLayout.finishRefresh()
            } else {
                if (selectMode == 1) renderPolicyList(data.data) else policyAdapter.addData(data.data)
                dataBinding.refreshLayout.finishLoadMore()
            }
        }
        //单独政策更新
        observeData(terminalViewModel.updatePolicyResult) { updatePolicyResult->
            if (updatePolicyResult == null) return@observeData
            dialog?.dismiss()

            val bean = Gson().fromJson(updatePolicyResult, HeadBean::class.java)
            NetErrorUtils.showMessage(bean.message)
            if (TextUtils.equals("200", bean.code)) {
                NetErrorUtils.showMessage(bean.message)
            }
            resetSelection()
        }
        // Code "8888" opens a confirmation whose OK resubmits with the count check skipped, and
        // that path keeps the selection. With code "200", a failed status with errors opens the
        // results screen; every other outcome shows a message and reloads.
        observeData(terminalViewModel.changeTerminalResult) { changePolicyResult : String? ->
            if (changePolicyResult == null) return@observeData
            dialog?.dismiss()
            val bean = Gson().fromJson(changePolicyResult, BatchUpdateInfo::class.java)
            if (TextUtils.equals("8888", bean.code)) {
                showMessageDialog(bean.message)
                return@observeData
            }
            NetErrorUtils.showMessage(bean.message)
            if (TextUtils.equals("200", bean.code)) {
                if (bean.data == null || !bean.data.status) {
                    if (bean.data != null && bean.data.errors.isNotEmpty()) {
                        startActivity(
                            ChangeMarketingPolicyOperationResultsAct::class.java,
                            "data" to bean.data,
                            "tag" to ""
                        )
                        resetSelection()
                    } else {
                        NetErrorUtils.showMessage(bean.data?.message ?: bean.message)
                        resetSelection()
                    }
                } else {
                    NetErrorUtils.showMessage(bean.data.message)
                    resetSelection()
                }
            } else {
                NetErrorUtils.showMessage(bean.message)
                resetSelection()
            }
        }
    }
    private fun initStatusView() {
        statusLayoutManager = StatusView.initStatusView(
            dataBinding.lvRecord,
            lib_res_R.mipmap.lib_res_default_empty_data,
            getString(R.string.agent_home_no_data_hint)
        )
        // Inflated without a parent, so its parent stays null until the list observer adds it as a
        // footer; that observer relies on this check.
        noDataView = LayoutInflater.from(context).inflate(lib_res_R.layout.lib_res_layout_nodata_foot, null)
    }

    /**
     * Swaps the filter and reloads from page 1. `resetSelection` touches the bar views, so this
     * must be called only after the view is bound.
     */
    fun setRequestInfo(tempData: DevTerminalListRequestInfo) {
        requestInfo = tempData
        resetSelection()
    }

    /**
     * Marks every new row checked before appending, so rows loaded after select-all are included.
     */
    private fun renderPolicyList(list: List<TerminalPolicyInfo.Data.Data>) {
        if (CollectionUtils.isNotEmpty(list)) {
            list.forEach { it.isCheck = true }
            policyAdapter.addData(list)
        }
    }
/**
 * 选择新政策后，按默认状态回填首笔交易
 */
    private fun loadActivityCash() {
        // The activity cash list is awaited directly from the service, not through LiveData, so no
        // popup opens. The first entry whose `defaultStatus` is "1" is shown; if none matches, the
        // text is set to null and `activityCashNo` to "".
        requestParams.clear()
        requestParams["policyNo"] = policyNo
        launchKt {
            val result = activityViewModel.service.awaitAgentActivityCashList(requestParams) ?: emptyList()
            if (CollectionUtils.isNotEmpty(result)) {
                val item = result.find { it.defaultStatus == "1" }
                firstTradeView?.text = item?.activityAmount
                activityCashNo = item?.activityCashNo ?: ""
            } else {
                firstTradeView?.text = ""
                activityCashNo = ""
            }
        }
    }

    /**
     * Sends the six filter fields plus a fixed `tagSource`; the page number is passed separately.
     */
    fun loadPolicyList() {
        //terminalPolicyList接口请求参数
        requestParams.clear()
        requestParams["activityCashNo"] = requestInfo.activityCashNo
        requestParams["beginSn"] = requestInfo.beginSn
        requestParams["endSn"] = requestInfo.endSn
        requestParams["inputSns"] = requestInfo.inputSns
        requestParams["policyNo"] =requestInfo.policyNo
        requestParams["productNo"] = requestInfo.productNo
        requestParams["tagSource"] = "SINGLE" // 明确标记来源
        Logger.d("terminalPolicyList接口请求mParams=${Gson().toJson(requestParams)}")
        terminalViewModel.terminalPolicyList(requestParams, pageIndex)
    }
    /**
     * Called on refresh, after each update result and from `setRequestInfo`. It clears selection
     * and select-all state so that the rows reloaded from page 1 start unchecked.
     */
    fun resetSelection() {
        allSelected = false
        dataBinding.includedBar.selectAll.isChecked = false
        selectMode = -1
        activityCashList.clear()
        savedPageIndex = -1
        selectedCount = 0
        dataBinding.includedBar.selectedCountText.text = "已选择: ${selectedCount}台"
        pageIndex = 1
        loadPolicyList()
    }

    /**
     * Runs after the click, so the checkbox already shows its new state.
     */
    fun toggleSelectAll() {
        if (!::policyAdapter.isInitialized) return

        //如果是选中‘全选’；这个数据要先大于0，并且要小于总条数
        if (dataBinding.includedBar.selectAll.isChecked) {
            val userInfo = UserSession.getLogin()
            val terminalOperMaxNum = userInfo?.terminalOperMaxNum ?: 0
            // Example: with a limit of 100 and `maxCount` 250, select-all is refused and the box
            // unchecked; a limit of 0 means no limit, and a limit of 300 allows it.
            if (terminalOperMaxNum >= 1 && terminalOperMaxNum < maxCount) {
                dataBinding.includedBar.selectAll.isChecked = false
                (NetErrorUtils.showMessage("已经超过最大数量$terminalOperMaxNum"))
                return
            }

        }

        allSelected = dataBinding.includedBar.selectAll.isChecked
        selectMode = if (allSelected) 1 else 0
        // Only the loaded rows are toggled, but the count becomes the server total. Example: 20
        // rows loaded and `maxCount` 250 give "250". With no rows loaded, the mode changes but the
        // count does not.
        if (CollectionUtils.isNotEmpty(policyAdapter.data)) {
            policyAdapter.data.forEach { it.isCheck = allSelected }
            policyAdapter.notifyDataSetChanged()
            selectedCount = if (allSelected) maxCount else 0
            dataBinding.includedBar.selectedCountText.text = "已选择: ${selectedCount}台"
        }
    }

    /**
     * Counts only the loaded rows that are checked; used while `selectMode` is -1.
     */
    fun updateSelectedCount() {
        if (!::policyAdapter.isInitialized) return
        selectedCount = policyAdapter.data.count { it.isCheck }
        dataBinding.includedBar.selectedCountText.text = "已选择: ${selectedCount}台"
    }

    /**
     * 弹出更改政策对话框
     */
    @SuppressLint("MissingInflatedId", "Recycle")
    fun showChangeDialog(isMerge: Boolean,item:TerminalPolicyInfo.Data.Data?) {
        if (dialog != null && dialog!!.isShowing) return
        // Cleared on every opening, so a policy picked in an earlier dialog is not reused.
        policyNo = ""
        dialog = CommomDialog.with(context)
            .setView(R.layout.agent_home_dialog_policy_change_maketing)
            .setViewListener { view: View ->
                val llSelectNumRoot = view.findViewById<LinearLayout>(R.id.llSelectNumRoot)
                val llCurrentSnRoot = view.findViewById<LinearLayout>(R.id.llCurrentSnRoot)
                val llCurrentPolicyRoot =
                    view.findViewById<LinearLayout>(R.id.llCurrentPolicyRoot)
                val llNewPolicyRoot =
                    view.findViewById<LinearLayout>(R.id.llNewPolicyRoot)
                val llFirstTradeRoot =
                    view.findViewById<LinearLayout>(R.id.llFirstTradeRoot)
                // Re-pointed at this dialog's view so that the popup and `loadActivityCash` update
                // the visible dialog.
                firstTradeView = view.findViewById<TextView>(R.id.tvFirstTrade)

                val tvSelectNum = view.findViewById<TextView>(R.id.tvSelectNum)
                val tvCurrentSn = view.findViewById<TextView>(R.id.tvCurrentSn)
                val tvCurrentPolicyName = view.findViewById<TextView>(R.id.tvCurrentPolicyName)
                val tvNewPolicy = view.findViewById<TextView>(R.id.tvNewPolicy)

                if (isMerge) {
                    llSelectNumRoot.visibility = View.VISIBLE
                    llCurrentSnRoot.visibility = View.GONE
                    llCurrentPolicyRoot.visibility = View.GONE

                    tvCurrentSn.visibility = View.GONE
                    tvCurrentSn.text = ""
                    tvSelectNum.text = selectedCount.toString()
                    tvCurrentPolicyName.text = ""
                } else {
                    llSelectNumRoot.visibility = View.GONE
                    tvCurrentSn.visibility = View.VISIBLE
                    llCurrentSnRoot.visibility = View.VISIBLE
                    llCurrentPolicyRoot.visibility = View.VISIBLE
                    tvCurrentSn.text = item?.sn.toString()
                    tvSelectNum.text = ""
                    tvCurrentPolicyName.text = item?.policyName.toString()
                }
                // Opens `ChosePolicyAct` through a headless `ActivityResultFragment` added to the
                // activity, with a freshly incremented shared request code. On a result, the name
                // and `policyNo` are stored, the first-trade row is revealed and the default first
                // trade is loaded. The helper fragment is removed whether or not data came back.
                llNewPolicyRoot.setOnClickListener {
                    activity?.let { activity ->
                        val it_dis = Intent(activity, ChosePolicyAct::class.java).putExtras(
                            "tag" to BusinessModule.ChangeMarketingPolicy.toString(),
                            "content" to policyNo,
                            "sn" to if (isMerge) "" else item?.sn,
                            "action" to "clear",
                            "devIssuedType" to "inde"
                        )

                        val fragment = ActivityResultFragment()
                        ActivityResultRequestCode.requestCode++
                        fragment.startForResult(ActivityResultRequestCode.requestCode, it_dis) { data ->
                            data?.let {
                                tvNewPolicy.text = it.getStringExtra("name")
                                policyNo = it.getStringExtra("no").toString()
                                llFirstTradeRoot.visibility = View.VISIBLE
                                loadActivityCash()
                            }
                            activity.fragmentManager
                                .beginTransaction()
                                .remove(fragment)
                                .commitAllowingStateLoss()
                        }
                        activity.fragmentManager.beginTransaction()
                            .add(fragment, ActivityResultFragment::class.java.simpleName)
                            .commitAllowingStateLoss()
                    }
                }
                // 首笔交易
                llFirstTradeRoot.setOnClickListener {
                    if (TextUtils.isEmpty(tvNewPolicy.text)) {
                        showFragmentMessage("请先选择市场政策后再选择首笔交易")
                        return@setOnClickListener
                    }
                    requestParams.clear()
                    requestParams["policyNo"] = policyNo
                    activityViewModel.getAgentActivityCashList(requestParams)
                }

                val submit = view.findViewById<TextView>(lib_core_R.id.submit)
                val cancel = view.findViewById<TextView>(lib_core_R.id.cancel)
                cancel.setOnClickListener { dialog?.dismiss() }
                // Both the new policy and the first trade must be shown before submitting; the
                // result arrives through the matching update observer.
                submit.setOnClickListener {
                    if (TextUtils.isEmpty(tvNewPolicy.text)) {
                        showFragmentMessage("请选择新政策")
                        return@setOnClickListener
                    }
                    if (TextUtils.isEmpty(firstTradeView?.text)) {
                        showFragmentMessage("请选择首笔交易")
                        return@setOnClickListener
                    }
                    if (isMerge) {
                        // 批量接口
                        submitBatchUpdate()
                    } else {
                        // Uses whichever `activityCashNo` was set last, by `loadActivityCash` or
                        // by the popup.
                        updatePolicy(activityCashNo, policyNo, item?.sn ?: "")
                    }

                }
            }

        // 设置点击屏幕Dialog不消失
        dialog?.setCanceledOnTouchOutside(false)

        dialog?.show()
    }

    /**
     * Shown only for the batch result code "8888". Confirming resubmits the same batch with
     * `checkNumSkip` true; cancelling only shows a message.
     */
    fun showMessageDialog(message: String?) {
        CommomDialog.with(context)
            .setTitle("温馨提示")
            .setPositiveButton("确定")
            .setMessage(message)
            .setOnCommomDialogListener(object :
                CommomDialog.OnCommomDialogListener {
                override fun onPositiveClick(dialog: View) {
                    submitBatchUpdate(true)
                }

                override fun onNegativeClick(dialog: View) {
                    NetErrorUtils.showMessage("取消")
                }
            })
            .show()
    }
/**
 * 选择首笔交易
 */
    @SuppressLint("StringFormatInvalid", "UseCompatLoadingForDrawables")
    private fun showTransactionTypePopup(tvFirstTrade: TextView?) {
        // Without a dialog's first-trade view there is nothing to anchor the popup to.
        if(tvFirstTrade==null) return
        // The arrow points up while the popup is open, and is set back down on a pick or a touch.
        tvFirstTrade.setTextDrawable(
            lib_res_R.mipmap.lib_res_icon_up_big,
            "right",
            ConvertUtils.dp2px(
                10f
            )
        )
        val transactionLayout =
            layoutInflater.inflate(R.layout.agent_home_dialog_transactiontype_pop, null)
        val rvTransactionType: RecyclerView =
            transactionLayout.findViewById(R.id.rvTransactionType)

        // The adapter is given `activityCashList` itself, so positions in the click handler index
        // that same list.
        activityCashAdapter = ActivityCashAdapter()
        activityCashAdapter.setNewData(activityCashList)
        rvTransactionType.adapter = activityCashAdapter

        // Picking an entry stores its `activityCashNo`, shows its amount and closes the popup.
        activityCashAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View?, position: Int ->
            tvFirstTrade.setTextDrawable(
                lib_res_R.mipmap.lib_res_icon_down_big,
                "right",
                ConvertUtils.dp2px(
                    10f
                )
            )
            val content = activityCashList[position].activityAmount
            activityCashNo = activityCashList[position].activityCashNo
            tvFirstTrade.text = content
            popupWindow?.dismiss()
        }
        // The popup is a fixed 210×118 dp and is created focusable.
        popupWindow = PopupWindow(
            transactionLayout,
            ConvertUtils.dp2px(210f),
            ConvertUtils.dp2px(118f),
            true
        ).apply { update() }
        // 显示PopupWindow
        popupWindow?.showAsDropDown(tvFirstTrade, 0, 0)

        // 触摸弹窗时将箭头恢复为向下
        popupWindow?.setTouchInterceptor { _: View?, _: MotionEvent? ->
            Logger.d("popupWindow")
            tvFirstTrade.setTextDrawable(
                lib_res_R.mipmap.lib_res_icon_down_big,
                "right",
                ConvertUtils.dp2px(
                    10f
                )
            )
            false
        }
    }


    /**
     * 单笔政策
     */
    fun updatePolicy(activityCashNo:String,policyNo:String,sn :String) {
        // Single-terminal update: one SN with the chosen policy and first trade.
        requestParams.clear()
        requestParams["activityCashNo"] = activityCashNo
        requestParams["policyNo"] = policyNo
        requestParams["sn"] = sn
        requestParams["tagSource"] = "SINGLE" // 明确标记来源
        Logger.d("updateTerminalPolicy接口请求mParams=${Gson().toJson(requestParams)}")
        terminalViewModel.updateTerminalPolicy(requestParams)
    }

    /**
     * 批量更新政策
     */
    fun submitBatchUpdate(checkNumSkip: Boolean = false) {
        // 构建请求对象
        val batchRequestInfo = UpdateTerminalPolicyBatchRequestInfo().apply {
            this.checkNumSkip = checkNumSkip // 是否跳过数量校验
            snNum = selectedCount
            allSelect = false
            this.policyNo = this@ChangeMarketingPolicyIndeFragment.policyNo
            activityCashNo = this@ChangeMarketingPolicyIndeFragment.activityCashNo
            tagSource = "SINGLE"
            // 根据选择模式构建sns或cancelsns
            if (selectMode == 1) {
                // 全选模式下，传递取消选中的SN或为空
                allSelect = true
                if (allSelected) {
                    sns = ""
                } else {
                    cancelsns = policyAdapter.data
                        .filter { !it.isCheck }
                        .joinToString(",") { it.sn }
                }
            } else {
                // 手动选择模式，传递选中的SN
                sns = policyAdapter.data
                    .filter { it.isCheck }
                    .joinToString(",") { it.sn }
            }

            // 添加筛选条件
            filter = UpdateTerminalPolicyBatchRequestInfo.FilterInfo().apply {
                activityCashNo = requestInfo.activityCashNo
                beginSn = requestInfo.beginSn
                endSn = requestInfo.endSn
                policyNo = requestInfo.policyNo
                productNo = requestInfo.productNo
                inputSns = requestInfo.inputSns
                tagSource = "SINGLE"
            }
        }

        // 转换为JSON对象并提交
        val tree = Gson().toJsonTree(batchRequestInfo) as JsonObject
        Logger.d("updateTerminalPolicyBatch接口请求mParams=${Gson().toJson(tree)}")
        terminalViewModel.updateTerminalPolicyBatch(tree)
    }

    /**
     * Left empty; the first load happens in `initData`.
     */
    override fun loadData() {}

    companion object {
        /**
         * Holds the fragment most recently built by `newInstance`, overwritten on each call.
         */
        var instance: ChangeMarketingPolicyIndeFragment? = null

        fun newInstance(bean: DevTerminalListRequestInfo): ChangeMarketingPolicyIndeFragment? {
            val bundle = Bundle()
            bundle.putSerializable("data", bean)
            instance = ChangeMarketingPolicyIndeFragment()
            instance!!.arguments = bundle
            return instance
        }
    }
}
