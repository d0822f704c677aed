/*
 * Pages through the terminal devices that match a filter, lets the user pick them one at a time or
 * all at once, and sends the picked set to be issued to an agent or transferred to an
 * organisation. initListener reads the filter and count info from the arguments and wires the
 * header, list and refresh controls, and initData then asks for page 1 through the view model.
 * Responses come back to the LiveData observers registered in initView, which fill or extend the
 * adapter and advance pageNo. Selection is held in selectedSns and unselectedSns plus the
 * allSelected and snMode flags, which requestCheckCount and requestDistribution turn into request
 * parameters. A multi-device submit first checks the count, and its observer goes on to
 * distribution; every distribution result ends in resetSelection, which reloads from page 1.
 */
package agent.devmanager.issued

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.CashBackListInfo
import cn.albeza.agent_home.bean.DevOperResultInfo
import cn.albeza.agent_home.bean.DevTerminalListRequestInfo
import cn.albeza.agent_home.bean.TerminalCountInfo
import cn.albeza.agent_home.bean.TerminalListInfo
import cn.albeza.agent_home.ui.agentmanager.ChosePolicyAct
import cn.albeza.agent_home.ui.devmanager.DevListManagerDetailAct
import cn.albeza.agent_home.ui.devmanager.DevManagerOperationResultsAct
import cn.albeza.agent_home.view.StatusView
import cn.albeza.lib_core.view.dialog.CommomDialog
import cn.albeza.lib_data.bean.HeadBean

import agent.devmanager.DevManagerViewModel
import agent.home.adapter.CashBackAdapter
import agent.home.adapter.DevIssuedAdapter
import app.base.BaseFragment
import app.binding.FabRefreshSimpleBinding
import app.dialog.setTextDrawable
import app.model.BusinessModule
import app.net.NetErrorUtils
import app.session.UserSession
import app.util.DecimalUtils

import app.navigation.ActivityNavigator
import app.navigation.ActivityResultFragment
import app.navigation.ActivityResultRequestCode
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.scwang.smart.refresh.layout.api.RefreshLayout
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager
import com.alibaba.android.arouter.launcher.ARouter



/**
 * Open so a subclass can change tagSource, issueDialogLayout, bindDialogView and distribute and
 * reuse the same list, selection and submit flow for another device source.
 */
open class DevIssuedFragment : BaseFragment<FabRefreshSimpleBinding>() {
    /**
     * Bound only in bindDialogView; the cash-back observer writes to it, so that observer relies
     * on the issue dialog having been built first.
     */
    lateinit var tvTransactionAmount: TextView
    /**
     * The reward row in the dialog stays hidden until a cash-back list arrives for the chosen
     * policy.
     */
    lateinit var rlTransactionAmount: RelativeLayout
    /**
     * Drop-down of cash-back options, rebuilt on each showTransactionPopup and dismissed when an
     * option is picked.
     */
    private var  popupWindow: PopupWindow? = null

    /**
     * Current issue dialog, replaced by each showIssueDialog and closed by dismissDialog,
     * including from the submit observers.
     */
    private var dialog: CommomDialog? = null

    /**
     * Scoped to this fragment; initView observes its terminal list, detail, check-count,
     * distribution, error and cash-back LiveData.
     */
    protected val agentModel: DevManagerViewModel by viewModels()

    /**
     * Set in initStatusView; switches the list area between its empty view and its content.
     */
    lateinit var statusLayoutManager: StatusLayoutManager

    lateinit var mDevManagerListIssuedAdapter: DevIssuedAdapter
    /**
     * "No more data" footer, inflated once and added to the adapter when a later page comes back
     * empty.
     */
    lateinit var layoutNodata: View
    lateinit var mDevManagerTransactionAmountAdapter: CashBackAdapter

    /**
     * One map shared by requestTerminalList, requestDistribution and requestCheckCount; each
     * clears it before filling, so it only holds the most recently built request.
     */
    private val params: MutableMap<String, String> = mutableMapOf()

    /**
     * True while one device is issued from its own row button (singleSn), false for checkbox
     * selections.
     */
    private var snMode = false//false 多选 true单选
    /**
     * When true, the selection means every device matching the filter except unselectedSns, sent
     * as allSns "1", not the explicit selectedSns list.
     */
    private var allSelected = false//按条件全选
    /**
     * Server total from the latest page, used by the select-all limit checks.
     */
    var totalCount = 0 //总数量
    /**
     * Next page to request; advanced only after a non-empty page arrives and reset to 1 by
     * resetSelection.
     */
    var pageNo = 1 //页数
    /**
     * Read once when the fragment is created; with 0 no limit is applied, because every check
     * needs it to be at least 1.
     */
    var maxOperNum = UserSession.getLogin()?.terminalOperMaxNum ?: 0 //最大操作笔数
    /**
     * Receiving agent or organisation number picked in the dialog; submit refuses while it is
     * empty, and bindDialogView and resetSelection clear it.
     */
    var searchAgentNo = ""//代理商编号
    private var allSns = "0"
    /**
     * Kept as a string: total minus unselectedSns while allSelected, else the size of selectedSns;
     * sent as snsNum and shown in the header.
     */
    var selectedCount = "0"
    /**
     * ORG for a transfer and AGENT for an issue; set just before the dialog opens, it picks the
     * dialog labels and is sent as userType.
     */
    var userType = ""
    private val ORG_USER_TYPE = "ORG"
    val AGENT_USER_TYPE = "AGENT"
    var singleSn = ""
    /**
     * Serial numbers of checked devices; every add checks contains first, so no number appears
     * twice.
     */
    private var selectedSns = mutableListOf<String>()
    /**
     * Devices unchecked after select-all; only read while allSelected is true.
     */
    private var unselectedSns = mutableListOf<String>()

