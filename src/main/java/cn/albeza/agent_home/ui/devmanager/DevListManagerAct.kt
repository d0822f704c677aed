/*
 * Shows a paged list of terminals for the logged-in agent, with a horizontal strip of per-product
 * counts above it, and lets the user narrow the list by filters, product and data type.
 * initToolbarWithDefaultTitle builds the shared state: the filter object
 * mDevTerminalListRequestInfoNew, the two type options, both adapters and every click, scroll and
 * refresh listener. applyOrientation registers the LiveData observers, and initListeners fires the
 * first requestData. Each request flattens the filter into mParams and asks devViewModel for both
 * the counts and the page numbered pageNo. Every path that changes the filter resets pageNo to 1
 * and calls requestData again. The terminalList observer then either replaces the list or appends
 * to it.
 */
package cn.albeza.agent_home.ui.devmanager

import android.widget.TextView
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import agent.home.adapter.TerminalListAdapter
import agent.home.adapter.TerminalProductCountAdapter
import app.binding.FabListRefreshBinding
import agent.policy.util.PopupUtils
import app.agent.manager.AgentManagerViewModel
import agent.devmanager.DevManagerViewModel
import app.daltator.DaltaTorViewModel
import app.dialog.asContext
import app.dialog.deepCopy
import app.dialog.setTextDrawable
import app.navigation.ActivityNavigator
import app.navigation.ActivityResultFragment
import app.navigation.ActivityResultRequestCode
import app.util.ClipboardUtils
import app.util.ToastUtils2
import app.session.DateRangeFormatter
import app.session.DictCache
import app.session.UserSession
import app.net.NetErrorUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.DevTerminalListRequestInfoNew
import cn.albeza.agent_home.bean.OptionTypeInfo
import cn.albeza.agent_home.bean.TerminalListInfo
import cn.albeza.agent_home.ui.agentmanager.AgentManagerDetailAct
import cn.albeza.agent_home.ui.daltator.DaltaTorDetailAct
import cn.albeza.agent_home.view.StatusView
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_data.bean.AllDictBean
import cn.albeza.lib_data.bean.LoginBean
import cn.albeza.lib_res.R as lib_res_R
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.orhanobut.logger.Logger
/**
 * Opened through this ARouter path; the binding supplies the toolbar, the product strip
 * recyclerView, the terminal list lvRecord, refreshLayout and the back-to-top addButton.
 */
@Route(path = "/devmanageract/DevListManagerAct")
class DevListManagerAct : BaseActivity<FabListRefreshBinding>() {
    /**
     * Set only in loadAllDict; if DictCache has no dictionary, the thrown exception is caught and
     * this stays unset.
     */
    lateinit var mAllDictBean: AllDictBean.Data
    /**
     * Terminal status entries from the dictionary; they stay empty until loadAllDict succeeds and
     * are handed to the list adapter on each first page.
     */
    var terminalStatusItems: List<AllDictBean.Data.AllDictItemInfo> = ArrayList()
        private set
    /**
     * Footer shown under the list once a later page comes back empty, and removed again when data
     * arrives.
     */
    lateinit var layoutNodata: View
    lateinit var statusLayoutManager: me.bakumon.statuslayoutmanager.library.StatusLayoutManager
    private var loginBean: LoginBean? = null
    private val devViewModel by viewModels<DevManagerViewModel>()
    private val agentViewModel by viewModels<AgentManagerViewModel>()
    private val merchantViewModel by viewModels<DaltaTorViewModel>()
    lateinit var mDevManagerSpAdapter: TerminalProductCountAdapter
    lateinit var mDevManagerListAdapter: TerminalListAdapter
    /**
     * Reused request map, cleared and fully rebuilt by every requestData call, and shared by the
     * count request and the list request.
     */
    private val mParams = mutableMapOf<String, String>()
    /**
     * Index of the chosen product in the count strip; -1 means none has been tapped yet.
     */
    private var selectedPosition: Int = -1 // 默认-1
    /**
     * Holds the ALL and DIRECT choices used by both the title dropdown and the intent extra
     * lookup.
     */
    val typeOptions: ArrayList<OptionTypeInfo> = ArrayList(2)
    /**
     * Key of the data type currently shown; it is passed to the dropdown as the checked entry and
     * to the filter screen.
     */
    var dataTypeKey = "ALL"
    /**
     * Next page to ask for; 1 means the response replaces the list, and any higher value means it
     * is appended.
     */
    var pageNo = 1
    /**
     * Current filter; it is replaced wholesale by the filter screen's result and edited in place
     * by the dropdown and product strip.
     */
    lateinit var mDevTerminalListRequestInfoNew: DevTerminalListRequestInfoNew //默认查询数据
    /**
     * JSON of the default filter, compared against each filter screen result to pick the filter
     * icon colour.
     */
    var defaultOptionStr = ""
        private set
    override fun getLayoutId(): Int = R.layout.agent_home_devlist_manager_act
    override fun getDefaultTitle(): String = "全部机具"

