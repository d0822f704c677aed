/*
 * Filters a device list: it receives a DevTerminalListRequestInfo under the intent key "data",
 * lets the user edit some of its filters, and returns a rebuilt copy under the same key. The
 * mutable String fields hold the current filter values and feed both the form and the returned
 * request. Policy comes back from ChosePolicyAct, gift-cash activity from terminalViewModel's
 * LiveData, and product names from productViewModel's JSON. Serial numbers are typed or scanned:
 * each scan button records a target in snAction, asks PermissionX for the camera and storage
 * permissions, and then opens MNScanManager, whose result handleScanResult routes to that target.
 */
package cn.albeza.agent_home.ui.devmanager

import app.navigation.ActivityNavigator
import com.maning.mlkitscanner.scan.model.MNScanConfig
import com.maning.mlkitscanner.scan.MNScanManager
import com.orhanobut.logger.Logger

import android.Manifest
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import app.binding.ScrollEditFormBinding
import agent.policy.util.SnInputValidator
import app.agent.manager.AgentManagerViewModel
import app.policytemplate.PolicyTemplateViewModel
import app.dialog.showActivityMessage
import app.navigation.ActivityResultRequestCode
import app.navigation.finishWithResult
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
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope

@Route(path = "/devmanageract/DevManagerIssuedScreenAct")
class DevManagerIssuedScreenAct: BaseActivity<ScrollEditFormBinding>(), ActionSheetDialog.OnSheetItemClickListener {

    /**
     * terminalViewModel drives the loading indicator and the gift-cash list, and productViewModel
     * delivers the product list as a raw JSON string; both are observed in applyOrientation.
     */
    private val terminalViewModel: AgentManagerViewModel by viewModels()
    private val productViewModel: PolicyTemplateViewModel by viewModels()
    /**
     * Set in initListeners from the incoming extra and replaced by a fresh object when the search
     * button is pressed; reading it before initListeners runs throws.
     */
    lateinit var mDevTerminalListRequestInfo: DevTerminalListRequestInfo
    var activityStandardStatus = "" //是否达标活动
    var agentNo = ""        //机构号
    var agentName = ""      //机构名称
    var beginActivityTime = "" //开始参活时间
    var beginSn = "" //始SN
    var dataType = ""    //数据类型
    var endActivityTime = "" //结束参活时间
    var endSn = ""  //终SN
    var hardwareType = ""  //设备型号
    var hardwareTypeName = "" //设备型号名称
    var hpNo = "" //硬件供应商编号
    var hpName = "" //硬件供应商
    var merchantItem = ""   //是否商户进件
    var mobilePhone = ""    //手机号码
    var policyNo = ""  //政策编号
    var policyName = "" //政策名称
    var activityCashName = "" //活动礼金名称
    var activityCashNo = ""   //活动编号
    var productNo = ""   //产品编号
    var productName = ""  //产品名称
    var searchType = ""  //搜索类型
    var simcardNetwork = ""  //sim卡联网方式
    var sns = "" //sn列表
    var terminalStatus = ""  //终端状态
    var inputSns = ""        //输入的SN列表
    /**
     * Reused for each gift-cash request and cleared first, so policyNo is the only key sent.
     */
    private val requestParams = mutableMapOf<String, String>() //活动礼金请求参数
    /**
     * Empty until the first successful product response; rowLayout3 treats an empty list as still
     * loading.
     */
    val productNames: MutableList<String> = ArrayList() //产品名称集合
    /**
     * Stays null until a response with code "200" arrives; the search button uses it to map the
     * chosen productName back to a productNo.
     */
    private var policyList: List<AgentPolicySaleInfo.Data>? = null //政策列表
    private val primaryColor = "#3888EC"
    private val accentColor = "#3888EC"
    private val whiteColor = "#FFFFFFFF"
    private val grayColor = "#616C82"
    /**
     * Filled from the "devIssuedType" extra; requestProductNames turns the value "public" into
     * commonProduct=1.
     */
    var issuedType = ""