    private var policyNo = ""

    private var agentName = ""

    /**
     * Options for the reward popup, replaced whenever the cash-back observer fires.
     */
    private var cashBackList = mutableListOf<CashBackListInfo.Data>()
    /**
     * Filter from the arguments, swapped by refreshWithRequest; its fields feed both the list
     * query and the search fields of a submit.
     */
    lateinit var mDevTerminalListRequestInfo: DevTerminalListRequestInfo
    /**
     * Latest page-1 response; its count is the total that the selection counts are measured
     * against.
     */
    lateinit var mTerminalListInfoList: TerminalListInfo.Data
    /**
     * Chosen reward amount and its number; only activityCashNo is sent with a distribution.
     */
    private var activityAmount = ""
    private var activityCashNo = ""
    /** The devices this tab lists, checks and issues: standard (SINGLE) or common-code (COMMON). */
    protected open val tagSource = "SINGLE"

    /**
     * Keeps the last fragment made by newInstance in a static field so getInstance can hand it
     * out; each newInstance call overwrites it.
     */
    companion object {
        fun getInstance(): DevIssuedFragment? {
            return instance
        }

        private fun setInstance(devIssuedFragment: DevIssuedFragment?) {
            instance = devIssuedFragment
        }

        private var instance: DevIssuedFragment? = null
        /**
         * Always builds a plain DevIssuedFragment and stores both arguments under
         * "mTerminalCountInfo" and "data", the keys initListener reads back.
         */
        fun newInstance(
            mTerminalCountInfo: TerminalCountInfo.Data,
            bean: DevTerminalListRequestInfo
        ): DevIssuedFragment? {
            val bundle = Bundle()
            bundle.putSerializable("mTerminalCountInfo", mTerminalCountInfo)
            bundle.putSerializable("data", bean)
            setInstance(DevIssuedFragment())
            getInstance()!!.arguments = bundle
            return getInstance()
        }
    }

    /**
     * Its directOrg flag decides whether the transfer button is shown.
     */
    lateinit var mTerminalCountInfo: TerminalCountInfo.Data

    override fun getLayoutId(): Int {
        return R.layout.agent_home_fragment_dev_manager_issued_inde
    }

    /**
     * Runs from the dialog's view listener each time showIssueDialog builds a dialog, so every
     * dialog starts without a chosen receiver, policy or reward.
     */
    protected open fun bindDialogView(view: View) {
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val tvIssuedNumber: TextView = view.findViewById(R.id.tvIssuedNumber)
        val llAgentName: LinearLayout = view.findViewById(R.id.llAgentName)
        val tvReceivingAgentTitle: TextView = view.findViewById(R.id.tvReceivingAgentTitle)
        val tvReceivingAgent: TextView = view.findViewById(R.id.tvReceivingAgent)
        val llMyPolicy: LinearLayout = view.findViewById(R.id.llMyPolicy)
        val tvMyPolicy: TextView = view.findViewById(R.id.tvMyPolicy)
        tvTransactionAmount = view.findViewById(R.id.tvTransactionAmount)
        rlTransactionAmount = view.findViewById(R.id.rlTransactionAmount)
        val tvTip = view.findViewById<TextView>(R.id.tvTip)
        val mSubmit = view.findViewById<TextView>(cn.albeza.lib_core.R.id.submit)
        val mCancel = view.findViewById<TextView>(cn.albeza.lib_core.R.id.cancel)

        searchAgentNo = ""
        policyNo = ""
        agentName = ""
        activityAmount = ""
        activityCashNo = ""

        // Only the organisation path shows the policy row, so an agent issue leaves policyNo
        // empty.
        if (userType == ORG_USER_TYPE) {
            tvTitle.text = "转送机构"
            tvReceivingAgentTitle.text = "接收机构"
            llMyPolicy.visibility = View.VISIBLE
            tvTip.visibility = View.VISIBLE
        } else {
            tvTitle.text = "下发机具"
            tvReceivingAgentTitle.text = "接收代理"
            llMyPolicy.visibility = View.GONE
            tvTip.visibility = View.GONE
        }
        // Single mode names the one serial number; otherwise the count comes from selectedCount.
        if (snMode) {
            tvIssuedNumber.text = "SN号:$singleSn"
        } else {
            tvIssuedNumber.text = "已选${selectedCount}台机具"
        }
        //-------------接收机构---------
        llAgentName.setOnClickListener { v -> chooseReceivingAgent(tvReceivingAgent, v) }
        //-------------我的政策---------
        llMyPolicy.setOnClickListener { v -> choosePolicy(tvMyPolicy, v) }
        //-------------交易奖励---------
        tvTransactionAmount.setOnClickListener { v -> onTransactionAmountClick(v) }
        //-------------取消---------
        mCancel.setOnClickListener { v -> dismissDialog(v) }
        //-------------提交---------
        mSubmit.setOnClickListener { v -> onSubmitClick(v) }
    }

