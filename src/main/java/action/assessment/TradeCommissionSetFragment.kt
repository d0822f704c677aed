/*
 * Shows and edits the commission (profit) configuration of one policy template in a list, with a
 * header for private rate ranges and an optional entry for auto-adjusted profit groups. The
 * template arrives as a serialized argument and is read in initListener, which calls loadData4.
 * loadData4 takes a deep copy, builds the adapter and sets up the header. Tapping a row or the
 * auto-adjust entry opens another activity through a headless result fragment, and the returned
 * values are written back into the same objects the adapter shows. Validation errors come in
 * through applyPolicyErrors or the policyCheck observer, and they mark rows or fill an error text.
 */
package action.assessment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.fragment.app.viewModels

import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.PolicyTemplateCheckInfo
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import cn.albeza.agent_home.ui.policytemplate.AutoAdjustProfitAct
import cn.albeza.agent_home.ui.policytemplate.ModifySettlementCosts2Act
import cn.albeza.lib_core.view.dialog.CommomDialog
import cn.albeza.lib_data.bean.HeadBean
import cn.albeza.lib_res.R.mipmap

import agent.home.adapter.ProfitConfigAdapter
import app.base.BaseFragment
import app.binding.ScrollDetailBinding2
import app.net.NetErrorUtils
import app.policytemplate.PolicyTemplateViewModel
import agent.policy.util.PolicyTemplateHelper

import app.navigation.ActivityNavigator
import app.navigation.ActivityResultFragment
import app.navigation.ActivityResultRequestCode

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.blankj.utilcode.util.CollectionUtils
import com.orhanobut.logger.Logger


class TradeCommissionSetFragment : BaseFragment<ScrollDetailBinding2>() {

    /**
     * The template being edited. The adapter rows are the objects in its profitConfigList, so an
     * edit to a row also changes this object.
     */
    lateinit var data: PolicyTemplateDetailInfo.Data
    private lateinit var mTradeCommissionSetAdapter2: ProfitConfigAdapter
    /**
     * Mirrors the private-rate check icon. loadData4 sets it from the first row's
     * privateRateStatus ("1" means checked), and onPrivateRateClick or the uncheck dialog flip it.
     */
    private var privateRateChecked = false
    /**
     * Every use is guarded by an isInitialized check, so the check-failure path skips the error
     * text while this is unset.
     */
    lateinit var txtSettleError: TextView
    private var blankText: String = ""
    /**
     * The row last tapped, set in onProfitConfigItemClick. copyProfitConfigRates and the failing
     * branch of the policyCheck observer read it with no initialization check, so a row must have
     * been tapped before either runs.
     */
    lateinit var profitConfigItemBean: PolicyTemplateDetailInfo.Data.ProfitConfig
    lateinit var profitConfigItemBeanCopy: PolicyTemplateDetailInfo.Data.ProfitConfig
    private var tag: String = ""

    /**
     * Deep copy of data taken in loadData4. applyPrivateRate reads the parent rates from it by
     * index, and it is passed to the settlement-cost screen as the untouched copy.
     */
    lateinit var dataCopy: PolicyTemplateDetailInfo.Data


    lateinit var mEditDialog: CommomDialog

    val viewModel by viewModels<PolicyTemplateViewModel>()
    override fun getLayoutId(): Int {
        return R.layout.agent_home_fragment_trade_commission_set
    }


    private var instance: TradeCommissionSetFragment? = null

    /**
     * Builds a fresh fragment whose arguments hold the template under "data" and the tag under
     * "tag", which initListener reads back. The created fragment is also kept in instance.
     */
    fun newInstance(bean : PolicyTemplateDetailInfo.Data,tag : String): TradeCommissionSetFragment? {
        val bundle = Bundle()
        bundle.putSerializable("data", bean)
        bundle.putString("tag", tag)
        instance = TradeCommissionSetFragment()
        instance!!.arguments = bundle
        return instance
    }



