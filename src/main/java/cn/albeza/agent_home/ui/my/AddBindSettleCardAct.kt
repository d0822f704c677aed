/*
 * Runs the form for adding a settlement bank card. The user picks an existing card holder or
 * enters a new one, chooses a private or public account, captures ID card and bank card photos
 * through an OCR camera, and looks up the bank and branch through dictionary queries. The phone
 * number is confirmed with an SMS code, which the server may require to be preceded by an image
 * captcha. Much state moves between steps in view tags rather than fields: valueFour.tag holds the
 * chosen holder's cardId ("" for a new holder), labelOne.tag the bank number, valueThree.tag
 * "provinceId,cityId", labelTwo.tag the branch number, and the photo tags the uploaded image
 * names. On submit, validateForm gates the request, a private account is authenticated first to
 * get authCheckChannel, and then the collected values are saved and the activity finishes with a
 * success result.
 */
package cn.albeza.agent_home.ui.my

import cn.albeza.lib_core.bean.AgentListAddressInfo
import app.dialog.asContext
import com.bumptech.glide.Glide
import androidx.core.content.ContextCompat
import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import app.binding.InputFormBinding2
import app.home.common.CommonViewModel
import app.dialog.launchKt
import app.dialog.loadImage
import app.dialog.showActivityMessage
import app.navigation.ActivityNavigator
import app.navigation.ActivityResultFragment
import app.navigation.ActivityResultRequestCode
import app.util.KvStore
import cn.albeza.lib_core.view.picker.CityPickerUtils
import app.util2.AppUtils
import cn.albeza.agent_home.bean.BankInfo
import cn.albeza.agent_home.bean.BizOptionBean
import cn.albeza.agent_home.bean.ImgShowStatusBean
import cn.albeza.agent_home.bean.ListSelectOptionBean
import cn.albeza.lib_camera.R.mipmap
import cn.albeza.lib_camera.bean.ImgOcrParams
import cn.albeza.lib_camera.bean.OcrResultInfo
import cn.albeza.lib_camera.util.CameraParam
import cn.albeza.lib_camera.util.Tools
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.bean.Cityinfo

import cn.albeza.lib_core.view.picker.CityPickerTools
import cn.albeza.lib_core.view.picker.PickerUitls
import cn.albeza.lib_data.bean.HeadBean
import cn.albeza.lib_res.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.RegexUtils
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import org.json.JSONObject

/**
 * Opened by route. Callers can pass the existing holders as the extra "mSelectOptionBeanList",
 * which initToolbarWithDefaultTitle reads to decide between preselecting a holder and new-holder
 * mode.
 */
@Route(path = "/agent_my/AddBindSettleCardAct")
class AddBindSettleCardAct : BaseActivity<InputFormBinding2>() {

    /**
     * Callback through which showAreaPicker hands back a display name such as "ProvinceA-CityB"
     * and codes such as "11,1101" (province id, then city id).
     */
    interface AddressSelectListener {
        /**
         * name is the text shown in valueThree and codes is stored as its tag; querySubBankInfo
         * and onSubmitClick later split the codes on the comma.
         */
        fun onAddressSelected(name: String?, codes: String?)
    }

    /**
     * Provides apiService for the direct network calls, plus the loading, imageBytes and
     * pubDataResult LiveData observed in applyOrientation.
     */
    private val viewModel: CommonViewModel by viewModels()
    /**
     * Built on the first area pick and reused for later picks.
     */
    private var cityPicker: CityPickerTools? = null
    /**
     * Created on the first successful SMS send and restarted after each later success; onDestroy
     * cancels it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Regenerated before every captcha fetch and before the first sendSms call; whatever value is
     * current is passed again with the next sendSms, together with the typed image code.
     */
    var uuid: String = ""
    /**
     * Set from doUserAuth only when a private account is submitted. A public submission sends ""
     * or whatever an earlier private attempt in this screen stored.
     */
    var authCheckChannel = ""

    // region 字段

    var imgShowStatus = "0"
    /**
     * Either "PRIVATE" or "PUBLIC", set by applyAccountType. It decides the validateForm branch,
     * which values onSubmitClick sends, and whether a bank card photo triggers an automatic bank
     * lookup.
     */
    var accountType = "PRIVATE"
    /**
     * Filled only from the bank list screen opened for public accounts, and sent only when
     * accountType is "PUBLIC".
     */
    var bankCode = ""
    /**
     * Set from the OCR result of request code 2. While it is "0", validateForm refuses to submit a
     * new private holder.
     */
    var idCardValidPeriod = "1"

    /**
     * Existing holders from the intent. When it is null, tapping the holder row does nothing.
     */
    var selectOptions: MutableList<ListSelectOptionBean.Data>? = null
    /**
     * Filled from the "area_info" cache in loadCachedData; stays empty if nothing is cached, in
     * which case the area picker gets an empty list.
     */
    var areaList = listOf<AgentListAddressInfo.DataBean>()
    /**
     * Filled from the "bank_info" cache and handed to the public-account bank list screen; stays
     * empty if nothing is cached.
     */
    var bankList = listOf<BankInfo.Data>()

    // endregion

    var activeImageRequestCode = -1
    override fun getLayoutId(): Int = cn.albeza.agent_home.R.layout.agent_home_add_settlecard

    // region OCR 相机

