/*
 * Shows third-party profit details for one period and lets the user filter them by policy. The
 * starting item, type and policy arrive as intent extras, and reqDetail fetches the details and
 * fills the header labels and the list. Tapping the policy name triggers reset, which asks the
 * view model for the policy list. The observer set up in applyOrientation turns that list into a
 * popup, and choosing an entry updates policyNo and policyName before fetching again.
 */
package cn.albeza.agent_home.ui.data

import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import agent.home.adapter.ProfitDetailAdapter
import app.binding.RefreshListBaseBinding
import app.agent.data.DataViewModel
import agent.policy.util.PopupUtils
import app.dialog.asContext
import app.dialog.launchKt
import app.dialog.setTextDrawable
import app.dialog.showActivityMessage
import app.navigation.getExtra
import app.util.MoneyUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.adapter.DataReportFormProfitThirdInfo
import cn.albeza.agent_home.bean.AgentPolicySaleInfo
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_res.R.mipmap
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson

/**
 * 三方收益详情
 */
@Route(path = "/data/ThridTripartiteIncomeAct")
class ThridTripartiteIncomeAct : BaseActivity<RefreshListBaseBinding>() {
    private val viewModel by viewModels<DataViewModel>()

    private lateinit var mThridTriparTiteListAdapter: ProfitDetailAdapter

    /**
     * Shared by reqDetail and reset, which each clear it before filling it with their own keys.
     */
    private val queryParams = mutableMapOf<String, String>()
    private var profitOne: DataReportFormProfitThirdInfo.Data.ProfitOne? = null
    private var policyNo: String? = null
    private var policyName: String? = null
    private var type: String? = null
    private var beginTime: String? = null


    override fun getDefaultTitle(): String {
        return "三方收益"
    }
    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        profitOne = intent.getExtra<DataReportFormProfitThirdInfo.Data.ProfitOne>("item")
        type = intent.getExtra<String>("type")
        // The period start comes only from the passed item's date and never changes on this
        // screen.
        beginTime = profitOne?.date
        policyNo = intent.getExtra<String>("policyNo")
        policyName = intent.getExtra<String>("policyName")
        // A null or empty policyNo means no filter, so the all-policies label is shown instead of
        // policyName.
        dataBinding.txtPolicyName.text = if (TextUtils.isEmpty(policyNo)) { "全部政策" } else { policyName }
        reqDetail()
        // The details arrive in a single response, so pull-to-refresh and load-more are both
        // disabled.
        dataBinding.refreshLayout.setEnableRefresh(false)
        dataBinding.refreshLayout.setEnableLoadMore(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.agent_home_data_thridtripartiteincome_act
    }

    override fun applyOrientation() {
        super.applyOrientation()
        observeLiveData(viewModel.policyListData) {
            // The LiveData holds raw JSON, so it is parsed here, and only code "200" opens the
            // popup.
            val data = Gson().fromJson(it, AgentPolicySaleInfo::class.java)
            if (TextUtils.equals("200", data.code)) {
                dataBinding.txtPolicyName.setTextDrawable(mipmap.lib_res_icon_up_big, "right", ConvertUtils.dp2px(3f))
                val arr = data.data
                // 列表首项：全部政策
                arr.add(0, AgentPolicySaleInfo.Data(policyName = "全部政策"))
                val drawable = this.asContext().resources.getDrawable(mipmap.lib_res_icon_down_big)
                PopupUtils.showPolicyList(this, dataBinding.txtPolicyName, policyNo ?: "", arr, drawable, object : PopupUtils.OnPopupItemClickListener {
                    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

                        // The cast assumes the popup's adapter holds AgentPolicySaleInfo.Data
                        // items.
                        val item = adapter?.data?.get(position) as AgentPolicySaleInfo.Data
                        dataBinding.txtPolicyName.setText(item.policyName)
                        policyNo = item.policyNo
                        policyName = item.policyName
                        reqDetail()
                    }
                }, object : PopupUtils.OnPopupSearchCallback {
                })
            } else {
                dataBinding.txtPolicyName.setTextDrawable(mipmap.lib_res_icon_down_big, "right", ConvertUtils.dp2px(3f))
                showActivityMessage(this, data.message)
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        mThridTriparTiteListAdapter = ProfitDetailAdapter()
        dataBinding.recyclerView.adapter = mThridTriparTiteListAdapter
    }


    override fun initData() {
        super.initData()
        // The list request in reset only fetches policies; the popup opens later, when the
        // policyListData observer receives the response.
        val clsClick: View.OnClickListener = View.OnClickListener { reset() }
        dataBinding.txtPolicyName.setOnClickListener(clsClick)
    }


    private fun reqDetail() {
        launchKt {
            queryParams.clear()
            queryParams["policyNo"] = policyNo ?: ""
            queryParams["type"] = type ?: ""
            queryParams["beginTime"] = beginTime ?: ""
            val profitDetail = viewModel.api.getProfitDetail(queryParams)

            val data = profitDetail?.profitDetailList

            // Element 0 is the summary row that feeds the header. For example, a list of 4 entries
            // gives the header from entry 0 and 3 list rows. An empty or null result leaves the
            // header label null and the adapter's list null.
            val item = data?.getOrNull(0)

            dataBinding.labelTwo.text = item?.dateName
            dataBinding.labelOne.text = "¥" + MoneyUtils.addThousandSeparators(item?.amount)

            mThridTriparTiteListAdapter.setList(data?.drop(1))
        }
    }

    private fun reset() {
        queryParams.clear()
        // The policy list query uses an empty keyword, with orgTag fixed to AGENT_ORG.
        queryParams["keyWord"] = ""
        queryParams["orgTag"] = "AGENT_ORG"
        viewModel.getAgentPolicyList2(queryParams)
    }
}
