/*
 * Collects filter criteria for a trade list on one screen and hands them back to the caller as a
 * TradeFilterOptionConfig. A config passed in the "data" extra prefills the form through fillForm.
 * Each row's click handler then opens a picker or a child chooser and stores both a value and its
 * display label in the activity's fields. Option lists for pay method, pay type parent and signed
 * product come from the two view models through LiveData observers set up in applyOrientation.
 * Confirm reads the text inputs, packs every field into a new config and finishes with it under
 * "data", while reset clears the form through fillForm(null).
 */
package cn.albeza.agent_home.ui.home

import app.dialog.asContext
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import app.dialog.showActivityMessage
import app.navigation.ActivityNavigator
import app.navigation.ActivityResultFragment
import app.navigation.ActivityResultRequestCode
import app.model.BusinessModule
import app.session.DictCache
import app.session.UserSession
import app.base.home.binding.TradeFilterOptionChoseActBinding
import agent.policy.util.BankPayCache
import app.home.common.CommonViewModel
import app.policytemplate.PolicyTemplateViewModel
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AgentPolicySaleInfo
import cn.albeza.agent_home.bean.PayTypeParentBean
import cn.albeza.agent_home.bean.SelectOptionBean
import cn.albeza.agent_home.bean.TradeFilterOptionConfig
import cn.albeza.agent_home.ui.agentmanager.ChosePolicyAct
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.picker.PickerUitls
import cn.albeza.lib_data.bean.AllDictBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.google.gson.Gson
import app.log.LogUtils
import java.util.Date

@Route(path = "/agent_home/TradeFilterAct")
class TradeFilterAct : BaseActivity<TradeFilterOptionChoseActBinding>() {

    /**
     * Both view models come from viewModels(), so they are scoped to this activity and survive
     * configuration changes. Their LiveData is observed in applyOrientation.
     */
    val tradeViewModel: CommonViewModel by viewModels();
    val policyViewModel: PolicyTemplateViewModel by viewModels();

    /**
     * Holds the last list delivered by the payMethodList observer. It is read on every tap of the
     * pay-method row, so a later emission changes what the next picker offers.
     */
    private var payMethodOptions: List<SelectOptionBean.Data>? = null;
    /**
     * Holds the last list from the payTypeList observer and is read on each tap of the
     * pay-type-parent row, like payMethodOptions.
     */
    private var payTypeParentOptions: List<SelectOptionBean.Data>? = null;

    private var filterConfig: TradeFilterOptionConfig? = null;
    /**
     * agentNo and agentName travel together into the result. Reset fills them from the logged-in
     * agent instead of leaving them blank.
     */
    var agentNo = "";
    var agentName = "";
    private var merchantItem = "";
    private var userId = "";
    var policyNo = "";//签约政策no
    var policyTxt = "";//签约政策name
    var productNo = "";//签约产品id
    var productText = "";//签约产品name
    private var activityTransFlag = "";//0.否；1.是
    private var deviceSn = "";
    /**
     * Each filter keeps a value field, which goes into the result for querying, and a Txt field
     * with the label shown. That lets fillForm restore the views from a returned config without
     * looking labels up again.
     */
    private var transStatus = "";
    private var transStatusTxt = "";
    private var settleStatus = "";
    private var settleStatusTxt = "";
    private var settleType = "";
    private var settleTypeTxt = "";
    private var payMethod = "";
    private var payMethodTxt = "";
    private var payTypeParent = "";
    private var payTypeParentTxt = "";
    var beginTransTime = "";//"交易开始时间"：格式yyyy-MM-dd
    var endTransTime = "";
    private var cardType = "";
    private var cardTypeTxt = "";
    private var orderSign = "";
    private var orderSignTxt = "";
    private var addServiceFeeFlag = "";//是否加服务费
    private var addFlowFeeFlag = "";//是否加流量费
    private var transOrderNo = "";//交易单号
    private var addPremiumFeeFlag = "";//是否加保费
    override fun getDefaultTitle(): String {

        return "筛选";
    }

