/*
 * Lists an agent's policies under a row of products, and lets the user open a policy's detail,
 * change its default template or default activity, or open its custom flow fee list. Adapters and
 * click handlers are set up in initListener, LiveData observers on the shared UserViewModel in
 * initView, and initData asks for the product row and the unfiltered policy list. Clicks store the
 * chosen product, policy and template in fields that later requests and observers read back.
 * Screens whose result is needed are started through an ActivityResultFragment that is added to
 * the activity's fragment manager and removed in its own callback.
 */
package app.myagent.policy

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.binding.FabRecyclerBinding3 as ProductListBindingBase
import app.dialog.launchKt
import app.dialog.showFragmentMessage
import app.model.BusinessModule
import app.model.PolicyKind
import app.navigation.ActivityNavigator
import app.navigation.ActivityResultFragment
import app.navigation.ActivityResultRequestCode
import app.navigation.putExtras
import app.net.NetErrorUtils
import app.net.user.UserViewModel
import agent.home.adapter.PolicyItemAdapter2
import agent.home.adapter.PolicyProductAdapter
import agent.policy.util.DialogUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AgentPolicyActivityVo
import cn.albeza.agent_home.bean.CommonDataBean
import cn.albeza.agent_home.bean.MyPolicyItemInfo
import cn.albeza.agent_home.bean.PolicyProductBean
import cn.albeza.agent_home.bean.PolicyTemplateCheckInfo
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import cn.albeza.agent_home.ui.agentmanager.ChosePolicyAct
import cn.albeza.agent_home.ui.daltator.CustomFlowFeeListAct
import cn.albeza.agent_home.ui.policytemplate.PolicyTemplateDetailAct
import cn.albeza.agent_home.view.StatusView
import cn.albeza.lib_core.view.dialog.CommomDialog
import cn.albeza.lib_data.bean.HeadBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

/**
 * 我的政策
 */
class MyAgentPolicyFragment : BaseFragment<ProductListBindingBase>() {
    private lateinit var policyProductAdapter: PolicyProductAdapter
    private lateinit var myPolicyListAdapter: PolicyItemAdapter2
    /**
     * An empty value means no product filter; onProductClick sets it, and every list reload and
     * the list adapter receive it.
     */
    private var selectedProductNo = "" // 当前选中的产品编号
    /**
     * Filled from the myPolicySource argument and sent with the product, list and detail requests.
     */
    private var policySource = "" // 我的政策我的模板操作来源
    /**
     * Set when the activity child view is tapped, so that the activity picked later in the dialog
     * is applied to that policy.
     */
    private var selectedPolicyNo = "" //选中的政策编码
    private var policyAgentName = ""
    /**
     * Holds the template number of the set-default dialog: it starts as the row's templateNo, the
     * chooser's result replaces it, and submitDefaultPolicy sends it.
     */
    private var selectedAgentNo = ""//选中设置的政策
    private var selectedAgentName = ""
    /**
     * Passed to the detail screen as errorData; it starts as a Data holding an empty list.
     */
    private var defaultPolicyData: PolicyTemplateCheckInfo.Data?=PolicyTemplateCheckInfo.Data(ArrayList())//我的模板检查缺失政策点

