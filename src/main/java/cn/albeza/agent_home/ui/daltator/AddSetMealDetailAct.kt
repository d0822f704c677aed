/*
 * Lets the user create or edit a fee package from a VasFlowInfoPreInfo.Data object passed in the
 * intent. applyOrientation reads that object and operateFlag and subscribes to the view model's
 * results. initListeners then fills the form and writes each edit straight back into
 * agentCustomFlow, with its cycle rows shown by SetMealRateAdapter. On confirm, the inputs are
 * checked and the whole agentCustomFlow is sent as JSON: operateFlag "1" edits after a
 * confirmation dialog, and any other value adds. initListeners and the title logic read the fields
 * that applyOrientation sets, so they depend on it running first.
 */
package cn.albeza.agent_home.ui.daltator

import app.dialog.asContext
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.ErrorListInfo
import cn.albeza.agent_home.bean.VasFlowInfoPreInfo
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.dialog.CommomDialog
import cn.albeza.lib_core.view.picker.PickerUitls
import cn.albeza.lib_data.bean.HeadBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.google.gson.JsonObject
import agent.home.adapter.SetMealRateAdapter
import app.binding.SearchFormBinding
import app.daltator.DaltaTorViewModel
import app.navigation.ActivityNavigator
import app.util.MoneyUtils
import app.dialog.addAfterTextChangedListener
import app.net.NetErrorUtils

@Route(path = "/mermanageract/AddSetMealDetailAct")
class AddSetMealDetailAct : BaseActivity<SearchFormBinding>() {
    /**
     * Shared source of the loading flag and of the raw JSON replies for add, edit and name-check
     * requests.
     */
    private val viewModel: DaltaTorViewModel by viewModels()

    private val dateRangeErrorMessage: String = "起始日期不能大于结束日期"

    /**
     * Null until applyOrientation reads the extra. Every use goes through safe calls, so a missing
     * extra leaves the form empty and makes confirm do nothing.
     */
    private var vasFlowInfo: VasFlowInfoPreInfo.Data? = null
    /**
     * "1" means edit mode; any other value, including the default "0", means add.
     */
    private var operateFlag: String? = null
    /**
     * Assigned in initListeners. validateInputs, handleErrorResponse and the free-days listeners
     * all use it, so none of them may run before initListeners.
     */
    private lateinit var mAgentCustomFlowAdapter: SetMealRateAdapter

    override fun getDefaultTitle(): String = "新增套餐"
    override fun getLayoutId(): Int = R.layout.agent_home_daltator_add_setmeal
    override fun initData() {
        super.initData()
        dataBinding.searchBar.btnConfirm.setOnClickListener { view ->
            dataBinding.etSetMealName.clearFocus()
            when (operateFlag) {
                "1" -> {
                    showUpdateConfirmDialog()
                }
                else -> {
                    val flowInfo = vasFlowInfo?.agentCustomFlow ?: return@setOnClickListener
                    // validateInputs returns true when a check failed, so a true result stops the
                    // request.
                    if (validateInputs()) {
                        return@setOnClickListener
                    }
                    // The request body is the whole agentCustomFlow object, including the values
                    // that the form listeners wrote into it.
                    viewModel.addVasFlowInfo(Gson().toJsonTree(flowInfo) as JsonObject)
                }
            }
        }
    }

