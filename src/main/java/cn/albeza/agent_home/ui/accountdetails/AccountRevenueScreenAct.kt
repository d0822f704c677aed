/*
 * Runs a filter screen for account revenue records: it takes the current filter as a serializable
 * request under the "data" extra, lets the user edit each field, and returns a new request under
 * the same key. Field values live in the activity's string properties, which every picker callback
 * writes and the submit handler reads into one AccountRevenueRequestInfo. Account type choices
 * come from view-model LiveData turned into a name list for a single picker. Business group and
 * policy are chosen in ChosePolicyAct and come back as a number and a name. Each date pick is
 * checked against the other date for a span of at most 180 days, and submit also checks their
 * order.
 */
package cn.albeza.agent_home.ui.accountdetails

import app.dialog.asContext
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import app.model.BusinessModule
import app.dialog.showActivityMessage
import app.navigation.finishWithResult
import app.navigation.startForResult
import app.util.DateUtils
import app.binding.ImageInputBinding as AgentHomeAccountRevenueScreenActBinding
import agent.policy.util.DateRangeHelper
import app.accountdetails.AccountDetailsViewModel
import app.net.NetErrorUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AccountRevenueRequestInfo
import cn.albeza.agent_home.bean.AccountTypeInfoQueryInfo
import cn.albeza.agent_home.bean.FindBusiGroupListInfo
import cn.albeza.agent_home.ui.agentmanager.ChosePolicyAct
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.dialog.ActionSheetDialog
import cn.albeza.lib_core.view.picker.PickerUitls
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.orhanobut.logger.Logger
/**
 * 筛选界面
 */
@Route(path = "/accountdetails/AccountRevenueScreenAct")
class AccountRevenueScreenAct : BaseActivity<AgentHomeAccountRevenueScreenActBinding>(),ActionSheetDialog.OnSheetItemClickListener {

    /**
     * Raw account type entries from the latest LiveData value. The picker callback searches them
     * to turn a picked label back into a number and a name. Null until the observer first fires.
     */
    private var accountTypes: List<AccountTypeInfoQueryInfo.Data>? = null
    /**
     * Raw business group entries from the observer, kept alongside busiNames, while the business
     * group itself is picked through ChosePolicyAct.
     */
    private var busiGroups: List<FindBusiGroupListInfo.Data>? = null

    /**
     * Callback for ActionSheetDialog items; it only shows the clicked index as a message.
     */
    override fun onClick(which: Int) {
        showActivityMessage("${which}")
    }

    // 获取 ViewModel 实例
    val viewModel: AccountDetailsViewModel by viewModels()
    //收益账户类型编号
    var accountTypeNo = ""
    //收益账户类型名称
    var accountTypeName = ""

    //业务组编号
    var busiNo = ""
    //业务组名称
    var busiName = ""
    //政策方案编号
    var policyNo = ""
    //政策方案名称
    var policyName = ""
    //订单
    var orderNo = ""

    //提交开始日期
    var firstSubmitTimeBegin = ""
    //提交结束日期
    var firstSubmitTimeEnd = ""

    /**
     * Holds the filter received in initListeners and is replaced by a fresh instance on submit.
     * Being lateinit, reading it before initListeners throws.
     */
    lateinit var mAccountDetailsRequestInfo: AccountRevenueRequestInfo

    /**
     * Labels for the account type picker: a select-all label at index 0, then one name per entry
     * in accountTypes. Picker positions are therefore offset by one from that list.
     */
    val accountTypeNames: MutableList<String> = ArrayList()

    /**
     * Business group labels, built the same way as accountTypeNames.
     */
    val busiNames: MutableList<String> = ArrayList()

