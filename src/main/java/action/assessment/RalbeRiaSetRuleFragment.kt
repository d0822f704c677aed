/*
 * Shows a searchable, paged list of service-charge rules for a chosen policy, with
 * pull-to-refresh, load-more, and add, modify and delete actions. Every query goes through
 * queryRules, which sends the search keyword, the selected policyNo and the current pageNo to
 * RalbeRiaModel. The list observer fills the adapter and advances pageNo after each non-empty
 * page. The policy picker, search box, refresh callbacks, delete confirmation and onResume all set
 * pageNo back to 1 before querying. The query and delete requests share mParams, and each clears
 * it before filling it.
 */
package action.assessment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import agent.home.adapter.MerServiceRuleAdapter
import agent.policy.util.PopupUtils
import app.base.BaseFragment
import app.binding.RefreshPanelBinding
import app.dialog.launchKt
import app.dialog.setTextDrawable
import app.dialog.showFragmentMessage
import app.daltator.DaltaTorViewModel
import app.ralberia.RalbeRiaModel
import app.net.NetErrorUtils
import app.session.UserSession

import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AgentPolicySaleInfo
import cn.albeza.agent_home.bean.MerServiceRuleControllerListInfo
import cn.albeza.agent_home.ui.policytemplate.RalbeRiaSetRuleAct
import cn.albeza.agent_home.view.StatusView
import cn.albeza.lib_core.view.dialog.CommomDialog
import cn.albeza.lib_data.bean.HeadBean

import com.blankj.utilcode.util.KeyboardUtils

import app.navigation.ActivityNavigator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.scwang.smart.refresh.layout.api.RefreshLayout
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager



/**
 * Observers registered in initView use statusLayoutManager, layoutNodata and the adapter, which
 * are only assigned in initListener; a result delivered before initListener runs would throw on
 * those lateinit properties.
 */
class RalbeRiaSetRuleFragment : BaseFragment<RefreshPanelBinding>() {

    /**
     * Holds the most recent first-page response from the rule list observer.
     */
    lateinit var ruleData: MerServiceRuleControllerListInfo.Data
    lateinit var statusLayoutManager: StatusLayoutManager
    lateinit var layoutNodata: View
    lateinit var mRalbeRiaSetRuleAdapter: MerServiceRuleAdapter
    var totalCount = 0
    /**
     * Next page to request, starting at 1. It is incremented only by the list observer after a
     * page that returned rows, so a load-more always asks for the page after the last non-empty
     * one.
     */
    var pageNo = 1
    var policyName: String = ""
    /**
     * An empty policyNo means no policy filter; it is sent as-is in the query.
     */
    var policyNo: String = ""
    private val policyListViewModel by viewModels<DaltaTorViewModel>()
    private val ruleViewModel by viewModels<RalbeRiaModel>()
    /**
     * Shared request map for queryRules and deleteRule. It is a LinkedHashMap, so keys keep
     * insertion order in the logged JSON.
     */
    private val mParams: MutableMap<String, String> = LinkedHashMap()
    private var terminalOperMaxNum = UserSession.getLogin()?.terminalOperMaxNum ?: 0

