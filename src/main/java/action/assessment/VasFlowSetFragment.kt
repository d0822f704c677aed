/*
 * Shows a policy template's flow-fee package groups and value-added services in two lists, and
 * lets the user set one group as default, edit a group's profits in another screen, or uncheck a
 * group. initListener reads the data, tag and agentNo arguments, picks the tip text and calls
 * initAdapters, which builds both adapters; refreshData rebuilds them with new data. Unchecking a
 * group in policyUpdate mode sends a cancel check through the view model, and the response is
 * handled by the observer set up in initView. showPolicyErrors and bus events mark error rows and
 * redraw the lists, so these lists must already be built before they run.
 */
package action.assessment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import agent.home.adapter.VasFlowGroupAdapter
import agent.home.adapter.VasServiceEditAdapter
import androidx.fragment.app.viewModels
import app.navigation.getExtra
import app.navigation.startForResult
import app.base.BaseFragment
import app.binding.ScrollContentBinding2
import com.squareup.otto.Subscribe
import app.daltator.DaltaTorViewModel
import app.model.SubmitAction
import app.net.NetErrorUtils
import app.session.UserSession
import app.util.KvStore
import com.google.gson.Gson
import com.blankj.utilcode.util.CollectionUtils
import agent.policy.util.DialogUtils
import agent.policy.util.PolicyTemplateHelper
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.PolicyTemplateCheckInfo
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import cn.albeza.agent_home.ui.policytemplate.UpdateVasProfitAct
import cn.albeza.lib_data.bean.HeadBean
import cn.albeza.lib_data.event.CheckVasBusEvent

class VasFlowSetFragment : BaseFragment<ScrollContentBinding2>() {

