/*
 * Filter screen for the device terminal list. It receives a DevTerminalListRequestInfoNew under
 * the "data" extra and copies its fields into the mutable vars below. It shows them in the bound
 * views and, on search, builds a fresh request from those vars and returns it with
 * finishWithResult under the same "data" key. Agent and policy come back from ChosePolicyAct,
 * statuses and SIM network from pickers fed by DictCache, hardware type and product from pickers
 * fed by view-model LiveData carrying JSON, SNs from typing or camera scanning, and dates from
 * date dialogs. Pickers show labels while the vars keep the matching values. Observers are
 * registered in applyOrientation, the intent is read in initListeners, and dictionary loading and
 * click wiring happen in initToolbarWithDefaultTitle.
 */
package cn.albeza.agent_home.ui.devmanager

import app.navigation.finishWithResult
import com.maning.mlkitscanner.scan.model.MNScanConfig
import com.maning.mlkitscanner.scan.MNScanManager
import com.orhanobut.logger.Logger

import android.Manifest
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import app.binding.BaseFieldsBinding as AgentManagerAddManagersActBinding
import agent.policy.util.DisplayTextMapper
import app.agent.manager.AgentManagerViewModel
import app.dialog.showActivityMessage
import app.navigation.startActivity
import app.navigation.startForResult
import app.model.BusinessModule
import app.session.DictCache
import app.session.UserSession
import app.net.NetErrorUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.ActivityCasnInfo
import cn.albeza.agent_home.bean.DevTerminalListRequestInfoNew
import cn.albeza.agent_home.bean.SelectProductInfo
import cn.albeza.agent_home.ui.agentmanager.ChosePolicyAct
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.dialog.ActionSheetDialog
import cn.albeza.lib_core.view.picker.PickerUitls
import cn.albeza.lib_data.bean.AllDictBean
import cn.albeza.lib_data.bean.LoginBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.permissionx.guolindev.PermissionX

/**
 * 设备管理-设备列表管理-筛选页面
 */
@Route(path = "/devmanageract/DevListManagerScreenAct")
class DevListManagerScreenAct : BaseActivity<AgentManagerAddManagersActBinding>(), ActionSheetDialog.OnSheetItemClickListener {

    override fun getLayoutId(): Int {
        return R.layout.agent_home_devlist_manager_screen_act
    }

    override fun getDefaultTitle(): String {
        return "筛选"
    }

    /**
     * Required by ActionSheetDialog.OnSheetItemClickListener; the chosen sheet index is only
     * echoed back as a message and no filter value is changed.
     */
    override fun onClick(position: Int) {
        showActivityMessage(this, position.toString())
    }

    //参数模型
    lateinit var mDevTerminalListRequestInfoNew: DevTerminalListRequestInfoNew
    /**
     * Activity-scoped view model; its loading, hardware and activity-cash LiveData are observed in
     * applyOrientation, and the request methods below trigger them.
     */
    val viewModel: AgentManagerViewModel by viewModels()

    //本地参数
    private var devType = "ALL"//入口类型
    /**
     * Stays empty unless devType is exactly "ALL", in which case it is "all"; sent as
     * "devIssuedType" when opening the policy chooser.
     */
    private var devTypeScope = ""
    /**
     * One parameter map reused by the activity-cash, hardware-type and hardware-product requests;
     * each caller clears it before filling it, so keys from one request do not carry into the
     * next.
     */
    private val mParams1 = mutableMapOf<String, String>()
    /**
     * Filled from DictCache in loadDictData; the three dictionary item lists below are read out of
     * it.
     */
    lateinit var mAllDictBean: AllDictBean.Data
    /**
     * Label/value pairs used to turn a picked label into the stored value and, in initListeners, a
     * stored value back into its label.
     */
    private var terminalStatusItems: List<AllDictBean.Data.AllDictItemInfo>? = null
    private var simcardNetworkItems: List<AllDictBean.Data.AllDictItemInfo>? = null
    private var activityStatusItems: List<AllDictBean.Data.AllDictItemInfo>? = null
    private var loginBean: LoginBean? = null
    /**
     * Built locally in loadDictData as three fixed entries: 全部 with value "", 是 with "1" and 否
     * with "0".
     */
    private lateinit var ligntupStatus_status_enum: ArrayList<AllDictBean.Data.AllDictItemInfo>