    override fun getLayoutId(): Int {
        return R.layout.agent_home_tradefilter_option_chose_act;
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        // Both values are compared with the string "1". Without a login both are null, so the rows
        // stay hidden.
        val agentUserLevel = UserSession.getLogin()?.agentLevel
        val premiumProfitStatus = UserSession.getLogin()?.premiumProfitStatus

        // Hiding a row does not clear its fields: values copied in by fillForm are still returned
        // on confirm.
        dataBinding.layoutAgentLevelOne.setVisibility(if (agentUserLevel == "1") View.VISIBLE else View.GONE)
        dataBinding.layoutPremiumFee.setVisibility(if (premiumProfitStatus == "1") View.VISIBLE else View.GONE)
        dataBinding.layoutAgentLevelOneExtra.setVisibility(if (agentUserLevel == "1") View.VISIBLE else View.GONE)

        dataBinding.tvAgent.setOnClickListener {
            // The policy row below reuses ChosePolicyAct. Only the tag, built from a
            // BusinessModule value, and the content value differ.
            val tag = BusinessModule.currentDirectAgent.toString()
            //选择代理账号
            val intent = ActivityNavigator.putExtras(
                Intent(this, ChosePolicyAct::class.java),
                "tag" to tag,
                "content" to agentNo,
                "action" to "clear"
            )
            // 通过无界面 Fragment 接收选择结果，回调后移除
            val resultFragment = ActivityResultFragment()
            // Bumping the shared counter gives each launch a request code not used by earlier
            // launches.
            ActivityResultRequestCode.requestCode = ActivityResultRequestCode.requestCode + 1
            // The callback gets the chooser's returned intent. When it is null, no field changes,
            // but the fragment is still removed.
            resultFragment.startForResult(ActivityResultRequestCode.requestCode, intent) {
                if (it != null) {
                    var name1 = it.getStringExtra("name").toString()
                    var no1 = it.getStringExtra("no").toString()
                    // An empty returned name keeps the returned number in agentNo. Only the label
                    // falls back to the logged-in agent's name.
                    if (TextUtils.isEmpty(name1)) {
                        agentNo = no1
                        agentName = UserSession.getLogin()?.agentName.toString()
                        dataBinding.tvAgent.text = agentName
                    } else {
                        agentNo = no1
                        agentName = name1
                        dataBinding.tvAgent.text = name1
                    }
                }
                fragmentManager.beginTransaction().remove(resultFragment).commitAllowingStateLoss()
            }
            // The fragment is added without a view under its class's simple name.
            // commitAllowingStateLoss lets the add go through even after the activity state has
            // been saved.
            fragmentManager.beginTransaction()
                .add(resultFragment, ActivityResultFragment::class.java.simpleName)
                .commitAllowingStateLoss()
        }
        // This only starts the request. The picker opens later in the productList observer in
        // applyOrientation, once for each emission.
        dataBinding.layoutProduct.setOnClickListener {
            //选择签约产品
            policyViewModel.getAgentProductList("")
        }
        dataBinding.layoutActivityTransFlag.setOnClickListener {
            val activityTransFlagArray = ArrayList<String>();
            val allStr = getString(R.string.agent_home_select_all)
            activityTransFlagArray.add(allStr)
            activityTransFlagArray.add("是");
            activityTransFlagArray.add("否");
            PickerUitls.showSinglePicker(asContext(), activityTransFlagArray) {
                // Maps the picked label to the stored flag: "是" gives "1", "否" gives "0", and the
                // all entry or anything else gives "", which means no filter. The view shows the
                // picked label, and fillForm maps the flag back.
                activityTransFlag = if ("是" == it) {
                    "1"
                } else if ("否" == it) {
                    "0"
                } else {
                    ""
                }
                dataBinding.tvActivityTransFlag.text = it
            }
        }
        dataBinding.layoutTransStatus.setOnClickListener {
            // A fresh mutable copy is made on each tap, so prepending "全部" with an empty sysValue
            // never adds a second entry to the list held by BankPayCache.
            val transStatusOptions = BankPayCache.getPayTypes("TRANS_STATUS").toMutableList();
            val allX = PayTypeParentBean.Data(sysName = "全部", sysValue = "")
            transStatusOptions.add(0, allX)
            // The picker takes the item list and a parallel list of display names. The callback
            // gets the chosen item, so label and value stay paired.
            PickerUitls.showSingleCommonPicker(asContext(), transStatusOptions, transStatusOptions.map { it.sysName }) {
                dataBinding.tvTransStatus.text = it.sysName
                transStatusTxt = it.sysName
                transStatus = it.sysValue
            }
        }

        dataBinding.layoutSettleStatus.setOnClickListener {
            // Same pattern as trans status, keyed by "SETTLE_STATUS". Picking "全部" clears the
            // filter to an empty value.
            val settleStatusOptions = BankPayCache.getPayTypes("SETTLE_STATUS").toMutableList();
            val allX = PayTypeParentBean.Data(sysName = "全部", sysValue = "")
            settleStatusOptions.add(0, allX)
            PickerUitls.showSingleCommonPicker(asContext(), settleStatusOptions, settleStatusOptions.map { it.sysName }) {
                dataBinding.tvSettleStatus.text = it.sysName
                settleStatusTxt = it.sysName
                settleStatus = it.sysValue
            }
        }
        dataBinding.layoutSettleType.setOnClickListener {
            // Same pattern again, keyed by "SETTLE_TYPE".
            val settleTypeOptions = BankPayCache.getPayTypes("SETTLE_TYPE").toMutableList();
            val allX = PayTypeParentBean.Data(sysName = "全部", sysValue = "")
            settleTypeOptions.add(0, allX)
            PickerUitls.showSingleCommonPicker(asContext(), settleTypeOptions, settleTypeOptions.map { it.sysName }) {
                dataBinding.tvSettleType.text = it.sysName
                settleTypeTxt = it.sysName
                settleType = it.sysValue
            }
        }
        dataBinding.layoutPayMethod.setOnClickListener {
            val children = payMethodOptions.orEmpty().toMutableList();
            // The leading "全部" entry carries an empty value, so choosing it sends no pay-method
            // filter. Until the list has loaded, or when its request failed, "全部" is the only entry.
            val allX = SelectOptionBean.Data("全部", "")
            children.add(0, allX)
            PickerUitls.showSingleCommonPicker(asContext(), children, children.map { it.label }) {
                dataBinding.tvPayMethod.text = it?.label
                payMethodTxt = it?.label ?: ""
                payMethod = it?.value ?: ""
            }
        }
        dataBinding.layoutPayTypeParent.setOnClickListener {
            // Works like the pay-method row, but its list comes from payTypeParentOptions.
            val children = payTypeParentOptions.orEmpty().toMutableList();
            val allX = SelectOptionBean.Data("全部", "")
            children.add(0, allX)
            // The callback tolerates a null item. In that case the label becomes empty and both
            // fields fall back to "".
            PickerUitls.showSingleCommonPicker(asContext(), children, children.map { it.label }) {
                dataBinding.tvPayTypeParent.text = it?.label
                payTypeParentTxt = it?.label ?: ""
                payTypeParent = it?.value ?: ""
            }
        }
        dataBinding.layoutOrderSign.setOnClickListener {
            // With no dictionary loaded, a new empty list is used, and the picker then offers only
            // the added "全部" entry.
            val orderSignDict = DictCache.getDict()?.ORDER_SIGN ?: ArrayList()
            val allX = orderSignDict.firstOrNull {
                it.label == "全部"
            };
            // This list is not copied before insertion, so the lookup is what keeps a second "全部"
            // from being added when the list already has one.
            if (allX == null) {
                orderSignDict.add(
                    0, AllDictBean.Data.AllDictItemInfo(
                        "全部",
                        ""
                    )
                );
            }
            // Picking the "全部" entry sets orderSign to its empty value, which clears the filter.
            PickerUitls.showSingleCommonPicker(asContext(), orderSignDict, orderSignDict.map { it.label }) {
                dataBinding.tvOrderSign.text = it.label
                orderSignTxt = it.label
                orderSign = it.value
            }
        }
        // Here the click listener sits on the TextView itself rather than on a surrounding layout.
        // The flag mapping matches the activity-trans row.
        dataBinding.tvAddServiceFeeFlag.setOnClickListener {
            val addServiceFeeFlagArray = ArrayList<String>();
            val allStr = getString(R.string.agent_home_select_all)
            addServiceFeeFlagArray.add(allStr)
            addServiceFeeFlagArray.add("是");
            addServiceFeeFlagArray.add("否");
            PickerUitls.showSinglePicker(asContext(), addServiceFeeFlagArray) {
                addServiceFeeFlag = if ("是" == it) {
                    "1"
                } else if ("否" == it) {
                    "0"
                } else {
                    ""
                }
                dataBinding.tvAddServiceFeeFlag.text = it
            }
        }
        // Same three-way mapping for the flow-fee flag.
        dataBinding.tvAddFlowFeeFlag.setOnClickListener {
            val addFlowFeeFlagArray = ArrayList<String>();
            val allStr = getString(R.string.agent_home_select_all)
            addFlowFeeFlagArray.add(allStr)
            addFlowFeeFlagArray.add("是");
            addFlowFeeFlagArray.add("否");
            PickerUitls.showSinglePicker(asContext(), addFlowFeeFlagArray) {
                addFlowFeeFlag = if ("是" == it) {
                    "1"
                } else if ("否" == it) {
                    "0"
                } else {
                    ""
                }
                dataBinding.tvAddFlowFeeFlag.text = it
            }
        }
        // Same mapping for the premium-fee flag. Its row is only visible when premiumProfitStatus
        // is "1".
        dataBinding.tvAddPremiumFeeFlag.setOnClickListener {
            val addPremiumFeeFlagArray = ArrayList<String>();
            val allStr = getString(R.string.agent_home_select_all)
            addPremiumFeeFlagArray.add(allStr)
            addPremiumFeeFlagArray.add("是");
            addPremiumFeeFlagArray.add("否");
            PickerUitls.showSinglePicker(asContext(), addPremiumFeeFlagArray) {
                addPremiumFeeFlag = if ("是" == it) {
                    "1"
                } else if ("否" == it) {
                    "0"
                } else {
                    ""
                }
                dataBinding.tvAddPremiumFeeFlag.text = it
            }
        }
        dataBinding.tvPolicy.setOnClickListener {
            //选择签约政策
            val tag = BusinessModule.policy.toString()
            val intent = ActivityNavigator.putExtras(
                Intent(this, ChosePolicyAct::class.java),
                "tag" to tag,
                "content" to policyNo,
                "action" to "clear"
            )
            // 通过无界面 Fragment 接收选择结果，回调后移除
            val resultFragment = ActivityResultFragment()
            ActivityResultRequestCode.requestCode = ActivityResultRequestCode.requestCode + 1
            resultFragment.startForResult(ActivityResultRequestCode.requestCode, intent) {
                if (it != null) {
                    // The label comes straight from the "name" extra. policyTxt is then read back
                    // from the view, trimmed.
                    dataBinding.tvPolicy.text = it.getStringExtra("name")
                    policyTxt = dataBinding.tvPolicy.text.toString().trim()
                    policyNo = it.getStringExtra("no").toString()
                }
                fragmentManager.beginTransaction().remove(resultFragment).commitAllowingStateLoss()
            }
            fragmentManager.beginTransaction()
                .add(resultFragment, ActivityResultFragment::class.java.simpleName)
                .commitAllowingStateLoss()
        }
        dataBinding.tvBeginTransTime.setOnClickListener {
            PickerUitls.showDateDialog(asContext(),
                object : OnTimeSelectListener {
                    override fun onTimeSelect(date: Date?, v: View?) {
                        // Stored in a yyyy-MM-dd pattern: a four-digit year, then two-digit month
                        // and day, joined by hyphens. The same string goes to the view and into
                        // beginTransTime.
                        val dateStr = PickerUitls.getTime(date, "yyyy-MM-dd")
                        dataBinding.tvBeginTransTime.text = dateStr
                        beginTransTime = dateStr
                    }
                })
        }
        // The end date is picked independently of the begin date. Whatever pair is chosen is
        // passed on unchanged.
        dataBinding.tvEndTransTime.setOnClickListener {
            PickerUitls.showDateDialog(asContext(),
                object : OnTimeSelectListener {
                    override fun onTimeSelect(date: Date?, v: View?) {
                        val dateStr = PickerUitls.getTime(date, "yyyy-MM-dd")
                        dataBinding.tvEndTransTime.text = dateStr
                        endTransTime = dateStr
                    }
                })
        }
        dataBinding.tvCardType.setOnClickListener {
            // Unlike the other dictionary pickers, no "全部" entry is prepended. Once chosen, a card
            // type is cleared only by reset.
            val cardTypeSource = DictCache.getDict()?.CARD_TYPE_ENUM!!
            PickerUitls.showSingleCommonPicker(asContext(), cardTypeSource, cardTypeSource.map { it.label }) {
                dataBinding.tvCardType.text = it.label
                cardTypeTxt = it.label
                cardType = it.value
            }
        }
    }

