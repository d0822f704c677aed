/*
 * A form screen for adding or changing a rule tied to a market policy. The rule holds a hardware
 * type, a group type, a start type (either a fixed date or a number of days), an optional direct
 * agent and a rate. The mode comes from the "tag" extra; in "modify" mode the fields are filled
 * from the serialized "data" extra, and the hardware-type and group-type lists are requested when
 * a policy number is present. Results return through LiveData observers registered in
 * applyOrientation. Pickers write into the string fields, and the submit button validates them
 * before saveRule sends them through the shared params map.
 */
package cn.albeza.agent_home.ui.policytemplate

import app.dialog.asContext
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import app.binding.SnFormBinding3
import agent.policy.util.DecimalInputFilter
import app.ralberia.RalbeRiaModel
import app.navigation.startForResult
import app.util.DateUtils
import app.session.DictCache
import app.model.BusinessModule
import app.net.NetErrorUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.MerServiceGroupTypeListInfo
import cn.albeza.agent_home.bean.MerServiceHardwareTypeListInfo
import cn.albeza.agent_home.bean.MerServiceRuleControllerListInfo
import cn.albeza.agent_home.ui.agentmanager.ChosePolicyAct
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.picker.PickerUitls
import cn.albeza.lib_data.bean.AllDictBean
import cn.albeza.lib_data.bean.HeadBean
import com.alibaba.android.arouter.facade.annotation.Route
import app.log.LogUtils
import com.google.gson.Gson

@Route(path = "/policytemplate/RalbeRiaSetRuleAct")
class RalbeRiaSetRuleAct : BaseActivity<SnFormBinding3>() {

    private val viewModel by viewModels<RalbeRiaModel>()

    /**
     * Start-type choices taken from DictCache's START_TYPE_ENUM; each item's label is shown in the
     * picker and its value is stored in startType.
     */
    var startTypeList: List<AllDictBean.Data.AllDictItemInfo>? = null

    /**
     * Replaced by the group-type observer. Each entry carries groupType, groupTypeName, minRate
     * and maxRate, which the group picker and the observer read.
     */
    private var groupTypes: List<MerServiceGroupTypeListInfo.Data>? = mutableListOf()

    /**
     * Replaced by the hardware-type observer, which casts it to MutableList and may append an
     * "ALL" entry, so the value delivered must be a mutable list.
     */
    private var hardwareTypes: List<MerServiceHardwareTypeListInfo.Data>? = mutableListOf()

    /**
     * Picker labels kept alongside hardwareTypes; a picked label is matched back to its entry by
     * name. While it is empty, showHardwareTypePicker treats the list as not loaded yet.
     */
    private val hardwareTypeNames = mutableListOf<String>()

    /**
     * One map reused by saveRule, loadPolicyInfo and loadHardwareTypes; each clears it before
     * filling it, so it holds only the last request's parameters.
     */
    private val params = mutableMapOf<String, String>()

    /**
     * Set from the "tag" extra. The title checks for "add", while prefilling and saveRule check
     * for "modify".
     */
    var mode = "add"

    /**
     * Sent as "id" only when mode is "modify".
     */
    var ruleId = ""

    /**
     * Form state as strings, with "" meaning not chosen; saveRule sends these values as they
     * stand.
     */
    var policyNo = ""
    var policyName = ""
    var directAgentNo = ""
    var directAgentName = ""
    var hardwareType = ""
    var hardwareTypeName = ""
    var groupType = ""
    var groupTypeName = ""
    var startType = ""
    var startTypeLabel = ""
    var rate = ""
    var ruleStr = ""
    var startDate = ""
    var freeDays = ""
    /**
     * Bounds from the selected group entry, used only to build the rate field's hint.
     */
    var minRate = ""
    var maxRate = ""