    private fun launchOcrCamera(requestCode: Int, params: ImgOcrParams?) {
        // Requests storage and camera permissions. A rationale dialog is shown before the system
        // prompt, a settings dialog is shown when the user has to grant manually, and the outcome
        // goes to launchOcrCameraOnGranted with the same requestCode and params.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList, beforeRequest ->
                showCameraPermissionRationale(
                    scope,
                    deniedList,
                    beforeRequest
                )
            }
            .onForwardToSettings { scope, deniedList ->
                showPermissionDenied(
                    scope,
                    deniedList
                )
            }
            .request { allGranted, grantedList, deniedList ->
                launchOcrCameraOnGranted(
                    requestCode,
                    params,
                    allGranted,
                    grantedList,
                    deniedList
                )
            }
    }

    private fun showCameraPermissionRationale(
        scope: ExplainScope,
        deniedList: List<String>,
        beforeRequest: Boolean
    ) {
        // beforeRequest is true for the explanation shown before the first system prompt;
        // otherwise the user has already denied once, and the dialog offers to ask again.
        if (beforeRequest) {
            val tips = getString(cn.albeza.lib_res.R.string.lib_res_camera_tip)
            scope.showRequestReasonDialog(deniedList, tips, "好的", "取消")
        } else {
            scope.showRequestReasonDialog(deniedList, "你拒绝了这些权限", "继续申请", "取消")
        }
    }

    private fun showPermissionDenied(scope: ForwardScope, deniedList: List<String>) {
        // Shown when the remaining permissions can only be granted from system settings; the user
        // is pointed there with a confirm and a cancel choice.
        scope.showForwardToSettingsDialog(deniedList, "您需要在“设置”中手动授予必要的权限", "确定", "取消")
    }

    private fun launchOcrCameraOnGranted(
        requestCode: Int,
        params: ImgOcrParams?,
        allGranted: Boolean,
        grantedList: List<String?>?,
        deniedList: List<String?>?
    ) {
        // If any of the three permissions is missing, a toast is shown and the camera is not
        // opened.
        if (!allGranted) {
            showActivityMessage(
                this,
                getString(cn.albeza.agent_home.R.string.agent_home_agent_permissiontip)
            )
            return
        }

        val showMask: Boolean
        // Stays -1 for request code 4 and for unknown codes, so those launches pass -1 as the mask
        // image.
        val drawableId = intArrayOf(-1)
        val backgroundId: Int
        var maskTip = ""
        // 1 人像面，2 国徽面，3 银行卡，4 手持身份证
        when (requestCode) {
            1 -> {
                drawableId[0] = mipmap.k2
                backgroundId = mipmap.idcard_tip_bg1
                maskTip = "请将身份证人像面置于取景框内"
                showMask = true
            }

            2 -> {
                drawableId[0] = mipmap.k1
                backgroundId = mipmap.idcard_tip_bg3
                maskTip = "请将身份证国徽面置于取景框内"
                showMask = true
            }

            3 -> {
                drawableId[0] = mipmap.k3
                backgroundId = mipmap.bank_zm_tip
                maskTip = "请将银行卡号面置于取景框内"
                showMask = true
            }

            // The hand-held photo gets only a background hint and no mask overlay, so drawableId
            // keeps -1.
            4 -> {
                backgroundId = mipmap.idcard_tip_bg2
                maskTip = "拍摄时，手持本人身份证，将持证的手臂和上半身整个拍进取景框内"
                showMask = false
            }

            else -> {
                // An unknown request code gets no resources and no mask, but the camera still
                // opens with these defaults.
                backgroundId = -1
                maskTip = ""
                showMask = false
            }
        }

        // The requestCode set here is the same code onActivityResult switches on, where the result
        // is read as OcrResultInfo.Data under "UploadImageInfo_key". The mask ratio 8:5 gives a
        // wide frame, and the margins are converted from dp for this screen.
        CameraParam.Builder()
            .setShowFocusTips(false)
            .setShowMask(showMask)
            .setShowSwitch(false)
            .setBackText("返回")
            .setBackColor(Color.WHITE)
            .setBackSize(16)
            .setBackLeft(Tools.dp2px(this, 10f))
            .setMaskImgId(drawableId[0])
            .setMask_tip(maskTip)
            .setAtvTipId(backgroundId)
            .setMaskMarginLeftAndRight(Tools.dp2px(this, 20f))
            .setMaskMarginTop(Tools.dp2px(this, 120f))
            .setMaskRatioW(8)
            .setMaskRatioH(5)
            .setShowFocusTips(true)
            .setFocusFailTips("聚焦失败")
            .setFocusSuccessTips("聚焦成功")
            .setFocusViewTime(5)
            .setImgOcrParams(params)
            .setFocusViewColor(ContextCompat.getColor(this, cn.albeza.lib_res.R.color.lib_res_themeColor))
            .setFocusViewSize(Tools.dp2px(this, 60f))
            .setCornerViewSize(Tools.dp2px(this, 12f))
            .setFocusViewStrokeSize(Tools.dp2px(this, 2f))
            .setRequestCode(requestCode)
            .setActivity(this)
            .build()
    }

    // endregion

    // region 图形验证码

    private fun requestImageCode() {
        // The captcha image does not come back here: viewModel publishes it on imageBytes, and
        // applyOrientation draws it into imageCodePic.
        uuid = AppUtils.getUUID()
        viewModel.getImageCode(uuid)
    }

    /**
     * Called once from initListeners when the screen starts.
     */
    private fun checkImageCodeRequired() {
        // A new uuid is used for this first sendSms, which is sent with an empty image code and an
        // empty user name.
        uuid = AppUtils.getUUID()

        launchKt {
            val sendSms  = viewModel.apiService.sendSms("", "", "SETTLE_CARD_VERIFY", uuid)
            // fromJson can yield null for an empty response, which is why every access below is
            // null-safe.
            val bindSettleCardAuth = Gson().fromJson(sendSms, ImgShowStatusBean::class.java)
            if (TextUtils.equals("200", bindSettleCardAuth?.code)) {
                // A 200 reply fills the disabled phone field with the holder's bound mobile
                // number.
                dataBinding.toolbarInclude.phoneInput.setText(bindSettleCardAuth?.data?.agentMobilephone)
                // A missing status becomes "0", which means no captcha is required.
                imgShowStatus = bindSettleCardAuth?.data?.imgShowStatus?:"0"
                // Only "1" shows the captcha row and fetches an image; any other value hides the
                // row.
                if (bindSettleCardAuth?.data?.imgShowStatus == "1") {
                    requestImageCode()
                    dataBinding.toolbarInclude.imageCodeRow.setVisibility(View.VISIBLE)
                } else {
                    dataBinding.toolbarInclude.imageCodeRow.setVisibility(View.GONE)
                }
            } else {
                showActivityMessage(this@AddBindSettleCardAct, bindSettleCardAuth?.message)
            }
        }
    }

    // endregion

    // region 初始化

    override fun getDefaultTitle(): String = "新增结算卡"

    /**
     * Reads the holder list from the intent. A null or empty list switches to new-holder mode;
     * otherwise the first holder is preselected.
     */
    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()

        // Stored in selectOptions so that onHolderClick can offer the same list later.
        val bankOptions = ActivityNavigator.getExtra(
            intent, "mSelectOptionBeanList"
        ) as MutableList<ListSelectOptionBean.Data>?

        this.selectOptions = bankOptions

        if (bankOptions == null || bankOptions.isEmpty()) {
            resetToNewPayee()
            return
        }

        // The first holder is the default. Its cardId goes into valueFour.tag, which onSubmitClick
        // sends as settleCardId and which tells validateForm whether ID photos are needed.
        val defaultOption = bankOptions[0]
        dataBinding.valueFour.setText(defaultOption.accountName + "(" + defaultOption.idCardNo + ")")
        dataBinding.valueFour.tag = defaultOption.cardId
        dataBinding.secondEdit.setText(defaultOption.accountName)
        dataBinding.fourthEdit.setText(defaultOption.idCardNo)
    }

    override fun initData() {
        super.initData()
        // The phone number is only filled by the server reply in checkImageCodeRequired and cannot
        // be typed.
        dataBinding.toolbarInclude.phoneInput.isEnabled = false
        // Matches the default accountType "PRIVATE". The tag stays unset until a type is picked;
        // only the accountType field is read later.
        dataBinding.valueTwo.setText("对私")

        dataBinding.valueTwo.setOnClickListener { this.onAccountTypeClick(it) }
        dataBinding.valueFour.setOnClickListener { this.onHolderClick(it) }
        dataBinding.photoBackImage.setOnClickListener { this.onIdCardBackClick(it) }
        dataBinding.photoFrontImage.setOnClickListener { this.onIdCardFrontClick(it) }
        dataBinding.logoImage.setOnClickListener { this.onBankCardPhotoClick(it) }
        dataBinding.labelOne.setOnClickListener { this.onBankSelectClick(it) }
        dataBinding.valueThree.setOnClickListener { this.onAreaClick(it) }
        dataBinding.labelTwo.setOnClickListener { this.onSubBankClick(it) }
        // Tapping the captcha picture fetches a new image, and the send button runs the SMS
        // request with its captcha checks.
        dataBinding.toolbarInclude.imageCodePic.setOnClickListener { this.onSendCodeClick(it) }
        dataBinding.toolbarInclude.sendCodeBtn.setOnClickListener { this.onGetImageCodeClick(it) }
        dataBinding.buttonBar.submitBtn.setOnClickListener { this.onSubmitClick(it) }
    }

    override fun applyOrientation() {
        super.applyOrientation()
        // Shows or hides the loading dialog whenever the view model's loading flag changes; only a
        // value equal to true shows it.
        observeLiveData(viewModel.loading) { pending: Any? ->
            if (pending == true) {
                showLoading2()
            } else {
                dismissLoading()
            }
        }
        // Draws the captcha bytes delivered after each requestImageCode into the picture.
        observeLiveData(viewModel.imageBytes) { imageBytes: Any? ->
            Glide.with(asContext())
                .load(imageBytes as ByteArray?)
                .into(dataBinding.toolbarInclude.imageCodePic)
        }
        // A 200 reply on pubDataResult starts the 60-second countdown; any other reply shows the
        // message and fetches a new captcha.
        observeLiveData(viewModel.pubDataResult) { response: Any? ->
            val headBean = Gson().fromJson(response as String?, HeadBean::class.java)
            if (TextUtils.equals("200", headBean?.code)) {
                if (countDownTimer == null) {
                    createCountDownTimer()
                }
                countDownTimer!!.start()
                showActivityMessage(this@AddBindSettleCardAct, headBean.message)
            } else {
                showActivityMessage(this@AddBindSettleCardAct, headBean.message)
                requestImageCode()
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        // The captcha check starts a network call first; the cache load runs at once and fills the
        // lists used by the area and bank pickers.
        checkImageCodeRequired()
        loadCachedData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed camera return is ignored and leaves the form as it is.
        if (resultCode != RESULT_OK) {
            return
        }
        activeImageRequestCode = requestCode
        // Assumes every OK result carries an intent with OcrResultInfo.Data.
        val resultInfo = data!!.getSerializableExtra("UploadImageInfo_key") as OcrResultInfo.Data
        when (activeImageRequestCode) {
            // Code 1 shows the photo in photoBackImage, stores the uploaded name as its tag (used
            // as "back" by buildIdCardImagesJson), and copies the OCR name and ID number into the
            // form.
            1 -> {
                dataBinding.photoBackImage.loadImage(resultInfo.url)
                dataBinding.photoBackImage.setTag(resultInfo.name)
                dataBinding.secondEdit.setText(resultInfo.ocrAuth.userName)
                dataBinding.fourthEdit.setText(resultInfo.ocrAuth.idCardNo)
            }

            // Code 2 stores the uploaded name as the "front" tag and keeps the validity flag; "0"
            // is reported at once and blocks submission later.
            2 -> {
                dataBinding.photoFrontImage.loadImage(resultInfo.url)
                dataBinding.photoFrontImage.setTag(resultInfo.name)
                idCardValidPeriod = resultInfo.ocrAuth.validPeriod
                if (idCardValidPeriod == "0") {
                    showActivityMessage(this, "身份证已过期，请重新上传")
                }
            }

            // Code 3 puts the recognised card number into the form. Private accounts then look up
            // the bank by card number, while public accounts clear thirdEdit.
            3 -> {
                val cardNo = resultInfo.ocrBankCardFileVo.accountNo
                val bankCardName = resultInfo.ocrBankCardFileVo.bankCardName
                dataBinding.firstEdit.setText(cardNo)
                if (accountType == "PRIVATE") {
                    queryBankByCardNo(cardNo)
                } else {
                    dataBinding.thirdEdit.setText("")
                }
                // Area and branch are cleared because branches are queried by bank and city. The
                // lookup above runs asynchronously and only writes labelOne, so it does not clash
                // with this reset.
                clearBankSelection()
            }
        }
    }

    // endregion

    // region 数据加载

    private fun loadCachedData() {
        // Both lists come from JSON cached under fixed keys; a missing or empty entry leaves the
        // empty default list.
        val areaJson = KvStore.getString("area_info")
        if (!TextUtils.isEmpty(areaJson)) {
            this.areaList = GsonUtils.fromJson(areaJson, AgentListAddressInfo::class.java).data
        }
        val bankJson = KvStore.getString("bank_info")
        if (!TextUtils.isEmpty(bankJson)) {
            this.bankList = GsonUtils.fromJson(bankJson, BankInfo::class.java).data
        }
    }

    // endregion

    // region 地区选择

    private fun showAreaPicker(list: List<AgentListAddressInfo.DataBean>, listener: AddressSelectListener) {
        // Picker data is initialised on every open, while the picker itself is kept after the
        // first build.
        CityPickerUtils.initData(asContext())
        if (cityPicker == null) {
            this.cityPicker = CityPickerTools.with(this).setShowArea(false).build()
        }
       // The callback receives province, city and district; the district is ignored because the
       // picker is built with setShowArea(false).
       cityPicker!!.listAddress(list, object : CityPickerTools.ReqResultCallBack {
            override fun onSucceed(
                areaAddress: String?,
                province: Cityinfo?,
                city: Cityinfo?,
                district: Cityinfo?
            ) {
                // With province id 11 and city id 1101 the codes are "11,1101"; a null province or
                // city becomes the text "null" in both the codes and the name.
                val code = "${province?.id},${city?.id}"
                listener.onAddressSelected("${province?.city_name}-${city?.city_name}", code)
            }

            // Only onSucceed updates the form; completion needs no action.
            override fun onCompleted(areaAddress: String?) {
            }
        })
    }

    private fun onAreaClick(view: View) {
        showAreaPicker(this.areaList, object : AddressSelectListener {
            override fun onAddressSelected(name: String?, value: String?) {
                // The display name goes into the text, and the "provinceId,cityId" codes go into
                // the tag that the branch query and submit split later.
                dataBinding.valueThree.setText(name)
                dataBinding.valueThree.tag = value
            }
        })
    }

    // endregion

    // region 持卡人选择

    private fun onHolderClick(view: View) {
        // Without a holder list the picker is not shown.
        if (selectOptions == null) return
        // Each label has the form "name(idCardNo)", the same format used when a holder is
        // preselected.
        val labels: MutableList<String?> = ArrayList()
        for (data in selectOptions!!) {
            labels.add(data.accountName + "(" + data.idCardNo + ")")
        }
        // The picker returns a holder object. A null selection is treated by applyHolderSelection
        // as the new-holder choice.
        PickerUitls.showSingleCommonPickerAdd(
            asContext(),
            null,
            selectOptions,
            labels
        ) { data ->
            this.applyHolderSelection(data)
        }
    }

    private fun applyHolderSelection(data: ListSelectOptionBean.Data?) {
        // A null choice resets the form to new-holder mode, clearing name and ID and making the
        // name editable again.
        if (data == null) {
            resetToNewPayee()
        } else {
            dataBinding.valueFour.setText(data.accountName + "(" + data.idCardNo + ")")
            dataBinding.valueFour.tag = data.cardId
            dataBinding.secondEdit.setText(data.accountName)
            dataBinding.fourthEdit.setText(data.idCardNo)
            // An existing holder's name and ID number are locked, because they come from that
            // holder.
            dataBinding.secondEdit.setEnabled(false)
            dataBinding.fourthEdit.setEnabled(false)
            dataBinding.fourthEdit.hint = "系统自动识别"
            // The text was just set to "name(idCardNo)", so rowFour is hidden here unless that
            // text happens to equal the new-holder label.
            dataBinding.rowFour.setVisibility(
                if (accountType == "PRIVATE" && dataBinding.valueFour.text == "新增持卡人") View.VISIBLE
                else View.GONE
            )
        }
    }

    // endregion

    // region 账户类型选择

    private fun onAccountTypeClick(view: View) {
        // Only two choices are offered; their labels are compared literally in applyAccountType.
        val types: MutableList<String?> = ArrayList<String?>()
        types.add("对私")
        types.add("对公")
        PickerUitls.showSinglePicker(asContext(), types) { selected ->
            this.applyAccountType(selected)
        }
    }

    private fun applyAccountType(selected: String?) {
        dataBinding.valueTwo.setText(selected)
        // Only the exact label "对私" maps to "PRIVATE"; every other value, including null, maps to
        // "PUBLIC".
        dataBinding.valueTwo.tag = if (selected == "对私") "PRIVATE" else "PUBLIC"
        accountType = if (selected == "对私") "PRIVATE" else "PUBLIC"
        // Private accounts show the holder rows and the bank card camera, and the bank is filled
        // by card number lookup. Public accounts show rowTwo and a manual bank list. Bank, area
        // and branch values chosen earlier are kept.
        dataBinding.rowFive.setVisibility(if (selected == "对私") View.VISIBLE else View.GONE)
        dataBinding.labelOne.hint = if (selected == "对私") "系统自动识别" else "请选择开户银行"
        dataBinding.rowTwo.setVisibility(if (selected == "对公") View.VISIBLE else View.GONE)
        dataBinding.rowThree.setVisibility(if (selected == "对公") View.GONE else View.VISIBLE)
        dataBinding.logoImage.setVisibility(if (selected == "对公") View.GONE else View.VISIBLE)
    }

    // endregion

    // region 银行卡识别

    private fun onBankCardPhotoClick(view: View) {
        // Request code 3 and the "BANK_CARD" OCR type route the result to the bank card branch of
        // onActivityResult.
        launchOcrCamera(3, ImgOcrParams("BANK_CARD"))
    }

    // endregion

    // region 身份证拍照

    private fun onIdCardBackClick(view: View) {
        // Request code 1 fills photoBackImage, the name and the ID number in onActivityResult.
        launchOcrCamera(1, ImgOcrParams("ID_CARD_BACK"))
    }

    private fun onIdCardFrontClick(view: View) {
        // Request code 2 fills photoFrontImage and the validity flag in onActivityResult.
        launchOcrCamera(2, ImgOcrParams("ID_CARD_FRONT"))
    }

    /**
     * Called only for a new private holder, after validateForm has confirmed that both photo tags
     * are non-empty; for example {"back":"a.jpg","front":"b.jpg"}.
     */
    private fun buildIdCardImagesJson(): String {
        val backId = dataBinding.photoBackImage.tag as String
        val frontId = dataBinding.photoFrontImage.tag as String
        val json = JSONObject()
        json.put("back", backId)
        json.put("front", frontId)
        Logger.d(json.toString())
        return json.toString()
    }

    // endregion

    // region 银行/支行查询

    private fun queryBankByCardNo(cardNo: String?) {
        // Looks up the card number in the CARD_BIN dictionary and uses the first entry as the
        // bank. A null or empty result leaves labelOne unchanged and shows no message.
        launchKt {
            val bankParam = HashMap<String, String?>()
            bankParam["key"] = "CARD_BIN"
            bankParam["value"] = cardNo
            val headBean = viewModel.apiService.fetchBizDict(bankParam as Map<String, String>)
            if (headBean != null && headBean.isNotEmpty()) {
                val data = headBean[0]
                dataBinding.labelOne.setText(data.label)
                // The bank number is kept in the tag, is sent as bankNo on submit, and is the key
                // for the branch query.
                dataBinding.labelOne.tag = data.value
            }
        }
    }

    private fun onBankSelectClick(view: View) {
        // Public accounts choose from the cached bank list on another screen; private accounts
        // look the bank up from the typed card number.
        if (accountType == "PUBLIC") {
            val intent = ActivityNavigator.putExtras(
                Intent(this, BankInfoScopeAct::class.java),
                "DEPOSIT_BANK" to bankList,
                "bankNo" to (dataBinding.labelOne.tag as? String)
            )
            val resultFragment = ActivityResultFragment()

            // A shared counter gives each fragment-based request a fresh request code.
            ActivityResultRequestCode.requestCode++
            resultFragment.startForResult(ActivityResultRequestCode.requestCode, intent) { resultIntent: Intent? ->
                if (resultIntent != null) {
                    val selectedBank = ActivityNavigator.getExtra(resultIntent, "Result") as BankInfo.Data?
                    val bankName = selectedBank?.bankName.toString()
                    val bankNo = selectedBank?.bankNo.toString()
                    // bankCode is kept only from this screen's result and is sent only for public
                    // accounts.
                    bankCode = selectedBank?.bankCode.toString()
                    dataBinding.labelOne.setText(bankName)
                    dataBinding.labelOne.tag = bankNo
                    // A new bank invalidates the chosen area and branch.
                    clearBankSelection()
                }

                // The helper fragment removes itself once its result has been handled, whether or
                // not a bank was chosen.
                fragmentManager.beginTransaction().remove(resultFragment).commitAllowingStateLoss()
            }
            fragmentManager.beginTransaction().add(
                resultFragment, ActivityResultFragment::class.java.simpleName
            ).commitAllowingStateLoss()
        } else {
            // The private path needs a card number before it can look up the bank.
            val cardNo = dataBinding.firstEdit.text.toString().trim()
            if (TextUtils.isEmpty(cardNo)) {
                showActivityMessage(this@AddBindSettleCardAct, "请输入银行卡号")
                return
            }
            queryBankByCardNo(cardNo)
        }
    }

    /**
     * Tags are reset to "" rather than null. onSubBankClick's null checks therefore pass, but
     * "".split(",") gives one part and querySubBankInfo returns without a message.
     */
    private fun clearBankSelection() {
        dataBinding.valueThree.setText("")
        dataBinding.valueThree.tag = ""
        dataBinding.labelTwo.setText("")
        dataBinding.labelTwo.tag = ""
    }

    private fun onSubBankClick(view: View) {
        // as? yields null when the tag was never set, which shows the matching message; an empty
        // string gets past these checks.
        val bankNo = dataBinding.labelOne.tag as? String
        val bankArea = dataBinding.valueThree.tag as? String
        if (bankNo == null) {
            showActivityMessage(this, "开户银行不能为空")
            return
        }
        if (bankArea == null) {
            showActivityMessage(this, "开户地区不能为空")
            return
        }
        querySubBankInfo(bankNo, bankArea)
    }

    private fun querySubBankInfo(bankNo: String?, bankArea: String) {
        launchKt {
            // Splits the tag into province id and city id, as in "11,1101".
            val areaParts = bankArea.split(",")
            // Without a city part, for example "" after clearBankSelection, nothing is queried and
            // nothing is shown.
            if (areaParts.isEmpty() || areaParts.size == 1) return@launchKt
            val map = HashMap<String, String?>()
            map.put("key", "CNAPS_NO")
            map.put("value", bankNo)
            map.put("bizValue", areaParts[1])
            // Branches are queried from the CNAPS_NO dictionary by bank number, with the city id
            // passed as bizValue.
            val headBean = viewModel.apiService.fetchBizDict(map as Map<String, String>)

            // Any non-null result, including an empty list, opens the branch screen with the
            // current branch number passed as branchNo.
            if (headBean != null) {
                val intent = ActivityNavigator.putExtras(
                    Intent(this@AddBindSettleCardAct, SubBankInfoScopeAct::class.java),
                    "ACCOUNT_OPENING_SUB_BRANCH" to headBean,
                    "branchNo" to dataBinding.labelTwo.tag
                )
                val resultFragment = ActivityResultFragment()

                ActivityResultRequestCode.requestCode++
                resultFragment.startForResult(ActivityResultRequestCode.requestCode, intent) { resultIntent: Intent? ->
                    if (resultIntent != null) {
                        val subBankInfo = ActivityNavigator.getExtra(resultIntent, "Result") as BizOptionBean.Data?
                        val branchName = subBankInfo?.label.toString()
                        val branchNo = subBankInfo?.value.toString()
                        dataBinding.labelTwo.setText(branchName)
                        // The branch number in the tag is sent as cnapsNo, and the branch name in
                        // the text as subBankName.
                        dataBinding.labelTwo.tag = branchNo
                    }

                    fragmentManager.beginTransaction().remove(resultFragment).commitAllowingStateLoss()
                }
                fragmentManager.beginTransaction().add(
                    resultFragment, ActivityResultFragment::class.java.simpleName
                ).commitAllowingStateLoss()
            }
        }
    }

    // endregion

    // region 表单提交

    private fun onSendCodeClick(view: View) {
        // Fetches a new captcha image under a new uuid.
        requestImageCode()
    }

    private fun onGetImageCodeClick(view: View) {
        // When the server requires a captcha but the row is hidden, the row is shown and an image
        // fetched. The input is still empty then, so this tap stops at the empty check below, and
        // the user taps again after typing.
        if (imgShowStatus == "1") {
            if (dataBinding.toolbarInclude.imageCodeRow.visibility == View.GONE) {
                dataBinding.toolbarInclude.imageCodeRow.setVisibility(View.VISIBLE)
                requestImageCode()
            }
        } else {
            // When no captcha is required, the row is hidden, imgCode stays null and an empty code
            // is sent.
            dataBinding.toolbarInclude.imageCodeRow.setVisibility(View.GONE)
        }

        val imgVisible = dataBinding.toolbarInclude.imageCodeRow.visibility
        val imgCode: String? = if (imgVisible == View.VISIBLE)
            dataBinding.toolbarInclude.imageCodeInput.text.toString().trim()
        else
            null
        if (imgVisible == View.VISIBLE && TextUtils.isEmpty(imgCode)) {
            showActivityMessage(this, getString(cn.albeza.agent_home.R.string.agent_home_img_code_hint))
            return
        }

        val userName = dataBinding.toolbarInclude.phoneInput.text.toString().trim()
        launchKt {
            val response = viewModel.apiService.sendSms(imgCode ?: "", userName, "SETTLE_CARD_VERIFY", uuid)
            val bindSettleCardAuth = Gson().fromJson(response, ImgShowStatusBean::class.java)
            // Each reply can turn the captcha requirement on or off; a reply without the field
            // keeps the previous value.
            imgShowStatus = bindSettleCardAuth?.data?.imgShowStatus?:imgShowStatus
            if (TextUtils.equals("200", bindSettleCardAuth?.code)) {
                if (countDownTimer == null) {
                    createCountDownTimer()
                }
                // The countdown disables the send button until it finishes.
                countDownTimer!!.start()
                showActivityMessage(this@AddBindSettleCardAct, bindSettleCardAuth.message)
            } else {
                showActivityMessage(this@AddBindSettleCardAct, bindSettleCardAuth?.message)
                // After a failure while a captcha is required, a new image and uuid are fetched
                // for the next attempt.
                if (imgShowStatus == "1") {
                    requestImageCode()
                }
            }
        }
    }

    private fun onSubmitClick(view: View) {
        // All field checks run before any network call; the first failure shows its own message.
        if (!validateForm()) {
            return
        }
        launchKt {
            showLoading2()
            // The holder tag is set to "" or a cardId by initToolbarWithDefaultTitle before any
            // interaction, so this cast finds a String for both account types.
            val cardId = dataBinding.valueFour.tag as String
            val bankCardNo = dataBinding.firstEdit.text.toString().trim()
            val holderName = dataBinding.secondEdit.text.toString().trim()
            val idCardNo = dataBinding.fourthEdit.text.toString().trim()
            // Private accounts are verified first with card number, ID number, name and cardId. A
            // null result stops the submission with the loading dialog dismissed.
            if (accountType == "PRIVATE") {
                val authChannel = viewModel.apiService.doUserAuth(
                    bankCardNo, idCardNo, "", holderName, cardId
                )
                if (authChannel == null) {
                    dismissLoading()
                    return@launchKt
                }
                this@AddBindSettleCardAct.authCheckChannel = authChannel.authCheckChannel
            }

            // Keeps the keys in the order they are inserted.
            val info: MutableMap<String, String> = LinkedHashMap<String, String>()
            val accountName = dataBinding.thirdEdit.text.toString().trim()
            val bankNo = dataBinding.labelOne.text.toString().trim()
            val bankHead = dataBinding.labelOne.tag as String
            val subBankNo = dataBinding.labelTwo.text.toString().trim()
            val subBankHead = dataBinding.labelTwo.tag as String
            val sencity = dataBinding.valueThree.tag as String
            val smsCode = dataBinding.toolbarInclude.smsInput.text.toString().trim()
            // Private accounts send the holder name as accountName, and public accounts send the
            // typed company name.
            info["accountName"] = if (accountType == "PRIVATE") holderName else accountName
            info["accountNo"] = bankCardNo
            info["accountType"] = accountType
            info["authCheckChannel"] = authCheckChannel
            info["bankName"] = bankNo
            info["bankCode"] = if (accountType == "PUBLIC") bankCode else ""
            info["bankNo"] = bankHead
            info["subBankName"] = subBankNo
            info["cnapsNo"] = subBankHead
            // Photos are sent only for a new private holder; an existing holder is identified by
            // settleCardId instead.
            info["idCardFile"] = if (accountType == "PRIVATE" && TextUtils.isEmpty(cardId)) this@AddBindSettleCardAct.buildIdCardImagesJson() else ""
            info["idCardNo"] = if (accountType == "PRIVATE") idCardNo else ""
            info["settleCardId"] = if (accountType == "PRIVATE") cardId else ""
            info["smsCode"] = smsCode
            // For example "11,1101" gives province "11" and city "1101". A tag without a comma
            // gives an empty city through the failed index, and "" also gives an empty province.
            val sencityArea = sencity.split(",")

            info["province"] = if (sencityArea.isNotEmpty()) sencityArea[0] else ""
            val cityResult = runCatching { sencityArea[1] }
            if (cityResult.isSuccess) {
                info["city"] = cityResult.getOrThrow()
            }
            if (cityResult.isFailure) {
                info["city"] = ""
            }

            // A null reply only dismisses loading. A 200 reply shows the message and finishes with
            // returnTag=success, and any other code shows the message and keeps the form.
            val headBean = viewModel.apiService.saveUserSettleCardInfo(info)
            if (headBean == null) {
                dismissLoading()
            } else {
                val bindSettleCardAuthBean = Gson().fromJson(headBean, HeadBean::class.java)
                if (TextUtils.equals("200", bindSettleCardAuthBean.code)) {
                    dismissLoading()
                    showActivityMessage(this@AddBindSettleCardAct, bindSettleCardAuthBean.message)
                    ActivityNavigator.finishWithResult(this@AddBindSettleCardAct, *arrayOf("returnTag" to "success"))
                } else {
                    dismissLoading()
                    showActivityMessage(this@AddBindSettleCardAct, bindSettleCardAuthBean.message)
                }
            }
        }
    }

    // endregion

    // region 表单校验

    private fun validateForm(): Boolean {
        // Private accounts require a holder name. A new holder (empty cardId) also needs both
        // photos, a non-expired ID and a valid 18-digit ID number.
        if (accountType == "PRIVATE") {
            val cardId = dataBinding.valueFour.tag as String
            val holderName = dataBinding.secondEdit.text.toString().trim()
            val idCardNo = dataBinding.fourthEdit.text.toString().trim()
            if (TextUtils.isEmpty(holderName)) {
                showActivityMessage(this@AddBindSettleCardAct, "请输入姓名")
                return false
            }
            // An existing holder skips the photo, expiry and ID format checks, because those
            // values come from the stored holder.
            if (TextUtils.isEmpty(cardId)) {
                val backPhoto = dataBinding.photoBackImage.tag as? String
                val frontPhoto = dataBinding.photoFrontImage.tag as? String
                if (TextUtils.isEmpty(backPhoto)) {
                    showActivityMessage(this, "请上传人像面照片")
                    return false
                }
                if (TextUtils.isEmpty(frontPhoto)) {
                    showActivityMessage(this, "请上传国徽面照片")
                    return false
                }
                if (idCardValidPeriod == "0") {
                    showActivityMessage(this, "身份证已过期，请重新上传")
                    return false
                }
                // The ID number is filled from OCR, so an unreadable scan fails here.
                if (!RegexUtils.isIDCard18(idCardNo)) {
                    showActivityMessage(this, "请输入合法的身份证号")
                    return false
                }
            }
            // Bank card, bank, area and branch are required for both account types; only the bank
            // message differs.
            val bankCardNo = dataBinding.firstEdit.text.toString().trim()
            val bankNoName = dataBinding.labelOne.text.toString().trim()
            val bankArea = dataBinding.valueThree.text.toString().trim()
            val subBankNoName = dataBinding.labelTwo.text.toString().trim()
            if (TextUtils.isEmpty(bankCardNo)) {
                showActivityMessage(this, "请输入银行卡号")
                return false
            }
            if (TextUtils.isEmpty(bankNoName)) {
                showActivityMessage(this, "请识别开户银行")
                return false
            }
            if (TextUtils.isEmpty(bankArea)) {
                showActivityMessage(this, "请选择开户地区")
                return false
            }
            if (TextUtils.isEmpty(subBankNoName)) {
                showActivityMessage(this, "请选择开户支行")
                return false
            }
        } else {
            val accountName = dataBinding.thirdEdit.text.toString().trim()
            if (TextUtils.isEmpty(accountName)) {
                showActivityMessage(this, "请输入开户名")
                return false
            }
            // A public account name must end with "公司"; for example "某某有限公司" passes and "某某商行"
            // fails.
            if (!accountName.endsWith("公司")) {
                showActivityMessage(this, "开户名格式有误")
                return false
            }
            val bankCardNo = dataBinding.firstEdit.text.toString().trim()
            val bankNoName = dataBinding.labelOne.text.toString().trim()
            val bankArea = dataBinding.valueThree.text.toString().trim()
            val subBankNoName = dataBinding.labelTwo.text.toString().trim()
            if (TextUtils.isEmpty(bankCardNo)) {
                showActivityMessage(this, "请输入银行卡号")
                return false
            }
            if (TextUtils.isEmpty(bankNoName)) {
                showActivityMessage(this, "请选择开户银行")
                return false
            }
            if (TextUtils.isEmpty(bankArea)) {
                showActivityMessage(this, "请选择开户地区")
                return false
            }
            if (TextUtils.isEmpty(subBankNoName)) {
                showActivityMessage(this, "请选择开户支行")
                return false
            }
        }
        // The captcha input is required only while its row is visible.
        if (dataBinding.toolbarInclude.imageCodeRow.visibility == View.VISIBLE &&
            TextUtils.isEmpty(dataBinding.toolbarInclude.imageCodeInput.text.toString().trim())
        ) {
            showActivityMessage(this, this.getString(cn.albeza.agent_home.R.string.agent_home_img_code_hint))
            return false
        }
        // An SMS code is always required, whatever the account type.
        if (TextUtils.isEmpty(dataBinding.toolbarInclude.smsInput.text.toString().trim())) {
            showActivityMessage(this, "请输入短信验证码")
            return false
        }
        return true
    }

    // endregion

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so that no tick changes the send button after the screen is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
    }

    /**
     * New-holder mode: an empty cardId tag marks the holder as new, the name can be typed, and the
     * ID number stays disabled until OCR fills it.
     */
    private fun resetToNewPayee() {
        dataBinding.valueFour.setText("新增持卡人")
        dataBinding.valueFour.tag = ""
        dataBinding.secondEdit.setText("")
        dataBinding.fourthEdit.setText("")
        dataBinding.fourthEdit.isEnabled = false
        dataBinding.secondEdit.isEnabled = true
        dataBinding.fourthEdit.hint = "系统自动识别"
        // The text was just set to the new-holder label, so rowFour is shown exactly when the
        // account is private.
        dataBinding.rowFour.setVisibility(
            if (accountType == "PRIVATE" && dataBinding.valueFour.text == "新增持卡人") View.VISIBLE
            else View.GONE
        )
    }

    private fun createCountDownTimer() {
        // Runs for 60000 ms with a tick every 1000 ms. A tick at 59400 ms shows "59S", because the
        // integer division drops the fraction, and the button stays disabled until onFinish
        // enables it and restores its label.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                dataBinding.toolbarInclude.sendCodeBtn.setEnabled(false)
                dataBinding.toolbarInclude.sendCodeBtn.setText("" + millisUntilFinished / 1000 + "S")
                dataBinding.toolbarInclude.sendCodeBtn.setTextColor(resources.getColor(R.color.lib_res_text_005DFF))
            }

            override fun onFinish() {
                dataBinding.toolbarInclude.sendCodeBtn.setEnabled(true)
                dataBinding.toolbarInclude.sendCodeBtn.setText("获取验证码")
                dataBinding.toolbarInclude.sendCodeBtn.setTextColor(resources.getColor(R.color.lib_res_text_005DFF))
            }
        }
    }
}