    /**
     * Writes the rates returned by the settlement-cost screen into profitConfigItemBean, turning
     * each null into an empty string. First it clears the stored error messages for the row with
     * the same groupType and cardType (a null cardType is matched as ""), so old errors stop
     * showing for that row.
     */
    private fun copyProfitConfigRates(profitConfig: PolicyTemplateDetailInfo.Data.ProfitConfig) {
        if (::policyTemplateCheckInfoPolicyErrorData.isInitialized){
            val profitConfigErrors = policyTemplateCheckInfoPolicyErrorData.profitConfigErrors
            val profitConfigError = if (profitConfigErrors == null) null else PolicyTemplateHelper.findProfitConfigError(profitConfigErrors  , profitConfigItemBean.groupType  , profitConfigItemBean.cardType ?:""  )
            profitConfigError?.messages?.clear()
        }
        // A "MULTIPLE" withdraw mode keeps its rates as a list of tiers, so only the list is
        // replaced. Any other mode keeps a single min/max pair.
        if (profitConfigItemBean.withdrawMode  == "MULTIPLE"){
            profitConfigItemBean.withdrawRateList = profitConfig.withdrawRateList ?: emptyList()
        }else{
            profitConfigItemBean.withdrawMinRate = profitConfig.withdrawMinRate ?: ""
            profitConfigItemBean.withdrawMaxRate = profitConfig.withdrawMaxRate ?: ""
        }
        profitConfigItemBean.transMinRate = profitConfig.transMinRate ?: ""
        profitConfigItemBean.transMaxRate = profitConfig.transMaxRate ?: ""
        profitConfigItemBean.topTransFeeMin = profitConfig.topTransFeeMin ?: ""
        profitConfigItemBean.topTransFeeMax = profitConfig.topTransFeeMax ?: ""
        profitConfigItemBean.defaultTransRate = profitConfig.defaultTransRate ?: ""
        profitConfigItemBean.defaultTopTransFee = profitConfig.defaultTopTransFee ?: ""
        profitConfigItemBean.defaultWithdrawRate = profitConfig.defaultWithdrawRate ?: ""
        profitConfigItemBean.transProfit = profitConfig.transProfit ?: ""
        profitConfigItemBean.topTransFeeProfit = profitConfig.topTransFeeProfit ?: ""
        profitConfigItemBean.withdrawProfit = profitConfig.withdrawProfit ?: ""
        profitConfigItemBean.transProfitPercent = profitConfig.transProfitPercent ?: ""
        profitConfigItemBean.withdrawProfitPercent = profitConfig.withdrawProfitPercent ?: ""
    }


    override fun initView() {
        super.initView()
        // Shows or hides the loading indicator as the view model's loading flag changes. Only an
        // explicit true shows it; false or null hides it.
        observeData(viewModel.loading) { loading ->
            if (loading == true) {
                showLoading()
            } else {
                dismissLoading()
            }
        }

    }

    override fun initData() {
        super.initData()
    }

    override fun loadData() {

    }

    override fun initListener() {
        super.initListener()
        // The cast is non-null, so a fragment created without a "data" argument fails here.
        data = arguments?.getSerializable("data") as PolicyTemplateDetailInfo.Data
        // When no tag was passed, toString on the null value gives the text "null", not an empty
        // string.
        tag = arguments?.getString("tag").toString()
        loadData4()
    }

