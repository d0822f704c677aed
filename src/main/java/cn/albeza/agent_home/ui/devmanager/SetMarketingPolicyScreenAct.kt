/*
 * Shows a filter form for a device terminal list, and returns the edited filter to the caller. It
 * reads a DevTerminalListRequestInfo from the intent extra "data" and copies it into the mutable
 * fields and views. The user then edits the SN range and SN list by typing or by camera scan, and
 * picks a policy, a first-trade cash item and a product. Submit builds a new
 * DevTerminalListRequestInfo from those fields and finishes with it under the same "data" key. Two
 * view models deliver the product list and the cash list through the LiveData observers, and
 * scanAction ties each scan to the field that asked for it.
 */
package cn.albeza.agent_home.ui.devmanager

import com.maning.mlkitscanner.scan.model.MNScanConfig
import com.maning.mlkitscanner.scan.MNScanManager
import com.orhanobut.logger.Logger

import android.Manifest
import android.content.Intent
import android.text.TextUtils
import android.widget.ImageView
import androidx.activity.viewModels
import app.agent.manager.AgentManagerViewModel
import app.binding.FormBinding
import app.model.BusinessModule
import app.net.NetErrorUtils
import app.dialog.showActivityMessage
import app.navigation.finishWithResult
import app.navigation.startForResult
import app.policytemplate.PolicyTemplateViewModel
import agent.policy.util.SnInputValidator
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

/***
 *  市场政策筛选界面
 */
