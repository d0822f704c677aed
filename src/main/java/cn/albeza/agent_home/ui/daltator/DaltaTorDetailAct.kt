/*
 * Shows one merchant's details in two tabs, built from the MerchantDetailInfo.Data passed in the
 * intent, and lets the agent that owns the merchant change a fee rate through a dialog. The "更改费率"
 * button asks the view model for changeable rates, and that result opens the dialog. In the
 * dialog, a transaction-type popup sets currentFeeRate and fills the fields. Submit validates the
 * input, stores it in the *Input fields and sends params. A "200" reply writes those inputs back
 * into the matching merchantFeeRates items and refreshes the basic-info tab. data is assigned in
 * initToolbarWithDefaultTitle, which therefore has to run before initListeners builds the tabs.
 */
package cn.albeza.agent_home.ui.daltator

import app.dialog.asContext
import android.annotation.SuppressLint
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.dialog.onSingleClick
import app.dialog.setEditDrawable
import app.dialog.setFocusableAll
import app.dialog.setTextDrawable
import app.session.UserSession
import agent.home.adapter.FragmentTabAdapter
import agent.home.adapter.TransactionTypeAdapter3
import agent.home.adapter.WithdrawRateAdapter3
import app.binding.TabHeaderBinding
import agent.home.business.BusinessDataFragment
import agent.home.business.MerchantBasicInfoFragment as DaltaTorBasicInforMationFragment
import agent.policy.util.DecimalInputFilter
import agent.policy.util.DisplayTextMapper
import agent.policy.util.PolicyTemplateHelper
import app.daltator.DaltaTorViewModel
import app.net.NetErrorUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.HeadDataBean
import cn.albeza.agent_home.bean.MerchantDetailInfo
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.dialog.CommomDialog
import cn.albeza.lib_data.bean.LoginBean
import cn.albeza.lib_data.event.AppBusEvent
import cn.albeza.lib_res.R.mipmap.lib_res_icon_down_big
import cn.albeza.lib_res.R.mipmap.lib_res_icon_up_big
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.blankj.utilcode.util.ConvertUtils
/**
 * Other modules open this screen by this route path, and the intent must carry a serializable
 * "data" extra.
 */
@Route(path = "/mermanageract/DaltaTorDetailAct")
class DaltaTorDetailAct : BaseActivity<TabHeaderBinding>() {

    /**
     * Assigned once in initToolbarWithDefaultTitle. Reading it earlier throws
     * UninitializedPropertyAccessException, so setupTabs, the dialog and setReqEvent all depend on
     * that call coming first.
     */
    lateinit var data: MerchantDetailInfo.Data
    private val viewModel: DaltaTorViewModel by viewModels()