    companion object {
        var instance: RalbeRiaSetRuleFragment? = null

        /**
         * Each call creates a new fragment and overwrites the shared instance reference with it.
         */
        fun newInstance(): RalbeRiaSetRuleFragment? {
            val args = Bundle()
            instance = RalbeRiaSetRuleFragment()
            instance!!.arguments = args
            return instance
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.agent_home_fragment_mer_service_charge_set_rule
    }

    /**
     * Reloads from page 1 on every resume, so returning from the add or modify screen shows fresh
     * data.
     */
    override fun onResume() {
        super.onResume()
        pageNo = 1
        queryRules()
    }

    /**
     * Sends the current text of the search field as keyWord together with policyNo; the page
     * number is passed separately from pageNo.
     */
    private fun queryRules() {
        mParams.clear()
        mParams["keyWord"] =
            dataBinding.layoutSearch.etInput.text.toString()
        mParams["policyNo"] = policyNo
        Logger.d("merServiceRuleController接口请求mParams=" + Gson().toJson(mParams))
        ruleViewModel!!.fetchMerServiceRuleControllerList(mParams, pageNo)
    }

    /**
     * Deletion only starts from the positive button; the negative button just dismisses the
     * dialog.
     */
    private fun showDeleteConfirmDialog(item: MerServiceRuleControllerListInfo.Data.Data) {
        CommomDialog.with(mActivity).setTitle("温馨提示")
            .setMessage("您正常进行删除操作，是否继续？")
            .setOnCommomDialogListener(object : CommomDialog.OnCommomDialogListener {
                override fun onPositiveClick(view: View?) {
                    // The delete request runs through launchKt scoped to this fragment; its result
                    // arrives in the deleteRuleLiveData observer.
                    this@RalbeRiaSetRuleFragment.launchKt { deleteRule(item) }
                }

                override fun onNegativeClick(view: View?) {
                    // no-op
                }
            })
            .show()
    }


    override fun initView() {
        super.initView()
        // The policy list response arrives as a raw JSON string and is parsed into
        // AgentPolicySaleInfo here.
        observeData(policyListViewModel!!.agentPolicyResult) { responseData: String? ->
            val response =
                Gson().fromJson(
                    responseData,
                    AgentPolicySaleInfo::class.java
                )
            // On code "200" the arrow next to the policy label flips to the up icon while the
            // popup is shown; any other code shows the down icon and the server message.
            if (TextUtils.equals("200", response.code)) {
                dataBinding.tvTransactionType.setTextDrawable(
                    cn.albeza.lib_res.R.mipmap.lib_res_icon_up_big,
                    "right"
                )
                val data = response.data
                // Prepends a placeholder entry at index 0 whose only non-empty field is the policy
                // name. The click handler below recognises it by that name.
                data.add(
                    0, AgentPolicySaleInfo.Data(
                        "", "",
                        "全部政策", "",
                        "",
                        "", "", "",
                        "", ""
                    )
                )
                val img_down_small = requireContext().getDrawable(cn.albeza.lib_res.R.mipmap.lib_res_icon_down_big)
                // Passes the current policyNo so the popup can mark the active selection.
                PopupUtils.showPolicyList(mActivity as AppCompatActivity, dataBinding.tvTransactionType, policyNo, data, img_down_small,
                    object : PopupUtils.OnPopupItemClickListener {
                        override fun onItemClick(
                            adapter: BaseQuickAdapter<*, *>?,
                            view: View,
                            position: Int
                        ) {
                            val item: AgentPolicySaleInfo.Data = adapter?.data?.get(position) as AgentPolicySaleInfo.Data
                            // Picking the placeholder clears policyNo and policyName, so the next
                            // query has no policy filter. Any other item filters by its policyNo.
                            // Both cases restart from page 1.
                            if ("全部政策" == item.policyName) {
                                dataBinding.tvTransactionType.text = item.policyName
                                policyNo = ""
                                policyName = ""
                            } else {
                                dataBinding.tvTransactionType.text = item.policyName
                                policyNo = item.policyNo
                                policyName = item.policyName
                            }
                            resetAndQuery()
                        }
                    },
                    object : PopupUtils.OnPopupSearchCallback {
                    })
            } else {
                dataBinding.tvTransactionType.setTextDrawable(
                    cn.albeza.lib_res.R.mipmap.lib_res_icon_down_big,
                    "right"
                )
                showFragmentMessage(this, response.message)
            }
        }
        // Null results are ignored. pageNo decides whether the response replaces the list (page 1)
        // or is appended to it.
        observeData(ruleViewModel.ruleControllerListLiveData) { ruleData: MerServiceRuleControllerListInfo.Data? ->
            if (ruleData == null) {
                return@observeData
            }
            // The scroll-to-top button is hidden on every first-page load, since the list starts
            // again at the top.
            if (pageNo == 1) {
                dataBinding.addButton.visibility = View.GONE
                // With no rows, pageNo stays at 1 and the empty-status layout is shown, so a later
                // load-more asks for page 1 again.
                if (ruleData.data == null || ruleData.data!!.size == 0) {
                    this.ruleData = ruleData
                    mRalbeRiaSetRuleAdapter!!.setNewInstance((ruleData.data ?: mutableListOf<MerServiceRuleControllerListInfo.Data.Data>()) as MutableList<MerServiceRuleControllerListInfo.Data.Data>)
                    dataBinding.lvRecord?.adapter = mRalbeRiaSetRuleAdapter
                    mRalbeRiaSetRuleAdapter!!.notifyDataSetChanged()
                    statusLayoutManager.showEmptyLayout()
                } else {
                    // After a non-empty first page, pageNo becomes 2 and the next load-more
                    // fetches page 2.
                    pageNo++
                    statusLayoutManager.showSuccessLayout()
                    this.ruleData = ruleData
                    mRalbeRiaSetRuleAdapter!!.setNewInstance(ruleData.data as MutableList<MerServiceRuleControllerListInfo.Data.Data>)
                    totalCount = ruleData.count
                    dataBinding.lvRecord?.adapter = mRalbeRiaSetRuleAdapter
                    mRalbeRiaSetRuleAdapter!!.notifyDataSetChanged()
                    // Child-click ids and the item child listener are registered on every
                    // non-empty first page. Delete opens the confirmation dialog; modify opens the
                    // edit screen with the item and tag "modify".
                    mRalbeRiaSetRuleAdapter!!.addChildClickViewIds(R.id.tvMerChargeSetDelete)
                    mRalbeRiaSetRuleAdapter!!.addChildClickViewIds(R.id.tvMerChargeSetModify)
                    mRalbeRiaSetRuleAdapter?.setOnItemChildClickListener { adapter, view, position ->
                        val item: MerServiceRuleControllerListInfo.Data.Data =
                            adapter.data
                                .get(position) as MerServiceRuleControllerListInfo.Data.Data
                        if (view.id == R.id.tvMerChargeSetDelete) {
                            showDeleteConfirmDialog(item)
                        } else if (view.id == R.id.tvMerChargeSetModify) {
                            ActivityNavigator.startActivity(
                                this@RalbeRiaSetRuleFragment,
                                RalbeRiaSetRuleAct::class.java,
                                "data" to item,
                                "tag" to "modify"
                            )
                        }
                    }
                    // Clears any "no more data" footer left over from an earlier search that had
                    // reached its end.
                    if (mRalbeRiaSetRuleAdapter!!.hasFooterLayout()) {
                        mRalbeRiaSetRuleAdapter!!.removeFooterView(layoutNodata)
                    }
                }
            } else {
                totalCount = ruleData.count
                // An explicitly empty later page adds the footer once and leaves pageNo unchanged.
                // For example, with pageNo 3 and an empty page, the next load-more asks for page 3
                // again.
                if (ruleData.data != null && ruleData.data!!.size == 0) {
                    if (!mRalbeRiaSetRuleAdapter!!.hasFooterLayout()) {
                        mRalbeRiaSetRuleAdapter.addFooterView(layoutNodata)
                    }
                } else {
                    if (mRalbeRiaSetRuleAdapter!!.hasFooterLayout()) {
                        mRalbeRiaSetRuleAdapter!!.removeFooterView(layoutNodata)
                    }
                    // Rows are appended and pageNo advances. For example, page 2 loaded makes
                    // pageNo 3.
                    mRalbeRiaSetRuleAdapter!!.addData(ruleData.data)
                    pageNo++
                }
            }
        }
        // The server message is shown for every non-null delete response; only code "200" reloads
        // the list from page 1.
        observeData(ruleViewModel.deleteRuleLiveData) { responseData: String? ->
            if (responseData == null) {
                return@observeData
            }
            val response =
                Gson().fromJson(responseData, HeadBean::class.java)
            NetErrorUtils.showMessage(response.message)
            if (TextUtils.equals("200", response.code)) {
                pageNo = 1
                queryRules()
            }
        }
    }

    private fun onSearchEditorAction(
        view: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // Only the keyboard's search action is consumed. It hides the keyboard and queries page 1
        // with the typed keyword.
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //在这里编写搜索操作
            KeyboardUtils.hideSoftInput(dataBinding.layoutSearch.etInput)
            pageNo = 1
            queryRules()

            // 返回true表示已处理事件，false表示未处理事件
            true
        } else {
            // 未处理事件
            false
        }
    }

