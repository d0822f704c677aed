/*
 * Runs the withdrawal screen: the user picks an account and a settlement card, types an amount,
 * sees the fee the server quotes, then confirms with a payment password. Each server call goes
 * through a view model, and its LiveData answer is handled by an observer registered in
 * applyOrientation; that observer starts the next step, so the flow is a chain of request,
 * observer, dialog and request again. A withdrawal answer can send the user through an SMS-code
 * dialog, an ID-card photo upload with OCR, or an agreement dialog. After each of these the
 * request is repeated with the same amount, card, fee and password held in fields. Every request
 * is built in the one shared mParam map, which each sender clears first, and a finished withdrawal
 * ends in resetForm.
 */
package cn.albeza.agent_home.ui.accountdetails

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.binding.SearchFormBinding2
import agent.policy.util.DecimalInputFilter
import app.accountdetails.AccountDetailsViewModel
import app.home.common.CommonViewModel
import agent.home.net.home.HomeViewModel
import app.net.user.UserViewModel
import app.dialog.launchKt
import app.dialog.loadImage
import app.dialog.onSingleClick
import app.dialog.showActivityMessage
import app.navigation.ActivityNavigator
import app.navigation.ActivityResultRequestCode
import app.util.DecimalUtils
import app.util.KeyboardVisibilityWatcher
import app.codec.PasswordEncoder
import app.net.NetErrorUtils
import app.util2.AppUtils
import app.session.AgreementSpans
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.CalculateFeeInfo
import cn.albeza.agent_home.bean.ImgShowStatusBean
import cn.albeza.agent_home.bean.MyMainInfo
import cn.albeza.agent_home.bean.UserSettleCardInfoBean
import cn.albeza.agent_home.bean.WithdrawalInfo
import cn.albeza.agent_home.ui.my.AddBindSettleCardAct
import cn.albeza.agent_home.view.ShowTixianPayPwdDialog
import cn.albeza.lib_camera.bean.ImgOcrParams
import cn.albeza.lib_camera.bean.OcrResultInfo
import cn.albeza.lib_camera.util.CameraParam
import cn.albeza.lib_camera.util.Tools
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.CustomRoundAngleImageView
import cn.albeza.lib_core.view.dialog.CommomDialog
import cn.albeza.lib_core.view.picker.PickerUitls
import cn.albeza.lib_data.bean.HeadBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.hjq.shape.view.ShapeButton
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.callback.RequestCallback
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import com.blankj.utilcode.util.ConvertUtils
import com.orhanobut.logger.Logger
import org.json.JSONObject

/**
 * Opened through its route with two extras: "tag", the accountTypeNo to preselect, and "data", a
 * serializable list of AccountInfo that initToolbarWithDefaultTitle casts without a null check.
 * The activity is also the listener that the payment password dialog reports to through onToNext.
 */
