/*
 * Shows a paged list of records fetched through DevManagerViewModel, with a total-count header,
 * pull-to-refresh, load-more, filtering and a scroll-to-top button. initView builds the adapter
 * and subscribes to the view model's loading, options and operLogCount results. initData fills the
 * operType query and wires refresh and load-more, and loadData issues the first request. Every
 * fetch goes through loadData3, which sends the shared queryParams and the current page. The
 * options observer then decides from each reply whether to replace the list, append to it, show
 * the empty layout or add the end footer, while page and nextPage carry the paging position
 * between requests and replies.
 */
package agent.devmanager.issued

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import agent.home.adapter.CirculationRecordInAdapter
import app.binding.RefreshListBindingBase
import agent.devmanager.DevManagerViewModel
import app.daltator.DaltaTorViewModel
import app.base.BaseFragment
import app.navigation.ActivityNavigator
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.OptionInBeanInfo
import cn.albeza.agent_home.bean.QueryOperLogCountInfo
import cn.albeza.agent_home.bean.TransferRecordsFilterOption
import cn.albeza.agent_home.ui.devmanager.DevManagerCirculationRecordDetailAct
import cn.albeza.agent_home.view.StatusView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

class CirculationRecordInFragment : BaseFragment<RefreshListBindingBase>() {