    /**
     * Requests the policy list with an empty argument; the popup is opened by the
     * agentPolicyResult observer once the response arrives.
     */
    private fun onPolicyListClick(view: View?) {
        policyListViewModel!!.getAgentPolicyList("")
    }

    /**
     * Opens the rule screen in add mode with an empty string as data, unlike modify, which passes
     * the selected item.
     */
    private fun onAddRuleClick(view: View?) {
        ActivityNavigator.startActivity(
            this,
            RalbeRiaSetRuleAct::class.java,
            "data" to "",
            "tag" to "add"
        )
    }

    private fun onScrollToTopClick(view: View?) {
        dataBinding.lvRecord.smoothScrollToPosition(0)
    }

    /**
     * The refresh indicator is closed after 1000 ms regardless of when the query answers.
     */
    private fun onRefreshRequested(refreshLayout: RefreshLayout) {
        dataBinding.refreshLayout.finishRefresh(1000)
        resetAndQuery()
    }

    /**
     * Does not reset pageNo. It requests whatever page the list observer last advanced to.
     */
    private fun onLoadMoreRequested(refreshLayout: RefreshLayout) {
        dataBinding.refreshLayout.finishLoadMore(1000)
        queryRules()
    }

    /**
     * Public entry that restarts paging at page 1 and queries with the current keyword and policy.
     */
    fun resetAndQuery() {

        dataBinding.apply {
            pageNo = 1
            queryRules()
        }
    }

