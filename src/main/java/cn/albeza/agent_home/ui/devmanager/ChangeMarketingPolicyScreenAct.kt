/*
 * Collects filter conditions for a device list query: a begin and end SN, a comma-separated SN
 * list, a market policy, a first-trade option and a product. The incoming
 * DevTerminalListRequestInfo under the "data" extra is copied into mutable fields and echoed into
 * the views. The pickers, the scanner and ChosePolicyAct then change those fields. Search builds a
 * new request from them and returns it under the same key. The SN buttons set snAction before the
 * permission request, and handleScanResult later reads it. The product observer fills policyList
 * and productNames, which the product picker and search both read.
 */
package cn.albeza.agent_home.ui.devmanager

import app.dialog.asContext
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
import app.binding.EditFormBinding3
import agent.policy.util.SnInputValidator
import app.agent.manager.AgentManagerViewModel
import app.policytemplate.PolicyTemplateViewModel
import app.dialog.showActivityMessage
import app.model.BusinessModule
import app.net.NetErrorUtils
import app.navigation.ActivityResultFragment
import app.navigation.ActivityResultRequestCode
import app.navigation.finishWithResult
import app.navigation.putExtras
import com.google.gson.Gson
import app.log.LogUtils
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import com.maning.mlkitscanner.scan.MNScanManager
import com.maning.mlkitscanner.scan.model.MNScanConfig
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * 市场政策变更的筛选页面，包含: SN、市场政策、首笔交易、产品
 */
@Route(path = "/policytemplate/ChangeMarketingPolicyScreenAct")
class ChangeMarketingPolicyScreenAct : BaseActivity<EditFormBinding3>(), ActionSheetDialog.OnSheetItemClickListener {

    override fun getLayoutId(): Int = R.layout.agent_home_changemake_screen_act

    /**
     * Assigned in initListeners from the intent and replaced in onSearchClick; the cast throws if
     * the "data" extra is missing or of another type.
     */
    lateinit var devTerminalRequest: DevTerminalListRequestInfo

    // 市场政策
    private val policyViewModel: AgentManagerViewModel by viewModels()

    // 产品
    private val productViewModel: PolicyTemplateViewModel by viewModels()

    /**
     * Most of these fields cannot be edited on this screen and are only carried from the incoming
     * request into the returned one.
     */
    var activityStandardStatus: String =""
    var beginActivityTime: String =""
    var dataType: String =""
    var endActivityTime: String =""
    var hardwareType: String =""
    var hardwareTypeName: String =""
    var hpNo: String =""
    var hpName: String =""
    var merchantItem: String =""
    var mobilePhone: String =""
    var searchType: String =""
    var simcardNetwork : String =""
    var sns : String =""
    var activityCashName: String = ""
    var activityCashNo : String = ""
    /** 当前扫码要填入的 SN: BEGIN_SN / END_SN / SCAN_SN */
    private var snAction: String = ""
    /**
     * The SN fields here and the policy, activity cash and product fields are the ones this screen
     * edits, and reset clears them.
     */
    var beginSn : String = ""
    var endSn : String = ""
    var inputSns : String = ""
    var policyNo : String = ""
    var policyName : String = ""
    var productNo : String =""
    var productName : String =""
    var terminalStatus : String = "" // 状态
    /**
     * Display list for the product picker. Index 0 is the "select all" label and the rest follow
     * policyList order. While it is empty, onProductPickClick treats the products as not yet
     * loaded.
     */
    val productNames: MutableList<String> = ArrayList()
    /**
     * Latest successful product list response; onSearchClick searches it by productName to find
     * productNo.
     */
    private var policyList: MutableList<AgentPolicySaleInfo.Data>? = null
    // 查询参数
    private val params: MutableMap<String, String> = LinkedHashMap()

    // 扫码页面样式常量
    private val whiteColor = "#FFFFFFFF"
    /**
     * Colours handed to the scanner configuration in openScanner.
     */
    private val selectedColor = "#3888EC"
    private val grayColor = "#616C82"
    private val selectedColor2 = "#3888EC"

