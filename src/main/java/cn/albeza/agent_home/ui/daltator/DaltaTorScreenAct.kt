/*
 * Presents a merchant-list filter form. It receives a DaltaTorRequestInfo under "data" and shows
 * each criterion in a control. The user changes criteria through pickers, a code scanner, date
 * dialogs or ChosePolicyAct, and the screen returns a rebuilt request under the same key. Most
 * criteria are held in the activity's String fields as a code paired with a display label, and the
 * picker callbacks write both. Dictionary options come from DictCache through loadDictData, which
 * fills the item lists and their label lists; merchant app and policy activity options arrive
 * later through DaltaTorViewModel LiveData. initListeners turns stored codes back into labels, so
 * the item lists must be loaded before it reads a non-empty status code.
 */
package cn.albeza.agent_home.ui.daltator

import app.navigation.ActivityNavigator
import app.dialog.asContext
import com.maning.mlkitscanner.scan.model.MNScanConfig
import com.maning.mlkitscanner.scan.MNScanManager
import com.orhanobut.logger.Logger

import android.Manifest
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import app.dialog.showActivityMessage
import app.navigation.startActivity
import app.navigation.startForResult
import app.model.BusinessModule
import app.session.DictCache
import app.session.UserSession
import app.binding.FormDetailBinding
import agent.policy.util.DisplayTextMapper
import agent.home.net.home.HomeViewModel
import app.daltator.DaltaTorViewModel
import app.net.NetErrorUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.DaltaTorRequestInfo
import cn.albeza.agent_home.bean.MerchantAppSelectInfo
import cn.albeza.agent_home.bean.SelectProductPolicyActivityListInfo
import cn.albeza.agent_home.ui.agentmanager.ChosePolicyAct
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.dialog.ActionSheetDialog
import cn.albeza.lib_core.view.picker.PickerUitls
import cn.albeza.lib_data.bean.AllDictBean
import cn.albeza.lib_data.bean.LoginBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.google.gson.Gson
import com.permissionx.guolindev.PermissionX
import java.util.Date

/**商户管理 筛选页
 */
@Route(path = "/mermanageract/DaltaTorScreenAct")
class DaltaTorScreenAct : BaseActivity<FormDetailBinding>() , ActionSheetDialog.OnSheetItemClickListener{

    /**
     * Issues the merchant app and policy activity requests in loadDictData and exposes their
     * results as LiveData that is observed there.
     */
    val merchantViewModel: DaltaTorViewModel by viewModels()
    /**
     * Only its loading LiveData is used, observed in applyOrientation to show or hide the progress
     * indicator.
     */
    val loadingViewModel: HomeViewModel by viewModels()

    /**
     * Filter state: every field starts empty, is overwritten from the incoming request in
     * initListeners, changed by the click handlers, and packed into a new DaltaTorRequestInfo by
     * onQueryClick. An empty string is what reset writes for an unset criterion.
     */
    var sn = ""//进件编号
    var userId = ""//用户编号
    var agentNo = ""//代理商编号
    var agentName = ""//代理商名称
    var authenticatedStatus = ""//实名认证
    var containLevel = ""//包含下级
    var firstSubmitTimeBegin = ""//开始时间
    var firstSubmitTimeEnd = ""//结束时间
    var incomingSource = ""//进件来源
    /**
     * merchantAppNo is the code and merchantAppName the label; onMerchantAppClick sets the pair
     * together.
     */
    var merchantAppNo = ""//商户应用
    var merchantAppName = ""
    /**
     * No control on this screen sets posReg or posRegNo; they are copied in, cleared by reset and
     * sent back.
     */
    var posReg = ""//入网商户
    var posRegNo = ""
    /**
     * incomingMethodName is the label shown in textFifth and incomingMethod the dictionary value;
     * choosing 全部 sets the value to an empty string.
     */
    var incomingMethodName = ""//进件方式
    var incomingMethod = ""
    var productPolicyActivityNo = ""//政策活动
    var productPolicyActivityNameStr = ""
    var vasGroupNo = ""//业务流程
    var vasGroupNoLabel = ""
    /**
     * keyWord, policyNo, productNo, status, transSort and containLevel have no control here; they
     * pass from the incoming request to the result, and reset leaves them as they are.
     */
    var keyWord = ""
    var merchantStatus = ""
    var policyNo = ""
    var productNo = ""
    var reexamineStatus = ""//复审状态
    var status = ""
    var transSort = ""
    var merchantReportStatus = ""//进件状态