    /**
     * 选择接收机构
     */
    private fun chooseReceivingAgent(tvReceivingAgent: TextView, v: View?) {
        //模拟 startActivityForResult
        if (userType == ORG_USER_TYPE) {
            // Both branches open ChosePolicyAct the same way and differ only in the tag, with the
            // current searchAgentNo passed as content; the result comes back through a headless
            // ActivityResultFragment added to the activity.
            val params = arrayOf(
                "tag" to BusinessModule.directOrg2.toString(),
                "content" to searchAgentNo
            )
            activity?.let {
                val intent = ActivityNavigator.putExtras(Intent(it, ChosePolicyAct::class.java), *params)
                val fragment = ActivityResultFragment()
                // 每次请求使用新的请求码
                ActivityResultRequestCode.requestCode++
                fragment.startForResult(ActivityResultRequestCode.requestCode, intent) { result ->
                    if (result != null) {
                        // A null result, as on cancel, keeps the earlier choice.
                        tvReceivingAgent.text = result.getStringExtra("name")
                        searchAgentNo = "${result.getStringExtra("no")}"
                    }
                    // The helper fragment removes itself once its callback has run, so helpers do
                    // not pile up across picks.
                    it.fragmentManager.beginTransaction().remove(fragment)
                        .commitAllowingStateLoss()
                }
                // The helper is added by tag after its callback is registered;
                // commitAllowingStateLoss lets the commit go through after state has been saved.
                it.fragmentManager.beginTransaction()
                    .add(fragment, ActivityResultFragment::class.java.simpleName)
                    .commitAllowingStateLoss()

            }
        } else {
            val params = arrayOf(
                "tag" to BusinessModule.directAgent.toString(),
                "content" to searchAgentNo
            )

            activity?.let {
                val intent = ActivityNavigator.putExtras(Intent(it, ChosePolicyAct::class.java), *params)
                val fragment = ActivityResultFragment()
                // The shared counter is bumped so this request gets a code no earlier request
                // used.
                ActivityResultRequestCode.requestCode++
                fragment.startForResult(ActivityResultRequestCode.requestCode, intent) { result ->
                    if (result != null) {
                        tvReceivingAgent.text = result.getStringExtra("name")
                        searchAgentNo = "${result.getStringExtra("no")}"
                    }
                    it.fragmentManager.beginTransaction().remove(fragment)
                        .commitAllowingStateLoss()
                }
                it.fragmentManager.beginTransaction()
                    .add(fragment, ActivityResultFragment::class.java.simpleName)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * 选择政策
     */
    private fun choosePolicy(tvMyPolicy: TextView, v: View?) {
        // The policy list is searched by the receiving organisation, so one must be chosen first.
        if (TextUtils.isEmpty(searchAgentNo)) {
            NetErrorUtils.showMessage("请选择接收机构")
            return
        }
        val params = arrayOf(
            "tag" to BusinessModule.orgPolicy.toString(),
            "content" to policyNo,
            "action" to "clear",
            "searchAgentNo" to searchAgentNo
        )
        activity?.let {
            val intent = ActivityNavigator.putExtras(Intent(it, ChosePolicyAct::class.java), *params)
            val fragment = ActivityResultFragment()
            ActivityResultRequestCode.requestCode++
            fragment.startForResult(ActivityResultRequestCode.requestCode, intent) { result ->
                if (result != null) {
                    tvMyPolicy.text = result.getStringExtra("name")
                    policyNo = "${result.getStringExtra("no")}"
                    agentName = "${result.getStringExtra("name")}"
                    // A non-empty policy triggers the cash-back fetch, whose observer fills the
                    // options and shows the reward row.
                    if (!TextUtils.isEmpty(policyNo)) {
                        agentModel.getSelectAgentActivityCashBackList(policyNo, searchAgentNo)
                    }
                }
                it.fragmentManager.beginTransaction().remove(fragment)
                    .commitAllowingStateLoss()
            }
            it.fragmentManager.beginTransaction()
                .add(fragment, ActivityResultFragment::class.java.simpleName)
                .commitAllowingStateLoss()
        }
    }

    /**
     * 选择交易奖励
     */
    private fun onTransactionAmountClick(v: View?) {
        showTransactionPopup(tvTransactionAmount)
    }

    /**
     * 关闭弹出框
     * @param v
     */
    private fun dismissDialog(v: View?) {
        (if (dialog == null) Unit else dialog!!.dismiss()) as Unit
    }

    /**
     * 提交
     * @param v
     */
    protected fun onSubmitClick(v: View?) {
        // Both submit paths need a receiver; the message follows userType.
        if (TextUtils.isEmpty(searchAgentNo)) {
            if (userType == ORG_USER_TYPE) {
                NetErrorUtils.showMessage("请选择接收机构")
            } else {
                NetErrorUtils.showMessage("请选择接收代理")
            }
            return
        }

        // One device goes straight to distribution; a multi-device selection is first checked
        // through requestCheckCount, whose observer decides whether to continue.
        if (snMode) {
            requestDistribution()
        } else {
            requestCheckCount()
        }
    }

    /**
     * Flips the arrow up, builds a fresh adapter over the current cashBackList and shows a 700 by
     * 500 pixel popup shifted 300 pixels left of the field.
     */
    private fun showTransactionPopup(tvTransactionAmount: TextView){
        setTextDrawable(tvTransactionAmount, cn.albeza.lib_res.R.mipmap.lib_res_icon_up_big, "right")

        val customView = layoutInflater.inflate(R.layout.agent_home_dialog_transactiontype_pop, null)
        val rvTransactionType: RecyclerView = customView.findViewById(R.id.rvTransactionType)
        mDevManagerTransactionAmountAdapter = CashBackAdapter()
        mDevManagerTransactionAmountAdapter.setList(cashBackList)
        rvTransactionType.adapter = mDevManagerTransactionAmountAdapter
        mDevManagerTransactionAmountAdapter.run {
            setOnItemClickListener { adapter, view, position ->
                onTransactionItemSelected(
                    tvTransactionAmount,
                    adapter,
                    view,
                    position
                )
            }
        }

        popupWindow = PopupWindow(customView, 700, 500, true)
        popupWindow?.showAsDropDown(tvTransactionAmount, -300, 0)
        // Any touch in the popup flips the arrow back down; returning false leaves the touch to
        // the popup's normal handling.
        popupWindow!!.setTouchInterceptor { v1, event -> onPopupTouch(tvTransactionAmount, v1, event) }
    }

    /**
     * position indexes cashBackList directly, which matches the adapter because the adapter was
     * given that list when the popup opened.
     */
    private fun onTransactionItemSelected(
        tvTransactionAmount: TextView,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        setTextDrawable(tvTransactionAmount, cn.albeza.lib_res.R.mipmap.lib_res_icon_down_big, "right")
        activityAmount = cashBackList[position].activityAmount
        activityCashNo = cashBackList[position].activityCashNo
        tvTransactionAmount.text = activityAmount
        popupWindow?.dismiss()
    }
    /**
     * Registers all LiveData observers; the request methods only send, and every result is handled
     * here.
     */
    override fun initView() {
        super.initView()
        observeData(agentModel.terminalList) {
            if (it == null) {
                return@observeData
            }
            // Page 1 replaces the adapter contents and its handlers; later pages append to them.
            if (pageNo == 1) {
                dataBinding.fab.visibility = View.GONE
                // An empty first page shows the empty layout with a total of 0 and does not
                // advance pageNo.
                if (it.data?.size == 0) {
                    mTerminalListInfoList = it
                    dataBinding.titleText.text = "总计：0台"
                    statusLayoutManager.showEmptyLayout()
                    dataBinding.emptyLayout.visibility = View.GONE
                } else {
                    dataBinding.emptyLayout.visibility=View.VISIBLE
                    // Advanced so the next load-more asks for page 2.
                    pageNo++
                    statusLayoutManager.showSuccessLayout()
                    mTerminalListInfoList = it
                    // The response list becomes the adapter data, so isCheck flags toggled on rows
                    // live in those same objects.
                    mDevManagerListIssuedAdapter.setNewInstance(mTerminalListInfoList.data as MutableList<TerminalListInfo.Data.Data>)
                    totalCount = mTerminalListInfoList.count
                    dataBinding.titleText.text = "总计：${mTerminalListInfoList.count}台"

                    dataBinding.recyclerView?.adapter=mDevManagerListIssuedAdapter

                    mDevManagerListIssuedAdapter.run {
                        notifyDataSetChanged()
                        addChildClickViewIds(R.id.cbSnCheck)
                        addChildClickViewIds(R.id.tvDevIssued)
                        addChildClickViewIds(R.id.tvShowElectCode)
                        setOnItemChildClickListener { adapter, view, position ->
                            val item = adapter.data[position] as TerminalListInfo.Data.Data
                            // The row button switches to single-device AGENT issue for that serial
                            // number, whatever is checked in the list.
                            if (view.id == R.id.tvDevIssued) {
                                userType = AGENT_USER_TYPE
                                snMode = true
                                singleSn = item.sn
                                showIssueDialog()
                            } else if (view.id == R.id.cbSnCheck) {
                                val cbSnCheck = view.findViewById<CheckBox>(R.id.cbSnCheck)
                                // The limit applies only when checking a row; unchecking is always
                                // allowed. With maxOperNum 50 and 50 selected, the 51st check is
                                // refused and the box reset.
                                if (!item.isCheck && maxOperNum > 0 && selectedSns.size >= maxOperNum) {
                                    NetErrorUtils.showMessage("已经超过最大数量$maxOperNum")
                                    cbSnCheck.isChecked = false
                                    return@setOnItemChildClickListener
                                }
                                snMode = false
                                // The flag flips before onTerminalSelectChanged, which reads the
                                // new state to update the lists and header.
                                item.isCheck = !item.isCheck
                                onTerminalSelectChanged(item, item.isCheck)
                            } else if (view.id == R.id.tvShowElectCode) {

                                // Opens the device's QR code URL in the web view route, passed as
                                // "canps_query" with contentType 1.
                                val qrCodeUrl = item.qrCodeUrl
                                val bundle = Bundle()
                                bundle.putInt("contentType", 1)
                                bundle.putString("title", "")
                                bundle.putString("canps_query", qrCodeUrl)
                                ARouter.getInstance().build("/lib_webview/WebviewActivity").with(bundle).navigation()

                            }

                        }

                        //设置item点击事件
                        setOnItemClickListener { adapter, view, position ->
                            val item =
                                adapter.data[position] as TerminalListInfo.Data.Data
                            // A row tap fetches the device detail; the terminalDetail observer
                            // then opens the detail screen.
                            agentModel.getDevTerminalDetail(item.sn, mDevTerminalListRequestInfo.agentNo)
                        }
                        if (hasFooterLayout()) {
                            removeFooterView(layoutNodata)
                        }
                    }
                }
            } else {
                // Later pages refresh the total but keep mTerminalListInfoList from page 1.
                totalCount = it.count
                // An empty later page adds the footer once and leaves pageNo as it is, so the next
                // load-more asks for the same page again.
                if (it.data?.size == 0) {
                    if (!mDevManagerListIssuedAdapter.hasFooterLayout()) {
                        mDevManagerListIssuedAdapter.addFooterView(layoutNodata!!)
                    }
                } else {
                    if (mDevManagerListIssuedAdapter.hasFooterLayout()) {
                        mDevManagerListIssuedAdapter.removeFooterView(layoutNodata!!)
                    }
                    // While select-all is on, newly loaded rows arrive checked and their numbers
                    // are recorded, so select-all covers rows loaded after it.
                    if (allSelected) {
                        addSelectedTerminals(it.data)
                    } else {
                        mDevManagerListIssuedAdapter.addData(it.data)
                    }
                    pageNo++
                }

            }
        }
        observeData(agentModel.terminalDetail) {
            if (it == null) {
                return@observeData
            }
            ActivityNavigator.startActivity(this, DevListManagerDetailAct::class.java, "data" to it, "tag" to "")
        }
        //-----------------------------下发接口----------------------------
        observeData(agentModel.checkSelectCount) {
            // The check response is parsed as HeadBean: "200" goes on to distribution, code
            // 2040061 opens a warning that can still continue, anything else is shown as a
            // message.
            dismissLoading()
            dismissDialog(null)
            val headInfo = Gson().fromJson(it, HeadBean::class.java)
            if (TextUtils.equals("200", headInfo.code)) {
                requestDistribution()
            } else if (TextUtils.equals("2040061", headInfo.code)) {
                showWarningDialog(headInfo.message)
            } else {
                NetErrorUtils.showMessage(headInfo.message)
            }
        }
        // Only a "200" with a non-empty vos list opens the results screen, tagged DISTRIBUTION;
        // every branch ends in resetSelection, which reloads page 1.
        observeData(agentModel.distribution) {
            dismissLoading()
            dismissDialog(null)
            val devOperResultInfo = Gson().fromJson(it, DevOperResultInfo::class.java)
            if (TextUtils.equals("200", devOperResultInfo.code)) {
                if (devOperResultInfo.data == null || devOperResultInfo.data.vos.isEmpty()) {
                    NetErrorUtils.showMessage(devOperResultInfo.message)
                    resetSelection()
                } else {
                    devOperResultInfo.data.resultType = "DISTRIBUTION"
                    ActivityNavigator.startActivity(this, DevManagerOperationResultsAct::class.java,
                        "data" to devOperResultInfo.data, "tag" to "")
                    resetSelection()
                }
            } else {
                NetErrorUtils.showMessage(devOperResultInfo.message)
                resetSelection()
            }
        }
        // Errors only hide the loading indicator; the dialog and selection stay as they were.
        observeData(agentModel.error) {
            dismissLoading()
        }

        // Picks the first entry whose defaultStatus is "1" and falls back to the first entry until
        // one is found. For [A(0), B(1)] the loop sets A, then B and stops, so B wins. An empty
        // list leaves the values bindDialogView cleared.
        observeData(agentModel.cashBackList) {
            if (it == null) {
                return@observeData
            }
            cashBackList.clear()
            cashBackList = it as MutableList<CashBackListInfo.Data>
            for (data in cashBackList) {
                if ("1" == data.defaultStatus) {
                    activityAmount = data.activityAmount
                    activityCashNo = data.activityCashNo
                    break
                } else {
                    activityAmount = cashBackList[0].activityAmount
                    activityCashNo = cashBackList[0].activityCashNo
                }
            }
            // The row and text belong to the open dialog, bound in bindDialogView.
            rlTransactionAmount.visibility = View.VISIBLE
            tvTransactionAmount.text = activityAmount
        }
    }

    /**
     * First page load; it needs the filter that initListener reads from the arguments.
     */
    override fun initData() {
        super.initData()
        requestTerminalList()
    }

    /**
     * Sets the lateinit arguments and the adapter that the observers and requestTerminalList use.
     */
    override fun initListener() {
        super.initListener()
        mTerminalCountInfo = arguments?.getSerializable("mTerminalCountInfo") as TerminalCountInfo.Data
        mDevTerminalListRequestInfo = arguments?.getSerializable("data") as DevTerminalListRequestInfo
        initStatusView()
        mDevManagerListIssuedAdapter = DevIssuedAdapter()

        dataBinding.listHeader.cbSelectAll.setOnClickListener { onSelectAllClick(it) }
        dataBinding.listHeader.llSelectAll.setOnClickListener { onSelectAllRowClick(it) }


        // Transfer to an organisation is offered only when the count info allows it.
        if (mTerminalCountInfo.directOrg) {
            dataBinding.listHeader.tvTransferOrg.visibility = View.VISIBLE
        } else {
            dataBinding.listHeader.tvTransferOrg.visibility = View.GONE
        }
        dataBinding.listHeader.tvTransferOrg.text = "转送机构"
        dataBinding.listHeader.tvTransferOrg.setOnClickListener { onTransferClick(it) }

        val tvSubmit = dataBinding.listHeader.tvIssue
        tvSubmit.text = "下发"
        tvSubmit.setOnClickListener { onIssueClick(it) }

        dataBinding.fab.setOnClickListener { onScrollToTop(it) }

        // The scroll-to-top button shows when scrolling up past position 1 or down past position
        // 5. Scrolling down with position 6 first shows it; scrolling down with position 3 first
        // hides it.
        dataBinding.recyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                val firstPosition: Int
                if (layoutManager is LinearLayoutManager) {
                    firstPosition = layoutManager.findFirstVisibleItemPosition()
                    Logger.d("firstPosition=>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>$firstPosition")
                    if (dy < 0) {
                        if (firstPosition > 1) {
                            dataBinding.fab.visibility = View.VISIBLE
                        } else {
                            dataBinding.fab.visibility = View.GONE
                        }
                    } else {
                        if (firstPosition > 5) {
                            dataBinding.fab.visibility = View.VISIBLE
                        } else {
                            dataBinding.fab.visibility = View.GONE
                        }
                    }
                }
            }
        })
        // Pull-to-refresh resets and reloads, and load-more appends the next page.
        dataBinding.refreshLayout.setEnableRefresh(true)
        dataBinding.refreshLayout.setEnableLoadMore(true)

        dataBinding.refreshLayout.setOnRefreshListener { refreshLayout -> onRefreshLoad(refreshLayout) }
        dataBinding.refreshLayout.setOnLoadMoreListener { refreshLayout -> onLoadMore(refreshLayout) }
    }