@Route(path = "/accountdetails/AccountTixianAct")
class AccountTixianAct : BaseActivity<SearchFormBinding2>(),
    ShowTixianPayPwdDialog.OnConfirmToNextLister {

    /**
     * Used only for getMainInfo in reqUserMainInfo, to refetch the account list after a
     * withdrawal.
     */
    private val accountVm: UserViewModel by viewModels()

    lateinit var etImagecode: EditText
    lateinit var etCaptcha: EditText
    lateinit var tvGetCaptcha: TextView
    /**
     * Created once, on the first successful code send, and restarted by later sends; cancelled
     * when the SMS dialog opens or is cancelled.
     */
    private var captchaTimer: CountDownTimer? = null
    lateinit var ivewCode: ImageView
    /**
     * Carries every withdrawal-side request: image code, fee quote, withdrawal, signed withdrawal
     * and ID-card upload, each answered on its own LiveData.
     */
    private val tixianVm: AccountDetailsViewModel by viewModels()
    /**
     * Supplies the apiService whose sendSms is called directly from coroutines in the SMS dialog.
     */
    private val cardVm: CommonViewModel by viewModels()
    /**
     * Set true at setup so the first keyboard-hidden event after the screen opens is swallowed
     * instead of starting an amount check.
     */
    var ignoreKeyboardHideCallback = false
    /**
     * Set before leaving for the add-card flow; onRestart reads it once, reloads the bound cards
     * and clears it.
     */
    var aFlag = false // 添加解绑成功返回标识
    /**
     * True from showPayPwdDialog until onToNext; it stops a second fee answer from opening another
     * password dialog.
     */
    var isShowPwdDialog = false // 是否显示支付密码框
    /**
     * Decides what a fee answer does: it is true only after the next button
     * (checkAndCalcAmount(true)), and then the answer opens the password dialog; calcWithdrawFee
     * resets it to false for fee previews.
     */
    var isFouceEd = false // 计算完手续费后是否弹出支付密码框
    private var isShowKey = false
    lateinit var mShowTixianPayPwdDialog: ShowTixianPayPwdDialog // 提现支付密码框
    /**
     * Created on first use and reused; showIdcardDialog sets a freshly inflated content view on
     * each show.
     */
    private var addIdcardDialog: Dialog? = null// 提现时上传身份证框
    /**
     * Both image views are assigned only in showIdcardDialog; onActivityResult and buildIdcard
     * touch them, so that dialog must have been shown first.
     */
    lateinit var ivIdcardFm: CustomRoundAngleImageView // 国徽面
    lateinit var ivIdcardZm: CustomRoundAngleImageView // 人像面
    /**
     * Set from the camera result; besides the image URL it supplies the name and ID number that
     * submitIdcard sends. It survives reopening the dialog and is cleared by resetForm.
     */
    private var mIdcardZmDataBean: OcrResultInfo.Data? = null  // 人像面数据
    private var mIdcardFmDataBean: OcrResultInfo.Data? = null// 国徽面数据
    /**
     * Set only from a withdrawal answer with signFlag "1"; showAgreementDialog reads its texts and
     * requestSignedWithdraw sends its serviceNo and signVerify back.
     */
    private var mSettleCardInfoBean: WithdrawalInfo.Data? = null// 提现后后台需要返回的信息
    /**
     * Assigned in initToolbarWithDefaultTitle: an empty account when no tag is passed or no passed
     * account matches it, otherwise the passed account whose accountTypeNo equals the tag. It must
     * be set before applyAccountInfo and checkAndCalcAmount read it.
     */
    lateinit var tiXianAmountInfo: MyMainInfo.Data.AccountInfo // 当前提现账户
    /**
     * Kept so that resetForm and a failed withdrawal can dismiss the SMS dialog.
     */
    private var accountDialog: CommomDialog? = null // 短信验证码弹框

    lateinit var etPhone: EditText
    private val settleVm: HomeViewModel by viewModels()
    /**
     * Last card list from settleCards, unfiltered; allCompanyData is rebuilt from it.
     */
    var mEntitiesCompanyData: List<UserSettleCardInfoBean.Data> = ArrayList() // 结算卡列表数据
    /**
     * Cards offered by the card picker: only PUBLIC cards for agent003, otherwise every card in
     * mEntitiesCompanyData.
     */
    val allCompanyData: MutableList<UserSettleCardInfoBean.Data> =
        ArrayList() // 已过滤出来的结算卡集合
    /**
     * bankName, accountNo, accountName and cardId describe the selected card; refreshSettleCards
     * sets a placeholder bank name and empty values when no card is usable.
     */
    var bankName = ""
    private var accountTag =  "" // 传进来的账户类型 tag 跳转的标识 上个页面传值的标识。
    private var mAccountListData: MutableList<MyMainInfo.Data.AccountInfo> = ArrayList() // 所有账户列表数据
    /**
     * Filled in the same order as mAccountListData and passed with it to the account picker as
     * display names.
     */
    val account_list_data_list: MutableList<String> = ArrayList()
    /**
     * One map reused by every request builder; each builder clears it first so keys from an
     * earlier request are not sent. LinkedHashMap keeps insertion order.
     */
    private val mParam: MutableMap<String, String?> = LinkedHashMap()
    /**
     * Identifies the current image code; refreshUuid renews it, the same value goes with sendSms,
     * and the withdrawal observers reset it to empty.
     */
    private var uuid = ""
    /**
     * "1" when the server reports that an image code is required; a failed SMS send then loads a
     * new image code.
     */
    private var imgShowStatus = "0"
    private var accountNo = ""
    private var accountName = ""
    /**
     * Amount of the last fee quote; the withdrawal requests send this value, not the current field
     * text.
     */
    var amount = ""
    /**
     * Empty means no card is selected; the amount watcher then hides the fee labels and skips the
     * fee request.
     */
    private var cardId = ""
    var accountTypeNo = "" //当前的账户类型
    private var oldAccountNo = "" // 上次计算手续费时的账户类型
    private var etTxPwd = ""
    /**
     * Fee from the last successful quote, sent back unchanged with the withdrawal; emptied when
     * the amount is cleared.
     */
    var cashFee = ""
    /**
     * SMS code typed in the SMS dialog; empty on the first submit and cleared whenever a
     * withdrawal answer arrives.
     */
    private var smsCode = ""
    /**
     * Default text of the ID-card dialog; a 2040072 withdrawal answer replaces it with the
     * server's message.
     */
    private var idcardTip =
        "根据相关要求，请上传结算卡持卡人身份证正反面照片后提现"
    /**
     * Name and number come from the portrait-side OCR and are sent by submitIdcard; resetForm
     * clears both.
     */
    private var idCardName = ""
    private var idCardNo = ""
    /**
     * Validity result from the emblem-side OCR; "0" blocks the upload as an expired card. It
     * starts as "1", and the confirm checks also require the emblem photo itself.
     */
    private var validPeriodRes = "1"

    private var requestCode = -1

    override fun getDefaultTitle() = "提现"

    override fun getLayoutId() = R.layout.agent_home_account_tixian_act

    /**
     * Makes a new UUID and asks for an image code under it; the bytes arrive on imageCodeBytes and
     * are shown in the SMS dialog.
     */
    fun refreshUuid() {
        uuid = AppUtils.getUUID()
        tixianVm.loadImageCode(uuid)
    }

    /**
     * Receives the OCR camera result started in onOcrPermissionResult. Code 1 is the portrait
     * side: its image, its name as the view tag that buildIdcard reads, and the OCR name and ID
     * number are kept. Code 2 is the emblem side and keeps the OCR validity. Results other than
     * RESULT_OK are ignored, which leaves earlier photos in place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode != Activity.RESULT_OK) {
            return
        }

        this.requestCode = requestCode
        if (requestCode == 1) {
            mIdcardZmDataBean =
                data!!.getSerializableExtra("UploadImageInfo_key") as OcrResultInfo.Data
            loadImage(
                ivIdcardZm,
                mIdcardZmDataBean!!.url
            )
            ivIdcardZm.tag = mIdcardZmDataBean!!.name
            idCardName = mIdcardZmDataBean!!.ocrAuth.userName
            idCardNo = mIdcardZmDataBean!!.ocrAuth.idCardNo
        } else if (requestCode == 2) {
            mIdcardFmDataBean =
                data!!.getSerializableExtra("UploadImageInfo_key") as OcrResultInfo.Data
            loadImage(
                ivIdcardFm,
                mIdcardFmDataBean!!.url
            )
            ivIdcardFm.tag = mIdcardFmDataBean!!.name
            validPeriodRes = mIdcardFmDataBean!!.ocrAuth.validPeriod
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        ignoreKeyboardHideCallback = false
        aFlag = false
        isFouceEd = false
        isShowPwdDialog = false
    }

    /**
     * 重新启动调用方法
     */
    override fun onRestart() {
        super.onRestart()
        if (aFlag) {//解绑以后 显示绑定的结算卡
            aFlag = false
            reloadBindings()
        }
    }


    /**
     * Called by the password dialog. A non-empty password is kept for later resubmits (SMS, ID
     * card, agreement) and the withdrawal is sent; an empty one only clears it. Either way the
     * flag is reset, so the next fee answer after the next button can open the dialog again.
     */
    override fun onToNext(strPayPwd: String?) {
        isShowPwdDialog = false
        if (!TextUtils.isEmpty(strPayPwd)) {
            etTxPwd = strPayPwd ?: ""
            submitWithdraw()
        } else {
            etTxPwd = ""
        }

    }

    // ---------------------------------------------------------------------

    private fun requestOcrCamera(requestCode: Int, ocrParams: ImgOcrParams) {
        // Asks for storage and camera permissions. A rationale is shown before the system prompt
        // and a settings hint after permanent denial; only the final callback decides whether the
        // camera opens.
        PermissionX.init(this).permissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
            .explainReasonBeforeRequest()
            .onExplainRequestReason(
                ExplainReasonCallbackWithBeforeParam { scope, deniedList, beforeRequest ->
                    showCameraRationale(scope, deniedList, beforeRequest)
                }
            )
            .onForwardToSettings(
                ForwardToSettingsCallback { scope, deniedList ->
                    showSettingsRationale(scope, deniedList)
                }
            )
            .request(
                RequestCallback { allGranted,
                                  grantedList, deniedList ->
                    onOcrPermissionResult(
                        requestCode,
                        ocrParams,
                        allGranted,
                        grantedList,
                        deniedList
                    )
                }
            )
    }

    private fun showCameraRationale(
        scope: ExplainScope,
        deniedList: List<String>, beforeRequest: Boolean
    ) {
        // beforeRequest is true for the first explanation and false once the user has denied.
        if (beforeRequest) {
            val tip = getString(cn.albeza.lib_res.R.string.lib_res_camera_tip)
            scope.showRequestReasonDialog(deniedList, tip, "好的", "取消")
        } else {
            scope.showRequestReasonDialog(deniedList, "你拒绝了这些权限", "继续申请", "取消")
        }
    }

    private fun showSettingsRationale(
        scope: ForwardScope,
        deniedList: List<String>
    ) {
        scope.showForwardToSettingsDialog(
            deniedList,
            "您需要在“设置”中手动授予必要的权限",
            "确定", "取消"
        )
    }

    private fun onOcrPermissionResult(
        requestCode: Int,
        ocrParams: ImgOcrParams,
        allGranted: Boolean,
        grantedList: List<String>, deniedList: List<String>?
    ) {
        // Code 1 (portrait side) and code 2 (emblem side) choose the mask and tip; any other code
        // leaves the mask hidden with ids of -1.
        if (allGranted) {

            var maskImgId = -1
            var backgroundImgId = -1
            var msgTip = ""
            var showMask = false

            when (requestCode) {
                1 -> {
                    maskImgId = cn.albeza.lib_camera.R.mipmap.k2
                    backgroundImgId = cn.albeza.lib_camera.R.mipmap.idcard_tip_bg1
                    msgTip = "请将身份证人像面置于取景框内"
                    showMask = true
                }

                2 -> {
                    maskImgId = cn.albeza.lib_camera.R.mipmap.k1
                    backgroundImgId = cn.albeza.lib_camera.R.mipmap.idcard_tip_bg3
                    msgTip = "请将身份证国徽面置于取景框内"
                    showMask = true
                }
            }

            // The builder is given this activity and the request code, and the result is read back
            // in onActivityResult under the same code 1 or 2.
            CameraParam.Builder()
                .setShowFocusTips(false)  // 是否显示聚焦提示文字
                .setShowMask(showMask)
                .setShowSwitch(false)
                .setBackText("返回")
                .setBackColor(Color.WHITE)
                .setBackSize(16)
                .setBackLeft(Tools.dp2px(this, 10f))
                .setMaskImgId(maskImgId)
                .setMask_tip(msgTip)
                .setAtvTipId(backgroundImgId)
                .setMaskMarginLeftAndRight(Tools.dp2px(this, 20f))
                .setMaskMarginTop(Tools.dp2px(this, 120f))
                .setMaskRatioW(8)
                .setMaskRatioH(5)
                .setShowFocusTips(true)
                .setFocusFailTips("聚焦失败")
                .setFocusSuccessTips("聚焦成功")
                .setFocusViewTime(5)
                .setImgOcrParams(ocrParams)
                .setFocusViewColor(
                    ContextCompat.getColor(this, cn.albeza.lib_res.R.color.lib_res_themeColor)
                )
                .setFocusViewSize(Tools.dp2px(this, 60f))
                .setCornerViewSize(Tools.dp2px(this, 12f))
                .setFocusViewStrokeSize(Tools.dp2px(this, 2f))
                .setRequestCode(requestCode)
                .setActivity(this)
                .build()

        } else {
            // If any permission is denied the flow ends here and no camera is opened.
            showActivityMessage(this, getString(R.string.agent_home_agent_permissiontip))
        }
    }

    // ---------------------------------------------------------------------

    /**
     * 查询商户自有结算卡
     */
    private fun queryPrivateSettle() {
        // The PRIVATE options arrive on settleVm.selectOptions, whose observer opens the add-card
        // screen.
        settleVm.loadSelectOptions("PRIVATE")
    }

    /**
     * 查询我绑定的结算卡
     */
    fun reloadBindings() {
        // Cards arrive on settleVm.settleCards; that observer rebuilds the card list and reselects
        // a card.
        settleVm.loadSettleCards()
    }

    /**
     * 查询账户列表，过滤掉 agent004 类型的账户
     */
    private fun reqUserMainInfo() {
        // Unlike the list from the intent, this refetch drops agent004 accounts. mAccountListData
        // is always cleared, but the name list is replaced only when some account remains.
        launchKt {
            val data = accountVm.api.getMainInfo()
            if (data != null) {
                mAccountListData.clear()
                val accountList = data.accountInfoList.filter { it.accountTypeNo != "agent004" }
                if (accountList.isNotEmpty()) {
                    mAccountListData.addAll(accountList)
                    account_list_data_list.clear()
                    for (info in mAccountListData) {
                        account_list_data_list.add(info.accountTypeName)
                    }
                }
            }
        }
    }

    // ---------------------------------------------------------------------

    fun resetForm() {
        // Runs after a finished withdrawal. Card choice, amount and fee fields keep their values;
        // the account type is cleared, so the keyboard listener skips amount checks until an
        // account is picked again.
        reqUserMainInfo()

        etTxPwd = ""
        accountTypeNo = ""

       dataBinding.apply {

           tvTiXianAccountNo.text = ""
           // Clearing the text fires the amount watcher, which hides the fee labels, and also
           // clears cashFee when a card is selected.
           etTixianAmount.setText("")

           tvTixianKetixian.text = "可提现 ¥0"

           tvFeeTips.visibility = View.GONE
           labelSix.visibility = View.GONE
           tv17Feedaozhang.visibility = View.GONE
       }

        accountDialog?.dismiss()

        idCardName = ""
        idCardNo = ""
        mIdcardZmDataBean = null
        mIdcardFmDataBean = null

    }

    /**
     * Reads the intent extras, sets the starting account and wires all listeners: account picker,
     * card picker, amount watcher, clear icon, keyboard listener and next button.
     */
    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()

        ignoreKeyboardHideCallback = true

        // 取出带进来的数据 start
        accountTag = intent.getStringExtra("tag") ?: ""
        // The account picker works on this unfiltered intent list until reqUserMainInfo refetches
        // it.
        mAccountListData = (intent.getSerializableExtra("data") as List<MyMainInfo.Data.AccountInfo>).toMutableList()
        if (TextUtils.isEmpty(accountTag) || mAccountListData.none { it.accountTypeNo == accountTag }) {
            tiXianAmountInfo = MyMainInfo.Data.AccountInfo()
        }
        if (mAccountListData.isNotEmpty()) {
            account_list_data_list.clear()
            // 遍历账户列表，找出与传入类型一致的账户
            mAccountListData.forEach {
                account_list_data_list.add(it.accountTypeName)
                if (it.accountTypeNo == accountTag) {
                    tiXianAmountInfo = it
                }
            }
        }
        // 取出带进来的数据 end

        val viewBinding2 = dataBinding
        applyAccountInfo() // 初始化下面账户信息

        viewBinding2.tvAllTixian.onSingleClick {
        }

        // 账户名称选择
        viewBinding2.tvTiXianAccountNo.onSingleClick {

            // Rebuilds the card list for the account shown before the pick; refreshSettleCards
            // rebuilds it again once the new account is chosen.
            refreshAccountView()

            PickerUitls.showSingleCommonPicker(
                this@AccountTixianAct,
                mAccountListData,
                account_list_data_list
            ) { data ->
                viewBinding2.apply {

                    // Choosing an account clears the amount, and through the watcher this hides
                    // the old fee.
                    tiXianAmountInfo = data
                    accountTypeNo = data.accountTypeNo
                    etTixianAmount.setText("")
                    tvTiXianAccountNo.text = data.accountTypeName
                    tvTixianKetixian.text = "可提现 ¥${data.canCashAmount}"

                    if (TextUtils.isEmpty(accountTypeNo)) {
                        tvTixianKetixian.visibility = View.GONE
                        tvFeeTips.visibility = View.GONE
                    } else {
                        tvTixianKetixian.visibility = View.VISIBLE
                        tvFeeTips.visibility = View.VISIBLE
                    }
                }

                // Picks a card valid for the new account, for agent003 the first PUBLIC card, and
                // re-quotes the fee.
                refreshSettleCards()
            }
        }

        // 选择结算卡
        viewBinding2.labelThree.setOnClickListener { view ->
            if (allCompanyData.isNotEmpty()) {
                // The picker adds an extra "添加银行卡" entry, and choosing it returns null. Labels
                // read bankName(accountName accountNo) with no space, e.g. bank X, holder Y and
                // number 123 read X(Y123).
                PickerUitls.showSingleCommonPickerAdd(mContext, "添加银行卡", allCompanyData, allCompanyData.map { "${it.bankName}(${it.accountName}${it.accountNo})" })  {
                    if (it == null) {
                        // 返回本页面时重新查询绑定的结算卡
                        aFlag = true
                        // The options answer opens the add-card screen, and because aFlag is set,
                        // onRestart reloads the cards afterwards.
                        queryPrivateSettle()
                    } else {
                        viewBinding2.apply {
                            bankName = it.bankName
                            accountNo = it.accountNo
                            accountName = it.accountName
                            cardId = it.cardId
                            labelThree.text = bankName + "    " + accountNo
                            labelOne.text = accountName

                            // A new card changes the fee, so an amount that is already typed is
                            // quoted again for this card.
                            val inputAmount = etTixianAmount.text.toString().trim()
                            if (!TextUtils.isEmpty(inputAmount)) {
                                tvFeeTips.visibility = View.VISIBLE
                                amount = inputAmount
                                requestCalculateFee()
                            } else {
                                cashFee = ""
                                tvFeeTips.visibility = View.GONE
                                tv17Feedaozhang.visibility = View.GONE
                            }
                        }
                    }
                }
            } else {
                // With no usable card, the dialog's button starts the same add-card flow.
                showTipDialog("当前暂无可用结算卡，请绑定新的结算卡后继续操作。")
            }
        }

        Logger.d("account_list_data_list=$account_list_data_list")

        viewBinding2.etTixianAmount.apply {
            // 设置输入框的输入规则：小数点后保留2位，前面最多12位
            filters = arrayOf<InputFilter>(DecimalInputFilter(2, 12))
            addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun afterTextChanged(s: Editable?) { }
                // Each edit re-quotes the fee only when a card is selected and the text is not
                // blank; calcWithdrawFee keeps isFouceEd false, so the answer updates the labels
                // without opening the password dialog.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                    if (cardId.isEmpty()) {
                        viewBinding2.tvFeeTips.visibility = View.GONE
                        viewBinding2.tv17Feedaozhang.visibility = View.GONE
                        return
                    }

                    if (s.trim().isEmpty()) {
                        cashFee = ""
                        viewBinding2.tvFeeTips.visibility = View.GONE
                        viewBinding2.tv17Feedaozhang.visibility = View.GONE
                        return
                    }

                    calcWithdrawFee()

                }
            })

        }
        viewBinding2.iconImage.setOnClickListener {
            viewBinding2.etTixianAmount.setText("")
        }

        // The field starts without focus and with the keyboard hidden.
        viewBinding2.etTixianAmount.clearFocus()

        KeyboardUtils.hideSoftInput(viewBinding2.etTixianAmount)
        KeyboardVisibilityWatcher.createFor(this).setKeyboardVisibilityListener(object : KeyboardVisibilityWatcher.KeyboardListener{
            override fun onKeyboardShown() {
                isShowKey = true
            }

            override fun onKeyboardHidden() {
                // The flag is set true at the start of this method, so only the first hidden event
                // is skipped.
                if (ignoreKeyboardHideCallback) {
                    ignoreKeyboardHideCallback = false
                    return
                }
                if (!TextUtils.isEmpty(accountTypeNo)) {
                    // Hiding the keyboard checks the amount against the balance and quotes the
                    // fee, without the password dialog.
                    checkAndCalcAmount(false)
                }
                isShowKey = false
            }
        })

        // 提现
        viewBinding2.layoutBottom.btnNext.onSingleClick {
            // The same check as on keyboard hide but with isPopPwd true, so a successful fee
            // answer opens the password dialog.
            checkAndCalcAmount(true)
        }

    }

    // -----

    /**
     * 确认提现
     */
    fun submitWithdraw() {
        // Sends the withdrawal with the values kept from earlier steps: the encoded password from
        // onToNext, the amount and fee of the last quote, the selected card, and the SMS code,
        // which stays empty until the SMS dialog supplies one. It runs first from onToNext and
        // again after an SMS code or an ID-card upload, each time with these same fields; the
        // tixianVm.withdrawal observer handles the answer.
        mParam.clear()
        mParam["capitalPassword"] = PasswordEncoder.encode(etTxPwd)
        mParam["cashFee"] = cashFee
        mParam["extractionAmount"] = amount
        mParam["settleCardId"] = cardId
        mParam["smsCode"] = smsCode
        mParam["userAccountType"] = accountTypeNo
        mParam["signVersionFlag"] = "1"
        tixianVm.loadWithdrawal(mParam as Map<String, String>)
    }

    private fun showAccountTixianDialog() {
        // The view listener fills the dialog in initAccountDialogView; touching outside does not
        // close it, so it closes only through cancel, a failed withdrawal or resetForm.
        accountDialog = CommomDialog
            .with(mContext)
            .setView(R.layout.agent_home_dialog_account_tixian)
            .setViewListener { view -> initAccountDialogView(view) }
        accountDialog?.setCanceledOnTouchOutside(false)
        accountDialog?.show()
    }

    private fun initAccountDialogView(view: View?) {
        val tvTitle = view?.findViewById<View>(R.id.tvTitle) as TextView
        etPhone = view?.findViewById<View>(R.id.etPhone) as EditText
        etImagecode = view?.findViewById<View>(R.id.etImagecode) as EditText
        etCaptcha = view?.findViewById<View>(R.id.etCaptcha) as EditText
        ivewCode = view?.findViewById<View>(R.id.ivewCode) as ImageView
        tvGetCaptcha = view?.findViewById<View>(R.id.tvGetCaptcha) as TextView

        // Stops a countdown left from an earlier dialog.
        captchaTimer?.cancel()

        launchKt {
            // The first send goes with an empty image code and phone; a 200 answer fills in the
            // phone and says whether an image code is required.
            val loadSms = cardVm.apiService.sendSms("", "", "EXTRACTION_VERIFY", uuid)
            val data2 = Gson().fromJson(loadSms, ImgShowStatusBean::class.java)
            if (TextUtils.equals("200", data2?.code)) {
                etPhone.setText(data2?.data?.agentMobilephone)
                imgShowStatus = data2?.data?.imgShowStatus ?: "0"

                if (data2?.data?.imgShowStatus == "1") {
                    refreshUuid()
                }
            } else {
                showActivityMessage(this@AccountTixianAct, data2?.message)
            }
        }

        // Loads an image code and registers its observers. A 200 answer on imageUuid starts the
        // countdown like a sent code; any other answer shows the message and loads a new image
        // code.
        initDialogView()

        val submit = view?.findViewById<View>(cn.albeza.lib_core.R.id.submit) as TextView
        val cancel = view?.findViewById<View>(cn.albeza.lib_core.R.id.cancel) as TextView

        cancel.setOnClickListener(View.OnClickListener {
            onCancelCaptchaClick(it)
        })
        submit.setOnClickListener(View.OnClickListener { onCaptchaConfirmClick(it) })
    }

    private fun initDialogView() {

        refreshUuid()

        observeLiveData(tixianVm.imageCodeBytes) {
            Glide.with(mContext)
                .load(it)
                .into(ivewCode)
        }

        observeLiveData(tixianVm.imageUuid) {

            val captcha = Gson().fromJson(it, HeadBean::class.java)

            if (TextUtils.equals("200", captcha.code)) {
                if (captchaTimer == null) {
                    createCaptchaTimer()
                }
                captchaTimer!!.start()
                showActivityMessage(this@AccountTixianAct, captcha.message)
            } else {
                showActivityMessage(this@AccountTixianAct, captcha.message)
                refreshUuid()
            }
        }

        ivewCode.setOnClickListener(View.OnClickListener { onRefreshCodeClick(it) })
        tvGetCaptcha.setOnClickListener(View.OnClickListener { onGetCaptchaClick(it) })
    }

    /**
     * 刷新验证码
     */
    private fun onRefreshCodeClick(v: View?) {
        refreshUuid()
    }

    /**
     * 获取验证码
     */
    private fun onGetCaptchaClick(v: View) {
        // The image code is required before an SMS code can be asked for.
        if (TextUtils.isEmpty(etImagecode.text.toString())) {
            showActivityMessage(
                this@AccountTixianAct,
                getString(cn.albeza.lib_res.R.string.lib_res_img_code_hint)
            )
            return
        }

        val phone = etPhone.text.toString().trim()
        launchKt {
            // Sends the image code, the phone and the uuid the image was loaded under; on 200 the
            // 60 s countdown starts.
            val loadSms = cardVm.apiService.sendSms(etImagecode.text.toString() ?: "", phone, "EXTRACTION_VERIFY", uuid)
            val data2 = Gson().fromJson(loadSms, ImgShowStatusBean::class.java)

            if (TextUtils.equals("200", data2?.code)) {
                if (captchaTimer == null) {
                    createCaptchaTimer()
                }
                captchaTimer!!.start()
                showActivityMessage(this@AccountTixianAct, data2?.message)
            } else {
                showActivityMessage(this@AccountTixianAct, data2?.message)
                // A new image code is loaded when images are required or when the server's message
                // says the image code was wrong.
                if (imgShowStatus == "1" || "图形验证码有误" == data2?.message.toString()) {
                    refreshUuid()
                }
            }
        }
    }

    /**
     * 确认提现
     */
    private fun onCaptchaConfirmClick(v: View) {
        // Both codes must be filled in; the SMS code is then kept and the same withdrawal is sent
        // again.
        if (!validateCaptchaInputs(true)) {
            return
        }
        smsCode = etCaptcha.text.toString().trim()
        submitWithdraw()
    }

    /**
     * 获取验证码时的，防止点击取消的时候，开启定时器，导致一直倒数
     */
    private fun onCancelCaptchaClick(v: View) {
        accountDialog?.dismiss()
        captchaTimer?.cancel()
    }


    /**
     * Checks the image code first, then the SMS code; showError only controls the message. Both
     * are required whatever imgShowStatus says.
     */
    private fun validateCaptchaInputs(showError: Boolean = true): Boolean {

        if (TextUtils.isEmpty(etImagecode.text.toString())) {
            if (showError) {
                showActivityMessage(
                    this,
                    getString(cn.albeza.lib_res.R.string.lib_res_img_code_hint)
                )
            }
            return false
        }

        if (TextUtils.isEmpty(etCaptcha.text.toString())) {
            if (showError) {
                showActivityMessage(
                    this,
                    getString(cn.albeza.lib_res.R.string.lib_res_msgcode_hint)
                )
            }
            return false
        }

        return true
    }

    /**
     * 上传图片二次认证
     */
    private fun showIdcardDialog() {
        // Shows a full-width bottom sheet 400 dp high. Photos taken earlier are reloaded from the
        // stored OCR data along with their tags, so reopening the dialog keeps them and
        // buildIdcard still works.
        val inflater = LayoutInflater.from(mContext)
        val view = inflater.inflate(R.layout.agent_home_view_bottom_add_idcard_dialog, null)
        val windowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = windowManager.defaultDisplay
        view.minimumWidth = dm.width
        if (addIdcardDialog == null) {
            addIdcardDialog = Dialog(mContext, cn.albeza.lib_core.R.style.lib_core_ActionSheetDialogStyle)
        }
        addIdcardDialog!!.setContentView(view)
        val window = addIdcardDialog!!.window
        val params = window!!.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = ConvertUtils.dp2px(400f)
        window.setGravity(Gravity.BOTTOM)
        window.attributes = params
        view.findViewById<TextView>(R.id.tv_idcard_explain).text = idcardTip
        ivIdcardZm = view.findViewById(R.id.iv_idcard_zm) //人像面
        ivIdcardFm = view.findViewById(R.id.iv_idcard_fm) // 国徽面
        val btnReset: Button = view.findViewById<View>(R.id.btn_reset) as ShapeButton
        val btnConfirm: Button = view.findViewById<View>(R.id.btn_confirm) as ShapeButton

        // 显示图片
        if (mIdcardZmDataBean != null) {
            loadImage(
                ivIdcardZm,
                mIdcardZmDataBean!!.url
            )
            ivIdcardZm.tag = mIdcardZmDataBean!!.name
        }
        if (mIdcardFmDataBean != null) {
            loadImage(
                ivIdcardFm,
                mIdcardFmDataBean!!.url
            )
            ivIdcardFm.tag = mIdcardFmDataBean!!.name
        }
        // The portrait view asks for code 1 with ID_CARD_BACK and the emblem view for code 2 with
        // ID_CARD_FRONT, matching the back and front keys in buildIdcard.
        ivIdcardZm.setOnClickListener(View.OnClickListener { onBackIdcardClick(it) })
        ivIdcardFm.setOnClickListener(View.OnClickListener { onFrontIdcardClick(it) })

        btnReset.text = "取消"

        btnReset.setOnClickListener(View.OnClickListener { onIdcardDismissClick(it) })
        btnConfirm.setOnClickListener(View.OnClickListener { onIdcardConfirmClick(it) })

        addIdcardDialog!!.show()
    }

    /**
     * 确认上传身份证
     */
    private fun onIdcardConfirmClick(v: View?) {
        try {
            // The checks run in this order and stop at the first failure: portrait photo, its OCR
            // name, its OCR number, emblem photo, its OCR validity.
            if (mIdcardZmDataBean == null || TextUtils.isEmpty(mIdcardZmDataBean!!.url)) {
                showActivityMessage(this, "请上传人像面照片")
                return
            } else if (TextUtils.isEmpty(mIdcardZmDataBean!!.ocrAuth.userName)) {
                showActivityMessage(this, "请重新上传人像面照片")
                return
            } else if (TextUtils.isEmpty(mIdcardZmDataBean!!.ocrAuth.idCardNo)) {
                showActivityMessage(this, "请重新上传人像面照片")
                return
            } else if (mIdcardFmDataBean == null || TextUtils.isEmpty(mIdcardFmDataBean!!.url)) {
                showActivityMessage(this, "请上传国徽面照片")
                return
            } else if (TextUtils.isEmpty(mIdcardFmDataBean!!.ocrAuth.validPeriod)) {
                showActivityMessage(this, "请重新上国徽像面照片")
                return
            }

            // validPeriodRes comes from the same emblem OCR; "0" is treated as expired.
            if (validPeriodRes == "0") {
                showActivityMessage(this, "身份证已过期，请重新上传")
                return
            }

            submitIdcard()

        } catch (e: Exception) {
            // Any exception in the checks or while building the request shows a network message
            // instead of crashing.
            e.printStackTrace()
            showActivityMessage(this, "网络异常，请重新上传照片")
        }
    }
    /**
     * 放弃
     */
    private fun onIdcardDismissClick(v: View?) {
        addIdcardDialog!!.dismiss()
    }

    /**
     * 国徽面
     */
    private fun onFrontIdcardClick(v: View?) {
        val ocrParams = ImgOcrParams("ID_CARD_FRONT")
        requestOcrCamera(2, ocrParams)
    }
    /**
     * 人像面
     */
    private fun onBackIdcardClick(v: View?) {
        val ocrParams = ImgOcrParams("ID_CARD_BACK")
        requestOcrCamera(1, ocrParams)
    }

    private fun submitIdcard() {
        mParam.clear() // 清空map,不然传到后台有其他参数
        // Name and number come from the portrait OCR kept in onActivityResult.
        mParam["idCardNo"] = idCardNo
        mParam["idCardName"] = idCardName
        mParam["idCardFile"] = buildIdcard()
        mParam["settleCardId"] = cardId
        tixianVm.loadWithdrawalUploadIdCard(mParam as Map<String, String>)
    }

    // 人像面的图片标识作为 back，国徽面的作为 front
    fun buildIdcard(): String {
        // Both tags must be set or the cast fails; onIdcardConfirmClick gets here only when both
        // OCR results exist, and each result sets its tag. E.g. tags a.jpg and b.jpg give
        // {"back":"a.jpg","front":"b.jpg"}.
        val zmTag = ivIdcardZm.tag as String
        val fmTag = ivIdcardFm.tag as String
        val jsonObj = JSONObject()
        jsonObj.put("back", zmTag)
        jsonObj.put("front", fmTag)
        Logger.d(jsonObj.toString())
        return jsonObj.toString()
    }

    fun createCaptchaTimer() {
        // 60 s in total with one tick per second; the label shows whole seconds left, e.g. 45300
        // ms gives 45300 / 1000 = 45, shown as "45S". The label stays disabled until onFinish.
        captchaTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                tvGetCaptcha.isEnabled = false
                tvGetCaptcha.text = "${millisUntilFinished / 1000}S"
                tvGetCaptcha.setTextColor(resources.getColor(cn.albeza.lib_res.R.color.lib_res_text_005DFF))
            }

            override fun onFinish() {
                tvGetCaptcha.isEnabled = true
                tvGetCaptcha.text = "获取验证码"
                tvGetCaptcha.setTextColor(resources.getColor(cn.albeza.lib_res.R.color.lib_res_text_005DFF))
            }
        }
    }

    /**
     * 计算提现手续费
     */
    private fun requestCalculateFee() {
        // Quotes the fee for the current amount, card and account type; the calculateFee observer
        // uses isFouceEd to decide whether the answer opens the password dialog.
        mParam.clear()
        mParam["amount"] = amount
        mParam["settleCardId"] = cardId
        mParam["userAccountType"] = accountTypeNo
        tixianVm.loadCalculateFee(mParam as Map<String, String>)
    }

    /**
     * 提现之前先弹出支付密码框
     */
    private fun showPayPwdDialog() {
        // Set before showing so that a fee answer arriving meanwhile does not open a second
        // dialog; a new dialog object is built on each call.
        isShowPwdDialog = true
        Logger.d("isShowPwdDialog2=$isShowPwdDialog")
        mShowTixianPayPwdDialog = ShowTixianPayPwdDialog(mContext).builder()
        mShowTixianPayPwdDialog.setOnItemToNextListener(this@AccountTixianAct)
        mShowTixianPayPwdDialog.show()
    }

    override fun initData() {
        super.initData()
        // First load of the bound cards when the screen starts.
        reloadBindings()
    }

    override fun applyOrientation() {
        // Registers every LiveData observer of the screen; the rest of the flow relies on them.
        super.applyOrientation()
        // 获取结算卡
        observeLiveData(settleVm.settleCards) {
            // A null emission is ignored.
            if (it == null) return@observeLiveData
            mEntitiesCompanyData = it
            // 加入到存贮容器里面去
            for (index in mEntitiesCompanyData.indices) {
                // The card tagged settleTag "1" becomes the selected card, and with several tagged
                // the last one wins. Cards are appended to allCompanyData here; refreshSettleCards
                // then clears and refills it when the account is agent003 or the card list is not
                // empty.
                if (mEntitiesCompanyData[index].settleTag == "1") {
                    bankName = mEntitiesCompanyData[index].bankName
                    accountNo = mEntitiesCompanyData[index].accountNo
                    accountName = mEntitiesCompanyData[index].accountName
                    cardId = mEntitiesCompanyData[index].cardId
                }
                allCompanyData.add(mEntitiesCompanyData[index])
            }
            refreshSettleCards()
        }

        // 计算提现费用
        observeLiveData(tixianVm.calculateFee) {
            // Example: typing 50 with a card selected quotes the fee with isFouceEd false, so only
            // the fee and arrival labels change; pressing next quotes again with isFouceEd true
            // and the password dialog opens.
            val calculateFeeInfo = Gson().fromJson(it, CalculateFeeInfo::class.java)
            if (TextUtils.equals("200", calculateFeeInfo.code)) {

                Logger.d("calculateFeeInfoResult=" + calculateFeeInfo.data.cashFee)
                cashFee = calculateFeeInfo.data.cashFee
                if (!TextUtils.isEmpty(cashFee)) {
                    dataBinding.tvFeeTips.visibility = View.VISIBLE
                    dataBinding.tvFeeTips.text = "提现手续费 ¥$cashFee"
                } else {
                    dataBinding.tvFeeTips.visibility = View.GONE
                }

                // The arrival-time line shows only when the server sends text for it.
                dataBinding.tv17Feedaozhang.visibility = if (!TextUtils.isEmpty(calculateFeeInfo.data.extractionTimeStr)) View.VISIBLE else View.GONE
                dataBinding.tv17Feedaozhang.text = calculateFeeInfo.data.extractionTimeStr

                Logger.d("isShowPwdDialog=$isShowPwdDialog")
                if (isFouceEd && !isShowPwdDialog) { // 需要弹出且当前未显示时，显示支付密码框
                    showPayPwdDialog()
                }
            } else {
                NetErrorUtils.showMessage(calculateFeeInfo.message)
            }
        }

        // 提交提现请求
        observeLiveData(tixianVm.withdrawal) {

            // Cleared on every answer, so a later SMS dialog starts from a new image code and SMS
            // code.
            uuid = ""
            smsCode = ""

            val settleCardInfoBean = Gson().fromJson(it, WithdrawalInfo::class.java)
            // Codes: 200 with signFlag "1" shows the agreement, any other 200 finishes; 2000 asks
            // for an SMS code; 2040072 asks for ID-card photos and uses the server's message as
            // the tip; anything else closes the SMS dialog and drops the password.
            if (TextUtils.equals("200", settleCardInfoBean.code)) {

                if (settleCardInfoBean.data != null && settleCardInfoBean.data?.signFlag == "1") {
                    mSettleCardInfoBean = settleCardInfoBean.data
                    showAgreementDialog() // 显示服务协议
                    return@observeLiveData
                }
                NetErrorUtils.showMessage(settleCardInfoBean.message)
                resetForm()

            } else if (TextUtils.equals("2000", settleCardInfoBean.code)) {
                showAccountTixianDialog()
            } else if (TextUtils.equals("2040072", settleCardInfoBean.code)) { // 上传身份证
                idcardTip = settleCardInfoBean.message
                showIdcardDialog()
            } else {
                accountDialog?.dismiss()
                // With the password gone, the next attempt needs the password dialog again.
                etTxPwd = ""
                NetErrorUtils.showMessage(settleCardInfoBean.message)
            }

        }

        // 签约后确认提现
        observeLiveData(tixianVm.confirmWithdrawal) {

            uuid = ""
            smsCode = ""

            val settleCardInfoBean = Gson().fromJson(it, WithdrawalInfo::class.java)

            // Success ends the flow like a plain withdrawal; failure drops the password.
            if (TextUtils.equals("200", settleCardInfoBean.code)) {
                NetErrorUtils.showMessage(settleCardInfoBean.message)
                resetForm()
            } else {
                etTxPwd = ""
                NetErrorUtils.showMessage(settleCardInfoBean.message)
            }

        }

        // 查询到自有结算卡后跳转绑卡页面
        observeLiveData(settleVm.selectOptions) {
            // Opens the add-card screen with the PRIVATE options; a returnTag of "success" reloads
            // the cards.
            ActivityNavigator.startForResult<AddBindSettleCardAct>(
                this, "mSelectOptionBeanList" to it
            ) { intent ->
                if (intent != null) {
                    val returnTag =
                        ActivityNavigator.getExtra<String>(intent, "returnTag", "")

                    if (returnTag == "success") {
                        reloadBindings()
                    }
                }
            }
        }

        // 上传人像和国徽面 - 提现
        observeLiveData(tixianVm.withdrawalUploadIdCard) {
            val base = Gson().fromJson(it, HeadBean::class.java)
            // On success the withdrawal is sent again with the stored password, amount, fee and
            // card.
            if (TextUtils.equals("200", base.code)) {
                addIdcardDialog?.dismiss()
                submitWithdraw()
            } else {
                NetErrorUtils.showMessage(base.message)
            }
        }

    }

    /**
     * Shown when there is no card to pick; the positive button sets aFlag and starts the add-card
     * flow, and the negative button only closes the dialog.
     */
    fun showTipDialog(s: String?) {
        CommomDialog
            .with(mContext)
            .setTitle("温馨提示")
            .setPositiveButton("立即新增")
            .setMessage(s)
            .setOnCommomDialogListener(object : CommomDialog.OnCommomDialogListener {
                override fun onPositiveClick(view: View?) {
                    aFlag = true
                    queryPrivateSettle()
                }

                override fun onNegativeClick(view: View?) {

                }
            })
            .show()
    }

    fun showAgreementDialog() {

        // All three texts come from the withdrawal answer kept in mSettleCardInfoBean.
        val signTitle = "${mSettleCardInfoBean?.signTitle}" // 协议标题
        val signMessage = "${mSettleCardInfoBean?.signMessage}" // 前言
        val signAgreement = "${mSettleCardInfoBean?.signAgreement}" // 协议内容字符串

        val commomDialog = CommomDialog
            .with(mContext)
            .setMessageGravity(Gravity.LEFT)
            .setMessage(AgreementSpans.buildSignAgreement(this, signTitle, signMessage, signAgreement))
            .setPositiveButton("我同意")
            .setNegativeButton("取消")
            .setOnCommomDialogListener(object : CommomDialog.OnCommomDialogListener {
                override fun onPositiveClick(view: View?) {
                    requestSignedWithdraw()
                }

                override fun onNegativeClick(view: View?) {

                }
            })

        // It cannot be cancelled, so it closes only through its buttons; 我同意 sends the signed
        // withdrawal.
        commomDialog.setCancelable(false)
        commomDialog.show()
    }

    fun requestSignedWithdraw() {
        // Sends the same fields as submitWithdraw plus serviceNo and signVerify from the agreement
        // answer. The withdrawal observer cleared smsCode before the agreement dialog opened, so
        // it goes out empty unless it was set since.
        mParam.clear()
        mParam["capitalPassword"] = PasswordEncoder.encode(etTxPwd)
        mParam["cashFee"] = cashFee
        mParam["extractionAmount"] = amount
        mParam["settleCardId"] = cardId
        mParam["smsCode"] = smsCode

        mParam["userAccountType"] = accountTypeNo
        mParam["signVersionFlag"] = "1"

        mParam["serviceNo"] = mSettleCardInfoBean?.serviceNo
        mParam["signVerify"] = mSettleCardInfoBean?.signVerify

        tixianVm.loadConfirmWithdrawal(mParam as Map<String, String>)
    }

     @SuppressLint("SetTextI18n")
    private fun applyAccountInfo() {
         dataBinding.apply {
             // Copies the account's type into accountTypeNo, which drives card filtering, the
             // keyboard check and the request body; an empty type hides the balance and fee lines.
             accountTypeNo = tiXianAmountInfo.accountTypeNo
             etTixianAmount.setText("")
             tvTiXianAccountNo.text = tiXianAmountInfo.accountTypeName
             tvTixianKetixian.text = "可提现 ¥${tiXianAmountInfo.canCashAmount}"
             if (TextUtils.isEmpty(accountTypeNo)) {
                 tvTixianKetixian.visibility = View.GONE
                 tvFeeTips.visibility = View.GONE
             } else {
                 tvTixianKetixian.visibility = View.VISIBLE
                 tvFeeTips.visibility = View.VISIBLE
             }
         }
    }

    private fun refreshAccountView() {
        // Only rebuilds the picker list and leaves the selected card and labels alone. For
        // accounts other than agent003, an empty card list leaves allCompanyData as it was.
        if ("agent003" == accountTypeNo) {
            allCompanyData.clear()
            for (i in mEntitiesCompanyData.indices) {
                if ("PUBLIC" == mEntitiesCompanyData[i].accountType) { // 对公卡
                    allCompanyData.add(mEntitiesCompanyData[i])
                }
            }
        } else {
            if (mEntitiesCompanyData.isNotEmpty()) { // 结算卡列表
                allCompanyData.clear()
                for (i in mEntitiesCompanyData.indices) { // 加入到容器里面
                    allCompanyData.add(mEntitiesCompanyData[i])
                }
            }
        }
    }

    fun refreshSettleCards() {
        dataBinding.apply {
            // Example: cards A (PRIVATE), B (PUBLIC) and C (PUBLIC) give the list B, C and select
            // B for agent003; for another account they give A, B, C and select the card tagged
            // settleTag "1".
            if ("agent003" == accountTypeNo) {
                allCompanyData.clear()
                for (i in mEntitiesCompanyData.indices) {
                    if ("PUBLIC" == mEntitiesCompanyData[i].accountType) { // 对公卡
                        allCompanyData.add(mEntitiesCompanyData[i])
                    }
                }
                if (allCompanyData.size > 0) {
                    val responseInfo = allCompanyData[0]
                    bankName = responseInfo.bankName
                    accountNo = responseInfo.accountNo
                    accountName = responseInfo.accountName
                    cardId = responseInfo.cardId
                } else {
                    bankName ="暂无可用结算卡"
                    accountNo = ""
                    accountName = ""
                    cardId = ""
                }
            } else {
                // When no card is tagged "1", the selected card fields keep their earlier values.
                if (mEntitiesCompanyData.isNotEmpty()) { // 结算卡列表
                    allCompanyData.clear()
                    for (i in mEntitiesCompanyData.indices) {
                        if ("1" == mEntitiesCompanyData[i].settleTag) { // 默认结算卡
                            bankName = mEntitiesCompanyData[i].bankName
                            accountNo = mEntitiesCompanyData[i].accountNo
                            accountName = mEntitiesCompanyData[i].accountName
                            cardId = mEntitiesCompanyData[i].cardId
                        }
                        allCompanyData.add(mEntitiesCompanyData[i]) // 加入到容器里面
                    }
                } else {
                    // An empty cardId makes the amount watcher skip fee requests.
                    bankName ="暂无可用结算卡"
                    accountNo = ""
                    accountName = ""
                    cardId = ""
                }
            }

            labelThree.text = bankName + "    " + accountNo
            labelOne.text  = accountName // 持卡人的账户

            // Re-quotes the fee for the new card when an amount is present.
            calcWithdrawFee()
        }
    }

    // 计算手续费
    private fun calcWithdrawFee() {
        // Quotes the fee for the typed amount as a preview: isFouceEd is cleared so the answer
        // does not open the password dialog. An empty field clears the fee and hides its labels.
        // The method does not check cardId itself.
        oldAccountNo = accountTypeNo // 记录上一个账户类型
        dataBinding.apply {
            val inputAmount = etTixianAmount.text.toString().trim()
            if (!TextUtils.isEmpty(inputAmount)) {
                tvFeeTips.visibility = View.VISIBLE
                amount = inputAmount
                isFouceEd = false
                requestCalculateFee()
            } else {
                cashFee = ""
                tvFeeTips.setVisibility(View.GONE)
                tv17Feedaozhang.visibility = View.GONE
            }
        }
    }

    // 检验金额
    fun checkAndCalcAmount(isPopPwd: Boolean) {

        // isFouceEd is set even when the checks below stop early. An empty or non-positive amount
        // sends nothing and shows nothing. Example: 120.50 against a balance of 100 shows the
        // toast, while 80 sends a quote for 80.
        isFouceEd = isPopPwd
        val strAmount = dataBinding.etTixianAmount.text.toString().trim()
        if (!TextUtils.isEmpty(strAmount)) {
            if (DecimalUtils.truncateToTwoDecimals(strAmount).toDouble() > 0.0) {

                // 判断输入的金额是否大于实际可提现的金额
                val settleAmount = tiXianAmountInfo.canCashAmount
                if (DecimalUtils.truncateToTwoDecimals(strAmount).toDouble() > DecimalUtils.truncateToTwoDecimals(settleAmount).toDouble()) {
                    ToastUtils.showShort("输入的金额超过可提现金额，请重新输入")
                    return
                }
                // The raw text, not the truncated value, is kept and sent as the amount.
                amount = strAmount
                requestCalculateFee()
            }
        }
    }
}
