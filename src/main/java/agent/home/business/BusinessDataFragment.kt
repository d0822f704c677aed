/*
 * Shows one merchant's transaction figures, an activity cash-back section and an assessment list,
 * and plots daily or monthly amounts on a line chart. The merchant record arrives as a serialized
 * "data" argument. initListener reads it, loads the account-status dictionary and requests
 * business data. It also registers an observer that fills the text fields, chart arrays and
 * section visibility from each result. Until a result arrives the chart shows seven zero points
 * with blank labels. The day and month tabs redraw the chart from arrays the observer keeps in
 * fields, and pull-to-refresh repeats the request so the same observer runs again.
 */
package agent.home.business

import agent.home.adapter.BusinessDataAdapter
import app.binding.ChartDashboardBinding
import agent.policy.util.DisplayTextMapper
import app.daltator.DaltaTorViewModel
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.util.MoneyUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.MerchantBusinessDataInfo
import cn.albeza.agent_home.bean.MerchantDetailInfo
import cn.albeza.agent_home.view.StatusView
import cn.albeza.lib_data.bean.AllDictBean
import cn.albeza.lib_res.R as ResR
import app.dialog.showMessage
import app.session.DictCache
import com.scwang.smart.refresh.layout.api.RefreshLayout
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

class BusinessDataFragment : BaseFragment<ChartDashboardBinding>() {
    val viewModel by viewModels<DaltaTorViewModel>()
    lateinit var data: MerchantDetailInfo.Data
    lateinit var mAllDictBean: AllDictBean.Data
    var allDictItems: List<AllDictBean.Data.AllDictItemInfo> = ArrayList()
    /**
     * Chart values for the day view, one string per TransDay successAmount; initListener first
     * sets seven zeros, so the day tab always has an array to draw.
     */
    lateinit var yTrendDatas: Array<String?>
    /**
     * Month counterpart, assigned together with monthLabels, which the month tab checks before
     * drawing it.
     */
    lateinit var yTrendDatasMonth: Array<String?>
    private var dayLabels: MutableList<String> = java.util.ArrayList()
    private var monthLabels: MutableList<String> = java.util.ArrayList()
    lateinit var mDayAmountUnit: String
    lateinit var mMonthAmountUnit: String
    private var dayData: List<MerchantBusinessDataInfo.Data.TransDay?> = ArrayList()
    private var monthData: List<MerchantBusinessDataInfo.Data.TransMonth?> = ArrayList()
    var activityAssessList: MutableList<MerchantBusinessDataInfo.Data.ActivityAssess> = ArrayList()
    lateinit var mDaltaTorBusinessExamineMoveAdapter: BusinessDataAdapter
    lateinit var statusView: StatusLayoutManager
    lateinit var emptyFootView: View

