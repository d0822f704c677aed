/*
 * Lets the user edit one agent policy before it is added or updated. The policy arrives as an
 * intent extra and is deep-copied into a working object that the tab fragments edit. Pressing save
 * sends that object to the server for a check. A failed check pushes the error entry for this
 * policy into whichever tab fragments exist, found by fixed keys in fragmentMap. A passed check
 * either returns the working data to the caller (policyAdd) or, after confirmation, submits the
 * update (policyUpdate), while a template picked from a drop-down popup is fetched and overwrites
 * the working data before every tab refreshes.
 */
package cn.albeza.agent_home.ui.policytemplate

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.dialog.asContext
import app.dialog.showActivityMessage
import app.navigation.ActivityNavigator
import app.modules.core.popup.CommonPopupWindow
import app.decoration.PaintDividerItemDecoration
import app.util.ColorUtils
import app.util.DisplayUtils
import app.model.BusinessModule
import app.model.SubmitAction
import agent.home.adapter.AgentSelectAdapter
import agent.home.adapter.FragmentTabAdapter
import app.binding.TabPagerBinding6 as PolicyTemplateUpdateActBinding
import action.assessment.ActionAssessmentSetFragment
import action.assessment.RalbeRiaEditFragment
import action.assessment.PolicyActivitySetFragment
import action.assessment.TradeCommissionSetFragment
import action.assessment.VasFlowSetFragment
import agent.policy.util.PolicyTemplateHelper
import app.agent.manager.AgentManagerViewModel
import app.policytemplate.PolicyTemplateViewModel
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AgentPolicySaleInfo
import cn.albeza.agent_home.bean.PolicyTemplateCheckInfo
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import cn.albeza.lib_core.R as LibCoreR
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView
import cn.albeza.lib_core.view.dialog.CommomDialog
import cn.albeza.lib_data.bean.HeadBean
import cn.albeza.lib_res.R as LibResR
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.google.gson.Gson
import com.hjq.shape.view.ShapeTextView
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ConvertUtils
import com.orhanobut.logger.Logger
/**
 * 政策模板修改
 */
@Route(path = "/policytemplate/PolicyTemplateUpdateAct")
class PolicyUpdateAct : BaseActivity<PolicyTemplateUpdateActBinding>() {
    /**
     * Working copy handed to the tab fragments; it starts as a Gson round-trip copy of sourceData,
     * so edits never reach sourceData and the two can be compared as JSON in
     * showUnsavedChangesDialog.
     */
    lateinit var data: PolicyTemplateDetailInfo.Data
    /**
     * Copy of data sent to the server check; removeHiddenRewards runs on this copy only, so data
     * itself is left intact.
     */
    lateinit var dataCheckUpload: PolicyTemplateDetailInfo.Data

    /**
     * Set only when tag is policyAdd, so every read of it is guarded by an isInitialized check.
     */
    lateinit var errorListData: PolicyTemplateCheckInfo.Data
    /**
     * Makes the error hand-off in onPageSelected run on the first page switch only, whichever page
     * that lands on.
     */
    var pageSelectedOnce = false
    private var fragments: ArrayList<Fragment>? = null
    /**
     * Fragments keyed by fixed names such as "TradeCommissionSetEditFragment"; the import, error
     * and page-change code look fragments up by these exact keys, so a key renamed in setupTabs
     * must be renamed everywhere it is read.
     */
    private var fragmentMap: MutableMap<String, Fragment> = LinkedHashMap()
    lateinit var fragmentTabAdapter: FragmentTabAdapter
    /**
     * Mode taken from the intent and compared with the SubmitAction.policyAdd and policyUpdate
     * strings; a missing extra becomes the text "null", which matches neither, so template queries
     * and post-check actions do nothing.
     */
    var tag: String = ""
        private set
    /**
     * templateNo of the last template picked in the popup; it is passed to the new adapter each
     * time the popup opens.
     */
    private var selectedTemplateNo = ""
    private var templateNameText = ""
    /**
     * Policy as received from the caller after the cash helpers have run; it is the baseline for
     * the unsaved-changes check and is also handed to the assessment fragment.
     */
    lateinit var sourceData: PolicyTemplateDetailInfo.Data
    lateinit var dataCopyUpload: PolicyTemplateDetailInfo.Data
    /**
     * Used to find this policy's entry in server error lists and passed with every template list
     * request.
     */
    var policyNo: String = ""
        private set
    private var policyName: String = ""
    /**
     * Sent with template exports only in update mode, and always with the policy update and to the
     * VAS and merchant-service fragments.
     */
    private var agentNo: String = ""

