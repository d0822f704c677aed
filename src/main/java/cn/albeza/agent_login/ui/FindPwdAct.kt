/*
 * Password-reset screen where the user enters a phone number, an image captcha, an SMS code and a
 * new password. Each captcha image is requested with a fresh uuid, and that same uuid is sent with
 * the SMS request, so the typed image code always pairs with the image last loaded. A successful
 * SMS send starts a 60-second countdown on the send button, while a failed one reloads the
 * captcha. On submit, the inputs are validated and then passed to findPwd. A "200" reply shows the
 * server message and closes the screen, returning the phone number.
 */
package cn.albeza.agent_login.ui

import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import cn.albeza.agent_login.R
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_data.bean.HeadBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.google.gson.Gson
import app.kit.login.databinding.FindPwdBinding
import app.navigation.ActivityNavigator
import app.findpwd.FindPwdViewModel
import app.model.VerifyScene
import app.dialog.addAfterTextChangedListener
import app.dialog.asContext
import app.dialog.showActivityMessage
import com.blankj.utilcode.util.RegexUtils
import app.util2.AppUtils


@Route(path = "/agent_login/FindPwdAct")
class FindPwdAct : BaseActivity<FindPwdBinding>() {

    /**
     * Every request goes through this ViewModel, and its loading, findPwdResult, imageBytes and
     * smsResult LiveData are observed below.
     */
    private val viewModel: FindPwdViewModel by viewModels()

    override fun getDefaultTitle() = ""

    /**
     * Replaced on every captcha refresh; the value stored here is the one later passed to sendSms.
     */
    private var uuid: String = ""

    /**
     * Created on the first successful SMS send and reused afterwards; cancelled in onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun getLayoutId() = R.layout.agent_login_findpwd

    override fun applyOrientation() {
        super.applyOrientation()
        // A null loading value counts as not loading, so the dialog is dismissed.
        observeLiveData(viewModel.loading) { loading ->
            if (loading == true) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        // Any edit in the four fields re-runs the lenient validation; this only swaps the button's
        // background and never disables it.
        dataBinding.etPhone.addAfterTextChangedListener { refreshButtonBackground() }
        dataBinding.etxtImagecode.addAfterTextChangedListener { refreshButtonBackground() }
        dataBinding.etCaptcha.addAfterTextChangedListener { refreshButtonBackground() }
        dataBinding.etPwd.addAfterTextChangedListener { refreshButtonBackground() }
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        with(dataBinding) {
            observeLiveData(viewModel.findPwdResult) {
                val bean = Gson().fromJson(it, HeadBean::class.java)
                // The reply is parsed as HeadBean; only the string code "200" counts as success,
                // and any other code just shows the message.
                if (TextUtils.equals("200", bean.code)) {
                    showActivityMessage(this@FindPwdAct, bean.message)
                    // The 300 ms delay lets the message appear before the screen finishes,
                    // returning the phone under the key "phone".
                    Handler().postDelayed(Runnable {
                        ActivityNavigator.finishWithResult(this@FindPwdAct, "phone" to etPhone.text.toString())
                    }, 300)
                } else {
                    showActivityMessage(this@FindPwdAct, bean.message)
                }
            }

            observeLiveData(viewModel.imageBytes) {
                // The raw captcha image from the ViewModel is loaded straight into the captcha
                // view.
                Glide.with(asContext()).load(it).into(ivCaptcha)
            }

            observeLiveData(viewModel.smsResult) {
                val bean = Gson().fromJson(it, HeadBean::class.java)
                if (TextUtils.equals("200", bean.code)) {
                    // The timer is created once and restarted from 60 seconds on every later
                    // successful send.
                    if (countDownTimer == null) {
                        createCountDownTimer()
                    }
                    val timer = countDownTimer!!
                    timer.start()
                    showActivityMessage(this@FindPwdAct, bean.message)
                } else {
                    showActivityMessage(this@FindPwdAct, bean.message)
                    // After a failed send, the old captcha is discarded, so the user must enter
                    // the code from the new image.
                    refreshCaptcha()
                }
            }

            ivCaptcha.setOnClickListener(::onCaptchaClick)
            btnSendCode.setOnClickListener(::onSendCodeClick)
            btnSubmit.setOnClickListener(::onSubmitClick)

            // The first captcha is requested once the observers and click listeners are in place.
            refreshCaptcha()
        }
    }

    fun createCountDownTimer() {
        // The timer runs 60000 ms with a tick every 1000 ms; the button stays disabled until
        // onFinish restores the label and enables it.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onFinish() {
                dataBinding.btnSendCode.isEnabled = true
                dataBinding.btnSendCode.text = "获取验证码"
                dataBinding.btnSendCode.setTextColor(
                    resources.getColor(
                        cn.albeza.lib_res.R.color.lib_res_text_005DFF
                    )
                )
            }

            override fun onTick(millisUntilFinished: Long) {
                dataBinding.btnSendCode.isEnabled = false
                // Integer division truncates, e.g. 45300 ms shows "45S".
                dataBinding.btnSendCode.text = "${millisUntilFinished / 1000}S"
                dataBinding.btnSendCode.setTextColor(
                    resources.getColor(
                        cn.albeza.lib_res.R.color.lib_res_text_005DFF
                    )
                )
            }
        }
    }

    fun refreshCaptcha() {
        uuid = AppUtils.getUUID()
        viewModel.getImageCode(uuid)
    }

    private fun onCaptchaClick(view: View) {
        refreshCaptcha()
    }

    /**
     * The phone is checked for emptiness, then format, then the image code for emptiness; the
     * first failure shows its message and stops. The outcome arrives later through smsResult.
     */
    private fun onSendCodeClick(view: View) {
        //（1）判断是否填写手机号（非空判断）;
        if (TextUtils.isEmpty(dataBinding.etPhone.text.toString())) {
            showActivityMessage(this, getString(R.string.agent_login_moblie))
        } else {
            // （2） 判断手机号格式是否正确；
            if (!RegexUtils.isMobileExact(dataBinding.etPhone.text.toString())) {
                showActivityMessage(this, "手机号格式有误")
            } else {
                // （3）判断是否填写图形验证码（非空判断）
                if (TextUtils.isEmpty(dataBinding.etxtImagecode.text.toString())) {
                    showActivityMessage(this, getString(R.string.agent_login_img_code_hint))
                } else {
                    viewModel.sendSms(
                        dataBinding.etxtImagecode.text.toString(),
                        dataBinding.etPhone.text.toString(),
                        VerifyScene.FORGOT_PASSWORD_VERIFY.toString(),
                        uuid
                    )
                }
            }
        }
    }

