/*
 * Shows the detail screen for one terminal device, built from a TerminalDetailInfo.Data passed in
 * the intent under "data". Status labels come from the cached dictionary. Which rows and lists
 * appear depends on the device's policy category, its "COMMON" policy lists and the firstSn flag.
 * The header SN and user number copy to the clipboard when tapped. Tapping the merchant or an
 * agent asks a view model for details, and the observers set up in applyOrientation open the
 * matching detail screen when that result arrives.
 */
package cn.albeza.agent_home.ui.devmanager

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.TerminalDetailInfo
import cn.albeza.agent_home.ui.agentmanager.AgentManagerDetailAct
import cn.albeza.agent_home.ui.daltator.DaltaTorDetailAct
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView
import cn.albeza.lib_core.view.dialog.CommomDialog
import cn.albeza.lib_data.bean.AllDictBean
import com.alibaba.android.arouter.facade.annotation.Route
import agent.home.adapter.ChannelPolicyAdapter
import agent.home.adapter.ChannelPolicyAdapter2
import agent.home.adapter.ChannelPolicyAdapter3
import agent.home.adapter.PolicyNameAdapter
import app.binding.DetailPanelBinding
import app.agent.manager.AgentManagerViewModel
import agent.devmanager.DevManagerViewModel
import app.daltator.DaltaTorViewModel
import agent.policy.util.DisplayTextMapper
import agent.policy.util.PolicyTemplateHelper
import app.navigation.ActivityNavigator
import app.dialog.showActivityMessage
import app.util.ClipboardUtils
import app.util.PriceFormatter
import app.session.DictCache
import app.net.NetErrorUtils
import com.orhanobut.logger.Logger
/**
 * 设备管理 - 设备列表 - 机具详情页
 */
@Route(path = "/devmanageract/DevListManagerDetailAct")
class DevListManagerDetailAct : BaseActivity<DetailPanelBinding>() {

    /**
     * Set only by loadDictData; stays uninitialized if the dictionary cache read fails there.
     */
    lateinit var mAllDictBean: AllDictBean.Data
    /**
     * Assigned from the intent at the start of initToolbarWithDefaultTitle; all click handlers and
     * the policy dialog read it, so they must not run before that method.
     */
    lateinit var data: TerminalDetailInfo.Data
    private var policyDialog: CommomDialog? = null
    lateinit var mDevManagerListIssuedPublicListAdapter: PolicyNameAdapter
    /**
     * Starts as an empty list, so the status row stays blank until loadDictData finds
     * TERMINAL_STATUS entries; only this class can replace it.
     */
    var terminalStatusList: List<AllDictBean.Data.AllDictItemInfo>? = ArrayList()
        private set
    private var policyCategory: String = ""

