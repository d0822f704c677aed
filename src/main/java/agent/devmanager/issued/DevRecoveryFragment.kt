/*
 * Shows a paged, refreshable list of terminals matching a DevTerminalListRequestInfo filter, lets
 * the user tick terminals one at a time or all at once, and submits a recovery for them. Data
 * flows from loadTerminalList through the view model's terminalList stream into the observer in
 * initView, which fills the adapter on page 1 and appends rows on later pages. Selection state
 * lives in isAllChecked, selectedSns, unselectedSns and selectedCount. In all-checked mode the
 * count is the server total minus unselectedSns; otherwise it is selectedSns.size. A batch
 * recovery first runs requestCheckSelectCount, whose reply either proceeds to requestRecovery,
 * shows a warning that can still proceed, or shows the message; a single-terminal recovery calls
 * requestRecovery directly.
 */
package agent.devmanager.issued

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import agent.home.adapter.RecoveryResultAdapter
import agent.home.adapter.DevRecoveryAdapter
import agent.devmanager.DevManagerViewModel
import app.base.BaseFragment
import app.binding.RefreshRecyclerBinding
import app.session.UserSession
import app.util.ToastUtils2
import app.util.DecimalUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.DevTerminalListRequestInfo
import cn.albeza.agent_home.bean.DistriButionInfo
import cn.albeza.agent_home.bean.TerminalDetailInfo
import cn.albeza.agent_home.bean.TerminalListInfo
import cn.albeza.agent_home.ui.devmanager.DevListManagerDetailAct
import cn.albeza.agent_home.view.StatusView
import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView
import cn.albeza.lib_core.view.dialog.CommomDialog
import cn.albeza.lib_data.bean.HeadBean
import app.navigation.ActivityNavigator
import java.util.ArrayList
import java.util.LinkedHashMap
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.scwang.smart.refresh.layout.api.RefreshLayout
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

class DevRecoveryFragment : BaseFragment<RefreshRecyclerBinding>() {

    private val viewModel: DevManagerViewModel by viewModels()
    /**
     * Keeps the most recently created fragment in a static field so getInstance can hand it back;
     * each newInstance call replaces it.
     */
    companion object Launcher {
        private var instance: DevRecoveryFragment? = null

        fun getInstance(): DevRecoveryFragment? = instance

        @JvmStatic
        fun newInstance(tempData: DevTerminalListRequestInfo): DevRecoveryFragment? {
            val args = Bundle().apply { putSerializable("data", tempData) }
            setInstance(DevRecoveryFragment())
            getInstance()!!.apply { arguments = args }
            return getInstance()
        }

        fun setInstance(instance: DevRecoveryFragment) {
            DevRecoveryFragment.instance = instance
        }
    }

    /**
     * Server-reported total for the current filter, refreshed on every page. It is compared with
     * maxNum before a select-all is allowed.
     */
    var totalCount = 0
    private var isSingleSn = false
    /**
     * "1" means the request covers every terminal matching the filter rather than a listed set.
     */
    private var allSnsFlag = "0"
    /**
     * Kept as a string because it goes straight into the snsNum parameter and the label.
     * updateSelection compares it textually with terminalData.count.toString(), so it must stay in
     * plain decimal form.
     */
    var selectedCount = "0"
    var currentSn = ""
    private var isAllChecked = false
    /**
     * SNs currently ticked. In all-checked mode it holds only the rows loaded so far, not the full
     * total.
     */
    private var selectedSns: MutableList<String> = ArrayList()
    /**
     * Filled only while isAllChecked holds: the SNs the user unticked after a select-all, sent as
     * unSns so they are excluded.
     */
    private var unselectedSns: MutableList<String> = ArrayList()
    var agentNo = ""
    /**
     * Next page to request. resetSelection sets it back to 1, and the observer increments it only
     * after a non-empty page, so an empty page leaves it pointing at the same page.
     */
    var pageIndex = 1
    /**
     * Read once when the fragment is constructed. A value of 0 or less means no limit, because
     * every check needs 1 <= maxNum or maxNum > 0. Example: maxNum 50 and totalCount 120 block
     * select-all.
     */
    var maxNum = UserSession.getLogin()?.terminalOperMaxNum ?: 0
    private var dialog: CommomDialog? = null
    private val requestParams: MutableMap<String, String> = LinkedHashMap()
    lateinit var terminalData: TerminalListInfo.Data
    lateinit var requestInfo: DevTerminalListRequestInfo
    lateinit var mStatusLayoutManager: StatusLayoutManager
    lateinit var layoutNodata: View
    lateinit var adapter: DevRecoveryAdapter
    lateinit var mFailAdapter: RecoveryResultAdapter

