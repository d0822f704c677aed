/*
 * Shows a paged list of terminals that match a DevTerminalListRequestInfo filter, lets the user
 * pick rows one by one or select all, and submits a new channel policy and first-transaction
 * amount for the picked terminals, always tagged COMMON. The list is requested through
 * DevManagerViewModel.getDevTerminalList and arrives in the terminalList observer, which keeps
 * pageIndex, nextPage and maxCount up to date. A change starts with reqGetCommonPolicies, whose
 * result feeds showChangeDialog. Its submit button builds a channelPolicy JSON array and calls
 * reqChangeActivity directly for one row, or reqCheckSelectCount first for a batch. The
 * changeActivity observer opens the result screen, and every outcome ends in resetFilter, which
 * clears the selection and reloads page 1.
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
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.binding.FabRefreshBinding
import app.agent.manager.AgentManagerViewModel
import app.daltator.DaltaTorViewModel
import app.policytemplate.PolicyTemplateViewModel
import agent.devmanager.DevManagerViewModel
import agent.home.adapter.DevChangeListAdapter
import agent.home.adapter.TransactionAmountAdapter
import agent.policy.util.DisplayTextMapper
import agent.policy.util.PopupUtils
import app.dialog.BlockAdapter
import app.dialog.launchKt
import app.dialog.addChildClickListeners
import app.dialog.setupBlockAdapter
import app.dialog.showFragmentMessage
import app.dialog.setTextDrawable
import app.dialog.setNewDataList
import app.navigation.startActivity
import app.net.NetErrorUtils
import app.session.UserSession
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AgentPolicySaleInfo
import cn.albeza.agent_home.bean.CommonChannelRespVoBeanInfo
import cn.albeza.agent_home.bean.DevOperResultInfo
import cn.albeza.agent_home.bean.DevTerminalListRequestInfo
import cn.albeza.agent_home.bean.TerminalListInfo
import cn.albeza.agent_home.bean.UpdateTerminalPolicyBatchRequestInfo
import cn.albeza.agent_home.ui.devmanager.DevListManagerDetailAct
import cn.albeza.agent_home.ui.devmanager.DevManagerOperationResultsAct
import cn.albeza.agent_home.view.StatusView
import cn.albeza.lib_core.R as CoreR
import cn.albeza.lib_core.view.dialog.CommomDialog
import cn.albeza.lib_core.view.tab.listener.AppBus
import cn.albeza.lib_core.view.tab.listener.ReqEvent
import cn.albeza.lib_data.bean.HeadBean
import cn.albeza.lib_data.bean.LoginBean
import cn.albeza.lib_res.R as LibRes
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.SizeUtils
import app.log.LogUtils
import org.json.JSONArray
import org.json.JSONObject
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

/**
 * 更改首笔交易（公码）
 */
