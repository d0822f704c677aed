/*
 * Runs the first step of changing the login phone: it verifies the current number with an SMS
 * code. When listeners are set up, reqCheckNeedImageCode sends an empty SMS request to get the
 * current phone number and the imgShowStatus flag; "1" shows the image-code row and loads an image
 * under a new uuid. The get-code button calls sendSms with the phone, the image code and that
 * uuid, starts a 60-second countdown on code "200", and otherwise shows the error and reloads the
 * image. The next button sends the SMS code and uuid to checkOldMobilephone and, on "200", opens
 * UpdateLoginPhoneStep2Act with operateUuid. Both requests read the shared uuid and imgShowStatus
 * fields.
 */
package cn.albeza.agent_home.ui.my

import app.dialog.asContext
import com.bumptech.glide.Glide
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import app.dialog.launchKt
import app.dialog.showActivityMessage
import app.navigation.putExtras
import app.navigation.startActivity
import app.home.common.CommonViewModel
import app.net.user.UserViewModel
import app.binding.HeaderFormBindingBase
import app.util2.AppUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.ImgShowStatusBean
import cn.albeza.agent_home.bean.OperateUuidBean
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_data.bean.HeadBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson

@Route(path = "/agent_my/UpdateLoginPhoneAct")
class UpdateLoginPhoneAct : BaseActivity<HeaderFormBindingBase>() {

    private val phoneViewModel by viewModels<CommonViewModel>()

    private val verifyViewModel by viewModels<UserViewModel>()

    /**
     * Created on the first successful send and reused for later sends. It is cancelled in
     * onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Replaced by loadImageCode and reqCheckNeedImageCode. The same value goes with sendSms and
     * checkOldMobilephone, so both carry the uuid of the latest image.
     */
    private var uuid: String = ""

    /**
     * "1" means the image code is required. Each sendSms response updates it, and the old value is
     * kept when the response has none.
     */
    private var imgShowStatus = "0"

    override fun getDefaultTitle(): String {
        return "修改登录手机号"
    }

    override fun getLayoutId(): Int {
        return R.layout.agent_home_update_login_phone_act
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        // The user cannot edit the number; it is filled only from the response in
        // reqCheckNeedImageCode.
        dataBinding.form.etPhone.apply {
            isEnabled = false
        }
        // Each tap loads a new image, which also replaces uuid.
        dataBinding.form.ivImageCode.setOnClickListener {
            loadImageCode()
        }

        dataBinding.form.tvGetCode.setOnClickListener {

            // If the row was still hidden, it is shown and an image is loaded, and the request
            // below still runs. The row is now visible, so the empty-code check normally stops it
            // and asks for the image code.
            if(imgShowStatus=="1"){
                //第一次请求只返回了手机号，远程图片验证码未显示
                if(dataBinding.form.llImageCode.visibility== View.GONE){
                    dataBinding.form.llImageCode.visibility= View.VISIBLE
                    loadImageCode()
                }
            }else{
                dataBinding.form.llImageCode.visibility= View.GONE
            }

            val agentMobilephone = dataBinding.form.etPhone.text.toString().trim()

            launchKt {
                // When no image code is required, an empty string is sent instead.
                val imgCode:String? = if(dataBinding.form.llImageCode.visibility==View.VISIBLE&&imgShowStatus=="1"){
                    dataBinding.form.etImageCode.text.toString().trim().apply {
                        if(TextUtils.isEmpty(this)){
                            showActivityMessage(this@UpdateLoginPhoneAct,getString(R.string.agent_home_img_code_hint))
                            return@launchKt
                        }
                    }
                }else{""}

                val json = phoneViewModel.apiService.sendSms(
                    imgCode?:"",
                    agentMobilephone,
                    "VERIFY_OLD_MOBILEPHONE",
                    uuid
                )

                val bean = Gson().fromJson(json,ImgShowStatusBean::class.java)

                // A null bean or missing data keeps the previous status.
                imgShowStatus = bean?.data?.imgShowStatus ?: imgShowStatus

                if(TextUtils.equals("200",bean?.code)){
                    // The timer is built once, then restarted on each later success.
                    if(countDownTimer==null){
                        createCountDownTimer()
                    }
                    countDownTimer!!.start()
                    showActivityMessage(this@UpdateLoginPhoneAct,bean.message)
                }else{
                    //如果返回的code不是想要的结果
                    showActivityMessage(this@UpdateLoginPhoneAct,bean?.message)
                    // After a failed send that needs an image code, a new image and uuid are
                    // loaded, so the old code is not sent again.
                    if(imgShowStatus=="1"){
                        loadImageCode()
                    }
                    //显示错误信息
                    dataBinding.form.tvError.visibility= View.VISIBLE
                    dataBinding.form.tvError.text = bean?.message
                }
            }
        }
        dataBinding.footer.btnNext.apply {
            text = "下一步"

            setOnClickListener {
                // The phone comes from the disabled field, which was filled by the first request.
                val agentMobilephone = dataBinding.form.etPhone.text.toString().trim()
                val smsCode = dataBinding.form.etSmsCode.text.toString().trim()
                if (TextUtils.isEmpty(smsCode)){
                    showActivityMessage(this@UpdateLoginPhoneAct, "请输入短信验证码")
                    return@setOnClickListener
                }
                launchKt {
                    val json = verifyViewModel.api.checkOldMobilephone(
                        agentMobilephone,
                        uuid,
                        smsCode,
                        "1"
                    )

                    val bean = Gson().fromJson(json, OperateUuidBean::class.java)
                    if (TextUtils.equals("200", bean?.code)) {
                        // This may be null when data is missing. It is passed to step 2 as the
                        // "operateUuid" extra either way.
                        val operateUuid = bean?.data?.operateUuid
                        startActivity<UpdateLoginPhoneStep2Act>(
                            "operateUuid" to operateUuid
                        )
                    } else {
                        showActivityMessage(this@UpdateLoginPhoneAct, bean?.message)
                    }
                }
            }
        }
    }

