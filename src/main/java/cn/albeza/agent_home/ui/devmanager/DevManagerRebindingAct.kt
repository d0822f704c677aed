/*
 * Shows a paged list of terminals that can be rebound, lets the user open a terminal's details,
 * and submits a request to swap one terminal's SN for a new one. The list is loaded through
 * DevManagerViewModel with the shared params map and the page counter, and results come back
 * through LiveData observers registered in applyOrientation. Tapping an item's rebind view stores
 * that item and its SN, then opens a dialog. In the dialog the new SN is typed or filled in by the
 * camera scanner, and submitBinding sends it. A successful bindChange resets page to 1 and
 * reloads. loadDictData reads the lateinit mDevTerminalListRequestInfo, which is assigned only in
 * initToolbarWithDefaultTitle, so that method must run before the first load.
 */
package cn.albeza.agent_home.ui.devmanager

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.albeza.agent_home.R
import agent.home.adapter.DevRebindingAdapter
import cn.albeza.agent_home.bean.BingUnDingInfo
import cn.albeza.agent_home.bean.DevTerminalListRequestInfo
import cn.albeza.agent_home.bean.TerminalListInfo
import app.binding.FabListSecondBinding as AgentHomeDevRebindingActBinding
import cn.albeza.agent_home.view.StatusView
import agent.devmanager.DevManagerViewModel
import cn.albeza.lib_core.base.BaseActivity
import app.navigation.ActivityNavigator
import app.dialog.asContext
import app.dialog.showActivityMessage
import cn.albeza.lib_core.view.dialog.CommomDialog
import app.net.NetErrorUtils
import cn.albeza.lib_res.R as LibResR
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ForwardScope
import com.maning.mlkitscanner.scan.MNScanManager
import com.maning.mlkitscanner.scan.model.MNScanConfig
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager
import java.util.LinkedHashMap

@Route(path = "/devmanageract/DevManagerBindingAct")
class DevManagerRebindingAct : BaseActivity<AgentHomeDevRebindingActBinding>() {


    private val viewModel by viewModels<DevManagerViewModel>()
    lateinit var mDevManagerRebindingAdapter : DevRebindingAdapter
    private var dialog: CommomDialog?=null
    /**
     * SN filter typed into the search box. It is sent as beginSn by loadDictData, but not by
     * submitBinding.
     */
    var beginSn = ""
    /**
     * Next page to request. It is 1 for a fresh load and goes up by one only after a page returns
     * rows, so an empty page can be asked for again.
     */
    var page = 1;
    var keyWord = "";

    /**
     * oldSn is taken from the tapped list item and newSn from the dialog's input. Both are read by
     * submitBinding.
     */
    var oldSn = ""
    var newSn = ""
    /**
     * Fixed filter values shared by list loading and rebinding, built once in
     * initToolbarWithDefaultTitle.
     */
    lateinit var mDevTerminalListRequestInfo: DevTerminalListRequestInfo
    lateinit var terminalListData: TerminalListInfo.Data
    lateinit var statusLayoutManager: StatusLayoutManager
    lateinit var layoutNodata: View
    /**
     * One map is reused by both requests, and each request clears it first. LinkedHashMap keeps
     * insertion order, so the logged JSON lists keys in the order they are put.
     */
    private val params: MutableMap<String, String> = LinkedHashMap()
    private lateinit var etReBindingNewSn: EditText
    /**
     * Set on each item child click and read by bindDialogViewSetup to fill the dialog's SN and
     * merchant name.
     */
    lateinit var isItemTerminalInfo: TerminalListInfo.Data.Data

    /**
     * Colors handed to the scanner config in startScan.
     */
    private val mainColor = "#3888EC"
    private val accentColor = "#3888EC"
    private val whiteColor = "#FFFFFFFF"
    private val grayColor = "#616C82"

    // 自定义扫码页面初始化回调
    private fun initScanView(view: View) {
        // These views come from the custom scan layout given to MNScanConfig. They are wired here
        // so the back and flash icons drive MNScanManager.
        val backButton: ImageView = view.findViewById(R.id.iv_back)
        val flashButton: ImageView = view.findViewById(R.id.iv_light)
        backButton.setOnClickListener {
            onBackClick(it)
        }
        flashButton.setOnClickListener {
            onFlashClick(it)
        }
    }