    /**
     * Returns true if any check failed. The name is always checked; free days and the cycle rows
     * are checked only for the MULTIPLE and INTERVAL config types. Messages for each row go into
     * errorMsg, and the adapter shows them after a refresh.
     */
    fun validateInputs(): Boolean {
        val flowInfo = vasFlowInfo?.agentCustomFlow
        val setConfigType = flowInfo?.setConfigType ?: ""
        var hasError = false
        val name = dataBinding.etSetMealName.text.trim().toString()
        // INTERVAL takes free days from a typed field, MULTIPLE from a picker label; any other
        // type gets an empty value that is never checked.
        val freeDaysValue = when (setConfigType) {
            "INTERVAL" -> {
                dataBinding.etFreeDays.text.trim().toString()
            }

            "MULTIPLE" -> {
                dataBinding.tvFreeDays.text.trim().toString()
            }

            else -> {
                ""
            }
        }
        if (TextUtils.isEmpty(name)) {
            NetErrorUtils.showMessage("套餐名称不能为空")
            showErrorBanner(message = "请输入套餐名称")
            hasError = true
        }
        if ("MULTIPLE" == setConfigType) {
            if (TextUtils.isEmpty(freeDaysValue)) {
                NetErrorUtils.showMessage("免收天数不能为空")
                showErrorBanner(message = "请选择免收天数")
                hasError = true
            }
            val rangeData = vasFlowInfo?.modifiableRange
            val minIntervalDay = rangeData?.minIntervalDay ?: 0
            val setMealType = flowInfo?.setMealType ?: ""
            // Only the first matching branch applies per row. Example with minIntervalDay 7 and
            // STEP: start 8, end 10 is not reversed, but 10-8+1=3 < 7, so the interval message is
            // set. A RENEW row checks only end < 7. The last branch catches non-STEP rows, and an
            // empty or unparsable end counts as 0.
            mAgentCustomFlowAdapter.data.forEachIndexed { index, datum ->
                val startDays = datum.startDays?.toIntOrNull() ?: 0
                val endDays = datum.endDays?.toIntOrNull() ?: 0
                if (endDays < startDays && setMealType == "STEP" && datum.cycleType != "RENEW") {
                    datum.errorMsg = dateRangeErrorMessage
                    showParamError()
                    BaseActivity.tag
                    datum.errorMsg
                    mAgentCustomFlowAdapter.notifyItemChanged(index)
                    hasError = true
                } else if (endDays - startDays + 1 < minIntervalDay && setMealType == "STEP" && datum.cycleType != "RENEW") {
                    BaseActivity.tag
                    datum.errorMsg = "收费周期间隔天数需≥${minIntervalDay}天"
                    showParamError()
                    mAgentCustomFlowAdapter.notifyItemChanged(index) // 刷新当前项
                    hasError = true
                } else if (endDays < minIntervalDay && setMealType == "STEP" && datum.cycleType == "RENEW") {
                    BaseActivity.tag
                    datum.errorMsg = "收费周期间隔天数需≥${minIntervalDay}天"
                    showParamError()
                    mAgentCustomFlowAdapter.notifyItemChanged(index) // 刷新当前项
                    hasError = true
                } else if (endDays < minIntervalDay) {
                    BaseActivity.tag
                    datum.errorMsg = "收费周期间隔天数需≥${minIntervalDay}天"
                    showParamError()
                    mAgentCustomFlowAdapter.notifyItemChanged(index) // 刷新当前项
                    hasError = true
                } else {
                    // Only rows that already carried a message are cleared and redrawn, which
                    // avoids refreshing rows that have not changed.
                    if (!TextUtils.isEmpty(datum.errorMsg)) {
                        datum.errorMsg = ("")
                        mAgentCustomFlowAdapter.notifyItemChanged(index)
                    }
                }

            }
        } else if ("INTERVAL" == setConfigType) {
            if (TextUtils.isEmpty(freeDaysValue)) {
                NetErrorUtils.showMessage("免收天数不能为空")
                showErrorBanner(message = "请输入免收天数")
                hasError = true
            }
            // Unlike the MULTIPLE branch, each row's message is reset first and rebuilt, so
            // several problems can add up in one row. Every row is redrawn at the end of its pass.
            mAgentCustomFlowAdapter.data.forEachIndexed { index, datum ->
                val rangeData = vasFlowInfo?.modifiableRange
                val minIntervalDay = rangeData?.minIntervalDay ?: 0
                val setMealType = flowInfo?.setMealType ?: ""
                val startDays = datum.startDays?.toIntOrNull() ?: 0
                val endDays = datum.endDays?.toIntOrNull() ?: 0
                val vasRate = datum.vasRate
                val minTransAmount = datum.minTransAmount
                datum.errorMsg = ""
                // The endDays > 0 guard sends empty or zero ends to the "must be greater than 0"
                // branch instead of the range checks.
                if (endDays > 0 && endDays < startDays && setMealType == "STEP" && datum.cycleType != "RENEW") {
                    datum.errorMsg = dateRangeErrorMessage
                    showParamError()
                    BaseActivity.tag
                    datum.errorMsg
                    hasError = true
                } else if (endDays > 0 && (endDays - startDays + 1 < minIntervalDay && setMealType == "STEP") && datum.cycleType != "RENEW") {
                    BaseActivity.tag
                    datum.errorMsg = "收费周期间隔天数需≥${minIntervalDay}天"
                    showParamError()
                    hasError = true
                } else if (endDays > 0 && (endDays < minIntervalDay && setMealType == "STEP") && datum.cycleType == "RENEW") {
                    BaseActivity.tag
                    datum.errorMsg = "收费周期间隔天数需≥${minIntervalDay}天"
                    showParamError()
                    hasError = true
                } else if (endDays > 0 && (endDays < minIntervalDay)) {
                    BaseActivity.tag
                    datum.errorMsg = "收费周期间隔天数需≥${minIntervalDay}天"
                    showParamError()
                    hasError = true
                } else if (endDays <= 0) {
                    datum.errorMsg = "${datum.errorMsg}收费周期需要大于0天"
                    showParamError()
                    hasError = true
                } else {
                    if (!TextUtils.isEmpty(datum.errorMsg)) {
                        datum.errorMsg = ("")
                    }
                }

                // The rate and amount checks run even when a range error was already found, and
                // each adds its message on a new line.
                if (TextUtils.isEmpty(vasRate) || vasRate.toDouble() <= 0) {
                    datum.errorMsg = "${datum.errorMsg}\n收费金额需要大于0"
                    showParamError()
                    hasError = true
                }
                if (TextUtils.isEmpty(minTransAmount) || minTransAmount.toDouble() <= 0) {
                    datum.errorMsg = "${datum.errorMsg}\n交易金额需要大于0"
                    showParamError()
                    hasError = true
                }
                mAgentCustomFlowAdapter.notifyItemChanged(index)
            }
        }
        return hasError
    }

