/*
 * Runs a three-page data report (examine merchants, income, transaction) that can show either the
 * user's own data or third-party data, chosen with two segment buttons. Each of the examine and
 * transaction pages keeps two request objects, one per mode, while income keeps a single request
 * that carries a third-party flag and a policy; the flag thirdPartyData picks which object is
 * sent. initToolbarWithDefaultTitle builds the defaults and reads the intent, initViewPager
 * creates the fragments, and refreshFragment pushes the active request into the current page after
 * any filter, range, policy or mode change. switchTab either opens the current page's filter
 * screen or only recolors the filter icon by comparing the current filters with JSON snapshots of
 * the defaults.
 */
package cn.albeza.agent_home.ui.data

import agent.home.data.fragment.DataReportTransactionFragment
import agent.home.data.fragment.IncomeReportFragment
import agent.home.data.fragment.DataExamineFragment
import android.os.Handler
import android.text.TextUtils
import android.view.View

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import agent.home.adapter.FragmentTabAdapter
import app.agent.data.DataViewModel
import app.binding.ReportTabBinding
import agent.policy.util.PopupUtils
import app.dialog.asContext
import app.dialog.deepCopy
import app.dialog.setTextDrawable
import app.dialog.showActivityMessage
import app.navigation.startForResult
import app.session.UserSession

import cn.albeza.agent_home.bean.AgentPolicySaleInfo
import cn.albeza.agent_home.bean.DataExamineRequestInfo
import cn.albeza.agent_home.bean.DataIncomeRequestInfo
import cn.albeza.agent_home.bean.DataReportFormActIntentInfo
import cn.albeza.agent_home.bean.DataTransactionRequestInfo
import cn.albeza.agent_home.bean.OptionTypeInfo
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_res.R

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.hjq.shape.layout.ShapeLinearLayout

import com.blankj.utilcode.util.ConvertUtils
import com.orhanobut.logger.Logger
import java.util.ArrayList

/**
 * 数据报表
 */
@Route(path = "/data/DataReportFormAct")
class DataReportFormAct : BaseActivity<ReportTabBinding>() {
    /**
     * Read from the login session in initToolbarWithDefaultTitle; true hides leftDataLayout and
     * shows tabContainer, false does the reverse.
     */
    private var orgTag: Boolean = false
    /**
     * Deserialized from the "data" extra; sets the starting mode, the starting page through
     * intentType, and the identifiers, time window, product, policy and data range copied into the
     * requests.
     */
    lateinit var mDataReportFormActIntentInfo: DataReportFormActIntentInfo

    /**
     * Selects which request set is active: false uses the own-data requests, true the third-party
     * ones. It starts from the intent's isThirdPartyData and is then flipped by the left and right
     * segment buttons.
     */
    var thirdPartyData: Boolean = false
        private set

    /**
     * Own-data and third-party requests for the examine page both stay alive; refreshFragment and
     * the page listener send whichever one thirdPartyData selects. A filter screen result replaces
     * the selected one as a whole object.
     */
    lateinit var mDataExamineRequestInfo: DataExamineRequestInfo
    lateinit var mDataExamineThirdRequestInfo: DataExamineRequestInfo

    /**
     * A single income request serves both modes; its isThirdPartyData flag and policy fields are
     * rewritten in place whenever the mode or the chosen policy changes.
     */
    lateinit var mDataIncomeRequestInfo: DataIncomeRequestInfo

    /**
     * Same two-object scheme as the examine requests, for the transaction page.
     */
    lateinit var mDataTransactionRequestInfo: DataTransactionRequestInfo
    lateinit var mDataTransactionThirdRequestInfo: DataTransactionRequestInfo

    /**
     * 0 = examine, 1 = income, 2 = transaction; this matches both the ViewPager position and the
     * order of the fragments list, which refreshFragment relies on when it casts by index.
     */
    var tabIndex: Int = 0

    /**
     * Assigned in initViewPager, so it cannot be read before that method has run.
     */
    lateinit var fragmentTabAdapter: FragmentTabAdapter
    /**
     * Filled in initViewPager in the fixed order examine, income, transaction; the casts in
     * refreshFragment and onPageSelected depend on that order.
     */
    private var fragments: ArrayList<Fragment>? = null
    val viewModel by viewModels<DataViewModel>()

    /**
     * JSON snapshots of the four default requests, taken before any intent values are copied in.
     * switchTab compares the current filters with them to choose the plain or red filter icon.
     */
    var defaultOptionStrExamine = ""
        private set
    var defaultOptionStrExamineThird = ""
        private set
    var defaultOptionStrTransaction = ""
        private set
    var defaultOptionStrTransactionThird = ""
        private set

    //数据范围默认为全部数据
    var dataRangeNo: String = "ALL"
    /**
     * Display label for dataRangeNo, re-derived by setDataRangeOptions because the "DIRECT" label
     * differs between the two modes.
     */
    var dataRangeName: String = "全部数据"
    /**
     * Query parameters for the policy list request; cleared and refilled before each request.
     */
    private val optionMap: MutableMap<String, String> = mutableMapOf()

    //选中的政策编号，默认为空
    private var policyNo: String = ""
    private var policyName: String = "全部政策"

    /**
     * Options for the data range dropdown, rebuilt by setDataRangeOptions on every mode change.
     */
    private val optionTypeList: MutableList<OptionTypeInfo> = ArrayList()

