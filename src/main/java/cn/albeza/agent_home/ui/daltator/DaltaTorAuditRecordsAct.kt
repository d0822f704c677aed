/*
 * Shows a merchant's audit records as a paged list with pull-to-refresh and load-more. The
 * merchant record arrives as the serializable "data" extra, and its merchantNo plus pageNum go to
 * DaltaTorViewModel.getMerchantInfoCheckList. The result comes back through
 * merchantCheckListResult, whose observer replaces or appends to the AuditRecordAdapter list and
 * advances pageNum. The refresh and load-more listeners, the request and the observer all share
 * pageNum as their paging state. The business-type and check-status dictionary lists reach the
 * adapter on each non-empty first page.
 */
package cn.albeza.agent_home.ui.daltator

import android.view.LayoutInflater
import android.view.View

import androidx.activity.viewModels

import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.MerchantDetailInfo
import cn.albeza.agent_home.view.StatusView
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_data.bean.AllDictBean

import com.alibaba.android.arouter.facade.annotation.Route

import agent.home.adapter.AuditRecordAdapter
import app.binding.RecyclerRefreshBinding2
import app.daltator.DaltaTorViewModel
import app.session.DictCache

@Route(path = "/mermanageract/DaltaTorAuditRecordsAct")
class DaltaTorAuditRecordsAct : BaseActivity<RecyclerRefreshBinding2>() {
    /**
     * Set from the "data" extra in initData, and loadAuditRecords reads it, so a request before
     * that assignment would throw on the uninitialized property.
     */
    lateinit var data : MerchantDetailInfo.Data

    private val viewModel: DaltaTorViewModel by viewModels()

    lateinit var mDaltaTorAuditRecordsActAdapter: AuditRecordAdapter
    lateinit var statusLayoutManager: me.bakumon.statuslayoutmanager.library.StatusLayoutManager
    lateinit var layoutNodata: View
    /**
     * Next page to request, counting from 1. It starts at 1, a non-empty first page moves it to 2,
     * and a non-empty page 2 moves it to 3. An empty page leaves it as it is, so the next
     * load-more asks for that same page again.
     */
    var pageNum = 1

    lateinit var mAllDictBean : AllDictBean.Data
    /**
     * Keeps the empty default if loadDictData fails. It may become null when the dictionary lacks
     * the entry, and the observer then skips handing it to the adapter.
     */
    var checkBizTypeList: List<AllDictBean.Data.AllDictItemInfo>? = emptyList()
        private set
    var checkStatusList: List<AllDictBean.Data.AllDictItemInfo>? = emptyList()
        private set

    override fun getLayoutId(): Int {
        return R.layout.agent_home_daltator_audit_records_act
    }

    private fun initStatusLayout() {
        // The !! throws if the binding or its recycler view is null when this runs.
        statusLayoutManager = dataBinding?.recyclerView?.let {
            StatusView.initStatusView(
                it,
                cn.albeza.lib_res.R.mipmap.lib_res_default_empty_data,
                getString(R.string.agent_home_no_data_hint)
            )
        }!!

        // This footer is inflated without a parent so the adapter can attach and detach it as the
        // end-of-data hint.
        val footView = LayoutInflater.from(this).inflate(cn.albeza.lib_res.R.layout.lib_res_layout_nodata_foot, null)
        layoutNodata = footView
    }

    private fun loadAuditRecords() {
        viewModel.getMerchantInfoCheckList(data.merchantNo, pageNum)
    }

    override fun applyOrientation() {
        super.applyOrientation()
        observeLiveData(viewModel.merchantCheckListResult) {
            // The first page replaces the whole list, while later pages only append.
            if (pageNum == 1) {
                if (it?.data?.size == 0) {
                    statusLayoutManager.showEmptyLayout()
                } else {
                    ++pageNum
                    statusLayoutManager.showSuccessLayout()
                    mDaltaTorAuditRecordsActAdapter.setList(it?.data!!)
                    checkBizTypeList?.let {
                        mDaltaTorAuditRecordsActAdapter.setCheckBizTypeEnumList(it)
                    }
                    checkStatusList?.let {
                        mDaltaTorAuditRecordsActAdapter.setCheckLogCheckStatusEnumList(it)
                    }
                    // The adapter is attached to the recycler view only once a non-empty first
                    // page arrives, together with the dictionary lists it needs to render rows.
                    dataBinding?.recyclerView?.adapter = mDaltaTorAuditRecordsActAdapter
                    mDaltaTorAuditRecordsActAdapter.notifyDataSetChanged()
                    // This clears a leftover end-of-data footer from before a refresh.
                    if (mDaltaTorAuditRecordsActAdapter.hasFooterLayout()) {
                        mDaltaTorAuditRecordsActAdapter.removeFooterView(layoutNodata)
                    }
                }
            } else {
                // An empty later page means the end was reached, so the footer is added once and
                // the list and pageNum stay unchanged.
                if (it?.data?.size == 0) {
                    // 没有更多数据时显示底部提示
                    if (!mDaltaTorAuditRecordsActAdapter.hasFooterLayout()) {
                        mDaltaTorAuditRecordsActAdapter.addFooterView(layoutNodata)
                    }
                } else {
                    if (mDaltaTorAuditRecordsActAdapter.hasFooterLayout()) {
                        mDaltaTorAuditRecordsActAdapter.removeFooterView(layoutNodata)
                    }
                    mDaltaTorAuditRecordsActAdapter.addData(it?.data!!)
                    ++pageNum
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        data = intent.getSerializableExtra("data") as MerchantDetailInfo.Data

        loadAuditRecords()
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        initStatusLayout()
        loadDictData()
        mDaltaTorAuditRecordsActAdapter = AuditRecordAdapter()

        dataBinding.refreshLayout.setEnableRefresh(true)
        dataBinding.refreshLayout.setEnableLoadMore(true)
        dataBinding.refreshLayout.setOnRefreshListener {
            // finishRefresh(1000) schedules the indicator to close after 1000 ms, whether or not
            // the response has arrived.
            dataBinding.refreshLayout.finishRefresh(1000)
            pageNum = 1
            loadAuditRecords()
        }
        dataBinding.refreshLayout.setOnLoadMoreListener {
            dataBinding.refreshLayout.finishLoadMore(1000)
            // Load-more keeps pageNum, so it fetches the page that the last non-empty result
            // pointed to.
            loadAuditRecords()
        }
    }

    private fun loadDictData() {
        try {
            // If DictCache returns null, the !! throws and the catch leaves both lists at their
            // empty defaults and mAllDictBean uninitialized.
            mAllDictBean = DictCache.getDict()!!
            checkBizTypeList = mAllDictBean.CHECK_BIZ_TYPE_ENUM
            checkStatusList = mAllDictBean.CHECK_STATUS
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getDefaultTitle(): String {
        return "审核记录"
    }
}
