/*
 * Shows the agent's merchants as a paged list under a header strip of products, and switches
 * between two adapter pairs by selectedType: the DBDJJ type uses MerchantInfoAdapter with
 * ProductListAdapter, and every other type uses MerchantItemAdapter with ProductListAdapter2.
 * Filters come from the search box, the status, sort and policy popups, the product strip and
 * DaltaTorScreenAct. They land in mDaltaTorRequestInfo, channelCode and containLevel, and
 * buildQueryParams flattens them into queryParams before each view model request. The LiveData
 * observers registered in applyOrientation fill the adapters, attach the shared header and footer
 * views, and advance pageNo. Filter changes reset pageNo to 1, and load-more reuses it. initData
 * must run before reloadMerchantList, because the request info, adapters and header views it uses
 * are lateinit and are assigned there.
 */
package cn.albeza.agent_home.ui.daltator

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.deepCopy
import app.dialog.launchKt
import app.dialog.asContext
import app.dialog.setTextDrawable
import app.dialog.showMessage
import app.navigation.getExtra
import app.navigation.startForResult
import app.navigation.startActivity
import app.session.DictCache
import app.session.UserSession
import agent.home.adapter.MerchantInfoAdapter
import agent.home.adapter.MerchantItemAdapter
import agent.home.adapter.ProductListAdapter
import agent.home.adapter.ProductListAdapter2
import app.binding.ListRefreshBinding as AgentHomeDaltatorActBinding
import agent.policy.util.PopupUtils
import app.daltator.DaltaTorViewModel
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AgentPolicySaleInfo
import cn.albeza.agent_home.bean.DormantMerchantDayInfo
import cn.albeza.agent_home.bean.DaltaTorRequestInfo
import cn.albeza.agent_home.bean.MerchantInfo
import cn.albeza.agent_home.bean.OptionTypeInfo
import cn.albeza.agent_home.view.StatusView
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_data.bean.AllDictBean
import cn.albeza.lib_data.bean.LoginBean
import cn.albeza.lib_res.R as LibRes
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.blankj.utilcode.util.ConvertUtils
import com.orhanobut.logger.Logger
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * 商户管理
 */
@Route(path = "/mermanageract/DaltaTorAct")
class DaltaTorAct:BaseActivity<AgentHomeDaltatorActBinding>() {

    /**
     * Read from UserSession in initData. Its agentNo and agentName go through toString() into both
     * request infos, so a missing login gives the text "null" in those fields.
     */
    private var loginBean: LoginBean? = null

    // 数据字典
    lateinit var mAllDictBean: AllDictBean.Data

    /**
     * 当前的商户请求参数
     */
    lateinit var mDaltaTorRequestInfo: DaltaTorRequestInfo
    /**
     * Baseline filter set with no user choices. It is only used to produce defaultRequestJson for
     * the red/normal filter icon check.
     */
    lateinit var mDefaultDaltaTorRequestInfo: DaltaTorRequestInfo
    /**
     * Built in initViews around lvRecord. The list observers call showSuccessLayout on it when a
     * first page comes back with rows.
     */
    lateinit var statusLayoutManager: StatusLayoutManager
    /**
     * Header inflated once in initViews and holding rvProductTop. It is attached to whichever
     * merchant adapter is currently shown, so a view can have only one parent at a time.
     */
    lateinit var layoutHandView: View
    /**
     * Product strip inside the header. The two product observers swap its adapter between
     * mDaltaTorSpAdapter and mDaltaTorSpAdapter2, depending on which list mode produced the
     * result.
     */
    lateinit var rvProductTop : RecyclerView

    /**
     * Footer added when a later page comes back empty, and removed again when rows arrive.
     */
    lateinit var layoutNodata: View

    /**
     * Merchant list for the DBDJJ mode, filled by merchantInfoResult. A tap on ivMobileNo opens
     * the dialer, and a row tap requests details.
     */
    lateinit var mDaltaTorListAdapter: MerchantInfoAdapter
    /**
     * Merchant list for the ALL and DIRECT modes, filled by merchantListByChannelResult.
     */
    private lateinit var mDaltaTorListAdapter2: MerchantItemAdapter
    /**
     * Product strip for the DBDJJ mode. A tap writes productNo into the request info.
     */
    lateinit var mDaltaTorSpAdapter: ProductListAdapter
    /**
     * Product strip for the channel modes. A tap writes the channelCode field, not the request
     * info.
     */
    lateinit var mDaltaTorSpAdapter2: ProductListAdapter2

    /**
     * Holds the requests and their LiveData results. Every network call in this screen except
     * reqGetMerchantListByChannelAsync goes through it.
     */
    private val viewModel: DaltaTorViewModel by viewModels()
    /**
     * Position last tapped in either product strip, where -1 means none. reloadMerchantList sets
     * it back to -1, and the product observers scroll only when it is above 2.
     */
    private var selectedProductIndex = -1

    // 选中的渠道Code
    private var channelCode = ""
    /**
     * Sent as the containLevel query parameter. It mirrors the selected type key, except DBDJJ,
     * which sends an empty string. For example, choosing DIRECT sends "DIRECT".
     */
    private var containLevel = "ALL"
    // 商户数据 全部商户，直营商户，待绑定机具
    val channelOptions: MutableList<OptionTypeInfo> = ArrayList(3)
    // 商户状态
    private var statusOptions: MutableList<OptionTypeInfo> = ArrayList()
    // 排序区间
    private var sortOptions: MutableList<OptionTypeInfo> = ArrayList()
    // 代理商政策
    private var policyOptions: MutableList<AgentPolicySaleInfo.Data> = ArrayList()

