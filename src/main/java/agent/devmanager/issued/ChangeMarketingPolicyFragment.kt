/*
 * Shows a paged, checkable list of terminals whose marketing policy activity can be changed, and
 * runs the change flow for one terminal or a batch. The filter request comes from the fragment
 * arguments or later from updateRequestInfo. loadPolicyList turns it into query params, and the
 * terminalPolicy observer fills the adapter, the empty layout or the no-more-data footer. A change
 * first calls submitPolicyUpdate, whose channel-list result opens a channel dialog; the chosen
 * channels then go out through submitBatchUpdate. Selection state (selectMode, allChecked,
 * selectedCount, maxSelectNum) is shared by the row callbacks, the select-all box and both request
 * builders, and resetAndReload clears it before reloading page one.
 */
package agent.devmanager.issued

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.navigation.ActivityNavigator
import app.session.UserSession
import agent.home.adapter.TerminalPolicyAdapter2
import app.binding.RefreshListBinding
import agent.policy.util.DialogUtils
import agent.policy.util.PolicyTemplateHelper
import agent.devmanager.DevManagerViewModel
import app.agent.manager.AgentManagerViewModel
import app.util.ToastUtils2
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.BatchUpdateInfo
import cn.albeza.agent_home.bean.ChangeTerminalPolicyActivityListInfo
import cn.albeza.agent_home.bean.DevTerminalPolicyActivityListRequestInfo
import cn.albeza.agent_home.bean.TerminalPolicyInfo
import cn.albeza.agent_home.bean.UpdateTerminalPolicyBatchRequestInfo
import cn.albeza.agent_home.ui.devmanager.ChangeMarketingPolicyOperationResultsAct
import cn.albeza.agent_home.ui.devmanager.DevListManagerDetailAct
import cn.albeza.agent_home.view.StatusView
import cn.albeza.lib_core.view.dialog.CommomDialog
import cn.albeza.lib_core.view.tab.listener.AppBus
import cn.albeza.lib_core.view.tab.listener.ReqEvent
import cn.albeza.lib_data.bean.HeadBean
import com.google.gson.Gson
import com.google.gson.JsonObject
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.orhanobut.logger.Logger

class ChangeMarketingPolicyFragment : BaseFragment<RefreshListBinding>() {


    /**
     * Left empty; the first list request is made from initData through loadPolicyList instead.
     */
    override fun loadData() {}

    companion object {

        /**
         * Holds the fragment most recently built by newInstance, so a caller can later reach it
         * through getInstance, for example to call updateRequestInfo.
         */
        private var instance: ChangeMarketingPolicyFragment? = null
        fun getInstance(): ChangeMarketingPolicyFragment? = instance

        fun setInstance(instance: ChangeMarketingPolicyFragment?) {
            this.instance = instance
        }

        /**
         * Stores the filter request under "data" and the source tag under "tagSource".
         * initListener reads both back; getString can read the tag because the stored serializable
         * value is a String.
         */
        fun newInstance(
            bean: DevTerminalPolicyActivityListRequestInfo,
            tagsource: String
        ): ChangeMarketingPolicyFragment? {
            val fragment = ChangeMarketingPolicyFragment()
            val args = Bundle()
            args.putSerializable("data", bean)
            args.putSerializable("tagSource", tagsource)
            // The companion reference is replaced before the arguments are set, so the fragment
            // returned is the same object that getInstance now exposes.
            setInstance(fragment)
            getInstance()!!.arguments = args
            return getInstance()
        }
    }

    private lateinit var mChangePolicyActivityAdapter: TerminalPolicyAdapter2
    private lateinit var statusLayoutManager: StatusLayoutManager
    private lateinit var noDataView: View