    /**
     * Null resets every field and view to empty, except the agent, which becomes the logged-in
     * agent. A non-null config copies each value and label and writes the labels into the views.
     * Text inputs get their values through setText.
     */
    fun fillForm(config: TradeFilterOptionConfig?) {
        if (config == null) {
            // A missing login leaves the agent number and name as "".
            this.agentNo = UserSession.getLogin()?.agentNo ?: ""
            this.agentName = UserSession.getLogin()?.agentName ?: ""
            this.merchantItem = ""
            this.userId = ""
            this.policyNo = ""
            this.policyTxt = ""
            this.productNo = ""
            this.productText = ""
            this.activityTransFlag = ""
            this.deviceSn = ""
            this.transStatus = ""
            this.transStatusTxt = ""
            this.settleStatus = ""
            this.settleStatusTxt = ""
            this.settleType = ""
            this.settleTypeTxt = ""
            this.payMethod = ""
            this.payMethodTxt = ""
            this.payTypeParent = ""
            this.payTypeParentTxt = ""
            this.beginTransTime = ""
            this.endTransTime = ""
            this.cardType = ""
            this.cardTypeTxt = ""
            this.orderSign = ""
            this.orderSignTxt = ""
            // The order-sign view is cleared here along with its fields. The remaining views are
            // cleared in the block below.
            dataBinding.tvOrderSign.text = ""
            this.addServiceFeeFlag = ""
            this.addFlowFeeFlag = ""
            this.transOrderNo = ""
            this.addPremiumFeeFlag = ""

            dataBinding.tvAgent.text = this.agentName
            dataBinding.etMerchantItem.setText("")
            dataBinding.etUserId.setText("")
            dataBinding.tvPolicy.text = ""
            dataBinding.tvProduct.text = ""
            dataBinding.tvActivityTransFlag.text = ""
            dataBinding.etDeviceSn.setText("")
            dataBinding.tvTransStatus.text = ""
            dataBinding.tvSettleStatus.text = ""
            dataBinding.tvSettleType.text = ""
            dataBinding.tvPayMethod.text = ""
            dataBinding.tvPayTypeParent.text = ""
            dataBinding.tvBeginTransTime.text = ""
            dataBinding.tvEndTransTime.text = ""
            dataBinding.tvCardType.text = ""
            dataBinding.tvAddServiceFeeFlag.text = ""
            dataBinding.tvAddFlowFeeFlag.text = ""
            dataBinding.etTransOrderNo.setText("")
            dataBinding.tvAddPremiumFeeFlag.text = ""
        } else {
            // Fields are copied before the views are set, because several views read back from the
            // fields just assigned, such as the agent label and the flag labels.
            this.agentNo = config.agentNo
            this.agentName = config.agentTxt
            this.merchantItem = config.merchantItem
            this.userId = config.userId
            this.policyNo = config.policyNo
            this.policyTxt = config.policyTxt
            this.productNo = config.productNo
            this.productText = config.productText
            this.activityTransFlag = config.activityTransFlag
            this.deviceSn = config.deviceSn
            this.transStatus = config.transStatus
            this.transStatusTxt = config.transStatusTxt
            this.settleStatus = config.settleStatus
            this.settleStatusTxt = config.settleStatusTxt
            this.settleType = config.settleType
            this.settleTypeTxt = config.settleTypeTxt
            this.payMethod = config.payMethod
            this.payMethodTxt = config.payMethodTxt
            this.payTypeParent = config.payTypeParent
            this.payTypeParentTxt = config.payTypeParentTxt
            this.beginTransTime = config.beginTransTime
            this.endTransTime = config.endTransTime
            this.cardType = config.cardType
            this.cardTypeTxt = config.cardTypeTxt
            // Card type and order sign show their stored labels here. The other pickers' labels
            // come from config in the block below.
            dataBinding.tvCardType.text = config.cardTypeTxt
            this.orderSign = config.orderSign
            this.orderSignTxt = config.orderSignTxt
            dataBinding.tvOrderSign.text = config.orderSignTxt
            this.addServiceFeeFlag = config.addServiceFeeFlag
            this.addFlowFeeFlag = config.addFlowFeeFlag
            this.transOrderNo = config.transOrderNo
            this.addPremiumFeeFlag = config.addPremiumFeeFlag

            dataBinding.tvAgent.text = this.agentName
            dataBinding.etMerchantItem.setText(this.merchantItem)
            dataBinding.etUserId.setText(this.userId)
            dataBinding.tvPolicy.text = config.policyTxt
            dataBinding.tvProduct.text = config.productText
            // Rebuilds the flag label from the stored value: "1" shows "是", "0" shows "否", and
            // anything else shows an empty label.
            dataBinding.tvActivityTransFlag.text =
                if ("1" == this.activityTransFlag) "是" else if ("0" == this.activityTransFlag) "否" else ""
            dataBinding.etDeviceSn.setText(this.deviceSn)
            dataBinding.tvTransStatus.text = config.transStatusTxt
            dataBinding.tvSettleStatus.text = config.settleStatusTxt
            dataBinding.tvSettleType.text = config.settleTypeTxt
            dataBinding.tvPayMethod.text = config.payMethodTxt
            dataBinding.tvPayTypeParent.text = config.payTypeParentTxt

            dataBinding.tvBeginTransTime.text = this.beginTransTime
            dataBinding.tvEndTransTime.text = this.endTransTime

            dataBinding.tvAddServiceFeeFlag.text =
                if ("1" == this.addServiceFeeFlag) "是" else if ("0" == this.addServiceFeeFlag) "否" else ""
            dataBinding.tvAddFlowFeeFlag.text =
                if ("1" == this.addFlowFeeFlag) "是" else if ("0" == this.addFlowFeeFlag) "否" else ""
            dataBinding.etTransOrderNo.setText(this.transOrderNo)
            dataBinding.tvAddPremiumFeeFlag.text =
                if ("1" == this.addPremiumFeeFlag) "是" else if ("0" == this.addPremiumFeeFlag) "否" else ""
        }
    }