    /**
     * 收益账户
     */
    private fun onAccountTypeClick(binding:AgentHomeAccountRevenueScreenActBinding,view: View) {
        // The list is filled asynchronously by the observer in applyOrientation. While it is still
        // empty, another load is requested and the user is asked to retry instead of seeing an
        // empty picker.
        if(accountTypeNames.size<1){
            loadData()
            NetErrorUtils.showMessage("数据加载中，请稍候重试!")
            return
        }
        PickerUitls.showSinglePicker(
            asContext(),
            accountTypeNames,
            object : PickerUitls.ResultCallBack {
                override fun onSucceed(ms: String?) {
                    if (accountTypes != null) {
                        // Matching is by substring: the first entry whose name occurs in the
                        // picked label wins, and each mismatch before it clears both fields, so no
                        // match leaves them empty. For example, with entries "A" then "AB",
                        // picking "AB" selects "A".
                        for (eachData in accountTypes!!) {
                            if(ms!!.contains(eachData.accountTypeName)){
                                //收益账户类型编号
                                accountTypeNo = eachData.accountTypeNo
                                //收益账户类型名称
                                accountTypeName = eachData.accountTypeName
                                break
                            }else{
                                //收益账户类型编号
                                accountTypeNo = ""
                                //收益账户类型名称
                                accountTypeName = ""
                            }
                        }
                    }
                    // The view shows the picked label even when no entry matched, so it can read
                    // select-all while both fields are empty.
                    binding.valueThree.setText(ms)
                }
            })
    }

    /**
     * 提交
     */
    private fun onSubmitClick(binding:AgentHomeAccountRevenueScreenActBinding,view: View) {
        // The order number is read from the text field only here; typing does not update orderNo
        // until submit.
        orderNo = binding.etRecheckStatus.text.toString()
        // The order check runs only when both dates are set, so a filter with one or both dates
        // empty still submits.
        if (!TextUtils.isEmpty(firstSubmitTimeBegin)&&!TextUtils.isEmpty(
                firstSubmitTimeEnd
            )&&!DateUtils.isBefore(firstSubmitTimeBegin, firstSubmitTimeEnd, "yyyy-MM-dd")){
            NetErrorUtils.showMessage("结束日期需大于或等于开始日期")
            return
        }
        // Builds a fresh request from the current fields, so any field the user did not touch
        // keeps its incoming value.
        mAccountDetailsRequestInfo= AccountRevenueRequestInfo(
            accountTypeNo,
            accountTypeName,
            busiNo,
            busiName,
            policyNo,
            policyName,
            orderNo,
            firstSubmitTimeBegin,
            firstSubmitTimeEnd
        )

        Logger.d("mAccountDetailsRequestInfo=" + Gson().toJson(mAccountDetailsRequestInfo))
        // Returns the filter under the same "data" key it was received with, so the caller can
        // pass it back on the next visit.
        finishWithResult("data" to mAccountDetailsRequestInfo)
    }

    /**
     * 业务组
     */
    private fun onBusiGroupClick(binding:AgentHomeAccountRevenueScreenActBinding,view: View) {
        // The tag selects the business group list inside ChosePolicyAct, and the current number is
        // passed as content so the chooser receives the present selection.
        val bundle = "tag" to BusinessModule.busiGroup.toString()
        val bundle1 = "content" to busiNo
        val bundle2 = "action" to "clear"
        startForResult<ChosePolicyAct>(bundle,bundle1,bundle2) {
            // A null result means nothing came back, and the previous selection and label stay as
            // they were.
            if (it != null) {
                val name = it.getStringExtra("name")
                binding.valueFour.setText(name)

                busiNo = it.getStringExtra("no").toString()
                busiName = it.getStringExtra("name").toString()
            }
        }
    }


    /**
     * 政策方案
     */
    private fun onPolicyClick(binding:AgentHomeAccountRevenueScreenActBinding,view: View) {
        // Same flow as the business group picker, using the policy tag and policyNo; the result
        // fills labelOne and both policy fields.
        val bundle = "tag" to BusinessModule.policy.toString()
        val bundle1 = "content" to policyNo
        val bundle2 = "action" to "clear"
        startForResult<ChosePolicyAct>(bundle,bundle1,bundle2) {
            if (it != null) {
                val name = it.getStringExtra("name")
                binding.labelOne.setText(name)

                policyNo = it.getStringExtra("no").toString()
                policyName = it.getStringExtra("name").toString()
            }
        }
    }

    /**
     * 清空输入框
     */
    private fun onClearRecheckClick(binding:AgentHomeAccountRevenueScreenActBinding) {
        // Clearing the text triggers ClearButtonWatcher, which hides the clear icon again. orderNo
        // itself changes only on submit or reset.
        binding.etRecheckStatus.setText("")
    }



