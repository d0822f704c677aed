/*
 * Runs the second step of changing the login phone: the user enters a new mobile number, gets an
 * SMS code (behind an optional image captcha) and submits both to bind the number. On start it
 * calls sendSms with an empty captcha and phone only to learn whether a captcha is required,
 * storing the answer in needImageCode and showing or hiding the captcha row. The number is checked
 * with checkNewMobilephone when the field loses focus, before each send and again before submit.
 * The uuid field links the captcha image to the next sendSms call, because each fetchImageCode
 * replaces it, and operateUuid from the intent is passed on to bindMobilephone.
 */
package cn.albeza.agent_home.ui.my

import app.dialog.asContext
import com.bumptech.glide.Glide
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.ImgShowStatusBean
import cn.albeza.agent_home.ui.HomeAct
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_data.bean.HeadBean
import com.alibaba.android.arouter.facade.annotation.Route
import app.dialog.launchKt
import app.dialog.showActivityMessage
import app.navigation.ActivityNavigator
import app.home.common.CommonViewModel
import app.net.user.UserViewModel
import app.binding.HeaderFormBindingBase
import app.util2.AppUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.RegexUtils
import com.google.gson.Gson

@Route(path = "/agent_my/UpdateLoginPhoneStep2Act")
class UpdateLoginPhoneStep2Act : BaseActivity<HeaderFormBindingBase>() {

    /**
     * Read from the "operateUuid" intent extra in applyOrientation with an empty default, and sent
     * with bindMobilephone, where null becomes an empty string.
     */
    private var operateUuid: String? = null

    /**
     * The loading LiveData of this and the next view model both drive the same loading dialog.
     */
    private val phoneViewModel by viewModels<CommonViewModel>()
    private val mobileViewModel by viewModels<UserViewModel>()

    /**
     * Created lazily on the first successful send and then reused; calling start() again restarts
     * the 60-second wait from the beginning.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Replaced by every fetchImageCode and checkNeedImageCode call; sendSms sends the current
     * value, so it matches the captcha image loaded last.
     */
    private var uuid: String = ""
    /**
     * "1" when the server reports that a captcha is required, otherwise "0"; updated from each
     * sendSms response that carries a status.
     */
    private var needImageCode: String = "0"

    override fun getLayoutId(): Int {
        return R.layout.agent_home_update_login_phone_act
    }

    override fun getDefaultTitle(): String = "修改登录手机号"

