/*
 * Shows a paged list of terminals that match the filter passed in the fragment arguments, lets the
 * user check rows one by one or all at once, and submits a change of activity for one terminal or
 * for a batch. initListener reads the filter and builds the empty views, and initData builds the
 * adapter and requests page 1. The terminalList observer then replaces or appends rows and records
 * where the pages end. The fields selectMode, agentFlag, selectedCount and maxSelectCount hold the
 * selection, and the batch requests read them to decide whether to send the checked SNs, the
 * unchecked SNs, or neither. A batch change runs onChangeClick, getSelectActivityCashList,
 * showChangeDialog, getCheckSelectCount, an optional warning dialog, getChangeActivity and then
 * the changeActivity observer, which opens the results screen and calls resetList.
 */
package agent.devmanager.issued

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import agent.home.adapter.DevChangeListAdapter
import app.binding.FabRefreshBinding
import agent.policy.util.PopupUtils
import app.agent.manager.AgentManagerViewModel
import agent.devmanager.DevManagerViewModel
import app.daltator.DaltaTorViewModel
import app.policytemplate.PolicyTemplateViewModel
import app.base.BaseFragment
import app.dialog.launchKt
import app.dialog.setTextDrawable
import app.dialog.showMessage
import app.navigation.startActivity
import app.session.UserSession
import app.net.NetErrorUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AgentPolicySaleInfo
import cn.albeza.agent_home.bean.DevOperResultInfo
import cn.albeza.agent_home.bean.DevTerminalListRequestInfo
import cn.albeza.agent_home.bean.SelectActivityCashListInfo
import cn.albeza.agent_home.bean.TerminalDetailInfo
import cn.albeza.agent_home.bean.TerminalListInfo
import cn.albeza.agent_home.ui.devmanager.DevListManagerDetailAct
import cn.albeza.agent_home.ui.devmanager.DevManagerOperationResultsAct
import cn.albeza.agent_home.view.StatusView
import cn.albeza.lib_core.view.dialog.CommomDialog
import cn.albeza.lib_core.view.picker.PickerUitls
import cn.albeza.lib_data.bean.HeadBean
import cn.albeza.lib_res.R.layout
import cn.albeza.lib_res.R.mipmap
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import org.json.JSONArray
import com.blankj.utilcode.util.CollectionUtils
import com.orhanobut.logger.Logger
import com.scwang.smart.refresh.layout.api.RefreshLayout
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

/**
 * Observers are registered in initView, the adapter is built in initData, and click and scroll
 * listeners are set in initListener. getDevTerminalList reads mDevTerminalListRequestInfo, so that
 * field must be assigned before the first request.
 */
class DevManagerChangeStandardFragment : BaseFragment<FabRefreshBinding>() {

    /**
     * Is true only after select-all has been checked and no row has been toggled since. In
     * select-all mode, true sends an empty sns so the whole filter result is used, and false sends
     * the unchecked SNs as unSns.
     */
    var agentFlag: Boolean = false
    /**
     * Is -1 while more pages may follow. Otherwise it holds the page number that came back empty,
     * and onLoadMore requests that page again instead of moving on.
     */
    private var firstPageIndex: Int = -1
    private lateinit var statusLayoutManager: StatusLayoutManager
    private lateinit var noDataView: View
    /**
     * Holds the search filter read from the "data" argument. setTempData replaces it and the
     * policy popup changes its policyNo.
     */
    lateinit var mDevTerminalListRequestInfo: DevTerminalListRequestInfo
    /**
     * Holds the change dialog. It is dismissed when a change result arrives and when the batch
     * check starts.
     */
    private var commomDialog: CommomDialog? = null
    private val agentManagerViewModel by viewModels<AgentManagerViewModel>()
    private val policyTemplateViewModel by viewModels<PolicyTemplateViewModel>()
    private val daltaTorViewModel by viewModels<DaltaTorViewModel>()

    private val devManagerViewModel by viewModels<DevManagerViewModel>()

    /**
     * Holds the activity chosen in the dialog picker, or the tapped row's own activity in single
     * mode. getChangeActivity sends it.
     */
    private var activityCashNo: String = ""