    /**
     * Bound to the checkAll checkbox itself. The click has already flipped the box's state, so
     * unlike onSelectAllClick it does not toggle it before toggleSelectAll reads it.
     */
    fun onRecoverClick(view: View) {
        if (1 <= maxNum && maxNum < totalCount) {
            ToastUtils2.showMessage("已经超过最大数量$maxNum")
            return
        }
        toggleSelectAll()
    }

    /**
     * Bound to the text label, which does not change the box, so the box is flipped here before
     * toggleSelectAll reads its state.
     */
    fun onSelectAllClick(view: View) {
        if (1 <= maxNum && maxNum < totalCount) {
            ToastUtils2.showMessage("已经超过最大数量$maxNum")
            return
        }
        dataBinding.inBottom.checkAll.isChecked = !dataBinding.inBottom.checkAll.isChecked
        toggleSelectAll()
    }

    /**
     * Batch path. Clearing isSingleSn and currentSn makes the dialog and both request builders
     * take their multi-terminal branches.
     */
    fun onRecycleSubmit(view: View) {
        if (selectedSns.size < 1) {
            ToastUtils2.showMessage("请选择回收机具")
            return
        }
        if (isAllChecked && terminalData.data.isEmpty()) {
            ToastUtils2.showMessage("暂无设备")
            return
        }
        isSingleSn = false
        currentSn = ""
        showRecoveryDialog()
    }

    fun scrollToTop(view: View) {
        dataBinding.lvRecord.smoothScrollToPosition(0)
    }

    /**
     * resetSelection reloads page 1. finishRefresh(1000) stops the spinner after a fixed delay,
     * whatever the response.
     */
    private fun onRefresh(it: RefreshLayout) {
        dataBinding.refreshLayout.finishRefresh(1000)
        isAllChecked = false
        resetSelection()
    }

    /**
     * Requests whatever pageIndex the last non-empty page left behind.
     */
    private fun onLoadMore(it: RefreshLayout) {
        dataBinding.refreshLayout.finishLoadMore(1000)
        loadTerminalList()
    }

