/*
 * Shows a paged list of terminals under the current filter, lets the user pick terminals, and
 * submits a change of their cash activity under one market policy. initToolbarWithDefaultTitle
 * sets the default filter and wires the views, initListeners asks for the first page, and
 * applyOrientation registers the LiveData observers that turn each server reply into the next
 * step. The batch path goes operate button, activity cash query, change dialog, count check,
 * change request, result screen. A row's own button skips the count check. Selection lives in sns,
 * unSns, checkListInfo, isSelectAll and snsNum, and every request builder clears and refills the
 * one shared mParams map.
 */
package cn.albeza.agent_home.ui.devmanager

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import agent.home.adapter.DevChangeSimpleAdapter
import app.binding.FabRefreshListBinding
import agent.policy.util.PopupUtils
import app.agent.manager.AgentManagerViewModel
import agent.devmanager.DevManagerViewModel
import app.daltator.DaltaTorViewModel
import app.dialog.asContext
import app.dialog.deepCopy
import app.dialog.setTextDrawable
import app.dialog.showActivityMessage
import app.util.DecimalUtils
import app.navigation.ActivityNavigator
import app.navigation.ActivityResultFragment
import app.navigation.ActivityResultRequestCode
import app.session.UserSession
import app.net.NetErrorUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AgentPolicySaleInfo
import cn.albeza.agent_home.bean.DevOperResultInfo
import cn.albeza.agent_home.bean.DevTerminalListRequestInfo
import cn.albeza.agent_home.bean.SelectActivityCashListInfo
import cn.albeza.agent_home.bean.TerminalListInfo
import cn.albeza.agent_home.view.StatusView
import cn.albeza.lib_core.R as CoreR
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.dialog.CommomDialog
import cn.albeza.lib_core.view.picker.PickerUitls
import cn.albeza.lib_data.bean.HeadBean
import cn.albeza.lib_res.R as ResR
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

/**
 * Registered with ARouter under this path, so it can be opened by route string as well as by
 * class.
 */
@Route(path = "/devmanageract/DevManagerChangeAct")
class DevManagerChangeAct : BaseActivity<FabRefreshListBinding>() {

    /**
     * The dialog built by showChangeDialog. The count-check and change observers dismiss it as
     * soon as either reply arrives.
     */
    private var changeDialog: CommomDialog? = null

    /**
     * The server-side total from the latest list page. The select-all guards refuse when
     * maxTerminalNum is in 1 until totalCount. For example, a limit of 50 with 120 terminals is
     * refused, while a limit of 0 or a total of 50 or less goes through.
     */
    var totalCount: Int = 0

    /**
     * The row whose child view was last clicked. It is read only in single-device mode, and
     * singleDevice becomes true only after this field is assigned in the same click handler.
     */
    lateinit var itemTerminalListInfo: TerminalListInfo.Data.Data

    /**
     * True when a change was started from a row's tvDevIssued button. Both request builders then
     * send only singleSn. The operate button and the row checkbox set it back to false.
     */
    private var singleDevice: Boolean = false

    /**
     * The serial number of the single row being changed. The operate button clears it when a batch
     * starts.
     */
    var singleSn: String = ""

    // 是否处于全选状态
    private var isSelectAll: Boolean = false

    /**
     * Read once when the activity is created. When there is no login or no value it is 0, and
     * every `in 1..` check treats 0 as no limit.
     */
    var maxTerminalNum: Int = UserSession.getLogin()?.terminalOperMaxNum ?: 0

    var searchKeyWord: String = ""

    /**
     * Set to "1" while select-all is on and "0" otherwise. Both request builders recompute it
     * right before use.
     */
    private var allSns: String = "0"

    /**
     * The selected count as text. It is shown in the header and sent as snsNum. In select-all mode
     * it is data.count minus unSns.size; otherwise it is sns.size.
     */
    var snsNum: String = "0"

    /**
     * Serial numbers of checked rows, with no duplicates. They are sent as a comma list only when
     * select-all is off; with select-all on, the sns parameter is sent empty.
     */
    private var sns: MutableList<String> = mutableListOf()

    /**
     * Serial numbers unchecked while select-all is on. changeData fills this list only in that
     * mode. It is sent as a comma list so those rows are left out of the whole-filter selection.
     */
    private var unSns: MutableList<String> = mutableListOf()

    /**
     * The cash activity number sent with the change. The picker sets it, or in single mode it
     * defaults to the row's current activity.
     */
    private var activityCashNo: String = ""

    /**
     * The last successful activity cash reply. The picker's choice is matched back to an entry
     * here by activityAmount.
     */
    private var listActivityCashList = mutableListOf<SelectActivityCashListInfo.Data>()

    /**
     * The activityAmount text of each entry in listActivityCashList, in the same order. It feeds
     * the single picker.
     */
    private var listActivityCashDialogList = mutableListOf<String>()

    /**
     * Supplies the policy list behind the tvTransactionType popup.
     */
    private val viewModel: DaltaTorViewModel by viewModels()

    /**
     * Supplies the activity cash list for the change dialog.
     */
    private val activityCashViewModel: AgentManagerViewModel by viewModels()

    /**
     * Drives the terminal list, terminal detail, count check, change request, loading and error
     * streams observed in applyOrientation.
     */
    private val deviceViewModel: DevManagerViewModel by viewModels()