    private val policyViewModel: UserViewModel by viewModels()//viewmoduel
    lateinit var noDataView: View
    private lateinit var statusLayoutManager: StatusLayoutManager
    companion object {
        /**
         * Puts the source under the myPolicySource key, which initListener reads back.
         */
        fun newInstance(
            myPolicySource: String
        ): MyAgentPolicyFragment {
            val fragment = MyAgentPolicyFragment()
            val bundle = Bundle()
            bundle.putString("myPolicySource", myPolicySource)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initListener() {
        super.initListener()
        // Without the key, policySource stays empty and the requests send an empty source.
        arguments?.let {
            if (it.containsKey("myPolicySource")) {
                policySource = it.getString("myPolicySource", "")
                Logger.d("我的政策-操作来源类型:->$policySource")
            }
        }
        policyProductAdapter = PolicyProductAdapter()
        myPolicyListAdapter = PolicyItemAdapter2()
        policyProductAdapter.setOnItemClickListener { adapter, view, position ->
            onProductClick(adapter, view, position)
        }
        myPolicyListAdapter.setOnItemClickListener { adapter, view, position ->
            onPolicyItemClick(adapter, view, position)
        }
        // Only the child views registered here are routed to onPolicyChildClick.
        myPolicyListAdapter.addChildClickViewIds(R.id.shapeLLCustomFlowFee)// 自定义流水费率
        myPolicyListAdapter.addChildClickViewIds(R.id.shapeLLUpdateDefaultTemplate)// 修改默认模板
        myPolicyListAdapter.addChildClickViewIds(R.id.shapeLLDefaultSet)// 设置默认模板
        myPolicyListAdapter.addChildClickViewIds(R.id.shapeLLAgentPolicyActivityVo)// 修改默认活动
        myPolicyListAdapter.setOnItemChildClickListener { adapter, view, position ->
            onPolicyChildClick(adapter, view, position)
        }
    }

    /**
     * Left empty; the requests start in initData.
     */
    override fun loadData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.agent_home_myagentpolicylist_fragment
    }

    override fun initView() {
        super.initView()
        statusLayoutManager =
            StatusView.initStatusView(
                dataBinding.rvPolicyList,
                cn.albeza.lib_res.R.mipmap.lib_res_policy_no_data,
                "暂无数据"
            )
        // Inflated once with no parent, so the same view can be attached as the list footer on
        // each load.
        noDataView = LayoutInflater.from(mActivity).inflate(cn.albeza.lib_res.R.layout.lib_res_layout_nodata_foot, null)
        //请求动画
        observeData(policyViewModel.loading){
            // Comparing with true also treats a null value as not loading.
            if (it == true) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
        //代理商我的政策
        observeData(policyViewModel.myPolicyList){
            // A null or empty list shows the empty status view, and hides secondRecyclerView,
            // which holds the product row, only while no product is picked.
            if (it != null && it.isNotEmpty()) {
                dataBinding.secondRecyclerView.visibility = View.VISIBLE
                statusLayoutManager.showSuccessLayout()
                // The footer is removed before it is added again, so repeated loads keep a single
                // copy of it.
                if (myPolicyListAdapter.hasFooterLayout()) {
                    myPolicyListAdapter.removeFooterView(noDataView)
                }
                myPolicyListAdapter.addFooterView(noDataView)
                // Set before setList, so anything the adapter does with productNo during binding
                // sees the current filter.
                myPolicyListAdapter.productNo = selectedProductNo
                 myPolicyListAdapter.setList(it)
                // The list adapter is attached only here, so rvPolicyList has no adapter until a
                // non-empty list arrives.
                dataBinding.rvPolicyList.adapter = myPolicyListAdapter
            } else {
                if (myPolicyListAdapter.hasFooterLayout()) {
                    myPolicyListAdapter.removeFooterView(noDataView)
                }
                if (selectedProductNo.isEmpty()) {
                    dataBinding.secondRecyclerView.visibility = View.GONE
                }
                statusLayoutManager.showEmptyLayout()
            }
        }
        //政策详情
        observeData(policyViewModel.policyDetail){
            // The value is a JSON string parsed here. Any code other than "200" shows the server
            // message, or the parse-error text when that message is null.
            val detailInfo = Gson().fromJson(it, PolicyTemplateDetailInfo::class.java)
            if (TextUtils.equals("200", detailInfo?.code)) {
                val data = detailInfo?.data
                if (data==null){
                    showFragmentMessage(this, "解析异常")
                    return@observeData
                }
                // Nothing is started once the fragment is detached from its activity.
                activity?.let { act ->
                    val params = arrayOf(
                        "errorData" to defaultPolicyData,
                        "data" to data,
                        "myPolicyDetail" to "myPolicyDetail",
                        "tag" to PolicyKind.Policy.toString(),
                        "agentNo" to data.agentNo
                    )

                    val intent =
                        Intent(act, PolicyTemplateDetailAct::class.java).putExtras(*params)
                    val fragment = ActivityResultFragment()
                    // The shared counter goes up before each launch, so every launch gets a new
                    // request code.
                    ActivityResultRequestCode.requestCode += 1
                    // This callback only removes the helper fragment; the detail screen's result
                    // is not read.
                    fragment.startForResult(ActivityResultRequestCode.requestCode, intent) {
                        act.fragmentManager.beginTransaction().remove(fragment)
                            .commitAllowingStateLoss()
                    }
                    // The helper has no container and is found by its class name tag;
                    // commitAllowingStateLoss lets the commit go through even after the activity's
                    // state has been saved.
                    act.fragmentManager.beginTransaction().add(fragment, ActivityResultFragment::class.java.simpleName).commitAllowingStateLoss()
                }
            } else {
                showFragmentMessage(this, detailInfo?.message ?: "解析异常")
            }
        }
        //修改默认模板
        observeData(policyViewModel.updateDefaultPolicyResult) {
            // On code "200" the dialog closes and the list reloads for the current product. The
            // message is shown in every case, and the parse-error text is used when it is null.
            val headBean = Gson().fromJson(it, HeadBean::class.java)
            if (TextUtils.equals("200", headBean?.code)) {
                defaultPolicyDialog?.dismiss()
                requestMyPolicies(selectedProductNo)
            }
            showFragmentMessage(this, headBean?.message ?: "解析异常")
        }
        //默认更换活动
        observeData(policyViewModel.defaultPolicyActivity) {
            // Skipped while the fragment has no context.
            context?.let { content ->
                if (it != null) {
                     DialogUtils.showPolicyActivityDialog(
                        content,
                        it.policyActivityList,
                        object : DialogUtils.ItemListener<AgentPolicyActivityVo> {
                            override fun onItemResult(tag: String, bean: AgentPolicyActivityVo) {
                                // An entry without a policyActivityNo sends no request; the policy
                                // number comes from the earlier tap on the activity row.
                                bean.policyActivityNo?.let { tagContent ->
                                    policyViewModel.changeDefaultPolicyActivity(
                                        selectedPolicyNo,
                                        tagContent
                                    )
                                }
                            }
                        },
                        object : DialogUtils.TagCallback {
                            // Left empty, so tag results are ignored.
                            override fun onTagResult(tag: String) {
                            }
                        })
                }
            }
        }
        //更换活动
        observeData(policyViewModel.changePolicyActivityResult) {
            // The message is shown whatever the code is.
            val commonDataBean = Gson().fromJson(it, CommonDataBean::class.java)
            NetErrorUtils.showMessage(commonDataBean.message)
        }
    }

    /**
     * 我的政策产品类型
     */
    private fun requestPolicyProducts() {
        launchKt {
            // Calls the view model's api directly inside launchKt instead of going through
            // LiveData; a null result leaves the product row as it was.
            val productList =  policyViewModel.api.getAgentPolicyProductList(policySource)
            if(productList != null){
                policyProductAdapter.setList(productList )
                // The product adapter is attached only after the first product list arrives.
                dataBinding.secondRecyclerView.adapter = policyProductAdapter
            }
        }
    }

    /**
     * 代理商我的政策列表
     */
    fun requestMyPolicies(productNo: String = "") {
        // The result arrives through the myPolicyList observer; initData calls this with the empty
        // default, and a product click calls it with the chosen productNo.
        policyViewModel.myPolicyList(productNo, policySource)

    }

    /**
     * Kept so the update-result observer and the cancel button can close the dialog; each call to
     * showSetDefaultDialog replaces it.
     */
    private var defaultPolicyDialog:CommomDialog?=null
    /**
     * @param setSuper true 设为默认政策，false 修改默认模板
     */
    private fun showSetDefaultDialog(setSuper: Boolean, data: MyPolicyItemInfo.Data) {
        // The view listener hands the inflated layout to bindSetDefaultDialog, which fills the
        // title and the template and wires the buttons.
        defaultPolicyDialog = CommomDialog.with(mActivity)
            .setView(R.layout.agent_home_dialog_set_default_policy)
            .setViewListener { customView ->
                bindSetDefaultDialog(setSuper, data, customView)
            }
        defaultPolicyDialog?.setCanceledOnTouchOutside(false)
        defaultPolicyDialog?.show()
    }

    private fun bindSetDefaultDialog(
        setSuper: Boolean,
        data: MyPolicyItemInfo.Data,
        view: View
    ) {
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val content = if (setSuper) {
            "设为默认政策"
        } else {
            "修改默认模板"
        }
        tvTitle.text = content
        val tvPolicyType = view.findViewById<TextView>(R.id.tvPolicyType)
        // The row's current template is the starting choice, so submitting without picking sends
        // the same templateNo back.
        selectedAgentNo = data.templateNo
        tvPolicyType.text = data.templateName
        // The chooser lets the user replace selectedAgentNo before submitting.
        tvPolicyType.setOnClickListener {
            openChoosePolicy(data ,tvPolicyType)
        }
        val submit = view.findViewById<TextView>(cn.albeza.lib_core.R.id.submit)
        val cancel = view.findViewById<TextView>(cn.albeza.lib_core.R.id.cancel)
        cancel.setOnClickListener {
            dismissDialog()
        }
        submit.setOnClickListener {
            // The dialog stays open until the update observer receives code "200".
            submitDefaultPolicy(data)
        }
    }

    private fun openChoosePolicy(data: MyPolicyItemInfo.Data,tvPolicyType: TextView) {
        // The chooser receives the current choice as content and the row's policyNo as
        // searchAgentNo.
        activity?.let { act ->
            val bundle = arrayOf(
                "tag" to BusinessModule.policyMyTemplate.toString(),
                "content" to selectedAgentNo,
                "action" to "clear",
                "searchAgentNo" to data.policyNo
            )
            val intent = Intent(act, ChosePolicyAct::class.java).putExtras(*bundle)
            val fragment = ActivityResultFragment()
            ActivityResultRequestCode.requestCode += 1
            fragment.startForResult(ActivityResultRequestCode.requestCode, intent) {
                // A null result leaves both the current choice and the label as they are.
                if (it != null) {
                    setSelectedAgentNo(it.getStringExtra("no").toString())
                    setSelectedAgentName(it.getStringExtra("name").toString())
                    tvPolicyType.text = getSelectedAgentName()
                }

                // The helper is removed whether or not a result came back.
                act.fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
            act.fragmentManager.beginTransaction().add(fragment, ActivityResultFragment::class.java.simpleName).commitAllowingStateLoss()
        }
    }

    private fun dismissDialog() {
        defaultPolicyDialog?.dismiss()
    }

    private fun submitDefaultPolicy(data: MyPolicyItemInfo.Data) {
        // Sends the row's policyNo with the template held in selectedAgentNo; the answer arrives
        // through updateDefaultPolicyResult.
        policyViewModel.updateDefaultPolicy(data.policyNo, selectedAgentNo)
    }

    private fun onProductClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        dataBinding.secondRecyclerView.scrollToPosition(position)
        // The cast expects the product adapter to hold PolicyProductBean.Data items.
        val data = adapter.getItem(position) as PolicyProductBean.Data
        selectedProductNo = data.productNo
        policyProductAdapter.setSelectedPosition(position)

        // Old rows are cleared at once so they do not stay visible under the new product while its
        // list loads; an empty answer then switches to the empty layout.
        myPolicyListAdapter.data.clear()
        myPolicyListAdapter.notifyDataSetChanged()
        requestMyPolicies(selectedProductNo)
    }

    private fun onPolicyItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.getItem(position) as MyPolicyItemInfo.Data
        // The answer arrives in the policyDetail observer, which opens the detail screen.
        policyViewModel.myPolicyDetail(data.agentNo, data.policyNo, policySource)
    }

    private fun onPolicyChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.getItem(position) as MyPolicyItemInfo.Data
        // Each registered child id is checked separately and matches one branch only.
        if (view.id == R.id.shapeLLCustomFlowFee) {
            //自定义流水费率
            val bundle = arrayOf(
                "policyNo" to data.policyNo
            )
            activity?.let { act ->
                act.startActivity(
                    Intent(
                        act, CustomFlowFeeListAct::class.java
                    ).putExtras(*bundle)
                )
            }
        }
        if (view.id == R.id.shapeLLUpdateDefaultTemplate) {
            // false gives the dialog the "修改默认模板" title; the same submit path runs for both
            // titles.
            showSetDefaultDialog(false, data)
        }
        if (view.id == R.id.shapeLLDefaultSet) {
            showSetDefaultDialog(true, data)
        }
        if (view.id == R.id.shapeLLAgentPolicyActivityVo) {
            // Stored so that the choice made in the activity dialog is applied to this policy.
            selectedPolicyNo = data.policyNo
            policyViewModel.defaultPolicyActivity(data.policyNo)
        }

    }
    override fun initData() {
        super.initData()
        // Both requests start together; the list is unfiltered because no product has been picked
        // yet.
        requestPolicyProducts()
        requestMyPolicies()
    }

    /**
     * Read by the chooser callback to label the dialog's template field.
     */
    fun getSelectedAgentName(): String {
        return selectedAgentName
    }

    fun getSelectedPolicyNo(): String {
        return selectedPolicyNo
    }

    fun getDefaultPolicyData(): PolicyTemplateCheckInfo.Data? {
        return defaultPolicyData
    }

    fun setSelectedAgentName(selectedAgentName: String) {
        this.selectedAgentName = selectedAgentName
    }

    /**
     * Called from the chooser callback with the picked template number, which submitDefaultPolicy
     * later sends.
     */
    fun setSelectedAgentNo(selectedAgentNo: String){
        this.selectedAgentNo = selectedAgentNo
    }

}