    /**
     * Assigned only when mode is not "add"; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mData: MerServiceRuleControllerListInfo.Data.Data

    override fun applyOrientation() {
        super.applyOrientation()

        // Restores the rate range for an already chosen group, as in modify mode where groupType
        // is set before the list arrives. For example, a matching entry with minRate "0.3" and
        // maxRate "0.6" gives the hint "0.3%~0.6%".
        observeLiveData(viewModel.groupTypeListLiveData) { res ->
            if (res == null) return@observeLiveData
            groupTypes = res
            if (groupTypes!!.isNotEmpty()) {
                groupTypes!!.forEach {
                    if(it.groupType == groupType){
                        minRate = it.minRate
                        maxRate = it.maxRate
                        dataBinding.inputTwo.hint = "$minRate%~$maxRate%"
                    }
                }
            }
        }

        // Rebuilds the picker labels from the new list; unlike the group observer, this one has no
        // null check.
        observeLiveData(viewModel.hardwareTypeListLiveData) { res ->
            hardwareTypes = res
            if((hardwareTypes as MutableList<MerServiceHardwareTypeListInfo.Data>).isNotEmpty()){
                hardwareTypeNames.clear()
                (hardwareTypes as MutableList<MerServiceHardwareTypeListInfo.Data>).forEach {
                    hardwareTypeNames.add(it .hardwareTypeName)
                }
            }else{
                // No hardware types for this policy: offer a single "all" entry
                var custome = MerServiceHardwareTypeListInfo.Data(
                    hardwareType = "ALL",
                    hardwareTypeName = "全部"
                )
                (hardwareTypes as MutableList<MerServiceHardwareTypeListInfo.Data>).add(custome)
                hardwareTypeNames.add(custome.hardwareTypeName)
            }
        }

        // The raw response is parsed into HeadBean; its message is shown in both cases, and the
        // screen closes only when code equals "200".
        observeLiveData(viewModel.addRuleLiveData) { res ->
            if (res == null) return@observeLiveData
            val headBean: HeadBean = Gson().fromJson(
                res,
                HeadBean::class.java
            )
            if(TextUtils.equals("200", headBean.code)){
                NetErrorUtils.showMessage(headBean.message)
                finish()
            }else{
                NetErrorUtils.showMessage(headBean.message)
            }
        }


        // Same handling as the add response, but for the edit request.
        observeLiveData(viewModel.editRuleLiveData) { res ->
            if (res == null) return@observeLiveData
            val headBean: HeadBean = Gson().fromJson(
                res,
                HeadBean::class.java
            )
            if(TextUtils.equals("200", headBean.code)){
                NetErrorUtils.showMessage(headBean.message)
                finish()
            }else{
                NetErrorUtils.showMessage(headBean.message)
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        // String?.toString() turns a missing extra into "null", which gives the modify title but
        // matches neither "add" nor "modify" elsewhere.
        mode = intent.getStringExtra("tag").toString()
        if(mode == "add"){
            titleView!!.text = "新增全局规则"
        }else{
            titleView!!.text = "修改全局规则"
            // A non-add mode expects a MerServiceRuleControllerListInfo.Data.Data under "data";
            // any other type fails the cast.
            mData = intent.getSerializableExtra("data") as MerServiceRuleControllerListInfo.Data.Data
        }
        val dict = DictCache.getDict()
        // Requires the dictionary cache to hold START_TYPE_ENUM; the !! throws if the dict or the
        // field is null.
        startTypeList = dict?.START_TYPE_ENUM!!


        dataBinding.run {
            inputTwo.filters = arrayOf<InputFilter>(DecimalInputFilter(3, 6))

            if(mode == "modify"){
                policyNo = mData.policyNo
                policyName = mData.policyName
                textTwelve.text = policyName
                directAgentNo = mData.directAgentNo
                // An empty agent name from the record is stored as "".
                directAgentName =  if (TextUtils.isEmpty(mData.directAgentName)) {
                    ""
                } else {
                    mData.directAgentName
                }
                directAgentText.text = directAgentName
                ruleId = mData.id
                hardwareType = mData.hardwareType
                hardwareTypeName = mData.hardwareTypeName
                hardwareTypeText.text = hardwareTypeName
                groupTypeName = mData.groupTypeName
                groupType = mData.groupType
                groupTypeText.text = groupTypeName

                startType = mData.startType
                if (!TextUtils.isEmpty(startType)) {
                    // The stored value is looked up in the dictionary. If nothing matches, both
                    // label and startType become "", so submitting asks for a new choice.
                    var tempStartType = startTypeList?.firstOrNull { it.value == startType }

                    LogUtils.log("tempStartType---->" + tempStartType?.label)

                    startTypeLabel = tempStartType?.label ?: ""

                    startType = tempStartType?.value ?: ""
                    startTypeText.text = startTypeLabel
                }
                ruleStr = mData.ruleStr
                rate = mData.rate
                // FIXED_DATE shows the date row (rowTwo) and formats the record's timestamp as
                // "yyyy-MM-dd"; any other start type shows the day-count input (rowOne).
                if(startType == "FIXED_DATE") {
                    rowTwo.visibility = View.VISIBLE
                    rowOne.visibility = View.GONE
                    startDate = DateUtils.formatTimestampWithPattern(mData.startDate, "yyyy-MM-dd")
                    labelText.text = startDate
                }else{
                    rowTwo.visibility = View.GONE
                    rowOne.visibility = View.VISIBLE
                    freeDays = mData.freeDays
                    inputOne.setText(freeDays)
                }
                inputTwo.setText(rate)
                // Both lists load only for a known policy; the group list lets the group observer
                // restore minRate and maxRate for the saved groupType.
                if(!TextUtils.isEmpty(policyNo)) {
                    loadHardwareTypes()
                    loadPolicyInfo()
                }

            }

            rowFive.setOnClickListener {
                // Opens the chooser with the current policy number; a null result leaves the form
                // as it is.
                startForResult<ChosePolicyAct>(
                    "tag" to BusinessModule.policyMerService.toString(),
                    "content" to policyNo,
                    "action" to "clear"
                ) { data ->
                    if (data != null) {
                        textTwelve.text = data.getStringExtra("name")
                        // A new policy has its own hardware and group lists, so both are reloaded,
                        // the earlier hardware type, group type and rate range are dropped, and
                        // the rate, whose range depends on the group, is cleared.
                        policyNo = data.getStringExtra("no").toString()
                        policyName = data.getStringExtra("name").toString()
                        hardwareType = ""
                        hardwareTypeName = ""
                        hardwareTypeText.setText("")
                        groupType = ""
                        groupTypeName = ""
                        groupTypeText.setText("")
                        minRate = ""
                        maxRate = ""
                        loadHardwareTypes()
                        loadPolicyInfo()
                        inputTwo.hint = "请输入商户服务费"
                        inputTwo.setText("")
                    }
                }
            }

            directAgentText.setOnClickListener {
                startForResult<ChosePolicyAct>(
                    "tag" to BusinessModule.currentDirectAgent.toString(),
                    "content" to directAgentNo,
                    "action" to "clear"
                ) { data ->
                    if (data != null) {
                        // Missing extras become the string "null" through toString(). An empty
                        // name clears the agent number, which leaves the rule unbound to any
                        // agent.
                        val name = data.getStringExtra("name").toString()
                        var agentNo = data.getStringExtra("no").toString()
                        if (TextUtils.isEmpty(name)) {
                            directAgentNo = ""
                            directAgentText.setText("")
                        } else {
                            directAgentNo = agentNo
                            directAgentName = name
                            directAgentText.setText(directAgentName)
                        }
                    }
                }
            }

            // These rows open pickers that write into the matching fields; hardware and group
            // pickers require a chosen policy.
            rowFour.setOnClickListener { showHardwareTypePicker(this) }

            rowSix.setOnClickListener { showGroupTypePicker(this) }

            rowThree.setOnClickListener { showStartTypePicker(this) }

            labelText.setOnClickListener { showStartDatePicker(this) }

            includeHeader.remarkText.setText("①如未选择代理商则全部代理商按该规则收取，如选择了下级代理商则该代理商链条下的商户按该代理商个性化规则收取，如选择了本级代理商则本级直营商户按该个性化规则收取\n②新增后实时生效")

            // Captured by the listener below, so it persists across clicks for the life of this
            // binding setup.
            var lastClickTime = 0L
            layoutBottom.btnNext.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View) {
                    // Every tap restarts the window; taps less than 500 ms apart are ignored
                    val currentTime = System.currentTimeMillis()
                    val interval = currentTime - lastClickTime
                    lastClickTime = System.currentTimeMillis()
                    if (interval < 500) {
                        return
                    }

                    // Checks run in form order and stop at the first missing value, showing its
                    // message.
                    if(TextUtils.isEmpty(policyNo)){
                        NetErrorUtils.showMessage("请选择市场政策")
                        return
                    }
                    if(TextUtils.isEmpty(hardwareType)){
                        NetErrorUtils.showMessage("请选择硬件类型")
                        return
                    }
                    if(TextUtils.isEmpty(groupType)){
                        NetErrorUtils.showMessage("请选择交易类型")
                        return
                    }
                    if(TextUtils.isEmpty(startType)){
                        NetErrorUtils.showMessage("请选择配置类型")
                        return
                    }

                    // Only the field for the chosen start type is required: a date for FIXED_DATE,
                    // otherwise a day count read from the input at submit time.
                    if(startType == "FIXED_DATE") {
                        if(TextUtils.isEmpty(startDate)){
                            NetErrorUtils.showMessage("请选择日期")
                            return
                        }
                    }else{
                        freeDays = inputOne.text.toString().trim()
                        if(TextUtils.isEmpty(freeDays)){
                            NetErrorUtils.showMessage("请输入天数")
                            return
                        }
                    }

                    // The rate is read from the input only at submit, so text typed after the last
                    // submit is what gets sent.
                    rate = inputTwo.text.toString().trim()
                    if(TextUtils.isEmpty(rate)){
                        NetErrorUtils.showMessage("请输入商户服务费")
                        return
                    }

                    saveRule()


                }

            })
        }


    }

    /**
     * Needs a policy, because the group list is loaded per policy. A selection resets the rate
     * input and shows the new range in its hint, since the allowed rate depends on the group.
     */
    private fun showGroupTypePicker(binding: SnFormBinding3) {

        if(TextUtils.isEmpty(policyNo)){
            NetErrorUtils.showMessage("请选择市场政策")
            return
        }

        val groups = groupTypes!!.toMutableList()
        PickerUitls.showSingleCommonPicker(asContext(), groups, groups.map { it.groupTypeName }) { res ->

            binding.groupTypeText.setText(res?.groupTypeName)
            groupTypeName = res?.groupTypeName ?: ""
            groupType = res?.groupType ?: ""
            minRate = res?.minRate ?: ""
            maxRate = res?.maxRate ?: ""
            binding.inputTwo.hint = "设置区间(${minRate}%~${maxRate}%)"
            binding.inputTwo.setText("")
        }
    }

