/*
 * Shows a paged, pull-to-refresh list of circulation records and a total terminal count, both
 * fetched through DevManagerViewModel with one shared map of query parameters. Observers on the
 * view model's loading, options and operLogCount data drive the spinner, the list and the title.
 * The refresh and load-more listener sets pageIndex and then calls loadRecords, and the observer
 * reads pageIndex to decide whether to replace or append rows. applyFilter rewrites the parameters
 * and starts a refresh. A scroll listener shows or hides a back-to-top button.
 */
package agent.devmanager.issued

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import agent.home.adapter.CirculationRecordAdapter
import app.binding.RefreshListBinding3
import agent.devmanager.DevManagerViewModel
import app.daltator.DaltaTorViewModel
import app.base.BaseFragment
import app.navigation.startActivity
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.OptionInBeanInfo
import cn.albeza.agent_home.bean.TransferRecordsFilterOption
import cn.albeza.agent_home.ui.devmanager.DevManagerCirculationRecordDetailAct
import cn.albeza.agent_home.view.StatusView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

class CirculationRecordOutFragment : BaseFragment<RefreshListBinding3>() {
    /**
     * 设置ViewModel：商户管理
     */
    private val sharedViewModel: DaltaTorViewModel by viewModels()

    /**
     * 设置ViewModel：设备管理
     */
    private val recordViewModel: DevManagerViewModel by viewModels()


    /**
     * Sent unchanged with both the count request and the list request; keys set by initData or
     * applyFilter stay until they are overwritten.
     */
    private val queryParams = HashMap<String, String>()
    /**
     * One-based page number; the options observer replaces the list when it is 1 and appends rows
     * for any higher page.
     */
    private var pageIndex = 1
    // page to request again on the next load-more after an empty result, -1 when none
    private var pendingPage = -1
    lateinit var mDevManagerCirculationRecordOutAdapter: CirculationRecordAdapter
    private lateinit var statusLayoutManager: StatusLayoutManager
    /**
     * Inflated once and reused as the "no more data" footer; the hasFooterLayout checks keep it
     * attached at most once.
     */
    private lateinit var noDataView : View

    override fun getLayoutId(): Int {
        return R.layout.agent_home_fragment_circulation_record_out
    }

