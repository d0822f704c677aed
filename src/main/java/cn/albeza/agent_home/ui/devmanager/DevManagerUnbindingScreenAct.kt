/*
 * Shows a filter form that is opened with a DevTerminalListRequestInfo in the "data" extra and
 * returns an edited copy under the same key. initListeners copies every field of the incoming
 * request into mutable properties and fills the views. Chooser screens, pickers and the barcode
 * scanner then change those properties. The submit button packs them into a new request and
 * finishes with it as the result. Two view models feed the form: one supplies the loading flag and
 * the activity-cash list, the other supplies the product list used by the product picker and by
 * the name-to-number lookup at submit.
 */
package cn.albeza.agent_home.ui.devmanager

import app.dialog.asContext
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import app.binding.EditFormExtBinding
import agent.policy.util.SnInputValidator
import app.agent.manager.AgentManagerViewModel
import app.policytemplate.PolicyTemplateViewModel
import app.dialog.showActivityMessage
import app.navigation.ActivityNavigator
import app.session.UserSession
import app.model.BusinessModule
import app.net.NetErrorUtils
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
import app.log.LogUtils
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import com.maning.mlkitscanner.scan.MNScanManager
import com.maning.mlkitscanner.scan.model.MNScanConfig

/**
 * 筛选项
 */
