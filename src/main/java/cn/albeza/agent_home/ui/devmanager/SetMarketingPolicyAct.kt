/*
 * Lists terminals page by page under a screening filter and lets the user give one terminal, or a
 * checked batch, a channel, a channel policy and a first-trade cash option. The list comes from
 * reqTerminalPolicyList through DevManagerViewModel LiveData into policyAdapter. The observers
 * registered in applyOrientation handle paging, the empty states and the reload after a policy is
 * saved. Setting a policy starts with reqCommonPolicys, whose result opens showPolicyDialog; its
 * submit runs onConfirmSetPolicy, which stores commonPolicyNo and activityCashNo and, after a
 * confirmation dialog, calls reqSetPolicy or reqSetPolicyBatch. The fields selectAll,
 * selectAllMode, selectedCount and maxSelectCount are shared by the list, the counter text and the
 * batch request, and resetPolicyList puts them back to their starting values.
 */
package cn.albeza.agent_home.ui.devmanager

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.BlockAdapter
import app.dialog.setNewDataList
import app.dialog.setupBlockAdapter
import app.dialog.deepCopy
import app.dialog.addChildClickListeners
import app.dialog.launchKt
import app.dialog.setTextDrawable
import app.dialog.showActivityMessage
import app.navigation.startActivity
import app.navigation.startForResult
import app.navigation.getExtra
import app.session.UserSession
import app.model.BusinessModule
import agent.home.adapter.ActivityCashAdapter
import agent.home.adapter.MarketingPolicyAdapter
import agent.home.adapter.TransactionAmountAdapter
import app.binding.FabRecyclerBinding2
import app.agent.manager.AgentManagerViewModel
import agent.devmanager.DevManagerViewModel
import app.net.NetErrorUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.ActivityCasnInfo
import cn.albeza.agent_home.bean.BatchUpdateInfo
import cn.albeza.agent_home.bean.CommonChannelRespVoBeanInfo
import cn.albeza.agent_home.bean.CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo
import cn.albeza.agent_home.bean.CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo.CommonPolicyRespVo
import cn.albeza.agent_home.bean.CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo.CommonPolicyRespVo.CommonCashRespVo
import cn.albeza.agent_home.bean.DevTerminalListRequestInfo
import cn.albeza.agent_home.bean.SetTerminalPolicyBatchRequestInfo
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
import org.json.JSONArray
import org.json.JSONObject

/**
 * Registered with the router under this path, so it can be opened by path; the caller supplies the
 * configType extra that initToolbarWithDefaultTitle reads.
 */
@Route(path = "/policytemplate/SetMarketingPolicyAct")
class SetMarketingPolicyAct : BaseActivity<FabRecyclerBinding2>() {

    /**
     * Created in initToolbarWithDefaultTitle. Each row's isCheck flag is the per-row selection
     * that the counter and the batch sns or excluded-sns lists are built from.
     */
    private lateinit var policyAdapter: MarketingPolicyAdapter
    private val policyViewModel: DevManagerViewModel by viewModels()
    private val settingViewModel: AgentManagerViewModel by viewModels()
    private lateinit var statusLayoutManager: StatusLayoutManager
    private lateinit var noDataView: View
    /**
     * Current screening filter. initToolbar builds it with defaults, the screen page replaces it,
     * and its fields are copied into every list query and into the filter of both policy requests.
     */
    private lateinit var terminalListRequest: DevTerminalListRequestInfo
    /**
     * Channel adapter of the dialog that is open. It is rebuilt each time the dialog view is set
     * up with a non-empty channel list, so onConfirmSetPolicy checks isInitialized before reading
     * it.
     */
    lateinit var commonBaseAdapter: BlockAdapter<CommonChannelRespVo>
    private lateinit var activityCasnAdapter: ActivityCashAdapter
    /**
     * Anchor for the first-trade popup that opens when activityCashDataLive delivers data;
     * showActivityCasnPopup returns at once while this is null.
     */
    private var activityAmountView: TextView? = null

    private var commonChannelData: CommonChannelRespVoBeanInfo.Data? = null

    /**
     * In mode 1, true while no loaded row is unchecked. updateSelectedCount clears it as soon as
     * one loaded row is unchecked, and the batch requests then send the unchecked sns instead.
     */
    private var selectAll: Boolean = false
    /**
     * Mode 1 makes both batch requests describe the selection as everything matching the filter
     * minus the unchecked rows, instead of an explicit sns list.
     */
    private var selectAllMode = -1 // -1未操作，0全不选，1全选
    /**
     * Feeds the counter text, the batch selectRows value and the confirmation message.
     */
    private var selectedCount = 0
    /**
     * Server total from the count of the first page; in select-all mode it is the starting point
     * of selectedCount.
     */
    private var maxSelectCount = 0
    /**
     * Row whose change button opened the single-terminal dialog; it is passed on to
     * showPolicyDialog.
     */
    private var selectedPolicyData: TerminalPolicyInfo.Data.Data? = null
    private var dialog: CommomDialog? = null
    /**
     * Read from the extra of the same name. "MULTI" shows multiHint, and the value is handed to
     * MarketingPolicyAdapter.
     */
    private var configType: String? = null

    /**
     * Rebuilt on each submit with one object describing the chosen channel, policy and cash
     * option; here it is only logged.
     */
    private var policyJsonArray: JSONArray = JSONArray()

