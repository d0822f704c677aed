/*
 * Edits the filter for a device terminal list: it reads a DevTerminalListRequestInfo from the
 * "data" extra, fills the form from it, and returns a rebuilt copy under the same key when the
 * user confirms. The user can pick a policy through ChosePolicyAct, pick a first-transaction
 * activity from a list loaded by that policy's number, and pick a product from a list loaded at
 * start. Serial numbers can be typed as a begin/end range or as a comma list, or filled in by
 * camera scan. The string fields hold the current selections between these steps, scanTarget
 * routes each scan result to the right input, and productList maps the chosen product name back to
 * its number on confirm.
 */
package cn.albeza.agent_home.ui.devmanager

import com.permissionx.guolindev.PermissionX
import app.dialog.asContext
import com.maning.mlkitscanner.scan.model.MNScanConfig
import com.maning.mlkitscanner.scan.MNScanManager
import android.Manifest
import android.content.Intent
import android.text.TextUtils
import android.widget.ImageView
import androidx.activity.viewModels
import app.binding.EditFormBinding2
import agent.policy.util.SnInputValidator
import app.agent.manager.AgentManagerViewModel
import app.policytemplate.PolicyTemplateViewModel
import app.model.BusinessModule
import app.dialog.showActivityMessage
import app.navigation.ActivityNavigator
import app.navigation.ActivityResultRequestCode
import app.net.NetErrorUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.ActivityCasnInfo
import cn.albeza.agent_home.bean.AgentPolicySaleInfo
import cn.albeza.agent_home.bean.DevTerminalListRequestInfo
import cn.albeza.agent_home.ui.agentmanager.ChosePolicyAct
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.dialog.ActionSheetDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.orhanobut.logger.Logger
@Route(path = "/devmanageract/DevManagerChangeScreenAct")
class DevManagerChangeScreenAct : BaseActivity<EditFormBinding2>(), ActionSheetDialog.OnSheetItemClickListener {
    /**
     * Supplies the loading flag and the activity-cash list; the list arrives through
     * activityCashDataLive, which is observed in applyOrientation.
     */
    private val policyViewModel: AgentManagerViewModel by viewModels()
    /**
     * Supplies the product list as raw JSON text, which applyOrientation parses.
     */
    private val terminalViewModel: PolicyTemplateViewModel by viewModels()
    var activityStandardStatus = ""
    var agentNo = ""
    var agentName = ""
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
    var sns = ""
    var terminalStatus = ""
    var activityCashName = ""
    var activityCashNo = ""
    /**
     * Set by the scan icons just before scanning and read by handleScanResult to choose which
     * input gets the scanned value: BEGIN_SN, END_SN or SCAN_SN.
     */
    private var scanTarget = ""
    var beginSn = ""
    var endSn = ""
    var inputSns = ""
    var policyNo = ""
    var policyName: String = ""
    var productNo = ""
    var productName = ""
    lateinit var mDevTerminalListRequestInfo: DevTerminalListRequestInfo
    /**
     * Parsed product entries, kept so that the confirm button can turn the chosen productName back
     * into a productNo.
     */
    private var productList: List<AgentPolicySaleInfo.Data>? = null
    /**
     * Picker labels: index 0 is the "select all" string, followed by each product name in
     * productList order; an empty list makes the product row request the data again.
     */
    val productNameList: MutableList<String> = ArrayList()
    private val queryParams: MutableMap<String, String?> = LinkedHashMap()
    /**
     * The scanner colours below are passed to MNScanConfig in openScanner.
     */
    private val mPrimaryColor = "#3888EC"
    private val mToolbarColor = "#3888EC"
    private val mTitleColor = "#FFFFFFFF"
    private val mLeftColor = "#616C82"
    /**
     * Read from the intent in initToolbarWithDefaultTitle and used both to shape the product
     * request and as an extra for ChosePolicyAct.
     */
    private var devIssuedType: String = ""

    override fun getLayoutId(): Int = R.layout.agent_home_dev_change_screen_act
    override fun getDefaultTitle(): String = "筛选"

    /**
     * Action-sheet callback; it shows the tapped item's index as a message.
     */
    override fun onClick(which: Int) {
        showActivityMessage(this,which.toString())
    }