    override fun loadData() {

    }

    /**
     * Ends the spinner after 1000 ms whatever the response, clears select-all and reloads page 1
     * through resetSelection.
     */
    private fun onRefreshLoad(it: RefreshLayout) {
        dataBinding.refreshLayout.finishRefresh(1000)
        allSelected = false
        resetSelection()
    }

    /**
     * Requests the current pageNo, which the terminal list observer advances on success.
     */
    private fun onLoadMore(it: RefreshLayout) {
        dataBinding.refreshLayout.finishLoadMore(1000)
        requestTerminalList()
    }

    private fun initStatusView() {
        statusLayoutManager = StatusView.initStatusView(
            dataBinding.recyclerView,
            cn.albeza.lib_res.R.mipmap.lib_res_default_empty_data,
            getString(
                R.string.agent_home_no_data_hint
            )
        )
        // Inflated with no parent, so it can be added as a footer later.
        layoutNodata = LayoutInflater.from(context).inflate(cn.albeza.lib_res.R.layout.lib_res_layout_nodata_foot, null)
    }

    /**
     * 将选中的终端对象集合添加到已选择的设备中
     */
    fun addSelectedTerminals(terminalListInfoList: List<TerminalListInfo.Data.Data>) {
        // Marks each new row checked, records its serial number once, appends the rows and
        // recounts from the total. With a count of 200 and 2 unselected, selectedCount is "198".
        for (terminalListInfo in terminalListInfoList) {
            terminalListInfo.isCheck = true
            if (!selectedSns.contains(terminalListInfo.sn)) {
                selectedSns.add(terminalListInfo.sn)
            }
        }
        mDevManagerListIssuedAdapter.addData(terminalListInfoList)
        selectedCount =
            DecimalUtils.subtractStrings(mTerminalListInfoList.count.toString(), unselectedSns.size.toString())
    }