    override fun getLayoutId(): Int = cn.albeza.agent_home.R.layout.agent_home_data_report_form_act
    override fun getDefaultTitle(): String = "数据报表"
    /**
     * Handler() with no argument binds to the looper of the thread that creates the activity; it
     * is used only to delay the page reload in onPageSelected by 300 ms.
     */
    val handler = Handler()

    /**
     * Registers the observer for the policy list, which the status label requests only in
     * third-party income mode. On response code "200" the arrow is turned up and a popup lists the
     * policies with an extra all-policies row in first place. Any other code turns the arrow back
     * down and shows the server message.
     */
    override fun applyOrientation() {
        super.applyOrientation()
        observeLiveData(viewModel.policyListData) { responseResult: String ->
            val result = Gson().fromJson(responseResult, AgentPolicySaleInfo::class.java)
            if (TextUtils.equals("200", result.code)) {
                dataBinding.tvRightStatus.setTextDrawable(R.mipmap.lib_res_icon_up_big, "right", ConvertUtils.dp2px(3.0f))
                val mDatas = result.data
                // Index 0 gives the list a leading "全部政策" row; its policyNo is whatever default
                // the Data constructor supplies.
                mDatas.add(
                    0, AgentPolicySaleInfo.Data(
                        policyName = "全部政策"
                    )
                )

                val icon = asContext().resources.getDrawable(R.mipmap.lib_res_icon_down_big)
                // policyNo is passed so the popup can mark the current selection; the down icon is
                // handed over for the popup to use.
                PopupUtils.showPolicyList(
                    this, dataBinding.tvRightStatus,
                    policyNo, mDatas, icon,
                    object : PopupUtils.OnPopupItemClickListener {
                        override fun onItemClick(
                            adapter: BaseQuickAdapter<*, *>?,
                            view: View?,
                            position: Int
                        ) {
                            // The clicked row is read back from the adapter's own data, which
                            // includes the inserted all-policies row.
                            val data = adapter?.data?.get(position) as AgentPolicySaleInfo.Data
                            dataBinding.tvRightStatus.text = data.policyName
                            policyNo = data.policyNo
                            policyName = data.policyName
                            // Only the income request takes the policy, because the popup is
                            // reachable only while the income page is shown in third-party mode.
                            mDataIncomeRequestInfo.policyNo = policyNo
                            mDataIncomeRequestInfo.policyName = policyName
                            refreshFragment()
                        }
                    },
                    object : PopupUtils.OnPopupSearchCallback {

                    }
                )
            } else {
                dataBinding.tvRightStatus.setTextDrawable(R.mipmap.lib_res_icon_down_big, "right", ConvertUtils.dp2px(3.0f))
                showActivityMessage(result.message)
            }
        }
    }

    /**
     * initViewPager reads mDataReportFormActIntentInfo and the lateinit requests, so it requires
     * initToolbarWithDefaultTitle to have assigned them first; otherwise accessing them throws
     * UninitializedPropertyAccessException.
     */
    override fun initListeners() {
        super.initListeners()
        initViewPager()
    }

    /**
     * Maps intentType to the starting page and copies the intent's identifiers into the request of
     * the intent's mode. An unknown intentType leaves tabIndex at its previous value and the
     * header visibility untouched. The data range then goes into all four requests, and
     * syncRequestInfos(true) finishes by copying product and policy.
     */
    fun initIntentInfo() {
        if ("Examine" == mDataReportFormActIntentInfo.intentType) {
            tabIndex = 0
            dataBinding.tvRightTitle.visibility = View.VISIBLE
            dataBinding.tvRightStatus.visibility = View.VISIBLE
            // For examine, the third-party request takes organ identifiers while the own request
            // takes agent identifiers; both take the first-submit time window.
            if (mDataReportFormActIntentInfo.isThirdPartyData) {
                mDataExamineThirdRequestInfo.organNo = mDataReportFormActIntentInfo.organNo
                mDataExamineThirdRequestInfo.organName = mDataReportFormActIntentInfo.organName
                mDataExamineThirdRequestInfo.firstSubmitTimeBegin = mDataReportFormActIntentInfo.firstSubmitTimeBegin
                mDataExamineThirdRequestInfo.firstSubmitTimeEnd = mDataReportFormActIntentInfo.firstSubmitTimeEnd
            } else {
                mDataExamineRequestInfo.agentNo = mDataReportFormActIntentInfo.agentNo
                mDataExamineRequestInfo.agentName = mDataReportFormActIntentInfo.agentName
                mDataExamineRequestInfo.firstSubmitTimeBegin = mDataReportFormActIntentInfo.firstSubmitTimeBegin
                mDataExamineRequestInfo.firstSubmitTimeEnd = mDataReportFormActIntentInfo.firstSubmitTimeEnd
            }
        } else if ("Income" == mDataReportFormActIntentInfo.intentType) {
            tabIndex = 1
            dataBinding.tvRightTitle.visibility = View.GONE
            // Reads thirdPartyData, so initToolbarWithDefaultTitle must set the mode before
            // calling this method.
            dataBinding.tvRightStatus.visibility = if (thirdPartyData) View.VISIBLE else View.GONE
        } else if ("Transaction" == mDataReportFormActIntentInfo.intentType) {
            tabIndex = 2
            dataBinding.tvRightTitle.visibility = View.VISIBLE
            dataBinding.tvRightStatus.visibility = View.VISIBLE
            // The transaction requests receive only organ or agent identifiers here; no time
            // window is copied.
            if (mDataReportFormActIntentInfo.isThirdPartyData) {
                mDataTransactionThirdRequestInfo.organNo = mDataReportFormActIntentInfo.organNo
                mDataTransactionThirdRequestInfo.organName = mDataReportFormActIntentInfo.organName
            } else {
                mDataTransactionRequestInfo.agentNo = mDataReportFormActIntentInfo.agentNo
                mDataTransactionRequestInfo.agentName = mDataReportFormActIntentInfo.agentName
            }
        }

        dataRangeNo = mDataReportFormActIntentInfo.dataRangeNo
        dataRangeName = mDataReportFormActIntentInfo.dataRangeName
        // The status label shows the policy name only for third-party income and shows the data
        // range label in every other case.
        dataBinding.tvRightStatus.text = if (thirdPartyData && "Income" == mDataReportFormActIntentInfo.intentType)
            policyName else dataRangeName

        // All four requests get the same range, whichever mode and page are active, so a later
        // mode or page switch starts from the intent's range.
        mDataTransactionRequestInfo.dataRangeNo = dataRangeNo
        mDataTransactionRequestInfo.dataRangeName = dataRangeName

        mDataExamineRequestInfo.dataRangeNo = dataRangeNo
        mDataExamineRequestInfo.dataRangeName = dataRangeName

        mDataExamineThirdRequestInfo.dataRangeNo = dataRangeNo
        mDataExamineThirdRequestInfo.dataRangeName = dataRangeName

        mDataTransactionThirdRequestInfo.dataRangeNo = dataRangeNo
        mDataTransactionThirdRequestInfo.dataRangeName = dataRangeName
        syncRequestInfos(true)
    }