    // 下发类型, 为 public 时只查询公共产品
    private var devIssuedType : String =""


    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        // Kotlin's toString on a null String gives the text "null", so a missing extra is
        // non-empty here and loadProductNames treats it like any type other than "public".
        // ChosePolicyAct also receives it.
        devIssuedType = intent.getStringExtra("devIssuedType").toString()
        // The three scan icons each set snAction and then ask for camera permission. The layouts
        // open the pickers, and the title bar buttons reset or search.
        dataBinding.thirdIcon.setOnClickListener { v -> this.onBeginSnClick(v) }
        dataBinding.endSnIcon.setOnClickListener { v -> this.onEndSnClick(v) }
        dataBinding.secondIcon.setOnClickListener { v -> this.onScanSnClick(v) }
        dataBinding.secondLayout.setOnClickListener { v -> this.onPolicyPickClick(dataBinding,v) }
        dataBinding.firstLayout.setOnClickListener { v -> this.onFirstTradeClick(dataBinding,v) }
        dataBinding.thirdLayout.setOnClickListener { v -> this.onProductPickClick(dataBinding,v) }
        dataBinding.titleBar.btnReset.setOnClickListener { v -> this.onResetClick(dataBinding,v) }
        dataBinding.titleBar.btnSearch.setOnClickListener { v -> this.onSearchClick(dataBinding,v) }
    }

    override fun getDefaultTitle(): String = "筛选"



    /**
     * ActionSheetDialog callback; it only shows the clicked tag number as a message.
     */
    override fun onClick(tag: Int) {
        showActivityMessage(this, tag.toString())
    }

    override fun applyOrientation() {
        super.applyOrientation()
        // 加载动画
        observeLiveData(policyViewModel.loading) { data ->
            if(data == true){
                showLoading2()
            }else{
                dismissLoading()
            }
        }
        // 产品列表
        observeLiveData(productViewModel.productList){ productListBack->
            val result = Gson().fromJson(productListBack, AgentPolicySaleInfo::class.java)
            if(TextUtils.equals("200",result.code)){
                policyList = result.data
                if(policyList == null || policyList!!.isEmpty()) {
                }else{
                    // The list is rebuilt on each response so repeated loads do not pile up
                    // entries. For products A and B the result is ["select all", A, B].
                    productNames.clear()
                    productNames.add(0, getString(R.string.agent_home_select_all))
                    for(item in policyList!!){
                        productNames.add(item.productName)
                    }
                }
            }else{
                showActivityMessage(this,result.message)
            }
        }
        // 首笔交易
         observeLiveData(policyViewModel.activityCashDataLive){   policyRatesList ->
             if(policyRatesList == null){return@observeLiveData }
             (policyRatesList as MutableList<ActivityCasnInfo.Data>).add(0, ActivityCasnInfo.Data("0", "全部", ""))
             // The picker shows names but stores the chosen item's name and number. Choosing "全部"
             // therefore sets activityCashNo to "0", not to an empty string.
             PickerUitls.showSingleCommonPicker(asContext(),policyRatesList, policyRatesList.map { item -> item.activityCashName }
             ) {
                 data->
                 dataBinding.firstText.text = data.activityCashName
                 activityCashName = data.activityCashName
                 activityCashNo = data.activityCashNo


             }
        }
    }



    override fun initListeners() {
        super.initListeners()
        // Starts the product load. The answer comes back asynchronously through the productList
        // observer.
        loadProductNames()
        devTerminalRequest = intent.getSerializableExtra("data") as DevTerminalListRequestInfo

        val binding = dataBinding
        // 回显传入的筛选条件
        activityStandardStatus = devTerminalRequest.activityStandardStatus
        beginActivityTime = devTerminalRequest.beginActivityTime
        beginSn = devTerminalRequest.beginSn
        dataType = devTerminalRequest.dataType
        endActivityTime = devTerminalRequest.endActivityTime
        endSn = devTerminalRequest.endSn
        hardwareType = devTerminalRequest.hardwareType
        hardwareTypeName = devTerminalRequest.hardwareTypeName
        hpNo = devTerminalRequest.hpNo
        hpName = devTerminalRequest.hpName
        merchantItem = devTerminalRequest.merchantItem
        mobilePhone = devTerminalRequest.mobilePhone
        policyNo = devTerminalRequest.policyNo
        policyName = devTerminalRequest.policyName
        activityCashName = devTerminalRequest.activityCashName
        activityCashNo = devTerminalRequest.activityCashNo
        productNo = devTerminalRequest.productNo
        productName = devTerminalRequest.productName
        searchType = devTerminalRequest.searchType
        simcardNetwork = devTerminalRequest.simcardNetwork
        sns = devTerminalRequest.sns
        terminalStatus = devTerminalRequest.terminalStatus
        inputSns = devTerminalRequest.inputSns
            // Policy, first trade and product are shown by name, while their numbers stay only in
            // the fields.
            binding.etSnBegin.setText(beginSn)
            binding.etSnEnd.setText(endSn)
            binding.scrollEdit.setText(inputSns)
            binding.secondText.text = policyName
            binding.firstText.text = activityCashName
            binding.thirdText.text = productName
    }

    /**
     * 申请相机及存储权限(动态申请)
     */

    private fun requestCameraPermission() {
        // PermissionX explains the reason before asking and offers the settings page for permanent
        // denials. It reports the final outcome to onPermissionsResult.
        PermissionX.init(this)
            .permissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { scope: ExplainScope, deniedList: List<String>, doNotAskAgain: Boolean ->
                    this.showCameraPermissionRationale(scope, deniedList, doNotAskAgain)
                }
                .onForwardToSettings { scope: ForwardScope, deniedList: List<String> ->
                    this.showPermissionDeniedTip(scope, deniedList)
                }
                .request { allGranted: Boolean, grantedList: List<String>, deniedList: List<String> ->
                    this.onPermissionsResult(allGranted, grantedList, deniedList)
                }

    }

    private fun showCameraPermissionRationale(
        scope: ExplainScope,
        deniedList: List<String>,
        doNotAskAgain: Boolean
    ) {
        // After a "don't ask again" answer the camera tip string is shown; otherwise a generic
        // denial text offers to ask again.
        if (doNotAskAgain) {
            val rationaleMessage = getString(cn.albeza.lib_res.R.string.lib_res_camera_tip)
            scope.showRequestReasonDialog(deniedList, rationaleMessage, "好的", "取消")
            return
        }
        scope.showRequestReasonDialog(deniedList, "你拒绝了这些权限", "继续申请", "取消")
    }

    private fun showPermissionDeniedTip(scope: ForwardScope, deniedList: List<String>) {
        // Reached for permissions that can no longer be requested; the dialog sends the user to
        // the system settings.
        scope.showForwardToSettingsDialog(deniedList, "您需要在“设置”中手动授予必要的权限", "确定", "取消")
    }


    private fun onPermissionsResult(
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        // The scanner opens only when all three permissions are granted; a partial grant just
        // shows the tip.
        if (!allGranted) {
            showActivityMessage(this@ChangeMarketingPolicyScreenAct,getString(R.string.agent_home_agent_permissiontip))
            return
        }
        openScanner()
    }

    /**
     * 打开自定义扫码页面
     */
    private fun openScanner() {
        // Scanner setup: vibration and beep on, zoom allowed, full-screen scanning, an empty hint,
        // and a custom overlay layout bound by bindScannerOverlay.
        val builder = MNScanConfig.Builder()
            .isShowVibrate(true)
            .isShowBeep(true)
            .setScanColor(selectedColor)
            .setSupportZoom(true)
            .setFullScreenScan(true)
            .setBgColor(grayColor)
            .setScanHintText("")
            .setResultPointConfigs(36, 12, 3, whiteColor, selectedColor2)
            .setCustomShadeViewLayoutID(R.layout.agent_home_incoming_layout_custom_view) { view -> bindScannerOverlay(view) }

        // The scan result code and intent from the scanner are forwarded to onScanActivityResult.
        MNScanManager.startScan(this, builder.builder()) { i1, intent -> onScanActivityResult(i1, intent) }

    }
    // 绑定扫码界面的视图事件
    private fun bindScannerOverlay(view: View) {
        // The overlay layout must contain iv_back and iv_light; a missing id gives null, and
        // setting the listener then throws.
        val ivBack = view.findViewById<ImageView>(R.id.iv_back)
        val ivLight = view.findViewById<ImageView>(R.id.iv_light)
        ivBack.setOnClickListener { this.closeScanner(it) }
        ivLight.setOnClickListener { this.toggleScannerLight(it) }

    }
    // 关闭扫码界面
    private fun closeScanner(v: View?) {
        MNScanManager.closeScanPage()
    }
    // 打开或关闭手电筒
    private fun toggleScannerLight(v: View?) {
        // The flashlight is toggled from its current state as reported by MNScanManager.
        if (MNScanManager.isLightOn()) {
            MNScanManager.closeScanLight()
        } else {
            MNScanManager.openScanLight()
        }

    }
    // 扫码结果处理
    private fun onScanActivityResult(requestCode: Int, intent: Intent?) {
        // The first argument is the scanner's result code, which handleScanResult interprets.
        handleScanResult(requestCode, intent)

    }

    // 起始SN
    private fun onBeginSnClick(v: View?) {
        // Set before the permission request so handleScanResult knows which field to fill. The
        // value stays until another scan button is tapped.
        snAction = "BEGIN_SN"
        requestCameraPermission()
    }

    private fun onEndSnClick(v: View?) {
        snAction = "END_SN"
        requestCameraPermission()
    }

    private fun onScanSnClick(v: View?) {
        snAction = "SCAN_SN"
        requestCameraPermission()
    }

    // 市场政策
    private fun onPolicyPickClick(binding: EditFormBinding3, v: View?) {

        // ChosePolicyAct receives the policy module tag, the current policyNo as "content", the
        // action "clear" and devIssuedType.
        val intent = Intent(this@ChangeMarketingPolicyScreenAct, ChosePolicyAct::class.java).putExtras(
            "tag" to "${BusinessModule.policy}",
            "content" to policyNo,
            "action" to "clear",
            "devIssuedType" to devIssuedType
        )
        // A headless fragment receives the result. The shared request code is incremented so each
        // launch uses a new code.
        val fragment = ActivityResultFragment()
        ActivityResultRequestCode.requestCode++
        fragment.startForResult(ActivityResultRequestCode.requestCode, intent) {  data ->
            data?.apply {
                // If an extra is missing, the text view gets null while policyNo and policyName
                // become the text "null" through toString.
                binding.secondText.text = getStringExtra("name")
                policyNo = this.getStringExtra("no").toString()
                policyName = this.getStringExtra("name").toString()
            }
            // The fragment removes itself once the result arrives; commitAllowingStateLoss lets
            // this run even after the state has been saved.
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
        // Adding the fragment is what launches the request; the callback above runs later.
        fragmentManager.beginTransaction().add(fragment, ActivityResultFragment::class.java.simpleName).commitAllowingStateLoss()

    }


    /**
     * 首笔交易
     */
    private fun onFirstTradeClick(binding: EditFormBinding3,v: View?) {
        // The check reads the displayed policy name, not policyNo, so an echoed or picked name is
        // enough to pass.
        if (TextUtils.isEmpty(binding.secondText.text)) {
            showActivityMessage(this@ChangeMarketingPolicyScreenAct, "请先选择市场政策后再选择首笔交易")
            return
        }
        params.clear()
        params["policyNo"] = policyNo
        // There is no picker here; the activityCashDataLive observer opens it when the list
        // arrives.
        policyViewModel.getAgentActivityCashList(params)
    }
    /*产品*/
    private fun onProductPickClick(binding: EditFormBinding3,v: View?) {
        // An empty productNames means no product response has been applied yet, so a reload is
        // started and the user is asked to retry.
        if (productNames.size < 1) {
            loadProductNames()
            NetErrorUtils.showMessage("数据加载中，请稍候重试!")
            return
        }
        PickerUitls.showSinglePicker(asContext(),productNames,object :
            PickerUitls.ResultCallBack {
            override fun onSucceed(ms: String?) {
                // The "select all" label clears productName while the view still shows the label;
                // onSearchClick then clears productNo too.
                if (TextUtils.equals(getString(R.string.agent_home_select_all), ms)) {
                    productName = ""
                }else{
                    productName = ms.toString()
                }
                binding.thirdText.text = ms
            }
        })
    }

    /**
     * 重置
     */
    private fun onResetClick(binding: EditFormBinding3,v: View?) {
            // Only the editable conditions are cleared and the carried fields keep their incoming
            // values. Nothing is returned until search is pressed.
            beginSn = ""
            endSn = ""
            inputSns = ""
            policyNo = ""
            policyName = ""
            activityCashName = ""
            activityCashNo = ""
            productNo = ""
            productName = ""
            binding.etSnBegin.setText("")
            binding.etSnEnd.setText(endSn)
            binding.scrollEdit.setText(inputSns)
            binding.secondText.text = policyName
            binding.firstText.text = activityCashName
            binding.thirdText.text = productName
    }

    /**
     * 搜索
     */
    private fun onSearchClick(binding: EditFormBinding3,v: View?) {
            // This resolves productNo by matching the chosen product name against the loaded list,
            // and the last match wins. An empty productName, such as after "全部", clears productNo;
            // otherwise, if nothing matches, productNo keeps its earlier value.
            if (TextUtils.isEmpty(productName)) {
                productNo = ""
            }
            policyList?.let {
                if (it.isNotEmpty()) {
                    for (item in it) {
                        if (item.productName.equals(productName)) {
                            productNo = item.productNo
                        }
                    }
                }
            }
        // Full-width commas become ASCII commas, so "A，B" turns into "A,B". If validation fails,
        // the screen stays open and nothing is returned.
        inputSns = binding.scrollEdit.text?.trim().toString().replace("，", ",")
        if (!SnInputValidator.validateSnList(inputSns)) {
            return
        }
        // The SNs are read from the text fields, so a manual edit overrides a scanned value.
        beginSn = binding.etSnBegin.text.trim().toString()
        endSn = binding.etSnEnd.text.trim().toString()
        // Arguments are positional and must match the constructor's parameter order; three
        // positions are always sent as empty strings.
        devTerminalRequest =  DevTerminalListRequestInfo(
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
        LogUtils.log("mDevTerminalListRequestInfo=" + Gson().toJson(devTerminalRequest))
        // The result uses the same "data" key as the incoming extra, so the caller can pass it
        // back the next time it opens this screen.
        this.finishWithResult("data" to this@ChangeMarketingPolicyScreenAct.devTerminalRequest)

    }

    /**
     * 处理扫码结果: 0 成功, 1 失败, 2 取消
     * @param requestCode   扫码结果码
     * @param data          扫码结果数据
     */
    fun handleScanResult(requestCode: Int, data: Intent?) {
        // A null intent ends handling silently for every result code.
        data?: run{
            return
        }
        when (requestCode) {
            0 -> {
                // 扫码成功
                val list = data.getStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS") ?: return
                if (list.isEmpty()) {
                    return
                }
                val sn = list[0].toString().trim()
                if (TextUtils.equals(snAction, "BEGIN_SN")) {
                    // 起始SN
                    beginSn = sn
                    dataBinding.etSnBegin.setText(sn)
                } else if (TextUtils.equals(snAction, "END_SN")) {
                    // 结束SN
                    endSn = sn
                    dataBinding.etSnEnd.setText(sn)
                } else if (TextUtils.equals(snAction, "SCAN_SN")) {
                    // SN查询(连续扫码拼接)
                    val currentText = dataBinding.scrollEdit.getText()
                    // Merge example: the field holds "S1，S2" and "S3" is scanned, giving
                    // "S1,S2,S3". If the field ends with ",", no extra comma is added. If the
                    // merged list fails validation, the field is left unchanged.
                    var existing = currentText?.trim().toString()
                    if (!TextUtils.isEmpty(existing)) {
                        if (existing.contains("，")) {
                            existing = existing.trim().toString().replace("，", ",")
                        }
                        val lastChar = existing.substring(existing.length - 1, existing.length)
                        val merged: String
                        if (TextUtils.equals(lastChar, ",")) {
                            merged = existing + sn
                        } else {
                            merged = existing + "," + sn
                        }
                        if (!SnInputValidator.validateSnList(merged)) {
                            return
                        }
                        dataBinding.scrollEdit.setText(merged)
                    } else {
                        dataBinding.scrollEdit.setText(sn)
                    }
                    // Moves the cursor to the end of the trimmed text so the next scan is visibly
                    // appended.
                    val finalText = dataBinding.scrollEdit.getText()
                    if (finalText != null) {
                        dataBinding.scrollEdit.setSelection(finalText.trim().length)
                    }
                }
            }
            1 -> {
                // 扫码失败
                val error = data.getStringExtra("INTENT_KEY_RESULT_ERROR")
                showActivityMessage(
                    this@ChangeMarketingPolicyScreenAct,
                    error
                )
            }

            // Result code 2 means the user cancelled the scan.
            2 -> showActivityMessage(this, "取消扫码")
        }
    }

    /**
     * 加载产品名称列表
     */
    private fun loadProductNames() {
        // keyWord is always empty. For "public" commonProduct is "1"; for any other non-empty type
        // it is ""; for an empty type the key is left out.
        val queryParams: MutableMap<String, String> = LinkedHashMap()
        queryParams["keyWord"] = ""
        if(!TextUtils.isEmpty(devIssuedType)){
            if(TextUtils.equals(devIssuedType,"public")){
                queryParams["commonProduct"] = "1"
            }else{
                queryParams["commonProduct"] = ""
            }
        }
        // The response is handled by the productList observer set up in applyOrientation.
        productViewModel.getAgentProductList2(queryParams)
    }



}
