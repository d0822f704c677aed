/*
 * Shows the signed-in agent's account summary and starts withdrawals and transfers from it.
 * onResume fetches the main info and the setting info. bindMainInfo shows the "agent004" recharge
 * account on its own card and puts every other account into accountInfoList and the horizontal
 * card list. A withdrawal entry first sets actionType. Level-one agents then wait for the
 * unsigned-contract reply observed in initView before tryTixian runs, which checks the
 * capital-password flag in settingInfo. The transfer dialog keeps the chosen account in view tags
 * and tempAccountInfo, and submitTransfer reads them back before calling the transfer API and
 * reloading.
 */
package cn.albeza.agent_home.ui.my

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import agent.home.adapter.AccountCardAdapter
import app.binding.ListItemBinding
import agent.policy.util.PopupUtils
import agent.policy.util.ValueCallback2
import app.contract.AgentContractViewModel
import app.net.user.UserViewModel
import app.base.BaseFragment
import app.dialog.launchKt
import app.dialog.loadImage
import app.dialog.showFragmentMessage
import app.navigation.ActivityNavigator
import app.navigation.startActivity
import app.util.ClipboardUtils
import app.util.DecimalUtils
import app.util.MoneyUtils
import app.session.UserSession
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.ContractUnSignNumInfo
import cn.albeza.agent_home.bean.MyMainInfo
import cn.albeza.agent_home.bean.SettingInfoBean
import cn.albeza.agent_home.ui.accountdetails.AccountDetailsAct
import cn.albeza.agent_home.ui.accountdetails.AccountTixianAct
import cn.albeza.agent_home.ui.contract.MyContractAct
import cn.albeza.agent_home.ui.policytemplate.RalbeRiaSetsAct
import cn.albeza.lib_core.view.dialog.CommomDialog
import cn.albeza.lib_core.view.tab.listener.ReqEvent
import cn.albeza.lib_data.bean.HeadBean
import cn.albeza.lib_data.bean.LoginBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.blankj.utilcode.util.SizeUtils
import com.squareup.otto.Subscribe

/**
 * 我的界面
 */
class MyFragment : BaseFragment<ListItemBinding>() {

    private val mainViewModel by viewModels<UserViewModel>()
    private val contractViewModel by viewModels<AgentContractViewModel>()

    /**
     * Snapshot taken once in initListener; agent-level checks read this copy, while the name and
     * number texts re-read UserSession on every resume.
     */
    private var loginBean: LoginBean? = null
    /**
     * Kept so the transfer dialog's cancel and submit handlers can close the dialog they belong
     * to.
     */
    private var dialog: CommomDialog? = null
    private lateinit var mAccountListInfoAdapter: AccountCardAdapter
    /**
     * Set only by onAccountItemClick, before tryTixian's account-detail branch can run.
     */
    lateinit var tiXianAmountInfo: MyMainInfo.Data.AccountInfo
    private var settingInfo: SettingInfoBean.Data? = null
    /**
     * Set just before a withdrawal screen opens, so the next onResume reloads the data even while
     * the fragment is hidden.
     */
    private var reloadFlag: Boolean = false
    /**
     * Assigned in the transfer picker's accept callback together with the type view's tag, so
     * submitTransfer can read it once the tag check passes.
     */
    lateinit var tempAccountInfo: MyMainInfo.Data.AccountInfo

    // 除充值账户外的账户列表
    private var accountInfoList = mutableListOf<MyMainInfo.Data.AccountInfo>()

    /**
     * Account number of the tapped card; passed to the withdrawal screen as its "tag" extra.
     */
    private var selectedAccountTypeNo = ""

    // 提现入口类型
    private var actionType: String = "0"

    /**
     * actionType is compared against these two codes in tryTixian to pick the withdrawal entry
     * path.
     */
    private var levelOneCode = "10001"
    private var accountDetailCode = "10002"

    companion object {
        fun newInstance(): MyFragment {
            return MyFragment()
        }
    }

    override fun getLayoutId(): Int = R.layout.agent_home_fragment_my

