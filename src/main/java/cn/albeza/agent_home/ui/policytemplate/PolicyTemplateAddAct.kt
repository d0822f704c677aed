/*
 * Lets the user create or edit a policy template, splitting its settings across tabbed fragments
 * that all get the same PolicyTemplateDetailInfo.Data object. The intent extra "tag" picks add or
 * update mode. In add mode, picking a policy fetches its detail through the view model, and that
 * detail becomes data. In update mode, data is a Gson deep copy of the passed-in sourceData, and
 * the two are compared to decide whether leaving needs a confirmation. Saving validates data,
 * sends a trimmed copy through addTemplate or editTemplate, and any server-side validation errors
 * are routed back to the tabs that are present.
 */
package cn.albeza.agent_home.ui.policytemplate

import app.dialog.asContext
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View

import androidx.activity.viewModels
import androidx.fragment.app.Fragment

import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.PolicyTemplateCheckInfo
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import cn.albeza.agent_home.ui.agentmanager.ChosePolicyAct
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.dialog.CommomDialog
import cn.albeza.lib_data.bean.HeadBean

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.google.gson.JsonObject

import agent.home.adapter.FragmentTabAdapter
import app.binding.TabSearchBinding
import app.policytemplate.PolicyTemplateViewModel
import action.assessment.ActionAssessmentSetFragment
import action.assessment.RalbeRiaEditFragment
import action.assessment.PolicyActivitySetFragment
import action.assessment.TradeCommissionSetFragment
import action.assessment.VasFlowSetFragment
import agent.policy.util.PolicyTemplateHelper
import app.dialog.setTextDrawable
import app.dialog.showActivityMessage
import app.navigation.ActivityResultFragment
import app.navigation.ActivityResultRequestCode
import app.navigation.putExtras
import app.navigation.finishWithResult
import app.model.BusinessModule
import app.model.SubmitAction

import com.blankj.utilcode.util.CollectionUtils
import com.orhanobut.logger.Logger
/**
 * @Description 策略模板新增
 */
@Route(path = "/policytemplate/PolicyTemplateAddAct")
class PolicyTemplateAddAct : BaseActivity<TabSearchBinding>() {
    /**
     * Shared view model whose LiveData (policyDetail, policyCheck, addResult, editResult, loading)
     * drive the whole screen; the requests behind them are issued from this activity.
     */
    val viewModel by viewModels<PolicyTemplateViewModel>()

    /**
     * Pager pages in the same order as the titles built alongside them in setupFragments, and
     * rebuilt on every call to it.
     */
    private var fragments: ArrayList<Fragment>? = null
    lateinit var fragmentTabAdapter: FragmentTabAdapter
    /**
     * Set only in update mode, from the intent; it is the baseline for change detection, so it
     * must not be touched after setup.
     */
    lateinit var sourceData:PolicyTemplateDetailInfo.Data //源数据
    /**
     * Working copy handed to every tab; in add mode it is assigned only when policyDetail emits,
     * so it stays uninitialized until a policy has been chosen and loaded.
     */
    lateinit var data:PolicyTemplateDetailInfo.Data//当前展示、校验、保存的策略模板基准数据
    /**
     * Insertion-ordered map from fixed string keys to tab fragments; dispatchPolicyErrors looks
     * tabs up by exactly these keys, so a renamed key stops that tab from getting errors.
     */
    private val tabFragmentMap = LinkedHashMap<String, Fragment>()
    /**
     * Number of the chosen policy; it is sent to the chooser as "content" and used to pick this
     * policy's entry out of server error lists.
     */
    var policyNo = ""
    /**
     * If the "tag" extra is absent, toString on null makes this the text "null", which matches
     * neither mode, so back and save clicks then do nothing.
     */
    var pageMode = "" //add新增，update修改

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        // In update mode the page closes only when confirmDiscardChanges reports no differences;
        // otherwise the dialog it shows decides.
        backView?.setOnClickListener {
            if (TextUtils.equals(pageMode, SubmitAction.add.toString())) {
                finish()
            } else if (TextUtils.equals(pageMode, SubmitAction.update.toString())) {
                if (!confirmDiscardChanges()) {
                    finish()
                }
            }
        }

