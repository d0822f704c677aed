/*
 * Lets the user edit one profit configuration entry of a policy template and submit it for a
 * server check. applyOrientation reads the intent extras and observes the view model.
 * initToolbarWithDefaultTitle finds the views, attaches the live validators and fills the form
 * from the entry at `position`. It needs those extras to be read first, and profitConfigItemBean
 * has to be assigned before any watcher or submit reads it. On confirm the fields are validated,
 * and saveProfitConfig builds a Gson copy of the template that holds only the edited entry and
 * sends it to checkPolicy. A "200" reply finishes the screen with the edited copy as the result;
 * any other reply is mapped back onto the error labels.
 */
package cn.albeza.agent_home.ui.policytemplate

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.activity.viewModels

import app.binding.RegisterFormBinding
import app.policytemplate.PolicyTemplateViewModel
import agent.policy.util.DecimalInputFilter
import agent.policy.util.PolicyTemplateHelper
import app.navigation.ActivityNavigator
import app.dialog.addAfterTextChangedListener
import app.model.DiscountMode

import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AgentPolicyInfo
import cn.albeza.agent_home.bean.PolicyTemplateCheckInfo
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import cn.albeza.agent_home.bean.clearCollectionsData
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_data.bean.HeadBean

import com.alibaba.android.arouter.facade.annotation.Route

import com.google.gson.Gson
import com.google.gson.JsonObject

import java.util.ArrayList

/**
 * 修改结算成本
 */
@Route(path = "/policytemplate/ModifySettlementCostsAct")
class ModifySettlementCostsAct : BaseActivity<RegisterFormBinding>() {
    override fun getDefaultTitle(): String = "修改结算成本"

    /**
     * Index of the edited entry in templateData.profitConfigList; -1 when the extra is absent, and
     * saveProfitConfig does nothing for -1.
     */
    private var position: Int? = -1

    /**
     * Source template; fillProfitConfigData stops when it is null, and its policyNo selects the
     * matching error group in a failed check reply.
     */
    private var templateData :PolicyTemplateDetailInfo.Data?=null//模板传来的

    /**
     * The entry being edited, assigned only in fillProfitConfigData; the rate watchers, validators
     * and error mapping all read its parent bounds and flags.
     */
    lateinit var profitConfigItemBean: PolicyTemplateDetailInfo.Data.ProfitConfig//模板传来的单条子信息

    private var templateDataCopy :PolicyTemplateDetailInfo.Data?=null//拷贝模板传来的

    /**
     * Assigned by saveProfitConfig just before the check request, and returned as "result" when
     * the reply code is "200".
     */
    private lateinit var profitConfigItemBeanCopy: PolicyTemplateDetailInfo.Data.ProfitConfig//拷贝修改后的 校验通过后作为结果回传

    /**
     * Errors handed in by the caller, shown once the form is filled; null means there is nothing
     * to show.
     */
    private var profitConfigErrors: List<PolicyTemplateCheckInfo.Data.PolicyError.ProfitConfigError>? = null //有错误提示信息传来（非必传）

    /**
     * Shown as plain text in valueSix.
     */
    private var payTypeName :String ?=null //支付方式

    /**
     * Supplies the loading flag, the policyCheck reply and the checkPolicy request used by submit.
     */
    private val viewModel: PolicyTemplateViewModel by viewModels()

    /**
     * These views are looked up by id in initToolbarWithDefaultTitle rather than used through
     * dataBinding, so they are unusable until that method has run.
     */
    private lateinit var edTxtTransProfit :EditText  //交易分润
    private lateinit var edTxtWithdrawProfit :EditText //提现分润


    private lateinit var edTxtTransProfitPercent :EditText //请输入交易分润比例
    private lateinit var edTxtWithdrawProfitPercent :EditText //请输入提现分润比例

    /**
     * One label shared by both cost fields; validateCostFields may join both prompts into it on
     * separate lines.
     */
    private lateinit var txtSettleError :TextView//请输入交易成本，请输入提现成本

    private lateinit var txtTradeError :TextView//交易分润比例错误提示

    private lateinit var edTxtWithdrawError :TextView//提现分润比例错误提示

    /**
     * Text is the unit caption chosen from withdrawRateUnit in fillProfitConfigData.
     */
    private lateinit var txtWithdrawProfitUnit :TextView//提现分润 单位 随着 提现成本的单位改变