    //向上传递参数
    var activityStandardStatus = ""
    var agentNo = ""
    var agentName = ""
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
    var userid = ""
    var mobilePhone = ""
    var policyNo = ""
    var policyName = ""
    var activityCashName = ""
    var activityCashNo = ""
    var productNo = ""
    var productName = ""
    var searchType = ""
    var simcardNetwork = ""
    var sns = ""
    var terminalStatus = ""
    var inputSns = ""
    var ligntupStatus = ""
    var ligntupTimeBegin = ""
    var ligntupTimeEnd = ""
    /**
     * Colours handed to the scanner configuration in startScanner.
     */
    val mPrimaryColor = "#3888EC"
    val mAccentColor = "#3888EC"
    val mTitleTextColor = "#FFFFFFFF"
    val mNormalTextColor = "#616C82"

    //硬件类型
    private var hardwareTypeItems: List<SelectProductInfo.Data>? = ArrayList()
    val hardwareTypeLabels: MutableList<String> = ArrayList()

    //硬件产品
    private var hardwareProductItems: List<SelectProductInfo.Data>? = ArrayList()
    val hardwareProductLabels: MutableList<String> = ArrayList()

    //设备状态
    private val deviceStatusLabels = ArrayList<String>()

    //sim卡网络
    private val simcardNetworkLabels = ArrayList<String>()

    //活动标准
    private val activityStandardStatusLabels = ArrayList<String>()

    //亮灯状态
    private val ligntupStatusLabels = ArrayList<String>()

    //扫码时，区分起始SN与结束SN
    private var snTarget = "";

