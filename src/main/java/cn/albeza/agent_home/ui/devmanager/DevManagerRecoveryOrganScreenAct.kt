/*
 * Lets the user set filters for an organisation's terminal list and sends them back to the screen
 * that opened it. initListeners reads a DevTerminalListOrgRequestInfo from the "data" extra,
 * copies every field into the mutable strings below and fills the views with them. The user can
 * scan SNs, pick a policy, activity, organisation and product, or reset all of these. Confirm
 * builds a new request from the fields and finishes with it under the same "data" key. The scanner
 * routes its result by snOperation, and the product picker relies on pickerItems and policyList,
 * which the productList observer fills after loadProductList.
 */
package cn.albeza.agent_home.ui.devmanager

import app.dialog.asContext
import android.Manifest
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import app.model.BusinessModule
import app.dialog.showActivityMessage
import app.navigation.ActivityNavigator
import app.navigation.ActivityResultFragment
import app.navigation.ActivityResultRequestCode
import app.binding.ScrollFormBinding
import agent.policy.util.SnInputValidator
import app.agent.manager.AgentManagerViewModel
import app.policytemplate.PolicyTemplateViewModel
import app.net.NetErrorUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.ActivityCasnInfo
import cn.albeza.agent_home.bean.AgentPolicySaleInfo
import cn.albeza.agent_home.bean.DevTerminalListOrgRequestInfo
import cn.albeza.agent_home.ui.agentmanager.ChosePolicyAct
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.dialog.ActionSheetDialog
import cn.albeza.lib_core.view.picker.PickerUitls
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.maning.mlkitscanner.scan.MNScanManager
import com.maning.mlkitscanner.scan.model.MNScanConfig
import com.orhanobut.logger.Logger
import com.permissionx.guolindev.PermissionX

/**
 * 划拨的机构筛选界面
 */
