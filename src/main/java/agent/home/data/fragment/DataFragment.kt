/*
 * Shows a statistics dashboard with two tabs, an agent view and a third-party view, each backed by
 * its own mutable request object (agentRequest or thirdRequest) whose fields become the query map
 * sent through DataViewModel.getDataCount. initListener builds both requests with initRequestInfos
 * and stores them as JSON defaults, wires the click handlers, seeds both charts with six zero
 * points and fires the first fetch. Filter screens opened with startForResult hand back a
 * replacement request, while the product, policy and pay-type pickers edit the active request in
 * place, and every change ends in fetchData. The dataCount observer registered in initView then
 * paints the totals, the income breakdown rows and the two trend charts. The screen icon turns red
 * whenever the active request, with its date, product, policy and pay-type fields reset, no longer
 * serializes to the stored default.
 */
package agent.home.data.fragment

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.dialog.deepCopy
import app.dialog.setTextDrawable
import app.dialog.showFragmentMessage
import app.navigation.startActivity
import app.navigation.startForResult
import app.util.MoneyUtils
import app.util.DateUtils
import app.session.UserSession
import app.binding.HomeStatisticsBinding
import app.agent.data.DataViewModel
import agent.policy.util.DisplayTextMapper
import agent.policy.util.PopupUtils
import app.util.ToastUtils2
import cn.albeza.agent_home.R.layout
import cn.albeza.agent_home.bean.AgentPolicySaleInfo
import cn.albeza.agent_home.bean.DataAgentRequestInfo
import cn.albeza.agent_home.bean.DataCountInfo
import cn.albeza.agent_home.bean.DataReportFormActIntentInfo
import cn.albeza.agent_home.bean.DataThirdRequestInfo
import cn.albeza.agent_home.bean.PayTypeParentListInfo
import cn.albeza.agent_home.ui.data.DataReportFormAct
import cn.albeza.agent_home.ui.data.DataScreenAgentAct
import cn.albeza.agent_home.ui.data.DataScreenThridAct
import cn.albeza.agent_home.ui.data.DataTimeScreenAgentAct
import cn.albeza.agent_home.ui.data.DataTimeScreenThridAct
import cn.albeza.lib_core.view.dialog.CommomDialog
import cn.albeza.lib_core.view.picker.PickerUitls
import cn.albeza.lib_core.view.tab.listener.ReqEvent
import cn.albeza.lib_res.R.color
import cn.albeza.lib_res.R.mipmap
import com.google.gson.Gson
import com.hjq.shape.layout.ShapeLinearLayout
import java.util.Date
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.orhanobut.logger.Logger
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.squareup.otto.Subscribe

/**
 * 类描述： 数据统计
 */
class DataFragment : BaseFragment<HomeStatisticsBinding>() {

    /**
     * Fragment-scoped view model; every network call in this class goes through it, and its
     * results come back through the observeData blocks in initView and initListener.
     */
    val viewModel by viewModels<DataViewModel>()

    /**
     * Keeps the deduct-tip dialog so that dismissDeductDialog closes the same instance that
     * showDeductDialog opened; it is null until the dialog is first shown.
     */
    private var dialog: CommomDialog? = null

    /**
     * Y values of the income chart, one string per point. initListener fills it with six zeros,
     * and the dataCount observer replaces it with one entry per profit diagram point when at least
     * two points arrive.
     */
    lateinit var incomeTrendValues: Array<String>
    /**
     * X-axis labels for the income chart, kept index-aligned with incomeTrendValues; it is cleared
     * and refilled together with that array.
     */
    private val incomeXStrings: MutableList<String> = ArrayList()
    /**
     * Unit text taken from the first profit diagram point; it is assigned only when chart data
     * arrives and is read only right after that.
     */
    lateinit var incomeAmountUnit: String
    /**
     * Transaction chart counterparts of the three income fields above, filled the same way from
     * transDiagram.
     */
    lateinit var transTrendValues: Array<String>
    private val transXStrings: MutableList<String> = ArrayList()
    lateinit var transAmountUnit: String
    /**
     * Refreshed from the login session by each updateOrgView call; true shows layoutOrg and hides
     * layoutAgent, false does the reverse.
     */
    private var isOrgAgent = false /// ture:机构  false:代理商

    /**
     * Set just before each jumpToReport call and passed as the first field of the report intent,
     * so the report screen knows which block was tapped.
     */
    private var statisticType: String = "" ///Transaction:交易额  Income:收益  Examine:审核
    /**
     * Rebuilt on every jump from the active request; it is never read between jumps.
     */
    lateinit var dataReportIntent: DataReportFormActIntentInfo
    /**
     * Report date range. Only onDateRangeClick assigns these two fields, so an income or
     * transaction jump reuses whatever the last examine click left, or empty strings if there was
     * none.
     */
    private var beginTime: String = ""
    private var endTime: String = ""
    /**
     * Assigned only in the month branch of onDateRangeClick, as intermediates for the full-day
     * range.
     */
    lateinit var beginDate: Date
    lateinit var endDate: Date

    ///代理商请求数据
    private var thirdPartyMode = false
    /**
     * Both requests are created in initRequestInfos. The filter screens replace them wholesale,
     * while pickers and events mutate their fields in place.
     */
    lateinit var agentRequest: DataAgentRequestInfo
    lateinit var thirdRequest: DataThirdRequestInfo
    /**
     * JSON snapshots of the freshly built default requests; handleScreenAction compares a
     * normalized copy of the active request against these strings to decide the icon colour.
     */
    var agentDefaultOption: String = ""
    var thirdDefaultOption: String = ""

    ///查询条件值
    var incomeType = "全部类型"
    /**
     * Third-party tab counterpart of incomeType, restored when switching to the right tab.
     */
    var thirdIncomeType = "全部类型"
    /**
     * Picker entries: "全部类型" at index 0, followed by every payTypeParentName in server order.
     */
    val payTypeNames: MutableList<String> = ArrayList()
    /**
     * Kept so the picker callback can map a chosen display name back to its payTypeParent code.
     */
    var payTypeParents: MutableList<PayTypeParentListInfo.Data> = ArrayList()

    /**
     * Latest diagram lists from dataCount; they may be null, and a list with fewer than two points
     * leaves its chart unchanged.
     */
    private var transDiagrams: List<DataCountInfo.Data.TransDiagram?>? = ArrayList()
    private var profitDiagrams: List<DataCountInfo.Data.ProfitDiagram?>? = ArrayList()