    /**
     * 开始日期
     */
    private fun onBeginDateClick(binding:AgentHomeAccountRevenueScreenActBinding,view: View) {
        // 校验日期选择范围不超过半年
        PickerUitls.showDateDialog(asContext()) { date, v ->
            val timeFormat = PickerUitls.getTime(date,"yyyy-MM-dd")
            // With no end date yet, any start date is accepted. Otherwise the pair is checked for
            // the 180-day span, and a rejected pick leaves the old start date and label in place.
            if(TextUtils.isEmpty(firstSubmitTimeEnd)){
                binding.valueFive.text = timeFormat
                firstSubmitTimeBegin = timeFormat
            }else{
                if (!isRangeValid(timeFormat, firstSubmitTimeEnd)) {
                    showActivityMessage("时间跨度最长为半年")
                    return@showDateDialog
                }
                binding.valueFive.text = timeFormat
                firstSubmitTimeBegin = timeFormat
            }
        }
    }

    /**
     * 结束日期
     */
    private fun onEndDateClick(binding:AgentHomeAccountRevenueScreenActBinding,view: View) {

        // 校验日期选择范围不超过半年
        PickerUitls.showDateDialog(asContext()) { date, v ->
            val timeFormat = PickerUitls.getTime(date,"yyyy-MM-dd")
            // Mirror of the start-date handler: the new end date is checked against the existing
            // start date, and a failed check keeps the previous end date.
            if(TextUtils.isEmpty(firstSubmitTimeBegin)){
                binding.valueTwo.text = timeFormat
                firstSubmitTimeEnd = timeFormat
            }else{
                if (!isRangeValid(firstSubmitTimeBegin, timeFormat)) {
                    showActivityMessage("时间跨度最长为半年")
                    return@showDateDialog
                }
                binding.valueTwo.text = timeFormat
                firstSubmitTimeEnd = timeFormat
            }
        }
    }

    /**
     * 重置
     */
    private fun onResetClick(binding:AgentHomeAccountRevenueScreenActBinding,view: View) {
        // Reset clears every field and label, but fills the start and end dates with the
        // last-seven-days range from DateRangeHelper instead of leaving them empty. Nothing is
        // returned until the user submits.
        val helper = DateRangeHelper()
        val lastSevenDays = helper.getLastSevenDaysRange()!!
        val startDate = lastSevenDays.start
        val endDate = lastSevenDays.end

        //收益账户类型编号
        accountTypeNo = ""
        //收益账户类型名称
        accountTypeName = ""
        //业务组编号
        busiNo = ""
        //业务组名称
        busiName = ""
        //政策方案编号
        policyNo = ""
        //政策方案名称
        policyName = ""
        //订单
        orderNo = ""

        //提交开始日期
        firstSubmitTimeBegin = startDate.toString()
        //提交结束日期
        firstSubmitTimeEnd = endDate.toString()

        //收益账户类型编号
        binding.valueThree.setText("")
        //业务组编号
        binding.valueFour.setText("")
        //政策方案编号
        binding.labelOne.setText("")
        //订单
        binding.etRecheckStatus.setText("")

        //提交开始日期
        binding.valueFive.setText(firstSubmitTimeBegin)
        //提交结束日期
        binding.valueTwo.setText(firstSubmitTimeEnd)
    }

    /**
     * Shows the clear icon only while the order number field has text. INVISIBLE keeps the icon's
     * layout space, so the row does not shift.
     */
    private class ClearButtonWatcher(private val binding:AgentHomeAccountRevenueScreenActBinding) : TextWatcher {
        /**
         * 文本变化前的回调方法， 自定义 EditText 一般不需要实现
         */
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        /**
         * 文本变化的回调方法，自定义 EditText 一般不需要实现
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        /**
         * 文本变化后的回调方法，自定义 EditText 一般需要处理的逻辑
         */
        override fun afterTextChanged(s: Editable?) {
            val res = binding.etRecheckStatus.text.toString()
            //判断输入框是否为空，文字不为空的时候显示清除按钮
            if (TextUtils.isEmpty(res)) {
                binding.iconView.visibility = View.INVISIBLE
            } else {
                binding.iconView.visibility = View.VISIBLE
            }
        }

    }


    /**
     * 判断开始日期和结束日期的时间跨度是否不超过半年
     */
    fun isRangeValid(startDate: String, endDate: String): Boolean {
        // Delegates to DateRangeHelper.isRangeWithin180Days with both dates as yyyy-MM-dd strings.
        // The console line prints whether or not the check passes, and callers show their own
        // message on failure.
        val helper = DateRangeHelper()
        if (helper.isRangeWithin180Days(startDate, endDate)) {
            println("时间跨度最长为半年")
            return true
        } else {
            println("时间跨度最长为半年")
            return false
        }
    }

