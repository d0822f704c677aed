/*
 * Lets the user set a six-digit capital password after verifying an SMS code sent to the phone
 * number the server returns. On start, checkNeedImageCode sends an sendSms request with an empty
 * phone and captcha, which fills the phone field and says whether an image captcha is needed. The
 * get-code button sends the real SMS request; requestUuid ties the captcha image last fetched by
 * refreshCaptcha to that request, and imgShowStatus follows the latest server answer. A successful
 * send starts a 60-second countdown on the button. Submit checks the password and SMS code
 * locally, encodes the password, calls updateCapitalPassword and on code "200" finishes with a
 * success result.
 */
package cn.albeza.agent_home.ui.my

import app.dialog.asContext
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import app.binding.CheckEditBinding
import app.dialog.launchKt
import app.dialog.setPasswordVisible
import app.dialog.showActivityMessage
import app.home.common.CommonViewModel
import app.net.user.UserViewModel
import app.util2.AppUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.ImgShowStatusBean
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_data.bean.HeadBean
import cn.albeza.lib_res.R.color
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import app.codec.PasswordEncoder
import app.navigation.ActivityNavigator
import com.google.gson.Gson

@Route(path = "/agent_my/SetAmountPassAct")
class SetAmountPassAct : BaseActivity<CheckEditBinding>() {

