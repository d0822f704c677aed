/*
 * Shows an agent's trade records as a paged list under a header with the summed trade amount. Both
 * the list request and the summary request read one shared queryParams map. The filter screen and
 * the data-type popup each rewrite that map and then reload both. initListeners creates the
 * adapter and starts the first load. The LiveData observers registered in applyOrientation use the
 * adapter, so results must not arrive before initListeners has run. The observer uses pageNum and
 * pendingPage to decide whether a page replaces the list, is appended, shows the empty state or
 * adds a no-more footer.
 */
package cn.albeza.agent_home.ui.home

import app.dialog.setTextDrawable
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.OptionTypeInfo
import cn.albeza.agent_home.bean.TradeFilterOptionConfig
import cn.albeza.agent_home.bean.TradeRecordBean
import cn.albeza.agent_home.view.StatusView
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_data.bean.LoginBean
import agent.home.adapter.TradeRecordAdapter
import app.binding.FabRefreshBinding2
import agent.home.net.home.HomeViewModel
import agent.policy.util.PopupUtils
import app.navigation.ActivityResultFragment
import app.navigation.ActivityResultRequestCode
import app.navigation.getExtra
import app.navigation.putExtras
import app.util.MoneyUtils
import app.session.UserSession
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

/**
 * 交易查询列表页
 */
@Route(path = "/agent_home/TradeQueryAct")
class TradeQueryAct : BaseActivity<FabRefreshBinding2>() {
    private lateinit var mTradeQueryAdapter: TradeRecordAdapter
    private val viewModel by viewModels<HomeViewModel>()
    /**
     * The filter the user currently has selected. It is null until initListeners builds the
     * default, and is replaced by whatever the filter screen returns.
     */
    private var mTradeFilterOptionConfig: TradeFilterOptionConfig? =null
    private lateinit var statusLayoutManager: StatusLayoutManager
    private lateinit var noDataView : View
    private var loginBean: LoginBean?=null
    /**
     * Only ever added to or overwritten, never cleared, so a key keeps its last value until it is
     * set again.
     */
    private val queryParams = HashMap<String, String>()
    override fun getLayoutId(): Int {
        return R.layout.agent_home_tradequery
    }