    /**
     * Backed by PolicyTemplateViewModel; supplies the loading flag, template list, template export
     * and policy check.
     */
    private val policyUpdateViewModel: PolicyTemplateViewModel by viewModels()
    /**
     * Backed by AgentManagerViewModel; used only to submit the update and receive its reply.
     */
    private val policyTemplateViewModel: AgentManagerViewModel by viewModels()
    /**
     * Created anew on each showTemplatePopup call; the agentPolicyList observer fills it.
     */
    lateinit var policyTemplateAdapter: AgentSelectAdapter
    lateinit var popupWindow: CommonPopupWindow

    /**
     * Only policyUpdateViewModel's loading flag drives the loading indicator; the update request
     * through policyTemplateViewModel is not tracked here.
     */
    override fun applyOrientation() {
        super.applyOrientation()
        observeLiveData(policyUpdateViewModel.loading) {
            if (it == true) showLoading() else dismissLoading()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.agent_home_policytemplate_update_act
    }

    override fun initListeners() {
        super.initListeners()
    }

    /**
     * Builds a new drop-down of templates under the left tab on every call, replacing popupWindow
     * and policyTemplateAdapter, then loads the unfiltered list; results arrive through the
     * agentPolicyList observer registered in initData.
     */
    fun showTemplatePopup() {
        val view = LayoutInflater.from(this).inflate(R.layout.agent_home_policytemplate_chose_policy_list, null, false)
        view.setBackgroundColor(asContext(this).resources.getColor(LibResR.color.lib_res_trans_color))
        val editTxtSearch = view.findViewById<EditText>(R.id.et_input)
        val recyclerView = view.findViewById<CommonLinerRecyclerView>(R.id.lv_Record)
        val templateManagerView = view.findViewById<ShapeTextView>(R.id.shape_txt_template_manager)
        // 设置提示词
        editTxtSearch.hint = "请输入政策模板名称搜索"
        // 设置动作监听事件
        editTxtSearch.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Searches by the typed name together with this policy's policyNo; returning true
                // consumes the search key, while other editor actions fall through.
                policyUpdateViewModel.getAgentPolicyTemplateList(editTxtSearch.text.toString(), policyNo)
                KeyboardUtils.hideSoftInput(editTxtSearch)
                true
            } else false
        }

        recyclerView?.addItemDecoration(PaintDividerItemDecoration(asContext(), 0, ConvertUtils.dp2px(0.5f), Color.parseColor(ColorUtils.toHexString(resources.getColor(LibResR.color.lib_res_text_F5F6FA)))))
        // The adapter starts with no items and is given the currently selected templateNo.
        policyTemplateAdapter = AgentSelectAdapter(null, BusinessModule.policyTemplate.toString(), selectedTemplateNo)
        recyclerView.adapter = policyTemplateAdapter
        policyTemplateAdapter?.setOnItemClickListener { adapter, view, position ->
            val temp = adapter.data[position] as AgentPolicySaleInfo.Data
            // Picking a template only starts a fetch; data changes later in the exportData
            // observer. Add mode fetches with an empty agentNo, update mode with agentNo, and any
            // other tag fetches nothing but still closes the popup.
            selectedTemplateNo = temp.templateNo
            dataBinding.txtLeftTab.text = temp.templateName
            if (tag == SubmitAction.policyAdd.toString()) {
                queryPolicyTemplate("", selectedTemplateNo)
            } else if (tag == SubmitAction.policyUpdate.toString()) {
                queryPolicyTemplate(agentNo, selectedTemplateNo)
            }
            popupWindow.dismiss()
        }
        templateManagerView.setOnClickListener {
            // Opens template management; the popup closes but this screen stays open underneath.
            ARouter.getInstance().build("/policytemplate/PolicyTemplateAct").navigation()
            popupWindow.dismiss()
        }

