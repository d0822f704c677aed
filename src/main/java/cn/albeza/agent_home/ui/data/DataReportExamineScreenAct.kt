/*
 * Runs a filter screen for a data report. It takes a DataExamineRequestInfo from the intent extra
 * "data", copies its values into mutable fields, and shows them in the binding's text views. The
 * user changes the agent, organisation, policy, product and date range through pickers, and each
 * picker writes both the field and its text view. The thirdPartyData flag decides which layout
 * section is visible, which product endpoint and policy tag are used, and which name reset fills.
 * The product picker depends on viewModel.productList, which loadPolicies fills. submitFilter
 * validates the dates and returns a rebuilt request under the same "data" key.
 */
package cn.albeza.agent_home.ui.data

import android.text.TextUtils
import android.view.View

import androidx.activity.viewModels

import app.binding.SummaryBinding
import app.dialog.showActivityMessage
import app.log.LogUtils
import app.navigation.ActivityNavigator
import app.net.NetErrorUtils
import app.model.BusinessModule
import app.policytemplate.PolicyTemplateViewModel
import app.session.UserSession
import app.util.DateUtils

import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AgentPolicySaleInfo
import cn.albeza.agent_home.bean.DataExamineRequestInfo
import cn.albeza.agent_home.ui.agentmanager.ChosePolicyAct
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.picker.PickerUitls

import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.google.gson.Gson

import java.util.Date

