/*
 * Shows the terminals that can be distributed, lets the user filter, page through, and select them
 * one by one or all at once, and then issues them to an agent or transfers them to an
 * organization. queryTerminalList turns the current filter and pageNumber into a request, and the
 * terminalList observer fills the adapter and advances the page. Selection lives in isAllSelected,
 * selectedSns, unselectedSns and selectedCount, which toggleSelectAll, onItemCheckChanged and
 * addSelectedTerminals keep in step, and both request builders read them. A batch submit first
 * calls requestCheckSelectCount, whose observer then calls requestDistribution or asks for
 * confirmation; a single row goes straight to requestDistribution. Every distribution outcome ends
 * in resetSelection, which reloads from page 1.
 */
package cn.albeza.agent_home.ui.devmanager

import app.navigation.ActivityNavigator
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import agent.home.adapter.CashBackAdapter
import agent.home.adapter.DevIssuedAdapter
import app.binding.FabListBaseBinding
import agent.devmanager.DevManagerViewModel
import app.dialog.deepCopy
import app.dialog.setTextDrawable
import app.navigation.startForResult
import app.navigation.startActivity
import app.util.DecimalUtils
import app.model.BusinessModule
import app.session.UserSession
import app.net.NetErrorUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.CashBackListInfo
import cn.albeza.agent_home.bean.DevOperResultInfo
import cn.albeza.agent_home.bean.DevTerminalListRequestInfo
import cn.albeza.agent_home.bean.TerminalCountInfo
import cn.albeza.agent_home.bean.TerminalListInfo
import cn.albeza.agent_home.ui.agentmanager.ChosePolicyAct
import cn.albeza.agent_home.view.StatusView
import cn.albeza.lib_core.R as CoreR
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.dialog.CommomDialog
import cn.albeza.lib_data.bean.HeadBean
import cn.albeza.lib_res.R as ResR
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

/**
 * 首页 机具管理 机具下发
 */
@Route(path = "/devmanageract/DevManagerIssuedAct")
class DevManagerIssuedAct : BaseActivity<FabListBaseBinding>() {

    /**
     * When true, the selection means every terminal matching the filter except those in
     * unselectedSns, and requests send allSns=1.
     */
    private var isAllSelected = false  //全选状态
    private var popupWindow: PopupWindow? = null
    /**
     * Decides which branch the request builders take: one SN from singleSn, or the list selection.
     * It also decides which label the dialog shows.
     */
    private var isSingleSn = false// 区分单个和全部下发
    /**
     * Server total of terminals matching the filter, refreshed from every non-empty first page and
     * every later page; the select-all cap check compares against it.
     */
    var totalCount = 0
    lateinit var mTerminalCountInfo: TerminalCountInfo.Data
    /**
     * Current filter. It is handed to the filter screen, replaced by that screen's result, and its
     * fields feed every list, count-check and distribution request.
     */
    lateinit var mDevTerminalListRequestInfo: DevTerminalListRequestInfo
    private var commonDialog: CommomDialog? = null
    lateinit var mDevManagerListIssuedAdapter: DevIssuedAdapter
    /**
     * Next page to request. It starts at 1, rises only when a page comes back with rows, and goes
     * back to 1 in resetSelection, so a load-more that returns no rows asks for the same page
     * again next time.
     */
    var pageNumber = 1

    val viewModel: DevManagerViewModel by viewModels()
    lateinit var mTerminalListInfoList: TerminalListInfo.Data
    lateinit var statusLayoutManager: StatusLayoutManager
    lateinit var layoutNodata: View
    /**
     * JSON of the unfiltered request; a filter whose JSON equals it counts as "no filter" for the
     * toolbar icon.
     */
    var defaultOptionStr = ""
        private set

    /**
     * Per-login selection cap. A value of 0, including when there is no login, disables both cap
     * checks, because those checks need a positive value.
     */
    val maxTerminalNum = UserSession.getLogin()?.terminalOperMaxNum ?: 0

    /**
     * Receiver chosen in the dialog. It is cleared each time the dialog opens and in
     * resetSelection, and submit refuses to proceed while it is empty.
     */
    var agentNo = ""
    /**
     * One map shared by all three request builders; each clears it first so keys from the previous
     * request do not leak into the next.
     */
    private val params = mutableMapOf<String, String>()
    private var allSnsFlag = "0"     // 是否全选, 传参变量
    /**
     * Kept as a string because it comes from DecimalUtils.subtractStrings and is sent as snsNum;
     * with 120 matching and 3 excluded it is "117".
     */
    var selectedCount = "0"  // 已选择数
    /**
     * Either orgType or agentType, set by whichever button or row opened the dialog; it switches
     * the dialog labels and the receiver picker, and is sent as userType.
     */
    var userType = ""         // 类型标识, 传参变量
    private val orgType = "ORG"
    val agentType = "AGENT"
    var singleSn = ""
    /**
     * In normal mode this is the whole selection. In select-all mode it only mirrors the checked
     * rows that are loaded, and the server is sent unselectedSns as exclusions instead.
     */
    private var selectedSns = mutableListOf<String>()    // 已选sns集合
    private var unselectedSns = mutableListOf<String>()  // 未选sns集合
    /**
     * Policy picked in the dialog; only the organization transfer shows the policy row. policyNo
     * is sent with the distribution, and policyName drives the cash-back lookup.
     */
    private var policyNo = ""
    private var policyName = ""
    lateinit var rlTransactionAmount: RelativeLayout
    lateinit var tvTransactionAmount: TextView
    lateinit var mDevManagerTransactionAmountAdapter: CashBackAdapter
    /**
     * Options from the cash-back request; popup positions index straight into this list.
     */
    private var cashBackList: MutableList<CashBackListInfo.Data> = mutableListOf()