    // 商户数据类型：ALL 全部商户, DIRECT 直营商户, DBDJJ 待绑定机具
    var selectedType = "ALL"
    /**
     * Key of the chosen status, passed to the popup as the current selection. The empty starting
     * value matches the "全部" entry that loadDictData puts first.
     */
    var statusName = ""
    /**
     * Current transSort key, passed to the sort popup as the current selection. It starts as
     * "DEFAULT", the same value both request infos are built with.
     */
    var sortKey = "DEFAULT"
    /**
     * Holds the policyNo of the chosen policy and is passed to the policy popup as the current
     * selection. The empty starting value matches the prepended "全部政策" entry.
     */
    var policyName = ""
    /**
     * Page counter shared by both list modes. Filter changes set it to 1, the list observers add 1
     * only after a page with rows, and load-more sends the current value.
     */
    var pageNo = 1
    /**
     * JSON of mDefaultDaltaTorRequestInfo, written once in initData. Current filters are
     * compared to it as JSON strings, not field by field.
     */
    var defaultRequestJson = ""
        /**
         * Only this class writes it, so the baseline cannot shift after initData.
         */
        private set
    /**
     * Day count string from the dormant-day response, shown in the DORMANT_MERCHANT option text.
     * It stays "0" until that response arrives. For example, "30" gives "30天内无交易商户".
     */
    var dormantDay = "0"
    /**
     * A single map instance is reused: buildQueryParams clears and refills it, and the same map
     * object is handed to every view model call.
     */
    private val queryParams = mutableMapOf<String, String>()

    /**
     * Layout resource for this screen.
     */
    override fun getLayoutId() = R.layout.agent_home_daltator_act
    /**
     * Matches the "全部商户" label of the starting ALL type. changeSelectedTypeView later overwrites
     * the title text.
     */
    override fun getDefaultTitle() = "全部商户"

    /**
     * 加载字典数据
     */
    private fun loadDictData() {
        // DictCache.getDict()!! throws when no dictionary is cached. The catch below only prints
        // it, leaving both option lists as they were.
        try {
            mAllDictBean = DictCache.getDict()!!
            // Each enum is checked on its own. An empty status enum shows the retry message, but
            // the sort list is still rebuilt below.
            if (mAllDictBean.MERCHANT_STATUS_ALL_ENUM == null || mAllDictBean.MERCHANT_STATUS_ALL_ENUM.isEmpty()
            ) {
                showMessage("数据加载中，请稍候重试!")
            } else {
                // Cleared before each rebuild, because loadDictData runs again on restart, on each
                // dormant-day response and on picker retries. Without the clear, the entries would
                // pile up.
                statusOptions.clear()
                for (item in mAllDictBean.MERCHANT_STATUS_ALL_ENUM) {
                    when (item.value) {
                        "DORMANT_MERCHANT" -> {
                            // DORMANT_MERCHANT is the only status built with a description, which
                            // embeds the current dormantDay, and with its final flag set to true.
                            statusOptions.add(
                                OptionTypeInfo(
                                    item.value,
                                    item.label,
                                    "${dormantDay}天内无交易商户",
                                    false,
                                    true
                                )
                            )
                        }
                        else -> statusOptions.add(OptionTypeInfo(item.value, item.label, "", false, false))
                    }
                }
                // An empty-key "全部" entry is put at the head with its fourth flag true, so
                // choosing it sends an empty status. For example, dictionary entries [A, B] give
                // [全部, A, B].
                statusOptions.add(0, OptionTypeInfo("", "全部", "", true, false))
            }

            if (mAllDictBean.TRANS_SORT_ENUM == null || mAllDictBean.TRANS_SORT_ENUM.isEmpty()) {
                showMessage("数据加载中，请稍候重试!")
            } else {
                // Unlike status, sorting gets no leading "all" entry. The list is exactly the
                // dictionary order.
                sortOptions.clear()
                for (item in mAllDictBean.TRANS_SORT_ENUM) {
                    sortOptions.add(OptionTypeInfo(item.value, item.label, "", false, false))
                }

            }
        } catch (e: Exception) {
            // A failure is only logged. The pickers treat empty lists as not loaded yet and retry
            // on tap.
            e.printStackTrace()
        }
    }

    /**
     * Coming back to the screen re-fetches the dormant day and rebuilds the options. When the
     * dormant-day response lands, its observer rebuilds them once more with the new day count.
     */
    override fun onRestart() {
        super.onRestart()
        viewModel.getDormantMerchantDay()
        // 加载字典数据
        loadDictData()
    }