    /**
     * Reuses mParams, so it must be cleared first; otherwise keyWord and policyNo from the last
     * query would be sent with the id.
     */
    private fun deleteRule(item: MerServiceRuleControllerListInfo.Data.Data) {
        mParams.clear()
        mParams["id"] = item.id
        ruleViewModel!!.fetchMerServiceRuleControllerDeleteRule(mParams)
    }

    /**
     * The status manager wraps lvRecord and supplies the empty layout used for an empty first
     * page.
     */
    private fun initStatusView() {
        statusLayoutManager =
            StatusView.initStatusView(
                dataBinding.lvRecord,
                cn.albeza.lib_res.R.mipmap.lib_res_default_empty_data, getString(R.string.agent_home_no_data_hint)
            )
        // A separate footer view, added to the adapter when a later page comes back empty.
        layoutNodata =
            LayoutInflater.from(requireContext()).inflate(cn.albeza.lib_res.R.layout.lib_res_layout_nodata_foot, null)
    }

    override fun initData() {
        super.initData()
    }

    /**
     * Creates the status views, the adapter and all listeners. The list observers depend on these
     * objects.
     */
    override fun initListener() {
        super.initListener()
        initStatusView()
        dataBinding.layoutSearch.etInput.hint = "请输入编号/名称/搜索代理商"
        dataBinding.layoutSearch.etInput.clearFocus()
        KeyboardUtils.hideSoftInput(dataBinding.layoutSearch.etInput)
        // 为EditText设置键盘事件监听器
        dataBinding.layoutSearch.etInput.setOnEditorActionListener { e2, i2, i3 ->
            onSearchEditorAction(e2, i2, i3)
        }
        // Only the transition to empty text triggers a query, so clearing the search field
        // restores the unfiltered list from page 1. Typing does not search until the search action
        // is pressed.
        dataBinding.layoutSearch.etInput.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, after: Int, count: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Reads the field itself rather than s; both hold the same content here.
                if (TextUtils.isEmpty(dataBinding.layoutSearch.etInput.text.toString())) {
                    //当输入框中没有内容时
                    pageNo = 1
                    queryRules()
                }
            }
        })
        dataBinding.tvTransactionType.setOnClickListener { v ->
            onPolicyListClick(v)
        }

        mRalbeRiaSetRuleAdapter = MerServiceRuleAdapter()
        dataBinding.toolbar.rightText.text = "新增"
        dataBinding.toolbar.rightText.setOnClickListener { v ->
            onAddRuleClick(v)
        }
        dataBinding.addButton.setOnClickListener { v ->
            onScrollToTopClick(v)
        }
        // Controls the scroll-to-top button from the first visible position, with different
        // thresholds per direction.
        dataBinding.lvRecord.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager;
                if (layoutManager != null && layoutManager is LinearLayoutManager) {
                    val firstPosition = layoutManager.findFirstVisibleItemPosition();
                    Logger.d(
                        "firstPosition=>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>$firstPosition"
                    )
                    // When scrolling up, the button hides once the first visible position is 1 or
                    // less. When scrolling down, it appears only past position 5; at position 4 it
                    // stays hidden, at 6 it shows.
                    if (dy < 0) {
                        dataBinding.addButton.visibility = if (firstPosition <= 1) View.GONE else View.VISIBLE

                    } else {
                        dataBinding.addButton.visibility = if (firstPosition <= 5) View.GONE else View.VISIBLE
                    }
                }
            }
        })

        // Both pull-to-refresh and load-more are enabled; the handlers below route them to page 1
        // or to the next page.
        dataBinding.refreshLayout.setEnableRefresh(true)

        dataBinding.refreshLayout.setEnableLoadMore(true)

        // 设置刷新监听器
        dataBinding.refreshLayout.setOnRefreshListener { refreshLayout ->
            onRefreshRequested(refreshLayout)
        }
        // 设置加载更多监听器
        dataBinding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            onLoadMoreRequested(refreshLayout)
        }
    }

    override fun loadData() {
    }
}