    /**
     * Chosen cash-back option; activityAmount is shown in the dialog and activityCashNo is sent
     * with the distribution.
     */
    private var activityAmount = ""
    private var activityCashNo = ""

    override fun getLayoutId(): Int = R.layout.agent_home_dev_issued_act

    override fun getDefaultTitle(): String = "下发机具"

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        // The cast fails if the "data" extra is missing or of another type, so this screen needs
        // that extra when it is started.
        mTerminalCountInfo = intent.getSerializableExtra("data") as TerminalCountInfo.Data
        // Creates statusLayoutManager and layoutNodata, both lateinit, before any list response
        // can reach the observer that uses them.
        showEmptyView()
        // Default filter: only the sixth and twenty-second positional values are non-empty; their
        // meaning is fixed by the constructor's parameter order.
        mDevTerminalListRequestInfo = DevTerminalListRequestInfo(
            "", "", "", "", "", "ALL", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "DISTRIBUTION", "", "", "", ""
        )
        defaultOptionStr = Gson().toJson(mDevTerminalListRequestInfo)
        // setCompoundDrawables draws nothing unless the drawable already has bounds, so they are
        // set from its intrinsic size.
        val drawable = mContext.resources.getDrawable(ResR.mipmap.lib_res_icon_screen_data_back)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        dataBinding.toolbar.tvRightTitle.setCompoundDrawables(null, null, drawable, null)
        // Opens the filter screen with the current filter. On a result it adopts the new filter,
        // shows the red icon if the filter differs from the default and the plain one otherwise,
        // then calls resetSelection, because the old selection refers to the old list.
        dataBinding.toolbar.tvRightTitle.setOnClickListener {
            // 筛选
            startForResult(
                DevManagerIssuedScreenAct::class.java,
                *arrayOf("tag" to "agent", "data" to mDevTerminalListRequestInfo)
            ) { result ->
                if (result != null) {
                    mDevTerminalListRequestInfo = result.getSerializableExtra("data") as DevTerminalListRequestInfo
                    Logger.d("defaultOptionStr=$defaultOptionStr")
                    // Compares serialized forms, so any field that differs from the default, even
                    // an empty string against a value, turns the icon red.
                    if (defaultOptionStr == Gson().toJson(mDevTerminalListRequestInfo.deepCopy<DevTerminalListRequestInfo>())) {
                        dataBinding.toolbar.tvRightTitle.setTextDrawable(
                            ResR.mipmap.lib_res_icon_screen_data_back,
                            "right"
                        )
                    } else {
                        dataBinding.toolbar.tvRightTitle.setTextDrawable(
                            ResR.mipmap.lib_res_icon_screen_data_back_red,
                            "right"
                        )
                    }
                    // 重置全选和已选中的数据
                    resetSelection()
                }
            }
        }

        mDevManagerListIssuedAdapter = DevIssuedAdapter()
        // The click has already flipped the checkbox. Select-all is refused when the cap is
        // positive and below the total: with a cap of 100 and 150 terminals it is blocked and the
        // box is unchecked again; with a cap of 0, or a cap of 150 and 150 terminals, it goes
        // through.
        dataBinding.toolbarInclude.cbSelectAll.setOnClickListener { v ->
            if (maxTerminalNum in 1 until totalCount) {
                NetErrorUtils.showMessage("已经超过最大数量$maxTerminalNum")
                dataBinding.toolbarInclude.cbSelectAll.isChecked = false
                isAllSelected = false
            } else {
                toggleSelectAll()
            }
        }
        // Tapping the label does not toggle the box, so on success it is flipped by hand before
        // toggleSelectAll reads it; on refusal the box is left alone.
        dataBinding.toolbarInclude.tvSelectAll.setOnClickListener { v ->
            if (maxTerminalNum in 1 until totalCount) {
                NetErrorUtils.showMessage("已经超过最大数量$maxTerminalNum")
            } else {
                dataBinding.toolbarInclude.cbSelectAll.setChecked(!dataBinding.toolbarInclude.cbSelectAll.isChecked)
                toggleSelectAll()
            }
        }

