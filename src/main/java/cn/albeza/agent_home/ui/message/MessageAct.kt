/*
 * Shows notices as a paged list with pull-to-refresh and load-more, and opens a tapped notice's
 * detail in the web-view screen. initListeners creates the adapter and requests the first page.
 * initToolbarWithDefaultTitle sets up the status layout, the observers for the list and detail
 * results, and the refresh listeners. The noticeList observer uses mMessageAdapter, so
 * initListeners must run before any list result arrives. The pageIndex field is shared between
 * requests and results: it names the next page to ask for and moves forward only when a non-empty
 * page comes back.
 */
package cn.albeza.agent_home.ui.message

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.activity.viewModels

import app.util.DateUtils
import app.message.MessageViewModel
import agent.home.adapter.MessageAdapter
import app.binding.RecyclerRefreshBinding
import agent.policy.util.BankPayCache
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.MessageBean
import cn.albeza.agent_home.view.StatusView
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_res.R as LibR

import com.alibaba.android.arouter.facade.annotation.Route

import com.alibaba.android.arouter.launcher.ARouter

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

/**
 * Items in this list must be MessageBean.Data.Notice, because the item click handler casts them to
 * that type.
 */
@Route(path = "/devices/MessageAct")
class MessageAct : BaseActivity<RecyclerRefreshBinding>() {

    val viewModel by viewModels<MessageViewModel>()

    /**
     * Next page to request. It starts at 1, returns to 1 on refresh, and grows by one only after a
     * non-empty page is shown. For example, after pages 1 and 2 load it is 3, and a refresh sets
     * it back to 1.
     */
    var pageIndex = 1
    private val pageSize = 10

    lateinit var statusLayoutManager: StatusLayoutManager

    lateinit var layoutNodata: View
    lateinit var mMessageAdapter: MessageAdapter
    override fun getDefaultTitle() = "消息"

    override fun getLayoutId() = R.layout.agent_home_activity_message

    override fun applyOrientation() {
        super.applyOrientation()

        // A true value shows the loading dialog; false or null dismisses it.
        observeLiveData(viewModel.loading) {
            if (it == true) {
                showLoading()
            } else {
                dismissLoading()
            }
        }

    }

    override fun initListeners() {
        super.initListeners()

        mMessageAdapter = MessageAdapter(arrayListOf())
        dataBinding.lvRecord.adapter = mMessageAdapter

        // A tap only asks the view model for the detail; the screen opens later, when the
        // noticeDetail observer receives the result.
        mMessageAdapter.setOnItemClickListener { adapter, _, position ->
            val article = adapter.data[position] as MessageBean.Data.Notice
            viewModel.loadNoticeDetail(noticeNo = article.noticeNo)
        }

        requestPage()
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()

        initStatusLayout()

        observeLiveData(viewModel.noticeList) {

            // A value of 1 means this result answers the first page, either the initial load or a
            // refresh.
            if (pageIndex == 1) { // 刷新处理
                // An empty first page shows the empty layout, leaves the adapter contents
                // untouched and keeps pageIndex at 1.
                if (it?.data?.size == 0) {
                    statusLayoutManager.showEmptyLayout()
                } else {
                    pageIndex++
                    mMessageAdapter.setNewInstance(it!!.data.toMutableList())
                    mMessageAdapter.notifyDataSetChanged()
                    statusLayoutManager.showSuccessLayout()
                    // Removes the end-of-list footer that an earlier empty load-more may have
                    // added.
                    if (mMessageAdapter.hasFooterLayout()) {
                        mMessageAdapter.removeFooterView(layoutNodata)
                    }
                }
            } else { // 加载更多处理
                // An empty later page adds the footer only once and does not advance pageIndex, so
                // the next load-more asks for the same page again.
                if (it?.data?.size == 0) {
                    if (!mMessageAdapter.hasFooterLayout())
                        mMessageAdapter.addFooterView(layoutNodata)
                } else {
                    if (mMessageAdapter.hasFooterLayout()) {
                        mMessageAdapter.removeFooterView(layoutNodata)
                    }
                    mMessageAdapter.addData(it!!.data)
                    pageIndex++
                }
            }
        }

        observeLiveData(viewModel.noticeDetail) {
            val bundle = Bundle()
            // LINK notices pass their content and title straight through. Any other type gets an
            // HTML header built from the title and publish time, placed in front of the content.
            // An empty publish time gives an empty date instead of being formatted.
            if ("LINK" == it?.contentType) {
                bundle.putInt("contentType", 1)
                bundle.putString("title", it?.noticeTitle)
                bundle.putString("canps_query", it?.content)
                ARouter.getInstance().build("/lib_webview/WebviewActivity").with(bundle).navigation()
            } else {
                bundle.putInt("contentType", 0)
                bundle.putString("title", "消息详情")
                bundle.putString("UseBundleTitle", "1")
                val headerHtml = BankPayCache.buildHeaderHtml(
                    it?.noticeTitle.toString(),
                    if (TextUtils.isEmpty(it?.publishTime)) "" else DateUtils.formatTimestamp(it?.publishTime)
                )
                bundle.putString("canps_query", headerHtml + it?.content)
                ARouter.getInstance().build("/lib_webview/WebviewActivity").with(bundle).navigation()
            }
        }

        dataBinding.refreshLayout.setEnableRefresh(true)
        dataBinding.refreshLayout.setEnableLoadMore(true)
        dataBinding.refreshLayout.setOnRefreshListener {
            // The indicator ends on a fixed one-second delay, whether or not the data has arrived
            // yet.
            dataBinding.refreshLayout.finishRefresh(1000)
            pageIndex = 1 // 重置页码
            requestPage()
        }

        dataBinding.refreshLayout.setOnLoadMoreListener {
            dataBinding.refreshLayout.finishLoadMore(1000)
            // pageIndex already points past the last page shown, so this asks for the following
            // page.
            requestPage()
        }
    }

    /**
     * Wraps lvRecord in a status manager with the empty image and hint. It also inflates the
     * no-more-data footer once, without a parent, so the same view can be added and removed many
     * times.
     */
    fun initStatusLayout() {
        statusLayoutManager = StatusView.initStatusView(
            dataBinding.lvRecord,
            LibR.mipmap.lib_res_default_empty_data,
            getString(R.string.agent_home_no_data_hint)
        )
        layoutNodata = LayoutInflater.from(mContext).inflate(LibR.layout.lib_res_layout_nodata_foot, null)
    }

    /**
     * Reads pageIndex at call time, so callers set or reset it before calling.
     */
    fun requestPage() {
        viewModel.loadNoticeList(pageIndex, pageSize)
    }
}