    companion object {
        /**
         * Holds the most recently created fragment; newInstance overwrites it, so getInstance
         * returns only the last one built.
         */
        private var INSTANCE: BusinessDataFragment? = null

        fun newInstance(bean: MerchantDetailInfo.Data): BusinessDataFragment? {
            val bundle = Bundle()
            bundle.putSerializable("data", bean)
            // The new fragment is stored first and then read back through getInstance to attach
            // the bundle, so the returned object is the one just created.
            BusinessDataFragment().also { setInstance(it) }
            getInstance()!!.arguments = bundle
            return getInstance()
        }


        fun setInstance(fragment: BusinessDataFragment) {
            INSTANCE = fragment
        }

        fun getInstance(): BusinessDataFragment? {
            return INSTANCE
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.agent_home_fragment_business_data
    }

    override fun initListener() {
        super.initListener()
        // Must run before loadBusinessData, which sends data.merchantNo; the cast expects the
        // "data" argument that newInstance puts in the bundle.
        data = bundle?.getSerializable("data") as MerchantDetailInfo.Data
        // Loaded before the observer is registered because the cash-back branch maps accountStatus
        // to a label through allDictItems.
        loadDictData()
        initEmptyViews()
        loadBusinessData()
        dataBinding.run {
            observeData(viewModel.merchantBusinessDataResult) {
                // 商户交易数据
                if (!TextUtils.isEmpty(it?.successAmount)) {
                    textSeventh.text = MoneyUtils.addThousandSeparators(it?.successAmount)
                }
                if (!TextUtils.isEmpty(it?.successNumMonth)) {
                    textNinth.text = it?.successNum
                }
                if (!TextUtils.isEmpty(data.agentName)) {
                    textTenth.text = it?.successNumMonth
                }
                if (!TextUtils.isEmpty(it?.successAmountMonth)) {
                    textEighth.text = MoneyUtils.addThousandSeparators(it?.successAmountMonth)
                }
                // Both lists are forced non-null, so a result without them ends the observer with
                // an exception before any section below is updated.
                dayData = it?.transDayList!!
                monthData = it.transMonthList!!
                // Redraws only with two or more days; a response with one day leaves the previous
                // chart, initially the seven zeros, on screen.
                if (dayData.size > 1) {
                    yTrendDatas = arrayOfNulls<String>(dayData.size)
                    dayLabels.clear()
                    for (index in dayData.indices) {
                        yTrendDatas[index] = dayData[index]?.successAmount!!.toString()
                        dayLabels.add(dayData[index]?.countStr!!.toString())
                    }
                    // The unit of the first day stands for the whole series and is turned into
                    // display text for the axis caption.
                    mDayAmountUnit = dayData[0]?.amountUnit.toString()
                    textThird.text = "交易量:（${DisplayTextMapper.formatAmountUnit(mDayAmountUnit)}）"
                    lineChart.setMax(yTrendDatas)
                    lineChart.setDatas(yTrendDatas)
                    lineChart.setXString(dayLabels)
                    lineChart.setShowGrid(true)
                }
                // Month data is only prepared here, not drawn; the chart shows it when the month
                // tab is tapped.
                if (monthData.size > 1) {
                    yTrendDatasMonth = arrayOfNulls<String>(monthData.size)
                    monthLabels.clear()
                    for (index in monthData.indices) {
                        yTrendDatasMonth[index] = monthData[index]?.successAmount!!.toString()
                        monthLabels.add(monthData[index]?.countStr!!.toString())
                    }
                    mMonthAmountUnit = monthData[0]?.amountUnit.toString()
                }
                //活动返现
                if (!TextUtils.isEmpty(it.agentActivityCash?.activityAmount)) {//活动金额不为空
                    // A non-empty activityAmount takes precedence over activeStatus; the UNACTIVE
                    // branch runs only when there is no activity amount.
                    layoutSecond.visibility = View.VISIBLE
                    // Only the exact string "0" hides the paid-amount and account-status rows; any
                    // other value, including null or "0.00", shows them.
                    if ("0" == it.agentActivityCash?.cashRewardAmount) {//已返金额为零
                        layoutFourth.visibility = View.GONE
                        layoutFirst.visibility = View.GONE
                    } else {//已返金额不为零
                        layoutFourth.visibility = View.VISIBLE
                        layoutFirst.visibility = View.VISIBLE
                    }
                    // 参与活动交易达标返
                    textSecond.text =
                        if (!TextUtils.isEmpty(it.agentActivityCash?.activityAmount)) {
                            "¥${it.agentActivityCash?.activityAmount}"
                        } else "¥0"
                    // 已返金额
                    textFourth.text =
                        if (!TextUtils.isEmpty(it.agentActivityCash?.cashRewardAmount)) {
                            "¥${it.agentActivityCash?.cashRewardAmount}元"
                        } else "¥0"
                    textFirst.text =
                        it.agentActivityCash?.accountStatus?.let { status ->
                            DisplayTextMapper.findLabelByValue(status, allDictItems)
                        }

                    // For NOT_NEED_ACCOUNT the dictionary label is followed by accountMsg in
                    // parentheses, as "label(msg)"; other statuses show the label alone.
                    if ("NOT_NEED_ACCOUNT" == it.agentActivityCash?.accountStatus) {//代理商入账状态 等于不用入账
                        textFirst.text =
                            "${DisplayTextMapper.findLabelByValue(it.agentActivityCash?.accountStatus.toString(), allDictItems)}(${it.agentActivityCash?.accountMsg})"
                    } else {
                        textFirst.text =
                            DisplayTextMapper.findLabelByValue(it.agentActivityCash?.accountStatus.toString(), allDictItems)
                    }
                } else if ("UNACTIVE" == it.activeStatus) {
                    layoutSecond.visibility = View.VISIBLE
                    // A bindSn of "0" shows only layoutSeventh; otherwise the amount rows are
                    // shown and filled, with "¥0" when a value is empty.
                    if (it.bindSn == "0") {
                        layoutSeventh.visibility = View.VISIBLE
                        layoutThird.visibility = View.GONE
                        layoutFourth.visibility = View.GONE
                        layoutFirst.visibility = View.GONE
                    } else {
                        layoutSeventh.visibility = View.GONE
                        layoutThird.visibility = View.VISIBLE
                        layoutFourth.visibility = View.VISIBLE
                        layoutFirst.visibility = View.GONE
                        // 参与活动交易达标返
                        textSecond.text =
                            if (!TextUtils.isEmpty(it.agentActivityCash?.activityAmount)) {
                                "¥${it.agentActivityCash?.activityAmount}"
                            } else "¥0"
                        // 已返金额
                        textFourth.text =
                            if (!TextUtils.isEmpty(it.agentActivityCash?.cashRewardAmount)) {
                                "¥${it.agentActivityCash?.cashRewardAmount}元"
                            } else "¥0"
                    }
                } else {
                    layoutSecond.visibility = View.GONE
                }
    
                // The list is cast, not copied, and a new adapter is built on every result.
                activityAssessList = it.activityAssessList as MutableList<MerchantBusinessDataInfo.Data.ActivityAssess>
                if (activityAssessList.size > 0) {
                    layoutFifth.visibility = View.VISIBLE
                    mDaltaTorBusinessExamineMoveAdapter = BusinessDataAdapter()
                    mDaltaTorBusinessExamineMoveAdapter.setNewData(activityAssessList)
                    recyclerView.adapter = mDaltaTorBusinessExamineMoveAdapter
                } else {
                    // With no assessments, an UNACTIVE merchant still sees the section, with the
                    // list hidden and layoutSixth shown in its place.
                    if ("UNACTIVE" == it.activeStatus) {
                        layoutFifth.visibility = View.VISIBLE
                        recyclerView.visibility = View.GONE
                        layoutSixth.visibility = View.VISIBLE
                    } else {
                        layoutFifth.visibility = View.GONE
                    }
                }
            }
            // 默认显示7天空数据
            yTrendDatas = arrayOfNulls<String>(7)
            // Seven zeros with blank labels make the placeholder week drawn before any response;
            // the observer replaces them once at least two days arrive.
            yTrendDatas[0] = "0"
            yTrendDatas[1] = "0"
            yTrendDatas[2] = "0"
            yTrendDatas[3] = "0"
            yTrendDatas[4] = "0"
            yTrendDatas[5] = "0"
            yTrendDatas[6] = "0"
            dayLabels.add("")
            dayLabels.add("")
            dayLabels.add("")
            dayLabels.add("")
            dayLabels.add("")
            dayLabels.add("")
            dayLabels.add("")
            textThird.text = "交易量:（元）"
            lineChart.setMax(yTrendDatas)
            lineChart.setDatas(yTrendDatas)
            lineChart.setXString(dayLabels)
            lineChart.setShowGrid(true)
    
            // Each tab redraws the chart from the stored arrays and swaps the selected styling
            // between the two tabs.
            textFifth.setOnClickListener { onDayTabClick(it) }
            textSixth.setOnClickListener { onMonthTabClick(it) }
            refreshLayout.run {
                setEnableRefresh(true)
                setEnableLoadMore(false)
                // Load more is disabled above; its handler only closes the footer.
                setOnRefreshListener(::onRefreshData)
                setOnLoadMoreListener(::onLoadMoreData)
            }
    
        }
    
    }
    
    /**
     * 查看日数据
     */
    private fun onDayTabClick(view: View) {
        dataBinding.run {
            // With no day labels yet, it shows a wait message, refills the labels and yTrendDatas
            // from dayData, and returns without drawing, so a later tap draws them.
            if (dayLabels.size < 1) {
                showMessage("数据加载中，请稍候重试")
                dayLabels.clear()
                for (index in dayData.indices) {
                    yTrendDatas[index] = dayData[index]?.successAmount!!.toString()
                    dayLabels.add(dayData[index]?.countStr!!.toString())
                }
                return
            }
            // An empty dayData falls back to the yuan caption used by the placeholder chart.
            if (dayData.isNotEmpty()) {
                mDayAmountUnit = dayData[0]?.amountUnit.toString()
                textThird.text = "交易量:（${DisplayTextMapper.formatAmountUnit(mDayAmountUnit)}）"
            } else {
                textThird.text = "交易量:（元）"
            }
            lineChart.setMax(yTrendDatas)
            lineChart.setDatas(yTrendDatas)
            lineChart.setXString(dayLabels)
            lineChart.setShowGrid(true)
            // Styles the day tab as selected and the month tab as unselected; onMonthTabClick does
            // the reverse.
            textFifth.setTextColor(ContextCompat.getColor(requireContext(), ResR.color.lib_res_white))
            textFifth.background = requireContext().getDrawable(ResR.drawable.lib_res_btn_radius25_blue)
            textSixth.setTextColor(ContextCompat.getColor(requireContext(), ResR.color.lib_res_text_48526A))
            textSixth.background = requireContext().getDrawable(ResR.color.lib_res_white)
    
        }
    
    }
    
    /**
     * 查看月数据
     */
    private fun onMonthTabClick(view: View) {
        dataBinding.run {
            // Before any month labels exist, it shows a wait message, builds yTrendDatasMonth and
            // monthLabels from monthData, and returns; a later tap draws them.
            if (monthLabels.size < 1) {
                showMessage("数据加载中，请稍候重试")
                yTrendDatasMonth = arrayOfNulls<String>(monthData.size)
                monthLabels.clear()
                for (index in monthData.indices) {
                    yTrendDatasMonth[index] = monthData[index]?.successAmount!!.toString()
                    monthLabels.add(monthData[index]?.countStr!!.toString())
                }
                return
            }
            // monthLabels is non-empty here, so monthData has at least one entry for the unit
            // lookup.
            mMonthAmountUnit = monthData[0]?.amountUnit.toString()
            textThird.text = "交易量:（${DisplayTextMapper.formatAmountUnit(mMonthAmountUnit)}）"
            lineChart.setMax(yTrendDatasMonth)
            lineChart.setDatas(yTrendDatasMonth)
            lineChart.setXString(monthLabels)
            lineChart.setShowGrid(true)
            textSixth.setTextColor(ContextCompat.getColor(requireContext(), ResR.color.lib_res_white))
            textSixth.background = requireContext().getDrawable(ResR.drawable.lib_res_btn_radius25_blue)
            textFifth.setTextColor(ContextCompat.getColor(requireContext(), ResR.color.lib_res_text_48526A))
            textFifth.background = requireContext().getDrawable(ResR.color.lib_res_white)
    
        }
    
    }
    
    private fun onRefreshData(refreshLayout: RefreshLayout) {
        // finishRefresh(1000) closes the header after a one-second delay, whenever the request
        // completes; the new result reaches the observer registered in initListener.
        dataBinding.refreshLayout.finishRefresh(1000)
        loadBusinessData()
    
    }
    
    private fun onLoadMoreData(refreshLayout: RefreshLayout) {
        // Closes the load-more footer after one second without loading anything.
        dataBinding.refreshLayout.finishLoadMore(1000)
    
    }
    
    /**
     * Left empty; the request starts from initListener and on refresh instead.
     */
    override fun loadData() {
    }
    
    /**
     * 加载商户数据
     */
    fun loadBusinessData() {
        // Returns nothing; the result arrives through viewModel.merchantBusinessDataResult and is
        // handled by the observer.
        viewModel.getMerchantBusinessData(data.merchantNo)
    
    }
    
    /**
     * 获取字典
     */
    fun loadDictData() {
        try {
            // A missing dictionary makes the !! throw; the catch leaves allDictItems as the empty
            // list and mAllDictBean uninitialized.
            mAllDictBean = DictCache.getDict()!!
            allDictItems = mAllDictBean.ENTER_ACCOUNT_STATUS
        } catch (e: Exception) {
            e.printStackTrace()
        }
    
    }
    
    /**
     * 初始化空布局
     */
    fun initEmptyViews() {
        dataBinding.run {
            // Builds the empty-data status layout around recyclerView with the default image and
            // hint, and inflates a no-data footer without a parent.
            statusView = StatusView.initStatusView(recyclerView, ResR.mipmap.lib_res_default_empty_data, getString(R.string.agent_home_no_data_hint))
            emptyFootView = LayoutInflater.from(context).inflate(ResR.layout.lib_res_layout_nodata_foot, null)
    
        }
    
    }


}