    private val capitalVm: CommonViewModel by viewModels()
    private val passwordVm: UserViewModel by viewModels()
    /**
     * Read from the launching intent; it only chooses the title, and values other than "2" or "3"
     * keep the default title.
     */
    private var intentType: String? = null
    /**
     * Replaced on every captcha refresh, so the typed captcha must belong to the image fetched
     * with the current id, which is the id sent with the SMS request.
     */
    private var requestUuid = ""
    /**
     * "1" means the server wants an image captcha; any other value hides the captcha row.
     */
    private var imgShowStatus = "0"
    /**
     * Created on the first successful send and reused afterwards; onDestroy cancels it.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun getDefaultTitle(): String {
        return "设置资金密码"
    }

    override fun getLayoutId(): Int {
        return R.layout.agent_home_set_amount_pass_act
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        intentType = ActivityNavigator.getExtra(this.intent, "intentType", "")
        when (intentType) {
            "2" -> setTitleText("修改资金密码")
            "3" -> setTitleText("设置资金密码")
        }
    }

    override fun initData() {
        super.initData()

        dataBinding.cbShowPwd.setOnCheckedChangeListener { _, isChecked -> setPasswordVisible(dataBinding.etPwd, isChecked) }
        dataBinding.phoneInfoLayout.ivImgCode.setOnClickListener { refreshCaptcha() }
        // When a captcha is required but its row is still hidden, this tap only reveals it and
        // loads an image. The field is normally still empty then, so the empty-captcha check below
        // stops the send.
        dataBinding.phoneInfoLayout.tvGetCode.setOnClickListener {
            if (imgShowStatus == "1") {
                if (dataBinding.phoneInfoLayout.layoutImgCode.visibility == View.GONE) {
                    dataBinding.phoneInfoLayout.layoutImgCode.visibility = View.VISIBLE
                    refreshCaptcha()
                }
            } else {
                dataBinding.phoneInfoLayout.layoutImgCode.visibility = View.GONE
            }
            // Null when the captcha row is hidden, which is sent to the server as an empty string.
            val imgCodeStr = if (dataBinding.phoneInfoLayout.layoutImgCode.visibility == View.VISIBLE) dataBinding.phoneInfoLayout.etImgCode.text.toString().trim() else null
            if (dataBinding.phoneInfoLayout.layoutImgCode.visibility == View.VISIBLE && TextUtils.isEmpty(imgCodeStr)) {
                showActivityMessage(this, getString(R.string.agent_home_img_code_hint))
                return@setOnClickListener
            }
            val phoneStr = dataBinding.phoneInfoLayout.etPhone.text.toString().trim()
            launchKt {
                val result = capitalVm.apiService.sendSms(imgCodeStr ?: "", phoneStr, "CAPITAL_PASSWORD_VERIFY", requestUuid)
                val bean = Gson().fromJson(result, ImgShowStatusBean::class.java)
                // Keeps the previous status when the response has no data or no status.
                imgShowStatus = bean?.data?.imgShowStatus ?: imgShowStatus
                if (TextUtils.equals("200", bean?.code)) {
                    if (countDownTimer == null) initCountDownTimer()
                    // Calling start again restarts the 60-second count from the beginning.
                    countDownTimer!!.start()
                    showActivityMessage(this@SetAmountPassAct, bean.message)
                } else {
                    showActivityMessage(this@SetAmountPassAct, bean?.message)
                    // A failed send uses up the current captcha, so a new id and image are fetched
                    // only while a captcha is required.
                    if (imgShowStatus == "1") refreshCaptcha()
                }
            }
        }

        dataBinding.submitLayout.btnSubmit.setOnClickListener {
            val passStr = dataBinding.etPwd.text.toString().trim()
            if (TextUtils.isEmpty(passStr)) {
                showActivityMessage(this, "请输入密码")
                return@setOnClickListener
            }
            // The password must be exactly 6 digits.
            if (!passStr.matches(Regex("\\d{6}"))) {
                showActivityMessage(this, "请输入密码格式为6位纯数字")
                return@setOnClickListener
            }
            // Checked only after the password passes, so the user fixes one field at a time.
            val codeStr = dataBinding.phoneInfoLayout.etSmsCode.text.toString().trim()
            if (TextUtils.isEmpty(codeStr)) {
                showActivityMessage(this, "请输入短信验证码")
                return@setOnClickListener
            }
            launchKt {
                // Only the encoded form is sent; the plain text stays in the EditText.
                val passCiphertext = PasswordEncoder.encode(passStr)
                val result = passwordVm.api.updateCapitalPassword(passCiphertext, "", codeStr, "3")
                // A null response shows nothing and leaves the screen open.
                result?.let {
                    val bean = Gson().fromJson(it, HeadBean::class.java)
                    if (TextUtils.equals("200", bean?.code)) {
                        showActivityMessage(this@SetAmountPassAct, bean.message)
                        // Closes the screen and hands the caller a returnTag of "success".
                        ActivityNavigator.finishWithResult(this@SetAmountPassAct, "returnTag" to "success")
                    } else {
                        showActivityMessage(this@SetAmountPassAct, bean?.message)
                    }
                }
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        // Runs the captcha probe once the listeners are in place, so its result can safely update
        // the phone and captcha views.
        checkNeedImageCode()
    }

    private fun initCountDownTimer() {
        // Counts down 60 s in 1 s ticks. The label uses integer division, so 59500 ms left shows
        // "59S". The button stays disabled until onFinish.
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                dataBinding.phoneInfoLayout.tvGetCode.isEnabled = false
                dataBinding.phoneInfoLayout.tvGetCode.text = (millisUntilFinished / 1000).toString() + "S"
                dataBinding.phoneInfoLayout.tvGetCode.setTextColor(resources.getColor(color.lib_res_text_005DFF))
            }

            override fun onFinish() {
                dataBinding.phoneInfoLayout.tvGetCode.isEnabled = true
                dataBinding.phoneInfoLayout.tvGetCode.text = "获取验证码"
                dataBinding.phoneInfoLayout.tvGetCode.setTextColor(resources.getColor(color.lib_res_text_005DFF))
            }
        }
    }

    private fun refreshCaptcha() {
        // Each refresh makes a new id, and the image loaded for it arrives through imageBytes.
        requestUuid = AppUtils.getUUID()
        capitalVm.getImageCode(requestUuid)
    }

    /**
     * 检查是否需要图形验证码
     */
    private fun checkNeedImageCode() {
        // Sends a probe with an empty captcha and phone. The response supplies the account phone
        // number and the current captcha requirement.
        requestUuid = AppUtils.getUUID()
        launchKt {
            val result = capitalVm.apiService.sendSms("", "", "CAPITAL_PASSWORD_VERIFY", requestUuid)
            val bean = Gson().fromJson(result, ImgShowStatusBean::class.java)
            if (TextUtils.equals("200", bean?.code)) {
                dataBinding.phoneInfoLayout.etPhone.setText(bean?.data?.agentMobilephone)
                // Falls back to "0", so a missing status hides the captcha row.
                imgShowStatus = bean?.data?.imgShowStatus ?: "0"
                if (bean?.data?.imgShowStatus == "1") {
                    refreshCaptcha()
                    dataBinding.phoneInfoLayout.layoutImgCode.visibility = View.VISIBLE
                } else {
                    dataBinding.phoneInfoLayout.layoutImgCode.visibility = View.GONE
                }
            } else {
                showActivityMessage(this@SetAmountPassAct, bean?.message)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the ticks so they no longer write to the views after the screen is gone.
        countDownTimer?.cancel()
    }

    override fun applyOrientation() {
        super.applyOrientation()

        // Shows or hides the loading dialog as the view model's loading flag changes; only true
        // shows it.
        observeLiveData(capitalVm.loading) {
            if (it == true) {
                showLoading2()
            } else {
                dismissLoading()
            }
        }

        observeLiveData(capitalVm.imageBytes) {
            // Glide loads the captcha bytes into the image view with each new imageBytes value.
            Glide.with(asContext()).load(it).into(dataBinding.phoneInfoLayout.ivImgCode)
        }

        // Handled like the SMS reply: on success it starts or restarts the countdown. On any other
        // code it always refreshes the captcha, even when none is required.
        observeLiveData(capitalVm.pubDataResult) {
            val bean = Gson().fromJson(it, HeadBean::class.java)
            if (TextUtils.equals("200", bean?.code)) {
                if (countDownTimer == null) initCountDownTimer()
                countDownTimer!!.start()
                showActivityMessage(this, bean.message)
            } else {
                showActivityMessage(this, bean.message)
                refreshCaptcha()
            }
        }
    }
}