    /**
     * With fromIntent true, it copies the intent's product and policy into the examine and
     * transaction requests of the active mode. With false, it mirrors identifiers, product and
     * policy from the page just filtered (0 or 2) into the other page's request of the same mode.
     * For example, after filtering examine in own mode to agentNo A1 and productNo P2, the
     * transaction request also gets A1 and P2. Page 1, the time window and the data range are
     * never mirrored.
     */
    fun syncRequestInfos(fromIntent: Boolean) {
        if (fromIntent) {
            if (thirdPartyData) {
                mDataExamineThirdRequestInfo.productNo = mDataReportFormActIntentInfo.productNo
                mDataExamineThirdRequestInfo.productName = mDataReportFormActIntentInfo.productName
                mDataExamineThirdRequestInfo.policyNo = mDataReportFormActIntentInfo.policyNo
                mDataExamineThirdRequestInfo.policyName = mDataReportFormActIntentInfo.policyName
                mDataTransactionThirdRequestInfo.productNo = mDataReportFormActIntentInfo.productNo
                mDataTransactionThirdRequestInfo.productName = mDataReportFormActIntentInfo.productName
                mDataTransactionThirdRequestInfo.policyNo = mDataReportFormActIntentInfo.policyNo
                mDataTransactionThirdRequestInfo.policyName = mDataReportFormActIntentInfo.policyName
            } else {
                mDataExamineRequestInfo.productNo = mDataReportFormActIntentInfo.productNo
                mDataExamineRequestInfo.productName = mDataReportFormActIntentInfo.productName
                mDataExamineRequestInfo.policyNo = mDataReportFormActIntentInfo.policyNo
                mDataExamineRequestInfo.policyName = mDataReportFormActIntentInfo.policyName
                mDataTransactionRequestInfo.productNo = mDataReportFormActIntentInfo.productNo
                mDataTransactionRequestInfo.productName = mDataReportFormActIntentInfo.productName
                mDataTransactionRequestInfo.policyNo = mDataReportFormActIntentInfo.policyNo
                mDataTransactionRequestInfo.policyName = mDataReportFormActIntentInfo.policyName
            }
        } else {
            // Own mode mirrors agent fields and third-party mode mirrors organ fields, matching
            // the identifier each request type received in initIntentInfo.
            if (tabIndex == 0) {
                if (thirdPartyData) {
                    mDataTransactionThirdRequestInfo.organName = mDataExamineThirdRequestInfo.organName
                    mDataTransactionThirdRequestInfo.organNo = mDataExamineThirdRequestInfo.organNo
                    mDataTransactionThirdRequestInfo.productNo = mDataExamineThirdRequestInfo.productNo
                    mDataTransactionThirdRequestInfo.productName = mDataExamineThirdRequestInfo.productName
                    mDataTransactionThirdRequestInfo.policyNo = mDataExamineThirdRequestInfo.policyNo
                    mDataTransactionThirdRequestInfo.policyName = mDataExamineThirdRequestInfo.policyName
                } else {
                    mDataTransactionRequestInfo.agentName = mDataExamineRequestInfo.agentName
                    mDataTransactionRequestInfo.agentNo = mDataExamineRequestInfo.agentNo
                    mDataTransactionRequestInfo.productNo = mDataExamineRequestInfo.productNo
                    mDataTransactionRequestInfo.productName = mDataExamineRequestInfo.productName
                    mDataTransactionRequestInfo.policyNo = mDataExamineRequestInfo.policyNo
                    mDataTransactionRequestInfo.policyName = mDataExamineRequestInfo.policyName
                }
            }
            if (tabIndex == 2) {
                if (thirdPartyData) {
                    mDataExamineThirdRequestInfo.organName = mDataTransactionThirdRequestInfo.organName
                    mDataExamineThirdRequestInfo.organNo = mDataTransactionThirdRequestInfo.organNo
                    mDataExamineThirdRequestInfo.productNo = mDataTransactionThirdRequestInfo.productNo
                    mDataExamineThirdRequestInfo.productName = mDataTransactionThirdRequestInfo.productName
                    mDataExamineThirdRequestInfo.policyNo = mDataTransactionThirdRequestInfo.policyNo
                    mDataExamineThirdRequestInfo.policyName = mDataTransactionThirdRequestInfo.policyName
                } else {
                    mDataExamineRequestInfo.agentName = mDataTransactionRequestInfo.agentName
                    mDataExamineRequestInfo.agentNo = mDataTransactionRequestInfo.agentNo
                    mDataExamineRequestInfo.productNo = mDataTransactionRequestInfo.productNo
                    mDataExamineRequestInfo.productName = mDataTransactionRequestInfo.productName
                    mDataExamineRequestInfo.policyNo = mDataTransactionRequestInfo.policyNo
                    mDataExamineRequestInfo.policyName = mDataTransactionRequestInfo.policyName
                }
            }
        }
    }

