/*
 * Shows an income report for one policy and month, read from a DataIncomeRequestInfo passed in the
 * fragment arguments. initListener restores that request, sets the current month, builds the
 * adapters and asks DataViewModel for data. The observer set up in initView then parses the JSON
 * reply into the third-party model or the normal model, based on isThirdPartyData. The first entry
 * becomes the header summary and the left list; the remaining entries fill the right list. The
 * month picker, pull-to-refresh and initData all resend the request through requestData, and each
 * reply replaces what is shown.
 */
package agent.home.data.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.navigation.ActivityNavigator
import app.util.DateUtils
import app.util.MoneyUtils
import agent.home.adapter.DataReportIncomeAdapter
import agent.home.adapter.DataReportIncomeThirdAdapter
import agent.home.adapter.SummaryProfitAdapter
import app.binding.DualListBinding
import app.agent.data.DataViewModel
import app.net.NetErrorUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.adapter.DataReportFormProfitThirdInfo
import cn.albeza.agent_home.bean.DataIncomeRequestInfo
import cn.albeza.agent_home.bean.DataReportFormProfitInfo
import cn.albeza.agent_home.ui.data.ThridTripartiteIncomeAct
import cn.albeza.lib_core.view.picker.PickerUitls
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 收入报表
 *
 */
class IncomeReportFragment : BaseFragment<DualListBinding>() {