    /**
     * Applies a new filter, then clears the selection and reloads from page 1.
     */
    fun refreshWithRequest(tempData: DevTerminalListRequestInfo) {
        mDevTerminalListRequestInfo = tempData
        resetSelection()

    }

    /**
     * 重新请求设备列表
     */
    fun requestTerminalList() {
        // Copies every filter field plus tagSource into the shared map and asks for pageNo.
        params.clear()
        params["activityStandardStatus"] = mDevTerminalListRequestInfo.activityStandardStatus
        params["agentNo"] = mDevTerminalListRequestInfo.agentNo
        params["beginActivityTime"] = mDevTerminalListRequestInfo.beginActivityTime
        params["beginSn"] = mDevTerminalListRequestInfo.beginSn
        params["dataType"] = mDevTerminalListRequestInfo.dataType
        params["endActivityTime"] = mDevTerminalListRequestInfo.endActivityTime
        params["endSn"] = mDevTerminalListRequestInfo.endSn
        params["hardwareType"] = mDevTerminalListRequestInfo.hardwareType
        params["hpNo"] = mDevTerminalListRequestInfo.hpNo
        params["merchantItem"] = mDevTerminalListRequestInfo.merchantItem
        params["mobilePhone"] = mDevTerminalListRequestInfo.mobilePhone
        params["policyNo"] = mDevTerminalListRequestInfo.policyNo
        params["activityCashNo"] = mDevTerminalListRequestInfo.activityCashNo
        params["productNo"] = mDevTerminalListRequestInfo.productNo
        params["searchType"] = mDevTerminalListRequestInfo.searchType
        params["simcardNetwork"] = mDevTerminalListRequestInfo.simcardNetwork
        params["sns"] = mDevTerminalListRequestInfo.sns
        params["inputSns"] = mDevTerminalListRequestInfo.inputSns
        params["terminalStatus"] = mDevTerminalListRequestInfo.terminalStatus
        params["tagSource"] = tagSource

        Logger.d("getDevTerminalList接口请求mParams=" + Gson().toJson(params))
        agentModel.getDevTerminalList(params, pageNo)
    }

