/*
 * Shows a paged, filterable list of terminals and lets the user change the market policy and first
 * trade of one terminal or of a checked set. initData builds the default filter and asks for page
 * 1. The terminalPolicy observer fills the adapter, and the selection fields (allChecked,
 * selectType, selectedCount, maxCount) track what is checked across pages. The change dialog gets
 * a policy from ChosePolicyAct, then loads its default first trade or offers a popup list, and
 * submit sends a single or batch update. The single-update and batch-update observers show the
 * outcome and, except for the warning code, restart the query from page 1; the params map and the
 * policyNo/activityCashNo fields are shared by all these steps.
 */
package cn.albeza.agent_home.ui.devmanager

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import agent.home.adapter.ActivityCashAdapter
import agent.home.adapter.TerminalPolicyAdapter
import app.binding.FabRefreshBinding3
import app.agent.manager.AgentManagerViewModel
import agent.devmanager.DevManagerViewModel
import app.dialog.deepCopy
import app.dialog.launchKt
import app.dialog.setTextDrawable
import app.dialog.showActivityMessage
import app.navigation.ActivityNavigator
import app.navigation.startActivity
import app.model.BusinessModule
import app.session.UserSession
import app.net.NetErrorUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.ActivityCasnInfo
import cn.albeza.agent_home.bean.BatchUpdateInfo
import cn.albeza.agent_home.bean.DevTerminalListRequestInfo
import cn.albeza.agent_home.bean.TerminalPolicyInfo
import cn.albeza.agent_home.bean.UpdateTerminalPolicyBatchRequestInfo
import cn.albeza.agent_home.ui.agentmanager.ChosePolicyAct
import cn.albeza.agent_home.view.StatusView
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.dialog.CommomDialog
import cn.albeza.lib_data.bean.HeadBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager
import cn.albeza.lib_core.R as CoreR
import cn.albeza.lib_res.R as ResR

/**
 * DES: 批量修改页面
 *
 */