    /**
     * 适配器相关
     */
    lateinit var mDevManagerListChangeAdapter: DevChangeListAdapter
    private val jsonArray = JSONArray()
    /**
     * Is -1 after a reset, 0 when select-all has been unchecked and 1 when it is checked. While it
     * is 1, rows from later pages arrive already checked.
     */
    var selectMode = -1
    /**
     * Is shared by every request builder, and each builder clears it first so keys from an earlier
     * request are not carried over.
     */
    private val requestParams = mutableMapOf<String, String?>()
    private val extraParams = mutableMapOf<String, Any>()
    /**
     * Is 1-based, and page 1 replaces the list instead of appending to it.
     */
    private var mPage = 1
    var selectedCount: Int = 0
    /**
     * Holds the total row count the server reports on page 1. Select-all uses it as the selected
     * count.
     */
    var maxSelectCount: Int = 0

    override fun getLayoutId(): Int = R.layout.agent_home_dev_change_act2
    /**
     * The status layout wraps lvRecord for the empty state. The footer view is added below the
     * list when a later page comes back empty.
     */
    private fun setupNoDataView() {
        statusLayoutManager = StatusView.initStatusView(dataBinding.lvRecord, mipmap.lib_res_default_empty_data, getString(R.string.agent_home_no_data_hint))
        noDataView = LayoutInflater.from(context).inflate(layout.lib_res_layout_nodata_foot, null)
    }