    override fun initListeners() {
        super.initListeners()
        // Runs the captcha check once at setup, so the captcha row starts shown or hidden
        // according to the server.
        checkNeedImageCode()
    }


    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        // Highlights step two of the step bar.
        updateTabStyle(2)
        dataBinding.content.ivImgCode.setOnClickListener { v -> onRefreshImageClick(v) }
        dataBinding.content.tvGetCode.setOnClickListener { v -> onSendCodeClick(v) }
        dataBinding.footer.btnSubmit.setOnClickListener { v -> onSubmitClick(v) }
    }

    override fun applyOrientation() {
        super.applyOrientation()
        operateUuid = ActivityNavigator.getExtra(intent, "operateUuid", "")
        // Shows the dialog on true and dismisses it on false or null.
        observeLiveData(phoneViewModel.loading) { loading ->
            if (loading == true) {
                showLoading2()
            } else {
                dismissLoading()
            }
        }
        observeLiveData(mobileViewModel.loading) { loading ->
            if (loading == true) {
                showLoading2()
            } else {
                dismissLoading()
            }
        }

        // Puts the captcha bytes into the image view, which the user can tap to load a new one.
        observeLiveData(phoneViewModel.imageBytes) { output ->
            Glide.with(asContext()).load(output).into(dataBinding.content.ivImgCode)
        }
        // Handles a send-code result from the view model: code 200 starts the countdown and shows
        // the message; anything else shows the message and requests a new captcha, which also gets
        // a new uuid.
        observeLiveData(phoneViewModel.pubDataResult) { output ->
            val bean = Gson().fromJson(output, HeadBean::class.java)
            if (TextUtils.equals("200", bean?.code)) {
                if (countDownTimer == null) {
                    createCountDownTimer()
                }
                countDownTimer!!.start()
                showActivityMessage(
                    activity = this,
                    title = bean.message
                )
            } else {
                showActivityMessage(
                    activity = this,
                    title = bean?.message
                )
                fetchImageCode()
            }
        }
        // The number is checked only when focus leaves the field, as handled in
        // onPhoneFocusChanged.
        dataBinding.content.etPhone.setOnFocusChangeListener { view, b ->
            onPhoneFocusChanged(
                view,
                b
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops ticks from updating the code button after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
    }

    private fun createCountDownTimer() {
        // 60000 ms in total with a tick every 1000 ms; the button stays disabled until onFinish.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onFinish() {
                // Re-enables the button and restores its label once the wait ends.
                dataBinding.content.tvGetCode.isEnabled = true
                dataBinding.content.tvGetCode.text = "获取验证码"
                dataBinding.content.tvGetCode.setTextColor(
                    resources.getColor(
                        cn.albeza.lib_res.R.color.lib_res_text_005DFF
                    )
                )
            }

            override fun onTick(millisUntilFinished: Long) {
                dataBinding.content.tvGetCode.isEnabled = false
                // Integer division truncates the remaining time, so 45500 ms left shows as "45S".
                dataBinding.content.tvGetCode.text = "${(millisUntilFinished / 1000)}S"
                dataBinding.content.tvGetCode.setTextColor(
                    resources.getColor(
                        cn.albeza.lib_res.R.color.lib_res_text_005DFF
                    )
                )
            }

        }
    }

    private fun fetchImageCode() {
        // The new uuid is stored before the request, so the next sendSms carries the uuid of the
        // image now on screen.
        uuid = AppUtils.getUUID()
        phoneViewModel.getImageCode(uuid)
    }

    // Asks the server whether an image code is needed before an SMS code can be sent
    private fun checkNeedImageCode() {
        // A fresh uuid is also made here, and it is sent with this status request.
        uuid = AppUtils.getUUID()
        launchKt {
            val result = phoneViewModel.apiService.sendSms("", "", "BIND_NEW_MOBILEPHONE", uuid)
            val bean = Gson().fromJson(result, ImgShowStatusBean::class.java)
            if (TextUtils.equals("200", bean?.code)) {
                // A missing status counts as "0", so no captcha is required.
                needImageCode = bean?.data?.imgShowStatus ?: "0"
                if (bean?.data?.imgShowStatus == "1") {
                    // Loading the image replaces uuid once more, so the image and the later send
                    // share one key.
                    fetchImageCode()
                    dataBinding.content.llImgCode.visibility = View.VISIBLE
                } else {
                    dataBinding.content.llImgCode.visibility = View.GONE
                }
            } else {
                // On failure needImageCode keeps its previous value, which is "0" on first entry.
                showActivityMessage(
                    activity = this@UpdateLoginPhoneStep2Act,
                    title = bean?.message
                )
            }
        }
    }

    /**
     * For position 2, step one gets a gray circle and EEEEEE text and step two gets a blue circle
     * and theme-color text; any other position leaves step one's circle unchanged and swaps the
     * two text colors and step two's circle.
     */
    private fun updateTabStyle(position: Int) {
        if (position == 2) {
            dataBinding.stepBar.ivStepOne.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    asContext(),
                    if (position == 2) {
                        R.drawable.agent_home_shape_circle_gray
                    } else {
                        R.drawable.agent_home_shape_circle_blue
                    }
                )
            )
        }

        dataBinding.stepBar.tvStepOne.setTextColor(
            ContextCompat.getColor(
                asContext(),
                if (position == 2) {
                    cn.albeza.lib_core.R.color.lib_core_EEEEEE
                } else {
                    cn.albeza.lib_core.R.color.lib_core_themeColor
                }
            )
        )

        dataBinding.stepBar.ivStepTwo.setBackgroundDrawable(
            ContextCompat.getDrawable(
                asContext(),
                if (position == 2) {
                    R.drawable.agent_home_shape_circle_blue
                } else {
                    R.drawable.agent_home_shape_circle_gray
                }
            )
        )

        dataBinding.stepBar.tvStepTwo.setTextColor(
            ContextCompat.getColor(
                asContext(),
                if (position == 2) {
                    cn.albeza.lib_core.R.color.lib_core_themeColor
                } else {
                    cn.albeza.lib_core.R.color.lib_core_EEEEEE
                }
            )
        )

    }

    private fun onPhoneFocusChanged(view: View, hasFocus: Boolean) {
        // Gaining focus does nothing; only leaving the field triggers validation.
        if (!hasFocus) {
            val contactPhone: String =
                dataBinding.content.etPhone.text.toString().trim()
            // Empty input gives one prompt, input that fails the exact mobile regex gives another,
            // and only a valid number reaches the server.
            if (TextUtils.isEmpty(contactPhone)) {
                showActivityMessage(
                    activity = this,
                    title = "请输入手机号码"
                )
            } else {
                if (RegexUtils.isMobileExact(contactPhone)) {
                    launchKt {
                        val result: String? = mobileViewModel.api.checkNewMobilephone(
                            contactPhone
                        )
                        val headBean = Gson().fromJson(result, HeadBean::class.java)
                        // Code 200 means the number is accepted and clears the inline tip; any
                        // other result shows the server message both as a popup and in the tip.
                        if (TextUtils.equals("200", headBean?.code)) {
                            dataBinding.content.tvPhoneTip.visibility = View.GONE
                            dataBinding.content.tvPhoneTip.text = ""
                        } else {
                            showActivityMessage(
                                activity = this@UpdateLoginPhoneStep2Act,
                                title = headBean?.message
                            )
                            dataBinding.content.tvPhoneTip.visibility = View.VISIBLE
                            dataBinding.content.tvPhoneTip.text = headBean?.message
                        }
                    }
                } else {
                    showActivityMessage(
                        activity = this,
                        title = "请输入合法手机号"
                    )
                }
            }
        }

    }

    private fun onRefreshImageClick(view: View) {
        fetchImageCode()
    }

    private fun onSendCodeClick(view: View) {
        // Shows and loads the captcha if it is required but hidden; this runs before the number is
        // checked, so the row can appear even when the number is then rejected.
        if (needImageCode == "1") {
            if (dataBinding.content.llImgCode.visibility == View.GONE) {
                dataBinding.content.llImgCode.visibility = View.VISIBLE
                fetchImageCode()
            }
        } else {
            // Hides the row when no captcha is required.
            dataBinding.content.llImgCode.visibility = View.GONE
        }

        val newPhone: String = dataBinding.content.etPhone.text.toString().trim()
        if (TextUtils.isEmpty(newPhone)) {
            showActivityMessage(
                activity = this,
                title = "请输入手机号码"
            )
            return
        }

        if (!RegexUtils.isMobileExact(newPhone)) {
            showActivityMessage(
                activity = this,
                title = "请输入合法手机号"
            )
            return
        }
        // The number is checked again on the server before any code is sent; a rejected number
        // stops the send here.
        launchKt {
            val result1: String? = mobileViewModel.api.checkNewMobilephone(
                newPhone
            )
            val headBean = Gson().fromJson(result1, HeadBean::class.java)
            if (TextUtils.equals("200", headBean?.code)) {
                dataBinding.content.tvPhoneTip.visibility = View.GONE
                dataBinding.content.tvPhoneTip.text = ""
            } else {
                showActivityMessage(
                    activity = this@UpdateLoginPhoneStep2Act,
                    title = headBean?.message
                )
                dataBinding.content.tvPhoneTip.visibility = View.VISIBLE
                dataBinding.content.tvPhoneTip.text = headBean?.message
                return@launchKt
            }

            // Stays null when no captcha is needed, and an empty string is sent in its place.
            var imgCode: String? = null

            // The captcha is read only when the row is visible and the last known status is "1";
            // an empty entry stops the send.
            if (dataBinding.content.llImgCode.visibility == View.VISIBLE && needImageCode == "1") {
                imgCode = dataBinding.content.etImgCode.text.toString().trim()
                if (TextUtils.isEmpty(imgCode)) {
                    showActivityMessage(
                        activity = this@UpdateLoginPhoneStep2Act,
                        title = getString(R.string.agent_home_img_code_hint)
                    )
                    return@launchKt
                }
            }

            val result = phoneViewModel.apiService.sendSms(
                imgCode ?: "",
                newPhone,
                "BIND_NEW_MOBILEPHONE",
                uuid
            )
            val bean = Gson().fromJson(result, ImgShowStatusBean::class.java)
            // Keeps the previous requirement when the response has no status, for example when the
            // body is null and Gson returns null.
            needImageCode = bean?.data?.imgShowStatus ?: needImageCode

            if (TextUtils.equals("200", bean?.code)) {
                // The timer is built on the first success only and restarted on later ones.
                if (countDownTimer == null) {
                    createCountDownTimer()
                }
                countDownTimer!!.start()
                showActivityMessage(
                    activity = this@UpdateLoginPhoneStep2Act,
                    title = bean.message
                )
            } else {
                showActivityMessage(
                    activity = this@UpdateLoginPhoneStep2Act,
                    title = bean?.message
                )
                // A new captcha and uuid are loaded only when one is still required, so the user
                // can retry with the new image.
                if (needImageCode == "1") {
                    fetchImageCode()
                }
                // The failure message is also shown inline under the code field.
                dataBinding.content.tvCodeTip.visibility = View.VISIBLE
                dataBinding.content.tvCodeTip.text = bean?.message
            }
        }

    }

    private fun onSubmitClick(view: View) {
        val newPhone: String = dataBinding.content.etPhone.text.toString().trim()
        // Despite its name, imgCode holds the text of the SMS code field, not the captcha.
        val imgCode: String = dataBinding.content.etSmsCode.text.toString().trim()
        if (TextUtils.isEmpty(newPhone)) {
            showActivityMessage(
                activity = this,
                title = "请输入手机号码"
            )
            return
        }
        if (!RegexUtils.isMobileExact(newPhone)) {
            showActivityMessage(
                activity = this,
                title = "请输入合法手机号"
            )
            return
        }
        launchKt {
            // Checks the number once more before binding; a rejection shows the message and inline
            // tip and ends the submit.
            val result2 = mobileViewModel.api.checkNewMobilephone(newPhone)
            val bean2 = Gson().fromJson(result2, HeadBean::class.java)
            if (TextUtils.equals("200", bean2?.code)) {
                dataBinding.content.tvPhoneTip.visibility = View.GONE
                dataBinding.content.tvPhoneTip.text = ""
            } else {
                showActivityMessage(
                    activity = this@UpdateLoginPhoneStep2Act,
                    title = bean2?.message
                )
                dataBinding.content.tvPhoneTip.visibility = View.VISIBLE
                dataBinding.content.tvPhoneTip.text = bean2?.message
                return@launchKt
            }

            // The SMS code is checked for emptiness only after the server check, so an empty code
            // still costs one request.
            if (TextUtils.isEmpty(imgCode)) {
                showActivityMessage(
                    activity = this@UpdateLoginPhoneStep2Act,
                    title = "请输入短信验证码"
                )
                return@launchKt
            }

            // Sends the new number, operateUuid or an empty string, the SMS code and the fixed
            // value "1".
            val result = mobileViewModel.api.bindMobilephone(
                newPhone,
                operateUuid ?: "",
                imgCode,
                "1"
            )
            val bean = Gson().fromJson(result, HeadBean::class.java)
            if (TextUtils.equals("200", bean?.code)) {
                showActivityMessage(
                    activity = this@UpdateLoginPhoneStep2Act,
                    title = bean?.message
                )
                // With false, finishToActivity closes the activities above HomeAct but keeps
                // HomeAct open, so the user returns there after the success message.
                ActivityUtils.finishToActivity(HomeAct::class.java, false)
            } else {
                showActivityMessage(
                    activity = this@UpdateLoginPhoneStep2Act,
                    title = bean?.message
                )
            }
        }

    }

}
