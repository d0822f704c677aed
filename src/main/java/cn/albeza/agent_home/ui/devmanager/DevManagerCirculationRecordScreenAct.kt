/*
 * Edits the filter for device transfer records. A TransferRecordsFilterOption arrives under the
 * "data" extra and showFilter copies it into the inputs. The user can scan serial numbers with the
 * camera, pick two dates, and pick an agent through ChosePolicyAct. On submit, a new option is
 * built from the inputs and returned under the same "data" key. The field action records which
 * scan button was tapped, so handleScanResult knows where the scanned text goes. agentNo and
 * agentName keep the chosen agent until submit.
 */
package cn.albeza.agent_home.ui.devmanager

import app.dialog.asContext
import android.content.Intent
import android.text.TextUtils
import android.widget.ImageView
import androidx.activity.viewModels
import app.binding.AbstractTemplateEditBinding
import agent.home.net.home.HomeViewModel
import agent.policy.util.SnInputValidator
import app.navigation.ActivityNavigator
import app.navigation.ActivityResultFragment
import app.navigation.ActivityResultRequestCode
import app.dialog.showActivityMessage
import app.model.BusinessModule
import app.session.UserSession
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.TransferRecordsFilterOption
import cn.albeza.agent_home.ui.agentmanager.ChosePolicyAct
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.dialog.ActionSheetDialog
import cn.albeza.lib_core.view.picker.PickerUitls
import cn.albeza.lib_res.R as LibResR
import com.alibaba.android.arouter.facade.annotation.Route
import com.permissionx.guolindev.PermissionX
import app.log.LogUtils
import com.maning.mlkitscanner.scan.MNScanManager
import com.maning.mlkitscanner.scan.model.MNScanConfig

/**
 * 机具流转记录筛选界面
 */
@Route(path = "/devmanageract/DevManagerCirculationRecordScreenAct")
class DevManagerCirculationRecordScreenAct : BaseActivity<AbstractTemplateEditBinding>(), ActionSheetDialog.OnSheetItemClickListener {

    // 上个页面传输筛选记录
    lateinit var mTransferRecordsFilterOption:TransferRecordsFilterOption

    /**
     * In the shown code this view model is used only for its loading flag, which applyOrientation
     * observes.
     */
    val homeViewModel: HomeViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.agent_home_dev_circulation_record_screen_act
    override fun getDefaultTitle(): String = "筛选"

    /**
     * Set to BEGIN_SN, END_SN or SCAN_SN just before the permission request. It stays set until
     * another scan button is tapped. While it is still empty, a successful scan fills nothing.
     */
    private var  action:String  = ""
    /**
     * Filled by the agent picker result or by showFilter, and copied into the returned option on
     * submit.
     */
    private var  agentNo:String = ""
    private var  agentName:String = ""

    /**
     * These colour strings are passed to the scanner configuration in showScanDialog.
     */
    private val themeColor = "#3888EC"
    private val themeColorAlt = "#3888EC"
    private val textColorWhite = "#FFFFFFFF"
    private val textColorGray = "#616C82"

    /**
     * Holds the comma-separated serial list from scrollInput after full-width commas become ASCII
     * commas.
     */
    private var sns:String = ""