    /**
     * Registers the contract-check observer, the page indicator's scroll tracking and the settings
     * observer; the layout manager itself is set in the layout file or by isCanScrollHorizontally.
     */
    override fun initView() {
        super.initView()
        observeData(contractViewModel.unSignContractNum) {
            // The reply arrives as a JSON string; a body that parses to null is ignored.
            val signInfo = Gson().fromJson(it, ContractUnSignNumInfo::class.java)
            signInfo ?: return@observeData
            // Code "200" continues to the withdrawal, "201" offers to open the contract list,
            // "202" only informs, and any other code shows the server message as a toast.
            if (TextUtils.equals("200", signInfo?.code)) {
                tryTixian()
            } else if (TextUtils.equals("201", signInfo?.code)) {
                showContractDialog(signInfo?.message)
            } else if (TextUtils.equals("202", signInfo?.code)) {
                showTipDialog(signInfo?.message)
            } else {
                showFragmentMessage(this@MyFragment, signInfo?.message)
            }
        }
        dataBinding.itemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            // Chooses the state of the two-part page indicator from the scroll direction and the
            // visible card positions.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager != null && layoutManager is LinearLayoutManager) {
                    val linearLayoutManager = layoutManager as LinearLayoutManager
                    val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                    val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                    // When moving toward the end (dx > 0), the indicator stays at its first state
                    // only while card 0 is still showing and card 2 is not. For example, first=0
                    // and last=1 gives false, and first=0 and last=2 gives true. In every other
                    // direction only the first visible position counts.
                    if (dx > 0) {
                        if ((firstVisibleItemPosition <= 0 && lastVisibleItemPosition != 2)) {
                            setIndicatorState(false)
                        } else {
                            setIndicatorState(true)
                        }
                    } else {
                        if (firstVisibleItemPosition == 0) {
                            setIndicatorState(false)
                        } else {
                            setIndicatorState(true)
                        }
                    }
                }
            }
        })
        // A null value leaves the previous settingInfo in place, so the capital-password check
        // keeps using the last value received.
        observeData(mainViewModel.settingInfo) {
            it?.let {
                settingInfo = it
            }
        }
    }

    override fun initListener() {
        super.initListener()

        // Runs once per view setup. The visibility of the level-one parts below therefore follows
        // this snapshot, not a later login.
        loginBean = UserSession.getLogin()
        mAccountListInfoAdapter = AccountCardAdapter()
        dataBinding.agentNameText.text = UserSession.getLogin()?.agentName
        dataBinding.agentNoText.text =
            "编号 " + UserSession.getLogin()?.agentNo

        dataBinding.ivHeadIcon.setOnClickListener {
            openInfo(it)
        }

        dataBinding.agentNoText.setOnClickListener {
            copyAgentNo(it)
        }

        //账户明细
        dataBinding.titleText.setOnClickListener {
            openAccountDetails(it)
        }

        //政策列表
        dataBinding.policyListView.setOnClickListener {
            openPolicyList(it)
        }

        dataBinding.settleView.setOnClickListener {
            onSettleClick(it)
        }

        //结算卡管理
        dataBinding.settleCardView.setOnClickListener {
            openSettleCardManager(it)
        }

        //商户服务费
        var lastClickTimeA = 0L
        dataBinding.labelItemRalbeRia.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val delta = currentTime - lastClickTimeA
            lastClickTimeA = System.currentTimeMillis()
            if (delta < 500) {
                return@setOnClickListener
            }
            startActivity<RalbeRiaSetsAct>()
        }

        //品牌服务费
        var lastClickTimeN = 0L
        dataBinding.llSetBrandServiceFeeRoot.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val delta = currentTime - lastClickTimeN
            lastClickTimeN = System.currentTimeMillis()
            if (delta < 500) {
                return@setOnClickListener
            }
            startActivity<SetBrandServiceFeeAct>()
        }

        //我的信息
        dataBinding.tagsLayoutC.setOnClickListener {
            openMyInfo(it)
        }
        //设置
        dataBinding.tagsLayoutK.setOnClickListener {
            openSettings(it)
        }

        //合同管理
        dataBinding.tagsLayoutB.setOnClickListener {
            openContract(it)
        }

        //待扣说明
        dataBinding.deductTipView.setOnClickListener {
            showDeductTip(it)
        }

        //充值账户说明
        dataBinding.fundSourceTipText.setOnClickListener {
            showFundSourceTip(it)
        }

        //充值余额
        dataBinding.shapeLayout.setOnClickListener {
            openRechargeDetails(it)
        }

        //充值账户说明
        dataBinding.fundSourceTipText.setOnClickListener {
            // A view holds a single click listener, so this one takes the place of the listener
            // set just above.
            showRechargeSourceTip(it)
        }

        //转账
        dataBinding.transferView.setOnClickListener {
            openTransfer(it)
        }

        // String?.equals returns false for a null level, so a missing login hides the level-one
        // view and the contract entry.
        if (loginBean?.agentLevel.equals("1")) {
            dataBinding.levelOneView.visibility = View.VISIBLE
            dataBinding.tagsLayoutB.visibility = View.VISIBLE
        } else {
            dataBinding.tagsLayoutB.visibility = View.GONE
            dataBinding.levelOneView.visibility = View.GONE
        }
    }

    // 提现：先判断代理商级别
    private fun onSettleClick(view: View) {
        if (loginBean?.agentLevel.equals("1")) {
            actionType = levelOneCode
            querySignContract()
        } else {
            actionType = levelOneCode
            tryTixian()
        }
    }

    private fun openAccountDetails(view: View) {
        startActivity<AccountDetailsAct>()
    }

    private fun openPolicyList(view: View) {
        startActivity<MyPolicyListAct2>()
    }

    private fun openSettleCardManager(view: View) {
        startActivity<SettleCardManagerAct>()
    }

    private fun openMyInfo(view: View) {
        startActivity<MyInfoAct>()
    }

    private fun openSettings(view: View) {
        startActivity<SettingAct>()
    }

    /**
     * The capital-password check runs here before any state is stored, so a refused tap leaves the
     * previous selection untouched. A null settingInfo (not yet loaded) passes the check.
     */
    private fun onAccountItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // 提现前的资金密码校验
        val setCapitalPwdStatus = settingInfo?.setCapitalPwdStatus
        if (setCapitalPwdStatus == "0") {
            showCapitalPwdDialog("您还未设置资金密码，请先设置资金密码后提现。")
            return
        }
        // adapter.data holds the same filtered accounts given to setList, so position i never
        // points to the recharge account.
        tiXianAmountInfo = adapter.data[i] as MyMainInfo.Data.AccountInfo
        selectedAccountTypeNo = tiXianAmountInfo.accountTypeNo
        actionType = accountDetailCode

        // 先判断代理商级别
        if (loginBean?.agentLevel.equals("1")) {
            querySignContract()
        } else {
            tryTixian()
        }
    }

    private fun openInfo(view: View) {
        startActivity<MyInfoAct>()
    }

    private fun copyAgentNo(view: View) {
        ClipboardUtils.copyToClipboard(mActivity, UserSession.getLogin()?.agentNo)
        showFragmentMessage(this@MyFragment, getString(cn.albeza.lib_res.R.string.lib_res_copy_success))
    }

    private fun openContract(view: View) {
        startActivity<MyContractAct>()
    }

    private fun showDeductTip(view: View) {
        showInfoDialog("待扣数据为其它各账户产生的扣款数据汇总。如：调账或考核活动不达标产生的扣款等。")
    }

    private fun showFundSourceTip(view: View) {
        showInfoDialog("自有政策产生的收支均从充值账户进出。")
    }

    private fun openRechargeDetails(view: View) {
        // Opens the account details screen already limited to the recharge account.
        startActivity<AccountDetailsAct>(
            "accountTypeNo" to "agent004",
            "accountTypeName" to "充值账户",
        )
    }

    private fun showRechargeSourceTip(view: View) {
        showInfoDialog("自有政策产生的收支均从充值账户进出。")
    }

    private fun openTransfer(view: View) {
        showAmountTransferDialog()
    }

    /**
     * Used when exactly two accounts are shown. It installs a horizontal layout manager that
     * refuses horizontal scrolling and turns off nested scrolling, so both cards stay fixed in
     * place.
     */
    private fun isCanScrollHorizontally() {
        val linearLayoutManager = object : LinearLayoutManager(mActivity) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        dataBinding.itemList.setLayoutManager(linearLayoutManager)
        dataBinding.itemList.setNestedScrollingEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        // Reloads when the fragment is visible, or when a withdrawal screen set reloadFlag; the
        // flag is cleared first so the reload happens once per return.
        if (!isHidden || reloadFlag) {
            reloadFlag = false
            reqUserMainInfo()
            loadMainInfo()
            dataBinding.agentNameText.text = UserSession.getLogin()?.agentName
            dataBinding.agentNoText.text =
                "编号 " + UserSession.getLogin()?.agentNo

            // Merchant service fee entries show when there is no login at all or the login allows
            // them, whereas the brand fee entry below needs an explicit true.
            if (UserSession.getLogin() == null || UserSession.getLogin()?.merServiceShow == true) {
                //设置商户服务费可见
                dataBinding.labelItemRalbeRia.visibility = View.VISIBLE
                dataBinding.ralbeRiaText.visibility = View.VISIBLE
            } else {
                //设置商户服务费不可见
                dataBinding.labelItemRalbeRia.visibility = View.GONE
                dataBinding.ralbeRiaText.visibility = View.GONE
            }

            //设置品牌服务费可见或不可见
            if (UserSession.getLogin()?.vasServiceShow == true) {
                dataBinding.llSetBrandServiceFeeRoot.visibility = View.VISIBLE
            } else {
                dataBinding.llSetBrandServiceFeeRoot.visibility = View.GONE
            }
        }
    }

    /**
     * Fills the header amounts, then splits the accounts. The recharge account "agent004" goes to
     * its own card, and the rest go to the card list.
     */
    private fun bindMainInfo(mainInfo: MyMainInfo.Data) {
        val accountInfos = mainInfo.accountInfoList
        dataBinding.ivHeadIcon.loadImage(mainInfo.headImage, R.mipmap.icon_myinfo_default)
        dataBinding.totalAmountText.text =
            " " + MoneyUtils.addThousandSeparators(mainInfo.totalAmount)
        dataBinding.waitDeductedText.text =
            " " + MoneyUtils.addThousandSeparators(mainInfo.waiteDeductedAmount)
        dataBinding.subtitleText.text =
            "欠平台 ¥${MoneyUtils.addThousandSeparators(mainInfo.owePlatformAmount)}  欠上级 ¥${MoneyUtils.addThousandSeparators(mainInfo.oweSuperiorAmount)}"

        // When there are no accounts, both account areas are hidden and the method returns,
        // leaving accountInfoList and the adapter with their previous contents.
        if (accountInfos.isNullOrEmpty()) {
            dataBinding.rowLayoutL.visibility = View.GONE
            dataBinding.shapeLayout.visibility = View.GONE
            return
        }

        dataBinding.rowLayoutL.visibility = View.VISIBLE
        // 充值账户在单独的位置显示
        val shengyuInfo = accountInfos.firstOrNull { it.accountTypeNo == "agent004" }
        if (shengyuInfo != null) {
            dataBinding.shapeLayout.visibility = View.VISIBLE
            dataBinding.fundSourceTipText.text = shengyuInfo.accountTypeName + "(元)"
            dataBinding.balanceText.text =
                MoneyUtils.addThousandSeparators(shengyuInfo.balance)
            // Any non-empty debt string, "0" included, makes the debt line visible.
            if (shengyuInfo.debtAmount.length > 0) {
                dataBinding.debtText.visibility = View.VISIBLE
                dataBinding.debtText.text = "待下发欠款 " + shengyuInfo.debtAmount + "元"
            } else {
                dataBinding.debtText.visibility = View.GONE
            }
        } else {
            dataBinding.shapeLayout.visibility = View.GONE
        }

        accountInfoList.clear()
        accountInfoList.addAll(accountInfos.filter { it.accountTypeNo != "agent004" })
        // 两个账户时重新设置列表布局
        if (accountInfoList.size == 2) {
            isCanScrollHorizontally()
        }
        // The indicator row appears only when more than two cards exist. INVISIBLE keeps its space
        // so the layout does not jump.
        dataBinding.rowLayoutM.visibility = if (accountInfoList.size > 2) View.VISIBLE else View.INVISIBLE
        // 有冻结金额时调整列表项布局
        val hasFreezeData =
            accountInfoList.any {
                !MoneyUtils.isZeroOrEmpty(it.freezeAmount) || !MoneyUtils.isZeroOrEmpty(
                    it.preFreezeAmount
                )
            }
        val itemType = if (hasFreezeData) 1 else 0
        for (it in accountInfoList) {
            it.showItemType = itemType
        }
        mAccountListInfoAdapter.setList(accountInfoList)
        // The adapter and its click listener are set again on every bind; the listener sends taps
        // to onAccountItemClick with the adapter's own data.
        dataBinding.itemList.adapter = mAccountListInfoAdapter
        mAccountListInfoAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            onAccountItemClick(adapter, view, i)
        }
    }

    override fun loadData() {
    }

    /**
     * Loading is shown for the request. A null result binds a default-constructed Data, so the
     * screen is still rebuilt and the loading indicator is dismissed.
     */
    private fun reqUserMainInfo() {
        launchKt {
            showLoading()
            val data = mainViewModel.api.getMainInfo()
            data?.let {
                bindMainInfo(it)
            } ?: bindMainInfo(MyMainInfo.Data())
            dismissLoading()
        }
    }

    // 提现前先查询是否签约合同
    private fun querySignContract() {
        contractViewModel.requestUnSignContractNum()
    }

    /**
     * Swaps the shapes of the two indicator views. With true, the first view is the 4x4 dp dot and
     * the second is the 16x4 dp line; with false, they trade places. The dot's 3 dp end margin is
     * kept in both states.
     */
    private fun setIndicatorState(isDot: Boolean) {
        if (isDot) {
            dataBinding.indicatorDot.setBackgroundDrawable(ContextCompat.getDrawable(mActivity, R.drawable.agent_home_bottom_indictor_round))
            val layoutParams = LinearLayout.LayoutParams(SizeUtils.dp2px(4F), SizeUtils.dp2px(4F))
            layoutParams.marginEnd = SizeUtils.dp2px(3F)
            dataBinding.indicatorDot.layoutParams = layoutParams

            dataBinding.indicatorLine.setBackgroundDrawable(ContextCompat.getDrawable(mActivity, R.drawable.agent_home_bottom_indictor_line))
            val layoutParamsLine = LinearLayout.LayoutParams(SizeUtils.dp2px(16F), SizeUtils.dp2px(4F))
            dataBinding.indicatorLine.layoutParams = layoutParamsLine
        } else {
            val layoutParams = LinearLayout.LayoutParams(SizeUtils.dp2px(16F), SizeUtils.dp2px(4F))
            layoutParams.marginEnd = SizeUtils.dp2px(3F)
            dataBinding.indicatorDot.layoutParams = layoutParams
            dataBinding.indicatorDot.setBackgroundDrawable(ContextCompat.getDrawable(mActivity, R.drawable.agent_home_bottom_indictor_line))
            val layoutParamsRound = LinearLayout.LayoutParams(SizeUtils.dp2px(4F), SizeUtils.dp2px(4F))
            dataBinding.indicatorLine.layoutParams = layoutParamsRound

            dataBinding.indicatorLine.setBackgroundDrawable(ContextCompat.getDrawable(mActivity, R.drawable.agent_home_bottom_indictor_round))
        }
    }

    /**
     * Builds the transfer dialog and lets bindTransferDialog wire its views. Touching outside does
     * not close it, so only cancel or a successful submit does.
     */
    private fun showAmountTransferDialog() {
        dialog = CommomDialog
            .with(mActivity)
            .setView(R.layout.agent_home_dialog_amounttransfer)
            .setViewListener { view: View ->
                bindTransferDialog(view)
            }
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
    }

    /**
     * The selected account travels through view tags. The type view holds the account number as a
     * String and the "all" view holds the AccountInfo, so the handlers below can read the choice
     * without extra fields.
     */
    private fun bindTransferDialog(view: View) {
        val llTypeRoot = view.findViewById<LinearLayout>(R.id.llTyperoot)
        val tvSelectTTransferType = view.findViewById<TextView>(R.id.tvSelectTTransferType)
        val tvTransferTipLabel = view.findViewById<TextView>(R.id.tvTransferTipLabel)
        val tvTransferAll = view.findViewById<TextView>(R.id.tvTransferAll)
        val etAmount = view.findViewById<EditText>(R.id.etAmount)

        tvSelectTTransferType.setOnClickListener { view ->
            showTypePicker(tvSelectTTransferType, tvTransferTipLabel, tvTransferAll, view)
        }

        tvTransferAll.setOnClickListener { view ->
            fillAllAmount(tvSelectTTransferType, tvTransferAll, etAmount, view)
        }

        val tvSubmit = view.findViewById<View>(cn.albeza.lib_core.R.id.submit) as TextView
        val tvCancel = view.findViewById<View>(cn.albeza.lib_core.R.id.cancel) as TextView

        tvCancel.setOnClickListener { view ->
            dismissDialog(view)
        }

        tvSubmit.setOnClickListener { view ->
            submitTransfer(tvSelectTTransferType, etAmount, view)
        }
    }

    /**
     * The picker lists only the non-recharge accounts. The arrow shows down until a pick is made
     * and then switches to up.
     */
    private fun showTypePicker(
        tvSelectTTransferType: TextView,
        tvTransferTipLabel: TextView,
        tvTransferAll: TextView,
        view: View
    ) {
        val drawableDown = mActivity.resources.getDrawable(cn.albeza.lib_res.R.mipmap.lib_res_icon_down_big)
        PopupUtils.showTransferAccountList(
            mActivity as AppCompatActivity,
            tvSelectTTransferType,
            accountInfoList,
            drawableDown,
            object : ValueCallback2<MyMainInfo.Data.AccountInfo> {
                // Sets tempAccountInfo and both tags in one place. This is what lets fillAllAmount
                // and submitTransfer treat a String tag as proof that an account was picked.
                override fun accept(item: MyMainInfo.Data.AccountInfo) {
                    tempAccountInfo = item
                    tvSelectTTransferType.text = item.accountTypeName
                    tvSelectTTransferType.tag = item.accountTypeNo
                    tvTransferTipLabel.text =
                        "可划转 ¥" + MoneyUtils.addThousandSeparators(item.canCashAmount)
                    tvTransferAll.tag = item

                    val drawableDown = mActivity.resources.getDrawable(cn.albeza.lib_res.R.mipmap.lib_res_icon_up_big)
                    // setCompoundDrawables draws nothing without bounds, so the drawable is sized
                    // to its own minimum size first.
                    drawableDown.setBounds(
                        0,
                        0,
                        drawableDown.minimumWidth,
                        drawableDown.minimumHeight
                    )
                    tvSelectTTransferType.setCompoundDrawables(null, null, drawableDown, null)
                }
            }
        )
    }

    private fun fillAllAmount(
        tvSelectTTransferType: TextView,
        tvTransferAll: TextView,
        etAmount: EditText,
        view: View
    ) {
        // The String tag is set only by the picker's accept, which also sets the "all" view's tag,
        // so the cast below holds once this check passes.
        if (tvSelectTTransferType.tag !is String) {
            showFragmentMessage(this@MyFragment, "请选择转出账户")
            return
        }

        val accountInfo = tvTransferAll.tag as MyMainInfo.Data.AccountInfo
        etAmount.setText(accountInfo.canCashAmount)
    }

    private fun dismissDialog(view: View) {
        dialog?.dismiss()
    }

    /**
     * Checks run in order: an account was picked, the amount is not empty, the amount is above 0,
     * and the amount is not above the transferable amount. Both amounts go through the same
     * truncateToTwoDecimals conversion before comparing.
     */
    private fun submitTransfer(
        tvSelectTTransferType: TextView,
        etAmount: EditText,
        view: View
    ) {
        val accountTypeNo = tvSelectTTransferType.tag

        if (accountTypeNo !is String) {
            showFragmentMessage(this@MyFragment, "请选择转出账户")
            return
        }

        val amount = etAmount.text.toString().trim()

        if (TextUtils.isEmpty(amount)) {
            showFragmentMessage(this@MyFragment, "请输入金额")
            return
        }

        val fAmount = DecimalUtils.truncateToTwoDecimals(amount).toDouble()
        if (fAmount <= 0) {
            showFragmentMessage(this@MyFragment, "输入金额必须大于0")
            return
        }

        val fCanCashAmount =
            DecimalUtils.truncateToTwoDecimals(tempAccountInfo.canCashAmount).toDouble()

        if (DecimalUtils.truncateToTwoDecimals(amount).toDouble() > fCanCashAmount) {
            showFragmentMessage(this@MyFragment, "划转金额需≤可划转金额")
            return
        }

        launchKt {
            // The API receives the trimmed text exactly as typed, not the converted value used in
            // the checks.
            val result = mainViewModel.api.transferAgentAccount(amount, accountTypeNo)

            val responseBean = Gson().fromJson(result, HeadBean::class.java)

            // On "200" the main info is reloaded and the dialog closes. Any other code only shows
            // the message and keeps the dialog open so the entry can be changed.
            if (TextUtils.equals("200", responseBean?.code)) {
                showFragmentMessage(this@MyFragment, responseBean?.message)
                reqUserMainInfo()
                dialog?.dismiss()
            } else {
                showFragmentMessage(this@MyFragment, responseBean?.message)
            }
        }
    }

    /**
     * The result is delivered to the settingInfo observer in initView rather than returned here.
     */
    private fun loadMainInfo() {
        mainViewModel.getSetInfo()
    }

    // 未设置资金密码时的提示对话框
    private fun showCapitalPwdDialog(msg: String) {
        CommomDialog
            .with(requireActivity())
            .setTitle("温馨提示")
            .setPositiveButton("立即设置")
            .setMessage(msg)
            .setOnCommomDialogListener(object : CommomDialog.OnCommomDialogListener {
                override fun onPositiveClick(view: View) {
                    // The positive button opens the password setup screen with intentType "3".
                    this@MyFragment.startActivity<SetAmountPassAct>(
                        "intentType" to "3"
                    )
                }

                override fun onNegativeClick(view: View) {
                }
            })
            .show()
    }

    // 提示对话框
    private fun showTipDialog(msg: String?) {
        CommomDialog
            .with(requireActivity())
            .setTitle("温馨提示")
            .setPositiveButton("我知道了")
            .setMessage(msg)
            .setMessageGravity(Gravity.CENTER)
            .setOnCommomDialogListener(object : CommomDialog.OnCommomDialogListener {
                override fun onPositiveClick(view: View) {
                }

                override fun onNegativeClick(view: View) {
                }
            })
            .show()
    }

    // 提现时签约合同对话框
    private fun showContractDialog(msg: String?) {
        CommomDialog
            .with(requireActivity())
            .setTitle("温馨提示")
            .setMessage(msg)
            .setMessageGravity(Gravity.CENTER)
            .setOnCommomDialogListener(object : CommomDialog.OnCommomDialogListener {
                override fun onPositiveClick(view: View) {
                    // Opens the contract list with empty "data" and "tag" extras.
                    ActivityNavigator.startActivity(this@MyFragment, MyContractAct::class.java, "data" to "", "tag" to "")
                }

                override fun onNegativeClick(view: View) {
                }
            })
            .show()
    }

    /**
     * Only the positive button is shown; both handlers are empty, so tapping just closes the
     * dialog.
     */
    private fun showInfoDialog(msg: String?) {
        CommomDialog
            .with(mActivity)
            .setTitle("温馨提示")
            .setNegativeVisible(false)
            .setPositiveButton("我知道了")
            .setMessage(msg)
            .setOnCommomDialogListener(object : CommomDialog.OnCommomDialogListener {
                override fun onPositiveClick(view: View) {
                }

                override fun onNegativeClick(view: View) {
                }
            })
            .show()
    }

    /**
     * The final step of every withdrawal path, called directly or after the contract check returns
     * "200". It checks the capital-password flag again, then opens AccountTixianAct with the
     * non-recharge accounts. The level-one path sends an empty "tag" and needs at least one
     * account. The account-detail path sends the tapped account number and excludes "agent004". If
     * neither case matches, nothing happens.
     */
    fun tryTixian() {
        // 提现前的资金密码校验
        val setCapitalPwdStatus = settingInfo?.setCapitalPwdStatus
        if (setCapitalPwdStatus == "0") {// 资金密码未设置
            showCapitalPwdDialog("您还未设置资金密码，请先设置资金密码后提现。")
            return
        }

        if (actionType == levelOneCode && accountInfoList.isNotEmpty()) {
            // 账户体系-》提现
            reloadFlag = true
            ActivityNavigator.startActivity(
                this,
                AccountTixianAct::class.java,
                "data" to accountInfoList,
                "tag" to ""
            )
        } else if (actionType == accountDetailCode && tiXianAmountInfo != null
            && selectedAccountTypeNo != "agent004"
        ) {
            // 账户明细-》提现
            reloadFlag = true
            ActivityNavigator.startActivity(
                this,
                AccountTixianAct::class.java,
                "data" to accountInfoList,
                "tag" to selectedAccountTypeNo
            )
        }
    }

    @Subscribe
    fun setReqEvent(data: ReqEvent) {
    }
}