    // 返回按钮点击事件的回调。
    private fun onBackClick(v: View?) {
        MNScanManager.closeScanPage()
    }

    // 灯光按钮点击事件的回调。
    private fun onFlashClick(v: View?) {
        // Toggles the torch based on its current state, so one button both switches it on and off.
        if (MNScanManager.isLightOn()) {
            MNScanManager.closeScanLight() // 关闭闪光灯
        } else {
            MNScanManager.openScanLight() // 打开闪光灯
        }
    }

    /**
     * Runs when the rebinding dialog's view is ready. It fills in the selected terminal and wires
     * scan, cancel and submit.
     */
    private fun bindDialogViewSetup(it: View) {
        var tvTitle = it.findViewById<TextView>(R.id.tvTitle)
        var tvSn = it.findViewById<TextView>(R.id.tvReBindingSn)
        var tvMerName = it.findViewById<TextView>(R.id.tvReBindingMerName)

        // Kept in a field because handleScanResult writes the scanned code into it. A scan can
        // only start from this dialog's icon, so the field is set before any result arrives.
        etReBindingNewSn = it.findViewById<EditText>(R.id.etReBindingNewSn)
        val ivSnBegin = it.findViewById<ImageView>(R.id.ivSnBegin)

        tvSn.text = isItemTerminalInfo.sn
        tvMerName.text = isItemTerminalInfo.merchantName
        ivSnBegin.setOnClickListener {
            requestScanPermission()
        }

        val submit = it.findViewById<TextView>(cn.albeza.lib_core.R.id.submit)
        it.findViewById<TextView>(cn.albeza.lib_core.R.id.cancel).setOnClickListener {
            dismissDialog()
        }
        submit.setOnClickListener {
            onSubmitClick()
        }

    }

    private fun dismissDialog() {
        dialog?.dismiss()
    }

    /**
     * Reads the typed SN and refuses an empty value with a message. The dialog stays open until
     * the server answers, and bindChange dismisses it on success.
     */
    private fun onSubmitClick() {

        newSn = etReBindingNewSn.text.toString()
        if (TextUtils.isEmpty(newSn)) {
            NetErrorUtils.showMessage("请输入新SN号")
            return
        }
        submitBinding()
    }

