/*
 * Shows a paged, filterable list of agents, with search, sorting, a scope popup and a detail
 * screen. Each control writes its choice into agentManagerOptionConfig and usually sets pageNo to
 * 1 before calling loadAgentList. The view model then posts to agentInfoLive, and its observer
 * either rebuilds the list (page 1) or appends to it (later pages). pageNo goes up only after a
 * page comes back with data. loadAgentList reads the lateinit config, so
 * initToolbarWithDefaultTitle must assign it before the first load in initListeners.
 */
package cn.albeza.agent_home.ui.agentmanager

import app.navigation.ActivityResultRequestCode
import com.orhanobut.logger.Logger

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import agent.home.adapter.AgentManagerAdapter
import app.binding.BaseListBinding as AgentHomeAgentmanagerActBinding
import agent.policy.util.DisplayTextMapper
import agent.policy.util.PopupUtils
import app.agent.manager.AgentManagerViewModel
import app.melnetix.net.MelneTixViewModel
import app.util.ColorUtils
import app.dialog.asContext
import app.dialog.deepCopy
import app.dialog.setTextDrawable
import app.navigation.ActivityNavigator
import app.navigation.ActivityResultFragment
import app.navigation.putExtras
import app.navigation.startActivity
import app.decoration.PaintDividerItemDecoration
import app.session.DictCache
import app.session.UserSession
import app.net.NetErrorUtils
import cn.albeza.agent_home.bean.AgentManagerInfo
import cn.albeza.agent_home.bean.AgentManagerOptionConfig
import cn.albeza.agent_home.bean.AgentPolicySaleInfo
import cn.albeza.agent_home.bean.OptionTypeInfo
import cn.albeza.agent_home.ui.melnetix.MelneTixAct
import cn.albeza.agent_home.view.StatusView
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_data.bean.AllDictBean
import cn.albeza.lib_data.bean.AppPosterConfigInfo
import cn.albeza.lib_res.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.google.gson.Gson
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

@Route(path = "/agentmanageract/AgentManagerAct")
class AgentManagerAct : BaseActivity<AgentHomeAgentmanagerActBinding>() {
    /**
     * Used for the empty and success states when the empty layout needs no action button.
     */
    lateinit var statusLayoutManager: StatusLayoutManager
    /**
     * Built on the same list as statusLayoutManager, but its empty layout has a button that
     * fetches the poster config.
     */
    lateinit var statusLayoutManagerBtn: StatusLayoutManager
    lateinit var layoutNodata: View
    lateinit var agentManagerListAdapter: AgentManagerAdapter
    /**
     * Set to true just before the first load and back to false once any first page returns data.
     * While it is true, the screen uses the button variant of the status layouts.
     */
    var   filterActive = false
    /**
     * Sized for the two scope entries ("all" and "direct") that initToolbarWithDefaultTitle adds.
     */
    val scopeOptions: MutableList<OptionTypeInfo> = ArrayList<OptionTypeInfo>(2)
    /**
     * The key of the selected scope, passed to the scope popup as its current value. The filter
     * screen's result replaces it with the code from subordinateScopeCode.
     */
    var scope: String = "all"
    lateinit var mAllDictBean: AllDictBean.Data
    /**
     * The next page to request. It starts at 1, is reset to 1 by every new query, and is
     * incremented by the observer only when a page returns rows.
     */
    var pageNo = 1
    private val agentViewModel by viewModels<AgentManagerViewModel>()
    private val policySaleViewModel by viewModels<MelneTixViewModel>()

    /**
     * The default filter config as JSON, captured once at setup. The filter icon compares against
     * it to tell whether any non-default filter is applied.
     */
    var optionConfigJson = ""
        private set
    var sortOptions: MutableList<OptionTypeInfo> = ArrayList()
    lateinit var agentManagerOptionConfig: AgentManagerOptionConfig
    var policySaleList: MutableList<AgentPolicySaleInfo.Data> = ArrayList()
    var saleFilter = "ALL"
    var searchKeyWord = ""
    var sortKey = "DEFAULT"
    var lastSearchText = ""
    override fun getDefaultTitle(): String {
        return "代理商管理"
    }

    override fun getLayoutId(): Int {
        return cn.albeza.agent_home.R.layout.agent_home_agentmanager_act
    }

