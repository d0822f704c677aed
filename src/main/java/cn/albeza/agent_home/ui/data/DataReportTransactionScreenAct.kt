/*
 * A filter screen that takes a DataTransactionRequestInfo from the "data" extra, copies its fields
 * into mutable properties, lets the user change agent, direct organization, policy and product,
 * and returns a new DataTransactionRequestInfo under the same "data" key. Agent, organization and
 * policy come back from ChosePolicyAct results, while product is picked from names loaded
 * asynchronously through policyTemplateViewModel.productList. The isThirdParty flag, read from the
 * incoming request, decides which rows are visible, which policy tag is sent and which product
 * request loadProducts issues.
 */
package cn.albeza.agent_home.ui.data

import app.dialog.asContext
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import app.binding.InfoPanelBinding
import app.policytemplate.PolicyTemplateViewModel
import app.dialog.showActivityMessage
import app.navigation.ActivityNavigator
import app.navigation.startForResult
import app.model.BusinessModule
import app.session.UserSession
import app.net.NetErrorUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AgentPolicySaleInfo
import cn.albeza.agent_home.bean.DataTransactionRequestInfo
import cn.albeza.agent_home.ui.agentmanager.ChosePolicyAct
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.picker.PickerUitls
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import app.log.LogUtils

/**
 * 筛选
 */
@Route(path = "/accountdetails/AccountRevenueScreenAct")
class DataReportTransactionScreenAct : BaseActivity<InfoPanelBinding>() {
    /**
     * Set in initListeners from the intent and replaced on confirm; reading it before
     * initListeners runs throws because it is lateinit.
     */
    lateinit var mDataTransactionRequestInfo: DataTransactionRequestInfo
    private var isThirdParty = false
    /**
     * Product entries from the last successful product response; the product picker uses it to map
     * a chosen name back to its productNo.
     */
    private var saleInfoList: List<AgentPolicySaleInfo.Data>? = null

    val policyTemplateViewModel by viewModels<PolicyTemplateViewModel>()

    override fun getDefaultTitle(): String {
        return "筛选"
    }

    /**
     * These fields hold the live selection; dataRangeNo and dataRangeName are copied in and
     * returned as received, since no handler here changes them.
     */
    var dataRangeNo = ""
    var dataRangeName = ""
    var agentNo = ""
    var agentName = ""
    var organNo = ""   // 直属机构
    var organName = ""
    var policyNo = ""
    var policyName = ""
    var productNo = ""
    var productName = ""

    override fun getLayoutId(): Int {
        return R.layout.agent_home_data_report_transaction_screen_act
    }

    override fun applyOrientation() {
        super.applyOrientation()

        // Only a response whose code is "200" updates the product state; any other code shows the
        // response message and leaves earlier products in place.
        observeLiveData(policyTemplateViewModel.productList) { response: String? ->
            val gson = Gson()
            val agentPolicySaleInfo = gson.fromJson(response, AgentPolicySaleInfo::class.java)
            if (TextUtils.equals("200", agentPolicySaleInfo.code)) run {
                saleInfoList = agentPolicySaleInfo.data
                // An empty or null data list returns early, so productNames keeps whatever an
                // earlier response filled in.
                if (saleInfoList.isNullOrEmpty()) {
                    return@observeLiveData
                }
                // Clearing before rebuilding stops names from doubling when a retry from
                // loadProducts triggers another emission. Index 0 is the select-all label, so data
                // [A, B] gives [select-all, A, B], and productNames[i] matches saleInfoList[i -
                // 1].
                productNames.clear()
                productNames.add(0, getString(R.string.agent_home_select_all))
                for (data in saleInfoList!!) {
                    productNames.add(data.productName)
                }
                Unit
            } else {
                showActivityMessage(this, agentPolicySaleInfo.message)
            }
        }
    }

