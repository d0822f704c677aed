/*
 * Shows the user's policies as a list filtered by a row of products, and lets each policy be
 * opened, given custom flow fees or have its default template changed. Product and policy requests
 * go through the view model. Their results come back through LiveData observers, which fill the
 * adapters, show the empty layout, open the detail screen or refresh the list. productNo,
 * templateNo and dialog are shared between the click handlers, the dialog and the observers. Both
 * adapters must be created before any observer or product callback uses them.
 */
package cn.albeza.agent_home.ui.my

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import app.navigation.startActivity
import app.navigation.startForResult
import app.dialog.launchKt
import app.dialog.showActivityMessage
import app.model.BusinessModule
import app.model.PolicyKind
import agent.home.adapter.PolicyItemAdapter2
import agent.home.adapter.PolicyProductAdapter
import app.binding.FabRecyclerBinding
import app.net.user.UserViewModel
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.MyPolicyItemInfo
import cn.albeza.agent_home.bean.PolicyProductBean
import cn.albeza.agent_home.bean.PolicyTemplateCheckInfo
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import cn.albeza.agent_home.ui.agentmanager.ChosePolicyAct
import cn.albeza.agent_home.ui.daltator.CustomFlowFeeListAct
import cn.albeza.agent_home.ui.policytemplate.PolicyTemplateDetailAct
import cn.albeza.agent_home.view.StatusView
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.dialog.CommomDialog
import cn.albeza.lib_data.bean.HeadBean
import cn.albeza.lib_core.R as CoreR
import cn.albeza.lib_res.R as ResR
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

@Route(path = "/agent_my/MyPolicyListAct")
class MyPolicyListAct : BaseActivity<FabRecyclerBinding>() {

    private val viewModel by viewModels<UserViewModel>()

    private lateinit var mMyPolicyListAdapter: PolicyItemAdapter2
    private lateinit var statusLayoutManager: StatusLayoutManager
    private lateinit var noDataView: View
    private lateinit var mPolicyProductAdapter: PolicyProductAdapter

    private var dialog: CommomDialog? = null

    /**
     * Currently selected product filter. Empty means loadPolicies sends no product, and the same
     * value is reused when the list reloads after a default update.
     */
    private var productNo = ""
    private var agentNo = ""
    private var policyNo = ""
    /**
     * Template picked in the dialog. It is seeded from the tapped row, may be replaced by the
     * chooser result, and is what setDefaultPolicy submits.
     */
    public var templateNo = ""
    var agentName = ""
    /**
     * Starts as an empty list and is passed unchanged to the detail screen.
     */
    var errorData: PolicyTemplateCheckInfo.Data = PolicyTemplateCheckInfo.Data(ArrayList())


    override fun getLayoutId() = R.layout.agent_home_mypolicylist_act

    override fun initListeners() {
        super.initListeners()
        // The two requests run independently, so policies can arrive before the product row.
        reqAgentPolicyProductList()
        loadPolicies()
    }

    /**
     * Returns nothing; results are delivered through the myPolicyList observer in
     * applyOrientation.
     */
    private fun loadPolicies(productNo: String = "") {
        viewModel.myPolicyList(productNo)
    }

    private fun reqAgentPolicyProductList() {
        launchKt {
            // A null response leaves the product row without an adapter. The adapter is attached
            // only after it holds data.
            viewModel.api.getAgentPolicyProductList()?.also {
                mPolicyProductAdapter.setList(it)
                dataBinding.secondListView.adapter = mPolicyProductAdapter
            }
        }
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        mPolicyProductAdapter = PolicyProductAdapter()
        mMyPolicyListAdapter = PolicyItemAdapter2()

        mPolicyProductAdapter.setOnItemClickListener { adapter, view, position ->
            dataBinding.secondListView.scrollToPosition(position)
            (adapter.getItem(position) as PolicyProductBean.Data).also {
                // The chosen product becomes the filter for this load and for later reloads after
                // a default update.
                productNo = it.productNo
            }
            mPolicyProductAdapter.setSelectedPosition(position)
            // Old rows are cleared at once so the previous product's policies do not stay visible
            // while the new request is pending.
            mMyPolicyListAdapter.data.clear()
            mMyPolicyListAdapter.notifyDataSetChanged()
            loadPolicies(productNo)

        }

        mMyPolicyListAdapter.setOnItemClickListener { adapter, view, position ->
            (adapter.getItem(position) as MyPolicyItemInfo.Data).also {
                // The detail response is handled by the policyDetail observer, which opens the
                // detail screen.
                viewModel.myPolicyDetail(it.agentNo, it.policyNo)
            }
        }

        // Only views registered here trigger the child click listener below.
        mMyPolicyListAdapter.addChildClickViewIds(R.id.shapeLLCustomFlowFee)
        mMyPolicyListAdapter.addChildClickViewIds(R.id.shapeLLUpdateDefaultTemplate)
        mMyPolicyListAdapter.addChildClickViewIds(R.id.shapeLLDefaultSet)

        // Each branch compares against a different id, so at most one action runs per tap.
        mMyPolicyListAdapter.setOnItemChildClickListener { adapter, view, position ->
            (adapter.getItem(position) as MyPolicyItemInfo.Data).also { data ->
                if (view.id == R.id.shapeLLCustomFlowFee) {
                    startActivity<CustomFlowFeeListAct>("policyNo" to data.policyNo)
                }
                if (view.id == R.id.shapeLLUpdateDefaultTemplate) {
                    showSetDefaultDialog(false, data)
                }
                if (view.id == R.id.shapeLLDefaultSet) {
                    showSetDefaultDialog(true, data)
                }
            }
        }
    }