    /**
     * With an empty list, a retry message is shown and the cache is read again so that a later tap
     * can open the picker.
     */
    private fun showStartTypePicker(binding: SnFormBinding3) {
        if (startTypeList!!.isNotEmpty()) {
            val dictItems = startTypeList!!
            PickerUitls.showSingleCommonPicker(asContext(), dictItems, dictItems.map { it.label }) { bean ->
                binding.startTypeText.setText(bean.label)
                startTypeLabel = bean.label
                startType = bean.value
                if(startType == "FIXED_DATE") {
                    binding.rowTwo.visibility = View.VISIBLE
                    binding.rowOne.visibility = View.GONE
                }else{
                    binding.rowTwo.visibility = View.GONE
                    binding.rowOne.visibility = View.VISIBLE
                }
            }

        } else {
            NetErrorUtils.showMessage("数据加载中，请稍候重试")
            val dict = DictCache.getDict()
            startTypeList = dict?.START_TYPE_ENUM!!
        }
    }

    /**
     * The picked date is stored as "yyyy-MM-dd" text in both the label and startDate, which
     * saveRule sends as is.
     */
    private fun showStartDatePicker(binding: SnFormBinding3) {
        PickerUitls.showDateDialog(
            asContext()
        ) { date, v ->
            val dateStr = PickerUitls.getTime(date, "yyyy-MM-dd")
            binding.run {
                labelText.text = dateStr
                startDate = dateStr

            }
        }
    }