    private var loginBean: LoginBean? = null
    /**
     * Holds the tab fragments in tab order; refreshBasicInfo expects the basic-info fragment at
     * index 0.
     */
    private var fragments: ArrayList<Fragment>? = null
    lateinit var fragmentTabAdapter: FragmentTabAdapter
    /**
     * Kept so showChangeRateDialog can return early while a dialog is showing, and so a successful
     * change can dismiss it.
     */
    private var changeRateDialog: CommomDialog? = null
    /**
     * Shared by the transaction-type popup and the withdraw-rate popup; only the popup created
     * last is referenced, and item clicks dismiss that one.
     */
    private var popupWindow: PopupWindow? = null
    lateinit var mDaltaTorTransactionTypeAdapter: TransactionTypeAdapter3
    private lateinit var mTransWithdrawTypeAdapter: WithdrawRateAdapter3
    /**
     * The transaction type picked in the popup, taken from transactionTypeRates. It stays null
     * until a pick, and submitChangeRate falls back to "" for every field it reads from a null
     * value.
     */
    private var currentFeeRate: MerchantDetailInfo.Data.MerchantFeeRate? = null
    /**
     * Reused for every submission and cleared first, so keys from an earlier submit, such as
     * topTransFee, never leak into the next one.
     */
    private val params = mutableMapOf<String, String>()
    /**
     * When the intent's list is non-empty this is the same list object as
     * data.merchantFeeRateList, because takeIf and the cast do not copy. Editing its items in
     * place therefore changes data as well.
     */
    private var merchantFeeRates = mutableListOf<MerchantDetailInfo.Data.MerchantFeeRate>()
    /**
     * True only when the selected type has a non-empty topTransFeeMin. It turns on cap-fee
     * validation at submit and adds topTransFee to params.
     */
    private var topTransFeeVisible = false
    /**
     * Found in the dialog layout and hidden whenever the selected type's withdrawRateReadOnly is
     * "1".
     */
    private var defaultWithdrawRootLayout: LinearLayout? = null
    /**
     * These three hold what the user submitted. In the success handler an empty value means "keep
     * the old value", and for the withdraw rate selectHint means the same.
     */
    private var transRateInput = ""
    private var topTransFeeInput = ""
    private var withdrawRateInput = ""
    private var isRateEditable = true
    /**
     * The rateNo of the chosen withdraw option. It is reset to "" when the placeholder is chosen
     * or the type popup is reopened.
     */
    private var rateNo = ""
    /**
     * Serves as the withdraw field's hint and as the withdrawRate of a placeholder option. Each
     * comparison against it means "no withdraw rate chosen".
     */
    private val selectHint = "请选择"


    override fun getLayoutId() = R.layout.agent_home_daltator_detail_act

    override fun getDefaultTitle() = "商户详情"

    /**
     * Builds two tabs, basic info and business data, from the merchant data. A fragment whose
     * newInstance returns null is left out while its title stays, and the tab layout takes its
     * titles from the pager adapter.
     */
    fun setupTabs(data: MerchantDetailInfo.Data) {
        val binding = dataBinding
        val titles = ArrayList<String>()
        titles.add("基础信息")
        titles.add("业务数据")


        fragments = ArrayList()
        DaltaTorBasicInforMationFragment.newInstance(data)?.let { fragments?.add(it) }
        BusinessDataFragment.newInstance(data)?.let { fragments?.add(it) }
        
        fragmentTabAdapter = FragmentTabAdapter(supportFragmentManager, fragments, titles)
        binding.viewPager.adapter = fragmentTabAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // 设置页面切换监听
        binding.viewPager.addOnPageChangeListener(PageChangeListener())
    }

    /**
     * Expects setupTabs to have filled fragments. Otherwise the non-null cast of a null value, or
     * of a fragment of another type, throws.
     */
    private fun refreshBasicInfo(data: MerchantDetailInfo.Data) {
        val frag = fragments?.get(0) as DaltaTorBasicInforMationFragment
        frag.refreshMerchantData(data)
    }


    /**
     * Subscribes to the loading flag with an empty handler, so loading changes have no visible
     * effect on this screen.
     */
    override fun applyOrientation() {
        super.applyOrientation()

        observeLiveData(viewModel.loading) { }

    }

    override fun initListeners() {
        super.initListeners()


        // Reads data, so initToolbarWithDefaultTitle must already have assigned it.
        setupTabs(data)


    }


    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        loginBean = UserSession.getLogin()
        // The cast is non-null, so a missing or mismatched "data" extra throws here.
        data = intent.getSerializableExtra("data") as MerchantDetailInfo.Data
        // An empty or null list leaves merchantFeeRates as its own empty list, and the success
        // loop then updates nothing.
        data.merchantFeeRateList
            ?.takeIf { it.isNotEmpty() }
            ?.let { merchantFeeRates = it as MutableList<MerchantDetailInfo.Data.MerchantFeeRate> }

