/*
 * Lists an organisation's terminals page by page so they can be recovered, lets the user select
 * them one at a time or all at once, and submits the recovery. The filter arrives as a serialized
 * request object in the arguments. loadTerminalList turns it into query params, and the
 * ViewModel's results come back to observers registered in initListener. Selection has two modes
 * over shared state. In explicit mode selectedSnList holds the chosen SNs; in all-selected mode
 * the server total minus unselectedSnList gives the count. A recovery goes through a dialog, then
 * a count check for batches, sometimes a confirm dialog, then the recovery request and either a
 * result dialog or a reset that reloads page one.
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
import agent.devmanager.DevManagerViewModel
import agent.home.adapter.DevRecoveryAdapter
import agent.home.adapter.RecoveryResultAdapter
import app.base.BaseFragment
import app.binding.RefreshRecyclerBinding2
import app.navigation.startActivity
import app.net.NetErrorUtils
import app.session.UserSession
import app.util.DecimalUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.DevTerminalListOrgRequestInfo
import cn.albeza.agent_home.bean.DistriButionInfo
import cn.albeza.agent_home.bean.TerminalDetailInfo
import cn.albeza.agent_home.bean.TerminalListInfo
import cn.albeza.agent_home.ui.devmanager.DevListManagerDetailAct
import cn.albeza.agent_home.view.StatusView
import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView
import cn.albeza.lib_core.view.dialog.CommomDialog
import cn.albeza.lib_data.bean.HeadBean
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.scwang.smart.refresh.layout.api.RefreshLayout
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

/**
 * 功  能:设备回收fragment（组织回收）
 */
class DevRecoveryOrganFragment : BaseFragment<RefreshRecyclerBinding2>() {
    /**
     * Sent as allSns by both request builders, and each builder sets it again from allSelected
     * before using it.
     */
    private var allSnsFlag:String = "0" // 全部sn？0:否 1:是
    /**
     * Kept as a string because it goes straight into the snsNum param and the bottom bar text. In
     * all-selected mode it is the server total minus the excluded SNs; otherwise it is the size of
     * selectedSnList.
     */
    var selectedCount = "0" // 已选机具数量
    /**
     * True only while a per-row recovery is in progress. The dialog text and both request builders
     * read it to choose between one SN and the batch.
     */
    private var singleMode = false // 单个SN模式
    var singleSn:String = "" // 单个选择SN号
    /**
     * When true, every matching terminal on the server counts as selected except those in
     * unselectedSnList. It can stay true after unchecking one row has cleared the footer checkbox.
     */
    private var allSelected = false // 全选标志
    /**
     * In explicit mode it holds the chosen SNs. In all-selected mode it also collects loaded SNs,
     * but only its emptiness matters there, because sns is then sent blank.
     */
    private var selectedSnList = mutableListOf<String>() // 已选SN列表
    /**
     * Filled only while allSelected is true; these SNs are subtracted from the server total and
     * sent as unSns.
     */
    private var unselectedSnList = mutableListOf<String>() // 未选SN列表
    /**
     * Server total from the latest list response; the select-all handlers compare maxNum against
     * it.
     */
    var totalCount = 0 // 数据总数量

    /**
     * Set from the arguments in initListener or replaced through resetRequestInfo. It must be set
     * before any request is built, because every builder reads it.
     */
    lateinit var mDevTerminalListOrgRequestInfo: DevTerminalListOrgRequestInfo // request参数
    /**
     * Sent as agentNo by submitRecovery; resetSelection clears it to empty.
     */
    var agentNo : String = "" // 代理商编号
    lateinit var statusLayoutManager: StatusLayoutManager
    /**
     * End-of-list footer, appended when a load-more returns an empty page and removed once a page
     * brings items.
     */
    lateinit var layoutNodata: View

