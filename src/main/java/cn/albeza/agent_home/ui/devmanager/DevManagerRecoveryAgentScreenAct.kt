/*
 * Builds the filter screen for the device recovery terminal list. It reads a
 * DevTerminalListRequestInfo from the "data" extra, copies it into fields and shows the editable
 * parts. The user changes agent, policy, activity cash, product, the SN range or the SN list, and
 * a search finishes the screen with a new request under "data". Product names come from
 * policyViewModel and activity cash options from recoveryViewModel, both through observers
 * registered in applyOrientation. Agent and policy choices open ChosePolicyAct through a headless
 * ActivityResultFragment. Scan icons set snAction, ask for permissions, start the scanner, and
 * handleScanResult uses snAction to pick the target field.
 */
package cn.albeza.agent_home.ui.devmanager

import app.dialog.asContext
import com.maning.mlkitscanner.scan.model.MNScanConfig
import com.maning.mlkitscanner.scan.MNScanManager
import com.orhanobut.logger.Logger

import android.Manifest
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.activity.viewModels

import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.ActivityCasnInfo
import cn.albeza.agent_home.bean.AgentPolicySaleInfo
import cn.albeza.agent_home.bean.DevTerminalListRequestInfo
import cn.albeza.agent_home.ui.agentmanager.ChosePolicyAct
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.dialog.ActionSheetDialog
import cn.albeza.lib_core.view.picker.PickerUitls

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope

import agent.policy.util.SnInputValidator
import app.agent.manager.AgentManagerViewModel
import app.binding.FormEditBinding
import app.dialog.showActivityMessage
import app.model.BusinessModule
import app.net.NetErrorUtils
import app.policytemplate.PolicyTemplateViewModel
import app.session.UserSession

import app.navigation.ActivityNavigator
import app.navigation.ActivityResultFragment
import app.navigation.ActivityResultRequestCode

/**
 * Registered with ARouter under this path; the sheet listener's onClick only echoes the clicked
 * index as a message.
 */
@Route(path = "/devmanageract/DevManagerRecoveryAgentScreenAct")
class DevManagerRecoveryAgentScreenAct : BaseActivity<FormEditBinding>(), ActionSheetDialog.OnSheetItemClickListener {
    /**
     * Source of the loading flag and of the activity cash list requested in onPolicyQueryClick.
     */
    val recoveryViewModel: AgentManagerViewModel by viewModels()
    /**
     * Source of the product list requested in fetchPolicyList.
     */
    val policyViewModel: PolicyTemplateViewModel by viewModels()

    /**
     * Set in initListeners from the "data" extra, and replaced in onSearchClick before it is
     * returned; a missing extra makes the cast throw.
     */
    lateinit var mDevTerminalListRequestInfo: DevTerminalListRequestInfo

    /**
     * Read from the intent in initToolbarWithDefaultTitle; a missing extra becomes the text
     * "null", because toString is called on a null String?.
     */
    private var devIssuedType: String = ""
    /**
     * These fields mirror DevTerminalListRequestInfo. Agent, policy, activity cash, product and SN
     * values can be edited here, and the rest pass back unchanged in onSearchClick.
     */
    var agentNo: String = ""
    var agentName: String = ""
    var policyNo: String = ""
    var policyName: String = ""
    var productNo: String = ""
    var productName: String = ""
    /**
     * Stays null until a product response with code "200" arrives; onSearchClick uses it to turn
     * productName into productNo.
     */
    private var policyList: List<AgentPolicySaleInfo.Data>? = null
    var activityStandardStatus: String = ""
    var beginActivityTime: String = ""
    var dataType: String = ""
    var endActivityTime: String = ""
    var hardwareType: String = ""
    var hardwareTypeName: String = ""
    var hpNo: String = ""
    var hpName: String = ""
    var merchantItem: String = ""
    var mobilePhone: String = ""
    var searchType: String = ""
    var simcardNetwork: String = ""
    var sns: String = ""
    var terminalStatus: String = ""
    var activityCashName: String = ""
    var activityCashNo: String = ""