    /**
     * Applies a color resource as the solid fill and calls intoBackground to rebuild the drawable;
     * the segment buttons use it to mark the selected side.
     */
    fun ShapeLinearLayout.setLayoutBackgroundColor(
        bgColor: Int
    ) {
        shapeDrawableBuilder.setSolidColor(ContextCompat.getColor(context, bgColor))
        shapeDrawableBuilder.intoBackground()
    }

    /**
     * Sets everything up in a required order: layout visibility, default requests and their
     * snapshots, the intent, the starting mode, range options, initIntentInfo, then the click
     * listeners. The !! on orgTag throws if there is no login or its orgTag is null.
     */
    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        orgTag = UserSession.getLogin()?.orgTag!!
        if (orgTag) {
            dataBinding.leftDataLayout.visibility = View.GONE
            dataBinding.tabContainer.visibility = View.VISIBLE
        } else {
            dataBinding.leftDataLayout.visibility = View.VISIBLE
            dataBinding.tabContainer.visibility = View.GONE
        }

        // The own-data default places the session agent name at a different argument position than
        // the third-party default and ends with false instead of true. The snapshot on the next
        // line is taken before any intent data is merged in.
        mDataExamineRequestInfo = DataExamineRequestInfo(
            "ALL", "全部数据", "", UserSession.getLogin()?.agentName.toString(),
            "", "", "", "", "", "", "", "", false
        )
        defaultOptionStrExamine = Gson().toJson(mDataExamineRequestInfo)

        mDataExamineThirdRequestInfo = DataExamineRequestInfo(
            "ALL", "全部数据", "", "", "", UserSession.getLogin()?.agentName.toString(),
            "", "", "", "", "", "", true
        )
        defaultOptionStrExamineThird = Gson().toJson(mDataExamineThirdRequestInfo)

        // The income request starts with its third-party flag off; the third-party branch below
        // turns it on when the intent asks for it.
        mDataIncomeRequestInfo = DataIncomeRequestInfo(false)

        mDataTransactionRequestInfo = DataTransactionRequestInfo(
            "ALL", "全部数据", "", UserSession.getLogin()?.agentName.toString(),
            "", "", "", "", "", "", false
        )
        defaultOptionStrTransaction = Gson().toJson(mDataTransactionRequestInfo)

        mDataTransactionThirdRequestInfo = DataTransactionRequestInfo(
            "ALL", "全部数据", "", "", "", UserSession.getLogin()?.agentName.toString(),
            "", "", "", "", true
        )
        defaultOptionStrTransactionThird = Gson().toJson(mDataTransactionThirdRequestInfo)

        // The activity must be started with a DataReportFormActIntentInfo under "data"; a missing
        // extra makes this non-null cast throw.
        mDataReportFormActIntentInfo = extras?.getSerializable("data") as DataReportFormActIntentInfo
        // Starting in third-party mode highlights the right segment with the theme color and
        // inverts the text colors, the same styling the right button applies on click.
        if (mDataReportFormActIntentInfo.isThirdPartyData) {
            dataBinding.shapeLLLeftData.setLayoutBackgroundColor(R.color.lib_res_white)
            dataBinding.shapeLLRightData.setLayoutBackgroundColor(R.color.lib_res_themeBtnColor)
            dataBinding.leftDataName.setTextColor(
                asContext()?.resources!!.getColor(R.color.lib_res_themeBtnColor)
            )
            dataBinding.rightDataName.setTextColor(
                asContext()?.resources!!.getColor(R.color.lib_res_white)
            )

            thirdPartyData = true

            mDataIncomeRequestInfo.isThirdPartyData = true
            policyNo = mDataReportFormActIntentInfo.policyNo
            // An empty policyNo shows the all-policies label only when the intent opens the income
            // page; for other pages the intent's policyName is taken even if it is empty.
            policyName = if (TextUtils.isEmpty(policyNo) && "Income" == mDataReportFormActIntentInfo.intentType)
                "全部政策" else mDataReportFormActIntentInfo.policyName

            mDataIncomeRequestInfo.policyNo = policyNo
            mDataIncomeRequestInfo.policyName = policyName

            // true selects the option labels of the third-party mode and re-derives dataRangeName
            // from the current key.
            setDataRangeOptions(true)
        } else {
            setDataRangeOptions(false)
        }
        // Must come after thirdPartyData and policyName are set, since initIntentInfo reads both.
        initIntentInfo()