    override fun initData() {
        super.initData()

        // With toBind "1" the screen starts on the DBDJJ type.
        val toBind = intent.getExtra<String>("toBind")
        // Entering with toBind "1" opens on the 待绑定机具 type. Passing false skips the reload here;
        // the first load happens in initListeners.
        if (toBind != null && toBind == "1") {
            selectedType = "DBDJJ"
            if (selectedType.equals("DBDJJ")) {
                changeSelectedTypeView(OptionTypeInfo("DBDJJ", "待绑定机具", "未绑定机具的商户", false, false), false)
            }
        }
        // Must be read before the request infos below are built, since they copy agentNo and
        // agentName from it.
        loginBean = UserSession.getLogin()

        // Creates the header, the status layout and the footer before any reload or observer can
        // touch them.
        initViews()

        // Only ALL and DIRECT are added here. DBDJJ is appended by updateChannelOptions once the
        // channel query returns rows.
        channelOptions.add(OptionTypeInfo("ALL", "全部商户", "展示直营及下级所有的商户", false, false))
        channelOptions.add(OptionTypeInfo("DIRECT", "直营商户", "仅展示直营推广的商户", false, false))


        // The group number and name go only into the current request info, not the default.
        // Entering with a group therefore makes the two JSON strings differ, and the filter icon
        // starts red.
        val vasGroupNo = intent.getExtra<String>("vasGroupNo", "") ?: ""
        val vasGroupName = intent.getExtra<String>("vasGroupName", "") ?: ""

        // Positional constructor, so each value's meaning follows DaltaTorRequestInfo's parameter
        // order. The only non-empty values are the agent fields and the "DEFAULT" sort.
        mDefaultDaltaTorRequestInfo = DaltaTorRequestInfo(
            "", "", loginBean?.agentNo.toString(),
            loginBean?.agentName.toString(), "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "DEFAULT", "",
            "", "", "", ""
        )
        // Same as the default, except for vasGroupNo and vasGroupName in their positions.
        mDaltaTorRequestInfo = DaltaTorRequestInfo(
            "", "", loginBean?.agentNo.toString(),
            loginBean?.agentName.toString(), "", "", "", "",
            "", "", "", "", "",
            vasGroupNo, vasGroupName, "", "", "",
            "","", "", "DEFAULT", "",
            "", "", "", ""
        )
        // Serialized once. Later comparisons in initData and openScreenClick check the current
        // request info's JSON against this string.
        defaultRequestJson = Gson().toJson(mDefaultDaltaTorRequestInfo)
        // Runs with dormantDay still "0". The dormant-day observer rebuilds the options when the
        // real value arrives.
        loadDictData()

        dataBinding.toolbar.tvRightTitle.setTextDrawable(
            LibRes.mipmap.lib_res_icon_screen_data_back,
            "right", ConvertUtils.dp2px(20f)
        )
        // Red icon when the current filters differ from the default. For example, a non-empty
        // vasGroupNo extra changes the JSON, so the icon is red.
        updateRightTitleIcon(!TextUtils.equals(defaultRequestJson, Gson().toJson(mDaltaTorRequestInfo)))
        // Opens the full filter screen, whose result replaces the request info.
        dataBinding.toolbar.tvRightTitle.setOnClickListener { view -> openScreenClick(view) }


        dataBinding.layoutSearchDaltaTor.etInput.hint = "输入编号/名称/手机号搜索商户"
        dataBinding.layoutSearchDaltaTor.etInput.setBackgroundColor(asContext().resources.getColor(LibRes.color.lib_res_text_F7F8F9))
        dataBinding.layoutSearchDaltaTor.etInput.clearFocus()
        KeyboardUtils.hideSoftInput(dataBinding.layoutSearchDaltaTor.etInput)
        // Only IME_ACTION_SEARCH runs a query: it copies the text into keyWord, goes back to page
        // 1 and reloads. Returning true consumes the action. Other actions return false and keep
        // the default handling.
        dataBinding.layoutSearchDaltaTor.etInput.setOnEditorActionListener { _: TextView?, i: Int, _: KeyEvent? ->
            // 判断 i 是什么操作
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                mDaltaTorRequestInfo.keyWord = dataBinding.layoutSearchDaltaTor.etInput.text.toString()
                pageNo = 1
                reloadMerchantList()
                return@setOnEditorActionListener true
            }
            false
        }
        // Typing alone does not query. Only clearing the box to empty resets keyWord and reloads,
        // so the unfiltered list comes back without pressing search.
        dataBinding.layoutSearchDaltaTor.etInput.doAfterTextChanged {
            val elNo = dataBinding.layoutSearchDaltaTor.etInput.text.toString()
            if (elNo.isEmpty()) {
                mDaltaTorRequestInfo.keyWord = elNo
                pageNo = 1
                reloadMerchantList()
            }
        }
        mDaltaTorSpAdapter = ProductListAdapter()
        mDaltaTorSpAdapter2 = ProductListAdapter2()
        // The channel strip stores the tapped item's channelCode in its own field, with null
        // becoming "". buildQueryParams reads that field, so the choice survives the filter screen
        // replacing mDaltaTorRequestInfo.
        mDaltaTorSpAdapter2.setOnItemClickListener { adapter, view, position ->
            // 保存选择的渠道Code，刷新列表
            selectedProductIndex = position
            mDaltaTorSpAdapter2.setSelectedPosition(position)
            channelCode = mDaltaTorSpAdapter2.data[position].channelCode ?: ""
            pageNo = 1
            reloadMerchantList()
        }
        // The DBDJJ product strip writes productNo into the request info, then reloads from page
        // 1.
        mDaltaTorSpAdapter.setOnItemClickListener { adapter, view, position ->
            // 保存选择的产品，刷新列表
            selectedProductIndex = position
            mDaltaTorSpAdapter.setSelectedPosition(position)
            mDaltaTorRequestInfo.productNo = mDaltaTorSpAdapter.data[position].productNo
            pageNo = 1
            reloadMerchantList()
        }

        mDaltaTorListAdapter = MerchantInfoAdapter()
        // Child clicks fire only for registered ids, so ivMobileNo must be registered before its
        // listener can see taps.
        mDaltaTorListAdapter.addChildClickViewIds(R.id.ivMobileNo)
        mDaltaTorListAdapter.setOnItemChildClickListener { adapter, view, position ->
            val merchantInfo = adapter.data[position] as MerchantInfo.Data.DataItem
            when (view.id) {
                R.id.ivMobileNo -> {
                    val mobileNo = merchantInfo.mobilephone
                    // ACTION_DIAL with a tel: URI opens the dialer with the number filled in but
                    // does not place the call.
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$mobileNo"))
                    startActivity(intent)
                }
            }
        }
        mDaltaTorListAdapter.setOnItemClickListener { adapter, view, position ->
            // 商户列表点击
            val merchantInfo = adapter.data[position] as MerchantInfo.Data.DataItem
            // Only requests the details. The merchantDetailResult observer opens the detail screen
            // when the response arrives.
            viewModel.getMerchantDetail(merchantInfo.merchantNo)
        }