    companion object {
        /**
         * Stores the operation type under the "operType" key, which initData reads back into
         * queryParams.
         */
        fun newInstance(operType: String): CirculationRecordInFragment {
            val args = Bundle()
            args.putString("operType", operType)
            val fragment = CirculationRecordInFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val infoViewModel by viewModels<DaltaTorViewModel>()
    val recordViewModel:DevManagerViewModel by viewModels()
    lateinit var mDevManagerCirculationRecordInAdapter: CirculationRecordInAdapter

    private lateinit var statusLayoutManager: StatusLayoutManager
    private lateinit var noDataView: View

    /**
     * Query sent with every count and list request; filled by initData and applyFilter and kept
     * across pages.
     */
    private val queryParams = hashMapOf<String, String>()
    /**
     * Page to request next; 1 means a fresh list that replaces the adapter contents rather than
     * appending.
     */
    private var page = 1
    /**
     * Set to -1 after a non-empty reply so load-more advances; otherwise holds the page that came
     * back empty, so the next load-more asks for it again. Example: page 3 returns empty, nextPage
     * becomes 3, and the next swipe requests page 3 rather than 4.
     */
    private var nextPage = -1

    override fun getLayoutId() = R.layout.agent_home_fragment_circulation_record_in

    override fun initView() {
        super.initView()
        mDevManagerCirculationRecordInAdapter = CirculationRecordInAdapter()
        // Each row opens the detail screen keyed by its batchNo, with operType fixed to STORAGE.
        mDevManagerCirculationRecordInAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as OptionInBeanInfo.Data.Data
            ActivityNavigator.startActivity(
                this@CirculationRecordInFragment,
                DevManagerCirculationRecordDetailAct::class.java,
                "batchNo" to item.batchNo,
                "operType" to "STORAGE"
            )
        }
        dataBinding.lvRecord.adapter = mDevManagerCirculationRecordInAdapter
        observeData(recordViewModel.loading){
             if(it == true) showLoading() else dismissLoading()
        }
        //显示页面及无网络的页面
        statusLayoutManager = StatusView.initStatusView(
            dataBinding.lvRecord,
            cn.albeza.lib_res.R.mipmap.lib_res_default_empty_data,
            "暂无数据"
        )
        //没有数据的布局，用于数据加载后没有数据
        noDataView = LayoutInflater.from(mActivity).inflate(cn.albeza.lib_res.R.layout.lib_res_layout_nodata_foot, null)
        // Handles each list reply; the branch depends on whether rows came back and whether the
        // reply was for page 1.
        observeData(recordViewModel.options){
            if(it!=null && it.data.isNotEmpty()) {
                // Drops an end footer left by an earlier empty page so it does not sit under the
                // new rows.
                if (mDevManagerCirculationRecordInAdapter.hasFooterLayout()){
                    mDevManagerCirculationRecordInAdapter.removeFooterView(noDataView)
                }
                statusLayoutManager.showSuccessLayout()
                nextPage = -1
                if (page == 1) {
                    mDevManagerCirculationRecordInAdapter.setList(it.data)
                    dataBinding.refreshLayout.finishRefresh()
                } else {
                    mDevManagerCirculationRecordInAdapter.addData(it.data)
                    dataBinding.refreshLayout.finishLoadMore()
                }
            }else  {
                // Both finish calls run because this branch does not know whether a refresh or a
                // load-more started the request.
                nextPage = page
                dataBinding.refreshLayout.finishRefresh()
                dataBinding.refreshLayout.finishLoadMore()
                // An empty first page means no records at all, so the scroll button is hidden and
                // the empty layout replaces the list.
                if (page == 1){
                    dataBinding.floatingButton.visibility = View.GONE
                    if (mDevManagerCirculationRecordInAdapter.hasFooterLayout()){
                        mDevManagerCirculationRecordInAdapter.removeFooterView(noDataView)
                    }
                    statusLayoutManager.showEmptyLayout()
                }else{
                    // Later empty pages add the end footer only once, however many times load-more
                    // comes back empty.
                    if (mDevManagerCirculationRecordInAdapter.hasFooterLayout())
                        return@observeData
                    mDevManagerCirculationRecordInAdapter.addFooterView(noDataView)
                }
            }
        }

        observeData(recordViewModel.operLogCount) {
            it?.let {
                dataBinding.titleText.text = "总计：${it.terminalNum}台"
            }
        }
    }

    override fun initData() {
        super.initData()
        // When the arguments hold the key, its value is used, falling back to an empty string if
        // that value is null; with no arguments or no key, the type is STORAGE.
        queryParams["operType"] =  arguments?.takeIf { it.containsKey("operType") }
            ?.getString("operType", "")?:"STORAGE"
        dataBinding.refreshLayout.setEnableRefresh(true)
        dataBinding.refreshLayout.setEnableLoadMore(true)
        dataBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (nextPage == -1){
                    page += 1
                }else{
                    page = nextPage
                }
                loadData3()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                dataBinding.floatingButton.visibility = View.GONE
                page = 1
                // Clearing before the request means rows from the previous query never stay beside
                // the first page of the new one.
                mDevManagerCirculationRecordInAdapter.data.clear()
                mDevManagerCirculationRecordInAdapter.notifyDataSetChanged()
                loadData3()
            }
        })
    }

    override fun initListener() {
        super.initListener()
        bindListeners()
    }

    override fun loadData() {
        loadData3()
    }

    fun bindListeners() {
        dataBinding.floatingButton.setOnClickListener {
            dataBinding.lvRecord.smoothScrollToPosition(0)
        }
        dataBinding.lvRecord.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
            // The button appears only away from the top: while moving toward the start once the
            // first visible row is past index 1, and while moving toward the end once it is past
            // index 5. Example: with first visible row 3, it shows when dy < 0 and hides
            // otherwise.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                recyclerView.layoutManager?.let {
                    if (it is LinearLayoutManager){
                        val firstItem = it.findFirstVisibleItemPosition()
                        if (dy < 0){
                            //上滑
                            dataBinding.floatingButton.visibility = if (firstItem > 1) View.VISIBLE else View.GONE
                        }else{
                            //下滑
                            dataBinding.floatingButton.visibility = if (firstItem > 5) View.VISIBLE else View.GONE
                        }
                    }
                }
            }
        })
    }

    fun applyFilter(tempData: TransferRecordsFilterOption) {
        // operType is set to STORAGE here, whatever type newInstance passed.
        queryParams["operType"] = "STORAGE"
        queryParams["agentNo"] = tempData.agentNo
        queryParams["beginSn"] = tempData.beginSn
        queryParams["endSn"] = tempData.endSn
        queryParams["sns"] = tempData.sns
        // Day values are widened to cover whole days: the begin value gets 00:00:00 and the end
        // value 23:59:59, while an empty value stays empty.
        queryParams["beginCreateTime"] =
            if (!TextUtils.isEmpty(tempData.beginCreateTime)) tempData.beginCreateTime + " 00:00:00" else ""
        queryParams["endCreateTime"] =
            if (!TextUtils.isEmpty(tempData.endCreateTime)) tempData.endCreateTime + " 23:59:59" else ""

        // Triggers the refresh listener, which restarts from page 1 with the new query.
        dataBinding.refreshLayout.autoRefresh()
    }

    /**
     * Count and list are requested together with the same params, so the header and the list
     * reflect the same filter; results arrive through the observers set in initView.
     */
    private fun loadData3(){
        recordViewModel.getQueryOperlogCount(queryParams)
        recordViewModel.queryOperLogList(queryParams,page)
    }
}
