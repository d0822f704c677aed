/*
 * Shows a paged, filterable list of contracts and opens a detail screen for a tapped row. The
 * filter fields are copied into queryParams by requestContractList, which asks
 * AgentContractViewModel for page pageNo. The contractList observer then either replaces the
 * adapter data (page 1) or appends to it (later pages), and records in lastLoadedPage where the
 * next load-more should go. Pull-to-refresh and a returned filter both restart from page 1. A row
 * tap requests the detail, and the contractDetail observer navigates to ContractDetailAct.
 */
package cn.albeza.agent_home.ui.contract

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import agent.home.adapter.ContractListAdapter
import app.binding.RefreshFooterBinding
import app.contract.AgentContractViewModel
import app.melnetix.net.MelneTixViewModel
import app.session.DictCache
import app.dialog.setTextDrawable
import app.navigation.ActivityNavigator
import app.navigation.startForResult
import app.util.ColorUtils
import app.decoration.PaintDividerItemDecoration
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.ContractListInfo
import cn.albeza.agent_home.bean.MyContractRequestInfo
import cn.albeza.agent_home.bean.OptionTypeInfo
import cn.albeza.agent_home.view.StatusView
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_data.bean.AllDictBean
import cn.albeza.lib_res.R as LibResR
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ConvertUtils
import com.orhanobut.logger.Logger
import com.scwang.smart.refresh.layout.api.RefreshLayout
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

@Route(path = "/contract/MyContractAct")
class MyContractAct : BaseActivity<RefreshFooterBinding>() {


    lateinit var statusLayoutManager: StatusLayoutManager
    lateinit var layoutNodata: View
    lateinit var contractListAdapter: ContractListAdapter
    /**
     * Set before the first request and cleared once a non-empty first page has been shown.
     */
    var firstLoad = false

    /**
     * Built from the filter fields in applyOrientation, sent to the filter screen and replaced by
     * its result; openScreen fails if applyOrientation has not run yet.
     */
    lateinit var mMyContractRequestInfo: MyContractRequestInfo
    private val viewModel by viewModels<AgentContractViewModel>()
    private val dictViewModel by viewModels<MelneTixViewModel>()
    /**
     * One map is reused for every request; all five keys are overwritten each time, and the two
     * display names are never sent.
     */
    private val queryParams = HashMap<String, String>()

    private val optionTypes: List<OptionTypeInfo> = ArrayList(2)
    lateinit var mAllDictBean: AllDictBean.Data
    private var keyword = ""
    /**
     * Page number passed with the next request; reset to 1 by refresh and by a new filter.
     */
    var pageNo = 1
    /**
     * -1 means the last response had rows, so load-more asks for pageNo + 1; otherwise it holds
     * the page that came back empty, and load-more asks for that page again.
     */
    var lastLoadedPage = 1

    private var contractNoFilter = ""
    /**
     * 合同title
     */
    var contractTitle = ""

    /**
     * 产品名称
     */
    var productName = ""
    /**
     * 真实合同
     */
    var realContractNo = ""

    var signStatus = ""
    var signStatusName = ""


    var status = ""
    var statusName = ""

    /**
     * Filled from the cached dictionary in loadDict; stays an empty list if the cache lookup
     * fails.
     */
    private var contractSignStatuses: List<AllDictBean.Data.AllDictItemInfo> = ArrayList()


    override fun getLayoutId(): Int {
        return R.layout.agent_home_mycontrct_act
    }

    override fun getDefaultTitle(): String {
        return "我的合同"
    }

    override fun applyOrientation() {
        super.applyOrientation()
        // At this point every filter field is still empty, so the filter screen first opens with
        // blank criteria.
        mMyContractRequestInfo = MyContractRequestInfo(contractTitle, productName, realContractNo, signStatus, signStatusName, status, statusName)
        // Both view models drive the same loading dialog, so whichever reports false first
        // dismisses it.
        observeLiveData(viewModel.loading) {
            if (it == true) showLoading2() else dismissLoading()
        }
        observeLiveData(dictViewModel.loading) {
            if (it == true) showLoading2() else dismissLoading()
        }

    }