    // 机具列表-请求数据
    private val mParams: MutableMap<String, String> = mutableMapOf()
    /**
     * The policy number sent as policyNo in the activity cash query and the change request. The
     * filter result, the popup, the operate button and a row's change button each reassign it.
     */
    var productNumber: String = ""
    /**
     * The policy name shown in the batch dialog. The operate button also uses it as the reference
     * when checking that every pick shares one policy.
     */
    var marketPoilcyName: String = ""

    /**
     * Rows checked while select-all is off, in click order. The operate button reads it to enforce
     * a single policy. Turning select-all on clears it.
     */
    private var checkListInfo: MutableList<TerminalListInfo.Data.Data> = mutableListOf()

    // 机具列表
    var pageNum: Int = 1
    /**
     * The current list filter. The filter screen replaces it, and the policy popup edits its
     * policy fields. It feeds the list query and the search fields of both change requests.
     */
    lateinit var mDevTerminalListRequestInfo: DevTerminalListRequestInfo
    /**
     * JSON of the filter as first built. A later filter whose JSON, with the policy blanked,
     * differs from this gets the red filter icon.
     */
    var defaultOptionStr: String = ""
    /**
     * Set by initStatusLayout before any list reply, because the first-page observer calls
     * showEmptyLayout and showSuccessLayout on it.
     */
    lateinit var statusLayoutManager: StatusLayoutManager
    /**
     * Created in initToolbarWithDefaultTitle. It is attached to the RecyclerView only when a
     * non-empty first page arrives.
     */
    lateinit var mDevManagerListChangeAdapter: DevChangeSimpleAdapter
    /**
     * The last first-page reply. Its count is the total used in select-all arithmetic, so code
     * that reads data.count needs a first page to have loaded.
     */
    lateinit var data: TerminalListInfo.Data

    /**
     * A footer added once when a later page comes back empty, and removed again when rows arrive.
     */
    lateinit var layoutNodata: View

    /**
     * Title shown in the toolbar.
     */
    override fun getDefaultTitle(): String {
        return "更改活动"
    }

    override fun getLayoutId() = R.layout.agent_home_dev_change_act

    /**
     * Builds all screen state and listeners. initStatusLayout runs first, so the status manager
     * and footer exist before any list reply can reach the observers.
     */
    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        initStatusLayout()

        // Positional arguments: every field is empty except the two fixed values.
        mDevTerminalListRequestInfo = DevTerminalListRequestInfo(
            "",
            "",
            "",
            "",
            "",
            "ALL",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "CHANGE_ACTIVITY",
            "",
            "",
            "",
            ""
        )

        // Taken before any edit, so later comparisons measure change from this default filter.
        defaultOptionStr = Gson().toJson(mDevTerminalListRequestInfo)

        val drawable =
            mContext.resources.getDrawable(ResR.mipmap.lib_res_icon_screen_data_back)
        // setCompoundDrawables draws nothing without bounds, so the drawable is given its own
        // minimum size.
        drawable.setBounds(
            0,
            0,
            drawable.minimumWidth,
            drawable.minimumHeight
        )

        dataBinding.toolbar.tvRightTitle.setCompoundDrawables(null, null, drawable, null)