    companion object {

        /**
         * Holds the fragment most recently made by newInstance, so other code can reach it through
         * getInstance; nothing here clears it.
         */
        private var instance: IncomeReportFragment? = null

        fun getInstance(): IncomeReportFragment? {
            return instance
        }

        /**
         * Stores the request under "data", the key that initListener and initData use, and records
         * the new fragment as the shared instance before returning it.
         */
        fun newInstance(bean: DataIncomeRequestInfo): IncomeReportFragment {
            val bundle = Bundle().apply {
                putSerializable("data", bean)
            }
            setInstance(IncomeReportFragment())
            getInstance()!!.arguments = bundle
            return getInstance()!!
        }

        fun setInstance(fragment: IncomeReportFragment) {
            instance = fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.agent_home_fragment_data_report_income

    private val viewModel: DataViewModel by viewModels()

    override fun loadData() {}

    /**
     * LinkedHashMap keeps insertion order, so the logged JSON lists policyNo, type and beginTime
     * in the order requestData adds them.
     */
    private val params: MutableMap<String, String> = LinkedHashMap()

    private var pageNo = 1

    /**
     * Month sent as beginTime; initListener first sets it from DateUtils.getOffsetMonth(0, 0), and
     * the picker later replaces it with a "yyyy-MM" string.
     */
    var beginTime = ""

    /**
     * Refreshed from incomeRequestInfo on every request, then passed to the detail screen when a
     * third-party row is tapped.
     */
    private var policyNo = ""
    private var policyName = ""

    lateinit var incomeRequestInfo: DataIncomeRequestInfo

    lateinit var summaryProfitOne: DataReportFormProfitInfo.Data.ProfitOne

    lateinit var summaryProfitOneThird: DataReportFormProfitThirdInfo.Data.ProfitOne

    lateinit var summaryAdapter: SummaryProfitAdapter

    lateinit var incomeAdapter: DataReportIncomeAdapter

    lateinit var summaryThirdAdapter: DataReportIncomeThirdAdapter

    lateinit var thirdAdapter: DataReportIncomeThirdAdapter

    var profitOneList = mutableListOf<DataReportFormProfitInfo.Data.ProfitOne>()

    var otherProfitOneList = mutableListOf<DataReportFormProfitInfo.Data.ProfitOne>()

    var thirdProfitOneList = mutableListOf<DataReportFormProfitThirdInfo.Data.ProfitOne>()

    var thirdProfitOneRest = mutableListOf<DataReportFormProfitThirdInfo.Data.ProfitOne>()

    val thirdSummaryList = mutableListOf<DataReportFormProfitThirdInfo.Data.ProfitOne>()


    override fun initView() {
        super.initView()
        dataBinding.apply {
            // The reply arrives as a raw JSON string, and the current incomeRequestInfo picks the
            // model. So after initData switches isThirdPartyData, the next reply is parsed the
            // other way.
            observeData(viewModel.reportFormProfit) { s ->
                if (incomeRequestInfo.isThirdPartyData) {
                    // 第三方业务代理数据
                    val dataReportFormProfitThirdInfo =
                        Gson().fromJson(s, DataReportFormProfitThirdInfo::class.java)
                    // Success is the string code "200". Any other code only shows the server
                    // message and leaves the lists already on screen.
                    if (TextUtils.equals("200", dataReportFormProfitThirdInfo.code)) {
                        barNavigation.visibility = View.GONE
                        thirdProfitOneList = dataReportFormProfitThirdInfo.data.profitOneList as MutableList<DataReportFormProfitThirdInfo.Data.ProfitOne>
                        // The divider shows only when entries follow the summary: three entries
                        // give one summary plus two rows on the right.
                        if (thirdProfitOneList.size > 1)
                            divider.visibility = View.VISIBLE
                        else
                            divider.visibility = View.GONE

                        // The first entry is the summary. Its date name and amount, prefixed with
                        // ¥, fill the header, and it is the only row in the left list.
                        summaryProfitOneThird = thirdProfitOneList[0]
                        secondText.text = summaryProfitOneThird.dateName
                        firstText.text = "¥"+ MoneyUtils.addThousandSeparators(summaryProfitOneThird.amount)

                        thirdSummaryList.clear()
                        thirdSummaryList.add(summaryProfitOneThird)
                        summaryThirdAdapter.setNewInstance(thirdSummaryList)
                        leftList.adapter = summaryThirdAdapter

                        // 其他
                        thirdProfitOneRest = dataReportFormProfitThirdInfo.data.profitOneList as MutableList<DataReportFormProfitThirdInfo.Data.ProfitOne>
                        // Both this list and thirdProfitOneList come from the same parsed
                        // profitOneList. Removing the summary here also drops it there, leaving
                        // entries two onward for the right list.
                        thirdProfitOneRest.remove(summaryProfitOneThird)
                        if (thirdProfitOneRest.size > 0) {
                            thirdAdapter.setNewInstance(thirdProfitOneRest)
                            dataBinding?.rightList?.adapter = thirdAdapter
                            thirdText.visibility = View.VISIBLE
                        } else {
                            // 没有了
                            thirdProfitOneRest.clear()
                            thirdAdapter.setNewInstance(thirdProfitOneRest)
                            dataBinding?.rightList?.adapter = thirdAdapter
                            thirdText.visibility = View.GONE
                        }
                    } else {
                        NetErrorUtils.showMessage(dataReportFormProfitThirdInfo.message)
                    }
                } else {
                    // 普通业务代理数据
                    val dataReportFormProfitInfo =
                        Gson().fromJson(s, DataReportFormProfitInfo::class.java)
                    if (TextUtils.equals("200", dataReportFormProfitInfo.code)) {
                        barNavigation.visibility = View.VISIBLE
                        profitOneList = dataReportFormProfitInfo.data.profitOneList as MutableList<DataReportFormProfitInfo.Data.ProfitOne>
                        if (profitOneList.size > 1)
                            divider.visibility = View.VISIBLE
                        else
                            divider.visibility = View.GONE

                        summaryProfitOne = profitOneList[0]
                        secondText.text = summaryProfitOne.dateName
                        firstText.text = "¥" + MoneyUtils.addThousandSeparators(summaryProfitOne.amount)

                        // In the normal case the left list shows the summary entry's second-level
                        // breakdown, not the entry itself.
                        summaryAdapter.setNewInstance(summaryProfitOne.profitTwoList as MutableList<DataReportFormProfitInfo.Data.ProfitOne.ProfitTwo>)
                        leftList.adapter = summaryAdapter

                        summaryAdapter.addChildClickViewIds(R.id.tvAccountTypeName)

                        // Tapping an account type name flips that row's isShowProfitThree and
                        // redraws the whole list to open or close its third level. The listener is
                        // set again on every successful reply.
                        summaryAdapter.setOnItemChildClickListener { adapter, view, position ->
                            val two = adapter.data[position] as DataReportFormProfitInfo.Data.ProfitOne.ProfitTwo
                            if (view.id == R.id.tvAccountTypeName) {
                                two.isShowProfitThree = !two.isShowProfitThree
                                summaryAdapter.notifyDataSetChanged()
                            }
                        }

                        // 其他
                        otherProfitOneList = dataReportFormProfitInfo.data.profitOneList as MutableList<DataReportFormProfitInfo.Data.ProfitOne>
                        // Same shared list as profitOneList, so after this removal both hold only
                        // the entries after the summary.
                        otherProfitOneList.remove(summaryProfitOne)
                        if (otherProfitOneList.size > 0) {
                            incomeAdapter.setNewInstance(otherProfitOneList)
                            dataBinding?.rightList?.adapter = incomeAdapter
                            thirdText.visibility = View.VISIBLE
                        } else {
                            // 没有了
                            incomeAdapter.setNewInstance(otherProfitOneList)
                            dataBinding?.rightList?.adapter = incomeAdapter
                            thirdText.visibility = View.GONE
                        }

                    } else {
                        NetErrorUtils.showMessage(dataReportFormProfitInfo.message)
                    }
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // Restores the request given to newInstance, or the one written back by initData when the
        // view is rebuilt.
        incomeRequestInfo = arguments?.getSerializable("data") as DataIncomeRequestInfo

        //默认加载
        beginTime = DateUtils.getOffsetMonth(0, 0)
        // The request goes out before the adapters below exist. The initView observer uses them,
        // so they must be assigned before the reply is delivered.
        requestData()

        dataBinding.apply {
            secondText.setOnClickListener(::onDateClick)

            summaryAdapter = SummaryProfitAdapter()
            incomeAdapter = DataReportIncomeAdapter()

            summaryThirdAdapter = DataReportIncomeThirdAdapter()
            thirdAdapter = DataReportIncomeThirdAdapter()
            // Only the third-party right-hand list opens a detail screen. It passes the tapped
            // entry, the same type code used in the request, and the policy number and name from
            // the last request.
            thirdAdapter.setOnItemClickListener { adapter, view, position ->
                val dataReportFormProfitThirdInfo = adapter.getItem(position) as DataReportFormProfitThirdInfo.Data.ProfitOne
                val type = if (incomeRequestInfo.isThirdPartyData) "AGENT_ORG" else "AGENT"
                activity?.let {
                    it.startActivity(
                        ActivityNavigator.putExtras(
                            Intent(it, ThridTripartiteIncomeAct::class.java),
                            "item" to dataReportFormProfitThirdInfo,
                            "type" to type,
                            "policyNo" to policyNo,
                            "policyName" to policyName
                        )
                    )
                }
            }

            // Pull-to-refresh reloads the current month; load-more is switched off.
            refreshLayout.setEnableRefresh(true)
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setOnRefreshListener(::onRefresh)
            refreshLayout.setOnLoadMoreListener(::onLoadMore)
        }
    }

    /**
     * Lets a holder of this fragment, for example through getInstance, swap the request and
     * refetch. Writing it back into arguments means initListener reads the new request if the view
     * is built again.
     */
    fun initData(tempData: DataIncomeRequestInfo) {
        incomeRequestInfo = tempData
        arguments?.putSerializable("data", tempData)
        Logger.d("mDataIncomeRequestInfo=" + Gson().toJson(incomeRequestInfo))
        requestData()
    }

    private fun requestData() {
        // Params are rebuilt from scratch on each call. Type is "AGENT_ORG" for third-party data
        // and "AGENT" otherwise, and beginTime keeps the last chosen month.
        params.clear()
        policyNo = incomeRequestInfo.policyNo
        policyName = incomeRequestInfo.policyName
        params["policyNo"] = policyNo
        params["type"] = if (incomeRequestInfo.isThirdPartyData) "AGENT_ORG" else "AGENT"
        params["beginTime"] = beginTime

        Logger.d("接口请求mParams=" + Gson().toJson(params))

        viewModel.getDataReportFormProfit(params)
    }

    /**
     * Opens a year-and-month picker. The chosen month, formatted "yyyy-MM", becomes beginTime and
     * triggers a fresh request for the same policy.
     */
    private fun onDateClick(view: View) {
        PickerUitls.showDateByYearandMonthDialog(requireContext()
        ) { date, v ->
            val strMonth = PickerUitls.getTime(date, "yyyy-MM")
            val time = PickerUitls.getTime(date, "yyyy年MM月")
            beginTime = strMonth
            requestData()
        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        // The spinner closes after a 1000 ms delay whatever the request result, because the reply
        // is handled separately by the observer.
        dataBinding.refreshLayout.finishRefresh(1000)
        // Resends the same policy, type and month, so the reply replaces the lists instead of
        // adding to them.
        pageNo = 1
        requestData()
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // Like refresh, this resends the unchanged params, so a reply replaces the shown lists
        // rather than appending rows.
        dataBinding.refreshLayout.finishLoadMore(1000)
        requestData()
    }
}
