/*
 * A filter screen for choosing a date range either by day or by month, which hands the chosen
 * range back to the caller together with the other filter fields it received. The incoming
 * DataThirdRequestInfo is copied into the properties below, and the begin and end times are shown
 * in two labels. The first grid switches between DAY and MONTH mode and swaps the adapter on the
 * second grid. The second grid applies a preset range through applyDateType, and tapping either
 * label opens a picker for a custom date. Search checks that the range is in order, then returns a
 * new DataThirdRequestInfo; reset restores month mode with the six-month preset.
 */
package cn.albeza.agent_home.ui.data

import app.dialog.asContext
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AutoSelectItem
import cn.albeza.agent_home.bean.DataThirdRequestInfo
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.dialog.ActionSheetDialog
import cn.albeza.lib_core.view.picker.PickerUitls
import agent.home.adapter.AutoSelectAdapter
import app.binding.GridPairBinding
import app.dialog.showActivityMessage
import app.net.NetErrorUtils
import app.util.DateUtils
import app.navigation.ActivityNavigator
import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.google.gson.Gson
import app.log.LogUtils
import java.util.Date

/**
 * Route path under which the ARouter navigation framework resolves this screen.
 */
@Route(path = "/data/DataTimeScreenThridAct")
class DataTimeScreenThridAct : BaseActivity<GridPairBinding>(), ActionSheetDialog.OnSheetItemClickListener {

    /**
     * Set only when a label picker writes a custom date, and cleared whenever a preset is applied
     * or the screen is reset; Search uses it to decide whether checkTypeName becomes the literal
     * range text.
     */
    var dateChanged: Boolean = false
    var productNo: String = "" //产品名称
    var productName: String = ""
    var policyNo: String = "" //政策名称
    var policyName: String = ""
    var transactionStatus: String = "" //交易方式
    var organNo: String = ""
    var organName: String = ""
    var dataRangeNo: String = "" //数据范围
    var dataRangeName: String = ""
    /**
     * Index into mdateMonthTypeList, so the default 1 selects the "按月" (MONTH) item.
     */
    var dateTypeIndex: Int = 1 //Tab选择
    /**
     * Index into whichever preset list the second grid shows; the default 2 with MONTH mode points
     * at "近6月" (six_month), the same state the reset button restores.
     */
    var selectTypeIndex: Int = 2 //日期选择
    /**
     * Either "DAY" or "MONTH"; every branch in this class treats any value other than "DAY" as
     * month mode.
     */
    var dateMonthType = "MONTH"//默认按月
    var thirdPartyData: Boolean = true
    lateinit var mDateAdapter: AutoSelectAdapter
    lateinit var mSelectDataAdapter: AutoSelectAdapter
    lateinit var mSelectMonthAdapter: AutoSelectAdapter
    /**
     * Display label for the current range: the chosen preset's name, or "begin-end" text after a
     * manual pick.
     */
    var checkTypeName = ""
    /**
     * Kept as yyyy-MM-dd in DAY mode and yyyy-MM in month mode, which must match the format passed
     * to DateUtils.isBefore on Search.
     */
    var beginActivityTime = ""
    var endActivityTime = ""


    /**
     * Shows the clicked sheet index as a message.
     */
    override fun onClick(which: Int) {
        showActivityMessage(this, which.toString())
    }

    /**
     * 先清空高亮
     */
    fun clearSelection() {
        // Only the adapter for the current mode is touched, because that is the one attached to
        // the second grid.
        if (dateMonthType == "DAY") {
            if (mSelectDataAdapter != null) {
                // An index past the end of both preset lists (four day items, three month items),
                // so it matches no cell; selectTypeIndex is sent back with this value when a
                // custom date was picked.
                selectTypeIndex = 10086
                mSelectDataAdapter.selectedIndex = selectTypeIndex
            }
        } else {
            if (mSelectMonthAdapter != null) {
                selectTypeIndex = 10086
                mSelectMonthAdapter.selectedIndex = selectTypeIndex
            }
        }
    }

