/*
 * Screen for setting a new login phone number: it checks the typed number locally, asks the server
 * whether the number is acceptable, sends an SMS code that may need an image code first, then
 * binds the number and finishes with a success result. checkNeedImageCode, reached from
 * initListeners, probes sendSms with an empty phone to learn imgShowStatus and decide whether the
 * image-code row is shown. The uuid field links the image code, the SMS request and the bind
 * request. Each new image code replaces it. The countdown timer is created on the first successful
 * send and reused after that.
 */
package cn.albeza.agent_home.ui.my

import app.dialog.asContext
import com.bumptech.glide.Glide
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import app.binding.ThreePartBinding
import app.home.common.CommonViewModel
import app.net.user.UserViewModel
import app.dialog.launchKt
import app.dialog.showActivityMessage
import app.navigation.finishWithResult
import app.util2.AppUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.ImgShowStatusBean
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_data.bean.HeadBean
import cn.albeza.lib_res.R.color
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.RegexUtils
import com.google.gson.Gson

@Route(path = "/agent_my/SetLoginPhoneAct")
class SetLoginPhoneAct : BaseActivity<ThreePartBinding>() {
    override fun getLayoutId(): Int = R.layout.agent_home_set_login_phone_act
    override fun getDefaultTitle(): String = "设置登录手机号"

    private val phoneViewModel by viewModels<UserViewModel>()
    private val loginViewModel by viewModels<CommonViewModel>()
    /**
     * Created on first successful SMS send and reused afterwards; cancelled in onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Sent with the image-code request, sendSms and bindMobilephone; replaced whenever a new image
     * code is requested, so a typed image code must match the latest picture.
     */
    private var uuid: String = ""

