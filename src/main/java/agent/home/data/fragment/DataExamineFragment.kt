/*
 * Shows a daily examine report as four optional list sections, one each for cash, deduct,
 * hardware-assessment and reward entries. initListener reads the request info from the arguments,
 * creates the adapters and calls requestData, which sends the request through DataViewModel. The
 * observer set up in initView then receives the result and fills the sections. Pull-to-refresh and
 * reload both call requestData again, and reload first swaps in new request info.
 */
package agent.home.data.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.agent.data.DataViewModel
import app.base.BaseFragment
import app.binding.BaseHomeBinding
import agent.home.adapter.CashListAdapter
import agent.home.adapter.DeductAdapter
import agent.home.adapter.ExamineCashAdapter
import agent.home.adapter.RewardListAdapter
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.DataExamineRequestInfo
import cn.albeza.agent_home.bean.DataReportFormMerInfo
import cn.albeza.lib_core.view.dialog.CommomDialog
import com.google.gson.Gson
import com.orhanobut.logger.Logger

class DataExamineFragment: BaseFragment<BaseHomeBinding>() {
    private val viewModel: DataViewModel by viewModels()

    lateinit var mDataExamineRequestInfo: DataExamineRequestInfo
    lateinit var mCashListAdapter: CashListAdapter
    lateinit var mRewardListAdapter: RewardListAdapter
    lateinit var mDeductListAdapter: DeductAdapter
    lateinit var mHardwareAssessListAdapter: ExamineCashAdapter

    var cashList: MutableList<DataReportFormMerInfo.Data.Cash> = ArrayList()
    var rewardList: MutableList<DataReportFormMerInfo.Data.Reward> = ArrayList()
    var deductList: MutableList<DataReportFormMerInfo.Data.Deduct> = ArrayList()
    var hardwareAssessList: MutableList<DataReportFormMerInfo.Data.HardwareAssessList> = ArrayList()
    private val params = mutableMapOf<String, String>()