    private fun requestScanPermission() {
        // Asks for camera and storage permissions, explaining first. Permanently denied ones lead
        // to a settings prompt. Scanning starts only if every permission was granted.
        PermissionX.init(this)
            .permissions(
                "android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList, beforeRequest ->
                if (beforeRequest) {
                    scope.showRequestReasonDialog(
                        deniedList,
                        getString(cn.albeza.lib_res.R.string.lib_res_camera_tip),
                        "好的",
                        "取消"
                    )
                } else scope.showRequestReasonDialog(deniedList, "你拒绝了这些权限", "继续申请", "取消")
            }
            .onForwardToSettings { scope: ForwardScope, deniedList: List<String> ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "您需要在“设置”中手动授予必要的权限",
                    "确定",
                    "取消"
                )
            }
            .request { allGranted: Boolean, grantedList: List<String?>?, deniedList: List<String?>? ->
                if (allGranted) {
                    // Any single denial lands in the else branch instead and only shows a hint.
                    startScan()
                } else showActivityMessage(this, getString(R.string.agent_home_agent_permissiontip))

            }
    }

    private fun startScan() {
        // Full-screen scan with zoom, sound and vibration, an empty hint text and the custom
        // overlay layout. initScanView runs on the overlay's root view.
        val scanConfig = MNScanConfig.Builder()
            .isShowVibrate(true)
            .isShowBeep(true)
            .setScanColor(mainColor)
            .setSupportZoom(true)
            .setFullScreenScan(true)
            .setBgColor(grayColor)
            .setScanHintText("")
            .setResultPointConfigs(36, 12, 3, whiteColor, accentColor)
            .setCustomShadeViewLayoutID(R.layout.agent_home_incoming_layout_custom_view) { view ->
                initScanView(view)
            }
            .builder()
     // The result code and intent from the scan page are handed to handleScanResult.
     MNScanManager.startScan(this, scanConfig) { resultCode, intent ->
         handleScanResult(resultCode, intent)
     }

    }

    private fun showRebindingDialog() {
        // A new CommomDialog is built on each call, and the field keeps the latest one so
        // dismissDialog and the bindChange observer close the right dialog.
        dialog = CommomDialog.with(mContext)
            .setView(R.layout.agent_home_dialog_dev_rebinding)
            .setViewListener {
                bindDialogViewSetup(it)
            }
        // Touching outside does not close it, so only cancel or a successful rebind closes it.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
    }

    /**
     * 换绑提交
     */
    private fun submitBinding() {
        // Removes the list-query keys left by loadDictData before building the rebind body.
        params.clear()

        // The body describes a single-SN change: allSns is "0", snsNum is "1", and sns holds just
        // the old SN.
        params.put("allSns", "0")
        // beginSn and endSn come from the fixed request info, not from the search box field of the
        // same name.
        params["beginSn"] = mDevTerminalListRequestInfo.beginSn
        params["endSn"] = mDevTerminalListRequestInfo.endSn
        params["oldSn"] = oldSn
        params["newSn"] = newSn
        params["searchType"] = mDevTerminalListRequestInfo.searchType
        params["snsNum"] = "1"
        params["sns"] = oldSn
        params["unSns"] = ""

        Logger.d("getChangeBind=" + Gson().toJson(params))
        viewModel.getBindChange(params)
    }

    private fun handleScanResult(resultCode: Int, intent: Intent?) {
        // 根据返回的resultCode区分扫码结果，0为扫码成功
        if (intent == null){
            return
        }
        // Result codes: 0 is success with a list of codes, 1 is an error with a message, 2 is a
        // user cancel, and anything else is ignored.
        when (resultCode) {
            0 -> {
                // 获取扫描返回数据
                val successList = intent.getStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS")
                // 对返回的结果数据进行相关处理
                if (successList != null){
                    if (successList.isEmpty()){
                        return
                    }
                }else{
                    return
                }
                // 取列表的第一条条码
                val scanContent = successList[0]
                // Only the first code is used, trimmed of surrounding whitespace. For example, "
                // ABC123 " becomes "ABC123" in the new-SN box, and the user still has to press
                // submit.
                val tempKey = scanContent.toString()
                var key = tempKey.trim()
                val tt = key.toString()
                etReBindingNewSn.setText(tt)

            }
            1 -> {
                // 扫码出错
                val errorMessage = intent.getStringExtra("INTENT_KEY_RESULT_ERROR")
                // The scanner's own error text is shown as-is.
                showActivityMessage(this, errorMessage)
            }
            2 -> {
                showActivityMessage(this, "取消扫码")
            }
            else -> {
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.agent_home_dev_rebinding_act
    override fun getDefaultTitle(): String {
        return "换绑机具"
    }

    fun initStatusView() {
        // The status manager swaps lvRecord between the empty view and the list.
        val statusView = dataBinding.lvRecord
        statusLayoutManager = StatusView.initStatusView(statusView,
            LibResR.mipmap.lib_res_default_empty_data,getString(R.string.agent_home_no_data_hint)
        )
        // Footer shown under the list when a later page comes back empty. It is inflated once and
        // reused for every add and remove.
        layoutNodata = LayoutInflater.from(mContext)
            .inflate(cn.albeza.lib_res.R.layout.lib_res_layout_nodata_foot, null)
    }

    override fun applyOrientation() {
        super.applyOrientation()
        // Maps the view model's loading flag to the activity's loading indicator. Null counts as
        // not loading.
        observeLiveData(viewModel.loading) {
            if (it == true) {
                showLoading2()
            } else {
                dismissLoading()
            }
        }
        observeLiveData(viewModel.terminalList) {
            if (it == null) {
                return@observeLiveData
            }
            // Page 1 replaces the whole list. Any later page appends to it.
            if (page == 1) {
                dataBinding.addButton.visibility = View.GONE
                if (it.data != null && it.data.size == 0) {
                    statusLayoutManager.showEmptyLayout()
                } else {
                    // After the first page succeeds, page becomes 2, so the next load-more asks
                    // for page 2.
                    page++
                    statusLayoutManager.showSuccessLayout()
                    terminalListData = it
                    // Replaces the adapter data and reattaches the adapter. Click handlers are set
                    // here, so items become clickable only once a non-empty first page has
                    // arrived.
                    mDevManagerRebindingAdapter.setNewInstance(it.data as MutableList<TerminalListInfo.Data.Data>)
                    dataBinding.lvRecord?.adapter = mDevManagerRebindingAdapter
                    mDevManagerRebindingAdapter.notifyDataSetChanged()
                    mDevManagerRebindingAdapter.addChildClickViewIds(R.id.tvDevIssued)
                    // Only clicks on the rebind view open the dialog, but every child click
                    // records the item for the dialog's labels.
                    mDevManagerRebindingAdapter.setOnItemChildClickListener { adapter, view, position ->
                        val data = adapter.data[position] as TerminalListInfo.Data.Data
                        isItemTerminalInfo = data
                        if (view.id == R.id.tvDevIssued) {
                            oldSn = data.sn
                            showRebindingDialog()
                        }
                    }
                    mDevManagerRebindingAdapter.setOnItemClickListener { adapter, view, position ->
                        val data = adapter.data[position] as TerminalListInfo.Data.Data
                        // Fetches details for the tapped SN under the fixed agentNo. The result
                        // arrives through the terminalDetail observer.
                        viewModel.getDevTerminalDetail(data.sn, mDevTerminalListRequestInfo.agentNo)
                    }
                    // A fresh first page drops any "no more data" footer left from earlier paging.
                    if (mDevManagerRebindingAdapter.hasFooterLayout()) {
                        mDevManagerRebindingAdapter.removeFooterView(layoutNodata)
                    }
                }
            } else {
                // An empty later page means the end of the list. The footer is added once, and
                // page is not incremented.
                if (it.data != null && it.data.size == 0) {
                    if (!mDevManagerRebindingAdapter.hasFooterLayout()) {
                        mDevManagerRebindingAdapter.addFooterView(layoutNodata)
                    }
                } else {
                    if (mDevManagerRebindingAdapter.hasFooterLayout()) {
                        mDevManagerRebindingAdapter.removeFooterView(layoutNodata)
                    }

                    // Rows are appended and page moves on. For example, page 3 loaded gives page =
                    // 4.
                    mDevManagerRebindingAdapter.addData(it.data)
                    page++
                }
            }
        }
        observeLiveData(viewModel.terminalDetail) {
            if (it == null) {
                return@observeLiveData
            }
            // Opens the detail screen with the fetched detail as "data" and an empty "tag".
            ActivityNavigator.startActivity(
                this, DevListManagerDetailAct::class.java,
                "data" to it,
                "tag" to ""
            )
        }
        observeLiveData(viewModel.bindChange) {
            // 换绑机具结果
            var data = Gson().fromJson<BingUnDingInfo>(
                it,
                BingUnDingInfo::class.java
            )
            // The response is a JSON string parsed into BingUnDingInfo, and only code "200" counts
            // as success. On failure the dialog stays open with the server's message.
            if (TextUtils.equals("200", data.code)) {
                dialog?.dismiss()
                NetErrorUtils.showMessage(data.message)

                // After a successful rebind, the list reloads from page 1 so the changed terminal
                // shows its new state.
                page = 1
                loadDictData()
            } else {
                NetErrorUtils.showMessage(data.message)
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        // First list load, with page still at its initial 1.
        loadDictData()
    }

    /**
     * Builds the list query from the fixed request info plus the current beginSn, then requests
     * the current page. Whether rows replace or append is decided later by the terminalList
     * observer from page.
     */
    private fun loadDictData() {
        params.clear()
        params["activityStandardStatus"] = mDevTerminalListRequestInfo.activityStandardStatus
        params["agentNo"] = mDevTerminalListRequestInfo.agentNo
        params["beginActivityTime"] = mDevTerminalListRequestInfo.beginActivityTime
        params["beginSn"] = beginSn
        params["dataType"] = mDevTerminalListRequestInfo.dataType
        params["endActivityTime"] = mDevTerminalListRequestInfo.endActivityTime
        params["endSn"] = mDevTerminalListRequestInfo.endSn
        params["hardwareType"] = mDevTerminalListRequestInfo.hardwareType
        params["hpNo"] = mDevTerminalListRequestInfo.hpNo
        params["merchantItem"] = mDevTerminalListRequestInfo.merchantItem
        params["mobilePhone"] = mDevTerminalListRequestInfo.mobilePhone
        params["policyNo"] = mDevTerminalListRequestInfo.policyNo
        params["productNo"] = mDevTerminalListRequestInfo.productNo
        params["searchType"] = mDevTerminalListRequestInfo.searchType
        params["simcardNetwork"] = mDevTerminalListRequestInfo.simcardNetwork
        params["sns"] = mDevTerminalListRequestInfo.sns
        params["inputSns"] = mDevTerminalListRequestInfo.inputSns
        params["terminalStatus"] = mDevTerminalListRequestInfo.terminalStatus
        Logger.d("getDevTerminalList接口请求mParams=" + Gson().toJson(params))
        // The page value is sent as it stands. Callers that want a fresh list set page to 1 first.
        viewModel.getDevTerminalList(params, page)
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        initStatusView()
        dataBinding.layoutSearch.etInput.hint = "请输入SN号搜索"
        dataBinding.layoutSearch.etInput.setBackgroundColor(
            asContext(this).resources.getColor(
                LibResR.color.lib_res_text_F7F8F9
            )
        )
        mDevManagerRebindingAdapter = DevRebindingAdapter()
        // Every filter is empty except two fixed values, "ALL" and "CHANGE_BIND". These stay
        // unchanged for the activity's life, since only beginSn and page vary between loads.
        mDevTerminalListRequestInfo = DevTerminalListRequestInfo(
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
            "CHANGE_BIND",
            "",
            "",
            "",
            ""
        )

        // Starts with the keyboard hidden so the list is visible on entry.
        dataBinding.layoutSearch.etInput.clearFocus()
        KeyboardUtils.hideSoftInput(dataBinding.layoutSearch.etInput)
        // The IME search action sets the SN filter and reloads from page 1. It returns true so the
        // action is consumed, and other actions fall through.
        dataBinding.layoutSearch.etInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                beginSn = dataBinding.layoutSearch.etInput.text.toString()
                page = 1
                loadDictData()
                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener false
            }
        }
        // Reacts only when the box becomes empty, so clearing the text reloads the unfiltered list
        // without pressing search.
        dataBinding.layoutSearch.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val s = dataBinding.layoutSearch.etInput.text.toString()
                if (TextUtils.isEmpty(s)) {
                    beginSn = s
                    page=1;
                    loadDictData()
                }
            }
        })

        // The floating button scrolls the list back to the top.
        dataBinding.addButton.setOnClickListener { v: View? ->
            dataBinding.lvRecord.smoothScrollToPosition(
                0
            )
        }
        dataBinding.lvRecord.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager != null && layoutManager is LinearLayoutManager) {
                    val linearManager = layoutManager
                    val firstPosition = linearManager.findFirstVisibleItemPosition()
                    Logger.d("firstPosition=>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>$firstPosition")
                    // Thresholds depend on direction: scrolling up hides the button at first
                    // visible position 1 or less, and scrolling down hides it at 5 or less. For
                    // example, at position 3 the button shows when scrolling up but hides when
                    // scrolling down.
                    if (dy < 0) {
                        if (firstPosition <= 1) {
                            dataBinding.addButton.visibility = View.GONE
                        } else {
                            dataBinding.addButton.visibility = View.VISIBLE
                        }
                    } else {
                        if (firstPosition <= 5) {
                            dataBinding.addButton.visibility = View.GONE
                        } else {
                            dataBinding.addButton.visibility = View.VISIBLE
                        }
                    }
                }
            }
        })
        dataBinding.refreshLayout.setEnableRefresh(true)
        dataBinding.refreshLayout.setEnableLoadMore(true)
        // Pull-to-refresh resets to page 1. The indicator is finished here with a fixed 1000 delay
        // rather than when data arrives.
        dataBinding.refreshLayout.setOnRefreshListener {
            dataBinding.refreshLayout.finishRefresh(1000)
            page = 1
            loadDictData()
        }
        // Load-more keeps the current page, which already points past the last loaded page.
        dataBinding.refreshLayout.setOnLoadMoreListener {
            dataBinding.refreshLayout.finishLoadMore(1000)
            loadDictData()
        }
    }
}