    override fun applyOrientation() {
        super.applyOrientation()
        // Shows or hides the loading dialog while the agent view model reports that a request is
        // running.
        observeLiveData(policyViewModel.loading) { show ->
            if (show == true) showLoading2() else dismissLoading()
        }
        observeLiveData(terminalViewModel.productList) { result2: String ->
            val productInfo = Gson().fromJson(result2, AgentPolicySaleInfo::class.java)
            // The response code is compared as text, so only the exact string "200" counts as
            // success; any other code shows the server message.
            if (TextUtils.equals("200", productInfo.code)) {
                productList = productInfo.data
                // The names list is rebuilt only when data is non-empty, so an empty response
                // leaves the earlier names, or an empty list, in place.
                if (productList != null && productList!!.isNotEmpty()) {
                    productNameList.clear()
                    productNameList.add(0, getString(R.string.agent_home_select_all))
                    for (data in productList!!) {
                        productNameList.add(data.productName)
                    }
                }
            } else {
                showActivityMessage(this, productInfo.message)
            }
        }
        // Each emission opens the picker at once, so the picker appears every time the
        // first-transaction row triggers a load; a null emission is ignored.
        observeLiveData(policyViewModel.activityCashDataLive) { data: List<ActivityCasnInfo.Data>? ->
            if (null == data) return@observeLiveData
            (data as MutableList<ActivityCasnInfo.Data>).add(0, ActivityCasnInfo.Data("0", "全部", ""))
            // Labels are taken in list order, so the inserted 全部 entry is also the first choice in
            // the picker.
            val activityCashNameList = data.map { it.activityCashName }
            cn.albeza.lib_core.view.picker.PickerUitls.showSingleCommonPicker(
                asContext(), data,
                activityCashNameList.toMutableList(),
            ) { selectData ->
                dataBinding.textOne.text = selectData.activityCashName
                // The picked name and number are stored so that confirm can copy them into the
                // result object.
                activityCashName = selectData.activityCashName
                activityCashNo = selectData.activityCashNo
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        // Starts the product load early, so the product row usually has names ready when it is
        // tapped.
        requestProductList()
        // The hard cast requires the caller to pass a DevTerminalListRequestInfo under "data".
        mDevTerminalListRequestInfo =
            intent.getSerializableExtra("data") as DevTerminalListRequestInfo
        // Every filter field is copied into its own var, because the result is later rebuilt field
        // by field from these vars rather than from the incoming object.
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
        activityCashName = mDevTerminalListRequestInfo.activityCashName//首笔交易
        activityCashNo = mDevTerminalListRequestInfo.activityCashNo//首笔交易no
        productNo = mDevTerminalListRequestInfo.productNo
        productName = mDevTerminalListRequestInfo.productName
        searchType = mDevTerminalListRequestInfo.searchType
        simcardNetwork = mDevTerminalListRequestInfo.simcardNetwork
        sns = mDevTerminalListRequestInfo.sns
        terminalStatus = mDevTerminalListRequestInfo.terminalStatus
        inputSns = mDevTerminalListRequestInfo.inputSns
        // Only the SN inputs and the three picker labels are shown on screen; the other copied
        // fields pass through unchanged to the result.
        dataBinding.etSnBegin.setText(beginSn)
        dataBinding.etSnEnd.setText(endSn)
        dataBinding.scrollEditText.setText(inputSns)
        //显示政策和首笔交易
        dataBinding.textTwo.text = policyName
        dataBinding.textOne.text = activityCashName
        dataBinding.textThree.text = productName
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        // toString on a missing extra gives the text "null", which is not empty, so
        // requestProductList would then send commonProduct as an empty value.
        devIssuedType = intent.getStringExtra("devIssuedType").toString()
        dataBinding.secondImage.setOnClickListener {
            scanTarget = "BEGIN_SN"
            checkPermissionsThenScan()
        }
        dataBinding.thirdImage.setOnClickListener {
            scanTarget = "END_SN"
            checkPermissionsThenScan()
        }
        dataBinding.firstImage.setOnClickListener {
            scanTarget = "SCAN_SN"
            checkPermissionsThenScan()
        }
        // Opens the policy chooser with the current policyNo as content; a returned intent
        // replaces the policy name and number, and a null result leaves them unchanged.
        dataBinding.layoutTwo.setOnClickListener {
            ActivityNavigator.startForResult(
                this,
                ActivityNavigator.putExtras(
                    Intent(this, ChosePolicyAct::class.java),
                    "tag" to BusinessModule.policy.toString(),
                    "devIssuedType" to devIssuedType,
                    "content" to policyNo,
                    "action" to "clear"

                )
            ) { intent ->
                if (intent != null) {
                    dataBinding.textTwo.text = intent.getStringExtra("name")
                    policyNo = intent.getStringExtra("no").toString()
                    policyName = intent.getStringExtra("name").toString()
                }
            }

        }
        // The first-transaction list depends on the policy, so the request is blocked until the
        // policy label has text.
        dataBinding.layoutOne.setOnClickListener {
            if (TextUtils.isEmpty(dataBinding.textTwo.text)) {
                showActivityMessage(
                    this,
                    "请先选择市场政策后再选择首笔交易"
                )
                return@setOnClickListener
            }
            // The map is cleared so that keys from an earlier request cannot leak into this one;
            // the result comes back through the activityCashDataLive observer.
            queryParams.clear()
            queryParams["policyNo"] = policyNo
            policyViewModel.getAgentActivityCashList(queryParams as Map<String, String>)
        }
        dataBinding.layoutThree.setOnClickListener {
            // When names are not yet loaded, another load is started and the user is asked to
            // retry instead of being shown an empty picker.
            if (productNameList.size < 1) {
                requestProductList()
                NetErrorUtils.showMessage("数据加载中，请稍候重试!")
                return@setOnClickListener
            }
            cn.albeza.lib_core.view.picker.PickerUitls.showSinglePicker(
                asContext(),
                productNameList, object : cn.albeza.lib_core.view.picker.PickerUitls.ResultCallBack {
                    override fun onSucceed(ms: String?) {
                        // Choosing the "select all" label stores an empty productName, which on
                        // confirm also yields an empty productNo.
                        if (TextUtils.equals(getString(R.string.agent_home_select_all), ms)) {
                            productName = ""
                        } else {
                            productName = ms.toString()
                        }
                        dataBinding.textThree.text = ms
                    }
                }
            )
        }
        // Clears only the SN, policy, first-transaction and product selections; the agent, time,
        // hardware, status and other copied filters are kept.
        dataBinding.includedBar.btnReset.setOnClickListener {
            //重置
            beginSn = ""
            endSn = ""
            inputSns = ""
            policyNo = ""
            policyName = ""
            activityCashName = ""
            activityCashNo = ""
            productNo = ""
            productName = ""
            dataBinding.etSnBegin.setText("")
            dataBinding.etSnEnd.setText(endSn)
            dataBinding.scrollEditText.setText(inputSns)
            dataBinding.textTwo.text = policyName
            dataBinding.textOne.text = activityCashName
            dataBinding.textThree.text = productName
        }
        dataBinding.includedBar.btnConfirm.setOnClickListener {
            //确定
            if (productList != null && productList!!.isNotEmpty()) {
                for (data in productList!!) {
                    if (data.productName == productName) {
                        productNo = data.productNo
                        break
                    }
                    productNo = ""
                }
            }
            // Full-width commas are changed to ASCII commas before checking, so "A，B" is checked
            // and stored as "A,B".
            inputSns = dataBinding.scrollEditText.text?.trim().toString().replace("，", ",")
            // If the SN list fails the check, confirm stops here and the screen stays open with
            // the current values.
            if (!SnInputValidator.validateSnList(inputSns)) return@setOnClickListener
            beginSn = dataBinding.etSnBegin.text.trim().toString()
            endSn = dataBinding.etSnEnd.text.trim().toString()

            // The result is built positionally from the vars in constructor order, with an empty
            // string in the slot between merchantItem and mobilePhone.
            mDevTerminalListRequestInfo = DevTerminalListRequestInfo(
                activityStandardStatus,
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
                activityCashName,//首笔交易name
                activityCashNo,//首笔交易no
                productNo,
                productName,
                searchType,
                simcardNetwork,
                sns,
                terminalStatus, inputSns
            )
            Logger.d("mDevTerminalListRequestInfo=" + Gson().toJson(mDevTerminalListRequestInfo))
            // Closes the screen and returns the new filter under "data", the same key the screen
            // reads on entry.
            ActivityNavigator.finishWithResult(
                this,
                "data" to mDevTerminalListRequestInfo,
            )
        }
    }

    /**
     * The camera and both storage permissions must all be granted; the scanner opens only then,
     * and any denial ends with a permission tip.
     */
    fun checkPermissionsThenScan() {
        PermissionX.init(this).permissions(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        ).explainReasonBeforeRequest().onExplainRequestReason { scope, deniedList, beforeRequest ->
            if (beforeRequest) {
                scope.showRequestReasonDialog(
                    deniedList,
                    getString(cn.albeza.lib_res.R.string.lib_res_camera_tip),
                    "好的",
                    "取消"
                )
            } else {
                // Shown after an earlier denial; it gives the user a chance to ask again.
                scope.showRequestReasonDialog(deniedList, "你拒绝了这些权限", "继续申请", "取消")
            }
        }.onForwardToSettings { scope, deniedList ->
            scope.showForwardToSettingsDialog(deniedList, "您需要在“设置”中手动授予必要的权限", "确定", "取消")
        }.request { allGranted, _, _ ->
            if (allGranted) {
                openScanner()
            } else {
                showActivityMessage(
                    this@DevManagerChangeScreenAct,
                    getString(R.string.agent_home_agent_permissiontip)
                )
            }
        }
    }

    /**
     * Configures a full-screen scanner with a custom overlay whose back icon closes the scan page
     * and whose light icon switches the torch.
     */
    fun openScanner() {
        val builder = MNScanConfig.Builder()
            .isShowVibrate(true)
            .isShowBeep(true)
            .setScanColor(mPrimaryColor)
            .setSupportZoom(true)
            .setFullScreenScan(true)
            .setBgColor(mLeftColor)
            .setScanHintText("")
            .setResultPointConfigs(36, 12, 3, mTitleColor, mToolbarColor)
            .setCustomShadeViewLayoutID(R.layout.agent_home_incoming_layout_custom_view) { contentView ->
                val ivBack = contentView.findViewById<ImageView>(R.id.iv_back)
                val ivLight = contentView.findViewById<ImageView>(R.id.iv_light)
                ivBack.setOnClickListener { MNScanManager.closeScanPage() }
                ivLight.setOnClickListener {
                    if (MNScanManager.isLightOn()) MNScanManager.closeScanLight() else MNScanManager.openScanLight()
                }
            }
            .builder()
        // The scan outcome is passed to handleScanResult as a result code plus an intent.
        MNScanManager.startScan(this, builder) { requestCode, data ->
            handleScanResult(requestCode, data)
        }
    }

    /**
     * keyWord is always sent empty, so the whole product list is asked for. commonProduct is "1"
     * for "public", empty for any other non-empty type, and left out when devIssuedType is empty.
     */
    fun requestProductList() {
        val map = mutableMapOf<String, String>()
        map["keyWord"] = ""
        if (!TextUtils.isEmpty(devIssuedType)) {
            if (devIssuedType == "public") {
                map["commonProduct"] = "1"
            } else {
                map["commonProduct"] = ""
            }
        }
        terminalViewModel.getAgentProductList2(map)
    }

    // 0: 扫码成功, 1: 扫码出错, 2: 取消扫码
    fun handleScanResult(requestCode: Int, data: Intent?) {
        // A null intent is ignored, so no message is shown for it.
        if (data == null) return

        when (requestCode) {
            0 -> {
                val result = data.getStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS")
                // An empty or missing result list is ignored; only the first scanned value is
                // used.
                if (result.isNullOrEmpty()) {
                    return
                }
                val scannedSn = result[0].toString().trim()
                when (scanTarget) {
                    "BEGIN_SN" -> {
                        beginSn = scannedSn
                        dataBinding.etSnBegin.setText(scannedSn)
                    }

                    "END_SN" -> {
                        endSn = scannedSn
                        dataBinding.etSnEnd.setText(scannedSn)
                    }

                    "SCAN_SN" -> {
                        // Appends the scan to the typed list. For example, "A，B" becomes "A,B" and
                        // then "A,B,S"; "A," becomes "A,S"; an empty box becomes just "S".
                        val currentContent = dataBinding.scrollEditText.text?.trim().toString()
                        if (!TextUtils.isEmpty(currentContent)) {
                            val replaced = if (currentContent.contains("，")) {
                                currentContent.trim().replace("，", ",")
                            } else {
                                currentContent
                            }
                            // The last character of the normalised text decides whether a
                            // separating comma is needed.
                            val lastChar = replaced.substring(replaced.length - 1, replaced.length)
                            val updated = if (lastChar == ",") {
                                replaced + scannedSn
                            } else {
                                "$replaced,$scannedSn"
                            }
                            // If the combined list fails the check, the box keeps its old text and
                            // the scan is dropped.
                            if (!SnInputValidator.validateSnList(updated)) {
                                return
                            }
                            dataBinding.scrollEditText.setText(updated)
                        } else {
                            dataBinding.scrollEditText.setText(scannedSn)
                        }

                        // Moves the cursor to the end of the trimmed text so that typing continues
                        // after the newest value.
                        dataBinding.scrollEditText.text?.let {
                            dataBinding.scrollEditText.setSelection(
                                it.trim().length
                            )
                        }
                    }
                }


            }

            1 -> {
                // The error text from the scanner is shown as it is.
                val scanError = data.getStringExtra("INTENT_KEY_RESULT_ERROR")
                showActivityMessage(this, scanError)
            }

            2 -> {
                // Cancelling only shows a notice; all inputs stay unchanged.
                showActivityMessage(this, "取消扫码")
            }

            else -> Unit
        }
    }
}
