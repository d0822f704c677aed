/*
 * Shows the details of one transaction and lets the user jump from it to the related agent,
 * merchant or device record. `initListeners` reads the `transOrderNo` extra and asks
 * `HomeViewModel` for the detail. The `transDetail` observer stores the result in `transData` and
 * fills the layout through `bindTransDetail`. Row clicks read ids from `transData` and call the
 * agent, merchant or device view model. Each of those view models publishes a detail that an
 * observer registered in `applyOrientation` turns into navigation to the matching detail screen.
 */
package cn.albeza.agent_home.ui.home

import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.binding.FlexTagsBinding
import app.agent.manager.AgentManagerViewModel
import agent.devmanager.DevManagerViewModel
import agent.home.net.home.HomeViewModel
import app.daltator.DaltaTorViewModel
import app.dialog.setCompoundIcon
import app.dialog.showActivityMessage
import app.navigation.ActivityNavigator
import app.util.ClipboardUtils
import app.util.MoneyUtils
import app.util.PriceFormatter
import app.session.UserSession
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.TransDetailBean
import cn.albeza.agent_home.ui.agentmanager.AgentManagerDetailAct
import cn.albeza.agent_home.ui.devmanager.DevListManagerDetailAct
import cn.albeza.agent_home.ui.daltator.DaltaTorDetailAct
import cn.albeza.lib_core.base.BaseActivity
import com.blankj.utilcode.util.SpanUtils
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/agent_home/TradeRecordDetailAct")
class TradeRecordDetailAct : BaseActivity<FlexTagsBinding>() {

    /**
     * The four view models do the loading for this screen; the activity only observes their
     * LiveData and starts the requests.
     */
    private val agentViewModel: AgentManagerViewModel by viewModels()
    private val deviceViewModel: DevManagerViewModel by viewModels()
    private val transViewModel: HomeViewModel by viewModels()
    private val merchantViewModel: DaltaTorViewModel by viewModels()

    /**
     * Holds the id read from the launching intent; it stays null until `initListeners` runs.
     */
    private var transOrderNo: String? = null
    /**
     * Holds the last non-null detail from `transViewModel`; the row click handlers return early
     * while it is still null, so taps before loading finishes do nothing.
     */
    private var transData: TransDetailBean.Data? = null

    override fun getLayoutId(): Int = R.layout.agent_home_tradedetail

    override fun getDefaultTitle(): String = "交易详情"

    override fun initData() {
        super.initData()
        // Only the handlers are wired here; they depend on `transData` and on the bound text, both
        // filled in later by `bindTransDetail`.
        dataBinding.transOrderNoText.setOnClickListener { onTransOrderNoCopy(it) }
        dataBinding.userNoText.setOnClickListener { onUserNoCopy(it) }
        dataBinding.row2.setOnClickListener { onDeviceSnClick(it) }
        dataBinding.row4.setOnClickListener { onMerchantClick(it) }
        // `row1` and `row3` both call `getAgentAllDetail`, one with `agentNo` and one with
        // `directAgentNo`, so both end in the same `agentDetailLive` observer and open
        // `AgentManagerDetailAct`.
        dataBinding.row1.setOnClickListener { onAgentClick(it) }
        dataBinding.row3.setOnClickListener { onDirectAgentClick(it) }
    }

