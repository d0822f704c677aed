/*
 * Shows a merchant's fee records as a paged list with pull-to-refresh and load-more, fetched
 * through DaltaTorViewModel. initToolbarWithDefaultTitle builds the status view, the adapter and
 * the refresh listeners. applyOrientation reads the merchant number and observes the loading and
 * result LiveData. initListeners asks for the first page. The shared page counter is set by the
 * refresh listeners and read by the result observer, which uses it to choose between replacing the
 * list and appending to it. The observer uses the lateinit adapter and status manager, so that
 * setup must have run before the first result arrives.
 */
package cn.albeza.agent_home.ui.daltator

import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import agent.home.adapter.CollectFeesAdapter
import app.binding.RefreshRecyclerBinding3
import app.navigation.getExtra
import app.dialog.addDividerDecoration
import app.daltator.DaltaTorViewModel
import cn.albeza.agent_home.R
import cn.albeza.agent_home.view.StatusView
import cn.albeza.lib_core.base.BaseActivity
import com.blankj.utilcode.util.CollectionUtils
@Route(path = "/mermanageract/CollectFeesRecordsAct")
class CollectFeesRecordsAct : BaseActivity<RefreshRecyclerBinding3>() {

    val viewModel:DaltaTorViewModel by viewModels()
    private lateinit var statusLayoutManager: me.bakumon.statuslayoutmanager.library.StatusLayoutManager
    private lateinit var layoutNodata: View
    private lateinit var mCollectFeesRecordsAdapter: CollectFeesAdapter

    /**
     * Comes from the "merchantNo" intent extra; if it is missing, loadOrders sends an empty string
     * instead.
     */
    private var merchantNo: String? = null
    /**
     * One-based page number: on page 1 a result replaces the list, and on any higher page it is
     * appended.
     */
    private var page = 1


    /**
     * Wraps the recycler view in a status layout with an empty-data image and hint, and inflates
     * the end-of-data footer without a parent so that it only appears through addFooterView.
     */
    fun initLayoutViews() {
        val recyclerView = dataBinding.rvCollectFeesRecord
        statusLayoutManager = StatusView.initStatusView(recyclerView, cn.albeza.lib_res.R.mipmap.lib_res_default_empty_data, getString(R.string.agent_home_no_data_hint))
        layoutNodata = LayoutInflater.from(this).inflate(cn.albeza.lib_res.R.layout.lib_res_layout_nodata_foot, null)
    }

    override fun getLayoutId(): Int {
       return R.layout.agent_home_daltator_collectfees_records
    }

    override fun applyOrientation() {
        super.applyOrientation()
        merchantNo = intent.getExtra<String>("merchantNo")
        observeLiveData(viewModel.loading){
            // A true value shows the loading dialog, and a false or null value dismisses it.
            if (it==true){
                showLoading2()
            }else{
                dismissLoading()
            }
        }
        observeLiveData(viewModel.vasFlowOrderResult){
            // A null result and a result with null data are both treated as an empty page.
            val list = it?.data ?: emptyList()
            // When CollectionUtils.isEmpty(list) holds, the no-data footer is taken off on page 1 and added once on
            // later pages. l0() guards both steps against repeats.
            if (CollectionUtils.isEmpty(list)) {
                dataBinding.refreshLayout.finishRefresh()
                dataBinding.refreshLayout.finishLoadMore()
                // An empty first page, such as a refresh that finds no records, clears any footer
                // and switches to the empty-state layout.
                if (page == 1) {
                    if (mCollectFeesRecordsAdapter.hasFooterLayout()) {
                        mCollectFeesRecordsAdapter.removeFooterView(layoutNodata)
                    }
                    statusLayoutManager.showEmptyLayout()
                } else {
                    // An empty later page keeps the rows already shown and adds the footer only if
                    // none is present.
                    if (!mCollectFeesRecordsAdapter.hasFooterLayout()) {
                        mCollectFeesRecordsAdapter.addFooterView(layoutNodata)
                    }
                }
            } else {
                // The footer may be left over from an earlier empty load-more, so it is removed
                // once real rows arrive.
                if (mCollectFeesRecordsAdapter.hasFooterLayout()) {
                    mCollectFeesRecordsAdapter.removeFooterView(layoutNodata)
                }
                statusLayoutManager.showSuccessLayout()

                if (page == 1) {
                    mCollectFeesRecordsAdapter.setList(list)
                    dataBinding.refreshLayout.finishRefresh()
                } else {
                    mCollectFeesRecordsAdapter.addData(list)
                    dataBinding.refreshLayout.finishLoadMore()
                }

            }
            Unit
        }
    }


    override fun initListeners() {
        super.initListeners()
        loadOrders()
    }

    fun loadOrders() {
        viewModel.vasFlowOrderList(merchantNo?:"",page)
    }

    override fun getDefaultTitle(): String {
        return "收费记录"
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        initLayoutViews()
        mCollectFeesRecordsAdapter = CollectFeesAdapter()
        val recyclerView = dataBinding.rvCollectFeesRecord
        recyclerView.addDividerDecoration(10f, cn.albeza.lib_res.R.color.lib_res_text_F5F6FA)
        recyclerView.adapter = mCollectFeesRecordsAdapter

        dataBinding.refreshLayout.setEnableRefresh(true)//是否启用下拉刷新功能
        dataBinding.refreshLayout.setEnableLoadMore(true)//是否启用上拉加载功能
        // The old rows are cleared and the adapter notified before the request, so they disappear
        // at once and the page-1 result starts from an empty list.
        dataBinding.refreshLayout.setOnRefreshListener {
            page = 1
            mCollectFeesRecordsAdapter.data.clear()
            mCollectFeesRecordsAdapter.notifyDataSetChanged()
            loadOrders()
        }
        dataBinding.refreshLayout.setOnLoadMoreListener {
            // The page advances before the request; for example, the first load-more after a
            // refresh asks for page 2.
            page++
            loadOrders()
        }

    }


}