    /**
     * Cache used by newInstance; since it is an instance field, it is reused only across calls on
     * the same fragment object.
     */
    var childFragment: VasFlowSetFragment? = null
    private lateinit var mVasFlowSetMealAdapter: VasFlowGroupAdapter
    lateinit var vasProfitVasServiceEditListAdapter: VasServiceEditAdapter
    lateinit var data: PolicyTemplateDetailInfo.Data
    lateinit var policyTemplateCheckInfoPolicyErrorData: PolicyTemplateCheckInfo.Data.PolicyError
    /**
     * Submit action string from the arguments; only the policyUpdate and policyAdd values change
     * how unchecking and set-default behave.
     */
    private var tag: String = ""
    var agentNo = ""
    /**
     * Row index last toggled by the check listener; -1 means none, and refreshSelectedItem then
     * does nothing.
     */
    var selectedPosition = -1
    private val viewModel by viewModels<DaltaTorViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.agent_home_fragment_value_added_service_set
    }

    override fun initView() {
        super.initView()
        observeData(viewModel.loading) {
            if (it == true) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
        // The body is parsed as a HeadBean and its code compared as the string "200".
        observeData(viewModel.cancelVasFlowGroupResult) { responseBody ->
            val headBean = Gson().fromJson(responseBody, HeadBean::class.java)
            if (TextUtils.equals("200", headBean.code)) {
                // The key joins the prefix with the user id; with no login the id part becomes the
                // text "null".
                if (!KvStore.getBoolean("VASFLOW_CHECKED_FLAG" + UserSession.getLogin()?.userId)) {
                    DialogUtils.showNoHintDialog(mActivity, "温馨提示", "取消勾选后，下级将不再展示该流量费套餐，是否继续操作？", false, object : DialogUtils.BoolListener {
                        override fun onResult(isTrue: Boolean) {
                            // Stores the user's choice so the prompt is skipped once the stored
                            // value is true; the second callback re-marks the toggled row as
                            // selected.
                            KvStore.putValue("VASFLOW_CHECKED_FLAG" + UserSession.getLogin()?.userId, isTrue)
                        }
                    }, object : DialogUtils.BoolCallback {
                        override fun onResult(isSure: Boolean) {
                            refreshSelectedItem()
                        }
                    })
                }
            } else {
                // On a non-200 code the message is shown and the unchecked row is set back to
                // selected.
                NetErrorUtils.showMessage(headBean.message)
                refreshSelectedItem()
            }
        }
    }

    override fun loadData() {
    }


    /**
     * Needs data to be set first; it is called from initListener and refreshData, and each call
     * builds a new group adapter.
     */
    fun initAdapters() {
        val dataList = data.vasFlowGroupList
        //初始化是否全部完善
        dataList.forEach {
            val vasFlowList = it.vasFlow
            // Each group starts as "0" and becomes "1" if any of its flows has an empty
            // agentProfit, an empty agentProfitPercent or a percent that fails isPercentValid; for
            // example, a group of two flows where one percent is empty gets "1".
            it.errorStatus = "0"
            vasFlowList.forEach { itFlow ->
                if (TextUtils.isEmpty(itFlow.agentProfit) || TextUtils.isEmpty(itFlow.agentProfitPercent) || !PolicyTemplateHelper.isPercentValid(itFlow.agentProfitPercent)) {
                    it.errorStatus = "1"
                }
            }
        }
        // With no groups the section is hidden and the group adapter is never assigned, which is
        // why setReqEvent checks isInitialized.
        if (CollectionUtils.isEmpty(dataList)) {
            dataBinding.buttonRowInclude.rootLayout.visibility = View.GONE
        } else {
            mVasFlowSetMealAdapter = VasFlowGroupAdapter().apply {
                setNewData(dataList)
                addChildClickViewIds(R.id.stvDefault, R.id.tvUpdateVasProfit)
                // 勾选状态变化监听
                setListener {
                    // The position is recorded on every toggle, but only unchecking while tag is
                    // policyUpdate sends the cancel check.
                    onCheckedChanged { position, compoundButton, isChecked ->
                        selectedPosition = position
                        val vasGroupNo = mVasFlowSetMealAdapter.data[position].vasGroupNo
                        if (!isChecked) {
                            if (tag == SubmitAction.policyUpdate.toString() || tag == SubmitAction.policyAdd.toString()) {
                                if (tag == SubmitAction.policyUpdate.toString()) {
                                    saveVasFlowStatus(agentNo, vasGroupNo)
                                }
                            }
                        }
                    }
                }
                setOnItemChildClickListener { adapter, view, position ->
                    val data = adapter.getItem(position) as PolicyTemplateDetailInfo.Data.VasFlowGroup
                    val vasGroupNo = data.vasGroupNo
                    when (view.id) {
                        R.id.stvDefault -> {
                            // In update or add mode a confirmation dialog is shown unless
                            // SET_DEFAULT_FLAG is stored as true; its listener saves the choice
                            // and then applies the default. In other modes the default is applied
                            // at once.
                            if (tag == SubmitAction.policyUpdate.toString() || tag == SubmitAction.policyAdd.toString()) {
                                if (KvStore.getBoolean("SET_DEFAULT_FLAG" + UserSession.getLogin()?.userId)) {
                                    setDefaultStatus2(position)
                                } else {
                                    DialogUtils.showNoHintDialog(mActivity, "温馨提示", "设为默认后，下级代理商发展的商户默认使用该流量费套餐，是否继续？", false, object : DialogUtils.BoolListener {
                                        override fun onResult(isTrue: Boolean) {
                                            KvStore.putValue("SET_DEFAULT_FLAG" + UserSession.getLogin()?.userId, isTrue)
                                            setDefaultStatus2(position)
                                        }
                                    })
                                }
                            } else {
                                setDefaultStatus2(position)
                            }
                        }
                        R.id.tvUpdateVasProfit -> {
                            // Stays an empty list when showPolicyErrors has not yet stored error
                            // data.
                            var vasFlowErrorsList = listOf<PolicyTemplateCheckInfo.Data.PolicyError.VasFlowError>()
                            if (::policyTemplateCheckInfoPolicyErrorData.isInitialized) {
                                vasFlowErrorsList = policyTemplateCheckInfoPolicyErrorData.vasFlowErrors
                            }
                            startForResult<UpdateVasProfitAct>(
                                "VasFlowGroup" to data,
                                "data" to this@VasFlowSetFragment.data,
                                "vasFlowErrorsList" to vasFlowErrorsList,
                                "agentNo" to agentNo
                            ) {
                                // Only a returned "result" extra replaces this group's vasFlow,
                                // and only the row at this position is redrawn.
                                if (it != null) {
                                    val result = it.getExtra<PolicyTemplateDetailInfo.Data.VasFlowGroup>("result")
                                    if (result != null) {
                                        data.vasFlow = result.vasFlow
                                        adapter.notifyItemChanged(position)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            dataBinding.buttonRowInclude.recyclerView.adapter = mVasFlowSetMealAdapter
        }


        val vasServiceDataList = data.vasServiceList
        // A null or empty service list hides the section and leaves the service adapter
        // unassigned, hence the isInitialized checks elsewhere.
        if (vasServiceDataList == null || vasServiceDataList.size == 0) {
            dataBinding.bottomBarInclude.rootLayout.visibility = View.GONE
        } else {
            vasProfitVasServiceEditListAdapter = VasServiceEditAdapter(data.vasServiceList)
            dataBinding.bottomBarInclude.recyclerView.adapter = vasProfitVasServiceEditListAdapter
        }
    }

    /**
     * The first call creates the fragment under a lock on the class and attaches the arguments;
     * later calls put a new bundle on the same cached instance.
     */
    fun newInstance(
        bean: PolicyTemplateDetailInfo.Data,
        tag: String,
        agentNo: String
    ): VasFlowSetFragment? {
        if (childFragment == null) {
            synchronized(VasFlowSetFragment::class.java) {
                if (childFragment == null) {
                    val bundle = Bundle()
                    bundle.putSerializable("data", bean)
                    bundle.putString("tag", tag)
                    bundle.putString("agentNo", agentNo)
                    childFragment = VasFlowSetFragment()
                    childFragment!!.arguments = bundle
                }
            }
        } else {
            val bundle = Bundle()
            bundle.putSerializable("data", bean)
            bundle.putString("tag", tag)
            bundle.putString("agentNo", agentNo)
            childFragment!!.arguments = bundle
        }
        return childFragment
    }

    fun showPolicyErrors(newError: PolicyTemplateCheckInfo.Data.PolicyError) {
        policyTemplateCheckInfoPolicyErrorData = newError
        // Rows are re-marked only when vasFlowErrors is non-empty: a group gets "1" if any error
        // has its vasGroupNo, otherwise "0"; for example, errors for group A alone leave A at "1"
        // and the others at "0".
        if (CollectionUtils.isNotEmpty(this.policyTemplateCheckInfoPolicyErrorData.vasFlowErrors)) {
            mVasFlowSetMealAdapter.data.forEachIndexed { index, dataBean ->
                var errorData = policyTemplateCheckInfoPolicyErrorData.vasFlowErrors.find {
                    it.vasGroupNo == dataBean.vasGroupNo
                }
                dataBean.errorStatus = if (errorData != null) {
                    "1"
                } else {
                    "0"
                }
            }
            mVasFlowSetMealAdapter.notifyDataSetChanged()
        }


        // Runs only if service errors are present and the service list was built; it sets editMode
        // to 2, passes the errors on, then redraws.
        if (policyTemplateCheckInfoPolicyErrorData.vasServiceErrors != null && ::vasProfitVasServiceEditListAdapter.isInitialized) {
            vasProfitVasServiceEditListAdapter.editMode = 2
            vasProfitVasServiceEditListAdapter.vasServiceErrors = policyTemplateCheckInfoPolicyErrorData.vasServiceErrors
            vasProfitVasServiceEditListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Bus handler: "CHECKVASINFO" redraws the group list, and "VASSERVICE" sets the service
     * adapter's editMode to 0 before redrawing; each step first checks that its adapter exists.
     */
    @Subscribe
    fun setReqEvent(it: CheckVasBusEvent) {
        when (it.event) {
            "CHECKVASINFO" -> {
                if (::mVasFlowSetMealAdapter.isInitialized)
                    mVasFlowSetMealAdapter.notifyDataSetChanged()
            }
            "VASSERVICE" -> {
                if (::vasProfitVasServiceEditListAdapter.isInitialized) {
                    vasProfitVasServiceEditListAdapter.editMode = 0
                    vasProfitVasServiceEditListAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Swaps in new template data and rebuilds both lists, which resets each group's errorStatus
     * from its flows.
     */
    fun refreshData(tempData: PolicyTemplateDetailInfo.Data) {
        data = tempData
        initAdapters()
    }

    fun saveVasFlowStatus(agentNo: String, vasGroupNo: String) {
        //提交再选择流量费套餐
        viewModel.checkCancelVasFlowGroup(agentNo, vasGroupNo)
    }

    //刷新选中项
    private fun refreshSelectedItem() {
        // Skips the update when no row has been toggled yet.
        if (selectedPosition != -1) {
            mVasFlowSetMealAdapter.data[selectedPosition].select = true
            mVasFlowSetMealAdapter.notifyItemChanged(selectedPosition)
        }
    }

    /**
     * Keeps a single default: only the given row gets "1". For position 2 of four rows the values
     * become "0","0","1","0".
     */
    private fun setDefaultStatus2(position: Int) {
        mVasFlowSetMealAdapter.data.forEachIndexed { index, dataBean ->
            dataBean.defaultStatus = if (position == index) "1" else "0"
        }
        mVasFlowSetMealAdapter.notifyDataSetChanged()
        NetErrorUtils.showMessage("已设置")
    }

    override fun initData() {
        super.initData()
    }

    override fun initListener() {
        super.initListener()
        // Expects the serializable data argument set by newInstance; a missing tag becomes the
        // text "null", while agentNo falls back to an empty string.
        data = arguments?.getSerializable("data") as PolicyTemplateDetailInfo.Data
        tag = arguments?.getString("tag").toString()
        agentNo = arguments?.getString("agentNo", "").toString()
        // The first group's setConfigType decides the tip: "INTERVAL" gets the four-point text
        // with the charge-minus-cost formula, and anything else gets the three-point text.
        if (CollectionUtils.isNotEmpty(data.vasFlowGroupList) && data.vasFlowGroupList[0].setConfigType == "INTERVAL") {
            dataBinding.titleBarInclude.tipText.text = "①下级获得的流量费分润=(收费金额-下级成本)*分润比例\n②下级获得的服务费分润=下级分润*分润比例\n③如勾选了多个套餐，下级可在多个套餐中切换默认套餐\n④如未勾选流量费套餐，则下级发展的商户使用本级的默认流量费套餐"
        } else {
            dataBinding.titleBarInclude.tipText.text = "①下级获得的分润=下级分润*分润比例\n②如勾选了多个套餐，下级可在多个套餐中切换默认套餐\n③如未勾选流量费套餐，则下级发展的商户使用本级的默认流量费套餐"
        }
        // The adapters are built here, after the arguments are read, because initAdapters uses
        // data, tag and agentNo.
        initAdapters()
    }
}