    /**
     * Asks for camera and storage access. The scanner opens only when every permission is granted;
     * otherwise a permission tip is shown. Callers set action first so the scan result reaches the
     * right field.
     */
    fun requestCameraPermissions(){
        PermissionX.init(this)
            .permissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            ).explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList, beforeRequest ->
                if (beforeRequest) {
                    // beforeRequest is true when the reason is shown before the system prompt. The
                    // other branch runs after the user has already refused.
                    scope.showRequestReasonDialog(deniedList, getString(LibResR.string.lib_res_camera_tip), "好的", "取消")
                } else {
                    scope.showRequestReasonDialog(deniedList, "你拒绝了这些权限", "继续申请", "取消")
                }
            }.onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(deniedList, "您需要在“设置”中手动授予必要的权限", "确定", "取消")
            }.request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    showScanDialog()
                } else {
                    showActivityMessage(this, getString(R.string.agent_home_agent_permissiontip))
                }
            }
    }

    /**
     * Subscribes to homeViewModel.loading here. Only a true value shows the loading dialog; false
     * or null dismisses it.
     */
    override fun applyOrientation() {
        super.applyOrientation()
        observeLiveData(homeViewModel.loading) {
            if (it == true) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
    }

    /**
     * Opens a full-screen scanner with a custom overlay. Its result code and data are passed
     * unchanged to handleScanResult.
     */
    fun showScanDialog() {
        MNScanManager.startScan(this, MNScanConfig.Builder()
            .isShowVibrate(true)
            .isShowBeep(true)
            .setScanColor(themeColor)
            .setSupportZoom(true)
            .setFullScreenScan(true)
            .setBgColor(textColorGray)
            .setScanHintText("")
            .setResultPointConfigs(36, 12, 3, textColorWhite, themeColorAlt)
            .setCustomShadeViewLayoutID(R.layout.agent_home_incoming_layout_custom_view) { view ->
                val ivBack = view.findViewById<ImageView>(R.id.iv_back)
                val ivLight = view.findViewById<ImageView>(R.id.iv_light)
                // The back icon closes the scanner page, and the light icon switches the torch to
                // the opposite of its current state.
                ivBack.setOnClickListener { MNScanManager.closeScanPage() }
                ivLight.setOnClickListener {
                    if (MNScanManager.isLightOn()) {
                        MNScanManager.closeScanLight()
                    } else {
                        MNScanManager.openScanLight()
                    }
                }
            }
            .builder()
        ) { resultCode, resultData -> handleScanResult(resultCode, resultData) }
    }

    override fun initListeners() {
        super.initListeners()
        // The "data" extra must be present, because casting a missing extra to this non-null type
        // throws.
        mTransferRecordsFilterOption = intent.getSerializableExtra("data") as TransferRecordsFilterOption
        showFilter(mTransferRecordsFilterOption)
    }

    /**
     * All field and button listeners are attached here, after the base toolbar setup.
     */
    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        dataBinding.apply{
            firstText.setOnClickListener {
                action = "BEGIN_SN"
                requestCameraPermissions()
            }
            secondText.setOnClickListener {
                action = "END_SN"
                requestCameraPermissions()
            }
            sixthText.setOnClickListener {
                action = "SCAN_SN"
                requestCameraPermissions()
            }
            fourthText.setOnClickListener {
                // Both date fields are filled as yyyy-MM-dd text, and that text is copied into the
                // option on submit.
                PickerUitls.showDateDialog(asContext()) { date, v ->
                    val time = PickerUitls.getTime(date, "yyyy-MM-dd")
                    fourthText.text = time
                }
            }
            eighthText.setOnClickListener {
                PickerUitls.showDateDialog(asContext()){date, v->
                    val time = PickerUitls.getTime(date, "yyyy-MM-dd")
                    eighthText.text = time
                }
            }
            fifthText.setOnClickListener {
                // The current agentNo is sent as content so the picker can show the existing
                // choice.
                val params = arrayOf("tag" to BusinessModule.currentDirectAgent.toString(),"content" to agentNo,
                    "action" to "clear")
                // ChosePolicyAct is launched through a headless ActivityResultFragment. Each
                // launch takes a fresh request code by pre-incrementing the shared counter.
                val intent = ActivityNavigator.putExtras(Intent(this@DevManagerCirculationRecordScreenAct, ChosePolicyAct::class.java), *params)
                ActivityResultFragment().apply {
                    startForResult(++ActivityResultRequestCode.requestCode,intent){
                        it?.let {
                            // The string templates turn a missing extra into the text "null"
                            // rather than an empty string.
                            agentNo = "${it.getStringExtra("no")}"
                            agentName = "${it.getStringExtra("name")}"
                            // Falls back to the logged-in agent's name only when the returned name
                            // is empty.
                            agentNameText.text = if(!TextUtils.isEmpty(agentName)) agentName else "${UserSession.getLogin()?.agentName}"
                        }
                        // 保证取到数据之后再移除Fragment
                        this@DevManagerCirculationRecordScreenAct.fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                    }
                }.also {this@DevManagerCirculationRecordScreenAct.fragmentManager.beginTransaction().add(it, ActivityResultFragment::class.java.simpleName).commitAllowingStateLoss()}
            }
            // 重置搜索条件
            included.sixthText.setOnClickListener { showFilter(null) }
            // 点击提交按钮使用筛选条件
            included.seventhText.setOnClickListener {
                // Full-width commas are normalised first, so "A1，B2" becomes "A1,B2" before
                // validation.
                sns = "${scrollInput.text?.trim()}".replace("，",",")
                // An invalid serial list stops the submit, so the screen stays open with its
                // inputs unchanged.
                if(!SnInputValidator.validateSnList(sns)) return@setOnClickListener
                // A fresh option is built, so the object that came from the previous screen is not
                // changed.
                mTransferRecordsFilterOption = TransferRecordsFilterOption()
                mTransferRecordsFilterOption.agentName = agentName
                mTransferRecordsFilterOption.agentNo = agentNo
                mTransferRecordsFilterOption.beginSn = firstInput.text.toString().trim()
                mTransferRecordsFilterOption.endSn = secondInput.text.toString().trim()
                mTransferRecordsFilterOption.beginCreateTime = fourthText.text.toString().trim()
                mTransferRecordsFilterOption.endCreateTime = eighthText.text.toString().trim()
                mTransferRecordsFilterOption.sns = sns
                LogUtils.log("交易筛选条件：->" + mTransferRecordsFilterOption.toString())
                // Returns under "data", the same key initListeners reads.
                ActivityNavigator.finishWithResult(this@DevManagerCirculationRecordScreenAct, "data" to mTransferRecordsFilterOption)
            }
        }
    }

    /**
     * A null argument resets every input and sets the agent back to the logged-in agent's name.
     * The non-null branch reads the field mTransferRecordsFilterOption rather than the argument.
     * The one shown non-null call passes that same field.
     */
    fun showFilter(transferRecordsFilterOption: TransferRecordsFilterOption?) {
        if (transferRecordsFilterOption == null) {
            with(dataBinding){
                agentNo = ""
                agentName = "${UserSession.getLogin()?.agentName}"
                firstInput.setText("")
                secondInput.setText("")
                scrollInput.setText("")
                // 起始时间
                fourthText.setText("")
                // 结束时间
                eighthText.setText("")
                // 代理商
                agentNameText.setText(agentName)
            }
        } else {
            with(dataBinding){
                // These values are kept so that submitting without picking again returns the same
                // agent.
                agentNo = mTransferRecordsFilterOption.agentNo
                agentName = mTransferRecordsFilterOption.agentName
                firstInput.setText(mTransferRecordsFilterOption.beginSn)
                secondInput.setText(mTransferRecordsFilterOption.endSn)
                scrollInput.setText(mTransferRecordsFilterOption.sns)
                // 起始时间
                fourthText.setText(mTransferRecordsFilterOption.beginCreateTime)
                // 结束时间
                eighthText.setText(mTransferRecordsFilterOption.endCreateTime)
                // 代理商
                agentNameText.setText(mTransferRecordsFilterOption.agentName)
            }
        }
    }

    /**
     * Result code 0 is a success, 1 carries an error text, and 2 is a cancel. A null Intent is
     * ignored for every code.
     */
    fun handleScanResult(resultCode:Int,resultData: Intent?) {
        if (resultData == null) {
            return
        }

        when (resultCode) {
            0 -> {
                val resultList = resultData.getStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS")
                if (resultList == null || resultList.isEmpty()) return
                // Only the first scanned value is used, with surrounding spaces trimmed.
                val currentContent = resultList[0].toString().trim()

                if (action == "BEGIN_SN") {
                    dataBinding.firstInput.setText(currentContent)
                } else if (action == "END_SN") {
                    dataBinding.secondInput.setText(currentContent)
                } else if(action == "SCAN_SN") {
                    // For SCAN_SN the new code is appended to the existing list instead of
                    // replacing it.
                    val scrollContent = "${dataBinding.scrollInput.text?.trim()}"
                    var contentResult = scrollContent
                    if (!TextUtils.isEmpty(scrollContent)) {
                        // Full-width commas in the existing list are normalised before the last
                        // character is checked.
                        if (scrollContent.contains("，")) {
                            contentResult =  scrollContent.trim().replace("，", ",")
                        }
                        // 获取最后一个字符
                        val lastChar = contentResult.substring(contentResult.length -1, contentResult.length)
                        // 判断最后一个字符是否是逗号
                        if (lastChar == ",") {
                            // If the list already ends with a comma, the new code is appended
                            // directly, so "A1," with scan C3 gives "A1,C3".
                            contentResult = contentResult + currentContent
                        } else {
                            // Otherwise a comma is inserted, so "A1,B2" with scan C3 gives
                            // "A1,B2,C3".
                            contentResult = "$contentResult,$currentContent"
                        }
                        // If the longer list fails validation, the field keeps its previous text.
                        if(!SnInputValidator.validateSnList(contentResult)) return

                        dataBinding.scrollInput.setText(contentResult)
                    } else {
                        dataBinding.scrollInput.setText(currentContent)
                    }
                    //将光标移至文字末尾
                    dataBinding.scrollInput.text?.trim()?.let {  dataBinding.scrollInput.setSelection(it.length)}
                }
            }
            1 -> {
                val errMsg = resultData.getStringExtra("INTENT_KEY_RESULT_ERROR")
                // Shows the scanner's error text for result code 1.
                showActivityMessage(this,errMsg)
            }
            2 -> {
                showActivityMessage(this,"取消扫码")
            }
        }
    }

    /**
     * Handles a tap in the action sheet by showing the tapped index as a message.
     */
    override fun onClick(position: Int) {
        showActivityMessage(this,position.toString())
    }
}