    override fun applyOrientation() {
        super.applyOrientation()
        // All four loading observers drive one shared indicator, so the latest emission from any
        // view model decides whether it shows. For example, a false from one hides it even if
        // another is still loading.
        observeLiveData(transViewModel.loading) { loading ->
            if (loading == true) {
                showLoading2()
            } else {
                dismissLoading()
            }
        }
        observeLiveData(agentViewModel.loading) { loading ->
            if (loading == true) {
                showLoading2()
            } else {
                dismissLoading()
            }
        }
        observeLiveData(merchantViewModel.loading) { loading ->
            if (loading == true) {
                showLoading2()
            } else {
                dismissLoading()
            }
        }
        observeLiveData(deviceViewModel.loading) { loading ->
            if (loading == true) {
                showLoading2()
            } else {
                dismissLoading()
            }
        }
        // Unlike the `terminalDetail` observer, this observer and the merchant one below pass the
        // value on without a null check.
        observeLiveData(agentViewModel.agentDetailLive) { agentDetail ->
            ActivityNavigator.startActivity(
                this,
                AgentManagerDetailAct::class.java,
                "data" to agentDetail,
                "tag" to ""
            )
        }
        // A null detail is ignored, so `transData` keeps its earlier value and the views keep what
        // they were last bound to.
        observeLiveData(transViewModel.transDetail) { detail ->
            if (detail == null) return@observeLiveData
            transData = detail
            bindTransDetail(detail)
        }
        observeLiveData(merchantViewModel.merchantDetailResult) { merchant ->
            ActivityNavigator.startActivity(
                this,
                DaltaTorDetailAct::class.java,
                "data" to merchant,
                "tag" to ""
            )
        }
        // Each non-null terminal detail opens `DevListManagerDetailAct`, with the result passed
        // under the key "data" and an empty "tag".
        observeLiveData(deviceViewModel.terminalDetail) { result ->
            if (result == null) return@observeLiveData
            ActivityNavigator.startActivity(
                this,
                DevListManagerDetailAct::class.java,
                "data" to result,
                "tag" to ""
            )
        }
    }

    override fun initListeners() {
        super.initListeners()
        // The default is "", so a missing extra gives an empty id rather than null. That empty id
        // is not filtered out and is still passed to `loadTransDetail`.
        transOrderNo = ActivityNavigator.getExtra(intent, "transOrderNo", "")
        // This local copy shadows the property, so the id passed on is a non-null String.
        val transOrderNo = transOrderNo ?: return
        transViewModel.loadTransDetail(transOrderNo)
    }

    private fun onDirectAgentClick(view: View) {
        val directAgentNo = transData?.directAgentNo ?: return
        agentViewModel.getAgentAllDetail(directAgentNo)
    }

    private fun onTransOrderNoCopy(view: View) {
        // Copies the text as displayed, which is whatever `orDash` produced when the detail was
        // bound, rather than the raw field.
        ClipboardUtils.copyToClipboard(mContext, dataBinding.transOrderNoText.text.toString())
        showActivityMessage(this, getString(cn.albeza.lib_res.R.string.lib_res_copy_success))
    }

    private fun onUserNoCopy(view: View) {
        ClipboardUtils.copyToClipboard(mContext, dataBinding.userNoText.text.toString())
        showActivityMessage(this, getString(cn.albeza.lib_res.R.string.lib_res_copy_success))
    }

    private fun onDeviceSnClick(view: View) {
        val deviceSn = transData?.deviceSn ?: return
        // The second argument is always an empty string here.
        deviceViewModel.getDevTerminalDetail(deviceSn, "")
    }

    private fun onMerchantClick(view: View) {
        val merchantNo = transData?.merchantNo ?: return
        merchantViewModel.getMerchantDetail(merchantNo)
    }

    private fun onAgentClick(view: View) {
        val agentNo = transData?.agentNo ?: return
        agentViewModel.getAgentAllDetail(agentNo)
    }

