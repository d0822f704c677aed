/*
 * Shows an extraction-order list and its sum, filtered by an AccountTixianRequestInfo that arrives
 * as the "data" argument or through updateRequestInfo. initListener reads that filter, builds the
 * status layout, sends the sum request and the first page request, and then wires the
 * scroll-to-top button, pull-to-refresh, load-more and the view model observers. fetchSumInfo and
 * requestList share one parameter map, which each clears and refills right before its view model
 * call. pageIndex is shared by refresh, load-more and the list observer. The observer replaces the
 * list on page 1, appends on later pages, and moves the page forward only after a non-empty page.
 */
package account.tixian.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import agent.home.adapter.ExtractionOrderAdapter
import app.accountdetails.AccountDetailsViewModel
import app.binding.RefreshListBinding4
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AccountTixianRequestInfo
import cn.albeza.agent_home.bean.ListExtractionOrderInfo
import cn.albeza.agent_home.view.StatusView
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

class AccountTixianFragment : BaseFragment<RefreshListBinding4>() {

    /**
     * Current filter, set in initListener or updateRequestInfo; both request methods read it, so
     * neither may run before it is set.
     */
    lateinit var mAccountTixianRequestInfo: AccountTixianRequestInfo
    /**
     * Switches the list area between the empty layout and the success layout after a first page
     * arrives.
     */
    lateinit var statusLayoutManager: StatusLayoutManager
    /**
     * Footer shown under the list once a later page comes back with no rows.
     */
    lateinit var layoutNodata: View
    lateinit var mAccountTixianAdapter: ExtractionOrderAdapter
    val viewModel: AccountDetailsViewModel by viewModels()
    /**
     * Shared by both request methods; each rebuilds it in full, so values from the other request
     * never carry over.
     */
    private val mParams = mutableMapOf<String, String>()
    /**
     * Next page to request: 1 after a refresh or a filter change. Example: a first page with rows
     * sets it to 2, and a load-more with rows sets it to 3.
     */
    var pageIndex: Int = 1