    /**
     * Query for the terminal list, refilled from terminalListRequest on every page request.
     */
    private val queryParams: MutableMap<String, String> = mutableMapOf()
    /**
     * Shared by reqCommonPolicys and reqSetPolicy, so each clears it before filling it; otherwise
     * keys such as sns or cancelSns from one call would leak into the other.
     */
    private val requestParams: MutableMap<String, Any?> = mutableMapOf()
    /**
     * Reset to empty when a dialog opens, then set by the ChosePolicyAct result and again by
     * onConfirmSetPolicy. It is passed as "content" to ChosePolicyAct and sent by
     * reqSetPolicyBatch.
     */
    var commonPolicyNo = ""
    /**
     * Cash option chosen at submit or in the activity-cash popup; reqSetPolicyBatch reads it from
     * here.
     */
    private var activityCashNo = ""
    /**
     * JSON of the default filter built in initToolbar. onScreenClick compares the filter that
     * comes back against it to choose the normal or the red screening icon.
     */
    private var requestJson = ""

    /**
     * 当前页
     */
    private var pageNo = 1
    // 返回空数据时记录的页码，加载更多时从该页继续
    private var savedPage = -1

    /**
     * Holds the most recently created popup from either showCashPopup or showActivityCasnPopup;
     * item clicks dismiss whichever one this points to.
     */
    private var popupWindow: PopupWindow? = null
    private var activityCasnList: MutableList<ActivityCasnInfo.Data> = mutableListOf()
    /**
     * Set to true when a row's change button opens the dialog and to false when the batch button
     * does.
     */
    private var isChangeMode: Boolean = true

    /**
     * Builds and shows the set-policy dialog for one terminal (isBatch false, policyData given) or
     * for the current selection (isBatch true). channelData supplies the channels, each with its
     * policies and cash options.
     */
    private fun showPolicyDialog(
        isBatch: Boolean,
        policyData: TerminalPolicyInfo.Data.Data?,
        channelData: CommonChannelRespVoBeanInfo.Data?
    ) {
        // 弹框正在显示时不再重复弹出
        val currentDialog = dialog
        // A second tap while the dialog is still showing is ignored, so two dialogs never stack.
        if (currentDialog != null && currentDialog.isShowing) return

        // Cleared so the "content" sent to ChosePolicyAct starts empty for each new dialog, rather
        // than carrying a policy picked in an earlier one.
        commonPolicyNo = ""
        this.commonChannelData = channelData

        val list = channelData?.commonChannelRespVoList ?: emptyList()

        dialog = CommomDialog.with(mContext)
            .setView(R.layout.agent_home_dialog_policy_set_maketing2)
            .setViewListener { view ->
                val llSelectNumRoot = view.findViewById<LinearLayout>(R.id.llSelectNumRoot)
                val tvSelectNum = view.findViewById<TextView>(R.id.tvSelectNum)
                val llCurrentSnRoot = view.findViewById<LinearLayout>(R.id.llCurrentSnRoot)
                val tvCurrentSn = view.findViewById<TextView>(R.id.tvCurrentSn)
                val llCurrentPolicyRoot = view.findViewById<LinearLayout>(R.id.llCurrentPolicyRoot)
                val tvCurrentPolicyName = view.findViewById<TextView>(R.id.tvCurrentPolicyName)

                // In batch mode the dialog shows the selected count and the channel data's
                // policyName; a single terminal instead shows its sn and its current policy name.
                if (isBatch) {
                    llSelectNumRoot.visibility = View.VISIBLE
                    tvCurrentSn.visibility = View.VISIBLE
                    llCurrentSnRoot.visibility = View.GONE
                    llCurrentPolicyRoot.visibility = View.GONE

                    tvCurrentSn.text = commonChannelData?.policyName
                    tvSelectNum.text = "$selectedCount"
                    tvCurrentPolicyName.text = ""
                } else {
                    llSelectNumRoot.visibility = View.GONE
                    tvCurrentSn.visibility = View.VISIBLE
                    llCurrentSnRoot.visibility = View.VISIBLE
                    llCurrentPolicyRoot.visibility = View.VISIBLE
                    tvCurrentSn.text = policyData?.sn.toString()
                    tvSelectNum.text = ""
                    tvCurrentPolicyName.text = policyData?.policyName.toString()
                }

                // 初始化市场政策，渠道列表
                val clIrrigationDitchRoot = view.findViewById<NestedScrollView>(R.id.clIrrigationDitchRoot)
                val llFirstTradeRoot = view.findViewById<LinearLayout>(R.id.llFirstTradeRoot)   // 首笔交易限额
                val tvDitchFirstTrade = view.findViewById<TextView>(R.id.tvDitchFirstTrade)
                val rvIrrigationDitch = view.findViewById<RecyclerView>(R.id.rvIrrigationDitch)

                // With no channels, both the channel list and the first-trade row are hidden, and
                // no channel adapter is built.
                if (CollectionUtils.isEmpty(list)) {
                    clIrrigationDitchRoot.visibility = View.GONE
                    llFirstTradeRoot.visibility = View.GONE
                } else {
                    clIrrigationDitchRoot.visibility = View.VISIBLE
                    llFirstTradeRoot.visibility = View.VISIBLE
                }

                if (CollectionUtils.isNotEmpty(list)) {
                    commonBaseAdapter = rvIrrigationDitch.setupBlockAdapter<CommonChannelRespVo>(
                        R.layout.agent_home_item_ditch2
                    ) { holder, item ->
                        val cbChannleCheck = holder.getView<CheckBox>(R.id.cbChannleCheck)
                        // The old listener is removed before isChecked is set, so binding a
                        // recycled row does not fire applySelection for the wrong item.
                        cbChannleCheck.setOnCheckedChangeListener(null)
                        cbChannleCheck.isChecked = item.isCheck
                        // Checking or unchecking a box both go through applySelection, which
                        // leaves this channel as the only checked one.
                        cbChannleCheck.setOnCheckedChangeListener { _, _ ->
                            applySelection(item, tvDitchFirstTrade)
                        }

                        holder.setText(R.id.tvBrandName, item.channelName)
                        val policyList = item.commonPolicyRespVoList
                        val policyRespVo = policyList.find { it.select }
                        // The tag holds the index of the selected policy, or -1 when none is
                        // selected.
                        var i = policyList.indexOfFirst { it.select }
                        holder.getView<TextView>(R.id.tvPolicyName).tag = i
                        holder.getView<TextView>(R.id.tvPolicyName).text =
                            policyRespVo?.policyName ?: ""

                        val agentLevel = UserSession.getLogin()?.agentLevel
                        // The arrow is shown only for agent level "1" with more than one policy,
                        // the same conditions the click handler checks below before opening the
                        // picker.
                        val visibility = if (agentLevel == "1" && policyList.size > 1) View.VISIBLE else View.GONE
                        holder.getView<ImageView>(R.id.ivArrow).visibility = visibility

                        val llDitchRoot = holder.getView<LinearLayout>(R.id.llDitchRoot)
                        // The last row gets no bottom divider. For example, with 3 channels only
                        // positions 0 and 1 get the gray line.
                        if (holder.layoutPosition == list.size - 1) {
                            llDitchRoot.background = null
                        } else {
                            llDitchRoot.background =
                                ContextCompat.getDrawable(
                                    mContext,
                                    cn.albeza.lib_res.R.drawable.lib_res_bottom_gray_line_shape0
                                )
                        }
                    }.addChildClickListeners(
                        R.id.tvPolicyName,
                    ) { adapter, clickView, position ->
                        val item = adapter.getItem(position) as CommonChannelRespVo
                        val policyList = item.commonPolicyRespVoList
                        when (clickView.id) {
                            R.id.tvPolicyName -> {
                                if (UserSession.getLogin()?.agentLevel != "1") return@addChildClickListeners
                                if (policyList.size <= 1) return@addChildClickListeners
                                // Opens the policy picker with this channel's policies and the
                                // current commonPolicyNo; the chosen CommonPolicyRespVo comes back
                                // in the "data" extra.
                                startForResult<ChosePolicyAct>(
                                    "tag" to BusinessModule.ChannelPolicy.toString(),
                                    "content" to commonPolicyNo,
                                    "action" to "clear",
                                    "commonPolicyRespVoList" to policyList
                                ) { intent ->
                                    val policy = intent?.getSerializableExtra("data") as? CommonPolicyRespVo
                                    if (policy != null) {
                                        // Only the returned policy keeps select = true, so each
                                        // channel has at most one selected policy after a pick.
                                        commonPolicyNo = policy.policyNo
                                        policyList.forEach { vo ->
                                            vo.select = vo.policyNo == policy.policyNo
                                        }
                                        commonBaseAdapter.notifyItemChanged(position)
                                        // If this channel is the checked one, applySelection is
                                        // run again so the first-trade text and its tag follow the
                                        // cash options of the newly picked policy.
                                        if (item.isCheck) {
                                            applySelection(item, tvDitchFirstTrade)
                                        }
                                    }
                                }
                            }

                            R.id.tvDitchFirstTrade -> {
                                val tag = clickView.tag.toString()
                                Logger.d("showChangeNewPolicyDialog: $tag")
                                if (TextUtils.isEmpty(tag)) return@addChildClickListeners
                                val tags = tag.split(",")
                                if (CollectionUtils.isEmpty(tags)) return@addChildClickListeners
                                val policyPosition = tags.get(0)
                                if (policyPosition == "-1") return@addChildClickListeners
                                val cashList =
                                    policyList.get(Integer.parseInt(policyPosition)).commonCashRespVoList

                                showCashPopup(clickView as TextView, cashList) { cashInfo ->
                                    cashList.forEach { vo ->
                                        vo.select = vo.activityCashNo == cashInfo.activityCashNo
                                    }
                                    commonBaseAdapter.notifyItemChanged(position)
                                }
                            }
                        }
                    }.setNewDataList(list)

                    // Opens the cash popup using the cash list that applySelection last stored in
                    // this view's tag.
                    tvDitchFirstTrade.setOnClickListener { clickView ->
                        showChangeNewPolicyDialog(tvDitchFirstTrade, clickView)
                    }
                }

                val submit = view.findViewById<TextView>(cn.albeza.lib_core.R.id.submit)
                val cancel = view.findViewById<TextView>(cn.albeza.lib_core.R.id.cancel)
                cancel.setOnClickListener { dialog?.dismiss() }
                // Submit checks the picks in onConfirmSetPolicy; the dialog is dismissed later by
                // the result observers, or by cancel.
                submit.setOnClickListener { onConfirmSetPolicy(isBatch, policyData) }
            }

        // Touching outside does not close the dialog; only cancel or a save result does.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
    }

