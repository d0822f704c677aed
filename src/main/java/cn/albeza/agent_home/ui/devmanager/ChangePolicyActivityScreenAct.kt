/*
 * Edits and returns the filter for a device policy-activity list. The current filter arrives as
 * the Serializable "data" extra and is copied into the activity's fields and inputs. The user then
 * edits an SN range, a batch SN list (typed or scanned), a market policy picked in ChosePolicyAct,
 * a policy activity and a product. The policy-activity and product pickers are fed by view-model
 * LiveData observed in applyOrientation. Confirm builds a fresh request object from the fields and
 * finishes with it as the "data" result; snScanTarget routes each camera scan to one of three
 * inputs.
 */
package cn.albeza.agent_home.ui.devmanager

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AgentPolicySaleInfo
import cn.albeza.agent_home.bean.DevTerminalPolicyActivityListRequestInfo
import cn.albeza.agent_home.bean.SelectProductPolicyActivityListInfo
import cn.albeza.agent_home.ui.agentmanager.ChosePolicyAct
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.dialog.ActionSheetDialog
import cn.albeza.lib_core.view.picker.PickerUitls
import com.alibaba.android.arouter.facade.annotation.Route
import app.binding.BaseEditBinding
import agent.policy.util.SnInputValidator
import app.agent.manager.AgentManagerViewModel
import app.policytemplate.PolicyTemplateViewModel
import app.dialog.showActivityMessage
import app.model.BusinessModule
import app.net.NetErrorUtils
import app.navigation.ActivityNavigator
import app.navigation.ActivityResultFragment
import app.navigation.ActivityResultRequestCode
import com.google.gson.Gson
import app.log.LogUtils
import com.permissionx.guolindev.PermissionX
import com.maning.mlkitscanner.scan.MNScanManager
import com.maning.mlkitscanner.scan.model.MNScanConfig
import java.util.ArrayList
import java.util.LinkedHashMap