    override fun applyOrientation() {
        super.applyOrientation()
        // Shows the loading dialog while the policy view model reports true. Null or false
        // dismisses it.
        observeLiveData(policyViewModel.loading) {
            if (it == true) {
                showLoading2();
            } else {
                dismissLoading();
            }
        };

        // This only stores the list. The picker reads it when its row is tapped, so nothing shows
        // until the user taps.
        observeLiveData(tradeViewModel.payMethodList) {
            payMethodOptions = it;
        }

        observeLiveData(tradeViewModel.payTypeList) {
            payTypeParentOptions = it;
        }

        // Each emission is a JSON string parsed into AgentPolicySaleInfo. Every emission opens a
        // product picker, one per tap of the product row.
        observeLiveData(policyViewModel.productList) {
            val entity = Gson().fromJson(it, AgentPolicySaleInfo::class.java)
            when {
                // Only a code equal to "200" opens the picker. Any other code shows entity.message
                // instead.
                TextUtils.equals("200", entity.code) -> {
                    // Inserts at index 0 an entry whose only non-empty argument is "全部". Choosing
                    // it sets productNo and productText from that entry.
                    entity.data.add(
                        0,
                        AgentPolicySaleInfo.Data(
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "全部",
                            ""
                        )
                    );
                    PickerUitls.showSingleCommonPicker(
                        asContext(),
                        entity.data,
                        entity.data.map { it.productName }) {
                        // A null choice clears both product fields to "" and sets the label to
                        // null.
                        this.dataBinding.tvProduct.text = it?.productName
                        this.productText = it?.productName ?: ""
                        this.productNo = it?.productNo ?: ""
                    }
                }
                else -> {
                    showActivityMessage(this, entity.message);
                }
            }
        }
    }