    /**
     * With no labels yet, a reload is triggered and the user is asked to retry instead of seeing
     * an empty picker.
     */
    private fun showHardwareTypePicker(binding: SnFormBinding3) {
        if(TextUtils.isEmpty(policyNo)){
            NetErrorUtils.showMessage("请选择市场政策")
            return
        }
        if (hardwareTypeNames.size < 1) {
            loadHardwareTypes()
            NetErrorUtils.showMessage("数据加载中，请稍候重试!")
            return
        }
        PickerUitls.showSinglePicker(asContext(), hardwareTypeNames) {

            // Each non-matching entry clears the fields and a match stops the loop, so they end
            // set only when the picked name is found; the label is shown either way.
            val types = hardwareTypes
            if (types != null) {
                for (hardware in types) {
                    if (it == hardware.hardwareTypeName) {
                        hardwareTypeName = hardware.hardwareTypeName
                        hardwareType = hardware.hardwareType
                        break
                    } else {
                        hardwareTypeName = ""
                        hardwareType = ""
                    }
                }
            }


            binding.hardwareTypeText.setText(it)
        }
    }


    /**
     * Modify mode adds the rule id and calls the edit request; any other mode calls the add
     * request. The reply arrives through editRuleLiveData or addRuleLiveData.
     */
    private fun saveRule(){
        params.clear()

        params["directAgentNo"] = directAgentNo
        params["freeDays"] = freeDays
        params["groupType"] = groupType
        params["hardwareType"] = hardwareType
        params["policyNo"] = policyNo
        params["rate"] = rate
        params["startDate"] = startDate
        params["startType"] = startType
        if(mode == "modify"){
            params["id"] = ruleId
            viewModel.fetchMerServiceRuleControllerEditRule(params)
        }else{
            viewModel.fetchMerServiceRuleControllerAddRule(params)
        }
    }

    /**
     * Requests the group-type list for the current policy; the reply is handled by the
     * groupTypeListLiveData observer.
     */
    private fun loadPolicyInfo(){
        params.clear()
        params["policyNo"] = policyNo
        viewModel.fetchMerServiceGroupTypeList(params)
    }

    /**
     * Requests the hardware-type list for the current policy; the reply is handled by the
     * hardwareTypeListLiveData observer.
     */
    private fun loadHardwareTypes(){
        params.clear()
        params["policyNo"] = policyNo
        viewModel.fetchMerServiceHardwareTypeList(params)
    }


    override fun getLayoutId(): Int {
        return R.layout.agent_home_mer_service_charge_set_rule_act
    }

    /**
     * Matches the add-mode title; initToolbarWithDefaultTitle then sets the title for the actual
     * mode.
     */
    override fun getDefaultTitle(): String {
        return "新增全局规则"
    }
}