        // Only the directOrg variant offers the organization transfer button.
        if (mTerminalCountInfo.directOrg) {
            dataBinding.toolbarInclude.tvTransferOrg.visibility = View.VISIBLE
        } else {
            dataBinding.toolbarInclude.tvTransferOrg.visibility = View.GONE
        }
        dataBinding.toolbarInclude.tvTransferOrg.text = "转送机构"
        // Opens the dialog in batch mode with an organization as receiver; it needs at least one
        // selected SN.
        dataBinding.toolbarInclude.tvTransferOrg.setOnClickListener { v ->
            if (selectedSns.size < 1) {
                NetErrorUtils.showMessage("请选择转送机具")
                return@setOnClickListener
            }
            if (isAllSelected && mTerminalListInfoList.data.isEmpty()) {
                NetErrorUtils.showMessage("暂无设备")
                return@setOnClickListener
            }
            isSingleSn = false
            userType = orgType
            singleSn = ""
            showIssueDialog()
        }
        dataBinding.toolbarInclude.tvIssue.text = "下发"
        // Same batch flow as the transfer button, but with an agent as receiver.
        dataBinding.toolbarInclude.tvIssue.setOnClickListener { v ->
            if (selectedSns.size < 1) {
                NetErrorUtils.showMessage("请选择下发机具")
                return@setOnClickListener
            }
            isSingleSn = false
            userType = agentType
            singleSn = ""
            showIssueDialog()
        }

        dataBinding.addButton.setOnClickListener { v ->
            dataBinding.lvRecord.smoothScrollToPosition(0)
        }