    fun loadData() {
        // Any exception thrown while starting the account type query is printed and swallowed.
        // Results arrive later through accountTypeInfoList.
        try {
            viewModel.loadAccountTypeInfoQuery()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.agent_home_account_revenue_screen_act
    }

    /**
     * Registers the LiveData observers. Each delivery replaces the raw list and, when it is
     * non-empty, rebuilds the label list with the select-all label first. An empty or null
     * delivery still replaces the raw list but leaves the old labels in place.
     */
    override fun applyOrientation() {
        super.applyOrientation()
        // 收益账户类型
        observeLiveData(viewModel.accountTypeInfoList) {
            accountTypes = it
            if (!it.isNullOrEmpty()) {
                accountTypeNames.clear()
                accountTypeNames.add(0, getString(R.string.agent_home_select_all))
                it.forEach {
                    accountTypeNames.add(it.accountTypeName)
                }
            }
        }

        // 业务组
        observeLiveData(viewModel.busiGroupList) {
            busiGroups = it
            if (!it.isNullOrEmpty()) {
                busiNames.clear()
                busiNames.add(0, getString(R.string.agent_home_select_all))
                it.forEach {
                    busiNames.add(it.busiName)
                }
            }
        }
    }

    override fun initListeners() {
        super.initListeners()

        // The caller must pass an AccountRevenueRequestInfo under "data"; if the extra is missing
        // or of another type, this cast throws. Its fields then seed both the properties and the
        // visible labels.
        mAccountDetailsRequestInfo = intent.getSerializableExtra("data") as AccountRevenueRequestInfo

        //收益账户类型编号
        accountTypeNo = mAccountDetailsRequestInfo.accountTypeNo
        //收益账户类型名称
        accountTypeName = mAccountDetailsRequestInfo.accountTypeName
        //业务组编号
        busiNo = mAccountDetailsRequestInfo.busiNo
        //业务组名称
        busiName = mAccountDetailsRequestInfo.busiName
        //政策方案编号
        policyNo = mAccountDetailsRequestInfo.policyNo
        //政策方案名称
        policyName = mAccountDetailsRequestInfo.policyName
        //订单
        orderNo = mAccountDetailsRequestInfo.orderNo

        //提交开始日期
        firstSubmitTimeBegin = mAccountDetailsRequestInfo.firstSubmitTimeBegin
        //提交结束日期
        firstSubmitTimeEnd = mAccountDetailsRequestInfo.firstSubmitTimeEnd


        //收益账户类型编号
        dataBinding.valueThree.setText(accountTypeName)
        //业务组编号
        dataBinding.valueFour.setText(busiName)
        //政策方案编号
        dataBinding.labelOne.setText(policyName)
        //订单
        dataBinding.etRecheckStatus.setText(orderNo)

        //提交开始日期
        dataBinding.valueFive.setText(firstSubmitTimeBegin)
        //提交结束日期
        dataBinding.valueTwo.setText(firstSubmitTimeEnd)

    }

    override fun initToolbarWithDefaultTitle() {

        super.initToolbarWithDefaultTitle()

        // Starts the account type query early so the observer can fill accountTypeNames before the
        // first tap on the account type row.
        loadData()

        val binding = dataBinding

        binding.valueThree.setOnClickListener { v -> onAccountTypeClick(binding, v) }  //收益账户
        //业务组
        binding.valueFour.setOnClickListener { v -> onBusiGroupClick(binding, v) }
        // The whole policy row, not labelOne itself, opens the policy chooser.
        binding.rowLayout.setOnClickListener { v -> onPolicyClick(binding, v) }
        binding.etRecheckStatus.addTextChangedListener(ClearButtonWatcher(binding))
        binding.iconView.setOnClickListener { v -> onClearRecheckClick(binding) }
        binding.valueFive.setOnClickListener { v -> onBeginDateClick(binding, v) }
        binding.valueTwo.setOnClickListener { v -> onEndDateClick(binding, v) }

        // The reset and submit buttons live in the included toolbar layout.
        binding.toolbarInclude.resetButton.setOnClickListener { v -> onResetClick(binding, v) }  //重置
        binding.toolbarInclude.submitButton.setOnClickListener { v -> onSubmitClick(binding, v) }  //提交

    }

    override fun getDefaultTitle(): String = "筛选"

}