    // 选中渠道后刷新列表，并把该渠道已选政策的首笔交易列表放到 view 上
    private fun applySelection(item: CommonChannelRespVo, view: TextView) {
        // Makes the channel choice single-select by comparing channelCode against the tapped item.
        commonBaseAdapter.data.forEach { vo ->
            vo.isCheck = item.channelCode == vo.channelCode
        }
        commonBaseAdapter.notifyDataSetChanged()

        // Reads the checked channel's selected policy back from the adapter data; with no selected
        // policy the cash list is empty, so the text becomes "".
        val checkedVo = commonBaseAdapter.data.find { it.isCheck }
        val selectedPolicy = checkedVo?.commonPolicyRespVoList?.find { it.select }
        val cashList = selectedPolicy?.commonCashRespVoList ?: emptyList()

        view.text = cashList.find { it.select }?.activityAmount ?: ""
        // The tag keeps the cash list so showChangeNewPolicyDialog can offer its options and mark
        // the chosen one.
        view.tag = cashList
    }

    /**
     * Attaches the empty-state layout to the record list. noDataView is the footer added when a
     * later page comes back empty.
     */
    private fun initStatusLayout() {
        statusLayoutManager = StatusView.initStatusView(
            dataBinding.lvRecord,
            cn.albeza.lib_res.R.mipmap.lib_res_default_empty_data,
            getString(R.string.agent_home_no_data_hint)
        )
        noDataView = LayoutInflater.from(mContext)
            .inflate(cn.albeza.lib_res.R.layout.lib_res_layout_nodata_foot, null)
    }