    override fun initListeners() {
        super.initListeners()

        // The cast throws if the extra is missing or holds another type, so callers must always
        // pass a DataTransactionRequestInfo as "data".
        mDataTransactionRequestInfo = intent.getSerializableExtra("data") as DataTransactionRequestInfo
        isThirdParty = mDataTransactionRequestInfo.isThirdPartyData

        // Third-party mode hides rootLayout and shows the organization row; otherwise the reverse.
        if (isThirdParty) {
            dataBinding.rootLayout.visibility = View.GONE
            dataBinding.rowTwo.visibility = View.VISIBLE
        } else {
            dataBinding.rootLayout.visibility = View.VISIBLE
            dataBinding.rowTwo.visibility = View.GONE
        }
        // Must come after isThirdParty is assigned, because loadProducts chooses its request by
        // that flag.
        loadProducts()
        dataBinding.apply {
            dataRangeNo = mDataTransactionRequestInfo.dataRangeNo
            dataRangeName = mDataTransactionRequestInfo.dataRangeName
            agentNo = mDataTransactionRequestInfo.agentNo
            agentName = mDataTransactionRequestInfo.agentName
            organNo = mDataTransactionRequestInfo.organNo
            organName = mDataTransactionRequestInfo.organName
            policyNo = mDataTransactionRequestInfo.policyNo
            policyName = mDataTransactionRequestInfo.policyName
            productNo = mDataTransactionRequestInfo.productNo
            productName = mDataTransactionRequestInfo.productName
            valueFour.text = agentName
            valueTwo.text = organName
            valueOne.text = policyName
            valueThree.text = productName
        }
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()

        // Sends the current agentNo as "content". A result with an empty name keeps the returned
        // number but shows the logged-in user's agentName.
        dataBinding.valueFour.setOnClickListener { view ->
            startForResult<ChosePolicyAct>(
            "tag" to BusinessModule.currentDirectAgent.toString(),
            "content" to agentNo,
            "action" to "clear")
            {
                // A null result means the chooser returned no data, and the current selection
                // stays as it was.
                if (it != null) {
                    val name = it.getStringExtra("name").toString()
                    val no = it.getStringExtra("no").toString()
                    if (TextUtils.isEmpty(name)) {
                        agentNo = no
                        agentName = UserSession.getLogin()?.agentName.toString()
                        dataBinding.valueFour.text = agentName
                    } else {
                        agentNo = no
                        agentName = name
                        dataBinding.valueFour.text = name
                    }
                }
            }
        }

        // Same flow as the agent row, but using the directOrg tag and writing organNo, organName
        // and valueTwo.
        dataBinding.rowTwo.setOnClickListener { view ->
            startForResult<ChosePolicyAct>(
                "tag" to BusinessModule.directOrg.toString(),
                "content" to organNo,
                "action" to "clear",
                ) {
                if (it != null) {
                    val name = it.getStringExtra("name").toString()
                    val no = it.getStringExtra("no").toString()
                    if (TextUtils.isEmpty(name)) {
                        organNo = no
                        organName = UserSession.getLogin()?.agentName.toString()
                        dataBinding.valueTwo.text = organName
                    } else {
                        organNo = no
                        organName = name
                        dataBinding.valueTwo.text = name
                    }
                }
            }
        }

        // Only the tag differs between modes (policyThrid for third party, policy otherwise); both
        // branches store the returned number and name.
        dataBinding.rowOne.setOnClickListener { view ->
            if (isThirdParty) {

                startForResult<ChosePolicyAct>(
                "tag" to BusinessModule.policyThrid.toString(),
                "content" to policyNo,
                "action" to "clear",
                    ) {
                    if (it != null) {
                        dataBinding.valueOne.text = it.getStringExtra("name")
                        policyNo = it.getStringExtra("no").toString()
                        policyName = it.getStringExtra("name").toString()
                    }
                }
            } else {
                startForResult<ChosePolicyAct>("tag" to BusinessModule.policy.toString(), "content" to policyNo, "action" to "clear") {
                    if (it != null) {
                        dataBinding.valueOne.text = it.getStringExtra("name")
                        policyNo = it.getStringExtra("no").toString()
                        policyName = it.getStringExtra("name").toString()
                    }
                }
            }
        }

        dataBinding.rowThree.setOnClickListener {
            // An empty list means no product response has been applied yet, so this asks for the
            // products again and returns. Once loaded, the list holds at least the select-all
            // label.
            if (productNames.size < 1) {
                loadProducts()
                NetErrorUtils.showMessage("数据加载中，请稍候重试!")
                return@setOnClickListener
            }

            PickerUitls.showSinglePicker(
                asContext(),
                productNames,
                object : PickerUitls.ResultCallBack {
                    override fun onSucceed(ms: String?) {
                        ms?.also {
                            // Picking the select-all label clears productName; a null pick leaves
                            // productName unchanged, though the label is still set to it.
                            if (TextUtils.equals(getString(R.string.agent_home_select_all), ms)) {
                                productName = ""

                            } else {
                                productName = ms
                            }
                        }
                        dataBinding.valueThree.text = ms

                        // Each non-matching entry resets productNo to "" until a match breaks the
                        // loop. For [A (no 1), B (no 2)], picking B sets "" at A and then "2" at
                        // B; select-all sets an empty productName, which normally matches nothing,
                        // so productNo ends as "".
                        if (saleInfoList != null && saleInfoList!!.isNotEmpty()) {
                            for (sale in saleInfoList!!) {
                                if (sale.productName.equals(productName)) {
                                    productNo = sale.productNo
                                    break
                                } else {
                                    productNo = ""
                                }
                            }
                        }
                    }
                },
            )
        }

        // Reset clears every number plus policy and product, leaves the data range alone, and
        // shows the logged-in agentName in the field for the current mode: organization for third
        // party, agent otherwise.
        dataBinding.toolbarBinding.resetButton.setOnClickListener {
            agentNo = ""
            organNo = ""
            policyNo = ""
            policyName = ""
            productNo = ""
            productName = ""
            if (isThirdParty) {
                agentName = ""
                organName = UserSession.getLogin()?.agentName.toString()

            } else {
                agentName = UserSession.getLogin()?.agentName.toString()
                organName = ""
            }
            dataBinding.valueFour.text = agentName
            dataBinding.valueTwo.text = organName
            dataBinding.valueOne.text = ""
            dataBinding.valueThree.text = ""
        }

        // Arguments are positional and must follow the constructor's order; the result is returned
        // under "data", the same key initListeners reads.
        dataBinding.toolbarBinding.confirmButton.setOnClickListener {
            mDataTransactionRequestInfo = DataTransactionRequestInfo(
                dataRangeNo,
                dataRangeName,
                agentNo,
                agentName,
                organNo,
                organName,
                policyNo,
                policyName,
                productNo,
                productName,
                isThirdParty
            )
            LogUtils.log("DataTransactionRequestInfo=" + Gson().toJson(mDataTransactionRequestInfo))
            ActivityNavigator.finishWithResult(
                this, "data" to mDataTransactionRequestInfo
            )
        }
    }

    /**
     * Third-party mode sends a map with orgTag set to AGENT_ORG to getAgentProductList2; otherwise
     * getAgentProductList gets an empty string. Both answer through the productList observer, not
     * through a return value.
     */
    fun loadProducts() {
        if (isThirdParty) {
            val map: MutableMap<String, String> = LinkedHashMap()
            map["orgTag"] = "AGENT_ORG"
            policyTemplateViewModel.getAgentProductList2(map)
        } else {
            policyTemplateViewModel.getAgentProductList("")
        }
    }

    /**
     * Declared last, but property initializers run at construction, so the list exists before any
     * lifecycle method touches it.
     */
    val productNames: MutableList<String> = mutableListOf()
}