    /**
     * Read from UserSession during toolbar setup; reset and the agent picker fall back to its
     * agentNo and agentName.
     */
    private var loginBean: LoginBean? = null
    //进件状态
    private var merchantReportStatusItems: List<AllDictBean.Data.AllDictItemInfo>? = null
    //复审状态
    private var reexamineStatusItems: List<AllDictBean.Data.AllDictItemInfo>? = null
    //进件来源
    private var incomingSourceItems: List<AllDictBean.Data.AllDictItemInfo>? = null
    //商户状态
    private var merchantStatusItems: List<AllDictBean.Data.AllDictItemInfo>? = null
    //实名认证
    private var authenticatedStatusItems: List<AllDictBean.Data.AllDictItemInfo>? = null

    /**
     * Set by loadDictData from DictCache; if the cache returns null, the !! there throws before
     * assignment and this stays uninitialized.
     */
    lateinit var mAllDictBean: AllDictBean.Data
    /**
     * Holds the request received in initListeners, then the rebuilt one that onQueryClick sends
     * back.
     */
    lateinit var mDaltaTorRequestInfo: DaltaTorRequestInfo

    /**
     * Each label list is the picker source for one dictionary: the all entry from resources at
     * index 0, then the items' labels in order, so three items give four labels. An empty label
     * list means the dictionary has not loaded, and the click handler reloads instead of opening a
     * picker.
     */
    private val incomingSourceLabels = mutableListOf<String>()
    /**
     * Replaced as a whole by the LiveData observer in loadDictData; empty until that request
     * returns.
     */
    private var merchantAppList = mutableListOf<MerchantAppSelectInfo.Data>()
    /**
     * merchantAppNames and policyNames are buffers that toMerchantAppNames and toPolicyNames
     * clear, refill and hand to the pickers.
     */
    private val merchantAppNames = mutableListOf<String>()
    private var policyActivityList = mutableListOf<SelectProductPolicyActivityListInfo.Data>()
    private val policyNames = mutableListOf<String>()
    private val yesNoOptions = mutableListOf<String>()
    private val merchantStatusLabels = mutableListOf<String>()
    private val authenticatedStatusLabels = mutableListOf<String>()
    private val merchantReportStatusLabels = mutableListOf<String>()
    private val reexamineStatusLabels = mutableListOf<String>()

    //扫码界面配色
    private val blueColor = "#3888EC"
    private val blueColor2 = "#3888EC"
    private val whiteColor = "#FFFFFFFF"
    private val grayColor = "#616C82"


    override fun getLayoutId() = R.layout.agent_home_daltator_screen_act

    override fun getDefaultTitle() = "筛选"

    /**
     * Callback from ActionSheetDialog; it only shows the chosen item's index as a message.
     */
    override fun onClick(which: Int) {
        showActivityMessage(this, which.toString())
    }

    /**
     * Loads the session and the dictionaries, then wires each field to its picker; the reset and
     * confirm buttons sit in the title bar.
     */
    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()

        // Read before any click can happen, since reset and the agent picker depend on it.
        loginBean = UserSession.getLogin()
        // Filling the dictionary lists here lets the status pickers and the label lookups in
        // initListeners work; if the cache is empty, the pickers retry the load on click.
        loadDictData()