    override fun applyOrientation() {
        super.applyOrientation()
        // Both view models drive the same loading dialog. A true value shows it, and anything else
        // (false or null) dismisses it.
        observeLiveData(agentViewModel.loading) {
            if (true == it) {
                showLoading2()
            } else {
                dismissLoading()
            }
        }
        observeLiveData<Boolean>(policySaleViewModel.loading) {
            if (true == it) {
                showLoading2()
            } else {
                dismissLoading()
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        // Marks the first load so that a result with a count of "0" shows the empty layout with
        // the button.
        filterActive = true
        loadAgentList()
    }

    fun loadAgentList() {
        // Sends the whole current filter config with pageNo. Empty date bounds stay empty;
        // otherwise the begin date gets " 00:00:00" and the end date " 23:59:59" appended, so both
        // days are fully covered. The switch fields and containLevel pass through
        // DisplayTextMapper before sending.
        agentViewModel.agentInfo(
            mapOf(
                "activityCashSwitch" to DisplayTextMapper.parseSwitchStatus(agentManagerOptionConfig.activityCashSwitch),
                "agentNo" to agentManagerOptionConfig.agentNo,
                "containLevel" to DisplayTextMapper.subordinateScopeCode(agentManagerOptionConfig.containLevel),
                "createTimeBegin" to (if (TextUtils.isEmpty(agentManagerOptionConfig.createTimeBegin)) "" else agentManagerOptionConfig.createTimeBegin + " 00:00:00"),
                "createTimeEnd" to (if (TextUtils.isEmpty(agentManagerOptionConfig.createTimeEnd)) "" else agentManagerOptionConfig.createTimeEnd + " 23:59:59"),
                "mobilephone" to agentManagerOptionConfig.mobilephone,
                "policyNo" to agentManagerOptionConfig.policyNo,
                "profitSwitch" to DisplayTextMapper.parseSwitchStatus(agentManagerOptionConfig.profitSwitch),
                "saleNo" to agentManagerOptionConfig.saleNo,
                "standardCashSwitch" to DisplayTextMapper.parseSwitchStatus(agentManagerOptionConfig.standardCashSwitch),
                "vasProfitSwitch" to DisplayTextMapper.parseSwitchStatus(agentManagerOptionConfig.vasProfitSwitch),
                "keyWord" to agentManagerOptionConfig.keyWord,
                "transSort" to agentManagerOptionConfig.transSort,
                ),pageNo
        )
    }


    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        initStatusViews()

        // The result count stays hidden until a first page comes back with rows.
        dataBinding.headDropDown.layoutCount.visibility = View.INVISIBLE
        scopeOptions.add(
            OptionTypeInfo(
                "all",
                "全部代理",
                "包含直属及下级所有代理商",
                true,
                false
            )
        )
        scopeOptions.add(
            OptionTypeInfo(
                "direct",
                "仅直属代理",
                "仅包含直属下级代理商",
                false,
                false
            )
        )

        // Arguments are positional. The default containLevel text, the four "全部" switch values and
        // the trailing "DEFAULT" sort (the same as sortKey) form the baseline that
        // optionConfigJson records.
        agentManagerOptionConfig = AgentManagerOptionConfig(
            "",
            UserSession.getLogin()?.agentName.toString(),
            "",
            "包含下级",
            "",
            "",
            "",
            "",
            "",
            "",
            "全部",
            "全部",
            "全部",
            "全部",
            "",
            "DEFAULT"
        )

        // Taken right after the default config is built, before the user can change anything, so
        // it holds the unfiltered state.
        optionConfigJson = Gson().toJson(agentManagerOptionConfig)

        dataBinding.lvRecord?.addItemDecoration(
            PaintDividerItemDecoration(
                mContext,
                0,
                ConvertUtils.dp2px(10f),
                Color.parseColor(ColorUtils.toHexString(resources.getColor(R.color.lib_res_text_F5F6FA)))
            )
        )

        agentManagerListAdapter = AgentManagerAdapter(ArrayList())
        val b = dataBinding

        // Page 1 replaces the list and picks the status layout. Later pages append rows, or add an
        // end-of-list footer when a page comes back empty.
        observeLiveData(agentViewModel.agentInfoLive
        ) { result ->

            if (pageNo == 1) {
                // Hidden on every first-page result, because the list starts again at the top.
                b.floatingButton.visibility = View.GONE
                if (result?.data?.size == 0) {

                    dataBinding.headDropDown.layoutCount.visibility = View.INVISIBLE
                    // The button variant appears only during the first load and only when the
                    // server count is exactly "0". Any other empty first page uses the plain
                    // layout.
                    if (filterActive && TextUtils.equals("0", result?.count)) {
                        statusLayoutManagerBtn.showEmptyLayout()

                    } else {
                        statusLayoutManager.showEmptyLayout()//没有数据显示空界面
                    }
                } else {
                    // Advances past the page just shown. For example, page 1 with rows makes
                    // pageNo 2, so the next load-more asks for page 2.
                    pageNo++
                    dataBinding.headDropDown.layoutCount.visibility = View.VISIBLE
                    b.headDropDown.tvCount.text = result?.count

                    if (filterActive) {
                        statusLayoutManagerBtn.showSuccessLayout()

                    } else {
                        statusLayoutManager.showSuccessLayout()
                    }
                    filterActive = false
                    // The adapter is reset and reattached, and its click listener is set again
                    // each time a first page arrives.
                    agentManagerListAdapter.setNewInstance(result!!.data.toMutableList())
                    b.lvRecord?.adapter = agentManagerListAdapter
                    agentManagerListAdapter.notifyDataSetChanged()
                    agentManagerListAdapter.setOnItemClickListener { adapter, view, position ->
                        val data = adapter.data[position] as AgentManagerInfo.Data.Agent
                        // Only asks for the full detail. The agentDetailLive observer below opens
                        // the detail screen when it arrives.
                        agentViewModel.getAgentAllDetail(data.agentNo)
                    }
                    // Clears an end-of-list footer left over from earlier paging, since a fresh
                    // first page may have more pages after it.
                    if(agentManagerListAdapter.hasFooterLayout()){
                        agentManagerListAdapter.removeFooterView(layoutNodata)
                    }

                }
            }else{
                if (result?.data?.size == 0) {
                    // The check keeps the footer from being added twice when load-more returns
                    // empty pages more than once. pageNo is not advanced, so the next load-more
                    // asks for the same page again.
                    if(!agentManagerListAdapter.hasFooterLayout()){
                        agentManagerListAdapter.addFooterView(layoutNodata)
                    }

                } else {
                    if(agentManagerListAdapter.hasFooterLayout()){
                        agentManagerListAdapter.removeFooterView(layoutNodata)
                    }
                    b.floatingButton.visibility = View.VISIBLE
                    agentManagerListAdapter.addData(result!!.data)
                    pageNo++
                }
            }
        }
        observeLiveData(agentViewModel.agentDetailLive) {

            Logger.d("agentAllDetailLiveData:代理商管理请求")
            // The fetched detail is passed under "data" with an empty "tag".
            startActivity(
                AgentManagerDetailAct::class.java,
                "data" to it,
                "tag" to ""
            )
        }

        // Only a non-null poster config opens MelneTixAct.
        observeLiveData(policySaleViewModel.posterConfig
        ) { appPosterConfigInfo: AppPosterConfigInfo? ->
            if (appPosterConfigInfo != null) {

                startActivity(
                    Intent(this, MelneTixAct::class.java).putExtras(
                        "data" to appPosterConfigInfo
                    )
                )
            }
        }

        // Fills the sort options early so the sort popup usually has entries when first tapped.
        loadSortOptions()
        dataBinding.layoutSearchDaltaTor.etInput.hint = "输入编号/名称/手机号搜索代理"
        dataBinding.layoutSearchDaltaTor.etInput.setBackgroundColor(asContext().resources.getColor(R.color.lib_res_text_F7F8F9))
        dataBinding.layoutSearchDaltaTor.etInput.clearFocus()
        KeyboardUtils.hideSoftInput(dataBinding.layoutSearchDaltaTor.etInput)

        dataBinding.layoutSearchDaltaTor.etInput.setOnEditorActionListener(object : OnEditorActionListener {

            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A search action copies the field text into the filter and restarts from page
                    // 1. Typing alone sends nothing.
                    agentManagerOptionConfig.keyWord=dataBinding.layoutSearchDaltaTor.etInput.text.toString()
                    pageNo = 1
                    loadAgentList()
                    return true
                }
                return false
            }
        })
        dataBinding.layoutSearchDaltaTor.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val text =dataBinding.layoutSearchDaltaTor.etInput.text.toString()
                // Only clearing the field triggers a reload. The keyword is reset to the empty
                // text, so the list returns to its unsearched state without a search action.
                if(TextUtils.isEmpty(text)) {
                    agentManagerOptionConfig.keyWord = text
                    pageNo = 1
                    loadAgentList()
                }
            }
        })

        setRightIconWithClick(R.mipmap.lib_res_icon_down_big) {
            // Shows the up arrow while the scope popup is open. The down drawable is handed to the
            // popup.
            setRightIcon(R.mipmap.lib_res_icon_up_big)
            val titleTextView = titleView
            if (null != titleTextView) {
                val rightDrawable =
                    asContext().resources.getDrawable(R.mipmap.lib_res_icon_down_big)
                PopupUtils.showDownList(
                    mContext,
                    false,
                    titleTextView,
                    scope,
                    scopeOptions,
                    "",
                    rightDrawable,
                    object : PopupUtils.OnOptionSelectedListener {
                        override fun onOptionSelected(position: Int, data: OptionTypeInfo?) {
                            if(null!=data){
                                scope = data.key
                                // The "all" key restores the default containLevel text and the
                                // default title. Any other key sets the direct-only text and shows
                                // the option's label as the title.
                                if ((TextUtils.equals("all", scope))) {
                                    agentManagerOptionConfig.containLevel="包含下级"
                                    titleView?.text = "代理商管理"
                                } else {
                                    agentManagerOptionConfig.containLevel="仅直属下级"
                                    titleView?.text = data.value
                                }
                                pageNo = 1
                                loadAgentList()
                            }

                        }
                    })
            }
        }
        val drawable = mContext.resources.getDrawable(R.mipmap.lib_res_icon_screen_data_back)
        // setCompoundDrawables draws nothing unless the drawable has bounds, so its intrinsic size
        // is set here first.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        dataBinding.toolbar.tvRightTitle .setCompoundDrawables(null, null, drawable, null)
        dataBinding.toolbar.tvRightTitle .setOnClickListener {
                val intent =  Intent(this, OptionChoseAct::class.java).putExtras(
                    "tag" to "agent",
                    "data" to agentManagerOptionConfig
                )
                val resultFragment = ActivityResultFragment()
                // Raises a shared counter so each launch of the filter screen uses a new request
                // code.
                ActivityResultRequestCode.requestCode = ActivityResultRequestCode.requestCode + 1
                resultFragment.startForResult(ActivityResultRequestCode.requestCode, intent
                ) { data: Intent? ->
                    data?.let {
                        // The returned config replaces the current one completely, including the
                        // keyword and the sort.
                        agentManagerOptionConfig = it.getSerializableExtra("data") as AgentManagerOptionConfig
                        scope = DisplayTextMapper.subordinateScopeCode(agentManagerOptionConfig.containLevel)
                        if (TextUtils.equals(
                                "OWN",
                                scope
                            ) || TextUtils.equals("ALL", scope)
                        ) {
                            titleView?.text = "代理商管理"
                        } else {
                            titleView?.text = agentManagerOptionConfig.containLevel
                        }
                        // Sets containLevel on the object from deepCopy to the default text before
                        // serializing it. A scope-only change therefore still compares equal to
                        // optionConfigJson and keeps the plain icon; any other difference shows
                        // the red icon.
                        val tempOptionConfig =
                            deepCopy(agentManagerOptionConfig)
                        tempOptionConfig.containLevel = "包含下级"
                        if (TextUtils.equals(
                                optionConfigJson,
                                Gson().toJson(tempOptionConfig)
                            )
                        ) {
                            setTextDrawable(dataBinding.toolbar.tvRightTitle, R.mipmap.lib_res_icon_screen_data_back, "right")
                        } else {
                            setTextDrawable(dataBinding.toolbar.tvRightTitle, R.mipmap.lib_res_icon_screen_data_back_red, "right")
                        }
                        pageNo = 1
                        loadAgentList()
                    }
                    // Runs whether or not data came back, so the helper fragment is removed after
                    // every result.
                    fragmentManager.beginTransaction().remove(
                        resultFragment
                    ).commitAllowingStateLoss()

                }
                // The result fragment must be attached before it can receive the result;
                // commitAllowingStateLoss lets the add go through even after state has been saved.
                fragmentManager.beginTransaction()
                    .add(
                        resultFragment, ActivityResultFragment::class.java.simpleName
                    )
                    .commitAllowingStateLoss()
        }

        dataBinding.headDropDown.txtSortName.setOnClickListener {
            // With no sort options yet, it retries loading from the dictionary cache and asks the
            // user to try again, instead of opening an empty popup.
            if (sortOptions.size == 0) {
                loadSortOptions()
                NetErrorUtils.showMessage("数据加载中请稍候重试")
                return@setOnClickListener
            }
            setTextDrawable(dataBinding.headDropDown.txtSortName, R.mipmap.lib_res_icon_up_big, "right", ConvertUtils.dp2px(3f))
            val rightDrawable =
                asContext().resources.getDrawable(R.mipmap.lib_res_icon_down_big)
            PopupUtils.showDownList(
                mContext,
                true,
                dataBinding.headDropDown.txtSortName,
                sortKey,
                sortOptions,
                "",
                rightDrawable,
                object : PopupUtils.OnOptionSelectedListener {
                    override fun onOptionSelected(position: Int, data: OptionTypeInfo?) {
                        if (null != data) {
                            setTextDrawable(dataBinding.headDropDown.txtSortName, R.mipmap.lib_res_icon_down_big, "right", ConvertUtils.dp2px(3f))
                            sortKey = data.key
                            dataBinding.headDropDown.txtSortName?.text = data.value
                            // The chosen key is stored both as sortKey (the popup's current value)
                            // and in the filter sent to the server.
                            agentManagerOptionConfig.transSort = data.key
                            pageNo = 1
                            loadAgentList()
                        }
                    }
                })
        }

        dataBinding.floatingButton.setOnClickListener(
            View.OnClickListener { dataBinding.lvRecord.smoothScrollToPosition(0) })

        dataBinding.lvRecord.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            // Scrolling up (dy < 0) shows the back-to-top button once the first visible item is
            // past position 1. Scrolling down needs position 6 or more. For example, with item 4
            // first visible, an upward scroll shows the button and a downward scroll hides it.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                if (null != layoutManager && layoutManager is LinearLayoutManager) {
                    val firstPosition = layoutManager.findFirstVisibleItemPosition()
                    Logger.d("firstPosition=>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>$firstPosition")
                    if (dy < 0) {
                        dataBinding.floatingButton.visibility = if (firstPosition > 1) View.VISIBLE else View.GONE
                    } else {
                        dataBinding.floatingButton.visibility = if (firstPosition > 5) View.VISIBLE else View.GONE
                    }
                }
            }
        })

        dataBinding.refreshLayout.setEnableRefresh(true)
        dataBinding.refreshLayout.setEnableLoadMore(true)
        dataBinding.refreshLayout.setOnRefreshListener {
            // The refresh spinner stops after a fixed delay, not when the response arrives.
            dataBinding.refreshLayout.finishRefresh(1000)
            pageNo = 1
            loadAgentList()

        }
        dataBinding.refreshLayout.setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            dataBinding.refreshLayout.finishLoadMore(1000)
            // Unlike the other loads, pageNo is not reset here, so it requests the page the
            // observer last advanced to.
            loadAgentList()
        }
    }

    fun loadSortOptions() {
        try {
            // A null dictionary throws at !!, and the catch below absorbs it, so the existing
            // sortOptions stay unchanged.
            mAllDictBean = DictCache.getDict()!!
            if (mAllDictBean.AGENT_INFO_SORT_ENUM != null && !mAllDictBean.AGENT_INFO_SORT_ENUM!!.isEmpty()) {
                // The list is cleared only when the dictionary has entries, so an empty enum keeps
                // any earlier options. Each entry's value becomes the option key and its label the
                // display text.
                sortOptions.clear()
                for (item in mAllDictBean.AGENT_INFO_SORT_ENUM!!) {
                    sortOptions.add(
                        OptionTypeInfo(
                            item.value,
                            item.label,
                            "",
                            false,
                            false
                        )
                    )
                }
            } else {
                NetErrorUtils.showMessage("数据加载中，请稍候重试!")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initStatusViews() {
        statusLayoutManager = StatusView.initStatusView(
            dataBinding.lvRecord,
            R.mipmap.lib_res_default_empty_data,
            getString(cn.albeza.agent_home.R.string.agent_home_agent_no_data_hint)
        )
        // Its button fetches the app poster config. The posterConfig observer then opens
        // MelneTixAct when that config is not null.
        statusLayoutManagerBtn = StatusView.initStatusViewAndButton(
            dataBinding.lvRecord,
            R.mipmap.lib_res_default_empty_data,
            getString(cn.albeza.agent_home.R.string.agent_home_agent_no_data_hint),
            object : StatusView.CallBackListener {
                override fun click(tag: String) {
                    policySaleViewModel.fetchAppPosterConfig()
                }
            })
        // Inflated once with no parent, then added to or removed from the adapter as the
        // end-of-list footer.
        layoutNodata = LayoutInflater.from(mContext).inflate(R.layout.lib_res_layout_nodata_foot, null)

    }

    override fun onRestart() {
        super.onRestart()
        // Reloads the sort options each time the screen comes back, so a dictionary cached in the
        // meantime fills them in.
        loadSortOptions()
    }
}