        // Shows the back-to-top button with different thresholds for each direction. Scrolling up
        // hides it once the first visible row is 1 or less; scrolling down shows it only past row
        // 5. At row 3 it stays visible while scrolling up and hidden while scrolling down.
        dataBinding.lvRecord.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager != null && layoutManager is LinearLayoutManager) {
                    val firstPosition = layoutManager.findFirstVisibleItemPosition()
                    Logger.d("firstPosition=>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>$firstPosition")
                    if (dy < 0) { // 向上滚动。递减
                        if (firstPosition <= 1) {
                            dataBinding.addButton.visibility = View.GONE
                        } else {
                            dataBinding.addButton.visibility = View.VISIBLE
                        }
                    } else { // 向下滚动。递增
                        if (firstPosition <= 5) {
                            dataBinding.addButton.visibility = View.GONE
                        } else {
                            dataBinding.addButton.visibility = View.VISIBLE
                        }
                    }
                }
            }
        })
        // Each indicator is closed after a one-second delay instead of waiting for the response.
        dataBinding.refreshLayout.setEnableRefresh(true)
        dataBinding.refreshLayout.setEnableLoadMore(true)
        // Refresh goes through resetSelection, which drops the selection and reloads page 1.
        dataBinding.refreshLayout.setOnRefreshListener {
            dataBinding.refreshLayout.finishRefresh(1000)
            isAllSelected = false
            // 清空选中记录
            resetSelection()
        }
        // Requests pageNumber, which the last non-empty page already advanced.
        dataBinding.refreshLayout.setOnLoadMoreListener {
            dataBinding.refreshLayout.finishLoadMore(1000)
            queryTerminalList()
        }
    }

    override fun applyOrientation() {
        super.applyOrientation()
        // The first page replaces the list and sets up the adapter; later pages append rows or
        // show the "no more" footer.
        observeLiveData(viewModel.terminalList) { terminalListInfo ->
            if (terminalListInfo != null) {
                if (pageNumber == 1) {
                    dataBinding.addButton.visibility = View.GONE
                    // An empty first page still stores the response, so later reads of the count
                    // find the lateinit set. pageNumber stays at 1.
                    if (terminalListInfo.data != null && terminalListInfo.data.size == 0) {
                        mTerminalListInfoList = terminalListInfo
                        dataBinding.emptyLabel.text = "总计：0台"
                        statusLayoutManager.showEmptyLayout()
                        dataBinding.contentLayout.visibility = View.GONE
                    } else {
                        // A non-empty first page moves pageNumber to 2 and replaces the adapter
                        // data with this page.
                        dataBinding.contentLayout.visibility = View.VISIBLE
                        pageNumber++
                        statusLayoutManager.showSuccessLayout()
                        mTerminalListInfoList = terminalListInfo
                        mDevManagerListIssuedAdapter.setNewInstance(terminalListInfo.data as MutableList<TerminalListInfo.Data.Data>)
                        totalCount = terminalListInfo.count
                        dataBinding.emptyLabel.text = "总计：" + terminalListInfo.count + "台"
                        dataBinding.lvRecord.adapter = mDevManagerListIssuedAdapter
                        mDevManagerListIssuedAdapter.notifyDataSetChanged()
                        // The child and item listeners are set again on every fresh first page;
                        // each setter replaces the listener it set before.
                        mDevManagerListIssuedAdapter.addChildClickViewIds(R.id.cbSnCheck)
                        mDevManagerListIssuedAdapter.addChildClickViewIds(R.id.tvDevIssued)
                        mDevManagerListIssuedAdapter.addChildClickViewIds(R.id.tvShowElectCode)
                        mDevManagerListIssuedAdapter.setOnItemChildClickListener { adapter, view, position ->
                            val info =
                                adapter.data[position] as TerminalListInfo.Data.Data
                            when (view.id) {
                                // Issuing a single row sets single-SN mode, so the dialog and the
                                // requests use only this SN and ignore the list selection.
                                R.id.tvDevIssued -> {
                                    // 下发
                                    userType = agentType
                                    isSingleSn = true
                                    singleSn = info.sn
                                    showIssueDialog()
                                }
                                R.id.cbSnCheck -> {
                                    // 设备编号单选按钮
                                    val cbSnCheck = view.findViewById<CheckBox>(R.id.cbSnCheck)
                                    // Checking a single row is blocked once selectedSns has
                                    // reached a positive cap; unchecking always goes through. The
                                    // checkbox is set back and the row state is left unchanged.
                                    if (!info.isCheck && maxTerminalNum > 0 && selectedSns.size >= maxTerminalNum) {
                                        NetErrorUtils.showMessage("已经超过最大数量$maxTerminalNum")
                                        cbSnCheck.isChecked = false
                                        return@setOnItemChildClickListener
                                    }
                                    isSingleSn = false
                                    // Flips the row model's flag first, then updates the selection
                                    // sets and the count to match.
                                    info.isCheck = !info.isCheck
                                    onItemCheckChanged(info, info.isCheck)
                                }
                                R.id.tvShowElectCode -> {
                                    // 电签凭条
                                    val mUrl = info.qrCodeUrl
                                    val bundle = Bundle()
                                    bundle.putInt("contentType", 1)
                                    bundle.putString("title", "")
                                    bundle.putString("canps_query", mUrl)
                                    ARouter.getInstance()
                                        .build("/lib_webview/WebviewActivity")
                                        .with(bundle)
                                        .navigation()
                                }
                            }
                        }
                        // A row tap fetches the terminal detail; the terminalDetail observer then
                        // opens the detail screen.
                        mDevManagerListIssuedAdapter.setOnItemClickListener { adapter, view, position ->
                            val info =
                                adapter.data[position] as TerminalListInfo.Data.Data
                            viewModel.getDevTerminalDetail(info.sn, mDevTerminalListRequestInfo.agentNo)
                        }

                        // A fresh first page drops any "no more" footer left over from earlier
                        // paging.
                        if (mDevManagerListIssuedAdapter.hasFooterLayout()) {
                            mDevManagerListIssuedAdapter.removeFooterView(layoutNodata)
                        }
                    }
                } else {
                    // An empty later page adds the footer only once, guarded by hasFooterLayout,
                    // and does not advance pageNumber.
                    totalCount = terminalListInfo.count
                    if (terminalListInfo.data != null && terminalListInfo.data.size == 0) {
                        if (!mDevManagerListIssuedAdapter.hasFooterLayout()) {
                            mDevManagerListIssuedAdapter.addFooterView(layoutNodata)
                        }
                    } else {
                        if (mDevManagerListIssuedAdapter.hasFooterLayout()) {
                            mDevManagerListIssuedAdapter.removeFooterView(layoutNodata)
                        }
                        // In select-all mode new rows arrive already checked, so the loaded rows
                        // agree with the server's "all minus excluded" meaning.
                        if (isAllSelected) {
                            addSelectedTerminals(terminalListInfo.data)
                        } else {
                            mDevManagerListIssuedAdapter.addData(terminalListInfo.data)
                        }
                        pageNumber++
                    }
                }
            }
        }
        observeLiveData(viewModel.terminalDetail) { data ->
            if (data != null) {
                ActivityNavigator.startActivity(
                    this,
                    DevListManagerDetailAct::class.java,
                    "data" to data,
                    "tag" to ""
                )
            }
        }
        // Pre-check before a batch distribution. The response is parsed as HeadBean: "200" goes on
        // to distribute, "2040061" shows the server message with a continue option, and any other
        // code only shows the message. The issue dialog is closed in every case.
        observeLiveData(viewModel.checkSelectCount) { result ->
            dismissLoading()
            commonDialog?.dismiss()
            val baseInfo = Gson().fromJson(result, HeadBean::class.java)
            if (TextUtils.equals("200", baseInfo.code)) {
                requestDistribution()
            } else if (TextUtils.equals("2040061", baseInfo.code)) {
                // 弹出提示弹框
                showConfirmDialog(baseInfo.message)
            } else {
                NetErrorUtils.showMessage(baseInfo.message)
            }
        }
        // Code "200" with a non-empty vos list opens the result screen, tagged as a distribution;
        // any other result only shows the message. Every branch calls resetSelection, so the list
        // reloads without the terminals that were handled.
        observeLiveData(viewModel.distribution) { result ->
            dismissLoading()
            commonDialog?.dismiss()
            val baseInfo = Gson().fromJson(result, DevOperResultInfo::class.java)
            if (TextUtils.equals("200", baseInfo.code)) {
                if (baseInfo.data == null || baseInfo.data.vos.isEmpty()) {
                    NetErrorUtils.showMessage(baseInfo.message)
                    resetSelection()
                } else {
                    baseInfo.data.resultType = "DISTRIBUTION"
                    ActivityNavigator.startActivity(
                        this,
                        DevManagerOperationResultsAct::class.java,
                        "data" to baseInfo.data,
                        "tag" to ""
                    )
                    resetSelection()
                }
            } else {
                NetErrorUtils.showMessage(baseInfo.message)
                resetSelection()
            }
        }

        // Errors only hide the loading indicator; the issue dialog, if open, stays up.
        observeLiveData(viewModel.error) {
            dismissLoading()
        }

        // This response only follows a policy pick inside the open dialog, so rlTransactionAmount
        // and tvTransactionAmount have already been assigned by the dialog's view listener.
        observeLiveData(viewModel.cashBackList) { result ->
            if (result != null) {
                cashBackList.clear()
                cashBackList = result as MutableList<CashBackListInfo.Data>
                // 取默认返现项, 没有则取第一项
                for (i in cashBackList.indices) {
                    if ("1" == cashBackList[i].defaultStatus) {
                        activityAmount = cashBackList[i].activityAmount
                        activityCashNo = cashBackList[i].activityCashNo
                        break
                    } else {
                        activityAmount = cashBackList[0].activityAmount
                        activityCashNo = cashBackList[0].activityCashNo
                    }
                }
                rlTransactionAmount.visibility = View.VISIBLE
                tvTransactionAmount.text = activityAmount
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        // First load, using the default filter and page 1.
        queryTerminalList()
    }

    /**
     * Reads the checkbox after it has changed. When checked with rows loaded, it enters select-all
     * with the count set to the server total rather than the number of loaded rows: 20 loaded out
     * of 95 gives "95". When checked with no rows, it only clears the selection. When unchecked,
     * it clears everything and unchecks the loaded rows.
     */
    fun toggleSelectAll() {
        if (dataBinding.toolbarInclude.cbSelectAll.isChecked) {
            if (mDevManagerListIssuedAdapter.data != null && mDevManagerListIssuedAdapter.data.size > 0) {
                isAllSelected = true
                unselectedSns.clear()
                selectedCount = mTerminalListInfoList.count.toString()
                for (info in mDevManagerListIssuedAdapter.data) {
                    info.isCheck = true
                    if (selectedSns.contains(info.sn).not()) {
                        selectedSns.add(info.sn)
                    }
                }
            } else {
                selectedSns.clear()
                unselectedSns.clear()
                selectedCount = "0"
            }
        } else {
            isAllSelected = false
            selectedSns.clear()
            unselectedSns.clear()
            selectedCount = "0"
            for (info in mDevManagerListIssuedAdapter.data) {
                info.isCheck = false
            }
        }
        mDevManagerListIssuedAdapter.notifyDataSetChanged()
        dataBinding.toolbarInclude.tvSelectedCount.text = "已选择: $selectedCount" + "台"
    }

    /**
     * Clears the receiver and all selection state, then reloads from page 1; the first-page branch
     * of the observer replaces the rows.
     */
    fun resetSelection() {
        agentNo = ""
        selectedSns.clear()
        unselectedSns.clear()
        isAllSelected = false
        dataBinding.toolbarInclude.cbSelectAll.setChecked(false)
        selectedCount = "0"
        dataBinding.toolbarInclude.tvSelectedCount.text = "已选择: $selectedCount" + "台"
        pageNumber = 1
        queryTerminalList()
    }

    /**
     * In select-all mode the count is the total minus exclusions: 95 total with 2 rows unchecked
     * gives "93". Otherwise it is the size of selectedSns. If the count string then equals the
     * total, the screen switches to select-all: with 3 terminals, checking the third row enters
     * select-all with no exclusions.
     */
    private fun onItemCheckChanged(
        terminalInfo: TerminalListInfo.Data.Data, isCheck: Boolean
    ) {
        // 单项选择
        if (isAllSelected) {
            // 若全选状态下,处理与选的集合与未选集合
            if (!isCheck) {
                if (!unselectedSns.contains(terminalInfo.sn)) {
                    unselectedSns.add(terminalInfo.sn)
                }
                selectedSns.remove(terminalInfo.sn)
            } else {
                unselectedSns.remove(terminalInfo.sn)
                if (!selectedSns.contains(terminalInfo.sn)) {
                    selectedSns.add(terminalInfo.sn)
                }
            }
            selectedCount = DecimalUtils.subtractStrings(
                mTerminalListInfoList.count.toString(),
                unselectedSns.size.toString()
            )
        } else {
            // 非全选状态下,处理已选集合即可
            if (isCheck) {
                if (!selectedSns.contains(terminalInfo.sn)) {
                    selectedSns.add(terminalInfo.sn)
                }
            } else {
                selectedSns.remove(terminalInfo.sn)
            }
            selectedCount = selectedSns.size.toString()
        }
        dataBinding.toolbarInclude.tvSelectedCount.text = "已选择: $selectedCount" + "台"
        if (mTerminalListInfoList.count.toString() == selectedCount) {
            isAllSelected = true
            dataBinding.toolbarInclude.cbSelectAll.setChecked(true)
        } else {
            dataBinding.toolbarInclude.cbSelectAll.setChecked(false)
        }
    }

    /**
     * Continue sends the distribution directly and skips another count check; cancel only shows a
     * message.
     */
    private fun showConfirmDialog(errorMsg: String?) {
        // 自定义弹框, 取消/继续下发
        CommomDialog.with(mContext).setTitle("温馨提示").setPositiveButton("继续下发")
            .setMessage(errorMsg).setOnCommomDialogListener(object : CommomDialog.OnCommomDialogListener {
                override fun onPositiveClick(dialog: View) {
                    // 继续下发
                    requestDistribution()
                }

                override fun onNegativeClick(dialog: View) {
                    NetErrorUtils.showMessage("取消")
                }
            }).show()
    }

    /**
     * Pre-check that sends the same selection encoding as requestDistribution, without receiver,
     * policy, cash-back or userType. In select-all mode sns is empty and unSns lists the
     * exclusions; otherwise sns is the joined list, so [A, B] is sent as "A,B". In single mode the
     * selection values are overwritten with the one SN and the range filters are blanked.
     */
    fun requestCheckSelectCount() {
        showLoading()
        params.clear()
        allSnsFlag = if (isAllSelected) "1" else "0"
        params["allSns"] = allSnsFlag
        params["searchType"] = mDevTerminalListRequestInfo.searchType
        if (isSingleSn) {
            params["allSns"] = "0"
            params["snsNum"] = "1"
            params["sns"] = singleSn
            params["unSns"] = ""
            params["beginSn"] = ""
            params["endSn"] = ""
            params["inputSns"] = ""
        } else {
            params["snsNum"] = selectedCount
            if (selectedSns.size > 0 && allSnsFlag == "0") {
                params["sns"] =
                    selectedSns.toString().replace("[", "").replace("]", "")
                        .replace(" ", "")
            } else {
                params["sns"] = ""
            }
            if (unselectedSns.size > 0) {
                params["unSns"] =
                    unselectedSns.toString().replace("[", "").replace("]", "")
                        .replace(" ", "")
            } else {
                params["unSns"] = ""
            }
            params["beginSn"] = mDevTerminalListRequestInfo.beginSn
            params["endSn"] = mDevTerminalListRequestInfo.endSn
            params["inputSns"] = mDevTerminalListRequestInfo.inputSns
        }
        params["searchProductNo"] = mDevTerminalListRequestInfo.productNo
        params["searchPolicyNo"] = mDevTerminalListRequestInfo.policyNo
        params["searchAgentNo"] = mDevTerminalListRequestInfo.agentNo
        Logger.d("getCheckSelectCount接口请求mParams=" + Gson().toJson(params))
        viewModel.getCheckSelectCount(params)
    }

    /**
     * Reached from the single-SN submit, from a "200" pre-check, or from the confirm dialog. It
     * rebuilds the selection exactly as the pre-check does and adds the receiver, the userType,
     * the chosen policy and the cash-back number.
     */
    fun requestDistribution() {
        showLoading()
        params.clear()
        allSnsFlag = if (isAllSelected) "1" else "0"
        params["agentNo"] = agentNo
        params["allSns"] = allSnsFlag
        params["searchType"] = mDevTerminalListRequestInfo.searchType
        if (isSingleSn) {
            params["allSns"] = "0"
            params["snsNum"] = "1"
            params["sns"] = singleSn
            params["unSns"] = ""
            params["beginSn"] = ""
            params["endSn"] = ""
            params["inputSns"] = ""
        } else {
            params["snsNum"] = selectedCount
            if (selectedSns.size > 0 && allSnsFlag == "0") {
                params["sns"] =
                    selectedSns.toString().replace("[", "").replace("]", "")
                        .replace(" ", "")
            } else {
                params["sns"] = ""
            }
            if (unselectedSns.size > 0) {
                params["unSns"] =
                    unselectedSns.toString().replace("[", "").replace("]", "")
                        .replace(" ", "")
            } else {
                params["unSns"] = ""
            }
            params["beginSn"] = mDevTerminalListRequestInfo.beginSn
            params["endSn"] = mDevTerminalListRequestInfo.endSn
            params["inputSns"] = mDevTerminalListRequestInfo.inputSns
        }
        params["userType"] = userType
        params["searchProductNo"] = mDevTerminalListRequestInfo.productNo
        params["searchPolicyNo"] = mDevTerminalListRequestInfo.policyNo
        params["searchAgentNo"] = mDevTerminalListRequestInfo.agentNo
        params["policyNo"] = policyNo
        params["activityCashNo"] = activityCashNo
        Logger.d("getDistriBution接口请求mParams=" + Gson().toJson(params))
        viewModel.getDistriBution(params)
    }

    /**
     * The status view wraps the list and is switched between empty and success by the first-page
     * handling; the footer view is reused for "no more" on later pages.
     */
    fun showEmptyView() {
        statusLayoutManager = StatusView.initStatusView(
            dataBinding.lvRecord,
            ResR.mipmap.lib_res_default_empty_data,
            getString(R.string.agent_home_no_data_hint)
        )
        layoutNodata = LayoutInflater.from(mContext)
            .inflate(cn.albeza.lib_res.R.layout.lib_res_layout_nodata_foot, null)
    }

    /**
     * Builds a new dialog on each call. Its view listener clears receiver, policy and cash-back
     * state so earlier choices do not carry over, and stores the transaction row views in fields
     * so the cash-back observer can fill them.
     */
    private fun showIssueDialog() {
        commonDialog = CommomDialog.with(mContext).setView(R.layout.agent_home_dialog_dev_issued)
            .setViewListener { dialog ->
                // 标题
                val tvTitle = dialog?.findViewById<View>(R.id.tvTitle) as TextView
                // 下发个数
                val tvIssuedNumber = dialog?.findViewById<View>(R.id.tvIssuedNumber) as TextView
                // 接收代理空间
                val llAgentName = dialog?.findViewById<View>(R.id.llAgentName) as LinearLayout
                // 接收代理显示文字
                val tvReceivingAgentTitle =
                    dialog?.findViewById<View>(R.id.tvReceivingAgentTitle) as TextView
                // 接收代理
                val tvReceivingAgent = dialog?.findViewById<View>(R.id.tvReceivingAgent) as TextView
                // 我的政策控件
                val llMyPolicy = dialog?.findViewById<View>(R.id.llMyPolicy) as LinearLayout
                // 我的政策
                val tvMyPolicy = dialog?.findViewById<View>(R.id.tvMyPolicy) as TextView
                // 交易额控件
                rlTransactionAmount =
                    dialog?.findViewById<View>(R.id.rlTransactionAmount) as RelativeLayout
                // 交易额
                tvTransactionAmount = dialog?.findViewById<View>(R.id.tvTransactionAmount) as TextView
                //机构教客户说明
                val tvTip = dialog?.findViewById<View>(R.id.tvTip) as TextView
                // 提交
                val submit = dialog?.findViewById<View>(CoreR.id.submit) as TextView
                // 取消
                val cancel = dialog?.findViewById<View>(CoreR.id.cancel) as TextView
                agentNo = ""
                policyNo = ""
                policyName = ""
                activityAmount = ""
                activityCashNo = ""
                if (userType == orgType) {
                    tvTitle.text = "转送机构"
                    tvReceivingAgentTitle.text = "接收机构"
                    llMyPolicy.visibility = View.VISIBLE
                    tvTip.visibility = View.VISIBLE
                } else {
                    tvTitle.text = "下发机具"
                    tvReceivingAgentTitle.text = "接收代理"
                    llMyPolicy.visibility = View.GONE
                    tvTip.visibility = View.GONE
                }
                if (isSingleSn) {
                    tvIssuedNumber.text = "SN号:$singleSn"
                } else {
                    tvIssuedNumber.text = "已选$selectedCount" + "台机具"
                }

                // The picker's tag selects an organization or an agent list by userType; the
                // returned "no" becomes agentNo and the returned "name" fills the row.
                llAgentName.setOnClickListener { v ->
                    // 选择接收代理
                    if (userType == orgType) {
                        // 转机构
                        startForResult(
                            ChosePolicyAct::class.java, //要启动的页面Class
                            *arrayOf(
                                "tag" to BusinessModule.directOrg2.toString(),
                                "content" to agentNo
                            ),
                        ) { result ->
                            if (result != null) {
                                tvReceivingAgent.text = result.getStringExtra("name")
                                agentNo = result.getStringExtra("no").toString()
                            }
                        }
                    } else {
                        // 下发机具
                        startForResult(
                            ChosePolicyAct::class.java, //要启动的页面Class
                            *arrayOf(
                                "tag" to BusinessModule.directAgent.toString(),
                                "content" to agentNo
                            ),
                        ) { result ->
                            if (result != null) {
                                tvReceivingAgent.text = result.getStringExtra("name")
                                agentNo = result.getStringExtra("no").toString()
                            }
                        }
                    }
                }

                // A policy needs a receiver first, because the picker is scoped by searchAgentNo.
                // A non-empty policy name triggers the cash-back request, whose observer shows and
                // fills the amount row.
                llMyPolicy.setOnClickListener(View.OnClickListener { v ->
                    if (TextUtils.isEmpty(agentNo)) {
                        NetErrorUtils.showMessage("请选择接收机构")
                        return@OnClickListener
                    }
                    // 选择接收政策
                    startForResult(
                        ChosePolicyAct::class.java, //要启动的页面Class
                        *arrayOf(
                            "tag" to BusinessModule.orgPolicy.toString(),
                            "content" to policyNo,
                            "action" to "clear",
                            "searchAgentNo" to agentNo
                        ),
                    ) { result ->
                        if (result != null) {
                            tvMyPolicy.text = result.getStringExtra("name")
                            policyNo = result.getStringExtra("no").toString()
                            policyName = result.getStringExtra("name").toString()
                            if (TextUtils.isEmpty(policyName).not()) {
                                viewModel.getSelectAgentActivityCashBackList(
                                    policyName,
                                    agentNo
                                )
                            }
                        }
                    }
                })

                // Tapping the amount opens the option popup anchored below it.
                tvTransactionAmount.setOnClickListener { view ->
                    showTransactionAmountPopup(tvTransactionAmount)
                }

                cancel.setOnClickListener { v ->
                    commonDialog?.dismiss()
                }

                // Submit needs a receiver, and the message depends on the mode. A single SN
                // distributes straight away; a batch goes through the count pre-check first.
                submit.setOnClickListener { v ->
                    if (TextUtils.isEmpty(agentNo)) {
                        if (userType == orgType) {
                            NetErrorUtils.showMessage("请选择接收机构")
                            return@setOnClickListener
                        }
                        NetErrorUtils.showMessage("请选择接收代理")
                        return@setOnClickListener
                    }
                    if (isSingleSn) {
                        requestDistribution()
                    } else {
                        requestCheckSelectCount()
                    }
                }
            }
        // Touching outside does not close the dialog; only cancel, or a count or distribution
        // response, does.
        commonDialog?.setCanceledOnTouchOutside(false)
        commonDialog?.show()
    }

    /**
     * Sets the arrow to up while the list is open. Each call builds a new adapter over
     * cashBackList in a fixed 700 by 500 pixel window, so a click position maps directly to the
     * chosen option.
     */
    fun showTransactionAmountPopup(tvTransactionAmount: TextView) {
        tvTransactionAmount.setTextDrawable(ResR.mipmap.lib_res_icon_up_big, "right")

        val popupView = layoutInflater.inflate(R.layout.agent_home_dialog_transactiontype_pop, null)
        val rv = popupView.findViewById<View>(R.id.rvTransactionType) as RecyclerView
        mDevManagerTransactionAmountAdapter = CashBackAdapter()
        mDevManagerTransactionAmountAdapter.setList(cashBackList)
        rv.adapter = mDevManagerTransactionAmountAdapter

        // 创建PopupWindow
        popupWindow = PopupWindow(
            popupView,
            700, //popupWidth
            500, //popupHeight
            true
        )
        // 设置RecyclerView点击监听器
        mDevManagerTransactionAmountAdapter.setOnItemClickListener { adapter, view, position ->
            tvTransactionAmount.setTextDrawable(ResR.mipmap.lib_res_icon_down_big, "right")
            // 处理点击事件，记录当前项或执行操作
            activityAmount = cashBackList[position].activityAmount
            activityCashNo = cashBackList[position].activityCashNo
            tvTransactionAmount.text = activityAmount
            popupWindow?.dismiss()
        }
        // Anchored below the amount text and shifted 300 pixels to the left.
        popupWindow?.showAsDropDown(tvTransactionAmount, -300, 0)
        // 触摸弹窗时恢复向下箭头, 不拦截事件
        popupWindow!!.setTouchInterceptor { _, _ ->
            Logger.d("popupWindow")
            tvTransactionAmount.setTextDrawable(ResR.mipmap.lib_res_icon_down_big, "right")
            false
        }
    }

    /**
     * Copies every filter field into the shared map and requests pageNumber; the terminalList
     * observer handles the result.
     */
    fun queryTerminalList() {
        params.clear()
        params["activityStandardStatus"] = mDevTerminalListRequestInfo.activityStandardStatus
        params["agentNo"] = mDevTerminalListRequestInfo.agentNo
        params["beginActivityTime"] = mDevTerminalListRequestInfo.beginActivityTime
        params["beginSn"] = mDevTerminalListRequestInfo.beginSn
        params["dataType"] = mDevTerminalListRequestInfo.dataType
        params["endActivityTime"] = mDevTerminalListRequestInfo.endActivityTime
        params["endSn"] = mDevTerminalListRequestInfo.endSn
        params["hardwareType"] = mDevTerminalListRequestInfo.hardwareType
        params["hpNo"] = mDevTerminalListRequestInfo.hpNo
        params["merchantItem"] = mDevTerminalListRequestInfo.merchantItem
        params["mobilePhone"] = mDevTerminalListRequestInfo.mobilePhone
        params["policyNo"] = mDevTerminalListRequestInfo.policyNo
        params["activityCashNo"] = mDevTerminalListRequestInfo.activityCashNo
        params["productNo"] = mDevTerminalListRequestInfo.productNo
        params["searchType"] = mDevTerminalListRequestInfo.searchType
        params["simcardNetwork"] = mDevTerminalListRequestInfo.simcardNetwork
        params["sns"] = mDevTerminalListRequestInfo.sns
        params["inputSns"] = mDevTerminalListRequestInfo.inputSns
        params["terminalStatus"] = mDevTerminalListRequestInfo.terminalStatus
        Logger.d("getDevTerminalList接口请求mParams=" + Gson().toJson(params))
        viewModel.getDevTerminalList(params, pageNumber)
    }

    /**
     * Used for later pages in select-all mode: new rows are checked and added to selectedSns, and
     * the count is again the total minus exclusions, so it stays tied to the server total rather
     * than the loaded rows.
     */
    fun addSelectedTerminals(terminalListInfoList: List<TerminalListInfo.Data.Data>) {
        // 下滑数据自动勾选选中的列表数据
        for (info in terminalListInfoList) {
            info.isCheck = true
            if (selectedSns.contains(info.sn).not()) {
                selectedSns.add(info.sn)
            }
        }
        mDevManagerListIssuedAdapter.addData(terminalListInfoList)
        selectedCount = DecimalUtils.subtractStrings(
            mTerminalListInfoList.count.toString(),
            unselectedSns.size.toString()
        )
    }

}