    override fun initView() {
        super.initView()

        observeData(devManagerViewModel.loading) {
            if (it == true) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
        observeData(devManagerViewModel.error) {
            dismissLoading()
        }
        // Parses the change result. Only code "200" with a non-empty vos list opens the results
        // screen, and every other case shows the server message. Every path calls resetList, so
        // the selection and paging start over after each change.
        observeData(devManagerViewModel.changeActivity) { it: String ->
            commomDialog?.dismiss()
            val resultInfo = Gson().fromJson(it, DevOperResultInfo::class.java)
            if (TextUtils.equals("200", resultInfo.code)) {
                if (resultInfo?.data == null || resultInfo.data.vos.isEmpty()) {
                    NetErrorUtils.showMessage(resultInfo.message)
                    resetList()
                } else {
                    // Tags the data so the results screen receives it marked as an activity
                    // change.
                    resultInfo.data.resultType = "CHANGE_ACTIVITY"
                    startActivity(DevManagerOperationResultsAct::class.java, "data" to resultInfo.data, "tag" to "")
                    resetList()
                }
            } else {
                NetErrorUtils.showMessage(resultInfo.message)
                resetList()
            }
        }
        // Receives the policy list requested by getAgentPolicySale and shows it in a popup
        // anchored to tvTransactionType. The arrow is switched to the up icon while the popup
        // opens, and the down icon is handed to the popup.
        observeData(agentManagerViewModel.agentMessage) { it: String ->
            val policyData = Gson().fromJson(it, AgentPolicySaleInfo::class.java)
            if (TextUtils.equals("200", policyData.code)) {
                dataBinding.tvTransactionType.setTextDrawable(mipmap.lib_res_icon_up_big, "right")
                val dataList: MutableList<AgentPolicySaleInfo.Data> = policyData.data
                // Puts an extra entry named "全部政策" at the top of the list. Picking it copies its
                // own policyNo into the filter like any other entry.
                dataList.add(0, AgentPolicySaleInfo.Data("", "", "全部政策", "", "", "", "", "", "", ""))
                val drawable = mActivity.resources.getDrawable(mipmap.lib_res_icon_down_big)
                PopupUtils.showPolicyList(
                    mActivity as AppCompatActivity,
                    dataBinding.tvTransactionType,
                    mDevTerminalListRequestInfo.policyNo,
                    dataList,
                    drawable,
                    { ad, _, pos ->
                        val item = ad.data[pos] as AgentPolicySaleInfo.Data
                        // Changing the policy filter invalidates the loaded pages and the
                        // selection, so resetList reloads from page 1.
                        mDevTerminalListRequestInfo.policyNo = item.policyNo
                        dataBinding.tvTransactionType.text = item.policyName
                        resetList()
                    },
                    object : PopupUtils.OnPopupSearchCallback {}
                )
            } else {
                dataBinding.tvTransactionType.setTextDrawable(mipmap.lib_res_icon_down_big, "right")
                showMessage(policyData.message)
            }
        }

        // Handles every list page. A non-empty page removes the footer, shows the list and resets
        // firstPageIndex. An empty page marks the end of the list: on page 1 it shows the empty
        // layout, and on a later page it adds the footer once.
        observeData(devManagerViewModel.terminalList) { data: TerminalListInfo.Data? ->
            if (data != null && !CollectionUtils.isEmpty(data.data)) {
                if (mDevManagerListChangeAdapter.hasFooterLayout()) {
                    mDevManagerListChangeAdapter.removeFooterView(noDataView)
                }
                statusLayoutManager.showSuccessLayout()
                dataBinding.emptyLayout.visibility = View.VISIBLE
                firstPageIndex = -1
                if (mPage == 1) {
                    //刷新
                    maxSelectCount = data.count
                    mDevManagerListChangeAdapter.setList(data.data)
                    dataBinding.refreshLayout.finishRefresh()
                } else {
                    //加载
                    if (selectMode == 1) {
                        // In select-all mode new rows are checked before they are added, so they
                        // match the server-side "all" selection.
                        setCheckedList(data.data)
                    } else {
                        mDevManagerListChangeAdapter.addData(data.data)
                    }
                    dataBinding.refreshLayout.finishLoadMore()
                }
                return@observeData
            }

            /*更改尾页标识*/
            firstPageIndex = mPage
            dataBinding.refreshLayout.finishRefresh()
            dataBinding.refreshLayout.finishLoadMore()
            if (mPage == 1) {
                dataBinding.addButton.visibility = View.GONE
                dataBinding.emptyLayout.visibility = View.GONE
                if (mDevManagerListChangeAdapter.hasFooterLayout()) {
                    mDevManagerListChangeAdapter.removeFooterView(noDataView)
                }
                //显示空页面
                statusLayoutManager.showEmptyLayout()
                return@observeData
            }
            // This guard keeps repeated empty pages from adding a second footer.
            if (mDevManagerListChangeAdapter.hasFooterLayout()) {
                return@observeData
            }
            // 显示尾部信息
            mDevManagerListChangeAdapter.addFooterView(noDataView)
        }

        // A null detail is ignored. Otherwise the detail screen opens for the row clicked in
        // onPublicPolicyClick.
        observeData(devManagerViewModel.terminalDetail) { it: TerminalDetailInfo.Data? ->
            if (it == null) return@observeData
            startActivity(DevListManagerDetailAct::class.java, "data" to it, "tag" to "")
        }
    }

    override fun initData() {
        super.initData()
        mDevManagerListChangeAdapter = DevChangeListAdapter()
        mDevManagerListChangeAdapter.setListener {
            // Every check change recounts the selection through onSelectCountChanged.
            onCheckChanged { _, _, _ -> onSelectCountChanged() }
        }
        // Only tvDevIssued is registered as a child click, so onSnCopyClick receives clicks from
        // that view alone.
        mDevManagerListChangeAdapter.addChildClickViewIds(R.id.tvDevIssued)
        mDevManagerListChangeAdapter.setOnItemChildClickListener { adapter, view, position -> onSnCopyClick(adapter, view, position) }
        mDevManagerListChangeAdapter.setOnItemClickListener { adapter, view, position -> onPublicPolicyClick(adapter, view, position) }
        // The adapter must exist before getDevTerminalList, because the terminalList observer
        // writes into it.
        dataBinding.lvRecord.setAdapter(mDevManagerListChangeAdapter)
        //调获取列表接口
        getDevTerminalList()
    }

    override fun initListener() {
        super.initListener()
        // The cast is to a non-null type, so the arguments must contain the "data" entry that
        // newInstance writes.
        mDevTerminalListRequestInfo = bundle?.getSerializable("data") as DevTerminalListRequestInfo
        // statusLayoutManager and noDataView are created here, before any list page can reach the
        // terminalList observer.
        setupNoDataView()
        dataBinding.tvTransactionType.setOnClickListener { onTransactionTypeClick(it) }
        //全选
        dataBinding.toolbar.cbAllSelect.setOnClickListener { onSelectAllClick(it) }
        dataBinding.toolbar.tvChange.text = "更改"
        dataBinding.toolbar.tvChange.setOnClickListener { onChangeClick(it) }

        dataBinding.addButton.setOnClickListener { onBackToTopClick(it) }
        //添加滑动监听
        dataBinding.lvRecord.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.getLayoutManager()
                if (layoutManager != null && layoutManager is LinearLayoutManager) {
                    val firstPosition = layoutManager.findFirstVisibleItemPosition()
                    Logger.d("firstPosition=>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + firstPosition)
                    if (dy < 0) { //dy<0 表示手指向下滑，页面向上滚动
                        dataBinding.addButton.visibility = if (firstPosition <= 1) View.GONE else View.VISIBLE
                    } else {
                        dataBinding.addButton.visibility = if (firstPosition <= 5) View.GONE else View.VISIBLE
                    }
                }
            }
        })
        dataBinding.refreshLayout.setEnableRefresh(true)
        dataBinding.refreshLayout.setEnableLoadMore(true)
        // A pull-to-refresh also clears the selection, because it goes through resetList.
        dataBinding.refreshLayout.setOnRefreshListener {
            onRefreshStart(it)
        }
        dataBinding.refreshLayout.setOnLoadMoreListener {
            onLoadMore(it)
        }
    }

    override fun loadData() {}

    /*设置加载更多数据的选择列表*/
    fun setCheckedList(list: List<TerminalListInfo.Data.Data>) {
        // An empty page is ignored here; the observer has already handled the end of the list for
        // it.
        if (CollectionUtils.isNotEmpty(list)) {
            list.forEachIndexed { _, data ->
                data.isCheck = true
            }
            mDevManagerListChangeAdapter.addData(list)
        }
    }

    /*设置选中页面数据回显*/
    fun setTempData(tempData: DevTerminalListRequestInfo) {
        // Applying a new filter shows its policy name and reloads from page 1 with the selection
        // cleared.
        mDevTerminalListRequestInfo = tempData
        dataBinding.tvTransactionType.text = mDevTerminalListRequestInfo.policyName
        resetList()
    }

    /*获取设备终端列表*/
    fun getDevTerminalList() {
        // Copies every filter field into the shared map, with tagSource fixed to "SINGLE", and
        // requests page mPage. The page arrives in the terminalList observer.
        requestParams.clear()
        requestParams["activityStandardStatus"] = mDevTerminalListRequestInfo.activityStandardStatus
        requestParams["agentNo"] = mDevTerminalListRequestInfo.agentNo
        requestParams["beginActivityTime"] = mDevTerminalListRequestInfo.beginActivityTime
        requestParams["beginSn"] = mDevTerminalListRequestInfo.beginSn
        requestParams["dataType"] = mDevTerminalListRequestInfo.dataType
        requestParams["endActivityTime"] = mDevTerminalListRequestInfo.endActivityTime
        requestParams["endSn"] = mDevTerminalListRequestInfo.endSn
        requestParams["hardwareType"] = mDevTerminalListRequestInfo.hardwareType
        requestParams["hpNo"] = mDevTerminalListRequestInfo.hpNo
        requestParams["merchantItem"] = mDevTerminalListRequestInfo.merchantItem
        requestParams["mobilePhone"] = mDevTerminalListRequestInfo.mobilePhone
        requestParams["policyNo"] = mDevTerminalListRequestInfo.policyNo
        requestParams["activityCashNo"] = mDevTerminalListRequestInfo.activityCashNo
        requestParams["productNo"] = mDevTerminalListRequestInfo.productNo
        requestParams["searchType"] = mDevTerminalListRequestInfo.searchType
        requestParams["simcardNetwork"] = mDevTerminalListRequestInfo.simcardNetwork
        requestParams["sns"] = mDevTerminalListRequestInfo.sns
        requestParams["inputSns"] = mDevTerminalListRequestInfo.inputSns
        requestParams["terminalStatus"] = mDevTerminalListRequestInfo.terminalStatus
        requestParams["tagSource"] = "SINGLE"
        Logger.d("getDevTerminalList接口请求mParams=" + Gson().toJson(requestParams))
        devManagerViewModel.getDevTerminalList(requestParams as Map<String, String>, mPage)
    }

    /**
     * Clears the select-all box, the selection mode, the count and the page marker, then requests
     * page 1. Refresh, filter changes and change results all use it.
     */
    fun resetList() {
        agentFlag = false
        dataBinding.toolbar.cbAllSelect.setChecked(false)
        selectMode = -1
        firstPageIndex = -1
        selectedCount = 0
        dataBinding.toolbar.tvSelectCount.setText("已选择: " + selectedCount + "台")
        mPage = 1
        getDevTerminalList()
    }

    /*全选事件*/
    fun changeSelectAll() {
        // Does nothing until the adapter exists.
        if (!::mDevManagerListChangeAdapter.isInitialized) {
            return
        }
        if (dataBinding.toolbar.cbAllSelect.isChecked) {
            val loginBean = UserSession.getLogin()
            // The login's terminalOperMaxNum limits select-all, and 0 or no login means no limit.
            // Example: a limit of 500 with 800 rows falls in 1 until 800, so the box is unchecked
            // again. A limit of 800 with 800 rows is outside that range, so select-all is allowed.
            val maxSelectCount = loginBean?.terminalOperMaxNum ?: 0
            //选中全选的时候判断下数量
            if (maxSelectCount in 1 until this.maxSelectCount) {
                dataBinding.toolbar.cbAllSelect.setChecked(false)
                NetErrorUtils.showMessage("已经超过最大数量" + maxSelectCount)
                return
            }
        }
        // After this line selectMode is only ever 0 or 1 until the next resetList.
        agentFlag = dataBinding.toolbar.cbAllSelect.isChecked()
        selectMode = if (agentFlag) 1 else 0
        // The count label changes only when rows are loaded. With an empty list the mode changes
        // but the label does not.
        if (CollectionUtils.isNotEmpty(mDevManagerListChangeAdapter.data)) {
            mDevManagerListChangeAdapter.data.forEachIndexed { _, item -> item.isCheck = agentFlag }
            mDevManagerListChangeAdapter.notifyDataSetChanged()
            // The local limit is scoped to the if block, so this uses the field holding the server
            // total.
            selectedCount = if (agentFlag) maxSelectCount else 0
            dataBinding.toolbar.tvSelectCount.setText("已选择: " + selectedCount + "台")
        }
    }

    /**
     * The adapter's check callback calls this after each single row toggle.
     */
    fun onSelectCountChanged() {
        if (!::mDevManagerListChangeAdapter.isInitialized) {
            return
        }
        // In select-all mode the unchecked loaded rows are subtracted from the server total;
        // otherwise only the loaded rows that are checked are counted.
        selectedCount = if (selectMode == 1) maxSelectCount - mDevManagerListChangeAdapter.data.count { !it.isCheck } else mDevManagerListChangeAdapter.data.count { it.isCheck }
        dataBinding.toolbar.tvSelectCount.setText("已选择: " + selectedCount + "台")
        // A single toggle while select-all is on keeps the mode but sends the unchecked SNs.
        if (selectMode == 1) {
            // Once cleared, checking the row again does not set the flag back, so batch requests
            // keep sending unSns, which may then be empty.
            agentFlag = false
        }
    }

    /*
    * 展示更改数据框
    * 首笔交易  机具标准列表数据
    * 更改活动   SN号
    * */
    fun showChangeDialog(type: Boolean, b: TerminalListInfo.Data.Data?, activityData: MutableList<SelectActivityCashListInfo.Data>) {
        // When type is true the dialog is for a batch: it shows selectedCount and starts with no
        // activity, so the user must pick one. When type is false it is for the single row b and
        // is filled with that row's activity, so it can be submitted without picking.
        commomDialog = CommomDialog.with(mActivity).setView(R.layout.agent_home_dialog_dev_change)
                .setViewListener { view ->
                    val changeTvTitle = view.findViewById<View>(R.id.tvTitle) as TextView
                    val changeTvChangeNumber = view.findViewById<View>(R.id.tvChangeNumber) as TextView
                    val changeTvMarketPolicy = view.findViewById<View>(R.id.tvMarketPolicy) as TextView
                    val changeTvProduct = view.findViewById<View>(R.id.tvProduct) as TextView
                    changeTvProduct.setOnClickListener {
                        if (activityData.size == 0) {
                            NetErrorUtils.showMessage("暂无活动数据，请稍候重试")
                            return@setOnClickListener
                        }
                        // The picker lists the activities by amount and stores the chosen
                        // activityCashNo for the request.
                        PickerUitls.showSingleCommonPicker(mActivity, activityData, activityData.map { it.activityAmount }) { item ->
                            changeTvProduct.text = item.activityAmount
                            activityCashNo = item.activityCashNo
                        }
                    }
                    val changeTvSubmit = view.findViewById<View>(cn.albeza.lib_core.R.id.submit) as TextView
                    val changeTvCancel = view.findViewById<View>(cn.albeza.lib_core.R.id.cancel) as TextView
                    if (type) {
                        changeTvTitle.text = "更改首笔交易"
                        changeTvChangeNumber.text = "已选" + selectedCount + "台机具"
                        changeTvMarketPolicy.text = b?.policyName
                        changeTvProduct.text = ""
                    } else {
                        changeTvTitle.text = "更改活动"
                        changeTvChangeNumber.text = "SN号:" + b?.sn
                        changeTvMarketPolicy.text = b?.policyName
                        changeTvProduct.text = "¥" + b?.activityAmount
                        activityCashNo = b?.activityCashNo ?: ""
                    }
                    changeTvCancel.setOnClickListener {
                        commomDialog?.dismiss()
                    }
                    changeTvSubmit.setOnClickListener {
                        // This only checks that the activity text is not empty. In single mode the
                        // text always starts with "¥", so this check passes there.
                        if (changeTvProduct.text == "") {
                            NetErrorUtils.showMessage("请选择首笔交易")
                            return@setOnClickListener
                        }
                        // A batch must pass the server check in getCheckSelectCount first, while a
                        // single change is sent directly.
                        if (type) {
                            getCheckSelectCount(b)
                        } else {
                            getChangeActivity(false, b)
                        }
                    }
                }
        commomDialog?.setCanceledOnTouchOutside(false)
        commomDialog?.show()
    }

    /*设备管理更改活动当个接口*/
    fun getChangeActivity(b: Boolean, data2: TerminalListInfo.Data.Data?) {
        // Builds the change request. When b is true it is a batch built from the selection state,
        // and when b is false it is the single row data2. The search filters are always added. The
        // result arrives in the changeActivity observer.
        requestParams.clear()
        requestParams["activityCashNo"] = activityCashNo
        requestParams["searchType"] = mDevTerminalListRequestInfo.searchType
        requestParams["tagSource"] = "SINGLE"
        // In select-all with agentFlag set, only an empty sns is sent and unSns is absent. In
        // select-all after a toggle, unSns lists the unchecked loaded rows, for example "A,B". In
        // any other mode, sns lists the checked loaded rows.
        if (b) {
            requestParams["policyNo"] = data2?.policyNo
            requestParams["allSns"] = if (selectMode == 1) "1" else "0"
            requestParams["snsNum"] = selectedCount.toString()
            if (selectMode == 1) {
                if (agentFlag) {
                    requestParams["sns"] = ""
                } else {
                    val unSns = mDevManagerListChangeAdapter.data
                            .filterNot { item -> item.isCheck }
                            .joinToString(separator = ",", transform = { it.sn })
                    requestParams["unSns"] = unSns
                }
            } else {
                val sns = mDevManagerListChangeAdapter.data
                        .filter { item -> item.isCheck }
                        .joinToString(separator = ",", transform = { it.sn })
                requestParams.put("sns", sns)
            }
            requestParams["beginSn"] = mDevTerminalListRequestInfo.beginSn
            requestParams["endSn"] = mDevTerminalListRequestInfo.endSn
            requestParams["inputSns"] = mDevTerminalListRequestInfo.inputSns
        } else {
            requestParams["policyNo"] = data2?.policyNo
            // A single change always counts one terminal and clears the range and input fields, so
            // the search filter does not widen it.
            requestParams["allSns"] = "0"
            requestParams["snsNum"] = "1"
            requestParams["sns"] = data2?.sn
            requestParams["unSns"] = ""
            requestParams["beginSn"] = ""
            requestParams["endSn"] = ""
            requestParams["inputSns"] = ""
        }
        requestParams["searchProductNo"] = mDevTerminalListRequestInfo.productNo
        requestParams["searchPolicyNo"] = mDevTerminalListRequestInfo.policyNo
        requestParams["searchAgentNo"] = mDevTerminalListRequestInfo.agentNo
        Logger.d("getChangeActivity接口请求mParams=" + Gson().toJson(requestParams))
        devManagerViewModel.getChangeActivity(requestParams as Map<String, String>)
    }

    /*批量更改前校验选中的机具*/
    fun getCheckSelectCount(data2: TerminalListInfo.Data.Data?) {
        // Encodes the selection the same way getChangeActivity does, except that unSns is always
        // present, as an empty value when it has nothing to list.
        requestParams.clear()
        requestParams.put("allSns", if (selectMode == 1) "1" else "0")
        requestParams.put("snsNum", selectedCount.toString())
        requestParams.put("unSns", "")
        requestParams.put("tagSource", "SINGLE")
        if (selectMode == 1) {
            if (agentFlag) {
                requestParams.put("sns", "")
            } else {
                val unSns = mDevManagerListChangeAdapter.data
                        .filterNot { item -> item.isCheck }
                        .joinToString(separator = ",", transform = { it.sn })
                requestParams.put("unSns", unSns)
            }
        } else {
            val sns = mDevManagerListChangeAdapter.data
                    .filter { item -> item.isCheck }
                    .joinToString(separator = ",", transform = { it.sn })
            requestParams.put("sns", sns)
        }

        requestParams.put("beginSn", mDevTerminalListRequestInfo.beginSn)
        requestParams.put("endSn", mDevTerminalListRequestInfo.endSn)
        requestParams.put("searchType", mDevTerminalListRequestInfo.searchType)
        requestParams.put("inputSns", mDevTerminalListRequestInfo.inputSns)
        requestParams.put("searchProductNo", mDevTerminalListRequestInfo.productNo)
        requestParams.put("searchPolicyNo", mDevTerminalListRequestInfo.policyNo)
        requestParams.put("searchAgentNo", mDevTerminalListRequestInfo.agentNo)
        Logger.d("getCheckSelectCount接口请求mParams=" + Gson().toJson(requestParams))
        // Runs in a coroutine and closes the dialog before waiting for the server. Code "200"
        // sends the change. Code "2040061" asks the user to confirm first. Any other code only
        // shows the message.
        launchKt {
            commomDialog?.dismiss()
            val result = devManagerViewModel.api.getCheckSelectCountRaw(requestParams as Map<String, String>)
            val data = Gson().fromJson(result, HeadBean::class.java)
            if (TextUtils.equals("200", data.code)) {
                getChangeActivity(true, data2)
            } else if (TextUtils.equals("2040061", data.code)) {
                showChangeWarningDialog(data.message, data2)
            } else {
                NetErrorUtils.showMessage(data.message)
            }
        }
    }

    /*立即更改*/
    fun showChangeWarningDialog(message: String?, item: TerminalListInfo.Data.Data?) {
        // Confirming calls getChangeActivity(true, item), which builds the batch parameters again
        // from the current selection. Cancelling only shows a toast.
        CommomDialog.with(mActivity).setTitle("温馨提示")
                .setPositiveButton("继续更改活动")
                .setMessage(message)
                .setOnCommomDialogListener(object : CommomDialog.OnCommomDialogListener {
                    override fun onNegativeClick(view: View) {
                        NetErrorUtils.showMessage("取消")
                    }

                    override fun onPositiveClick(view: View) {
                        getChangeActivity(true, item)
                    }
                }).show()
    }

    /**
     * Loads the activities for the policy of row d and opens the change dialog with them, passing
     * c through as the dialog type. An empty list shows a message and no dialog opens.
     */
    fun getSelectActivityCashList(c: Boolean, d: TerminalListInfo.Data.Data?) {
        requestParams.clear()
        requestParams.put("keyWord", "")
        requestParams.put("policyNo", d?.policyNo)
        launchKt {
            val result = agentManagerViewModel.service.awaitSelectActivityCashList(requestParams as Map<String, String>)
            val responseInfo = Gson().fromJson(result, SelectActivityCashListInfo::class.java)
            if (TextUtils.equals("200", responseInfo.code)) {
                val list = responseInfo.data as MutableList<SelectActivityCashListInfo.Data>
                if (CollectionUtils.isEmpty(list)) {
                    NetErrorUtils.showMessage("暂无更改活动")
                    return@launchKt
                }
                showChangeDialog(c, d, list)
            } else {
                NetErrorUtils.showMessage(responseInfo.message)
            }
        }
    }

    /**
     * The policy list is returned through agentManagerViewModel.agentMessage, where the popup is
     * built.
     */
    fun getAgentPolicySale(keyWord: String = "") {
        val map = mutableMapOf<String, String>()
        map["keyWord"] = keyWord
        map["commonProduct"] = ""
        agentManagerViewModel.getAgentPolicyList(map)
    }

    fun onBackToTopClick(view: View) {
        dataBinding.lvRecord.smoothScrollToPosition(0)
    }

    fun onRefreshStart(it: RefreshLayout) {
        resetList()
    }

    /**
     * Example: on page 2 with no end found, the next request is page 3. If firstPageIndex is 3,
     * page 3 is requested again.
     */
    fun onLoadMore(it: RefreshLayout) {
        if (firstPageIndex == -1) {
            mPage++
        } else {
            mPage = firstPageIndex
        }
        getDevTerminalList()
    }

    /**
     * Starts the single-terminal change flow for the tapped row when the tapped view is
     * tvDevIssued.
     */
    fun onSnCopyClick(adapter: BaseQuickAdapter<*, *>, view: View, i1: Int) {
        val item = adapter.getItem(i1) as TerminalListInfo.Data.Data
        if (view.id == R.id.tvDevIssued) {
            getSelectActivityCashList(false, item)
        }
    }

    /**
     * The detail request answers through the terminalDetail observer, which opens the detail
     * screen.
     */
    fun onPublicPolicyClick(adapter: BaseQuickAdapter<*, *>, view: View, i1: Int) {
        val item = adapter.getItem(i1) as TerminalListInfo.Data.Data
        devManagerViewModel.getDevTerminalDetail(item.sn, "")
    }

    fun onTransactionTypeClick(view: View) {
        getAgentPolicySale()
    }

    fun onSelectAllClick(view: View) {
        changeSelectAll()
    }

    /**
     * A batch needs at least one selected terminal, and all checked loaded rows must share one
     * policy name. The first checked row supplies the policy used to look up the activities.
     */
    fun onChangeClick(view: View) {
        if (selectedCount == 0) {
            NetErrorUtils.showMessage("请选择需要操作的机具")
            return
        }
        val type = mDevManagerListChangeAdapter.data.filter { it.isCheck }
        var typeEquals = true
        //判断政策一致
        for (i in type.indices) {
            //如果有一个不一样就自动退出
            if (type[i].policyName != type[0].policyName) {
                typeEquals = false
                break
            }
        }
        if (!typeEquals) {
            NetErrorUtils.showMessage("仅支持对同市场政策的机具批量更改，请先选择市场政策后重试")
            return
        }
        getSelectActivityCashList(true, type[0])
    }

    /**
     * Keeps one shared fragment reference, and newInstance replaces it each time it runs.
     */
    companion object {
        private var instance: DevManagerChangeStandardFragment? = null
        fun getInstance(): DevManagerChangeStandardFragment? {
            return instance
        }

        fun setInstance(instance: DevManagerChangeStandardFragment?) {
            this.instance = instance
        }

        /**
         * Stores the filter under "data", the key initListener reads, and returns the instance it
         * just registered.
         */
        fun newInstance(bean: DevTerminalListRequestInfo): DevManagerChangeStandardFragment? {
            var bundle = Bundle()
            bundle.putSerializable("data", bean)
            setInstance(DevManagerChangeStandardFragment())
            getInstance()!!.setArguments(bundle)
            return getInstance()
        }
    }
}
