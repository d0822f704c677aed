/*
 * Displays a policy template's merchant service fee list and reacts to the result of cancelling a
 * flow-fee group. showFragment builds arguments that carry the template data, tag and agent
 * number. initListener reads those arguments, sets the formula tip and builds the adapter through
 * refreshMerServiceList. Later, updateData swaps in new data and rebuilds the list, and
 * bindPolicyError marks item errors on the current adapter, so an adapter must already exist.
 * Loading state and the cancel result arrive as observed view-model data.
 */
package action.assessment

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.util.KvStore
import app.session.UserSession
import agent.home.adapter.MerServiceAdapter
import app.binding.ScrollListBinding2
import app.daltator.DaltaTorViewModel
import agent.policy.util.DialogUtils
import app.net.NetErrorUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.PolicyTemplateCheckInfo
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import cn.albeza.lib_data.bean.HeadBean
import cn.albeza.lib_data.event.CheckVasBusEvent
import com.blankj.utilcode.util.CollectionUtils
import com.squareup.otto.Subscribe
import com.google.gson.Gson

class RalbeRiaEditFragment : BaseFragment<ScrollListBinding2>() {
    lateinit var policyData: PolicyTemplateDetailInfo.Data
    lateinit var adapter: MerServiceAdapter
    lateinit var policyError: PolicyTemplateCheckInfo.Data.PolicyError
    /**
     * Cached instance returned by showFragment; it is held by the fragment on which showFragment
     * is called, not by a shared companion.
     */
    var childFragment: RalbeRiaEditFragment? = null
    val viewModel: DaltaTorViewModel by viewModels()
    private var tag = ""
    private var agentNo = ""
    private var selectedIndex = -1

    override fun getLayoutId(): Int {
        return R.layout.agent_home_fragment_mer_service_charge_set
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
        observeData(viewModel.cancelVasFlowGroupResult) {
            // The result arrives as a JSON string, and only its code and message are read through
            // HeadBean.
            val bean = Gson().fromJson(it, HeadBean::class.java)
            // Only code "200" counts as success; any other code shows the server message instead
            // of the dialog.
            if (TextUtils.equals("200", bean.code)) {
                //勾选提示一次
                if (!KvStore.getBoolean("VASFLOW_CHECKED_FLAG" + UserSession.getLogin()?.userId)) {

                    DialogUtils.showNoHintDialog(
                        mActivity,
                        "温馨提示", "取消勾选后，下级将不再展示该流量费套餐，是否继续操作？",
                        false,
                        object : DialogUtils.BoolListener {
                            override fun onResult(
                                checked: Boolean
                            ) {


                                // Storing the checkbox state means a stored true suppresses this
                                // dialog on later successful results.
                                KvStore.putValue(
                                    "VASFLOW_CHECKED_FLAG" + UserSession.getLogin()?.userId,
                                    checked
                                )
                            }
                        },
                        object : DialogUtils.BoolCallback {
                            override fun onResult(isok: Boolean) {}
                        })
                }
            } else {
                NetErrorUtils.showMessage(bean.message)
            }
        }
    }

    override fun initData() {
        super.initData()

    }

    override fun initListener() {
        super.initListener()

        //政策填充
        policyData = bundle?.getSerializable("data") as PolicyTemplateDetailInfo.Data
        // A missing tag becomes the text "null" through the string template, not an empty string.
        tag = "${bundle?.getString("tag")}"
        // The "" default keeps a missing agent number empty, unlike tag above.
        agentNo = "${bundle?.getString("agentNo", "")}"

        // The tip lists the share formulas for the fixed and percentage cost models and states
        // that fee ranges include both ends.
        dataBinding.headerInclude.tipText.text = "①固定成本模式：商户服务费分润＝（商户服务费－结算成本）* 分润比例 * 交易金额\n" +
                "②百分比成本模式：商户服务费分润＝（商户服务费－商户服务费*结算成本）* 分润比例 * 交易金额\n" +
                "③收取的商户服务费按落在对应区间的结算成本计算分润\n" +
                "④商户服务费区间为前含后含"

        refreshMerServiceList()
    }

    override fun loadData() {
    }

    fun showFragment(
        bean: PolicyTemplateDetailInfo.Data,
        tag: String,
        agentNo: String
    ): RalbeRiaEditFragment? {
        // Double-checked creation under the class lock; when an instance already exists, only its
        // arguments are replaced.
        if (childFragment == null) {
            synchronized(RalbeRiaEditFragment::class.java) {
                if (childFragment == null) {
                    val arguments = Bundle()
                    arguments.putSerializable("data", bean)
                    arguments.putString("tag", tag)
                    arguments.putString("agentNo", agentNo)

                    childFragment = RalbeRiaEditFragment()
                    childFragment!!.arguments = arguments
                }
            }
        } else {
            val arguments = Bundle()
            arguments.putSerializable("data", bean)
            arguments.putString("tag", tag)
            arguments.putString("agentNo", agentNo)

            // Replacing arguments here assumes the cached fragment's state has not been saved,
            // since Fragment throws on setArguments after that.
            childFragment!!.arguments = arguments
        }
        return childFragment
    }

    fun bindPolicyError(data: PolicyTemplateCheckInfo.Data.PolicyError) {
        policyError = data
        // When merServiceErrors is null, the adapter keeps its previous check level and errors; if
        // no adapter was ever built, reading it throws.
        if (policyError.merServiceErrors != null) {
            adapter.setCheckLevel(2)
            adapter.setMerServiceErrors(policyError.merServiceErrors)
            adapter.notifyDataSetChanged()
        }
    }

    fun updateData(tempData: PolicyTemplateDetailInfo.Data) {
        policyData = tempData
        refreshMerServiceList()
    }

    fun refreshMerServiceList() {
        dataBinding.apply {
            // An empty or null list leaves the adapter unassigned or unchanged, so the screen and
            // bindPolicyError keep using older data.
            if (!CollectionUtils.isEmpty(policyData.merServiceList)) {
                adapter = MerServiceAdapter(policyData.merServiceList)
                recyclerView.adapter = adapter
            }
        }
    }


    /**
     * Otto delivers posted CheckVasBusEvent objects here while this object is registered with the
     * bus.
     */
    @Subscribe
    fun setReqEvent(it: CheckVasBusEvent) {
        val event: String = it.event
        if (TextUtils.equals(event, "CHECKVASINFO")) {

        }
    }
}