    /**
     * Opens the auto-adjust profit screen with the template, the tag and a copy of the current
     * adjust-profit errors. When that screen returns a template, its adjustProfitGroupList and
     * rangeType replace the ones in data and the configured label is refreshed.
     */
    private fun openAutoAdjustProfit(view: View) {
        // Starts empty, so the screen gets no errors when none have been applied yet or the error
        // list is null.
        var adjustProfitErrors = mutableListOf<PolicyTemplateCheckInfo.Data.PolicyError.AgentAdjustProfitErrorRespVo>()
        if (::policyTemplateCheckInfoPolicyErrorData.isInitialized && policyTemplateCheckInfoPolicyErrorData.adjustProfitErrors != null){
            adjustProfitErrors.clear()
            adjustProfitErrors.addAll(policyTemplateCheckInfoPolicyErrorData.adjustProfitErrors)
        }

        activity?.let {
            val intent = ActivityNavigator.putExtras(Intent(it, AutoAdjustProfitAct::class.java), "data" to data, "mTag" to tag, "errorMsg" to adjustProfitErrors)
            val resultFragment = ActivityResultFragment()
            // Bumps the shared counter so that each launch uses a request code not used before by
            // this counter.
            ActivityResultRequestCode.requestCode = ActivityResultRequestCode.requestCode + 1
            resultFragment.startForResult(ActivityResultRequestCode.requestCode, intent) { resultIntent ->
                if (resultIntent != null) {
                    val objectResult = ActivityNavigator.getExtra<Any>(resultIntent, "result")
                    val result =
                        objectResult as PolicyTemplateDetailInfo.Data?
                    if (result != null) {
                        data.adjustProfitGroupList = result.adjustProfitGroupList
                        data.rangeType = result.rangeType
                        // flag becomes true if any group has at least one adjust item with
                        // selectFlag true. return@forEach only moves on to the next group, and the
                        // result is the same.
                        var flag = false
                        data.adjustProfitGroupList.forEach{
                            if (it.adjustProfitList != null && it.adjustProfitList.any { it.selectFlag == true }){
                                flag = true
                                return@forEach
                            }
                        }
                        // The first label means configured and the second means not configured.
                        dataBinding.textFirst.text = if (flag)"已配置" else "未配置"
                        if (::policyTemplateCheckInfoPolicyErrorData.isInitialized){
                            // Once the user has saved on the auto-adjust screen, the old
                            // adjust-profit errors are cleared so they are not shown again.
                            policyTemplateCheckInfoPolicyErrorData.adjustProfitErrors?.clear() /*重置错误提示*/
                        }
                    }
                } else {
                    // 没数据。
                }
                // Removes the headless result fragment once its single result has been handled.
                it.fragmentManager.beginTransaction().remove(resultFragment).commitAllowingStateLoss()
            }
            // Adds the result fragment with no UI. commitAllowingStateLoss lets the commit go
            // through even after the activity state has been saved.
            it.fragmentManager.beginTransaction().add(resultFragment, ActivityResultFragment::class.java.simpleName).commitAllowingStateLoss()
        }



    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Makes a new adapter on each call and binds it to data.profitConfigList itself, not to a
     * copy. The click listener sends row taps to onProfitConfigItemClick.
     */
    fun initAdapter() {
        mTradeCommissionSetAdapter2 = ProfitConfigAdapter()
        mTradeCommissionSetAdapter2.setOnItemClickListener { adapter, view, position ->
            this.onProfitConfigItemClick(adapter, view, position)
        }
        mTradeCommissionSetAdapter2.setNewData(data.profitConfigList)
        dataBinding.recyclerView.setAdapter(mTradeCommissionSetAdapter2)
    }

    /**
     * Sets privateRateStatus on every row to "1" when checked and "0" when not. Unchecking also
     * puts each row's rate bounds and defaults back to the *Parent values of the dataCopy row at
     * the same index, so the adapter list and dataCopy's list must stay in the same order and
     * length. For example, unchecking sets row 2's transMinRate to dataCopy row 2's
     * transMinRateParent.
     */
    private fun applyPrivateRate(checked: Boolean) {

        val profitConfigOldList = dataCopy.profitConfigList
        mTradeCommissionSetAdapter2.data.forEachIndexed{ index ,profitConfig->
            if (checked) {
                profitConfig.privateRateStatus = "1"
                val withdrawMode = profitConfig.withdrawMode
            } else {
                profitConfig.privateRateStatus = "0"
                val withdrawMode = profitConfig.withdrawMode

                profitConfig.transMinRate = profitConfigOldList[index].transMinRateParent
                profitConfig.transMaxRate = profitConfigOldList[index].transMaxRateParent
                profitConfig.topTransFeeMin = profitConfigOldList[index].topTransFeeMinParent
                profitConfig.topTransFeeMax = profitConfigOldList[index].topTransFeeMaxParent
                profitConfig.defaultTransRate = profitConfigOldList[index].defaultTransRateParent
                profitConfig.defaultTopTransFee = profitConfigOldList[index].defaultTopTransFeeParent
                profitConfig.defaultWithdrawRate = profitConfigOldList[index].defaultWithdrawRateParent
                // Only "INTERVAL" rows get their withdraw min/max restored; tier lists in other
                // modes are left as they are.
                if (withdrawMode  == "INTERVAL"){
                    profitConfig.withdrawMinRate = profitConfigOldList[index].withdrawMinRateParent
                    profitConfig.withdrawMaxRate = profitConfigOldList[index].withdrawMaxRateParent
                }

            }
        }
        mTradeCommissionSetAdapter2.notifyDataSetChanged()

    }

    /**
     * The last error set given to applyPolicyErrors. Readers check isInitialized first, because it
     * may never be set.
     */
    lateinit var policyTemplateCheckInfoPolicyErrorData : PolicyTemplateCheckInfo.Data.PolicyError

    /*设置校验用数据 PolicyTemplateCheckInfo.Data.PolicyError */
    fun applyPolicyErrors(data : PolicyTemplateCheckInfo.Data.PolicyError) {

        // The errors are stored even when the adapter does not exist yet. In that case no row is
        // marked, but later row taps and returns still use them.
        this.policyTemplateCheckInfoPolicyErrorData = data
        val profitConfigErrors = policyTemplateCheckInfoPolicyErrorData.profitConfigErrors
        if (CollectionUtils.isNotEmpty(profitConfigErrors)){
            if (::mTradeCommissionSetAdapter2.isInitialized) {
                mTradeCommissionSetAdapter2.data.forEach {
                    val profitConfig = it as PolicyTemplateDetailInfo.Data.ProfitConfig

                    // Matches errors to a row by groupType and cardType. labelErrorMsg becomes "1"
                    // on a match and "0" otherwise. An empty or null error list leaves every row's
                    // existing flag unchanged.
                    val profitConfigError = profitConfigErrors.firstOrNull { error ->
                        error.groupType == profitConfig.groupType && error.cardType == profitConfig.cardType
                    }
                    profitConfig.labelErrorMsg = if (profitConfigError == null) "0" else "1"
                }
                mTradeCommissionSetAdapter2.notifyDataSetChanged()
            }
        }
    }

    /**
     * Replaces the template and rebuilds everything through loadData4, including a new deep copy
     * and a new adapter.
     */
    fun setDataAndRefresh(tempData: PolicyTemplateDetailInfo.Data) {
        data = tempData
        loadData4()
    }


    /**
     * Asks for confirmation before unchecking private rates. Cancelling sets the flag back to true
     * and shows the checked icon. Confirming reverts the rates through applyPrivateRate, which
     * receives false when this is called from onPrivateRateClick.
     */
    fun showUncheckDialog(checked: Boolean) {

        CommomDialog.with(activity)
            .setTitle("温馨提示")
            .setMessage("取消勾选后，商户费率或交易提现费将恢复为原始费率，是否继续？")
            .setOnCommomDialogListener(object : CommomDialog.OnCommomDialogListener {
                override fun onNegativeClick(view: View?) {
                    privateRateChecked = true
                    dataBinding.imageView.setBackgroundResource(mipmap.lib_res_round_checked)
                }

                override fun onPositiveClick(view: View?) {
                    applyPrivateRate(checked)
                    dataBinding.imageView.setBackgroundResource(mipmap.lib_res_round_unchecked)
                }
            })
            .show()
    }

    private fun onTipClick(view: View) {
        showTipDialog()
    }

    /**
     * Dialog with only a confirm button, explaining that checking the box allows the rate ranges
     * to be adjusted; both buttons do nothing beyond closing it.
     */
    fun showTipDialog() {

        CommomDialog.with(activity)
            .setTitle("温馨提示")
            .setNegativeVisible(false)
            .setMessage("勾选后可调整商户费率或交易提现费的区间范围值")
            .setOnCommomDialogListener(object : CommomDialog.OnCommomDialogListener {
                override fun onNegativeClick(view: View?) {}

                override fun onPositiveClick(view: View?) {
                }
            })
            .show()
    }

    /**
     * Builds the numbered profit-formula remark. If scanRemark is empty, the formulas start at
     * item one and visibility adds a third line. Otherwise scanRemark becomes item one, the
     * formulas shift down, and visibility adds a fourth line. The caller passes whether the
     * private-rate header is visible.
     */
    fun updateRemarkText(visibility: Boolean) {

        if (TextUtils.isEmpty(data.scanRemark)){
            dataBinding.itemHeader.remarkText.setText( "①交易分润=(商户费率-交易成本)*交易分润比例*交易金额\n②提现分润=(商户提现费-提现成本)*提现分润比例" +
                    if (visibility) "\n③固定成本：提现分润＝（交易提现费－提现成本）* 交易提现分润比例,百分比成本：提现分润 = (交易提现费-交易提现费*提现费成本)*提现分润比例" else "")

        }else{
            dataBinding.itemHeader.remarkText.setText( "①${data.scanRemark}" +
                    "\n②交易分润=(商户费率-交易成本)*交易分润比例*交易金额\n" +
                    "③固定成本：提现分润＝（交易提现费－提现成本）* 交易提现分润比例,百分比成本：提现分润 = (交易提现费-交易提现费*提现费成本)*提现分润比例" +
                    (if (visibility) "\n④如仅修改商户费率、交易提现费和默认费率则提交后实时生效" else ""))

        }
    }

    private fun onPrivateRateClick(view: View?) {

        // The flag is flipped before the choice is made. For unchecking, it therefore stays false
        // unless the dialog is cancelled, which sets it back to true.
        privateRateChecked = !privateRateChecked

        if (privateRateChecked) {
            NetErrorUtils.showMessage("已开启，可在修改结算成本页面自定义费率区间范围值")
            view?.setBackgroundResource(mipmap.lib_res_round_checked)
            // Checking takes effect at once with no confirmation; only unchecking asks first.
            applyPrivateRate(privateRateChecked)
        } else {
            showUncheckDialog(privateRateChecked)
        }
    }

    fun loadData4() {
        // A JSON round trip through Gson makes a deep copy, so later edits to data's rows do not
        // reach dataCopy.
        dataCopy = Gson().fromJson(Gson().toJson(data), PolicyTemplateDetailInfo.Data::class.java)
        val dataBinding = dataBinding

        // Parses each policy check reply first as a HeadBean. Code "200" means success and only
        // closes the edit dialog if one exists. Any other code parses the reply again as
        // PolicyTemplateCheckInfo.
        observeData(viewModel.policyCheck) { info ->
            val headBean = Gson().fromJson(info, HeadBean::class.java)
            if (TextUtils.equals("200" ,headBean.code)){
                if (::mEditDialog.isInitialized) {
                    mEditDialog.dismiss()
                }

                if (::profitConfigItemBeanCopy.isInitialized) {
                    profitConfigItemBeanCopy.transProfit
                    profitConfigItemBeanCopy.withdrawProfit
                    profitConfigItemBeanCopy.transProfitPercent
                    profitConfigItemBeanCopy.withdrawProfitPercent
                }

            }else{
                val policyTemplatePre = Gson().fromJson(info, PolicyTemplateCheckInfo::class.java)
                if (::txtSettleError.isInitialized) {
                    txtSettleError.visibility = View.VISIBLE
                }

                // Narrows the error list to this template's policyNo, then to the tapped row's
                // groupType and cardType. Those messages are joined into txtSettleError, so it
                // gets null text when there is no match.
                val findPolicyError =
                    PolicyTemplateHelper.findPolicyError(
                        policyTemplatePre.data.policyErrorList  ,
                        data.policyNo
                    )
                val profitConfigErrors = findPolicyError?.profitConfigErrors
                val profitConfig = if (profitConfigErrors == null) null else PolicyTemplateHelper.findProfitConfigError(
                    profitConfigErrors,
                    profitConfigItemBean.groupType ,
                    profitConfigItemBean.cardType ?:""  )

                if (::txtSettleError.isInitialized) {
                    val err = profitConfig?.messages?.let { PolicyTemplateHelper.joinProfitConfigMessages(it) }
                    txtSettleError.text = err
                }

            }

        }

        // Built after the deep copy, so the adapter and dataCopy start with the same rows in the
        // same order.
        initAdapter()

        // The header settings come from the first row only, so nothing below runs for an empty
        // list. In that case the check icon and the auto-adjust entry get no click listeners.
        if (CollectionUtils.isNotEmpty(data.profitConfigList)){

            // Safe because the list was just checked to be non-empty, and the adapter was given
            // that same list.
            val firstOrNull = mTradeCommissionSetAdapter2.getItem(0) as PolicyTemplateDetailInfo.Data.ProfitConfig
            dataBinding.layoutSecond.visibility = if (firstOrNull.privateRateShow) View.VISIBLE else View.GONE
            privateRateChecked = firstOrNull.privateRateStatus == "1"
            // The remark's extra line depends on whether the private-rate section is shown, so
            // this call comes after the visibility is set.
            updateRemarkText( dataBinding.layoutSecond.visibility == View.VISIBLE)

            dataBinding.imageView.setBackgroundResource(if (firstOrNull.privateRateStatus == "1") mipmap.lib_res_round_checked else mipmap.lib_res_round_unchecked)

            dataBinding.textSecond.setOnClickListener { view -> onTipClick(view) }

            dataBinding.imageView.setOnClickListener { view -> onPrivateRateClick(view) }

            val adjustProfitGroupList = data.adjustProfitGroupList
            // With a null group list, the auto-adjust entry keeps whatever visibility the layout
            // gives it and gets no click listener.
            if (adjustProfitGroupList == null) {

            }else{
                // An empty list hides the entry. A non-empty one shows it with the configured or
                // not-configured label and opens the auto-adjust screen on tap.
                if (adjustProfitGroupList.isNotEmpty()){
                    dataBinding.layoutFirst.visibility = View.VISIBLE
                    var flag = false
                    adjustProfitGroupList.forEach{
                        if (it.adjustProfitList != null && it.adjustProfitList.any { it.selectFlag == true }){
                            flag = true
                            return@forEach
                        }
                    }

                    dataBinding.textFirst.text = if (flag)"已配置" else "未配置"
                    dataBinding.layoutFirst.setOnClickListener { view -> openAutoAdjustProfit(view) }
                }else{
                    dataBinding.layoutFirst.visibility = View.GONE
                }
            }


        }


    }

    /**
     * Remembers the tapped row and opens the settlement-cost screen with the row index, a copy of
     * the profit-config errors, a display name built from the group type and card type, the whole
     * template, the tag and dataCopy.
     */
    private fun onProfitConfigItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as PolicyTemplateDetailInfo.Data.ProfitConfig
        profitConfigItemBean = item

        // Holds a copy of the stored errors so the extra passed to the screen is separate from
        // policyTemplateCheckInfoPolicyErrorData's own list.
        var errorMsg = mutableListOf<PolicyTemplateCheckInfo.Data.PolicyError.ProfitConfigError>()
        if (::policyTemplateCheckInfoPolicyErrorData.isInitialized){
            policyTemplateCheckInfoPolicyErrorData.profitConfigErrors?.let { errorMsg.clear(); errorMsg.addAll(it) }
        }

        activity?.let {
            val intent = ActivityNavigator.putExtras(Intent(it, ModifySettlementCosts2Act::class.java),
                "position" to position,  /*item 的index*/
                "errorMsg" to errorMsg,   /*校验错误*/
                "payTypeName" to PolicyTemplateHelper.appendCardTypeLabel(profitConfigItemBean.groupTypeName,profitConfigItemBean.cardTypeFlag,profitConfigItemBean.cardType),   /*支付类型名称*/
                "data" to data,    /*整体数据*/
                "mTag" to tag,
                "dataCopy" to dataCopy,   /* copy 对象*/
            )
            val resultFragment = ActivityResultFragment()
            ActivityResultRequestCode.requestCode = ActivityResultRequestCode.requestCode + 1
            // A null result intent or a null "result" extra leaves the row unchanged.
            resultFragment.startForResult(ActivityResultRequestCode.requestCode, intent) { resultIntent ->
                if (resultIntent != null) {
                    val objectResult = ActivityNavigator.getExtra<Any>(resultIntent, "result")
                    val profitConfig = objectResult as PolicyTemplateDetailInfo.Data.ProfitConfig?
                    if (profitConfig != null) {
                        "position: $position"
                        "transMinRate: ${profitConfig.transMinRate}"
                        "transMaxRate: ${profitConfig.transMaxRate}"
                        "withdrawMinRate: ${profitConfig.withdrawMinRate}"
                        "withdrawMaxRate: ${profitConfig.withdrawMaxRate}"
                        "defaultTransRate: ${profitConfig.defaultTransRate}"
                        "defaultWithdrawRate: ${profitConfig.defaultWithdrawRate}"
                        "transProfit: ${profitConfig.transProfit}"
                        "withdrawProfit: ${profitConfig.withdrawProfit}"
                        "transProfitPercent: ${profitConfig.transProfitPercent}"
                        "withdrawProfitPercent: ${profitConfig.withdrawProfitPercent}"

                        // The returned values are copied into the tapped row first and that row is
                        // redrawn. Then the same values are pushed to its sync groups.
                        copyProfitConfigRates(profitConfig)
                        mTradeCommissionSetAdapter2.notifyItemChanged(position)
                        syncRatesToSyncGroups(profitConfig)
                    }
                    else {
                        // 没数据。
                    }
                }
                it.fragmentManager.beginTransaction().remove(resultFragment).commitAllowingStateLoss()
            }
            it.fragmentManager.beginTransaction().add(resultFragment, ActivityResultFragment::class.java.simpleName).commitAllowingStateLoss()
        }

    }