    ////接口请求参数
    private val requestParams = mutableMapOf<String, String>()

    /**
     * Accessor for thirdPartyMode, used inside the popup callbacks and the screen handling.
     */
    fun isThirdPartyMode(): Boolean {
        return thirdPartyMode
    }

    /**
     * Switches to the agent tab. It swaps the tab colours, restores the time, product, policy and
     * pay-type labels from agentRequest, recolours the screen icon for that request, and
     * refetches.
     */
    fun onLeftTabClick(view: View) {
        dataBinding.shapeLLLeftData.setLayoutBgColor(color.lib_res_white)
        dataBinding.shapeLLRightData.setLayoutBgColor(color.lib_res_themeBtnColor)
        dataBinding.tvLeftData.setTextColor(context?.resources!!.getColor(color.lib_res_themeBtnColor))
        dataBinding.tvRightData.setTextColor(context?.resources!!.getColor(color.lib_res_white))
        // The flag must change before handleScreenAction and fetchData run, since both of them
        // branch on it to choose the request.
        thirdPartyMode = false
        dataBinding.txtTimeName.text = agentRequest.checkTypeName
        dataBinding.txtSortName.text = agentRequest.productName
        dataBinding.txtPolicyName.text = agentRequest.policyName
        dataBinding.tvIncomeTitle.text = "收入(元)"
        dataBinding.tvTransactionStatus.text = incomeType
        //默认值不生效弹红点
        handleScreenAction(1)
        // handleScreenAction(1) already ends in fetchData, so this line sends a second request
        // with the same parameters.
        fetchData()
    }

    /**
     * Mirror of onLeftTabClick for the third-party tab, driven by thirdRequest and
     * thirdIncomeType.
     */
    fun onRightTabClick(view: View) {
        dataBinding.shapeLLLeftData.setLayoutBgColor(color.lib_res_themeBtnColor)
        dataBinding.shapeLLRightData.setLayoutBgColor(color.lib_res_white)
        dataBinding.tvLeftData.setTextColor(context?.resources!!.getColor(color.lib_res_white))
        dataBinding.tvRightData.setTextColor(context?.resources!!.getColor(color.lib_res_themeBtnColor))
        thirdPartyMode = true
        dataBinding.txtTimeName.text = thirdRequest.checkTypeName
        dataBinding.txtSortName.text = thirdRequest.productName
        dataBinding.txtPolicyName.text = thirdRequest.policyName
        dataBinding.tvIncomeTitle.text = "三方收益(元)"
        dataBinding.tvTransactionStatus.text = thirdIncomeType
        //默认值不生效弹红点
        handleScreenAction(1)
        fetchData()
    }

    /**
     * Opens the report screen for income using the active request and the current beginTime and
     * endTime.
     */
    fun onIncomeClick(view: View) {
        statisticType = "Income"
        jumpToReport()
    }

    /**
     * Shows a tip that explains which entries count as income for the active tab; both texts note
     * that the product and policy filters do not apply to income.
     */
    fun onIncomeHintClick(view: View) {
        if (thirdPartyMode) {
            showTipDialog("1、仅统计本级三方收益入账数据\n2、产品和政策筛选项不对收入数据生效。")
        } else {
            showTipDialog("1、仅统计本级所有账户的入账数据\n2、产品和政策筛选项不对收入数据生效。")
        }
    }

    fun onTransactionClick(view: View) {
        statisticType = "Transaction"
        jumpToReport()
    }

    /**
     * Placeholder action that only shows a toast and starts no request.
     */
    fun onMachineClick(view: View) {
        ToastUtils2.showMessage("机具模块")

    }

    //下拉刷新监听
    fun onRefresh(refreshLayout: RefreshLayout) {

        // finishRefresh with a 1000 ms delay closes the spinner on a timer, independent of when
        // the getDataCount response arrives.
        dataBinding.refreshLayout.finishRefresh(1000)
        fetchData()
    }

    //上拉加载监听
    fun onLoadMore(refreshLayout: RefreshLayout) {

        // Load-more is disabled in initListener, so this handler normally never fires.
        dataBinding.refreshLayout.finishLoadMore(1000)
    }