    override fun initView() {
        super.initView()
        // Requires the "data" argument set by newInstance; the cast to a non-null type throws if
        // it is absent.
        requestInfo = arguments?.getSerializable("data") as DevTerminalListRequestInfo
        initStatusView()
        adapter = DevRecoveryAdapter()
        dataBinding.inBottom.checkAll.setOnClickListener { view -> onRecoverClick(view) }
        dataBinding.inBottom.selectAllText.setOnClickListener { view -> onSelectAllClick(view) }
        dataBinding.inBottom.backView.visibility = View.GONE
        dataBinding.inBottom.actionButton.text = "回收"
        dataBinding.inBottom.actionButton.setOnClickListener { v -> onRecycleSubmit(v) }
        dataBinding.fab.setOnClickListener { v -> scrollToTop(v) }
        // Toggles the scroll-to-top button by direction. Scrolling up hides it once the first
        // visible position is at most 1; scrolling down shows it only past position 5. Example:
        // with first position 3, scrolling up shows it and scrolling down hides it.
        dataBinding.lvRecord.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                if (null != layoutManager && layoutManager is LinearLayoutManager) {
                    val firstPosition = layoutManager.findFirstVisibleItemPosition()
                    Logger.d("firstPosition=>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>$firstPosition")
                    if (dy < 0) { //判断是上滑还是下滑
                        dataBinding.fab.visibility = if (firstPosition <= 1) View.GONE else View.VISIBLE
                    } else {
                        dataBinding.fab.visibility = if (firstPosition <= 5) View.GONE else View.VISIBLE
                    }
                }
            }
        })
        // First load, with pageIndex still 1, so the observer takes its replace branch.
        loadTerminalList()
        dataBinding.refreshLayout.setEnableRefresh(true)
        dataBinding.refreshLayout.setEnableLoadMore(true)
        dataBinding.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }
        dataBinding.refreshLayout.setOnLoadMoreListener {
            onLoadMore(it)
        }

        // Page 1 replaces the list and wires the click handlers; later pages append rows or mark
        // the end with a footer.
        observeData(viewModel.terminalList) { data: TerminalListInfo.Data? ->
            data ?: return@observeData
            if (pageIndex == 1) {
                dataBinding.fab.visibility = View.GONE
                // Still stores terminalData on an empty first page, so later code that reads
                // terminalData.count has a value, then shows the empty layout.
                if (data.data?.size == 0) {
                    this.terminalData = data
                    dataBinding.text.text = "总计：0台"
                    mStatusLayoutManager.showEmptyLayout()
                    dataBinding.container.visibility = View.GONE
                    return@observeData
                }
                dataBinding.container.visibility = View.VISIBLE
                // Moves to page 2 so the next load-more continues after this page.
                pageIndex++
                mStatusLayoutManager.showSuccessLayout()
                this.terminalData = data
                adapter.setNewInstance(data.data as MutableList<TerminalListInfo.Data.Data>)
                totalCount = data.count
                dataBinding.text.text = "总计：" + data.count + "台"
                dataBinding.lvRecord?.adapter = adapter
                adapter.notifyDataSetChanged()
                adapter.addChildClickViewIds(R.id.cbSnCheck)
                adapter.addChildClickViewIds(R.id.tvDevIssued)
                adapter.addChildClickViewIds(R.id.tvShowElectCode)
                // Three child views act differently: tvDevIssued starts a single-SN recovery,
                // cbSnCheck toggles selection, and tvShowElectCode opens a web view with the
                // item's qrCodeUrl.
                adapter.setOnItemChildClickListener { adapter2, view1, position ->
                    val item = adapter2.data[position] as TerminalListInfo.Data.Data
                    if (view1.id == R.id.tvDevIssued) {
                        isSingleSn = true
                        currentSn = item.sn
                        showRecoveryDialog()
                    } else if (view1.id == R.id.cbSnCheck) {
                        val checkBox: CheckBox = view1.findViewById(R.id.cbSnCheck)
                        // the limit only applies when another item is being added
                        if (!item.isCheck && maxNum > 0 && selectedSns.size >= maxNum) {
                            ToastUtils2.showMessage("已经超过最大数量$maxNum")
                            // The checkbox has already toggled itself on click, so it is set back
                            // to unchecked to match item.isCheck.
                            checkBox.isChecked = false
                            return@setOnItemChildClickListener
                        }
                        isSingleSn = false
                        // Toggles the model flag rather than reading the checkbox, so item.isCheck
                        // stays the source of truth that updateSelection relies on.
                        item.isCheck = !item.isCheck
                        updateSelection(item, item.isCheck)
                    } else if (view1.id == R.id.tvShowElectCode) {
                        val url = item.qrCodeUrl
                        val bundle = Bundle()
                        bundle.putInt("contentType", 1)
                        bundle.putString("title", "")
                        bundle.putString("canps_query", url)
                        ARouter.getInstance().build("/lib_webview/WebviewActivity").with(bundle).navigation()
                    }
                }
                // A row tap asks for the terminal's details; the terminalDetail observer then
                // opens the detail screen.
                adapter.setOnItemClickListener { adapter2, view1, position ->
                    val item = adapter2.data[position] as TerminalListInfo.Data.Data
                    viewModel.getDevTerminalDetail(item.sn, requestInfo.agentNo)
                }
                // A fresh first page removes any "no more data" footer left over from an earlier
                // list.
                if (adapter.hasFooterLayout()) {
                    adapter.removeFooterView(layoutNodata)
                }
            } else {
                // For later pages, an empty result adds the footer and leaves pageIndex unchanged.
                // While all-checked, new rows go through selectAllItems so they arrive already
                // ticked.
                totalCount = data.count
                if (data.data?.size == 0) {
                    if (!adapter.hasFooterLayout()) {
                        adapter.addFooterView(layoutNodata)
                    }
                } else {
                    if (adapter.hasFooterLayout()) {
                        adapter.removeFooterView(layoutNodata)
                    }
                    if (isAllChecked) {
                        selectAllItems(data.data)
                    } else {
                        adapter.addData(data.data)
                    }
                    pageIndex++
                }
            }
        }
        observeData(viewModel.terminalDetail) { data: TerminalDetailInfo.Data? ->
            data ?: return@observeData
            ActivityNavigator.startActivity(this, DevListManagerDetailAct::class.java, "data" to data, "tag" to "")
        }
        // Reply to the pre-check, parsed as HeadBean. Code "200" proceeds to requestRecovery. Code
        // "2040061" opens a warning whose positive button still proceeds. Any other code shows
        // only the message.
        observeData(viewModel.checkSelectCount) { s: String ->
            dismissLoading()
            dialog?.dismiss()
            val baseBean = Gson().fromJson(s, HeadBean::class.java)
            if (TextUtils.equals("200", baseBean.code)) {
                requestRecovery()
            } else if (TextUtils.equals("2040061", baseBean.code)) {
                showRecycleWarning(baseBean.message)
            } else {
                ToastUtils2.showMessage(baseBean.message)
            }
        }
        // On "200" with no vos, shows the message and reloads. A non-empty vos list goes to the
        // result dialog, and the reset waits until that dialog is confirmed.
        observeData(viewModel.recoveryPath) { s: String ->
            dismissLoading()
            dialog?.dismiss()
            val info = Gson().fromJson(s, DistriButionInfo::class.java)
            if (TextUtils.equals("200", info.code)) {
                if ( info.data == null || info.data.vos.isEmpty() ) {
                    ToastUtils2.showMessage(info.message)
                    resetSelection()
                } else {
                    showRecoveryResultDialog(info.data)
                }
            } else {
                ToastUtils2.showMessage(info.message)
                resetSelection()
            }
        }
        // Errors only hide the loading indicator; any open dialog stays up.
        observeData(viewModel.error) { _: Throwable -> dismissLoading() }
    }

    /**
     * Applies a new filter, then clears the selection and reloads page 1 through resetSelection.
     */
    fun updateRequestInfo(tempData: DevTerminalListRequestInfo) {
        requestInfo = tempData
        resetSelection()
    }

    override fun getLayoutId(): Int = R.layout.agent_home_fragment_dev_recovery_agent

    private fun showRecycleWarning(message: String) {
        CommomDialog.with(context).setTitle("温馨提示").setPositiveButton("继续回收").setMessage(message).setOnCommomDialogListener(object : CommomDialog.OnCommomDialogListener {
            override fun onPositiveClick(v: View) {
                requestRecovery()
            }

            override fun onNegativeClick(v: View) {
                ToastUtils2.showMessage("取消")
            }
        }).show()
    }

    /**
     * Kept in the dialog field so the response observers and onDismissClick can close it. Touching
     * outside does not cancel it.
     */
    private fun showRecoveryDialog() {
        dialog = CommomDialog.with(context).setView(R.layout.agent_home_dialog_dev_recovery).setViewListener { root -> bindRecoveryDialog(root) }
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
    }

    /**
     * Clears every selection field and also reloads page 1, so each caller triggers a network
     * request.
     */
    fun resetSelection() {
        val binding = dataBinding
        agentNo = ""
        selectedSns.clear()
        unselectedSns.clear()
        isAllChecked = false
        binding.inBottom.checkAll.isChecked = false
        selectedCount = "0"
        binding.inBottom.selectedText.text = "已选择: $selectedCount" + "台"
        pageIndex = 1
        loadTerminalList()
    }

    private fun showRecoveryResultDialog(result: DistriButionInfo.Data) {
        dialog = CommomDialog.with(context).setView(R.layout.agent_home_dialog_dev_recovery_result).setViewListener { root -> bindResultDialog(result, root) }
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
    }

    /**
     * In single-SN mode allSns is forced to "0" and only currentSn is sent. In batch mode sns is
     * listed only when not all-checked. Otherwise the server gets the filter (beginSn, endSn,
     * inputSns) plus the unSns exclusions. requestParams is shared with the other builders and
     * cleared first.
     */
    fun requestRecovery() {
        showLoading()
        requestParams.clear()
        allSnsFlag = if (isAllChecked) "1" else "0"
        requestParams["agentNo"] = agentNo
        requestParams["allSns"] = allSnsFlag
        requestParams["searchType"] = requestInfo.searchType
        if (isSingleSn) {
            requestParams["allSns"] = "0"
            requestParams["snsNum"] = "1"
            requestParams["sns"] = currentSn
            requestParams["unSns"] = ""
            requestParams["beginSn"] = ""
            requestParams["endSn"] = ""
            requestParams["inputSns"] = ""
        } else {
            requestParams["snsNum"] = selectedCount
            if (selectedSns.size > 0 && allSnsFlag == "0") {
                // Joins the list by stripping brackets and spaces from List.toString. Example:
                // [A1, B2] becomes "[A1, B2]" and then "A1,B2".
                requestParams["sns"] = selectedSns.toString().trim().replace("[", "").replace("]", "").replace(" ", "")
            } else {
                requestParams["sns"] = ""
            }
            requestParams["unSns"] = if (unselectedSns.size > 0) {
                unselectedSns.toString().trim().replace("[", "").replace("]", "").replace(" ", "")
            } else {
                ""
            }
            requestParams["beginSn"] = requestInfo.beginSn
            requestParams["endSn"] = requestInfo.endSn
            requestParams["inputSns"] = requestInfo.inputSns
        }
        requestParams["searchProductNo"] = requestInfo.productNo
        requestParams["searchPolicyNo"] = requestInfo.policyNo
        requestParams["searchAgentNo"] = requestInfo.agentNo
        Logger.d("geRecoveryPath接口请求mParams=" + Gson().toJson(requestParams))
        viewModel.geRecoveryPath(requestParams)
    }

    /**
     * Builds the same parameters as requestRecovery, minus agentNo, for the pre-check whose reply
     * the checkSelectCount observer handles.
     */
    fun requestCheckSelectCount() {
        showLoading()
        requestParams.clear()
        allSnsFlag = if (isAllChecked) "1" else "0"
        requestParams["allSns"] = allSnsFlag
        requestParams["searchType"] = requestInfo.searchType
        if (isSingleSn) {
            requestParams["allSns"] = "0"
            requestParams["snsNum"] = "1"
            requestParams["sns"] = currentSn
            requestParams["unSns"] = ""
            requestParams["beginSn"] = ""
            requestParams["endSn"] = ""
            requestParams["inputSns"] = ""
        } else {
            requestParams["snsNum"] = selectedCount
            if (selectedSns.size > 0 && allSnsFlag == "0") {
                requestParams["sns"] = selectedSns.toString().replace("[", "").replace("]", "").replace(" ", "")
            } else {
                requestParams["sns"] = ""
            }
            requestParams["unSns"] = if (unselectedSns.size > 0) unselectedSns.toString().replace("[", "").replace("]", "").replace(" ", "") else ""
            requestParams["beginSn"] = requestInfo.beginSn
            requestParams["endSn"] = requestInfo.endSn
            requestParams["inputSns"] = requestInfo.inputSns
        }
        requestParams["searchProductNo"] = requestInfo.productNo
        requestParams["searchPolicyNo"] = requestInfo.policyNo
        requestParams["searchAgentNo"] = requestInfo.agentNo
        Logger.d("getCheckSelectCount接口请求mParams=" + Gson().toJson(requestParams))
        viewModel.getCheckSelectCount(requestParams)
    }

    /**
     * The status manager wraps lvRecord to show the empty layout. layoutNodata is inflated once
     * and reused as the footer, which is why every add or remove is guarded by hasFooterLayout.
     */
    fun initStatusView() {
        mStatusLayoutManager = StatusView.initStatusView(dataBinding.lvRecord, cn.albeza.lib_res.R.mipmap.lib_res_default_empty_data, getString(R.string.agent_home_no_data_hint))
        layoutNodata = LayoutInflater.from(context).inflate(cn.albeza.lib_res.R.layout.lib_res_layout_nodata_foot, null)
    }

    /**
     * Copies every filter field from requestInfo into the shared map; the page is passed
     * separately as pageIndex.
     */
    fun loadTerminalList() {
        requestParams.clear()
        requestParams["activityStandardStatus"] = requestInfo.activityStandardStatus
        requestParams["agentNo"] = requestInfo.agentNo
        requestParams["beginActivityTime"] = requestInfo.beginActivityTime
        requestParams["beginSn"] = requestInfo.beginSn
        requestParams["dataType"] = requestInfo.dataType
        requestParams["endActivityTime"] = requestInfo.endActivityTime
        requestParams["endSn"] = requestInfo.endSn
        requestParams["hardwareType"] = requestInfo.hardwareType
        requestParams["hpNo"] = requestInfo.hpNo
        requestParams["merchantItem"] = requestInfo.merchantItem
        requestParams["mobilePhone"] = requestInfo.mobilePhone
        requestParams["policyNo"] = requestInfo.policyNo
        requestParams["activityCashNo"] = requestInfo.activityCashNo
        requestParams["productNo"] = requestInfo.productNo
        requestParams["searchType"] = requestInfo.searchType
        requestParams["simcardNetwork"] = requestInfo.simcardNetwork
        requestParams["sns"] = requestInfo.sns
        requestParams["inputSns"] = requestInfo.inputSns
        requestParams["terminalStatus"] = requestInfo.terminalStatus
        Logger.d("getDevTerminalList接口请求mParams=" + Gson().toJson(requestParams))
        viewModel.getDevTerminalList(requestParams, pageIndex)
    }

    /**
     * The dialog text depends on isSingleSn: single mode shows the SN, batch mode shows
     * selectedCount. Submit goes through onConfirmRecoveryClick.
     */
    private fun bindRecoveryDialog(v: View?) {
        val tvTitle = v?.findViewById<View>(R.id.tvTitle) as TextView
        val tvRecoveryNumber = v?.findViewById<View>(R.id.tvRecoveryNumber) as TextView
        val tvReceivingAgentTitle = v?.findViewById<View>(R.id.tvReceivingAgentTitle) as TextView
        val btnSubmit = v?.findViewById<View>(cn.albeza.lib_core.R.id.submit) as TextView
        val btnCancel = v?.findViewById<View>(cn.albeza.lib_core.R.id.cancel) as TextView
        if (isSingleSn) {
            tvRecoveryNumber.text = "SN号:$currentSn"
            tvReceivingAgentTitle.text = "回收后该机具将回到您的名下，是否继续操作？"
        } else {
            tvRecoveryNumber.text = "已选$selectedCount" + "台机具"
            tvReceivingAgentTitle.text = "回收后该批机具将回到您的名下，是否继续操作？"
        }
        btnCancel.setOnClickListener { view -> onDismissClick(view) }
        btnSubmit.setOnClickListener { view -> onConfirmRecoveryClick(view) }
    }

    fun onDismissClick(view: View) {
        dialog?.dismiss()
    }

    /**
     * A single terminal skips the count pre-check; a batch must pass it first.
     */
    fun onConfirmRecoveryClick(view: View) {
        if (isSingleSn) {
            requestRecovery()
        } else {
            requestCheckSelectCount()
        }
    }

    /**
     * Builds a new RecoveryResultAdapter each time the dialog is shown, filled with the returned
     * vos entries.
     */
    private fun bindResultDialog(result: DistriButionInfo.Data, v: View?) {
        val recyclerView = v?.findViewById<View>(R.id.lvRecyclerView) as CommonLinerRecyclerView
        mFailAdapter = RecoveryResultAdapter()
        mFailAdapter.setNewInstance(result.vos as MutableList<DistriButionInfo.Data.Vo>)
        recyclerView.adapter = mFailAdapter
        adapter.notifyDataSetChanged()
        val btnSubmit = v?.findViewById<View>(cn.albeza.lib_core.R.id.submit) as TextView
        btnSubmit.setOnClickListener { view -> onResultConfirmClick(view) }
    }

    /**
     * Reloads the list before closing the dialog, so the recovered terminals drop out of the
     * refreshed page.
     */
    fun onResultConfirmClick(view: View) {
        resetSelection()
        dialog?.dismiss()
    }

    /**
     * Reads checkAll after the caller has set it. When checked and rows exist, it enters
     * all-checked mode with the count taken from the server total, not the loaded rows. Example:
     * 20 of 120 loaded gives selectedCount "120" while selectedSns holds 20. When checked with no
     * rows, or when unchecked, everything is cleared.
     */
    fun toggleSelectAll() {
        if (dataBinding.inBottom.checkAll.isChecked) {
            if (adapter.data != null && adapter.data.size > 0) {
                isAllChecked = true
                unselectedSns.clear()
                selectedCount = terminalData.count.toString()
                for (item in adapter.data) {
                    item.isCheck = true
                    if (!selectedSns.contains(item.sn)) {
                        selectedSns.add(item.sn)
                    }
                }
            } else {
                selectedSns.clear()
                unselectedSns.clear()
                selectedCount = "0"
            }
        } else {
            isAllChecked = false
            selectedSns.clear()
            unselectedSns.clear()
            selectedCount = "0"
            for (item in adapter.data) {
                item.isCheck = false
            }
        }
        adapter.notifyDataSetChanged()
        dataBinding.inBottom.selectedText.text = "已选择: $selectedCount" + "台"
    }

    /**
     * Used for pages loaded while all-checked. It ticks the new rows and recomputes the count as
     * total minus exclusions. Example: a total of 120 with 3 unticked gives "117".
     */
    fun selectAllItems(data: List<TerminalListInfo.Data.Data>) {
        for (item in data) {
            item.isCheck = true
            if (!selectedSns.contains(item.sn)) {
                selectedSns.add(item.sn)
            }
        }
        adapter.addData(data)
        selectedCount = DecimalUtils.subtractStrings(terminalData.count.toString(), unselectedSns.size.toString())
    }

    /**
     * In all-checked mode an untick moves the SN into unselectedSns and a re-tick moves it back.
     * Otherwise only selectedSns changes, and the count is its size.
     */
    private fun updateSelection(item: TerminalListInfo.Data.Data, checked: Boolean) {
        if (isAllChecked) {
            if (!checked) {
                if (!unselectedSns.contains(item.sn)) {
                    unselectedSns.add(item.sn)
                }
                selectedSns.remove(item.sn)
            } else {
                unselectedSns.remove(item.sn)
                if (!selectedSns.contains(item.sn)) {
                    selectedSns.add(item.sn)
                }
            }
            selectedCount = DecimalUtils.subtractStrings(terminalData.count.toString(), unselectedSns.size.toString())
        } else {
            if (checked) {
                if (!selectedSns.contains(item.sn)) {
                    selectedSns.add(item.sn)
                }
            } else {
                selectedSns.remove(item.sn)
            }
            selectedCount = selectedSns.size.toString()
        }
        dataBinding.inBottom.selectedText.text = "已选择: $selectedCount" + "台"
        // Reaching the total by ticking switches to all-checked mode. Example: with a total of 2,
        // ticking both rows sets isAllChecked and checks the box.
        if (terminalData.count.toString() == selectedCount) {
            isAllChecked = true
            dataBinding.inBottom.checkAll.isChecked = true
        } else {
            dataBinding.inBottom.checkAll.isChecked = false
        }
    }

    /**
     * Left empty; every listener is attached in initView.
     */
    override fun initListener() {

    }

}