    /**
     * Builds the default screening request with "ALL" and "UNBIND" in fixed constructor positions
     * and every other field empty. It keeps the request's JSON as the baseline for the screening
     * icon and wires the toolbar's right title to the screen page.
     */
    private fun initToolbar() {
        terminalListRequest = DevTerminalListRequestInfo(
            "",
            "",
            "",
            "",
            "",
            "ALL",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "UNBIND",
            "",
            "",
            "",
            ""
        )
        val gson = Gson()
        requestJson = gson.toJson(terminalListRequest)
        val drawable2 =
            mContext.resources.getDrawable(cn.albeza.lib_res.R.mipmap.lib_res_icon_screen_data_back)
        // setCompoundDrawables draws with the bounds already set on the drawable, so they are set
        // to its minimum size first.
        drawable2.setBounds(0, 0, drawable2.minimumWidth, drawable2.minimumHeight)
        dataBinding.toolbar.tvRightTitle.setCompoundDrawables(null, null, drawable2, null)

        dataBinding.toolbar.tvRightTitle.setOnClickListener {
            onScreenClick(it)
        }
    }

    override fun initListeners() {
        super.initListeners()

        // The floating button scrolls the list back to the top.
        dataBinding.fab.setOnClickListener { dataBinding.lvRecord.smoothScrollToPosition(0) }

        dataBinding.lvRecord.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The back-to-top button is shown or hidden from the first visible position, using
                // a different threshold for each scroll direction.
                val layoutManager = recyclerView.layoutManager
                if (layoutManager != null && layoutManager is LinearLayoutManager) {
                    val firstPosition = layoutManager.findFirstVisibleItemPosition()
                    Logger.d("firstPosition=>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>$firstPosition")
                    //判断RecyclerView滚动的方向
                    if (dy < 0) { //手指向下滑动，上翻
                        val visibility = if (firstPosition <= 1) View.GONE else View.VISIBLE
                        dataBinding.fab.visibility = visibility
                    } else { //手指向上滑动，下翻
                        // Example: scrolling down, the button appears only once position 6 or
                        // later is first visible; scrolling up, it hides again at position 1 or 0.
                        val visibility = if (firstPosition <= 5) View.GONE else View.VISIBLE
                        dataBinding.fab.visibility = visibility
                    }
                }
            }
        })

        dataBinding.emptyState.selectAllCheck.setOnClickListener {
            toggleSelectAll()
        }

        dataBinding.emptyState.setTextView.text = "设定"
        // Batch setting needs at least one selected terminal. It fetches channel options for the
        // selection and then opens the dialog in batch mode.
        dataBinding.emptyState.setTextView.setOnClickListener {
            if (selectedCount == 0) {
                NetErrorUtils.showMessage("请选择需要操作的机具")
                return@setOnClickListener
            }
            isChangeMode = false
            reqCommonPolicys(true, null) { result ->
                showPolicyDialog(true, null, result)
            }
        }

        dataBinding.refreshLayout.setEnableRefresh(true)
        dataBinding.refreshLayout.setEnableLoadMore(true)
        dataBinding.refreshLayout.setOnRefreshListener { resetPolicyList() }
        dataBinding.refreshLayout.setOnLoadMoreListener {
            //如果页面异常的时候记录页数，加载更多继续上次页面加载页面
            if (savedPage == -1) {
                pageNo++
            } else {
                pageNo = savedPage
            }
            reqTerminalPolicyList()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.agent_home_set_marketing_policy
    }

    /**
     * Registers the LiveData observers that connect both view models to the loading indicator, the
     * list, the detail screen and the results of saving a policy.
     */
    override fun applyOrientation() {
        super.applyOrientation()
        // Any error from the list view model only hides the loading indicator.
        observeLiveData(policyViewModel.error) {
            dismissLoading()
        }
        observeLiveData(policyViewModel.loading) { loading ->
            if (loading == true) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
        observeLiveData(settingViewModel.loading) { loading ->
            if (loading == true) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
        // Each delivery replaces activityCasnList. A non-empty list opens the popup at
        // activityAmountView; an empty or null one shows a no-data message.
        observeLiveData(settingViewModel.activityCashDataLive) { list ->
            activityCasnList.clear()
            if (list != null && !CollectionUtils.isEmpty(list)) {
                activityCasnList.addAll(list)
                showActivityCasnPopup(activityAmountView)
                return@observeLiveData
            }
            NetErrorUtils.showMessage("暂无首笔交易数据")
        }
        // A loaded terminal detail opens the detail screen with it.
        observeLiveData(policyViewModel.terminalDetail) { data ->
            if (data == null) return@observeLiveData
            startActivity(DevListManagerDetailAct::class.java, "data" to data, "tag" to "")
        }
        // A non-empty page removes the no-more footer, shows the list and clears savedPage. Page 1
        // replaces the rows and records count as maxSelectCount; later pages are appended.
        observeLiveData(policyViewModel.terminalPolicy) { data ->
            if (data != null && data.data.isNotEmpty()) {
                if (policyAdapter.hasFooterLayout()) {
                    policyAdapter.removeFooterView(noDataView)
                }
                statusLayoutManager.showSuccessLayout()
                dataBinding.multiHint.visibility =
                    if (configType == "MULTI") View.VISIBLE else View.GONE
                savedPage = -1
                if (pageNo == 1) {
                    maxSelectCount = data.count
                    policyAdapter.setList(data.data)
                    dataBinding.refreshLayout.finishRefresh()
                } else {
                    // In select-all mode new rows are appended already checked, so they count as
                    // selected, matching the server-side selection.
                    if (selectAllMode == 1) {
                        addCheckedData(data.data)
                    } else {
                        policyAdapter.addData(data.data)
                    }
                    dataBinding.refreshLayout.finishLoadMore()
                }
                return@observeLiveData
            }
            // An empty or null page is remembered in savedPage so load-more retries it. Page 1
            // shows the empty layout; a later page adds the footer once.
            savedPage = pageNo
            dataBinding.refreshLayout.finishRefresh()
            dataBinding.refreshLayout.finishLoadMore()
            if (pageNo == 1) {
                dataBinding.fab.visibility = View.GONE
                dataBinding.multiHint.visibility = View.GONE
                if (policyAdapter.hasFooterLayout()) {
                    policyAdapter.removeFooterView(noDataView)
                }
                statusLayoutManager.showEmptyLayout()
                return@observeLiveData
            }
            if (policyAdapter.hasFooterLayout()) return@observeLiveData
            policyAdapter.addFooterView(noDataView)
        }
        // A single-terminal save result is parsed as HeadBean and its message shown; code "200"
        // reloads the list from page 1 with the selection cleared.
        observeLiveData(policyViewModel.settingPolicyResult) { result ->
            if (result == null) return@observeLiveData
            dialog?.dismiss()
            val bean = Gson().fromJson(result, HeadBean::class.java)
            NetErrorUtils.showMessage(bean.message)
            if (TextUtils.equals("200", bean.code)) {
                resetPolicyList()
            }
        }
        observeLiveData(policyViewModel.settingPolicyBatchResult) { result ->
            if (result == null) return@observeLiveData
            dialog?.dismiss()
            val info = Gson().fromJson(result, BatchUpdateInfo::class.java)
            // Code "8888" opens a prompt whose confirm sends the batch again with checkNumSkip
            // true. Any other code shows the message, and "200" also reloads the list.
            if (TextUtils.equals("8888", info.code)) {
                showErrorDialog(info.message)
                return@observeLiveData
            }
            NetErrorUtils.showMessage(info.message)
            if (TextUtils.equals("200", info.code)) {
                resetPolicyList()
            }
        }
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        configType = intent.getExtra<String>("configType", "")
        dataBinding.multiHint.visibility = if (configType == "MULTI") View.VISIBLE else View.GONE
        // The adapter needs configType at construction, so it is built here after the extra is
        // read.
        policyAdapter = MarketingPolicyAdapter(configType!!)
        policyAdapter.setListener {
            // Every row check change recounts the selection and updates the counter text.
            action = { _, _, _ -> updateSelectedCount() }
        }
        policyAdapter.addChildClickViewIds(R.id.tvChange)
        policyAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as TerminalPolicyInfo.Data.Data
            if (view.id == R.id.tvChange) {
                // A row's change button fetches channel options for that terminal's policyNo and
                // sn, then opens the single-terminal dialog.
                isChangeMode = true
                selectedPolicyData = item
                reqCommonPolicys(false, item) { result ->
                    showPolicyDialog(false, selectedPolicyData, result)
                }
            }
        }
        policyAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as TerminalPolicyInfo.Data.Data
            // Tapping a row requests that terminal's detail; the terminalDetail observer then
            // opens the detail screen.
            policyViewModel.getDevTerminalDetail(item.sn, "")
        }
        dataBinding.lvRecord.adapter = policyAdapter
    }

    override fun initData() {
        super.initData()
        initStatusLayout()
        initToolbar()
        reqTerminalPolicyList()
    }

    override fun getDefaultTitle(): String {
        return "设定渠道"
    }

    private fun onScreenClick(view: View) {
        // Opens the screen page with the current filter. Any result replaces terminalListRequest
        // and reloads page 1; with no result intent, nothing changes.
        startForResult<SetMarketingPolicyScreenAct>(
            "tag" to "agent",
            "data" to terminalListRequest,
            "devIssuedType" to "public"
        ) { intent ->
            intent?.let {
                val serializableExtra = it.getSerializableExtra("data") as DevTerminalListRequestInfo
                this.terminalListRequest = serializableExtra

                Logger.d("defaultOptionStr=" + requestJson)
                val requestInfo2 = terminalListRequest.deepCopy()

                val jsonRequest2 = Gson().toJson(requestInfo2)

                // If the returned filter serializes to the same JSON as the defaults, the icon
                // stays normal; any difference turns it red to show that a filter is active.
                if (TextUtils.equals(requestJson, jsonRequest2)) {
                    val textView = dataBinding.toolbar.tvRightTitle
                    textView.setTextDrawable(
                        cn.albeza.lib_res.R.mipmap.lib_res_icon_screen_data_back,
                        "right"
                    )
                } else {
                    val textView = dataBinding.toolbar.tvRightTitle
                    textView.setTextDrawable(
                        cn.albeza.lib_res.R.mipmap.lib_res_icon_screen_data_back_red,
                        "right"
                    )
                }

                resetPolicyList()
            }
        }
    }

    // 市场政策列表
    private fun reqCommonPolicys(
        isBatch: Boolean,
        policyData: TerminalPolicyInfo.Data.Data?,
        onResult: (CommonChannelRespVoBeanInfo.Data) -> Unit
    ) {
        // Asks the server for the channels and policies that can be set, then passes a non-null
        // result to onResult. The loading indicator is hidden after the call whether or not a
        // result came back.
        showLoading()
        requestParams.clear()
        requestParams["type"] = "AGENT_SETTING_POLICY"
        requestParams["policyNo"] = ""
        //设备标记
        requestParams["tagSource"] = "COMMON"
        //首台号码
        requestParams["firstSn"] = ""
        //是否全选
        requestParams["allSelect"] = false
        requestParams["cancelSns"] = ""

        // Batch in select-all mode sends allSelect true. It sends an empty sns while selectAll is
        // true, or the unchecked loaded sns in cancelSns; otherwise it sends the checked sns
        // joined by commas, e.g. "A1,A2".
        if (isBatch) {
            if (selectAllMode == 1) {
                requestParams["allSelect"] = true

                if (this.selectAll) {
                    requestParams["sns"] = ""
                } else {
                    val unselected = policyAdapter.data
                        .filter { !it.isCheck }
                        .joinToString(",") { it.sn }

                    requestParams["cancelSns"] = unselected
                }
            } else {
                //选中
                val selected =
                    policyAdapter.data.filter { it.isCheck }
                        .joinToString(",") { it.sn }
                requestParams["sns"] = selected
            }
        } else {
            // A single terminal is identified by its current policyNo and its sn, sent as firstSn.
            requestParams["policyNo"] = policyData?.policyNo
            requestParams["firstSn"] = policyData?.sn
        }

        // The filter mirrors the current screening, so in select-all mode the server can rebuild
        // the full set of terminals that matches.
        val filterInfo = UpdateTerminalPolicyBatchRequestInfo.FilterInfo()
        filterInfo.activityCashNo = terminalListRequest.activityCashNo
        filterInfo.beginSn = terminalListRequest.beginSn
        filterInfo.endSn = terminalListRequest.endSn
        filterInfo.policyNo = terminalListRequest.policyNo
        filterInfo.productNo = terminalListRequest.productNo
        filterInfo.inputSns = terminalListRequest.inputSns
        filterInfo.tagSource = "COMMON"

        val filter = Gson().toJsonTree(filterInfo) as JsonObject
        requestParams["filter"] = filter

        // Runs the suspend service call in a coroutine started by launchKt; onResult therefore
        // runs after this method has returned.
        launchKt {
            val result = settingViewModel.service.awaitCommonPolicys(requestParams as Map<String, Any>)
            if (result != null) {
                onResult(result)
            }
            dismissLoading()
        }
    }

    // 终端市场政策列表
    private fun reqTerminalPolicyList() {
        // Every list query carries the current filter fields plus the fixed tag source, and the
        // page to fetch is taken from pageNo.
        queryParams.clear()
        queryParams["activityCashNo"] = terminalListRequest.activityCashNo
        queryParams["beginSn"] = terminalListRequest.beginSn
        queryParams["endSn"] = terminalListRequest.endSn
        queryParams["inputSns"] = terminalListRequest.inputSns
        queryParams["policyNo"] = terminalListRequest.policyNo
        queryParams["productNo"] = terminalListRequest.productNo
        //设备标记
        queryParams["tagSource"] = "COMMON"

        Logger.d("terminalPolicyList接口请求mParams=" + Gson().toJson(queryParams))

        policyViewModel.terminalPolicyList(queryParams, pageNo)
    }

    // 单台机具设定市场政策
    private fun reqSetPolicy(
        activityCashNo: String,
        commonPolicyNo: String,
        sn: String
    ) {
        // Sends one terminal's new policy and cash option as a JSON object; the reply arrives
        // through settingPolicyResult.
        requestParams.clear()
        requestParams["activityCashNo"] = activityCashNo
        requestParams["commonPolicyNo"] = commonPolicyNo
        requestParams["sn"] = sn
        //设备标记
        requestParams["tagSource"] = "COMMON"

        Logger.d("settingPolicy接口请求mParams=" + Gson().toJson(requestParams))

        val mParams3 = Gson().toJsonTree(requestParams) as JsonObject

        policyViewModel.settingPolicy2(mParams3)
    }

    // 批量设定市场政策
    private fun reqSetPolicyBatch(checkNumSkip: Boolean = false) {
        // Sends the batch setting built from the selection state; the reply arrives through
        // settingPolicyBatchResult. checkNumSkip is true only when resent from showErrorDialog.
        val params = SetTerminalPolicyBatchRequestInfo()
        params.checkNumSkip = checkNumSkip
        params.selectRows = selectedCount

        params.selectAll = false

        params.commonPolicyNo = commonPolicyNo
        params.activityCashNo = activityCashNo

        params.tagSource = "COMMON"

        // The same selection rule as reqCommonPolicys, except that the unchecked sns go into
        // excludeSn.
        if (selectAllMode == 1) {
            params.selectAll = true

            if (this.selectAll) {
                params.sns = ""
            } else {
                val unselected = policyAdapter.data
                    .filter { !it.isCheck }
                    .joinToString(",") { it.sn }

                params.excludeSn = unselected
            }

        } else {
            //选中
            val selected =
                policyAdapter.data.filter { it.isCheck }
                    .joinToString(",") { it.sn }
            params.sns = selected
        }

        // The screening filter is attached so a select-all batch covers every terminal matching
        // it, not only the loaded rows.
        val filterInfo = SetTerminalPolicyBatchRequestInfo.FilterInfo()

        filterInfo.activityCashNo = terminalListRequest.activityCashNo
        filterInfo.beginSn = terminalListRequest.beginSn
        filterInfo.endSn = terminalListRequest.endSn
        filterInfo.policyNo = terminalListRequest.policyNo
        filterInfo.productNo = terminalListRequest.productNo
        filterInfo.inputSns = terminalListRequest.inputSns

        params.filter = filterInfo
        val mParams3 = Gson().toJsonTree(params) as JsonObject
        Logger.d("settingPolicyBatch接口请求mParams=" + Gson().toJson(mParams3))

        policyViewModel.settingPolicyBatch(mParams3)
    }

    /**
     * Clears select-all, the selection count and savedPage, then requests page 1. The page-1
     * response replaces the rows, so old check flags disappear.
     */
    private fun resetPolicyList() {
        dataBinding.emptyState.selectAllCheck.isChecked = false

        selectAll = false
        selectAllMode = -1

        activityCasnList.clear()

        savedPage = -1
        selectedCount = 0
        dataBinding.emptyState.selectedCountText.text = "已选择: $selectedCount" + "台"
        pageNo = 1

        reqTerminalPolicyList()
    }

    // 全选状态下加载的更多数据默认选中
    private fun addCheckedData(list: List<TerminalPolicyInfo.Data.Data>) {
        // Nothing is added for an empty list; otherwise every row is checked before it is
        // appended.
        if (CollectionUtils.isNotEmpty(list)) {
            list.forEach { it.isCheck = true }
            policyAdapter.addData(list)
        }
    }

    private fun toggleSelectAll() {
        // Selecting all is refused when terminalOperMaxNum is at least 1 and below the server
        // total. For example, a limit of 100 with 120 matching terminals unchecks the box and
        // shows the limit; a null or 0 limit allows any total.
        if (!::policyAdapter.isInitialized) return
        val isChecked = dataBinding.emptyState.selectAllCheck.isChecked
        //批量选择最大数量
        if (isChecked) {
            val login = UserSession.getLogin()
            var terminalOperMaxNum = login?.terminalOperMaxNum
            if (terminalOperMaxNum == null) {
                terminalOperMaxNum = 0
            }
            if ((1 <= terminalOperMaxNum) && (terminalOperMaxNum < maxSelectCount)) {
                dataBinding.emptyState.selectAllCheck.isChecked = false
                NetErrorUtils.showMessage("已经超过最大数量" + terminalOperMaxNum)
                return
            }
        }

        selectAll = dataBinding.emptyState.selectAllCheck.isChecked
        selectAllMode = if (selectAll) 1 else 0

        // Every loaded row gets the new state, and the count jumps to the server total or to 0.
        // With no rows loaded, only the mode changes.
        if (CollectionUtils.isNotEmpty(policyAdapter.data)) {
            policyAdapter.data.forEach {
                it.isCheck = selectAll
            }
            policyAdapter.notifyDataSetChanged()

            selectedCount = if (selectAll) maxSelectCount else 0
            dataBinding.emptyState.selectedCountText.text = "已选择: $selectedCount" + "台"
        }
    }

    /**
     * Recomputes selectedCount after a row toggle. Example in mode 1: total 120 with 3 loaded rows
     * unchecked gives 117, and selectAll turns false.
     */
    private fun updateSelectedCount() {
        if (!::policyAdapter.isInitialized) return
        // In select-all mode the count is the server total minus the unchecked loaded rows;
        // otherwise it counts only the checked rows that are loaded.
        if (selectAllMode == 1) {
            val unchecked = policyAdapter.data.count { !it.isCheck }
            selectAll = unchecked == 0
            selectedCount = maxSelectCount - unchecked
        } else {
            selectedCount = policyAdapter.data.count { it.isCheck }
        }

        dataBinding.emptyState.selectedCountText.text = "已选择: $selectedCount" + "台"
    }

    private fun showChangeNewPolicyDialog(
        tvDitchFirstTrade: TextView,
        view: View,
    ) {
        // The tag is null until applySelection has run, so the popup then opens with an empty
        // list.
        val cashList = view.tag as? List<CommonCashRespVo>
        showCashPopup(tvDitchFirstTrade, cashList ?: emptyList()) { activityCashInfo ->
            tvDitchFirstTrade.text = activityCashInfo.activityAmount
            // Marks only the picked option as selected in the stored cash list, which
            // onConfirmSetPolicy later searches for the selected cash option.
            cashList?.forEach { vo ->
                vo.select = vo.activityCashNo == activityCashInfo.activityCashNo
            }
        }
    }

    /**
     * Shows a dropdown of cash options under view, with the arrow pointing up while it is open.
     * Picking one passes it to onCashItemSelected and closes the popup.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun showCashPopup(
        view: TextView?,
        list: List<CommonCashRespVo>,
        onCashItemSelected: (CommonCashRespVo) -> Unit
    ) {
        if (view == null) return
        view.setTextDrawable(
            cn.albeza.lib_res.R.mipmap.lib_res_icon_up_big,
            "right",
            SizeUtils.dp2px(10f)
        )

        val v = layoutInflater.inflate(R.layout.agent_home_dialog_transactiontype_pop, null)
        val rvTransactionType = v.findViewById<RecyclerView>(R.id.rvTransactionType)
        val cashAdapter = TransactionAmountAdapter()
        cashAdapter.setList(list)
        rvTransactionType.adapter = cashAdapter

        cashAdapter.setOnItemClickListener { adapter, _, index ->
            view.setTextDrawable(
                cn.albeza.lib_res.R.mipmap.lib_res_icon_down_big,
                "right",
                SizeUtils.dp2px(10f)
            )
            val select = adapter.getItem(index) as CommonCashRespVo
            val activityAmount = select.activityAmount
            val activityCashNo = select.activityCashNo
            //给回调返回数据
            onCashItemSelected.invoke(select)
            popupWindow?.dismiss()
        }

        // The popup is 210 by 118 dp and focusable, and it is shown 100 pixels above the normal
        // dropdown position.
        popupWindow = PopupWindow(v, SizeUtils.dp2px(210f), SizeUtils.dp2px(118f), true)
        popupWindow?.update()

        popupWindow?.showAsDropDown(view, 0, -100)

        // Any touch resets the arrow to down. Returning false lets the popup handle the touch as
        // usual, including closing on outside taps.
        popupWindow?.setTouchInterceptor { _, _ ->
            Logger.d("popupWindow")
            view.setTextDrawable(
                cn.albeza.lib_res.R.mipmap.lib_res_icon_down_big,
                "right",
                SizeUtils.dp2px(10f)
            )
            false
        }
    }

    /**
     * Shows the activity-cash options from activityCasnList under view. A pick writes the amount
     * into view and stores its activityCashNo for reqSetPolicyBatch.
     */
    private fun showActivityCasnPopup(view: TextView?) {
        if (view == null) return
        view.setTextDrawable(
            cn.albeza.lib_res.R.mipmap.lib_res_icon_up_big,
            "right",
            SizeUtils.dp2px(10f)
        )

        val v = layoutInflater.inflate(R.layout.agent_home_dialog_transactiontype_pop, null)
        val rvTransactionType = v.findViewById<RecyclerView>(R.id.rvTransactionType)
        activityCasnAdapter = ActivityCashAdapter()
        activityCasnAdapter.setList(activityCasnList)
        rvTransactionType.adapter = activityCasnAdapter

        activityCasnAdapter.setOnItemClickListener { _, _, index ->
            view.setTextDrawable(
                cn.albeza.lib_res.R.mipmap.lib_res_icon_down_big,
                "right",
                SizeUtils.dp2px(10f)
            )
            val activityAmount = activityCasnList[index].activityAmount
            activityCashNo = activityCasnList[index].activityCashNo

            view.text = activityAmount
            popupWindow?.dismiss()
        }

        popupWindow = PopupWindow(v, SizeUtils.dp2px(210f), SizeUtils.dp2px(118f), true)
        popupWindow?.update()

        popupWindow?.showAsDropDown(view, 0, 0)

        popupWindow!!.setTouchInterceptor { _, _ ->
            Logger.d("popupWindow")
            view.setTextDrawable(
                cn.albeza.lib_res.R.mipmap.lib_res_icon_down_big,
                "right",
                SizeUtils.dp2px(10f)
            )
            false
        }
    }

    /**
     * Shows the server's batch message; confirming resends the batch with checkNumSkip true, and
     * the negative button only shows a cancel toast.
     */
    private fun showErrorDialog(message: String) {
        CommomDialog.with(mContext)
            .setTitle("温馨提示")
            .setPositiveButton("确定")
            .setMessage(message)
            .setOnCommomDialogListener(object :
                CommomDialog.OnCommomDialogListener {
                override fun onNegativeClick(view: View) {
                    NetErrorUtils.showMessage("取消")
                }

                override fun onPositiveClick(view: View) {
                    reqSetPolicyBatch(true)
                }
            }).show()
    }

    //确定设定
    private fun showConfirmDialog(message: String, onYes: (View) -> Unit) {
        // The user's commonTerminalSetPolicyTimes, or 0 when there is no login, is passed to the
        // positive button together with its label.
        val times = UserSession.getLogin()?.commonTerminalSetPolicyTimes ?: 0
        CommomDialog.with(mContext)
            .setTitle("温馨提示")
            .setPositiveButton("确认设定", times)
            .setMessage(message).setMessageGravity(Gravity.CENTER)
            .setOnCommomDialogListener(object : CommomDialog.OnCommomDialogListener {
                override fun onPositiveClick(view: View) {
                    onYes(view)
                }

                override fun onNegativeClick(view: View) {
                    NetErrorUtils.showMessage("取消")
                }
            }).show()
    }

    /**
     * Checks, in order, that channels exist, one is checked, it has a selected policy and that
     * policy has a selected cash option, and stops with a message at the first that fails. It then
     * stores the picks and asks for confirmation before sending.
     */
    private fun onConfirmSetPolicy(
        isBatch: Boolean,
        policyData: TerminalPolicyInfo.Data.Data?
    ) {
        if (!::commonBaseAdapter.isInitialized || CollectionUtils.isEmpty(commonBaseAdapter.data)) {
            showActivityMessage("暂无可以更改的市场政策")
            return
        }

        val vo = commonBaseAdapter.data.find { it.isCheck }
        if (vo == null) {
            showActivityMessage("请选择渠道")
            return
        }

        val policyRespVo = vo.commonPolicyRespVoList.find { it.select }
        if (policyRespVo == null) {
            showActivityMessage("请选择渠道市场政策")
            return
        }
        val targetVo = policyRespVo.commonCashRespVoList.find { it.select }
        if (targetVo == null) {
            showActivityMessage("请选择首笔交易")
            return
        }

        policyJsonArray = JSONArray("[]")
        val jsonObject = JSONObject()
        jsonObject.put("channelCode", vo.channelCode)
        jsonObject.put("channelName", vo.channelName)
        jsonObject.put("policyName", policyRespVo.policyName)
        jsonObject.put("policyNo", policyRespVo.policyNo)
        jsonObject.put("activityCashNo", targetVo.activityCashNo)
        jsonObject.put("activityAmount", targetVo.activityAmount)
        policyJsonArray.put(jsonObject)
        val jsonData = policyJsonArray.toString()
        Logger.d("jsonData:--->$jsonData")

        // Stored in the fields because reqSetPolicyBatch reads them from there; the single path
        // passes them as arguments.
        commonPolicyNo = policyRespVo.policyNo
        activityCashNo = targetVo.activityCashNo

        val onYes: (View) -> Unit = {
            if (isBatch) {
                reqSetPolicyBatch()
            } else {
                val sn = policyData?.sn ?: ""
                reqSetPolicy(activityCashNo, commonPolicyNo, sn)
            }
        }
        // The batch message reports selectedCount, so in select-all mode it shows the server total
        // minus the unchecked rows.
        val msg: String = if (isBatch) {
            "您正在对【" + selectedCount + "】台融合版机具设定渠道为：" + vo.channelName + ",设定后将无法修改为其他渠道，请确认是否继续设定？"
        } else {
            "您正在对【1】台融合版机具设定渠道为：" + vo.channelName + ",设定后将无法修改为其他渠道，请确认是否继续设定？"
        }
        showConfirmDialog(msg, onYes)
    }
}
