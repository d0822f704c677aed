/*
 * Shows a paged list of per-day account revenue statistics, filtered by the criteria passed in
 * through the fragment arguments. newInstance stores the filter in a Bundle. initListener reads it
 * back, sets up the status layout and adapter, and fires the first requestData. requestData turns
 * the filter into a parameter map for the view model. The accountSerialSumByDay observer either
 * replaces the list (page 1) or merges the new page into it by date, and moves pageNo forward only
 * when a page has data. A scroll listener drives the back-to-top button and a panel that shows the
 * first visible day's totals: bottomLayout when there is no date filter, the footer when there is
 * one. reload swaps the filter and starts again from page 1, so it must only be called after
 * initListener has set the lateinit fields.
 */
package account.tixian.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import agent.home.adapter.AccountRevenueAdapter
import app.binding.FabRefreshTextsBinding
import app.accountdetails.AccountDetailsViewModel
import app.base.BaseFragment
import app.util.DateUtils
import app.util.MoneyUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AccountRevenueRequestInfo
import cn.albeza.agent_home.bean.FindAccountSerialInfoSumByDayInfo
import cn.albeza.agent_home.view.StatusView
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

class AccountRevenueFragment :
    BaseFragment<FabRefreshTextsBinding>() {

    companion object {
        /**
         * Holds the fragment made most recently; each newInstance call overwrites it.
         */
        var instance: AccountRevenueFragment? = null
        fun      newInstance(bean: AccountRevenueRequestInfo): AccountRevenueFragment {
            val      arg = Bundle()
            // Stored under the "data" key, which initListener reads back.
            arg.putSerializable("data", bean)
            instance = AccountRevenueFragment()
            instance!!.arguments = arg
            return instance!!
        }
    }

    /**
     * Set first from the arguments in initListener and replaced by reload; reading it before
     * initListener throws.
     */
    lateinit var mAccountRevenueRequestInfo: AccountRevenueRequestInfo
    lateinit var statusLayoutManager: StatusLayoutManager
    lateinit var layoutNodata : View
    lateinit var mAccountRevenueAdapter: AccountRevenueAdapter
    private val viewModel: AccountDetailsViewModel by viewModels()

    /**
     * A single map reused by every request; requestData clears it first so no key from an earlier
     * filter is left behind.
     */
    private val params = mutableMapOf<String, String>()
    /**
     * Next page to ask for. Reload and pull-to-refresh reset it to 1. The observer raises it only
     * after a non-empty page, so an empty later page is asked for again on the next load-more.
     */
    var pageNo = 1
    private var dataList = mutableListOf<FindAccountSerialInfoSumByDayInfo.Data.DayStatistic>()
    override fun getLayoutId(): Int {
        return R.layout.agent_home_fragment_account_revenue
    }

    /**
     * Worked out once when the fragment is built; bindSummaryItem compares statisticDate against
     * these two values.
     */
    private var today = DateUtils.getOffsetDate(0,0)
    private var yesterday = DateUtils.getOffsetDate(1,1)
    override fun loadData() {

    }

    /**
     * Because pageNo goes back to 1, the observer treats the answer as a first page and replaces
     * the whole list.
     */
    fun reload(tempData: AccountRevenueRequestInfo){
        mAccountRevenueRequestInfo = tempData
        pageNo = 1
        requestData()
    }
    private fun requestData() {
        params.clear()
        // bookType is always sent as an empty string.
        params["bookType"] = ""
        params["accountTypeNo"] = mAccountRevenueRequestInfo.accountTypeNo
        params["busiNo"] = mAccountRevenueRequestInfo.busiNo
        params["policyNo"] = mAccountRevenueRequestInfo.policyNo
        params["originOrderNo"] = mAccountRevenueRequestInfo.orderNo
        // A date-only begin value is widened to the start of that day: "D" is sent as "D
        // 00:00:00". An empty begin stays empty.
        params["createTimeBegin"] = if (TextUtils.isEmpty(mAccountRevenueRequestInfo.firstSubmitTimeBegin)) {
            ""
        } else {
            mAccountRevenueRequestInfo.firstSubmitTimeBegin + " 00:00:00"
        }
        // The end value is widened to the last second of its day, so records from the whole end
        // date are included.
        params["createTimeEnd"] = if (TextUtils.isEmpty(mAccountRevenueRequestInfo.firstSubmitTimeEnd)) {
            ""
        } else {
            mAccountRevenueRequestInfo.firstSubmitTimeEnd + " 23:59:59"
        }


        Logger.d("接口请求mParams=" + Gson().toJson(params))
        // The result comes back through the accountSerialSumByDay observer, which reads pageNo at
        // that moment to decide whether to replace or merge.
        viewModel.loadAccountSerialSumByDay(
            params,
            pageNo
        )
    }

    override fun initListener() {
        super.initListener()
        // A true value shows the loading dialog; false or null dismisses it.
        observeData(viewModel.loading) {
            if (it == true) {
               showLoading()
            } else {
                dismissLoading()
            }
        }
        //从bundle取出筛选条件
        val bundle: Bundle? = bundle
        // Fails if the "data" argument is missing, because the result is cast to a non-null type.
        mAccountRevenueRequestInfo  = bundle?.getSerializable("data") as AccountRevenueRequestInfo
        // Has to run before requestData, because the observer uses statusLayoutManager and
        // layoutNodata.
        initStatusLayout()
        mAccountRevenueAdapter = AccountRevenueAdapter()
        requestData()

        dataBinding.addButton.setOnClickListener {
            dataBinding.listView.smoothScrollToPosition(0)
        }

        dataBinding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            //滚动偏移量回调
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Any other layout manager, or none, skips all the scroll handling.
                val linearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager
                if (linearLayoutManager == null || linearLayoutManager !is LinearLayoutManager) {
                    return
                }

                val firstPosition = linearLayoutManager!!.findFirstVisibleItemPosition()
                Logger.d("firstPosition=>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + firstPosition)
                // Hysteresis: scrolling up shows the button once more than one item is above,
                // scrolling down needs more than five. With the first visible index at 3, the
                // button shows while going up and hides while going down.
                if (dy < 0) {  //dy<0表示向上滑动
                    dataBinding.addButton.visibility = if (firstPosition > 1) View.VISIBLE else View.GONE
                }else{
                    dataBinding.addButton.visibility = if (firstPosition > 5) View.VISIBLE else View.GONE
                }
                // With no date filter, the floating bottomLayout summary follows the first visible
                // day.
                if (TextUtils.isEmpty(
                        mAccountRevenueRequestInfo.firstSubmitTimeBegin
                    ) && TextUtils.isEmpty(mAccountRevenueRequestInfo.firstSubmitTimeEnd)
                ) {
                    Logger.d("firstPositionOld="+this@AccountRevenueFragment.firstPosition+" dy="+dy)
                    // At the top with no scroll delta, the summary is hidden and the adapter
                    // highlight is cleared.
                    if (firstPosition == 0 && dy == 0) {
                        dataBinding.bottomLayout.visibility = View.GONE
                        this@AccountRevenueFragment.firstPosition = -1
                        // Posting with zero delay makes the selection change after the current
                        // scroll callback returns.
                        dataBinding.listView.postDelayed({ mAccountRevenueAdapter.selectedPosition = -1 }, 0)
                    } else {
                        dataBinding.bottomLayout.visibility = View.VISIBLE
                        // The panel is rebound only when the first visible item changes, not on
                        // every pixel of scroll.
                        if (firstPosition != this@AccountRevenueFragment.firstPosition) {
                            this@AccountRevenueFragment.firstPosition = firstPosition
                            dataBinding.listView.postDelayed(
                                { mAccountRevenueAdapter.selectedPosition = firstPosition },
                                0
                            )
                            val data = mAccountRevenueAdapter.getItem(firstPosition)
                            bindSummaryItem(data)
                        }
                    }
                } else {
                    // With a date filter, the footer totals are rewritten from the first visible
                    // item on every scroll event.
                    val data = mAccountRevenueAdapter.getItem(firstPosition)
                    bindTotalItem(data)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })



        dataBinding.refreshLayout.setEnableRefresh(true)
        dataBinding.refreshLayout.setEnableLoadMore(true)

        dataBinding.refreshLayout.setOnRefreshListener { refreshLayout ->
            dataBinding.refreshLayout.finishRefresh(1000)
            pageNo = 1
            requestData()
        }
        dataBinding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            dataBinding.refreshLayout.finishLoadMore(1000)
            // Uses the current pageNo, which the observer already moved past the last page that
            // loaded.
            requestData()
        }

        observeData(viewModel.accountSerialSumByDay) {
            val findAccountSerialInfoSumByDayInfoResult = "findAccountSerialInfoSumByDayInfoResult=" + Gson().toJson(it)
            Logger.d(findAccountSerialInfoSumByDayInfoResult)
            // pageNo is still 1 only if no page has succeeded since the last reset, so this result
            // is the first page.
            if (pageNo == 1) {//首页
                dataBinding.addButton.visibility = View.GONE
                // An empty first page sets an empty list, shows the empty view and hides the
                // footer (noMoreData = true).
                if (it?.data?.size == 0) {
                    mAccountRevenueAdapter.setNewInstance (it!!.data as MutableList<FindAccountSerialInfoSumByDayInfo.Data.DayStatistic>?)
                    dataBinding.listView?.adapter = mAccountRevenueAdapter
                    mAccountRevenueAdapter.notifyDataSetChanged()
                    statusLayoutManager.showEmptyLayout()

                    updateHeaderVisibility(true)
                } else {
                    // After a first page with data, the next load-more asks for page 2.
                    pageNo++

                    statusLayoutManager.showSuccessLayout()
                    mAccountRevenueAdapter.setNewInstance(it!!.data as MutableList<FindAccountSerialInfoSumByDayInfo.Data.DayStatistic>?)
                    dataBinding.listView?.adapter = mAccountRevenueAdapter
                    mAccountRevenueAdapter.notifyDataSetChanged()
                    mAccountRevenueAdapter.setOnItemClickListener { adapter, view, position ->
                        val data = adapter.data[position] as FindAccountSerialInfoSumByDayInfo.Data.DayStatistic
                    }
                    // Removes an end-of-list footer left over from earlier paging.
                    if (mAccountRevenueAdapter.hasFooterLayout()) {
                        mAccountRevenueAdapter.removeFooterView(layoutNodata)
                    }
                    updateHeaderVisibility()
                }
            } else { //不是第一页
                // An empty later page adds the end-of-list footer once and leaves pageNo
                // unchanged.
                if (it?.data?.size == 0) {
                    if (!mAccountRevenueAdapter.hasFooterLayout()) {
                        mAccountRevenueAdapter.addFooterView(layoutNodata)

                    }
                } else {
                    if (mAccountRevenueAdapter.hasFooterLayout()) {
                        mAccountRevenueAdapter.removeFooterView(layoutNodata)
                    }
                    // Merges into the adapter's own list in place. If day D ends page 1 with 3
                    // records and starts page 2 with 2, the result is one D entry with 5 records.
                    mergeDataByDate(
                        mAccountRevenueAdapter.data as MutableList<FindAccountSerialInfoSumByDayInfo.Data.DayStatistic>,
                        it!!.data as MutableList<FindAccountSerialInfoSumByDayInfo.Data.DayStatistic>?
                    )
                    mAccountRevenueAdapter.notifyDataSetChanged()
                    pageNo++
                }
            }
        }
    }

    /**
     * For each new day it searches the old list for an equal statisticDate. On a match it
     * concatenates the accountSerialInfoList; otherwise it appends the day at the end. The old
     * list is changed in place and returned, and a null or empty newList leaves it untouched.
     */
    private fun mergeDataByDate(
        oldList: MutableList<FindAccountSerialInfoSumByDayInfo.Data.DayStatistic>,
        newList: MutableList<FindAccountSerialInfoSumByDayInfo.Data.DayStatistic>?,
    ): MutableList<FindAccountSerialInfoSumByDayInfo.Data.DayStatistic> {
        if (newList == null || newList.isEmpty()) return oldList

        for (newData in newList) {
            var found = false
            for (i in oldList.indices) {
                if (newData.statisticDate == oldList[i].statisticDate) {
                    // 日期相同，合并子项
                    oldList[i].accountSerialInfoList =
                        oldList[i].accountSerialInfoList + newData.accountSerialInfoList
                    found = true
                    break
                }
            }
            if (!found) {
                // 原列表中没有该日期，直接添加
                oldList.add(newData)
            }
        }
        return oldList
    }

    /**
     * The first visible index last bound to the summary. -1 means nothing is selected without a
     * filter; -2 marks filtered mode.
     */
    var firstPosition = -1

    /**
     * 更新标题显示隐藏
     */
    private fun updateHeaderVisibility
                (
        noMoreData : Boolean = false
    ) {
        // Called after each first-page result to reset the summary state for the current filter
        // mode.
        if (TextUtils.isEmpty(
                mAccountRevenueRequestInfo.firstSubmitTimeBegin
            ) && TextUtils.isEmpty(mAccountRevenueRequestInfo.firstSubmitTimeEnd)
        ) {
            dataBinding.footerBinding.footerLayout.visibility = View.GONE
            dataBinding.bottomLayout.visibility = View.GONE
            firstPosition = -1
            dataBinding.listView.postDelayed({ mAccountRevenueAdapter.selectedPosition = -1 }, 0)
        } else {
            // The footer stays visible in filtered mode unless the first page came back empty.
            dataBinding.footerBinding.footerLayout.visibility = if (noMoreData) View.GONE else View.VISIBLE
            dataBinding.bottomLayout.visibility = View.GONE
            firstPosition = -2
            dataBinding.listView.postDelayed({ mAccountRevenueAdapter!!.selectedPosition = -2 }, 0)
        }
    }
    /**
     * Wraps listView in the status layout manager. It also inflates the end-of-list view once
     * without a parent, so the same view can be added and removed as the footer.
     */
    private fun initStatusLayout() {
        statusLayoutManager = StatusView.initStatusView(dataBinding.listView, cn.albeza.lib_res.R.mipmap.lib_res_default_empty_data,
            getString(R.string.agent_home_no_data_hint)
        )
        val nodataView = LayoutInflater.from(context).inflate(
            cn.albeza.lib_res.R.layout.lib_res_layout_nodata_foot, null
        )
        layoutNodata = nodataView
    }

    /**
     * 绑定汇总项数据
     * @param accountSerialInfo
     */
    private fun bindTotalItem(accountSerialInfo: FindAccountSerialInfoSumByDayInfo.Data.DayStatistic) {
        dataBinding.footerBinding.dateText.text =
            accountSerialInfo.statisticDate
        dataBinding.footerBinding.inAmountText.text =
            "¥" + MoneyUtils.addThousandSeparators(accountSerialInfo.inAmount)
        dataBinding.footerBinding.outAmountText.text =
            "¥" + MoneyUtils.addThousandSeparators(accountSerialInfo.outAmount)
        dataBinding.footerBinding.deductedAmountText.text =
            "¥" + MoneyUtils.addThousandSeparators(accountSerialInfo.toBeDeductedAmount)
        dataBinding.footerBinding.receivableAmountText.text =
            "¥" + MoneyUtils.addThousandSeparators(accountSerialInfo.receivableAmount)
    }

    /**
     * 绑定汇总项数据
     * @param accountSerialInfo
     */
    fun bindSummaryItem(accountSerialInfo: FindAccountSerialInfoSumByDayInfo.Data.DayStatistic) {
        if (!TextUtils.isEmpty(accountSerialInfo.statisticDate)) {
            if (accountSerialInfo.statisticDate == today) {
                dataBinding.text1.setText("今天")
            } else if (accountSerialInfo.statisticDate == yesterday) {
                dataBinding.text1.setText("昨天")
            } else {
                dataBinding.text1.setText(accountSerialInfo.statisticDate)
            }
        } else {
            dataBinding.text1.setText("-")
        }

        dataBinding.text3.text =
            "¥" + MoneyUtils.addThousandSeparators(accountSerialInfo.inAmount)
        dataBinding.text4.text =
            "¥" + MoneyUtils.addThousandSeparators(accountSerialInfo.outAmount)
        dataBinding.text2.text =
            "¥" + MoneyUtils.addThousandSeparators(accountSerialInfo.toBeDeductedAmount)
        dataBinding.text5.text =
            "¥" + MoneyUtils.addThousandSeparators(accountSerialInfo.receivableAmount)
    }

}