@Route(path = "/accountdetails/AccountRevenueScreenAct")
class DataReportExamineScreenAct :
    BaseActivity<SummaryBinding>() {
    /**
     * Holds the request read from the intent and is replaced on submit; it is lateinit, so it must
     * not be read before initListeners assigns it.
     */
    lateinit var mDataExamineRequestInfo: DataExamineRequestInfo
    val viewModel by viewModels<PolicyTemplateViewModel>()

    /**
     * These fields are the working copy of the filter: the pickers and reset write here, and
     * submitFilter builds its result only from these fields, never from the view text.
     */
    var dataRangeNo: String = ""
    var dataRangeName: String = ""
    var agentNo: String = ""
    var agentName: String = ""
    var organNo: String = ""
    var organName: String = ""
    var policyNo: String = ""
    var policyName: String = ""
    var productNo: String = ""
    var productName: String = ""
    var firstSubmitTimeBegin: String = ""
    var firstSubmitTimeEnd: String = ""
    /**
     * Stays null until a product response with code "200" arrives; openProductPicker uses it to
     * map a chosen name back to its productNo.
     */
    private var saleInfoList: MutableList<AgentPolicySaleInfo.Data>? = null
    /**
     * Holds the picker's display names, with the select-all label first and then each product name
     * in response order; openProductPicker treats an empty list as "not loaded yet".
     */
    val productNameList: MutableList<String> = mutableListOf()

    /**
     * Comes from the incoming request and is never changed here.
     */
    var thirdPartyData:Boolean = false //是否第三方数据


    override fun getLayoutId(): Int {
        return R.layout.agent_home_data_report_examine_screen_act
    }

    override fun getDefaultTitle(): String {
        return "筛选"
    }

    override fun applyOrientation() {
        super.applyOrientation()
        // The LiveData carries a raw JSON string, which is parsed with Gson; only code "200"
        // counts as success, and any other code shows the server message.
        observeLiveData(viewModel.productList) {
            val data = Gson().fromJson(it, AgentPolicySaleInfo::class.java)
            if (TextUtils.equals("200", data.code)) {
                saleInfoList = data.data
                // A null or empty data list leaves the previous names untouched, so an empty
                // response does not clear a list that was loaded earlier.
                if (null != saleInfoList && saleInfoList!!.isNotEmpty()) {
                    productNameList.clear()
                    // For example, products A and B give [select-all label, A, B].
                    productNameList.add(0, this@DataReportExamineScreenAct.getString(R.string.agent_home_select_all))
                    saleInfoList!!.forEach { productNameList.add(it.productName) }
                }
            } else {
                showActivityMessage(this, data.message)
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        // The caller must pass a non-null "data" extra, because the non-null cast throws on null.
        mDataExamineRequestInfo = intent.getSerializableExtra("data") as DataExamineRequestInfo
        thirdPartyData = mDataExamineRequestInfo.isThirdPartyData //是否第三方数据
        if(thirdPartyData){
            dataBinding.rootFirst.visibility = View.GONE
            dataBinding.layoutThird.visibility = View.VISIBLE
        }else{
            dataBinding.rootFirst.visibility = View.VISIBLE
            dataBinding.layoutThird.visibility = View.GONE
        }
        // loadPolicies reads thirdPartyData, so it has to run after the flag is set above.
        loadPolicies()
        dataBinding.run {
            dataRangeNo = mDataExamineRequestInfo.dataRangeNo
            dataRangeName = mDataExamineRequestInfo.dataRangeName
            agentNo = mDataExamineRequestInfo.agentNo
            agentName = mDataExamineRequestInfo.agentName
            organNo = mDataExamineRequestInfo.organNo
            organName = mDataExamineRequestInfo.organName
            policyNo = mDataExamineRequestInfo.policyNo
            policyName = mDataExamineRequestInfo.policyName
            productNo = mDataExamineRequestInfo.productNo
            productName = mDataExamineRequestInfo.productName
            firstSubmitTimeBegin = mDataExamineRequestInfo.firstSubmitTimeBegin
            firstSubmitTimeEnd = mDataExamineRequestInfo.firstSubmitTimeEnd
            //赋值
            textFourth.text = agentName
            textSecond.text = organName
            textFirst.text = policyName
            textThird.text = productName
            textSixth.text = firstSubmitTimeBegin
            textFifth.text = firstSubmitTimeEnd
        }

    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        // Each handler gets the activity and binding passed explicitly, and the helper methods
        // read and write the working fields through them.
        dataBinding.run {
            //代理商选择
            textFourth.setOnClickListener { openAgentPicker(this@DataReportExamineScreenAct, this, it) }
            //机构选择
            layoutThird.setOnClickListener { openOrgPicker(this@DataReportExamineScreenAct, this, it) }

            //政策选择
            layoutSecond.setOnClickListener { openPolicyPicker(this@DataReportExamineScreenAct, this, it) }
            //产品名称选择
            layoutFourth.setOnClickListener { openProductPicker(this@DataReportExamineScreenAct, this, it) }
            //开始时间
            textSixth.setOnClickListener { pickStartDate(this@DataReportExamineScreenAct, this, it) }
            //结束时间
            textFifth.setOnClickListener { pickEndDate(this@DataReportExamineScreenAct, this, it) }
            //重置
            titleBar.reset.setOnClickListener { resetFilters(this@DataReportExamineScreenAct, this, it) }
            //查询
            titleBar.submitButton.setOnClickListener { submitFilter(this@DataReportExamineScreenAct, it) }

        }

    }

    /**
     * Third-party mode sends a map with orgTag "AGENT_ORG" to getAgentProductList2, and the other
     * mode calls getAgentProductList with an empty string; either result comes back through the
     * productList observer.
     */
    fun loadPolicies() {
        if(thirdPartyData){
            val map = mutableMapOf<String, String>()
            map["orgTag"] = "AGENT_ORG"
            viewModel.getAgentProductList2(map)
        }else{
            viewModel.getAgentProductList("")
        }

    }

    /**
     * Opens ChosePolicyAct with the agent tag, the current agentNo as content and action "clear";
     * a null result, such as a cancelled screen, leaves the fields as they were.
     */
    private fun openAgentPicker(activity: DataReportExamineScreenAct, viewBind: SummaryBinding, view: View) {
        ActivityNavigator.startForResult<ChosePolicyAct>(
            activity,
            "tag" to BusinessModule.currentDirectAgent.toString(), //代理商
            "content" to activity.agentNo,
            "action" to "clear"
        ) { result ->
            result?.let {
                val no = it.getStringExtra("no").toString()
                val name = it.getStringExtra("name").toString()
                // An empty name means the selection was cleared: the login's agent name is shown,
                // and agentNo is emptied so that no agent number is submitted.
                if (TextUtils.isEmpty(name)) {
                    activity.agentName = UserSession.getLogin()?.agentName.toString()
                    activity.agentNo = ""
                    viewBind.textFourth.text = activity.agentName
                } else {
                    activity.agentName = name
                    activity.agentNo = no
                    viewBind.textFourth.text = activity.agentName
                }
            }

        }

    }

    /**
     * Clears every number and both dates but leaves dataRangeNo and dataRangeName as they are; the
     * screen stays open, so nothing is returned until submit.
     */
    private fun resetFilters(activity: DataReportExamineScreenAct, viewBind: SummaryBinding, view: View) {
        agentNo = ""
        policyNo = ""
        policyName = ""
        organNo = ""
        productNo = ""
        productName = ""
        firstSubmitTimeBegin = ""
        firstSubmitTimeEnd = ""
        // In third-party mode the organisation label takes the login's agent name and the agent
        // label is blanked; in the other mode it is the reverse.
        if(thirdPartyData){
            activity.agentName = ""
            activity.organName = UserSession.getLogin()?.agentName.toString()
        }else{
            activity.agentName = UserSession.getLogin()?.agentName.toString()
            activity.organName = ""
        }
        viewBind.textFourth.text = activity.agentName
        viewBind.textSecond.text = activity.organName
        viewBind.textFirst.text = ""
        viewBind.textThird.text = ""
        viewBind.textSixth.text = ""
        viewBind.textFifth.text = ""
    }

    /**
     * The dates must be set both or neither. For example, a begin date with an empty end shows the
     * "end time required" message and stops; both empty passes on without a date check.
     */
    private fun submitFilter(
        activity: DataReportExamineScreenAct,
        view: View
    ) {
        if(!TextUtils.isEmpty(activity.firstSubmitTimeBegin )){
            if(TextUtils.isEmpty(activity.firstSubmitTimeEnd)){
                NetErrorUtils.showMessage("需选择结束时间")
                return
            }
        }
        if(TextUtils.isEmpty(activity.firstSubmitTimeBegin )){
            if(!TextUtils.isEmpty(activity.firstSubmitTimeEnd)){
                NetErrorUtils.showMessage("需选择开始时间")
                return
            }
        }
        if(!TextUtils.isEmpty(activity.firstSubmitTimeBegin )
            && !TextUtils.isEmpty(activity.firstSubmitTimeEnd)){
            //结束日期需大于或等于开始日期
            if (!DateUtils.isBefore(activity.firstSubmitTimeBegin, activity.firstSubmitTimeEnd, "yyyy-MM-dd")) {
                NetErrorUtils.showMessage("结束日期需大于或等于开始日期")
                return
            }
        }
        // The thirdPartyData value is carried through unchanged, so the caller's next screen opens
        // in the same mode.
        mDataExamineRequestInfo = DataExamineRequestInfo(
            activity.dataRangeNo,
            activity.dataRangeName,
            activity.agentNo,
            activity.agentName,
            activity.organNo,
            activity.organName,
            activity.policyNo,
            activity.policyName,
            activity.productNo,
            activity.productName,
            activity.firstSubmitTimeBegin,
            activity.firstSubmitTimeEnd,
            activity.thirdPartyData
        )
        LogUtils.log("DataExamineRequestInfo=" + Gson().toJson(mDataExamineRequestInfo!!))
        // The result uses the same "data" key that initListeners reads, so the returned request
        // can be passed straight back to this screen.
        ActivityNavigator.finishWithResult(activity,  "data" to mDataExamineRequestInfo, )
    }

    /**
     * Uses the organisation tag and falls back the same way as the agent picker: an empty name
     * shows the login's agent name and clears organNo.
     */
    private fun openOrgPicker(activity: DataReportExamineScreenAct, viewBind: SummaryBinding, view: View) {
        ActivityNavigator.startForResult<ChosePolicyAct>(
            activity,
            "tag" to BusinessModule.directOrg.toString(),  //机构
            "content" to activity.agentNo,
            "action" to "clear"
        ) { result ->
            result?.let {
                val no = it.getStringExtra("no").toString()
                val name = it.getStringExtra("name").toString()
                if (TextUtils.isEmpty(name)) {
                    activity.organName = UserSession.getLogin()?.agentName.toString()
                    activity.organNo = ""
                    viewBind.textSecond.text = activity.organName
                } else {
                    activity.organName = name
                    activity.organNo = no
                    viewBind.textSecond.text = activity.organName
                }
            }

        }



    }

    /**
     * The two branches differ only in the tag, policyThrid or policy; unlike the agent and
     * organisation pickers, there is no fallback name, so the returned name is stored as it is.
     */
    private fun openPolicyPicker(activity: DataReportExamineScreenAct, viewBind: SummaryBinding, view: View) {
        if(activity.thirdPartyData){
            ActivityNavigator.startForResult<ChosePolicyAct>(
                activity,
                "tag" to BusinessModule.policyThrid.toString(),
                "content" to activity.policyNo,
                "action" to "clear"
            ) { result ->
                result?.let {
                    val no = it.getStringExtra("no").toString()
                    val name = it.getStringExtra("name")
                    viewBind.textFirst.text = name
                    activity.policyNo = no
                    activity.policyName = name.toString()
                }
            }
        }else{
            ActivityNavigator.startForResult<ChosePolicyAct>(
                activity,
                "tag" to BusinessModule.policy.toString(),
                "content" to activity.policyNo,
                "action" to "clear"
            ) { result ->
                result?.let {
                    val no = it.getStringExtra("no").toString()
                    val name = it.getStringExtra("name")
                    viewBind.textFirst.text = name
                    activity.policyNo = no
                    activity.policyName = name.toString()
                }
            }
        }

    }
    /**
     * If the names have not arrived yet, this starts another load and asks the user to retry, so a
     * second tap is needed once the observer has filled the list.
     */
    private fun openProductPicker(activity: DataReportExamineScreenAct, viewBind: SummaryBinding, view: View) {
        if (productNameList.size < 1) {
            loadPolicies()
            NetErrorUtils.showMessage("数据加载中，请稍候重试!")
            return
        }
        PickerUitls.showSinglePicker(activity.mContext, productNameList) {
            if (null != it) {
                // Choosing the select-all label stores an empty productName, which means no
                // product filter.
                if (TextUtils.equals(this@DataReportExamineScreenAct.getString(R.string.agent_home_select_all), it)) {
                    activity.productName = ""
                } else {
                    activity.productName = it
                }
            }
            // The label shows exactly the picked entry, including the select-all text.
            viewBind.textThird.text = it
            // The productNo is found by name: with [A, B] and B picked, the A pass sets "" and the
            // B pass sets B's number, then the return leaves the callback. If nothing matches,
            // productNo ends up "".
            if (null != saleInfoList && saleInfoList!!.isNotEmpty()) {
                saleInfoList!!.forEach {
                    if (it.productName.equals(activity.productName)) {
                        activity.productNo = it.productNo
                        return@showSinglePicker
                    } else {
                        activity.productNo = ""
                    }
                }

            }
        }
    }

    /**
     * Sets only the begin date; it is not compared with the end date until submitFilter runs.
     */
    private fun pickStartDate(activity: DataReportExamineScreenAct, viewBind: SummaryBinding, view: View) {
        PickerUitls.showDateDialog(activity.mContext, OnTimeSelectListener { date: Date?, v: View? ->
            val time = PickerUitls.getTime(date, "yyyy-MM-dd")
            viewBind.textSixth.text = time
            activity.firstSubmitTimeBegin = time
        })
    }

    /**
     * Works like pickStartDate but writes the end date and its label.
     */
    private fun pickEndDate(activity: DataReportExamineScreenAct, viewBind: SummaryBinding, view: View) {
        PickerUitls.showDateDialog(activity.mContext, OnTimeSelectListener { date: Date?, v: View? ->
            val time = PickerUitls.getTime(date, "yyyy-MM-dd")
            viewBind.textFifth.text = time
            activity.firstSubmitTimeEnd = time
        })
    }
}