    // SN相关变量
    private var snAction: String = ""
    /**
     * Seeded from the incoming request, but onSearchClick reads the SN fields again from the edit
     * texts, so typed edits win over earlier scans.
     */
    var beginSn: String = ""
    var endSn: String = ""
    var inputSns: String = ""

    /**
     * Picker labels with the "select all" string at index 0; it is empty until a non-empty product
     * list arrives, which onAgentPickerClick checks.
     */
    val policyNames = mutableListOf<String>()
    /**
     * Reused for each activity cash query and cleared first, so only policyNo is ever sent.
     */
    private val queryParams = mutableMapOf<String, String>()

    // 颜色配置
    private val themeBlue = "#3888EC"
    /**
     * Used only by startScanner for the scan line, the result points and the background.
     */
    private val themeBlueBorder = "#3888EC"
    private val whiteColor = "#FFFFFFFF"
    private val greyColor = "#616C82"

    override fun getLayoutId(): Int = R.layout.agent_home_dev_recovery_agent_screen_act

    override fun getDefaultTitle(): String = "筛选"

    /**
     * Besides the title, reads devIssuedType and wires the icons and rows: second and third images
     * scan the begin and end SN, the first image scans into the SN list, and each layout opens one
     * chooser.
     */
    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        // Example: with no extra this stores "null", which is non-empty, so fetchPolicyList sends
        // commonProduct as "".
        devIssuedType = intent.getStringExtra("devIssuedType").toString()

