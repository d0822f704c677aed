/*
 * Shows a paged, filterable list of institutions and opens a detail screen for a tapped entry. All
 * filter state lives in agentManagerOptionConfig, and pageIndex is the next page to fetch. Each
 * reload path changes one or both and then calls requestList: search submit, clearing the search
 * text, the filter screen result, the sort popup, pull-to-refresh and load-more. The orgInfoLive
 * observer renders each response and advances pageIndex. requestList reads
 * agentManagerOptionConfig, so initToolbarWithDefaultTitle must assign it before initListeners
 * fires the first request.
 */
package cn.albeza.agent_home.ui.agentmanager

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AgentManagerInfo
import cn.albeza.agent_home.bean.AgentManagerOptionConfig
import cn.albeza.agent_home.bean.AgentPolicySaleInfo
import cn.albeza.agent_home.bean.OptionTypeInfo
import cn.albeza.agent_home.ui.melnetix.MelneTixAct
import cn.albeza.agent_home.view.StatusView
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_data.bean.AllDictBean
import cn.albeza.lib_res.R.color
import cn.albeza.lib_res.R.layout
import cn.albeza.lib_res.R.mipmap

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.google.gson.Gson

import agent.home.adapter.AgentManagerAdapter
import app.binding.BaseListBinding
import app.agent.manager.AgentManagerViewModel
import app.melnetix.net.MelneTixViewModel
import agent.policy.util.DisplayTextMapper
import agent.policy.util.PopupUtils
import app.util.ColorUtils
import app.session.DictCache
import app.net.NetErrorUtils
import app.dialog.asContext
import app.dialog.deepCopy
import app.dialog.setTextDrawable
import app.decoration.PaintDividerItemDecoration
import app.navigation.ActivityNavigator
import app.navigation.startActivity
import app.navigation.startForResult

import com.blankj.utilcode.util.ConvertUtils
import com.orhanobut.logger.Logger
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

/**
 * The ARouter route lets this screen be opened by its path string.
 */
@Route(path = "/agentmanageract/InstitutionManagerAct")
class InstitutionManagerAct : BaseActivity<BaseListBinding>() {
    /**
     * Serves the list page requests (orgList) and the per-item detail lookup (getOrgAllDetail).
     */
    private val institutionViewModel by viewModels<AgentManagerViewModel>()
    /**
     * Used only by the empty-state button, which fetches the poster config that opens MelneTixAct.
     */
    private val configViewModel by viewModels<MelneTixViewModel>()
    /**
     * Both status managers wrap lvRecord; this plain one is used unless a search-triggered first
     * page comes back with a count of exactly "0".
     */
    lateinit var statusLayoutManager: StatusLayoutManager
    lateinit var statusLayoutManagerBtn: StatusLayoutManager
    /**
     * A footer appended when a later page returns no items, and removed again when data arrives or
     * a new first page loads.
     */
    lateinit var layoutNodata: View
    lateinit var agentManagerListAdapter: AgentManagerAdapter
    lateinit var agentManagerOptionConfig: AgentManagerOptionConfig
    /**
     * Set true only in initListeners and cleared after the first non-empty first page, so it picks
     * the status manager for the initial load only.
     */
    var searching: Boolean = false
    /**
     * Filled from DictCache inside loadSortOptions; the non-null assertion throws inside the try
     * when the cache is empty, so that case is swallowed.
     */
    lateinit var mAllDictBean: AllDictBean.Data
    /**
     * The scope code derived from the filter's containLevel text when the filter screen returns;
     * it only decides the toolbar title.
     */
    var containLevel = "all"
    /**
     * The page to request next: reset to 1 for every new query and incremented by the observer
     * after each non-empty response.
     */
    var pageIndex = 1

    //默认筛选条件的JSON，用于判断筛选条件是否被修改
    var optionJson: String = ""
        private set
    private val sortOptions = mutableListOf<OptionTypeInfo>()   // 保存字典中返回的排序数据
    private val policySaleList = mutableListOf<AgentPolicySaleInfo.Data>()
    private var defaultTransFilter = "ALL"
    private var keyWord = ""
    /**
     * Passed to the sort popup as the current selection and kept in step with
     * agentManagerOptionConfig.transSort; both start as "DEFAULT".
     */
    var sortKey = "DEFAULT"
    private var remark = ""