    override fun applyOrientation() {
        super.applyOrientation()
        // Empty-state view shown over the policy list when a result has no rows.
        statusLayoutManager = StatusView.initStatusView(dataBinding.rvPolicyList, ResR.mipmap.lib_res_policy_no_data, "暂无数据")
        noDataView = LayoutInflater.from(mContext).inflate(ResR.layout.lib_res_layout_nodata_foot, null)


        observeLiveData(viewModel.loading) {
            if (it == true) {
                showLoading2()
            } else {
                dismissLoading()
            }
        }

        observeLiveData(viewModel.myPolicyList) {
            if (it.isNullOrEmpty()) {
                // The footer is removed so it does not remain attached while the empty layout is
                // shown.
                if (mMyPolicyListAdapter.hasFooterLayout()) mMyPolicyListAdapter.removeFooterView(noDataView)
                statusLayoutManager.showEmptyLayout()
            } else {
                // The footer is re-added once below a non-empty list
                if (mMyPolicyListAdapter.hasFooterLayout()) mMyPolicyListAdapter.removeFooterView(noDataView)
                kotlin.run {
                    mMyPolicyListAdapter.addFooterView(noDataView)
                    // Copied into the adapter before setList, so the adapter holds the filter that
                    // produced these rows.
                    mMyPolicyListAdapter.productNo = this@MyPolicyListAct.productNo
                    mMyPolicyListAdapter.setList(it)
                    dataBinding.rvPolicyList.adapter = mMyPolicyListAdapter
                }

            }
        }

        observeLiveData(viewModel.policyDetail) {
            // The observed value is a JSON string. Code "200" with data opens the detail screen.
            // "200" without data shows the fallback text. Any other code, for example "500" with a
            // message, shows that message, or the fallback if it has none.
            val info = Gson().fromJson(it, PolicyTemplateDetailInfo::class.java)
            val data = info?.data
            if (TextUtils.equals("200", info?.code)) {
                data?.also { data ->
                    startForResult<PolicyTemplateDetailAct>(
                        "errorData" to errorData,
                        "data" to data,
                        "myPolicyDetail" to "myPolicyDetail",
                        "tag" to PolicyKind.Policy.toString(),
                        "agentNo" to data.agentNo) {
                    }
                } ?: also {
                    showActivityMessage("解析异常")
                }
            } else {
                showActivityMessage(info?.message ?: "解析异常")
            }
        }

        // On code "200" the dialog closes and the list reloads with the same productNo. The server
        // message is shown in both the success and failure cases.
        observeLiveData(viewModel.updateDefaultPolicyResult) {
            Gson().fromJson(it, HeadBean::class.java).also {
                if (TextUtils.equals("200", it?.code)) {
                    dialog?.dismiss()
                    loadPolicies(productNo)
                }
                showActivityMessage(it?.message ?: "解析异常")
            }
        }
    }

    override fun getDefaultTitle() = "我的政策"

    /**
     * Fills the default-policy dialog. isSetDefault changes only the title; both modes submit the
     * same update.
     */
    private fun bindSetDefaultDialog(
        isSetDefault: Boolean,
        act: MyPolicyListAct,
        data: MyPolicyItemInfo.Data,
        view: View?
    ) {
        (view?.findViewById<View>(R.id.tvTitle) as TextView).text =
            if (isSetDefault) "设为默认政策" else "修改默认模板"
        val tvPolicyType = view?.findViewById<View>(R.id.tvPolicyType) as TextView
        // Seeding from the row means pressing submit without opening the chooser resends the row's
        // current template.
        act.templateNo = data.templateNo
        tvPolicyType.also {
            it.text = data.templateName
            it.setOnClickListener { v ->
                openTemplateChooser(act, data, tvPolicyType, v)
            }
        }
        val submit = view?.findViewById<View>(CoreR.id.submit) as TextView
        (view?.findViewById<View>(CoreR.id.cancel) as TextView).also {
            it.setOnClickListener {
                dismissDialog(act, it)
            }
        }

        submit.setOnClickListener {
            setDefaultPolicy(act, data, it)
        }
    }

    private fun openTemplateChooser(
        act: MyPolicyListAct,
        data: MyPolicyItemInfo.Data,
        tvPolicyType: TextView,
        v: View?
    ) {
        // The chooser receives the current templateNo. A returned intent replaces both templateNo
        // and the label shown in the dialog, and no result leaves them unchanged.
        act.startForResult<ChosePolicyAct>(
            "tag" to BusinessModule.policyMyTemplate.toString(),
            "content" to act.templateNo,
            "action" to "clear",
            "searchAgentNo" to data.policyNo) {
            it?.also {
                act.templateNo = "${it.getStringExtra("no")}"
                act.agentName = "${it.getStringExtra("name")}"
                tvPolicyType.text = act.agentName
            }
        }
    }

    private fun dismissDialog(act: MyPolicyListAct, view: View) {
        act.dialog?.dismiss()
    }

    private fun setDefaultPolicy(act: MyPolicyListAct, data: MyPolicyItemInfo.Data, view: View) {
        // Outcome arrives through the updateDefaultPolicyResult observer, which also closes the
        // dialog on success.
        act.viewModel.updateDefaultPolicy(data.policyNo, act.templateNo)
    }

    fun showSetDefaultDialog(isSetDefault: Boolean, data: MyPolicyItemInfo.Data) {
        // Kept in a field so the cancel button and the update observer can dismiss it. Each call
        // replaces the previous reference.
        dialog = CommomDialog.with(mContext).setView(R.layout.agent_home_dialog_set_default_policy)
            .setViewListener {
                bindSetDefaultDialog(isSetDefault, this, data, it)
            }

        // Outside taps are ignored, so the dialog closes only through cancel or a successful
        // update.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
    }
}
