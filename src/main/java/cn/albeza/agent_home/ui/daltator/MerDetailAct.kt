/*
 * Shows one merchant's details from the serializable "data" extra, filling the form fields in
 * initToolbarWithDefaultTitle. The incoming source code is turned into a label through the cached
 * dictionary. Tapping the status row opens DaltaTorAuditRecordsAct with the same record, and
 * tapping the merchant-number or user-number field copies its shown text and shows a confirmation.
 * The view model is used only for its loading flag, which shows or hides the loading indicator.
 */
package cn.albeza.agent_home.ui.daltator

import androidx.activity.viewModels

import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.MerchantDetailInfo
import cn.albeza.lib_core.base.BaseActivity

import com.alibaba.android.arouter.facade.annotation.Route

import agent.home.adapter.setStatusStyle
import app.binding.DetailFormBinding
import app.dialog.asContext
import app.dialog.showActivityMessage
import app.daltator.DaltaTorViewModel
import app.navigation.ActivityNavigator
import app.session.DictCache
import app.util.ClipboardUtils
import app.util.PriceFormatter

@Route(path = "/mermanageract/MerDetailAct")
class MerDetailAct : BaseActivity<DetailFormBinding>() {
    /**
     * Assigned in initToolbarWithDefaultTitle, and the row click listener reads it, so that
     * assignment has to happen first.
     */
    private lateinit var data : MerchantDetailInfo.Data

    private val viewModel: DaltaTorViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.agent_home_mer_detail
    }

    override fun applyOrientation() {
        super.applyOrientation()
        // Only true shows the indicator; false and null both dismiss it.
        observeLiveData(viewModel.loading) { isLoading ->
            if (isLoading == true) {
                showLoading2()
            } else {
                dismissLoading()
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        dataBinding.shapeLLRightMerName.setOnClickListener {
            // Sends the same record under "data", which DaltaTorAuditRecordsAct reads in
            // initData; "tag" is sent empty.
            ActivityNavigator.startActivity(this@MerDetailAct, DaltaTorAuditRecordsAct::class.java, "data" to data, "tag" to "")
        }

        dataBinding.fieldSeven.setOnClickListener {
            // This copies the displayed text, not data.merchantNo, so whatever orDash put in the
            // field is what goes to the clipboard.
            ClipboardUtils.copyToClipboard(this@MerDetailAct.asContext(), dataBinding.fieldSeven.text.toString())
            showActivityMessage(this@MerDetailAct, getString(cn.albeza.lib_res.R.string.lib_res_copy_success))
        }

        dataBinding.fieldEleven.setOnClickListener {
            ClipboardUtils.copyToClipboard(this@MerDetailAct.asContext(), dataBinding.fieldEleven.text.toString())
            showActivityMessage(this@MerDetailAct, getString(cn.albeza.lib_res.R.string.lib_res_copy_success))
        }
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        data = intent.getSerializableExtra("data") as MerchantDetailInfo.Data
        dataBinding.tvStatusName.text = PriceFormatter.orDash(data.merchantReportStatusMsg)
        // The status row shapeLLRightMerName, which also opens the audit records, is passed in
        // together with the record's status color.
        dataBinding.tvStatusName.setStatusStyle(data.merchantReportStatusColor, dataBinding.shapeLLRightMerName, true)
        dataBinding.fieldFive.text = PriceFormatter.orDash(data.merchantName)
        dataBinding.fieldTwo.text = PriceFormatter.orDash(data.channelName)
        dataBinding.fieldSix.text = PriceFormatter.orDash(data.legalName)
        dataBinding.fieldSeven.text = PriceFormatter.orDash(data.merchantNo)
        dataBinding.fieldEleven.text = PriceFormatter.orDash(data.userNo)
        dataBinding.fieldEight.text = PriceFormatter.orDash(data.mobilephone)
        dataBinding.fieldNine.text = PriceFormatter.orDash(data.firstSubmitTime)
        // The field shows "-" if the dictionary is null, lacks INCOMING_SOURCE, or has no entry
        // whose value equals data.incomingSource. Otherwise it shows the first matching entry's
        // label.
        val allDictBean = DictCache.getDict()
        val incomingSource = allDictBean?.INCOMING_SOURCE
            ?.find { it.value == data.incomingSource }
        dataBinding.fieldThree.text = incomingSource?.label ?: "-"
        dataBinding.fieldFour.text = PriceFormatter.orDash(data.merchantAppName)
        dataBinding.fieldOne.text = PriceFormatter.orDash(data.agentName) // 上级代理
    }

    override fun getDefaultTitle(): String {
        return "商户详情"
    }

    /**
     * Nothing is loaded here, because every field comes from the intent extra read in
     * initToolbarWithDefaultTitle.
     */
    override fun initData() {
        super.initData()
    }

}