    /**
     * 按选择类型计算起止时间并显示
     */
    fun applyDateType(selectType: String) {
        // Applying a preset undoes any manual pick, so Search keeps the preset name instead of
        // building "begin-end" text.
        dateChanged = false
        if (dateMonthType == "DAY") {
            // An unrecognised key leaves both times unchanged but still rewrites the labels and
            // clears dateChanged.
            when (selectType) {
                "today" -> {
                    beginActivityTime = DateUtils.getOffsetDate(0, 0)
                    endActivityTime = DateUtils.getOffsetDate(0, 0)
                }
                "yesterday" -> {
                    beginActivityTime = DateUtils.getOffsetDate(1, 1)
                    endActivityTime = DateUtils.getOffsetDate(1, 1)
                }
                "seven_days" -> {
                    beginActivityTime = DateUtils.getOffsetDate(1, 6)
                    endActivityTime = DateUtils.getOffsetDate(0, 0)
                }
                "thirtyay_days" -> {
                    beginActivityTime = DateUtils.getOffsetDate(1, 29)
                    endActivityTime = DateUtils.getOffsetDate(0, 0)
                }
            }
        } else {
            // Month presets produce yyyy-MM strings, so switching mode through a preset also
            // switches the string format that Search validates against.
            when (selectType) {
                "this_month" -> {
                    beginActivityTime = DateUtils.getOffsetMonth(0, 0)
                    endActivityTime = DateUtils.getOffsetMonth(0, 0)
                }
                "last_month" -> {
                    beginActivityTime = DateUtils.getOffsetMonth(1, 1)
                    endActivityTime = DateUtils.getOffsetMonth(1, 1)

                }
                "six_month" -> {
                    beginActivityTime = DateUtils.getOffsetMonth(1, 5)
                    endActivityTime = DateUtils.getOffsetMonth(0, 0)
                }
            }
        }
        // secondLabel holds the begin time and firstLabel holds the end time throughout this
        // class.
        dataBinding.secondLabel.text = beginActivityTime
        dataBinding.firstLabel.text = endActivityTime
    }

    override fun getLayoutId(): Int = R.layout.agent_home_date_time_screen_act

    /**
     * Set from the launching intent, then replaced by a newly built object on Search.
     */
    lateinit var mDataThirdRequestInfo: DataThirdRequestInfo //返回的对象
    /**
     * Each AutoSelectItem pairs a display name with a value key that applyDateType and the mode
     * checks compare against.
     */
    var mdateMonthTypeList = mutableListOf<AutoSelectItem>() //day or month
    var mDateSelecList = mutableListOf<AutoSelectItem>() //day 时间
    var mMonthSelecList = mutableListOf<AutoSelectItem>() //month 时间