@Route(path = "/policytemplate/ChangeMarketingPolicyAct")
class ChangeMarketingPolicyAct :
    BaseActivity<FabRefreshBinding3>() {

    /**
     * Supplies the first-trade (activity cash) list and its own loading flag; its service is also
     * called directly in reqActivityCashList.
     */
    val activityViewModel: AgentManagerViewModel by viewModels()

    /**
     * Supplies the terminal list, terminal detail, and the single and batch update results that
     * the observers in applyOrientation react to.
     */
    val policyViewModel: DevManagerViewModel by viewModels()

    /**
     * Holds only the rows loaded so far; selection counts and the sn lists sent in a batch are
     * computed from its data, not from the server total.
     */
    private lateinit var mChangeMaketingPolicyAdapter: TerminalPolicyAdapter
    private lateinit var statusLayoutManager: StatusLayoutManager
    private lateinit var noDataView: View

    /**
     * The current filter, replaced by the screen page's result and read both by
     * reqTerminalPolicyList and by submitPolicyBatch, so a batch applies to the same query the
     * list shows.
     */
    private lateinit var mDevTerminalListRequestInfo: DevTerminalListRequestInfo

    /**
     * 是否勾选全选
     */
    private var allChecked = false

    /**
     * 已选机具数
     */
    private var selectedCount = 0

    /**
     * 总的机具数
     */
    private var maxCount = 0

    /**
     * -1 means select-all has not been toggled since the last reset, 1 means select-all is on and
     * 0 means it was toggled off; it decides how check changes are counted, whether later pages
     * arrive checked and how the batch request is built.
     */
    private var selectType = -1

    /**
     * Shared by the list, first-trade and single-update requests; each of them clears it before
     * filling it, so it only holds the keys of the last request built.
     */
    private val params: MutableMap<String, String> = LinkedHashMap()
    /**
     * Set from the ChosePolicyAct result and cleared each time the change dialog opens, so the
     * dialog starts without a policy.
     */
    private var policyNo: String = ""
    private var activityCashNo = ""
    private val activityCashList = mutableListOf<ActivityCasnInfo.Data>()
    private var popupWindow: PopupWindow? = null
    /**
     * JSON of the default filter, compared with the returned filter to choose between the normal
     * and the red filter icon.
     */
    private var defaultOptionStr = ""

    /**
     * 当前页
     */
    private var page = 1

    /**
     * The page that last came back empty, so the next load-more asks for it again instead of
     * skipping ahead; -1 means the last page had rows.
     */
    private var pendingPage = -1

    private var dialog: CommomDialog? = null
    /**
     * The first-trade text of the dialog most recently built; the popup, reqActivityCashList and
     * onSubmitClick all read or write it.
     */
    private var firstTradeView: TextView? = null


    override fun getDefaultTitle(): String = "更改市场政策"

    /**
     * The order matters: the status view must exist before a response reaches the observer, and
     * the filter must be built before reqTerminalPolicyList reads it.
     */
    override fun initData() {
        super.initData()
        initStatusView()
        initRequestInfo()
        reqTerminalPolicyList()
    }

    private fun initStatusView() {
        /*默认空界面*/
        statusLayoutManager = StatusView.initStatusView(
            dataBinding.lvRecord, ResR.mipmap.lib_res_default_empty_data,
            getString(R.string.agent_home_no_data_hint)
        )
        /*空脚布局*/
        noDataView = LayoutInflater.from(mContext).inflate(ResR.layout.lib_res_layout_nodata_foot, null)
    }

    private fun initRequestInfo() {
        mDevTerminalListRequestInfo =
            DevTerminalListRequestInfo(
                "", "", "", "", "", "ALL", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "UNBIND", "", "", "", ""
            )
        defaultOptionStr = Gson().toJson(mDevTerminalListRequestInfo)
        // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
        // drawable's own size first.
        val drawable = mContext.resources.getDrawable(ResR.mipmap.lib_res_icon_screen_data_back)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        dataBinding.toolbar.tvRightTitle.setCompoundDrawables(null, null, drawable, null)
        dataBinding.toolbar.tvRightTitle.setOnClickListener {
            // 跳转筛选页，带回参数data
            ActivityNavigator.startForResult(
                this@ChangeMarketingPolicyAct,
                ChangeMarketingPolicyScreenAct::class.java,
                "tag" to "agent",
                "data" to mDevTerminalListRequestInfo
            ) { newResult ->
                if (newResult != null) {
                    // The returned filter replaces the current one; its JSON is then compared as a
                    // plain string with the default snapshot, so any field that differs, even in
                    // text, turns the icon red. resetQuery then clears the selection and reloads
                    // page 1.
                    mDevTerminalListRequestInfo = newResult.getSerializableExtra("data") as DevTerminalListRequestInfo
                    Logger.d("defaultOptionStr=${defaultOptionStr}")
                    if (TextUtils.equals(defaultOptionStr, Gson().toJson(mDevTerminalListRequestInfo.deepCopy()))) {
                        // 选择了默认请求参数，使用默认图标
                        dataBinding.toolbar.tvRightTitle.setTextDrawable(
                            ResR.mipmap.lib_res_icon_screen_data_back,
                            "right"
                        )
                    } else {
                        // 没有选择默认请求参数，使用红色图标
                        dataBinding.toolbar.tvRightTitle.setTextDrawable(
                            ResR.mipmap.lib_res_icon_screen_data_back_red,
                            "right"
                        )
                    }
                    resetQuery()
                }
            }

        }
    }


    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        // The adapter is created here rather than in initData, which is why onSelectAllToggle and
        // setSelectedCount check isInitialized first.
        mChangeMaketingPolicyAdapter = TerminalPolicyAdapter().apply {
            setListener {
                onCheckChanged { position, compoundButton, isChecked ->
                    onItemCheckChanged(position, compoundButton, isChecked)
                }
            }
            addChildClickViewIds(R.id.tvChange)
            // The change button of a row opens the dialog in single mode for that row's terminal.
            setOnItemChildClickListener { adapter, view, position ->
                val data = adapter.getItem(position) as TerminalPolicyInfo.Data.Data
                if (view.id == R.id.tvChange) {
                    showChangeDialog(false, data)
                }
            }
            setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as TerminalPolicyInfo.Data.Data
                // Tapping a row asks for the terminal detail by sn; the terminalDetail observer
                // then opens the detail page.
                policyViewModel.getDevTerminalDetail(item.sn, "")
            }
        }
        dataBinding.lvRecord.adapter = mChangeMaketingPolicyAdapter
    }

    override fun initListeners() {
        super.initListeners()

        dataBinding.bottomButtons.checkAll.setOnClickListener {
            onSelectAllToggle()
        }
        dataBinding.bottomButtons.changeButton.text = "更改"
        dataBinding.bottomButtons.changeButton.setOnClickListener {
            // Under select-all selectedCount equals the server total, so this can pass even when
            // few rows are loaded.
            if (selectedCount == 0) {
                NetErrorUtils.showMessage("请选择需要操作的机具")
                return@setOnClickListener
            }
            showChangeDialog(true, null)
        }
        dataBinding.refreshLayout.setEnableRefresh(true)
        dataBinding.refreshLayout.setEnableLoadMore(true)
        dataBinding.refreshLayout.setOnRefreshListener {
            onRefresh()
        }
        dataBinding.refreshLayout.setOnLoadMoreListener {
            onLoadMore()
        }
        dataBinding.addButton.setOnClickListener {
            onScrollToTopClick(it)
        }
        dataBinding.lvRecord.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            // The scroll-to-top button uses two thresholds: scrolling up keeps it visible while
            // the first visible row is past position 1, scrolling down shows it only past position
            // 5. At position 3 it shows when moving up and hides when moving down.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val firstPosition = layoutManager.findFirstVisibleItemPosition()
                    Logger.d("firstPosition=>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>${firstPosition}")
                    if (dy < 0) {
                        dataBinding.addButton.visibility =
                            if (firstPosition <= 1) View.GONE else View.VISIBLE
                    } else {
                        dataBinding.addButton.visibility =
                            if (firstPosition <= 5) View.GONE else View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * 回到顶部
     */
    private fun onScrollToTopClick(it: View?) {
        dataBinding.lvRecord.smoothScrollToPosition(0)
    }


    override fun applyOrientation() {
        super.applyOrientation()
        // Both view models drive one loading indicator, so a false from either hides it even if
        // the other is still loading.
        observeLiveData(policyViewModel.error) {
            dismissLoading()
        }
        observeLiveData(policyViewModel.loading) { isLoading ->
            if (isLoading == true) {
                showLoading2()
            } else {
                dismissLoading()
            }
        }
        observeLiveData(activityViewModel.loading) { isLoading ->
            if (isLoading == true) {
                showLoading2()
            } else {
                dismissLoading()
            }
        }
        // Answers the request made in onNewPolicyClick: the list is copied into activityCashList
        // and the popup opens under the first-trade field; an empty answer only shows a message.
        observeLiveData(activityViewModel.activityCashDataLive) { cashList ->
            activityCashList.clear()
            if (cashList == null || CollectionUtils.isEmpty(cashList)) {
                NetErrorUtils.showMessage("暂无首笔交易数据")
            } else {
                activityCashList.addAll(cashList)
                onPopupOpen(firstTradeView)
            }
        }
        observeLiveData(policyViewModel.terminalDetail) { detail ->
            if (detail == null) return@observeLiveData
            startActivity(
                DevListManagerDetailAct::class.java,
                "data" to detail,
                "tag" to ""
            )
        }
        // Empty answer: remember the page for retry; on page 1 hide the bottom bar and show the
        // empty layout, on later pages add the no-data footer once. Non-empty answer: page 1
        // replaces the list and takes maxCount from the server count, later pages are appended,
        // arriving checked when select-all is on. With maxCount 50, 20 rows loaded and select-all
        // on, page 2 adds 20 more already checked.
        observeLiveData(policyViewModel.terminalPolicy) { data ->
            if (data == null || data.data.isEmpty()) {
                pendingPage = page
                dataBinding.refreshLayout.finishRefresh()
                dataBinding.refreshLayout.finishLoadMore()
                if (page == 1) {
                    dataBinding.addButton.visibility = View.GONE
                    dataBinding.bottomLayout.visibility = View.GONE
                    if (mChangeMaketingPolicyAdapter.hasFooterLayout()) {
                        mChangeMaketingPolicyAdapter.removeFooterView(noDataView)
                    }
                    statusLayoutManager.showEmptyLayout()
                } else {
                    if (mChangeMaketingPolicyAdapter.hasFooterLayout()) return@observeLiveData
                    mChangeMaketingPolicyAdapter.addFooterView(noDataView)
                }
            } else {
                if (mChangeMaketingPolicyAdapter.hasFooterLayout()) {
                    mChangeMaketingPolicyAdapter.removeFooterView(noDataView)
                }
                statusLayoutManager.showSuccessLayout()
                dataBinding.bottomLayout.visibility = View.VISIBLE
                pendingPage = -1
                if (page == 1) {
                    // 重新加载的情况下
                    maxCount = data.count
                    mChangeMaketingPolicyAdapter.setList(data.data)
                    dataBinding.refreshLayout.finishRefresh()
                } else {
                    if (selectType == 1) {
                        markListChecked(data.data)
                    } else {
                        mChangeMaketingPolicyAdapter.addData(data.data)
                    }
                    // 加载更多
                    dataBinding.refreshLayout.finishLoadMore()
                }
            }
        }
        // The dialog is closed and the message shown whatever the code, and the list is always
        // reloaded from page 1, which also clears the selection.
        observeLiveData(policyViewModel.updatePolicyResult) { data ->
            if (data == null) return@observeLiveData
            if (dialog != null) dialog!!.dismiss()
            val result = Gson().fromJson(data, HeadBean::class.java)
            NetErrorUtils.showMessage(result.message)
            if (TextUtils.equals("200", result.code)) {
                NetErrorUtils.showMessage(result.message)
            }
            resetQuery()
        }
        // Code 8888 opens a warning dialog without resetting, so selectedCount, selectType,
        // policyNo and activityCashNo are still there when it resubmits. Any other code shows the
        // message and resets; with code 200 a false status plus a non-empty error list opens the
        // results page with that data.
        observeLiveData(policyViewModel.changeTerminalResult) { data ->
            if (data == null) return@observeLiveData
            if (dialog != null) dialog!!.dismiss()
            val result = Gson().fromJson(data, BatchUpdateInfo::class.java)
            if (TextUtils.equals("8888", result.code)) {
                showWarningDialog(result.message)
            } else {
                NetErrorUtils.showMessage(result.message)
                if (TextUtils.equals("200", result.code)) {
                    if (result.data?.status == true) {
                        NetErrorUtils.showMessage(result.data.message)
                        resetQuery()
                    } else {
                        if (result.data == null || result.data.errors.isEmpty()) {
                            NetErrorUtils.showMessage(result.data?.message ?: result.message)
                            resetQuery()
                        } else {
                            startActivity(
                                ChangeMarketingPolicyOperationResultsAct::class.java,
                                "data" to result.data,
                                "tag" to ""
                            )
                            resetQuery()
                        }
                    }
                } else {
                    NetErrorUtils.showMessage(result.message)
                    resetQuery()
                }
            }

        }

    }

    override fun getLayoutId() = R.layout.agent_home_changemarketingpolicy


    /**
     * Pull-to-refresh is a full reset, so it also drops the current selection.
     */
    private fun onRefresh() {
        resetQuery()
    }

    private fun onLoadMore() {
        // If page 3 came back empty, pendingPage is 3 and the next load-more asks for page 3 again
        // rather than page 4.
        page = if (pendingPage == -1) page + 1 else pendingPage
        reqTerminalPolicyList()
    }


    private fun reqTerminalPolicyList() {
        // Only six filter fields are sent; the page number goes as a separate argument.
        params.clear()
        params["activityCashNo"] = mDevTerminalListRequestInfo.activityCashNo
        params["beginSn"] = mDevTerminalListRequestInfo.beginSn
        params["endSn"] = mDevTerminalListRequestInfo.endSn
        params["inputSns"] = mDevTerminalListRequestInfo.inputSns
        params["policyNo"] = mDevTerminalListRequestInfo.policyNo
        params["productNo"] = mDevTerminalListRequestInfo.productNo
        Logger.d("terminalPolicyList接口请求mParams=${Gson().toJson(params)}")
        policyViewModel.terminalPolicyList(params, page)
    }

    /**
     * 重置筛选
     */
    @SuppressLint("SetTextI18n")
    private fun resetQuery() {
        // 重置筛选选项
        // 重置列表
        allChecked = false
        // Clears every selection field and restarts at page 1; the rows themselves are replaced
        // when the page-1 answer reaches setList.
        dataBinding.bottomButtons.checkAll.isChecked = false
        selectType = -1
        activityCashList.clear()
        pendingPage = -1
        selectedCount = 0
        dataBinding.bottomButtons.tvSelectedCount.text = "已选择: ${selectedCount}台"
        page = 1
        reqTerminalPolicyList()
    }

    /**
     * 全选/取消全选
     */
    @SuppressLint("SetTextI18n")
    private fun onSelectAllToggle() {
        if (!::mChangeMaketingPolicyAdapter.isInitialized) {// 如果还未初始化就直接返回
            return
        }
        // The limit comes from the login; a missing login or a value below 1 means no limit. With
        // a limit of 100, select-all is refused when maxCount is 150 and allowed when it is 80.
        if (dataBinding.bottomButtons.checkAll.isChecked) {
            val value = UserSession.getLogin()?.terminalOperMaxNum ?: 0
            if (1 <= value) {
                // 上限小于1时不限制数量
                if (value < maxCount) {
                    dataBinding.bottomButtons.checkAll.isChecked = false
                    NetErrorUtils.showMessage("已经超过最大数量${value}")
                    return
                }
            }
        }
        // From here selectType is 0 or 1, and it only returns to -1 in resetQuery.
        allChecked = dataBinding.bottomButtons.checkAll.isChecked
        selectType = if (allChecked) 1 else 0
        // Only loaded rows are flagged, but selectedCount becomes the server total; if no rows are
        // loaded, the flags and the count label are left as they were.
        if (mChangeMaketingPolicyAdapter.data.isNotEmpty()) {
            mChangeMaketingPolicyAdapter.data.forEach {
                it.isCheck = allChecked
            }
            mChangeMaketingPolicyAdapter.notifyDataSetChanged()
            selectedCount = if (allChecked) maxCount else 0
            dataBinding.bottomButtons.tvSelectedCount.text = "已选择: ${selectedCount}台"
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setSelectedCount() {
        if (!::mChangeMaketingPolicyAdapter.isInitialized) { // 如果还未初始化就直接返回
            return
        }
        // Recounts checked rows among the loaded data only.
        selectedCount = mChangeMaketingPolicyAdapter.data.count { it.isCheck }
        dataBinding.bottomButtons.tvSelectedCount.text = "已选择: ${selectedCount}台"
    }


    /**
     * Marks a newly loaded page as checked before appending it, so rows that select-all covers
     * show as checked; an empty or null list adds nothing.
     */
    private fun markListChecked(dataList: List<TerminalPolicyInfo.Data.Data>?) {
        if (CollectionUtils.isNotEmpty(dataList)) {
            dataList!!.forEachIndexed { _, data ->
                data.isCheck = true
            }
            mChangeMaketingPolicyAdapter.addData(dataList)
        }
    }


    @SuppressLint("PotentialBehaviorOverride", "SetTextI18n")
    private fun onItemCheckChanged(
        position: Int,
        buttonView: View?,
        isChecked: Boolean
    ) {
        // Before any select-all toggle the count is taken from the row flags. After a toggle it
        // moves by one, because it may equal the server total rather than the loaded rows: with
        // maxCount 50, 20 loaded and all selected, unchecking one gives 49, where a recount would
        // give 19.
        if (selectType == -1) {
            setSelectedCount()
        } else {
            if (isChecked) {
                selectedCount++
            } else {
                selectedCount--
            }
            dataBinding.bottomButtons.tvSelectedCount.text = "已选择: ${selectedCount}台"
        }
        allChecked = selectedCount == maxCount
        // Setting isChecked does not call the click listener, so this does not run
        // onSelectAllToggle again.
        dataBinding.bottomButtons.checkAll.isChecked = allChecked
    }

    @SuppressLint("SetTextI18n")
    private fun showChangeDialog(selectAll: Boolean, currentData: TerminalPolicyInfo.Data.Data?) {
        // Returns early while a dialog is already showing, so a second one is never stacked on
        // top.
        if (dialog != null) {
            if (dialog?.isShowing == true) return
        }
        policyNo = ""
        dialog = CommomDialog.with(mContext)
            .setView(R.layout.agent_home_dialog_policy_change_maketing)
            .setViewListener { view: View ->
                val llSelectNumRoot =
                    view.findViewById<LinearLayout>(R.id.llSelectNumRoot)
                val tvSelectNum = view.findViewById<TextView>(R.id.tvSelectNum)
                val llCurrentSnRoot =
                    view.findViewById<LinearLayout>(R.id.llCurrentSnRoot)
                val tvCurrentSn = view.findViewById<TextView>(R.id.tvCurrentSn)
                val llCurrentPolicyRoot =
                    view.findViewById<LinearLayout>(R.id.llCurrentPolicyRoot)
                val tvCurrentPolicyName = view.findViewById<TextView>(R.id.tvCurrentPolicyName)
                val llNewPolicyRoot =
                    view.findViewById<LinearLayout>(R.id.llNewPolicyRoot)
                val tvNewPolicy = view.findViewById<TextView>(R.id.tvNewPolicy)
                val llFirstTradeRoot =
                    view.findViewById<LinearLayout>(R.id.llFirstTradeRoot)
                firstTradeView = view.findViewById<TextView>(R.id.tvFirstTrade)
                // Batch mode shows only the selected count; single mode shows the row's sn and
                // current policy instead.
                if (selectAll) {
                    llSelectNumRoot.visibility = View.VISIBLE
                    tvCurrentSn.visibility = View.GONE
                    llCurrentSnRoot.visibility = View.GONE
                    llCurrentPolicyRoot.visibility = View.GONE
                    tvCurrentSn.text = ""
                    tvSelectNum.text = "${selectedCount}"
                    tvCurrentPolicyName.text = ""
                } else {
                    llSelectNumRoot.visibility = View.GONE
                    tvCurrentSn.visibility = View.VISIBLE
                    llCurrentSnRoot.visibility = View.VISIBLE
                    llCurrentPolicyRoot.visibility = View.VISIBLE
                    tvCurrentSn.text = "${currentData?.sn}"
                    tvSelectNum.text = ""
                    tvCurrentPolicyName.text = "${currentData?.policyName}"
                }
                // The policy row opens ChosePolicyAct; the first-trade row, shown only after a
                // policy is picked, loads the first-trade list for the popup.
                llNewPolicyRoot.setOnClickListener {
                    openChosePolicy(selectAll, currentData, tvNewPolicy, llFirstTradeRoot)
                }
                llFirstTradeRoot.setOnClickListener {
                    onNewPolicyClick(tvNewPolicy)
                }
                val submit = view.findViewById<TextView>(CoreR.id.submit)
                val cancel = view.findViewById<TextView>(CoreR.id.cancel)
                cancel.setOnClickListener {
                    onCancelClick(it)
                }
                submit.setOnClickListener {
                    onSubmitClick(tvNewPolicy, selectAll, currentData)
                }
            }
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
    }

    /**
     * Runs from the first-trade row: with no policy text yet it only shows a hint, otherwise it
     * asks for that policy's first-trade list, which the activityCashDataLive observer turns into
     * the popup.
     */
    private fun onNewPolicyClick(tvNewPolicy: TextView) {
        if (TextUtils.isEmpty(tvNewPolicy.text)) {
            showActivityMessage(this, "请先选择市场政策后再选择首笔交易")
        } else {
            // 打开首笔交易
            params.clear()
            params["policyNo"] = policyNo
            activityViewModel.getAgentActivityCashList(params)
        }
    }

    private fun onCancelClick(it: View?) {
        if (dialog != null) {
            dialog!!.dismiss()
        }
    }

    private fun onSubmitClick(
        tvNewPolicy: TextView,
        selectAll: Boolean,
        currentData: TerminalPolicyInfo.Data.Data?
    ) {
        // The new policy is checked before the first trade; both are checked by the text shown,
        // while the request uses the stored policyNo and activityCashNo.
        if (TextUtils.isEmpty(tvNewPolicy.text)) {
            showActivityMessage(this@ChangeMarketingPolicyAct, "请选择新政策")
        } else if (TextUtils.isEmpty(firstTradeView?.text)) {
            showActivityMessage(this@ChangeMarketingPolicyAct, "请选择首笔交易")
        } else {
            if (selectAll) {
                submitPolicyBatch()
            } else {
                submitSinglePolicy(activityCashNo, policyNo, currentData?.sn ?: "")
            }
        }
    }

    private fun openChosePolicy(
        selectAll: Boolean,
        currentData: TerminalPolicyInfo.Data.Data?,
        tvNewPolicy: TextView,
        llFirstTradeRoot: LinearLayout
    ) {
        // Passes the current policyNo and, in single mode only, the row's sn; a result sets the
        // policy name and number, reveals the first-trade row and loads that policy's default
        // first trade.
        ActivityNavigator.startForResult(
            this@ChangeMarketingPolicyAct,
            ChosePolicyAct::class.java,
            "tag" to BusinessModule.ChangeMarketingPolicy.toString(),
            "content" to policyNo,
            "sn" to if (selectAll) "" else currentData?.sn,
            "action" to "clear"
        ) { result ->
            if (result != null) {
                tvNewPolicy.text = result.getStringExtra("name")
                policyNo = result.getStringExtra("no").toString()
                llFirstTradeRoot.visibility = View.VISIBLE
                reqActivityCashList()
            }
        }
    }

    private fun reqActivityCashList() {
        params.clear()
        params["policyNo"] = policyNo
        launchKt {
            // Calls the service directly in a coroutine, so activityCashDataLive is not updated
            // and no popup opens from here.
            val cashList = activityViewModel.service.awaitAgentActivityCashList(params) ?: emptyList()
            if (CollectionUtils.isNotEmpty(cashList)) {
                // Uses the entry whose defaultStatus is "1"; if none is, the field is left empty
                // and activityCashNo blank, so submit will ask for a first trade.
                val currentActivity = cashList.find { it.defaultStatus == "1" }
                firstTradeView?.text = currentActivity?.activityAmount
                activityCashNo = currentActivity?.activityCashNo ?: ""
            } else {
                firstTradeView?.text = ""
                activityCashNo = ""
            }
        }

    }

    /**
     * The single update sends only the first trade, the policy and the sn; its result arrives
     * through updatePolicyResult.
     */
    private fun submitSinglePolicy(activityCashNo: String, policyNo: String, sn: String) {
        params.clear()
        params["activityCashNo"] = activityCashNo
        params["policyNo"] = policyNo
        params["sn"] = sn
        Logger.d("updateTerminalPolicy接口请求mParams=${Gson().toJson(params)}")
        policyViewModel.updateTerminalPolicy(params)
    }

    // 提交参数
    private fun submitPolicyBatch(checkNumSkip: Boolean = false) {
        val params = UpdateTerminalPolicyBatchRequestInfo()
        params.checkNumSkip = checkNumSkip //是否跳过验证，true跳过,首次默认false
        params.snNum = selectedCount // 选中的机具数
        params.allSelect = false //是否全选
        params.policyNo = policyNo //市场政策编号
        params.activityCashNo = activityCashNo //首笔交易编号
        // Select-all with every row still checked sends an empty sns list; select-all with some
        // rows unchecked sends those loaded rows as cancelsns; otherwise the checked loaded rows
        // go as sns. With 50 selected and sn A and B unchecked, cancelsns is "A,B" and snNum is
        // 48.
        if (selectType == 1) {
            // 全选
            params.allSelect = true
            if (allChecked) {
                params.sns = ""
            } else {
                // 取消选择的
                val cancelSns = mChangeMaketingPolicyAdapter.data
                    .filter { !it.isCheck }
                    .joinToString(",") { it.sn }
                params.cancelsns = cancelSns
            }
        } else {
            val selectSns = mChangeMaketingPolicyAdapter.data.filter { it.isCheck }.joinToString(",") { it.sn }
            params.sns = selectSns
        }
        //查询条件
        val requestInfo = UpdateTerminalPolicyBatchRequestInfo.FilterInfo()
        requestInfo.activityCashNo = mDevTerminalListRequestInfo.activityCashNo
        requestInfo.beginSn = mDevTerminalListRequestInfo.beginSn
        requestInfo.endSn = mDevTerminalListRequestInfo.endSn
        requestInfo.policyNo = mDevTerminalListRequestInfo.policyNo
        requestInfo.productNo = mDevTerminalListRequestInfo.productNo
        requestInfo.inputSns = mDevTerminalListRequestInfo.inputSns
        params.filter = requestInfo
        val json = Gson().toJsonTree(params) as JsonObject
        Logger.d("updateTerminalPolicyBatch接口请求mParams=${Gson().toJson(json)}")
        policyViewModel.updateTerminalPolicyBatch(json)
    }

    /**
     * The arrow turns up while the popup is open and back down when an item is picked or any touch
     * reaches the popup. Picking an item sets activityCashNo and the field text, then closes the
     * popup. A new adapter is built each time.
     */
    private fun onPopupOpen(mTextView: TextView?) {
        if (mTextView == null) return
        mTextView.setTextDrawable(
            ResR.mipmap.lib_res_icon_up_big,
            "right", SizeUtils.dp2px(10f)
        )
        // layoutInflater和LayoutInflater.from(context)相同
        val layoutInflater = layoutInflater
        val view = layoutInflater.inflate(R.layout.agent_home_dialog_transactiontype_pop, null)
        val rvTransactionType = view.findViewById<RecyclerView>(R.id.rvTransactionType)
        this.mActivityCasnInfoAdapter = ActivityCashAdapter()
        mActivityCasnInfoAdapter.setList(activityCashList)
        rvTransactionType.adapter = mActivityCasnInfoAdapter
        mActivityCasnInfoAdapter.setOnItemClickListener { adapter, view, position ->
            mTextView.setTextDrawable(
                ResR.mipmap.lib_res_icon_down_big,
                "right", SizeUtils.dp2px(10f)
            )
            val activityAmount = activityCashList[position].activityAmount
            activityCashNo = activityCashList[position].activityCashNo
            mTextView.text = activityAmount
            popupWindow?.dismiss()
        }
        /*layoutInflater 加载弹框 添加自定义布局 */
        popupWindow =
            PopupWindow(view, SizeUtils.dp2px(210f), SizeUtils.dp2px(118f), true)
        popupWindow?.update()
        popupWindow?.showAsDropDown(mTextView, 0, 0)
        // Returns false so touches still go on to the popup; it only resets the arrow icon.
        popupWindow!!.setTouchInterceptor { v, event ->
            Logger.d("popupWindow")
            mTextView.setTextDrawable(
                ResR.mipmap.lib_res_icon_down_big,
                "right", SizeUtils.dp2px(10f)
            )
            false
        }
    }

    /**
     * Assigned in onPopupOpen before any use.
     */
    private lateinit var mActivityCasnInfoAdapter: ActivityCashAdapter


    /**
     * The positive button resends the batch with checkNumSkip true; the negative one only shows a
     * message.
     */
    private fun showWarningDialog(message: String?) {
        CommomDialog.with(mContext)
            .setTitle("温馨提示")
            .setPositiveButton("确定")
            .setMessage(message)
            .setOnCommomDialogListener(object : CommomDialog.OnCommomDialogListener {
                override fun onNegativeClick(ret: View?) {
                    NetErrorUtils.showMessage("取消")
                }

                override fun onPositiveClick(ret: View?) {
                    submitPolicyBatch(true)
                }

            })
            .show()

    }


}