    override fun applyOrientation() {
        super.applyOrientation()
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true)
            .statusBarColor(cn.albeza.lib_res.R.color.lib_res_themeColor)
            .fitsSystemWindows(false)
            .init()
        // Wraps the list so an empty first page can show the empty-data image and text in place of
        // the list.
        statusLayoutManager=StatusView.initStatusView(dataBinding.rvTradeList,cn.albeza.lib_res.R.mipmap.lib_res_default_empty_data,"暂无数据")
        // Inflated without a parent. It is attached as the adapter footer only when a page after
        // the first comes back empty.
        noDataView = LayoutInflater.from(mContext).inflate(cn.albeza.lib_res.R.layout.lib_res_layout_nodata_foot, null)
        observeLiveData(viewModel.transSum) {
            // The sum is passed to MoneyUtils as it arrives, including when the result or its
            // field is null.
            dataBinding.text.text =MoneyUtils.addThousandSeparators(it?.transAmountSum)
        }
        // Handles every list response, for a refresh and for a load-more alike.
        observeLiveData(viewModel.tradeRecord) {
            if (it != null&&it.data.isNotEmpty()) {
                // A footer left by an earlier empty page is removed because more data has now
                // arrived.
                if (mTradeQueryAdapter.hasFooterLayout()) {
                    mTradeQueryAdapter.removeFooterView(noDataView)
                }
                statusLayoutManager.showSuccessLayout()
                // Marks the request as having returned data, so the next load-more moves on to the
                // following page.
                pendingPage=-1
                if (pageNum==1){
                    mTradeQueryAdapter.setList(it.data)
                    dataBinding.refreshLayout.finishRefresh()
                }else{
                    mTradeQueryAdapter.addData(it.data)
                    dataBinding.refreshLayout.finishLoadMore()
                }
            } else {
                // Remembers the page that came back empty or null, so the next pull-up asks for
                // the same page again. For example, if page 3 is empty, the next load-more sets
                // pageNum back to 3 rather than 4.
                pendingPage=pageNum
                // Both are finished because this branch cannot tell whether a refresh or a
                // load-more started the request.
                dataBinding.refreshLayout.finishRefresh()
                dataBinding.refreshLayout.finishLoadMore()
                // An empty first page means there is no data at all: hide the back-to-top button,
                // drop the footer and show the empty layout.
                if (pageNum==1){
                    dataBinding.fab.visibility = View.GONE
                    if (mTradeQueryAdapter.hasFooterLayout()) {
                        mTradeQueryAdapter.removeFooterView(noDataView)
                    }
                    statusLayoutManager.showEmptyLayout()
                }else{
                    // The check keeps repeated empty load-mores from adding the footer more than
                    // once.
                    if (!mTradeQueryAdapter.hasFooterLayout()) {
                        mTradeQueryAdapter.addFooterView(noDataView)
                    }
                }
            }

        }
    }


    override fun initListeners() {
        super.initListeners()
        // The default filter is the logged-in agent's number and name, with empty strings if there
        // is no login.
        mTradeFilterOptionConfig= TradeFilterOptionConfig(UserSession.getLogin()?.agentNo?:"",UserSession.getLogin()?.agentName?:"")
        // Baseline JSON of the default filter. onFilterClick compares a returned filter against it
        // to pick the filter icon colour.
        filterJson = Gson().toJson(mTradeFilterOptionConfig)
        queryParams["dataType"] = dataType

        mTradeQueryAdapter = TradeRecordAdapter()
        // 设置 RecyclerView 的适配器
        dataBinding.rvTradeList.adapter = mTradeQueryAdapter
        dataBinding.refreshLayout.setEnableRefresh(true)
        dataBinding.refreshLayout.setEnableLoadMore(true)

        dataBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // pendingPage is -1 after a page that returned data, so advance; otherwise retry
                // the remembered page.
                if (pendingPage==-1) {
                    pageNum++
                }else{
                    pageNum=pendingPage
                }
                loadRecords()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                dataBinding.fab.visibility = View.GONE
                pageNum=1
                // Clears the visible list at once instead of waiting for page 1 to arrive.
                mTradeQueryAdapter.data.clear()
                mTradeQueryAdapter.notifyDataSetChanged()
                loadRecords()
            }
        })

        mTradeQueryAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            onRecordItemClick(baseQuickAdapter, view, i)
        }
        // This fires onRefresh, which loads page 1. The summary is requested separately on the
        // next line.
        dataBinding.refreshLayout.autoRefresh()
        loadSummary()
    }

    override fun initData() {
        super.initData()
        //右上角筛选按钮
        dataBinding.toolbar.tvRightTitle.setTextDrawable(cn.albeza.lib_res.R.mipmap.lib_res_icon_screen_data_while,"right")
        dataBinding.toolbar.tvRightTitle.setOnClickListener {
            onFilterClick(it)
        }
        //回到顶部按钮点击事件
        dataBinding.fab.setOnClickListener {
            onBackToTopClick(it)

        }
        // Back-to-top visibility uses a lower threshold when scrolling up than when scrolling
        // down.
        dataBinding.rvTradeList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager
                if (layoutManager != null && layoutManager is LinearLayoutManager) {
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    if (dy < 0) {
                        // Scrolling up keeps the button until the last visible item is at position
                        // 1 or less.
                        dataBinding.fab.visibility = if(lastVisibleItemPosition <= 1) View.GONE else View.VISIBLE
                    } else {
                        // Scrolling down shows the button only once the last visible item is past
                        // position 5.
                        dataBinding.fab.visibility = if(lastVisibleItemPosition <= 5) View.GONE else View.VISIBLE
                    }
                }
            }
        });
    }


    //回到顶部按钮
    private fun onBackToTopClick(view: View) {
        dataBinding.rvTradeList.smoothScrollToPosition(0)
    }

    //点击标题栏的筛选图标
    private fun onFilterClick(view: View){
        // The current filter goes to the filter screen so its choices start from the present
        // state.
        val intent = Intent(this,TradeFilterAct::class.java).putExtras("data" to mTradeFilterOptionConfig)
        val baseActivityResultFragment = ActivityResultFragment()
        // The shared request code is incremented so each launch uses a new value.
        ActivityResultRequestCode.requestCode=ActivityResultRequestCode.requestCode.plus(1)
        baseActivityResultFragment.startForResult(ActivityResultRequestCode.requestCode,intent) { data: Intent? ->
                if (data!=null){
                    mTradeFilterOptionConfig= data.getExtra<TradeFilterOptionConfig>("data")
                    // If the returned filter serialises the same as the default, the icon goes
                    // back to white; any difference turns it red.
                    val json = Gson().toJson(mTradeFilterOptionConfig?.clone())
                    if (filterJson == json){
                        dataBinding.toolbar.tvRightTitle.setTextDrawable(cn.albeza.lib_res.R.mipmap.lib_res_icon_screen_data_while,"right")
                    }else{
                        dataBinding.toolbar.tvRightTitle.setTextDrawable(cn.albeza.lib_res.R.mipmap.lib_res_icon_screen_data_while_red,"right")
                    }
                    queryParams["addPremiumFeeFlag"] = mTradeFilterOptionConfig?.addPremiumFeeFlag?:""
                    queryParams["activityTransFlag"] = mTradeFilterOptionConfig?.activityTransFlag?:""
                    queryParams["addFlowFeeFlag"] = mTradeFilterOptionConfig?.addFlowFeeFlag?:""
                    queryParams["addServiceFeeFlag"] = mTradeFilterOptionConfig?.addServiceFeeFlag?:""
                    queryParams["agentNo"] = mTradeFilterOptionConfig?.agentNo?:""
                    queryParams["deviceSn"] = mTradeFilterOptionConfig?.deviceSn?:""
                    // Dates are widened to whole days: a date D is sent as "D 00:00:00" here and
                    // "D 23:59:59" for the end date.
                    queryParams["beginTransTime"] = if (TextUtils.isEmpty(mTradeFilterOptionConfig?.beginTransTime)) "" else "${mTradeFilterOptionConfig?.beginTransTime} 00:00:00"
                    queryParams["endTransTime"] = if (TextUtils.isEmpty(mTradeFilterOptionConfig?.endTransTime))  "" else "${mTradeFilterOptionConfig?.endTransTime} 23:59:59"
                    queryParams["cardType"] = mTradeFilterOptionConfig?.cardType?:""
                    queryParams["merchantItem"] = mTradeFilterOptionConfig?.merchantItem?:""
                    // The filter's userId is sent under the key userKey.
                    queryParams["userKey"] = mTradeFilterOptionConfig?.userId?:""
                    queryParams["payMethod"] = mTradeFilterOptionConfig?.payMethod?:""
                    queryParams["payTypeParent"] = mTradeFilterOptionConfig?.payTypeParent?:""
                    queryParams["policyNo"] = mTradeFilterOptionConfig?.policyNo?:""
                    queryParams["productNo"] = mTradeFilterOptionConfig?.productNo?:""
                    queryParams["settleStatus"] = mTradeFilterOptionConfig?.settleStatus?:""
                    queryParams["transStatus"] = mTradeFilterOptionConfig?.transStatus?:""
                    queryParams["settleType"] = mTradeFilterOptionConfig?.settleType?:""
                    queryParams["transOrderNo"] = mTradeFilterOptionConfig?.transOrderNo?:""
                    queryParams["orderSign"] = mTradeFilterOptionConfig?.orderSign?:""
                    // Both the summary and the list reload with the new params; the refresh
                    // restarts the list at page 1.
                    loadSummary()
                    dataBinding.refreshLayout.autoRefresh()
                }
                // The helper fragment removes itself once the result has been handled.
                fragmentManager.beginTransaction().remove(baseActivityResultFragment).commitAllowingStateLoss()
        }
        // The helper fragment is added through a transaction so that it can launch the filter
        // screen and receive the result.
        fragmentManager.beginTransaction().add(baseActivityResultFragment, ActivityResultFragment::class.java.simpleName).commitAllowingStateLoss()
    }


    /**
     * Sent as queryParams["dataType"]; it holds the key of an entry in optionList.
     */
    private var dataType="ALL"
    /**
     * One-based page number of the next list request.
     */
    private var pageNum=1
    /**
     * -1 means no page is waiting to be retried; otherwise it holds the page number that came back
     * empty.
     */
    private var pendingPage=-1
    private fun loadRecords() {
        viewModel.loadTransList(queryParams,pageNum)
    }
    private fun loadSummary(){
        viewModel.loadTransSum(queryParams)
    }

    private var filterJson=""
    /**
     * Filled in initToolbarWithDefaultTitle with the ALL and DIRECT choices offered by the title
     * popup.
     */
    private val optionList= ArrayList<OptionTypeInfo>(2)
    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        this.loginBean = UserSession.getLogin()
        toolbar?.background = ResourcesCompat.getDrawable(resources, cn.albeza.lib_res.R.color.lib_res_themeColor, null)
        setBackIcon(cn.albeza.lib_core.R.mipmap.lib_core_icon_white_back)
        val tvTitle: TextView = titleView!!
        tvTitle.setTextColor(ContextCompat.getColor(mContext, cn.albeza.lib_res.R.color.lib_res_white))
        // The fourth argument is true only for ALL, the same as dataType's initial value.
        optionList.add(OptionTypeInfo("ALL","全部数据","展示直营及下级所有的数据",true,false))
        optionList.add(OptionTypeInfo("DIRECT","直营数据","仅展示直营推广的数据",false,false))
        setRightIconWithClick(cn.albeza.lib_res.R.mipmap.lib_res_icon_down_white) {
            onTypeSelectClick(it)
        }
    }

    private fun onTypeSelectClick(view: View) {
        // The title arrow points up while the drop-down is offered.
        setRightIcon(cn.albeza.lib_res.R.mipmap.lib_res_icon_up_white)
        titleView?.let {
            PopupUtils.showDownList(mContext, false, it, dataType,optionList,"", null, object : PopupUtils.OnOptionSelectedListener {
                override fun onOptionSelected(position: Int, info: OptionTypeInfo?) {
                    info?.let {
                        // The chosen key becomes the data type and its label becomes the title,
                        // then the summary and the list reload.
                        dataType = info.key
                        titleView?.text = info.value
                        queryParams["dataType"] = dataType
                        loadSummary()
                        dataBinding.refreshLayout.autoRefresh()
                    }
                }
            })
        }
    }

    override fun getDefaultTitle(): String {
        return "交易查询"
    }

    private fun onRecordItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the adapter data directly, and only the order number is passed to
        // the detail screen.
        val item = (adapter.data[position] as TradeRecordBean.Data.Data )
        startActivity(Intent(this, TradeRecordDetailAct::class.java)
            .putExtras("transOrderNo" to item.transOrderNo))
    }


}