        mDaltaTorListAdapter2 = MerchantItemAdapter()
        mDaltaTorListAdapter2.setOnItemClickListener { adapter, view, position ->
            // 渠道的商户列表点击
            val data = adapter.data[position] as MerchantInfo.Data.DataItem
            // Same flow for the channel-mode list: the detail request here, navigation in the
            // observer.
            viewModel.getMerchantDetail(data.merchantNo)
        }

        // 加载商户休眠日期
        viewModel.getDormantMerchantDay()

        // 切换商户数据类型
        setRightIconWithClick(
            LibRes.mipmap.lib_res_icon_down_big
        ) { view -> showChannelPicker(view) }
        // Status popup. It retries loading the dictionary if the options are still empty.
        dataBinding.txtStateName.setOnClickListener { view -> showStatusPicker(view) }
        // Sort popup, with the same empty-options retry as the status popup.
        dataBinding.txtSortName.setOnClickListener { view -> showSortPicker(view) }

        // This tap only asks for the policy list. The agentPolicyResult observer opens the popup
        // once the list arrives.
        dataBinding.txtPolicyName.setOnClickListener { view -> clearSearch(view) }

        // 回到顶部
        dataBinding.ivBackTop.setOnClickListener { view -> scrollToTop(view) }
        // 列表拖动监听
        dataBinding.lvRecord.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Scrolling up shows the back-to-top button when the first visible position is above
            // 1. Scrolling down needs above 5. For example, at position 3 it shows while moving up
            // and hides while moving down.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager != null && layoutManager is LinearLayoutManager) {
                    // 获取第一个可见view的位置
                    val firstPosition = layoutManager.findFirstVisibleItemPosition()
                    Logger.d("firstPosition=>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>$firstPosition")
                    if (dy < 0) {//向上滑动
                        dataBinding.ivBackTop.visibility = if (firstPosition > 1) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    } else {//向下滑动
                        dataBinding.ivBackTop.visibility = if (firstPosition > 5) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                    }

                }
            }

            // No extra handling; only the parent behaviour runs.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        // Pull-to-refresh reloads from page 1. Load-more requests the page held in pageNo.
        dataBinding.refreshLayout.setEnableRefresh(true)
        dataBinding.refreshLayout.setEnableLoadMore(true)
        // 下拉刷新
        dataBinding.refreshLayout.setOnRefreshListener {
            // Closes the refresh indicator after 1000 ms without waiting for the response.
            dataBinding.refreshLayout.finishRefresh(1000)
            pageNo = 1
            reloadMerchantList()
        }
        // 加载更多
        dataBinding.refreshLayout.setOnLoadMoreListener {
            // pageNo is not reset here, so the request asks for the page after the last one that
            // returned rows. Unlike reloadMerchantList, it requests only the merchant list, not
            // the product strip, and keeps the rows already shown.
            dataBinding.refreshLayout.finishLoadMore(1000)
            // Rebuilt first so that load-more uses the current filters.
            buildQueryParams()
            if (selectedType == "DBDJJ") {
                viewModel.getMerchantInfoList(queryParams, pageNo)
            } else {
                viewModel.getMerchantListByChannel(queryParams, pageNo)
            }
        }
    }


    /**
     * Opens DaltaTorScreenAct with the current request info as "data". A returned request info
     * replaces it entirely, then the icon is re-evaluated and the list reloads from page 1.
     */
    private fun openScreenClick(view: View) {
        startForResult<DaltaTorScreenAct>(
            "tag" to "agent",
            "data" to mDaltaTorRequestInfo
        ) {
            // A null result means the screen returned nothing, so the filters and list stay as
            // they were.
            if (it != null) {
                val options = it.getSerializableExtra("data") as DaltaTorRequestInfo
                mDaltaTorRequestInfo = options
                Logger.d("defaultOptionStr=$defaultRequestJson")
                val info = mDaltaTorRequestInfo.deepCopy()
                // Compares the JSON of a deep copy of the new filters with the default JSON. Any
                // field difference turns the icon red.
                updateRightTitleIcon(!TextUtils.equals(defaultRequestJson, Gson().toJson(info)))
                pageNo = 1
                reloadMerchantList()
            }
        }
    }

    /**
     * A true argument shows the red filter icon, and false shows the normal one. Both use the same
     * 20dp size.
     */
    private fun updateRightTitleIcon(b: Boolean) {
        if (!b) {
            dataBinding.toolbar.tvRightTitle.setTextDrawable(
                LibRes.mipmap.lib_res_icon_screen_data_back,
                "right", ConvertUtils.dp2px(20f)
            )
        } else {
            dataBinding.toolbar.tvRightTitle.setTextDrawable(
                LibRes.mipmap.lib_res_icon_screen_data_back_red,
                "right", ConvertUtils.dp2px(20f)
            )
        }
    }

    /**
     * 商户数据选择
     */
    private fun showChannelPicker(view: View) {
        // The arrow turns up while the popup is open. The selection callback turns it back down
        // before handling the choice.
        dataBinding.toolbar.tvTitle.setTextDrawable(LibRes.mipmap.lib_res_icon_up_big, "right", ConvertUtils.dp2px(3f))
        titleView?.apply {
            val drawable =
                this@DaltaTorAct.asContext()
                    .resources.getDrawable(LibRes.mipmap.lib_res_icon_down_big)
            // The popup is anchored to the title view and marks the entry whose key equals
            // selectedType.
            PopupUtils.showDownList(
                mContext, false, this, selectedType,
                channelOptions, "", drawable,
                object : PopupUtils.OnOptionSelectedListener {
                    override fun onOptionSelected(index: Int, info: OptionTypeInfo?) {
                        dataBinding.toolbar.tvTitle.setTextDrawable(
                            LibRes.mipmap.lib_res_icon_down_big,
                            "right", ConvertUtils.dp2px(3f)
                        )
                        if (info != null) {//选择状态
                            // A chosen type reloads immediately.
                            changeSelectedTypeView(info, true)
                        }
                    }
                }
            )
        }

    }

    /**
     * 更改顶部数据
     */
    private fun changeSelectedTypeView(info: OptionTypeInfo, b: Boolean) {
        // The status, sort and policy filter row is hidden for DBDJJ and shown for every other
        // type.
        if(info.key.equals("DBDJJ")) {
            dataBinding.layoutFilter.visibility = View.GONE
        }else {
            dataBinding.layoutFilter.visibility = View.VISIBLE
        }
        selectedType = info.key
        titleView?.text = info.value
        // For example, ALL sends containLevel "ALL", while DBDJJ sends an empty string.
        containLevel = if (info.key.equals("DBDJJ")) "" else info.key
        // initData passes false because it calls this before the adapters and request info exist.
        // A reload there would touch uninitialized lateinit properties.
        if (b) {
            pageNo = 1
            reloadMerchantList()
        }
    }

    /**
     * 状态选择
     */
    private fun showStatusPicker(view: View) {
        // An empty list means the dictionary has not loaded. This tries loading it again, shows a
        // wait message and opens nothing, so the user taps again.
        if (statusOptions.size == 0) {
            loadDictData()
            showMessage("数据加载中请稍候重试")
            return
        }
        dataBinding.txtStateName.setTextDrawable(LibRes.mipmap.lib_res_icon_up_big, "right", ConvertUtils.dp2px(3f))
        if (statusOptions.size == 0) {//未加载到字典数据
            return
        }
        val drawable =
            asContext().resources.getDrawable(LibRes.mipmap.lib_res_icon_down_big)
        // Marks the entry whose key equals statusName. A "全部" choice stores the empty key and
        // clears the status filter.
        PopupUtils.showDownList(
            mContext,
            true, dataBinding.txtStateName, statusName, statusOptions, "", drawable,
            object : PopupUtils.OnOptionSelectedListener {
                override fun onOptionSelected(index: Int, info: OptionTypeInfo?) {
                    if (info != null) {
                        dataBinding.txtStateName.setTextDrawable(
                            LibRes.mipmap.lib_res_icon_down_big,
                            "right", ConvertUtils.dp2px(3f)
                        )
                        // The key goes both to statusName, for the next popup's selection, and to
                        // the request's status, for the query.
                        statusName = info.key
                        dataBinding.txtStateName?.text = info.value
                        mDaltaTorRequestInfo.status = info.key
                        pageNo = 1
                        reloadMerchantList()
                    }
                }
            })
    }



    /**
     * 排序区间
     */
    private fun showSortPicker(view: View) {
        // Same retry path as the status picker when the sort dictionary has not loaded.
        if (sortOptions.size == 0) {
            loadDictData()
            showMessage("数据加载中请稍候重试")
            return
        }
        dataBinding.txtSortName.setTextDrawable(LibRes.mipmap.lib_res_icon_up_big, "right", ConvertUtils.dp2px(3f))
        val drawable =
            asContext().resources.getDrawable(LibRes.mipmap.lib_res_icon_down_big)
        // The extra text is passed to the popup together with the sort options, and sortKey marks
        // the current entry.
        PopupUtils.showDownList(
            mContext,
            true, dataBinding.txtSortName, sortKey, sortOptions, "注：本月及累计交易量均为实时交易量", drawable,
            object : PopupUtils.OnOptionSelectedListener {
                override fun onOptionSelected(index: Int, info: OptionTypeInfo?) {
                    if (info != null) {
                        dataBinding.txtSortName.setTextDrawable(
                            LibRes.mipmap.lib_res_icon_down_big,
                            "right", ConvertUtils.dp2px(3f)
                        )
                        // The sort key is kept for the next popup and sent as transSort.
                        sortKey = info.key
                        dataBinding.txtSortName?.text = info.value
                        mDaltaTorRequestInfo.transSort = info.key
                        pageNo = 1
                        reloadMerchantList()
                    }
                }
            })
    }



    /**
     * 请求政策列表
     */
    private fun clearSearch(view: View) {
        // Requests the policy list with an empty argument. The popup itself is built in the
        // agentPolicyResult observer.
        viewModel.getAgentPolicyList("")
    }

    /**
     * 直接跳转顶部
     */
    private fun scrollToTop(view: View) {
        // Smooth-scrolls the merchant list back to position 0.
        dataBinding.lvRecord.smoothScrollToPosition(0)
    }

    /**
     * 请求渠道商户列表，据此更新待绑定机具选项
     */
    fun reqGetMerchantListByChannelAsync() {
        // Calls the API directly with an empty map and page 1, so this ignores the current
        // filters. A non-null result decides whether DBDJJ is offered: empty data removes it, and
        // any rows add it.
        launchKt {
            val paramsMap = LinkedHashMap<String, String>()
            val info = viewModel.apiService.getMerchantListByChannelData(paramsMap, 1)
            if (info != null) {
                updateChannelOptions(info.data.size == 0)
            }
        }
    }

    // 没有数据时移除待绑定机具选项，否则补上
    private fun updateChannelOptions(isEmpty: Boolean) {
        // Finds the index of the first DBDJJ entry, where -1 means absent. This keeps at most one
        // such entry. For example, [ALL, DIRECT, DBDJJ] with empty data becomes [ALL, DIRECT], and
        // [ALL, DIRECT] with data gains DBDJJ at the end.
        var dBindex = -1
        val iterator = channelOptions.iterator()
        var index = 0
        while (iterator.hasNext()) {
            val info = iterator.next()
            if ("DBDJJ" == info.key) {
                dBindex = index
                break
            }
            index++
        }
        if (isEmpty) {
            if (dBindex != -1) {
                channelOptions.removeAt(dBindex)
            }
        } else {
            if (dBindex == -1) {
                channelOptions.add(OptionTypeInfo("DBDJJ", "待绑定机具", "未绑定机具的商户", false, false))
            }
        }
    }

    /**
     * 重新加载商户列表
     */
    fun reloadMerchantList() {
        // The map is rebuilt first, so both requests below carry the same current filters.
        buildQueryParams()
        // The header view is shared by both lists, so it leaves whichever list holds it.
        mDaltaTorListAdapter.removeAllHeaderView()
        mDaltaTorListAdapter2.removeAllHeaderView()
        // Only the active mode's list and strip are cleared and refetched. The strip request and
        // the page request are sent together, and each one's observer fills its own adapter.
        if (selectedType == "DBDJJ") {
            // Clears the remembered strip position on every reload, before the strip data is
            // replaced.
            selectedProductIndex = -1
            mDaltaTorListAdapter.data.clear()
            mDaltaTorSpAdapter.data.clear()
            mDaltaTorListAdapter.notifyDataSetChanged()
            mDaltaTorSpAdapter.notifyDataSetChanged()
            viewModel.getMerchantInfoAgentProductList(queryParams)
            viewModel.getMerchantInfoList(queryParams, pageNo)
        } else {
            selectedProductIndex = -1
            mDaltaTorListAdapter2.data.clear()
            mDaltaTorSpAdapter2.data.clear()
            mDaltaTorListAdapter2.notifyDataSetChanged()
            mDaltaTorSpAdapter2.notifyDataSetChanged()
            viewModel.getMerchantChannelList(queryParams)
            viewModel.getMerchantListByChannel(queryParams, pageNo)
        }
    }

    /**
     * 构建查询参数
     */
    fun buildQueryParams() {
        // Cleared first so no key from an earlier call remains. Every key is always present, with
        // an empty string when unset.
        queryParams.clear()
        // Taken from the channel-strip tap, not from the request info.
        queryParams["channelCode"] = channelCode
        queryParams["incomingMethod"] = mDaltaTorRequestInfo.incomingMethod
        queryParams["sn"] = mDaltaTorRequestInfo.sn
        // Some keys differ from the field names: userId is sent as userKey, and posRegNo below as
        // posReg.
        queryParams["userKey"] = mDaltaTorRequestInfo.userId
        queryParams["agentNo"] = mDaltaTorRequestInfo.agentNo
        queryParams["authenticatedStatus"] = mDaltaTorRequestInfo.authenticatedStatus

        // Comes from the selected type, not from the request info.
        queryParams["containLevel"] = containLevel  // 筛选
        // A chosen start day D is sent as "D 00:00:00" and an end day as "D 23:59:59", so the
        // whole end day is included. An empty date sends an empty string.
        queryParams["firstSubmitTimeBegin"] =
            if (mDaltaTorRequestInfo.firstSubmitTimeBegin.isNullOrEmpty()) "" else mDaltaTorRequestInfo.firstSubmitTimeBegin + " 00:00:00"
        queryParams["firstSubmitTimeEnd"] =
            if (mDaltaTorRequestInfo.firstSubmitTimeEnd.isNullOrEmpty()) "" else mDaltaTorRequestInfo.firstSubmitTimeEnd + " 23:59:59"
        queryParams["incomingSource"] = mDaltaTorRequestInfo.incomingSource
        queryParams["merchantAppNo"] = mDaltaTorRequestInfo.merchantAppNo
        queryParams["posReg"] = mDaltaTorRequestInfo.posRegNo
        queryParams["vasGroupNo"] = mDaltaTorRequestInfo.vasGroupNo
        queryParams["keyWord"] = mDaltaTorRequestInfo.keyWord
        queryParams["merchantStatus"] = mDaltaTorRequestInfo.merchantStatus
        queryParams["policyNo"] = mDaltaTorRequestInfo.policyNo
        queryParams["productNo"] = mDaltaTorRequestInfo.productNo
        queryParams["reexamineStatus"] = mDaltaTorRequestInfo.reexamineStatus
        // Set by the status picker. transSort below is set by the sort picker.
        queryParams["status"] = mDaltaTorRequestInfo.status
        queryParams["transSort"] = mDaltaTorRequestInfo.transSort

        queryParams["merchantReportStatus"] = mDaltaTorRequestInfo.merchantReportStatus
        queryParams["productPolicyActivityNo"] = mDaltaTorRequestInfo.productPolicyActivityNo
    }

    /**
     * Creates the views that the observers attach to the lists. It must run before any list result
     * arrives.
     */
    fun initViews() {
        // 列表头部布局
        val handView = LayoutInflater.from(mContext).inflate(
            R.layout.agent_home_daltator_act_top_layout, null
        )
        layoutHandView = handView
        rvProductTop = layoutHandView.findViewById(R.id.rvProductTop)

        // 无数据视图
        statusLayoutManager = StatusView.initStatusView(
            dataBinding.lvRecord,
            LibRes.mipmap.lib_res_default_empty_data,
            getString(R.string.agent_home_no_data_hint)
        )

        // 列表底部无数据视图
        layoutNodata = LayoutInflater.from(mContext)
            .inflate(LibRes.layout.lib_res_layout_nodata_foot, null)
    }

    override fun initListeners() {
        super.initListeners()
        // First load for the starting type. It uses pageNo 1 and the filters built in initData.
        reloadMerchantList()
        // Decides in parallel whether the DBDJJ type appears in the channel picker.
        reqGetMerchantListByChannelAsync()
    }

    /**
     * Registers every LiveData observer. These are the only places where list, strip, detail and
     * policy results reach the UI.
     */
    override fun applyOrientation() {
        super.applyOrientation()
        // 加载状态
        observeLiveData(viewModel.loading) { loading ->
            if (loading == true) {
                // The view model's loading flag drives the shared loading dialog. Anything other
                // than true dismisses it.
                showLoading()
            } else {
                dismissLoading()
            }
        }

        // 获取商户休眠日期
        observeLiveData(viewModel.dormantMerchantDayResult) { s ->
            if (s == null) return@observeLiveData
            // The result is a JSON string. Only code "200" updates dormantDay, and then the
            // options are rebuilt so the DORMANT_MERCHANT text shows the new day count.
            val model1 = Gson().fromJson(s, DormantMerchantDayInfo::class.java)
            if (model1 != null && model1.code == "200") {
                dormantDay = model1.data
                Logger.d("商户休眠日期mDormantMerchantDay=$dormantDay")
                // 加载字典数据
                loadDictData()
            }
        }

        // 获取代理商激活的产品
        observeLiveData(viewModel.agentProductListResult) {
            // The strip gets this adapter each time, because the other mode may have left
            // ProductListAdapter2 attached.
            mDaltaTorSpAdapter.setList(it)
            rvProductTop.adapter = mDaltaTorSpAdapter
            // Scrolls to the remembered position only when one beyond index 2 is set.
            if(selectedProductIndex != -1 && selectedProductIndex >2) {
                rvProductTop.scrollToPosition(selectedProductIndex)
            }
        }
        // 获取代理商渠道产品
        observeLiveData(viewModel.agentProductListState) {
            // Channel-mode strip. It reattaches ProductListAdapter2 for the same reason.
            mDaltaTorSpAdapter2.setList(it)
            rvProductTop.adapter = mDaltaTorSpAdapter2
            if(selectedProductIndex != -1 && selectedProductIndex >2) {
                rvProductTop.scrollToPosition(selectedProductIndex)
            }
        }
        // 获取代理商渠道产品的商户列表
        observeLiveData(viewModel.merchantListByChannelResult) {
            // Page 1 replaces the list, and later pages append to it. pageNo is read when the
            // result arrives, so it must not change between a request and its result.
            if (pageNo == 1) {
                dataBinding.ivBackTop.visibility = View.GONE
                // Counts as empty only for a non-null response whose non-null list has zero size.
                val isEmpty = it != null && it.data != null && it.data!!.size == 0
                if (isEmpty) {
                    // 返回空数据
                    mDaltaTorListAdapter2.setNewInstance(it!!.data.toMutableList())
                    dataBinding.lvRecord.adapter = mDaltaTorListAdapter2

                    // 绑定头布局
                    if (!mDaltaTorListAdapter2.hasHeaderLayout()) {
                        mDaltaTorListAdapter2.addHeaderView(layoutHandView, 0)
                    } else mDaltaTorListAdapter2.removeFooterView(layoutNodata)
                    mDaltaTorListAdapter2.notifyDataSetChanged()

                    dataBinding.layoutEmpty.visibility = View.VISIBLE
                } else {
                    // 返回有数据的分页请求
                    pageNo += 1
                    statusLayoutManager.showSuccessLayout()
                    dataBinding.layoutEmpty.visibility = View.GONE
                    mDaltaTorListAdapter2.setNewInstance(it?.data!!.toMutableList())
                    dataBinding.lvRecord.adapter = mDaltaTorListAdapter2
                    // 绑定头布局
                    if (!mDaltaTorListAdapter2.hasHeaderLayout()) {
                        mDaltaTorListAdapter2.addHeaderView(layoutHandView, 0)
                    }
                    // A first page with rows drops any leftover "no more data" footer.
                    if (mDaltaTorListAdapter2.hasFooterLayout()) {
                        mDaltaTorListAdapter2.removeFooterView(layoutNodata)
                    }
                    mDaltaTorListAdapter2.notifyDataSetChanged()
                }
            } else {
                // 返回分页请求
                val isEmpty2 = it != null && it.data != null && it.data!!.size == 0
                if (isEmpty2) {
                    // 没有数据了
                    if (!mDaltaTorListAdapter2.hasFooterLayout()) {
                        mDaltaTorListAdapter2.addFooterView(layoutNodata)
                    }
                } else {
                    // 有数据加载更多，新增加的数据
                    if (mDaltaTorListAdapter2.hasFooterLayout()) {
                        mDaltaTorListAdapter2.removeFooterView(layoutNodata)
                    }
                    // New rows are appended after the existing ones, and only then does the page
                    // counter advance.
                    mDaltaTorListAdapter2.addData(it!!.data)
                    pageNo += 1
                }

            }
        }
        // 获取商户列表
        observeLiveData(viewModel.merchantInfoResult) {
            // Same flow as the channel observer, applied to MerchantInfoAdapter for the DBDJJ
            // mode.
            Logger.d(it?.data)
            if (pageNo == 1) {
                dataBinding.ivBackTop.visibility = View.GONE
                val isEmpty3 = it != null && it.data != null && it.data!!.size == 0
                if (isEmpty3) {
                    // 返回空数据
                    mDaltaTorListAdapter.setNewInstance(it!!.data.toMutableList())
                    dataBinding.lvRecord.adapter = mDaltaTorListAdapter
                    // 绑定头布局
                    if (!mDaltaTorListAdapter.hasHeaderLayout()) {
                        mDaltaTorListAdapter.addHeaderView(layoutHandView, 0)
                    } else mDaltaTorListAdapter.removeFooterView(layoutNodata)
                    mDaltaTorListAdapter.notifyDataSetChanged()

                    dataBinding.layoutEmpty.visibility = View.VISIBLE
                } else {
                    // Advancing here makes the next load-more request page 2.
                    pageNo += 1
                    statusLayoutManager.showSuccessLayout()
                    dataBinding.layoutEmpty.visibility = View.GONE
                    mDaltaTorListAdapter.setNewInstance(it!!.data.toMutableList())
                    dataBinding.lvRecord.adapter = mDaltaTorListAdapter
                    // 绑定头布局
                    if (!mDaltaTorListAdapter.hasHeaderLayout()) {
                        mDaltaTorListAdapter.addHeaderView(layoutHandView, 0)
                    }
                    mDaltaTorListAdapter.notifyDataSetChanged()
                    // The footer is removed after the refresh, so a new first page never shows the
                    // no-more-data footer.
                    if (mDaltaTorListAdapter.hasFooterLayout()) {
                        mDaltaTorListAdapter.removeFooterView(layoutNodata)
                    }
                }
            } else {
                // Later pages: an empty page adds the footer once, and rows are appended and
                // advance pageNo.
                val isEmpty2 = it != null && it.data != null && it.data!!.size == 0
                if (isEmpty2) {
                    // 没有数据了
                    if (!mDaltaTorListAdapter.hasFooterLayout()) {
                        mDaltaTorListAdapter.addFooterView(layoutNodata)
                    }
                } else {
                    // 有数据加载更多，新增加的数据
                    if (mDaltaTorListAdapter.hasFooterLayout()) {
                        mDaltaTorListAdapter.removeFooterView(layoutNodata)
                    }
                    mDaltaTorListAdapter.addData(it!!.data)
                    pageNo += 1
                }

            }
        }

        // 获取商户详情
        observeLiveData(viewModel.merchantDetailResult) {
            // Routes to the screen matching the list that was tapped: DBDJJ rows open
            // MerDetailAct, all others DaltaTorDetailAct.
            if (selectedType.equals("DBDJJ")) {//待绑定机具
                // The destination depends on selectedType at the moment the detail result arrives.
                // The detail is passed as "data" with an empty "tag".
                startActivity(MerDetailAct::class.java, "data" to it, "tag" to "")
            } else {
                startActivity(DaltaTorDetailAct::class.java, "data" to it, "tag" to "")
            }
        }

        // 政策选择器
        observeLiveData(viewModel.agentPolicyResult) {
            // The popup opens only when the parsed code is "200". Otherwise the arrow turns back
            // down and the server message is shown.
            val policyInfo = Gson().fromJson(it, AgentPolicySaleInfo::class.java)
            if (TextUtils.equals("200", policyInfo.code)) {
                dataBinding.txtPolicyName.setTextDrawable(
                    LibRes.mipmap.lib_res_icon_up_big,
                    "right", ConvertUtils.dp2px(3f)
                )

                val dataList = policyInfo.data
                val allPolicyInfo = AgentPolicySaleInfo.Data("", "", "全部政策", "", "", "", "", "", "", "")
                // A "全部政策" entry with an empty policyNo is put first, so choosing it clears the
                // policy filter. Each response is parsed fresh, so it is never added twice.
                dataList.add(0, allPolicyInfo)

                val drawable =
                    asContext().resources.getDrawable(LibRes.mipmap.lib_res_icon_down_big)
                // policyName marks the current entry. The search callback is an empty object.
                PopupUtils.showPolicyList(
                    this, dataBinding.txtPolicyName, policyName, dataList, drawable,
                    object : PopupUtils.OnPopupItemClickListener {
                        override fun onItemClick(
                            adapter: BaseQuickAdapter<*, *>?,
                            view: View,
                            position: Int
                        ) {
                            // The policyNo goes both to policyName, for the next popup, and to the
                            // request, and the list then reloads from page 1.
                            val selectInfo = adapter?.data?.get(position) as AgentPolicySaleInfo.Data
                            policyName = selectInfo.policyNo
                            dataBinding.txtPolicyName.text = selectInfo.policyName
                            mDaltaTorRequestInfo.policyNo = selectInfo.policyNo
                            pageNo = 1
                            reloadMerchantList()
                        }
                    }, object : PopupUtils.OnPopupSearchCallback {}
                )
            } else {
                // The arrow is reset because the popup never opened.
                dataBinding.txtPolicyName.setTextDrawable(
                    LibRes.mipmap.lib_res_icon_down_big,
                    "right", ConvertUtils.dp2px(3f)
                )
                showMessage(policyInfo.message)
            }
        }
    }
}