@Route(path = "/policytemplate/ChangePolicyActivityScreenAct")
class ChangePolicyActivityScreenAct : BaseActivity<BaseEditBinding>(),
    ActionSheetDialog.OnSheetItemClickListener {
    /**
     * policyViewModel drives the loading overlay and the policy-activity list; activityViewModel
     * delivers the product list as a JSON string.
     */
    private val policyViewModel: AgentManagerViewModel by viewModels()
    private val activityViewModel: PolicyTemplateViewModel by viewModels()
    /**
     * Holds the last successfully loaded product list; confirm searches it to turn the chosen
     * productName into a productNo.
     */
    private var saleInfoList: List<AgentPolicySaleInfo.Data>? = null
    /**
     * Assigned in initListeners from the intent and replaced on confirm; reading it before the
     * first assignment throws UninitializedPropertyAccessException.
     */
    lateinit var mDevTerminalPolicyActivityListRequestInfo: DevTerminalPolicyActivityListRequestInfo
    /**
     * These fields are filled from the incoming filter, but confirm copies only the SN, policy,
     * product, activity and batch fields into the object it returns.
     */
    var activityStandardStatus = ""
    var beginActivityTime = ""
    var beginSn = ""
    var dataType = ""
    var endActivityTime = ""
    var endSn = ""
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

    var productPolicyActivityName = ""
    var policyActivityNo = ""
    /**
     * One of "BEGIN_SN", "END_SN" or "SCAN_SN", set by the scan buttons before the permission
     * request; handleScanResult ignores a scan for any other value.
     */
    private var snScanTarget: String = ""
    var inputSns = ""
    var policyNo: String = ""
    var policyName: String = ""
    var productNo: String = ""
    var productName: String = ""
    /**
     * Picker entries for products, with the "select all" label at index 0 once a non-empty list
     * has loaded; while it is empty the product click reloads instead of opening the picker.
     */
    val productNames: MutableList<String> = ArrayList()
    /**
     * Reused for each activity search and cleared first, so only policyNo is sent.
     */
    private val queryParams: MutableMap<String, String> = LinkedHashMap()
    /**
     * These colour strings are passed only to the scanner configuration in startScanner.
     */
    private val buttonColor = "#3888EC"
    private val borderColor = "#3888EC"
    private val backgroundColor = "#FFFFFFFF"
    private val textGrayColor = "#616C82"
    /**
     * Read from the intent; "public" hides the activity search button and makes loadProductList
     * send commonProduct=1.
     */
    private var devIssuedType: String=""


    override fun getLayoutId(): Int {
        return R.layout.agent_home_changepolicyactivity_screen_act
    }

    override fun applyOrientation() {
        super.applyOrientation()
        // Shows or hides the loading overlay on every change of the policy view model's loading
        // flag; null counts as not loading.
        observeLiveData(policyViewModel.loading) {
            if (it == true) {
                showLoading2()
            } else {
                dismissLoading()
            }
        }
        // The product list arrives as raw JSON and is parsed with Gson; only code "200" is treated
        // as success.
        observeLiveData(activityViewModel.productList) { result ->
            val info = Gson().fromJson(
                result,
                AgentPolicySaleInfo::class.java
            ) as AgentPolicySaleInfo
            if (info.code == "200") {
                saleInfoList = info.data
                // A null or empty data list leaves productNames as it was; products A and B give
                // ["select all", A, B].
                if (saleInfoList != null && !saleInfoList!!.isEmpty()) {
                    productNames.clear()
                    productNames.add(0, this@ChangePolicyActivityScreenAct.getString(R.string.agent_home_select_all))
                    for (data1 in saleInfoList!!) {
                        productNames.add(data1.productName)
                    }
                }
            } else {
                // On failure the server message is shown and saleInfoList is set neither here nor
                // above.
                showActivityMessage(this@ChangePolicyActivityScreenAct,info.message)
            }
        }
        // Each emission opens the picker directly, after prepending an entry with an empty
        // policyActivityNo, so choosing it clears the activity filter; the cast needs the emitted
        // list to be mutable at runtime.
        observeLiveData(policyViewModel.selectProductPolicyLive) {
            it?.let { list ->
                // 在第一个位置插入全部项
                val all = SelectProductPolicyActivityListInfo.Data().apply {
                    productPolicyActivityName = "全部"
                    policyActivityNo = ""
                }
                (list as MutableList<SelectProductPolicyActivityListInfo.Data>).add(0,all)

                // Shows the activity names and stores both the name and the number of the chosen
                // entry.
                PickerUitls.showSingleCommonPicker(mContext,list,
                    list.map {it.productPolicyActivityName}){
                    dataBinding.tvPolicyActivityName.setText(it.productPolicyActivityName)
                    productPolicyActivityName = it.productPolicyActivityName
                    policyActivityNo = it.policyActivityNo
                }

            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        loadProductList()//刷新商品列表
        // The cast throws if the "data" extra is missing or of another type.
        mDevTerminalPolicyActivityListRequestInfo = intent.getSerializableExtra("data") as DevTerminalPolicyActivityListRequestInfo
        dataBinding.apply {
            activityStandardStatus = mDevTerminalPolicyActivityListRequestInfo.activityStandardStatus
            beginActivityTime = mDevTerminalPolicyActivityListRequestInfo.beginActivityTime
            beginSn = mDevTerminalPolicyActivityListRequestInfo.beginSn
            dataType = mDevTerminalPolicyActivityListRequestInfo.dataType
            endActivityTime = mDevTerminalPolicyActivityListRequestInfo.endActivityTime
            endSn = mDevTerminalPolicyActivityListRequestInfo.endSn
            hardwareType = mDevTerminalPolicyActivityListRequestInfo.hardwareType
            hardwareTypeName = mDevTerminalPolicyActivityListRequestInfo.hardwareTypeName
            hpNo = mDevTerminalPolicyActivityListRequestInfo.hpNo
            hpName = mDevTerminalPolicyActivityListRequestInfo.hpName
            merchantItem = mDevTerminalPolicyActivityListRequestInfo.merchantItem
            mobilePhone = mDevTerminalPolicyActivityListRequestInfo.mobilePhone
            policyNo = mDevTerminalPolicyActivityListRequestInfo.policyNo
            policyName = mDevTerminalPolicyActivityListRequestInfo.policyName
            productNo = mDevTerminalPolicyActivityListRequestInfo.productNo
            productName = mDevTerminalPolicyActivityListRequestInfo.productName
            searchType = mDevTerminalPolicyActivityListRequestInfo.searchType
            simcardNetwork = mDevTerminalPolicyActivityListRequestInfo.simcardNetwork
            sns = mDevTerminalPolicyActivityListRequestInfo.sns
            terminalStatus = mDevTerminalPolicyActivityListRequestInfo.terminalStatus
            inputSns = mDevTerminalPolicyActivityListRequestInfo.inputSns
            productPolicyActivityName = mDevTerminalPolicyActivityListRequestInfo.productPolicyActivityName
            policyActivityNo = mDevTerminalPolicyActivityListRequestInfo.policyActivityNo

            // Writes the restored values into the inputs so the screen reopens showing the
            // previous filter.
            etSnBegin.setText(beginSn)
            etSnEnd.setText(endSn)
            etBatchObj.setText(inputSns)
            tvPolicyName.setText(policyName)
            tvPolicyActivityName.setText(productPolicyActivityName)
            tvProductName.setText(productName)

        }

    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        // A missing extra becomes the string "null", which is neither empty nor "public".
        devIssuedType = intent.getStringExtra("devIssuedType").toString()

        with(dataBinding) {
            //初始化sn扫码
            llQrCodeTags.setOnClickListener {
                snScanTarget = "BEGIN_SN"
                requestCameraPermission()
            }
            nnQrCodeTags.setOnClickListener {
                snScanTarget = "END_SN"
                requestCameraPermission()
            }
            scanQrCodeTags.setOnClickListener {
                snScanTarget = "SCAN_SN"
                requestCameraPermission()
            }
            selectPolicy.setOnClickListener {
                //跳转到选择市场政策页
                val params = arrayOf(
                    "tag" to BusinessModule.policy.toString(),
                    "content" to policyNo,
                    "action" to "clear",
                    "devIssuedType" to devIssuedType,
                )
                //通过 Fragment 接收返回结果
                ActivityNavigator.putExtras(Intent(this@ChangePolicyActivityScreenAct, ChosePolicyAct::class.java), *params).apply {
                    val fragment = ActivityResultFragment()
                    // Increments the shared counter so each launch uses a request code not used by
                    // an earlier launch.
                    ActivityResultRequestCode.requestCode++
                    fragment.startForResult(ActivityResultRequestCode.requestCode, this) { data ->
                        if (data != null) {
                            tvPolicyName.setText(data.getStringExtra("name"))
                            // A missing "no" or "name" extra is stored as the string "null".
                            policyNo=data.getStringExtra("no").toString()
                            policyName=data.getStringExtra("name").toString()
                        }

                        // 结果回调后清理 Fragment
                        this@ChangePolicyActivityScreenAct.fragmentManager.beginTransaction()
                            .remove(fragment)
                            .commitAllowingStateLoss()
                    }
                    // 添加 Fragment 到当前 Activity 并等待结果
                    this@ChangePolicyActivityScreenAct.fragmentManager.beginTransaction()
                        .add(fragment, ActivityResultFragment::class.java.simpleName)
                        .commitAllowingStateLoss()

                }

            }
            // Public issuance hides the activity search, so no policy activity can be chosen on
            // that path.
            if(devIssuedType=="public"){
                btnSearch.visibility=View.GONE
            }else{
                btnSearch.visibility=View.VISIBLE
            }

            btnSearch.setOnClickListener {
                // The check reads the displayed policy name, not policyNo.
                if (tvPolicyName.text.isNullOrEmpty()) {
                    showActivityMessage(this@ChangePolicyActivityScreenAct,"请先选择市场政策后再选择政策活动")
                    return@setOnClickListener
                }
                queryParams.clear()
                queryParams["policyNo"] = policyNo
                // The result comes back through selectProductPolicyLive, whose observer opens the
                // activity picker.
                policyViewModel.selectProductPolicyActivityList(queryParams)
            }
            llProductName.setOnClickListener {
                // An empty list means products have not loaded yet; it starts another load and
                // asks the user to retry.
                if (productNames.size < 1) {
                    loadProductList()
                    NetErrorUtils.showMessage("数据加载中，请稍候重试!")
                    return@setOnClickListener
                }
                PickerUitls.showSinglePicker(
                    mContext,
                    productNames,
                    object : PickerUitls.ResultCallBack {
                        override fun onSucceed(msg: String?) {
                            // "select all" clears both name and number; any other choice sets only
                            // the name, and confirm resolves the number.
                            if (getString(R.string.agent_home_select_all) == msg) {
                                productName = ""
                                productNo = ""
                            } else {
                                productName = msg.toString()
                            }
                            tvProductName.text = msg

                        }
                    })
            }

            // 重置筛选条件
            llActionBar.tvReset.setOnClickListener {
                // Reset clears only the edited filter fields and their views; sns, devIssuedType
                // and the untouched incoming fields keep their values, and the screen stays open.
                beginSn = ""
                endSn = ""
                inputSns = ""
                policyNo = ""
                policyName = ""
                productPolicyActivityName = ""
                policyActivityNo = ""
                productNo = ""
                productName = ""
                etSnBegin.setText("")
                // endSn and the values below were just cleared, so each of these calls sets empty
                // text.
                etSnEnd.setText(endSn)
                etBatchObj.setText(inputSns)
                tvPolicyName.setText(policyName)
                tvPolicyActivityName.setText(productPolicyActivityName)
                tvProductName.setText(productName)
            }

            llActionBar.tvConfirm.setOnClickListener {
                // productNo is overwritten only when a loaded product's name equals productName,
                // and the last match wins. When "select all" is picked, productName and productNo
                // are both cleared by the picker.
                saleInfoList?.let { list ->
                    if (list.isNotEmpty()) {
                        // With products {A, P1} and {B, P2} and productName "B", productNo becomes
                        // "P2".
                        list.forEach {
                            if (it.productName == productName) {
                                productNo = it.productNo
                            }
                        }
                    }
                }

                // Full-width commas become ASCII commas, e.g. "SN1，SN2" gives "SN1,SN2"; if
                // validation then fails, the screen stays open and the SN range is not read.
                inputSns = etBatchObj.text?.trim().toString().replace("，", ",")
                // 校验内容格式
                if (!SnInputValidator.validateSnList(inputSns)) return@setOnClickListener


                // Both range ends are trimmed; empty values are passed on as empty strings.
                beginSn = etSnBegin.text.trim().toString()
                endSn = etSnEnd.text.trim().toString()

                            // A new object is used, so every field not set below keeps the default
                            // of DevTerminalPolicyActivityListRequestInfo.
                            mDevTerminalPolicyActivityListRequestInfo = DevTerminalPolicyActivityListRequestInfo()
                            mDevTerminalPolicyActivityListRequestInfo.beginSn = beginSn //开始sn
                            mDevTerminalPolicyActivityListRequestInfo.endSn = endSn //结束sn
                            mDevTerminalPolicyActivityListRequestInfo.policyNo = policyNo //政策编号
                            mDevTerminalPolicyActivityListRequestInfo.policyName = policyName //政策名称
                            mDevTerminalPolicyActivityListRequestInfo.productNo = productNo //商品编号
                            mDevTerminalPolicyActivityListRequestInfo.productName = productName //商品名称
                            mDevTerminalPolicyActivityListRequestInfo.sns = sns //sns
                            mDevTerminalPolicyActivityListRequestInfo.inputSns = inputSns //批量输入数据
                            mDevTerminalPolicyActivityListRequestInfo.productPolicyActivityName = productPolicyActivityName //活动名称
                            mDevTerminalPolicyActivityListRequestInfo.policyActivityNo = policyActivityNo //活动编号
                            LogUtils.log("mDevTerminalListRequestInfo=" + Gson().toJson(mDevTerminalPolicyActivityListRequestInfo))
                            // Returns the new filter under the "data" key, the same key
                            // initListeners reads it from.
                            ActivityNavigator.finishWithResult(
                                this@ChangePolicyActivityScreenAct,
                                "data" to mDevTerminalPolicyActivityListRequestInfo
                            )

            }

        }
    }

    override fun getDefaultTitle(): String {
        return "筛选"
    }
    /**
     * Camera and storage permissions are requested together, and the scanner starts only if all
     * three are granted.
     */
    private fun requestCameraPermission() {
        PermissionX.init(this)
            .permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE

            )
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList, beforeRequest ->
                if (beforeRequest) {
                    // beforeRequest is true for the first explanation; the else branch handles a
                    // repeat after the user denied.
                    val content = getString(cn.albeza.lib_res.R.string.lib_res_camera_tip)
                    scope.showRequestReasonDialog(deniedList, content, "好的", "取消")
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
            .request { allGranted: Boolean, grantedList, deniedList ->
                if (allGranted) {
                    startScanner()
                } else {
                    showActivityMessage(this@ChangePolicyActivityScreenAct,getString(R.string.agent_home_agent_permissiontip))
                }
            }
    }
    private fun startScanner() {
        // Builds the scanner config with the colours from the fields and a custom overlay layout.
        val options =
            MNScanConfig.Builder()
                .isShowVibrate(true)
                .isShowBeep(true)
                .setScanColor(buttonColor)
                .setSupportZoom(true)
                .setFullScreenScan(true)
                .setBgColor(textGrayColor)
                .setScanHintText("")
                .setResultPointConfigs(36, 12, 3, backgroundColor, borderColor)
                .setCustomShadeViewLayoutID(R.layout.agent_home_incoming_layout_custom_view) { parentView: View ->
                    // 获取自定义布局中的控件并设置功能性内容
                    val ivBack = parentView.findViewById<ImageView>(R.id.iv_back)
                    // The overlay's back button closes the scan page and the light button toggles
                    // the torch.
                    val ivLight = parentView.findViewById<ImageView>(R.id.iv_light)
                    // 设置控件交互功能
                    ivBack.setOnClickListener { onBackClick(it) }
                    ivLight.setOnClickListener { onLightClick(it) }
                }
                .builder()

        // Every scan outcome, including error and cancel, goes to handleScanResult.
        MNScanManager.startScan(this, options) { resultCode, data ->
            handleScanResult(
                resultCode,
                data
            )
        }
    }

    /**
     * Sends an empty keyword, so the request applies no keyword filter.
     */
    private fun loadProductList() {
        val map: MutableMap<String, String> = LinkedHashMap()
        // 关键词
        map["keyWord"] = ""

        // While devIssuedType is empty the commonProduct key is left out; a non-public value sends
        // it as an empty string.
        if(!devIssuedType.isEmpty()){
            if(devIssuedType == "public"){
                // 是否公共产品
                map["commonProduct"] = "1"
            }else{
                map["commonProduct"] = ""
            }
        }

        // The response arrives through the productList observer in applyOrientation.
        activityViewModel.getAgentProductList2(map)
    }
    private fun handleScanResult(resultCode: Int, data: Intent?) {
        // A null result intent is ignored for every result code, so no message is shown.
        if (data == null) return
        when (resultCode) {
            // Code 0 reads the success list and uses only its first entry, trimmed.
            0 -> {
                val sn = data.getStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS")
                if(!sn.isNullOrEmpty()){
                    val result = sn[0].toString().trim()
                    // The range ends are replaced outright, while SCAN_SN appends to the batch
                    // field.
                    if(snScanTarget=="BEGIN_SN"){
                        beginSn = result
                        dataBinding.etSnBegin.setText(result)
                    }else if(snScanTarget=="END_SN"){
                        endSn = result
                        dataBinding.etSnEnd.setText(result)
                    }else if(snScanTarget=="SCAN_SN"){
                        val currentText =
                            dataBinding.etBatchObj.text?.trim().toString()
                        var newText = ""
                        // Appending normalizes commas: "A，B" plus scan C gives "A,B,C", and "A,"
                        // plus C gives "A,C".
                        if (!currentText.isNullOrEmpty()) {
                            newText = if (currentText.contains("，")) {
                                currentText.trim().replace("，", ",")
                            } else {
                                currentText
                            }
                            //最后一位是否为逗号
                            if(newText.substring(newText.length-1,newText.length)==","){
                                newText += result
                            }else{
                                newText += ",$result"
                            }
                            // 校验扫码内容

                            if (!SnInputValidator.validateSnList(newText)) return
                            dataBinding.etBatchObj.setText(newText)
                        } else {
                            // An empty field simply takes the scanned value without a comma.
                            dataBinding.etBatchObj.setText(result)
                        }
                        //光标移到末尾
                        dataBinding.etBatchObj.text?.let { it1 ->
                            dataBinding.etBatchObj.setSelection(
                                it1.trim().length
                            )
                        }
                    }

                }
            }
            // Code 1 shows the scanner's error extra, and code 2 reports a cancelled scan.
            1 -> {
                showActivityMessage(this@ChangePolicyActivityScreenAct,data.getStringExtra("INTENT_KEY_RESULT_ERROR"))
            }
            2 -> {
                showActivityMessage(this@ChangePolicyActivityScreenAct,"取消扫码")
            }
        }
    }
    private fun onBackClick(view: View) {
        // Closes the scanner screen, so this back button leaves scanning.
        MNScanManager.closeScanPage()
    }
    private fun onLightClick(view: View) {
        // Turns the torch off if it is on and on if it is off.
        if (MNScanManager.isLightOn()) {
            MNScanManager.closeScanLight()
        } else {
            MNScanManager.openScanLight()
        }
    }
    override fun onClick(which: Int) {
        // Action-sheet callback; it only shows the index of the tapped item.
        showActivityMessage(this@ChangePolicyActivityScreenAct,which.toString())
    }

}