    //无数据时记录的页码，加载更多时从该页重新请求，-1 表示没有
    private var pendingPosition = -1
    /**
     * Number of terminals shown as selected in the bar. While select-all is on, this follows the
     * server total (maxSelectNum) rather than the rows loaded so far.
     */
    private var selectedCount = 0
    /**
     * Total matching terminals reported by the server on page 1 (it.count). It becomes the
     * selected count on select-all and sets the threshold for allChecked.
     */
    private var maxSelectNum = 0
    private var allChecked = false
    /**
     * -1 means select-all has not been touched since the last reset, 1 means select-all is on, and
     * 0 means it was turned off. In modes 0 and 1, row check changes adjust selectedCount by one
     * instead of recounting.
     */
    private var selectMode = -1

    /**
     * Rebuilt from scratch on every loadPolicyList call, so no value from an earlier filter
     * carries over.
     */
    private val queryParams = mutableMapOf<String, String>()
    /**
     * 1-based page index. Page 1 replaces the adapter data, and higher pages append to it.
     */
    private var pageNum = 1

    /**
     * Serial number of the row whose change button was tapped; it is sent as sns when batchMode is
     * false.
     */
    private var sn = ""
    /**
     * True when the change came from the bar button, false when it came from a single row's
     * button. Both request builders choose their SN source from it.
     */
    private var batchMode: Boolean = false
    private var dialog: CommomDialog? = null

    /**
     * Channels picked in the channel dialog. submitBatchUpdate converts them into
     * policyActivityList, and resetAndReload clears them.
     */
    private var channelList: MutableList<ChangeTerminalPolicyActivityListInfo.Data.Channel> = mutableListOf()

    /**
     * Both view models are scoped to this fragment through viewModels(), so their LiveData lives
     * and dies with it.
     */
    private val devViewModel: DevManagerViewModel by viewModels()
    private val marketingViewModel: AgentManagerViewModel by viewModels()

    private lateinit var mDevTerminalPolicyActivityListRequestInfo: DevTerminalPolicyActivityListRequestInfo
    /**
     * Defaults to "SINGLE" until the arguments are read. With "COMMON", an empty first page also
     * posts the tab-change event.
     */
    private var tagSource = "SINGLE"

    override fun getLayoutId() = R.layout.agent_home_fragment_change_marketing_policy_inde