    // "1" when the server requires an image code before sending the SMS
    private var imgShowStatus: String = "0"

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks from writing to the binding after the activity is gone.
        countDownTimer?.cancel()
    }

    @Suppress("CheckResult")
    override fun applyOrientation() {
        super.applyOrientation()
        // Both view models drive the same loading indicator, so whichever reports false last hides
        // it.
        observeLiveData(loginViewModel.loading) {
            if (it == true) showLoading() else dismissLoading()
        }

        observeLiveData(phoneViewModel.loading) {
            if (it == true) showLoading() else dismissLoading()
        }

        observeLiveData(loginViewModel.imageBytes) {
            Glide.with(asContext()).load(it).into(dataBinding.footer.ivImgCode)
        }

        // A "200" reply starts the countdown; any other reply, or JSON that parses to null, shows
        // the message and fetches a fresh image code whatever imgShowStatus is.
        observeLiveData(loginViewModel.pubDataResult) {
            val fromJson = Gson().fromJson(it, HeadBean::class.java)
            if (TextUtils.equals("200", fromJson?.code)) {
                if (countDownTimer == null) {
                    createCountDownTimer()
                }
                // Non-null here because the branch above creates it when missing.
                countDownTimer!!.start()
                showActivityMessage(this@SetLoginPhoneAct, fromJson.message)
            } else {
                showActivityMessage(this@SetLoginPhoneAct, fromJson?.message)
                requestImageCode()
            }
        }
        // Leaving the phone field validates it. An empty or malformed number only shows a message;
        // a well-formed one is checked by the server, which either shows or clears tvPhoneError.
        dataBinding.footer.etPhone.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val phone = dataBinding.footer.etPhone.text.toString().trim()
                if (TextUtils.isEmpty(phone)) {
                    showActivityMessage(this@SetLoginPhoneAct, "请输入手机号码")
                    return@setOnFocusChangeListener
                }
                if (!RegexUtils.isMobileExact(phone)) {
                    showActivityMessage(this@SetLoginPhoneAct, "请输入合法手机号")
                    return@setOnFocusChangeListener
                }
                launchKt {

                    val res = phoneViewModel.api.checkNewMobilephone(phone)
                    val fromJson = Gson().fromJson(res, HeadBean::class.java)
                    // Any code other than "200", including a null parse, is treated as a rejected
                    // number.
                    if (!TextUtils.equals("200", fromJson?.code)) {
                        showActivityMessage(this@SetLoginPhoneAct, fromJson?.message)
                        dataBinding.footer.tvPhoneError.visibility = View.VISIBLE
                        dataBinding.footer.tvPhoneError.text = fromJson?.message
                        return@launchKt
                    }
                    dataBinding.footer.tvPhoneError.visibility = View.GONE
                    dataBinding.footer.tvPhoneError.text = ""
                }
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        checkNeedImageCode()
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()

        // Tapping the picture gets a new image code under a new uuid.
        dataBinding.footer.ivImgCode.setOnClickListener {
            requestImageCode()
        }

        dataBinding.footer.tvGetCode.setOnClickListener {
            // On the first tap while an image code is required, the row is revealed and a picture
            // fetched. The flow then continues, but the empty image code check further down stops
            // it, so the SMS is only sent on a later tap.
            if (imgShowStatus == "1") {
                if (dataBinding.footer.layoutImgCode.visibility == View.GONE) {
                    dataBinding.footer.layoutImgCode.visibility = View.VISIBLE
                    requestImageCode()
                }
            } else {
                // When no image code is required the row is hidden, which makes the image code
                // sent below an empty string.
                dataBinding.footer.layoutImgCode.visibility = View.GONE
            }
            val phone = dataBinding.footer.etPhone.text.toString().trim()
            if (TextUtils.isEmpty(phone)) {
                showActivityMessage(this@SetLoginPhoneAct, "请输入手机号码")
                return@setOnClickListener
            }
            if (!RegexUtils.isMobileExact(phone)) {
                showActivityMessage(this@SetLoginPhoneAct, "请输入合法手机号")
                return@setOnClickListener
            }
            launchKt {
                val res = phoneViewModel.api.checkNewMobilephone(phone)
                val fromJson = Gson().fromJson(res, HeadBean::class.java)
                if (!TextUtils.equals("200", fromJson?.code)) {
                    showActivityMessage(this@SetLoginPhoneAct, fromJson?.message)
                    dataBinding.footer.tvPhoneError.visibility = View.VISIBLE
                    dataBinding.footer.tvPhoneError.text = fromJson?.message
                    return@launchKt
                }
                dataBinding.footer.tvPhoneError.visibility = View.GONE
                dataBinding.footer.tvPhoneError.text = ""

                // An image code is collected only when the row is visible and the status is "1";
                // otherwise an empty string is sent.
                val imgCode = if (dataBinding.footer.layoutImgCode.visibility == View.VISIBLE && imgShowStatus == "1") {
                    val imgCode = dataBinding.footer.etImgCode.text.toString().trim()
                    if (TextUtils.isEmpty(imgCode)) {
                        showActivityMessage(this@SetLoginPhoneAct, getString(R.string.agent_home_img_code_hint))
                        return@launchKt
                    }
                    imgCode
                } else ""
                val smsRes = loginViewModel.apiService.sendSms(imgCode, phone, "MOBILEPHONE_VERIFY", uuid)
                val data = Gson().fromJson(smsRes, ImgShowStatusBean::class.java)
                // The server may change the requirement in its reply; a missing value keeps the
                // previous status. For example, a failed send that returns "1" makes the next tap
                // reveal the row.
                imgShowStatus = data?.data?.imgShowStatus ?: imgShowStatus
                if (TextUtils.equals("200", data?.code)) {
                    if (countDownTimer == null) {
                        createCountDownTimer()
                    }
                    countDownTimer!!.start()
                    showActivityMessage(this@SetLoginPhoneAct, data.message)
                } else {
                    showActivityMessage(this@SetLoginPhoneAct, data?.message)
                    // A new image with a new uuid is fetched only when an image code is required;
                    // tvSmsError keeps the failure text visible.
                    if (imgShowStatus == "1") {
                        requestImageCode()
                    }
                    dataBinding.footer.tvSmsError.visibility = View.VISIBLE
                    dataBinding.footer.tvSmsError.text = data?.message
                }
            }

        }

        // Submit repeats the phone validation and the server check, then binds with the typed SMS
        // code. The message is shown whatever the outcome, and the screen closes with
        // returnTag=success only on "200".
        dataBinding.header.btnSubmit.setOnClickListener {
            val phone = dataBinding.footer.etPhone.text.toString().trim()
            val smsCode = dataBinding.footer.etSmsCode.text.toString().trim()
            if (TextUtils.isEmpty(phone)) {
                showActivityMessage(this@SetLoginPhoneAct, "请输入手机号码")
                return@setOnClickListener
            }
            if (!RegexUtils.isMobileExact(phone)) {
                showActivityMessage(this@SetLoginPhoneAct, "请输入合法手机号")
                return@setOnClickListener
            }
            launchKt {
                val res = phoneViewModel.api.checkNewMobilephone(phone)
                val fromJson = Gson().fromJson(res, HeadBean::class.java)
                if (!TextUtils.equals("200", fromJson?.code)) {
                    showActivityMessage(this@SetLoginPhoneAct, fromJson?.message)
                    dataBinding.footer.tvPhoneError.visibility = View.VISIBLE
                    dataBinding.footer.tvPhoneError.text = fromJson?.message
                    return@launchKt
                }
                dataBinding.footer.tvPhoneError.visibility = View.GONE
                dataBinding.footer.tvPhoneError.text = ""
                // The SMS code is checked only after the server check, so an empty code still
                // costs one request.
                if (TextUtils.isEmpty(smsCode)) {
                    showActivityMessage(this@SetLoginPhoneAct, "请输入短信验证码")
                    return@launchKt
                }
                // Uses the uuid current at this moment; tapping the picture after sending the SMS
                // would replace the uuid the SMS was sent under.
                val bindMobilephone = phoneViewModel.api.bindMobilephone(phone, uuid, smsCode, "2")
                val fromJson1 = Gson().fromJson(bindMobilephone, HeadBean::class.java)
                showActivityMessage(this@SetLoginPhoneAct, fromJson1?.message)
                if (TextUtils.equals("200", fromJson1?.code)) {
                    finishWithResult("returnTag" to "success")
                }
            }
        }
    }

    /**
     * A 60-second timer ticking every 1000 ms. onTick disables the button and shows whole seconds
     * left by integer division, for example 45300 ms left shows "45S". onFinish re-enables the
     * button and restores its label.
     */
    private fun createCountDownTimer() {
        countDownTimer = object : CountDownTimer((1000 * 60).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                dataBinding.footer.tvGetCode.isEnabled = false
                dataBinding.footer.tvGetCode.text = (millisUntilFinished / 1000).toString() + "S"
                dataBinding.footer.tvGetCode.setTextColor(resources.getColor(color.lib_res_text_005DFF))
            }

            override fun onFinish() {
                dataBinding.footer.tvGetCode.isEnabled = true
                dataBinding.footer.tvGetCode.text = "获取验证码"
                dataBinding.footer.tvGetCode.setTextColor(resources.getColor(color.lib_res_text_005DFF))
            }
        }
    }

    /**
     * Each call makes a fresh uuid before asking for the picture, so any earlier picture's uuid is
     * dropped.
     */
    private fun requestImageCode() {
        uuid = AppUtils.getUUID()
        loginViewModel.getImageCode(uuid)
    }

    /**
     * Calls sendSms with empty image code and phone only to read imgShowStatus. On "200" it stores
     * the status, defaulting to "0", and shows the image-code row with a fetched picture when the
     * status is "1". On any other reply the status stays as it was and only the message is shown.
     */
    private fun checkNeedImageCode() {
        // Replaced again by requestImageCode when an image code turns out to be required.
        uuid = AppUtils.getUUID()
        launchKt {
            val smsRes = loginViewModel.apiService.sendSms("", "", "MOBILEPHONE_VERIFY", uuid)
            val data = Gson().fromJson(smsRes, ImgShowStatusBean::class.java)
            if (TextUtils.equals("200", data?.code)) {
                imgShowStatus = data?.data?.imgShowStatus ?: "0"
                if (data?.data?.imgShowStatus == "1") {
                    requestImageCode()
                    dataBinding.footer.layoutImgCode.visibility = View.VISIBLE
                } else {
                    dataBinding.footer.layoutImgCode.visibility = View.GONE
                }
            } else {
                showActivityMessage(this@SetLoginPhoneAct, data?.message)
            }
        }
    }
}
