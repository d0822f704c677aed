/*
 * Shows one month of transaction report data. requestData builds a parameter map from the request
 * info and the selected month, then asks DataViewModel to load it. The observer registered in
 * initView receives reportFormTrans: the first entry fills the header title, subtitle and top
 * list, and the remaining entries fill the bottom list. Picking a month, pulling to refresh, or
 * calling updateRequestInfo rebuilds the params and requests again. The companion keeps the most
 * recently created instance so it can be looked up from outside.
 */
package agent.home.data.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.util.DateUtils
import app.util.MoneyUtils
import agent.home.adapter.DataReportSummaryAdapter
import agent.home.adapter.DataReportTransactionAdapter
import app.binding.DualListRefreshBinding
import app.agent.data.DataViewModel
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.DataReportFormTransInfo
import cn.albeza.agent_home.bean.DataTransactionRequestInfo
import cn.albeza.lib_core.view.picker.PickerUitls
import java.util.Date
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.bigkoo.pickerview.listener.OnTimeSelectListener

class DataReportTransactionFragment : BaseFragment<DualListRefreshBinding>() {

    lateinit var requestInfo: DataTransactionRequestInfo
    val viewModel: DataViewModel by viewModels()
    lateinit var summaryProfitOne: DataReportFormTransInfo.Data.TransOne
    lateinit var summaryAdapter: DataReportSummaryAdapter
    lateinit var reportAdapter: DataReportTransactionAdapter
    /**
     * Cleared and refilled on every requestData call, so no key from an earlier request carries
     * over.
     */
    private val params: MutableMap<String, String> = mutableMapOf()
    private var pageNum = 1
    /**
     * Selected month, sent as both beginTime and endTime. The picker writes it in "yyyy-MM" form.
     */
    var month: String = ""
    var transOneList = mutableListOf<DataReportFormTransInfo.Data.TransOne>()
    var summaryList = mutableListOf<DataReportFormTransInfo.Data.TransOne>()

    override fun getLayoutId(): Int = R.layout.agent_home_fragment_data_report_transaction

    override fun initView() {
        super.initView()


        // 数据报表——交易数据
        observeData(
            viewModel.reportFormTrans,
            { data ->
                //交易数据统计
                transOneList = data!!.transOneList as MutableList<DataReportFormTransInfo.Data.TransOne>
                // The divider shows only when there are entries beyond the header one. For
                // example, a size of 3 shows it and a size of 1 hides it.
                if (this.transOneList.size > 1) {
                    dataBinding.divider.visibility = View.VISIBLE
                } else {
                    dataBinding.divider.visibility = View.GONE
                }
                // The first entry becomes the header, so the response list must hold at least one
                // entry.
                summaryProfitOne = this.transOneList[0]
                dataBinding.subtitleText.text = summaryProfitOne.dateName
                dataBinding.titleText.text =
                    "¥${MoneyUtils.addThousandSeparators(summaryProfitOne.amount)}"
                summaryAdapter.setNewInstance(
                    summaryProfitOne.transCountList
                )
                dataBinding.topList.setAdapter(summaryAdapter)
                summaryAdapter.notifyDataSetChanged()
                //交易数据详情
                summaryList = data.transOneList as MutableList<DataReportFormTransInfo.Data.TransOne>
                summaryList.remove(summaryProfitOne)
                // With 3 entries, the bottom list gets 2 rows and the footer shows. With 1 entry,
                // it gets an empty list and the footer hides.
                if (summaryList.size > 0) {
                    reportAdapter.setNewInstance(summaryList)
                    dataBinding?.bottomList!!.setAdapter(reportAdapter)
                    reportAdapter.notifyDataSetChanged()
                    dataBinding.footerText.visibility = View.VISIBLE
                } else {
                    reportAdapter.setNewInstance(summaryList)
                    dataBinding?.bottomList!!.setAdapter(reportAdapter)
                    reportAdapter.notifyDataSetChanged()
                    dataBinding.footerText.visibility = View.GONE
                }
            }
        )
    }

