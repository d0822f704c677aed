/*
 * Shows a paged list of policy templates, filtered by a picked policy, a picked product and a
 * typed template name, and lets the user add, edit, view or delete each one. refreshList builds
 * the query from policyNo, productNo and the search box and asks PolicyTemplateViewModel for page
 * pageNum. The policyTemplate observer replaces the list on page 1 or appends on later pages, and
 * it advances pageNum only after a non-empty page. Filter pickers, edit, detail and delete first
 * call a view model, and the matching LiveData observer then opens a popup, dialog or child
 * screen. Child screens are started through a headless ActivityResultFragment that is added to the
 * fragment manager and removed in its own callback; isNavigating stops a double row tap from
 * opening the detail twice.
 */
package cn.albeza.agent_home.ui.policytemplate

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AgentPolicySaleInfo
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import cn.albeza.agent_home.bean.PolicyTemplateInfo
import cn.albeza.agent_home.ui.my.MyPolicyListAct
import cn.albeza.agent_home.view.StatusView
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.dialog.CommomDialog
import cn.albeza.lib_data.bean.HeadBean
import cn.albeza.lib_res.R.color
import cn.albeza.lib_res.R.layout
import cn.albeza.lib_res.R.mipmap
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import agent.home.adapter.PolicyTemplateAdapter
import app.binding.RecordListBinding7
import agent.policy.util.PopupUtils
import app.agent.manager.AgentManagerViewModel
import app.policytemplate.PolicyTemplateViewModel
import app.dialog.asContext
import app.dialog.setTextDrawable
import app.dialog.showActivityMessage
import app.navigation.ActivityNavigator
import app.navigation.ActivityResultFragment
import app.navigation.ActivityResultRequestCode
import app.util.ClickIntervalUtils
import app.util.ColorUtils
import app.util.KvStore
import app.decoration.PaintDividerItemDecoration
import app.model.PolicyKind
import app.session.UserSession
import com.blankj.utilcode.util.ConvertUtils
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

/**
 *  @description 政策模板
 */
@Route(path = "/policytemplate/PolicyTemplateAct")
class PolicyTemplateAct : BaseActivity<RecordListBinding7>() {


    /**
     * Source of the template pages, product list, detail data, edit data, delete result and
     * loading flag, all observed below.
     */
    private val viewModel by viewModels<PolicyTemplateViewModel>()

    /**
     * Used here only for the policy list behind the policy filter popup, delivered through
     * agentMessage.
     */
    private val agentViewModel by viewModels<AgentManagerViewModel>()

    /**
     * Created once during toolbar setup and refilled on each non-empty first page; click handlers
     * cast its rows to PolicyTemplateInfo.Data.Item.
     */
    lateinit var policyTemplateListAdapter: PolicyTemplateAdapter

    /**
     * Reused for the policy picker request and cleared before each use, so only keyWord is sent.
     */
    private val queryParams = mutableMapOf<String, String>()


    override fun getLayoutId(): Int = R.layout.agent_home_policytemplate_act

    /**
     * Ties the loading overlay to viewModel.loading: true shows it, and false or null dismisses
     * it.
     */
    override fun applyOrientation() {
        super.applyOrientation()
        observeLiveData(viewModel.loading) { loadingState ->
            if (loadingState == true) {
                showLoading2()
            } else {
                dismissLoading()
            }
        }
    }

    /**
     * Next page to request; 1 means the reply replaces the list. Filter changes, searches,
     * refreshes, deletes and returns from child screens reset it to 1. It is raised only after a
     * non-empty page, so an empty page leaves it unchanged and the next load-more asks for that
     * same page again.
     */
    var pageNum = 1

    // 防止双击触发
    var isNavigating = false


    /**
     * Clears the double-tap guard so a row tap works again after coming back to this screen.
     */
    override fun onRestart() {
        super.onRestart()
        isNavigating = false
    }

    override fun onResume() {
        super.onResume()
        isNavigating = false
    }

    /**
     * The first load runs here with pageNum 1 and empty filters.
     */
    override fun initListeners() {
        super.initListeners()
        refreshList()
    }

    /**
     * Current product and policy filters sent by refreshList; they start empty and are set from
     * the row picked in the matching popup.
     */
    var productNo = ""
    var policyNo = ""

    private var agentNo = ""

    private var agentName = ""


    /**
     * initStatusLayout must run before the list observer fires, because that observer uses the
     * lateinit statusLayoutManager and layoutNodata.
     */
    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()

        initStatusLayout()