    private val deviceViewModel: DevManagerViewModel by viewModels()
    private val agentViewModel: AgentManagerViewModel by viewModels()
    private val terminalViewModel: DaltaTorViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.agent_home_devlist_manager_detail_act
    }

    override fun applyOrientation() {
        super.applyOrientation()
        // Both loading flags drive the same loading indicator, so whichever request reports last
        // decides whether it is shown.
        observeLiveData(agentViewModel.loading) { loading ->
            if (loading == true) showLoading2() else dismissLoading()
        }
        observeLiveData(terminalViewModel.loading) { loading ->
            if (loading == true) showLoading2() else dismissLoading()
        }
        // The owning-agent and direct-agent taps both call getAgentAllDetail and deliver through
        // this one LiveData, so either tap opens AgentManagerDetailAct with the returned detail
        // and an empty "tag".
        observeLiveData(agentViewModel.agentDetailLive) { data ->
            ActivityNavigator.startActivity(this,
                AgentManagerDetailAct::class.java,
                "data" to data, "tag" to "")
        }
        // Fed by getMerchantDetail from onMerchantNoClick; each result opens the merchant detail
        // screen.
        observeLiveData(terminalViewModel.merchantDetailResult) { data ->
            ActivityNavigator.startActivity(this,
                DaltaTorDetailAct::class.java,
                "data" to data, "tag" to "")
        }
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        // Loads the dictionary before the status label is resolved below, because that lookup
        // needs terminalStatusList.
        loadDictData()

        // The screen expects a TerminalDetailInfo.Data under the "data" extra; every later binding
        // reads this field.
        data = intent.getSerializableExtra("data") as TerminalDetailInfo.Data
        dataBinding.labelText.setText("SN号 ${data.sn}")
        dataBinding.extraText.setText(PriceFormatter.orDash(data.userNo))
        // The shapeContainer view is shown only when canBindTag is exactly "1"; any other value,
        // including null, hides it.
        if ("1" == data.canBindTag) {
            dataBinding.shapeContainer.visibility = android.view.View.VISIBLE
        } else {
            dataBinding.shapeContainer.visibility = android.view.View.GONE
        }
        // 状态
        if (terminalStatusList.isNullOrEmpty()) {
            // When the dictionary is not yet available, the user gets a retry message and the
            // cache is read again. amountText is not filled in this pass, so the status stays
            // blank on this screen.
            NetErrorUtils.showMessage("数据加载中，请稍候重试!")
            loadDictData()
        } else {
            // Maps the raw terminalStatus code to its dictionary label through DisplayTextMapper.
            dataBinding.amountText.text = terminalStatusList?.let { DisplayTextMapper.findLabelByValue(data.terminalStatus, it) }
        }

        if (TextUtils.isEmpty(data.ligntupStatus)) {
            dataBinding.fourthRow.visibility = android.view.View.GONE
        } else {
            dataBinding.fourthRow.visibility = android.view.View.VISIBLE
            // Builds the lit-up text as the yes/no label, plus a "(点亮日期:<time>)" suffix only when
            // ligntupTime is non-empty.
            var strValue = DisplayTextMapper.yesNoLabel(data.ligntupStatus)
            if (!TextUtils.isEmpty(data.ligntupTime)) {
                strValue += "(点亮日期:${PriceFormatter.orDash(data.ligntupTime)})"
            }
            dataBinding.nameText.text = strValue
        }

        policyCategory = data.policyCategory
        Logger.d("公版参数-->$policyCategory")
        // Only the exact value "COMMON" counts as the common policy category. Any other category,
        // or an empty one, shows policyName as plain text.
        if (!TextUtils.isEmpty(policyCategory) && "COMMON" == policyCategory) {
            // A COMMON device with no commonPolicyList entries shows "-" instead of the tappable
            // panel, because the dialog would have nothing to list.
            if (data.commonPolicyList == null || data.commonPolicyList.isEmpty()) {
                // 政策
                dataBinding.codeText.visibility = android.view.View.VISIBLE
                dataBinding.thirdPanel.visibility = android.view.View.GONE
                dataBinding.codeText.text = "-"
            } else {
                // 政策
                dataBinding.codeText.visibility = android.view.View.GONE
                dataBinding.thirdPanel.visibility = android.view.View.VISIBLE
                dataBinding.remarkText.text = PriceFormatter.orDash(data.policyName)
                // Only this branch makes the policy panel open the common-policy dialog.
                dataBinding.thirdPanel.setOnClickListener { onPublicPolicyClick(it) }
            }
        } else {
            // 政策
            dataBinding.codeText.visibility = android.view.View.VISIBLE
            dataBinding.thirdPanel.visibility = android.view.View.GONE
            dataBinding.codeText.text = PriceFormatter.orDash(data.policyName)
        }

        dataBinding.totalText.text = PriceFormatter.orDash(data.activityTime)
        dataBinding.footerText.text = PriceFormatter.orDash(data.storageTime)
        dataBinding.timeText.text = PriceFormatter.orDash(data.distributionTime)
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // the drawable's minimum size. The same arrow instance is shared by the three name fields
        // below.
        val postCursor: Drawable = mContext.resources.getDrawable(cn.albeza.lib_res.R.mipmap.lib_res_arrow)
        postCursor.setBounds(0, 0, postCursor.minimumWidth, postCursor.minimumHeight)
        dataBinding.subtitleText.text = PriceFormatter.orDash(data.merchantName)
        // The arrow appears only next to a non-empty merchant name, marking the row as tappable.
        // The click listener itself is attached either way.
        if (!TextUtils.isEmpty(data.merchantName)) {
            dataBinding.subtitleText.setCompoundDrawables(null, null, postCursor, null)
        } else {
            dataBinding.subtitleText.setCompoundDrawables(null, null, null, null)
        }
        dataBinding.titleText.text = PriceFormatter.orDash(data.agentName)
        if (!TextUtils.isEmpty(data.agentName)) {
            dataBinding.titleText.setCompoundDrawables(null, null, postCursor, null)
        } else {
            dataBinding.titleText.setCompoundDrawables(null, null, null, null)
        }
        dataBinding.noteText.text = PriceFormatter.orDash(data.directAgentName)
        if (!TextUtils.isEmpty(data.directAgentName)) {
            dataBinding.noteText.setCompoundDrawables(null, null, postCursor, null)
        } else {
            dataBinding.noteText.setCompoundDrawables(null, null, null, null)
        }
        dataBinding.balanceText.text = PriceFormatter.orDash(data.productName)
        dataBinding.dateText.text = PriceFormatter.orDash(data.hardwareType)
        dataBinding.statusText.text = PriceFormatter.orDash(data.hardwareModel)
        dataBinding.countText.text = PriceFormatter.orDash(data.manufacturerName)
        dataBinding.rateText.text = PriceFormatter.orDash(data.simcardNetwork)

        // firstSn "0" hides the first, fifth and eighth rows, and any other value shows them.
        if ("0" == data.firstSn) {
            dataBinding.firstRow.visibility = android.view.View.GONE
            dataBinding.fifthRow.visibility = android.view.View.GONE
            dataBinding.eighthRow.visibility = android.view.View.GONE
        } else {
            dataBinding.firstRow.visibility = android.view.View.VISIBLE
            dataBinding.fifthRow.visibility = android.view.View.VISIBLE
            dataBinding.eighthRow.visibility = android.view.View.VISIBLE
        }

        // This block runs after the firstSn block, so for COMMON devices firstRow ends up hidden
        // whatever firstSn says.
        if ("COMMON" == data.policyCategory) {
            dataBinding.firstRow.visibility = android.view.View.GONE
            // The three policy adapters below all take the same commonTerminalPolicyInfos list,
            // each rendering it in its own row. If the list is null or empty, all three rows are
            // hidden.
            if (data.commonTerminalPolicyInfos != null && !data.commonTerminalPolicyInfos.isEmpty()) {
                dataBinding.secondRow.visibility = android.view.View.VISIBLE
                // 政策
                val channelPolicyAdapter: ChannelPolicyAdapter2 = ChannelPolicyAdapter2()
                channelPolicyAdapter.setList(data.commonTerminalPolicyInfos)
                dataBinding.firstList.adapter = channelPolicyAdapter

                dataBinding.thirdRow.visibility = android.view.View.VISIBLE
                val channelPolicyAdapter01: ChannelPolicyAdapter3 = ChannelPolicyAdapter3()
                channelPolicyAdapter01.setList(data.commonTerminalPolicyInfos)
                dataBinding.secondList.adapter = channelPolicyAdapter01

                // The sixth row and its adapter appear only when this PolicyTemplateHelper check
                // on the same list returns true.
                val hasActivityName = with(PolicyTemplateHelper) { data.commonTerminalPolicyInfos.hasEmptyProductActivityName() }
                if (hasActivityName) {
                    dataBinding.sixthRow.visibility = android.view.View.VISIBLE
                    val channelPolicyAdapter02: ChannelPolicyAdapter = ChannelPolicyAdapter()
                    channelPolicyAdapter02.setList(data.commonTerminalPolicyInfos)
                    dataBinding.thirdList.adapter = channelPolicyAdapter02
                } else {
                    dataBinding.sixthRow.visibility = android.view.View.GONE
                }
            } else {
                dataBinding.secondRow.visibility = android.view.View.GONE
                dataBinding.thirdRow.visibility = android.view.View.GONE
                dataBinding.sixthRow.visibility = android.view.View.GONE
            }
        } else {
            if (!TextUtils.isEmpty(data.activityAmount)) {
                // Prefixes the raw amount with a yuan sign, for example "100" becomes "¥100". An
                // empty amount shows "-".
                dataBinding.hintText.text = "¥" + data.activityAmount
            } else {
                dataBinding.hintText.text = "-"
            }
            if (TextUtils.isEmpty(data.productPolicyActivityName)) {
                dataBinding.seventhRow.visibility = android.view.View.GONE
            } else {
                dataBinding.seventhRow.visibility = android.view.View.VISIBLE
                dataBinding.feeText.text = PriceFormatter.orDash(data.productPolicyActivityName)
            }
        }

        // == 点击事件 ==
        dataBinding.labelText.setOnClickListener { onSnCopyClick(it) }
        // Copies the text shown in extraText rather than data.userNo, so the copied value is
        // whatever PriceFormatter.orDash displayed.
        dataBinding.extraText.setOnClickListener { onUserNoCopyClick(dataBinding, it) }
        dataBinding.secondPanel.setOnClickListener { onMerchantNoClick(it) }
        dataBinding.firstPanel.setOnClickListener { onAgentClick(it) }
        dataBinding.fourthPanel.setOnClickListener { onDirectAgentClick(it) }
    }

    override fun initListeners() {
        super.initListeners()
    }

    override fun getDefaultTitle(): String {
        return "机具详情"
    }

    /**
     * Reads the cached dictionary. The !! throws when the cache returns null, and the catch then
     * leaves mAllDictBean unset and terminalStatusList unchanged.
     */
    fun loadDictData() {
        try {
            mAllDictBean = DictCache.getDict()!!
            terminalStatusList = mAllDictBean.TERMINAL_STATUS
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 点击公版机具列表按钮
     */
    fun onPublicPolicyClick(view: View?) {
        Logger.d("公版机具列表Dialog")
        showPublicPolicyDialog(data)
    }

    /**
     * Builds a new dialog on every tap and keeps it in policyDialog so the confirm button can
     * dismiss it. Touching outside the dialog does not close it.
     */
    fun showPublicPolicyDialog(data: TerminalDetailInfo.Data) {
        policyDialog = CommomDialog.with(mContext)
            .setView(R.layout.agent_home_dialog_dev_issued_public_list)
            .setViewListener { view -> bindPublicListDialog(data, view) }
        policyDialog?.setCanceledOnTouchOutside(false)
        policyDialog?.show()
    }

    /**
     * Runs when the dialog's view is set up. It makes a fresh adapter each time from a mutable
     * copy of commonPolicyList, so the dialog's list is separate from the device data.
     */
    private fun bindPublicListDialog(data: TerminalDetailInfo.Data, view: View?) {
        val recyclerView = view?.findViewById<View>(R.id.lvRecyclerView) as CommonLinerRecyclerView
        mDevManagerListIssuedPublicListAdapter = PolicyNameAdapter()
        mDevManagerListIssuedPublicListAdapter.setNewInstance(data.commonPolicyList.toMutableList())
        recyclerView.adapter = mDevManagerListIssuedPublicListAdapter
        mDevManagerListIssuedPublicListAdapter.notifyDataSetChanged()

        // The confirm button comes from a lib_core resource id inside the dialog layout and only
        // closes the dialog.
        val submitView = view?.findViewById<View>(cn.albeza.lib_core.R.id.submit) as TextView
        submitView.setOnClickListener { dismissPolicyDialog(it) }
    }

    private fun dismissPolicyDialog(view: View?) {
        policyDialog?.dismiss()
    }

    /**
     * SN复制
     */
    fun onSnCopyClick(view: View?) {
        ClipboardUtils.copyToClipboard(mContext, data.sn)
        showActivityMessage(this, getString(cn.albeza.lib_res.R.string.lib_res_copy_success))
    }

    fun onUserNoCopyClick(binding: DetailPanelBinding, view: View?) {
        ClipboardUtils.copyToClipboard(mContext, binding.extraText.text.toString())
        showActivityMessage(this, getString(cn.albeza.lib_res.R.string.lib_res_copy_success))
    }

    /**
     * 商户编号
     */
    fun onMerchantNoClick(view: View?) {
        // With a null merchantNo no request is made and the tap does nothing. Otherwise the
        // merchant screen opens only when merchantDetailResult emits.
        if (data != null) {
            val merchantNo = data.merchantNo
            if (merchantNo != null) {
                terminalViewModel.getMerchantDetail(merchantNo)
            }
        }
    }

    /**
     * 所属代理商
     */
    fun onAgentClick(view: View?) {
        // Sends the owning agent's number. The result comes back through agentDetailLive, the same
        // LiveData used by onDirectAgentClick.
        if (data != null) {
            val agentNo = data.agentNo
            if (agentNo != null) {
                agentViewModel.getAgentAllDetail(agentNo)
            }
        }
    }

    /**
     * 直属代理商
     */
    fun onDirectAgentClick(view: View?) {
        // Same request as onAgentClick but for the direct agent, so the resulting screen cannot
        // tell which row was tapped.
        if (data != null) {
            val directAgentNo = data.directAgentNo
            if (directAgentNo != null) {
                agentViewModel.getAgentAllDetail(directAgentNo)
            }
        }
    }
}