        dataBinding.reportBack.setOnClickListener {
            finish()
        }

        // Switches to own data: restyles the segments, clears the mode flag on the income request,
        // and writes the current range key into the own request of the current page (0 or 2).
        // switchTab(1) then recolors the filter icon and refreshFragment reloads the page.
        dataBinding.shapeLLLeftData.setOnClickListener {
            dataBinding.shapeLLLeftData.setLayoutBackgroundColor(R.color.lib_res_themeBtnColor)
            dataBinding.shapeLLRightData.setLayoutBackgroundColor(R.color.lib_res_white)
            dataBinding.leftDataName.setTextColor(
                asContext()?.resources!!.getColor(R.color.lib_res_white)
            )
            dataBinding.rightDataName.setTextColor(
                asContext()?.resources!!.getColor(R.color.lib_res_themeBtnColor)
            )

            thirdPartyData = false
            mDataIncomeRequestInfo.isThirdPartyData = false
            if (tabIndex == 0) {
                mDataExamineRequestInfo.dataRangeNo = dataRangeNo
            } else if (tabIndex == 2) {
                mDataTransactionRequestInfo.dataRangeNo = dataRangeNo
            }
            // For example, with dataRangeNo "DIRECT" this turns the status label to "直营数据".
            setDataRangeOptions(false)

            switchTab(1)
            refreshFragment()
        }

        // Switches to third-party data, mirroring the left button. In addition, on each switch the
        // policy is reset from the intent, so a policy picked earlier in the popup is replaced.
        dataBinding.shapeLLRightData.setOnClickListener {
            dataBinding.shapeLLLeftData.setLayoutBackgroundColor(R.color.lib_res_white)
            dataBinding.shapeLLRightData.setLayoutBackgroundColor(R.color.lib_res_themeBtnColor)
            dataBinding.leftDataName.setTextColor(
                asContext()?.resources!!.getColor(R.color.lib_res_themeBtnColor)
            )
            dataBinding.rightDataName.setTextColor(
                asContext()?.resources!!.getColor(R.color.lib_res_white)
            )

            thirdPartyData = true
            mDataIncomeRequestInfo.isThirdPartyData = true
            if (tabIndex == 0) {
                mDataExamineThirdRequestInfo.dataRangeNo = dataRangeNo
            } else if (tabIndex == 2) {
                mDataTransactionThirdRequestInfo.dataRangeNo = dataRangeNo
            }
            policyNo = mDataReportFormActIntentInfo.policyNo
            // Unlike the initial setup, an empty policyNo shows the all-policies label here
            // whatever page the intent opened.
            policyName = if (TextUtils.isEmpty(policyNo)) "全部政策" else mDataReportFormActIntentInfo.policyName
            mDataIncomeRequestInfo.policyNo = policyNo
            mDataIncomeRequestInfo.policyName = policyName

            setDataRangeOptions(true)

            switchTab(1)
            refreshFragment()
        }

        // Tapping the filter title calls switchTab(0), which opens a filter screen only on pages 0
        // and 2; on the income page nothing happens.
        dataBinding.tvRightTitle.setTextDrawable(R.mipmap.lib_res_icon_screen_data_back, "right")
        dataBinding.tvRightTitle.setOnClickListener {
            switchTab(0)
        }