    //创建倒计时器
    private fun createCountDownTimer() {
        // Runs 60 s with 1 s ticks. For example, 59999 ms left shows "59S" through integer
        // division. The button stays disabled until onFinish.
        countDownTimer = object : CountDownTimer(60 * 1000L, 1 * 1000L) {

            override fun onTick(millisUntilFinished: Long) {
                dataBinding.form.tvGetCode.apply {
                    isEnabled = false
                    text = "${millisUntilFinished / 1000}S"
                    setTextColor(this@UpdateLoginPhoneAct.resources.getColor(cn.albeza.lib_res.R.color.lib_res_text_005DFF))
                }
            }

            // Re-enables the button so the user can request another code.
            override fun onFinish() {
                dataBinding.form.tvGetCode.apply {
                    isEnabled = true
                    text = "获取验证码"
                    setTextColor(this@UpdateLoginPhoneAct.resources.getColor(cn.albeza.lib_res.R.color.lib_res_text_005DFF))
                }
            }
        }
    }

    private fun loadImageCode() {
        // Generates a fresh uuid before each fetch. The image arrives through the imageBytes
        // observer in applyOrientation.
        uuid = AppUtils.getUUID()
        phoneViewModel.getImageCode(uuid)
    }
    //打开页面第一次请求是否需要图片验证码
    private fun reqCheckNeedImageCode(){
        // This probe sends an empty image code and phone. Its uuid is replaced again if an image
        // is then loaded.
        uuid = AppUtils.getUUID()
        launchKt {
            val json = phoneViewModel.apiService.sendSms(
                "",
                "",
                "VERIFY_OLD_MOBILEPHONE",
                uuid
            )

            val bean = Gson().fromJson(json, ImgShowStatusBean::class.java)
            if (TextUtils.equals("200", bean?.code)) {
                //显示手机号
                dataBinding.form.etPhone.setText(bean?.data?.agentMobilephone)
                //远程图片验证码
                imgShowStatus =bean?.data?.imgShowStatus?:"0"
                // When the status is "1", the row is shown at once, so the first tap on get-code
                // does not need to reveal it.
                if(imgShowStatus=="1"){
                    //显示图片验证码
                    loadImageCode()
                    dataBinding.form.llImageCode.visibility = View.VISIBLE
                }else{
                    dataBinding.form.llImageCode.visibility = View.GONE
                }
            } else {
                showActivityMessage(this@UpdateLoginPhoneAct, bean?.message)
            }
        }
    }

    /**
     * Cancelling stops onTick and onFinish from touching the views after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    override fun applyOrientation() {
        super.applyOrientation()
        // Both view models drive the same loading dialog, so whichever emits non-true dismisses
        // it.
        observeLiveData(phoneViewModel.loading) {
            if (it == true) {
                showLoading2()
            } else {
                dismissLoading()
            }
        }
        observeLiveData(verifyViewModel.loading) {
            if (it == true) {
                showLoading2()
            } else {
                dismissLoading()
            }
        }
        // Glide draws the emitted image bytes into the image-code view.
        observeLiveData(phoneViewModel.imageBytes) {
            Glide.with(asContext()).load(it).into(dataBinding.form.ivImageCode)
        }
        //验证码获取状态
        observeLiveData(phoneViewModel.pubDataResult){
            val bean = Gson().fromJson(it, HeadBean::class.java)
            if (TextUtils.equals("200", bean?.code)) {
                if(countDownTimer==null){
                    createCountDownTimer()
                }
                countDownTimer!!.start()

                showActivityMessage(this,bean.message)
            }else{
                showActivityMessage(this@UpdateLoginPhoneAct,bean?.message)
                loadImageCode()
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        // The first check runs here, before the user can tap anything.
        reqCheckNeedImageCode()
    }
}