    /**
     * 初始化状态视图
     */
    fun initStatusView() {
        //初始化默认布局
        statusLayoutManager = StatusView.initStatusView(
            dataBinding.lvRecord,
            lib_res_R.mipmap.lib_res_default_empty_data,
            getString(R.string.agent_home_no_data_hint)
        )
        // Inflated without a parent and kept, so the same view can be added and removed as the
        // adapter footer.
        layoutNodata = LayoutInflater.from(mContext).inflate(lib_res_R.layout.lib_res_layout_nodata_foot, null)
    }

    /**
     * 加载所有的字典
     */
    private fun loadAllDict() {
        // The !! throws when the cache is empty; the catch lets the screen continue with an empty
        // status list.
        try {
            mAllDictBean = DictCache.getDict()!!
            terminalStatusItems = mAllDictBean.TERMINAL_STATUS
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Observers registered here read adapters and the filter created in
     * initToolbarWithDefaultTitle, so that setup must already have run when data arrives.
     */
    override fun applyOrientation() {
        super.applyOrientation()
        /**接口请求框*/
        observeLiveData(devViewModel.loading) {
            if (it == true) {
                showLoading2()
            } else {
                dismissLoading()
            }
        }

        // Every emission resets the strip's data, adapter and click listener.
        observeLiveData(devViewModel.terminalProductCounts) {
            mDevManagerSpAdapter.setList(it)
            dataBinding.recyclerView.adapter = mDevManagerSpAdapter
            mDevManagerSpAdapter.setOnItemClickListener { _, _, position ->
                selectedPosition = position
                mDevManagerSpAdapter.setSelectedPosition(selectedPosition)
                // Picking a product stores its productNo in the filter and restarts paging at page
                // 1. Since requestData also refetches the counts, the strip reloads.
                mDevTerminalListRequestInfoNew.productNo = mDevManagerSpAdapter.data[position].productNo
                pageNo = 1
                requestData()
            }
            // The strip scrolls only when the chosen item is past index 2. For example, position 4
            // scrolls into view, while position 2 is left where it is.
            if (selectedPosition != -1) {
                if (selectedPosition > 2) {
                    dataBinding.recyclerView.scrollToPosition(selectedPosition)
                }
            }
        }
        /**显示代理商机具列表*/
        observeLiveData(devViewModel.terminalList) {
            // First page: the list is replaced and the back-to-top button is hidden, because the
            // list starts again at the top.
            if (pageNo == 1) {
                dataBinding.addButton.visibility = View.GONE
                // Only an explicitly empty list shows the empty layout.
                if (it?.data?.size == 0) {
                    statusLayoutManager.showEmptyLayout()
                } else {
                    // Advanced only after a non-empty first page, so the next load-more asks for
                    // page 2.
                    pageNo++
                    statusLayoutManager.showSuccessLayout()
                    val datas = it?.data
                    mDevManagerListAdapter.setNewInstance(datas as MutableList<TerminalListInfo.Data.Data>)
                    // When the dictionary is still missing, a message is shown and loading is
                    // retried. The statuses reach the adapter on a later first page.
                    if (terminalStatusItems.isNotEmpty()) {
                        mDevManagerListAdapter.setTerminalStatusList(terminalStatusItems)
                    } else {
                        NetErrorUtils.showMessage("数据加载中，请稍候重试!")
                        loadAllDict()
                    }
                    dataBinding.lvRecord?.adapter = mDevManagerListAdapter
                    mDevManagerListAdapter.notifyDataSetChanged()
                    //监听
                    mDevManagerListAdapter.addChildClickViewIds(R.id.tvDevSn)
                    mDevManagerListAdapter.addChildClickViewIds(R.id.tvBangMer)
                    mDevManagerListAdapter.addChildClickViewIds(R.id.tvAgentName)
                    mDevManagerListAdapter.addChildClickViewIds(R.id.tvShowElectCode) // 显示电子码状态
                    mDevManagerListAdapter.setOnItemChildClickListener { adapter, view, position ->
                        val dataItem = adapter.data[position] as TerminalListInfo.Data.Data
                        // A serial number tap copies it to the clipboard and shows a toast.
                        if (view.id == R.id.tvDevSn) { //点击复制机具编号
                            ClipboardUtils.copyToClipboard(
                                asContext(this),
                                dataItem.sn.toString()
                            )
                            ToastUtils2.showBottomToast(asContext(this),
                                asContext(this).getString(lib_res_R.string.lib_res_copy_success))
                        } else if (view.id == R.id.tvBangMer) { //点击商户编号查商户详情
                            // A merchant tap asks merchantViewModel for details, and only when the
                            // item has a merchant number; the merchantDetailResult observer then
                            // opens the detail screen.
                            val bangMer = dataItem.merchantNo
                            if (null != bangMer) {
                                merchantViewModel.getMerchantDetail(bangMer)
                            }
                        } else if (view.id == R.id.tvAgentName) { //点击代理商名称查代理详情
                            // An agent name tap requests that agent's details when agentNo is
                            // present; the agentDetailLive observer then navigates.
                            val agentNo = dataItem.agentNo
                            if (null != agentNo) {
                                agentViewModel.getAgentAllDetail(agentNo)
                            }
                        } else if (view.id == R.id.tvShowElectCode) {
                            // Opens the web view route with the item's qrCodeUrl under the key
                            // canps_query and contentType 1.
                            val linkToTwo = dataItem.qrCodeUrl
                            // 构建跳转数据
                            val params = Bundle()
                            params.putInt("contentType", 1)
                            params.putString("title", "")
                            params.putString("canps_query", linkToTwo)
                            ARouter
                                .getInstance()
                                .build("/lib_webview/WebviewActivity")
                                .with(params).navigation()
                        }
                    }
                    // A tap on the row asks for the terminal's details by serial number and the
                    // filter's agentNo; navigation happens in the terminalDetail observer.
                    mDevManagerListAdapter.setOnItemClickListener { adapter, view, position ->
                        /**跳入机具详情*/
                        val data = adapter.data[position] as TerminalListInfo.Data.Data
                        devViewModel.getDevTerminalDetail(data.sn, mDevTerminalListRequestInfoNew.agentNo)
                    }
                    // Clears an end-of-list footer left over from an earlier filter.
                    if (mDevManagerListAdapter.hasFooterLayout()) {
                        mDevManagerListAdapter.removeFooterView(layoutNodata)
                    }
                }
            } else {
                // Later pages: an empty page adds the footer once and leaves pageNo unchanged, so
                // a further load-more asks for the same page again.
                if (it?.data?.size == 0) {
                    if (!mDevManagerListAdapter.hasFooterLayout()) {
                        mDevManagerListAdapter.addFooterView(layoutNodata)
                    }
                } else {
                    if (mDevManagerListAdapter.hasFooterLayout()) {
                        mDevManagerListAdapter.removeFooterView(layoutNodata)
                    }
                    // Non-empty pages are appended and pageNo moves on. For example, after pages 1
                    // and 2 have loaded, pageNo is 3.
                    mDevManagerListAdapter.addData(it!!.data)
                    pageNo++
                }
            }
        }

        /**
         * 机具详情
         */
        observeLiveData(devViewModel.terminalDetail) {
            // Null emissions are skipped, so no detail screen opens without data.
            if (it == null) return@observeLiveData
            ActivityNavigator.startActivity(
                this,
                DevListManagerDetailAct::class.java,
                "data" to it,
                "tag" to ""
            )
        }

        // Each agent detail result opens the agent detail screen with that result as "data".
        observeLiveData(agentViewModel.agentDetailLive) {
            ActivityNavigator.startActivity(
                this,
                AgentManagerDetailAct::class.java,
                "data" to it,
                "tag" to ""
            )
        }

        // Each merchant detail result opens the merchant detail screen in the same way.
        observeLiveData(merchantViewModel.merchantDetailResult) {
            ActivityNavigator.startActivity(
                this,
                DaltaTorDetailAct::class.java,
                "data" to it,
                "tag" to ""
            )
        }
    }


    /**
     * Triggers the first load, with pageNo still at 1.
     */
    override fun initListeners() {
        super.initListeners()
        requestData()
    }

    /**
     * Copies every filter field into mParams under the server's keys; the filter's userid is sent
     * as userKey. It does not change pageNo; callers reset it when a new first page is wanted.
     */
    fun requestData() {
        mParams.clear()
        mParams["activityStandardStatus"] = mDevTerminalListRequestInfoNew.activityStandardStatus
        mParams["agentNo"] = mDevTerminalListRequestInfoNew.agentNo
        // Activity and light-up date ranges go through DateRangeFormatter, using the start of day
        // for begin values and the end of day for end values.
        mParams["beginActivityTime"] =
            DateRangeFormatter.startOfDay(mDevTerminalListRequestInfoNew.beginActivityTime)
        mParams["beginSn"] = mDevTerminalListRequestInfoNew.beginSn
        mParams["dataType"] = mDevTerminalListRequestInfoNew.dataType
        mParams["endActivityTime"] =
            DateRangeFormatter.endOfDay(mDevTerminalListRequestInfoNew.endActivityTime)
        mParams["endSn"] = mDevTerminalListRequestInfoNew.endSn
        mParams["hardwareType"] = mDevTerminalListRequestInfoNew.hardwareType
        mParams["hpNo"] = mDevTerminalListRequestInfoNew.hpNo
        mParams["merchantItem"] = mDevTerminalListRequestInfoNew.merchantItem
        mParams["userKey"] = mDevTerminalListRequestInfoNew.userid
        mParams["mobilePhone"] = mDevTerminalListRequestInfoNew.mobilePhone
        mParams["policyNo"] = mDevTerminalListRequestInfoNew.policyNo
        mParams["activityCashNo"] = mDevTerminalListRequestInfoNew.activityCashNo
        mParams["productNo"] = mDevTerminalListRequestInfoNew.productNo
        mParams["searchType"] = mDevTerminalListRequestInfoNew.searchType
        mParams["simcardNetwork"] = mDevTerminalListRequestInfoNew.simcardNetwork
        mParams["sns"] = mDevTerminalListRequestInfoNew.sns
        mParams["inputSns"] = mDevTerminalListRequestInfoNew.inputSns
        mParams["terminalStatus"] = mDevTerminalListRequestInfoNew.terminalStatus
        mParams["ligntupStatus"] = mDevTerminalListRequestInfoNew.ligntupStatus
        mParams["ligntupTimeBegin"] =
            DateRangeFormatter.startOfDay(mDevTerminalListRequestInfoNew.ligntupTimeBegin)
        mParams["ligntupTimeEnd"] =
            DateRangeFormatter.endOfDay(mDevTerminalListRequestInfoNew.ligntupTimeEnd)

        Logger.d("getDevTerminalList接口请求mParams=" + Gson().toJson(mParams))
        // Counts and list are requested with the same map, so the product strip always reflects
        // the current filter.
        devViewModel.geTerminalProductCount(mParams)
        devViewModel.getDevTerminalList(
            mParams,
            pageNo
        )
    }

    /**
     * Order matters here: the status view, dictionary, filter and adapters must exist before
     * requestData or any observer uses them.
     */
    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        loginBean = UserSession.getLogin()
        initStatusView()
        loadAllDict()
        mDevTerminalListRequestInfoNew = DevTerminalListRequestInfoNew()
        // Kotlin's toString on a null name yields "null", so the field is never null.
        mDevTerminalListRequestInfoNew.agentName =  loginBean?.agentName.toString()
        mDevTerminalListRequestInfoNew.dataType = "ALL"
        mDevTerminalListRequestInfoNew.searchType = "ALL"
        // The snapshot is taken before the intent's devTypeKey is applied, so it always holds
        // dataType ALL.
        val defaultOption = Gson().toJson(mDevTerminalListRequestInfoNew)
        defaultOptionStr = defaultOption
        typeOptions.add(
            OptionTypeInfo(
                "ALL",
                "全部机具",
                "展示直营及下级所有的机具",
                false,
                false
            )
        )
        typeOptions.add(
            OptionTypeInfo(
                "DIRECT",
                "直营机具",
                "仅展示直营的机具",
                false,
                false
            )
        )
        // A missing extra becomes "null", which matches neither option, so dataType stays ALL and
        // the title keeps its default.
        dataTypeKey = intent.getStringExtra("devTypeKey").toString()
        for (info in typeOptions) {
            if (info.key == dataTypeKey) {
                mDevTerminalListRequestInfoNew.dataType = info.key
                titleView?.text = info.value
            }
        }

        val drawable =
            mContext.resources.getDrawable(lib_res_R.mipmap.lib_res_icon_screen_data_back)
        // Bounds must be set, because setCompoundDrawables draws with the drawable's own bounds.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        dataBinding.toolbar.tvRightTitle.setCompoundDrawables(null, null, drawable, null)

        // Opens the filter screen with the current filter and type key. The result comes back
        // through a headless ActivityResultFragment under a request code taken from a shared
        // counter.
        toolbarClick@ dataBinding.toolbar.tvRightTitle.setOnClickListener { v ->
            val intent2 = Intent(this, DevListManagerScreenAct::class.java)
            // 将请求码和 intent 进行一次封装
            val intent =
                ActivityNavigator.putExtras(
                    intent2,
                    "tag" to "agent",
                    "data" to mDevTerminalListRequestInfoNew, "devTypeKey" to dataTypeKey
                )
            val fragment = ActivityResultFragment()
            ActivityResultRequestCode.requestCode = ActivityResultRequestCode.requestCode + 1

            fragment.startForResult(
                ActivityResultRequestCode.requestCode,
                intent
            ) { intent ->
                if (intent != null) {
                    // The returned filter replaces the current one outright.
                    var dataAppList: DevTerminalListRequestInfoNew = intent.getSerializableExtra("data") as DevTerminalListRequestInfoNew
                    mDevTerminalListRequestInfoNew = dataAppList
                    Logger.d("defaultOptionStr=$defaultOptionStr")
                    // A deep copy is serialized and compared as JSON with the default snapshot.
                    // Equal strings keep the plain icon, and any difference shows the red one.
                    val dtlrin: DevTerminalListRequestInfoNew = deepCopy(mDevTerminalListRequestInfoNew)
                    val other: String = Gson().toJson(dtlrin)
                    // 筛选条件与默认筛选条件相同时显示黑色筛选icon，否则显示红色icon
                    if (TextUtils.equals(defaultOptionStr, other)) {
                        dataBinding.toolbar.tvRightTitle.setTextDrawable(
                            lib_res_R.mipmap.lib_res_icon_screen_data_back,
                            "right"
                        )
                    } else {
                        dataBinding.toolbar.tvRightTitle.setTextDrawable(
                            lib_res_R.mipmap.lib_res_icon_screen_data_back_red,
                            "right"
                        )
                    }
                    // 刷新筛选数据
                    pageNo = 1
                    requestData()
                }
                // The helper fragment is removed once its result is handled, whether or not data
                // came back.
                fragmentManager.beginTransaction().remove(fragment)
                    .commitAllowingStateLoss()
            }
            // Adding the fragment is what starts the filter screen.
            fragmentManager.beginTransaction()
                .add(fragment, ActivityResultFragment::class.java.simpleName)
                .commitAllowingStateLoss()
        }

        // Created here, after the listeners but before the first requestData, so the observers
        // always find them.
        mDevManagerSpAdapter = TerminalProductCountAdapter()
        mDevManagerListAdapter = TerminalListAdapter()

        // The title dropdown offers ALL or DIRECT. The arrow flips to "up" when the list opens,
        // and a choice updates the filter, the title and dataTypeKey, then reloads from page 1.
        setRightIconWithClick(lib_res_R.mipmap.lib_res_icon_down_big) {
            setRightIcon(lib_res_R.mipmap.lib_res_icon_up_big)
            val currentAnchorView: TextView? = titleView
            if (currentAnchorView != null) {
                val showIconForGreenRoot =
                    asContext(this).resources.getDrawable(lib_res_R.mipmap.lib_res_icon_down_big)
                PopupUtils.showDownList(
                    mContext,
                    true,
                    currentAnchorView,
                    dataTypeKey,
                    typeOptions,
                    "",
                    showIconForGreenRoot,
                    object : PopupUtils.OnOptionSelectedListener {
                        override fun onOptionSelected(
                            position: Int,
                            model: OptionTypeInfo?
                        ) {
                            if (model != null) {
                                dataTypeKey = model.key
                                mDevTerminalListRequestInfoNew.dataType = model.key
                                titleView?.text = model.value
                                pageNo = 1
                                requestData()
                            }
                        }
                    })
            }
        }

        // 底部的悬浮按钮初始不显示 滚动一定项目 显示，点击按钮 回到顶部
        dataBinding.addButton.setOnClickListener { v ->
            dataBinding.lvRecord.smoothScrollToPosition(0)
        }

        // Controls the back-to-top button from the first visible row.
        dataBinding.lvRecord.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }


            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy > 0 上滚动   dy < 0 下滚动
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val linearLayoutManager = layoutManager
                    val firstPosition = linearLayoutManager.findFirstVisibleItemPosition()
                    Logger.d("firstPosition=>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>$firstPosition")
                    // Thresholds differ by direction. With first visible row 3, scrolling up shows
                    // the button, but scrolling down hides it until the row passes 5.
                    if (dy < 0) {
                        dataBinding.addButton.visibility =
                            if (firstPosition <= 1) View.GONE else View.VISIBLE
                    } else {
                        dataBinding.addButton.visibility = if (firstPosition <= 5) View.GONE else View.VISIBLE
                    }
                }
            }
        })

        // 刷新和加载更多
        dataBinding.refreshLayout.setEnableRefresh(true)
        dataBinding.refreshLayout.setEnableLoadMore(true)
        // Pull-to-refresh reloads from page 1. The indicator is finished in the listener itself
        // rather than when the response arrives.
        dataBinding.refreshLayout.setOnRefreshListener {
            dataBinding.refreshLayout.finishRefresh(1000)
            pageNo = 1
            requestData()
        }

        // Load-more requests the current pageNo, which the list observer has already advanced past
        // the last page loaded.
        dataBinding.refreshLayout.setOnLoadMoreListener {
            dataBinding.refreshLayout.finishLoadMore(1000)
            requestData()
        }

    }

}