        // In third-party income mode the tap requests the policy list, whose result is handled by
        // the observer set in applyOrientation. In every other case it opens the data range
        // dropdown built from optionTypeList.
        dataBinding.tvRightStatus.setOnClickListener {
            if (thirdPartyData && tabIndex == 1) {
                optionMap.clear()
                optionMap["keyWord"] = ""
                // The list is always requested with an empty keyword and orgTag "AGENT_ORG".
                optionMap["orgTag"] = "AGENT_ORG"
                viewModel.getAgentPolicyList2(optionMap)
            } else {
                val icon = asContext().resources.getDrawable(R.mipmap.lib_res_icon_down_big)
                PopupUtils.showDownList(
                    asContext(), true, dataBinding.tvRightStatus, dataRangeNo,
                    optionTypeList, "", icon,
                    object : PopupUtils.OnOptionSelectedListener {
                        // A non-null choice writes the range key and label into all four requests
                        // and reloads the current page. A null choice only resets the arrow icon.
                        override fun onOptionSelected(position: Int, `object`: OptionTypeInfo?) {
                            dataBinding.tvRightStatus.setTextDrawable(
                                R.mipmap.lib_res_icon_down_big,
                                "right",
                                ConvertUtils.dp2px(3.0f)
                            )
                            if (`object` != null) {
                                dataRangeNo = `object`.key
                                dataRangeName = `object`.value
                                dataBinding.tvRightStatus?.text = dataRangeName

                                mDataTransactionRequestInfo.dataRangeNo = dataRangeNo
                                mDataTransactionRequestInfo.dataRangeName = dataRangeName
                                mDataExamineRequestInfo.dataRangeNo = dataRangeNo
                                mDataExamineRequestInfo.dataRangeName = dataRangeName
                                mDataExamineThirdRequestInfo.dataRangeNo = dataRangeNo
                                mDataExamineThirdRequestInfo.dataRangeName = dataRangeName
                                mDataTransactionThirdRequestInfo.dataRangeNo = dataRangeNo
                                mDataTransactionThirdRequestInfo.dataRangeName = dataRangeName

                                refreshFragment()
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Both modes offer "ALL" and "DIRECT"; only the "DIRECT" label and description differ ("机构数据"
     * with true, "直营数据" with false). The loop then takes the label whose key equals dataRangeNo.
     * If no key matches, dataRangeName keeps its previous value.
     */
    fun setDataRangeOptions(isPolicy: Boolean) {
        if (isPolicy) {
            optionTypeList.clear()
            optionTypeList.add(
                OptionTypeInfo(
                    "ALL", "全部数据",
                    "包含直营及下级所有的数据", false, false
                )
            )
            optionTypeList.add(
                OptionTypeInfo(
                    "DIRECT", "机构数据",
                    "仅包含机构代理商链条的数据", false, false
                )
            )
            for (cInfo in optionTypeList) {
                if (dataRangeNo == cInfo.key) {
                    dataRangeName = cInfo.value
                }
            }

            dataBinding.tvRightStatus?.text = dataRangeName
        } else {
            optionTypeList.clear()
            optionTypeList.add(
                OptionTypeInfo(
                    "ALL", "全部数据",
                    "包含直营及下级所有的数据", false, false
                )
            )
            optionTypeList.add(
                OptionTypeInfo(
                    "DIRECT", "直营数据",
                    "仅包含直营推广的数据", false, false
                )
            )
            for (cInfo in optionTypeList) {
                if (dataRangeNo == cInfo.key) {
                    dataRangeName = cInfo.value
                }
            }

            dataBinding.tvRightStatus?.text = dataRangeName
        }
    }

    /**
     * Creates the three pages in fixed order, each given the request of the mode the intent
     * started in. Later mode switches do not rebuild the pages; refreshFragment hands them the
     * other request instead.
     */
    fun initViewPager() {
        val titles: MutableList<String> = ArrayList()
        titles.add("考核商户")
        titles.add("收入")
        titles.add("交易")

        fragments = ArrayList()

        // At this point it only recolors the filter icon for the starting tabIndex; it does not
        // read the fragments list.
        switchTab(1)
        if (mDataReportFormActIntentInfo.isThirdPartyData) {
            DataExamineFragment.newInstance(mDataExamineThirdRequestInfo)?.let {
                fragments?.add(
                    it
                )
            }
            // The income page receives the shared income request in both modes; only its flag and
            // policy fields distinguish them.
            IncomeReportFragment.newInstance(mDataIncomeRequestInfo)?.let {
                fragments?.add(
                    it
                )
            }
            DataReportTransactionFragment.newInstance(mDataTransactionThirdRequestInfo)?.let {
                fragments?.add(
                    it
                )
            }
        } else {
            DataExamineFragment.newInstance(mDataExamineRequestInfo)?.let {
                fragments?.add(
                    it
                )
            }
            IncomeReportFragment.newInstance(mDataIncomeRequestInfo)?.let {
                fragments?.add(
                    it
                )
            }
            DataReportTransactionFragment.newInstance(mDataTransactionRequestInfo)?.let {
                fragments?.add(
                    it
                )
            }
        }

        fragmentTabAdapter = FragmentTabAdapter(supportFragmentManager, fragments, titles)
        dataBinding.viewPager.adapter = fragmentTabAdapter
        // With three pages, a limit of 2 keeps every page retained from any position.
        dataBinding.viewPager.offscreenPageLimit = 2
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager)
        //设置默认选项卡
        dataBinding.viewPager.currentItem = tabIndex
        dataBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // tabIndex and the filter icon update at once. The header and page reload run 300 ms
            // later, keyed on the captured position, so the branch still matches the page that was
            // selected even if tabIndex has changed by then.
            override fun onPageSelected(position: Int) {
                tabIndex = position
                switchTab(1)

                handler.postDelayed({
                    run {
                        kotlin.run {
                            when (position) {
                                0 -> {
                                    dataBinding.tvRightTitle.visibility = View.VISIBLE
                                    dataBinding.tvRightStatus.visibility = View.VISIBLE
                                    dataBinding.tvRightStatus.text = dataRangeName
                                    val reportFragment =
                                        fragments?.get(position) as DataExamineFragment

                                    if (thirdPartyData) {
                                        reportFragment.reload(mDataExamineThirdRequestInfo)
                                    } else {
                                        reportFragment.reload(mDataExamineRequestInfo)
                                    }
                                }
                                1 -> {
                                    dataBinding.tvRightTitle.visibility = View.GONE
                                    dataBinding.tvRightStatus.visibility = if (thirdPartyData) View.VISIBLE else View.GONE
                                    // An empty policyNo resets the label to all policies before it
                                    // is shown.
                                    if (TextUtils.isEmpty(policyNo)) policyName = "全部政策"
                                    dataBinding.tvRightStatus.text =
                                        if (thirdPartyData) policyName else dataRangeName

                                    val incomeReportFragment =
                                        fragments?.get(position) as IncomeReportFragment
                                    incomeReportFragment.initData(mDataIncomeRequestInfo)
                                }
                                2 -> {
                                    dataBinding.tvRightTitle.visibility = View.VISIBLE
                                    dataBinding.tvRightStatus.visibility = View.VISIBLE
                                    dataBinding.tvRightStatus.text = dataRangeName

                                    val reportFragment =
                                        fragments?.get(position) as DataReportTransactionFragment

                                    if (thirdPartyData) {
                                        reportFragment.updateRequestInfo(mDataTransactionThirdRequestInfo)
                                    } else {
                                        reportFragment.updateRequestInfo(mDataTransactionRequestInfo)
                                    }
                                }
                            }
                        }
                    }
                }, 300)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Updates the header for the current page and pushes the active mode's request into its
     * fragment. Each page type takes the request through a different method: reload for examine,
     * initData for income, updateRequestInfo for transaction. It is called after a filter result,
     * a range or policy choice, and a mode switch.
     */
    fun refreshFragment() {
        if (tabIndex == 0) {
            dataBinding.tvRightTitle.visibility = View.VISIBLE
            dataBinding.tvRightStatus.visibility = View.VISIBLE
            dataBinding.tvRightStatus.text = dataRangeName
            val reportFragment =
                fragments?.get(tabIndex) as DataExamineFragment
            if (thirdPartyData) {
                reportFragment.reload(mDataExamineThirdRequestInfo)
            } else {
                reportFragment.reload(mDataExamineRequestInfo)
            }
        } else if (tabIndex == 1) {
            dataBinding.tvRightTitle.visibility = View.GONE
            dataBinding.tvRightStatus.visibility = if (thirdPartyData) View.VISIBLE else View.GONE
            if (TextUtils.isEmpty(policyNo)) policyName = "全部政策"
            dataBinding.tvRightStatus.text = if (thirdPartyData) policyName else dataRangeName

            val incomeReportFragment =
                fragments?.get(tabIndex) as IncomeReportFragment
            incomeReportFragment.initData(mDataIncomeRequestInfo)
        } else if (tabIndex == 2) {
            dataBinding.tvRightTitle.visibility = View.VISIBLE
            dataBinding.tvRightStatus.visibility = View.VISIBLE
            dataBinding.tvRightStatus.text = dataRangeName

            val reportFragment =
                fragments?.get(tabIndex) as DataReportTransactionFragment

            if (thirdPartyData) {
                reportFragment.updateRequestInfo(mDataTransactionThirdRequestInfo)
            } else {
                reportFragment.updateRequestInfo(mDataTransactionRequestInfo)
            }
        }
    }

    // 0 opens the filter screen of the current tab, 1 only refreshes the filter icon
    fun switchTab(position: Int) {
        // Passes the current page's active request to its filter screen under "data", with tag
        // "agent". A non-null result replaces that request, mirrors it to the other page through
        // syncRequestInfos(false), recolors the icon and reloads. A null result leaves everything
        // unchanged.
        if (position == 0) {
            if (tabIndex == 0) {
                if (thirdPartyData) {
                    startForResult<DataReportExamineScreenAct>(
                        "tag" to "agent",
                        "data" to mDataExamineThirdRequestInfo
                    ) { data ->
                        if (data != null) {
                            mDataExamineThirdRequestInfo = data.getSerializableExtra("data") as DataExamineRequestInfo
                            syncRequestInfos(false)

                            Logger.d("defaultOptionStrExamineThird=$defaultOptionStrExamineThird")
                            // The JSON round trip makes a separate object, so the range reset
                            // below does not touch the live request. The range is forced back to
                            // "ALL" because the snapshot holds that value, so a range choice alone
                            // never turns the icon red; for example, only "DIRECT" selected gives
                            // equal strings and the plain icon, while any product set gives the
                            // red one.
                            var info = Gson().fromJson(
                                Gson().toJson(mDataExamineThirdRequestInfo),
                                DataExamineRequestInfo::class.java
                            )
                            info.dataRangeNo = "ALL"
                            info.dataRangeName = "全部数据"
                            // The check is exact string equality of the serialized objects, so any
                            // field that differs from the snapshot selects the red icon.
                            if (TextUtils.equals(defaultOptionStrExamineThird, Gson().toJson(info.deepCopy()))) {
                                dataBinding.tvRightTitle.setTextDrawable(R.mipmap.lib_res_icon_screen_data_back, "right")
                            } else {
                                dataBinding.tvRightTitle.setTextDrawable(R.mipmap.lib_res_icon_screen_data_back_red, "right")
                            }
                            refreshFragment()
                        }
                    }
                } else {
                    startForResult<DataReportExamineScreenAct>(
                        "tag" to "agent",
                        "data" to mDataExamineRequestInfo
                    ) { data ->
                        if (data != null) {
                            mDataExamineRequestInfo = data.getSerializableExtra("data") as DataExamineRequestInfo
                            syncRequestInfos(false)

                            Logger.d("defaultOptionStrExamine=$defaultOptionStrExamine")
                            var info = Gson().fromJson(
                                Gson().toJson(mDataExamineRequestInfo),
                                DataExamineRequestInfo::class.java
                            )
                            info.dataRangeNo = "ALL"
                            info.dataRangeName = "全部数据"
                            if (TextUtils.equals(defaultOptionStrExamine, Gson().toJson(info.deepCopy()))) {
                                dataBinding.tvRightTitle.setTextDrawable(R.mipmap.lib_res_icon_screen_data_back, "right")
                            } else {
                                dataBinding.tvRightTitle.setTextDrawable(R.mipmap.lib_res_icon_screen_data_back_red, "right")
                            }
                            refreshFragment()
                        }
                    }
                }
            }
            // Only pages 0 and 2 have filter screens; with tabIndex 1 this method does nothing.
            if (tabIndex == 2) {
                if (thirdPartyData) {
                    startForResult<DataReportTransactionScreenAct>(
                        "tag" to "agent",
                        "data" to mDataTransactionThirdRequestInfo
                    ) { data ->
                        if (data != null) {
                            mDataTransactionThirdRequestInfo = data.getSerializableExtra("data") as DataTransactionRequestInfo
                            syncRequestInfos(false)

                            Logger.d("defaultOptionStrTransactionThird=$defaultOptionStrTransactionThird")
                            var info = Gson().fromJson(
                                Gson().toJson(mDataTransactionThirdRequestInfo),
                                DataTransactionRequestInfo::class.java
                            )
                            info.dataRangeNo = "ALL"
                            info.dataRangeName = "全部数据"
                            if (TextUtils.equals(defaultOptionStrTransactionThird, Gson().toJson(info.deepCopy()))) {
                                dataBinding.tvRightTitle.setTextDrawable(R.mipmap.lib_res_icon_screen_data_back, "right")
                            } else {
                                dataBinding.tvRightTitle.setTextDrawable(R.mipmap.lib_res_icon_screen_data_back_red, "right")
                            }
                            refreshFragment()
                        }
                    }
                } else {
                    startForResult<DataReportTransactionScreenAct>(
                        "tag" to "agent",
                        "data" to mDataTransactionRequestInfo
                    ) { data ->
                        if (data != null) {
                            mDataTransactionRequestInfo = data.getSerializableExtra("data") as DataTransactionRequestInfo
                            syncRequestInfos(false)

                            Logger.d("defaultOptionStrExamine=$defaultOptionStrTransaction")
                            var info = Gson().fromJson(
                                Gson().toJson(mDataTransactionRequestInfo),
                                DataTransactionRequestInfo::class.java
                            )
                            info.dataRangeNo = "ALL"
                            info.dataRangeName = "全部数据"
                            if (TextUtils.equals(defaultOptionStrTransaction, Gson().toJson(info.deepCopy()))) {
                                dataBinding.tvRightTitle.setTextDrawable(R.mipmap.lib_res_icon_screen_data_back, "right")
                            } else {
                                dataBinding.tvRightTitle.setTextDrawable(R.mipmap.lib_res_icon_screen_data_back_red, "right")
                            }
                            refreshFragment()
                        }
                    }
                }
            }
        }
        // Runs the same default comparison as after a filter result, without opening a screen, so
        // the icon color matches the active request after page or mode changes.
        if (position == 1) {
            if (tabIndex == 0) {
                if (thirdPartyData) {
                    var info = Gson().fromJson(
                        Gson().toJson(mDataExamineThirdRequestInfo),
                        DataExamineRequestInfo::class.java
                    )
                    // The copy's third-party flag is forced to true to match the third-party
                    // snapshot, which was built with true.
                    info.isThirdPartyData = true
                    info.dataRangeNo = "ALL"
                    info.dataRangeName = "全部数据"
                    if (TextUtils.equals(defaultOptionStrExamineThird, Gson().toJson(info.deepCopy()))) {
                        dataBinding.tvRightTitle.setTextDrawable(R.mipmap.lib_res_icon_screen_data_back, "right")
                    } else {
                        dataBinding.tvRightTitle.setTextDrawable(R.mipmap.lib_res_icon_screen_data_back_red, "right")
                    }
                } else {
                    var info = Gson().fromJson(
                        Gson().toJson(mDataExamineRequestInfo),
                        DataExamineRequestInfo::class.java
                    )
                    // The own-data copy is compared with its own snapshot; only the range is
                    // reset, since that snapshot was built with the flag false.
                    info.dataRangeNo = "ALL"
                    info.dataRangeName = "全部数据"
                    if (TextUtils.equals(defaultOptionStrExamine, Gson().toJson(info.deepCopy()))) {
                        dataBinding.tvRightTitle.setTextDrawable(R.mipmap.lib_res_icon_screen_data_back, "right")
                    } else {
                        dataBinding.tvRightTitle.setTextDrawable(R.mipmap.lib_res_icon_screen_data_back_red, "right")
                    }
                }
            }
            if (tabIndex == 2) {
                if (thirdPartyData) {
                    var info = Gson().fromJson(
                        Gson().toJson(mDataTransactionThirdRequestInfo),
                        DataTransactionRequestInfo::class.java
                    )
                    // Same flag forcing as on the examine page, so only real filter values can
                    // differ from defaultOptionStrTransactionThird.
                    info.isThirdPartyData = true
                    info.dataRangeNo = "ALL"
                    info.dataRangeName = "全部数据"
                    if (TextUtils.equals(defaultOptionStrTransactionThird, Gson().toJson(info.deepCopy()))) {
                        dataBinding.tvRightTitle.setTextDrawable(R.mipmap.lib_res_icon_screen_data_back, "right")
                    } else {
                        dataBinding.tvRightTitle.setTextDrawable(R.mipmap.lib_res_icon_screen_data_back_red, "right")
                    }
                } else {
                    var info = Gson().fromJson(
                        Gson().toJson(mDataTransactionRequestInfo),
                        DataTransactionRequestInfo::class.java
                    )
                    // The range reset keeps the range picker from affecting the icon color on the
                    // transaction page as well.
                    info.dataRangeNo = "ALL"
                    info.dataRangeName = "全部数据"
                    if (TextUtils.equals(defaultOptionStrTransaction, Gson().toJson(info.deepCopy()))) {
                        dataBinding.tvRightTitle.setTextDrawable(R.mipmap.lib_res_icon_screen_data_back, "right")
                    } else {
                        dataBinding.tvRightTitle.setTextDrawable(R.mipmap.lib_res_icon_screen_data_back_red, "right")
                    }
                }
            }
        }
    }
}