    private fun onSubmitClick(view: View) {
        // With showErrors true, the message for the first failing field is shown; the image code
        // is required here but not sent to findPwd.
        if (validateInputs(true)) {
            viewModel.findPwd(
                dataBinding.etPhone.text.toString(), dataBinding.etPwd.text.toString(),
                dataBinding.etCaptcha.text.toString()
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onTick and onFinish from touching the views after the screen is
        // destroyed.
        countDownTimer?.cancel()
    }

    // Format checks only apply when errors are shown; otherwise only empty fields count as invalid
    private fun validateInputs(showErrors: Boolean): Boolean {
        // Fields are checked in order (phone, image code, SMS code, password) and stop at the
        // first failure; e.g. in lenient mode a filled form with phone "123" passes, so the button
        // looks active although submit would reject it.
        with(dataBinding) {
            if (TextUtils.isEmpty(etPhone.text.toString())) {
                if (showErrors) {
                    showActivityMessage(this@FindPwdAct, getString(R.string.agent_login_moblie))
                }
                return false
            }

            // A malformed phone reuses the empty-phone message.
            if (!RegexUtils.isMobileExact(etPhone.text.toString()) && showErrors) {
                if (showErrors) {
                    showActivityMessage(this@FindPwdAct, getString(R.string.agent_login_moblie))
                }
                return false
            }
            if (TextUtils.isEmpty(etxtImagecode.text.toString())) {
                if (showErrors) {
                    showActivityMessage(this@FindPwdAct, getString(R.string.agent_login_img_code_hint))
                }
                return false
            }
            if (TextUtils.isEmpty(etCaptcha.text.toString())) {
                if (showErrors) {
                    showActivityMessage(this@FindPwdAct, getString(R.string.agent_login_msgcode_hint))
                }
                return false
            }
            if (TextUtils.isEmpty(etPwd.text.toString())) {
                if (showErrors) {
                    showActivityMessage(this@FindPwdAct, getString(R.string.agent_login_pwd_hint2))
                }
                return false
            }
            // The password must be 6–20 characters from letters, digits and the listed symbols,
            // with at least one letter and one digit: "abc123" passes, "123456" fails for lacking
            // a letter, and "abc12" fails for being too short.
            val pswRegex =
                "^(?=.*[a-zA-Z])(?=.*\\d)[a-zA-Z0-9~!@#\$%^&*()_+=';:<>?/.\"|\\-`\\[\\]{};'\\\\]{6,20}$"
            if (!RegexUtils.isMatch(pswRegex, etPwd.text.toString()) && showErrors) {
                if (showErrors) {
                    showActivityMessage(this@FindPwdAct, getString(R.string.agent_login_pwd_hint2))
                }
                return false
            }
        }
        return true
    }

    private fun refreshButtonBackground() {
        // This is only visual feedback: the active drawable when all lenient checks pass, the
        // disabled-look drawable otherwise.
        if (validateInputs(false)) {
            dataBinding.btnSubmit.background = ResourcesCompat.getDrawable(
                resources, cn.albeza.lib_res.R.drawable.lib_res_btn_theme_shape, null
            )
        } else {
            dataBinding.btnSubmit.background = ResourcesCompat.getDrawable(
                resources, cn.albeza.lib_res.R.drawable.lib_res_btn_disable_theme_shape, null
            )
        }
    }

}