    /**
     * Pushes the edited row's rates to the other rows whose groupType is in its sync lists. first
     * is the edited row's own groupType when that type is in the list, and null otherwise. For
     * example, an edited row with groupType A and transRateSyncGroupTypes [A, B, C] copies its
     * trans bounds and default rate to rows B and C but not to A. With a list of [B, C], first is
     * null and any row of type A in the list would also be updated.
     */
    private fun syncRatesToSyncGroups(profitConfig: PolicyTemplateDetailInfo.Data.ProfitConfig) {

        val transRateSyncGroupTypes = profitConfig.transRateSyncGroupTypes ?: emptyList()
        if (CollectionUtils.isNotEmpty(transRateSyncGroupTypes)) {
            val first = transRateSyncGroupTypes.firstOrNull { it == profitConfig.groupType }
            mTradeCommissionSetAdapter2.data.forEach { adapterConfig ->
                val config = adapterConfig as PolicyTemplateDetailInfo.Data.ProfitConfig
                if (transRateSyncGroupTypes.contains(config.groupType) && first != config.groupType) {  /*同步组中不是自己*/
                    Logger.d("transRateSyncGroupTypes->groupType:${config.groupType}")
                    config.transMinRate = profitConfig.transMinRate
                    config.transMaxRate = profitConfig.transMaxRate
                    config.defaultTransRate = profitConfig.defaultTransRate

                }
            }
        }

        val withdrawRateSyncGroupTypes = profitConfig.withdrawRateSyncGroupTypes ?: emptyList()
        if (CollectionUtils.isNotEmpty(withdrawRateSyncGroupTypes)) {
            val first = withdrawRateSyncGroupTypes.firstOrNull { it == profitConfig.groupType }

            mTradeCommissionSetAdapter2.data.forEach { adapterConfig ->
                val config = adapterConfig as PolicyTemplateDetailInfo.Data.ProfitConfig
                if (withdrawRateSyncGroupTypes.contains(config.groupType) && first != config.groupType) {

                    Logger.d("withdrawRateSyncGroupTypes->groupType:${config.groupType}")
                    // Tiers are matched by withdrawMinRate. The default flag is kept only on the
                    // tier whose min rate equals the source's default tier, and the others get 0.
                    // A tier with no matching source tier is unselected and its profit and unit
                    // fields become empty strings.
                    if( config.withdrawMode == "MULTIPLE" ){
                        config.withdrawRateList?.forEach { withdrawRate ->
                            val defaultWithdrawRate = profitConfig.withdrawRateList?.firstOrNull { it.defaultRateStatus == 1 }
                            if  (defaultWithdrawRate != null){
                                withdrawRate.defaultRateStatus = if  (defaultWithdrawRate.withdrawMinRate == withdrawRate.withdrawMinRate) defaultWithdrawRate.defaultRateStatus else 0
                            }
                            val withdrawRateTemp = profitConfig.withdrawRateList?.firstOrNull { it.withdrawMinRate == withdrawRate.withdrawMinRate }

                            withdrawRate.select = withdrawRateTemp?.select ?: false
                            withdrawRate.withdrawProfit = withdrawRateTemp?.withdrawProfit ?: ""
                            withdrawRate.withdrawProfitUnit = withdrawRateTemp?.withdrawProfitUnit ?: ""
                            withdrawRate.withdrawProfitPercent = withdrawRateTemp?.withdrawProfitPercent ?: ""
                            withdrawRate.withdrawRateUnit = withdrawRateTemp?.withdrawRateUnit ?: ""
                        }
                    }else{
                        // Single-range rows take the bounds and profit values directly. The unit
                        // and default rate below are copied in both modes.
                        config.withdrawMinRate = profitConfig.withdrawMinRate
                        config.withdrawMaxRate = profitConfig.withdrawMaxRate
                        config.withdrawProfit = profitConfig.withdrawProfit
                        config.withdrawProfitPercent = profitConfig.withdrawProfitPercent
                    }
                    config.withdrawRateUnit = profitConfig.withdrawRateUnit
                    config.defaultWithdrawRate = profitConfig.defaultWithdrawRate


                }
            }
        }

        // Redraws the whole list only when a sync list was non-empty. The short delayed
        // requestLayout then asks the RecyclerView to lay out its changed rows once more.
        if (CollectionUtils.isNotEmpty(transRateSyncGroupTypes) ||
            CollectionUtils.isNotEmpty(withdrawRateSyncGroupTypes)) {
            mTradeCommissionSetAdapter2.notifyDataSetChanged()
            dataBinding.recyclerView.postDelayed({
                dataBinding.recyclerView.requestLayout()
            },10L)
        }
    }
}