        // The popup is widened to full width and update() applies the size before
        // showDropDownFitScreen places it under the left tab.
        popupWindow = CommonPopupWindow.Builder(asContext(this)).setView(view).setOutsideTouchable(true).setAnimationStyle(LibCoreR.style.lib_core_AnimDown).create()
        popupWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindow.update()
        DisplayUtils.showDropDownFitScreen(popupWindow, dataBinding.txtLeftTab, 0)
        // An empty keyword requests the full list when the popup opens.
        policyUpdateViewModel.getAgentPolicyTemplateList("", policyNo)
    }

    /**
     * Reads the extras, prepares both copies of the policy, builds the tabs and registers all
     * observers and listeners; setupTabs must run after data is assigned because it reads
     * data.policyCategory.
     */
    override fun initData() {
        super.initData()

        //从传过来的data里面取data
        sourceData = intent.getSerializableExtra("data") as PolicyTemplateDetailInfo.Data
        tag = intent.getStringExtra("tag").toString()
        agentNo = intent.getStringExtra("agentNo").toString()
        if (tag == SubmitAction.policyAdd.toString()) {
            // Only add mode carries check errors from the caller; for other tags errorListData
            // stays uninitialized.
            errorListData = intent.getSerializableExtra("errorData") as PolicyTemplateCheckInfo.Data
        }
        if (tag != SubmitAction.policyAdd.toString()) {
            // Cash selection is applied for every mode except add, and before syncCashPercents, so
            // sourceData and its copy start out identical.
            PolicyTemplateHelper.applyCashSelection(sourceData, tag)
        }
        PolicyTemplateHelper.syncCashPercents(sourceData)
        policyNo = sourceData.policyNo
        policyName = sourceData.policyName
        dataBinding.txtRightTab.text = sourceData.policyName
        // The JSON round trip yields a separate object graph, so fragments editing data leave
        // sourceData unchanged.
        data = Gson().fromJson(Gson().toJson(sourceData), PolicyTemplateDetailInfo.Data::class.java)

        setupTabs(data)
        //将这个返回的error数据解析到交易分润设置页面
        if (::errorListData.isInitialized) {
            // Safe cast: a GROUP policy has no trade tab and index 0 is the assessment fragment,
            // so the cast yields null and nothing is applied here; the other tabs get the caller's
            // errors in onPageSelected.
            val tempFragment = fragments?.get(0) as? TradeCommissionSetFragment
            val currentPolicyError = PolicyTemplateHelper.findPolicyErrorByPolicyNo(errorListData.policyErrorList, policyNo)
            if (currentPolicyError != null && tempFragment != null) {
                tempFragment.applyPolicyErrors(currentPolicyError)
            }
        }
        dataBinding.txtLeftTab.setOnClickListener {
            showTemplatePopup()
        }
        // Finishes straight away only when nothing has changed; otherwise the dialog decides.
        backView?.setOnClickListener {
            if (!showUnsavedChangesDialog()) {
                finish()
            }
        }
        // Receives the template fetched by queryPolicyTemplate. The lists are emptied in place and
        // then, when a template arrived, replaced by its lists; a null result leaves empty profit,
        // cash, reward and deduct lists and still shows the imported message.
        observeLiveData(policyUpdateViewModel.exportData) {
            // 导入前先清空当前政策的分润、返现、奖励和扣减配置
            if (data.profitConfigList != null) {
                data.profitConfigList!!.clear()
            } else {
                data.profitConfigList = ArrayList()
            }
            if (data.cashList != null) {
                data.cashList!!.clear()
            } else {
                data.cashList = ArrayList()
            }
            if (data.rewardList != null) {
                data.rewardList!!.clear()
            } else {
                data.rewardList = ArrayList()
            }
            if (data.deductList != null) {
                data.deductList!!.clear()
            } else {
                data.deductList = ArrayList()
            }
            // Ensures scanRemark is at least an empty string when the imported template has no
            // remark.
            if (data.scanRemark == null) {
                data.scanRemark = ""
            }

            if (it != null) {
                // Only these fields come from the template; all others, such as policyNo,
                // policyName and policyCategory, stay those of the edited policy. exportTemplateNo
                // also makes data's JSON differ from sourceData's.
                data.profitConfigList = it.profitConfigList
                data.userType = it.userType
                data.rangeType = it.rangeType
                data.adjustProfitGroupList = it.adjustProfitGroupList
                data.cashList = it.cashList
                data.rewardList = it.rewardList
                data.deductList = it.deductList
                data.policyActivityList = it.policyActivityList
                data.cityLevelGroupList = it.cityLevelGroupList
                data.vasFlowGroupList = it.vasFlowGroupList
                if (it.scanRemark != null) {
                    data.scanRemark = it.scanRemark
                }
                data.exportTemplateNo = it.templateNo
                data.showMergeStatusReward = it.showMergeStatusReward
                data.mergeStatusReward = it.mergeStatusReward
            }
            val policyCategory = data.policyCategory
            // Cash selection and percents are redone as for a new template because the imported
            // cash list replaced the one prepared in initData.
            PolicyTemplateHelper.applyCashSelection(data, SubmitAction.addPolicyTemplate.toString())
            PolicyTemplateHelper.syncCashPercents(data)
            // Each existing tab gets the new data through its own refresh method; tabs that
            // setupTabs did not create are skipped, so no tab is added even if the template
            // brings, for example, a non-empty policyActivityList.
            if (fragmentMap.containsKey("TradeCommissionSetEditFragment")) {
                val tempFragment = fragmentMap["TradeCommissionSetEditFragment"] as TradeCommissionSetFragment
                tempFragment.setDataAndRefresh(data)
            }
            if (fragmentMap.containsKey("ActionAssessmentSetEditFragment")) {
                val tempFragment = fragmentMap["ActionAssessmentSetEditFragment"] as ActionAssessmentSetFragment
                tempFragment.updateData(data)
                tempFragment.sourceData = sourceData
            }
            if (fragmentMap.containsKey("AgentPolicyActivityVoSetEditFragment")) {
                val tempFragment = fragmentMap["AgentPolicyActivityVoSetEditFragment"] as PolicyActivitySetFragment
                tempFragment.refresh(data)
            }
            if (fragmentMap.containsKey("VasProfitSetEditFragment")) {
                val tempFragment = fragmentMap["VasProfitSetEditFragment"] as VasFlowSetFragment
                if (it != null) {
                    // VAS service profits are copied from the template into data before the VAS
                    // tab refreshes; when the merchant-service tab also exists the same copy runs
                    // again below.
                    PolicyTemplateHelper.copyVasServiceProfits(data, it)
                }
                tempFragment.refreshData(data)
            }
            if (fragmentMap.containsKey("RalbeRiaEditFragment")) {
                val tempFragment = fragmentMap["RalbeRiaEditFragment"] as RalbeRiaEditFragment
                if (it != null) {
                    PolicyTemplateHelper.copyVasServiceProfits(data, it)
                }
                tempFragment.updateData(data)
            }
            showActivityMessage(this, "已导入")
        }

        // Reply to checkAndUploadTemplate. Code "200" ends add mode by returning data, while
        // update mode asks for confirmation and then submits through copyPolicyTemplate; a failed
        // check shows the server message and re-parses the same JSON as PolicyTemplateCheckInfo
        // for per-tab errors.
        observeLiveData(policyUpdateViewModel.policyCheck) {
            val header = Gson().fromJson(it, HeadBean::class.java)
            if (TextUtils.equals("200", header.code)) {
                Logger.d("校验数据成功")
                when (tag) {
                    SubmitAction.policyAdd.toString() -> {
                        showActivityMessage(this, "保存成功")
                        // The result carries data itself, not dataCheckUpload, so whatever
                        // removeHiddenRewards stripped from the check copy is still present.
                        ActivityNavigator.finishWithResult(this, "updateData" to data)
                    }
                    SubmitAction.policyUpdate.toString() -> {
                        CommomDialog.with(asContext())
                            .setMessage(getString(R.string.agent_home_policy_check_hint))
                            .setOnCommomDialogListener(object : CommomDialog.OnCommomDialogListener {
                                override fun onPositiveClick(view: View?) {
                                    copyPolicyTemplate()
                                }

                                override fun onNegativeClick(view: View?) {

                                }
                            }).show()
                    }
                }

            } else {
                showActivityMessage(this, header.message)
                val info = Gson().fromJson(it, PolicyTemplateCheckInfo::class.java)
                showPolicyErrors(info.data)
            }
        }

        // Reply to the update sent by copyPolicyTemplate; success closes the screen with returnTag
        // "success", and failure is handled like a failed check.
        observeLiveData(policyTemplateViewModel.updatePolicyMessage) {
            val header = Gson().fromJson(it, HeadBean::class.java)
            if (TextUtils.equals("200", header.code)) {
                showActivityMessage(this, header.message)
                ActivityNavigator.finishWithResult(this, "returnTag" to "success")
            } else {
                showActivityMessage(this, header.message)
                val info = Gson().fromJson(it, PolicyTemplateCheckInfo::class.java)
                showPolicyErrors(info.data)
            }
        }

        // This list is requested only from showTemplatePopup, after it has created
        // policyTemplateAdapter; a non-"200" code shows the message and leaves the list unchanged.
        observeLiveData(policyUpdateViewModel.agentPolicyList) { it ->
            val info = Gson().fromJson(it, AgentPolicySaleInfo::class.java)
            if (TextUtils.equals("200", info.code)) {
                val temp = info.data
                policyTemplateAdapter?.let {
                    it.setNewInstance(temp)
                    it.notifyDataSetChanged()
                }
            } else {
                showActivityMessage(this, info.message)
            }

        }

        dataBinding.bottomBinding.btnSubmit.setText("保存")
        // Save runs local validation and the server check; nothing is returned or submitted until
        // the policyCheck reply arrives.
        dataBinding.bottomBinding.btnSubmit.setOnClickListener {
            checkAndUploadTemplate()
        }
        dataBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                //切换页面的时候判断fragment是什么
                val policyCategory = data.policyCategory
                // In add mode the first page switch pushes the caller's errors into the newly
                // shown tab if it is the assessment, VAS or merchant-service tab; the trade tab
                // already got them in initData. Going to tab 2 and then tab 3 shows errors on tab
                // 2 only.
                if (tag == SubmitAction.policyAdd.toString() && !pageSelectedOnce) {
                    pageSelectedOnce = true
                    if (::errorListData.isInitialized) {
                        if (fragments?.get(position) is ActionAssessmentSetFragment) {
                            val tempFragment = fragmentMap["ActionAssessmentSetEditFragment"] as ActionAssessmentSetFragment
                            val currentPolicyError = PolicyTemplateHelper.findPolicyErrorByPolicyNo(errorListData.policyErrorList, policyNo)
                            if (currentPolicyError != null) {
                                tempFragment.showCheckErrors(currentPolicyError)
                            }
                        }
                        if (fragments?.get(position) is VasFlowSetFragment) {
                            val tempFragment = fragmentMap["VasProfitSetEditFragment"] as VasFlowSetFragment
                            val currentPolicyError = PolicyTemplateHelper.findPolicyErrorByPolicyNo(errorListData.policyErrorList, policyNo)
                            if (currentPolicyError != null) {
                                tempFragment.showPolicyErrors(currentPolicyError)
                            }
                        }
                        if (fragments?.get(position) is RalbeRiaEditFragment) {
                            val tempFragment = fragmentMap["RalbeRiaEditFragment"] as RalbeRiaEditFragment
                            val currentPolicyError = PolicyTemplateHelper.findPolicyErrorByPolicyNo(errorListData.policyErrorList, policyNo)
                            if (currentPolicyError != null) {
                                tempFragment.bindPolicyError(currentPolicyError)
                            }
                        }

                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

    }

    /**
     * Returns false and shows nothing when data still serializes exactly like sourceData and the
     * left tab is empty; otherwise it shows a dialog whose positive button finishes the activity
     * and returns true so the caller does not finish. Picking a template fills the left tab, so
     * the dialog appears even before the import arrives.
     */
    private fun showUnsavedChangesDialog(): Boolean {
        if (TextUtils.equals(Gson().toJson(sourceData), Gson().toJson(data))
            && TextUtils.isEmpty(dataBinding.txtLeftTab.text)) {
            return false
        }
        CommomDialog.with(asContext())
            .setMessage(getString(R.string.agent_home_agent_policy_no_save_hint))
            .setOnCommomDialogListener(object : CommomDialog.OnCommomDialogListener {
                override fun onPositiveClick(view: View?) {
                    finish()
                }

                override fun onNegativeClick(view: View?) {
                }
            }).show()
        return true
    }

    /**
     * Looks up this policy's entry in the error list for each existing tab and hands it over; a
     * null entry leaves that tab unchanged.
     */
    fun showPolicyErrors(data: PolicyTemplateCheckInfo.Data) {
        if (fragmentMap.containsKey("TradeCommissionSetEditFragment")) {
            val tempFragment = fragmentMap["TradeCommissionSetEditFragment"] as TradeCommissionSetFragment
            val currentPolicyError = PolicyTemplateHelper.findPolicyErrorByPolicyNo(data.policyErrorList, policyNo)
            if (currentPolicyError != null) {
                tempFragment.applyPolicyErrors(currentPolicyError)
            }
        }
        if (fragmentMap.containsKey("ActionAssessmentSetEditFragment")) {
            val tempFragment = fragmentMap["ActionAssessmentSetEditFragment"] as ActionAssessmentSetFragment
            val currentPolicyError = PolicyTemplateHelper.findPolicyErrorByPolicyNo(data.policyErrorList, policyNo)
            if (currentPolicyError != null) {
                tempFragment.showCheckErrors(currentPolicyError)
            }
        }
        if (fragmentMap.containsKey("AgentPolicyActivityVoSetEditFragment")) {
            val tempFragment = fragmentMap["AgentPolicyActivityVoSetEditFragment"] as PolicyActivitySetFragment
            val currentPolicyError = PolicyTemplateHelper.findPolicyErrorByPolicyNo(data.policyErrorList, policyNo)
            if (currentPolicyError != null) {
                tempFragment.showPolicyErrors(currentPolicyError)
            }
        }
        if (fragmentMap.containsKey("VasProfitSetEditFragment")) {
            val tempFragment = fragmentMap["VasProfitSetEditFragment"] as VasFlowSetFragment
            val currentPolicyError = PolicyTemplateHelper.findPolicyErrorByPolicyNo(data.policyErrorList, policyNo)
            if (currentPolicyError != null) {
                tempFragment.showPolicyErrors(currentPolicyError)
            }
        }
        if (fragmentMap.containsKey("RalbeRiaEditFragment")) {
            val tempFragment = fragmentMap["RalbeRiaEditFragment"] as RalbeRiaEditFragment
            val currentPolicyError = PolicyTemplateHelper.findPolicyErrorByPolicyNo(data.policyErrorList, policyNo)
            if (currentPolicyError != null) {
                tempFragment.bindPolicyError(currentPolicyError)
            }
        }
    }

    // 校验通过并确认后提交修改
    fun copyPolicyTemplate() {
        PolicyTemplateHelper.syncActivityRewardPercents(data)
        dataCopyUpload = Gson().fromJson(Gson().toJson(data), PolicyTemplateDetailInfo.Data::class.java)
        PolicyTemplateHelper.removeHiddenRewards(dataCopyUpload)
        policyTemplateViewModel.updatePolicy(agentNo, PolicyTemplateHelper.toJsonObject(dataCopyUpload))
    }

    // "保存"按钮
    fun checkAndUploadTemplate() {
        // validateBeforeSubmit receives the activity and returns false to stop the save.
        if (!PolicyTemplateHelper.validateBeforeSubmit(data, this)) return
        // Percents are synced before copying, so both data and the sent copy carry the synced
        // values.
        PolicyTemplateHelper.syncActivityRewardPercents(data)
        dataCheckUpload = Gson().fromJson(Gson().toJson(data), PolicyTemplateDetailInfo.Data::class.java)
        PolicyTemplateHelper.removeHiddenRewards(dataCheckUpload)
        // The check sends toAgentPolicyJson output, whereas the update in copyPolicyTemplate sends
        // toJsonObject output.
        policyUpdateViewModel.checkPolicy(PolicyTemplateHelper.toAgentPolicyJson(dataCheckUpload))
    }

    //列表中选择模板后查询
    fun queryPolicyTemplate(agentNo: String, templateNo: String) {
        // The result is delivered to the exportData observer registered in initData.
        policyUpdateViewModel.exportTemplateData(agentNo, templateNo)
    }

    /**
     * Titles and fragments are built as parallel lists in the same order. GROUP policies get no
     * trade, VAS or merchant-service tab, the activity tab needs a non-empty policyActivityList,
     * and VAS needs vasFlowGroupList or vasServiceList. A non-GROUP policy with activities and VAS
     * lists but no merchant services gives four tabs: trade, assessment, activity, VAS.
     */
    fun setupTabs(data: PolicyTemplateDetailInfo.Data) {
        // The category is read from the field before the parameter replaces it; initData has
        // already set both to the same object.
        val policyCategory = this.data.policyCategory
        dataBinding.layoutTop.visibility = View.VISIBLE
        dataBinding.viewPager.visibility = View.VISIBLE
        val titles: MutableList<String> = ArrayList()
        // 集团下的政策不显示交易分润设置、增值服务设置、商户服务费设置
        if (policyCategory != "GROUP") {
            titles.add("交易分润设置")
        }
        titles.add("活动考核设置")
        fragments = ArrayList()
        // Clearing the map before refilling keeps fragments from an earlier call out of the key
        // lookups.
        fragmentMap.clear()
        if (policyCategory != "GROUP") {
            this.data = data
            val tradeCommissionSetFragment = TradeCommissionSetFragment().newInstance(data, tag)
            if (tradeCommissionSetFragment != null) {
                fragments?.add(tradeCommissionSetFragment)
                fragmentMap.put("TradeCommissionSetEditFragment", tradeCommissionSetFragment)
            }
        }
        this.data = data

        val actionAssessmentSetFragment = ActionAssessmentSetFragment.newInstance(data, tag)
        if (actionAssessmentSetFragment != null) {
            fragments?.add(actionAssessmentSetFragment)
            fragmentMap.put("ActionAssessmentSetEditFragment", actionAssessmentSetFragment)
            actionAssessmentSetFragment.sourceData = sourceData
        }
        if (this.data != null && CollectionUtils.isNotEmpty(this.data.policyActivityList)) {
            titles.add("政策活动设置")
            val policyActivitySetFragment = PolicyActivitySetFragment().show2(this.data, tag)
            if (policyActivitySetFragment != null) {
                fragments?.add(policyActivitySetFragment)
                fragmentMap.put("AgentPolicyActivityVoSetEditFragment", policyActivitySetFragment)
                policyActivitySetFragment.updateMode = true
            }
        }
        if ((CollectionUtils.isNotEmpty(this.data.vasFlowGroupList)
                || CollectionUtils.isNotEmpty(this.data.vasServiceList)) && policyCategory != "GROUP") {
            titles.add("增值服务设置")
            if (this.data != null) {
                val vasFlowSetFragment = VasFlowSetFragment().newInstance(data, tag, agentNo)
                if (vasFlowSetFragment != null) {
                    fragments?.add(vasFlowSetFragment)
                    fragmentMap.put("VasProfitSetEditFragment", vasFlowSetFragment)
                }
            }
        }
        if (CollectionUtils.isNotEmpty(this.data.merServiceList) || (this.data.merServiceList != null && this.data.merServiceList!!.size > 0)) {
            if (policyCategory != "GROUP") {
                titles.add("商户服务费设置")
                if (this.data != null) {
                    val merService = RalbeRiaEditFragment().showFragment(data, tag, agentNo)
                    if (merService != null) {
                        fragments?.add(merService)
                        fragmentMap.put("RalbeRiaEditFragment", merService)
                    }
                }
            }
        }
        //fragment的个数
        if (CollectionUtils.isNotEmpty(fragments)) {
            // Keeps every page alive (limit size - 1, e.g. 3 for four tabs), so the fragments in
            // fragmentMap stay created while another tab is shown.
            dataBinding.viewPager.offscreenPageLimit = fragments!!.size - 1
        }
        fragmentTabAdapter = FragmentTabAdapter(supportFragmentManager, fragments, titles)
        dataBinding.viewPager.adapter = fragmentTabAdapter
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager)
        // With one fragment, such as a GROUP policy without activities that has only the
        // assessment tab, the tab strip is hidden.
        dataBinding.tabLayout.visibility = if (fragments!!.size <= 1) View.GONE else View.VISIBLE
    }

    override fun getDefaultTitle(): String {
        return "修改"
    }

    // 按下返回键时若有未保存的修改则弹窗提示
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event!!.action == KeyEvent.ACTION_DOWN) {
                if (showUnsavedChangesDialog()) {
                    return true
                }
                return super.onKeyDown(keyCode, event)
            } else {
                return super.onKeyDown(keyCode, event)
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