        // Puts a 10dp gap between rows in the lib_res_text_F5F6FA colour; the colour int is turned
        // into a hex string and parsed back.
        dataBinding.lvRecord?.apply {
            addItemDecoration(
                PaintDividerItemDecoration(
                    mContext,
                    0,
                    ConvertUtils.dp2px(10f),
                    Color.parseColor(ColorUtils.toHexString(this@PolicyTemplateAct.resources.getColor(color.lib_res_text_F5F6FA)))
                )
            )
        }

        // The adapter starts empty and is attached to the RecyclerView only when the first
        // non-empty page arrives.
        policyTemplateListAdapter = PolicyTemplateAdapter(mutableListOf())

        dataBinding.bottomBtn.addText.text = "新增"


        // The tap only requests the product list; the popup opens later in the productList
        // observer.
        dataBinding.txtProductName.setOnClickListener { view ->

            viewModel.getAgentProductList("")

        }

        // Same two-step pattern: request policies with an empty keyWord, and the agentMessage
        // observer shows the popup.
        dataBinding.txtPolicyName.setOnClickListener {

            queryParams.clear()
            queryParams["keyWord"] = ""

            agentViewModel.getAgentPolicyList(queryParams)
        }

        // When isFastClick reports a quick repeat tap, the list scrolls to the top and the title
        // loses the hint set by the later-page observer.
        titleView?.setOnClickListener {
            if (ClickIntervalUtils.isFastClick()) {
                dataBinding.lvRecord.smoothScrollToPosition(0)
                titleView?.text = "政策模板管理"
            }
        }


        // Toggles the search bar. Showing it tints the icon with the theme colour and opens the
        // keyboard; hiding it greys the icon, drops focus and closes the keyboard. The typed text
        // stays and refreshList still sends it.
        dataBinding.emptyIcon.setOnClickListener {
            if (dataBinding.footer.searchLayout.visibility == View.GONE) {
                dataBinding.footer.searchLayout.visibility = View.VISIBLE
                dataBinding.footer.searchEdit.hint = "请输入政策模板名称搜索"
                dataBinding.emptyIcon.setColorFilter(
                    ContextCompat.getColor(
                        this@PolicyTemplateAct.asContext(),
                        color.lib_res_themeBtnColor
                    )
                )
                KeyboardUtils.showSoftInput(dataBinding.footer.searchEdit)
            } else {
                dataBinding.footer.searchLayout.visibility = View.GONE
                dataBinding.emptyIcon.setColorFilter(
                    ContextCompat.getColor(
                        this@PolicyTemplateAct.asContext(),
                        color.lib_res_999999
                    )
                )
                dataBinding.footer.searchEdit.clearFocus()
                KeyboardUtils.hideSoftInput(dataBinding.footer.searchEdit)
            }
        }