    // 加载排序数据
    fun loadSortOptions() {
        // A null or empty sort enum makes `?.isEmpty() != false` true, so the user gets a retry
        // message and the previous sortOptions stay as they were.
        try {
            mAllDictBean = DictCache.getDict()!!
            if (mAllDictBean.AGENT_INFO_SORT_ENUM?.isEmpty() != false) {
                NetErrorUtils.showMessage("数据加载中，请稍候重试!")
            } else {
                // Cleared first because this runs again on every restart and on sort clicks with
                // no options, and appending would duplicate entries.
                sortOptions.clear()
                mAllDictBean.AGENT_INFO_SORT_ENUM.forEach {
                    // The dictionary entry's value goes in first and its label second; the
                    // selection handler later sends info.key and displays info.value.
                    sortOptions.add(
                        OptionTypeInfo(
                            it.value,
                            it.label,
                            "",
                            false,
                            false
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Any failure, including a missing dictionary, is only printed and leaves sortOptions
            // unchanged.
            e.printStackTrace()
        }
    }

    override fun getLayoutId(): Int = R.layout.agent_home_agentmanager_act
    /**
     * Must run before the list observers fire, because they call showEmptyLayout and
     * showSuccessLayout on these managers and add the footer.
     */
    fun initEmptyViews() {
        statusLayoutManager = StatusView.initStatusView(
            dataBinding.lvRecord,
            mipmap.lib_res_default_empty_data, getString(R.string.agent_home_org_no_data_hint)
        )
        statusLayoutManagerBtn = StatusView.initStatusViewAndButton(
            dataBinding.lvRecord,
            mipmap.lib_res_default_empty_data,
            getString(R.string.agent_home_agent_no_data_hint),
            object : StatusView.CallBackListener {
                // The button's tag is ignored; the result arrives through
                // configViewModel.posterConfig, observed further down.
                override fun click(tag: String) {
                    configViewModel.fetchAppPosterConfig()
                }
            })
        // Inflated without a parent so the adapter can attach it as a footer later.
        layoutNodata = LayoutInflater.from(mContext).inflate(layout.lib_res_layout_nodata_foot, null)
    }

    // 重新加载排序数据
    override fun onRestart() {
        super.onRestart()
        loadSortOptions()
    }

    /**
     * Turns the filter config into request parameters. The switch fields go through
     * parseSwitchStatus and the scope text through subordinateScopeCode. A non-empty begin value X
     * is sent as "X 00:00:00" and an end value Y as "Y 23:59:59", so both boundary days count in
     * full; empty values are sent as "".
     */
    fun requestList() {
        val params = mapOf(
            "activityCashSwitch" to DisplayTextMapper.parseSwitchStatus(
                agentManagerOptionConfig.activityCashSwitch
            ),
            "agentNo" to agentManagerOptionConfig.agentNo,
            "containLevel" to DisplayTextMapper.subordinateScopeCode(agentManagerOptionConfig.containLevel),
            "createTimeBegin" to if (TextUtils.isEmpty(agentManagerOptionConfig.createTimeBegin)) {
                ""
            } else {
                "${agentManagerOptionConfig.createTimeBegin} 00:00:00"
            },
            "createTimeEnd" to if (TextUtils.isEmpty(agentManagerOptionConfig.createTimeEnd)) {
                ""
            } else {
                "${agentManagerOptionConfig.createTimeEnd} 23:59:59"
            },
            "mobilephone" to agentManagerOptionConfig.mobilephone,
            "policyNo" to agentManagerOptionConfig.policyNo,
            "profitSwitch" to DisplayTextMapper.parseSwitchStatus(agentManagerOptionConfig.profitSwitch),
            "saleNo" to agentManagerOptionConfig.saleNo,
            "standardCashSwitch" to DisplayTextMapper.parseSwitchStatus(
                agentManagerOptionConfig.standardCashSwitch
            ),
            "vasProfitSwitch" to DisplayTextMapper.parseSwitchStatus(agentManagerOptionConfig.vasProfitSwitch),
            "keyWord" to agentManagerOptionConfig.keyWord,
            "transSort" to agentManagerOptionConfig.transSort,
        )
        // The page number travels separately and is not changed here; only the orgInfoLive
        // observer advances it.
        institutionViewModel.orgList(params, pageIndex)
    }

    /**
     * Both view models drive the same loading indicator: true from either shows it, and false from
     * either dismisses it.
     */
    override fun applyOrientation() {
        super.applyOrientation()
        observeLiveData(institutionViewModel.loading) {
            if (it == true) showLoading2() else dismissLoading()
        }
        observeLiveData(configViewModel.loading) {
            if (it == true) showLoading2() else dismissLoading()
        }
    }

    override fun initListeners() {
        super.initListeners()
        // Marks the first load as a search, so an empty first page with count "0" shows the layout
        // with the poster-config button.
        searching = true
        requestList()
    }

    /**
     * Builds the empty views, default filter, adapter, observers and all listeners; the list
     * itself loads later from initListeners.
     */
    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        initEmptyViews()
        // The result count header stays hidden until a non-empty first page arrives.
        dataBinding.headDropDown.layoutCount.visibility = View.INVISIBLE
        // Arguments are positional, so their order must match the AgentManagerOptionConfig
        // constructor. The scope defaults to "包含下级", the four switch filters to "全部" and transSort
        // to "DEFAULT".
        agentManagerOptionConfig = AgentManagerOptionConfig(
            "", "", "", "包含下级", "", "",
            "", "", "", "",
            "全部", "全部", "全部",
            "全部", "", "DEFAULT"
        )
        // A snapshot of the defaults; the filter result handler compares against it to tint the
        // filter icon red when anything has changed.
        optionJson = Gson().toJson(agentManagerOptionConfig)
        dataBinding.lvRecord?.addItemDecoration(
            PaintDividerItemDecoration(
                mContext, 0,
                ConvertUtils.dp2px(10f),
                Color.parseColor(ColorUtils.toHexString(resources.getColor(color.lib_res_text_F5F6FA)))
            )
        )
        // Starts empty and is attached to lvRecord only when a non-empty first page arrives.
        agentManagerListAdapter = AgentManagerAdapter(mutableListOf())
        dataBinding.run {
            observeLiveData(institutionViewModel.orgInfoLive) {
                // Page 1 means a fresh query: the contents are replaced rather than appended.
                if (pageIndex == 1) {
                    floatingButton.visibility = View.GONE
                    if (it?.data?.size == 0) {
                        headDropDown.layoutCount.visibility = View.INVISIBLE
                        // The button layout needs both conditions; for example, an empty first
                        // page with count "5" still uses the plain empty layout.
                        if (searching && TextUtils.equals("0", it?.count)) {
                            statusLayoutManagerBtn.showEmptyLayout()
                        } else {
                            statusLayoutManager.showEmptyLayout()
                        }
                    } else {
                        // After a non-empty first page the next load-more requests page 2.
                        pageIndex += 1
                        headDropDown.run {
                            layoutCount.visibility = View.VISIBLE
                            tvCount.text = it?.count
                        }
                        if (searching) {
                            statusLayoutManagerBtn.showSuccessLayout()
                        } else {
                            statusLayoutManager.showSuccessLayout()
                        }
                        // Later empty results fall back to the plain empty layout.
                        searching = false
                        // Replaces the list contents, and the adapter is reattached, so results
                        // from an earlier query do not remain.
                        agentManagerListAdapter.setNewInstance(it!!.data.toMutableList())
                        lvRecord?.adapter = agentManagerListAdapter

                        agentManagerListAdapter.notifyDataSetChanged()
                        // Reassigned on every fresh first page; the tap only fetches detail by
                        // agentNo, and the orgDetailLive observer performs the navigation.
                        agentManagerListAdapter.setOnItemClickListener { adapter, view, position ->
                            val item = adapter.data[position] as AgentManagerInfo.Data.Agent
                            institutionViewModel.getOrgAllDetail(item.agentNo)
                        }

                        // Clears a no-more footer left by the previous query's paging.
                        if (agentManagerListAdapter.hasFooterLayout()) {
                            agentManagerListAdapter.removeFooterView(layoutNodata)
                        }
                    }
                } else {
                    // An empty later page adds the footer once and leaves pageIndex as it is, so
                    // the next load-more asks for the same page again.
                    if (it?.data?.size == 0) {
                        if (!agentManagerListAdapter.hasFooterLayout()) {
                            agentManagerListAdapter.addFooterView(layoutNodata)
                        }
                    } else {
                        if (agentManagerListAdapter.hasFooterLayout()) {
                            agentManagerListAdapter.removeFooterView(layoutNodata)
                        }
                        // Appending means the user is past the first page, so the scroll-to-top
                        // button is offered.
                        floatingButton.visibility = View.VISIBLE
                        agentManagerListAdapter.addData(it!!.data)
                        pageIndex += 1
                    }
                }
            }
            // Each detail response opens AgentManagerDetailAct with the tag "ORGTAG".
            observeLiveData(institutionViewModel.orgDetailLive) {
                Logger.d("orgAllDetailLiveData:代理商管理请求")
                ActivityNavigator.startActivity(
                    this@InstitutionManagerAct,
                    AgentManagerDetailAct::class.java,
                    "data" to it,
                    "tag" to "ORGTAG"
                )
            }
            // A null config is ignored, so no screen opens.
            observeLiveData(configViewModel.posterConfig) {
                if (it != null) {
                    startActivity<MelneTixAct>("data" to it)
                }
            }
        }
        loadSortOptions()
        dataBinding.run {
            layoutSearchDaltaTor.etInput.hint = "输入编号/名称/手机号搜索机构"
            layoutSearchDaltaTor.etInput.setBackgroundColor(asContext().resources.getColor(color.lib_res_text_F7F8F9))
            layoutSearchDaltaTor.etInput.clearFocus()
            KeyboardUtils.hideSoftInput(layoutSearchDaltaTor.etInput)

            // Only the IME search action is consumed: it takes the field text as the keyword and
            // restarts at page 1.
            layoutSearchDaltaTor.etInput.setOnEditorActionListener { v, actionId, _ ->
                var handled = false
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    agentManagerOptionConfig.keyWord = dataBinding.layoutSearchDaltaTor.etInput.text.toString()
                    pageIndex = 1
                    requestList()
                    handled = true
                }
                handled
            }
            layoutSearchDaltaTor.etInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }

                // Typing does not query; only clearing the field to empty resets the keyword and
                // reloads from page 1.
                override fun afterTextChanged(s: Editable) {
                    val searchkey = dataBinding.layoutSearchDaltaTor.etInput.text.toString()
                    if (TextUtils.isEmpty(searchkey)) {
                        agentManagerOptionConfig.keyWord = searchkey
                        pageIndex = 1
                        requestList()
                    }
                }

            })
            // setCompoundDrawables does not size drawables itself, so the bounds must be set first
            // or the icon will not appear.
            val drawableRight=mContext.resources.getDrawable(mipmap.lib_res_icon_screen_data_back)
            drawableRight.setBounds(0,0,drawableRight.minimumWidth,drawableRight.minimumHeight)
            toolbar.tvRightTitle.setCompoundDrawables(null,null,drawableRight,null)

            // Opens the filter screen with the current config; a non-null result replaces the
            // config and restarts the query.
            toolbar.tvRightTitle.setOnClickListener {
                startForResult<InstitutionOptionChoseAct>(
                    "tag" to "agent", "data" to agentManagerOptionConfig
                ) {
                    if (it != null) {
                        agentManagerOptionConfig = it.getSerializableExtra("data") as AgentManagerOptionConfig
                        containLevel = DisplayTextMapper.subordinateScopeCode(agentManagerOptionConfig.containLevel)
                        //当containLevel为OWN,ALL的时候是  代理商管理  其他的是改变title
                        if (TextUtils.equals("OWN", containLevel) || TextUtils.equals("ALL", containLevel)) {
                            titleView?.text="代理商管理"
                        } else {
                            titleView?.text=agentManagerOptionConfig.containLevel
                        }
                        // The copy's scope is reset to the default so that changing only the scope
                        // does not tint the icon red; changing a switch filter from "全部" makes the
                        // JSON differ and turns it red.
                        val config = deepCopy(agentManagerOptionConfig)
                        config.containLevel = "包含下级"
                        if (TextUtils.equals(optionJson, Gson().toJson(config))) {
                            dataBinding.toolbar.tvRightTitle.setTextDrawable(mipmap.lib_res_icon_screen_data_back, "right")
                        } else {
                            dataBinding.toolbar.tvRightTitle.setTextDrawable(mipmap.lib_res_icon_screen_data_back_red, "right")
                        }
                        pageIndex = 1
                        requestList()
                    }
                }
            }
        }
        dataBinding.headDropDown.txtSortName.setOnClickListener {
            // With no sort options yet, it retries the dictionary load and shows a message instead
            // of opening the popup.
            if (sortOptions.size == 0) {
                loadSortOptions()
                NetErrorUtils.showMessage("数据加载中请稍候重试")
                return@setOnClickListener
            }
            // Shows an up arrow while the popup is open; a selection restores the down arrow.
            dataBinding.headDropDown.txtSortName.setTextDrawable(mipmap.lib_res_icon_up_big, "right", ConvertUtils.dp2px(3f))
            PopupUtils.showDownList(mContext, true, dataBinding.headDropDown.txtSortName, sortKey, sortOptions, "",
                asContext().resources.getDrawable(mipmap.lib_res_icon_down_big),
                object : PopupUtils.OnOptionSelectedListener {
                    override fun onOptionSelected(position: Int, info: OptionTypeInfo?) {
                        info?.let {
                            dataBinding.run {
                                headDropDown.txtSortName.setTextDrawable(
                                    mipmap.lib_res_icon_down_big,
                                    "right",
                                    ConvertUtils.dp2px(3f)
                                )
                                // The key is kept both as the popup's selection marker and as the
                                // request's transSort, and the label is shown as the header text.
                                sortKey = it.key
                                headDropDown.txtSortName?.text = it.value
                                agentManagerOptionConfig.transSort = it.key
                                pageIndex = 1
                                requestList()
                            }
                        }
                    }
                })
        }