    /**
     * Registers the observers here, so results requested from initListeners or from row clicks
     * reach this screen.
     */
    override fun applyOrientation() {
        super.applyOrientation()
        observeLiveData(terminalViewModel.loading) {
            if (it == true) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
        observeLiveData(productViewModel.productList){
            // Only a response whose code equals "200" is used; any other code shows the server
            // message and leaves the product state unchanged.
            val result = Gson().fromJson(it, AgentPolicySaleInfo::class.java)
            if (TextUtils.equals("200", result.code)) {
                policyList = result.data
                // A null or empty data list keeps any names loaded earlier.
                if (!policyList.isNullOrEmpty()) {
                    // Rebuilt with the select-all label first, so products A and B give
                    // [select-all, A, B], and the picker can map that first entry back to no
                    // filter.
                    productNames.clear()
                    productNames.add(0, getString(R.string.agent_home_select_all))
                    for (mInfo in policyList!!) {
                        productNames.add(mInfo.productName)
                    }
                }
            } else {
                showActivityMessage( result.message)
            }
        }
        //礼金活动列表
        observeLiveData(terminalViewModel.activityCashDataLive) {
            // Null emissions are skipped, so no picker opens.
            if (it == null) return@observeLiveData
            (it as MutableList<ActivityCasnInfo.Data>).add(0, ActivityCasnInfo.Data("0","全部",""))
            // The picker shows the names, and the chosen item sets the label together with both
            // the name and the number used in the returned request.
            PickerUitls.showSingleCommonPicker(mContext,
                it,it.map { d->d.activityCashName}){
                dataBinding.label1.text = it.activityCashName
                activityCashName = it.activityCashName
                activityCashNo = it.activityCashNo
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        requestProductNames()
        // The `as` cast throws if the extra is missing or is another type.
        mDevTerminalListRequestInfo = intent.getSerializableExtra("data") as DevTerminalListRequestInfo
        dataBinding.apply {
            // Every incoming field is copied into this activity's fields, so the edits below never
            // touch the incoming object until search builds a new one.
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

            // Only these six values are shown; the other copied fields pass through to the result
            // unchanged.
            etSnBegin.setText(beginSn) //始SN
            etSnEnd.setText(endSn) //终SN
            contentEditor.setText(inputSns) //输入的SN列表
            label2.text = policyName //政策
            label1.text = activityCashName //活动礼金
            label3.text = productName // 产品名称
        }
    }

    override fun getLayoutId(): Int = R.layout.agent_home_dev_issued_screen_act

    override fun getDefaultTitle(): String {
        return "筛选"
    }

    /**
     * Shows the tapped item's index as a message.
     */
    override fun onClick(which: Int) {
        showActivityMessage(which.toString())
    }

    /**
     * Holds "BEGIN_SN", "END_SN" or "SCAN_SN", set just before the permission flow and read when
     * the scan result arrives to decide which input gets the code.
     */
    private var snAction = ""
    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()

        // Calling toString on a missing extra gives the text "null", which is not empty, so
        // requestProductNames then sends an empty commonProduct.
        issuedType = intent.getStringExtra("devIssuedType").toString()
        dataBinding.apply {
            iconRight.setOnClickListener(this@DevManagerIssuedScreenAct::onBeginSnClick) //始sn
            iconAction.setOnClickListener(this@DevManagerIssuedScreenAct::onEndSnClick) //终sn
            iconLeft.setOnClickListener(this@DevManagerIssuedScreenAct::onScanSnClick) //扫码追加到SN列表
            rowLayout2.setOnClickListener {
                // Passes the current policyNo and the issued type to the picker screen.
                ActivityNavigator.startForResult<ChosePolicyAct>(this@DevManagerIssuedScreenAct,
                    "tag" to BusinessModule.policy.toString(),
                    "content" to policyNo,
                    "action" to "clear",
                    "devIssuedType" to issuedType) {
                    // A null result intent keeps the current policy; otherwise both the label and
                    // the fields take the returned "name" and "no".
                    it?.let {i->
                        label2.text = i.getStringExtra("name")
                        policyNo = i.getStringExtra("no").toString()
                        policyName = i.getStringExtra("name").toString()
                    }
                }
            }
            rowLayout1.setOnClickListener { //活动礼金
                // The check reads the label, so a policy name prefilled from the incoming request
                // also counts as chosen.
                if (TextUtils.isEmpty(label2.text)) {
                    showActivityMessage( "请先选择市场政策后再选择首笔交易")
                } else {
                    requestParams.clear()
                    requestParams["policyNo"] = policyNo
                    terminalViewModel.getAgentActivityCashList(requestParams)
                }
            }
            rowLayout3.setOnClickListener { //产品名称
                // An empty name list re-sends the product request and asks the user to try again
                // instead of opening an empty picker.
                if (productNames.size < 1) {
                    requestProductNames()
                    NetErrorUtils.showMessage("数据加载中，请稍候重试!")
                    return@setOnClickListener
                }
                PickerUitls.showSinglePicker(mContext, productNames, object : PickerUitls.ResultCallBack {
                    override fun onSucceed(result: String?) {
                        // Choosing the select-all entry clears productName, which means no product
                        // filter, while the label still shows the chosen text.
                        if (TextUtils.equals(getString(R.string.agent_home_select_all), result)) {
                            productName = ""
                        } else {
                            productName = result.toString()
                        }
                        label3.text = result
                    }
                })
            }
            // Resets only the SN, policy, gift-cash and product filters; agent, time, status and
            // the other carried fields keep their incoming values.
            titleBinding.nameInput.setOnClickListener { //重置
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
                contentEditor.setText(inputSns)
                label2.text = policyName
                label1.text = activityCashName
                label3.text = productName
            }
            titleBinding.contentEditor.setOnClickListener {
                // Finds the productNo whose productName matches; break keeps the first match, no
                // match leaves it empty, and a null policyList keeps the previous productNo.
                policyList?.let {
                    for (mInfo in policyList!!) {
                        if (mInfo.productName == productName) {
                            productNo = mInfo.productNo
                            break;
                        } else {
                            productNo = ""
                        }
                    }
                }
                //搜索
                inputSns = contentEditor.text.toString().trim().replace("，",",")
                // A list that fails validation stops the search and the screen stays open.
                if (!SnInputValidator.validateSnList(inputSns)) {
                    return@setOnClickListener
                }
                beginSn = etSnBegin.text.trim().toString() //  始SN
                endSn = etSnEnd.text.trim().toString() //  终SN

                // Positional arguments must follow the constructor's parameter order; an empty
                // string fills the slot after merchantItem.
                mDevTerminalListRequestInfo = DevTerminalListRequestInfo(
                    activityStandardStatus, agentNo, agentName, beginActivityTime,
                    beginSn, dataType, endActivityTime, endSn,
                    hardwareType, hardwareTypeName, hpNo, hpName, merchantItem,
                    "", mobilePhone, policyNo, policyName, activityCashName, activityCashNo,
                    productNo, productName, searchType, simcardNetwork, sns, terminalStatus,
                    inputSns)
                Logger.d("mDevTerminalListRequestInfo="+Gson().toJson(mDevTerminalListRequestInfo))
                // Returns under "data", the same key initListeners reads, so the caller can reopen
                // this screen with the result.
                finishWithResult("data" to mDevTerminalListRequestInfo)

            }
        }
    }

    /**
     * Each scan button sets its target and then shares the same permission and scan flow.
     */
    private fun onBeginSnClick(view: View) {
        snAction = "BEGIN_SN"
        checkPermissionsThenScan()
    }

    private fun onEndSnClick(view: View) {
        snAction = "END_SN"
        checkPermissionsThenScan()
    }

    private fun onScanSnClick(view: View) {
        snAction = "SCAN_SN"
        checkPermissionsThenScan()
    }

    /**
     * 检查相机权限
     */
    private fun checkPermissionsThenScan() {
        // Explains the reason before asking, offers the settings screen for permissions that can
        // no longer be requested, and reports success only when every listed permission is
        // granted.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList, permanentlyDenied ->
                showCameraDeniedDialog(scope, deniedList, permanentlyDenied)
            }
            .onForwardToSettings { scope, deniedList ->
                showSettingsGuideDialog(scope, deniedList)
            }
            .request { success, grantedList, deniedList ->
                onPermissionRequestResult(success, grantedList, deniedList)
            }
    }

    private fun showCameraDeniedDialog(
        scope: ExplainScope,
        deniedList: List<String>,
        permanentlyDenied: Boolean
    ) {
        // The permanentlyDenied flag picks the explanation text and button labels.
        if (permanentlyDenied) {
            val tip = getString(cn.albeza.lib_res.R.string.lib_res_camera_tip)
            scope.showRequestReasonDialog(deniedList, tip, "好的", "取消")
        } else {
            scope.showRequestReasonDialog(deniedList, "你拒绝了这些权限", "继续申请", "取消")
        }
    }

    private fun showSettingsGuideDialog(
        scope: ForwardScope,
        deniedList: List<String>
    ) {
        // Sends the user to system settings to grant the denied permissions by hand.
        scope.showForwardToSettingsDialog(deniedList, "您需要在“设置”中手动授予必要的权限", "确定", "取消")
    }

    private fun onPermissionRequestResult(
        success: Boolean,
        grantedList: List<String?>,
        deniedList: List<String?>?
    ) {
        // Scanning starts only after a successful request; otherwise the user sees a tip.
        if (success) {
            startScanner()
        } else {
           showActivityMessage( getString(R.string.agent_home_agent_permissiontip))
        }
    }

    /**
     * 调用扫码界面
     */
    private fun startScanner() {
        // Opens the full-screen scanner with a custom overlay, and the callback passes the request
        // code and data on to handleScanResult.
        MNScanManager.startScan(
            this@DevManagerIssuedScreenAct,
            MNScanConfig.Builder()
                .isShowVibrate(true)
                .isShowBeep(true)
                .setScanColor(primaryColor)
                .setSupportZoom(true)
                .setFullScreenScan(true)
                .setBgColor(grayColor)
                .setScanHintText("")
                .setResultPointConfigs(36, 12, 3, whiteColor, accentColor)
                .setCustomShadeViewLayoutID(R.layout.agent_home_incoming_layout_custom_view){
                    // The custom overlay's back and light buttons are wired here.
                    view -> bindScanOverlay(view)
                }
                .builder()
        ) { requestCode: Int, data: Intent? ->
            onScanResult(requestCode, data)
        }
    }

    private fun onScanResult(requestCode: Int, data: Intent?) {
        handleScanResult(requestCode, data)
    }

    private fun handleScanResult(requestCode: Int, data: Intent?) {
        // A null intent ends handling for every request code, including cancel.
        if (data == null) return
        when (requestCode) {
            // In this handler 1 carries an error message, 0 carries the scanned codes and 2 means
            // the scan was cancelled.
            1 -> { //扫码出错
                val errorMsg = data.getStringExtra("INTENT_KEY_RESULT_ERROR")
                showActivityMessage( errorMsg)
            }
            0 -> { //扫码成功
                val successCodes = data.getStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS")
                // Only the first scanned code is used, trimmed.
                if (successCodes == null || successCodes.isEmpty()) return
                val scannedSn = successCodes[0].toString().trim()
                if (snAction == "BEGIN_SN") {
                    beginSn = scannedSn
                    dataBinding.etSnBegin.setText(beginSn)
                } else if (snAction == "END_SN") {
                    endSn = scannedSn
                    dataBinding.etSnEnd.setText(endSn)
                } else if (snAction == "SCAN_SN") {
                    // Appends to the SN list: "A1" plus scan "B2" gives "A1,B2", and "A1," gives
                    // "A1,B2" with no doubled comma.
                    var inputSn = dataBinding.contentEditor.text?.trim().toString()
                    if (!TextUtils.isEmpty(inputSn)) {
                        // Full-width commas are normalized so the last-character check and the
                        // validator see ASCII commas.
                        if (inputSn.contains("，")) {
                            inputSn = inputSn.trim().replace("，",",")
                        }
                        val lastChar = inputSn.substring(inputSn.length - 1, inputSn.length)
                        inputSn = if (lastChar == ",") "$inputSn$scannedSn" else "$inputSn,$scannedSn"
                        // If the appended list fails validation the editor keeps its old text.
                        if (!SnInputValidator.validateSnList(inputSn)) {
                            return
                        }
                        dataBinding.contentEditor.setText(inputSn)
                    } else {
                        dataBinding.contentEditor.setText(scannedSn)
                    }
                    // Moves the cursor to the end of the trimmed text so further typing appends.
                    dataBinding.contentEditor.text?.trim()?.let {
                        dataBinding.contentEditor.setSelection(it.length)
                    }
                }
            }
            2 -> { //取消扫码
                showActivityMessage("取消扫码")
            }
        }
    }

    /**绑定扫码界面自定义布局中的返回和闪光灯按钮*/
    private fun bindScanOverlay(view: View) {
        (view.findViewById<View>(R.id.iv_back) as ImageView).setOnClickListener {
            // Closes the scan page from the overlay.
            onBackClick(it)
        }
        (view.findViewById<View>(R.id.iv_light) as ImageView).setOnClickListener {
            onLightToggleClick(it)
        }
    }

    private fun onBackClick(view: View) {
        MNScanManager.closeScanPage()
    }

    private fun onLightToggleClick(view: View) {
        // Asks the scanner for the current light state and switches it to the opposite.
        if (MNScanManager.isLightOn()) {
            MNScanManager.closeScanLight()
        } else {
            MNScanManager.openScanLight()
        }
    }

    //==============================获取产品名称列表============================================
    private fun requestProductNames() {
        val request = mutableMapOf<String, String>()
        // An empty keyword is always sent.
        request["keyWord"] = ""
        // With an empty issuedType the commonProduct key is left out; "public" sends "1", and any
        // other value sends an empty string.
        if (!TextUtils.isEmpty(issuedType)) {
            when (issuedType) {
                "public" -> {
                    request["commonProduct"] = "1"
                }
                else -> {
                    request["commonProduct"] = ""
                }
            }
        }
        // The response arrives through the productList observer, which rebuilds productNames and
        // policyList.
        productViewModel.getAgentProductList2(request)
    }
}