        val b = dataBinding

        viewModel.apply {
            // Fires after checkPolicy in add mode; the new detail replaces data, is normalized the
            // same way update mode normalizes sourceData, and the tabs are rebuilt around it.
            observeLiveData(policyDetail) {
                it?.let { detail->
                    data = detail
                    PolicyTemplateHelper.applyCashSelection(data, pageMode)
                    PolicyTemplateHelper.syncCashPercents(data)
                    setupFragments(data)
                }
            }

            // A "200" code counts as a pass, and the untrimmed data goes straight to addTemplate
            // with the typed name; any other code shows the message and sends the raw JSON to the
            // tabs as errors.
            observeLiveData(policyCheck) {
                val checkInfo = Gson().fromJson(it, HeadBean::class.java)
                if (TextUtils.equals("200", checkInfo.code)) {
                    //校验成功后保存
                    Logger.d("校验数据成功")
                    data.templateName = b.inputEdit.text.toString()
                    val postBody = Gson().toJsonTree(data) as JsonObject
                    viewModel.addTemplate(postBody)
                } else {
                    showActivityMessage(this@PolicyTemplateAddAct, checkInfo.message)
                    dispatchPolicyErrors(it)
                }
            }

            // After a successful add the two inputs are cleared and the tabs and pager are hidden,
            // but the activity stays open and policyNo and data keep their values.
            observeLiveData(addResult) {
                val result = Gson().fromJson(it, HeadBean::class.java)
                if (TextUtils.equals("200", result.code)) {
                    showActivityMessage(this@PolicyTemplateAddAct, result.message)
                    dataBinding.txtPolicyName.setText("")
                    dataBinding.inputEdit.setText("")
                    b.toolbarLayout.visibility = View.GONE
                    dataBinding.pager.visibility = View.GONE
                } else {
                    showActivityMessage(this@PolicyTemplateAddAct, result.message)
                    dispatchPolicyErrors(it)
                }
            }


            // The name is copied into data only after the server accepts it, because submitUpdate
            // set it only on the upload copy; data is then returned to the caller as "updateData".
            observeLiveData(editResult) {
                val result = Gson().fromJson(it, HeadBean::class.java)
                if (TextUtils.equals("200", result.code)) {
                    showActivityMessage(this@PolicyTemplateAddAct, result.message)
                    data.templateName = dataBinding.inputEdit.text.toString()
                    // 更新所回调的源数据
                    finishWithResult("updateData" to data)
                } else {
                    showActivityMessage(this@PolicyTemplateAddAct, result.message)
                    dispatchPolicyErrors(it)
                }
            }
        }

        // Opens ChosePolicyAct through a headless ActivityResultFragment that is added only for
        // this request.
        dataBinding.txtPolicyName.setOnClickListener {
            val pairs = arrayOf<Pair<String, String>>("tag" to  BusinessModule.policy.toString(),"content" to policyNo)
            val intent: Intent = Intent(this, ChosePolicyAct::class.java).putExtras(*pairs)
            val ruleBinding = ActivityResultFragment()

            // Increments the shared counter so each request uses a request code that no earlier
            // request used.
            ActivityResultRequestCode.requestCode++
            ruleBinding.startForResult(ActivityResultRequestCode.requestCode, intent) {
                // A null result, such as the user cancelling, leaves the name and policyNo as they
                // were.
                it?.let {
                    dataBinding.txtPolicyName.text = it.getStringExtra("name")
                    policyNo = it.getStringExtra("no").toString()
                    checkPolicy()
                }
                // The helper fragment removes itself once it has a result, so repeated picks do
                // not pile up fragments.
                fragmentManager.beginTransaction().remove(ruleBinding).commitAllowingStateLoss()
            }
            fragmentManager.beginTransaction().add(ruleBinding, ActivityResultFragment::class.java.simpleName)
                .commitAllowingStateLoss()
        }