        // Scrolls the list back to the first item.
        dataBinding.floatingButton.setOnClickListener { view -> dataBinding.lvRecord.smoothScrollToPosition(0) }
        dataBinding.lvRecord.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            // The hide thresholds depend on scroll direction. With the first visible position at
            // 3, scrolling up shows the button (3 > 1), while scrolling down hides it (3 ≤ 5).
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val linearLayoutManager = recyclerView.layoutManager
                if (null != linearLayoutManager && linearLayoutManager is LinearLayoutManager) {
                    val firstPosition = linearLayoutManager.findFirstVisibleItemPosition()
                    Logger.d("firstPosition=>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>$firstPosition")
                    if (dy < 0) {
                        dataBinding.floatingButton.visibility = if (firstPosition <= 1) View.GONE else View.VISIBLE
                    } else {
                        dataBinding.floatingButton.visibility = if (firstPosition <= 5) View.GONE else View.VISIBLE
                    }
                }
            }
        })
        // Refresh restarts at page 1, while load-more requests the current pageIndex; both
        // indicators close after a fixed 1000 ms delay, not when the response arrives.
        dataBinding.refreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setOnRefreshListener { layout ->
                dataBinding.refreshLayout.finishRefresh(1000)
                pageIndex = 1
                requestList()
            }
            setOnLoadMoreListener { layout ->
                dataBinding.refreshLayout.finishLoadMore(1000)
                requestList()
            }
        }
    }

    /**
     * The initial title; the filter result handler can replace it with "代理商管理" or the scope label.
     */
    override fun getDefaultTitle(): String = "机构管理"
}