class DevManagerChangePublicFragment : BaseFragment<FabRefreshBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.agent_home_dev_change_act2
    }

    /**
     * Last policy data passed to showChangeDialog; it is written there and read nowhere else in
     * this class.
     */
    private var channelData: CommonChannelRespVoBeanInfo.Data? = null
    /**
     * True only while the select-all box was the last thing checked and no row has been unchecked
     * since. onCheckChanged clears it on any uncheck, and the request builders then send the
     * unchecked SNs as unSns instead of an empty sns.
     */
    private var selectAll = false
    /**
     * Starts at -1 and returns to -1 in resetFilter; toggleSelectAll sets it to 1 or 0. It stays 1
     * when single rows are unchecked afterwards, so counts and requests switch to "everything
     * except the unchecked rows".
     */
    private var selectMode = -1 //1-全选，0-非全选
    /**
     * Shown in tvSelectedNum and sent as snsNum; the batch button refuses to act while it is 0.
     */
    private var selectedCount = 0
    /**
     * Total reported by the page-1 response; it is the selected count after select-all and the
     * value compared against the per-login limit.
     */
    private var maxCount = 0
    /**
     * 1-based page to request; resetFilter puts it back to 1 and load-more advances it.
     */
    private var pageIndex = 1
    /**
     * -1 after a load that returned rows. After an empty load it holds that page, so the next
     * load-more asks for the same page again instead of skipping ahead. Example: page 3 comes back
     * empty, nextPage = 3, and the next pull requests page 3 again.
     */
    private var nextPage = -1
    /**
     * Rebuilt from requestInfo on every reqDevTerminalList call.
     */
    private val queryParams = LinkedHashMap<String, String>()
    /**
     * Shared body map for reqGetCommonPolicies, reqCheckSelectCount and reqChangeActivity. Each
     * one clears it first, so it only ever holds the request built most recently.
     */
    private val requestParams = LinkedHashMap<String, Any?>()
    /**
     * Assigned in showChangeDialog only when the channel list is not empty; the submit handler
     * checks isInitialized before using it.
     */
    lateinit var commonAdapter: BlockAdapter<CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo>
    /**
     * Footer added under the list when a load-more returns no rows, and removed once rows arrive
     * again.
     */
    private lateinit var noDataView: View
    /**
     * The change dialog currently open. It is dismissed when the change result arrives, when the
     * check call starts, or when Cancel is tapped.
     */
    private var dialog: CommomDialog? = null
    /**
     * The most recent first-transaction popup; it is dismissed after an amount is picked.
     */
    private var popupWindow: PopupWindow? = null

    lateinit var listAdapter: DevChangeListAdapter
    private lateinit var statusLayoutManager: StatusLayoutManager
    /**
     * Filled from the fragment arguments in initListener and replaced by setRequestInfo. Every
     * list and change request copies its filter fields from here.
     */
    private lateinit var requestInfo: DevTerminalListRequestInfo

    // 渠道列表
    private val channelViewModel by viewModels<AgentManagerViewModel>()

    private val daltaTorViewModel by viewModels<DaltaTorViewModel>()

    private val policyTemplateViewModel by viewModels<PolicyTemplateViewModel>()

    // 切换政策
    private val changeViewModel by viewModels<DevManagerViewModel>()

    /**
     * 加载更多时保持选中状态.
     */
    private fun setCheckedList(datas: List<TerminalListInfo.Data.Data>) {
        // An empty or null page adds nothing. Otherwise every new row is marked checked before it
        // is appended, so pages loaded after select-all show as selected.
        if (CollectionUtils.isNotEmpty(datas)) {
            datas.forEachIndexed { index, data ->
                data.isCheck = true
            }
            listAdapter.addData(datas)
        }
    }

    /**
     * 注册数据监听.
     */
    override fun initView() {
        super.initView()

        // 加载状态
        observeData(changeViewModel.loading) {
            if (it == true) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
        // 请求出错
        observeData(changeViewModel.error) {
            dismissLoading()
        }
        // 更改活动结果
        observeData(changeViewModel.changeActivity) {
            dialog?.dismiss()
            val temp = Gson().fromJson(it, DevOperResultInfo::class.java)
            if (TextUtils.equals("200", temp.code)) {
                if (temp.data != null && temp.data.vos.isNotEmpty()) {
                    temp.data.resultType = "CHANGE_ACTIVITY"
                    startActivity(
                        DevManagerOperationResultsAct::class.java,
                        "data" to temp.data, "tag" to ""
                    )
                    resetFilter()
                } else {
                    NetErrorUtils.showMessage(temp.message)
                    resetFilter()
                }
            } else {
                NetErrorUtils.showMessage(temp.message)
                resetFilter()
            }
        }
        // 政策列表
        observeData(channelViewModel.agentMessage) {
            val resultInfo = Gson().fromJson(it, AgentPolicySaleInfo::class.java)
            if (TextUtils.equals("200", resultInfo.code)) {
                // The arrow points up while the popup is open; the down drawable is passed along
                // to the popup.
                dataBinding.tvTransactionType.setTextDrawable(LibRes.mipmap.lib_res_icon_up_big, "right")
                resultInfo.data.add(
                    0,
                    AgentPolicySaleInfo.Data( "", "", "全部政策", "", "", "", "", "", "", "")
                )
                val drawable = mActivity.resources.getDrawable(LibRes.mipmap.lib_res_icon_down_big)
                PopupUtils.showPolicyList(
                    mActivity as AppCompatActivity, dataBinding.tvTransactionType,
                    requestInfo.policyNo, resultInfo.data, drawable,
                    { ad, _, pos ->
                        val data = ad.data[pos] as AgentPolicySaleInfo.Data
                        dataBinding.tvTransactionType.text = data.policyName
                        requestInfo.policyNo = data.policyNo
                        resetFilter()
                    },
                    object : PopupUtils.OnPopupSearchCallback {}
                )
            } else {
                // On failure the arrow goes back down and the server message is shown.
                dataBinding.tvTransactionType.setTextDrawable(LibRes.mipmap.lib_res_icon_down_big, "right")
                showFragmentMessage(resultInfo.message)
            }
        }
        // 设备列表
        observeData(changeViewModel.terminalList) {
            if (it != null && !CollectionUtils.isEmpty(it.data)) {
                if (listAdapter.hasFooterLayout()) {
                    listAdapter.removeFooterView(noDataView)
                }
                statusLayoutManager.showSuccessLayout()
                dataBinding.swipeRefresh.visibility = View.VISIBLE
                nextPage = -1
                if (pageIndex == 1) {
                    // maxCount is only taken from page 1, so later pages cannot change the
                    // select-all count.
                    maxCount = it.count // 总数
                    listAdapter.setNewData(it.data)
                    dataBinding.refresh.finishRefresh()
                } else {
                    // In select-all mode the appended rows are checked, so the selection looks the
                    // same after loading more as it did before.
                    if (selectMode == 1) { // 选中模式下，设置列表数据选中，上拉加载更多后应该为上拉加载更多之前的状态
                        setCheckedList(it.data)
                    } else {
                        listAdapter.addData(it.data)
                    }
                    dataBinding.refresh.finishLoadMore()
                }
            } else {
                nextPage = pageIndex
                dataBinding.refresh.finishRefresh()
                dataBinding.refresh.finishLoadMore()
                // An empty first page hides the list and the scroll-to-top button, shows the empty
                // layout and posts the tab event. An empty later page only adds the footer, once.
                if (pageIndex == 1) {
                    postTabEvent()
                    dataBinding.btnScrollTop.visibility = View.GONE
                    dataBinding.swipeRefresh.visibility = View.GONE
                    if (listAdapter.hasFooterLayout()) {
                        listAdapter.removeFooterView(noDataView)
                    }
                    statusLayoutManager.showEmptyLayout()
                } else {
                    if (!listAdapter.hasFooterLayout()) {
                        listAdapter.addFooterView(noDataView)
                    }
                }
            }
        }
        // A null detail is ignored; otherwise the terminal detail screen opens with the returned
        // object.
        observeData(changeViewModel.terminalDetail) {
            if (it == null) {
                return@observeData
            }
            startActivity(
                DevListManagerDetailAct::class.java,
                "data" to it, "tag" to ""
            )
        }
    }

    /**
     * 初始化数据.
     */
    override fun initData() {
        super.initData()
        // Builds the row adapter. The per-row button starts a one-terminal change, and tapping a
        // row loads that terminal's detail by SN.
        listAdapter = DevChangeListAdapter().apply {
            setListener {
                onCheckChanged { _, _, isChecked ->
                    selectAll = selectAll && isChecked
                    refreshSelectedCount()
                }
            }
            addChildClickViewIds(R.id.tvDevIssued)
            setOnItemChildClickListener { adapter, view, position ->
                val bean = adapter.getItem(position) as TerminalListInfo.Data.Data
                if (view.id == R.id.tvDevIssued) {
                    // The per-row path uses singleMode=false, which sends only this row's policyNo
                    // and SN. The bottom button uses true for batch changes.
                    reqGetCommonPolicies(singleMode = false, bean) { showChangeDialog(false, bean, it) }
                }
            }
            setOnItemClickListener { adapter, _, position ->
                val bean = adapter.getItem(position) as TerminalListInfo.Data.Data
                changeViewModel.getDevTerminalDetail(bean.sn, "")
            }
        }
        dataBinding.lvRecord.setAdapter(listAdapter)

        // requestInfo is lateinit and is assigned in initListener, so that must already have run,
        // or this first page-1 request throws.
        reqDevTerminalList()
    }

    override fun loadData() {

    }

    /**
     * 初始化监听.
     */
    override fun initListener() {
        super.initListener()
        // 请求参数
        requestInfo = bundle?.getSerializable("data") as DevTerminalListRequestInfo
        // 没有数据
        initStatusView()
        // Tapping the policy label loads the policy list, and the agentMessage observer shows it
        // as a popup.
        dataBinding.tvTransactionType.setOnClickListener { searchDevice() }
        dataBinding.layoutBtnBatchChange.cbAllSelect.setOnClickListener { toggleSelectAll() }
        dataBinding.layoutBtnBatchChange.tvOperate.text = "更改"
        // The batch button needs at least one selected terminal, and every checked row loaded in
        // the adapter must share one policyName. Example: two rows on policy P and one on Q are
        // checked, so flag becomes false and the message is shown. Only loaded rows are compared.
        dataBinding.layoutBtnBatchChange.tvOperate.setOnClickListener {
            if (selectedCount == 0) {
                NetErrorUtils.showMessage("请选择需要操作的机具")
                return@setOnClickListener
            }

            val policyList = listAdapter.data.filter { it.isCheck }
            var flag = true
            if (policyList.isNotEmpty()) {
                policyList.forEach {
                    if (it.policyName != policyList[0].policyName) {
                        flag = false
                        return@forEach
                    }
                }
            }
            if (!flag) {
                NetErrorUtils.showMessage("仅支持对同市场政策的机具批量更改，请先选择市场政策后重试")
                return@setOnClickListener
            }
            // The first checked row supplies the policy shown in the dialog for the whole batch.
            val tempData = policyList[0]
            reqGetCommonPolicies(singleMode = true, tempData) { showChangeDialog(true, tempData, it) }
        }
        dataBinding.btnScrollTop.setOnClickListener {
            dataBinding.lvRecord.smoothScrollToPosition(0)
        }
        // 回到顶部按钮显示监听
        dataBinding.lvRecord.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager != null && layoutManager is LinearLayoutManager) {
                    // 获取可视的第一个view
                    val topView = layoutManager.findFirstVisibleItemPosition()
                    LogUtils.log("firstPosition=>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + topView)
                    if (dy < 0) {//向上滚动
                        dataBinding.btnScrollTop.visibility = if (topView > 1) View.VISIBLE else View.GONE
                    } else {//向下滚动
                        dataBinding.btnScrollTop.visibility = if (topView > 5) View.VISIBLE else View.GONE
                    }
                }
            }
        })
        // 下拉刷新&上拉加载更多监听
        dataBinding.refresh.setEnableRefresh(true)
        dataBinding.refresh.setEnableLoadMore(true)
        // Pull-to-refresh behaves like a filter reset: the selection is cleared and page 1 is
        // loaded.
        dataBinding.refresh.setOnRefreshListener {
            resetFilter()
        }
        dataBinding.refresh.setOnLoadMoreListener {
            // Advances normally, but retries the page that last came back empty (nextPage), so a
            // failed page is not skipped.
            if (nextPage == -1) {
                pageIndex++
            } else {
                pageIndex = nextPage
            }
            reqDevTerminalList()
        }
    }

    /**
     * 更新请求参数并刷新.
     */
    fun setRequestInfo(tempData: DevTerminalListRequestInfo) {
        // Replaces the whole filter from outside, shows its policy name and reloads page 1. The
        // view binding must already exist.
        requestInfo = tempData
        dataBinding.tvTransactionType.text = requestInfo.policyName
        resetFilter()
    }

    /**
     * 没有数据显示内容.
     */
    private fun initStatusView() {
        // The status manager covers lvRecord with an empty-data image and hint, used when the
        // first page is empty.
        statusLayoutManager = StatusView.initStatusView(
            dataBinding.lvRecord,
            LibRes.mipmap.lib_res_default_empty_data,
            getString(R.string.agent_home_no_data_hint)
        )
        // Inflated without a parent; it is used only as the adapter footer.
        noDataView = LayoutInflater.from(context).inflate(cn.albeza.lib_res.R.layout.lib_res_layout_nodata_foot, null)
    }

    /**
     * 按关键字查询政策列表.
     */
    fun searchDevice(keyWord: String = "") {
        // With no argument the keyword is empty. commonProduct is always "1" here.
        val params = mapOf("keyWord" to keyWord, "commonProduct" to "1")
        channelViewModel.getAgentPolicyList(params)
    }

    /**
     * 提交更改活动.
     */
    private fun reqChangeActivity(singleMode: Boolean, tempData: TerminalListInfo.Data.Data?, outArray: JSONArray) {
        // Builds and posts the change body. In batch mode (singleMode true) it sends allSns and
        // snsNum from the current selection, then either the checked SNs, or in select-all mode an
        // empty sns or the unchecked SNs as unSns, and passes the SN range and input SNs through.
        // In one-row mode it sends just that row's SN, with snsNum "1" and empty range fields.
        requestParams.clear()

        requestParams["searchType"] = requestInfo.searchType
        requestParams["tagSource"] = "COMMON"
        if (singleMode) {
            requestParams["policyNo"] = tempData?.policyNo
            requestParams["allSns"] = if (selectMode == 1) "1" else "0"
            requestParams["snsNum"] = selectedCount.toString()
            if (selectMode == 1) {
                // Example: maxCount 50, 20 rows loaded, 2 of them unchecked gives unSns "a,b" and
                // snsNum "48". Rows never loaded count as selected.
                if (selectAll) { // 全选
                    requestParams["sns"] = ""
                } else { // 选择未选中
                    val tempString =
                            listAdapter.data.filter { it.isCheck == false }.joinToString(",", transform = { data -> data.sn })
                    requestParams["unSns"] = tempString
                }
            } else { // 已选中
                val tempString = listAdapter.data.filter { it.isCheck }.joinToString(",", transform = { data -> data.sn })
                requestParams["sns"] = tempString
            }
            // 透传
            requestParams["beginSn"] = requestInfo.beginSn
            requestParams["endSn"] = requestInfo.endSn
            requestParams["inputSns"] = requestInfo.inputSns
        } else {
            requestParams["policyNo"] = tempData?.policyNo
            requestParams["allSns"] = "0"
            requestParams["snsNum"] = "1"
            requestParams["sns"] = tempData?.sn
            requestParams["unSns"] = ""
            // 透传
            requestParams["beginSn"] = ""
            requestParams["endSn"] = ""
            requestParams["inputSns"] = ""
        }
        requestParams["tagSource"] = "COMMON"
        // The channel choices collected by the dialog are converted by DisplayTextMapper before
        // they are sent.
        requestParams["channelPolicy"] = DisplayTextMapper.parseChannelPolicies((outArray))
        // 透传
        requestParams["searchProductNo"] = requestInfo.productNo
        requestParams["searchPolicyNo"] = requestInfo.policyNo
        requestParams["searchAgentNo"] = requestInfo.agentNo
        LogUtils.log("getChangeActivity接口请求mParams=" + Gson().toJson(requestParams))
        // The map is turned into a Gson tree for the view model call; the result comes back
        // through the changeActivity observer.
        val mJsonObject = Gson().toJsonTree(requestParams) as JsonObject
        changeViewModel.getChangeActivity2(mJsonObject)
    }

    /**
     * 切换政策按钮，校验提交的SN的最新政策是否满足规则.
     */
    private fun reqCheckSelectCount(tempData: TerminalListInfo.Data.Data?, outArray: JSONArray) {
        // Asks the server to approve a batch selection before changing it. The selection is
        // encoded the same way as in a batch reqChangeActivity. Code "200" submits the change at
        // once. Code 2040061 shows the server message in a warning dialog where the user may
        // continue. Any other code only shows the message.
        requestParams.clear()
        requestParams["allSns"] = if (selectMode == 1) "1" else "0"// 为1目前是全选，0则为多选
        requestParams["snsNum"] = selectedCount.toString()
        // Always sent, as empty unless select-all mode with unchecked rows fills it in below.
        requestParams["unSns"] = ""
        requestParams["tagSource"] = "COMMON"
        if (selectMode == 1) {
            if (selectAll) { // 全选
                requestParams["sns"] = ""
            } else { // 选择未选中
                val tempString =
                        listAdapter.data.filter { it.isCheck == false }.joinToString(",", transform = { data -> data.sn })
                requestParams["unSns"] = tempString
            }
        } else { // 已选中
            val tempString = listAdapter.data.filter { it.isCheck }.joinToString(",", transform = { data -> data.sn })
            requestParams["sns"] = tempString
        }
        requestParams["tagSource"] = "COMMON"
        requestParams["channelPolicy"] = DisplayTextMapper.parseChannelPolicies((outArray))
        // 透传
        requestParams["beginSn"] = requestInfo.beginSn
        requestParams["endSn"] = requestInfo.endSn
        // 透传
        requestParams["searchType"] = requestInfo.searchType
        requestParams["inputSns"] = requestInfo.inputSns

        // 透传
        requestParams["searchProductNo"] = requestInfo.productNo
        requestParams["searchPolicyNo"] = requestInfo.policyNo
        requestParams["searchAgentNo"] = requestInfo.agentNo
        LogUtils.log("getCheckSelectCount接口请求mParams=" + Gson().toJson(requestParams))

        val mJsonObject = Gson().toJsonTree(requestParams) as JsonObject
        launchKt {
            // The change dialog closes before the check result is known, so the warning dialog or
            // message appears on its own.
            dialog?.dismiss()
            val result = changeViewModel.api.getCheckSelectCount2Raw(mJsonObject)
            val temp = Gson().fromJson(result, HeadBean::class.java)
            if (TextUtils.equals("200", temp.code)) {
                reqChangeActivity(singleMode = true, tempData, outArray)
            } else if (TextUtils.equals("2040061", temp.code)) {
                showWarningDialog(temp.message, tempData, outArray)
            } else {
                NetErrorUtils.showMessage(temp.message)
            }
        }
    }

    /**
     * 警告对话框.
     */
    private fun showWarningDialog(message: String, tempData: TerminalListInfo.Data.Data?, outArray: JSONArray) {
        // Continue submits the batch change with the same channel array. The negative button only
        // shows a toast and sends nothing.
        CommomDialog.with(mActivity)
            .setTitle("温馨提示")
            .setPositiveButton("继续更改活动")
            .setMessage(message)
            .setOnCommomDialogListener(object : CommomDialog.OnCommomDialogListener {
                override fun onPositiveClick(v: View) {
                    reqChangeActivity(singleMode = true, tempData, outArray)
                }

                override fun onNegativeClick(v: View) {
                    NetErrorUtils.showMessage("取消")
                }
            })
            .show()
    }

    /**
     * 更改活动对话框.
     */
    private fun showChangeDialog(singleMode: Boolean, tempData: TerminalListInfo.Data.Data?, data: CommonChannelRespVoBeanInfo.Data?) {
        // Each channel row shows the channel name, its selected policy and its selected
        // first-transaction amount. Tapping the amount opens a popup to change it. Submit sends
        // one JSON object per channel.
        channelData = data
        val commonChannelRespVoList = data?.commonChannelRespVoList ?: emptyList()
        dialog = CommomDialog.with(mActivity)
            .setView(R.layout.agent_home_dialog_dev_change2)
            .setViewListener { vieww ->
                with(commonChannelRespVoList) {
                    val tvTitle = vieww.findViewById<View>(R.id.tvTitle) as TextView
                    val tvChangeNumber = vieww.findViewById<View>(R.id.tvChangeNumber) as TextView
                    val tvMarketPolicy = vieww.findViewById<View>(R.id.tvMarketPolicy) as TextView
                    val clIrrigationDitchRoot = vieww.findViewById<NestedScrollView>(R.id.clIrrigationDitchRoot)
                    val rvIrrigationDitch = vieww.findViewById<RecyclerView>(R.id.rvIrrigationDitch)
                    val smTvSubmit = vieww.findViewById<View>(CoreR.id.submit) as TextView
                    val smTvCancel = vieww.findViewById<View>(CoreR.id.cancel) as TextView
                    // With no channels the section is hidden and commonAdapter is not set up, so
                    // submit stops with a message.
                    clIrrigationDitchRoot.visibility = if (CollectionUtils.isEmpty(this)) View.GONE else View.VISIBLE
                    if (CollectionUtils.isNotEmpty(this)) {
                        // 更改政策
                        commonAdapter = rvIrrigationDitch.setupBlockAdapter<CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo>(R.layout.agent_home_item_ditch) { holder, item ->
                            // 通道名称
                            holder.setText(R.id.tvBrandName, item.channelName)
                            val policyList: MutableList<CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo.CommonPolicyRespVo> = item.commonPolicyRespVoList
                            val selectPolicy = policyList.find { it.select }
                            // Index of the first selected policy, or -1 if there is none. Example:
                            // a list of 3 with the selection at index 2 gives 2. No selection runs
                            // the loop to 3, which equals size, so it becomes -1.
                            var policyPosition = 0
                            for (tmp in policyList) {
                                if (tmp.select) {
                                    break
                                } else {
                                    policyPosition++
                                }
                            }
                            if (policyPosition == policyList.size) {
                                policyPosition = -1
                            }
                            holder.getView<TextView>(R.id.tvPolicyName).let {
                                it.tag = policyPosition
                                it.text = selectPolicy?.policyName ?: ""
                            }
                            // 首笔交易选中项
                            val selectCash = selectPolicy?.commonCashRespVoList?.find { it.select }
                            // indexOfFirst gives -1 when no cash item is selected, and the whole
                            // value is null when there is no selected policy. The tag then reads,
                            // for example, "2,0" or "-1,null".
                            val selectCashPosition: Int? = selectPolicy?.commonCashRespVoList?.indexOfFirst { it.select }
                            holder.getView<TextView>(R.id.tvDitchFirstTrade).let {
                                it.tag = "$policyPosition,$selectCashPosition"
                                it.text = selectCash?.activityAmount ?: ""
                            }
                            holder.getView<LinearLayout>(R.id.llDitchRoot).let {
                                // 最后一项不显示分割线
                                if (holder.layoutPosition == this@with.size - 1) {
                                    it.background = null
                                } else {
                                    it.background = ContextCompat.getDrawable(mActivity, LibRes.drawable.lib_res_bottom_gray_line_shape0)
                                }
                            }
                        }.addChildClickListeners(R.id.tvPolicyName, R.id.tvDitchFirstTrade) { adapter, view2, position ->
                            val item: CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo = adapter.getItem(position) as CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo
                            val commonPolicyRespVoList: MutableList<CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo.CommonPolicyRespVo> = item.commonPolicyRespVoList
                            // 更改首笔
                            if (view2.id == R.id.tvDitchFirstTrade) {
                                // Only the first part of the tag is used, as the policy index.
                                // "-1" means no policy is selected, so nothing opens.
                                val datas = view2.tag.toString()
                                LogUtils.log("showChangeNewPolicyDialog: " + datas)
                                if (TextUtils.isEmpty(datas)) {
                                    return@addChildClickListeners
                                }
                                val callPositions = datas.split(",")
                                if (CollectionUtils.isEmpty(callPositions)) {
                                    return@addChildClickListeners
                                }
                                val callPolicyPosition = callPositions[0]
                                if (callPolicyPosition == "-1") {
                                    // 没选择市场政策
                                    return@addChildClickListeners
                                }
                                val commonCashRespVoList: MutableList<CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo.CommonPolicyRespVo.CommonCashRespVo> =
                                    commonPolicyRespVoList[callPolicyPosition.toInt()].commonCashRespVoList
                                // 装载首笔交易的List
                                showCashPopup(view2 as TextView, commonCashRespVoList) { vo: CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo.CommonPolicyRespVo.CommonCashRespVo ->
                                    commonCashRespVoList.forEach { cash ->
                                        cash.select = TextUtils.equals(cash.activityAmount, vo.activityAmount)
                                                && TextUtils.equals(cash.activityCashNo, vo.activityCashNo)
                                    }
                                    commonAdapter.notifyItemChanged(position)
                                }
                            }
                        }.setNewDataList(this)
                    }
                    // Batch mode shows how many terminals are selected; one-row mode shows that
                    // row's SN. Both show the template row's policy name.
                    if (singleMode) {
                        tvTitle.text = "更改首笔交易"
                        tvChangeNumber.text = "已选" + selectedCount + "台机具"
                        tvMarketPolicy.text = tempData?.policyName
                    } else {
                        tvTitle.text = "更改活动"
                        tvChangeNumber.text = "SN号:" + tempData?.sn
                        tvMarketPolicy.text = tempData?.policyName
                    }

                    smTvCancel.setOnClickListener {
                        dialog?.dismiss()
                    }
                    // Every channel row must have a selected policy and a selected cash item. The
                    // first row missing either stops the whole submit with a message, and nothing
                    // is sent. Each complete row adds one object with channel, policy and cash
                    // fields.
                    smTvSubmit.setOnClickListener {
                        val jsonArray = JSONArray("[]")
                        if (CollectionUtils.isEmpty(commonChannelRespVoList) || !::commonAdapter.isInitialized || CollectionUtils.isEmpty(commonAdapter.data)) {
                            showFragmentMessage("暂无可以更改的市场政策")
                            return@setOnClickListener
                        }
                        commonAdapter.data.forEach {
                            val item = it
                            // 是否选择了市场政策
                            val commonPolicyRespVo = it.commonPolicyRespVoList.find { po ->
                                po.select
                            }
                            if (commonPolicyRespVo == null) {
                                showFragmentMessage("暂无可以更改的市场政策")
                                return@setOnClickListener
                            }
                            // 是否选择了首笔交易
                            val commonCashRespVo = commonPolicyRespVo.commonCashRespVoList.find { ca ->
                                ca.select
                            } ?: run {
                                showFragmentMessage("请选择首笔交易")
                                return@setOnClickListener
                            }
                            val jsonObject = JSONObject()
                            jsonObject.put("channelCode", item.channelCode)
                            jsonObject.put("channelName", item.channelName)
                            jsonObject.put("policyName", commonPolicyRespVo.policyName)
                            jsonObject.put("policyNo", commonPolicyRespVo.policyNo)
                            jsonObject.put("activityCashNo", commonCashRespVo.activityCashNo)
                            jsonObject.put("activityAmount", commonCashRespVo.activityAmount)
                            jsonArray.put(jsonObject)
                        }
                        // The string form is only logged; the JSONArray itself is what is passed
                        // on.
                        val jsonData = jsonArray.toString()
                        LogUtils.log("jsonData:--->" + jsonData)
                        // Batch changes go through the server check first; one-row changes are
                        // submitted directly.
                        if (singleMode) {
                            reqCheckSelectCount(tempData, jsonArray)
                        } else {
                            reqChangeActivity(false, tempData, jsonArray)
                        }
                    }
                }
            }
        // Touching outside cannot close the dialog; only Cancel or the request flow dismisses it.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
    }

    // 首笔交易选择弹窗
    @SuppressLint("ClickableViewAccessibility")
    private fun showCashPopup(
        view: TextView?,
        commonCashRespVoList: MutableList<CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo.CommonPolicyRespVo.CommonCashRespVo>,
        select: (CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo.CommonPolicyRespVo.CommonCashRespVo) -> Unit
    ) {
        // A null view does nothing. The arrow on the view points up while the popup is open, and
        // the popup lists the given cash items.
        if (view == null) {
            return
        }
        view.setTextDrawable(LibRes.mipmap.lib_res_icon_up_big, "right", SizeUtils.dp2px(10f))
        val rv = layoutInflater.inflate(R.layout.agent_home_dialog_transactiontype_pop, null)
        val rvTransactionType = rv.findViewById<View>(R.id.rvTransactionType) as RecyclerView
        rvTransactionType.adapter = TransactionAmountAdapter().apply {
            setNewData(commonCashRespVoList)
            // A tap turns the arrow down, reports the chosen item to the caller and closes the
            // popup.
            setOnItemClickListener { adapter, _, position ->
                view.setTextDrawable(LibRes.mipmap.lib_res_icon_down_big, "right", SizeUtils.dp2px(10f))
                val vo = adapter.getItem(position) as CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo.CommonPolicyRespVo.CommonCashRespVo
                val activityAmount = vo.activityAmount
                val activityCashNo = vo.activityCashNo
                select.invoke(vo)
                popupWindow?.dismiss()
            }
        }
        // A fixed 210 by 118 dp popup, shown right under the tapped text; the last argument makes
        // it focusable.
        popupWindow = PopupWindow(rv, SizeUtils.dp2px(210f), SizeUtils.dp2px(118f), true)
        popupWindow?.update()
        popupWindow?.showAsDropDown(view, 0, 0)
        // 触摸时恢复箭头
        popupWindow?.setTouchInterceptor { _, _ ->
            LogUtils.log("popupWindow")
            view.setTextDrawable(LibRes.mipmap.lib_res_icon_down_big, "right", SizeUtils.dp2px(10f))
            false
        }
    }

    /**
     * 重置选择状态并刷新列表.
     */
    private fun resetFilter() {
        // Clears the checkbox, both selection flags, the count and nextPage before requesting page
        // 1. The terminalList observer then sees pageIndex 1 and replaces the rows instead of
        // appending.
        dataBinding.layoutBtnBatchChange.cbAllSelect.isChecked = false
        selectAll = false
        selectMode = -1
        nextPage = -1
        selectedCount = 0
        dataBinding.layoutBtnBatchChange.tvSelectedNum.text = "已选择: $selectedCount" + "台"
        pageIndex = 1
        reqDevTerminalList()
    }

    /**
     * 全选切换，超过最大可操作数量时取消.
     */
    private fun toggleSelectAll() {
        // Does nothing until initData has created the adapter.
        if (!::listAdapter.isInitialized) {
            return
        }
        if (dataBinding.layoutBtnBatchChange.cbAllSelect.isChecked) {
            val loginBean: LoginBean? = UserSession.getLogin()
            val maxNum = loginBean?.terminalOperMaxNum ?: 0
            // Select-all is refused only when the login limit is positive and below the total.
            // Example: limit 100 and total 150 is refused, and the box is unchecked again. A limit
            // of 150, or a missing limit read as 0, lets it through.
            if (maxNum in 1 until maxCount) {
                dataBinding.layoutBtnBatchChange.cbAllSelect.isChecked = false
                NetErrorUtils.showMessage("已经超过最大数量" + maxNum)
                return
            }
        }
        selectAll = dataBinding.layoutBtnBatchChange.cbAllSelect.isChecked
        selectMode = if (selectAll) 1 else 0
        // Loaded rows follow the box. The count becomes the full total or 0, but only when rows
        // are loaded; with an empty list the previous count stays.
        if (CollectionUtils.isNotEmpty(listAdapter.data)) {
            listAdapter.data.forEachIndexed { index, data ->
                data.isCheck = selectAll
            }
            listAdapter.notifyDataSetChanged()
            selectedCount = if (selectAll) maxCount else 0
            dataBinding.layoutBtnBatchChange.tvSelectedNum.text = "已选择: $selectedCount" + "台"
        }
    }

    /**
     * 通知Tab页刷新.
     */
    private fun postTabEvent() {
        // Broadcasts a ReqEvent named after the tab screen on AppBus; it is sent when the first
        // page comes back empty.
        val event = ReqEvent().apply {
            event = "DevManagerChangeTabAct"
        }
        AppBus.getInstance().post(event)
    }

    private fun reqDevTerminalList() {
        // Every call copies the whole filter from requestInfo again, so a changed filter or
        // resetFilter is picked up. tagSource is always COMMON, and the page comes from pageIndex.
        queryParams.clear()
        queryParams["activityStandardStatus"] = requestInfo.activityStandardStatus
        queryParams["agentNo"] = requestInfo.agentNo
        queryParams["beginActivityTime"] = requestInfo.beginActivityTime
        queryParams["beginSn"] = requestInfo.beginSn
        queryParams["dataType"] = requestInfo.dataType
        queryParams["endActivityTime"] = requestInfo.endActivityTime
        queryParams["endSn"] = requestInfo.endSn
        queryParams["hardwareType"] = requestInfo.hardwareType
        queryParams["hpNo"] = requestInfo.hpNo
        queryParams["merchantItem"] = requestInfo.merchantItem
        queryParams["mobilePhone"] = requestInfo.mobilePhone
        queryParams["policyNo"] = requestInfo.policyNo
        queryParams["activityCashNo"] = requestInfo.activityCashNo
        queryParams["productNo"] = requestInfo.productNo
        queryParams["searchType"] = requestInfo.searchType
        queryParams["simcardNetwork"] = requestInfo.simcardNetwork
        queryParams["sns"] = requestInfo.sns
        queryParams["inputSns"] = requestInfo.inputSns
        queryParams["terminalStatus"] = requestInfo.terminalStatus
        queryParams["tagSource"] = "COMMON"
        LogUtils.log("getDevTerminalList接口请求mParams=" + Gson().toJson(queryParams))
        changeViewModel.getDevTerminalList(queryParams, pageIndex)
    }

    /**
     * 获取公码政策.
     */
    private fun reqGetCommonPolicies(
        singleMode: Boolean,
        tempData: TerminalListInfo.Data.Data?,
        callBack: (CommonChannelRespVoBeanInfo.Data) -> Unit
    ) {
        // Loads the channel policies that the change dialog offers. Batch mode describes the
        // selection the same way as the change request but with different keys: allSelect, sns and
        // cancelSns. One-row mode sends that row's policyNo as policyNo and its SN as firstSn. The
        // callback runs only for a non-null result, and loading is hidden after it returns.
        showLoading()
        requestParams.clear()
        requestParams["type"] = "AGENT_UPDATE_CASH"
        requestParams["policyNo"] = ""
        requestParams["tagSource"] = "COMMON"
        requestParams["firstSn"] = ""
        requestParams["allSelect"] = false
        requestParams["cancelSns"] = ""
        if (singleMode) {
            if (selectMode == 1) {
                requestParams["allSelect"] = true
                // This branch reads the select-all box directly, not selectAll. With the box
                // checked, sns is empty and cancelSns stays empty.
                if (dataBinding.layoutBtnBatchChange.cbAllSelect.isChecked) { // 全选
                    requestParams["sns"] = ""
                } else { // 选择未选中
                    val cancelsns = listAdapter.data.filter { it.isCheck == false }.joinToString(",", transform = { it.sn })
                    requestParams["cancelSns"] = cancelsns
                }
            } else { // 选中
                val tempsn = listAdapter.data.filter { it.isCheck }.joinToString(",", transform = { it.sn })
                requestParams["sns"] = tempsn
            }
        } else {
            requestParams["policyNo"] = tempData?.policyNo
            requestParams["firstSn"] = tempData?.sn
        }
        // 筛选条件
        val filterInfo = UpdateTerminalPolicyBatchRequestInfo.FilterInfo().apply {
            activityCashNo = requestInfo.activityCashNo
            beginSn = requestInfo.beginSn
            endSn = requestInfo.endSn
            policyNo = requestInfo.policyNo
            productNo = requestInfo.productNo
            inputSns = requestInfo.inputSns
            tagSource = "COMMON"
        }
        val mJsonObject = Gson().toJsonTree(filterInfo) as JsonObject
        requestParams["filter"] = mJsonObject
        launchKt {
            val commonChannelRespVoBeanInfo = channelViewModel.service.awaitCommonPolicys(requestParams as Map<String, Any>)
            commonChannelRespVoBeanInfo?.let { callBack.invoke(it) }
            dismissLoading()
        }
    }

    /**
     * 刷新已选数量.
     */
    private fun refreshSelectedCount() {
        // Returns without changing anything until initData has created the adapter.
        if (!::listAdapter.isInitialized) {
            return
        }
        // In select-all mode the unchecked loaded rows are subtracted from the total; otherwise
        // only the checked rows loaded in the adapter are counted.
        selectedCount = if (selectMode == 1) maxCount - listAdapter.data.count { !it.isCheck } else listAdapter.data.count { it.isCheck }
        dataBinding.layoutBtnBatchChange.tvSelectedNum.text = "已选择: $selectedCount" + "台"
    }

    companion object {
        /**
         * Holds the fragment most recently built by newInstance; getInstance returns it, or null
         * if none was built.
         */
        private var instance: DevManagerChangePublicFragment? = null

        fun getInstance(): DevManagerChangePublicFragment? {
            return instance
        }

        fun setInstance(devManagerChangePublicFragment: DevManagerChangePublicFragment?) {
            instance = devManagerChangePublicFragment
        }

        /**
         * Stores the request under "data", which initListener reads back. It replaces the stored
         * instance and returns it, and the result is never null even though the return type allows
         * it.
         */
        fun newInstance(bean: DevTerminalListRequestInfo): DevManagerChangePublicFragment? {
            val args = Bundle()
            args.putSerializable("data", bean)
            setInstance(DevManagerChangePublicFragment())
            val fragment = getInstance()
            fragment!!.arguments = args
            return getInstance()
        }
    }
}