    companion object {
        // Holds the fragment most recently built by newInstance, and each call replaces it;
        // nothing in this class clears it.
        var instance: DataExamineFragment? = null

        // Stores the request info under the "data" key, which initListener and reload both use.
        fun newInstance(requestInfo: DataExamineRequestInfo): DataExamineFragment? {
            val bundle = Bundle()
            bundle.putSerializable("data", requestInfo)
            instance = DataExamineFragment()
            instance!!.arguments = bundle
            return instance
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.agent_home_fragment_data_report_examine
    }

    override fun initView() {
        super.initView()
        // Every result replaces all four lists, so a section whose list shrinks to empty is
        // hidden, not left with stale rows.
        observeData(viewModel.reportFormMer) { result ->
            dataBinding.tvTitle.text = result!!.merCount
            // The safe cast falls back to an empty list when the field is null or is not a
            // MutableList. With three cash entries, llShapeFirst is shown and recyclerView1 gets
            // the adapter. With none, the section is GONE and the adapter keeps its old rows but
            // stays out of sight.
            cashList = result.cashList as? MutableList<DataReportFormMerInfo.Data.Cash> ?: ArrayList()
            if (cashList != null && cashList.size > 0) {
                dataBinding.llShapeFirst.visibility = View.VISIBLE
                mCashListAdapter.setNewInstance(cashList)
                dataBinding.recyclerView1.adapter = mCashListAdapter
            } else {
                dataBinding.llShapeFirst.visibility = View.GONE
            }
            // The sections do not follow list order in their view names: reward fills the fourth
            // section, deduct the second and hardware assessment the third.
            rewardList = result.rewardList as? MutableList<DataReportFormMerInfo.Data.Reward> ?: ArrayList()
            if (rewardList != null && rewardList.size > 0) {
                dataBinding.llShapeFourth.visibility = View.VISIBLE
                mRewardListAdapter.setNewInstance(rewardList)
                dataBinding.recyclerView4.adapter = mRewardListAdapter
            } else {
                dataBinding.llShapeFourth.visibility = View.GONE
            }
            deductList = result.deductList as? MutableList<DataReportFormMerInfo.Data.Deduct> ?: ArrayList()
            if (deductList != null && deductList.size > 0) {
                dataBinding.llShapeSecond.visibility = View.VISIBLE
                mDeductListAdapter.setNewInstance(deductList)
                dataBinding.recyclerView2.adapter = mDeductListAdapter
            } else {
                dataBinding.llShapeSecond.visibility = View.GONE
            }
            hardwareAssessList = result.hardwareAssessList as? MutableList<DataReportFormMerInfo.Data.HardwareAssessList> ?: ArrayList()
            if (hardwareAssessList != null && hardwareAssessList.size > 0) {
                dataBinding.llShapeThird.visibility = View.VISIBLE
                mHardwareAssessListAdapter.setNewInstance(hardwareAssessList)
                dataBinding.recyclerView3.adapter = mHardwareAssessListAdapter
            } else {
                dataBinding.llShapeThird.visibility = View.GONE
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // Must be read before requestData below, which dereferences this lateinit field.
        mDataExamineRequestInfo = arguments?.getSerializable("data") as DataExamineRequestInfo
        // Both icons open the same deduct tip dialog.
        dataBinding.ivFirst.setOnClickListener {
            showDeductTip()
        }
        dataBinding.ivSecond.setOnClickListener {
            showDeductTip()
        }
        // Adapters must exist before a result reaches the observer in initView, which calls setNewInstance on
        // them; an unset lateinit throws.
        mCashListAdapter = CashListAdapter()
        mRewardListAdapter = RewardListAdapter()
        mDeductListAdapter = DeductAdapter()
        mHardwareAssessListAdapter = ExamineCashAdapter()
        requestData() //加载数据
        // Only pull-to-refresh is enabled. The load-more listener below takes effect only if
        // load-more is turned on elsewhere, and it would resend the same request because pageNum
        // is not part of the params.
        dataBinding.refreshLayout.setEnableRefresh(true)
        dataBinding.refreshLayout.setEnableLoadMore(false)
        dataBinding.refreshLayout.setOnRefreshListener {
            // Called before the request is sent, so the refresh indicator closes after its 1000 ms
            // delay whether or not the data has arrived.
            dataBinding.refreshLayout.finishRefresh(1000)
            pageNum = 1
            requestData()
        }
        dataBinding.refreshLayout.setOnLoadMoreListener {
            dataBinding.refreshLayout.finishLoadMore(1000)
            requestData()
        }
    }

    private var pageNum = 1
    private var commonDialog: CommomDialog? = null

    fun requestData() {
        // Cleared first so that no keys from an earlier request carry over. Every key is then set
        // again from the current mDataExamineRequestInfo.
        params.clear()
        // For third-party data the organ number goes out as agentNo and type becomes AGENT_ORG.
        // Otherwise the agent number is sent with type AGENT.
        params["agentNo"] = if (mDataExamineRequestInfo.isThirdPartyData) mDataExamineRequestInfo.organNo else mDataExamineRequestInfo.agentNo
        params["dataRange"] = mDataExamineRequestInfo.dataRangeNo
        params["dateType"] = "DAY"
        params["payType"] = ""
        params["policyNo"] = mDataExamineRequestInfo.policyNo
        params["productNo"] = mDataExamineRequestInfo.productNo
        params["type"] = if (mDataExamineRequestInfo.isThirdPartyData) "AGENT_ORG" else "AGENT"
        params["beginTime"] = mDataExamineRequestInfo.firstSubmitTimeBegin
        params["endTime"] = mDataExamineRequestInfo.firstSubmitTimeEnd
        Logger.d("接口请求mParams=" + Gson().toJson(params))
        // The answer comes back through viewModel.reportFormMer, which the observer in initView
        // handles.
        viewModel.getDataReportFormMer(params)
    }

    private fun showDeductTip() {
        // A new dialog is built on each tap and replaces the field. The submit listener dismisses
        // whatever dialog the field holds at the moment it is clicked.
        commonDialog = CommomDialog.with(requireContext()).setView(R.layout.agent_home_dialog_deduct_tip)
            .setViewListener {
                (it?.findViewById<View>(cn.albeza.lib_core.R.id.submit) as TextView).setOnClickListener {
                    commonDialog?.dismiss()
                }
            }
        // Touching outside does not close the dialog, so the submit button is the only way to
        // dismiss it in this code.
        commonDialog?.setCanceledOnTouchOutside(false)
        commonDialog?.show()
    }

    /**
     * Later loads use the request info passed here; it is also stored in the arguments bundle so it
     * is read back when the view is recreated.
     */
    fun reload(tempData: DataExamineRequestInfo){
        mDataExamineRequestInfo = tempData
        arguments?.putSerializable("data", tempData)
        Logger.d("mDataExamineRequestInfo=" + Gson().toJson(mDataExamineRequestInfo))
        pageNum = 1
        requestData()
    }

    /**
     * Left empty because loading starts in initListener, after the adapters and request info are
     * ready.
     */
    override fun initData() {}
    
}