    override fun applyOrientation() {
        super.applyOrientation()
        // Reads the extras that fillProfitConfigData later depends on; the missing-position
        // default is -1.
        position = ActivityNavigator.getExtra(intent,"position",-1)
        templateData = ActivityNavigator.getExtra(intent,"data")
        templateDataCopy = ActivityNavigator.getExtra(intent,"dataCopy")
        profitConfigErrors = ActivityNavigator.getExtra(intent,"errorMsg")
        payTypeName = ActivityNavigator.getExtra(intent,"payTypeName")
        viewModel.run{
            // Any value other than true, null included, dismisses the loading dialog.
            observeLiveData(loading) {
                if (it==true)
                    showLoading()
                else
                    dismissLoading()
            }

            // The reply is a JSON string parsed twice: first as HeadBean only to read its code,
            // then as PolicyTemplateCheckInfo when the code is not "200".
            observeLiveData(policyCheck) {

                // TextUtils.equals returns false for a null code, so a reply without a code takes
                // the error branch.
                if (TextUtils.equals("200", Gson().fromJson(it, HeadBean::class.java).code)){
                    // The result is the copy built by the latest saveProfitConfig, so the previous
                    // screen gets the edited values and not templateData.
                    val result = profitConfigItemBeanCopy
                    ActivityNavigator.finishWithResult(this@ModifySettlementCostsAct,"result" to result)
                }else{
                    //代表有错误提示
                    val policyCheckInfo = Gson().fromJson(it, PolicyTemplateCheckInfo::class.java)
                    //找到源模板对应的错误提示项
                    val policyError = PolicyTemplateHelper.findPolicyError(policyCheckInfo.data.policyErrorList, templateData?.policyNo ?: "")

                    //找到对应单条提现项的错误提示项
                    val profitConfigErrors = policyError?.profitConfigErrors

                    // A missing policy error or a null list makes showProfitConfigErrorMessages
                    // return without touching any label.
                    showProfitConfigErrorMessages(profitConfigErrors)

                }
            }
        }

    }

    override fun initData() {
        super.initData()
        dataBinding.run {

            // Confirm is the only path to validation and submission; the live watchers only show
            // hints.
            headerInclude.confirmButton.setOnClickListener {
                onSubmitClick(it)
            }
        }
    }

    /**
     * Reads all field text, validates the rate group and then the cost and percent group, and
     * submits only if both pass. A failed check returns early and leaves its prompts visible.
     */
    private fun onSubmitClick(it: View) {
        val transMinRate = dataBinding.edtxtMerRate1.text.toString()
        val transMaxRate = dataBinding.edtxtMerRate2.text.toString()
        val withdrawMinRate = dataBinding.edtxtTradeWithdrawal1.text.toString()
        val withdrawMaxRate = dataBinding.edtxtTradeWithdrawal2.text.toString()
        val defaultTransRate = dataBinding.edtxtDefaultMerRate.text.toString()
        val defaultWithdrawRate = dataBinding.edtxtDefaultTradeWithdrawal.text.toString()

        val transProfit = edTxtTransProfit.text.toString()
        val withdrawProfit = edTxtWithdrawProfit.text.toString()
        val transProfitPercent = edTxtTransProfitPercent.text.toString()
        val withdrawProfitPercent = edTxtWithdrawProfitPercent.text.toString()

        //如果可调整
        if (profitConfigItemBean.privateRateStatus == "1"){
            if (profitConfigItemBean.privateRateShow){
                if (!validateProfitRates(transMinRate, transMaxRate, withdrawMinRate, withdrawMaxRate, defaultTransRate,
                        defaultWithdrawRate,dataBinding.txtMerRateError,dataBinding.txtTradeWithdrawalError,dataBinding.txtDefaultMerRateError)){
                    return
                }
            }

        }

        // Every cost and percent check runs before this returns, so all of their prompts appear
        // together.
        if (!validateProfitFields(edTxtTransProfit, edTxtWithdrawProfit, transProfitPercent, withdrawProfitPercent,
                txtSettleError, txtTradeError, edTxtWithdrawError)){
            return
        }

        // A null position becomes -1, which saveProfitConfig treats as nothing to save.
        saveProfitConfig(position ?: -1,transMinRate,transMaxRate,withdrawMinRate,withdrawMaxRate,defaultTransRate,
            defaultWithdrawRate,transProfit,withdrawProfit,transProfitPercent,withdrawProfitPercent)
    }

    override fun getLayoutId(): Int {
        return R.layout.agent_home_modifysettlementcosts
    }

    /**
     * Finds the views, installs input filters and watchers, and then fills the form. Filling must
     * come last because it writes into these fields and needs the extras read earlier.
     */
    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()

        // Read by onSubmitClick and the validators, which fail if they run before these lookups.
        edTxtTransProfit = findViewById(R.id.edtxt_transProfit)
        edTxtWithdrawProfit = findViewById(R.id.edtxt_withdrawProfit)
        txtWithdrawProfitUnit = findViewById(R.id.edtxt_withdrawProfit_unit)

        txtSettleError = findViewById(R.id.txt_settle_error)
        edTxtTransProfitPercent = findViewById(R.id.edtxt_transProfitPercent)
        txtTradeError = findViewById(R.id.txt_trade_error)
        edTxtWithdrawProfitPercent = findViewById(R.id.edtxt_withdrawProfitPercent)
        edTxtWithdrawError = findViewById(R.id.txt_withdraw_error)
        //过滤金额输入框
        edTxtTransProfit.filters = arrayOf(DecimalInputFilter(3))
        edTxtTransProfitPercent.filters = arrayOf(DecimalInputFilter(3))
        edTxtWithdrawProfitPercent.filters = arrayOf(DecimalInputFilter(3))