    private fun bindTransDetail(detail: TransDetailBean.Data) = with(dataBinding) {
        // `TextUtils.equals` is null-safe, so a null `payType` just hides the icon. Only the exact
        // value "ZFB_NFC" shows it.
        iconView.visibility =
            if (TextUtils.equals(detail.payType, "ZFB_NFC")) android.view.View.VISIBLE else android.view.View.GONE
        transStatusText.text = detail.transStatusName

        // The currency sign and the formatted amount are two spans with the same colour. The sign
        // is size 18 and the amount size 30, and the second argument `true` makes both sizes dp.
        val amountSpan = SpanUtils()
            .append("¥").setForegroundColor(ContextCompat.getColor(this@TradeRecordDetailAct.mContext, cn.albeza.lib_res.R.color.lib_res_333333)).setFontSize(18, true)
            .append(MoneyUtils.addThousandSeparators(detail.transAmount)).setForegroundColor(
                ContextCompat.getColor(
                    this@TradeRecordDetailAct.mContext,
                    cn.albeza.lib_res.R.color.lib_res_333333
                )
            ).setFontSize(
                30,
                true
            )
            .create()
        amountText.text = amountSpan
        // Only the string "1" shows the tag; null or any other value hides it.
        activityTag.visibility =
            if (detail.activityTransFlag == "1") android.view.View.VISIBLE else android.view.View.GONE

        payTypeGroupText.text = PriceFormatter.orDash(detail.payTypeGroupName)
        payTypeParentText.text = PriceFormatter.orDash(detail.payTypeParentName)
        settleStatusText.text = PriceFormatter.orDash(detail.settleStatusName)

        // Hide Failure Reason if empty
        flexFooter.visibility =
            if (TextUtils.isEmpty(detail.failMsg)) android.view.View.GONE else android.view.View.VISIBLE
        failMsgText.text = PriceFormatter.orDash(detail.failMsg)

        transFeeText.text = PriceFormatter.formatPrice(detail.transFee)
        settleFeeText.text = PriceFormatter.formatPrice(detail.settleFee)
        transAccountNoText.text = PriceFormatter.orDash(detail.transAccountNo)
        cardTypeText.text = PriceFormatter.orDash(detail.cardTypeName)
        createTimeText.text = PriceFormatter.orDash(detail.createTime)
        transOrderNoText.text = PriceFormatter.orDash(detail.transOrderNo)

        // Each flag maps "1" to the first label and every other value, null included, to the
        // second.
        addFlowFeeFlagText.text = if (detail.addFlowFeeFlag == "1") "是" else "否"
        addServiceFeeFlagText.text = if (detail.addServiceFeeFlag == "1") "是" else "否"

        policyNameText.text = PriceFormatter.orDash(detail.policyName)
        productNameText.text = PriceFormatter.orDash(detail.productName)

        // Only shown when premiumProfitStatus == "1" and a premium fee flag is present
        val premiumStatus = UserSession.getLogin()?.premiumProfitStatus
        // The row needs both conditions. For example, a status of "1" with flag "0" shows the row
        // reading the "否" label, while a null or empty flag hides it whatever the status is.
        flexMiddle.visibility = if (premiumStatus == "1" && !TextUtils.isEmpty(detail.addPremiumFeeFlag)) android.view.View.VISIBLE else android.view.View.GONE
        addPremiumFeeFlagText.text = if (detail.addPremiumFeeFlag == "1") "是" else "否"

        txtDevSn.text = PriceFormatter.orDash(detail.deviceSn)
        tvMerchantName.text = PriceFormatter.orDash(detail.merchantName)
        userNoText.text = PriceFormatter.orDash(detail.userNo)
        tvAgentName.text = PriceFormatter.orDash(detail.agentName)
        tvDirectAgentName.text = PriceFormatter.orDash(detail.directAgentName)

        txtDevSn.setCompoundIcon(detail.deviceSn, cn.albeza.lib_res.R.mipmap.lib_res_icon_arrow)
        tvMerchantName.setCompoundIcon(detail.merchantName, cn.albeza.lib_res.R.mipmap.lib_res_icon_arrow)
        tvAgentName.setCompoundIcon(detail.agentName, cn.albeza.lib_res.R.mipmap.lib_res_icon_arrow)
        tvDirectAgentName.setCompoundIcon(
            detail.directAgentName,
            cn.albeza.lib_res.R.mipmap.lib_res_icon_arrow
        )

        val userInfo = UserSession.getLogin()
        // A missing login gives null, so `isAgent` is false and both blocks below are hidden.
        val isAgent = userInfo?.agentLevel == "1"
        flexTop.visibility = if (isAgent) android.view.View.VISIBLE else android.view.View.GONE
        // Both lines yield the same result: `flexTop` and `flexBottom` are visible only when
        // `agentLevel` is "1".
        flexBottom.visibility = if (!isAgent) android.view.View.GONE else android.view.View.VISIBLE
    }
}
