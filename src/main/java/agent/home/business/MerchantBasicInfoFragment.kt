/*
 * Shows one merchant's details on a pull-to-refresh screen and wires the actions on them: copying
 * numbers, dialing, opening related record, rate, package, fee and quota pages, editing the
 * remark, toggling the sum-fee flag and opening a terminal's detail. newInstance puts the merchant
 * bean into the arguments, and initListener loads the dictionary, reads that bean, binds every
 * view and registers the ViewModel observers once. refreshMerchantData later swaps in new data and
 * rebinds. Remark and sum-fee updates go through DaltaTorViewModel and terminal lookups through
 * DevManagerViewModel, with results handled in the observers. A pull-to-refresh or a successful
 * sum-fee change posts an AppBus event and does not reload anything here.
 */
package agent.home.business

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import agent.devmanager.DevManagerViewModel
import agent.home.adapter.MerchantDeviceAdapter
import agent.home.adapter.setStatusStyle
import agent.policy.util.DisplayTextMapper
import app.base.BaseFragment
import app.binding.HomeMainBinding
import app.dialog.dashIfEmpty
import app.dialog.showFragmentMessage
import app.daltator.DaltaTorViewModel
import app.navigation.ActivityNavigator
import app.net.NetErrorUtils
import app.session.DictCache
import app.session.UserSession
import app.util.ClipboardUtils
import app.util.DateUtils
import app.util.PriceFormatter
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.DormantMerchantDayInfo
import cn.albeza.agent_home.bean.HeadDataBean
import cn.albeza.agent_home.bean.MerchantDetailInfo
import cn.albeza.agent_home.bean.TerminalDetailInfo
import cn.albeza.agent_home.ui.devmanager.DevListManagerDetailAct
import cn.albeza.agent_home.ui.daltator.CollectFeesRecordsAct
import cn.albeza.agent_home.ui.daltator.DaltaTorAuditRecordsAct
import cn.albeza.agent_home.ui.daltator.DaltaTorChangeRecordsAct
import cn.albeza.agent_home.ui.daltator.DaltaTorMerRateAct
import cn.albeza.agent_home.ui.daltator.SetMealDetailAct
import cn.albeza.lib_core.view.dialog.CommomDialog
import cn.albeza.lib_core.view.tab.listener.AppBus
import cn.albeza.lib_data.bean.AllDictBean
import cn.albeza.lib_data.bean.LoginBean
import cn.albeza.lib_data.event.AppBusEvent
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class MerchantBasicInfoFragment : BaseFragment<HomeMainBinding>() {

    companion object {
        var instance: MerchantBasicInfoFragment? = null
        /**
         * Stores the bean as a Serializable under "data", the key initListener reads back. Each
         * call also overwrites the static instance field with the newest fragment.
         */
        fun newInstance(bean: MerchantDetailInfo.Data): MerchantBasicInfoFragment {
            val bundle = Bundle()
            bundle.putSerializable("data", bean)
            instance = MerchantBasicInfoFragment()
            instance!!.arguments = bundle
            return instance!!
        }
    }

    private var loginBean: LoginBean? = null
    private var incomingSourceList: List<AllDictBean.Data.AllDictItemInfo>? = null

    private lateinit var merchantData: MerchantDetailInfo.Data
    private lateinit var terminalAdapter: MerchantDeviceAdapter
    private lateinit var allDictData: AllDictBean.Data
    /**
     * These start as empty lists, not null. Until loadDictData assigns dictionary values, the
     * status branch in bindMerchantInfo sees an empty list and shows "-".
     */
    private var merchantStatusEnums: List<AllDictBean.Data.AllDictItemInfo>? = ArrayList()
    private var reexamineStatusEnums: List<AllDictBean.Data.AllDictItemInfo>? = ArrayList()
    /**
     * Holds the most recently shown remark dialog so the remark observer can dismiss it after a
     * successful save.
     */
    private var addRemarksDialog: CommomDialog? = null

    // ViewModels scoped to this fragment
    private val basicInfoViewModel by viewModels<DaltaTorViewModel>()
    private val terminalViewModel by viewModels<DevManagerViewModel>()

    override fun initListener() {
        super.initListener()
        // Runs before bindMerchantInfo so the status enums and allDictData are ready when the
        // status and incoming-source labels are resolved.
        loadDictData()

        val bundle = arguments
        // Requires the fragment to be created through newInstance. Without a "data" argument, the
        // !! throws here.
        val data = bundle!!.getSerializable("data") as MerchantDetailInfo.Data
        merchantData = data

        // Read once per initListener call. bindMerchantInfo compares its agentNo with the
        // merchant's to decide whether shapeThree is shown.
        loginBean = UserSession.getLogin()

        bindMerchantInfo()
        // The observers are registered once; each reload rebinds only the views and listeners.
        // On success the remark is written to both the view and merchantData, so reopening the
        // dialog is prefilled with it. The dialog closes only on success, which keeps the typed
        // text for another try after a failure.
        observeData(basicInfoViewModel.updateMerchantRemarkResult) { json ->
            if (json == null) return@observeData
            // The bean?. checks below let a null parse result fall through to the failure branch,
            // showing a null message.
            val bean = Gson().fromJson(json, HeadDataBean::class.java)
            if (bean?.code == "200") {
                NetErrorUtils.showMessage(bean.data)
                dataBinding.textFourteen.text = remarkText
                merchantData.remark = remarkText
                addRemarksDialog?.dismiss()
            } else {
                NetErrorUtils.showMessage(bean?.message)
            }
        }

        // Terminal detail result observer
        observeData(terminalViewModel.terminalDetail) { bean ->
            if (bean == null) return@observeData
            // Fires once for each terminalDetail value. The request comes from
            // onTerminalItemChildClick, so tapping a terminal's model text leads here.
            ActivityNavigator.startActivity(
                this,
                DevListManagerDetailAct::class.java,
                "data" to bean,
                "tag" to ""
            )
        }

        // Sum fee switch result observer
        observeData(basicInfoViewModel.sumFeeSwitchResult) { json ->
            if (json == null) return@observeData
            val info = Gson().fromJson(json, DormantMerchantDayInfo::class.java)
            ToastUtils.showShort(info.message)
            // The toast shows the server message for both success and failure. Only code "200"
            // posts the event. The switch icon changes only when bindMerchantInfo runs again with
            // new data.
            if (info.code == "200") {
                val appBusEvent = AppBusEvent()
                appBusEvent.event = "DaltaTorBasicInfor"
                AppBus.getInstance().post(appBusEvent)
            }
        }

        dataBinding.refreshLayout.setEnableRefresh(true)
        // Load-more is turned off, so onLoadMore is registered but the layout does not trigger it.
        dataBinding.refreshLayout.setEnableLoadMore(false)
        dataBinding.refreshLayout.setOnRefreshListener(OnRefreshListener { refreshLayout: RefreshLayout -> this.onRefreshLoad(refreshLayout) })
        dataBinding.refreshLayout.setOnLoadMoreListener(OnLoadMoreListener { refreshLayout: RefreshLayout -> this.onLoadMore(refreshLayout) })
    }

    /**
     * Fields guarded by an isEmpty check are left untouched when empty. On a rebind they keep the
     * text from the previous merchant or from the layout.
     */
    private fun bindMerchantInfo() {
        val binding = dataBinding

        if (!TextUtils.isEmpty(merchantData.merchantName)) {
            binding.textSeven.text = merchantData.merchantName
        }
        binding.textSixteen.text = merchantData.merchantReportStatusMsg
        binding.textSixteen.setStatusStyle(
            merchantData.merchantReportStatusColor,
            binding.shapeTwo,
            true
        )
        if (!TextUtils.isEmpty(merchantData.legalName)) {
            binding.textFive.text = merchantData.legalName
        }
        if (!TextUtils.isEmpty(merchantData.merchantNo)) binding.textTen.text =
            merchantData.merchantNo
        binding.textEighteen.text = PriceFormatter.orDash(merchantData.userNo)
        // A missing number shows "-" and hides the dial icon. A number containing "*" is shown as
        // is but also hides the icon, so only numbers without "*" can be dialed.
        if (TextUtils.isEmpty(merchantData.mobilephone)) {
            binding.channelLogo.visibility = View.GONE
            binding.textTwentyFour.text = "-"
        } else {
            binding.textTwentyFour.text = merchantData.mobilephone
            if (merchantData.mobilephone.contains("*")) {
                binding.channelLogo.visibility = View.GONE
            } else {
                binding.channelLogo.visibility = View.VISIBLE
            }
        }
        // The branch is entered when checkStatus is non-empty, but the label is looked up from
        // activeStatus. If the enums are still empty, it retries loadDictData for the next bind
        // and shows "-" now.
        if (!TextUtils.isEmpty(merchantData.checkStatus)) {
            if (merchantStatusEnums == null || merchantStatusEnums!!.isEmpty()) {
                loadDictData()
                binding.textNineteen.text = "-"
            } else {
                if ("ACTIVE" == merchantData.activeStatus) {
                    // For example, activeStatus "ACTIVE" with a timestamp shows the matched label
                    // followed by the date in yyyy-MM-dd form in parentheses. Without a timestamp,
                    // only the label is shown.
                    if (merchantData.activeTime != null && !TextUtils.isEmpty(merchantData.activeTime)) {
                        binding.textNineteen.text =
                            (DisplayTextMapper.findLabelByValue(
                                merchantData.activeStatus,
                                merchantStatusEnums!!
                            ) + "(" + DateUtils.formatTimestampWithPattern(merchantData.activeTime, "yyyy-MM-dd") + ")")
                    } else {
                        binding.textNineteen.text = DisplayTextMapper.findLabelByValue(
                            merchantData.activeStatus,
                            merchantStatusEnums!!
                        )
                    }
                } else {
                    binding.textNineteen.text = DisplayTextMapper.findLabelByValue(
                        merchantData.activeStatus,
                        merchantStatusEnums!!
                    )
                }
            }
        }

        binding.textTwentyOne.text = merchantData.firstSubmitTime

        // The lateinit check is needed because allDictData stays unassigned when loadDictData
        // fails. In that case the source list is null and the field is cleared.
        incomingSourceList = if (::allDictData.isInitialized) allDictData.INCOMING_SOURCE else null
        if (incomingSourceList != null && !incomingSourceList!!.isEmpty()) {
            val incomingSourceInfo =
                incomingSourceList!!.firstOrNull { incomingSourceInfo -> incomingSourceInfo.value == merchantData.incomingSource }
            // If no dictionary entry matches incomingSource, the text is not changed at all,
            // unlike the empty-list case which sets "".
            if (incomingSourceInfo != null) {
                binding.textTwentyTwo.text = incomingSourceInfo.label
            }
        } else {
            binding.textTwentyTwo.text = ""
        }

        binding.textTwenty.text =
            if (!TextUtils.isEmpty(merchantData.channelName)) merchantData.channelName else "-"
        binding.textTwentyThree.text = merchantData.merchantAppName
        // The incoming-method labels come from DictCache directly, not from allDictData. A null
        // list becomes an empty list, so findLabelByValue always gets a non-null list.
        val incomingMethodList = DictCache.getDict()?.INCOMING_METHOD
        val safeIncomingMethodList = incomingMethodList ?: ArrayList<AllDictBean.Data.AllDictItemInfo>()
        binding.textFour.text =
            if (!TextUtils.isEmpty(merchantData.incomingMethod)) DisplayTextMapper.findLabelByValue(
                merchantData.incomingMethod,
                safeIncomingMethodList
            ) else ""
        binding.textEleven.text = merchantData.productPolicyActivityName.dashIfEmpty()

        if (!TextUtils.isEmpty(merchantData.agentName)) binding.textOne.text =
            merchantData.agentName
        if (!TextUtils.isEmpty(merchantData.policyName)) binding.textTwelve.text =
            merchantData.policyName
        // The row is shown only when a link group policy number exists. The policy name is still
        // written into textSix either way.
        binding.rootLayout.visibility =
            if (TextUtils.isEmpty(merchantData.linkGroupPolicyNo)) View.GONE else View.VISIBLE
        binding.textSix.text = merchantData.linkGroupPolicyName.dashIfEmpty()
        if (!TextUtils.isEmpty(merchantData.productName)) binding.textThirteen.text =
            merchantData.productName
        binding.textFourteen.text = merchantData.remark

        // A new adapter is created on each bind that has terminals. With no terminals, the section
        // is hidden and the old adapter stays on the RecyclerView.
        if (merchantData.merchantTerminalList == null || merchantData.merchantTerminalList.isEmpty()) {
            binding.shapeOne.visibility = View.GONE
        } else {
            binding.shapeOne.visibility = View.VISIBLE
            terminalAdapter = MerchantDeviceAdapter()
            terminalAdapter.setNewData(merchantData.merchantTerminalList)
            binding.recyclerView.adapter = terminalAdapter
            // Only the hardware-model view of each row is registered, so only that child triggers
            // onTerminalItemChildClick.
            terminalAdapter.addChildClickViewIds(R.id.tvHardwareModel)
            terminalAdapter.setOnItemChildClickListener { adapter, view, position ->
                this.onTerminalItemChildClick(adapter, view, position)
            }
        }

        binding.textTen.setOnClickListener { v -> this.onCopyMerchantNoClick(v) }
        binding.textEighteen.setOnClickListener { v -> this.onCopyUserNoClick(v) }
        binding.channelLogo.setOnClickListener { v -> this.onDialClick(v) }
        binding.shapeTwo.setOnClickListener { v -> this.onAuditRecordsClick(v) }
        // When loginBean is null, the comparison is null against the merchant's agentNo, so
        // shapeThree shows only if that agentNo is also null.
        if (loginBean?.agentNo != merchantData.agentNo) {
            binding.shapeThree.visibility = View.GONE
        } else {
            binding.shapeThree.visibility = View.VISIBLE
        }
        binding.iconTwo.setOnClickListener { v -> this.onAddRemarkClick(v) }

        binding.containerThree.setOnClickListener { v -> this.onRateClick(v) }
        // Both sections need vasFlowTag "1". The package section also needs a non-empty
        // vasFlowGroupNo, because onSetMealClick passes that number on.
        binding.containerTwo.visibility =
            if ("1" == merchantData.vasFlowTag && !TextUtils.isEmpty(merchantData.vasFlowGroupNo)) View.VISIBLE else View.GONE
        binding.containerTwo.setOnClickListener { v -> this.onSetMealClick(v) }
        binding.containerFive.setOnClickListener { v -> this.onQuotaClick(v) }
        binding.containerFour.setOnClickListener { v -> this.onChangeRecordsClick(v) }
        binding.containerOne.visibility =
            if ("1" == merchantData.vasFlowTag) View.VISIBLE else View.GONE
        binding.containerOne.setOnClickListener { v -> this.onCollectFeesClick(v) }

        binding.shapeFour.visibility =
            if ("1" == merchantData.showSumFeeFlag) View.VISIBLE else View.GONE
        // The icon reflects merchantData.sumFeeSwitch at bind time, and onSumFeeSwitchClick reads
        // the same field to choose the direction.
        if ("1" == merchantData.sumFeeSwitch) {
            binding.mobileIcon.setImageResource(cn.albeza.lib_res.R.mipmap.lib_res_check_open)
        } else {
            binding.mobileIcon.setImageResource(cn.albeza.lib_res.R.mipmap.lib_res_check_close)
        }
        binding.mobileIcon.setOnClickListener { v -> this.onSumFeeSwitchClick(v) }
    }

    fun onRateClick(view: View?) {
        ActivityNavigator.startActivity(
            this,
            DaltaTorMerRateAct::class.java,
            "data" to merchantData,
            "tag" to ""
        )
    }

    fun onSetMealClick(view: View?) {
        // The activity is null while the fragment is detached, so the tap is ignored then instead
        // of building an Intent without a context.
        val activity = activity
        if (activity != null) {
            activity.startActivity(
                ActivityNavigator.putExtras(
                    Intent(
                        activity,
                        SetMealDetailAct::class.java
                    ), *arrayOf(
                        "vasGroupNo" to merchantData.vasFlowGroupNo,
                        "agentNo" to merchantData.agentNo,
                        "merchantNo" to merchantData.merchantNo,
                        "sourceType" to "MERDETAIL"
                    )
                )
            )
        }
    }

    fun onQuotaClick(view: View?) {
        // With no quota URL, the tap does nothing. Otherwise the URL is passed under the
        // "canps_query" key to the webview route with an empty title.
        if (TextUtils.isEmpty(merchantData.merchantQuotaUrl)) {
            return
        }
        val bundle = Bundle()
        bundle.putInt("contentType", 1)
        bundle.putString("title", "")
        bundle.putString("canps_query", merchantData.merchantQuotaUrl)
        ARouter.getInstance().build("/lib_webview/WebviewActivity").with(bundle).navigation()
    }

    fun onChangeRecordsClick(view: View?) {
        ActivityNavigator.startActivity(
            this,
            DaltaTorChangeRecordsAct::class.java,
            "data" to merchantData,
            "tag" to ""
        )
    }

    fun onCollectFeesClick(view: View?) {
        val activity = activity
        if (activity != null) {
            activity.startActivity(
                ActivityNavigator.putExtras(
                    Intent(
                        activity,
                        CollectFeesRecordsAct::class.java
                    ), *arrayOf(
                        "merchantNo" to merchantData.merchantNo
                    )
                )
            )
        }
    }

    fun onSumFeeSwitchClick(view: View?) {
        // The map always holds merchantNo plus the target value, which is the opposite of the
        // current sumFeeSwitch.
        val map = LinkedHashMap<String, String>()
        map["merchantNo"] = merchantData.merchantNo
        // Turning the switch off goes straight to the request. Turning it on waits for the confirm
        // dialog. Either way, the result arrives in the sumFeeSwitchResult observer.
        if (merchantData.sumFeeSwitch == "1") {
            // Off: post directly via ViewModel
            map["sumFeeSwitch"] = "0"
            basicInfoViewModel.updateSumFeeSwitch(map)
        } else {
            // On: show confirmation dialog
            map["sumFeeSwitch"] = "1"
            showSumFeeConfirmDialog(map)
        }
    }

    fun onTerminalItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View?,
        position: Int
    ) {
        // The position indexes the adapter's current data list, which is the merchantTerminalList
        // set in bindMerchantInfo. The item's sn is the lookup key.
        val bean = adapter.data[position] as MerchantDetailInfo.Data.MerchantTerminal
        terminalViewModel.getDevTerminalDetail(bean.sn, "")
    }

    fun onCopyMerchantNoClick(view: View?) {
        // Copies the text shown in the view, not the merchantData field. If merchantNo was empty,
        // the copied text is whatever the view already held.
        ClipboardUtils.copyToClipboard(
            context,
            dataBinding.textTen.text.toString()
        )
        showFragmentMessage(this, getString(cn.albeza.lib_res.R.string.lib_res_copy_success))
    }

    fun onCopyUserNoClick(view: View?) {
        ClipboardUtils.copyToClipboard(
            context,
            dataBinding.textEighteen.text.toString()
        )
        showFragmentMessage(this, getString(cn.albeza.lib_res.R.string.lib_res_copy_success))
    }

    fun onDialClick(view: View?) {
        val phone = merchantData.mobilephone
        // ACTION_DIAL only opens the dialer with the number filled in. The user still places the
        // call, so no call permission is involved.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    fun onAuditRecordsClick(view: View?) {
        ActivityNavigator.startActivity(
            this,
            DaltaTorAuditRecordsAct::class.java,
            "data" to merchantData,
            "tag" to ""
        )
    }

    fun onAddRemarkClick(view: View?) {
        showAddRemarksDialog()
    }

    /**
     * Replaces the data and reruns the whole binding, including listeners.
     */
    fun refreshMerchantData(tempData: MerchantDetailInfo.Data) {
        this.merchantData = tempData
        bindMerchantInfo()
    }

    // ==================== Add Remarks Dialog ====================

    private var remarkText = ""

    private fun showAddRemarksDialog() {
        // A new dialog is built on each tap, and the field is replaced. Taps outside it do not
        // close it, so the user must use cancel or submit.
        addRemarksDialog = CommomDialog.with(context)
            .setView(R.layout.agent_home_dialog_add_remarks)
            .setViewListener { view -> bindAddRemarksView(view) }
        addRemarksDialog?.setCanceledOnTouchOutside(false)
        addRemarksDialog?.show()
    }

    private fun bindAddRemarksView(view: View) {
        val editAddRemarks = view.findViewById<EditText>(R.id.editAddRemarks)
        // Prefilled from merchantData.remark, which the success observer updates, so reopening
        // shows the last saved remark.
        editAddRemarks.setText(merchantData.remark)
        val submit = view.findViewById<TextView>(cn.albeza.lib_core.R.id.submit)
        view.findViewById<TextView>(cn.albeza.lib_core.R.id.cancel)
            .setOnClickListener { this.dismissAddRemarksDialog(it) }
        submit.setOnClickListener { v -> this.saveRemark(editAddRemarks, v) }
    }

    private fun dismissAddRemarksDialog(view: View) {
        addRemarksDialog?.dismiss()
    }

    private fun saveRemark(editAddRemarks: EditText, view: View) {
        // The trimmed text is kept in remarkText for the observer to apply on success. For
        // example, "  vip  " is sent and stored as "vip". A second submit before the first reply
        // overwrites it.
        remarkText = editAddRemarks.text.toString().trim()
        val map = mapOf(
            "merchantNo" to merchantData.merchantNo,
            "remark" to remarkText
        )
        basicInfoViewModel.getUpdateMerchantRemark(map)
    }

    // ==================== Sum Fee Switch Confirm Dialog ====================

    private fun showSumFeeConfirmDialog(params: Map<String, String>) {
        // The confirm dialog needs an attached activity, since requireActivity throws otherwise.
        // Only the positive button sends the request. The negative button leaves the switch
        // unchanged.
        CommomDialog.with(requireActivity())
            .setTitle("温馨提示")
            .setMessage("开启后，该商户商户端-查账报表将展示汇总手续费，确认开启?")
            .setOnCommomDialogListener(object : CommomDialog.OnCommomDialogListener {
                override fun onPositiveClick(view: View?) {
                    basicInfoViewModel.updateSumFeeSwitch(params)
                }

                override fun onNegativeClick(view: View?) {}
            })
            .show()
    }

    // ==================== Refresh / LoadMore ====================

    fun onRefreshLoad(it: RefreshLayout?) {
        // The spinner is finished after a 1000 ms delay regardless of any reload. The posted event
        // is the same one the sum-fee observer sends on success.
        dataBinding.refreshLayout.finishRefresh(1000)
        val appBusEvent = AppBusEvent()
        appBusEvent.event = "DaltaTorBasicInfor"
        AppBus.getInstance().post(appBusEvent)
    }

    fun onLoadMore(it: RefreshLayout?) {
        // Finishes the load-more state after 1000 ms. No further data is fetched, since load-more
        // is disabled.
        dataBinding.refreshLayout.finishLoadMore(1000)
    }

    // ==================== BaseFragment lifecycle ====================

    override fun getLayoutId(): Int {
        return R.layout.agent_home_fragment_basic_information
    }

    /**
     * Nothing is fetched here. Content comes from the arguments and from refreshMerchantData.
     */
    override fun loadData() {}

    // ==================== Data loading ====================

    private fun loadDictData() {
        // If DictCache returns null, the !! throws and the catch prints it. The enums then keep
        // their previous values and allDictData stays unassigned, which the bind steps check for.
        try {
            val allDictBean = DictCache.getDict()
            allDictData = allDictBean!!
            merchantStatusEnums = allDictData.MERCHANT_STATUS_ALL_ENUM
            reexamineStatusEnums = allDictData.MERCHANT_REEXAMINE_CHECK_STATUS_ENUM
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