    /**
     * Registers the LiveData observers, so responses to requests made later from click handlers
     * reach this screen.
     */
    override fun applyOrientation() {
        super.applyOrientation()
        observeLiveData(viewModel.loading) { isLoading ->
            if (isLoading == true) {
                showLoading2()
            } else {
                dismissLoading()
            }
        }

        // Parses the hardware-product JSON. Only code "200" counts as success; any other code
        // shows the server message. Labels are rebuilt only when the data is non-empty, so an
        // empty success replaces the items but keeps the previous labels.
        observeLiveData(viewModel.selectHardwareProductMessage) { message ->
            val infoData = Gson().fromJson<SelectProductInfo>(message, SelectProductInfo::class.java)
            if (TextUtils.equals("200", infoData.code)) {
                hardwareProductItems = infoData.data
                if (hardwareProductItems != null && !(hardwareProductItems as MutableList<SelectProductInfo.Data>).isEmpty()) {
                    hardwareProductLabels.clear()
                    hardwareProductLabels.add(0, getString(R.string.agent_home_select_all))
                    for (item in hardwareProductItems as MutableList<SelectProductInfo.Data>) {
                        hardwareProductLabels.add(item.label)
                    }
                }
            } else NetErrorUtils.showMessage(infoData.message)
        }

        // Same handling for hardware types: a "200" response with items clears hardwareTypeLabels
        // and refills it as select-all followed by each item label.
        observeLiveData(viewModel.selectHardwareTypeMessage) { message ->
            val infoData = Gson().fromJson<SelectProductInfo>(message, SelectProductInfo::class.java)
            if (TextUtils.equals("200", infoData.code)) {
                hardwareTypeItems = infoData.data
                if (hardwareTypeItems != null && !(hardwareTypeItems as MutableList<SelectProductInfo.Data>).isEmpty()) {
                    hardwareTypeLabels.clear()
                    hardwareTypeLabels.add(0, getString(R.string.agent_home_select_all))
                    for (item in hardwareTypeItems as MutableList<SelectProductInfo.Data>) {
                        hardwareTypeLabels.add(item.label)
                    }
                }
            } else NetErrorUtils.showMessage(infoData.message)
        }

        // Each activity-cash list prepends an extra 全部 entry and immediately opens a picker.
        // Tapping the first-trade row therefore shows the picker once the response arrives; the
        // chosen entry's name goes to tv5 and activityCashName, and its number goes to
        // activityCashNo.
        observeLiveData(viewModel.activityCashDataLive) { data ->
            (data as MutableList<ActivityCasnInfo.Data>?)?.run {
                add(0, ActivityCasnInfo.Data("0", "全部", ""))
                val socialArr = map { it.activityCashName }
                PickerUitls.showSingleCommonPicker(mContext, this, socialArr) { item ->
                    dataBinding.tv5.text = item.activityCashName
                    activityCashName = item.activityCashName
                    activityCashNo = item.activityCashNo
                }
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        //获取数据
        mDevTerminalListRequestInfoNew = intent.getSerializableExtra("data") as DevTerminalListRequestInfoNew
        devType = intent.getStringExtra("devTypeKey").toString()
        if (TextUtils.equals("ALL", devType)) {
            devTypeScope = "all"
        }

        //赋值
        val vb = dataBinding
        // Copies every incoming field into the local vars, so edits stay on this screen until
        // search builds a new request object.
        activityStandardStatus = mDevTerminalListRequestInfoNew.activityStandardStatus
        agentNo = mDevTerminalListRequestInfoNew.agentNo
        agentName = mDevTerminalListRequestInfoNew.agentName
        beginActivityTime = mDevTerminalListRequestInfoNew.beginActivityTime
        beginSn = mDevTerminalListRequestInfoNew.beginSn
        dataType = mDevTerminalListRequestInfoNew.dataType
        endActivityTime = mDevTerminalListRequestInfoNew.endActivityTime
        endSn = mDevTerminalListRequestInfoNew.endSn
        hardwareType = mDevTerminalListRequestInfoNew.hardwareType
        hardwareTypeName = mDevTerminalListRequestInfoNew.hardwareTypeName
        hpNo = mDevTerminalListRequestInfoNew.hpNo
        hpName = mDevTerminalListRequestInfoNew.hpName
        merchantItem = mDevTerminalListRequestInfoNew.merchantItem
        userid = mDevTerminalListRequestInfoNew.userid
        mobilePhone = mDevTerminalListRequestInfoNew.mobilePhone
        policyNo = mDevTerminalListRequestInfoNew.policyNo
        policyName = mDevTerminalListRequestInfoNew.policyName
        activityCashName = mDevTerminalListRequestInfoNew.activityCashName
        activityCashNo = mDevTerminalListRequestInfoNew.activityCashNo
        productNo = mDevTerminalListRequestInfoNew.productNo
        searchType = mDevTerminalListRequestInfoNew.searchType
        simcardNetwork = mDevTerminalListRequestInfoNew.simcardNetwork
        sns = mDevTerminalListRequestInfoNew.sns
        terminalStatus = mDevTerminalListRequestInfoNew.terminalStatus
        inputSns = mDevTerminalListRequestInfoNew.inputSns
        ligntupStatus = mDevTerminalListRequestInfoNew.ligntupStatus
        ligntupTimeBegin = mDevTerminalListRequestInfoNew.ligntupTimeBegin
        ligntupTimeEnd = mDevTerminalListRequestInfoNew.ligntupTimeEnd

        //赋值
        vb.tv1.text = agentName
        vb.etBangMer.setText(merchantItem)
        vb.etUserId.setText(userid)
        vb.tv11.text = policyName
        vb.tv5.text = activityCashName
        vb.etSnBegin.setText(beginSn)
        vb.etSnEnd.setText(endSn)
        // Stored values are shown as labels via the dictionary lists. When the value is non-empty,
        // the !! needs terminalStatusItems, simcardNetworkItems or activityStatusItems already
        // filled by loadDictData; an empty value just shows "".
        vb.tv3.text = if (TextUtils.isEmpty(terminalStatus)) "" else DisplayTextMapper.findLabelByValue(terminalStatus, terminalStatusItems!!)
        vb.tv8.text = hardwareTypeName
        vb.tv7.text = hpName
        vb.tv6.text = if (TextUtils.isEmpty(simcardNetwork)) "" else DisplayTextMapper.findLabelByValue(simcardNetwork, simcardNetworkItems!!)
        vb.tv2.text = if (TextUtils.isEmpty(activityStandardStatus)) "" else DisplayTextMapper.findLabelByValue(activityStandardStatus, activityStatusItems!!)
        // The light-up status label comes from DisplayTextMapper.yesNoLabel rather than from
        // ligntupStatus_status_enum.
        vb.tv17.text = if (TextUtils.isEmpty(ligntupStatus)) "" else DisplayTextMapper.yesNoLabel(ligntupStatus)
        vb.tv15.text = beginActivityTime
        vb.tv4.text = endActivityTime
        vb.tv10.text = ligntupTimeBegin
        vb.tv9.text = ligntupTimeEnd
    }

    /**
     * Reads the login, loads dictionary and hardware data, then wires every filter control.
     */
    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        loginBean = UserSession.getLogin()
        loadDictData()
        val vb = dataBinding

        //选择代理商名称
        vb.llFirst.setOnClickListener {
            val params = arrayOf<Pair<String, Any?>>(
                "tag" to BusinessModule.currentDirectAgent.toString(),
                "content" to agentNo,
                "action" to "clear"
            )
            startForResult(ChosePolicyAct::class.java, *params) { result ->
                if (result != null) {
                    agentNo = result.getStringExtra("no").toString()
                    agentName = result.getStringExtra("name").toString()
                    vb.tv1.text = if (!TextUtils.isEmpty(agentName)) agentName else UserSession.getLogin()?.agentName.toString()
                }
            }
        }
        //清空所属商户
        vb.etBangMer.addTextChangedListener(MerchantClearWatcher(vb))
        vb.ivFirst.setOnClickListener {
            vb.etBangMer.setText("")
        }
        //清空用户id
        vb.etUserId.addTextChangedListener(UserIdClearWatcher(vb))
        vb.ivFourth.setOnClickListener {
            vb.etUserId.setText("")
        }
        //选择政策名称
        vb.llEighth.setOnClickListener {
            val params = arrayOf<Pair<String, Any?>>(
                "tag" to BusinessModule.policy.toString(),
                "content" to policyNo,
                "action" to "clear",
                "devIssuedType" to devTypeScope
            )
            startForResult(ChosePolicyAct::class.java, *params) { result ->
                if (result != null) {
                    vb.tv11.text = result.getStringExtra("name")
                    policyNo = result.getStringExtra("no")
                        .toString()
                    policyName = result.getStringExtra("name")
                        .toString()
                }
            }
        }
        //选择首笔交易活动
        vb.llFourth.setOnClickListener {
            // The check is on tv11's displayed text, not on policyNo. Without a policy the request
            // only carries an empty policyNo.
            if (TextUtils.isEmpty(vb.tv11.text)) {
                showActivityMessage(this, "请先选择市场政策后再选择首笔交易")
                return@setOnClickListener
            }
            // Requests activity-cash entries for the chosen policy; the picker is opened by the
            // activityCashDataLive observer, not here.
            mParams1.clear()
            mParams1["policyNo"] = policyNo
            viewModel.getAgentActivityCashList(mParams1)
        }
        //扫码
        vb.ivSecond.setOnClickListener {
            // Remembers which SN field the scan fills, then goes through the permission flow
            // before the scanner opens.
            snTarget = "BEGIN_SN"
            checkCameraPermission()
        }
        vb.ivThird.setOnClickListener {
            snTarget = "END_SN"
            checkCameraPermission()
        }
        //选择设备状态
        vb.llThird.setOnClickListener {
            // An empty label list means the dictionary was not loaded yet, so it is reloaded and
            // the user is asked to retry; the tap itself opens no picker.
            if (deviceStatusLabels.size < 1) {
                loadDictData()
                NetErrorUtils.showMessage("数据加载中，请稍候重试!")
            } else PickerUitls.showSinglePicker(mContext, deviceStatusLabels) { data ->
                data?.run {
                    // The picked label is mapped back to its value through terminalStatusItems,
                    // while tv3 shows the label itself.
                    terminalStatusItems?.let { terminalStatus = DisplayTextMapper.findValueByLabel(data, it)!! }
                }
                vb.tv3.text = data
            }
        }
        //选择硬件类型
        vb.llSeventh.setOnClickListener {
            // When no hardware types are loaded, the list is requested again and the user is asked
            // to retry.
            if (hardwareTypeLabels.size < 1) {
                requestProductList()
                NetErrorUtils.showMessage("数据加载中，请稍候重试!")
            } else PickerUitls.showSinglePicker(mContext, hardwareTypeLabels) { data ->
                if (hardwareTypeItems != null) {
                    // Takes the first item whose label the picked text starts with and stops. Each
                    // mismatch clears name and type, so a pick that no item label prefixes leaves
                    // both empty.
                    for (item in hardwareTypeItems!!) {
                        if (data.startsWith(item.label)) {
                            hardwareTypeName = item.label
                            hardwareType = item.value
                            break
                        } else {
                            hardwareTypeName = ""
                            hardwareType = ""
                        }
                    }
                }
                vb.tv8.text = data
                //根据硬件类型获取硬件产品
                requestPolicyList()
            }
        }
        //选择硬件产品
        vb.llSixth.setOnClickListener {
            // Products are requested with the current hardwareType when none are loaded yet.
            if (hardwareProductLabels.size < 1) {
                requestPolicyList()
                NetErrorUtils.showMessage("数据加载中，请稍候重试!")
            } else PickerUitls.showSinglePicker(mContext, hardwareProductLabels) { data ->
                if (hardwareProductItems != null) {
                    // Same first-prefix match as hardware types, setting hpName and hpNo, or
                    // clearing both when nothing matches.
                    for (item in hardwareProductItems!!) {
                        if (data.startsWith(item.label)) {
                            hpName = item.label
                            hpNo = item.value
                            break
                        } else {
                            hpName = ""
                            hpNo = ""
                        }
                    }
                }
                vb.tv7.text = data
            }
        }
        //选择sim网络
        vb.llFifth.setOnClickListener {
            // SIM network and activity-standard pickers follow the device-status pattern: reload
            // and ask for a retry when labels are empty, otherwise map the picked label to its
            // dictionary value.
            if (simcardNetworkLabels.size < 1) {
                loadDictData()
                NetErrorUtils.showMessage("数据加载中，请稍候重试!")
            } else PickerUitls.showSinglePicker(mContext, simcardNetworkLabels) { data ->
                data?.run {
                    simcardNetworkItems?.let { simcardNetwork = DisplayTextMapper.findValueByLabel(data, it)!! }
                }
                vb.tv6.text = data
            }
        }
        //选择活动标准
        vb.llSecond.setOnClickListener {
            if (activityStandardStatusLabels.size < 1) {
                loadDictData()
                NetErrorUtils.showMessage("数据加载中，请稍候重试!")
            } else PickerUitls.showSinglePicker(mContext, activityStandardStatusLabels) { data ->
                data?.run {
                    activityStatusItems?.let { activityStandardStatus = DisplayTextMapper.findValueByLabel(data, it)!! }
                }
                vb.tv2.text = data
            }
        }
        //选择亮灯状态
        vb.llNinth.setOnClickListener {
            // No loading check, because these labels come from the fixed three-entry list built in
            // loadDictData. Picking 全部 stores "", 是 stores "1" and 否 stores "0".
            PickerUitls.showSinglePicker(mContext, ligntupStatusLabels) { data ->
                data?.run { ligntupStatus = DisplayTextMapper.findValueByLabel(data, ligntupStatus_status_enum)!! }
                vb.tv17.text = data
            }
        }
        // Each date dialog writes a yyyy-MM-dd string to both its text view and its var. Activity
        // dates use tv15/tv4 and light-up dates use tv10/tv9.
        vb.tv15.setOnClickListener {
            PickerUitls.showDateDialog(mContext) { date, v ->
                val value = PickerUitls.getTime(date, "yyyy-MM-dd")
                vb.tv15.text = value
                beginActivityTime = value
            }
        }
        vb.tv4.setOnClickListener {
            PickerUitls.showDateDialog(mContext) { date, v ->
                val value: String = PickerUitls.getTime(date, "yyyy-MM-dd")
                vb.tv4.text = value
                endActivityTime = value
            }
        }
        vb.tv10.setOnClickListener {
            PickerUitls.showDateDialog(mContext) { date, v ->
                val value = PickerUitls.getTime(date, "yyyy-MM-dd")
                vb.tv10.text = value
                ligntupTimeBegin = value
            }
        }
        vb.tv9.setOnClickListener {
            PickerUitls.showDateDialog(mContext) { date, v ->
                val value = PickerUitls.getTime(date, "yyyy-MM-dd")
                vb.tv9.text = value
                ligntupTimeEnd = value
            }
        }
        //重置
        vb.includeBar.btnReset.setOnClickListener {
            //清空params数据
            activityStandardStatus = ""
            agentNo = ""
            agentName = loginBean?.agentName.toString()
            beginActivityTime = ""
            beginSn = ""
            dataType = "ALL"
            endActivityTime = ""
            endSn = ""
            hardwareType = ""
            hardwareTypeName = ""
            hpNo = ""
            hpName = ""
            merchantItem = ""
            userid = ""
            mobilePhone = ""
            policyNo = ""
            policyName = ""
            activityCashName = ""
            activityCashNo = ""
            productNo = ""
            searchType = "ALL"
            simcardNetwork = ""
            sns = ""
            terminalStatus = ""
            inputSns = ""
            ligntupStatus = ""
            ligntupTimeBegin = ""
            ligntupTimeEnd = ""

            //刷新页面
            vb.tv1.text = agentName
            vb.etBangMer.setText(merchantItem)
            vb.etUserId.setText(userid)
            vb.tv11.text = policyName
            vb.tv5.text = activityCashName
            vb.etSnBegin.setText(beginSn)
            vb.etSnEnd.setText(endSn)
            vb.tv3.text = terminalStatus
            vb.tv8.text = hardwareTypeName
            vb.tv7.text = hpName
            vb.tv6.text = simcardNetwork
            vb.tv2.text = activityStandardStatus
            vb.tv17.text = ligntupStatus
            vb.tv15.text = beginActivityTime
            vb.tv4.text = endActivityTime
            vb.tv10.text = ligntupTimeBegin
            vb.tv9.text = ligntupTimeEnd
        }
        //查询
        vb.includeBar.btnSearch.setOnClickListener {//赋值数据，带回设备列表
            // The four text fields are read here because only scanning writes to these vars as the
            // user goes; typed text is taken at search time and trimmed.
            merchantItem = vb.etBangMer.text.toString().trim()
            userid = vb.etUserId.text.toString().trim()
            beginSn = vb.etSnBegin.text.toString().trim()
            endSn = vb.etSnEnd.text.toString().trim()
            //请求参数赋值数据
            mDevTerminalListRequestInfoNew = DevTerminalListRequestInfoNew()
            mDevTerminalListRequestInfoNew.activityStandardStatus = activityStandardStatus
            mDevTerminalListRequestInfoNew.agentNo = agentNo
            mDevTerminalListRequestInfoNew.agentName = agentName
            mDevTerminalListRequestInfoNew.beginActivityTime = beginActivityTime
            mDevTerminalListRequestInfoNew.beginSn = beginSn
            mDevTerminalListRequestInfoNew.dataType = dataType
            mDevTerminalListRequestInfoNew.endActivityTime = endActivityTime
            mDevTerminalListRequestInfoNew.endSn = endSn
            mDevTerminalListRequestInfoNew.hardwareType = hardwareType
            mDevTerminalListRequestInfoNew.hardwareTypeName = hardwareTypeName
            mDevTerminalListRequestInfoNew.hpNo = hpNo
            mDevTerminalListRequestInfoNew.hpName = hpName
            mDevTerminalListRequestInfoNew.merchantItem = merchantItem
            mDevTerminalListRequestInfoNew.userid = userid
            mDevTerminalListRequestInfoNew.mobilePhone = mobilePhone
            mDevTerminalListRequestInfoNew.policyNo = policyNo
            mDevTerminalListRequestInfoNew.policyName = policyName
            mDevTerminalListRequestInfoNew.activityCashName = activityCashName
            mDevTerminalListRequestInfoNew.activityCashNo = activityCashNo
            mDevTerminalListRequestInfoNew.productNo = productNo
            mDevTerminalListRequestInfoNew.productName = productName
            mDevTerminalListRequestInfoNew.searchType = searchType
            mDevTerminalListRequestInfoNew.simcardNetwork = simcardNetwork
            mDevTerminalListRequestInfoNew.sns = sns
            mDevTerminalListRequestInfoNew.terminalStatus = terminalStatus
            // inputSns is sent empty on every search, whatever value came in.
            mDevTerminalListRequestInfoNew.inputSns = ""
            mDevTerminalListRequestInfoNew.ligntupStatus = ligntupStatus
            mDevTerminalListRequestInfoNew.ligntupTimeBegin = ligntupTimeBegin
            mDevTerminalListRequestInfoNew.ligntupTimeEnd = ligntupTimeEnd
            Logger.d("mDevTerminalListRequestInfo=" + Gson().toJson(mDevTerminalListRequestInfoNew))
            // Returns the request under "data", the same key initListeners reads, so the list
            // screen can reopen this filter with it.
            finishWithResult("data" to mDevTerminalListRequestInfoNew)
        }
    }

    /**
     * 加载本地字段
     */
    private fun loadDictData() {
        // A null dictionary makes the !! throw. The catch only prints it, so every step after that
        // is skipped, including both hardware requests.
        try {
            mAllDictBean = DictCache.getDict()!!
            terminalStatusItems = mAllDictBean.TERMINAL_STATUS
            // Each dictionary list is rebuilt only when non-empty: cleared first, so repeated
            // retry loads do not duplicate labels, then select-all at index 0 followed by one
            // label per item.
            if (terminalStatusItems != null && !terminalStatusItems!!.isEmpty()) {
                deviceStatusLabels.clear()
                deviceStatusLabels.add(0, getString(R.string.agent_home_select_all))
                for (item in terminalStatusItems!!) {
                    deviceStatusLabels.add(item.label)
                }
            }

            simcardNetworkItems = mAllDictBean.SIMCARD_NETWORK
            if (simcardNetworkItems != null && !simcardNetworkItems!!.isEmpty()) {
                simcardNetworkLabels.clear()
                simcardNetworkLabels.add(0, getString(R.string.agent_home_select_all))
                for (item in simcardNetworkItems!!) {
                    simcardNetworkLabels.add(item.label)
                }
            }

            activityStatusItems = mAllDictBean.TERMINAL_ACTIVITY_STATUS_ENUM
            if (activityStatusItems != null && !activityStatusItems!!.isEmpty()) {
                activityStandardStatusLabels.clear()
                activityStandardStatusLabels.add(0, getString(R.string.agent_home_select_all))
                for (item in activityStatusItems!!) {
                    activityStandardStatusLabels.add(item.label)
                }
            }

            //亮灯状态
            ligntupStatus_status_enum = ArrayList<AllDictBean.Data.AllDictItemInfo>()
            val item1 = AllDictBean.Data.AllDictItemInfo("全部", "")
            val item2 = AllDictBean.Data.AllDictItemInfo("是", "1")
            val item3 = AllDictBean.Data.AllDictItemInfo("否", "0")
            ligntupStatus_status_enum.add(item1)
            ligntupStatus_status_enum.add(item2)
            ligntupStatus_status_enum.add(item3)
            if (!ligntupStatus_status_enum.isEmpty()) {
                ligntupStatusLabels.clear()
                for (item in ligntupStatus_status_enum) {
                    ligntupStatusLabels.add(item.label)
                }
            }
            // Called back to back, and both reuse mParams1: the first requests hardware products
            // for the current hardwareType, the second requests hardware types.
            requestPolicyList()
            requestProductList()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取硬件产品（按当前硬件类型）
     */
    private fun requestPolicyList() {
        // Requests hardware products filtered by hardwareType, which is empty until a type is
        // picked; the response arrives through selectHardwareProductMessage.
        mParams1.clear()
        mParams1["keyWord"] = ""
        mParams1["hardwareType"] = hardwareType
        viewModel.getSelectHardwareProductList(mParams1)
    }

    /**
     * 获取硬件类型
     */
    private fun requestProductList() {
        // Requests hardware types with an empty keyword; the response arrives through
        // selectHardwareTypeMessage.
        mParams1.clear()
        mParams1["keyWord"] = ""
        viewModel.getSelectHardwareTypeList(mParams1)
    }

    /**
     * 检测相机权限
     */
    fun checkCameraPermission() {
        // Asks for camera and both storage permissions together. The reason dialog text depends on
        // canRetry, permanently denied permissions lead to a settings dialog, and the scanner
        // starts only when all three are granted.
        PermissionX.init(this).permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).explainReasonBeforeRequest().onExplainRequestReason { scope, deniedList, canRetry ->
            if (canRetry) {
                val cameraRationale = getString(cn.albeza.lib_res.R.string.lib_res_camera_tip)
                scope.showRequestReasonDialog(deniedList, cameraRationale, "好的", "取消")
            } else {
                scope.showRequestReasonDialog(deniedList, "你拒绝了这些权限", "继续申请", "取消")
            }
        }.onForwardToSettings { scope, deniedForeverList -> scope.showForwardToSettingsDialog(deniedForeverList, "您需要在“设置”中手动授予必要的权限", "确定", "取消") }.request { allGranted, grantedList, deniedList ->
            if (allGranted) {
                startScanner()
            } else {
                showActivityMessage(this, getString(R.string.agent_home_agent_permissiontip))
            }
        }
    }

    /**
     * 启动扫码页面
     */
    fun startScanner() {
        // Opens the scanner full screen with vibration, beep, zoom and this screen's colours. A
        // custom overlay layout replaces the default one, and the result is passed to
        // handleScanResult.
        MNScanManager.startScan(
            this,
            MNScanConfig.Builder().isShowVibrate(true).isShowBeep(true).setScanColor(mPrimaryColor).setSupportZoom(true).setFullScreenScan(true).setBgColor(mNormalTextColor).setScanHintText("").setResultPointConfigs(
                36,
                12,
                3,
                mTitleTextColor,
                mAccentColor
            ).setCustomShadeViewLayoutID(
                R.layout.agent_home_incoming_layout_custom_view//设置扫描页面xml布局
            ) { view: View ->
                val ivBack = view.findViewById<ImageView>(R.id.iv_back)
                val ivLight = view.findViewById<ImageView>(R.id.iv_light)
                ivBack.setOnClickListener { view1: View? -> MNScanManager.closeScanPage() }
                ivLight.setOnClickListener { view12: View? ->
                    if (MNScanManager.isLightOn()) {
                        MNScanManager.closeScanLight()
                    } else {
                        MNScanManager.openScanLight()
                    }
                }
            }.builder()
        ) { resultCode, result -> handleScanResult(resultCode, result) }
    }

    /**
     * 设置扫码数据（0：成功，1：失败，2：取消）
     */
    private fun handleScanResult(resultCode: Int, result: Intent?) {
        // A null result intent is ignored whatever the code. Code 0 takes the first scanned
        // string, code 1 shows the library's error text, code 2 shows a cancel message, and other
        // codes do nothing.
        if (result == null) return
        when (resultCode) {
            0 -> {
                val list = result.getStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS")
                if (list == null || list.isEmpty()) return
                // Only the first result is used, trimmed, so a scan of " ABC " stores "ABC". It
                // updates both the var and the field chosen by snTarget.
                val scanResult = list[0].toString().trim()
                if (snTarget == "BEGIN_SN") {
                    beginSn = scanResult
                    dataBinding.etSnBegin.setText(scanResult)
                } else {
                    endSn = scanResult
                    dataBinding.etSnEnd.setText(scanResult)
                }
            }

            1 -> showActivityMessage(this, result.getStringExtra("INTENT_KEY_RESULT_ERROR"))

            2 -> showActivityMessage(this, "取消扫码")
            else -> {}
        }
    }

    /**
     * Keeps the merchant clear icon in step with the field. It reads the text from the binding
     * rather than from the Editable argument, and INVISIBLE keeps the icon's layout space.
     */
    internal class MerchantClearWatcher(private val viewBinding: AgentManagerAddManagersActBinding) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (TextUtils.isEmpty(viewBinding.etBangMer.text.toString())) {
                viewBinding.ivFirst.visibility = View.INVISIBLE
            } else {
                viewBinding.ivFirst.visibility = View.VISIBLE
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
    }

    /**
     * Same rule for the user-id field: ivFourth is visible only while etUserId has text.
     */
    internal class UserIdClearWatcher(private val viewBinding: AgentManagerAddManagersActBinding) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (TextUtils.isEmpty(viewBinding.etUserId.text.toString())) {
                viewBinding.ivFourth.visibility = View.INVISIBLE
            } else {
                viewBinding.ivFourth.visibility = View.VISIBLE
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
    }
}