        dataBinding.apply {
            imageSecond.setOnClickListener { v -> onBeginSnClicked(v) }
            imageThird.setOnClickListener { v -> onEndSnClicked(v) }
            imageFirst.setOnClickListener { v -> onScanSnClicked(v) }
            layoutThird.setOnClickListener { v -> onChoosePolicyClick(v) }
            layoutSecond.setOnClickListener { v -> onPolicyQueryClick(v) }
            layoutFirst.setOnClickListener { v -> onDirectAgentClick(v) }
            layoutFourth.setOnClickListener { v -> onAgentPickerClick(v) }
            titleBar.btnReset.setOnClickListener { v -> onResetClick(v) }
            titleBar.btnSearch.setOnClickListener { v -> onSearchClick(v) }
        }
    }

    /**
     * Starts the product request, then copies every field of the incoming request and shows the
     * editable ones.
     */
    override fun initListeners() {
        super.initListeners()

        // devIssuedType is set in initToolbarWithDefaultTitle; if that has not run yet it is still
        // "" and commonProduct is left out of the request.
        fetchPolicyList()

        mDevTerminalListRequestInfo = intent.getSerializableExtra("data") as DevTerminalListRequestInfo

        // Only the SN fields and the four name labels are shown; the other values are kept in
        // fields so that search can return them.
        dataBinding.apply {
            activityStandardStatus = mDevTerminalListRequestInfo.activityStandardStatus
            agentNo = mDevTerminalListRequestInfo.agentNo
            agentName = mDevTerminalListRequestInfo.agentName
            beginActivityTime = mDevTerminalListRequestInfo.beginActivityTime
            beginSn = mDevTerminalListRequestInfo.beginSn
            dataType = mDevTerminalListRequestInfo.dataType
            endActivityTime = mDevTerminalListRequestInfo.endActivityTime
            endSn = mDevTerminalListRequestInfo.endSn
            hardwareType = mDevTerminalListRequestInfo.hardwareType
            hardwareTypeName = mDevTerminalListRequestInfo.hardwareTypeName
            hpNo = mDevTerminalListRequestInfo.hpNo
            hpName = mDevTerminalListRequestInfo.hpName
            merchantItem = mDevTerminalListRequestInfo.merchantItem
            mobilePhone = mDevTerminalListRequestInfo.mobilePhone
            policyNo = mDevTerminalListRequestInfo.policyNo
            policyName = mDevTerminalListRequestInfo.policyName
            activityCashName = mDevTerminalListRequestInfo.activityCashName
            activityCashNo = mDevTerminalListRequestInfo.activityCashNo
            productNo = mDevTerminalListRequestInfo.productNo
            productName = mDevTerminalListRequestInfo.productName
            searchType = mDevTerminalListRequestInfo.searchType
            simcardNetwork = mDevTerminalListRequestInfo.simcardNetwork
            sns = mDevTerminalListRequestInfo.sns
            terminalStatus = mDevTerminalListRequestInfo.terminalStatus
            inputSns = mDevTerminalListRequestInfo.inputSns

            etSnBegin.setText(beginSn)
            etSnEnd.setText(endSn)
            scrollEditText.setText(inputSns)
            textThird.text = policyName
            textSecond.text = activityCashName
            textFirst.text = agentName
            textFourth.text = productName
        }
    }

    /**
     * Only shows the index as a message; nothing in this screen depends on it.
     */
    override fun onClick(which: Int) {
        showActivityMessage(this, which.toString())
    }

    /**
     * 获取产品列表
     */
    fun fetchPolicyList() {
        // The key word is always empty, so the whole product list is requested.
        val map = mutableMapOf<String, String>(
            "keyWord" to ""
        )
        // Maps "all" to "2", "public" to "1" and any other non-empty value to ""; an empty type
        // sends no commonProduct key.
        if (devIssuedType.isNotEmpty()) {
            when (devIssuedType) {
                "all" -> map["commonProduct"] = "2"
                "public" -> map["commonProduct"] = "1"
                else -> map["commonProduct"] = ""
            }
        }
        policyViewModel.getAgentProductList2(map)
    }

    /**
     * 解析查询结果
     */
    override fun applyOrientation() {
        super.applyOrientation()
        // Only recoveryViewModel drives the loading dialog; the product request shows none.
        observeLiveData(recoveryViewModel.loading) { loading ->
            if (loading == true) {
                showLoading2()
            } else {
                dismissLoading()
            }
        }
        // The body is raw JSON parsed with Gson. On code "200", policyList is replaced, but the
        // names are rebuilt only when the data is non-empty, so an empty reply keeps the old
        // names.
        observeLiveData(policyViewModel.productList) { body ->
            val info = Gson().fromJson(body, AgentPolicySaleInfo::class.java)
            if (TextUtils.equals("200", info.code)) {
                policyList = info.data
                val list = policyList
                if (!list.isNullOrEmpty()) {
                    policyNames.clear()
                    // The "select all" label goes first so the picker offers it as its first
                    // option.
                    policyNames.add(0, getString(R.string.agent_home_select_all))
                    list.forEach { item ->
                        policyNames.add(item.productName)
                    }
                }
            } else {
                showActivityMessage(this, info.message)
            }
        }

        // Each emission, one per onPolicyQueryClick request, prepends a "全部" entry and opens the
        // picker at once. The picked name and number are kept for search.
        observeLiveData(recoveryViewModel.activityCashDataLive) { list ->
            list?.let {
                (it as MutableList<ActivityCasnInfo.Data>).add(0, ActivityCasnInfo.Data("0", "全部", ""))
                PickerUitls.showSingleCommonPicker(
                    asContext(),
                    it,
                    it.map { s -> s.activityCashName }
                ) { ms ->
                    dataBinding.textSecond.text = ms.activityCashName
                    activityCashName = ms.activityCashName
                    activityCashNo = ms.activityCashNo
                }
            }
        }
    }

    /**
     * 编辑框图标点击事件
     */
    private fun onBeginSnClicked(view: View?) {
        // snAction must be set before the permission request, because handleScanResult reads it
        // only after the scan returns.
        snAction = "BEGIN_SN"
        requestScanPermissions()
    }

    private fun onEndSnClicked(view: View?) {
        snAction = "END_SN"
        requestScanPermissions()
    }

    private fun onScanSnClicked(view: View?) {
        snAction = "SCAN_SN"
        requestScanPermissions()
    }

    /**
     * Finds productNo for the chosen productName, checks the SN list, then rebuilds the request
     * and finishes with it.
     */
    private fun onSearchClick(view: View?) {
        if (policyList != null) {
            // productNo is reset to "" after each miss and set on the first match. Example: names
            // [A, B] with productName B gives "" after A, then B's number. With no match the
            // result is "", and with policyList null the previous productNo is kept.
            for (bean in policyList!!) {
                if (bean.productName.equals(productName)) {
                    productNo = bean.productNo
                    break
                }
                productNo = ""
            }
        }

        // Full-width commas become ASCII commas before validation; if validation fails, the screen
        // stays open and nothing is returned.
        inputSns = dataBinding.scrollEditText.text?.trim().toString()
            .replace("，", ",")
        if (!SnInputValidator.validateSnList(inputSns)){
            return
        }
        beginSn = dataBinding.etSnBegin.text.trim().toString()
        endSn = dataBinding.etSnEnd.text.trim().toString()
        // The arguments are positional, so their order must follow the constructor; the fourteenth
        // is always passed as "".
        mDevTerminalListRequestInfo = DevTerminalListRequestInfo(
            activityStandardStatus, agentNo, agentName, beginActivityTime, beginSn, dataType, endActivityTime, endSn,
            hardwareType,
            hardwareTypeName,
            hpNo, hpName, merchantItem, "", mobilePhone, policyNo, policyName, activityCashName, activityCashNo,
            productNo, productName, searchType, simcardNetwork, sns, terminalStatus, inputSns
        )

        Logger.d("mDevTerminalListRequestInfo=" + Gson().toJson(mDevTerminalListRequestInfo))


        // The caller receives the new request under the same "data" key that this screen read it
        // from.
        ActivityNavigator.finishWithResult(
            this,
            "data" to mDevTerminalListRequestInfo,
        )
    }

    /**
     * Clears only the SN, policy, activity cash, agent and product values; status, times, hardware
     * and the other passed-through filters are kept.
     */
    private fun onResetClick(view: View?) {
        endSn = ""
        inputSns = ""
        policyNo = ""
        policyName = ""
        activityCashName = ""
        activityCashNo = ""
        agentNo = ""
        agentName = ""
        productNo = ""
        productName = ""
        beginSn = ""

        dataBinding.etSnBegin.setText("")
        dataBinding.etSnEnd.setText(endSn)
        dataBinding.scrollEditText.setText(inputSns)
        dataBinding.textThird.text = policyName
        dataBinding.textSecond.text = activityCashName
        dataBinding.textFirst.text = agentName
        dataBinding.textFourth.text = productName
    }

    /**
     * Opens the product-name picker. If no names have loaded yet, it asks for them again and tells
     * the user to retry.
     */
    private fun onAgentPickerClick(view: View?) {
        if (policyNames.size < 1) {
            fetchPolicyList()
            NetErrorUtils.showMessage("数据加载中，请稍候重试!")
            return
        }
        PickerUitls.showSinglePicker(
            asContext(),
            policyNames,
            object : PickerUitls.ResultCallBack {
                override fun onSucceed(ms: String?) {
                    // Choosing "select all" empties productName, so the lookup in onSearchClick
                    // finds no match and productNo becomes "".
                    if (TextUtils.equals(getString(R.string.agent_home_select_all), ms)) {
                        productName = ""
                    } else {
                        productName = ms.toString()
                    }
                    dataBinding.textFourth.text = ms
                }
            })
    }

    /**
     * Opens ChosePolicyAct in direct-agent mode with the current agentNo and a "clear" action.
     */
    private fun onDirectAgentClick(view: View?) {
        val params = arrayOf(
            "tag" to BusinessModule.directAgent.toString(),
            "content" to agentNo,
            "action" to "clear",
        )
        val intent = ActivityNavigator.putExtras(Intent(this, ChosePolicyAct::class.java), *params)
        val fragment = ActivityResultFragment()
        // Each launch increments the shared request code so it gets a new code for its result.
        ActivityResultRequestCode.requestCode = ActivityResultRequestCode.requestCode.plus(1)
        fragment.startForResult(ActivityResultRequestCode.requestCode, intent) { data ->
            if (data != null) {
                agentNo = data.getStringExtra("no").toString()
                agentName = data.getStringExtra("name").toString()
                // When the returned name is empty, the label shows the logged-in agent's name, but
                // agentName itself stays empty.
                dataBinding.textFirst.text =
                    if (!TextUtils.isEmpty(agentName)) agentName else UserSession.getLogin()?.agentName.toString()
            }
            // The helper fragment is removed after every result, whether or not data came back.
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
        // The callback is registered first, and then the fragment is added by its class name.
        fragmentManager
            .beginTransaction()
            .add(fragment, ActivityResultFragment::class.java.simpleName).commitAllowingStateLoss()
    }

    /**
     * Activity cash options depend on the policy, so a policy label must be shown first; the list
     * arrives through activityCashDataLive.
     */
    private fun onPolicyQueryClick(view: View?) {
        if (TextUtils.isEmpty(dataBinding.textThird.text)) {
            showActivityMessage(this, "请先选择市场政策后再选择首笔交易")
            return
        }
        queryParams.clear()
        queryParams["policyNo"] = policyNo
        recoveryViewModel
            .getAgentActivityCashList(queryParams)
    }

    /**
     * Same flow as onDirectAgentClick, in policy mode, and devIssuedType is also passed on.
     */
    private fun onChoosePolicyClick(view: View?) {
        val params = arrayOf(
            "tag" to BusinessModule.policy.toString(),
            "content" to policyNo,
            "action" to "clear",
            "devIssuedType" to devIssuedType,
        )
        val intent = ActivityNavigator.putExtras(Intent(this, ChosePolicyAct::class.java), *params)
        val fragment = ActivityResultFragment()
        ActivityResultRequestCode.requestCode = ActivityResultRequestCode.requestCode.plus(1)
        fragment.startForResult(ActivityResultRequestCode.requestCode, intent) { data ->
            if (data != null) {
                // The label and policyName both come from the returned "name", and policyNo comes
                // from "no".
                dataBinding.textThird.text = data.getStringExtra("name")
                policyNo = data.getStringExtra("no").toString()
                policyName = data.getStringExtra("name").toString()
            }
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
        fragmentManager
            .beginTransaction()
            .add(fragment, ActivityResultFragment::class.java.simpleName).commitAllowingStateLoss()
    }

    // region SN扫码相关

    /**
     * 请求扫码所需的权限
     */
    fun requestScanPermissions() {
        // Asks for the camera and storage permissions together, explaining before the first
        // request and offering the settings screen after a permanent denial.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList, doNotAskAgain ->
                showCameraRationale(scope, deniedList, doNotAskAgain)
            }
            .onForwardToSettings { scope, deniedList -> showSettingsRationale(scope, deniedList) }
            .request { allGranted, grantedList, deniedList ->
                onPermissionResult(allGranted, grantedList, deniedList)
            }
    }

    private fun showCameraRationale(
        scope: ExplainScope, deniedList: List<String>, doNotAskAgain: Boolean
    ) {
        // The two branches show different dialog texts; both pass the denied list back to
        // PermissionX for a new request.
        if (doNotAskAgain) {
            scope.showRequestReasonDialog(
                deniedList,
                getString(cn.albeza.lib_res.R.string.lib_res_camera_tip),
                "好的",
                "取消"
            )
        } else {
            scope.showRequestReasonDialog(deniedList, "你拒绝了这些权限", "继续申请", "取消")
        }
    }

    /**
     * Shown when PermissionX has to send the user to system settings to grant the permissions.
     */
    private fun showSettingsRationale(scope: ForwardScope, deniedList: List<String>) {
        scope.showForwardToSettingsDialog(deniedList, "您需要在“设置”中手动授予必要的权限", "确定", "取消")
    }

    private fun onPermissionResult(
        allGranted: Boolean, grantedList: List<String>, deniedList: List<String>
    ) {
        // The scanner starts only when every requested permission is granted.
        if (allGranted) {
            startScanner()
        } else {
            showActivityMessage(
                this,
                getString(R.string.agent_home_agent_permissiontip)
            )
        }
    }

    /**
     * 启动扫码页面
     */
    fun startScanner() {
        // Full-screen scan with zoom, vibration and beep; the custom shade layout provides the
        // back and flashlight buttons, and every result goes to handleScanResult.
        MNScanManager.startScan(
            this, MNScanConfig.Builder().isShowVibrate(true).isShowBeep(true).setScanColor(themeBlue)
                .setSupportZoom(true).setFullScreenScan(true)
                .setBgColor(greyColor).setScanHintText("")
                .setResultPointConfigs(36, 12, 3, whiteColor, themeBlueBorder)
                .setCustomShadeViewLayoutID(R.layout.agent_home_incoming_layout_custom_view) { contentView ->
                    // 初始化自定义视图
                    initScanViewControls(contentView)
                }.builder()
        ) { resultCode, data ->
            // 处理扫码结果
            handleScanResult(resultCode, data)
        }
    }

    /**
     * 初始化扫码页面的自定义控件
     */
    private fun initScanViewControls(contentView: View) {
        // These ids must exist in the custom shade layout passed to startScanner.
        val ivBack = contentView.findViewById<ImageView>(R.id.iv_back)
        val ivLight = contentView.findViewById<ImageView>(R.id.iv_light)
        // 返回按钮点击事件
        ivBack.setOnClickListener { v -> closeScanner(v) }

        // 手电筒开关
        ivLight.setOnClickListener { v -> toggleFlashlight(v) }
    }

    /**
     * 返回
     */
    private fun closeScanner(v: View?) {
        MNScanManager.closeScanPage()
    }

    /**
     * 手电筒开关
     */
    private fun toggleFlashlight(v: View?) {
        // Turns the flashlight off when it is on, and on otherwise.
        if (MNScanManager.isLightOn()) {
            MNScanManager.closeScanLight()
        } else {
            MNScanManager.openScanLight()
        }
    }

    /**
     * 处理结果
     */
    fun handleScanResult(resultCode: Int, data: Intent?) {
        // A null data intent ends handling, so no message is shown for any result code.
        if (data == null) return

        when (resultCode) {
            // Result code 0 carries a list of results; only the first one is used, trimmed.
            0 -> { // 扫码成功
                val result = data.getStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS")
                if (!result.isNullOrEmpty()) {
                    val content = result[0].trim()
                    when (snAction) {
                        "BEGIN_SN" -> {
                            beginSn = content

                            dataBinding.etSnBegin.setText(beginSn)
                        }

                        "END_SN" -> {
                            endSn = content
                            dataBinding.etSnEnd.setText(endSn)
                        }

                        "SCAN_SN" -> {
                            // 处理SN扫码
                            val snList = dataBinding.scrollEditText.text?.trim().toString()
                            if (!TextUtils.isEmpty(snList)) {
                                // 中文逗号替换为英文逗号
                                val input = if (snList.contains("，")) {
                                    snList.trim().replace("，", ",")
                                } else {
                                    snList
                                }
                                // snList is non-empty here, so the last character can always be
                                // taken.
                                val lastChar = input.substring(input.length - 1, input.length)
                                // 最后一个字符是逗号时直接拼接，否则先补逗号
                                val sb = if (lastChar == ",") {
                                    "$input$content"
                                } else {
                                    "$input,$content"
                                }
                                // If the combined list fails validation, the field keeps its old
                                // text.
                                if (!SnInputValidator.validateSnList(sb)) {
                                    return
                                } else {

                                    dataBinding.scrollEditText.setText(sb)
                                }
                            } else {
                                dataBinding.scrollEditText.setText(content)
                            }

                            // Moves the cursor to the end of the text after it changes.
                            dataBinding.scrollEditText.text?.trim()?.let {
                                dataBinding.scrollEditText.setSelection(it.length) // 设置光标到新内容末尾
                            }
                        }
                    }
                }
            }

            // Result code 1 shows the scanner's error text.
            1 -> { // 扫码失败
                val error = data.getStringExtra("INTENT_KEY_RESULT_ERROR")
                showActivityMessage(this, error)
            }

            // Result code 2 means the user cancelled the scan.
            2 -> { // 取消扫码
                showActivityMessage(this, "取消扫码")
            }
        }
    }

// endregion
}