        // Save routes by mode; with an unrecognized mode nothing is submitted.
        dataBinding.headerInclude.rightText.setOnClickListener {
            if (TextUtils.equals(pageMode, SubmitAction.add.toString())) {
                submitAdd()
            } else if (TextUtils.equals(pageMode, SubmitAction.update.toString())) {
                submitUpdate()
            }
        }
    }

    override fun applyOrientation() {
        super.applyOrientation()
        // true shows the loading view; false or null hides it.
        observeLiveData(viewModel.loading) {
            if (it == true) {
                showLoading2()
            } else {
                dismissLoading()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.agent_home_policytemplate_add_act
    }

    override fun initListeners() {
        super.initListeners()
        pageMode = intent.getStringExtra("tag").toString()

        if (TextUtils.equals(SubmitAction.add.toString(), pageMode)) {
            titleView?.text = "新增政策模板"
            dataBinding.headerInclude.rightText.text = "保存"
            dataBinding.firstText.text = "选择政策"
            dataBinding.txtPolicyName.setTextDrawable(
                cn.albeza.lib_res.R.mipmap.lib_res_arrow,
                "right",
                10
            )

        } else if (TextUtils.equals(SubmitAction.update.toString(), pageMode)) {
            titleView?.text = "修改政策模板"
            dataBinding.headerInclude.rightText.text = "保存"
            // Update mode needs a serializable "data" extra; the cast fails if it is missing or of
            // another type.
            sourceData = intent.getSerializableExtra("data") as PolicyTemplateDetailInfo.Data
            PolicyTemplateHelper.applyCashSelection(sourceData, pageMode)
            PolicyTemplateHelper.syncCashPercents(sourceData)
            policyNo = sourceData.policyNo
            dataBinding.txtPolicyName.text = (sourceData.policyName)
            dataBinding.inputEdit.setText(sourceData.templateName)
            dataBinding.firstText.text = "所属政策"

            // Deep copy through JSON, so changes made to data leave sourceData as it was, and
            // their JSON forms can be compared later.
            data = Gson().fromJson(
                Gson().toJson(sourceData),
                PolicyTemplateDetailInfo.Data::class.java
            )
            // The policy cannot be changed while editing, so the chooser stays unreachable.
            dataBinding.txtPolicyName.isEnabled = false
            dataBinding.txtPolicyName.isClickable = false
            setupFragments(data)
        }
    }

    /**
     * Checks run in order: name, then chosen policy, then helper validation; the first failure
     * shows a message and stops.
     */
    fun submitAdd() {
        if (TextUtils.isEmpty(dataBinding.inputEdit.text.toString())) {
            showActivityMessage(this, "请输入模板名称")
            return
        }
        if (TextUtils.isEmpty(dataBinding.txtPolicyName.text.toString())) {
            showActivityMessage(this, "请选择市场政策")
            return
        }
        if (!PolicyTemplateHelper.validateBeforeSubmit(data, this)) return
        data.templateName = dataBinding.inputEdit.text.toString()
        PolicyTemplateHelper.syncActivityRewardPercents(data)
        // The hidden rewards are removed from a deep copy, so the data the tabs still display
        // keeps them.
        val dataCopyUpload = Gson().fromJson(Gson().toJson(data), PolicyTemplateDetailInfo.Data::class.java)
        PolicyTemplateHelper.removeHiddenRewards(dataCopyUpload)
        val postBody = Gson().toJsonTree(dataCopyUpload) as JsonObject
        viewModel.addTemplate(postBody)
    }

    /**
     * Call only in update mode, since it reads sourceData. It returns false when data serializes
     * the same as sourceData and the typed name equals the stored name; otherwise it shows a
     * dialog that finishes on confirm and returns true so the caller keeps the page open.
     */
    fun confirmDiscardChanges():Boolean{
        // 修改模式下，有修改内容才提示
        var isDataModified = TextUtils.equals(Gson().toJson(sourceData),Gson().toJson(data))
            &&TextUtils.equals(sourceData.templateName,dataBinding.inputEdit.text)
        if (isDataModified) {
            return false
        }
        CommomDialog.with(asContext()).setMessage(getString(R.string.agent_home_agent_policy_no_save_hint))
            .setOnCommomDialogListener(object : CommomDialog.OnCommomDialogListener {
                override fun onPositiveClick(view: View?) {
                    finish()
                }

                override fun onNegativeClick(view: View?) {

                }
            }).show()
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the down event is handled here; in update mode with changes the key is consumed
            // and the dialog decides.
            if (event!!.action == KeyEvent.ACTION_DOWN) {
                if (TextUtils.equals(pageMode, SubmitAction.add.toString())) {
                    return super.onKeyDown(keyCode, event)
                } else if (TextUtils.equals(pageMode, SubmitAction.update.toString())) {
                    if (confirmDiscardChanges()){
                        return true//不关闭页面
                    }else{
                        // 无修改内容才退出
                        return super.onKeyDown(keyCode, event)
                    }
                }
                return super.onKeyDown(keyCode, event)
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getDefaultTitle(): String {
        return "新增政策模板"
    }

    /**
     * The answer arrives through policyDetail, which rebuilds data and the tabs.
     */
    fun checkPolicy(){
        viewModel.getAgentPolicy(policyNo)
    }

    /**
     * Unlike add mode there is no policy check, since the policy is fixed when editing.
     */
    fun submitUpdate() {
        if (TextUtils.isEmpty(dataBinding.inputEdit.text.toString())) {
            showActivityMessage(this, "请输入模板名称")
            return
        }
        if (!PolicyTemplateHelper.validateBeforeSubmit(data, this)) return
        PolicyTemplateHelper.syncActivityRewardPercents(data)
        val dataCopyUpload = Gson().fromJson(Gson().toJson(data), PolicyTemplateDetailInfo.Data::class.java)
        // The name goes only onto the copy; data gets it after editResult succeeds.
        dataCopyUpload.templateName = dataBinding.inputEdit.text.toString()
        PolicyTemplateHelper.removeHiddenRewards(dataCopyUpload)
        viewModel.editTemplate(PolicyTemplateHelper.toJsonObject(dataCopyUpload))

    }

    /**
     * Builds titles and fragments side by side so that the title at index i labels the fragment at
     * index i; each tab is added only when its category and lists call for it.
     */
    fun setupFragments(data:PolicyTemplateDetailInfo.Data){
        var titles:MutableList<String> = ArrayList()
        dataBinding.toolbarLayout.visibility = View.VISIBLE
        dataBinding.pager.visibility = View.VISIBLE

        val policycategory = data.policyCategory
        // Non-GROUP policies get the trade commission tab first. GROUP policies also skip the
        // value-added service and merchant fee tabs.
        if( policycategory != "GROUP" ){
            titles.add("交易分润设置")
        }
        titles.add("活动考核设置")
        fragments = ArrayList<Fragment>()
        tabFragmentMap.clear()
        if (policycategory != "GROUP"){
            val fragment =
                TradeCommissionSetFragment().newInstance(data, pageMode)
            if (fragment != null) {
                fragments?.add(fragment)
                tabFragmentMap.put("TradeCommissionSetEditFragment", fragment)
            }
        }
        // The activity assessment tab comes for every category.
        val fragment =
            ActionAssessmentSetFragment.newInstance(data, pageMode)
        if (fragment != null) {
            fragments?.add(fragment)
            tabFragmentMap.put("ActionAssessmentSetEditFragment", fragment)
        }

        if (CollectionUtils.isNotEmpty(data.policyActivityList)) {
            titles.add("政策活动设置")
            val fragment =
                PolicyActivitySetFragment().show2(data, pageMode)
            if (fragment != null) {
                fragments?.add(fragment)
                tabFragmentMap.put("AgentPolicyActivityVoSetEditFragment", fragment)

                // Switched on in both add and update mode.
                fragment.updateMode = true
            }
        }

        // Shown when either the flow group list or the service list has entries.
        if (CollectionUtils.isNotEmpty(data.vasFlowGroupList) || data.vasServiceList != null && data.vasServiceList!!.size > 0) {
            //存在增值服务且非集团政策
            if (policycategory != "GROUP") {
                titles.add("增值服务设置")
                val fragment =
                    VasFlowSetFragment().newInstance(data, pageMode, data.agentNo)
                if (fragment != null) {
                    fragments?.add(fragment)
                    tabFragmentMap.put("VasProfitSetEditFragment", fragment)
                }
            }
        }

        // Shown when merServiceList has at least one entry.
        if (CollectionUtils.isNotEmpty(data.merServiceList) || data.merServiceList != null && data.merServiceList!!.size > 0) {
            //存在商户服务费且非集团政策
            if (policycategory != "GROUP") {
                titles.add("商户服务费设置")
                val fragment =
                    RalbeRiaEditFragment().showFragment(data, pageMode, data.agentNo)
                if (fragment != null) {
                    fragments?.add(fragment)
                    tabFragmentMap.put("RalbeRiaEditFragment", fragment)
                }
            }
        }

        if (CollectionUtils.isNotEmpty(fragments)) {
            // Keeps every page alive, so edits and error marks stay on tabs that are off screen;
            // for example, 5 tabs give a limit of 4.
            dataBinding.pager.offscreenPageLimit = fragments!!.size - 1
        }
        fragmentTabAdapter = FragmentTabAdapter(supportFragmentManager, fragments, titles)
        dataBinding.pager.adapter = fragmentTabAdapter
        dataBinding.tabLayout.setupWithViewPager(dataBinding.pager)
        // With a single tab the tab strip is hidden, leaving only its page.
        dataBinding.tabLayout.visibility = if (fragments?.size!! <= 1) View.GONE else View.VISIBLE
    }

    /**
     * 统一处理各 Tab 的校验错误（按 policyNo 查找）
     */
    fun dispatchPolicyErrors(responseJson: String?) {
        // The response is parsed again as a check-info body so that its policyErrorList can be
        // read.
        val checkInfo = Gson().fromJson(responseJson, PolicyTemplateCheckInfo::class.java)

        if (tabFragmentMap.containsKey("TradeCommissionSetEditFragment")) {
            val fragment = tabFragmentMap["TradeCommissionSetEditFragment"] as TradeCommissionSetFragment
            // Every tab is handed the same entry, the one whose policyNo matches the current
            // policy; with no match that tab is left unchanged.
            val error = PolicyTemplateHelper.findPolicyErrorByPolicyNo(checkInfo.data.policyErrorList, policyNo)
            if (error != null) {
                fragment.applyPolicyErrors(error)
            }
        }

        if (tabFragmentMap.containsKey("ActionAssessmentSetEditFragment")) {
            val fragment = tabFragmentMap["ActionAssessmentSetEditFragment"] as ActionAssessmentSetFragment
            val error = PolicyTemplateHelper.findPolicyErrorByPolicyNo(checkInfo.data.policyErrorList, policyNo)
            if (error != null) {
                fragment.showCheckErrors(error)
            }
        }

        if (tabFragmentMap.containsKey("AgentPolicyActivityVoSetEditFragment")) {
            val fragment = tabFragmentMap["AgentPolicyActivityVoSetEditFragment"] as PolicyActivitySetFragment
            val error = PolicyTemplateHelper.findPolicyErrorByPolicyNo(checkInfo.data.policyErrorList, policyNo)
            if (error != null) {
                fragment.showPolicyErrors(error)
            }
        }

        if (tabFragmentMap.containsKey("VasProfitSetEditFragment")) {
            val fragment = tabFragmentMap["VasProfitSetEditFragment"] as VasFlowSetFragment
            val error = PolicyTemplateHelper.findPolicyErrorByPolicyNo(checkInfo.data.policyErrorList, policyNo)
            if (error != null) {
                fragment.showPolicyErrors(error)
            }
        }

        if (tabFragmentMap.containsKey("RalbeRiaEditFragment")) {
            val fragment = tabFragmentMap["RalbeRiaEditFragment"] as RalbeRiaEditFragment
            val error = PolicyTemplateHelper.findPolicyErrorByPolicyNo(checkInfo.data.policyErrorList, policyNo)
            if (error != null) {
                fragment.bindPolicyError(error)
            }
        }
    }
}