    override fun initView() {
        super.initView()
        mDevManagerCirculationRecordOutAdapter = CirculationRecordAdapter()
        // Opens the detail screen for the tapped record's batchNo, and always passes operType
        // "DELIVER" whatever operType the list was queried with.
        mDevManagerCirculationRecordOutAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.getItem(position) as OptionInBeanInfo.Data.Data
            startActivity(
                DevManagerCirculationRecordDetailAct::class.java,
                "batchNo" to data.batchNo,
                "operType" to "DELIVER"
            )

        }
        dataBinding.lvRecord.adapter = mDevManagerCirculationRecordOutAdapter
        // true shows the loading indicator; false or null dismisses it.
        observeData(recordViewModel.loading){
            if(it == true){
                showLoading()
            }else{
                dismissLoading()
            }
        }
        statusLayoutManager = StatusView.initStatusView(dataBinding.lvRecord, cn.albeza.lib_res.R.mipmap.lib_res_default_empty_data,"暂无数据")
        noDataView = LayoutInflater.from(mActivity).inflate(cn.albeza.lib_res.R.layout.lib_res_layout_nodata_foot, null)
        observeData(recordViewModel.options){
            // A non-empty page removes any end-of-list footer and clears pendingPage, so the next
            // load-more moves on to the following page.
            if(it != null && it.data.isNotEmpty()){
                if(mDevManagerCirculationRecordOutAdapter.hasFooterLayout()){
                    mDevManagerCirculationRecordOutAdapter.removeFooterView(noDataView)
                }
                statusLayoutManager.showSuccessLayout()
                pendingPage = -1
                // The page that was requested decides the handling, e.g. page 1 replaces the rows
                // and ends the refresh animation, and page 3 appends and ends the load-more
                // animation.
                if(pageIndex == 1){
                    mDevManagerCirculationRecordOutAdapter.setList(it.data)
                    dataBinding.refreshLayout.finishRefresh()
                }else{
                    mDevManagerCirculationRecordOutAdapter.addData(it.data)
                    dataBinding.refreshLayout.finishLoadMore()
                }
            }else{
                // A null or empty result records the page, e.g. an empty page 3 sets pendingPage
                // to 3 so the next load-more asks for page 3 again instead of 4.
                pendingPage = pageIndex
                // Both finish calls are made because the empty branch does not track whether a
                // refresh or a load-more started the request.
                dataBinding.refreshLayout.finishRefresh()
                dataBinding.refreshLayout.finishLoadMore()
                // An empty first page means there is no data at all, so the empty-state layout
                // replaces the list; an empty later page only adds the footer under the rows
                // already shown.
                if(pageIndex == 1){
                    dataBinding.addButton.visibility = View.GONE
                    if(mDevManagerCirculationRecordOutAdapter.hasFooterLayout()){
                        mDevManagerCirculationRecordOutAdapter.removeFooterView(noDataView)
                    }
                    statusLayoutManager.showEmptyLayout()
                }else{
                    if(!mDevManagerCirculationRecordOutAdapter.hasFooterLayout()){
                        mDevManagerCirculationRecordOutAdapter.addFooterView(noDataView)
                    }
                }

            }
        }
        observeData(recordViewModel.operLogCount){
            if(it != null){
                // Shown as "总计：N台", where N is terminalNum from the count response.
                dataBinding.titleText.text = "总计：" + it.terminalNum + "台"
            }
        }
    }

    override fun initData() {
        super.initData()
        // Uses the "operType" argument set by newInstance, falling back to "DELIVER" when the
        // fragment has no such argument.
        val operType = arguments?.takeIf { it.containsKey("operType") }?.getString("operType", "") ?: "DELIVER"
        queryParams["operType"] = operType
        dataBinding.refreshLayout.setEnableRefresh(true)
        dataBinding.refreshLayout.setEnableLoadMore(true)
        dataBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if(pendingPage == -1){
                    pageIndex++
                }else{
                    pageIndex = pendingPage
                }
                loadRecords()
            }

            // Resets to page 1 and empties the adapter before the request, so the first-page
            // result fills an empty list.
            override fun onRefresh(refreshLayout: RefreshLayout) {//刷新
                dataBinding.addButton.visibility = View.GONE
                pageIndex = 1
                mDevManagerCirculationRecordOutAdapter.data.clear()
                mDevManagerCirculationRecordOutAdapter.notifyDataSetChanged()
                loadRecords()
            }

        })

    }

    override fun initListener() {
        super.initListener()
        setupScrollListener()
    }

    override fun loadData() {
        loadRecords()
    }



    /**
     * Overwrites operType with "DELIVER" and every filter key, including empty values, so the
     * previous filter does not carry over.
     */
    fun applyFilter(tempData: TransferRecordsFilterOption){
        queryParams.put("operType",  "DELIVER")
        queryParams.put("agentNo",  tempData.agentNo)
        queryParams.put("beginSn",  tempData.beginSn)
        queryParams.put("endSn",  tempData.endSn)
        queryParams.put("sns",  tempData.sns)
        // A non-empty start date gets " 00:00:00" appended and the end date gets " 23:59:59", so
        // the range covers both whole days; an empty date is sent as an empty string.
        queryParams.put(
            "beginCreateTime",
            if(!TextUtils.isEmpty(tempData.beginCreateTime)) tempData.beginCreateTime + " 00:00:00" else ""
        )
        queryParams.put(
            "endCreateTime",
            if(!TextUtils.isEmpty(tempData.endCreateTime)) tempData.endCreateTime + " 23:59:59" else ""
        )
        // Calls onRefresh, which goes back to page 1 and reloads with the new parameters.
        dataBinding.refreshLayout.autoRefresh()
    }
    /**
     * Sends the count request and the page request with the same map, so the total and the rows
     * come from the same filter.
     */
    fun loadRecords() {
        recordViewModel.getQueryOperlogCount(queryParams)
        recordViewModel.queryOperLogList(queryParams, pageIndex)
    }


    private fun setupScrollListener() {
        // Tapping the button smooth-scrolls back to the first row.
        dataBinding.addButton.setOnClickListener { dataBinding.lvRecord.smoothScrollToPosition(0) }
        dataBinding.lvRecord.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.getLayoutManager();
                if (layoutManager is LinearLayoutManager) {
                    // Holds the first visible position despite its name; the thresholds below
                    // compare against it.
                    val lastVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    // Scrolling up hides the button only at position 1 or less, while scrolling
                    // down shows it only past position 5. For example, at position 3 the button is
                    // visible while scrolling up and hidden while scrolling down.
                    if (dy < 0) {
                        // 上滑
                        if (lastVisibleItemPosition <= 1) {
                            // 当前已滑到顶部, 隐藏一键回顶控件
                            dataBinding.addButton.visibility = View.GONE;
                        } else {
                            dataBinding.addButton.visibility = View.VISIBLE;
                        }
                    } else {
                        // 下滑
                        if (lastVisibleItemPosition <= 5) {
                            dataBinding.addButton.visibility = View.GONE;
                        } else {
                            dataBinding.addButton.visibility = View.VISIBLE;
                        }
                    }
                }

            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

            }
        })
    }

    companion object {
        /**
         * Stores operType in the arguments, which initData then reads into queryParams.
         */
        fun newInstance(operType: String) = CirculationRecordOutFragment().apply {
            arguments = Bundle().apply {
                putString("operType", operType)
            }
        }
    }
}