    @SuppressLint("WrongConstant")
    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        // Expects the caller to put a DataThirdRequestInfo under "data"; the cast throws if the
        // extra is missing or of another type.
        mDataThirdRequestInfo = intent.getSerializableExtra("data") as DataThirdRequestInfo
        // Assignments inside this block set the activity's properties; only the view references
        // come from the binding.
        dataBinding.run {
            thirdPartyData = mDataThirdRequestInfo.isThirdPartyData
            productNo = mDataThirdRequestInfo.productNo
            productName = mDataThirdRequestInfo.productName
            policyNo = mDataThirdRequestInfo.policyNo
            policyName = mDataThirdRequestInfo.policyName
            transactionStatus = mDataThirdRequestInfo.transactionStatus
            organNo = mDataThirdRequestInfo.organNo
            organName = mDataThirdRequestInfo.organName
            dataRangeNo = mDataThirdRequestInfo.dataRangeNo
            dataRangeName = mDataThirdRequestInfo.dataRangeName
            dateTypeIndex = mDataThirdRequestInfo.dateTypeIndex
            selectTypeIndex = mDataThirdRequestInfo.selectTypeIndex
            dateMonthType = mDataThirdRequestInfo.dateMonthType
            checkTypeName = mDataThirdRequestInfo.checkTypeName
            beginActivityTime = mDataThirdRequestInfo.beginActivityTime
            endActivityTime = mDataThirdRequestInfo.endActivityTime
            secondLabel.text = beginActivityTime
            firstLabel.text = endActivityTime

            // The order of the adds fixes the indices: DAY is 0 and MONTH is 1, and the day
            // presets are today, yesterday, 7 days and 30 days at 0 to 3.
            mdateMonthTypeList.add(AutoSelectItem("按天", "DAY"))
            mdateMonthTypeList.add(AutoSelectItem("按月", "MONTH"))
            mDateSelecList.add(AutoSelectItem("今天", "today"))
            mDateSelecList.add(AutoSelectItem("昨天", "yesterday"))
            mDateSelecList.add(AutoSelectItem("近7天", "seven_days"))
            mDateSelecList.add(AutoSelectItem("近30天", "thirtyay_days"))
            mMonthSelecList.add(AutoSelectItem("本月", "this_month"))
            mMonthSelecList.add(AutoSelectItem("上月", "last_month"))
            mMonthSelecList.add(AutoSelectItem("近6月", "six_month"))
            // The first grid chooses the mode; it is highlighted from the restored dateTypeIndex.
            mDateAdapter = AutoSelectAdapter(asContext(), mdateMonthTypeList)
            mDateAdapter.selectedIndex = dateTypeIndex
            firstGrid.adapter = mDateAdapter
            firstGrid.selector = ColorDrawable(Color.TRANSPARENT)
            // This listener reads the preset adapters that are assigned just below; that works
            // because no click can arrive before this setup method returns.
            firstGrid.onItemClickListener =
                AdapterView.OnItemClickListener { _, _, position, _ ->
                    mDateAdapter.selectedIndex = position
                    dateTypeIndex = position
                    // Example: tapping position 0 gives "DAY", so the second grid shows the day
                    // presets with "今天" highlighted and both times set from the today preset.
                    val dateMonthType1 =  mdateMonthTypeList[position].value
                    LogUtils.log("dateMonthType=$dateMonthType1")
                    dateMonthType = dateMonthType1
                    if (dateMonthType == "DAY") {
                        LogUtils.log("mDateSelecList=" + Gson().toJson(mDateSelecList))
                        selectTypeIndex = 0
                        mSelectDataAdapter.selectedIndex = selectTypeIndex
                        secondGrid.adapter = mSelectDataAdapter
                        applyDateType(mDateSelecList[0].value)
                        checkTypeName = mDateSelecList[0].name
                    } else {
                        LogUtils.log("mMonthSelecList=" + Gson().toJson(mMonthSelecList))
                        selectTypeIndex = 0
                        mSelectMonthAdapter.selectedIndex = selectTypeIndex
                        secondGrid.adapter = mSelectMonthAdapter
                        applyDateType(mMonthSelecList[0].value)
                        checkTypeName = mMonthSelecList[0].name
                    }
                }
            // Both preset adapters are kept for the lifetime of the screen, and mode changes only
            // swap which one the second grid holds.
            mSelectDataAdapter = AutoSelectAdapter(asContext(), mDateSelecList)
            mSelectMonthAdapter = AutoSelectAdapter(asContext(), mMonthSelecList)
            // Restores the second grid to the mode and highlighted preset that the caller passed
            // in.
            if (dateMonthType == "DAY") {
                mSelectDataAdapter.selectedIndex = selectTypeIndex
                secondGrid.adapter = mSelectDataAdapter
            } else {
                mSelectMonthAdapter.selectedIndex = selectTypeIndex
                secondGrid.adapter = mSelectMonthAdapter
            }
            secondGrid.selector = ColorDrawable(Color.TRANSPARENT)
            // position indexes the list for the current mode, which stays valid because the grid's
            // adapter is always the one for that mode.
            secondGrid.onItemClickListener =
                AdapterView.OnItemClickListener { _, _, position, _ ->
                    selectTypeIndex = position
                    if (dateMonthType == "DAY") {
                        mSelectDataAdapter.selectedIndex = position
                        applyDateType(mDateSelecList[position].value)
                        checkTypeName = mDateSelecList[position].name
                    } else {
                        mSelectMonthAdapter.selectedIndex = position
                        applyDateType(mMonthSelecList[position].value)
                        checkTypeName = mMonthSelecList[position].name
                    }
                }
            // The picker matches the current mode, so a custom begin time keeps the same format as
            // the preset strings.
            secondLabel.setOnClickListener { v ->
                if (dateMonthType == "DAY") {
                    PickerUitls.showDateDialog(asContext(), object :
                        OnTimeSelectListener {
                        override fun onTimeSelect(date: Date, v1: View?) {
                            dateChanged = true
                            // Removes the preset highlight, because the range no longer matches
                            // any preset.
                            clearSelection()
                            val dateStr = PickerUitls.getTime(date, "yyyy-MM-dd")
                            secondLabel.text = dateStr
                            beginActivityTime = dateStr
                        }
                    })
                } else {
                    PickerUitls.showDateByYearandMonthDialog(asContext(), object :
                        OnTimeSelectListener {
                        override fun onTimeSelect(date: Date, v1: View?) {
                            dateChanged = true
                            clearSelection()
                            val dateStr = PickerUitls.getTime(date, "yyyy-MM")
                            secondLabel.text = dateStr
                            beginActivityTime = dateStr
                        }
                    })
                }
            }
            // Same flow as the begin label, but it writes the end time into firstLabel.
            firstLabel.setOnClickListener { _ ->
                if (dateMonthType == "DAY") {
                    PickerUitls.showDateDialog(asContext(), object :
                        OnTimeSelectListener {
                        override fun onTimeSelect(date: Date, v: View?) {
                            dateChanged = true
                            clearSelection()
                            val dateStr = PickerUitls.getTime(date, "yyyy-MM-dd")
                            firstLabel.text = dateStr
                            endActivityTime = dateStr
                        }
                    })
                } else {
                    PickerUitls.showDateByYearandMonthDialog(asContext(), object :
                        OnTimeSelectListener {
                        override fun onTimeSelect(date: Date, v1: View?) {
                            dateChanged = true
                            clearSelection()
                            val dateStr = PickerUitls.getTime(date, "yyyy-MM")
                            firstLabel.text = dateStr
                            endActivityTime = dateStr
                        }
                    })
                }
            }
            // Restores the defaults declared on the fields: MONTH mode (index 1) with the
            // six-month preset (index 2) and matching times.
            headerBar.resetButton.setOnClickListener { v ->
                dateTypeIndex = 1
                mDateAdapter.selectedIndex = dateTypeIndex
                selectTypeIndex = 2
                mSelectMonthAdapter.selectedIndex = selectTypeIndex
                secondGrid.adapter = mSelectMonthAdapter
                dateChanged = false
                dateMonthType = "MONTH"
                // Set by hand because no preset is applied here; it must match the name of item 2
                // in mMonthSelecList.
                checkTypeName = "近6月"
                beginActivityTime = DateUtils.getOffsetMonth(1, 5)
                endActivityTime = DateUtils.getOffsetMonth(0, 0)
                secondLabel.text = beginActivityTime
                firstLabel.text = endActivityTime
            }
            // Before finishing, the range is checked in the format of the current mode.
            headerBar.btnSearch.setOnClickListener { v ->
                if (dateChanged) {
                    // Uses the label text, so the result reads as begin-end, for example two
                    // yyyy-MM strings joined by a hyphen in month mode.
                    checkTypeName = secondLabel.text.toString() + "-" + firstLabel.text.toString()
                }
                // The format passed to DateUtils.isBefore differs only by mode; the check is
                // skipped when either time is empty.
                if (dateMonthType == "DAY") {
                    if (!TextUtils.isEmpty(beginActivityTime) && !TextUtils.isEmpty(
                            endActivityTime
                        )
                    ) {
                        // When isBefore reports false, a message says the end date must be on or
                        // after the start date, and the screen stays open.
                        if (!DateUtils.isBefore(beginActivityTime, endActivityTime, "yyyy-MM-dd")) {
                            NetErrorUtils.showMessage("结束日期需大于或等于开始日期")
                            return@setOnClickListener
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(beginActivityTime) && !TextUtils.isEmpty(
                            endActivityTime
                        )
                    ) {
                        if (!DateUtils.isBefore(beginActivityTime, endActivityTime, "yyyy-MM")) {
                            NetErrorUtils.showMessage("结束日期需大于或等于开始日期")
                            return@setOnClickListener
                        }
                    }
                }
                // Fields this screen does not edit, such as product, policy, organisation and data
                // range, are passed through unchanged so the caller receives a complete filter.
                mDataThirdRequestInfo = DataThirdRequestInfo(
                    isThirdPartyData = thirdPartyData,
                    organNo = organNo,
                    organName = organName,
                    dataRangeNo = dataRangeNo,
                    dataRangeName = dataRangeName,
                    dateTypeIndex = dateTypeIndex,
                    selectTypeIndex = selectTypeIndex,
                    dateMonthType = dateMonthType,
                    checkTypeName = checkTypeName,
                    beginActivityTime = beginActivityTime,
                    endActivityTime = endActivityTime,
                    productNo = productNo,
                    productName = productName,
                    policyNo = policyNo,
                    policyName = policyName,
                    transactionStatus = transactionStatus
                )
                LogUtils.log("mDataThirdRequestInfo=" + Gson().toJson(mDataThirdRequestInfo))
                // Returns the result under the same "data" key that was read from the launching
                // intent.
                ActivityNavigator.finishWithResult(this@DataTimeScreenThridAct, "data" to mDataThirdRequestInfo)
            }
        }
    }

    /**
     * Title shown in the default toolbar; the text means "filter".
     */
    override fun getDefaultTitle(): String {
        return "筛选"
    }

}