        // Opens the filter screen with the current filter and waits for its reply through a
        // headless ActivityResultFragment.
        dataBinding.toolbar.tvRightTitle.setOnClickListener {
            val intent = ActivityNavigator.putExtras(
                Intent(this@DevManagerChangeAct, DevManagerChangeScreenAct::class.java),
                "tag" to "agent", "data" to mDevTerminalListRequestInfo
            )
            val fragment = ActivityResultFragment()
            // The shared counter is advanced so each launch uses its own request code.
            ActivityResultRequestCode.requestCode++
            fragment.startForResult(ActivityResultRequestCode.requestCode, intent) { result ->
                if (result != null) {
                    // The reply extra must be a DevTerminalListRequestInfo; any other type fails
                    // the cast with a ClassCastException.
                    val obj = result.getSerializableExtra("data")
                    mDevTerminalListRequestInfo = obj as DevTerminalListRequestInfo
                    productNumber = mDevTerminalListRequestInfo.policyNo
                    // With no policy the label is cleared, but marketPoilcyName keeps its previous
                    // value. It is only updated when a policy is present.
                    if (TextUtils.isEmpty(productNumber)) {
                        dataBinding.tvTransactionType.text = ""
                    } else {
                        dataBinding.tvTransactionType.text = mDevTerminalListRequestInfo.policyName
                        marketPoilcyName = mDevTerminalListRequestInfo.policyName
                    }
                    Logger.d("defaultOptionStr=$defaultOptionStr")

                    // The Gson round trip copies the filter, so the blanking below leaves
                    // mDevTerminalListRequestInfo unchanged.
                    var cloneIssuedInfo: DevTerminalListRequestInfo =
                        Gson().fromJson(
                            Gson().toJson(mDevTerminalListRequestInfo),
                            DevTerminalListRequestInfo::class.java
                        )
                    // The policy is shown in tvTransactionType, so only the other filter fields
                    // decide the toolbar icon.
                    cloneIssuedInfo.policyNo = ""
                    cloneIssuedInfo.policyName = ""
                    cloneIssuedInfo = cloneIssuedInfo.deepCopy()
                    // Equal JSON means the filter is back to the default, which gets the plain
                    // icon. Any difference gets the red one.
                    if (TextUtils.equals(
                            defaultOptionStr,
                            Gson().toJson(cloneIssuedInfo)
                        )
                    ) {
                        dataBinding.toolbar.tvRightTitle
                            .setTextDrawable(
                                ResR.mipmap.lib_res_icon_screen_data_back,
                                "right"
                            )
                    } else {
                        dataBinding.toolbar.tvRightTitle
                            .setTextDrawable(
                                ResR.mipmap.lib_res_icon_screen_data_back_red,
                                "right"
                            )
                    }
                    // 刷新数据
                    requestChangeReset()
                }
                // The fragment is removed after every callback, whether or not a result came back.
                fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
            // The fragment has no UI. commitAllowingStateLoss lets the add go through even after
            // the state has been saved.
            fragmentManager.beginTransaction()
                .add(fragment, ActivityResultFragment::class.java.simpleName)
                .commitAllowingStateLoss()
        }

        // The popup opens only when the policy list reply reaches the agentPolicyResult observer.
        dataBinding.tvTransactionType.setOnClickListener {
            viewModel.getAgentPolicyList("")
        }

        mDevManagerListChangeAdapter = DevChangeSimpleAdapter()

        // The same cap check as the header row below. The box's own click has already flipped its
        // state before changeAllCheck reads it.
        dataBinding.listHeader.cbAllCheck.setOnClickListener {

            if (maxTerminalNum in 1 until totalCount) {
                NetErrorUtils.showMessage("已经超过最大数量$maxTerminalNum")
            } else {
                changeAllCheck()
            }
        }

        // A click on the surrounding layout flips the checkbox by hand, then runs the same update.
        dataBinding.listHeader.layoutAllCheck.setOnClickListener {
            if (maxTerminalNum in 1 until totalCount) {
                NetErrorUtils.showMessage("已经超过最大数量$maxTerminalNum")
            } else {
                dataBinding.listHeader.cbAllCheck.isChecked = !dataBinding.listHeader.cbAllCheck.isChecked
                changeAllCheck()
            }
        }
        // This screen offers one action: the second button is hidden and the first is labelled for
        // the change.
        dataBinding.listHeader.tvOtherOperate.visibility = View.GONE
        dataBinding.listHeader.tvOperate.text = "更改"
        // Checks run in order: pick the policy, require a selection, take a single pick's policy,
        // require one policy across several picks, then apply the select-all rules. Only then is
        // the activity cash list requested.
        dataBinding.listHeader.tvOperate.setOnClickListener {
            // An empty policy label means no policy is applied, so productNumber is cleared before
            // validation; otherwise it is reset to the chosen filter policy.
            when (true) {
                TextUtils.isEmpty(dataBinding.tvTransactionType.text.toString()) -> {
                    productNumber = ""
                }
                else -> {
                    productNumber = mDevTerminalListRequestInfo.policyNo
                }
            }
            // In select-all mode changeAllCheck has already put the loaded serials into sns, so
            // this passes.
            when (true) {
                (sns.size < 1) -> {
                    NetErrorUtils.showMessage("请选择需要操作的机具")
                    return@setOnClickListener
                }
                else -> {}
            }
            // One pick carries its own policy into both the name and the number.
            when (true) {
                (checkListInfo.size == 1) -> {
                    marketPoilcyName = checkListInfo[0].policyName
                    productNumber = checkListInfo[0].policyNo
                }
                else -> {}
            }
            // Each pick's policyName is compared with the first. Picks with A, A, B stop at B with
            // the message.
            if (checkListInfo.size > 1) {
                marketPoilcyName = checkListInfo[0].policyName
                for (item in checkListInfo) {
                    if (!marketPoilcyName.equals(item.policyName)) {
                        NetErrorUtils.showMessage("仅支持对同市场政策的机具批量更改，请先选择市场政策后重试")
                        return@setOnClickListener
                    }
                }
            }
            // Select-all covers rows not yet loaded, which never enter checkListInfo. Only a
            // chosen policy (productNumber) keeps them to one policy.
            if (isSelectAll && TextUtils.isEmpty(productNumber)) {
                NetErrorUtils.showMessage("仅支持对同市场政策的机具批量更改，请先选择市场政策后重试")
                return@setOnClickListener
            } else if (isSelectAll && data.data.isEmpty()) {
                NetErrorUtils.showMessage("暂无设备")
                return@setOnClickListener
            } else {
                // Outside select-all, the first pick's policy drives the cash query; the check
                // above made all picks share it.
                if (!isSelectAll && checkListInfo.size > 0) {
                    productNumber = checkListInfo[0].policyNo
                }
                // Leaves single-device mode, so both request builders send the batch fields.
                singleSn = ""
                singleDevice = false
                requestActivityCashList()
            }
        }

        // The floating button scrolls back to the top.
        dataBinding.fab.setOnClickListener {
            dataBinding.lvRecord.smoothScrollToPosition(0)
        }

        dataBinding.lvRecord.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager
                //判断是当前layoutManager是否为LinearLayoutManager
                // 只有LinearLayoutManager才有查找第一个和最后一个可见view位置的方法
                if (layoutManager != null && layoutManager is LinearLayoutManager) {
                    val firstPosition =
                        layoutManager.findFirstVisibleItemPosition()

                    Logger.d("firstPosition=>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>${firstPosition}")
                    // Hide thresholds differ by direction. With the first visible row at position
                    // 3, the button shows while scrolling up and hides while scrolling down.
                    if (dy < 0) {
                        dataBinding.fab.visibility = if (firstPosition <= 1) View.GONE else View.VISIBLE
                    } else {
                        dataBinding.fab.visibility = if (firstPosition <= 5) View.GONE else View.VISIBLE
                    }
                }
            }
        })

        /**
         * 下拉刷新
         */
        dataBinding.refreshLayout.setEnableRefresh(true)
        //支持加载更多
        dataBinding.refreshLayout.setEnableLoadMore(true)
        // finishRefresh(1000) ends the animation after a fixed delay, not when the reply comes.
        // Select-all is dropped, then the list reloads from page 1.
        dataBinding.refreshLayout.setOnRefreshListener {
            dataBinding.refreshLayout.finishRefresh(1000)
            isSelectAll = false
            requestChangeReset()
        }

        // Asks for the current pageNum. The observer advances pageNum only on a non-empty page, so
        // repeated pulls past the end ask for the same page again.
        dataBinding.refreshLayout.setOnLoadMoreListener {
            dataBinding.refreshLayout.finishLoadMore(1000)
            requestTerminalList()
        }

    }

    /**
     * Loads the first page; pageNum is still 1 here.
     */
    override fun initListeners() {
        super.initListeners()
        requestTerminalList()
    }

    /**
     * Registers every LiveData observer for this screen. Each reply from the view models is
     * handled here.
     */
    override fun applyOrientation() {
        super.applyOrientation()
        // Shows the loading indicator while the device view model reports loading.
        observeLiveData(deviceViewModel.loading) {
            if (it == true) {
                showLoading2()
            } else {
                dismissLoading()
            }
        }

        // On code "200" the popup opens with an extra entry at the top; any other code puts the
        // arrow back down and shows the server message.
        observeLiveData(viewModel.agentPolicyResult) {
            val info = Gson().fromJson(it, AgentPolicySaleInfo::class.java)
            if (TextUtils.equals("200", info.code)) {
                dataBinding.tvTransactionType
                    .setTextDrawable(ResR.mipmap.lib_res_icon_up_big, "right")
                val list = info.data
                // A synthetic entry whose only non-empty field is the name. The click handler
                // recognises it by that name.
                val verAllPolicy = AgentPolicySaleInfo.Data("", "", "全部政策", "", "", "", "", "", "", "")
                list.add(0, verAllPolicy)
                val drawableDown = asContext(this).resources.getDrawable(ResR.mipmap.lib_res_icon_down_big)
                // The current productNumber is passed in along with the list.
                PopupUtils.showPolicyList(
                    this, dataBinding.tvTransactionType,
                    productNumber, list, drawableDown,
                    object : PopupUtils.OnPopupItemClickListener {
                        override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                            val data = adapter?.data?.get(position) as AgentPolicySaleInfo.Data
                            // The synthetic entry clears the policy from the local fields and the
                            // filter, so the reload is unfiltered.
                            if ("全部政策" == data.policyName) {
                                dataBinding.tvTransactionType.text = data.policyName
                                // 全部政策-操作时不拼
                                productNumber = ""
                                marketPoilcyName = ""
                                mDevTerminalListRequestInfo.policyNo = ""
                                mDevTerminalListRequestInfo.policyName = ""
                            } else {
                                dataBinding.tvTransactionType.text = data.policyName
                                productNumber = data.policyNo
                                marketPoilcyName = data.policyName
                                mDevTerminalListRequestInfo.policyNo = data.policyNo
                                mDevTerminalListRequestInfo.policyName = data.policyName
                            }
                            // 刷新数据
                            requestChangeReset()
                        }
                    },
                    object : PopupUtils.OnPopupSearchCallback {

                    })
            } else {
                dataBinding.tvTransactionType
                    .setTextDrawable(ResR.mipmap.lib_res_icon_down_big, "right")
                showActivityMessage(this, info.message)
            }
        }

        // A pageNum of 1 means this reply replaces the list; any higher value means it is
        // appended.
        observeLiveData(deviceViewModel.terminalList) {
            if (it == null) return@observeLiveData
            if (pageNum == 1) {//第一页
                dataBinding.fab.visibility = View.GONE
                // An empty first page shows the empty layout and still sets data, while pageNum
                // stays at 1.
                if (it.data != null && it.data.isEmpty()) {
                    data = it
                    statusLayoutManager.showEmptyLayout()
                    dataBinding.emptyLayout.visibility = View.GONE
                } else {
                    // A non-empty first page moves pageNum to 2, installs the rows and records the
                    // total.
                    dataBinding.emptyLayout.visibility = View.VISIBLE
                    pageNum += 1
                    statusLayoutManager.showSuccessLayout()
                    data = it
                    mDevManagerListChangeAdapter.setNewInstance(it.data as MutableList<TerminalListInfo.Data.Data>)
                    totalCount = it.count
                    dataBinding.lvRecord.adapter = mDevManagerListChangeAdapter
                    mDevManagerListChangeAdapter.notifyDataSetChanged()
                    // Clicks on these three child views go to the child listener; a click
                    // elsewhere on the row opens the detail.
                    mDevManagerListChangeAdapter.addChildClickViewIds(R.id.cbSnCheck)
                    mDevManagerListChangeAdapter.addChildClickViewIds(R.id.tvDevSn)
                    mDevManagerListChangeAdapter.addChildClickViewIds(R.id.tvDevIssued)
                    // Each child click first records the row in itemTerminalListInfo, which
                    // showChangeDialog reads later.
                    mDevManagerListChangeAdapter.setOnItemChildClickListener { adapter, view, position ->
                        itemTerminalListInfo = adapter.data[position] as TerminalListInfo.Data.Data

                        // A single-row change uses the row's own serial and policy, then asks for
                        // that policy's activity cash list.
                        if (view.id == R.id.tvDevIssued) {
                            singleDevice = true
                            singleSn = itemTerminalListInfo.sn
                            productNumber = itemTerminalListInfo.policyNo
                            requestActivityCashList()
                        } else if (view.id == R.id.cbSnCheck) {
                            val mCheckBox = view.findViewById<CheckBox>(R.id.cbSnCheck)
                            // A new pick is refused once sns already holds at least maxTerminalNum
                            // entries; unchecking a row always goes through. A refused box is then
                            // forced back to unchecked, because the row click has already toggled
                            // it. For example, with a limit of 3, a fourth pick is rejected.
                            if (itemTerminalListInfo.isCheck || !(maxTerminalNum in 1..sns.size)) {
                                // The row's flag is flipped and changeData updates the selection
                                // lists and counts to match.
                                singleDevice = false
                                itemTerminalListInfo.isCheck = !itemTerminalListInfo.isCheck
                                changeData(itemTerminalListInfo, itemTerminalListInfo.isCheck)
                            } else {
                                NetErrorUtils.showMessage("已经超过最大数量$maxTerminalNum")
                                mCheckBox.isChecked = false
                            }
                        }
                    }
                    // Fetches the detail; the terminalDetail observer opens the detail screen.
                    mDevManagerListChangeAdapter.setOnItemClickListener { adapter, view, position ->
                        val listInfo = adapter.data[position] as TerminalListInfo.Data.Data
                        deviceViewModel.getDevTerminalDetail(listInfo.sn, mDevTerminalListRequestInfo.agentNo)
                    }
                    // Clears a footer left from an earlier end of list.
                    if (mDevManagerListChangeAdapter.hasFooterLayout()) {
                        mDevManagerListChangeAdapter.removeFooterView(layoutNodata)
                    }
                }
            } else {
                // A later page adds its rows, or adds the footer once when it comes back empty.
                totalCount = it.count
                if (it.data != null && it.data.isEmpty()) {
                    if (!mDevManagerListChangeAdapter.hasFooterLayout()) {
                        mDevManagerListChangeAdapter.addFooterView(layoutNodata)
                    }
                } else {
                    if (mDevManagerListChangeAdapter.hasFooterLayout()) {
                        mDevManagerListChangeAdapter.removeFooterView(layoutNodata)
                    }
                    // In select-all mode, newly loaded rows arrive already checked.
                    if (isSelectAll) {
                        addCheckedData(it.data)
                    } else {
                        mDevManagerListChangeAdapter.addData(it.data)
                    }
                    pageNum += 1
                }
            }
        }

        // Opens the detail screen for each detail reply.
        observeLiveData(deviceViewModel.terminalDetail) {
            if (it == null) return@observeLiveData
            ActivityNavigator.startActivity(this, DevListManagerDetailAct::class.java, "data" to it, "tag" to "")
        }

        // Code "200" goes straight to the change request. Code 2040061 shows a warning that lets
        // the user continue. Any other code shows its message.
        observeLiveData(deviceViewModel.checkSelectCount) {
            changeDialog?.dismiss()
            val result = Gson().fromJson(it, HeadBean::class.java)
            if (TextUtils.equals("200", result.code)) {
                requestChangeActivity()
            } else if (TextUtils.equals("2040061", result.code)) {
                showWaringDialog(result.message)
            } else {
                NetErrorUtils.showMessage(result.message)
            }
        }

        // On "200" with a non-empty vos, the result is tagged and the result screen opens. Every
        // branch ends in requestChangeReset, which clears the selection and reloads page 1.
        observeLiveData(deviceViewModel.changeActivity) {
            changeDialog?.dismiss()
            val info = Gson().fromJson(it, DevOperResultInfo::class.java)
            if (TextUtils.equals("200", info.code)) {
                if (info.data != null && info.data.vos.isNotEmpty()) {
                    info.data.resultType = "CHANGE_ACTIVITY"
                    // 更改活动-跳转操作结果界面
                    ActivityNavigator.startActivity(
                        this,
                        DevManagerOperationResultsAct::class.java,
                        "data" to info.data, "tag" to ""
                    )
                    //请求结束之后置空
                    requestChangeReset()
                } else {
                    NetErrorUtils.showMessage(info.message)
                    requestChangeReset()
                }
            } else {
                NetErrorUtils.showMessage(info.message)
                requestChangeReset()
            }
        }

        // Errors only hide the loading indicator.
        observeLiveData(deviceViewModel.error) {
            dismissLoading()
        }

        // On "200", the picker strings are rebuilt in the same order as the list, and the dialog
        // opens only when there is at least one entry.
        observeLiveData(activityCashViewModel.selectActivityCashMessage) {
            val info = Gson().fromJson(it, SelectActivityCashListInfo::class.java)
            if (TextUtils.equals("200", info.code)) {
                listActivityCashList = info.data as MutableList<SelectActivityCashListInfo.Data>
                if (listActivityCashList.isNotEmpty()) {
                    listActivityCashDialogList.clear()
                    for (item in listActivityCashList) {
                        listActivityCashDialogList.add(item.activityAmount)
                    }
                    if (listActivityCashDialogList.size > 0) {
                        showChangeDialog()
                    } else {
                        NetErrorUtils.showMessage("暂无更改活动")
                    }
                } else {
                    NetErrorUtils.showMessage("暂无更改活动")
                }
            } else {
                NetErrorUtils.showMessage(info.message)
            }
        }

    }

    /**
     * 全选状态下追加加载的机具，默认选中
     */
    fun addCheckedData(terminalListInfoList: List<TerminalListInfo.Data.Data>) {
        // Marks each appended row as checked and adds its serial to sns, skipping duplicates.
        for (i in terminalListInfoList) {
            i.isCheck = true
            if (!sns.contains(i.sn)) {
                sns.add(i.sn)
            }
        }
        mDevManagerListChangeAdapter.addData(terminalListInfoList)
        // The total minus the exclusions, for example 120 and 3 giving "117". It uses the first
        // page's data.count.
        snsNum = DecimalUtils.subtractStrings(data.count.toString(), unSns.size.toString())
    }

    /**
     * 按当前筛选条件请求机具列表
     */
    fun requestTerminalList() {
        // Clears the shared map first, because other builders put different keys into it.
        mParams.clear()
        mParams["activityStandardStatus"] = mDevTerminalListRequestInfo.activityStandardStatus
        mParams["agentNo"] = mDevTerminalListRequestInfo.agentNo
        mParams["beginActivityTime"] = mDevTerminalListRequestInfo.beginActivityTime
        mParams["beginSn"] = mDevTerminalListRequestInfo.beginSn
        mParams["dataType"] = mDevTerminalListRequestInfo.dataType
        mParams["endActivityTime"] = mDevTerminalListRequestInfo.endActivityTime
        mParams["endSn"] = mDevTerminalListRequestInfo.endSn
        mParams["hardwareType"] = mDevTerminalListRequestInfo.hardwareType
        mParams["hpNo"] = mDevTerminalListRequestInfo.hpNo
        mParams["merchantItem"] = mDevTerminalListRequestInfo.merchantItem
        mParams["mobilePhone"] = mDevTerminalListRequestInfo.mobilePhone
        mParams["policyNo"] = mDevTerminalListRequestInfo.policyNo
        mParams["activityCashNo"] = mDevTerminalListRequestInfo.activityCashNo
        mParams["productNo"] = mDevTerminalListRequestInfo.productNo
        mParams["searchType"] = mDevTerminalListRequestInfo.searchType
        mParams["simcardNetwork"] = mDevTerminalListRequestInfo.simcardNetwork
        mParams["sns"] = mDevTerminalListRequestInfo.sns
        mParams["inputSns"] = mDevTerminalListRequestInfo.inputSns
        mParams["terminalStatus"] = mDevTerminalListRequestInfo.terminalStatus
        // 重新获取新的数据
        Logger.d("getDevTerminalList接口请求mParams=" + Gson().toJson(mParams))
        // pageNum picks which page is returned.
        deviceViewModel.getDevTerminalList(mParams, pageNum)
    }

    /**
     * 全选框状态变化后更新选中列表
     */
    fun changeAllCheck() {
        // When checked with rows loaded, select-all turns on, the count becomes the server total,
        // and every loaded row is marked. Rows not yet loaded join later through addCheckedData.
        if (dataBinding.listHeader.cbAllCheck.isChecked) {
            if (!mDevManagerListChangeAdapter.data.isNullOrEmpty()) {
                isSelectAll = true
                snsNum = data.count.toString()
                for (cdb in mDevManagerListChangeAdapter.data) {
                    cdb.isCheck = true
                    if (!sns.contains(cdb.sn)) {
                        sns.add(cdb.sn)
                    }
                }
            } else {
                // With no rows loaded, the counts reset and isSelectAll keeps its earlier value.
                sns.clear()
                unSns.clear()
                snsNum = "0"
            }
            // Both checked paths clear checkListInfo; select-all does not use it.
            checkListInfo.clear()
        } else {
            // Unchecking clears every list and unmarks all loaded rows.
            isSelectAll = false
            sns.clear()
            unSns.clear()
            snsNum = "0"
            for (cdb in mDevManagerListChangeAdapter.data) {
                cdb.isCheck = false
            }
        }
        // Redraws every row so the new flags show.
        mDevManagerListChangeAdapter.notifyDataSetChanged()
        dataBinding.listHeader.tvSelectedNum.text = "已选择: " + snsNum + "台"
    }

    /**
     * In select-all mode, unchecking moves a serial from sns to unSns, and rechecking moves it
     * back. Otherwise sns and checkListInfo hold the picks. Either way, a count equal to the total
     * turns select-all on.
     */
    private fun changeData(items: TerminalListInfo.Data.Data, isSelect: Boolean) {
        if (isSelectAll) {
            if (!isSelect) {
                if (!unSns.contains(items.sn)) {
                    unSns.add(items.sn)
                }
                sns.remove(items.sn)
            } else {
                unSns.remove(items.sn)
                if (!sns.contains(items.sn)) {
                    sns.add(items.sn)
                }
            }
            // For example, a total of 120 with 2 excluded gives "118".
            snsNum =
                DecimalUtils.subtractStrings(data.count.toString(), unSns.size.toString())
        } else {
            if (isSelect) {
                if (!sns.contains(items.sn)) {
                    sns.add(items.sn)
                }
                checkListInfo.add(items)
            } else {
                sns.remove(items.sn)
                checkListInfo.remove(items)
            }
            snsNum = sns.size.toString()
        }
        dataBinding.listHeader.tvSelectedNum.text = "已选择: " + snsNum + "台"
        // A string comparison. With a total of 3, checking the third row one by one gives "3" and
        // switches select-all on.
        if (data.count.toString() == snsNum) {
            isSelectAll = true
            dataBinding.listHeader.cbAllCheck.isChecked = true
        } else {
            dataBinding.listHeader.cbAllCheck.isChecked = false
        }
    }

    /**
     * Builds the change request. Single mode sends one serial with the range fields blank. Batch
     * mode sends sns only without select-all, plus any exclusions. Both send the filter as search
     * fields.
     */
    fun requestChangeActivity() {
        mParams.clear()
        allSns = if (isSelectAll) {
            "1"
        } else {
            "0"
        }
        mParams["activityCashNo"] = activityCashNo
        mParams["allSns"] = allSns
        // The policy resolved by the operate button, the row button or the popup.
        mParams["policyNo"] = productNumber
        mParams["searchType"] = mDevTerminalListRequestInfo.searchType
        if (singleDevice) {
            mParams["allSns"] = "0"
            mParams["snsNum"] = "1"
            mParams["sns"] = singleSn
            mParams["unSns"] = ""
            mParams["beginSn"] = ""
            mParams["endSn"] = ""
            mParams["inputSns"] = ""
        } else {
            mParams["snsNum"] = snsNum
            mParams["sns"] = if (sns.size > 0 && allSns == "0") {
                // List.toString gives "[A, B]". Removing the brackets and spaces leaves "A,B".
                sns.toString().replace("[", "").replace("]", "").replace(" ", "")
            } else {
                ""
            }
            mParams["unSns"] = if (unSns.size > 0) {
                unSns.toString().replace("[", "").replace("]", "").replace(" ", "")
            } else {
                ""
            }
            mParams["beginSn"] = mDevTerminalListRequestInfo.beginSn
            mParams["endSn"] = mDevTerminalListRequestInfo.endSn
            mParams["inputSns"] = mDevTerminalListRequestInfo.inputSns
        }
        // Filter fields are sent under search names in both modes.
        mParams["searchProductNo"] = mDevTerminalListRequestInfo.productNo
        mParams["searchPolicyNo"] = mDevTerminalListRequestInfo.policyNo
        mParams["searchAgentNo"] = mDevTerminalListRequestInfo.agentNo

        Logger.d("getChangeActivity接口请求mParams=" + Gson().toJson(mParams))
        // 更改活动
        deviceViewModel.getChangeActivity(mParams)
    }

    /**
     * The same selection fields as requestChangeActivity, without activityCashNo or policyNo. Its
     * reply reaches the checkSelectCount observer, which then calls requestChangeActivity.
     */
    fun requestSelectCount() {
        mParams.clear()
        allSns = if (isSelectAll) {
            "1"
        } else {
            "0"
        }
        mParams["allSns"] = allSns
        mParams["beginSn"] = mDevTerminalListRequestInfo.beginSn
        mParams["endSn"] = mDevTerminalListRequestInfo.endSn
        mParams["searchType"] = mDevTerminalListRequestInfo.searchType
        // Single mode overwrites the range fields set above with blanks.
        if (singleDevice) {
            mParams["allSns"] = "0"
            mParams["snsNum"] = "1"
            mParams["sns"] = singleSn
            mParams["unSns"] = ""
            mParams["beginSn"] = ""
            mParams["endSn"] = ""
            mParams["inputSns"] = ""
        } else {
            mParams["snsNum"] = snsNum
            mParams["sns"] = if (sns.size > 0 && allSns == "0") {
                sns.toString().replace("[", "").replace("]", "").replace(" ", "")
            } else {
                ""
            }
            mParams["unSns"] = if (unSns.size > 0) {
                unSns.toString().replace("[", "").replace("]", "").replace(" ", "")
            } else {
                ""
            }
            mParams["beginSn"] = mDevTerminalListRequestInfo.beginSn
            mParams["endSn"] = mDevTerminalListRequestInfo.endSn
            mParams["inputSns"] = mDevTerminalListRequestInfo.inputSns
        }
        mParams["searchProductNo"] = mDevTerminalListRequestInfo.productNo
        mParams["searchPolicyNo"] = mDevTerminalListRequestInfo.policyNo
        mParams["searchAgentNo"] = mDevTerminalListRequestInfo.agentNo

        Logger.d("getCheckSelectCount接口请求mParams=" + Gson().toJson(mParams))
        // 验证机具数量
        deviceViewModel.getCheckSelectCount(mParams)
    }

    /**
     * The positive button sends the change anyway; the negative one only shows a message.
     */
    private fun showWaringDialog(message: String) {
        CommomDialog.with(mContext)
            .setTitle("温馨提示")
            .setPositiveButton("继续更改活动")
            .setMessage(message)
            .setOnCommomDialogListener(object : CommomDialog.OnCommomDialogListener {
                override fun onPositiveClick(view: View?) {
                    requestChangeActivity()
                }

                override fun onNegativeClick(view: View?) {
                    NetErrorUtils.showMessage("取消")
                }
            }).show()
    }

    /**
     * Builds the dialog. tvProduct opens the picker, and submit checks the choice before sending.
     */
    private fun showChangeDialog() {
        changeDialog = CommomDialog.with(mContext)
            .setView(R.layout.agent_home_dialog_dev_change)
            .setViewListener {
                // Each view is cast to TextView, so a missing id fails with an exception when the
                // dialog view is set up.
                val mTitle = it?.findViewById<View>(R.id.tvTitle) as TextView
                val mNumber = it?.findViewById<View>(R.id.tvChangeNumber) as TextView
                val mPolicy = it?.findViewById<View>(R.id.tvMarketPolicy) as TextView
                val tvProduct = it?.findViewById<View>(R.id.tvProduct) as TextView

                val mSubmit = it?.findViewById<View>(CoreR.id.submit) as TextView
                val mCancel = it?.findViewById<View>(CoreR.id.cancel) as TextView

                tvProduct.setOnClickListener {
                    // With no entries, the cash list is asked for again. A successful reply
                    // reaches the observer, which calls showChangeDialog again.
                    if (listActivityCashDialogList.size == 0) {
                        NetErrorUtils.showMessage("暂无活动数据，请稍候重试")
                        requestActivityCashList()
                    } else {
                        PickerUitls.showSinglePicker(
                            mContext,
                            listActivityCashDialogList,
                            object : PickerUitls.ResultCallBack {
                                override fun onSucceed(ms: String) {
                                    tvProduct.text = ms
                                    // The first item in list order whose activityAmount equals
                                    // the picked text wins. If none matches, activityCashNo
                                    // ends as "".
                                    for (item in listActivityCashList) {
                                        if (TextUtils.equals(ms, item.activityAmount)) {
                                            activityCashNo = item.activityCashNo
                                            break
                                        } else {
                                            activityCashNo = ""
                                        }
                                    }

                                }
                            })
                    }
                }

                // Single mode pre-fills the row's current amount and cash number; batch mode
                // starts blank so a pick is required.
                if (singleDevice) {
                    mTitle.text = "更改活动"
                    mNumber.text = "SN号:" + singleSn
                    mPolicy.text = itemTerminalListInfo.policyName
                    tvProduct.text = "¥" + itemTerminalListInfo.activityAmount
                    //默认当前活动
                    activityCashNo = itemTerminalListInfo.activityCashNo
                } else {
                    mTitle.text = "更改首笔交易"
                    mNumber.text = "已选" + snsNum + "台机具"
                    mPolicy.text = marketPoilcyName
                    tvProduct.text = ""
                }
                mCancel.setOnClickListener {
                    // 取消
                    changeDialog?.dismiss()
                }
                mSubmit.setOnClickListener {
                    //确定
                    if (singleDevice) {
                        // Choosing the row's current amount closes the dialog with a message and
                        // sends no request.
                        if (tvProduct.text.toString() == itemTerminalListInfo.activityAmount) {
                            NetErrorUtils.showMessage("更改成功")
                            changeDialog?.dismiss()
                            return@setOnClickListener
                        }
                    }
                    // In batch mode, submitting without a pick only prompts.
                    if (tvProduct.text == "") {
                        NetErrorUtils.showMessage("请选择首笔交易")
                        return@setOnClickListener
                    }
                    // A single row goes straight to the change; a batch runs the count check
                    // first.
                    if (singleDevice) {
                        requestChangeActivity()
                    } else {
                        requestSelectCount()
                    }
                }
            }

        // A touch outside the dialog does not close it, so it stays open until cancel, submit or a
        // reply dismisses it.
        changeDialog?.setCanceledOnTouchOutside(false)
        changeDialog?.show()
    }

    /**
     * 更改活动-机具列表-查询活动
     */
    fun requestActivityCashList() {
        // Asks for cash activities under productNumber, so callers set productNumber first, as
        // every caller here does.
        mParams.clear()
        mParams["keyWord"] = ""
        mParams["policyNo"] = productNumber
        activityCashViewModel.getSelectActivityCashList(mParams)
    }

    /**
     * Clears the selection, the header box and the count, then reloads from page 1. It runs after
     * a filter change, a pull to refresh and every change reply.
     */
    fun requestChangeReset() {
        searchKeyWord = ""
        checkListInfo.clear()
        sns.clear()
        unSns.clear()
        isSelectAll = false
        dataBinding.listHeader.cbAllCheck.isChecked = false
        snsNum = "0"
        dataBinding.listHeader.tvSelectedNum.text = "已选择: " + snsNum + "台"
        pageNum = 1
        // 刷新机具列表/数量
        requestTerminalList()
    }

    /**
     * 初始化状态布局
     */
    fun initStatusLayout() {

        // Wraps the RecyclerView with an empty-state image and hint.
        statusLayoutManager = StatusView.initStatusView(
            dataBinding.lvRecord,
            ResR.mipmap.lib_res_default_empty_data,
            getString(R.string.agent_home_no_data_hint)
        )

        // Inflated once and reused for every footer add and remove.
        val view: View =
            LayoutInflater.from(mContext).inflate(ResR.layout.lib_res_layout_nodata_foot, null)
        layoutNodata = view

    }
}
