/*
 * Lists the agent's own policies, with a horizontal product row (listTwo) that filters the policy
 * list (rvPolicyList) by product. Observers registered in initView react to UserViewModel results:
 * the loading flag, the policy list, a policy detail response that opens PolicyTemplateDetailAct,
 * and an update result that reloads the list. Both adapters are lateinit and created in
 * initListener, and myPolicySource is read there too, so initListener has to run before initData
 * or any observer emission touches them. selectedProductNo carries the current product filter
 * between the product click, the list observer and reloads.
 */
package app.myagent.policy

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.MyPolicyItemInfo
import cn.albeza.agent_home.bean.PolicyProductBean
import cn.albeza.agent_home.bean.PolicyTemplateCheckInfo
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import cn.albeza.agent_home.ui.policytemplate.PolicyTemplateDetailAct
import cn.albeza.agent_home.view.StatusView
import cn.albeza.lib_core.view.dialog.CommomDialog
import cn.albeza.lib_data.bean.HeadBean
import agent.home.adapter.PolicyItemAdapter
import agent.home.adapter.PolicyProductAdapter
import app.binding.FabListBinding3
import app.base.BaseFragment
import app.net.user.UserViewModel
import app.model.PolicyKind
import app.dialog.launchKt
import app.dialog.showFragmentMessage
import app.navigation.ActivityNavigator
import app.navigation.ActivityResultFragment
import app.navigation.ActivityResultRequestCode
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

/**
 * Only the product row and policy item clicks drive requests after the initial load; each
 * request's answer comes back through the view model observers.
 */
class MyCreatePolicyFragment : BaseFragment<FabListBinding3>() {

    private lateinit var mPolicyProductAdapter: PolicyProductAdapter
    private lateinit var mMyPolicyListAdapter2: PolicyItemAdapter
    private lateinit var statusLayoutManager: StatusLayoutManager
    private lateinit var noDataView: View
    private var loadingDialog2: CommomDialog? = null
    private val viewModel by viewModels<UserViewModel>()
    private var selectedProductNo = ""
    private var myPolicySource = ""
    private var searchKeyword = ""
    private var pageTag = ""
    private var lastQuery = ""
    private var agentNumber = ""
    private var policyData = PolicyTemplateCheckInfo.Data(ArrayList())

    override fun getLayoutId(): Int {
        return R.layout.agent_home_mycreatepolicylist_fragment
    }