    lateinit var mDevManagerRecoveryAdapter: DevRecoveryAdapter
    lateinit var mDevManagerListRecoveryFailAdapter: RecoveryResultAdapter
    /**
     * Last list response. A first page sets it, and updateSelection, selectAllItems,
     * toggleSelectAll and onRecycleClick read its count or items, so they assume a first page has
     * arrived.
     */
    lateinit var data: TerminalListInfo.Data
    /**
     * Shared by all three request builders. Each clears it first, so a request never carries keys
     * from a previous one; LinkedHashMap keeps insertion order in the logged JSON.
     */
    private val params: MutableMap<String, String> = LinkedHashMap()
    /**
     * Page to request next. It starts at 1 and advances only after a page returns items, so an
     * empty load-more asks for the same page number again.
     */
    var pageIndex = 1
    // 单次最多选择数量
    var maxNum = UserSession.getLogin()?.terminalOperMaxNum ?: 0

    val viewModel: DevManagerViewModel by viewModels()
    /**
     * Holds whichever dialog is open, either the recovery prompt or the result dialog, so
     * observers and buttons dismiss the current one through this field.
     */
    private var recoveryDialog :CommomDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.agent_home_fragment_dev_recovery_organ
    }
    /**
     * Wires the whole screen: it reads the arguments, prepares the status layout and adapter, sets
     * the click and scroll listeners, starts the first load and registers an observer for every
     * response. initStatusLayout runs before loadTerminalList because the list observer uses
     * statusLayoutManager and layoutNodata.
     */
    override fun initListener() {
        super.initListener()
        // Throws if the "data" argument is missing or of another type; newInstance is what puts it
        // there.
        val tempData = arguments?.getSerializable("data") as DevTerminalListOrgRequestInfo
        mDevTerminalListOrgRequestInfo = tempData
        dataBinding.let {
            initStatusLayout()
            mDevManagerRecoveryAdapter = DevRecoveryAdapter()
            // 底边栏的全选框
            it.bottomBar.cbAllCheck.setOnClickListener { view -> onAllCheckClick(view) }
            // 底边栏的全选
            it.bottomBar.allCheckLayout.setOnClickListener{view -> onSelectAllClick(view)}
            // Only the recovery action button is used on this bottom bar.
            it.bottomBar.btnExtra.visibility = View.GONE
            it.bottomBar.btnAction.text = "回收"
            it.bottomBar.btnAction.setOnClickListener { view -> onRecycleClick(view) }
            it.addButton.setOnClickListener { view -> onScrollTopClick(view) }
            // 滚动监听
            it.lvRecord.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }
                // Shows the back-to-top button based on the first visible row, with a lower
                // threshold when scrolling up. Scrolling down with row 6 at the top shows it, and
                // scrolling up with row 1 at the top hides it.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager: RecyclerView.LayoutManager? = recyclerView.getLayoutManager()
                    if (layoutManager != null) {
                        if (layoutManager is LinearLayoutManager) {
                            // 获取可视的第一个view
                            val firstItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
                            Logger.d("firstPosition=>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>$firstItemPosition")
                            if (dy < 0) {// 向上滚动
                                dataBinding.addButton.visibility = if (firstItemPosition > 1) View.VISIBLE else View.GONE
                            } else {// 向下滚动
                                dataBinding.addButton.visibility = if (firstItemPosition > 5) View.VISIBLE else View.GONE
                            }
                        }
                    }
                }
            })
            loadTerminalList()
            it.refreshLayout.setEnableRefresh(true);
            it.refreshLayout.setEnableLoadMore(true);
            it.refreshLayout.setOnRefreshListener { onRefresh(it) }
            it.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }

            // 设备列表结果
            observeData(viewModel.terminalList) { data ->
                data ?: return@observeData
                // A first page replaces the adapter contents, while later pages are appended in
                // the else branch.
                if (pageIndex == 1) {
                    dataBinding.addButton.visibility = View.GONE
                    // An empty first page keeps pageIndex at 1, shows the empty layout and hides
                    // the container. data is still stored, so reads of its count see 0.
                    if (data.data?.size == 0) {// 列表数据为0
                        this.data = data
                        dataBinding.countView.text = "总计：0台"
                        statusLayoutManager.showEmptyLayout()
                        dataBinding.emptyContainer.visibility = View.GONE
                    } else {
                        dataBinding.emptyContainer.visibility = View.VISIBLE
                        // Advanced before the adapter is filled, so the next load-more asks for
                        // page 2.
                        pageIndex++
                        statusLayoutManager.showSuccessLayout()
                        this.data = data
                        val terminalListInfoList = data.data as MutableList<TerminalListInfo.Data.Data>
                        mDevManagerRecoveryAdapter.setNewInstance(terminalListInfoList)
                        totalCount = data.count
                        dataBinding.countView.text = "总计：" + data.count + "台"
                        dataBinding.lvRecord?.adapter = mDevManagerRecoveryAdapter

                        mDevManagerRecoveryAdapter.notifyDataSetChanged()
                        // These registrations and the listeners below run again on every
                        // first-page response, such as after each refresh.
                        mDevManagerRecoveryAdapter.addChildClickViewIds(R.id.cbSnCheck)
                        mDevManagerRecoveryAdapter.addChildClickViewIds(R.id.tvDevIssued)
                        mDevManagerRecoveryAdapter.addChildClickViewIds(R.id.tvShowElectCode)
                        mDevManagerRecoveryAdapter.setOnItemChildClickListener { adapter, view, position ->
                            val item: TerminalListInfo.Data.Data = adapter.data[position] as TerminalListInfo.Data.Data
                            if (view.getId() == R.id.tvDevIssued) {//回收
                                // A per-row recovery bypasses both selection lists; singleSn
                                // carries the one SN to the dialog and the requests.
                                singleMode = true
                                singleSn = item.sn
                                createRecoveryDialog()
                            } else if (view.getId() == R.id.cbSnCheck) {//选择
                                val check:CheckBox  = view.findViewById(R.id.cbSnCheck)
                                // The CheckBox has already toggled itself on click, so only the
                                // model flag is flipped here; in the limit case the box is set
                                // back to unchecked. With maxNum 50 and 50 SNs selected, an
                                // unchecked row is refused, but a checked row can still be
                                // cleared.
                                if(maxNum > 0 && selectedSnList.size >= maxNum && !item.isCheck){//超过最大数量
                                    NetErrorUtils.showMessage("已经超过最大数量$maxNum")
                                    check.isChecked = false
                                }else{
                                    singleMode = false
                                    item.isCheck = !item.isCheck
                                    updateSelection(item, item.isCheck)
                                }
                            } else if (view.getId() == R.id.tvShowElectCode) {//查看电子码
                                //电子码地址
                                val qrCodeUrl = item.qrCodeUrl
                                // Opens the web view route with the item's QR code URL under
                                // canps_query and an empty title.
                                val bundle = Bundle()
                                bundle.putInt("contentType", 1)
                                bundle.putString("title", "")
                                bundle.putString("canps_query", qrCodeUrl)
                                ARouter.getInstance().build("/lib_webview/WebviewActivity").with(bundle).navigation()
                            }
                        }
                        // A tap on the row itself does not touch the CheckBox, so its state is set
                        // from the model flag after the flip. The same limit rule as the checkbox
                        // applies.
                        mDevManagerRecoveryAdapter.setOnItemClickListener { adapter, view, position ->
                            // 选择
                            val check:CheckBox  = view.findViewById(R.id.cbSnCheck)
                            if(maxNum > 0 && selectedSnList.size >= maxNum && !(adapter.data[position] as TerminalListInfo.Data.Data).isCheck){//超过最大数量
                                NetErrorUtils.showMessage("已经超过最大数量$maxNum")
                                check.isChecked = false
                                return@setOnItemClickListener
                            }
                            val item: TerminalListInfo.Data.Data = adapter.data[position] as TerminalListInfo.Data.Data
                            singleMode = false
                            item.isCheck = !item.isCheck
                            check.isChecked = item.isCheck
                            updateSelection(item, item.isCheck)
                        }

                        // A first page that has items removes any end-of-list footer left over
                        // from an earlier paging session.
                        if (mDevManagerRecoveryAdapter.hasFooterLayout()) {
                            mDevManagerRecoveryAdapter.removeFooterView(layoutNodata)
                        }
                    }
                } else {//load more，多页
                    // totalCount follows every response, including later pages.
                    totalCount = data.count
                    // An empty later page marks the end of the list with the footer and leaves
                    // pageIndex unchanged.
                    if (data.data?.size == 0) {
                        // 没有更多数据了
                        if (!mDevManagerRecoveryAdapter.hasFooterLayout()) {
                            mDevManagerRecoveryAdapter.addFooterView(layoutNodata)
                        }
                    } else {
                        if (mDevManagerRecoveryAdapter.hasFooterLayout()) {
                            mDevManagerRecoveryAdapter.removeFooterView(layoutNodata)
                        }

                        // In all-selected mode the new page arrives already checked and its SNs
                        // join selectedSnList, so the new rows appear selected with no tap.
                        if (allSelected) {//全选：追加到已选中
                            selectAllItems(data.data)
                        } else {
                            mDevManagerRecoveryAdapter.addData(data.data)
                        }
                        pageIndex++
                    }
                }
            }
            // 终端详情结果
            observeData(viewModel.terminalDetail) { data ->
                data ?: return@observeData
                // Opens the detail screen with the returned terminal and an empty tag.
                startActivity(DevListManagerDetailAct::class.java, "data" to data, "tag" to "")
            }
            // 查询选中数量结果
            observeData(viewModel.checkSelectCount) {
                // The loading indicator and the recovery dialog both close before the response
                // code is acted on.
                dismissLoading()
                recoveryDialog?.dismiss()
                val head =
                    Gson().fromJson(it, HeadBean::class.java)
                // Code 200 goes straight on to recovery, and 2040061 asks the user to confirm,
                // showing the server's message. Any other code only shows that message and keeps
                // the selection.
                if (TextUtils.equals("200", head.code)) {
                    submitRecovery()
                }else if (TextUtils.equals("2040061", head.code)) {
                    // 确认后继续回收
                    showRecoveryConfirm(head.message)
                }else {
                    NetErrorUtils.showMessage(head.message)
                }
            }
            // 执行回收结果
            observeData(viewModel.orgRecoveryPath) {
                dismissLoading()
                recoveryDialog?.dismiss()
                val resultInfo =
                    Gson().fromJson(it, DistriButionInfo::class.java)
                // A 200 with no data or an empty vos list shows the server message and resets. A
                // non-empty vos list goes to the result dialog, whose confirm button does the
                // reset. Any other code shows the message and resets.
                if (TextUtils.equals("200", resultInfo.code)) {
                    if (resultInfo.data == null || resultInfo.data.vos.isEmpty()) {
                        NetErrorUtils.showMessage(resultInfo.message)
                        resetSelection()
                    } else {
                        showRecoveryResultDialog(resultInfo.data)
                    }
                } else {
                    NetErrorUtils.showMessage(resultInfo.message)
                    resetSelection()
                }
            }

            // 网络请求异常
            observeData(viewModel.error){
                // On a network error only the loading indicator is hidden; selection and dialogs
                // are left as they are.
                dismissLoading()
            }
        }
    }

    /**
     * Blocks select-all when a limit is set and the server total exceeds it. maxNum in 1 until
     * totalCount means 1 ≤ maxNum < totalCount, so maxNum 100 with 250 terminals is refused, while
     * maxNum 0, 250 or 300 lets it through. The box has toggled itself before this runs, and
     * toggleSelectAll reads that new state.
     */
    private fun onAllCheckClick(view: View) {

        if (maxNum in 1 until totalCount) {
            NetErrorUtils.showMessage("已经超过最大数量$maxNum")
            return
        }

        toggleSelectAll()
    }

    /**
     * Applies the same limit as onAllCheckClick. The surrounding layout does not toggle the
     * CheckBox, so it is flipped here before toggleSelectAll reads it.
     */
    private fun onSelectAllClick(view: View) {
        if (maxNum in 1 until totalCount) {//超过最大数量
            NetErrorUtils.showMessage("已经超过最大数量$maxNum")
            return
        }
        dataBinding.bottomBar.cbAllCheck.isChecked = !dataBinding.bottomBar.cbAllCheck.isChecked
        toggleSelectAll()
    }

    /**
     * A batch needs at least one SN in selectedSnList, and in all-selected mode at least one
     * loaded item. It then clears the per-row state so the dialog and the requests take the batch
     * path.
     */
    private fun onRecycleClick(view: View) {
        if (selectedSnList.size < 1) {
            NetErrorUtils.showMessage("请选择回收机具")
            return
        }
        if (allSelected) {
            if (data.data.isEmpty()) {
                NetErrorUtils.showMessage("暂无设备")
                return
            }
        }
        singleMode = false
        singleSn = ""
        createRecoveryDialog()
    }
    private fun onScrollTopClick(view: View) {
        dataBinding.lvRecord.smoothScrollToPosition(0)
    }

    /**
     * The refresh animation closes after one second whatever the request does. The reload itself
     * comes from resetSelection, which drops all selection and loads page 1.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {

        dataBinding.refreshLayout.finishRefresh(1000);
        allSelected = false
        resetSelection()
    }

    /**
     * Requests the current pageIndex, which already points past the last page that returned items.
     */
    private fun onLoadMore(refreshLayout: RefreshLayout) {
        dataBinding.refreshLayout.finishLoadMore(1000);
        loadTerminalList()
    }
    /**
     * 全选已选中数据
     *
     * @param terminalListInfoList 当前最新一页数据
     */
    fun selectAllItems(terminalListInfoList: List<TerminalListInfo.Data.Data>) {
        for (item in terminalListInfoList) {
            item.isCheck = true
            if (!selectedSnList.contains(item.sn)) {
                selectedSnList.add(item.sn)
            }
        }
        mDevManagerRecoveryAdapter.addData(terminalListInfoList)
        selectedCount = DecimalUtils.subtractStrings(data.count.toString(), unselectedSnList.size.toString())
    }

    /**
     * 重新设置请求参数并刷新
     */
    fun resetRequestInfo(tempData: DevTerminalListOrgRequestInfo) {
        mDevTerminalListOrgRequestInfo = tempData
        resetSelection()
    }

    /**
     * Loading starts from initListener, so this hook has no work.
     */
    override fun loadData() {

    }

    /**
     * 获取设备列表数据
     */
    fun loadTerminalList() {
        params.clear()
        params["activityStandardStatus"] = mDevTerminalListOrgRequestInfo.activityStandardStatus
        params["agentNo"] = mDevTerminalListOrgRequestInfo.organNo
        params["beginActivityTime"] = mDevTerminalListOrgRequestInfo.beginActivityTime
        params["beginSn"] = mDevTerminalListOrgRequestInfo.beginSn
        params["dataType"] = mDevTerminalListOrgRequestInfo.dataType
        params["endActivityTime"] = mDevTerminalListOrgRequestInfo.endActivityTime
        params["endSn"] = mDevTerminalListOrgRequestInfo.endSn
        params["hardwareType"] = mDevTerminalListOrgRequestInfo.hardwareType
        params["hpNo"] = mDevTerminalListOrgRequestInfo.hpNo
        params["merchantItem"] = mDevTerminalListOrgRequestInfo.merchantItem
        params["mobilePhone"] = mDevTerminalListOrgRequestInfo.mobilePhone
        params["policyNo"] = mDevTerminalListOrgRequestInfo.policyNo
        params["activityCashNo"] = mDevTerminalListOrgRequestInfo.activityCashNo
        params["productNo"] = mDevTerminalListOrgRequestInfo.productNo
        params["searchType"] = mDevTerminalListOrgRequestInfo.searchType
        params["simcardNetwork"] = mDevTerminalListOrgRequestInfo.simcardNetwork
        params["sns"] = mDevTerminalListOrgRequestInfo.sns
        params["inputSns"] = mDevTerminalListOrgRequestInfo.inputSns
        params["terminalStatus"] = mDevTerminalListOrgRequestInfo.terminalStatus
        Logger.d("getDevTerminalList接口请求mParams=" + Gson().toJson(params))
        viewModel.getDevTerminalList(params, pageIndex)
    }
    /**
     * Acts on the footer CheckBox's current state. Checked with items loaded, it enters
     * all-selected mode, takes the server total as the count and marks every loaded row. Checked
     * with nothing loaded, it only zeroes the selection. Unchecked, it leaves all-selected mode
     * and clears both lists and every row flag. In each case the adapter is redrawn and the count
     * text updated.
     */
    fun toggleSelectAll() {
        if (dataBinding.bottomBar.cbAllCheck.isChecked) {//全选
            if (mDevManagerRecoveryAdapter.data == null || mDevManagerRecoveryAdapter.data.size <= 0) {
                selectedSnList.clear()
                unselectedSnList.clear()
                selectedCount = "0"
            } else {
                allSelected = true
                selectedCount = data.count.toString()
                for (item in mDevManagerRecoveryAdapter.data) {
                    item.isCheck = true
                    if (!selectedSnList.contains(item.sn)) {
                        selectedSnList.add(item.sn)
                    }
                }
            }
        } else {
            allSelected = false
            selectedSnList.clear()
            unselectedSnList.clear()
            selectedCount = "0"
            for (item in mDevManagerRecoveryAdapter.data) {
                item.isCheck = false
            }
        }

        mDevManagerRecoveryAdapter.notifyDataSetChanged()
        dataBinding.bottomBar.tvSelectedCount.text = "已选择: $selectedCount"+"台"
    }
    /**
     * 设置已选中数据
     */
    private fun updateSelection(item: TerminalListInfo.Data.Data, checked: Boolean) {
        if (allSelected) {
            if (!checked) {
                if (!unselectedSnList.contains(item.sn)) {
                    unselectedSnList.add(item.sn)
                }
                selectedSnList.remove(item.sn)
            } else {
                unselectedSnList.remove(item.sn)
                if (!selectedSnList.contains(item.sn)) {
                    selectedSnList.add(item.sn)
                }
            }
            selectedCount = DecimalUtils.subtractStrings(data.count.toString(), unselectedSnList.size.toString())
        } else {
            if (checked) {
                if (!selectedSnList.contains(item.sn)) {
                    selectedSnList.add(item.sn)
                }
            } else {
                selectedSnList.remove(item.sn)
            }

            selectedCount = selectedSnList.size.toString()
        }
        dataBinding.bottomBar.tvSelectedCount.text = "已选择: $selectedCount"+"台"
        // Compares as strings. With 3 terminals in total, checking the third one by hand gives
        // "3", which turns on all-selected mode and checks the footer box. Any other count
        // unchecks the box but leaves allSelected as it was.
        if (data.count.toString() == selectedCount) {
            allSelected = true
            dataBinding.bottomBar.cbAllCheck.isChecked = true
        } else {
            dataBinding.bottomBar.cbAllCheck.isChecked = false
        }
    }


    /**
     * Tapping outside does not close this dialog. It ends through its cancel button, or when a
     * response observer dismisses it after submit.
     */
    private fun createRecoveryDialog() {
        recoveryDialog = CommomDialog.with(context)
            .setView(R.layout.agent_home_dialog_dev_recovery)
            .setViewListener { view -> bindDialogView(view) }
        recoveryDialog?.setCanceledOnTouchOutside(false)// true为点击外部退出
        recoveryDialog?.show()
    }

    /**
     * The text depends on singleMode: the one SN in per-row mode, or selectedCount for a batch.
     */
    private fun bindDialogView(view: View?) {
        val tvTitle = view?.findViewById<View>(R.id.tvTitle) as TextView
        val tvRecoveryNumber = view?.findViewById<View>(R.id.tvRecoveryNumber) as TextView
        val tvReceivingAgentTitle = view?.findViewById<View>(R.id.tvReceivingAgentTitle) as TextView
        val submitView = view?.findViewById<View>(cn.albeza.lib_core.R.id.submit) as TextView
        val cancelView = view?.findViewById<View>(cn.albeza.lib_core.R.id.cancel) as TextView
        if (singleMode) {
            tvRecoveryNumber.text = "SN号:$singleSn"
            tvReceivingAgentTitle.text = "回收后该机具将回到您的名下，是否继续操作？"
        } else {
            tvRecoveryNumber.text = "已选$selectedCount"+"台机具"
            tvReceivingAgentTitle.text = "回收后该批机具将回到您的名下，是否继续操作？"
        }
        cancelView.setOnClickListener { view -> onDialogCancel(view) }
        submitView.setOnClickListener { view -> onDialogSubmit(view) }
    }

    private fun onDialogCancel(view: View) {
        recoveryDialog?.dismiss()
    }

    /**
     * A single SN is submitted at once. A batch is checked first, and that check's observer
     * decides whether to submit. The dialog stays open until a response observer closes it.
     */
    private fun onDialogSubmit(view: View) {
        if (singleMode) {
            submitRecovery() // 直接回收
        } else {
            requestCheckSelectCount() // 先检查选中数量
        }
    }

    /***
     * 回收结果弹框
     */
    private fun showRecoveryResultDialog(data: DistriButionInfo.Data) {
        recoveryDialog = CommomDialog.with(context)
            .setView(R.layout.agent_home_dialog_dev_recovery_result)
            .setViewListener { view -> bindResultView(data, view) }
        recoveryDialog?.setCanceledOnTouchOutside(false)// true为点击外部退出
        recoveryDialog?.show()
    }

    /**
     * Shows data.vos in a new RecoveryResultAdapter. The selection and the main list stay as they
     * are until the confirm button runs resetSelection.
     */
    private fun bindResultView(data: DistriButionInfo.Data, view: View?) {
        val tempListView = view?.findViewById<View>(R.id.lvRecyclerView) as CommonLinerRecyclerView
        mDevManagerListRecoveryFailAdapter = RecoveryResultAdapter()
        mDevManagerListRecoveryFailAdapter.setNewInstance(data.vos as MutableList)
        tempListView.adapter = mDevManagerListRecoveryFailAdapter
        mDevManagerRecoveryAdapter.notifyDataSetChanged()
        val submitView = view?.findViewById<View>(cn.albeza.lib_core.R.id.submit) as TextView
        submitView.setOnClickListener { view -> onResultConfirm(view) }
    }
    /**
     * Resets before dismissing, so the list reloads from page 1 with nothing selected.
     */
    private fun onResultConfirm(view: View) {
        resetSelection()
        recoveryDialog?.dismiss()
    }

    /**
     * 确认后继续回收
     * @param msg 提示
     */
    private fun showRecoveryConfirm(msg: String) {
        CommomDialog.with(context)
            .setTitle("温馨提示")
            .setPositiveButton("继续回收")
            .setMessage(msg)
            .setOnCommomDialogListener(object : CommomDialog.OnCommomDialogListener {
                override fun onPositiveClick(view: View) {
                    // 执行回收
                    submitRecovery()
                }

                override fun onNegativeClick(view: View) {
                    NetErrorUtils.showMessage("取消")
                }
            }).show()
    }
    /**
     * 恢复默认选择并重新加载
     */
    fun resetSelection() {
        val binding = dataBinding
        agentNo = ""
        selectedSnList.clear()
        unselectedSnList.clear()
        allSelected = false
        binding.bottomBar.cbAllCheck.isChecked = false
        selectedCount = "0"
        binding.bottomBar.tvSelectedCount.text = "已选择: $selectedCount"+"台"

        pageIndex = 1
        loadTerminalList()
    }

    /**
     *  回收接口
     */
    fun submitRecovery() {
        params.clear()
        allSnsFlag = if (allSelected) "1" else "0"
        params["agentNo"] = agentNo
        params["allSns"] = allSnsFlag
        params["searchType"] = mDevTerminalListOrgRequestInfo.searchType

        if(singleMode){// 单选模式
            params["allSns"] = "0"
            params["snsNum"] = "1"
            params["sns"] = singleSn
            params["unSns"] = ""
            params["beginSn"] = ""
            params["endSn"] = ""
            params["inputSns"] = ""
        }else{// 批量回收
            params["snsNum"] = selectedCount
            if (selectedSnList.size > 0 && allSnsFlag == "0") {
                // Turns the list into comma-separated text: [A1, B2] prints as "[A1, B2]" and
                // becomes "A1,B2" once the brackets and spaces are stripped.
                params["sns"] = selectedSnList.toString().trim().replace("[", "").replace("]", "").replace(" ", "")
            } else {
                params["sns"] = ""
            }
            if (unselectedSnList.size > 0) {
                params["unSns"] = unselectedSnList.toString().trim().replace("[", "").replace("]", "").replace(" ", "")
            } else {
                params["unSns"] = ""
            }
            params["beginSn"] = mDevTerminalListOrgRequestInfo.beginSn
            params["endSn"] = mDevTerminalListOrgRequestInfo.endSn
            params["inputSns"] = mDevTerminalListOrgRequestInfo.inputSns
        }
        params["searchProductNo"] = mDevTerminalListOrgRequestInfo.productNo
        params["searchPolicyNo"] = mDevTerminalListOrgRequestInfo.policyNo
        params["searchAgentNo"] = mDevTerminalListOrgRequestInfo.organNo

        Logger.d("geRecoveryPath接口请求mParams=" + Gson().toJson(params))
        viewModel.getOrgRecoveryPath(params)
    }

    /**
     *  回收数量检查接口
     */
    fun requestCheckSelectCount() {
        showLoading()
        params.clear()
        if (allSelected) {
            allSnsFlag = "1"
        } else {
            allSnsFlag = "0"
        }
        params["allSns"] = allSnsFlag
        params["searchType"] = mDevTerminalListOrgRequestInfo.searchType
        if(singleMode){
            params["allSns"] = "0"
            params["snsNum"] = "1"
            params["sns"] = singleSn
            params["unSns"] = ""
            params["beginSn"] = ""
            params["endSn"] = ""
            params["inputSns"] = ""
        }else{
            params["snsNum"] = selectedCount
            if (selectedSnList.size > 0 && allSnsFlag == "0") {
                params["sns"] = selectedSnList.toString().replace("[", "").replace("]", "").replace(" ", "")
            } else {
                params["sns"] = ""
            }
            if (unselectedSnList.size > 0) {
                params["unSns"] = unselectedSnList.toString().replace("[", "").replace("]", "").replace(" ", "")
            } else {
                params["unSns"] = ""
            }

            params["beginSn"] = mDevTerminalListOrgRequestInfo.beginSn
            params["endSn"] = mDevTerminalListOrgRequestInfo.endSn
            params["inputSns"] = mDevTerminalListOrgRequestInfo.inputSns
        }
        params["searchProductNo"] = mDevTerminalListOrgRequestInfo.productNo
        params["searchPolicyNo"] = mDevTerminalListOrgRequestInfo.policyNo
        params["searchAgentNo"] = mDevTerminalListOrgRequestInfo.organNo

        Logger.d("getCheckSelectCount接口请求mParams=" + Gson().toJson(params))
        viewModel.getCheckSelectCount(params)
    }

    /**
     * Wraps lvRecord in a status layout with the empty-data image and hint, and inflates the
     * end-of-list footer once so the list observer can reuse it.
     */
    fun initStatusLayout() {
        statusLayoutManager = StatusView.initStatusView(
            dataBinding.lvRecord,
            cn.albeza.lib_res.R.mipmap.lib_res_default_empty_data,
            getString(R.string.agent_home_no_data_hint))
        layoutNodata = LayoutInflater.from(context)
            .inflate(cn.albeza.lib_res.R.layout.lib_res_layout_nodata_foot, null)
    }
    /**
     * Keeps a static reference to the last fragment built by newInstance. Each call replaces it,
     * and getInstance returns null until the first call.
     */
    companion object {
        private var instance: DevRecoveryOrganFragment? = null
        fun getInstance(): DevRecoveryOrganFragment? {
            return instance
        }

        fun setInstance(instance: DevRecoveryOrganFragment?) {
            Companion.instance = instance
        }

        /**
         * Stores the filter under "data", the key initListener reads back.
         */
        fun newInstance(bean: DevTerminalListOrgRequestInfo): DevRecoveryOrganFragment? {
            val bundle = Bundle()
            bundle.putSerializable("data", bean)
            setInstance(DevRecoveryOrganFragment())
            getInstance()!!.arguments = bundle
            return getInstance()
        }
    }
}