        val binding = dataBinding
        // 切换按钮与功能开关：当前登录代理 == 商户归属代理
        if (loginBean?.agentNo.equals(data.agentNo)){
            if (data.functionSwitch005){
                binding.container.visibility = View.VISIBLE
            } else{
                binding.container.visibility = View.GONE
            }
        } else{
            binding.container.visibility = View.GONE
        }
        binding.layoutBottom.btnNext.setText("更改费率")
        // 更改费率
        binding.layoutBottom.btnNext.onSingleClick {
            // Only fetches the changeable rates; the dialog opens later, in the
            // merchantFeeRateListResult observer.
            viewModel.getChangeMerchantrateList(data.merchantNo)
        }

        // 获取商户费率列表返回
        observeLiveData(viewModel.merchantFeeRateListResult) { rates ->
            transactionTypeRates = rates as MutableList<MerchantDetailInfo.Data.MerchantFeeRate>
            // Each fetch replaces transactionTypeRates. An empty result shows a message and no
            // dialog.
            if (transactionTypeRates.isNotEmpty()) {
                showChangeRateDialog()
            } else {
                NetErrorUtils.showMessage("暂无可更改费率的交易类型")
            }
        }

        // 更改商户费率返回
        observeLiveData(viewModel.changeMerchantRateResult) { json ->
            val data = Gson().fromJson(json, HeadDataBean::class.java)
            // The local data shadows the field, which is why the refresh below uses this.data. Any
            // code other than "200" just shows the server message and leaves the dialog open for
            // another try.
            if (data?.code == "200") {
                NetErrorUtils.showMessage(data.message)
                // 只有有费率的才更本地数据
                currentFeeRate?.let { currentFeeRate ->
                    currentFeeRate.transRate =
                        if (TextUtils.isEmpty(transRateInput)) currentFeeRate.transRate else transRateInput
                }

                // 只有有提现费率的才能更改本地数据
                currentFeeRate?.let { currentFeeRate ->
                    currentFeeRate.withdrawRate = if (!TextUtils.isEmpty(
                            withdrawRateInput
                        ) && !TextUtils.equals(
                            selectHint, withdrawRateInput
                        )
                    ) {
                        withdrawRateInput
                    } else {
                        currentFeeRate.withdrawRate
                    }
                }

                // Items are matched by payType and cardType. For example, a selected rate with
                // payType P and cardType C updates every item with that same P and C, and every
                // other item keeps its values.
                merchantFeeRates.forEach { item ->
                    if (item.payType.equals(currentFeeRate?.payType) &&
                        item.cardType.equals(currentFeeRate?.cardType)
                    ) {
                        // currentFeeRate.transRate was already overwritten above when input was
                        // given, so both branches end up with the submitted value or the old one.
                        item.transRate =
                            if (TextUtils.isEmpty(transRateInput)) currentFeeRate!!.transRate else transRateInput
                        item.topTransFee =
                            if (TextUtils.isEmpty(topTransFeeInput)) currentFeeRate!!.topTransFee else topTransFeeInput

                        // 只有有费率的才能更改本地数据
                        item.withdrawRate = if (!TextUtils.isEmpty(
                                withdrawRateInput
                            ) && !TextUtils.equals(
                                selectHint, withdrawRateInput
                            )
                        ) {
                            withdrawRateInput
                        } else {
                            currentFeeRate!!.withdrawRate
                        }

                        // 选择了提现费率
                        if (!TextUtils.isEmpty(withdrawRateInput) && !TextUtils.equals(
                                selectHint, withdrawRateInput
                            )
                        ) {
                            // Index 0 of withdrawModeList is the selectHint placeholder inserted
                            // by showTransactionTypePopup, so index 1 is the first real option.
                            // For example, [请选择, option A] takes A's unit, and a list of size 1
                            // leaves the unit unchanged.
                            if (currentFeeRate?.withdrawMode == "MULTIPLE") {
                                val datas = currentFeeRate?.withdrawModeList ?: ArrayList()
                                if (datas.isNotEmpty()) {
                                    if (datas.size > 1) {
                                        item.withdrawRateUnit = datas[1].withdrawRateUnit
                                    }
                                }
                            } else {
                                // In a mode other than MULTIPLE there is a single withdraw
                                // setting, so its own withdrawRateUnit is used.
                                item.withdrawRateUnit = currentFeeRate!!.withdrawRateUnit
                            }
                        } else {
                            // With no withdraw rate chosen, the item shows the unit of the
                            // existing rate, withdrawCurrentUnit.
                            item.withdrawRateUnit = currentFeeRate!!.withdrawCurrentUnit
                        }
                    }
                }


                // Works because merchantFeeRates shares its list with this.data, so the items
                // edited above appear in the refreshed tab.
                refreshBasicInfo(this.data)

                // Closes the dialog only after success; every failure path above returns earlier.
                changeRateDialog?.dismiss()
            } else {
                NetErrorUtils.showMessage(data.message)
            }
        }