@Route(path = "/devmanageract/DevManagerRecoveryOrganScreenAct")
class DevManagerRecoveryOrganScreenAct :
    BaseActivity<ScrollFormBinding>(),
    ActionSheetDialog.OnSheetItemClickListener {

    /**
     * Supplies the loading flag, the activity-cash list request and the activityCashDataLive
     * stream observed in applyOrientation.
     */
    val policyViewModel by viewModels<AgentManagerViewModel>()

    /**
     * Assigned from the intent in initListeners and rebuilt on confirm; reading it before
     * initListeners assigns it throws, because it is lateinit.
     */
    lateinit var requestInfo: DevTerminalListOrgRequestInfo
    /**
     * Holds the "devIssuedType" extra. A missing extra becomes the text "null" rather than empty,
     * because it is read with toString().
     */
    private var devIssuedType = ""

    override fun getLayoutId(): Int = R.layout.agent_home_dev_recovery_organ_screen_act

    /**
     * Shows the tapped action-sheet index as a message.
     */
    override fun onClick(which: Int) {
        showActivityMessage(this, "$which")
    }

    /*******权限申请功能 start *******/
    fun startPermissionRequest() {
        // Asks for camera and storage permissions and opens the scanner only when every one is
        // granted. Callers set snOperation first, because handleScanResult uses it to choose which
        // field gets the scanned value.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList, beforeRequest ->
                if (beforeRequest) {
                    // The first prompt, shown before asking, uses the camera tip resource; prompts
                    // after a denial use the fixed texts in the else branch.
                    val message = getString(cn.albeza.lib_res.R.string.lib_res_camera_tip)
                    scope.showRequestReasonDialog(deniedList, message, "好的", "取消")
                } else {
                    scope.showRequestReasonDialog(deniedList, "你拒绝了这些权限", "继续申请", "取消")
                }
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(deniedList, "您需要在“设置”中手动授予必要的权限", "确定", "取消")
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    showScanner()
                } else {
                    showActivityMessage(this, getString(R.string.agent_home_agent_permissiontip))
                }
            }
    }


    fun showScanner() {
        // Opens the ML Kit scan page with a custom overlay layout; its result callback hands
        // resultCode and data straight to handleScanResult.
        MNScanManager.startScan(
            this,
            MNScanConfig.Builder()
                .isShowVibrate(true)
                .isShowBeep(true)
                .setScanColor(primaryColor)
                .setSupportZoom(true)
                .setFullScreenScan(true)
                .setBgColor(textColor)
                .setScanHintText("")
                .setResultPointConfigs(36, 12, 3, whiteColor, accentColor)
                .setCustomShadeViewLayoutID(R.layout.agent_home_incoming_layout_custom_view) { customView: View ->
                    val ivBack = customView.findViewById<ImageView>(R.id.iv_back)
                    // The overlay's back icon closes the scan page, and the light icon switches
                    // the torch to the opposite of its current state.
                    val ivLight = customView.findViewById<ImageView>(R.id.iv_light)
                    ivBack.setOnClickListener {
                        MNScanManager.closeScanPage()
                    }
                    ivLight.setOnClickListener {
                        if (MNScanManager.isLightOn()) {
                            MNScanManager.closeScanLight()
                        } else {
                            MNScanManager.openScanLight()
                        }
                    }
                }
                .builder()
        ) { resultCode: Int, data: Intent? ->
            handleScanResult(resultCode, data)
        }
    }


    fun handleScanResult(resultCode: Int, data: Intent?) {
        // A null intent ends handling for every result code, so a cancel that returns no intent
        // shows no message.
        data ?: return
        // 0 成功，1 失败，2 取消
        when (resultCode) {
            0 -> {
                // Only the first decoded value in the success list is used; an empty or missing
                // list changes nothing.
                val resultList = data.getStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS")
                if (!resultList.isNullOrEmpty()) {
                    val tempSn = resultList[0]
                    val snResult = tempSn.toString().trim()
                    // Routes by snOperation: BEGIN_SN and END_SN replace the start and end fields,
                    // SCAN_SN appends to the SN list, and any other value drops the result.
                    if (snOperation == "BEGIN_SN") {
                        beginSn = snResult
                        dataBinding.etSnBegin.setText(snResult)
                    } else if (snOperation == "END_SN") {
                        endSn = snResult
                        dataBinding.etSnEnd.setText(snResult)
                    } else if (snOperation == "SCAN_SN") {
                        // Full-width commas are turned into ASCII before appending. For example,
                        // "A，B" plus scan "C" becomes "A,B" and then "A,B,C", while "A," plus "C"
                        // becomes "A,C" with no second comma.
                        var content = dataBinding.contentEdit.text?.trim().toString()
                        if (!TextUtils.isEmpty(content)) {
                            if (content.contains("，")) {
                                content = content.trim().replace("，", ",")
                            }
                            // Safe because the content is known to be non-empty here; it reads the
                            // last character to decide whether a separator is needed.
                            val lastChar = content.substring(content.length - 1, content.length)
                            val scanResult = if (lastChar == ",") {
                                content + snResult
                            } else {
                                "$content,$snResult"
                            }

                            // If the combined list fails validation, the method returns and the
                            // text field keeps its old contents.
                            val isValid = SnInputValidator.validateSnList(scanResult)
                            if (!isValid) {
                                return
                            }
                            dataBinding.contentEdit.setText(scanResult)
                        } else {
                            dataBinding.contentEdit.setText(snResult)
                        }
                        // Moves the cursor to the end of the new text so that further typing or
                        // scanning continues after it.
                        dataBinding.contentEdit.text?.trim()?.let {
                            dataBinding.contentEdit.setSelection(
                                it.length
                            )
                        }
                    }
                }
            }
            // Code 1 shows the scanner's error extra; code 2 shows a cancel message.
            1 -> {
                // 获取解析错误时的返回值，错误信息等
                showActivityMessage(
                    this,
                    data.getStringExtra("INTENT_KEY_RESULT_ERROR")
                )
            }
            2 -> {
                showActivityMessage(this, "取消扫码")
            }
        }
    }

    /**
     * Colour strings passed to the scanner configuration; accentColor and primaryColor hold the
     * same value.
     */
    private val primaryColor = "#3888EC"
    /**
     * These fields, down to sns, are only copied from the incoming request and passed back on
     * confirm, except that agentNo is also sent to the organisation picker. No control on this
     * screen edits them.
     */
    var agentNo = "" // 机构编号
    var agentName = "" // 机构名称
    var activityStandardStatus = "" // 活动达标状态
    var beginActivityTime = ""  // 首笔交易开始时间
    var endActivityTime = ""  // 首笔交易结束时间
    var dataType = ""
    var hardwareType = "" // 硬件类型
    var hardwareTypeName = "" // 硬件类型名称
    var hpNo = ""  // 厂商编号
    var hpName = ""  // 厂商名称
    var policyNo = "" //政策编号
    var mobilePhone = ""
    var merchantItem = ""
    var policyName = "" //政策名称
    var activityCashName = "" //活动名称
    var activityCashNo = ""
    var searchType = ""
    var simcardNetwork = ""
    /**
     * sns is passed through untouched, whereas inputSns holds the comma-separated SN list the user
     * types or scans.
     */
    var sns = ""
    var beginSn = ""
    var endSn = ""
    var inputSns = ""
    var organNo = ""
    var organName = ""
    var terminalStatus = ""
    var productNo = ""
    var productName = ""
    private val accentColor = "#3888EC"
    private val whiteColor = "#FFFFFFFF"
    private val textColor = "#616C82"

    // 设备SN 操作
    private var snOperation = ""

    /**
     * Holds the product list from the productList response, not policies; confirm searches it to
     * turn the chosen productName into productNo.
     */
    private var policyList: List<AgentPolicySaleInfo.Data>? = null
    /**
     * Empty until the product response arrives; afterwards it holds the "select all" label first,
     * then product names in response order.
     */
    val pickerItems = mutableListOf<String>()
    /**
     * Reused for each activity-cash request and cleared first, so only policyNo is sent.
     */
    private val policyParams = mutableMapOf<String, String>()

    override fun getDefaultTitle(): String = "筛选"

    /**
     * Besides setting up the toolbar, reads devIssuedType from the intent and wires every row and
     * button; loadProductList uses devIssuedType, and a policy must be chosen before activity cash
     * can be loaded.
     */
    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        //获取设备发起划拨的类型
        devIssuedType = intent.getStringExtra("devIssuedType").toString()

        dataBinding.let { binding ->
            binding.iconTwo.setOnClickListener {
                // Each scan icon records its target field before asking for permission; the value
                // is read later when the scan returns.
                snOperation = "BEGIN_SN"
                startPermissionRequest()
            }
            binding.iconThree.setOnClickListener {
                snOperation = "END_SN"
                startPermissionRequest()
            }
            binding.iconOne.setOnClickListener {
                snOperation = "SCAN_SN"
                startPermissionRequest()
            }
            // Opens ChosePolicyAct in policy mode with the current policyNo and devIssuedType. The
            // result comes back through a fresh ActivityResultFragment, whose request code comes
            // from a shared counter that is raised before each use.
            binding.rowTwo.setOnClickListener {
                Intent(this, ChosePolicyAct::class.java).run {
                    ActivityNavigator.putExtras(
                        this,

                        "tag" to BusinessModule.policy.toString(),
                        "content" to policyNo,
                        "action" to "clear",
                        "devIssuedType" to devIssuedType
                    )
                }.let { intent ->
                    // need to wait result when start activity
                    ActivityResultFragment().also { fragment ->
                        ActivityResultRequestCode.requestCode = ActivityResultRequestCode.requestCode + 1
                        // When data returns, the label, policyNo and policyName take its "name"
                        // and "no" extras; a missing extra becomes "null" through toString(). The
                        // fragment is removed whether or not data came back.
                        fragment.startForResult(ActivityResultRequestCode.requestCode, intent) { data ->
                            if (data != null) {
                                binding.labelTwo.text = data.getStringExtra("name")
                                policyNo = data.getStringExtra("no").toString()
                                policyName = data.getStringExtra("name").toString()
                            }
                            fragmentManager.beginTransaction().remove(fragment)
                                .commitAllowingStateLoss()
                        }
                        // The helper fragment is added with a state-loss-tolerant commit.
                        fragmentManager.beginTransaction()
                            .add(fragment, ActivityResultFragment::class.java.simpleName)
                            .commitAllowingStateLoss()
                    }
                }

            }
            binding.rowOne.setOnClickListener {
                // The check looks at the policy label text, not at policyNo, so a restored or
                // reset label decides whether activity cash can be chosen.
                if (TextUtils.isEmpty(binding.labelTwo.text)) {
                    showActivityMessage(
                        this,
                        "请先选择市场政策后再选择首笔交易"
                    )
                } else {
                    // The response is not handled here; it arrives through the
                    // activityCashDataLive observer, which opens the picker.
                    policyParams.clear()
                    policyParams["policyNo"] = policyNo
                    policyViewModel.getAgentActivityCashList(policyParams)
                }


            }
            // Opens ChosePolicyAct in directOrg2 mode, passing agentNo as the current content; the
            // result fills organNo, organName and labelThree.
            binding.rowThree.setOnClickListener {
                Intent(this, ChosePolicyAct::class.java).run {
                    ActivityNavigator.putExtras(
                        this,

                        "tag" to BusinessModule.directOrg2.toString(),
                        "content" to agentNo,
                        "action" to "clear"
                    )
                }.let { intent ->
                    // need to wait result when start activity
                    ActivityResultFragment().also { fragment ->
                        ActivityResultRequestCode.requestCode = ActivityResultRequestCode.requestCode + 1
                        // Same callback pattern as the policy row: it copies "name" and "no", then
                        // removes its fragment.
                        fragment.startForResult(ActivityResultRequestCode.requestCode, intent) { data ->
                            if (data != null) {
                                binding.labelThree.text = data.getStringExtra("name")
                                organNo = data.getStringExtra("no").toString()
                                organName = data.getStringExtra("name").toString()
                            }
                            fragmentManager.beginTransaction().remove(fragment)
                                .commitAllowingStateLoss()
                        }
                        fragmentManager.beginTransaction()
                            .add(fragment, ActivityResultFragment::class.java.simpleName)
                            .commitAllowingStateLoss()
                    }
                }

            }

            // With no product names loaded yet, this starts another load and asks the user to
            // retry instead of showing an empty picker.
            binding.rowFour.setOnClickListener {
                if (pickerItems.size < 1) {
                    loadProductList()
                    NetErrorUtils.showMessage("数据加载中，请稍候重试!")
                    return@setOnClickListener
                }

                PickerUitls.showSinglePicker(asContext(), pickerItems, object : PickerUitls.ResultCallBack {
                    override fun onSucceed(ms: String?) {
                        // Choosing the "select all" entry stores an empty productName, while the
                        // label still shows the chosen text.
                        productName = if (TextUtils.equals(getString(R.string.agent_home_select_all), ms)) {
                            ""
                        } else {
                            ms.toString()
                        }
                        binding.labelFour.text = ms
                    }
                })
            }
            // Clears only the SN, policy, activity, product and organisation fields and their
            // views; values carried over from the incoming request, such as agentNo or
            // terminalStatus, stay as they were.
            binding.toolbarInclude.btnReset.setOnClickListener {
                //RESET
                beginSn = ""
                endSn = ""
                inputSns = ""
                policyNo = ""
                policyName = ""
                activityCashName = ""
                activityCashNo = ""
                productNo = ""
                productName = ""
                organNo = ""
                organName = ""
                binding.etSnBegin.setText("")
                binding.etSnEnd.setText(endSn)
                binding.contentEdit.setText(inputSns)
                binding.labelTwo.text = policyName
                binding.labelOne.text = activityCashName
                binding.labelThree.text = organName
                binding.labelFour.text = productName


            }
            binding.toolbarInclude.btnConfirm.setOnClickListener {
                // productNo is set to "" on each mismatch and to the match's number on a hit, then
                // the loop stops. For [A→1, B→2] and productName "B", it becomes "" and then "2";
                // an empty productName matches nothing and ends as "". If the list never loaded,
                // productNo keeps its earlier value.
                if (!policyList.isNullOrEmpty()) {
                    for (productData in policyList!!) {
                        if (productData.productName == productName) {
                            productNo = productData.productNo
                            break
                        } else {
                            productNo = ""
                        }
                    }
                }
                // Full-width commas are normalised before validation; an invalid list stops
                // confirm and keeps the screen open.
                inputSns = binding.contentEdit.text?.trim().toString().replace("，", ",")
                val isValid = SnInputValidator.validateSnList(inputSns)

                if (!isValid) {
                    return@setOnClickListener
                }
                beginSn = binding.etSnBegin.text.trim().toString()
                endSn = binding.etSnEnd.text.trim().toString()



                // The arguments are positional and all strings, so their order must match the
                // constructor's parameter order; a swap would compile and silently exchange
                // values.
                requestInfo = DevTerminalListOrgRequestInfo(activityStandardStatus, agentNo, agentName, beginActivityTime, beginSn, dataType, endActivityTime, endSn,
                        hardwareType, hardwareTypeName, hpNo, hpName, merchantItem, mobilePhone, policyNo, policyName, activityCashName,
                        activityCashNo, productNo, productName, searchType, simcardNetwork, sns, terminalStatus, inputSns, organNo, organName)

                Logger.d("mDevTerminalListOrgRequestInfo=" + Gson().toJson(requestInfo))

                // Returns the request under "data", the same key initListeners reads when the
                // screen opens.
                ActivityNavigator.finishWithResult(this, "data" to requestInfo)
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        // Starts the product load early so the picker usually has items by the time it is opened.
        // The cast throws if the "data" extra is missing.
        loadProductList()
        requestInfo = intent.getSerializableExtra("data") as DevTerminalListOrgRequestInfo

        dataBinding.let { binding ->
            activityStandardStatus = requestInfo.activityStandardStatus
            agentNo = requestInfo.agentNo
            agentName = requestInfo.agentName
            beginActivityTime = requestInfo.beginActivityTime
            beginSn = requestInfo.beginSn
            dataType = requestInfo.dataType
            endActivityTime = requestInfo.endActivityTime
            endSn = requestInfo.endSn
            hardwareType = requestInfo.hardwareType
            hardwareTypeName = requestInfo.hardwareTypeName
            hpNo = requestInfo.hpNo
            hpName = requestInfo.hpName
            merchantItem = requestInfo.merchantItem
            mobilePhone = requestInfo.mobilePhone
            policyNo = requestInfo.policyNo
            policyName = requestInfo.policyName
            activityCashName = requestInfo.activityCashName
            activityCashNo = requestInfo.activityCashNo
            productNo = requestInfo.productNo
            productName = requestInfo.productName
            searchType = requestInfo.searchType
            simcardNetwork = requestInfo.simcardNetwork
            sns = requestInfo.sns
            terminalStatus = requestInfo.terminalStatus
            inputSns = requestInfo.inputSns
            organNo = requestInfo.organNo
            organName = requestInfo.organName


            // The views show the restored values so that reopening the filter keeps the previous
            // choices visible.
            binding.etSnBegin.setText(beginSn)
            binding.etSnEnd.setText(endSn)
            binding.contentEdit.setText(inputSns)
            binding.labelTwo.text = policyName
            binding.labelOne.text = activityCashName
            binding.labelThree.text = organName
            binding.labelFour.text = productName
        }
    }

    /**
     * Maps devIssuedType to commonProduct: "all" gives "2", "public" gives "1", any other
     * non-empty value gives "", and an empty value leaves the key out. keyWord is always sent as
     * "".
     */
    fun loadProductList() {
        val productParams = mutableMapOf<String, String>()
        productParams["keyWord"] = ""

        if (!TextUtils.isEmpty(devIssuedType)) {

            if (devIssuedType == "all") {
                productParams["commonProduct"] = "2"
            } else if (devIssuedType == "public") {
                productParams["commonProduct"] = "1"
            } else {
                productParams["commonProduct"] = ""
            }
        }
        // The response is delivered through organViewModel.productList, which applyOrientation
        // observes.
        organViewModel.getAgentProductList2(productParams)
    }

    /**
     * Created lazily on first access through the viewModels delegate; it supplies the product
     * list.
     */
    val organViewModel: PolicyTemplateViewModel by viewModels()
    override fun applyOrientation() {
        super.applyOrientation()
        // Only policyViewModel's loading flag drives the loading dialog; product loads do not show
        // it.
        observeLiveData(policyViewModel.loading) {
            if (it == true) {
                showLoading2()
            } else {
                dismissLoading()
            }
        }

        observeLiveData(organViewModel.productList) {
            // The raw JSON is parsed here, and only code "200" counts as success. policyList is
            // replaced on success, but pickerItems is rebuilt only when the data is non-empty, so
            // an empty result leaves the earlier names in the picker.
            val resResult: AgentPolicySaleInfo = Gson().fromJson(it, AgentPolicySaleInfo::class.java)
            if (TextUtils.equals("200", resResult.code)) {

                policyList = resResult.data

                if (!policyList.isNullOrEmpty()) {
                    pickerItems.clear()
                    pickerItems.add(0, getString(R.string.agent_home_select_all))
                    for (productData in policyList!!) {
                        pickerItems.add(productData.productName)
                    }
                }
            } else {
                showActivityMessage(this, resResult.message)
            }
        }


        observeLiveData(policyViewModel.activityCashDataLive) {
            it ?: return@observeLiveData
            // A "全部" entry is inserted at the front of the received list before it is shown.
            // Picking any entry copies its activityCashName and activityCashNo into the fields and
            // the label.
            var dataBeanList = it as MutableList<ActivityCasnInfo.Data>
            dataBeanList.add(0, ActivityCasnInfo.Data("0", "全部", ""))
            PickerUitls.showSingleCommonPicker(asContext(), dataBeanList, dataBeanList.map { bean -> bean.activityCashName }) { sati: ActivityCasnInfo.Data ->
                dataBinding.labelOne.text = sati.activityCashName
                activityCashName = sati.activityCashName
                activityCashNo = sati.activityCashNo
            }

        }

    }
}