    //全选选项点击
    private fun onSelectAllClick(v: View?) {
        // Refused when a limit of at least 1 is below the total. With a limit of 100 and 150
        // devices, the box is unticked and select-all stays off; with a limit of 0 it always
        // proceeds.
        if (1 <= maxOperNum && maxOperNum < totalCount) {
            NetErrorUtils.showMessage("已经超过最大数量$maxOperNum")
            dataBinding.listHeader.cbSelectAll.isChecked=false
            allSelected = false
        } else {
            onSelectAllToggled()
        }
    }

    //全选行点击
    private fun onSelectAllRowClick(v: View?) {
        // The limit is checked before the box is toggled, so a refused click leaves it unchanged.
        if ( 1 <= maxOperNum && maxOperNum < totalCount) {
            NetErrorUtils.showMessage("已经超过最大数量$maxOperNum")
            return
        }
        // The row flips the checkbox itself, since the box's own listener only fires on direct
        // taps.
        dataBinding.listHeader.cbSelectAll.setChecked(!dataBinding.listHeader.cbSelectAll.isChecked)
        onSelectAllToggled()
    }

    //转送机构点击
    private fun onTransferClick(v: View?) {
        // Needs at least one serial number recorded; under select-all these are the rows loaded so
        // far.
        if (selectedSns.size < 1) {
            NetErrorUtils.showMessage("请选择转送机具")
            return
        }
        // Under select-all an empty page-1 list is refused as having no devices.
        if (allSelected && mTerminalListInfoList.data.isEmpty()) {
            NetErrorUtils.showMessage("暂无设备")
            return
        }
        snMode = false
        userType = ORG_USER_TYPE
        singleSn = ""
        showIssueDialog()
    }