    override fun initView() {
        super.initView()
        observeData(devViewModel.error) {
            dismissLoading()
        }
        // Both view models drive the same loading indicator, so a false from either one hides it.
        observeData(devViewModel.loading) {
            if (it == true) showLoading() else dismissLoading()
        }
        observeData(marketingViewModel.loading) {
            if (it == true) showLoading() else dismissLoading()
        }
        // Fired by the row tap in initData; a non-null detail opens the detail screen with it.
        observeData(devViewModel.terminalDetail) {
            if (it == null) return@observeData
            ActivityNavigator.startActivity(
                this@ChangeMarketingPolicyFragment,
                DevListManagerDetailAct::class.java,
                "data" to it,
                "tag" to ""
            )
        }
        observeData(devViewModel.terminalPolicy) {
            //先判断接口是否请求成功，是不是有数据，是的话正常数据，要么无数据，要不就要做空页面处理
            if (it != null && !CollectionUtils.isEmpty(it.data)) {
                // Any no-more-data footer from an earlier empty page is removed once real rows
                // arrive.
                if (mChangePolicyActivityAdapter.hasFooterLayout()) {
                    mChangePolicyActivityAdapter.removeFooterView(noDataView)
                }
                statusLayoutManager.showSuccessLayout()
                dataBinding.container.visibility = View.VISIBLE
                // A successful page clears the retry marker, so the next load-more moves on to
                // pageNum + 1.
                pendingPosition = -1
                if (pageNum == 1) {
                    maxSelectNum = it.count
                    mChangePolicyActivityAdapter.setNewData(it.data)
                    dataBinding.refreshLayout.finishRefresh()
                } else {
                    // When select-all is on, appended rows are marked checked so newly loaded
                    // items match the all-selected state.
                    if (selectMode == 1) {
                        setCheckedList(it.data)
                    } else {
                        mChangePolicyActivityAdapter.addData(it.data)
                    }
                    dataBinding.refreshLayout.finishLoadMore()
                }
            } else {
                // The page that came back empty or failed is remembered. For example, if page 3 is
                // empty, the next load-more sets pageNum back to 3 instead of asking for 4.
                pendingPosition = pageNum
                dataBinding.refreshLayout.finishRefresh()
                dataBinding.refreshLayout.finishLoadMore()
                // An empty first page hides the list and the scroll-to-top button and shows the
                // empty layout. A later empty page only adds the footer.
                if (pageNum == 1) {
                    if (tagSource == "COMMON") {
                        postChangeTabEvent()
                    }
                    dataBinding.fab.visibility = View.GONE
                    dataBinding.container.visibility = View.GONE
                    if (mChangePolicyActivityAdapter.hasFooterLayout()) {
                        mChangePolicyActivityAdapter.removeFooterView(noDataView)
                    }
                    statusLayoutManager.showEmptyLayout()
                } else {
                    // Keeps the footer from being added a second time when several later pages
                    // come back empty.
                    if (mChangePolicyActivityAdapter.hasFooterLayout()) return@observeData
                    mChangePolicyActivityAdapter.addFooterView(noDataView)
                }
            }
        }
        // The JSON result is parsed as HeadBean for its message and code. The list is reloaded and
        // the selection reset whatever code came back.
        observeData(devViewModel.updatePolicyResult) {
            if (it == null) return@observeData
            dialog?.dismiss()
            val gson = Gson()
            val headBean = gson.fromJson(it, HeadBean::class.java)
            ToastUtils2.showMessage(headBean.message)

            if (TextUtils.equals("200", headBean.code)) {  //成功
                ToastUtils2.showMessage(headBean.message)
            }
            resetAndReload()
        }
        //批量修改参数模版返回
        observeData(devViewModel.changeTerminalPolicyActivityList) {
            if (it == null) return@observeData
            // The dialog gets the batch flag, the selected count and the single SN along with the
            // server's channel list. Its item callback stores the chosen channels and submits the
            // batch update.
            DialogUtils.showChannelDialog(
                mActivity,
                batchMode,
                selectedCount,
                sn,
                it.channelList,
                object : DialogUtils.ItemListener<List<ChangeTerminalPolicyActivityListInfo.Data.Channel>> {
                    override fun onItemResult(
                        tag: String,
                        data: List<ChangeTerminalPolicyActivityListInfo.Data.Channel>
                    ) {
                        channelList =
                            data as MutableList<ChangeTerminalPolicyActivityListInfo.Data.Channel>
                        submitBatchUpdate()
                    }
                }, object : DialogUtils.TagCallback {
                    override fun onTagResult(tag: String) {

                    }
                })
        }

        // Code "8888" opens a confirm dialog whose OK button resends with checkNumSkip set, and
        // nothing is reloaded yet. Code "200" reloads. Any other code reloads too, and first opens
        // the results screen when the response lists errors.
        observeData(devViewModel.activityBatchResult) {
            if (it == null) return@observeData
            dialog?.dismiss()
            val gson = Gson()
            val bean = gson.fromJson(it, BatchUpdateInfo::class.java)
            if (TextUtils.equals("8888", bean.code)) {
                showMessageDialog(bean.message)
                return@observeData
            }
            ToastUtils2.showMessage(bean.message)
            if (TextUtils.equals("200", bean.code)) {
                resetAndReload()
            } else {
                if (bean.data != null && bean.data.errors.isNotEmpty()) {
                    ActivityNavigator.startActivity(
                        this@ChangeMarketingPolicyFragment,
                        ChangeMarketingPolicyOperationResultsAct::class.java,
                        "data" to bean.data,
                        "tag" to ""
                    )
                    resetAndReload()
                } else {
                    resetAndReload()
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        mChangePolicyActivityAdapter = TerminalPolicyAdapter2().apply {
            setListener {
                // Before select-all is touched, the count is taken from the loaded rows. After it,
                // the counter moves by one, because unloaded rows also count. For example, with
                // select-all over 120 terminals and 20 loaded, unchecking one row gives 119.
                onCheckChanged { position, compoundButton, isChecked ->
                    if (selectMode == -1) {
                        countChecked()
                    } else {
                        selectedCount =
                            if (isChecked) selectedCount + 1 else selectedCount - 1
                        dataBinding.includedBar.selectedCountText.text =
                            "已选: $selectedCount" + "台"
                    }
                    // The select-all box turns itself on or off depending on whether the count
                    // equals the server total.
                    allChecked = selectedCount == maxSelectNum
                    dataBinding.includedBar.checkAll.isChecked = allChecked
                }
            }
        }
        // The change button inside a row starts a single-terminal change for that row's SN.
        mChangePolicyActivityAdapter.addChildClickViewIds(R.id.tvChange)
        mChangePolicyActivityAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as TerminalPolicyInfo.Data.Data
            when (view.id) {
                R.id.tvChange -> {
                    //单选
                    selectSingleItem(item)
                }
            }
        }
        // Tapping a row asks for that terminal's detail; the terminalDetail observer then opens
        // the detail screen.
        mChangePolicyActivityAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as TerminalPolicyInfo.Data.Data
            devViewModel.getDevTerminalDetail(item.sn, "")
        }
        dataBinding.lvRecord.setAdapter(mChangePolicyActivityAdapter)
        // loadPolicyList reads mDevTerminalPolicyActivityListRequestInfo, which initListener
        // assigns, so that property must be set by the time this runs.
        loadPolicyList()
    }

    override fun initListener() {
        super.initListener()
        // The cast expects newInstance to have supplied the "data" argument; without it the cast
        // throws.
        mDevTerminalPolicyActivityListRequestInfo =
            bundle?.getSerializable("data") as DevTerminalPolicyActivityListRequestInfo
        tagSource = bundle?.getString("tagSource").toString()
        initStatusView()

        dataBinding.lvRecord.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            // Scrolling up hides the button once the first visible row is at position 1 or above.
            // Scrolling down shows it only past position 5. For example, at first visible position
            // 3 the button shows while scrolling up but stays hidden while scrolling down.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager != null && layoutManager is LinearLayoutManager) {
                    val firstPosition = layoutManager.findFirstVisibleItemPosition()
                    Logger.d("firstPosition=>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>$firstPosition")
                    if (dy < 0) {
                        dataBinding.fab.visibility =
                            if (firstPosition <= 1) View.GONE else View.VISIBLE
                    } else {
                        dataBinding.fab.visibility =
                            if (firstPosition <= 5) View.GONE else View.VISIBLE
                    }
                }
            }
        })
        dataBinding.fab.setOnClickListener {
            dataBinding.lvRecord.smoothScrollToPosition(0)
        }

        dataBinding.includedBar.checkAll.setOnClickListener { toggleSelectAllChecked() }
        dataBinding.includedBar.changeButton.text = "更改"
        // A batch change needs at least one selection. It first asks for the channel list through
        // submitPolicyUpdate, and the dialog that follows leads to submitBatchUpdate.
        dataBinding.includedBar.changeButton.setOnClickListener {
            if (selectedCount == 0) {
                ToastUtils2.showMessage("请选择需要操作的机具")
                return@setOnClickListener
            }
            batchMode = true
            submitPolicyUpdate()
        }

        dataBinding.refreshLayout.setEnableRefresh(true)
        dataBinding.refreshLayout.setEnableLoadMore(true)
        // Pull-to-refresh also clears every selection, because it goes through resetAndReload.
        dataBinding.refreshLayout.setOnRefreshListener {
            resetAndReload()
        }
        // Either advances to the next page or retries the page recorded as empty in
        // pendingPosition.
        dataBinding.refreshLayout.setOnLoadMoreListener {
            if (pendingPosition == -1) {
                pageNum++
            } else {
                pageNum = pendingPosition
            }
            loadPolicyList()
        }
    }

    /**
     * Marks every incoming row as checked before appending it. A null or empty list adds nothing.
     */
    private fun setCheckedList(list: List<TerminalPolicyInfo.Data.Data>?) {
        if (CollectionUtils.isNotEmpty(list)) {
            list?.forEach {
                it.isCheck = true
            }
            mChangePolicyActivityAdapter.addData(list!!)
        }
    }

    /**
     * The empty layout is attached to lvRecord. noDataView is inflated without a parent so it can
     * be added and removed as the adapter footer.
     */
    private fun initStatusView() {
        statusLayoutManager = StatusView.initStatusView(
            dataBinding.lvRecord, cn.albeza.lib_res.R.mipmap.lib_res_default_empty_data,
            getString(R.string.agent_home_no_data_hint)
        )
        noDataView =
            LayoutInflater.from(context)
                .inflate(
                    cn.albeza.lib_res.R.layout.lib_res_layout_nodata_foot, null
                )
    }


    /**
     * Posts the "ChangePolicyActivityTabAct" event on AppBus. It is sent only when a "COMMON"
     * source returns an empty first page.
     */
    private fun postChangeTabEvent() {
        val reqEvent = ReqEvent()
        reqEvent.event = "ChangePolicyActivityTabAct"
        AppBus.getInstance().post(reqEvent)
    }

    /**
     * Builds the update request and sends it to changeTerminalPolicyActivityList; that result
     * feeds the channel dialog. SNs are chosen as follows. In single mode, sn is used. In batch
     * with select-all, allSelect is true, with sns empty if everything is still checked, or else
     * cancelSns listing the unchecked loaded rows. In a manual batch, sns joins the checked rows,
     * for example A, C checked and B unchecked gives "A,C".
     */
    fun submitPolicyUpdate() {
        val info = UpdateTerminalPolicyBatchRequestInfo()
        info.snNum = selectedCount
        info.allSelect = false
        info.batch = batchMode
        info.policyNo = policyNo
        info.policyActivityNo = policyActivityNo
        info.tagSource = tagSource
        if (batchMode) {
            if (selectMode == 1) {
                info.allSelect = true
                if (allChecked) {
                    info.sns = ""
                } else {
                    val cancelSns = mChangePolicyActivityAdapter.data
                        .filter { !it.isCheck }
                        .map { it.sn }
                        .joinToString(",")
                    info.cancelSns = cancelSns   //针对选择全部的差分
                }
            } else {
                info.sns = mChangePolicyActivityAdapter.data.filter { it.isCheck }
                    .map { it.sn }
                    .joinToString(",")
            }
        } else {
            info.sns = sn
        }
        // The filter copies the same criteria loadPolicyList queries with, so a select-all request
        // names the same terminal set the list was built from.
        val filter = UpdateTerminalPolicyBatchRequestInfo.FilterInfo()
        filter.policyActivityNo = mDevTerminalPolicyActivityListRequestInfo.policyActivityNo
        filter.beginSn = mDevTerminalPolicyActivityListRequestInfo.beginSn
        filter.endSn = mDevTerminalPolicyActivityListRequestInfo.endSn
        filter.policyNo = mDevTerminalPolicyActivityListRequestInfo.policyNo
        filter.productNo = mDevTerminalPolicyActivityListRequestInfo.productNo
        filter.inputSns = mDevTerminalPolicyActivityListRequestInfo.inputSns
        filter.tagSource = tagSource
        filter.type = "UPDATE_POLICY_ACTIVITY"
        info.filter = filter

        val gson = Gson()
        val mParams = gson.toJsonTree(info) as JsonObject
        Logger.d("updateTerminalPolicyBatch接口请求mParams=" + gson.toJson(mParams))
        devViewModel.changeTerminalPolicyActivityList(mParams)
    }

    /**
     * Swaps in a new filter and source, then reloads page 1 with the selection cleared.
     */
    fun updateRequestInfo(tempData: DevTerminalPolicyActivityListRequestInfo, tagsource: String) {
        mDevTerminalPolicyActivityListRequestInfo = tempData
        tagSource = tagsource
        resetAndReload()
    }

    /**
     * All criteria and the fixed type "UPDATE_POLICY_ACTIVITY" are read fresh from the current
     * request on every call, including load-more.
     */
    private fun loadPolicyList() {
        queryParams.clear()
        queryParams["policyActivityNo"] = mDevTerminalPolicyActivityListRequestInfo.policyActivityNo
        queryParams["beginSn"] = mDevTerminalPolicyActivityListRequestInfo.beginSn
        queryParams["endSn"] = mDevTerminalPolicyActivityListRequestInfo.endSn
        queryParams["inputSns"] = mDevTerminalPolicyActivityListRequestInfo.inputSns
        queryParams["policyNo"] = mDevTerminalPolicyActivityListRequestInfo.policyNo
        queryParams["productNo"] = mDevTerminalPolicyActivityListRequestInfo.productNo
        if (!TextUtils.equals("SINGLE", tagSource)) {
            TextUtils.equals("COMMON", tagSource)
        }
        queryParams["tagSource"] = tagSource
        queryParams["type"] = "UPDATE_POLICY_ACTIVITY"
        Logger.d("terminalPolicyList接口请求mParams=" + Gson().toJson(queryParams))
        devViewModel.terminalPolicyList(queryParams, pageNum)
    }

    /**
     * Selection state is cleared before pageNum is set to 1 and the load is made, so the response
     * is handled as a first page against an empty selection.
     */
    private fun resetAndReload() {
        allChecked = false
        dataBinding.includedBar.checkAll.isChecked = false
        selectMode = -1
        channelList.clear()
        pendingPosition = -1
        selectedCount = 0
        dataBinding.includedBar.selectedCountText.text = "已选择: $selectedCount" + "台"
        pageNum = 1
        loadPolicyList()
    }

    // 全选/取消全选
    private fun toggleSelectAllChecked() {
        // Returns early until initData has built the adapter.
        if (!::mChangePolicyActivityAdapter.isInitialized) return
        if (dataBinding.includedBar.checkAll.isChecked) {
            //全部选择不允许超过当前登陆人
            val user = UserSession.getLogin()
            // With no logged-in user the cap is 0, which skips the limit check below.
            val num = if (user != null) user.terminalOperMaxNum else 0
            // The cap applies only when it is at least 1 and the total is larger. For example, a
            // cap of 100 with 150 matching terminals unchecks the box and shows the message, while
            // a cap of 0 allows any total.
            if (1 <= num && num < maxSelectNum) {
                dataBinding.includedBar.checkAll.isChecked = false
                ToastUtils2.showMessage("已经超过最大数量$num")
                return
            }
        }
        allChecked = dataBinding.includedBar.checkAll.isChecked
        // After the first toggle, selectMode stays 0 or 1 until resetAndReload sets it back to -1.
        selectMode = if (allChecked) 1 else 0
        mChangePolicyActivityAdapter?.let { adp ->
            if (CollectionUtils.isNotEmpty(adp.data)) {
                adp.data.forEach { it.isCheck = allChecked }
                adp.notifyDataSetChanged()
                // Selecting all counts the server total, not just the loaded rows, and the count
                // is only updated when rows are loaded.
                selectedCount = if (allChecked) maxSelectNum else 0
                dataBinding.includedBar.selectedCountText.text = "已选择: $selectedCount" + "台"
            }
        }
    }

    // 外部单选同步
    private fun countChecked() {
        // Counts only the rows loaded into the adapter; it is used while selectMode is still -1.
        if (!::mChangePolicyActivityAdapter.isInitialized) return
        selectedCount = mChangePolicyActivityAdapter.data.count { it.isCheck }
        dataBinding.includedBar.selectedCountText.text = "已选择: $selectedCount" + "台"
    }

    /**
     * Copied into the top-level policyNo and policyActivityNo of both update requests.
     */
    private var policyNo: String = ""
    private var policyActivityNo = ""
    private var label = ""

    /**
     * Switches to single mode for the tapped row's SN and then runs the same channel-list request
     * as a batch change.
     */
    private fun selectSingleItem(data: TerminalPolicyInfo.Data.Data?) {
        batchMode = false
        sn = data?.sn.toString()
        submitPolicyUpdate()
    }

    /**
     * Used for result code "8888". Confirming resends the batch update with checkNumSkip set to
     * true, and cancelling only shows a toast.
     */
    private fun showMessageDialog(message: String) {
        CommomDialog.with(context)
            .setTitle("温馨提示")
            .setPositiveButton("确定")
            .setMessage(message)
            .setOnCommomDialogListener(object : CommomDialog.OnCommomDialogListener {
                override fun onNegativeClick(view: View) {
                    ToastUtils2.showMessage("取消")
                }

                override fun onPositiveClick(view: View) {
                    submitBatchUpdate(true)
                }
            }).show()
    }

    /**
     * Fills in the same fields and SN choice as submitPolicyUpdate, adds checkNumSkip and the
     * chosen channels, and sends to changeTerminalPolicyActivityBatch. The activityBatchResult
     * observer handles the response. checkNumSkip is true only when called from the confirm
     * dialog.
     */
    private fun submitBatchUpdate(checkNumSkip: Boolean = false) {
        val info = UpdateTerminalPolicyBatchRequestInfo()
        info.checkNumSkip = checkNumSkip
        info.snNum = selectedCount
        info.allSelect = false
        info.batch = batchMode
        info.policyNo = policyNo
        info.policyActivityNo = policyActivityNo
        info.tagSource = tagSource
        if (batchMode) {
            if (selectMode == 1) {
                info.allSelect = true
                if (allChecked) {
                    info.sns = ""
                } else {
                    val cancelSns = mChangePolicyActivityAdapter.data
                        .filter { !it.isCheck }
                        .map { it.sn }
                        .joinToString(",")
                    info.cancelSns = cancelSns   //针对选择全部的差分
                }
            } else {
                info.sns = mChangePolicyActivityAdapter.data.filter { it.isCheck }
                    .map { it.sn }
                    .joinToString(",")
            }
        } else {
            info.sns = sn
        }
        val filter = UpdateTerminalPolicyBatchRequestInfo.FilterInfo()
        filter.policyActivityNo = mDevTerminalPolicyActivityListRequestInfo.policyActivityNo
        filter.beginSn = mDevTerminalPolicyActivityListRequestInfo.beginSn
        filter.endSn = mDevTerminalPolicyActivityListRequestInfo.endSn
        filter.policyNo = mDevTerminalPolicyActivityListRequestInfo.policyNo
        filter.productNo = mDevTerminalPolicyActivityListRequestInfo.productNo
        filter.inputSns = mDevTerminalPolicyActivityListRequestInfo.inputSns
        filter.tagSource = tagSource
        filter.type = "UPDATE_POLICY_ACTIVITY"
        info.filter = filter
        // Channel parameters come from the dialog selection held in channelList. After a reset the
        // list is empty until the dialog fills it again.
        info.policyActivityList = PolicyTemplateHelper.getAllChannelParams(channelList)

        val gson = Gson()
        val mParams = gson.toJsonTree(info) as JsonObject
        Logger.d(
            "updateTerminalPolicyBatch接口请求mParams=" +
                    gson.toJson(mParams)
        )
        devViewModel.changeTerminalPolicyActivityBatch(mParams)
    }

}
