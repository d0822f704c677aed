/*
 * Shows an agent's terminals page by page and lets the user pick single rows or the whole list for
 * recovery. Filter fields in requestInfo feed requestTerminalList, and the terminalList observer
 * gets the result: page 1 replaces the list and rebinds the row listeners, and later pages are
 * appended. Four fields hold the selection together: selectedSnList, unselectedSnList, allSelected
 * and selectedCount. In select-all mode the count is the server total minus the unselected SNs;
 * otherwise it is the size of the selected list. A batch recovery first goes through
 * submitCheckSelectCount and reaches submitRecovery only on code 200 or after the user accepts a
 * conflict, while a single-SN recovery calls submitRecovery directly. Most outcomes end in
 * resetSelection, which clears the selection and reloads page 1.
 */
package cn.albeza.agent_home.ui.devmanager

import app.dialog.setTextDrawable
import app.dialog.asContext
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import agent.home.adapter.DevRecoveryAdapter
import agent.home.adapter.RecoveryResultAdapter
import app.binding.FabRefreshGridBinding
import agent.devmanager.DevManagerViewModel
import app.navigation.ActivityNavigator
import app.navigation.ActivityResultFragment
import app.navigation.ActivityResultRequestCode
import app.util.DecimalUtils
import app.dialog.deepCopy
import app.session.UserSession
import app.dialog.showMessage
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.DevTerminalListRequestInfo
import cn.albeza.agent_home.bean.DistriButionInfo
import cn.albeza.agent_home.bean.TerminalListInfo
import cn.albeza.agent_home.view.StatusView
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView
import cn.albeza.lib_core.view.dialog.CommomDialog
import cn.albeza.lib_data.bean.HeadBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import app.log.LogUtils
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager
import cn.albeza.lib_core.R as CoreR
import cn.albeza.lib_res.R as ResR

/**
 * 代理商设备列表(回收机具)
 */