    //下发点击
    private fun onIssueClick(v: View?) {
        // Same as transfer but as an AGENT issue, with no check that the list is empty.
        if (selectedSns.size < 1) {
            NetErrorUtils.showMessage("请选择下发机具")
            return
        }
        snMode = false
        userType = AGENT_USER_TYPE
        singleSn = ""
        showIssueDialog()
    }

    /**
     * 绘制下发dialog
     */
    protected open val issueDialogLayout = R.layout.agent_home_dialog_dev_issued

    /**
     * Builds a new dialog on each call, which cannot be dismissed by tapping outside; it closes
     * through cancel or the submit observers.
     */
    private fun showIssueDialog() {
        dialog = CommomDialog.with(context).setView(issueDialogLayout)
            .setViewListener { view -> bindDialogView(view) }
        dialog?.setCanceledOnTouchOutside(false)

        dialog?.show()
    }

    /**
     * Continuing runs distribution on the current selection state; declining only shows a message.
     */
    private fun showWarningDialog(message: String) {
        CommomDialog.with(context)
            .setTitle("温馨提示")
            .setPositiveButton("继续下发")
            .setMessage(message)
            .setOnCommomDialogListener(object : CommomDialog.OnCommomDialogListener {
                override fun onPositiveClick(view: View?) {
                    requestDistribution()
                }

                override fun onNegativeClick(view: View?) {
                    NetErrorUtils.showMessage("取消")
                }
            })
            .show()
    }

    //回到顶部
    private fun onScrollToTop(v: View?) {
        dataBinding.recyclerView?.smoothScrollToPosition(0)
    }

    /**
     * 当全选按钮被点击
     */
    fun onSelectAllToggled() {
        // Ticked with an empty adapter clears the lists and leaves allSelected unchanged. Ticked
        // with rows turns select-all on, takes the server total as the count and marks the loaded
        // rows. Unticked clears everything and unmarks all rows.
        if (dataBinding.listHeader.cbSelectAll.isChecked) {
            if (mDevManagerListIssuedAdapter.data == null || mDevManagerListIssuedAdapter.data.size <= 0) {
                selectedSns.clear()
                unselectedSns.clear()
                selectedCount = "0"
            } else {
                allSelected = true
                selectedCount = "${mTerminalListInfoList.count}"
                for (terminalListInfo in mDevManagerListIssuedAdapter.data) {
                    terminalListInfo.isCheck = true
                    if (!selectedSns.contains(terminalListInfo.sn)) {
                        selectedSns.add(terminalListInfo.sn)
                    }
                }
            }
        } else {
            allSelected = false
            selectedSns.clear()
            unselectedSns.clear()
            selectedCount = "0"
            for (terminalListInfo in mDevManagerListIssuedAdapter.data) {
                terminalListInfo.isCheck = false
            }
        }
        mDevManagerListIssuedAdapter.notifyDataSetChanged()
        dataBinding.listHeader.tvSelectedCount.setText("已选择: ${selectedCount}台")
    }


    /**
     * 重置选择的设备列表
     */
    fun resetSelection() {
        // Clears the receiver, the selection lists and select-all, then reloads from page 1.
        val selecteds = dataBinding

        searchAgentNo = ""
        selectedSns.clear()
        unselectedSns.clear()
        allSelected = false
        dataBinding.listHeader.cbSelectAll.isChecked=false
        selectedCount = "0"

        selecteds.listHeader.tvSelectedCount.setText("已选择: $selectedCount" + "台")

        //重新请求下数据
        pageNo = 1
        requestTerminalList()
    }

