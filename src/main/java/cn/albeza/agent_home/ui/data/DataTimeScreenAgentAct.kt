/*
 * Filter screen where the user picks a time range, either by day or by month, and then returns the
 * edited request to the screen that opened it. It reads a DataAgentRequestInfo from the launching
 * intent under the key "data" and copies each field into a local var. It then wires two grids: the
 * first chooses day or month, and the second offers quick ranges for that choice, which
 * applyQuickRange turns into begin and end strings. Tapping either label opens a picker for a
 * custom begin or end value, which sets customDateSelected and clears the quick-range highlight.
 * Search checks the order, rebuilds the request and finishes with it as the result, and reset
 * restores the month / six-month default.
 */
package cn.albeza.agent_home.ui.data

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import agent.home.adapter.AutoSelectAdapter
import app.binding.GridPairBinding
import app.dialog.showActivityMessage
import app.log.LogUtils
import app.navigation.ActivityNavigator
import app.net.NetErrorUtils
import app.util.DateUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AutoSelectItem
import cn.albeza.agent_home.bean.DataAgentRequestInfo
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.dialog.ActionSheetDialog
import cn.albeza.lib_core.view.picker.PickerUitls
import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.google.gson.Gson
import java.util.Date

@Route(path = "/data/DataTimeScreenAgentAct")
class DataTimeScreenAgentAct : BaseActivity<GridPairBinding>(),
    ActionSheetDialog.OnSheetItemClickListener {
    override fun getLayoutId() = R.layout.agent_home_date_time_screen_act
    override fun applyOrientation() {
        super.applyOrientation()
    }

    override fun initListeners() {
        super.initListeners()
    }

    /**
     * Sheet item callback; it only shows the tapped index as text.
     */
    override fun onClick(which: Int) {
        showActivityMessage(this,"$which")
    }

    /**
     * mSelectDataAdapter and mSelectMonthAdapter are swapped into secondGrid according to
     * dateMonthType, so only one of them backs that grid at a time.
     */
    lateinit var mDateAdapter: AutoSelectAdapter
    lateinit var mSelectDataAdapter: AutoSelectAdapter
    lateinit var mSelectMonthAdapter: AutoSelectAdapter
    /**
     * Holds the incoming request until search, where a newly built one replaces it and is
     * returned.
     */
    lateinit var mDataAgentRequestInfo: DataAgentRequestInfo

    //是否是第三方
    var thirdPartyData = false
    /**
     * These product, policy, status, agent and range fields are only copied from the request and
     * passed back unchanged in the result.
     */
    var productNo = ""
    var productName = ""
    var policyNo = ""
    var policyName = ""
    var transactionStatus = ""
    //代理伙伴相关
    var agentNo = ""
    var agentName = ""
    var dataRangeNo = ""
    var dataRangeName = ""

    var dateTypeIndex = 1 //默认按月
    var selectTypeIndex = 2 //默认近六个月

    /**
     * Holds the value of an mdateMonthTypeList item. Every branch here compares only against
     * "DAY", so any other value is treated as month mode.
     */
    var dateMonthType = "MONTH"
    /**
     * Display name of the chosen quick range, or the "begin-end" label text after a custom pick.
     */
    var checkTypeName = ""
    /**
     * Picker choices are formatted yyyy-MM-dd in day mode and yyyy-MM in month mode. Quick-range
     * values come from DateUtils.
     */
    var beginActivityTime = ""
    var endActivityTime = ""

    /**
     * Item order matters, because positions are stored in dateTypeIndex and selectTypeIndex and
     * later used to index these lists again.
     */
    val mdateMonthTypeList = mutableListOf<AutoSelectItem>()

    val mDateSelecList = mutableListOf<AutoSelectItem>()

    val mMonthSelecList = mutableListOf<AutoSelectItem>()

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        // The caller must pass a DataAgentRequestInfo under "data". Otherwise the non-null cast
        // throws here.
        mDataAgentRequestInfo = intent.getSerializableExtra("data") as DataAgentRequestInfo
        dataBinding.apply {
            thirdPartyData = mDataAgentRequestInfo.isThirdPartyData
            productNo = mDataAgentRequestInfo.productNo
            productName = mDataAgentRequestInfo.productName
            policyNo = mDataAgentRequestInfo.policyNo
            policyName = mDataAgentRequestInfo.policyName
            transactionStatus = mDataAgentRequestInfo.transactionStatus
            agentNo = mDataAgentRequestInfo.agentNo
            agentName = mDataAgentRequestInfo.agentName
            dataRangeNo = mDataAgentRequestInfo.dataRangeNo
            dataRangeName = mDataAgentRequestInfo.dataRangeName
            dateTypeIndex = mDataAgentRequestInfo.dateTypeIndex
            selectTypeIndex = mDataAgentRequestInfo.selectTypeIndex
            dateMonthType = mDataAgentRequestInfo.dateMonthType
            checkTypeName = mDataAgentRequestInfo.checkTypeName
            beginActivityTime = mDataAgentRequestInfo.beginActivityTime
            endActivityTime = mDataAgentRequestInfo.endActivityTime
            // secondLabel always shows the begin time and firstLabel the end time.
            secondLabel.text = beginActivityTime
            firstLabel.text = endActivityTime
            mdateMonthTypeList.add(AutoSelectItem("按天", "DAY"))
            mdateMonthTypeList.add(AutoSelectItem("按月", "MONTH"))
            mDateSelecList.add(AutoSelectItem("今天", "today"))
            mDateSelecList.add(AutoSelectItem("昨天", "yesterday"))
            mDateSelecList.add(AutoSelectItem("近7天", "seven_days"))
            mDateSelecList.add(AutoSelectItem("近30天", "thirtyay_days"))
            mMonthSelecList.add(AutoSelectItem("本月", "this_month"))
            mMonthSelecList.add(AutoSelectItem("上月", "last_month"))
            mMonthSelecList.add(AutoSelectItem("近6月", "six_month"))
            mDateAdapter = AutoSelectAdapter(mContext, mdateMonthTypeList)
            // Restores the saved position. For example, the field default of 1 selects the "MONTH"
            // item.
            mDateAdapter.selectedIndex = dateTypeIndex
            firstGrid.adapter = mDateAdapter
            firstGrid.selector = ColorDrawable(Color.TRANSPARENT)
            // This lambda uses adapters that are assigned just below. That works because it runs
            // only on a tap, after this setup has finished.
            firstGrid.setOnItemClickListener { parent, view, position, id ->
                mDateAdapter.selectedIndex = position
                dateTypeIndex = position
                dateMonthType = mdateMonthTypeList.get(position).value
                LogUtils.log("dateMonthType="+dateMonthType)
                // Switching granularity always resets the second grid to position 0 and applies
                // that range. For example, choosing "DAY" highlights "today" and sets both times
                // through applyQuickRange.
                if(dateMonthType.equals("DAY")){
                    LogUtils.log("mDateSelecList="+Gson().toJson(mDateSelecList))
                    selectTypeIndex = 0
                    mSelectDataAdapter.selectedIndex = selectTypeIndex
                    secondGrid.adapter =mSelectDataAdapter
                    val dateClickItemRes = mDateSelecList.get(0).value
                    applyQuickRange(dateClickItemRes)
                    checkTypeName = mDateSelecList.get(0).name
                }else{
                    LogUtils.log("mMonthSelecList="+Gson().toJson(mMonthSelecList))
                    selectTypeIndex = 0
                    mSelectMonthAdapter.selectedIndex = selectTypeIndex
                    secondGrid.adapter =mSelectMonthAdapter
                    val monthClickItemRes = mMonthSelecList.get(0).value
                    applyQuickRange(monthClickItemRes)
                    checkTypeName = mMonthSelecList.get(0).name
                }
            }
            mSelectDataAdapter = AutoSelectAdapter(mContext, mDateSelecList)
            mSelectMonthAdapter = AutoSelectAdapter(mContext, mMonthSelecList)
            // The initial adapter follows the restored dateMonthType, so the saved selectTypeIndex
            // indexes the matching list. With the defaults, MONTH and 2, the "six_month" item is
            // highlighted.
            if(dateMonthType.equals("DAY")){
                mSelectDataAdapter.selectedIndex = selectTypeIndex
                secondGrid.adapter = mSelectDataAdapter
            }else{
                mSelectMonthAdapter.selectedIndex = selectTypeIndex
                secondGrid.adapter = mSelectMonthAdapter
            }
            secondGrid.selector = ColorDrawable(Color.TRANSPARENT)
            // position is an index into whichever list currently backs the grid, chosen by the
            // same dateMonthType test.
            secondGrid.setOnItemClickListener { parent, view, position, id ->
                selectTypeIndex = position
                if(dateMonthType.equals("DAY")){
                    mSelectDataAdapter.selectedIndex = position
                    val dateClickItemRes = mDateSelecList.get(position).value
                    applyQuickRange(dateClickItemRes)
                    checkTypeName = mDateSelecList.get(position).name
                }else{
                    mSelectMonthAdapter.selectedIndex = position
                    val monthClickItemRes = mMonthSelecList.get(position).value
                    applyQuickRange(monthClickItemRes)
                    checkTypeName = mMonthSelecList.get(position).name
                }
            }
            // Picks a custom begin value. The picker and the text format follow the current
            // granularity.
            secondLabel.setOnClickListener {
                if(dateMonthType.equals("DAY")){
                    PickerUitls.showDateDialog(mContext, object : OnTimeSelectListener {
                        override fun onTimeSelect(date: Date, v: View?) {
                            // Marking the range as custom and clearing the quick highlight keeps
                            // the grid from showing a range that no longer matches the labels.
                            customDateSelected = true
                            clearAdapterSelection()
                            val dateText = PickerUitls.getTime(date,"yyyy-MM-dd")
                            secondLabel.text = dateText
                            beginActivityTime = dateText
                        }
                    })
                }else{
                    PickerUitls.showDateByYearandMonthDialog(mContext,
                        object : OnTimeSelectListener {
                            override fun onTimeSelect(date: Date, v: View?) {
                                customDateSelected = true
                                clearAdapterSelection()
                                val monthText = PickerUitls.getTime(date,"yyyy-MM")
                                secondLabel.text = monthText
                                beginActivityTime = monthText
                            }
                        })
                }
            }
            // Picks a custom end value, mirroring the begin handler but writing endActivityTime
            // and firstLabel.
            firstLabel.setOnClickListener {
                if(dateMonthType.equals("DAY")){
                    PickerUitls.showDateDialog(mContext, object : OnTimeSelectListener {
                        override fun onTimeSelect(date: Date, v: View?) {
                            customDateSelected = true
                            clearAdapterSelection()
                            val dateText = PickerUitls.getTime(date,"yyyy-MM-dd")
                            firstLabel.text = dateText
                            endActivityTime = dateText
                        }
                    })
                }else{
                    PickerUitls.showDateByYearandMonthDialog(mContext, object :
                        OnTimeSelectListener {
                        override fun onTimeSelect(date: Date, v: View?) {
                            customDateSelected = true
                            clearAdapterSelection()
                            val monthText = PickerUitls.getTime(date,"yyyy-MM")
                            firstLabel.text = monthText
                            endActivityTime = monthText
                        }
                    })
                }
            }

            // Reset mirrors the field defaults: index 1 is "MONTH" and index 2 is "six_month",
            // whose name is "近6月". It sets the fields directly, using the same
            // DateUtils.getOffsetMonth calls as the "six_month" branch of applyQuickRange, instead
            // of calling that method.
            headerBar.resetButton.setOnClickListener {
                dateTypeIndex = 1
                mDateAdapter.selectedIndex = dateTypeIndex
                selectTypeIndex = 2
                mSelectMonthAdapter.selectedIndex = selectTypeIndex
                secondGrid.adapter = mSelectMonthAdapter
                customDateSelected = false
                dateMonthType = "MONTH"
                checkTypeName = "近6月"
                beginActivityTime = DateUtils.getOffsetMonth(1, 5)
                endActivityTime = DateUtils.getOffsetMonth(0, 0)
                secondLabel.text = beginActivityTime
                firstLabel.text = endActivityTime
            }

            headerBar.btnSearch.setOnClickListener {
                // After a custom pick, the name is rebuilt from the two label texts joined by a
                // hyphen. In month mode, for example, this gives "yyyy-MM-yyyy-MM".
                if (customDateSelected) {
                    checkTypeName = "${secondLabel.text}-${firstLabel.text}"
                }
                // The order check runs only when both times are non-empty, and it uses the pattern
                // for the current granularity. Search stops with a message when DateUtils.isBefore
                // returns false. Whether equal values pass depends on that method.
                if(dateMonthType.equals("DAY")){
                    if (!TextUtils.isEmpty(beginActivityTime) && !TextUtils.isEmpty(endActivityTime)
                        && !DateUtils.isBefore(beginActivityTime, endActivityTime,"yyyy-MM-dd")
                    ) {
                        NetErrorUtils.showMessage("结束日期需大于或等于开始日期")
                        return@setOnClickListener
                    }
                }else{
                    if (!TextUtils.isEmpty(beginActivityTime) && !TextUtils.isEmpty(endActivityTime)
                        && !DateUtils.isBefore(beginActivityTime, endActivityTime,"yyyy-MM")
                    ) {
                        NetErrorUtils.showMessage("结束日期需大于或等于开始日期")
                        return@setOnClickListener
                    }
                }

                // The new request is built from the current field values, including the
                // pass-through fields copied at startup.
                mDataAgentRequestInfo = DataAgentRequestInfo(
                    thirdPartyData, //是否是第三方
                    agentNo,
                    agentName,
                    dataRangeNo,
                    dataRangeName,
                    dateTypeIndex,
                    selectTypeIndex,
                    dateMonthType,
                    checkTypeName,
                    beginActivityTime,
                    endActivityTime,
                    productNo,
                    productName,
                    policyNo,
                    policyName,
                    transactionStatus
                )
                LogUtils.log("mDataAgentRequestInfo="+Gson().toJson(mDataAgentRequestInfo))
                // The result uses the same "data" key that is read at startup, so the returned
                // object can be passed back in to restore this screen's state.
                ActivityNavigator.finishWithResult(this@DataTimeScreenAgentAct, "data" to mDataAgentRequestInfo)
            }
        }

    }

    /**
     * Sets selectTypeIndex to 10086, which is larger than any list here (the largest has four
     * items), on the adapter for the current mode. Search returns that value, so reopening the
     * screen hands it back as selectedIndex.
     */
    fun clearAdapterSelection() {
        if (dateMonthType.equals("DAY")) {
            if (mSelectDataAdapter != null) {
                selectTypeIndex = 10086
                mSelectDataAdapter.selectedIndex = selectTypeIndex
            }
        } else if (mSelectMonthAdapter != null) {
            selectTypeIndex = 10086
            mSelectMonthAdapter.selectedIndex = selectTypeIndex
        }
    }

    /**
     * Maps a quick-range key to begin and end values through DateUtils, then refreshes both
     * labels. Keys must match the list values exactly, including "thirtyay_days". An unknown key,
     * or a month key in day mode, leaves the times unchanged but still clears customDateSelected
     * and rewrites the labels.
     */
    fun applyQuickRange(selectType: String) {
        customDateSelected = false
        if (dateMonthType.equals("DAY")) {
            when (selectType) {
                "yesterday" -> {
                    // Single-period ranges ("yesterday", "today", "last_month", "this_month") use
                    // the same call for begin and end.
                    beginActivityTime = DateUtils.getOffsetDate(1, 1)
                    endActivityTime = DateUtils.getOffsetDate(1, 1)
                }
                "seven_days" -> {
                    // "seven_days" and "thirtyay_days" share the end call (0, 0) and differ only
                    // in the second argument of the begin call: 6 versus 29.
                    beginActivityTime = DateUtils.getOffsetDate(1, 6)
                    endActivityTime = DateUtils.getOffsetDate(0, 0)
                }
                "today" -> {
                    beginActivityTime = DateUtils.getOffsetDate(0, 0)
                    endActivityTime = DateUtils.getOffsetDate(0, 0)
                }
                "thirtyay_days" -> {
                    beginActivityTime = DateUtils.getOffsetDate(1, 29)
                    endActivityTime = DateUtils.getOffsetDate(0, 0)
                }
            }
        } else {
            when (selectType) {
                "last_month" -> {
                    beginActivityTime = DateUtils.getOffsetMonth(1, 1)
                    endActivityTime = DateUtils.getOffsetMonth(1, 1)
                }
                "six_month" -> {
                    // These are the same two calls that reset uses.
                    beginActivityTime = DateUtils.getOffsetMonth(1, 5)
                    endActivityTime = DateUtils.getOffsetMonth(0, 0)
                }
                "this_month" -> {
                    beginActivityTime = DateUtils.getOffsetMonth(0, 0)
                    endActivityTime = DateUtils.getOffsetMonth(0, 0)
                }
            }

        }
        // Refreshing the labels here keeps them in step with both grid listeners, which rely on
        // this method rather than setting text themselves.
        dataBinding.secondLabel.text = beginActivityTime
        dataBinding.firstLabel.text = endActivityTime
    }

    /**
     * Set to true by every picker choice and cleared by applyQuickRange and reset. At search it
     * decides whether checkTypeName is rebuilt from the label text.
     */
    var customDateSelected = false
    override fun getDefaultTitle() = "筛选"

}