        // The keyboard search action restarts the query at page 1; returning true consumes it, and
        // other actions fall through.
        dataBinding.footer.searchEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(dataBinding.footer.searchEdit)
                pageNum = 1
                refreshList()
                true
            } else {
                false
            }
        }


        // Example: the first load returns 10 rows, so the list is replaced and pageNum becomes 2.
        // A load-more returns 5, which are appended, and pageNum becomes 3. The next load-more
        // returns 0, so the footer appears and pageNum stays 3.
        observeLiveData(viewModel.policyTemplate) {

            // An empty first page shows the empty layout and leaves the adapter and pageNum as
            // they were.
            if (pageNum == 1) {
                if (it?.data?.size == 0) {
                    statusLayoutManager.showEmptyLayout()

                } else {
                    pageNum++
                    statusLayoutManager.showSuccessLayout()

                    // The new page replaces all rows, and the adapter is attached again.
                    policyTemplateListAdapter.setNewInstance(it!!.data.toMutableList())
                    dataBinding.lvRecord?.adapter = policyTemplateListAdapter

                    // The row tap sets isNavigating, so further taps are ignored until the detail
                    // screen returns or the activity resumes.
                    policyTemplateListAdapter.setOnItemClickListener { adapter, view, position ->
                        if (isNavigating) return@setOnItemClickListener
                        isNavigating = true

                        // The cast assumes every adapter row is a PolicyTemplateInfo.Data.Item.
                        val policyTemplate: PolicyTemplateInfo.Data.Item =
                            adapter.data[position] as PolicyTemplateInfo.Data.Item

                        viewModel.getTemplateDetail(policyTemplate.templateNo)

                    }

                    // The delete, edit and detail buttons must be registered here for the
                    // child-click listener below to receive their taps.
                    policyTemplateListAdapter.addChildClickViewIds(
                        R.id.shape_txt_del,
                        R.id.shape_txt_update,
                        R.id.shape_txt_detail
                    )
                    //添加删除点击事件
                    policyTemplateListAdapter.setOnItemChildClickListener { adapter, view, position ->
                        when (view?.id) {
                            // Delete asks for confirmation first; the request goes out only from
                            // the dialog's positive button.
                            R.id.shape_txt_del -> {

                                val policyTemplate: PolicyTemplateInfo.Data.Item =
                                    adapter.data[position] as PolicyTemplateInfo.Data.Item
                                showDeleteConfirm(policyTemplate)

                            }


                            // Edit fetches editable data; the editData observer then opens the add
                            // screen in update mode.
                            R.id.shape_txt_update -> {

                                var policyTemplate: PolicyTemplateInfo.Data.Item =
                                    adapter.data[position] as PolicyTemplateInfo.Data.Item

                                viewModel.getTemplateEdit(policyTemplate.templateNo)
                            }
                            // Takes the same path as a row tap but does not check or set
                            // isNavigating.
                            R.id.shape_txt_detail -> {     //详情

                                val policyTemplate: PolicyTemplateInfo.Data.Item =
                                    adapter.data[position] as PolicyTemplateInfo.Data.Item

                                viewModel.getTemplateDetail(policyTemplate.templateNo)

                            }
                        }

                    }

                    // A fresh first page clears any no-more-data footer left over from earlier
                    // paging.
                    if (policyTemplateListAdapter.hasFooterLayout()) {
                        policyTemplateListAdapter.removeFooterView(layoutNodata)
                    }
                }
            } else {
                // On a later page, an empty reply adds the footer once, because the
                // hasFooterLayout check avoids adding it twice.
                if (it?.data?.size == 0) {
                    if (!policyTemplateListAdapter.hasFooterLayout())
                        policyTemplateListAdapter.addFooterView(layoutNodata)
                } else {
                    if (policyTemplateListAdapter.hasFooterLayout()) {
                        policyTemplateListAdapter.removeFooterView(layoutNodata)
                    }

                    // The double-tap hint appears in the title only until this user's flag is
                    // stored. The key is the fixed prefix plus the user id, and with no login
                    // Kotlin appends "null".
                    val kv = KvStore
                    if (!kv.getBoolean(
                            "POLICY_TEMPLATE_BACK_HEAD" + UserSession.getLogin()?.userId

                        )
                    ) {
                        titleView?.text = "双击这里返回顶部"

                    }
                    kv.putValue(
                        "POLICY_TEMPLATE_BACK_HEAD" + UserSession.getLogin()?.userId,
                        true
                    )

                    // Appends the rows and moves to the next page.
                    policyTemplateListAdapter.addData(it!!.data)
                    pageNum++
                }
            }
        }

        // Parses the raw JSON reply; code "200" means success, and any other code shows the server
        // message.
        observeLiveData(agentViewModel.agentMessage) { data ->


            val agentListbean =
                Gson().fromJson(data, AgentPolicySaleInfo::class.java)
            if (TextUtils.equals("200", agentListbean.code)) {
                val dataBeans = agentListbean.data

                // Adds an extra first row labelled 全部政策, built with every other field empty.
                dataBeans.add(
                    0, AgentPolicySaleInfo.Data(
                        "", "", "全部政策", "", "",
                        "", "", "", "", ""
                    )
                )

                // Drops search focus and hides the keyboard before the popup is shown.
                dataBinding.footer.searchEdit.clearFocus()
                KeyboardUtils.hideSoftInput(dataBinding.footer.searchEdit)



                // The arrow points up while the popup is open; the down-arrow drawable is passed
                // to showPolicyList along with the current policyNo.
                dataBinding.txtPolicyName.setTextDrawable(
                    mipmap.lib_res_icon_up_big,
                    "right", ConvertUtils.dp2px(3f)
                )

                val drawable =
                    asContext().resources.getDrawable(mipmap.lib_res_icon_down_big)

                PopupUtils.showPolicyList(
                    this@PolicyTemplateAct,
                    dataBinding.txtPolicyName,
                    policyNo,
                    dataBeans,
                    drawable,
                    object : PopupUtils.OnPopupItemClickListener {
                        override fun onItemClick(
                            adapter: BaseQuickAdapter<*, *>?,
                            view: View?,
                            position: Int
                        ) {


                            val data: AgentPolicySaleInfo.Data =
                                adapter?.data?.get(position) as AgentPolicySaleInfo.Data


                            // A pick stores the policy filter, shows its name and reloads from
                            // page 1.
                            policyNo = data.policyNo
                            dataBinding.txtPolicyName.text = data.policyName


                            pageNum = 1
                            refreshList()
                        }
                    },
                    object : PopupUtils.OnPopupSearchCallback {


                    }
                )

            } else {
                showActivityMessage(this, agentListbean.message)
            }

        }


        // Same flow for products, with a 全部产品 first row; unlike the policy popup, the down arrow
        // is restored inside the item click.
        observeLiveData(viewModel.productList) { data ->
            //产品集合

            val allotProfitBean =
                Gson().fromJson(data, AgentPolicySaleInfo::class.java)
            if (TextUtils.equals("200", allotProfitBean.code)) {
                val dataBeans = allotProfitBean.data
                dataBeans.add(
                    0,
                    AgentPolicySaleInfo.Data(
                        "", "", "", "", "", "", "", "", "全部产品", ""
                    )
                )
                dataBinding.txtProductName.setTextDrawable(
                    mipmap.lib_res_icon_up_big,
                    "right", ConvertUtils.dp2px(3f)
                )
                PopupUtils.showProductList(
                    this@PolicyTemplateAct,
                    dataBinding.txtProductName,
                    productNo,
                    dataBeans,
                    object : PopupUtils.OnPopupItemClickListener {
                        override fun onItemClick(
                            adapter: BaseQuickAdapter<*, *>?,
                            view: View?,
                            position: Int
                        ) {
                            // The arrow is reset here only when an item is picked.
                            dataBinding.txtProductName.setTextDrawable(
                                mipmap.lib_res_icon_down_big,
                                "right", ConvertUtils.dp2px(3f)
                            )

                            val data: AgentPolicySaleInfo.Data =
                                adapter?.data?.get(position) as AgentPolicySaleInfo.Data

                            productNo = data.productNo

                            dataBinding.txtProductName.text = data.productName

                            pageNum = 1
                            refreshList()
                        }
                    }
                )


            } else {
                showActivityMessage(this, allotProfitBean.message)
            }

        }



        // On code 200 the list reloads from page 1 and the message is shown. Code 1060072 opens
        // the dialog offering to change the default template, and other codes only show the
        // message.
        observeLiveData(viewModel.deleteResult) { data ->
            val headBean = Gson().fromJson(data, HeadBean::class.java)
            if (TextUtils.equals("200", headBean.code)) {
                pageNum = 1
                this.refreshList()
                showActivityMessage(this, headBean.message)
            } else if (TextUtils.equals("1060072", headBean.code)) {
                showSetDefaultDialog(headBean.message)
            } else {
                showActivityMessage(this, headBean.message)
            }
        }

        // On code 200, opens PolicyTemplateAddAct with the parsed detail data and tag "update".
        observeLiveData(viewModel.editData) { data ->

            //编辑回显----政策模板详情
            val policyTemplateDetailInfo = Gson().fromJson(
                data,
                PolicyTemplateDetailInfo::class.java
            )
            if (TextUtils.equals("200", policyTemplateDetailInfo.code)) {

                val intent = ActivityNavigator.putExtras(
                    Intent(this, PolicyTemplateAddAct::class.java),
                    "data" to policyTemplateDetailInfo.data,
                    "tag" to "update"
                )
                // Each launch gets a new headless fragment and a new request code from the shared
                // counter. The callback reloads only on a non-null result and then removes the
                // fragment; commitAllowingStateLoss lets both transactions run even after state is
                // saved.
                val fragment = ActivityResultFragment()
                ActivityResultRequestCode.requestCode++
                fragment.startForResult(ActivityResultRequestCode.requestCode, intent) {

                    if (it != null) {
                        pageNum = 1
                        this.refreshList()
                    }
                    fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
                }
                fragmentManager.beginTransaction()
                    .add(fragment, ActivityResultFragment::class.java.simpleName)
                    .commitAllowingStateLoss()

            } else {
                showActivityMessage(this, policyTemplateDetailInfo.message)
            }
        }


        // The detail payload is passed on unparsed to PolicyTemplateDetailAct, tagged with the
        // PolicyTemplate kind; the callback also clears isNavigating.
        observeLiveData(viewModel.policyDetail) { data ->

            val intent = ActivityNavigator.putExtras(
                Intent(this, PolicyTemplateDetailAct::class.java),
                "data" to data,
                "tag" to PolicyKind.PolicyTemplate.toString()
            )
            val fragment = ActivityResultFragment()
            ActivityResultRequestCode.requestCode++
            fragment.startForResult(ActivityResultRequestCode.requestCode, intent) {

                isNavigating = false
                if (it != null) {
                    pageNum = 1
                    this.refreshList()
                }
                fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
            fragmentManager.beginTransaction()
                .add(fragment, ActivityResultFragment::class.java.simpleName)
                .commitAllowingStateLoss()


        }

        // Add opens the same screen with tag "add"; its callback reloads from page 1 on every
        // return, with or without a result.
        dataBinding.bottomBtn.addText.setOnClickListener { view ->
            val intent = ActivityNavigator.putExtras(
                Intent(this, PolicyTemplateAddAct::class.java),
                "tag" to "add"
            )
            val fragment = ActivityResultFragment()
            ActivityResultRequestCode.requestCode++
            fragment.startForResult(ActivityResultRequestCode.requestCode, intent) {

                pageNum = 1
                this.refreshList()
                fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
            fragmentManager.beginTransaction()
                .add(fragment, ActivityResultFragment::class.java.simpleName)
                .commitAllowingStateLoss()
        }

        // Pull-to-refresh and load-more are both enabled, and each spinner is closed after 1000 ms
        // whether or not the request has finished.
        dataBinding.refreshLayout.setEnableRefresh(true)

        dataBinding.refreshLayout.setEnableLoadMore(true)
//刷新监听
        dataBinding.refreshLayout.setOnRefreshListener { layout ->

            //结束刷新
            dataBinding.refreshLayout.finishRefresh(1000);
            // A refresh always restarts at page 1.
            pageNum = 1
            this.refreshList()

        }
        //上拉加载
        dataBinding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            //结束加载更多
            dataBinding.refreshLayout.finishLoadMore(1000);

            // Load-more keeps pageNum, which the observer has already moved past the last
            // non-empty page.
            this.refreshList()

        }


    }


    lateinit var statusLayoutManager: StatusLayoutManager

    /**
     * Wraps the list in a status view with the empty-data image and text, and inflates the footer
     * reused for every no-more-data case.
     */
    fun initStatusLayout() {

        statusLayoutManager = StatusView
            .initStatusView(
                dataBinding.lvRecord,
                mipmap.lib_res_default_empty_data,
                getString(R.string.agent_home_agent_policy_template_no_data_hint)
            )

        layoutNodata = LayoutInflater.from(mContext)
            .inflate(layout.lib_res_layout_nodata_foot, null)

    }

    lateinit var layoutNodata: View

    override fun getDefaultTitle(): String = "政策模板管理"

    /**
     * Reads the filters and search text fresh on each call. The empty templateNo asks for the
     * template list rather than a single template, and the request is sent for the current
     * pageNum.
     */
    fun refreshList() {
        var policyTemplateListQueryParams = mutableMapOf<String, String>()

        policyTemplateListQueryParams["policyNo"] = policyNo
        policyTemplateListQueryParams["productNo"] = productNo

        policyTemplateListQueryParams["templateName"] = dataBinding.footer.searchEdit.text.toString()

        //按照模板列表查询，templateNo为空
        policyTemplateListQueryParams["templateNo"] = ""

        viewModel.agentPolicyTemplate(
            policyTemplateListQueryParams,
            pageNum
        )

    }

    /**
     * The positive button sends deleteTemplate, and its reply arrives in the deleteResult
     * observer; the negative button does nothing here.
     */
    fun showDeleteConfirm(data: PolicyTemplateInfo.Data.Item) {

        CommomDialog.with(this.asContext())
            .setMessage(getString(R.string.agent_home_policy_template_del_hint))
            .setOnCommomDialogListener(object : CommomDialog.OnCommomDialogListener {
                override fun onPositiveClick(v: View?) {
                    viewModel.deleteTemplate(data.templateNo)
                }

                override fun onNegativeClick(v: View?) {
                }

            }).show()
    }

    /**
     * Shown for code 1060072 with the server message; the positive button opens MyPolicyListAct,
     * and cancel does nothing here.
     */
    fun showSetDefaultDialog(msg: String) {
        CommomDialog.with(this@PolicyTemplateAct.asContext())
            .setMessage(msg)
            .setPositiveButton("修改默认模板")
            .setOnCommomDialogListener(object : CommomDialog.OnCommomDialogListener {
                override fun onPositiveClick(v: View?) {
                    startActivity(
                        ActivityNavigator.putExtras(
                            Intent(this@PolicyTemplateAct, MyPolicyListAct::class.java)
                        )
                    )
                }

                override fun onNegativeClick(v: View?) {
                }
            }).show()
    }
}