@Route(path = "/devmanageract/DevManagerUnbindingScreenAct")
class DevManagerUnbindingScreenAct : BaseActivity<EditFormExtBinding>(),
    ActionSheetDialog.OnSheetItemClickListener {
    /**
     * Supplies the loading flag and the activity-cash list; getAgentActivityCashList is called
     * from secondLayout and the answer arrives through activityCashDataLive.
     */
    private val devViewModel: AgentManagerViewModel by viewModels()
    /**
     * Supplies the product list as a JSON string, which the productList observer parses with Gson
     * into AgentPolicySaleInfo.
     */
    private val terminalViewModel: PolicyTemplateViewModel by viewModels()
    /**
     * Set from the intent in initListeners and replaced with a new instance on submit; until
     * initListeners runs it must not be read.
     */
    lateinit var mDevTerminalListRequestInfo: DevTerminalListRequestInfo
    /**
     * Parsed product entries kept after a successful load; submit scans them to turn the chosen
     * productName back into a productNo.
     */
    private var policyList: List<AgentPolicySaleInfo.Data>? = null

    /**
     * These properties mirror DevTerminalListRequestInfo one by one. Edits go here and reach the
     * caller only on submit. Fields this screen never edits, such as hardwareType or
     * terminalStatus, pass back exactly as they came in.
     */
    var activityStandardStatus: String = ""
    var agentNo: String = ""
    var agentName: String = ""
    var beginActivityTime: String = ""
    var beginSn: String = ""
    var dataType: String = ""
    var endActivityTime: String = ""
    var endSn: String = ""
    var hardwareType: String = ""
    var hardwareTypeName: String = ""
    var hpNo: String = ""
    var hpName: String = ""
    var merchantItem: String = ""
    var mobilePhone: String = ""
    var policyNo: String = ""
    var policyName: String = ""
    var activityCashName: String = ""
    var activityCashNo: String = ""
    var productNo: String = ""
    var productName: String = ""
    var searchType: String = ""
    var simcardNetwork: String = ""
    var sns: String = ""
    var terminalStatus: String = ""
    var inputSns: String = ""


    /**
     * Labels for the product picker, with the select-all text at index 0. The list stays empty
     * until a product list with at least one entry is received, and fourthLayout treats an empty
     * list as "not loaded yet".
     */
    val productNames = mutableListOf<String>()
    /**
     * One map reused for every activity-cash request; it is cleared first so only policyNo is
     * sent.
     */
    private val requestParams = mutableMapOf<String, String>()

    override fun getLayoutId(): Int = R.layout.agent_home_dev_unbinding_screen_act

    override fun getDefaultTitle(): String = "筛选"

    /**
     * Used here to register the LiveData observers, so they are in place before any request made
     * from the listeners returns.
     */
    override fun applyOrientation() {
        super.applyOrientation()
        observeLiveData(devViewModel.loading) {
            if (it == true) {
                showLoading2()
            } else {
                dismissLoading()
            }
        }

        // Only a response whose code is "200" is used. When the data list is empty, productNames
        // keeps whatever it held before; otherwise it is rebuilt from scratch so repeated loads do
        // not duplicate names.
        observeLiveData(terminalViewModel.productList) {
            val policy = Gson().fromJson(it, AgentPolicySaleInfo::class.java)
            if (TextUtils.equals("200", policy.code)) {
                policyList = policy.data
                policyList?.takeIf { it.isNotEmpty() }?.apply {
                    productNames.clear()
                    productNames.add(0, getString(R.string.agent_home_select_all))
                    forEach {
                        productNames.add(it.productName)
                    }
                }
            } else {
                showActivityMessage(this, policy.message)
            }
        }

        // Each emission opens the picker at once, so a tap on secondLayout leads straight to the
        // picker once the request returns. A "全部" entry is put at index 0 of the received list, so
        // picker positions line up with actNameList.
        observeLiveData(devViewModel.activityCashDataLive) {
            if (it != null) {
                val tempList: MutableList<ActivityCasnInfo.Data> = it as MutableList<ActivityCasnInfo.Data>
                tempList.add(0, ActivityCasnInfo.Data("0", "全部", ""))
                val actNameList = mutableListOf<String>()
                for (i in 0 until tempList.size) {
                    actNameList.add(tempList[i].activityCashName)
                }
                PickerUitls.showSingleCommonPicker(
                    asContext(),
                    tempList,
                    actNameList
                ) { bean: ActivityCasnInfo.Data ->
                    dataBinding.secondText.text = bean.activityCashName
                    // Both the label and the two properties come from the chosen entry, so picking
                    // "全部" stores that entry's values as well.
                    activityCashName = bean.activityCashName
                    activityCashNo = bean.activityCashNo
                }
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        // Started before the extras are read so the product names can load while the form is being
        // filled.
        loadTerminalList()
        // The caller must pass a DevTerminalListRequestInfo under "data"; the cast does not allow
        // null.
        mDevTerminalListRequestInfo = intent.getSerializableExtra("data") as DevTerminalListRequestInfo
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

            // The views are filled only from the copied properties, so what is shown always starts
            // equal to the incoming request.
            etSnBegin.setText(beginSn)
            etSnEnd.setText(endSn)
            scrollEdit.setText(inputSns)
            thirdText.text = policyName
            secondText.text = activityCashName
            firstText.text = agentName
            fourthText.text = productName
        }
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        dataBinding.apply {
            // Each icon stores its own action tag before scanning, and handleScanResult uses that
            // tag to decide which field receives the code.
            secondIcon.setOnClickListener { startSnScan(sn_begin_action) }
            thirdIcon.setOnClickListener { startSnScan(sn_end_action) }
            firstIcon.setOnClickListener { startSnScan(sn_choice_action) }

            firstLayout.setOnClickListener {
                // Opens the chooser in agent mode with the current agentNo and a "clear" action.
                // If it returns an empty name, the label falls back to the logged-in agent's name,
                // while agentName itself stays empty.
                ActivityNavigator.startForResult(
                    this@DevManagerUnbindingScreenAct, ChosePolicyAct::class.java,
                    "tag" to BusinessModule.currentDirectAgent.toString(),
                    "content" to agentNo,
                    "action" to "clear") { data ->
                    data?.let {
                        agentNo = data.getStringExtra("no").toString()
                        agentName = data.getStringExtra("name").toString()
                        firstText.text =
                            if (!TextUtils.isEmpty(agentName)) agentName else UserSession.getLogin()?.agentName.toString()
                    }
                }
            }

            thirdLayout.setOnClickListener {
                ActivityNavigator.startForResult(
                    this@DevManagerUnbindingScreenAct, ChosePolicyAct::class.java,
                    "tag" to BusinessModule.policy.toString(),
                    "content" to policyNo,
                    "action" to "clear") { data ->
                    data?.let {
                        // The label takes the raw extra, while policyNo and policyName go through
                        // toString.
                        thirdText.text = data.getStringExtra("name")
                        policyNo = data.getStringExtra("no").toString()
                        policyName = data.getStringExtra("name").toString()
                    }
                }
            }

            // The check is on the policy label text, not on policyNo. Only policyNo is sent, and
            // the picker is opened later by the activityCashDataLive observer.
            secondLayout.setOnClickListener {
                if (TextUtils.isEmpty(thirdText.text)) {
                    showActivityMessage(this@DevManagerUnbindingScreenAct, "请先选择市场政策后再选择首笔交易")
                    return@setOnClickListener
                }
                requestParams.clear()
                requestParams["policyNo"] = policyNo
                devViewModel.getAgentActivityCashList(requestParams)
            }

            // With no names loaded yet, the load is requested again and the user is asked to retry
            // instead of being shown an empty picker.
            fourthLayout.setOnClickListener {
                if (productNames.size < 1) {
                    loadTerminalList()
                    NetErrorUtils.showMessage("数据加载中，请稍候重试!")
                    return@setOnClickListener
                }
                PickerUitls.showSinglePicker(asContext(), productNames,
                    object : PickerUitls.ResultCallBack {
                        override fun onSucceed(result: String?) {
                            // Choosing the select-all label stores an empty productName, while the
                            // label still shows the select-all text.
                            if (TextUtils.equals(getString(
                                    R.string.agent_home_select_all), result)) {
                                productName = ""
                            } else {
                                productName = result.toString()
                            }
                            fourthText.text = result
                        }
                    })
            }

            // 重置
            titleBar.resetView.setOnClickListener {
                // Reset clears the SN inputs and every chooser selection, and puts the agent label
                // back to the logged-in agent's name with agentNo empty. Properties outside the
                // form stay as they were, and nothing is returned until submit.
                beginSn = ""
                endSn = ""
                inputSns = ""
                agentNo = ""
                agentName = UserSession.getLogin()?.agentName.toString()
                policyNo = ""
                policyName = ""
                activityCashName = ""
                activityCashNo = ""
                productNo = ""
                productName = ""

                etSnBegin.setText(beginSn)
                etSnEnd.setText(endSn)
                scrollEdit.setText(inputSns)
                firstText.text = agentName
                thirdText.text = policyName
                secondText.text = activityCashName
                fourthText.text = productName
            }

            // 提交
            titleBar.submitView.setOnClickListener {
                // The product picker records only a name, so productNo is looked up here by
                // matching that name. If several entries share the name, the last one wins. An
                // empty name, as with select-all, clears productNo. If nothing else matches,
                // productNo keeps its earlier value.
                if (TextUtils.isEmpty(productName)) {
                    productNo = ""
                }
                policyList?.takeIf { it.isNotEmpty() }?.apply {
                    forEach {
                        if (it.productName == productName) {
                            productNo = it.productNo
                        }
                    }
                }
                // Full-width commas become ASCII commas, for example "A1，B2" becomes "A1,B2".
                // inputSns takes the normalized text before validation, so if validation fails the
                // screen stays open with that value already stored.
                var newSn = scrollEdit.text?.trim().toString().replace("，", ",")
                inputSns = newSn
                if (!SnInputValidator.validateSnList(inputSns)) {
                    return@setOnClickListener
                }
                // The range ends are read from the text fields only now; scanned values reach
                // these fields first, so typed and scanned input are handled the same way.
                beginSn = etSnBegin.text.trim().toString()
                endSn = etSnEnd.text.trim().toString()
                // The constructor is positional, so this argument order has to follow
                // DevTerminalListRequestInfo exactly. The fourteenth argument, between
                // merchantItem and mobilePhone, is always passed as an empty string.
                mDevTerminalListRequestInfo = DevTerminalListRequestInfo(activityStandardStatus,
                    agentNo,
                    agentName,
                    beginActivityTime,
                    beginSn,
                    dataType,
                    endActivityTime,
                    endSn,
                    hardwareType,
                    hardwareTypeName,
                    hpNo,
                    hpName,
                    merchantItem,
                    "",
                    mobilePhone,
                    policyNo,
                    policyName,
                    activityCashName,
                    activityCashNo,
                    productNo,
                    productName,
                    searchType,
                    simcardNetwork,
                    sns,
                    terminalStatus,
                    inputSns)
                LogUtils.log("mDevTerminalListRequestInfo=${Gson().toJson(mDevTerminalListRequestInfo)}")
                // The result goes back under "data", the same key the request arrived under, so
                // the caller can read it the same way it sent it.
                ActivityNavigator.finishWithResult(this@DevManagerUnbindingScreenAct,
                    "data" to mDevTerminalListRequestInfo)
            }
        }
    }

    /**
     * Tags compared against snAction in handleScanResult; each maps to one input field.
     */
    private val sn_begin_action = "BEGIN_SN"
    private val sn_end_action = "END_SN"
    private val sn_choice_action = "SCAN_SN"
    /**
     * Holds the tag of the field the latest scan is for. It is set before permissions are asked,
     * so it changes even when scanning never starts.
     */
    private var snAction: String = ""
    /**
     * Colour strings handed to the scanner configuration.
     */
    private val mPrimaryColor = "#3888EC"
    private val mSecondaryColor = "#3888EC"
    private val mWhiteColor = "#FFFFFFFF"
    private val mGrayColor = "#616C82"

    /**
     * The ActionSheetDialog callback only shows the tapped index as a message.
     */
    override fun onClick(which: Int) {
        showActivityMessage(this, which.toString())
    }

    /**
     * 申请相机与存储权限，通过后打开扫码
     */
    private fun startSnScan(curAction: String) {
        // Asks for camera and storage access. A reason is explained before the first request, a
        // denial that cannot be asked again leads to the settings dialog, and the final outcome
        // goes to handleResult.
        snAction = curAction
        PermissionX.init(this)
            .permissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE")
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList, beforeRequest ->
                requestPermissionInfo(scope, deniedList, beforeRequest)
            }
            .onForwardToSettings { scope, deniedList ->
                showPermissionIntentInfo(scope, deniedList)
            }
            .request { allGranted, grantedList, _ ->
                handleResult(allGranted, grantedList)
            }
    }


    /**
     * Used when Android will no longer show the permission prompt, so the user is pointed to
     * system settings.
     */
    private fun showPermissionIntentInfo(
        scope: ForwardScope,
        permission: MutableList<String>,
    ) {
        val message = "您需要在“设置”中手动授予必要的权限"
        scope.showForwardToSettingsDialog(permission, message, "确定", "取消")
    }

    private fun requestPermissionInfo(
        scope: ExplainScope,
        permissions: MutableList<String>,
        doNotAskAgain: Boolean,
    ) {
        // The flag is PermissionX's beforeRequest value: true before the first request, when the
        // camera tip is shown, and false after a denial, when the user is offered to ask again.
        if (doNotAskAgain) {
            val message = getString(cn.albeza.lib_res.R.string.lib_res_camera_tip)
            scope.showRequestReasonDialog(permissions, message, "好的", "取消")
        } else {
            val message = "你拒绝了这些权限"
            scope.showRequestReasonDialog(permissions, message, "继续申请", "取消")
        }
    }


    private fun handleResult(isAllGranted: Boolean, permissions: MutableList<String>) {
        // The scanner opens only when every permission was granted; a partial grant shows only the
        // tip.
        if (isAllGranted) {
            openScanner()
        } else {
            showActivityMessage(this, getString(R.string.agent_home_agent_permissiontip))
        }
    }

    private fun openScanner() {
        // The result comes back through handleScanResult; the custom overlay layout replaces the
        // default shade and is wired by bindScannerOverlay.
        MNScanManager.startScan(
            this,
            MNScanConfig.Builder()
                .isShowVibrate(true)
                .isShowBeep(true)
                .setScanColor(mPrimaryColor)
                .setSupportZoom(true)
                .setFullScreenScan(true)
                .setBgColor(mGrayColor)
                .setScanHintText("")
                .setResultPointConfigs(36,
                    12,
                    3,
                    mWhiteColor,
                    mSecondaryColor)
                .setCustomShadeViewLayoutID(R.layout.agent_home_incoming_layout_custom_view) { view ->
                    bindScannerOverlay(view)
                }
                .builder()) { resultCode, data -> handleScanResult(resultCode, data) }
    }

    private fun bindScannerOverlay(view: View) {
        // The overlay layout must contain iv_back and iv_light; both are read as non-null
        // ImageViews.
        val closeView: ImageView = view.findViewById(R.id.iv_back)
        val lightView: ImageView = view.findViewById(R.id.iv_light)

        closeView.setOnClickListener { onCloseScannerClick(it) }
        lightView.setOnClickListener { onToggleLightClick(it) }
    }

    private fun onCloseScannerClick(view: View) {
        MNScanManager.closeScanPage()
    }

    private fun onToggleLightClick(view: View) {
        // Toggles the torch according to the scanner's current light state, so the same button
        // switches it both on and off.
        val isOpened = MNScanManager.isLightOn()
        if (isOpened) {
            MNScanManager.closeScanLight()
        } else {
            MNScanManager.openScanLight()
        }
    }

    private fun handleScanResult(resultCode: Int, data: Intent?) {
        // A scan that returns no intent is ignored whatever the result code is, and codes other
        // than 0, 1 and 2 are ignored too.
        data ?: return
        when (resultCode) {
            // 扫码成功
            0 -> {
                val list = data.getStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS")
                if (list.isNullOrEmpty()) return
                // Only the first decoded value is used, trimmed of surrounding whitespace.
                val snStr = list[0].toString().trim()

                if (snAction == sn_begin_action) {
                    beginSn = snStr
                    dataBinding.etSnBegin.setText(beginSn)
                } else if (snAction == sn_end_action) {
                    endSn = snStr
                    dataBinding.etSnEnd.setText(endSn)
                } else if (snAction == sn_choice_action) {
                    // The scanned code is appended to the list already in the box. For example,
                    // "A1，B2" plus scan C3 becomes "A1,B2,C3", and "A1," plus C3 becomes "A1,C3".
                    // If the combined list fails validation, the box is left unchanged.
                    var newSn = dataBinding.scrollEdit.text?.trim().toString()
                    if (!TextUtils.isEmpty(newSn)) {
                        if (newSn.contains("，")) {
                            newSn = newSn.trim().replace("，", ",")
                        }
                        // The text is known to be non-empty here, so taking its last character is
                        // always in range.
                        val snSubStr = newSn.substring(newSn.length - 1, newSn.length)
                        if (snSubStr == ",") {
                            newSn += snStr
                        } else {
                            newSn += ",$snStr"
                        }
                        if (!SnInputValidator.validateSnList(newSn)) {
                            return
                        }
                        dataBinding.scrollEdit.setText(newSn)
                    } else {
                        dataBinding.scrollEdit.setText(snStr)
                    }
                    // Moves the cursor to the end of the text so the next typed or scanned code
                    // follows the last one.
                    dataBinding.scrollEdit.text?.trim()?.let {
                        dataBinding.scrollEdit.setSelection(it.length)
                    }
                }
            }
            // 扫码出错
            1 -> {
                val errMsg = data.getStringExtra("INTENT_KEY_RESULT_ERROR")
                showActivityMessage(this, errMsg)
            }
            // 取消扫码
            2 -> {
                showActivityMessage(this, "取消扫码")
            }
        }
    }

    private fun loadTerminalList() {
        // Passes an empty filter; the response arrives through the productList observer, which
        // rebuilds productNames.
        terminalViewModel.getAgentProductList("")
    }
}