    override fun initListener() {
        super.initListener()
        // Reads the request placed under "data" by newInstance. It must be set before requestData,
        // which reads its fields.
        requestInfo =
            bundle?.getSerializable("data") as DataTransactionRequestInfo

        // The starting month, used until the user picks another one.
        month = DateUtils.getOffsetMonth(0, 0)

        dataBinding.subtitleText.setOnClickListener {
            showMonthPicker(it)
        }
        // The adapters are created before the first request, so the observer callback can fill
        // them when data arrives.
        summaryAdapter = DataReportSummaryAdapter()
        reportAdapter = DataReportTransactionAdapter()

        requestData()

        dataBinding.refreshLayout.setEnableRefresh(true)
        // Load-more is turned off, so the layout does not fire onLoadMore.
        dataBinding.refreshLayout.setEnableLoadMore(false)
        dataBinding.refreshLayout.setOnRefreshListener(this::onRefresh)
        dataBinding.refreshLayout.setOnLoadMoreListener(this::onLoadMore)
    }

    private fun showMonthPicker(view: View) {
        PickerUitls.showDateByYearandMonthDialog(
            activity,
            object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date?, v: View?) {
                    // The picked date is stored as "yyyy-MM" in month, and the query reruns for
                    // that month.
                    val time = PickerUitls.getTime(date, "yyyy-MM")
                    val showTime = PickerUitls.getTime(date, "yyyy年MM月")
                    month = time
                    requestData()
                }
            }
        )
    }

    // 刷新
    private fun onRefresh(it: RefreshLayout) {
        // Closes the refresh header after a 1000 ms delay, regardless of when the response
        // arrives.
        dataBinding.refreshLayout.finishRefresh(1000)
        pageNum = 1
        requestData()
    }

    // 加载更多
    private fun onLoadMore(it: RefreshLayout) {
        dataBinding.refreshLayout.finishLoadMore(1000)
        requestData()
    }

    override fun loadData() {

    }

    fun updateRequestInfo(tempData: DataTransactionRequestInfo) {
        requestInfo = tempData
        // Also writes the new request into the bundle under the "data" key that initListener
        // reads.
        bundle?.putSerializable("data", tempData)
        Logger.d("mDataTransactionRequestInfo=${Gson().toJson(requestInfo)}")
        pageNum = 1
        requestData()
    }

    fun requestData() {
        params.clear()
        params["agentNo"] =
            if (requestInfo.isThirdPartyData) requestInfo.organNo else requestInfo.agentNo
        params["dataRange"] = requestInfo.dataRangeNo
        params["dateType"] = "MONTH"
        params["payTypeParent"] = ""
        params["policyNo"] = requestInfo.policyNo
        params["productNo"] = requestInfo.productNo
        params["type"] = if (requestInfo.isThirdPartyData) "AGENT_ORG" else "AGENT"
        // Both ends of the range are the same month, so the query covers a single month.
        params["beginTime"] = month
        params["endTime"] = month
        Logger.d("接口请求mParams=${Gson().toJson(params)}")
        viewModel.getDataReportFormTranst(params)
    }

    companion object {

        /**
         * Holds only the most recently created fragment. It is replaced on each newInstance call.
         */
        private var instance: DataReportTransactionFragment? = null


        fun getInstance(): DataReportTransactionFragment? {
            return instance
        }

        fun setInstance(instance: DataReportTransactionFragment?) {
            Companion.instance = instance
        }


        /**
         * Creates the fragment, stores it as the shared instance, and attaches the request under
         * "data" for initListener to read.
         */
        fun newInstance(bean: DataTransactionRequestInfo): DataReportTransactionFragment? {
            val bundle = Bundle()
            bundle.putSerializable("data", bean)
            setInstance(DataReportTransactionFragment())
            getInstance()!!.arguments = bundle
            return getInstance()
        }
    }
}