    /**
     * Parses the failure body as ErrorListInfo and always shows its top-level message. An empty
     * errorList clears every row's message. Otherwise, errors whose relationKey mentions freeDays
     * or name go to the banner, and the rest are matched to rows by cycle number.
     */
    fun handleErrorResponse(response: String) {
        val errorData = Gson().fromJson(response, ErrorListInfo::class.java)
        val errorList = errorData.data.errorList
        NetErrorUtils.showMessage(errorData.message)
        val adapterData = mAgentCustomFlowAdapter.data
        if (errorList.isEmpty()) {
            adapterData.forEachIndexed { index, datum ->
                datum.errorMsg = ""
            }
            mAgentCustomFlowAdapter.notifyDataSetChanged()
            return
        }
        val mutableListOf =
            errorList.filter { error -> error.relationKey.contains("freeDays") || error.relationKey.contains("name") }
        if (mutableListOf.isNotEmpty()) {
            showErrorBanner(message = mutableListOf.joinToString("\n") {
                it.message
            })
        }
        adapterData.forEachIndexed { index, datum ->
            val item = errorList.filter { error -> error.relationKey.contains("{${datum.cycleNo}}") }
            datum.errorMsg = item.joinToString("\n") { it.message }
            if (!TextUtils.isEmpty(datum.errorMsg)) {
                mAgentCustomFlowAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * The banner is layoutThird, with its text in textSecond. It is shown by default, and calling
     * with show=false hides it.
     */
    fun showErrorBanner(show: Boolean = true, message: String = "") {
        dataBinding.layoutThird.visibility = if (show) View.VISIBLE else View.GONE
        dataBinding.textSecond.text = message

    }

    /**
     * A single generic toast; the detailed text is in the banner or in each row's errorMsg.
     */
    fun showParamError() {
        NetErrorUtils.showMessage("存在参数错误，请查看页面提示")
    }

    /**
     * Validation runs only after the user accepts the dialog. Cancelling does nothing and leaves
     * the form as it was.
     */
    fun showUpdateConfirmDialog() {
        CommomDialog.with(asContext())
            .setTitle("温馨提示")
            .setMessage("修改后，使用该套餐的商户也会一起更新为最新的套餐参数，是否继续？")
            .setMessageGravity(Gravity.LEFT)
            .setOnCommomDialogListener(object : CommomDialog.OnCommomDialogListener {
                override fun onPositiveClick(view: View?) {
                    val flowInfo = vasFlowInfo?.agentCustomFlow ?: return
                    if (validateInputs()) {
                        return
                    }
                    viewModel.editVasFlowInfo(Gson().toJsonTree(flowInfo) as JsonObject)
                }

                override fun onNegativeClick(view: View?) {
                }
            }).show()
    }

    override fun applyOrientation() {
        super.applyOrientation()
        // These must be set before initListeners and initToolbarWithDefaultTitle read them.
        vasFlowInfo = ActivityNavigator.getExtra(intent, "vasFlowInfoPreInfo")
        operateFlag = ActivityNavigator.getExtra(intent, "operateFlag", "0")
        // A true value shows the loading view; false or null hides it.
        observeLiveData(viewModel.loading) { isLoading ->
            if (isLoading == true) {
                showLoading2()
            } else {
                dismissLoading()
            }
        }
        // Each reply is a raw JSON string. Null is ignored, and code "200" counts as success.
        observeLiveData(viewModel.vasFlowAddResult) { response ->
            if (response == null) return@observeLiveData

            val errorData = Gson().fromJson(response, HeadBean::class.java)
            if (TextUtils.equals("200", errorData.code)) {
                NetErrorUtils.showMessage(errorData.message)
                // Closes the screen and returns "result"="add" to the caller.
                ActivityNavigator.finishWithResult(this, "result" to "add")
            } else {
                // Any non-200 reply is parsed again as an error list so the messages can be placed
                // on the form.
                handleErrorResponse(response)
            }
        }
        observeLiveData(viewModel.vasFlowEditResult) { response ->
            if (response == null) return@observeLiveData
            val errorData = Gson().fromJson(response, HeadBean::class.java)
            if (TextUtils.equals("200", errorData.code)) {
                // On a successful edit, the screen returns "result"="update" without showing the
                // server message.
                ActivityNavigator.finishWithResult(this, "result" to "update")
            } else {
                handleErrorResponse(response)
            }
        }
        // Server-side name check: success hides the banner, and a failure shows the server's
        // message in it.
        observeLiveData(viewModel.vasFlowNameCheckResult) { response ->
            if (response == null) return@observeLiveData
            val errorData = Gson().fromJson(response, HeadBean::class.java)
            if (TextUtils.equals("200", errorData.code)) {
                showErrorBanner(show = false, message = "")
            } else {
                showErrorBanner(message = errorData.message)
            }
        }

    }

    override fun initListeners() {
        super.initListeners()
        // These locals are captured by every listener below, so the listeners all edit the same
        // agentCustomFlow and its vasFlow list.
        val flowInfo = vasFlowInfo?.agentCustomFlow
        val rangeData = vasFlowInfo?.modifiableRange
        val minIntervalDay = rangeData?.minIntervalDay ?: 0
        val setMealType = flowInfo?.setMealType ?: ""
        val setConfigType = flowInfo?.setConfigType ?: ""
        val cycleList = flowInfo?.vasFlow ?: emptyList()

        // Edit mode pre-fills the existing name; add mode starts blank.
        dataBinding.etSetMealName.setText(if (operateFlag == "1") flowInfo?.name else "")
        // On losing focus, an empty name only shows the banner and leaves agentCustomFlow.name
        // unchanged. A non-empty name is stored and then checked on the server within its
        // vasGroupNo.
        dataBinding.etSetMealName.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                var name = dataBinding.etSetMealName.text.trim().toString()
                if (TextUtils.isEmpty(name)) {
                    showErrorBanner(message = "请输入套餐名称")
                    return@setOnFocusChangeListener
                }
                val vasGroupNo = flowInfo?.vasGroupNo ?: ""
                flowInfo?.name = name
                viewModel.checkVasFlowName(vasGroupNo, name)
            }
        }
        // INTERVAL shows the typed free-days field and hides the picker row.
        if ("INTERVAL" == setConfigType) {
            dataBinding.layoutSecond.visibility = View.VISIBLE
            dataBinding.layoutFirst.visibility = View.GONE
            dataBinding.etFreeDays.setText(flowInfo?.freeDays ?: "")
            dataBinding.etFreeDays.addAfterTextChangedListener({
                flowInfo?.freeDays = it
                // For STEP packages, the first cycle starts the day after the free days: typing 30
                // sets row 0's startDays to 31. Non-numeric text updates only freeDays.
                if (setMealType == "STEP" && !cycleList.isEmpty() && MoneyUtils.isNumeric(it)) {
                    cycleList[0].startDays = ((it.toLong() + 1L)).toString()
                    mAgentCustomFlowAdapter.notifyItemChanged(0)
                }
            })
        } else if ("MULTIPLE" == setConfigType) {
            // MULTIPLE hides the typed field and lets the user pick free days from
            // modifiableRange.freeDaysList.
            dataBinding.layoutSecond.visibility = View.GONE
            dataBinding.layoutFirst.visibility = View.VISIBLE
            dataBinding.tvFreeDays.text = flowInfo?.freeDays ?: ""
            dataBinding.tvFreeDays.setOnClickListener {
                dataBinding.etSetMealName.clearFocus()
                val freeDaysList = rangeData?.freeDaysList ?: emptyList()
                PickerUitls.showSingleCommonPicker(
                    asContext(),
                    freeDaysList,
                    ArrayList(freeDaysList)
                ) { freeDays ->
                    dataBinding.tvFreeDays.text = freeDays
                    flowInfo?.freeDays = freeDays
                    // the first step starts the day after the free days
                    if (setMealType == "STEP" && !cycleList.isEmpty()) {
                        // The same rule as for typed input: picking 15 sets the first row's start
                        // to 16.
                        cycleList[0].startDays = (freeDays.toLong() + 1L).toString()
                        mAgentCustomFlowAdapter.notifyItemChanged(0)
                    }
                }
            }
        }

        // The adapter is given both type codes along with the cycle list from
        // agentCustomFlow.vasFlow.
        mAgentCustomFlowAdapter = SetMealRateAdapter(setMealType, setConfigType)
        mAgentCustomFlowAdapter.setList(cycleList)
        // Child clicks are delivered only for the view ids registered here.
        mAgentCustomFlowAdapter.addChildClickViewIds(
            R.id.tvCollectFeesWeek,
            R.id.tvCollectFeesWeek1,
            R.id.tvCollectFeesWeek2,
            R.id.tvCollectFeesAmount,
            R.id.tvTransactionAmount
        )
        mAgentCustomFlowAdapter.setOnItemChildClickListener { adapter, view, position ->
            dataBinding.etSetMealName.clearFocus()
            // The clicked row; the pickers below write their chosen values straight into it.
            val item = adapter.getItem(position) as VasFlowInfoPreInfo.Data.AgentCustomFlow.FlowRate
            when (view.id) {
                R.id.tvCollectFeesWeek -> {
                    // Sets the row's end from cycleDaysList and flags it only when the end is
                    // below the minimum interval. This branch does not clear a message set
                    // earlier.
                    val cycleDaysList = rangeData?.cycleDaysList ?: emptyList<String>()
                    PickerUitls.showSingleCommonPicker(
                        asContext(),
                        cycleDaysList,
                        ArrayList<String>(cycleDaysList)
                    ) { daysList ->
                        item.endDays = daysList
                        if (daysList.toInt() < minIntervalDay) {
                            BaseActivity.tag
                            item.errorMsg = "收费周期间隔天数需≥${minIntervalDay}天"
                            showParamError()
                        }
                        adapter.notifyItemChanged(position)
                    }
                }

                // Repeats validateInputs' three STEP checks for the chosen end. It then chains the
                // next row to start the day after: an end of 15 sets the next row's start to 16.
                R.id.tvCollectFeesWeek2 -> {
                    val cycleDaysList = rangeData?.cycleDaysList ?: emptyList()
                    PickerUitls.showSingleCommonPicker(
                        asContext(),
                        cycleDaysList,
                        ArrayList<String>(cycleDaysList!!)
                    ) { daysList ->
                        item.endDays = daysList
                        val startDays = item.startDays?.toIntOrNull() ?: 0
                        if ((daysList.toInt() < startDays) && item.cycleType != "RENEW") {
                            item.errorMsg = dateRangeErrorMessage
                            showParamError()
                            BaseActivity.tag
                            item.errorMsg
                        } else if ((daysList.toInt() - startDays + 1 < minIntervalDay) && item.cycleType != "RENEW") {
                            BaseActivity.tag
                            item.errorMsg = "收费周期间隔天数需≥${minIntervalDay}天"
                            showParamError()
                        } else if ((daysList.toInt() < minIntervalDay) && item.cycleType == "RENEW") {
                            BaseActivity.tag
                            item.errorMsg = "收费周期间隔天数需≥${minIntervalDay}天"
                            showParamError()
                        } else {
                            item.errorMsg = "" //清空提示
                        }
                        // On the last row there is no next row, so only this row is redrawn and
                        // the callback returns early.
                        val nextFlowRate =
                            mAgentCustomFlowAdapter.data.getOrNull(position + 1) ?: run {
                                adapter.notifyItemChanged(position)
                                return@showSingleCommonPicker
                            }
                        nextFlowRate.startDays = (daysList.toInt() + 1).toString()
                        // Redraws this row and the following one, whose start was just changed.
                        adapter.notifyItemRangeChanged(position, 2)
                    }
                }

                R.id.tvCollectFeesAmount -> {
                    val vasRates = rangeData?.vasRatesList ?: emptyList()
                    // The picker labels are the rate values as text, and the chosen VasRates
                    // object's rate is stored as a string.
                    val rates = vasRates.map { it.vasRate.toString() }
                    PickerUitls.showSingleCommonPicker(
                        asContext(),
                        vasRates,
                        rates
                    ) { vasRate: VasFlowInfoPreInfo.Data.ModifiableRange.VasRates ->
                        item.vasRate = vasRate.vasRate.toString()
                        adapter.notifyItemChanged(position)
                    }
                }

                R.id.tvTransactionAmount -> {
                    // The chosen minimum transaction amount is stored as is, and it is checked
                    // only later, in validateInputs.
                    val amountList = rangeData?.minTransAmountsList ?: emptyList()
                    PickerUitls.showSingleCommonPicker(
                        asContext(),
                        amountList,
                        ArrayList(amountList)
                    ) { amountList1 ->
                        item.minTransAmount = amountList1
                        adapter.notifyItemChanged(position)
                    }
                }
            }
        }
        // Attached after the list and click handlers are configured.
        dataBinding.recyclerView.adapter = mAgentCustomFlowAdapter

        dataBinding.etRemark.setText(flowInfo?.remark)
        // Only non-empty text is stored, so clearing the field keeps the previous remark in
        // agentCustomFlow.
        dataBinding.etRemark.addAfterTextChangedListener({
            if (!TextUtils.isEmpty(it)) {
                flowInfo?.remark = it
            }
        })
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        // The title follows operateFlag: edit text for "1", add text otherwise.
        setTitle(if (operateFlag == "1") "修改套餐" else "新增套餐")
    }
}