    override fun getLayoutId(): Int {
        return R.layout.agent_home_fragment_account_tixian
    }
    override fun initListener() {
        super.initListener()
        // Any value other than true, including null, dismisses the loading indicator.
        observeData(viewModel.loading) {
            if (it == true) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
        val w = dataBinding
        // Requires the "data" argument that newInstance stores; the cast throws if it is missing.
        mAccountTixianRequestInfo = arguments?.getSerializable("data") as AccountTixianRequestInfo
        // Runs before the requests, because the list observer uses statusLayoutManager and
        // layoutNodata.
        initStatusLayout()
        fetchSumInfo()
        requestList()
        //返回顶部按钮
        dataBinding.addButton.setOnClickListener {
            dataBinding.recyclerView.smoothScrollToPosition(0)
        }
        dataBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager != null && layoutManager is LinearLayoutManager) {
                    //LinearLayoutManager是线性布局的管理器,ListView的Item都是从上到下依次排列的
                    val firstPosition = layoutManager.findFirstVisibleItemPosition()
                    Logger.d("firstPosition=>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>$firstPosition")
                    // Different thresholds by direction. With first visible item 3, scrolling down
                    // hides the button and scrolling up shows it.
                    if (dy < 0) {
                        //向上滚动
                        dataBinding.addButton.visibility = if (firstPosition <= 1) View.GONE else View.VISIBLE
                    } else {
                        //向下滚动
                        dataBinding.addButton.visibility = if (firstPosition <= 5) View.GONE else View.VISIBLE
                    }
                }

            }
        })

        dataBinding.run {
            refreshLayout.setEnableRefresh(true)
            refreshLayout.setEnableLoadMore(true)
            refreshLayout.setOnRefreshListener {
                //刷新界面
                refreshLayout.finishRefresh(1000)
                pageIndex = 1
                // Resetting to page 1 makes the observer replace the list instead of appending.
                requestList()
            }
            refreshLayout.setOnLoadMoreListener {
                //加载更多
                refreshLayout.finishLoadMore(1000)
                // No increment here: pageIndex already points at the next page after the last
                // non-empty result.
                requestList()
            }
        }

        mAccountTixianAdapter = ExtractionOrderAdapter()
        // The sum result goes to AccountSumCallback, which writes it into this same binding.
        observeData(viewModel.extractionOrderSum, AccountSumCallback(w))
        observeData(viewModel.listExtractionOrder) {
            //交易记录列表
            Logger.d("findAccountSerialInfoSumByDayInfoResult=${Gson().toJson(it)}")
            // Page 1 means a fresh load, which replaces the adapter contents; any other page
            // appends.
            if (pageIndex == 1) {
                dataBinding.addButton.visibility = View.GONE
                // An empty first page still installs the empty list, so stale rows are cleared;
                // pageIndex stays at 1.
                if (it?.data?.size == 0) {
                    mAccountTixianAdapter.setNewInstance(it!!.data as MutableList<ListExtractionOrderInfo.Data.Data>?)
                    dataBinding.recyclerView?.setAdapter(mAccountTixianAdapter)
                    mAccountTixianAdapter.notifyDataSetChanged()
                    statusLayoutManager.showEmptyLayout()
                } else {
                    // Advances to 2 so the next load-more asks for the second page.
                    pageIndex++
                    statusLayoutManager.showSuccessLayout()
                    mAccountTixianAdapter.setNewInstance(it!!.data as MutableList<ListExtractionOrderInfo.Data.Data>?)
                    dataBinding.recyclerView?.setAdapter(mAccountTixianAdapter)
                    mAccountTixianAdapter.notifyDataSetChanged()
                    mAccountTixianAdapter.setOnItemClickListener { baseQuickAdapter, v, i ->
                        val mBean: ListExtractionOrderInfo.Data.Data =
                            baseQuickAdapter.data[i] as ListExtractionOrderInfo.Data.Data
                    }
                    // Drops an end-of-list footer left over from a previous load-more.
                    if (mAccountTixianAdapter.hasFooterLayout()) {
                        mAccountTixianAdapter.removeFooterView(layoutNodata)
                    }
                }

            } else {
                //交易记录列表
                if (it?.data?.size == 0) {
                    // An empty later page marks the end. The footer is added once and pageIndex is
                    // not advanced, so another load-more asks for the same page again.
                    if (!mAccountTixianAdapter.hasFooterLayout()) {
                        mAccountTixianAdapter.addFooterView(layoutNodata)
                    }
                } else {
                    if (mAccountTixianAdapter.hasFooterLayout()) {
                        mAccountTixianAdapter.removeFooterView(layoutNodata)
                    }
                    // Appends the rows, then advances the page, so each page is fetched once while
                    // it returns rows.
                    mAccountTixianAdapter.addData(it!!.data)
                    pageIndex++
                }
            }
        }
    }

    /**
     * 汇总
     */
    fun fetchSumInfo() {
        // Builds the same filter fields as requestList, but without a page number.
        mParams.clear()
        mParams["accountNo"] = mAccountTixianRequestInfo.bankNo
        mParams["creatorNo"] = mAccountTixianRequestInfo.creatorNo
        mParams["extractionOrderNo"] = mAccountTixianRequestInfo.orderNo
        mParams["extractionStatus"] = mAccountTixianRequestInfo.tiXianStatus
        mParams["userAccountType"] = mAccountTixianRequestInfo.tiXianAccountNo
        // A date-only begin becomes the start of that day by appending " 00:00:00", and the end
        // below gets " 23:59:59", making the range inclusive of whole days; an empty date sends an
        // empty string.
        mParams["actualTimeStart"] =
            if (TextUtils.isEmpty(mAccountTixianRequestInfo.firstSubmitTimeBegin)
            ) "" else mAccountTixianRequestInfo.firstSubmitTimeBegin + " 00:00:00"
        mParams["actualTimeEnd"] =
            if (TextUtils.isEmpty(mAccountTixianRequestInfo.firstSubmitTimeEnd))
                "" else mAccountTixianRequestInfo.firstSubmitTimeEnd + " 23:59:59"
        Logger.d("接口请求mParams=${Gson().toJson(mParams)}")

        viewModel.loadExtractionOrderSum(mParams)
    }

    fun initStatusLayout() {
        // Throws if the binding or its recyclerView is null.
        statusLayoutManager = dataBinding?.recyclerView?.let {
            StatusView.initStatusView(
                it,
                cn.albeza.lib_res.R.mipmap.lib_res_default_empty_data,
                getString(R.string.agent_home_no_data_hint)
            )
        }!!

        //data为空的时候显示的界面
        layoutNodata = LayoutInflater.from(context)
            .inflate(cn.albeza.lib_res.R.layout.lib_res_layout_nodata_foot, null)
    }

    /**
     * Swaps the filter, reloads the sum, and restarts paging at 1 so the observer replaces the
     * list.
     */
    fun updateRequestInfo(tempData: AccountTixianRequestInfo) {
        mAccountTixianRequestInfo = tempData
        fetchSumInfo()
        pageIndex = 1
        requestList()
    }

    /**
     * 列表
     */
    fun requestList() {
        // Cleared first because fetchSumInfo may have just filled the same map.
        mParams.clear()
        mParams["accountNo"] = mAccountTixianRequestInfo.bankNo
        mParams["creatorNo"] = mAccountTixianRequestInfo.creatorNo
        mParams["extractionOrderNo"] = mAccountTixianRequestInfo.orderNo
        mParams["extractionStatus"] = mAccountTixianRequestInfo.tiXianStatus
        mParams["userAccountType"] = mAccountTixianRequestInfo.tiXianAccountNo
        mParams["actualTimeStart"] =
            if (TextUtils.isEmpty(mAccountTixianRequestInfo.firstSubmitTimeBegin)
            ) "" else mAccountTixianRequestInfo.firstSubmitTimeBegin + " 00:00:00"
        mParams["actualTimeEnd"] =
            if (TextUtils.isEmpty(mAccountTixianRequestInfo.firstSubmitTimeEnd))
                "" else mAccountTixianRequestInfo.firstSubmitTimeEnd + " 23:59:59"
        Logger.d("接口请求mParams=${Gson().toJson(mParams)}")
        // The page number travels beside the map, not inside it.
        viewModel.loadListExtractionOrder(mParams, pageIndex)
    }

    override fun loadData() {

    }


    companion object {
        /**
         * Holds only the most recently created fragment; each newInstance call overwrites it.
         */
        var instance: AccountTixianFragment? = null

        fun newInstance(bean: AccountTixianRequestInfo): AccountTixianFragment? {
            val mArgs = Bundle()
            // Stored under "data", the key initListener reads back.
            mArgs.putSerializable("data", bean)
            instance = AccountTixianFragment()
            instance!!.arguments = mArgs
            return instance
        }
    }
}