        // A null detail result is ignored. Otherwise the basic-info tab is redrawn with the
        // reloaded data.
        observeLiveData(viewModel.merchantDetailResult) { data ->
            data?.let {
                refreshBasicInfo(it)
            }
        }

    }


    // 监听ViewPager切换
    class PageChangeListener : ViewPager.OnPageChangeListener {
        /**
         * All three callbacks are empty, so switching pages triggers no action.
         */
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
            position: Int, positionOffset: Float, positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
        }
    }

    /**
     * Property initializers run at construction, so this list exists before any observer fills it.
     * Popup positions index into it directly.
     */
    private var transactionTypeRates =
        mutableListOf<MerchantDetailInfo.Data.MerchantFeeRate>()// 可选交易类型列表
    /**
     * Fills the dialog from the picked transaction type. It builds a fresh adapter and content
     * view each time, and the popup appears on the anchor's next layout pass.
     */
    private fun showTransactionTypePopup(
        tvTransactionType: LinearLayout,
        tvTransactionTypeValue: TextView,
        tvCurrentRate: TextView,
        editTransactionCost: EditText,
        llayoutTopTransProfit: LinearLayout,
        edtxtTopMerRate: EditText,
        llayoutTixianCost: LinearLayout,
        editTixianCost: EditText,
        tvChangeRate: TextView
    ) {
        // The arrow points up while the list is open; an item click and the dismiss listener both
        // switch it back down.
        tvTransactionTypeValue.setTextDrawable(
            lib_res_icon_up_big, "right", ConvertUtils.dp2px(10f)
        )
        val contentView =
            layoutInflater.inflate(R.layout.agent_home_dialog_transactiontype_pop, null)
        val rvTransactionType = contentView.findViewById<View>(R.id.rvTransactionType) as RecyclerView
        mDaltaTorTransactionTypeAdapter = TransactionTypeAdapter3()
        mDaltaTorTransactionTypeAdapter.setList(transactionTypeRates)
        rvTransactionType.adapter = mDaltaTorTransactionTypeAdapter
        mDaltaTorTransactionTypeAdapter.setOnItemClickListener { adapter, view, position ->
            tvTransactionTypeValue.setTextDrawable(
                lib_res_icon_down_big, "right", ConvertUtils.dp2px(10f)
            )
            // The adapter was given this same list, so an adapter position equals an index into
            // transactionTypeRates.
            currentFeeRate = transactionTypeRates[position]
            transRateInput = currentFeeRate?.transRate.toString()
            withdrawRateInput = currentFeeRate?.withdrawRate.toString()
            tvTransactionTypeValue.text =
                PolicyTemplateHelper.appendCardTypeLabel(
                    currentFeeRate?.groupTypeName.toString(),
                    currentFeeRate?.cardTypeFlag,
                    currentFeeRate?.cardType
                )
            val policyModel = currentFeeRate?.withdrawMode
            val withdrawModeList: MutableList<MerchantDetailInfo.Data.MerchantFeeRate.WithdrawRateItem> =
                currentFeeRate?.withdrawModeList ?: ArrayList()
            val sb = StringBuilder()
            // Builds the current-rate text. For example, transRate "0.6" with topTransFee "20"
            // gives "0.6%(封顶20元)", followed by "+", the withdraw rate and
            // formatFeeUnit(withdrawCurrentUnit) unless the branch below leaves the withdraw part
            // out.
            sb.append(currentFeeRate!!.transRate + "%")
            if (!TextUtils.isEmpty(currentFeeRate?.topTransFee)) {
                sb.append("(封顶" + currentFeeRate?.topTransFee + "元" + ")")
            }
            // In MULTIPLE mode an empty withdraw rate or "-1" is shown as no withdraw part at all.
            if (policyModel == "MULTIPLE" && (TextUtils.isEmpty(currentFeeRate!!.withdrawRate) || TextUtils.equals(
                    currentFeeRate!!.withdrawRate, "-1"
                ))
            ) {
                tvCurrentRate.text = sb.toString()
            } else {
                sb.append(
                    "+" + currentFeeRate!!.withdrawRate + DisplayTextMapper.formatFeeUnit(
                        currentFeeRate!!.withdrawCurrentUnit
                    )
                )
                tvCurrentRate.text = sb.toString()
            }
            // Both branches set the same range hint, for example "交易费率(0.5~0.6)". Only unequal
            // bounds also clear what was typed; equal bounds keep the text.
            if (currentFeeRate!!.transMinRate.equals(currentFeeRate!!.transMaxRate)) {
                editTransactionCost.hint =
                    "交易费率(${currentFeeRate!!.transMinRate}~${currentFeeRate!!.transMaxRate})"
            } else {
                editTransactionCost.setText("")
                editTransactionCost.hint =
                    "交易费率(${currentFeeRate!!.transMinRate}~${currentFeeRate!!.transMaxRate})"
            }

            // The cap-fee row appears only when the type has a minimum cap fee. Its text is
            // cleared, and its hint shows the min~max range.
            if (!TextUtils.isEmpty(currentFeeRate?.topTransFeeMin)) {
                topTransFeeVisible = true
                llayoutTopTransProfit.visibility = View.VISIBLE
                edtxtTopMerRate.setText("")
                edtxtTopMerRate.hint =
                    currentFeeRate?.topTransFeeMin.toString() + "~" + currentFeeRate?.topTransFeeMax
            } else {
                topTransFeeVisible = false
                llayoutTopTransProfit.visibility = View.GONE
            }

            // 可选择提现费率列表
            if (policyModel == "MULTIPLE") {
                editTixianCost.hint = selectHint
                editTixianCost.setFocusableAll()
                editTixianCost.setEditDrawable(
                    lib_res_icon_down_big, padding = ConvertUtils.dp2px(10f)
                )
                val defaultWithdrawItem = MerchantDetailInfo.Data.MerchantFeeRate.WithdrawRateItem(
                    withdrawRate = selectHint
                )
                // When currentFeeRate has a list, that list object is changed here and keeps the
                // placeholder. The check stops a second placeholder being added when the same type
                // is picked again.
                if (withdrawModeList.firstOrNull { it.withdrawRate == selectHint } == null) {
                    withdrawModeList.add(0, defaultWithdrawItem)
                }

                editTixianCost.setOnClickListener {
                    showWithdrawRatePopup(
                        llayoutTixianCost, editTixianCost, withdrawModeList
                    )
                }

                // The unit label comes from index 1, the first real option after the placeholder.
                if (withdrawModeList.isNotEmpty()) {
                    if (withdrawModeList.size > 1) {
                        tvChangeRate.text =
                            DisplayTextMapper.formatFeeUnit(withdrawModeList[1]?.withdrawRateUnit)
                    }
                }
            } else {
                // In other modes the field becomes a plain text input again: the picker click is
                // removed and focus is allowed for typing.
                editTixianCost.setFocusableAll(true)
                editTixianCost.setOnClickListener(null)
                editTixianCost.isFocusable = true
                editTixianCost.isFocusableInTouchMode = true
                editTixianCost.setEditDrawable(
                    lib_res_icon_down_big, "", ConvertUtils.dp2px(10f)
                )
                // The same pattern as the transaction-rate hint: the min~max range, with the text
                // cleared only when the bounds differ.
                if (currentFeeRate!!.withdrawMinRate.equals(currentFeeRate!!.withdrawMaxRate)) {
                    editTixianCost.hint =
                        "交易提现费(${currentFeeRate!!.withdrawMinRate}~${currentFeeRate!!.withdrawMaxRate})"
                } else {
                    editTixianCost.setText("")
                    editTixianCost.hint =
                        "交易提现费(${currentFeeRate!!.withdrawMinRate}~${currentFeeRate!!.withdrawMaxRate})"
                }
                tvChangeRate.text =
                    DisplayTextMapper.formatFeeUnit(currentFeeRate!!.withdrawRateUnit)
                // A "%" unit label gets a different DecimalInputFilter setting than any other unit
                // label.
                val editTextFilter =
                    if (tvChangeRate.text == "%") DecimalInputFilter(2, 5) else DecimalInputFilter(1, 5)
                editTixianCost.filters = arrayOf<InputFilter>(editTextFilter)
            }

            //是否有费率
            if (currentFeeRate != null && TextUtils.equals(
                    "1", currentFeeRate!!.withdrawRateReadOnly
                )
            ) {
                // A withdrawRateReadOnly of "1" hides the default withdraw section, and
                // submitChangeRate then sends no withdraw fields.
                defaultWithdrawRootLayout?.let { it.visibility = View.GONE }
            } else {
                defaultWithdrawRootLayout?.let { it.visibility = View.VISIBLE }
            }

            isRateEditable =
                !currentFeeRate!!.transMinRate.equals(currentFeeRate!!.transMaxRate) || !currentFeeRate!!.withdrawMinRate.equals(currentFeeRate!!.withdrawMaxRate)

            // Dismisses whichever popup popupWindow currently points to, which is the type popup
            // while it is open.
            popupWindow?.dismiss()
        }
        // The popup is created inside the anchor's next layout callback, so it can use the
        // anchor's width. The listener removes itself so only one popup is built.
        tvTransactionType.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                tvTransactionType.removeOnLayoutChangeListener(this)
                // A focusable popup with isOutsideTouchable closes when the user touches outside
                // it, and that fires the dismiss listener below.
                popupWindow = PopupWindow(
                    contentView!!, tvTransactionType.width, ViewGroup.LayoutParams.WRAP_CONTENT, true
                ).apply {
                    isOutsideTouchable = true
                    setOnDismissListener {
                        tvTransactionTypeValue.setTextDrawable(
                            lib_res_icon_down_big, "right", ConvertUtils.dp2px(10f)
                        )
                    }
                    showAsDropDown(tvTransactionType)
                }
            }
        })

    }

    /**
     * Works like the type popup but lists withdraw options for the withdraw field. The adapter
     * receives the field's current trimmed text.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun showWithdrawRatePopup(
        tvWithdrawCost: LinearLayout,
        editTixianCost: EditText,
        withdrawRateList: MutableList<MerchantDetailInfo.Data.MerchantFeeRate.WithdrawRateItem>
    ) {
        editTixianCost.setEditDrawable(
            lib_res_icon_up_big, "right", ConvertUtils.dp2px(10f)
        )
        val contentView =
            layoutInflater.inflate(R.layout.agent_home_dialog_transactiontype_pop2, null)
        val rvTransactionType = contentView.findViewById<View>(R.id.rvTransactionType) as RecyclerView
        mTransWithdrawTypeAdapter = WithdrawRateAdapter3(editTixianCost.text.toString().trim())
        mTransWithdrawTypeAdapter.setList(withdrawRateList)
        rvTransactionType.adapter = mTransWithdrawTypeAdapter
        mTransWithdrawTypeAdapter.setOnItemClickListener { adapter, view, position ->
            editTixianCost.setEditDrawable(
                lib_res_icon_down_big, "right", ConvertUtils.dp2px(10f)
            )
            val item = adapter.getItem(position) as MerchantDetailInfo.Data.MerchantFeeRate.WithdrawRateItem
            // Choosing the placeholder clears rateNo and puts "请选择" in the field as text.
            // submitChangeRate then sends empty withdrawRate and rateNo values.
            rateNo = if (item.withdrawRate == selectHint) "" else item.rateNo
            editTixianCost.setText(item.withdrawRate)
            // popupWindow was reassigned to this withdraw popup when it was shown, so this
            // dismisses it and not the type popup.
            popupWindow?.dismiss()
        }
        tvWithdrawCost.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                tvWithdrawCost.removeOnLayoutChangeListener(this)
                popupWindow = PopupWindow(
                    contentView!!, tvWithdrawCost.width, ViewGroup.LayoutParams.WRAP_CONTENT, true
                ).apply {
                    isOutsideTouchable = true
                    setOnDismissListener {
                        editTixianCost.setEditDrawable(
                            lib_res_icon_down_big, "right", ConvertUtils.dp2px(10f)
                        )
                    }
                    showAsDropDown(tvWithdrawCost)
                }
            }
        })

    }

    /**
     * Returns early while a dialog is showing, so repeated rate-list results do not stack dialogs.
     */
    private fun showChangeRateDialog() {
        if (changeRateDialog != null && changeRateDialog?.isShowing ?: false) {
            return
        }
        changeRateDialog =
            CommomDialog.with(asContext()).setView(R.layout.agent_home_dialog_change_rate).setViewListener { view ->
                val tvUserName = view?.findViewById<View>(R.id.tvUserName) as TextView
                val llTransactionType = view?.findViewById<View>(R.id.llTransactionType) as LinearLayout
                val tvTransactionType = view?.findViewById<View>(R.id.tvTransactionType) as TextView
                val tvCurrentRate = view?.findViewById<View>(R.id.tvCurrentRate) as TextView
                val editTransactionCost = view?.findViewById<View>(R.id.editTransactionCost) as EditText
                val llayoutTopTransProfit = view?.findViewById<View>(R.id.llayoutTopTransProfit) as LinearLayout

                val edtxtTopMerRate = view?.findViewById<View>(R.id.edtxtTopMerRate) as EditText
                val llayoutTixianCost = view?.findViewById<View>(R.id.llayoutTixianCost) as LinearLayout
                val editTixianCost = view?.findViewById<View>(R.id.editTixianCost) as EditText
                val tvChangeRate = view?.findViewById<View>(R.id.tvChangeRate) as TextView

                // Stored so the type popup can show or hide this section for the picked type.
                defaultWithdrawRootLayout = view?.findViewById(R.id.llDefaultTransactionWithdrawalRoot)
                tvUserName.setText(data.merchantName)
                editTransactionCost.filters = arrayOf<InputFilter>(DecimalInputFilter(2, 5))
                // The cap-fee field uses Int.MAX_VALUE as its second filter argument, unlike the 5
                // used for the transaction rate.
                edtxtTopMerRate.filters = arrayOf<InputFilter>(DecimalInputFilter(2, Int.MAX_VALUE))
                // Opening the type picker clears the withdraw text and rateNo, so a choice made
                // for an earlier type is not submitted with the new one.
                tvTransactionType.setOnClickListener {
                    editTixianCost.setText("")
                    rateNo = ""
                    showTransactionTypePopup(
                        llTransactionType,
                        tvTransactionType,
                        tvCurrentRate,
                        editTransactionCost,
                        llayoutTopTransProfit,
                        edtxtTopMerRate,
                        llayoutTixianCost,
                        editTixianCost,
                        tvChangeRate
                    )
                }


                val submitBtn = view?.findViewById<View>(cn.albeza.lib_core.R.id.submit) as TextView
                val cancleBtn = view?.findViewById<View>(cn.albeza.lib_core.R.id.cancel) as TextView
                cancleBtn.setOnClickListener { changeRateDialog?.dismiss() }
                submitBtn.setOnClickListener {
                    // The type text stays empty until a type is picked, so this check also means
                    // currentFeeRate has been set.
                    if (TextUtils.isEmpty(tvTransactionType.text.toString())) {
                        NetErrorUtils.showMessage("请选择交易类型")
                        return@setOnClickListener
                    }
                    transRateInput =
                        editTransactionCost.text.toString().trim()
                    val withdrawRate = editTixianCost.text.toString().trim()
                    // The rate and the cap fee must be filled together. For example, rate "0.6"
                    // with an empty cap gives "请输入封顶费", and both empty passes. The cap text is not
                    // trimmed.
                    if (topTransFeeVisible) {
                        topTransFeeInput = edtxtTopMerRate.text.toString()
                        if (TextUtils.isEmpty(editTransactionCost.text.toString()) && !TextUtils.isEmpty(
                                edtxtTopMerRate.text.toString()
                            )
                        ) {
                            NetErrorUtils.showMessage("请输入新商户费率")
                            return@setOnClickListener
                        } else if (!TextUtils.isEmpty(editTransactionCost.text.toString()) && TextUtils.isEmpty(
                                edtxtTopMerRate.text.toString()
                            )
                        ) {
                            NetErrorUtils.showMessage("请输入封顶费")
                            return@setOnClickListener
                        }
                    }
                    // Stored only after validation passes, so a rejected submit leaves the
                    // previous value in place.
                    withdrawRateInput = withdrawRate

                    submitChangeRate()
                }

            }
        // Touching outside does not close the dialog; only cancel or a successful change does.
        changeRateDialog?.setCanceledOnTouchOutside(false)
        changeRateDialog?.show()
    }


    /**
     * Builds the change request from currentFeeRate and the stored inputs. A missing
     * currentFeeRate field becomes "", and the result comes back through changeMerchantRateResult.
     */
    private fun submitChangeRate() {
        params.clear()
        params["merchantNo"] = currentFeeRate?.merchantNo ?: ""
        params["payType"] = currentFeeRate?.payType ?: ""
        params["policyNo"] = currentFeeRate?.policyNo ?: ""
        params["productNo"] = currentFeeRate?.productNo ?: ""
        params["transRate"] = transRateInput
        params["withdrawMode"] = currentFeeRate?.withdrawMode ?: ""
        params["cardType"] = currentFeeRate?.cardType ?: ""

        // The cap fee is sent only for types that show the cap row.
        if (topTransFeeVisible) {
            params["topTransFee"] = topTransFeeInput
        }

        // Read-only types send no withdrawRate or rateNo. The placeholder choice sends both keys
        // as "".
        if (!TextUtils.equals("1", currentFeeRate?.withdrawRateReadOnly)) {
            if (withdrawRateInput == selectHint) {
                params["withdrawRate"] = ""
                params["rateNo"] = ""
            } else {
                params["rateNo"] = rateNo
                params["withdrawRate"] = withdrawRateInput
            }
        }

        // Always sent, taken from currentFeeRate and not from the option the user picked.
        params["withdrawRateUnit"] = currentFeeRate?.withdrawRateUnit ?: ""


        viewModel.getChangeMerchantrate(params)
    }


    /**
     * A "DaltaTorBasicInfor" bus event reloads the merchant detail. The result arrives through
     * merchantDetailResult, which refreshes the basic-info tab.
     */
    @com.squareup.otto.Subscribe
    fun setReqEvent(it: AppBusEvent) {
        // Needs data to be assigned already, because the merchant reloaded is data.merchantNo.
        if (TextUtils.equals(it.event, "DaltaTorBasicInfor")) {
            viewModel.getMerchantDetail(data.merchantNo)
        }
    }

}