    /**
     * Wires the two bottom buttons. Neither touches the view models: reset only rewrites local
     * state, and confirm only returns it.
     */
    override fun initData() {
        super.initData()
        // 恢复默认筛选条件
        dataBinding.layoutBottom.btnReset.setOnClickListener {
            // Passing null clears every filter, including one prefilled from the incoming config.
            // The agent goes back to the logged-in agent.
            this.fillForm(null);
        }
        dataBinding.layoutBottom.btnConfirm.setOnClickListener {
            // The text inputs are only synced to fields here. Text typed but not confirmed never
            // reaches the fields.
            this.merchantItem = dataBinding.etMerchantItem.text.toString().trim();
            this.userId = dataBinding.etUserId.text.toString().trim();
            this.deviceSn = dataBinding.etDeviceSn.text.toString().trim();
            this.transOrderNo = dataBinding.etTransOrderNo.text.toString().trim();
            // Arguments are positional, and transOrderNo, orderSign, orderSignTxt and
            // addPremiumFeeFlag come in a different order than the fields are declared. Any change
            // to the TradeFilterOptionConfig constructor must keep this list in step.
            val config = TradeFilterOptionConfig(
                this.agentNo,
                this.agentName,
                this.merchantItem,
                this.userId,
                this.policyNo,
                this.policyTxt,
                this.productNo,
                this.productText,
                this.activityTransFlag,
                this.deviceSn,
                this.transStatus,
                this.transStatusTxt,
                this.settleStatus,
                this.settleStatusTxt,
                this.settleType,
                this.settleTypeTxt,
                this.payMethod,
                this.payMethodTxt,
                this.payTypeParent,
                this.payTypeParentTxt,
                this.beginTransTime,
                this.endTransTime,
                this.cardType,
                this.cardTypeTxt,
                this.addServiceFeeFlag,
                this.addFlowFeeFlag,
                this.transOrderNo,
                this.orderSign,
                this.orderSignTxt,
                this.addPremiumFeeFlag
            );
            LogUtils.log("交易筛选条件：->$config");
            // Returns the config under "data", the same key initListeners reads, so the caller can
            // pass it back in to reopen the screen prefilled.
            ActivityNavigator.finishWithResult(this, Pair("data", config))
        }
    }

    override fun initListeners() {
        super.initListeners()
        // The extra is cast to a nullable config. Without one, the form keeps its empty defaults,
        // the agent row included, until reset is pressed.
        val config = ActivityNavigator.getExtra(intent, "data") as TradeFilterOptionConfig?
        filterConfig = config
        if (config != null) {
            fillForm(config)
        }
        // Starts both option-list requests. Their results arrive through the observers in
        // applyOrientation and are only read when a picker row is tapped.
        tradeViewModel.selectPayMethodList()
        tradeViewModel.selectPayTypeList()
    }

}