@Route(path = "/devmanageract/DevManagerRecoveryAct")
class DevManagerRecoveryAct :
    BaseActivity<FabRefreshGridBinding>() {
    override fun getLayoutId(): Int = R.layout.agent_home_dev_recovery_act

    /**
     * Every ViewModel observer is registered here, and each handles one kind of response.
     */
    override fun applyOrientation() {
        super.applyOrientation()
        // pageIndex only advances when a page contains rows, so after an empty later page the next
        // load-more asks for the same page again.
        observeLiveData(viewModel.terminalList) { terminalListInfo ->
            if (terminalListInfo == null) return@observeLiveData
            if (pageIndex == 1) {
                // A first page restarts the list at the top, so the back-to-top button is hidden.
                dataBinding.fab.visibility = View.GONE
                if (terminalListInfo.data?.size == 0) {
                    // terminalListData is stored even when empty because the selection code and
                    // the recover button read its count.
                    terminalListData = terminalListInfo
                    dataBinding.tvTotalCount.text = "总计：0台"
                    statusLayoutManager.showEmptyLayout()
                } else {
                    // After a non-empty page 1, the next load-more requests page 2.
                    pageIndex++
                    statusLayoutManager.showSuccessLayout()
                    terminalListData = terminalListInfo
                    recoveryAdapter.setNewData(terminalListInfo.data as MutableList<TerminalListInfo.Data.Data>)
                    // totalCount feeds the select-all guard, which compares it with maxNum.
                    totalCount = terminalListInfo.count
                    dataBinding.tvTotalCount.text =
                        "总计：" + terminalListInfo.count + "台"
                    dataBinding.lvRecord?.adapter = recoveryAdapter
                    recoveryAdapter.notifyDataSetChanged()
                    //单条回收点击事件
                    recoveryAdapter.addChildClickViewIds(R.id.cbSnCheck)
                    recoveryAdapter.addChildClickViewIds(R.id.tvDevIssued)
                    recoveryAdapter.setOnItemChildClickListener { adapter, view, position ->
                        val item: TerminalListInfo.Data.Data =
                            adapter.data[position] as TerminalListInfo.Data.Data
                        when (view.id) {
                            R.id.tvDevIssued -> {
                                //单独回收
                                singleSnMode = true
                                selectedSn = item.sn
                                showRecoveryDialog()
                            }
                            R.id.cbSnCheck -> {
                                //单选
                                val cbSnCheck = view.findViewById<CheckBox>(R.id.cbSnCheck)
                                // A maxNum below 1 disables the limit. At the limit a new pick is
                                // refused (unchecking always goes through) and the checkbox view
                                // is reset by hand, because item.isCheck was not toggled.
                                if (maxNum > 0 && !item.isCheck && selectedSnList.size >= maxNum) {
                                    showMessage("已经超过最大数量${maxNum}")
                                    cbSnCheck.isChecked = false
                                    return@setOnItemChildClickListener
                                }
                                // Ticking a checkbox clears single mode so that a later dialog
                                // shows the batch count.
                                singleSnMode = false
                                // The model flag is toggled first, and updateSelection then syncs
                                // the SN lists and the header from it.
                                item.isCheck = !item.isCheck
                                updateSelection(item, item.isCheck)
                            }
                        }
                    }
                    // Tapping the row body asks for its detail; the terminalDetail observer then
                    // opens the detail screen.
                    recoveryAdapter.setOnItemClickListener { adapter, view, position ->
                        val item = adapter.data[position] as TerminalListInfo.Data.Data
                        // The agent number comes from the current filter, not from the agentNo
                        // field.
                        viewModel.getDevTerminalDetail(item.sn, requestInfo.agentNo)
                    }

                    if (recoveryAdapter.hasFooterLayout()) {
                        recoveryAdapter.removeFooterView(layoutNodata)
                    }
                }
            } else {
                totalCount = terminalListInfo.count
                if (terminalListInfo.data?.size == 0) {
                    // The no-data footer marks the end of the list and is added only once.
                    if (!recoveryAdapter.hasFooterLayout()) {
                        recoveryAdapter.addFooterView(layoutNodata)
                    }
                } else {
                    if (recoveryAdapter.hasFooterLayout()) {
                        recoveryAdapter.removeFooterView(layoutNodata)
                    }
                    // In select-all mode the new rows arrive already checked and their SNs are
                    // recorded, so they match the all-selected count.
                    if (allSelected) {
                        appendTerminalList(terminalListInfo.data);
                    } else {
                        recoveryAdapter.addData(terminalListInfo.data)
                    }
                    pageIndex++
                }
            }
        }
        observeLiveData(viewModel.terminalDetail) { data ->
            if (data == null) return@observeLiveData
            ActivityNavigator.startActivity(
                this,
                DevListManagerDetailAct::class.java,
                "data" to data,
                "tag" to ""
            )
        }
        // The raw JSON is parsed as HeadBean. Code 200 submits the recovery, code 2040061 asks the
        // user about a conflict, and any other code only shows the message. Loading and the
        // confirm dialog are closed first in every case.
        observeLiveData(viewModel.checkSelectCount) { result ->
            dismissLoading()
            dialog?.dismiss()
            val headBean = Gson().fromJson(result, HeadBean::class.java)
            if (TextUtils.equals("200", headBean.code)) {
                //可以提交，直接提交后台提交
                submitRecovery()
            } else if (TextUtils.equals("2040061", headBean.code)) {
                //弹出弹框，由用户选择是否继续回收
                showConflictDialog(headBean.message)
            } else {
                showMessage(headBean.message)
            }
        }
        // With code 200 and no failed entries, the message is shown and the list reloads. With
        // failed entries, the reload waits for the button in the result dialog. Any other code
        // shows the message and reloads.
        observeLiveData(viewModel.recoveryPath) { result ->
            dismissLoading()
            dialog?.dismiss()
            val jsonInfo: DistriButionInfo =
                Gson().fromJson(result, DistriButionInfo::class.java)
            if (TextUtils.equals("200", jsonInfo.code)) {
                //没有失败列表时提示并刷新，否则弹出失败列表
                if (jsonInfo.data == null || jsonInfo.data.vos.isEmpty()) {
                    showMessage(jsonInfo.message)
                    //刷新
                    resetSelection()
                } else {
                    showResultDialog(jsonInfo.data)
                }
            } else {
                showMessage(jsonInfo.message)
                resetSelection()
            }
        }
        // An error only stops the loading indicator; the selection and any open dialog stay as
        // they are.
        observeLiveData(viewModel.error) {
            dismissLoading()
        }
    }

    private val viewModel: DevManagerViewModel by viewModels()

    //总的设备信息
    lateinit var terminalListData: TerminalListInfo.Data
    /**
     * Switches the dialog text and the request parameters between a single SN and the batch
     * selection.
     */
    private var singleSnMode = false;
    /**
     * When true, the selection means "every terminal matching the filter except unselectedSnList".
     */
    private var allSelected = false;//是否全选
    lateinit var requestInfo: DevTerminalListRequestInfo;
    lateinit var statusLayoutManager: StatusLayoutManager
    lateinit var layoutNodata: View
    lateinit var recoveryAdapter: DevRecoveryAdapter //机具回收适配器
    lateinit var recoveryFailAdapter: RecoveryResultAdapter //机具回收失败适配器
    private var dialog: CommomDialog? = null
    var totalCount: Int = 0
    /**
     * Read once when the activity is created; 0 (no login or no value) disables the limit.
     */
    val maxNum: Int = UserSession.getLogin()?.terminalOperMaxNum ?: 0 //批量操作最大值
    /**
     * Sent as agentNo in the recovery request and cleared by resetSelection.
     */
    var agentNo: String = ""
    /**
     * Derived from allSelected each time a request is built: "1" when all are selected, "0"
     * otherwise.
     */
    private var allSnsFlag: String = "0" //是否全选
    /**
     * Held as a string because it comes from DecimalUtils.subtractStrings or a list size and is
     * sent as snsNum.
     */
    var selectedCount: String = "0" // 当前已选数量
    var selectedSn: String = ""
    /**
     * Used only outside select-all mode; in select-all mode it still collects loaded SNs but is
     * not sent as sns.
     */
    private var selectedSnList: MutableList<String> = ArrayList() //已选机具的SN
    /**
     * Filled only in select-all mode, with SNs the user unticked after choosing all.
     */
    private var unselectedSnList: MutableList<String> = ArrayList() //未选择机具的SN
    /**
     * One map shared by the list, check and recovery requests; each builder clears it before
     * filling it.
     */
    private val requestParams: MutableMap<String, String> = LinkedHashMap()  //提交参数
    var pageIndex: Int = 1 //页号,默认是1
    var requestJson = ""//默认筛选条件的JSON

    /**
     * Must run before the first list response, because the observer uses statusLayoutManager and
     * layoutNodata.
     */
    fun initStatusView() {
        statusLayoutManager = StatusView.initStatusView(
            dataBinding.lvRecord,
            ResR.mipmap.lib_res_default_empty_data,
            getString(R.string.agent_home_no_data_hint)
        )
        layoutNodata =
            LayoutInflater.from(asContext()).inflate(ResR.layout.lib_res_layout_nodata_foot, null)//加载foot布局
    }

    /**
     * Copies every filter field into requestParams and asks for page pageIndex. Callers pick the
     * page by setting pageIndex first: resetSelection sets 1, and load-more uses the current
     * value.
     */
    fun requestTerminalList() {
        requestParams.clear()
        requestParams["activityStandardStatus"] = requestInfo.activityStandardStatus //活动标准状态
        requestParams["agentNo"] = requestInfo.agentNo//代理编号
        requestParams["beginActivityTime"] = requestInfo.beginActivityTime//起始激活时间
        requestParams["beginSn"] = requestInfo.beginSn//起始SN号
        requestParams["dataType"] = requestInfo.dataType
        requestParams["endActivityTime"] = requestInfo.endActivityTime //截止激活时间
        requestParams["endSn"] = requestInfo.endSn //截止sn号
        requestParams["hardwareType"] = requestInfo.hardwareType //设备型号
        requestParams["hpNo"] = requestInfo.hpNo //硬件包编号
        requestParams["merchantItem"] = requestInfo.merchantItem
        requestParams["mobilePhone"] = requestInfo.mobilePhone //商户手机号
        requestParams["policyNo"] = requestInfo.policyNo //活动编号
        requestParams["productNo"] = requestInfo.productNo //产品编号
        requestParams["searchType"] = requestInfo.searchType
        requestParams["simcardNetwork"] = requestInfo.simcardNetwork//卡网络
        requestParams["sns"] = requestInfo.sns //批量查询
        requestParams["inputSns"] = requestInfo.inputSns //批量查询
        requestParams["terminalStatus"] = requestInfo.terminalStatus //机具状态
        LogUtils.log("getDevTerminalList接口请求mParams=" + Gson().toJson(requestParams))
        viewModel.getDevTerminalList(requestParams, pageIndex) //设备列表
    }

    /**
     * 全选按钮
     */
    fun toggleSelectAll() {
        // The checkbox state has already been flipped, either by the click itself or by
        // tvSelectAll, before this runs.
        if (dataBinding.listHeader.cbAll.isChecked) { //已勾上
            val terminalList: MutableList<TerminalListInfo.Data.Data>? = recoveryAdapter.data
            if (terminalList != null && terminalList.size > 0) {
                allSelected = true
                unselectedSnList.clear()
                // The count is the server total, not the loaded rows. For example, with count 120
                // and 20 rows loaded, selectedCount is "120" while selectedSnList holds 20 SNs.
                selectedCount = terminalListData.count.toString() //重置
                //已选择全部数据
                for (item in terminalList) {
                    //选中全部
                    item.isCheck = true
                    if (!selectedSnList.contains(item.sn)) {
                        selectedSnList.add(item.sn)
                    }
                }
            } else {
                //没有数据，重置
                selectedSnList.clear()
                unselectedSnList.clear()
                this.selectedCount = "0"
            }
        } else { //没有勾上
            allSelected = false
            //取消已选择数据
            selectedSnList.clear()
            unselectedSnList.clear()
            this.selectedCount = "0"
            for (item in recoveryAdapter.data) {
                item.isCheck = false
            }
        }
        // Redraws every row so the checkboxes match the isCheck flags just changed.
        recoveryAdapter.notifyDataSetChanged()
        dataBinding.listHeader.tvSelected.text = "已选择: " + selectedCount + "台"
    }

    /**
     * 更新选中项，已选择的SN存入数组
     */
    private fun updateSelection(item: TerminalListInfo.Data.Data, checked: Boolean) {
        // Example: 120 in total, all selected, then two rows unticked. unselectedSnList then holds
        // 2 SNs and selectedCount becomes "118".
        if (allSelected) { //全选状态下，取消勾选的SN记入未选集合，重新勾选的从未选集合移除
            if (!checked) {
                if (!unselectedSnList.contains(item.sn)) {
                    unselectedSnList.add(item.sn)
                }
                selectedSnList.remove(item.sn)
            } else {
                unselectedSnList.remove(item.sn)
                if (!selectedSnList.contains(item.sn)) {
                    selectedSnList.add(item.sn)
                }
            }
            //总的-未选组装成selectedCount
            selectedCount = DecimalUtils.subtractStrings(
                terminalListData.count.toString(),
                unselectedSnList.size.toString()
            )
        } else {
            // Outside select-all mode the count is simply the number of ticked SNs.
            if (checked) {
                if (!selectedSnList.contains(item.sn)) {
                    selectedSnList.add(item.sn)
                }
            } else {
                selectedSnList.remove(item.sn)
            }
            selectedCount = selectedSnList.size.toString()
        }
        dataBinding.listHeader.tvSelected.text = "已选择: " + selectedCount + "台"
        //如果已选中=总数，设置全部选中
        if (terminalListData.count.toString() == selectedCount) {
            allSelected = true
            dataBinding.listHeader.cbAll.isChecked = true
        } else {
            dataBinding.listHeader.cbAll.isChecked = false
        }
    }

    /**
     * 冲突弹框
     */
    private fun showConflictDialog(message: String) {
        // "Continue recovery" resubmits with the same selection. The negative button only shows a
        // toast and keeps the selection.
        CommomDialog.with(asContext())
            .setTitle("温馨提示")
            .setPositiveButton("继续回收")
            .setMessage(message)
            .setOnCommomDialogListener(object : CommomDialog.OnCommomDialogListener {
                override fun onPositiveClick(view: View?) {
                    //请求提交回收接口
                    submitRecovery()
                }

                override fun onNegativeClick(view: View?) {
                    showMessage("取消")
                }
            })
            .show()
    }

    //回收确认弹框
    private fun showRecoveryDialog() {
        // Kept in the dialog field so the check and recovery observers can close it when their
        // responses arrive.
        dialog = CommomDialog.with(asContext())
            .setView(R.layout.agent_home_dialog_dev_recovery)
            .setViewListener { convertView ->
                //机具回收页面
                val tvTitle = convertView?.findViewById<View>(R.id.tvTitle) as TextView
                val tvRecoveryNumber =
                    convertView?.findViewById<View>(R.id.tvRecoveryNumber) as TextView
                val tvReceivingAgentTitle =
                    convertView?.findViewById<View>(R.id.tvReceivingAgentTitle) as TextView
                val submit = convertView?.findViewById<View>(CoreR.id.submit) as TextView
                val cancel = convertView?.findViewById<View>(CoreR.id.cancel) as TextView
                // The title text depends on the mode: the single SN, or the batch count.
                if (singleSnMode) {
                    tvRecoveryNumber.text = "SN号:$selectedSn"
                    tvReceivingAgentTitle.text = "回收后该机具将回到您的名下，是否继续操作？"
                } else {
                    tvRecoveryNumber.text = "已选" + selectedCount + "台机具"
                    tvReceivingAgentTitle.text = "回收后该批机具将回到您的名下，是否继续操作？"
                }
                cancel.setOnClickListener(View.OnClickListener { dialog?.dismiss() })
                submit.setOnClickListener(View.OnClickListener {
                    // Single recoveries skip the server-side count check; batches must pass it
                    // first.
                    if (singleSnMode) {
                        //不需要校验直接提交后台处理
                        submitRecovery()
                    } else {
                        //先调用检查可选数量接口，通过后调用回收的接口
                        submitCheckSelectCount()
                    }
                })
            }
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
    }

    //回收结果弹框
    private fun showResultDialog(jsonInfo: DistriButionInfo.Data) {
        // Lists the failed entries returned by the recovery call; its button reloads the list
        // before closing.
        dialog = CommomDialog.with(asContext())
            .setView(R.layout.agent_home_dialog_dev_recovery_result)
            .setViewListener { convertView ->
                val lvRecyclerView =
                    convertView?.findViewById<View>(R.id.lvRecyclerView) as CommonLinerRecyclerView
                //绑定适配器
                recoveryFailAdapter = RecoveryResultAdapter()
                recoveryFailAdapter.setList(jsonInfo.vos)
                lvRecyclerView.adapter = recoveryFailAdapter
                recoveryAdapter.notifyDataSetChanged()
                //机具回收结果列表
                val submit = convertView?.findViewById<View>(CoreR.id.submit) as TextView
                submit.setOnClickListener(View.OnClickListener {
                    resetSelection()
                    dialog?.dismiss()
                })
            }
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
    }

    /**
     * Clears every selection field and the header, then reloads page 1. The observer treats that
     * response as a first page and replaces the list.
     */
    fun resetSelection() {
        agentNo = ""
        selectedSnList.clear()
        unselectedSnList.clear()
        allSelected = false
        dataBinding.listHeader.cbAll.isChecked = false
        selectedCount = "0"
        dataBinding.listHeader.tvSelected.text = "已选择: " + selectedCount + "台"
        pageIndex = 1
        //request
        requestTerminalList()
    }

    /**
     * 提交回收请求
     */
    fun submitRecovery() {
        // The loading indicator is closed by the recoveryPath or error observer.
        showLoading2()
        requestParams.clear()
        // With all selected, sns is sent empty and unSns lists the exclusions, so the request
        // means all terminals matching the filter except unSns.
        allSnsFlag = if (allSelected) "1" else "0"
        requestParams["agentNo"] = agentNo
        requestParams["allSns"] = allSnsFlag
        requestParams["beginSn"] = requestInfo.beginSn
        requestParams["endSn"] = requestInfo.endSn
        requestParams["searchType"] = requestInfo.searchType
        // Single mode overrides the batch values: allSns "0", snsNum "1" and only selectedSn.
        if (singleSnMode) {
            requestParams["allSns"] = "0"
            requestParams["snsNum"] = "1"
            requestParams["sns"] = selectedSn
            requestParams["unSns"] = ""
        } else {
            requestParams["snsNum"] = selectedCount
            if (selectedSnList.size > 0 && allSnsFlag == "0") {
                // The list's toString is flattened to a comma list; for example, [A, B] becomes
                // "A,B".
                requestParams["sns"] = selectedSnList.toString().trim().replace("[", "").replace(
                    "]",
                    ""
                ).replace(" ", "")
            } else {
                requestParams["sns"] = ""
            }
            if (unselectedSnList.size > 0) {
                requestParams["unSns"] = unselectedSnList.toString().trim().replace("[", "")
                    .replace("]", "").replace(" ", "")
            } else {
                requestParams["unSns"] = ""
            }
        }
        // The search fields send the current filter along so the matching set can be rebuilt from
        // it.
        requestParams["searchProductNo"] = requestInfo.productNo
        requestParams["searchPolicyNo"] = requestInfo.policyNo
        requestParams["searchAgentNo"] = requestInfo.agentNo
        LogUtils.log("geRecoveryPath接口请求mParams=" + Gson().toJson(requestParams))
        viewModel.geRecoveryPath(requestParams) //机具回收
    }

    /**
     * 提交检查可选数量请求
     */
    fun submitCheckSelectCount() {
        // Encodes the selection the same way as submitRecovery, but adds inputSns and leaves out
        // agentNo. The checkSelectCount observer handles the reply.
        showLoading2()
        requestParams.clear()
        allSnsFlag = if (allSelected) "1" else "0"
        requestParams["allSns"] = allSnsFlag
        requestParams["beginSn"] = requestInfo.beginSn
        requestParams["endSn"] = requestInfo.endSn
        requestParams["searchType"] = requestInfo.searchType
        if (singleSnMode) {
            requestParams["allSns"] = "0"
            requestParams["snsNum"] = "1"
            requestParams["sns"] = selectedSn
            requestParams["unSns"] = ""
        } else {
            requestParams["snsNum"] = selectedCount
            if (selectedSnList.size > 0 && allSnsFlag == "0") {
                requestParams["sns"] =
                    selectedSnList.toString().replace("[", "").replace("]", "").replace(" ", "")
            } else {
                requestParams["sns"] = ""
            }
            if (unselectedSnList.size > 0) {
                requestParams["unSns"] =
                    unselectedSnList.toString().replace("[", "").replace("]", "").replace(" ", "")
            } else {
                requestParams["unSns"] = ""
            }
        }
        requestParams["inputSns"] = requestInfo.inputSns
        requestParams["searchProductNo"] = requestInfo.productNo
        requestParams["searchPolicyNo"] = requestInfo.policyNo
        requestParams["searchAgentNo"] = requestInfo.agentNo
        LogUtils.log("getCheckSelectCount接口请求mParams=" + Gson().toJson(requestParams))
        viewModel.getCheckSelectCount(requestParams) //机具检查可选数量
    }

    /**
     * 全选获取到数据追加选择
     */
    fun appendTerminalList(terminalListInfoList: List<TerminalListInfo.Data.Data>) {
        // Rows loaded after select-all are marked checked and their SNs are recorded before they
        // are shown.
        for (item in terminalListInfoList) {
            //全选中
            item.isCheck = true
            if (!selectedSnList.contains(item.sn)) {
                selectedSnList.add(item.sn)
            }
        }
        recoveryAdapter.addData(terminalListInfoList)
        //总的-未选组装数据
        selectedCount = DecimalUtils.subtractStrings(
            terminalListData.count.toString(),
            unselectedSnList.size.toString()
        )
    }

    override fun initListeners() {
        super.initListeners()
        //1、初始化数据
        requestTerminalList()//请求数据

    }

    override fun getDefaultTitle(): String {
        return "回收机具"
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        // The status view is built before any list response can arrive.
        initStatusView()
        // The default filter; its JSON is kept in requestJson so that later filter results can be
        // compared with it.
        requestInfo = DevTerminalListRequestInfo(
            "", "", "",
            "", "", "ALL", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "RECOVERY", "", "",
            "", ""
        )
        requestJson = Gson().toJson(requestInfo)
        val img = asContext().resources.getDrawable(ResR.mipmap.lib_res_icon_screen_data_back)
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
        // first or the icon would not appear.
        img.setBounds(0, 0, img.minimumWidth, img.minimumHeight)
        dataBinding.toolbar.tvRightTitle.setCompoundDrawables(null, null, img, null)
        //筛选点击
        dataBinding.toolbar.tvRightTitle.setOnClickListener(View.OnClickListener { v: View? ->
            //设备列表筛选
            val intent = ActivityNavigator.putExtras(
                Intent(this, DevManagerRecoveryAgentScreenAct::class.java),
                "tag" to "agent", "data" to requestInfo
            )
            // A headless fragment carries the result of the filter screen. The shared request code
            // is increased so that each launch gets a new one.
            val fragment = ActivityResultFragment()
            ActivityResultRequestCode.requestCode = ActivityResultRequestCode.requestCode + 1
            fragment.startForResult(ActivityResultRequestCode.requestCode, intent) { resultIntent: Intent? ->
                if (resultIntent != null) {
                    // 拿选择结果
                    requestInfo =
                        resultIntent.getSerializableExtra("data") as DevTerminalListRequestInfo
                    LogUtils.log("defaultOptionStr=" + requestJson)
                    val json =
                        Gson().toJson(deepCopy(requestInfo))
                    // The default icon means the returned filter equals the default; the red icon
                    // marks an active filter.
                    if (TextUtils.equals(requestJson, json)) {
                        dataBinding.toolbar.tvRightTitle.setTextDrawable(
                            ResR.mipmap.lib_res_icon_screen_data_back,
                            "right"
                        )
                    } else {
                        dataBinding.toolbar.tvRightTitle.setTextDrawable(
                            ResR.mipmap.lib_res_icon_screen_data_back_red,
                            "right"
                        )
                    }
                    //重置
                    resetSelection()
                }
                // The helper fragment is removed once its result is handled.
                // commitAllowingStateLoss avoids the exception a plain commit throws after state
                // is saved.
                fragmentManager
                    .beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss()
            }
            fragmentManager
                .beginTransaction()
                .add(fragment, ActivityResultFragment::class.java.simpleName)
                .commitAllowingStateLoss()
        })
        // The adapter must exist before the first list response reaches the observer.
        recoveryAdapter = DevRecoveryAdapter() //机具回收适配器

        //全选
        dataBinding.listHeader.cbAll.setOnClickListener(View.OnClickListener {
            // Select-all is allowed only with no limit or a limit that covers the server total;
            // for example, maxNum 50 with 120 terminals is refused.
            if (maxNum < 1 || maxNum >= totalCount) {
                //1.全选
                toggleSelectAll()
            } else {
                showMessage("已经超过最大数量${maxNum}")
            }
        })
        //点击文字切换全选
        dataBinding.listHeader.tvSelectAll.setOnClickListener(View.OnClickListener {
            if(maxNum < 1 || maxNum >= totalCount) {
                //1.全选
                dataBinding.listHeader.cbAll.isChecked = !dataBinding.listHeader.cbAll.isChecked
                toggleSelectAll()
            } else {
                showMessage("已经超过最大数量${maxNum}")
            }
        })
        dataBinding.listHeader.btnSecondary.visibility = View.GONE
        //回收
        dataBinding.listHeader.btnRecover.text = "回收"
        dataBinding.listHeader.btnRecover.setOnClickListener(View.OnClickListener {
            // Nothing is selected; this covers both the batch selection and select-all, since
            // select-all also fills this list.
            if (selectedSnList.size < 1) {
                showMessage("请选择回收机具")
                return@OnClickListener
            }
            // Select-all over a first page that came back empty is refused.
            if(allSelected && terminalListData.data.isEmpty()) {
                showMessage("暂无设备")
                return@OnClickListener
            }
            // Clears single mode so the dialog shows the batch count and the check-then-submit
            // path is used.
            singleSnMode = false
            selectedSn = ""
            showRecoveryDialog()
        })

        //回到顶部
        dataBinding.fab.setOnClickListener { v: View? ->
            dataBinding.lvRecord.smoothScrollToPosition(0)
        }
        dataBinding.lvRecord.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager != null && layoutManager is LinearLayoutManager) {
                    val firstPosition =
                        (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    LogUtils.log("firstPosition=>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>$firstPosition")
                    // Scrolling up shows the button past the second item; scrolling down shows it
                    // only past the sixth. For example, a first visible position of 3 shows it
                    // going up but hides it going down.
                    if (dy < 0) { //往上滑
                        dataBinding.fab.visibility =
                            if (firstPosition <= 1) View.GONE else View.VISIBLE
                    } else {
                        dataBinding.fab.visibility =
                            if (firstPosition <= 5) View.GONE else View.VISIBLE
                    }
                }
            }
        })
        //刷新控件
        dataBinding.refreshLayout.setEnableRefresh(true)
        dataBinding.refreshLayout.setEnableLoadMore(true)
        // The refresh animation ends after one second whether or not the response has arrived; the
        // reload itself goes through resetSelection.
        dataBinding.refreshLayout.setOnRefreshListener { refreshLayout ->
            dataBinding.refreshLayout.finishRefresh(1000)
            allSelected = false
            resetSelection()
        }
        //加载更多
        dataBinding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            dataBinding.refreshLayout.finishLoadMore(1000)
            //请求翻页
            requestTerminalList()
        }
    }

}