    override fun initListeners() {
        super.initListeners()
        firstLoad = true
        requestContractList()
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        initStatusLayout()
        loadDict()
        dataBinding.toolbar.tvRightTitle.setTextDrawable(LibResR.mipmap.lib_res_icon_screen_data_back, "right")
        dataBinding.toolbar.tvRightTitle.setOnClickListener {
            onFilterClick(it)
        }
        // The count header stays hidden until a first page with rows arrives.
        dataBinding.header.emptyLayout.visibility = View.INVISIBLE
        dataBinding.header.loadingLayout.visibility = View.INVISIBLE
        // The divider is 10dp high and uses the lib_res_text_F5F6FA colour resource.
        dataBinding.lvRecord?.addItemDecoration(
            PaintDividerItemDecoration(
                mContext,
                0,
                ConvertUtils.dp2px(10f),
                Color.parseColor(ColorUtils.toHexString(resources.getColor(LibResR.color.lib_res_text_F5F6FA)))
            )
        )
        // The adapter starts empty and is attached to the list only when a non-empty first page
        // arrives.
        contractListAdapter = ContractListAdapter(ArrayList<ContractListInfo.Data.ContractItem>())
        observeLiveData(viewModel.contractList) {
            // A first page replaces the shown content, while any later page is appended to it.
            if (pageNo == 1) {
                dataBinding.addButton.visibility = View.GONE
                if (it?.data?.isEmpty() == true) {
                    // Keeping lastLoadedPage at 1 makes the next load-more ask for page 1 again
                    // rather than page 2.
                    lastLoadedPage = pageNo
                    dataBinding.header.emptyLayout.visibility = View.INVISIBLE
                    if (firstLoad && TextUtils.equals( "0",it?.count)){
                        statusLayoutManager.showEmptyLayout()
                    }else{
                        statusLayoutManager.showEmptyLayout()
                    }
                } else {
                    // The statusLayoutManager and layoutNodata used here are lateinit and must be
                    // set by initStatusLayout before any result arrives.
                    lastLoadedPage = -1
                    dataBinding.header.emptyLayout.visibility = View.VISIBLE
                    dataBinding.header.tvCount.text = it?.count
                    if (firstLoad) {
                        statusLayoutManager.showSuccessLayout()

                    } else
                        statusLayoutManager.showSuccessLayout()
                    firstLoad = false

                    // On every non-empty refresh the data is replaced, the adapter is re-attached
                    // and the click listener is set again.
                    contractListAdapter.setNewInstance(it!!.data)

                    dataBinding.lvRecord?.adapter = contractListAdapter
                    contractListAdapter.notifyDataSetChanged()
                    contractListAdapter.setOnItemClickListener { adapter, view, position ->
                        val item = adapter.data[position] as ContractListInfo.Data.ContractItem
                        viewModel.requestContractDetail(item.contractNo)
                    }
                    // Fresh first-page rows remove any end-of-list footer left over from an
                    // earlier empty page.
                    if (contractListAdapter.hasFooterLayout()) {
                        contractListAdapter.removeFooterView(layoutNodata)
                    }
                }
            } else {
                if (it?.data?.isEmpty() == true) {
                    lastLoadedPage = pageNo
                    // The check keeps repeated empty pages from adding the same footer view twice.
                    if (!contractListAdapter.hasFooterLayout()) {
                        contractListAdapter.addFooterView(layoutNodata!!)
                    }
                } else {
                    lastLoadedPage = -1

                    if (contractListAdapter.hasFooterLayout()) {
                        contractListAdapter.removeFooterView(layoutNodata)
                    }
                    // The back-to-top button becomes visible as soon as more rows are appended.
                    dataBinding.addButton.visibility = View.VISIBLE

                    contractListAdapter.addData(it!!.data)
                }
            }
        }
        observeLiveData(viewModel.contractDetail) {
            Logger.d("contractDetailInfoLiveData:合同详情 it.contractTitle::${it!!.contractTitle}")
            // The detail object is passed under "data" with an empty "tag".
            ActivityNavigator.startActivity(this, ContractDetailAct::class.java, "data" to it, "tag" to "")
        }
        dataBinding.addButton.setOnClickListener {
            onScrollTopClick(it)
        }
        dataBinding.lvRecord.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            // The button uses different thresholds by direction. For example, with the first
            // visible item at 3, it shows while scrolling up (3 > 1) and hides while scrolling
            // down (3 ≤ 5).
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val firstPosition = layoutManager.findFirstVisibleItemPosition()
                    Logger.d("firstPosition=>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>$firstPosition")
                    if (dy < 0) {
                        if (firstPosition <= 1) {
                            dataBinding.addButton.visibility = View.GONE
                        } else {
                            dataBinding.addButton.visibility = View.VISIBLE
                        }
                    } else {
                        //上滑到一定位置显示回到顶部按钮
                        if (firstPosition <= 5) {
                            dataBinding.addButton.visibility = View.GONE
                        } else {
                            dataBinding.addButton.visibility = View.VISIBLE
                        }
                    }
                }
            }
        })
        dataBinding.refreshLayout.setEnableRefresh(true)
        dataBinding.refreshLayout.setEnableLoadMore(true)
        dataBinding.refreshLayout.setOnRefreshListener { refreshLayout -> onRefresh(refreshLayout) }
        dataBinding.refreshLayout.setOnLoadMoreListener { refreshLayout -> onLoadMore(refreshLayout) }

    }

    fun onFilterClick(v: View) {
        openScreen(0)
    }

    fun onScrollTopClick(v: View) {
        dataBinding.lvRecord.smoothScrollToPosition(0)
    }


    fun onRefresh(refreshLayout: RefreshLayout) {
        // The refresh header is closed after a fixed 1000 ms delay, not when the response arrives.
        dataBinding.refreshLayout.finishRefresh(1000)
        pageNo = 1
        requestContractList()
    }

    fun onLoadMore(refreshLayout: RefreshLayout) {
        dataBinding.refreshLayout.finishLoadMore(1000)
        // Example: after pages 1 and 2 return rows, load-more asks for page 3. If page 3 comes
        // back empty, lastLoadedPage becomes 3, so the next load-more asks for page 3 again.
        pageNo = if (lastLoadedPage == -1)
            pageNo + 1
        else
            lastLoadedPage

        requestContractList()
    }

    fun initStatusLayout() {
        statusLayoutManager = StatusView.initStatusView(
            dataBinding.lvRecord,
            LibResR.mipmap.lib_res_default_empty_data,
            getString(R.string.agent_home_no_data_hint)
        )
        // The footer is inflated once with no parent and is reused for every empty later page.
        layoutNodata = LayoutInflater.from(mContext).inflate(LibResR.layout.lib_res_layout_nodata_foot, null)

    }

    fun loadDict() {
        try {
            // If the cache returns null, the !! throws and the exception is caught. In that case
            // mAllDictBean stays uninitialised and contractSignStatuses stays empty.
            mAllDictBean = DictCache.getDict()!!
            contractSignStatuses = mAllDictBean.CONTRACT_SIGN_STATUS
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun requestContractList() {
        queryParams["contractTitle"] = contractTitle
        queryParams["productName"] = productName
        queryParams["realContractNo"] = realContractNo
        queryParams["signStatus"] = signStatus
        queryParams["status"] = status
        // The response is delivered through viewModel.contractList, not returned here.
        viewModel.requestContactList(queryParams, pageNo)

    }


    fun openScreen(index: Int) {
        startForResult<MyContractScreenAct>("tag" to "agent", "data" to mMyContractRequestInfo) {
            // The filter fields are replaced only when the filter screen returns an intent. They
            // are then reloaded from page 1.
            if (it != null) {
                mMyContractRequestInfo = it.getSerializableExtra("data") as MyContractRequestInfo

                contractTitle = mMyContractRequestInfo.contractTitle
                productName = mMyContractRequestInfo.productName
                realContractNo = mMyContractRequestInfo.realContractNo
                signStatus = mMyContractRequestInfo.signStatus
                signStatusName = mMyContractRequestInfo.signStatusName
                status = mMyContractRequestInfo.status
                statusName = mMyContractRequestInfo.statusName
                Logger.d("defaultOptionStrRevenue=$mMyContractRequestInfo")
                pageNo = 1
                requestContractList()
            }
        }
    }
}