    /**
     * Re-reads the org flag on every resume while the fragment is visible, so a change to the
     * session's orgTag switches the layout.
     */
    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            updateOrgView()
        }
    }

    override fun getLayoutId(): Int = layout.agent_home_fragment_data

    /**
     * Filter button: mode 0 opens the full filter screen for the active tab.
     */
    fun onScreenClick(view: View) {
        handleScreenAction(0)
    }

    /**
     * Opens the date filter screen for the active tab and passes the current request along. A null
     * result leaves the request unchanged; otherwise the returned request replaces it wholesale,
     * the label is updated and the data is refetched.
     */
    fun onDateScreenClick(view: View) {
        if (thirdPartyMode) {
            activity?.startForResult<DataTimeScreenThridAct>("tag" to "agent", "data" to thirdRequest) {
                if (it != null) {
                    thirdRequest = it.getSerializableExtra("data") as DataThirdRequestInfo
                    dataBinding.txtTimeName.text = thirdRequest.checkTypeName
                    fetchData()
                }
            }
        } else {
            activity?.startForResult<DataTimeScreenAgentAct>("tag" to "agent", "data" to agentRequest) {
                if (it != null) {
                    agentRequest = it.getSerializableExtra("data") as DataAgentRequestInfo
                    dataBinding.txtTimeName.text = agentRequest.checkTypeName
                    fetchData()
                }
            }
        }
    }

    ///产品名称查询
    fun onProductSearchClick(view: View) {
        // requestParams is shared with fetchData and the other searches, so it is cleared first to
        // drop keys such as agentNo or beginTime left by an earlier call.
        requestParams.clear()
        requestParams["keyWord"] = ""
        // The orgTag value depends on the tab: "AGENT_ORG" for third-party and "AGENT" for agent.
        requestParams["orgTag"] = if (thirdPartyMode) "AGENT_ORG" else "AGENT"
        // The response arrives as raw JSON in the productListData observer registered in
        // initListener, which shows the popup.
        viewModel.getAgentProductList2(requestParams)
    }

    ///政策名称查询
    fun onPolicySearchClick(view: View) {
        requestParams.clear()
        requestParams["keyWord"] = ""
        requestParams["orgTag"] = if (thirdPartyMode) "AGENT_ORG" else "AGENT"
        // The response is handled by the policyListData observer registered in initListener.
        viewModel.getAgentPolicyList2(requestParams)
    }

    ///审核报表跳转
    fun onDateRangeClick(view: View) {
        // Builds the examine report range. In DAY mode the request's times are used as they are.
        // Otherwise both ends are parsed as yyyy-MM and widened to whole months, so a range
        // running from month A to month C becomes the first day of A through the last day of C, in
        // yyyy-MM-dd.
        if (thirdPartyMode) {
            if (thirdRequest.dateMonthType.equals("DAY")) {
                beginTime = thirdRequest.beginActivityTime
                endTime = thirdRequest.endActivityTime
            } else {
                beginDate = DateUtils.getFirstDayOfMonth(DateUtils.parseDate(thirdRequest.beginActivityTime, "yyyy-MM"))
                endDate = DateUtils.getLastDayOfMonth(DateUtils.parseDate(thirdRequest.endActivityTime, "yyyy-MM"))
                beginTime = DateUtils.formatDate(beginDate, "yyyy-MM-dd")
                endTime = DateUtils.formatDate(endDate, "yyyy-MM-dd")
            }
        } else {
            if (agentRequest.dateMonthType.equals("DAY")) {
                beginTime = agentRequest.beginActivityTime
                endTime = agentRequest.endActivityTime
            } else {
                beginDate = DateUtils.getFirstDayOfMonth(DateUtils.parseDate(agentRequest.beginActivityTime, "yyyy-MM"))
                endDate = DateUtils.getLastDayOfMonth(DateUtils.parseDate(agentRequest.endActivityTime, "yyyy-MM"))
                beginTime = DateUtils.formatDate(beginDate, "yyyy-MM-dd")
                endTime = DateUtils.formatDate(endDate, "yyyy-MM-dd")
            }
        }

        Logger.d("firstSubmitTimeBegin=$beginTime")
        Logger.d("firstSubmitTimeEnd=$endTime")
        // Set after the range is computed, so that jumpToReport sees both the type and the new
        // dates.
        statisticType = "Examine"
        jumpToReport()


    }

    ///扣税提示
    fun onDeductTipClick(view: View) {
        // Shows a static dialog built from a layout; it sends no request.
        showDeductDialog()
    }

    /**
     * Builds the report intent from the active request. Third-party mode fills the organ fields
     * and blanks the agent fields, and agent mode does the reverse. The placeholder names "全部产品"
     * and "全部政策" are sent as empty strings, meaning no filter.
     */
    private fun jumpToReport() {
        if (thirdPartyMode) {
            dataReportIntent = DataReportFormActIntentInfo(
                statisticType,
                thirdRequest.isThirdPartyData,
                "",
                "",
                thirdRequest.dataRangeNo,
                thirdRequest.dataRangeName,
                thirdRequest.organNo,
                thirdRequest.organName,
                beginTime,
                endTime,
                thirdRequest.productNo,
                if (thirdRequest.productName == "全部产品") "" else thirdRequest.productName,
                thirdRequest.policyNo,
                if (thirdRequest.policyName == "全部政策") "" else thirdRequest.policyName
            )
        } else {
            dataReportIntent = DataReportFormActIntentInfo(
                statisticType,
                agentRequest.isThirdPartyData,
                agentRequest.agentNo,
                agentRequest.agentName,
                agentRequest.dataRangeNo,
                agentRequest.dataRangeName,
                "",
                "",
                beginTime,
                endTime,
                agentRequest.productNo,
                if (agentRequest.productName == "全部产品") "" else agentRequest.productName,
                agentRequest.policyNo,
                if (agentRequest.policyName == "全部政策") "" else agentRequest.policyName
            )
        }
        // The intent object travels under the "data" extra together with an empty "tag".
        startActivity(DataReportFormAct::class.java, "data" to dataReportIntent, "tag" to "")
    }

    /**
     * Registers the pay-type and dataCount observers; the requests that feed them are issued from
     * initListener and the click handlers.
     */
    override fun initView() {
        super.initView()

        // A null or empty pay-type list returns early, so no picker appears.
        observeData(viewModel.payTypeParentList) {
            if (it.isNullOrEmpty()) return@observeData
            // The list is stored by reference (after a cast) so that the picker callback below can
            // look up codes by name.
            payTypeParents = it as MutableList<PayTypeParentListInfo.Data>
            payTypeNames.clear()
            for (item in payTypeParents) {
                payTypeNames.add(item.payTypeParentName)
            }
            // Inserted after the loop so that the "all" option is always first. For example,
            // server names X and Y give the entries "全部类型", X, Y.
            payTypeNames.add(0, "全部类型")
            PickerUitls.showSinglePicker(context, payTypeNames, object : PickerUitls.ResultCallBack {
                override fun onSucceed(selectedString: String?) {
                    // The chosen label is saved into the per-tab field so it can be restored when
                    // switching tabs.
                    dataBinding.tvTransactionStatus.text = selectedString
                    if (thirdPartyMode) {
                        thirdIncomeType = selectedString.toString()
                    } else {
                        incomeType = selectedString.toString()
                    }
                    // The "all" option clears transactionStatus, so fetchData sends an empty
                    // payTypeParent.
                    if ("全部类型" == selectedString) {
                        if (thirdPartyMode) {
                            thirdRequest.transactionStatus = ""
                        } else {
                            agentRequest.transactionStatus = ""
                        }
                    } else {
                        // The loop has no break, so if two entries share a name, the later entry's
                        // code wins. A name with no match leaves the previous code unchanged.
                        if (payTypeParents.isNotEmpty()) {
                            for (item in payTypeParents) {
                                if (item.payTypeParentName == selectedString) {
                                    if (thirdPartyMode) {
                                        thirdRequest.transactionStatus = item.payTypeParent
                                    } else {
                                        agentRequest.transactionStatus = item.payTypeParent
                                    }
                                }
                            }
                        }
                    }
                    // The refetch runs for every picker confirmation, including a choice of the
                    // option that is already selected.
                    fetchData()
                }
            })
        }

        // Renders one getDataCount response; a null value is ignored and the previous figures stay
        // on screen.
        observeData(viewModel.dataCount) {
            if (it == null) {
                return@observeData
            }
            // The whole income block, breakdown rows included, is hidden when profitShow is false.
            dataBinding.llIncome.visibility = if (it.profitShow) View.VISIBLE else View.GONE
            // If profitCount is null, the income amount and breakdown rows keep their previous
            // contents.
            if (it.profitCount != null) {
                // An empty amount shows "0"; any other value gets thousand separators from
                // MoneyUtils.
                dataBinding.tvIncomeAmount.text = if (TextUtils.isEmpty(it.profitCount.amount)) {
                    "0"
                } else {
                    MoneyUtils.addThousandSeparators(it.profitCount.amount)
                }

                // The container is cleared here for an empty list, because fillForecastLayout
                // leaves the container untouched when the list is empty.
                if (it.profitCount.amountList.isNotEmpty()) {
                    fillForecastLayout(it.profitCount.amountList, dataBinding.forecastLayoutIncom)
                } else {
                    dataBinding.forecastLayoutIncom.removeAllViews()
                }
            }

            profitDiagrams = it.profitDiagram
            // Redraws only when there are at least two points. For six points, both arrays get six
            // index-aligned entries: the amount as the y value and countStr as the x label.
            if (profitDiagrams != null && profitDiagrams!!.size > 1) {
                incomeTrendValues = Array(profitDiagrams!!.size) { "" }
                incomeXStrings.clear()

                for (x in profitDiagrams!!.indices) {
                    val info = profitDiagrams!![x]
                    incomeTrendValues[x] = info?.amount!!.toString()
                    val str = info?.countStr!!.toString()
                    incomeXStrings.add(str)
                }
                // The unit for the whole chart comes from the first point only and is passed
                // through DisplayTextMapper.formatAmountUnit before it goes into the title.
                val info = profitDiagrams!![0]
                incomeAmountUnit = info?.amountUnit.toString()
                val amountUnit = DisplayTextMapper.formatAmountUnit(incomeAmountUnit)
                dataBinding.tvIncomeChartTitle.text = "收入（$amountUnit）"
                // The same values array is passed to both setMax and setDatas.
                dataBinding.incomeChart.setMax(incomeTrendValues)
                dataBinding.incomeChart.setDatas(incomeTrendValues)
                dataBinding.incomeChart.setXString(incomeXStrings)
                dataBinding.incomeChart.setShowGrid(true)
            }

            // Each transaction figure follows the same rule: an empty string shows "0", anything
            // else gets thousand separators.
            dataBinding.tvTransAmount.text = if (TextUtils.isEmpty(it.transCount.transAmount)) {
                "0"
            } else {
                MoneyUtils.addThousandSeparators(it.transCount.transAmount)
            }
            // The transaction count is shown as received, without formatting.
            dataBinding.tvTransNum.text = it.transCount.transNum
            dataBinding.tvEachTransAmount.text = if (TextUtils.isEmpty(it.transCount.eachTransAmount)) {
                "0"
            } else {
                MoneyUtils.addThousandSeparators(it.transCount.eachTransAmount)
            }
            dataBinding.tvEachMerTransAmount.text = if (TextUtils.isEmpty(it.transCount.eachMerTransAmount)) {
                "0"
            } else {
                MoneyUtils.addThousandSeparators(it.transCount.eachMerTransAmount)
            }

            // Same two-or-more-points rule and index alignment as the income chart, applied to
            // transDiagram.
            transDiagrams = it.transDiagram
            if (transDiagrams != null && transDiagrams!!.size > 1) {
                transTrendValues = Array(transDiagrams!!.size) { "" }
                transXStrings.clear()

                for (x in transDiagrams!!.indices) {
                    val info = transDiagrams!![x]
                    transTrendValues[x] = info?.amount!!.toString()
                    val str = info?.countStr!!.toString()
                    transXStrings.add(str)
                }
                val info = transDiagrams!![0]
                transAmountUnit = info?.amountUnit.toString()
                val amountUnit = DisplayTextMapper.formatAmountUnit(transAmountUnit)
                dataBinding.tvTransChartTitle.text = "交易量（$amountUnit）"
                dataBinding.transChart.setMax(transTrendValues)
                dataBinding.transChart.setDatas(transTrendValues)
                dataBinding.transChart.setXString(transXStrings)
                dataBinding.transChart.setShowGrid(true)
            }

            // The merchant and agent counts are shown as received strings.
            dataBinding.tvMerCount.text = it.merCount
            dataBinding.tvMerInAssessCount.text = it.merInAssessCount
            dataBinding.tvMerStandardCount.text = it.merStandardCount
            dataBinding.tvMerSubsistCount.text = it.merSubsistCount
            dataBinding.tvMerUnStandardCount.text = it.merUnStandardCount
            dataBinding.tvAgentCount.text = it.agentCount
        }
    }

    /**
     * Sets the shape's solid colour from a colour resource id; intoBackground then applies the
     * rebuilt drawable as the view's background.
     */
    fun ShapeLinearLayout.setLayoutBgColor(color: Int) {
        shapeDrawableBuilder.setSolidColor(ContextCompat.getColor(context, color))
        shapeDrawableBuilder.intoBackground()
    }

    /**
     * 填充收入明细
     *
     * @param dataList 数据
     * @param forecastLayout 容器
     */
    fun fillForecastLayout(dataList: List<DataCountInfo.Data.ProfitCount.Amount>, forecastLayout: LinearLayout) {
        // Rebuilds the breakdown as one horizontal row per entry: a grey key of accountTypeName
        // plus "(元)" and a darker value with thousand separators. An empty list returns without
        // clearing the container.
        if (dataList.size > 0) {
            forecastLayout.removeAllViews()
            for (info in dataList) {
                val container = LinearLayout(context)
                container.orientation = LinearLayout.HORIZONTAL

                // 设置 key
                val tvKey = TextView(context)
                tvKey.text = info.accountTypeName + "(元)"
                tvKey.setTextColor(requireActivity().resources.getColor(color.lib_res_999999))
                tvKey.textSize = 13f
                // Each text gets 5dp of vertical padding, and the key also gets 10dp on its right
                // to separate it from the value.
                val padding = ConvertUtils.dp2px(5f)
                tvKey.setPadding(0, padding, ConvertUtils.dp2px(10f), padding)

                // 设置 value
                val tvValue = TextView(context)
                tvValue.text = MoneyUtils.addThousandSeparators(info.amount)
                tvValue.setTextColor(requireActivity().resources.getColor(color.lib_res_666666))
                tvValue.textSize = 13f
                tvValue.setPadding(0, padding, 0, padding)

                //将条目数据添加到容器中
                container.addView(tvKey)
                container.addView(tvValue)

                //将每一条容器添加到外部容器中
                forecastLayout.addView(container)
            }
        }

    }

    /**
     * One-button dialog with left-aligned text; both listener callbacks are empty, so closing it
     * has no other effect.
     */
    fun showTipDialog(content: String) {
        CommomDialog.with(mActivity).setTitle("温馨提示").setNegativeVisible(false).setPositiveButton("我知道了").setMessage(content).setMessageGravity(Gravity.LEFT)
            .setOnCommomDialogListener(object : CommomDialog.OnCommomDialogListener {
                override fun onPositiveClick(v: View?) {

                }

                override fun onNegativeClick(v: View?) {

                }
            }).show()
    }

    /**
     * Builds both default requests with identical filters: all data, MONTH mode labelled "近6月",
     * date indices 1 and 2, empty product, policy and pay-type codes, and the session's agentName.
     * The two differ only in isThirdPartyData. These are the same reset values that
     * handleScreenAction writes before comparing.
     */
    fun initRequestInfos() {
        //代理商请求
        val agentName = UserSession.getLogin()?.agentName.toString()
        // The bounds come from DateUtils.getOffsetMonth with the same arguments that
        // handleScreenAction uses, so the default snapshot and the normalized copy get equal date
        // strings when computed in the same period.
        val beginActiveTime = DateUtils.getOffsetMonth(1, 5)
        val endActiveTime = DateUtils.getOffsetMonth(0, 0)
        agentRequest = DataAgentRequestInfo(
            false,
            "",
            agentName,
            "ALL",
            "全部数据",
            1,
            2,
            "MONTH",
            "近6月",
            beginActiveTime,
            endActiveTime,
            "",
            "全部产品",
            "",
            "全部政策",
            ""
        )
        // The serialization happens right after construction, before any filter touches the
        // request, so this string is the baseline for the icon colour.
        agentDefaultOption = Gson().toJson(agentRequest)

        // Built separately from agentRequest so that the two tabs never share one request object.
        val thirdAgentName = UserSession.getLogin()?.agentName.toString()
        val thirdBeginActiveTime = DateUtils.getOffsetMonth(1, 5)
        val thirdEndActiveTime = DateUtils.getOffsetMonth(0, 0)
        //三方请求
        thirdRequest = DataThirdRequestInfo(
            true,
            "",
            thirdAgentName,
            "ALL",
            "全部数据",
            1,
            2,
            "MONTH",
            "近6月",
            thirdBeginActiveTime,
            thirdEndActiveTime,
            "",
            "全部产品",
            "",
            "全部政策",
            ""
        )
        thirdDefaultOption = Gson().toJson(thirdRequest)
    }

    /**
     * updateOrgView and initRequestInfos run before any handler is wired or any fetch is made,
     * because those paths read the lateinit requests.
     */
    override fun initListener() {
        super.initListener()
        updateOrgView()
        initRequestInfos()

        dataBinding.shapeLLLeftData.setOnClickListener(this::onLeftTabClick)
        dataBinding.shapeLLRightData.setOnClickListener(this::onRightTabClick)

        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to the
        // intrinsic minimum size first.
        val drawable = context?.resources!!.getDrawable(mipmap.lib_res_icon_screen_data_while)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        dataBinding.tvRightTitle.setCompoundDrawables(null, null, drawable, null)
        dataBinding.tvRightTitle.setOnClickListener(this::onScreenClick)
        dataBinding.txtTimeName.setOnClickListener(this::onDateScreenClick)

        dataBinding.txtSortName.setOnClickListener(this::onProductSearchClick)

        // The product list arrives as a raw JSON string; a code of "200" counts as success, and
        // anything else shows the server message.
        observeData(viewModel.productListData) {

            val info = Gson().fromJson(it, AgentPolicySaleInfo::class.java)

            if (TextUtils.equals("200", info.code)) {
                //成功
                dataBinding.txtSortName.setTextDrawable(mipmap.lib_res_icon_up_white, "right", ConvertUtils.dp2px(3f))

                // A placeholder with only productName "全部产品" is put at index 0. Choosing it copies
                // that entry's default productNo into the request as well.
                val list = info.data
                list.add(0, AgentPolicySaleInfo.Data(productName = "全部产品"))

                // The popup receives the active request's productNo together with the list that
                // includes the placeholder.
                PopupUtils.showProductList(
                    mActivity as AppCompatActivity,
                    dataBinding.txtSortName,
                    if (isThirdPartyMode()) thirdRequest.productNo else agentRequest.productNo,
                    list,
                    object : PopupUtils.OnPopupItemClickListener {
                        override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

                            // Turns the arrow back down once a choice has been made.
                            dataBinding.txtSortName.setTextDrawable(mipmap.lib_res_icon_down_white, "right", ConvertUtils.dp2px(3f))

                            val x: Int = position
                            // position indexes the adapter's data, which includes the placeholder,
                            // so position 0 means "all products".
                            val data = adapter?.data?.get(x) as AgentPolicySaleInfo.Data
                            dataBinding.txtSortName.text = data.productName

                            if (isThirdPartyMode()) {
                                thirdRequest.productNo = data.productNo
                                thirdRequest.productName = data.productName
                            } else {
                                agentRequest.productNo = data.productNo
                                agentRequest.productName = data.productName
                            }
                            fetchData()
                        }
                    }
                )
            } else {
                // On failure the arrow is reset and the request is left unchanged.
                dataBinding.txtSortName.setTextDrawable(mipmap.lib_res_icon_down_white, "right", ConvertUtils.dp2px(3f))
                showFragmentMessage(info.message)
            }
        }

        dataBinding.txtPolicyName.setOnClickListener(this::onPolicySearchClick)

        // Same flow as the product observer, for policies: success on "200", a "全部政策" placeholder
        // at index 0, and the chosen policyNo and policyName written into the active request.
        observeData(viewModel.policyListData) {
            val info = Gson().fromJson(it, AgentPolicySaleInfo::class.java)

            if (TextUtils.equals("200", info.code)) {
                //成功
                dataBinding.txtPolicyName.setTextDrawable(mipmap.lib_res_icon_up_white, "right", ConvertUtils.dp2px(3f))

                val list = info.data
                list.add(0, AgentPolicySaleInfo.Data(policyName = "全部政策"))

                PopupUtils.showPolicyList(
                    mActivity as AppCompatActivity,
                    dataBinding.txtPolicyName,
                    if (isThirdPartyMode()) thirdRequest.policyNo else agentRequest.policyNo,
                    list,
                    null,
                    object : PopupUtils.OnPopupItemClickListener {
                        override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                            val x: Int = position
                            // As with products, the position includes the placeholder at index 0.
                            val data = adapter?.data?.get(x) as AgentPolicySaleInfo.Data
                            dataBinding.txtPolicyName.text = data.policyName

                            if (isThirdPartyMode()) {
                                thirdRequest.policyNo = data.policyNo
                                thirdRequest.policyName = data.policyName
                            } else {
                                agentRequest.policyNo = data.policyNo
                                agentRequest.policyName = data.policyName
                            }
                            fetchData()
                        }
                    },
                    object : PopupUtils.OnPopupSearchCallback {

                    }
                )
            } else {
                // Failure path: the arrow is reset and the server message is shown.
                dataBinding.txtPolicyName.setTextDrawable(mipmap.lib_res_icon_down_white, "right", ConvertUtils.dp2px(3f))
                showFragmentMessage(info.message)
            }
        }

        // Tapping the examine block opens the report with a date range derived from the active
        // request.
        dataBinding.llExamine.setOnClickListener(this::onDateRangeClick)

        dataBinding.tvDeductTip.setOnClickListener(this::onDeductTipClick)

        dataBinding.llIncome.setOnClickListener(this::onIncomeClick)
        dataBinding.tvIncomeTitle.setOnClickListener(this::onIncomeHintClick)
        dataBinding.llTransaction.setOnClickListener(this::onTransactionClick)

        dataBinding.llMachine.setOnClickListener(this::onMachineClick)

        // The timestamp lives in this closure, so it is kept per listener instance.
        var lastClickTime = 0L

        // 500ms 内的重复点击不再请求
        dataBinding.tvTransactionStatus.setOnClickListener {
            val time = System.currentTimeMillis()
            val timeL = time - lastClickTime
            // The timestamp is updated on every tap, including ignored ones, so a run of taps each
            // within 500 ms of the previous one never sends a request.
            lastClickTime = System.currentTimeMillis()
            if (timeL < 500) return@setOnClickListener
            requestSearchList()
        }

        // Seeds the income chart with six zero points and blank labels so it has data to draw
        // before the first response; the dataCount observer clears and replaces both lists later.
        incomeTrendValues = Array(6) { "" }
        incomeTrendValues[0] = "0"
        incomeTrendValues[1] = "0"
        incomeTrendValues[2] = "0"
        incomeTrendValues[3] = "0"
        incomeTrendValues[4] = "0"
        incomeTrendValues[5] = "0"
        incomeXStrings.add("")
        incomeXStrings.add("")
        incomeXStrings.add("")
        incomeXStrings.add("")
        incomeXStrings.add("")
        incomeXStrings.add("")
        dataBinding.tvIncomeChartTitle.text = "收入（元）"
        dataBinding.incomeChart.setMax(incomeTrendValues)
        dataBinding.incomeChart.setDatas(incomeTrendValues)
        dataBinding.incomeChart.setXString(incomeXStrings)
        dataBinding.incomeChart.setShowGrid(true)

        // The same six-zero seed for the transaction chart.
        transTrendValues = Array(6) { "" }
        transTrendValues[0] = "0"
        transTrendValues[1] = "0"
        transTrendValues[2] = "0"
        transTrendValues[3] = "0"
        transTrendValues[4] = "0"
        transTrendValues[5] = "0"
        transXStrings.add("")
        transXStrings.add("")
        transXStrings.add("")
        transXStrings.add("")
        transXStrings.add("")
        transXStrings.add("")
        dataBinding.tvTransChartTitle.text = "交易量（元）"
        dataBinding.transChart.setMax(transTrendValues)
        dataBinding.transChart.setDatas(transTrendValues)
        dataBinding.transChart.setXString(transXStrings)
        dataBinding.transChart.setShowGrid(true)

        // First data load, sent after both requests exist and all observers are wired.
        fetchData()
        dataBinding.refreshLayout.setEnableRefresh(true)
        // Only pull-to-refresh is enabled; onRefresh is the sole gesture that triggers a fetch.
        dataBinding.refreshLayout.setEnableLoadMore(false)
        dataBinding.refreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout -> onRefresh(refreshLayout) }
        dataBinding.refreshLayout.setOnLoadMoreListener { refreshLayout: RefreshLayout -> onLoadMore(refreshLayout) }
    }

    ///请求收益类型、交易等数据
    fun fetchData() {
        // Sends the active request's filters. In third-party mode organNo is sent under the
        // "agentNo" key and type is "AGENT_ORG"; in agent mode agentNo is sent with type "AGENT".
        // Empty codes mean no filter.
        requestParams.clear()
        if (thirdPartyMode) {
            requestParams["agentNo"] = thirdRequest.organNo
            requestParams["dataRange"] = thirdRequest.dataRangeNo
            requestParams["dateType"] = thirdRequest.dateMonthType
            requestParams["policyNo"] = thirdRequest.policyNo
            requestParams["productNo"] = thirdRequest.productNo
            requestParams["payTypeParent"] = thirdRequest.transactionStatus
            requestParams["beginTime"] = thirdRequest.beginActivityTime
            requestParams["endTime"] = thirdRequest.endActivityTime
            requestParams["type"] = "AGENT_ORG"
        } else {
            requestParams["agentNo"] = agentRequest.agentNo
            requestParams["dataRange"] = agentRequest.dataRangeNo
            requestParams["dateType"] = agentRequest.dateMonthType
            requestParams["policyNo"] = agentRequest.policyNo
            requestParams["productNo"] = agentRequest.productNo
            requestParams["payTypeParent"] = agentRequest.transactionStatus
            requestParams["beginTime"] = agentRequest.beginActivityTime
            requestParams["endTime"] = agentRequest.endActivityTime
            requestParams["type"] = "AGENT"
        }

        Logger.d("接口请求mParams=" + Gson().toJson(requestParams))
        // The result is rendered by the dataCount observer registered in initView.
        viewModel.getDataCount(requestParams)
    }

    ///更新视图显示隐藏
    fun updateOrgView() {
        // A missing login or a null orgTag makes the !! throw; the catch turns that into the agent
        // layout.
        try {
            isOrgAgent = UserSession.getLogin()?.orgTag!!
        } catch (e: Exception) {
            isOrgAgent = false
            e.printStackTrace()
        }

        if (isOrgAgent) {
            dataBinding.layoutAgent.visibility = View.GONE
            dataBinding.layoutOrg.visibility = View.VISIBLE

        } else {
            dataBinding.layoutAgent.visibility = View.VISIBLE
            dataBinding.layoutOrg.visibility = View.GONE
        }

    }

    ///请求类型列表
    fun requestSearchList() {
        // Requests the pay-type list for the active tab; the observer in initView shows the picker
        // once a non-empty list arrives.
        requestParams.clear()
        requestParams["keyWord"] = ""
        requestParams["length"] = ""
        requestParams["orgTag"] = if (thirdPartyMode) "AGENT_ORG" else "AGENT"
        Logger.d("接口请求mParams=" + Gson().toJson(requestParams))
        viewModel.getPayTypeParentList(requestParams)
    }

    /**
     * The dialog uses a custom layout whose submit view is bound in the view listener; touching
     * outside does not close it, so the submit view is the way out.
     */
    fun showDeductDialog() {
        dialog = CommomDialog.with(requireActivity()).setView(layout.agent_home_dialog_deduct_tip).setViewListener {
            bindDeductDialogSubmit(it)
        }
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
    }

    /**
     * The submit view is looked up by id in the inflated dialog layout and cast to TextView.
     */
    private fun bindDeductDialogSubmit(view: View?) {
        (view?.findViewById<View>(cn.albeza.lib_core.R.id.submit) as TextView).setOnClickListener { dismissDeductDialog(it) }
    }

    /**
     * Dismisses whichever dialog instance showDeductDialog stored last.
     */
    private fun dismissDeductDialog(view: View) {
        dialog?.dismiss()
    }

    ///screenType 0:点击筛选  1:修改视图筛选
    fun handleScreenAction(screenType: Int) {
        // Mode 0 opens the full filter screen and, when a request comes back, replaces the active
        // request, recolours the icon and refetches. Mode 1 only recolours and refetches for the
        // current request.
        if (0 == screenType) {
            if (isThirdPartyMode()) {
                activity?.startForResult<DataScreenThridAct>("tag" to "agent", "data" to thirdRequest) {
                    if (it != null) {
                        thirdRequest = it.getSerializableExtra("data") as DataThirdRequestInfo
                        Logger.d("defaultOptionStrThrid=$thirdDefaultOption")
                        // A Gson round trip makes an independent copy, so the resets below do not
                        // change thirdRequest.
                        val masG = Gson().toJson(thirdRequest)
                        val infoDeepCopy = Gson().fromJson(masG, DataThirdRequestInfo::class.java)
                        // Resetting the date, product, policy and pay-type fields to their
                        // defaults leaves only the other fields, such as the data range, the organ
                        // and isThirdPartyData, to decide the comparison. For example, changing
                        // only the product keeps the icon white, while choosing a data range other
                        // than ALL turns it red.
                        infoDeepCopy.dateTypeIndex = 1
                        infoDeepCopy.selectTypeIndex = 2
                        infoDeepCopy.dateMonthType = "MONTH"
                        infoDeepCopy.checkTypeName = "近6月"
                        val beginActiveTime = DateUtils.getOffsetMonth(1, 5)
                        infoDeepCopy.beginActivityTime = beginActiveTime
                        val endActiveTime = DateUtils.getOffsetMonth(0, 0)
                        infoDeepCopy.endActivityTime = endActiveTime
                        infoDeepCopy.productNo = ""
                        infoDeepCopy.productName = "全部产品"
                        infoDeepCopy.policyNo = ""
                        infoDeepCopy.policyName = "全部政策"
                        infoDeepCopy.transactionStatus = ""
                        // The reset copy goes through deepCopy, and the JSON of that result must
                        // equal the stored default text exactly for the plain icon to show.
                        val changedStr = deepCopy(infoDeepCopy)
                        if (TextUtils.equals(thirdDefaultOption, Gson().toJson(changedStr))) {
                            dataBinding.tvRightTitle.setTextDrawable(mipmap.lib_res_icon_screen_data_while, "right")
                        } else {
                            dataBinding.tvRightTitle.setTextDrawable(mipmap.lib_res_icon_screen_data_while_red, "right")
                        }
                        fetchData()
                    }
                }
            } else {
                // Agent-tab twin of the branch above; it compares against agentDefaultOption.
                activity?.startForResult<DataScreenAgentAct>("tag" to "agent", "data" to agentRequest) {
                    if (it != null) {
                        agentRequest = it.getSerializableExtra("data") as DataAgentRequestInfo
                        Logger.d("defaultOptionStr=$agentDefaultOption")
                        val masG = Gson().toJson(agentRequest)
                        val infoDeepCopy = Gson().fromJson(masG, DataAgentRequestInfo::class.java)
                        infoDeepCopy.dateTypeIndex = 1
                        infoDeepCopy.selectTypeIndex = 2
                        infoDeepCopy.dateMonthType = "MONTH"
                        infoDeepCopy.checkTypeName = "近6月"
                        val beginActiveTime = DateUtils.getOffsetMonth(1, 5)
                        infoDeepCopy.beginActivityTime = beginActiveTime
                        val endActiveTime = DateUtils.getOffsetMonth(0, 0)
                        infoDeepCopy.endActivityTime = endActiveTime
                        infoDeepCopy.productNo = ""
                        infoDeepCopy.productName = "全部产品"
                        infoDeepCopy.policyNo = ""
                        infoDeepCopy.policyName = "全部政策"
                        infoDeepCopy.transactionStatus = ""
                        val changedStr = deepCopy(infoDeepCopy)
                        if (TextUtils.equals(agentDefaultOption, Gson().toJson(changedStr))) {
                            dataBinding.tvRightTitle.setTextDrawable(mipmap.lib_res_icon_screen_data_while, "right")
                        } else {
                            dataBinding.tvRightTitle.setTextDrawable(mipmap.lib_res_icon_screen_data_while_red, "right")
                        }
                        fetchData()
                    }
                }
            }
        }

        // Used on tab switches: it recolours the icon for the newly active request without opening
        // any screen, then refetches.
        if (1 == screenType) {

            if (isThirdPartyMode()) {
                Logger.d("defaultOptionStrThrid=$thirdDefaultOption")
                val masG = Gson().toJson(thirdRequest)
                val infoDeepCopy = Gson().fromJson(masG, DataThirdRequestInfo::class.java)
                infoDeepCopy.dateTypeIndex = 1
                infoDeepCopy.selectTypeIndex = 2
                infoDeepCopy.dateMonthType = "MONTH"
                infoDeepCopy.checkTypeName = "近6月"
                val beginActiveTime = DateUtils.getOffsetMonth(1, 5)
                infoDeepCopy.beginActivityTime = beginActiveTime
                val endActiveTime = DateUtils.getOffsetMonth(0, 0)
                infoDeepCopy.endActivityTime = endActiveTime
                infoDeepCopy.productNo = ""
                infoDeepCopy.productName = "全部产品"
                infoDeepCopy.policyNo = ""
                infoDeepCopy.policyName = "全部政策"
                infoDeepCopy.transactionStatus = ""
                val changedStr = deepCopy(infoDeepCopy)
                if (TextUtils.equals(thirdDefaultOption, Gson().toJson(changedStr))) {
                    dataBinding.tvRightTitle.setTextDrawable(mipmap.lib_res_icon_screen_data_while, "right")
                } else {
                    dataBinding.tvRightTitle.setTextDrawable(mipmap.lib_res_icon_screen_data_while_red, "right")
                }
                // The fetch runs whatever colour the icon ends up with.
                fetchData()
            } else {
                Logger.d("defaultOptionStr=$agentDefaultOption")
                val masG = Gson().toJson(agentRequest)
                val infoDeepCopy = Gson().fromJson(masG, DataAgentRequestInfo::class.java)
                infoDeepCopy.dateTypeIndex = 1
                infoDeepCopy.selectTypeIndex = 2
                infoDeepCopy.dateMonthType = "MONTH"
                infoDeepCopy.checkTypeName = "近6月"
                val beginActiveTime = DateUtils.getOffsetMonth(1, 5)
                infoDeepCopy.beginActivityTime = beginActiveTime
                val endActiveTime = DateUtils.getOffsetMonth(0, 0)
                infoDeepCopy.endActivityTime = endActiveTime
                infoDeepCopy.productNo = ""
                infoDeepCopy.productName = "全部产品"
                infoDeepCopy.policyNo = ""
                infoDeepCopy.policyName = "全部政策"
                infoDeepCopy.transactionStatus = ""
                val changedStr = deepCopy(infoDeepCopy)
                if (TextUtils.equals(agentDefaultOption, Gson().toJson(changedStr))) {
                    dataBinding.tvRightTitle.setTextDrawable(mipmap.lib_res_icon_screen_data_while, "right")
                } else {
                    dataBinding.tvRightTitle.setTextDrawable(mipmap.lib_res_icon_screen_data_while_red, "right")
                }
                fetchData()
            }
        }
    }

    /**
     * Intentionally empty; the initial load happens in initListener.
     */
    override fun loadData() {


    }

    /**
     * Otto bus handler that reacts to the two event names below and ignores any other.
     */
    @Subscribe
    fun setReqEvent(data: ReqEvent) {
        // fetchData is built from the current request first, and both requests are reset to their
        // defaults afterwards, so the reset takes effect on the next fetch.
        if (data.event == "refurbish") {
            Logger.d("DataFragment-->setReqEvent初始化数据请求----->")
            fetchData()

            initRequestInfos()
        } else if (data.event == "requestToDayPerformance") {
            // The value is read from the event map; a missing value becomes the text "null"
            // through toString and then falls into the non-ALL branch.
            val toDayPerType = data.dataMap["toDayPerType"] as String?
            if (thirdPartyMode) {
                // Narrows the third-party request to today: the organ is cleared, the name comes
                // from the session, and the data range is the event value. ALL shows "全部数据" with
                // the white icon; any other value shows "机构数据" with the red icon. DAY mode uses
                // the same getOffsetDate(0, 0) value for both ends, labelled "今天".
                thirdRequest.organNo = ""
                thirdRequest.organName = UserSession.getLogin()?.agentName.toString()
                thirdRequest.dataRangeNo = toDayPerType.toString()
                if (toDayPerType == "ALL") {
                    thirdRequest.dataRangeName = "全部数据"
                    dataBinding.tvRightTitle.setTextDrawable(mipmap.lib_res_icon_screen_data_while, "right")
                } else {
                    thirdRequest.dataRangeName = "机构数据"
                    dataBinding.tvRightTitle.setTextDrawable(mipmap.lib_res_icon_screen_data_while_red, "right")
                }
                thirdRequest.isThirdPartyData = true
                thirdRequest.dateTypeIndex = 0
                thirdRequest.selectTypeIndex = 0
                thirdRequest.dateMonthType = "DAY"
                thirdRequest.checkTypeName = "今天"
                val beginActiveTime = DateUtils.getOffsetDate(0, 0)
                thirdRequest.beginActivityTime = beginActiveTime
                val endActiveTime = DateUtils.getOffsetDate(0, 0)
                thirdRequest.endActivityTime = endActiveTime
                dataBinding.txtTimeName.text = thirdRequest.checkTypeName
                fetchData()
            } else {
                // Agent-tab counterpart of the branch above; a value other than ALL is labelled
                // "直营数据".
                agentRequest.agentNo = ""
                agentRequest.agentName = UserSession.getLogin()?.agentName.toString()
                agentRequest.dataRangeNo = toDayPerType.toString()
                if (toDayPerType == "ALL") {
                    agentRequest.dataRangeName = "全部数据"
                    dataBinding.tvRightTitle.setTextDrawable(mipmap.lib_res_icon_screen_data_while, "right")
                } else {
                    agentRequest.dataRangeName = "直营数据"
                    dataBinding.tvRightTitle.setTextDrawable(mipmap.lib_res_icon_screen_data_while_red, "right")
                }
                agentRequest.isThirdPartyData = false
                agentRequest.dateTypeIndex = 0
                agentRequest.selectTypeIndex = 0
                agentRequest.dateMonthType = "DAY"
                agentRequest.checkTypeName = "今天"
                val beginActiveTime = DateUtils.getOffsetDate(0, 0)
                agentRequest.beginActivityTime = beginActiveTime
                val endActiveTime = DateUtils.getOffsetDate(0, 0)
                agentRequest.endActivityTime = endActiveTime
                dataBinding.txtTimeName.text = agentRequest.checkTypeName
                fetchData()
            }
        }
    }

    companion object {
        /**
         * Returns a new fragment with no arguments; all state is built later in initListener.
         */
        fun newInstance(): DataFragment {
            return DataFragment()
        }
    }
}