    override fun initView() {
        // The status manager wraps rvPolicyList, so switching between the empty and success
        // layouts replaces the list area.
        statusLayoutManager = StatusView.initStatusView(dataBinding.rvPolicyList, cn.albeza.lib_res.R.mipmap.lib_res_policy_no_data, "暂无数据")
        noDataView = LayoutInflater.from(mActivity).inflate(cn.albeza.lib_res.R.layout.lib_res_layout_nodata_foot, null)
        observeData(viewModel.loading) {
            if (it == true) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
        observeData(viewModel.myPolicyList) {
            // Null and empty results hide listTwo, which holds the product row, only while no
            // product is picked.
            if (!it.isNullOrEmpty()) {
                dataBinding.listTwo.visibility = View.VISIBLE
                statusLayoutManager.showSuccessLayout()
                // The same noDataView instance is reused on every update, so removeFooterView runs under the
                // hasFooterLayout() check before addFooterView gets it again.
                if (mMyPolicyListAdapter2.hasFooterLayout()) mMyPolicyListAdapter2.removeFooterView(noDataView)
                mMyPolicyListAdapter2.addFooterView(noDataView)
                mMyPolicyListAdapter2.setSelectedProductNo(selectedProductNo)
                mMyPolicyListAdapter2.setList(it)
                dataBinding.rvPolicyList.adapter = mMyPolicyListAdapter2
            } else {
                if (mMyPolicyListAdapter2.hasFooterLayout()) mMyPolicyListAdapter2.removeFooterView(noDataView)
                if (selectedProductNo.isEmpty()) dataBinding.listTwo.visibility = View.GONE
                statusLayoutManager.showEmptyLayout()
            }
        }
        observeData(viewModel.policyDetail) {
            // The response arrives as a raw JSON string and is parsed here; a parse that yields
            // null falls through to the generic error message.
            val info = Gson().fromJson(it, PolicyTemplateDetailInfo::class.java)
            if (TextUtils.equals("200", info?.code)) {
                if (info?.data != null) {
                    // These key/value pairs become Intent extras for the detail screen; agentNo is
                    // taken from the detail response rather than from the clicked row.
                    val pairs = arrayOf(
                        "errorData" to policyData, "data" to info.data, "myPolicySource" to myPolicySource,
                        "myPolicyDetail" to "myPolicyDetail", "tag" to PolicyKind.Policy.toString(), "agentNo" to info.data.agentNo
                    )
                    activity?.let { activity ->
                        val intent = ActivityNavigator.putExtras(Intent(activity, PolicyTemplateDetailAct::class.java), *pairs)
                        // Headless fragment that launches the detail screen and removes itself once the result arrives
                        var resultFragment = ActivityResultFragment()
                        // The request code is shared and bumped before each launch, so every
                        // detail launch gets a code one above the last, for example 5 becomes 6.
                        ActivityResultRequestCode.requestCode = ActivityResultRequestCode.requestCode + 1
                        resultFragment.startForResult(ActivityResultRequestCode.requestCode, intent) { _ ->
                            activity.fragmentManager.beginTransaction().remove(resultFragment).commitAllowingStateLoss()
                        }
                        // The fragment is added after startForResult is set up, and removal in the
                        // callback keeps these headless fragments from piling up across repeated
                        // detail launches.
                        activity.fragmentManager.beginTransaction().add(resultFragment, ActivityResultFragment::class.java.simpleName).commitAllowingStateLoss()
                    }
                } else {
                    showFragmentMessage("解析异常")
                }
            } else {
                showFragmentMessage(info?.message ?: "解析异常")
            }
        }

        observeData(viewModel.updateDefaultPolicyResult) {
            val bean = Gson().fromJson(it, HeadBean::class.java)
            // On success the list reloads with the current product filter, or all products when
            // selectedProductNo is still empty.
            if (TextUtils.equals("200", bean?.code)) {
                loadingDialog2?.dismiss()
                requestPolicyList(selectedProductNo)
            }
            // The server message is shown on success and on failure alike.
            showFragmentMessage(bean?.message ?: "解析异常")
        }
    }

    override fun initData() {
        // The product row and the unfiltered policy list load independently; productNo defaults to
        // empty here.
        reqAgentPolicyProductList()
        requestPolicyList()
    }

    override fun initListener() {
        // Without a myPolicySource argument the source stays empty and is still sent with every
        // request.
        arguments?.takeIf { it.containsKey("myPolicySource") }?.apply {
            myPolicySource = getString("myPolicySource", "")
            Logger.d("我的政策-操作来源类型:->$myPolicySource")
        }
        mPolicyProductAdapter = PolicyProductAdapter()
        mMyPolicyListAdapter2 = PolicyItemAdapter()

        mPolicyProductAdapter.setOnItemClickListener { gAdapter, view, position ->
            dataBinding.listTwo.scrollToPosition(position)
            // The item is cast to PolicyProductBean.Data, so the product adapter must hold only
            // that type.
            selectedProductNo = (gAdapter.getItem(position) as PolicyProductBean.Data).productNo
            mPolicyProductAdapter.setSelectedPosition(position)
            mMyPolicyListAdapter2.data.clear()
            mMyPolicyListAdapter2.notifyDataSetChanged()
            requestPolicyList(selectedProductNo)

        }

        mMyPolicyListAdapter2.setOnItemClickListener { gAdapter, _, position ->
            with(gAdapter.getItem(position) as MyPolicyItemInfo.Data) { viewModel.myPolicyDetail(agentNo, policyNo, myPolicySource) }
        }
    }

    override fun loadData() {

    }

    private fun reqAgentPolicyProductList() {
        // The product list is fetched in a coroutine; a null result leaves listTwo without an
        // adapter.
        launchKt {
            viewModel.api.getAgentPolicyProductList(myPolicySource)?.let {
                mPolicyProductAdapter.setList(it)
                dataBinding.listTwo.adapter = mPolicyProductAdapter
            }
        }
    }

    /**
     * An empty productNo asks for policies of every product.
     */
    private fun requestPolicyList(productNo: String = "") {
        viewModel.myPolicyList(productNo, myPolicySource)
    }

    companion object {
        /**
         * The source is stored in the arguments so that initListener can read it back when the
         * fragment is recreated.
         */
        fun newInstance(myPolicySource: String): MyCreatePolicyFragment {
            return MyCreatePolicyFragment().apply {
                arguments = Bundle().apply {
                    putString("myPolicySource", myPolicySource)
                }
            }
        }
    }

}