    //---------------------------------------------下发接口----------------------------------------
    //下发接口
    fun requestDistribution(){
        // The loading indicator is hidden by the distribution or error observer.
        showLoading()
        params.clear()
        // allSns "1" lets the server choose every device matching the search fields except unSns,
        // so sns is sent empty in that case.
        allSns = if (allSelected) "1" else "0"
        params["agentNo"] = searchAgentNo
        params["allSns"] = allSns
        params["searchType"] = mDevTerminalListRequestInfo.searchType
        // Single mode sends exactly one serial number and blanks the range fields.
        if (snMode) {
            params["allSns"] = "0"
            params["snsNum"] = "1"
            params["sns"] = singleSn
            params["unSns"] = ""
            params["beginSn"] = ""
            params["endSn"] = ""
            params["inputSns"] = ""
        } else {
            params["snsNum"] = selectedCount
            if (selectedSns.size > 0 && allSns == "0") {
                // List toString is "[a, b]"; dropping brackets and spaces leaves "a,b".
                params["sns"] = selectedSns.toString().replace("[", "").replace("]", "")
                    .replace(" ", "")
            } else {
                params["sns"] = ""
            }
            if (unselectedSns.size > 0) {
                params["unSns"] = unselectedSns.toString().replace("[", "").replace("]", "")
                    .replace(" ", "")
            } else {
                params["unSns"] = ""
            }
            params["beginSn"] = mDevTerminalListRequestInfo.beginSn
            params["endSn"] = mDevTerminalListRequestInfo.endSn
            params["inputSns"] = mDevTerminalListRequestInfo.inputSns
        }
        // The search fields let the server rebuild the filtered set when allSns is "1".
        params["userType"] = userType
        params["tagSource"] = tagSource
        params["searchProductNo"] = mDevTerminalListRequestInfo.productNo
        params["searchPolicyNo"] = mDevTerminalListRequestInfo.policyNo
        params["searchAgentNo"] = mDevTerminalListRequestInfo.agentNo

        // Both are empty for an agent issue, since bindDialogView clears them and only the
        // organisation path picks a policy.
        params["policyNo"] = policyNo
        params["activityCashNo"] = activityCashNo
        Logger.d("getDistriBution接口请求mParams=" + Gson().toJson(params))
        distribute(params)
    }

    /**
     * Hook so a subclass can send the same parameters elsewhere.
     */
    protected open fun distribute(params: Map<String, String>) = agentModel.getDistriBution(params)

    //查询下发机具数量
    fun  requestCheckCount(){
        // Builds the same device fields as requestDistribution but leaves out the receiver,
        // userType, policy and reward.
        showLoading()
        params.clear()

        allSns = if (allSelected) "1" else "0"
        params["allSns"] = allSns
        params["searchType"] = mDevTerminalListRequestInfo.searchType
        if (snMode) {
            params["allSns"] = "0"
            params["snsNum"] = "1"
            params["sns"] = singleSn
            params["unSns"] = ""
            params["beginSn"] = ""
            params["endSn"] = ""
            params["inputSns"] = ""
        } else {
            params["snsNum"] = selectedCount
            if (selectedSns.size > 0 && allSns == "0") {
                params["sns"] = selectedSns.toString().replace("[", "").replace("]", "")
                    .replace(" ", "")
            } else {
                params["sns"] = ""
            }
            if (unselectedSns.size > 0) {
                params["unSns"] = unselectedSns.toString().replace("[", "").replace("]", "")
                    .replace(" ", "")
            } else {
                params["unSns"] = ""
            }
            params["beginSn"] = mDevTerminalListRequestInfo.beginSn
            params["endSn"] = mDevTerminalListRequestInfo.endSn
            params["inputSns"] = mDevTerminalListRequestInfo.inputSns
        }
        params["tagSource"] = tagSource
        params["searchProductNo"] = mDevTerminalListRequestInfo.productNo
        params["searchPolicyNo"] = mDevTerminalListRequestInfo.policyNo
        params["searchAgentNo"] = mDevTerminalListRequestInfo.agentNo
        Logger.d("getCheckSelectCount接口请求mParams=" + Gson().toJson(params))
        agentModel.getCheckSelectCount(params)
    }

    //当选定终端发生改变是被调用
    private fun onTerminalSelectChanged(terminalListInfo: TerminalListInfo.Data.Data?, isChecked: Boolean) {
        // Under select-all, unchecks are kept as exceptions and the count is total minus
        // exceptions: with 120 total and 2 unchecked it is "118". Otherwise the count is just the
        // size of selectedSns.
        if (allSelected) {
            if (!isChecked) {
                if (!unselectedSns.contains(terminalListInfo!!.sn)) {
                    unselectedSns.add(terminalListInfo.sn)
                }
                selectedSns.remove(terminalListInfo.sn)
            } else {
                unselectedSns.remove(terminalListInfo!!.sn)
                if (!selectedSns.contains(terminalListInfo.sn)) {
                    selectedSns.add(terminalListInfo.sn)
                }
            }
            this.selectedCount =
                DecimalUtils.subtractStrings(mTerminalListInfoList.count.toString(), unselectedSns.size.toString())
        } else {
            if (isChecked) {
                if (!selectedSns.contains(terminalListInfo!!.sn)) {
                    selectedSns.add(terminalListInfo.sn)
                }
            } else {
                selectedSns.remove(terminalListInfo!!.sn)
            }
            this.selectedCount = "" + selectedSns.size
        }
        dataBinding.listHeader.tvSelectedCount.text = "已选择: $selectedCount" + "台"
        // Checking rows one by one until the count equals the total turns select-all on, so later
        // unchecks follow the exception path.
        if (mTerminalListInfoList.count.toString() == selectedCount) {
            allSelected = true
            dataBinding.listHeader.cbSelectAll.isChecked=true
        } else {
            dataBinding.listHeader.cbSelectAll.isChecked=false
        }
    }

    /**
     * Used as the popup's touch interceptor.
     */
    private fun onPopupTouch(
        tvTransactionAmount: TextView,
        v: View,
        event: MotionEvent
    ): Boolean {
        Logger.d("popupWindow")
        setTextDrawable(tvTransactionAmount, cn.albeza.lib_res.R.mipmap.lib_res_icon_down_big, "right")
        return false
    }

}