        dataBinding.apply {
            textThird.setOnClickListener { onAgentSelectClick(this@DaltaTorScreenAct, textThird) }
            textSeventh.setOnClickListener {
                onIncomingSourceClick(this@DaltaTorScreenAct, textSeventh)
            }
            textThirteenth.setOnClickListener { onMerchantAppClick(this@DaltaTorScreenAct, textThirteenth) }
            textFifth.setOnClickListener { onIncomingMethodClick() }
            textNinth.setOnClickListener { onPolicyActivityClick(this@DaltaTorScreenAct, textNinth) }
            textTenth.setOnClickListener { onVasGroupClick(this@DaltaTorScreenAct, textTenth) }
            textEighth.setOnClickListener { onMerchantStatusClick(this@DaltaTorScreenAct, textEighth) }
            textFourth.setOnClickListener { onAuthenticatedStatusClick(this@DaltaTorScreenAct, textFourth) }

            textTwelfth.setOnClickListener { onMerchantReportStatusClick(this@DaltaTorScreenAct, textTwelfth) }
            textEleventh.setOnClickListener { onReexamineStatusClick(this@DaltaTorScreenAct, textEleventh) }

            textFourteenth.setOnClickListener { onFirstSubmitBeginClick(this@DaltaTorScreenAct, textFourteenth) }
            textSixth.setOnClickListener { onFirstSubmitEndClick(this@DaltaTorScreenAct, textSixth) }

            titleBar.btnReset.setOnClickListener { onResetClick(this@DaltaTorScreenAct, titleBar.btnReset) }

            titleBar.btnConfirm.setOnClickListener { onQueryClick(this@DaltaTorScreenAct, titleBar.btnConfirm) }
        }

    }

    /**
     * Copies every criterion from the incoming request into the fields, then fills the controls.
     * Criteria whose label travels in the request are shown as stored, while dictionary-backed
     * criteria are stored only as codes and turned back into labels.
     */
    override fun initListeners() {
        super.initListeners()
        // The caller must pass a DaltaTorRequestInfo under "data", or this cast throws.
        // onQueryClick sends the request back out under the same key.
        mDaltaTorRequestInfo = intent.getSerializableExtra("data") as DaltaTorRequestInfo
        dataBinding.apply {
            sn = mDaltaTorRequestInfo.sn
            userId = mDaltaTorRequestInfo.userId
            agentNo = mDaltaTorRequestInfo.agentNo
            agentName = mDaltaTorRequestInfo.agentName
            authenticatedStatus = mDaltaTorRequestInfo.authenticatedStatus
            containLevel = mDaltaTorRequestInfo.containLevel
            firstSubmitTimeBegin = mDaltaTorRequestInfo.firstSubmitTimeBegin
            firstSubmitTimeEnd = mDaltaTorRequestInfo.firstSubmitTimeEnd
            incomingSource = mDaltaTorRequestInfo.incomingSource
            merchantAppNo = mDaltaTorRequestInfo.merchantAppNo
            merchantAppName = mDaltaTorRequestInfo.merchantAppName
            posReg = mDaltaTorRequestInfo.posReg
            posRegNo = mDaltaTorRequestInfo.posRegNo
            incomingMethod = mDaltaTorRequestInfo.incomingMethod
            incomingMethodName = mDaltaTorRequestInfo.incomingMethodName
            productPolicyActivityNo = mDaltaTorRequestInfo.productPolicyActivityNo
            productPolicyActivityNameStr = mDaltaTorRequestInfo.productPolicyActivityNameStr
            vasGroupNo = mDaltaTorRequestInfo.vasGroupNo
            vasGroupNoLabel = mDaltaTorRequestInfo.vasGroupNoLabel
            keyWord = mDaltaTorRequestInfo.keyWord
            merchantStatus = mDaltaTorRequestInfo.merchantStatus
            policyNo = mDaltaTorRequestInfo.policyNo
            productNo = mDaltaTorRequestInfo.productNo
            reexamineStatus = mDaltaTorRequestInfo.reexamineStatus
            status = mDaltaTorRequestInfo.status
            transSort = mDaltaTorRequestInfo.transSort
            merchantReportStatus = mDaltaTorRequestInfo.merchantReportStatus


            // Agent, merchant app, incoming method, policy activity and the two dates are shown
            // directly because the request carries their display text.
            textThird.text = agentName

            editFirst.setText(sn)
            editSecond.setText(userId)

            // Status-type criteria carry only the code, so it is mapped back to a label through
            // the matching item list, and an empty code skips the lookup. Whenever a code is
            // non-empty, that list must already be loaded or the !! throws.
            textSeventh.text = if(TextUtils.isEmpty(incomingSource)) "" else DisplayTextMapper.findLabelByValue(incomingSource, incomingSourceItems!!)

            textThirteenth.text = merchantAppName
            textFifth.text = incomingMethodName
            textNinth.text = productPolicyActivityNameStr
            textTenth.text = if(TextUtils.isEmpty(vasGroupNoLabel)) "" else vasGroupNoLabel

            textEighth.text = if(TextUtils.isEmpty(merchantStatus)) "" else DisplayTextMapper.findLabelByValue(merchantStatus, merchantStatusItems!!)
            textFourth.text = if(TextUtils.isEmpty(authenticatedStatus)) "" else DisplayTextMapper.findLabelByValue(authenticatedStatus, authenticatedStatusItems!!)
            textTwelfth.text = if(TextUtils.isEmpty(merchantReportStatus)) "" else DisplayTextMapper.findLabelByValue(merchantReportStatus, merchantReportStatusItems!!)
            textEleventh.text = if(TextUtils.isEmpty(reexamineStatus)) "" else DisplayTextMapper.findLabelByValue(reexamineStatus, reexamineStatusItems!!)

            textFourteenth.text = firstSubmitTimeBegin
            textSixth.text = firstSubmitTimeEnd

            // The scan icon starts the permission check and then the scanner, whose result fills
            // editFirst.
            imageView.setOnClickListener{
                performCodeWithPermission()
            }
        }
    }

    /**
     * Requests camera and storage permissions through PermissionX and opens the scanner only when
     * every one is granted. A reason dialog appears before the first system prompt and again, with
     * different text, after a denial. Permissions the system will no longer prompt for lead to the
     * settings dialog instead.
     */
    fun performCodeWithPermission() {
        PermissionX.init(this)
                .permissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .explainReasonBeforeRequest()
                .onExplainRequestReason { scope, deniedList, beforeRequest ->
                    if (beforeRequest) {
                        scope.showRequestReasonDialog(deniedList, getString(cn.albeza.lib_res.R.string.lib_res_camera_tip), "好的", "取消")
                    } else {
                        scope.showRequestReasonDialog(deniedList, "你拒绝了这些权限", "继续申请", "取消")
                    }
                }
                .onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(deniedList, "您需要在“设置”中手动授予必要的权限", "确定", "取消")
                }
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        showScanView()
                    } else {
                        // Any denied permission ends here, and the scanner is not opened.
                        showActivityMessage(this, getString(R.string.agent_home_agent_permissiontip))
                    }
                }
    }


    /**
     * Starts the full-screen MNScanManager scanner with a custom overlay; its result comes back
     * through onScanResult.
     */
    fun showScanView() {
        MNScanManager.startScan(
                this,
                MNScanConfig.Builder()
                        .isShowVibrate(true)
                        .isShowBeep(true)
                        .setScanColor(blueColor)
                        .setSupportZoom(true)
                        .setFullScreenScan(true)
                        .setBgColor(grayColor)
                        .setScanHintText("")
                        .setResultPointConfigs(36, 12, 3, whiteColor, blueColor2)
                        .setCustomShadeViewLayoutID(R.layout.agent_home_incoming_layout_custom_view) { view ->
                            val backClick: ImageView = view.findViewById(
                                    R.id.iv_back
                            )!!
                            // Both views must exist in the overlay layout; findViewById returns
                            // null otherwise and the !! throws while the overlay is built.
                            val lightClick: ImageView = view.findViewById(
                                    R.id.iv_light
                            )!!
                            backClick.setOnClickListener{
                                MNScanManager.closeScanPage()
                            }
                            lightClick.setOnClickListener{
                                // The light button toggles: it asks the scanner for the current
                                // state and flips it.
                                if (MNScanManager.isLightOn()) {
                                    MNScanManager.closeScanLight()
                                } else {
                                    MNScanManager.openScanLight()
                                }
                            }
                        }
                        .builder()
        ) { resultCode, data -> onScanResult(resultCode, data) }
    }

    // 0 成功，1 失败，2 取消
    fun onScanResult(resultCode: Int, data: Intent?) {
        // A null Intent ends handling for all three codes, so a cancel without data shows no
        // message.
        if (data == null) return
        when (resultCode) {
            0 -> {
                // Only the first entry is used; an absent or empty list leaves the field
                // unchanged.
                val scanResult: ArrayList<String>? = data.getStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS")
                if (scanResult == null || scanResult.isEmpty()) return
                val sn : String = scanResult.get(0).toString().trim()
                // Only the text field is filled; the sn property picks the value up when
                // onQueryClick reads editFirst.
                dataBinding.editFirst.setText(sn)
            }
            1 -> {
                showActivityMessage(this, data.getStringExtra("INTENT_KEY_RESULT_ERROR"))
            }
            2 -> { showActivityMessage(this, "取消扫码") }
        }
    }

    /**
     * Links the loading LiveData to the progress UI: true shows it, and false or null dismisses
     * it.
     */
    override fun applyOrientation() {
        super.applyOrientation()
        observeLiveData(loadingViewModel.loading) {
            if (it == true) showLoading2()
            else dismissLoading()
        }


    }

    /**
     * 重置
     * @param activity
     * @param textView
     */
    private fun onResetClick(activity: DaltaTorScreenAct, textView: TextView){
        // Each criterion is cleared together with its control so that the fields and the screen
        // agree; onQueryClick only rereads the two edit texts.
        sn = ""
        activity.dataBinding.editFirst.setText("")
        userId = ""
        activity.dataBinding.editSecond.setText("")
        // The agent is not cleared but set back to the logged-in agent. With a null loginBean the
        // safe call yields null, and toString turns it into the text "null".
        agentNo =loginBean?.agentNo.toString()
        agentName = loginBean?.agentName.toString()
        activity.dataBinding.textThird.text = agentName
        authenticatedStatus = ""
        activity.dataBinding.textFourth.text = ""
        firstSubmitTimeBegin = ""
        activity.dataBinding.textFourteenth.text = ""
        firstSubmitTimeEnd = ""
        activity.dataBinding.textSixth.text = ""
        incomingSource = ""
        activity.dataBinding.textSeventh.text = ""
        merchantAppNo = ""
        merchantAppName = ""
        activity.dataBinding.textThirteenth.text = ""
        // posReg and posRegNo have no visible control, so only the fields are cleared.
        posReg = ""
        posRegNo = ""
        incomingMethodName = ""
        incomingMethod = ""
        activity.dataBinding.textFifth.text = ""
        vasGroupNo = ""
        vasGroupNoLabel = ""
        activity.dataBinding.textTenth.text = ""
        merchantStatus = ""
        activity.dataBinding.textEighth.text = ""
        reexamineStatus = ""
        activity.dataBinding.textEleventh.text = ""
        merchantReportStatus = ""
        activity.dataBinding.textTwelfth.text = ""
        productPolicyActivityNo = ""
        productPolicyActivityNameStr = ""
        activity.dataBinding.textNinth.text = ""
    }

    /** 查询
     * @param activity
     * @param textView
     */
    private fun onQueryClick(activity: DaltaTorScreenAct, textView: TextView){
        // The two edit texts have no listeners, so their current text is read here instead of
        // being tracked as it changes.
        sn = activity.dataBinding.editFirst.text.toString()
        userId = activity.dataBinding.editSecond.text.toString()

        // The arguments are positional and must follow DaltaTorRequestInfo's parameter order,
        // which differs from the field order above. vasGroupNo and vasGroupNoLabel come before
        // keyWord. incomingMethodName, incomingMethod and the policy activity pair come last.
        // Swapping two String arguments still compiles.
        mDaltaTorRequestInfo = DaltaTorRequestInfo(sn, userId, agentNo, agentName, authenticatedStatus, containLevel,
                firstSubmitTimeBegin, firstSubmitTimeEnd, incomingSource,merchantAppNo, merchantAppName, posReg, posRegNo, vasGroupNo,vasGroupNoLabel,
                keyWord, merchantStatus, policyNo, productNo, reexamineStatus, status, transSort, merchantReportStatus,  incomingMethodName, incomingMethod, productPolicyActivityNo, productPolicyActivityNameStr)
        // Logs the outgoing request as JSON before returning it.
        Logger.d("mDaltaTorRequestInfo=" + Gson().toJson(mDaltaTorRequestInfo))

        // Finishes the screen and hands the request back under "data", the key initListeners
        // reads.
        ActivityNavigator.finishWithResult(activity, "data" to mDaltaTorRequestInfo)
    }

    /** 商户应用
     * @param activity
     * @param textView
     */
    private fun onMerchantAppClick(activity: DaltaTorScreenAct, textView: TextView){
        // Lists the names from merchantAppList, which stays empty until the request started in
        // loadDictData returns. The chosen name is then matched back to an entry to get its code.
        PickerUitls.showSinglePicker(this@DaltaTorScreenAct.asContext(), activity.toMerchantAppNames(merchantAppList), object : PickerUitls.ResultCallBack {

            override fun onSucceed(ms: String?) {
                if(ms !=null){
                    activity.merchantAppName = ms
                    activity.dataBinding.textThirteenth.text = (ms)
                    // The first entry with that name wins, so two apps that share a name both map
                    // to the earlier one's number.
                    for(item:MerchantAppSelectInfo.Data in activity.merchantAppList){
                        if(item.merchantAppName == ms){
                            activity.merchantAppNo = item.merchantAppNo
                            break
                        }
                    }
                }
            }
        })
    }

    /** 进件方式
     */
    private fun onIncomingMethodClick(){
        // Unlike the status pickers, this reads the dictionary straight from DictCache on each
        // click and falls back to an empty list when it is missing.
        val allDictData0 = DictCache.getDict()
        val incomingMethodItems = allDictData0?.INCOMING_METHOD ?: mutableListOf<AllDictBean.Data.AllDictItemInfo>()
        // No copy is made, so the 全部 entry with an empty value goes into the list DictCache
        // returned; the none check stops a second insert when the same list comes back. Choosing
        // it sets incomingMethod to the same empty string that reset uses.
        if(incomingMethodItems.none { it.label == "全部" }) {
            incomingMethodItems.add(0, AllDictBean.Data.AllDictItemInfo("全部", ""))
        }

        // showSingleCommonPicker gets the items and their labels, and the callback receives the
        // chosen item, so code and label come from one object rather than from a name match.
        PickerUitls.showSingleCommonPicker(this@DaltaTorScreenAct.asContext(), incomingMethodItems, incomingMethodItems.map{it.label}, { selectedItem ->
            dataBinding.textFifth.text = selectedItem.label
            incomingMethodName = selectedItem.label
            incomingMethod = selectedItem.value
        })
    }

    /** 政策活动
     * @param activity
     * @param textView
     */
    private fun onPolicyActivityClick(activity: DaltaTorScreenAct, textView: TextView){
        // Same flow as the merchant app picker: names come from policyActivityList, then the first
        // entry whose name matches supplies productPolicyActivityNo.
        PickerUitls.showSinglePicker(this@DaltaTorScreenAct.asContext(), activity.toPolicyNames(policyActivityList), object : PickerUitls.ResultCallBack {

            override fun onSucceed(ms: String?) {
                if(ms !=null){
                    activity.productPolicyActivityNameStr = ms
                    activity.dataBinding.textNinth.text = (ms)
                    for(item:SelectProductPolicyActivityListInfo.Data in activity.policyActivityList){
                        if(item.productPolicyActivityNameStr == ms){
                            activity.productPolicyActivityNo = item.productPolicyActivityNo
                            break
                        }
                    }
                }
            }
        })
    }

    /** 业务流程
     * @param activity
     * @param textView
     */
    private fun onVasGroupClick(activity: DaltaTorScreenAct, textView: TextView){
        // Opens ChosePolicyAct with the BusinessModule.vasFlow tag and the current code as
        // content. A returned Intent supplies the code under "no" and the label under "name", and
        // a missing extra becomes the text "null" through toString.
        activity.startForResult(ChosePolicyAct::class.java, "tag" to BusinessModule.vasFlow.toString(), "content" to activity.vasGroupNo, "action" to "clear") { data ->
            if (data != null) {
                activity.dataBinding.textTenth.text = (data.getStringExtra("name"))
                activity.vasGroupNo = data.getStringExtra("no").toString()
                activity.vasGroupNoLabel = data.getStringExtra("name").toString()
            }
        }
    }

    /** 商户状态
     * @param activity
     * @param textView
     */
    private fun onMerchantStatusClick(activity: DaltaTorScreenAct, textView: TextView){
        // An empty label list means the dictionary is not loaded, so the handler reloads it and
        // asks the user to retry instead of opening an empty picker.
        if (activity.merchantStatusLabels.size < 1) {
            loadDictData()
            NetErrorUtils.showMessage("数据加载中，请稍候重试!")
            return
        }

        PickerUitls.showSinglePicker(this@DaltaTorScreenAct.asContext(), activity.merchantStatusLabels, object : PickerUitls.ResultCallBack {

            override fun onSucceed(ms: String?) {
                // The label is converted back to its code through the item list, and the !!
                // requires that lookup to return a value. The text is updated even when the code
                // is not.
                if(activity.merchantStatusItems != null && ms != null){
                    activity.merchantStatus = DisplayTextMapper.findValueByLabel(ms, activity.merchantStatusItems!!)!!
                }

                activity.dataBinding.textEighth.text = (ms)
            }
        })
    }


    /**
     * 实名认证
     * @param activity
     * @param textView
     */
    private fun onAuthenticatedStatusClick(activity: DaltaTorScreenAct, textView: TextView){

        // Same guard and label-to-code flow as onMerchantStatusClick, using the authenticated
        // status dictionary.
        if (activity.authenticatedStatusLabels.size < 1) {
            loadDictData()
            NetErrorUtils.showMessage("数据加载中，请稍候重试!")
            return
        }

        PickerUitls.showSinglePicker(this@DaltaTorScreenAct.asContext(), activity.authenticatedStatusLabels, object : PickerUitls.ResultCallBack {

            override fun onSucceed(ms: String?) {

                if(activity.authenticatedStatusItems != null && ms != null){
                    activity.authenticatedStatus = DisplayTextMapper.findValueByLabel(ms, activity.authenticatedStatusItems!!)!!
                }
                activity.dataBinding.textFourth.text = (ms)
            }
        })
    }


    /**
     * 申请状态
     * @param activity
     * @param textView
     */
    private fun onMerchantReportStatusClick(activity: DaltaTorScreenAct, textView: TextView){

        // Same guard and label-to-code flow as onMerchantStatusClick, using the merchant report
        // status dictionary.
        if (activity.merchantReportStatusLabels.size < 1) {
            loadDictData()
            NetErrorUtils.showMessage("数据加载中，请稍候重试!")
            return
        }

        PickerUitls.showSinglePicker(this@DaltaTorScreenAct.asContext(), activity.merchantReportStatusLabels, object : PickerUitls.ResultCallBack {

            override fun onSucceed(ms: String?) {

                if(activity.merchantReportStatusItems != null && ms != null){
                    activity.merchantReportStatus = DisplayTextMapper.findValueByLabel(ms, activity.merchantReportStatusItems!!)!!
                }
                activity.dataBinding.textTwelfth.text = (ms)
            }
        })
    }


    /**
     * 复审状态
     * @param activity
     * @param textView
     */
    private fun onReexamineStatusClick(activity: DaltaTorScreenAct, textView: TextView){

        // Same guard and label-to-code flow as onMerchantStatusClick, using the reexamine status
        // dictionary.
        if (activity.reexamineStatusLabels.size < 1) {
            loadDictData()
            NetErrorUtils.showMessage("数据加载中，请稍候重试!")
            return
        }

        PickerUitls.showSinglePicker(this@DaltaTorScreenAct.asContext(), activity.reexamineStatusLabels, object : PickerUitls.ResultCallBack {

            override fun onSucceed(ms: String?) {

                if(activity.reexamineStatusItems != null && ms != null){
                    activity.reexamineStatus = DisplayTextMapper.findValueByLabel(ms, activity.reexamineStatusItems!!)!!
                }
                activity.dataBinding.textEleventh.text = (ms)
            }
        })
    }

    /**
     * 首次提交时间>=开始时间
     * @param activity
     * @param textView
     */

    private fun onFirstSubmitBeginClick(activity: DaltaTorScreenAct, textView: TextView){
        // Writes the chosen date as year, month and day joined by hyphens to both textFourteenth
        // and firstSubmitTimeBegin; the end-date picker below does the same for
        // firstSubmitTimeEnd.
        PickerUitls.showDateDialog(this@DaltaTorScreenAct.asContext(), object : OnTimeSelectListener{
            override fun onTimeSelect(date: Date?, v: View?) {
                val time = PickerUitls.getTime(date, "yyyy-MM-dd")
                activity.dataBinding.textFourteenth.text = time
                activity.firstSubmitTimeBegin = time
            }

        })
    }

    /**
     * 首次提交时间<=结束时间
     * @param activity
     * @param textView
     */

    private fun onFirstSubmitEndClick(activity: DaltaTorScreenAct, textView: TextView){
        PickerUitls.showDateDialog(this@DaltaTorScreenAct.asContext(), object : OnTimeSelectListener{
            override fun onTimeSelect(date: Date?, v: View?) {
                val time = PickerUitls.getTime(date, "yyyy-MM-dd")
                activity.dataBinding.textSixth.text = time
                activity.firstSubmitTimeEnd = time
            }

        })
    }
    /**
     * 进件来源
     * @param activity
     * @param textView
     */
    private fun onIncomingSourceClick(activity: DaltaTorScreenAct, textView: TextView){
        // Same guard and label-to-code flow as the status pickers, using the incoming source
        // dictionary.
        if (activity.incomingSourceLabels.size < 1) {
            loadDictData()
            NetErrorUtils.showMessage("数据加载中，请稍候重试!")
            return
        }

        PickerUitls.showSinglePicker(this@DaltaTorScreenAct.asContext(), activity.incomingSourceLabels, object : PickerUitls.ResultCallBack {

            override fun onSucceed(ms: String?) {

                if(activity.incomingSourceItems != null && ms != null){
                    activity.incomingSource = DisplayTextMapper.findValueByLabel(ms, activity.incomingSourceItems!!)!!
                }
                activity.dataBinding.textSeventh.text = (ms)
            }
        })
    }

    /**
     * 选择代理商
     * @param activity
     * @param textView
     */
    private fun onAgentSelectClick(activity: DaltaTorScreenAct, textView: TextView){
        // Opens ChosePolicyAct with the all-agent tag and the current agent code. An empty
        // returned name restores the logged-in agent, the same state onResetClick produces.
        // Otherwise the returned name and number replace the current pair, each only when it is
        // not null.
        activity.startForResult(ChosePolicyAct::class.java, "tag" to BusinessModule.allAgent.toString(), "content" to activity.agentNo, "action" to "clear") { data ->
            if (data != null) {
                val agentName = data.getStringExtra("name")
                val agentNo = data.getStringExtra("no")
                if (TextUtils.isEmpty(agentName)) {
                    activity.agentNo = (loginBean?.agentNo).toString()
                    activity.agentName = (loginBean?.agentName).toString()
                    activity.dataBinding.textThird.text = (activity.agentName)
                } else {
                    activity.dataBinding.textThird.text = (agentName)
                    if(agentNo != null) activity.agentNo = agentNo
                    if(agentName != null)  activity.agentName = agentName
                }
            }

        }
    }

    /**
     * Copies the dictionaries from DictCache into the item lists, rebuilds each label list and
     * starts the merchant app and policy activity requests. A dictionary that is null or empty
     * leaves its label list as it was, so a click on that field calls this method again.
     * Everything runs in one try block: a null cache throws at the first line, the exception is
     * printed, and all later steps, including both requests, are skipped.
     */
    fun loadDictData() {
        try{
            mAllDictBean = DictCache.getDict()!!
            incomingSourceItems = mAllDictBean.INCOMING_SOURCE

            if(incomingSourceItems != null && !incomingSourceItems!!.isEmpty()){
                // Clearing first lets a repeat call rebuild the list instead of appending a second
                // copy of the labels.
                incomingSourceLabels.clear();
                incomingSourceLabels.add(0, getString(R.string.agent_home_select_all));

                for(incomingSourceItem in incomingSourceItems!!){
                    incomingSourceLabels.add(incomingSourceItem.label)
                }
            }

            yesNoOptions.add(0, "全部")
            yesNoOptions.add(1, "是")
            yesNoOptions.add(2, "否")

            merchantStatusItems = mAllDictBean.MERCHANT_STATUS_ENUM
            if(merchantStatusItems != null && !merchantStatusItems!!.isEmpty()){
                merchantStatusLabels.clear();
                merchantStatusLabels.add(0, getString(R.string.agent_home_select_all));

                for(merchantStatusItem in merchantStatusItems!!){
                    merchantStatusLabels.add(merchantStatusItem.label)
                }
            }

            authenticatedStatusItems = mAllDictBean.AUTHENTICATED_STATUS_ENUM
            if(authenticatedStatusItems != null && !authenticatedStatusItems!!.isEmpty()){
                authenticatedStatusLabels.clear();
                authenticatedStatusLabels.add(0, getString(R.string.agent_home_select_all));

                for(authenticatedStatusItem in authenticatedStatusItems!!){
                    authenticatedStatusLabels.add(authenticatedStatusItem.label)
                }
            }

            merchantReportStatusItems = mAllDictBean.MERCHANT_REPORT_STATUS_ENUM
            if(merchantReportStatusItems != null && !merchantReportStatusItems!!.isEmpty()){
                merchantReportStatusLabels.clear();
                merchantReportStatusLabels.add(0, getString(R.string.agent_home_select_all));

                for(merchantReportStatusItem in merchantReportStatusItems!!){
                    merchantReportStatusLabels.add(merchantReportStatusItem.label)
                }
            }
            reexamineStatusItems = mAllDictBean.REEXAMINE_STATUS_ENUM
            if(reexamineStatusItems != null && !reexamineStatusItems!!.isEmpty()){
                reexamineStatusLabels.clear();
                reexamineStatusLabels.add(0, getString(R.string.agent_home_select_all));

                for(reexamineStatusItem in reexamineStatusItems!!){
                    reexamineStatusLabels.add(reexamineStatusItem.label)
                }
            }


            // The request is sent with an empty string argument; the observer below replaces
            // merchantAppList when a non-null result arrives.
            merchantViewModel.merchantAppSelectOption("")
            observeLiveData(merchantViewModel.merchantAppSelectResult) {
                if (it != null) {
                    merchantAppList = it.toMutableList()
                }
            }


            val companyInfoParams = mutableMapOf<String, String>()
            // The policy activity request is sent with an empty parameter map, and its observer
            // replaces policyActivityList on a non-null result.
            merchantViewModel.selectProductPolicyActivityList(companyInfoParams)
            observeLiveData(merchantViewModel.selectProductPolicyResult) {
                if (it != null) {
                    policyActivityList = it.toMutableList()
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

    }


    /**
     * Fills the shared policyNames buffer from the given list and returns that same list object,
     * so each call discards the previous contents.
     */
    fun toPolicyNames(datas: MutableList<SelectProductPolicyActivityListInfo.Data>):MutableList<String>{
        policyNames.clear()
        for (data: SelectProductPolicyActivityListInfo.Data in datas) {
            policyNames.add(data.productPolicyActivityNameStr)
        }
        return policyNames
    }

    /**
     * Same as toPolicyNames for merchant app names, using merchantAppNames as the buffer.
     */
    fun toMerchantAppNames(datas: MutableList<MerchantAppSelectInfo.Data>):MutableList<String>{
        merchantAppNames.clear()
        for (data: MerchantAppSelectInfo.Data in datas) {
            merchantAppNames.add(data.merchantAppName)
        }
        return merchantAppNames
    }

}