@Route(path = "/policytemplate/SetMarketingPolicyScreenAct")
class SetMarketingPolicyScreenAct : BaseActivity<FormBinding>(),
    ActionSheetDialog.OnSheetItemClickListener {

    /**
     * Drives the loading indicator and delivers the activity cash list that opens the first-trade
     * picker.
     */
    private val policyViewModel by viewModels<AgentManagerViewModel>()
    /**
     * Delivers the product list as a raw JSON string, which the observer parses with Gson.
     */
    private val saleViewModel by viewModels<PolicyTemplateViewModel>()
    override fun getLayoutId(): Int = R.layout.agent_home_set_marketing_policy_act

    override fun getDefaultTitle(): String = "筛选"
    /**
     * Runs as the sheet-item listener and only shows the picked index as a message.
     */
    override fun onClick(which: Int) {
        showActivityMessage(this, which.toString())
    }

    /**
     * Holds the products from the last response with code "200". It builds pickerItems and maps
     * the chosen productName back to productNo on submit.
     */
    private var policySaleList: List<AgentPolicySaleInfo.Data>? = null
    /**
     * This screen never edits these filter fields: activityStandardStatus through mobilePhone,
     * plus searchType, simcardNetwork, terminalStatus and sns. They are copied in from the intent
     * in initListeners and passed unchanged into the result.
     */
    var activityStandardStatus = ""
    var beginActivityTime = ""
    var dataType = ""
    var endActivityTime = ""
    var hardwareType = ""
    var hardwareTypeName = ""
    var hpNo = ""
    var hpName = ""
    var merchantItem = ""
    var mobilePhone = ""
    var searchType = ""
    var simcardNetwork = ""
    var terminalStatus = ""
    var sns = ""
    var activityCashName = ""
    var activityCashNo = ""
    /**
     * Holds "BEGIN_SN", "END_SN" or "SCAN_SN", set by the icon tapped just before the permission
     * request. handleScanResult ignores a scan while it is still empty.
     */
    private var scanAction = ""
    var beginSn = ""
    var endSn = ""
    var inputSns = ""
    var policyNo = ""
    var policyName = ""
    var productNo = ""
    var productName = ""
    /**
     * Holds the select-all label at index 0 and then the product names in response order. Empty
     * means the products are not loaded yet.
     */
    val pickerItems = mutableListOf<String>()
    /**
     * Reused for every cash-list request and cleared first, so policyNo is the only key sent.
     */
    private val queryParams = mutableMapOf<String, String>()
    /**
     * Assigned from the intent in initListeners and replaced on submit. Reading it before that
     * first assignment throws.
     */
    lateinit var mDevTerminalListRequestInfo: DevTerminalListRequestInfo

    private val primaryColor = "#3888EC"
    private val accentColor = "#3888EC"
    private val whiteColor = "#FFFFFFFF" // 白色
    private val grayColor = "#616C82"

    /**
     * Set from the intent. When it is "public", the product request asks for common products.
     */
    private var devIssuedType = "" // 设备下发类型

    override fun applyOrientation() {
        super.applyOrientation()
        // A value of true shows the loading dialog, and false or null dismisses it.
        observeLiveData(policyViewModel.loading) {
            if (it == true) showLoading2() else dismissLoading()
        }

        // 产品列表
        observeLiveData(saleViewModel.productList) {
            // Only code "200" replaces the product data. For example, products A and B give
            // pickerItems [select-all, A, B]. An empty or null data list leaves pickerItems as it
            // was.
            val policyDescriptionInfo = Gson().fromJson(it, AgentPolicySaleInfo::class.java)
            if (TextUtils.equals("200", policyDescriptionInfo.code)) {
                policySaleList = policyDescriptionInfo.data
                if (policySaleList?.isNullOrEmpty() == false) {
                    pickerItems.clear()
                    pickerItems.add(0, getString(R.string.agent_home_select_all))
                    for (data in policySaleList!!) {
                        pickerItems.add(data.productName)
                    }
                }
            } else {
                // Any other code shows the server message and keeps the previous products.
                showActivityMessage(this, policyDescriptionInfo.message)
            }
        }

        // 查询活动现金名称
        observeLiveData(policyViewModel.activityCashDataLive) { it ->
            if (it == null) return@observeLiveData
            (it as MutableList<ActivityCasnInfo.Data>).add(0, ActivityCasnInfo.Data("0", "全部", ""))
            // The picker takes the objects and their names in the same order, so the callback gets
            // the whole cash item. The synthetic "全部" entry is inserted at index 0 of the emitted
            // list itself, and its name and number are stored like any other entry.
            PickerUitls.showSingleCommonPicker(mContext,
                it,
                it.map { cashItem -> cashItem.activityCashName }) { selectData ->
                dataBinding.firstLabel.text = selectData.activityCashName
                activityCashName = selectData.activityCashName
                activityCashNo = selectData.activityCashNo
            }
        }
    }

    // 扫码时申请权限
    private fun requestScanPermissions() {
        // Asks for camera and storage access. The reason dialog appears before the first request
        // and again after a denial. A permanent denial leads to the settings dialog.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList, beforeRequest ->
                if (beforeRequest) {
                    val message = getString(cn.albeza.lib_res.R.string.lib_res_camera_tip)
                    scope.showRequestReasonDialog(deniedList, message, "好的", "取消")
                } else {
                    scope.showRequestReasonDialog(deniedList, "你拒绝了这些权限", "继续申请", "取消")
                }
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "您需要在“设置”中手动授予必要的权限",
                    "确定",
                    "取消"
                )
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // The scanner opens only when every permission is granted. A partial grant
                    // shows the permission tip instead.
                    launchScanner()
                } else {
                    showActivityMessage(this, getString(R.string.agent_home_agent_permissiontip))
                }
            }
    }

    // 调起扫码界面
    private fun launchScanner() {
        // Builds the scan page look: vibration, beep, zoom, full-screen scanning and the colours
        // above. A custom overlay layout supplies its own back and flashlight buttons.
        val builder = MNScanConfig.Builder()
            .isShowVibrate(true)
            .isShowBeep(true)
            .setScanColor(primaryColor)
            .setSupportZoom(true)
            .setFullScreenScan(true)
            .setBgColor(grayColor)
            .setScanHintText("")
            .setResultPointConfigs(36, 12, 3, whiteColor, accentColor)
            .setCustomShadeViewLayoutID(R.layout.agent_home_incoming_layout_custom_view) { view ->
                val iconView: ImageView = view.findViewById(R.id.iv_back)
                // The flashlight button toggles according to MNScanManager.isLightOn, so one
                // button serves as both on and off.
                val openView: ImageView = view.findViewById(R.id.iv_light)
                iconView.setOnClickListener { MNScanManager.closeScanPage() }
                openView.setOnClickListener {
                    if (MNScanManager.isLightOn()) {
                        MNScanManager.closeScanLight()
                    } else {
                        MNScanManager.openScanLight()
                    }
                }
            }
        // Every outcome of the scan comes back through this callback and is routed by requestCode
        // in handleScanResult.
        MNScanManager.startScan(
            this,
            builder.builder()
        ) { requestCode, data ->
            handleScanResult(requestCode, data)
        }
    }

    /**
     * 获取产品列表
     */
    private fun loadProductList() {
        // 获取产品列表
        var param = mutableMapOf<String, String>()
        // keyWord is always sent as an empty string.
        param["keyWord"] = ""
        // commonProduct is "1" for "public" and "" for any other non-empty type. When
        // devIssuedType is empty, the key is left out.
        if (!TextUtils.isEmpty(devIssuedType)) {
            if (devIssuedType == "public") {
                param["commonProduct"] = "1"
            } else {
                param["commonProduct"] = ""
            }
        }
        saleViewModel.getAgentProductList2(param)
    }

    /**
     * 设置点击事件
     */
    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        // A string template over a missing extra gives the text "null", not "". In that case
        // loadProductList sends commonProduct "".
        devIssuedType = "${intent.getStringExtra("devIssuedType")}" // 设备下发类型

        dataBinding.apply {

            // 起始SN扫描
            helpIcon.setOnClickListener {
                // Each of the three scan icons sets scanAction before the shared permission flow,
                // so a single scan callback knows which field to fill.
                scanAction = "BEGIN_SN"
                requestScanPermissions()
            }

            // 结束SN扫描
            arrowIcon.setOnClickListener {
                scanAction = "END_SN"
                requestScanPermissions()
            }

            // SN扫描
            clearIcon.setOnClickListener {
                scanAction = "SCAN_SN"
                requestScanPermissions()
            }

            // 选择政策
            secondRow.setOnClickListener {
                // Opens the policy chooser with the current policyNo. A null result, as on back,
                // keeps the previous policy.
                startForResult<ChosePolicyAct>(
                    "tag" to BusinessModule.policy.toString(),
                    "content" to policyNo,
                    "action" to "clear",
                    "devIssuedType" to devIssuedType
                ) { data ->
                    if (data != null) {
                        secondLabel.text = data.getStringExtra("name")
                        // Templates are used here too, so a missing "no" or "name" extra is stored
                        // as "null".
                        policyNo = "${data.getStringExtra("no")}"
                        policyName = "${data.getStringExtra("name")}"
                    }
                }
            }

            // 首笔交易
            firstRow.setOnClickListener {
                // The check uses the label text, not policyNo. A label restored from the intent is
                // enough to open the cash list.
                if (TextUtils.isEmpty(secondLabel?.text)) {
                    showActivityMessage(this@SetMarketingPolicyScreenAct, "请先选择市场政策后再选择首笔交易")
                    return@setOnClickListener
                }
                queryParams.clear()
                queryParams["policyNo"] = policyNo
                policyViewModel.getAgentActivityCashList(queryParams)
            }

            // 产品名称
            thirdRow.setOnClickListener {
                // The load is asynchronous, so the user has to tap again once pickerItems has been
                // filled.
                if (pickerItems.size < 1) {
                    loadProductList()
                    NetErrorUtils.showMessage("数据加载中，请稍候重试!")
                    return@setOnClickListener
                }
                PickerUitls.showSinglePicker(mContext,
                    pickerItems,
                    object : PickerUitls.ResultCallBack {
                        override fun onSucceed(ms: String?) {
                            // Select-all clears both the name and the number. Any other name sets
                            // only productName, and submit resolves productNo from it.
                            if (TextUtils.equals(getString(R.string.agent_home_select_all), ms)) {
                                productName = ""
                                productNo = ""
                            } else {
                                productName = ms.toString()
                            }
                            thirdLabel.text = ms
                        }

                    })
            }

            // Clears only the fields the user can edit and their views. The intent-only fields,
            // such as hardwareType, still go into the result.
            innerLayout.resetButton.setOnClickListener {
                beginSn = ""
                endSn = ""
                inputSns = ""
                policyNo = ""
                policyName = ""
                activityCashName = ""
                activityCashNo = ""
                productNo = ""
                productName = ""
                etSnBegin.setText("")
                etSnEnd.setText(endSn)
                remarkInput.setText(inputSns)
                secondLabel.text = policyName
                firstLabel.text = activityCashName
                thirdLabel.text = productName
            }

            innerLayout.submitButton.setOnClickListener {
                // productNo is matched by display name. When names repeat, the last match wins.
                // When nothing matches, productNo keeps whatever it held before. Picking the
                // select-all entry has already cleared it.
                if (policySaleList?.isNullOrEmpty() == false) {
                    for (data in policySaleList!!) {
                        if (data.productName == productName) {
                            productNo = data.productNo
                        }
                    }

                }

                // Full-width commas become ASCII commas, so "A1，B2" is sent as "A1,B2". If
                // validation fails, the screen stays open and nothing is returned.
                inputSns = remarkInput.text?.trim().toString().replace("，", ",")
                if (!SnInputValidator.validateSnList(inputSns)) {
                    return@setOnClickListener
                }
                // The SN range is read from the edit boxes at submit, so typed changes win over
                // values stored by a scan.
                beginSn = etSnBegin.text.trim().toString()
                endSn = etSnEnd.text.trim().toString()
                // The arguments are positional, so their order must match the
                // DevTerminalListRequestInfo constructor. Three of them are always passed as "".
                mDevTerminalListRequestInfo = DevTerminalListRequestInfo(
                    activityStandardStatus,
                    "",
                    "",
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
                    inputSns
                )
                Logger.d("mDevTerminalListRequestInfo=" + Gson().toJson(mDevTerminalListRequestInfo))
                // Returns the result under "data", the same key initListeners reads. The caller
                // can pass it back to restore this form next time.
                finishWithResult("data" to mDevTerminalListRequestInfo)
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        // Requests products as soon as listeners are set up, so the product picker usually has
        // data by the first tap.
        loadProductList()
        // The caller must supply a DevTerminalListRequestInfo under "data". Casting a missing
        // extra to this non-null type throws.
        mDevTerminalListRequestInfo =
            intent.getSerializableExtra("data") as DevTerminalListRequestInfo

        dataBinding.apply {
            activityStandardStatus = mDevTerminalListRequestInfo.activityStandardStatus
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
            terminalStatus = mDevTerminalListRequestInfo.terminalStatus
            sns = mDevTerminalListRequestInfo.sns
            inputSns = mDevTerminalListRequestInfo.inputSns
            // The views are filled from the copied fields, so reset and submit start from the
            // caller's filter.
            etSnBegin.setText(beginSn)
            etSnEnd.setText(endSn)
            remarkInput.setText(inputSns)
            secondLabel.text = policyName
            firstLabel.text = activityCashName
            thirdLabel.text = productName
        }
    }

    /**
     * 处理扫描结果
     */
    private fun handleScanResult(requestCode: Int, data: Intent?) {
        // A null intent is ignored. Request code 0 is a success, 1 is an error with a message and
        // 2 is a cancel. Only the first scanned value is used.
        if (data == null) return
        when (requestCode) {
            0 -> {
                val values = data.getStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS")

                if (values != null && values?.isEmpty() == false) {
                    val scanResult = values[0].toString().trim()

                    if (scanAction == "BEGIN_SN") {
                        beginSn = scanResult
                        dataBinding.etSnBegin.setText(scanResult)
                    } else if (scanAction == "END_SN") {
                        endSn = scanResult
                        dataBinding.etSnEnd.setText(scanResult)
                    } else if (scanAction == "SCAN_SN") {
                        // Appends the scan to the SN list. For example, "A1，B2" becomes "A1,B2"
                        // and gets ",C3" added, giving "A1,B2,C3". "A1," plus C3 gives "A1,C3"
                        // without a double comma.
                        val sns = dataBinding.remarkInput?.text?.trim().toString()
                        if (!TextUtils.isEmpty(sns)) {
                            var sns = sns

                            if (sns.contains("，")) {
                                sns = sns.trim().replace("，", ",")
                            }
                            // 判断当前输入的最后一个字符是不是","
                            var index =
                                sns.substring(sns.length - 1, sns.length)
                            var scanSns: String
                            if (index == ",") {
                                scanSns = "$sns$scanResult"
                            } else {
                                scanSns = "$sns,$scanResult"
                            }
                            // If the combined list fails validation, the text box keeps its old
                            // contents and the scan is dropped.
                            if (!SnInputValidator.validateSnList(scanSns)) {
                                return
                            }
                            dataBinding.remarkInput.setText(scanSns)
                        } else {
                            dataBinding.remarkInput.setText(scanResult)
                        }
                        // Moves the cursor to the end of the list so the next typed or scanned SN
                        // follows the last one.
                        dataBinding.remarkInput?.text?.trim()
                            ?.let { dataBinding.remarkInput.setSelection(it.length) }
                    }
                }
            }

            1 -> {
                // Shows the error text that the scanner put in the result intent.
                showActivityMessage(this, data.getStringExtra("INTENT_KEY_RESULT_ERROR"))
            }

            2 -> {
                showActivityMessage(this, "取消扫码")
            }
        }
    }

}