        // Live range hints for the six rate fields; they read profitConfigItemBean, which
        // fillProfitConfigData assigns.
        addLinkedProfitWatchers(
            dataBinding.edtxtMerRate1, dataBinding.edtxtMerRate2,
            dataBinding.edtxtTradeWithdrawal1, dataBinding.edtxtTradeWithdrawal2,
            dataBinding.edtxtDefaultMerRate, dataBinding.edtxtDefaultTradeWithdrawal,
            dataBinding.txtMerRateError, dataBinding.txtTradeWithdrawalError, dataBinding.txtDefaultMerRateError  // 三个错误显示
        )

        // Live required and range hints for the two cost fields and the two percent fields.
        addCostTextWatchers(
            edTxtTransProfit, edTxtWithdrawProfit,
            edTxtTransProfitPercent, edTxtWithdrawProfitPercent,
            txtSettleError, txtTradeError, edTxtWithdrawError
        )

        // Assigns profitConfigItemBean and puts the entry's values into the form.
        fillProfitConfigData()
    }

    /**
     * 交易/提现成本及分润比例输入框的实时校验
     *
     * @param transProfitEdit 交易成本输入框
     * @param withdrawProfitEdit 提现成本输入框
     * @param transPercentEdit 交易分润比例输入框
     * @param withdrawPercentEdit 提现分润比例输入框
     * @param costError 成本错误提示
     * @param tradeError 交易分润比例错误提示
     * @param withdrawError 提现分润比例错误提示
     */
    private fun addCostTextWatchers(
        transProfitEdit: EditText, withdrawProfitEdit: EditText,
        transPercentEdit: EditText, withdrawPercentEdit: EditText,
        costError: TextView, tradeError: TextView, withdrawError: TextView
    ) {
        // Both cost fields rerun the same combined check so the shared label always reflects both
        // of them.
        transProfitEdit.addAfterTextChangedListener { validateCostFields(transProfitEdit, costError, withdrawProfitEdit) }
        withdrawProfitEdit.addAfterTextChangedListener { validateCostFields(transProfitEdit, costError, withdrawProfitEdit) }
        // Three states that match validateProfitFields: empty shows the required prompt, valid
        // hides the label, and anything else shows the 0~100 range prompt.
        transPercentEdit.addAfterTextChangedListener {
            val percent = transPercentEdit.text.toString()
            if (percent.isEmpty()) {
                tradeError.visibility = View.VISIBLE
                tradeError.text = "请输入交易分润比例"
            } else if (PolicyTemplateHelper.isPercentValid(percent)) {
                tradeError.visibility = View.GONE
            } else {
                tradeError.visibility = View.VISIBLE
                tradeError.text = "交易分润比例区间：0~100"
            }
        }
        withdrawPercentEdit.addAfterTextChangedListener {
            val percent = withdrawPercentEdit.text.toString()
            if (percent.isEmpty()) {
                withdrawError.visibility = View.VISIBLE
                withdrawError.text = "请输入提现分润比例"
            } else if (PolicyTemplateHelper.isPercentValid(percent)) {
                withdrawError.visibility = View.GONE
            } else {
                withdrawError.visibility = View.VISIBLE
                withdrawError.text = "提现分润比例区间：0~100"
            }
        }
    }

    /**
     * 监听商户费率、交易提现费及默认值输入框，实时校验区间
     *
     * @param merRateMin 商户费率（交易费率）下限输入框
     * @param merRateMax 商户费率（交易费率）上限输入框
     * @param withdrawMin 交易提现费下限输入框
     * @param withdrawMax 交易提现费上限输入框
     * @param defaultRate 默认交易费率输入框
     * @param defaultWithdraw 默认提现费率输入框
     * @param merRateError 商户费率错误提示
     * @param withdrawError 交易提现费错误提示
     * @param defaultError 默认费率错误提示
     */
    private fun addLinkedProfitWatchers(
        merRateMin: EditText, merRateMax: EditText,
        withdrawMin: EditText, withdrawMax: EditText,
        defaultRate: EditText, defaultWithdraw: EditText,
        merRateError: TextView, withdrawError: TextView, defaultError: TextView
    ) {
        // An empty field hides the hint, so a required value is enforced only on submit. Otherwise
        // the text is checked against the parent bounds. With parents 0.5 and 0.6, typing 0.7
        // shows the range message and clearing the field hides it again.
        merRateMin.addAfterTextChangedListener {
            if (it.isEmpty() || PolicyTemplateHelper.isAmountInRange(it, profitConfigItemBean.transMinRateParent, profitConfigItemBean.transMaxRateParent)) {
                merRateError.visibility = View.GONE
            } else {
                merRateError.visibility = View.VISIBLE
                merRateError.text = "商户费率区间需在${profitConfigItemBean.transMinRateParent}~${profitConfigItemBean.transMaxRateParent}"
            }
        }
        // Min and max share merRateError, so whichever field was edited last decides what the
        // label shows.
        merRateMax.addAfterTextChangedListener {
            if (it.isEmpty() || PolicyTemplateHelper.isAmountInRange(it, profitConfigItemBean.transMinRateParent, profitConfigItemBean.transMaxRateParent)) {
                merRateError.visibility = View.GONE
            } else {
                merRateError.visibility = View.VISIBLE
                merRateError.text = "商户费率区间需在${profitConfigItemBean.transMinRateParent}~${profitConfigItemBean.transMaxRateParent}"
            }
        }
        // The same live check for the withdraw fee bounds, against withdrawMinRateParent and
        // withdrawMaxRateParent.
        withdrawMin.addAfterTextChangedListener {
            if (it.isEmpty() || PolicyTemplateHelper.isAmountInRange(it, profitConfigItemBean.withdrawMinRateParent, profitConfigItemBean.withdrawMaxRateParent)) {
                withdrawError.visibility = View.GONE
            } else {
                withdrawError.visibility = View.VISIBLE
                withdrawError.text = "交易提现费区间需在${profitConfigItemBean.withdrawMinRateParent}~${profitConfigItemBean.withdrawMaxRateParent}"
            }
        }
        withdrawMax.addAfterTextChangedListener {
            if (it.isEmpty() || PolicyTemplateHelper.isAmountInRange(it, profitConfigItemBean.withdrawMinRateParent, profitConfigItemBean.withdrawMaxRateParent)) {
                withdrawError.visibility = View.GONE
            } else {
                withdrawError.visibility = View.VISIBLE
                withdrawError.text = "交易提现费区间需在${profitConfigItemBean.withdrawMinRateParent}~${profitConfigItemBean.withdrawMaxRateParent}"
            }
        }

        // 两个默认值共用一个错误提示，分别记录各自的提示再合并显示
        var defaultRateTip = ""
        // Both tips live in this closure and are shared by the two listeners below, so each
        // listener rebuilds the combined label from the latest state of both defaults.
        var defaultWithdrawTip = ""
        defaultRate.addAfterTextChangedListener {
            // The default is checked against the user's current min and max text, not the parent
            // bounds. It is rechecked only when the default field itself changes.
            val min = merRateMin.text.toString()
            val max = merRateMax.text.toString()
            // With min 0.5 and max 0.6, a default of 0.7 sets the tip and an empty default clears
            // it.
            defaultRateTip = if (it.isEmpty() || PolicyTemplateHelper.isAmountInRange(it, min, max)) "" else "默认费率可设置范围为$min~$max"
            // If only the withdraw tip is set the label shows one line; if both are set it shows
            // two lines joined by a newline.
            val tips = listOf(defaultRateTip, defaultWithdrawTip).filter { tip -> tip.isNotEmpty() }
            defaultError.visibility = if (tips.isEmpty()) View.GONE else View.VISIBLE
            defaultError.text = tips.joinToString("\n")
        }
        defaultWithdraw.addAfterTextChangedListener {
            val min = withdrawMin.text.toString()
            val max = withdrawMax.text.toString()
            defaultWithdrawTip = if (it.isEmpty() || PolicyTemplateHelper.isAmountInRange(it, min, max)) "" else "默认交易提现费可设置范围为$min~$max"
            val tips = listOf(defaultRateTip, defaultWithdrawTip).filter { tip -> tip.isNotEmpty() }
            defaultError.visibility = if (tips.isEmpty()) View.GONE else View.VISIBLE
            defaultError.text = tips.joinToString("\n")
        }
    }

    /**
     * 校验分润相关字段
     *
     * @param transCostEdit  交易成本输入框
     * @param withdrawCostEdit  提现成本输入框
     * @param transPercent  交易分润比例
     * @param withdrawPercent  提现分润比例
     * @param costError  成本错误提示 TextView
     * @param tradeError  交易分润比例错误提示 TextView
     * @param withdrawError  提现分润比例错误提示 TextView
     * @return true 表示所有必填项校验通过
     */
    private fun validateProfitFields(
        transCostEdit: EditText, withdrawCostEdit: EditText,
        transPercent: String, withdrawPercent: String,
        costError: TextView, tradeError: TextView, withdrawError: TextView
    ): Boolean {
        // Starts from the cost result and then lets each percent check set its own label. Each
        // check only changes isValid to false, so the order of checks does not affect the result.
        var isValid = validateCostFields(transCostEdit, costError, withdrawCostEdit)

        // The parameter is a non-null String here, so this test is the same as isEmpty.
        if (transPercent.isNullOrEmpty()) {
            tradeError.visibility = View.VISIBLE
            tradeError.text = "请输入交易分润比例"
            isValid = false
        } else if (!PolicyTemplateHelper.isPercentValid(transPercent)) {
            tradeError.visibility = View.VISIBLE
            tradeError.text = "交易分润比例区间：0~100"
            isValid = false
        } else {
            tradeError.visibility = View.GONE
        }

        if (withdrawPercent.isNullOrEmpty()) {
            withdrawError.visibility = View.VISIBLE
            withdrawError.text = "请输入提现分润比例"
            isValid = false
        } else if (!PolicyTemplateHelper.isPercentValid(withdrawPercent)) {
            withdrawError.visibility = View.VISIBLE
            withdrawError.text = "提现分润比例区间：0~100"
            isValid = false
        } else {
            withdrawError.visibility = View.GONE
        }

        return isValid
    }

    /**
     * 校验交易提现成本字段
     *
     * @param transCostEdit 交易成本输入框
     * @param errorView 错误提示 TextView
     * @param withdrawCostEdit 提现成本输入框
     * @return true 表示交易成本与提现成本均已填写
     */
    private fun validateCostFields(transCostEdit: EditText, errorView: TextView, withdrawCostEdit: EditText): Boolean {
        // Builds the shared cost message. With both fields empty the label reads the
        // transaction-cost prompt, a newline, then the withdraw-cost prompt. With only the
        // withdraw field empty, the withdraw prompt replaces whatever was shown.
        var isValid = true
        if (transCostEdit.text.isNullOrEmpty()) {
            errorView.visibility = View.VISIBLE
            errorView.text = "请输入交易成本"
            isValid = false
        }
        if (withdrawCostEdit.text.isNullOrEmpty()) {
            errorView.visibility = View.VISIBLE
            if (transCostEdit.text.isNullOrEmpty() && !errorView.text.isNullOrEmpty()) {
                errorView.text = errorView.text.toString() + "\n请输入提现成本"
            } else {
                errorView.text = "请输入提现成本"
            }
            isValid = false
        }
        // When both fields are filled the text is cleared as well as hidden, so a later append
        // starts from an empty label.
        if (!transCostEdit.text.isNullOrEmpty() && !withdrawCostEdit.text.isNullOrEmpty()) {
            errorView.visibility = View.GONE
            errorView.text = ""
        }
        return isValid
    }


    /**
     * 校验商户费率、交易提现费、默认值
     *
     * @param merRateMin  商户费率下限
     * @param merRateMax 商户费率上限
     * @param withdrawMin  交易提现费下限
     * @param withdrawMax  交易提现费上限
     * @param defaultRate  默认费率
     * @param defaultWithdraw  默认交易提现费
     * @param merRateError  商户费率错误提示
     * @param withdrawError 交易提现费错误提示
     * @param defaultError  默认费率错误提示
     * @return   true 表示所有校验通过
     */
    private fun validateProfitRates(merRateMin: String, merRateMax: String, withdrawMin: String, withdrawMax: String, defaultRate: String, defaultWithdraw: String,
                                    merRateError: TextView, withdrawError: TextView, defaultError: TextView): Boolean {
        // Runs every rate check and sets the matching labels. All three labels are reset only when
        // everything passes, so on failure a label for a group that passed keeps its earlier
        // state.
        var isValid  =true
        var defaultRateTip = ""
        var defaultWithdrawTip = ""

        // Either bound missing gives the same required prompt; the range checks below run only
        // when both bounds are present.
        if (merRateMin.isNullOrEmpty()) {
            merRateError.apply {
                visibility = View.VISIBLE
                text = "请输入商户费率"
            }

            isValid = false
        }
        if (merRateMax.isNullOrEmpty()) {
            merRateError.apply {
                visibility = View.VISIBLE
                text = "请输入商户费率"
            }
            isValid = false
        }
        if (!merRateMin.isNullOrEmpty() && !merRateMax.isNullOrEmpty()) {
            // Each bound is checked on its own against the parent range, and either failure shows
            // the same range message.
            val res = PolicyTemplateHelper.isAmountInRange(merRateMin, profitConfigItemBean.transMinRateParent, profitConfigItemBean.transMaxRateParent)
            Log.d(BaseActivity.tag, "initConfig: $res")
                if (!res){
                    merRateError.apply {
                        visibility = View.VISIBLE
                        text = "商户费率区间需在${profitConfigItemBean.transMinRateParent}~${profitConfigItemBean.transMaxRateParent}"
                    }
                    isValid = false
                }

            val res2 = PolicyTemplateHelper.isAmountInRange(merRateMax, profitConfigItemBean.transMinRateParent, profitConfigItemBean.transMaxRateParent)
            Log.d(BaseActivity.tag, "initConfig: $res2")
            if (!res2){
                merRateError.apply {
                    visibility = View.VISIBLE
                    text = "商户费率区间需在${profitConfigItemBean.transMinRateParent}~${profitConfigItemBean.transMaxRateParent}"
                }
                isValid = false
            }
        }
        // The withdraw fee bounds follow the same pattern, against withdrawMinRateParent and
        // withdrawMaxRateParent.
        if(withdrawMin.isNullOrEmpty()) {
            withdrawError.apply {
                visibility = View.VISIBLE
                text = "请输入交易提现费"
            }
            isValid = false
        }
        if (withdrawMax.isNullOrEmpty()) {
            withdrawError.apply {
                visibility = View.VISIBLE
                text = "请输入交易提现费"
            }
            isValid = false
        }
        if (!withdrawMin.isNullOrEmpty() && !withdrawMax.isNullOrEmpty()) {
            val res = PolicyTemplateHelper.isAmountInRange(withdrawMin, profitConfigItemBean.withdrawMinRateParent, profitConfigItemBean.withdrawMaxRateParent)
            Log.d(BaseActivity.tag, "initConfig: $res")

            if (!res){
                withdrawError.apply {
                    visibility = View.VISIBLE
                    text = "交易提现费区间需在${profitConfigItemBean.withdrawMinRateParent}~${profitConfigItemBean.withdrawMaxRateParent}"
                }
                isValid = false
            }

            val res2 = PolicyTemplateHelper.isAmountInRange(withdrawMax, profitConfigItemBean.withdrawMinRateParent, profitConfigItemBean.withdrawMaxRateParent)
            Log.d(BaseActivity.tag, "initConfig: $res2")
            if (!res2){
                withdrawError.apply {
                    visibility = View.VISIBLE
                    text = "交易提现费区间需在${profitConfigItemBean.withdrawMinRateParent}~${profitConfigItemBean.withdrawMaxRateParent}"
                }
                isValid = false
            }
        }
        if (defaultRate.isNullOrEmpty()) {
            defaultError.apply {
                visibility = View.VISIBLE
                text = "请输入默认费率"
            }
            isValid = false
        }
        if (defaultWithdraw.isNullOrEmpty()) {
            defaultError.apply {
                visibility = View.VISIBLE
                // This appends to whatever defaultError shows now, including the default-rate
                // prompt set just above.
                text = "${defaultError.text}\n请输入交易提现费"
            }

            isValid = false
        }

        // The defaults are range-checked only when both are present, and against the user's own
        // bounds. A default rate of 0.7 with bounds 0.5 and 0.6 fails.
        if (!defaultRate.isNullOrEmpty() && !defaultWithdraw.isNullOrEmpty()) {
            val res = PolicyTemplateHelper.isAmountInRange(defaultRate, merRateMin, merRateMax)
            Log.d(BaseActivity.tag, "initConfig: $res")
            if (!res){
                defaultError.apply {
                    visibility = View.VISIBLE
                    defaultRateTip = "默认费率可设置范围为${ merRateMin }~${ merRateMax }"
                }
                isValid = false
            }
            val res2 = PolicyTemplateHelper.isAmountInRange(defaultWithdraw, withdrawMin, withdrawMax)
            Log.d(BaseActivity.tag, "initConfig: $res2")
            if (!res2){
                defaultError.visibility = View.VISIBLE
                defaultWithdrawTip="默认交易提现费可设置范围为${withdrawMin}~${withdrawMax}"
                isValid = false
            }

            // Same merge as the live watcher: both tips give two lines, otherwise the one that is
            // set is shown.
            if (!defaultRateTip.isNullOrEmpty() && !defaultWithdrawTip.isNullOrEmpty()) {
                defaultError.text = "$defaultRateTip\n$defaultWithdrawTip"
            }else{
                if (!defaultRateTip.isNullOrEmpty()){
                    defaultError.text = defaultRateTip
                }
                if (!defaultWithdrawTip.isNullOrEmpty()){
                    defaultError.text = defaultWithdrawTip
                }
            }
        }


        // Reached only when all checks passed; clears the text too so stale prompts cannot return
        // with a later visibility change.
        if (isValid){
            merRateError.apply {
                visibility = View.GONE
                text = ""
            }
            withdrawError.apply {
                visibility = View.GONE
                text = ""
            }
            defaultError.apply {
                visibility = View.GONE
                text = ""
            }

        }
        return isValid
    }

    /**
     * 根据商户费率、交易提现费是否可调整，显示并填充对应输入项
     */
    private fun initPrivateRateViews() {
        // Shows and fills the rate group only when it is both adjustable (status "1") and flagged
        // to show; otherwise the group's containers are hidden.
        if (profitConfigItemBean.privateRateStatus == "1" && profitConfigItemBean.privateRateShow) {
            dataBinding.valueTwo.visibility = View.VISIBLE
            dataBinding.captionTwo.visibility = View.VISIBLE
            dataBinding.run {
                edtxtMerRate1.setText(profitConfigItemBean.transMinRate)
                // The hints show the parent bound in each field, and the same parent values drive
                // the range checks.
                edtxtMerRate1.hint = profitConfigItemBean.transMinRateParent
                edtxtMerRate2.setText(profitConfigItemBean.transMaxRate)
                edtxtMerRate2.hint = profitConfigItemBean.transMaxRateParent
                //上下限相同时不可调整，默认值取上级的值
                if (profitConfigItemBean.transMinRateParent == profitConfigItemBean.transMaxRateParent) {
                    edtxtMerRate1.visibility = View.GONE
                    valueOne.visibility = View.GONE
                    edtxtMerRate2.isEnabled = false
                    edtxtDefaultMerRate.isEnabled = false
                    edtxtDefaultMerRate.setText(profitConfigItemBean.transMinRateParent)
                } else {
                    edtxtDefaultMerRate.setText(profitConfigItemBean.defaultTransRate)
                }
                edtxtTradeWithdrawal1.setText(profitConfigItemBean.withdrawMinRate)
                edtxtTradeWithdrawal1.hint = profitConfigItemBean.withdrawMinRateParent
                edtxtTradeWithdrawal2.setText(profitConfigItemBean.withdrawMaxRate)
                edtxtTradeWithdrawal2.hint = profitConfigItemBean.withdrawMaxRateParent
                // The same equal-bounds handling for the withdraw fee, using the withdraw parent
                // values.
                if (profitConfigItemBean.withdrawMinRateParent == profitConfigItemBean.withdrawMaxRateParent) {
                    edtxtTradeWithdrawal1.visibility = View.GONE
                    valueTwo.visibility = View.GONE
                    edtxtTradeWithdrawal2.isEnabled = false
                    edtxtDefaultTradeWithdrawal.isEnabled = false
                    edtxtDefaultTradeWithdrawal.setText(profitConfigItemBean.withdrawMinRateParent)
                } else {
                    edtxtDefaultTradeWithdrawal.setText(profitConfigItemBean.defaultWithdrawRate)
                }
            }
        } else {
            dataBinding.valueTwo.visibility = View.GONE
            dataBinding.captionTwo.visibility = View.GONE
        }
    }


    /**
     * 填充分润配置数据
     */
    private fun fillProfitConfigData() {
        // Without template data the form stays empty and profitConfigItemBean stays unassigned.
        templateData?:return
        // Selects the entry by the passed index, and every later fill step reads from it.
        profitConfigItemBean = templateData!!.profitConfigList[position!!]
        dataBinding.valueSix.text = payTypeName

        initPrivateRateViews()

        edTxtTransProfit.setText(profitConfigItemBean.transProfit)
        edTxtWithdrawProfit.setText(profitConfigItemBean.withdrawProfit)
        // Server errors passed in by the caller are applied after the fields are filled.
        showProfitConfigErrorMessages(profitConfigErrors)
        var caption = ""

        // withdrawRateUnit is compared with the enum's string form. FIXED gives the unit "元" and
        // PERCENT gives "%", each with its own filter arguments. Any other value leaves the
        // caption empty and the filters unchanged.
        when {
            DiscountMode.FIXED.toString()
                .equals(profitConfigItemBean.withdrawRateUnit) -> {
                caption = "元"
                edTxtWithdrawProfit.filters = arrayOf(DecimalInputFilter(2))
                dataBinding.edtxtTradeWithdrawal1.filters = arrayOf(DecimalInputFilter(1))
                dataBinding.edtxtTradeWithdrawal2.filters = arrayOf(DecimalInputFilter(1))
                dataBinding.edtxtDefaultTradeWithdrawal.filters = arrayOf(DecimalInputFilter(1))
            }
            DiscountMode.PERCENT.toString()
                .equals(profitConfigItemBean.withdrawRateUnit) -> {
                caption = "%"
                edTxtWithdrawProfit.filters = arrayOf(DecimalInputFilter(3))
                dataBinding.edtxtTradeWithdrawal1.filters = arrayOf(DecimalInputFilter(2))
                dataBinding.edtxtTradeWithdrawal2.filters = arrayOf(DecimalInputFilter(2))
                dataBinding.edtxtDefaultTradeWithdrawal.filters = arrayOf(DecimalInputFilter(2))
            }
            else -> {
            }
        }

        // The merchant rate filters do not depend on the withdraw unit.
        dataBinding.edtxtMerRate1.filters = arrayOf(DecimalInputFilter(2))
        dataBinding.edtxtMerRate2.filters = arrayOf(DecimalInputFilter(2))
        dataBinding.edtxtDefaultMerRate.filters = arrayOf(DecimalInputFilter(2))

        // The same unit caption labels the withdraw fee bounds, the default withdraw fee and the
        // withdraw cost.
        dataBinding.captionThree.text = caption
        dataBinding.captionOne.text = caption
        txtWithdrawProfitUnit.text = caption
        edTxtTransProfitPercent.setText(profitConfigItemBean.transProfitPercent)
        edTxtWithdrawProfitPercent.setText(profitConfigItemBean.withdrawProfitPercent)
    }

    /**
     * 将修改后的分润配置写入拷贝，组装后提交校验
     */
    private fun saveProfitConfig(i:Int,merminrate:String,mermaxrate:String,t1minrate:String,t1maxrate:String,defaultt0:String,defaultt1:String,transProfit:String,
                                 withdrawProfit:String,transProfitPercent :String,withdrawProfitPercent: String){
        // -1 means no entry was selected, so no check request is made.
        if (i == -1) return
        //创建拷贝 用来回传给上个界面
        val data = Gson().let {
            // A Gson round trip builds a separate object tree, so editing the copy leaves
            // templateData and profitConfigItemBean unchanged if the check fails.
            it.fromJson(it.toJson(templateData),PolicyTemplateDetailInfo.Data::class.java)
        }
        // The entry reference is taken before the list is cleared, so it can be re-added as the
        // submitted entry.
        profitConfigItemBeanCopy =  data.profitConfigList[i]
        // Rate fields are written only under the same condition that showed them; otherwise the
        // copy keeps the template's rate values.
        if(profitConfigItemBean.privateRateStatus == "1") {
            if (profitConfigItemBean.privateRateShow) {
                profitConfigItemBeanCopy.transMinRate = merminrate
                profitConfigItemBeanCopy.transMaxRate = mermaxrate
                profitConfigItemBeanCopy.withdrawMinRate = t1minrate
                profitConfigItemBeanCopy.withdrawMaxRate = t1maxrate
                profitConfigItemBeanCopy.defaultTransRate = defaultt0
                profitConfigItemBeanCopy.defaultWithdrawRate = defaultt1
            }
        }
        profitConfigItemBeanCopy.transProfit = transProfit
        profitConfigItemBeanCopy.withdrawProfit = withdrawProfit
        profitConfigItemBeanCopy.transProfitPercent = transProfitPercent
        profitConfigItemBeanCopy.withdrawProfitPercent = withdrawProfitPercent
        data.clearCollectionsData()//清除集合数据 只保留修改后的这一条分润配置

        data.profitConfigList.add(profitConfigItemBeanCopy)
        // The request body holds a single template, which contains only the edited entry.
        var policyinfo =  AgentPolicyInfo(ArrayList<PolicyTemplateDetailInfo.Data>().apply {
           add( data)
        })
        //转Json
        val jsonStr: JsonObject = Gson().toJsonTree(policyinfo) as JsonObject
        viewModel.checkPolicy(jsonStr)
    }

    /**
     * Finds this entry's error by groupType and cardType, using "" for null, and sorts its
     * messages into four labels by substring of relationKey. It only shows labels and never hides
     * them, so a label with no matching message keeps its previous state.
     */
    private fun showProfitConfigErrorMessages(profitConfigErrors: List<PolicyTemplateCheckInfo.Data.PolicyError.ProfitConfigError>?) {
        //处理error里对应的项

        profitConfigErrors?:return
        val profitConfigError = PolicyTemplateHelper.findProfitConfigError(profitConfigErrors,profitConfigItemBean.groupType?:"",profitConfigItemBean.cardType?:"")
        var messages = profitConfigError?.messages?.filter {
            // The match uses contains, so a key that contains "transMinRate" or "transMaxRate"
            // anywhere is routed here.
            it.relationKey.contains("transMinRate")  || it.relationKey.contains("transMaxRate")
        }

        if (!messages.isNullOrEmpty()) {
            dataBinding.txtMerRateError.visibility = View.VISIBLE
            dataBinding.txtMerRateError.text = messages.joinToString("\n") { errorMessage ->
                "${errorMessage.message}"
            }
        }

        var messages8 = profitConfigError?.messages?.filter {
            it.relationKey.contains("withdrawMinRate")  || it.relationKey.contains("withdrawMaxRate")
        }

        if (!messages8.isNullOrEmpty()) {
            dataBinding.txtTradeWithdrawalError.visibility = View.VISIBLE
            dataBinding.txtTradeWithdrawalError.text = messages8.joinToString("\n") { errorMessage ->
                "${errorMessage.message}"
            }
        }

        var messagesB = profitConfigError?.messages?.filter {
            it.relationKey.contains("defaultTransRate")  || it.relationKey.contains("defaultWithdrawRate")
        }

        if (!messagesB.isNullOrEmpty()) {
            dataBinding.txtDefaultMerRateError.visibility = View.VISIBLE
            dataBinding.txtDefaultMerRateError.text = messagesB.joinToString("\n") { errorMessage ->
                "${errorMessage.message}"
            }
        }

        var messagesC = profitConfigError?.messages?.filter {
            // Because the match uses contains, a relationKey such as transProfitPercent also
            // matches "transProfit" and is shown in txtSettleError.
            it.relationKey.contains("transProfit")  || it.relationKey.contains("withdrawProfit")
        }

        if (!messagesC.isNullOrEmpty()) {
            txtSettleError.visibility = View.VISIBLE
            txtSettleError.text = messagesC.joinToString("\n") { errorMessage ->
                "${errorMessage.message}"
            }
        }
    }
}
