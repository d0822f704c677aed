/*
 * Shows a paged list of circulation record details for one batch, taking "batchNo" and "operType"
 * from the intent extras. applyOrientation reads the extras, builds the status layout and the
 * no-more-data footer, and observes the view model's loading, record-page and terminal-detail
 * LiveData. initToolbarWithDefaultTitle creates the adapter and wires item clicks, the
 * scroll-to-top button, and refresh and load-more, while initListeners triggers the first load.
 * The page observer uses the adapter, so the adapter must exist before the first result arrives.
 * Tapping a row requests terminal detail, and that LiveData opens DevListManagerDetailAct.
 */
package cn.albeza.agent_home.ui.devmanager

import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.navigation.getExtra
import app.navigation.startActivity
import agent.home.adapter.CirculationRecordDetailAdapter
import agent.devmanager.DevManagerViewModel
import app.binding.EmptyListBinding
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.QueryOperDetailBeanInfo
import cn.albeza.agent_home.view.StatusView
import cn.albeza.lib_core.base.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

@Route(path = "/devmanageract/DevManagerCirculationRecordDetailAct")
class DevManagerCirculationRecordDetailAct :
    BaseActivity<EmptyListBinding>() {
    private val viewModel: DevManagerViewModel by viewModels()
    lateinit var mDevManagerCirculationRecordDetailAdapter: CirculationRecordDetailAdapter
    private lateinit var statusLayoutManager: StatusLayoutManager
    private lateinit var noDataView: View

    private var pageNo = 1
    /**
     * -1 means the last load returned rows; otherwise it holds the page number that came back
     * empty, so the next load-more asks for that same page again instead of skipping ahead (page 3
     * empty gives nextPage 3, and load-more requests 3 again).
     */
    private var nextPage = -1
    private var batchNo: String? = ""
    private var operType: String? = ""

    override fun applyOrientation() {
        super.applyOrientation()
        batchNo = intent.getExtra<String>("batchNo")
        // Defaults to empty; only "STORAGE" picks the stock-in header label, and any other value,
        // including empty, shows the stock-out label.
        operType = intent.getExtra<String>("operType", "")
        // 初始化StatusView
        statusLayoutManager = StatusView.initStatusView(
            dataBinding.lvRecord,
            cn.albeza.lib_res.R.mipmap.lib_res_policy_no_data,
            "暂无数据"
        )
        // 获取到底布局
        noDataView = LayoutInflater.from(mContext).inflate(cn.albeza.lib_res.R.layout.lib_res_layout_nodata_foot, null)

        observeLiveData(viewModel.loading) { isLoading ->
            if (isLoading == true) {
                showLoading2()
            } else {
                dismissLoading()
            }
        }
        //查询操作流水详情回调
        observeLiveData(viewModel.queryOperDetail) { queryOperDetailList ->
            if (queryOperDetailList != null && queryOperDetailList.data.isNotEmpty()) {
                // Rows arrived, so more pages may follow and the no-more-data footer is taken
                // away.
                if (mDevManagerCirculationRecordDetailAdapter.hasFooterLayout()) {
                    mDevManagerCirculationRecordDetailAdapter.removeFooterView(noDataView)
                }
                statusLayoutManager.showSuccessLayout()
                nextPage = -1
                // The first page replaces the list and sets the header from the total count; for
                // example, operType "STORAGE" with count 12 shows "入库：12台".
                if (pageNo == 1) {
                    val dataType = if (operType == "STORAGE") "入库：" else "出库："
                    dataBinding.emptyText.text = "${dataType}${queryOperDetailList.count}台"
                    mDevManagerCirculationRecordDetailAdapter.setList(queryOperDetailList.data)
                    dataBinding.refreshLayout.finishRefresh()
                } else {
                    mDevManagerCirculationRecordDetailAdapter.addData(queryOperDetailList.data)
                    dataBinding.refreshLayout.finishLoadMore()
                }
            } else {
                // A null result and an empty result are handled alike: both pending refresh and
                // load-more animations are ended, and this page is remembered for retry.
                nextPage = pageNo
                dataBinding.refreshLayout.finishRefresh()
                dataBinding.refreshLayout.finishLoadMore()
                // An empty first page shows the status view's empty layout, while an empty later
                // page appends the footer, and the hasFooterLayout check keeps it from being added
                // twice.
                if (pageNo == 1) {
                    if (mDevManagerCirculationRecordDetailAdapter.hasFooterLayout()) {
                        mDevManagerCirculationRecordDetailAdapter.removeFooterView(noDataView)
                    }
                    statusLayoutManager.showEmptyLayout()
                } else {
                    if (mDevManagerCirculationRecordDetailAdapter.hasFooterLayout()) {
                        return@observeLiveData
                    }
                    mDevManagerCirculationRecordDetailAdapter.addFooterView(noDataView)
                }
            }
        }
        //查询机具详情
        observeLiveData(viewModel.terminalDetail) {
            // Null detail values are ignored, so no detail screen opens for them.
            if (it == null) {
                return@observeLiveData
            }
            this@DevManagerCirculationRecordDetailAct.startActivity(
                DevListManagerDetailAct::class.java,
                Pair("data", it),
                Pair("tag", "")
            )
        }
    }


    override fun initListeners() {
        super.initListeners()
        loadData()
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()

        mDevManagerCirculationRecordDetailAdapter = CirculationRecordDetailAdapter(operType ?: "")
        dataBinding.lvRecord.adapter = mDevManagerCirculationRecordDetailAdapter
        mDevManagerCirculationRecordDetailAdapter.setOnItemClickListener { adapter, view, position ->
            // 跳转机具详情
            val data = adapter.getItem(position) as QueryOperDetailBeanInfo.Data.OperDetail
            val sn = data.sn
            // Rows whose showSnDetail is "0" do not open a detail screen.
            if (data.showSnDetail == "0") {
                return@setOnItemClickListener
            }
            viewModel.getDevTerminalDetail(sn, "")
        }

        bindListeners()

        dataBinding.refreshLayout.setEnableRefresh(true)
        dataBinding.refreshLayout.setEnableLoadMore(true)
        // Refresh hides the top button, resets to page 1 and clears the adapter before loading, so
        // the first-page branch of the observer rebuilds the list.
        dataBinding.refreshLayout.setOnRefreshListener { iRefreshLayout ->
            dataBinding.floatingButton.visibility = View.GONE
            pageNo = 1
            mDevManagerCirculationRecordDetailAdapter.data.clear()
            mDevManagerCirculationRecordDetailAdapter.notifyDataSetChanged()
            loadData()
        }
        // Advances one page after a successful load, or retries the page recorded in nextPage
        // after an empty one.
        dataBinding.refreshLayout.setOnLoadMoreListener { iRefreshLayout ->
            if (nextPage == -1) {
                pageNo++
            } else {
                pageNo = nextPage
            }
            loadData()
        }

    }

    override fun getDefaultTitle(): String {
        return "流转记录"
    }

    override fun getLayoutId(): Int {
        return R.layout.agent_home_dev_circulation_record_detail_act
    }

    /**
     * 绑定事件监听
     */
    private fun bindListeners() {
        dataBinding.floatingButton.setOnClickListener(View.OnClickListener { v ->
            dataBinding.lvRecord.smoothScrollToPosition(0)
        })
        dataBinding.lvRecord.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            // Uses different thresholds by direction: scrolling up hides the button once the first
            // visible position is 1 or less, and scrolling down shows it only past position 5 (dy
            // 10 with first visible 6 shows it).
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 获取第一个可见的位置
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    if (dy < 0) {
                        dataBinding.floatingButton.visibility =
                            if (firstVisibleItemPosition <= 1) View.GONE else View.VISIBLE
                    } else {
                        dataBinding.floatingButton.visibility =
                            if (firstVisibleItemPosition <= 5) View.GONE else View.VISIBLE
                    }
                }
            }
        })
    }

    private fun loadData() {
        // A null batchNo is sent as an empty string, and pageNo selects which page the observer
        // receives.
        viewModel.queryOperDetailList(batchNo ?: "", pageNo)
    }
}
