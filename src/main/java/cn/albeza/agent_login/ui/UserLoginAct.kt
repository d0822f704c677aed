/*
 * Runs the password login screen: the user types a phone and password, ticks the agreement box and
 * taps login. Each edit restyles the login button through validateInput, which on a click also
 * shows a message for the first empty field. A click then goes to LoginViewModel.login, and the
 * screen reacts to the view model's loading and loginResult LiveData. A result stores the phone
 * under "LOGIN_MOBLIE", opens the home route and closes this screen. The same key prefills the
 * phone field on the next launch and also takes the phone returned from FindPwdAct.
 */
package cn.albeza.agent_login.ui

import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.dialog.addAfterTextChangedListener
import app.dialog.showActivityMessage
import app.navigation.startForResult
import app.util.KvStore
import app.login.LoginViewModel
import app.agent.login.databinding.ActivityUserloginBinding
import app.session.AgreementSpans
import cn.albeza.agent_login.R
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.dialog.CommomDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.dialog.asContext
import com.blankj.utilcode.util.AppUtils
import cn.albeza.lib_res.R as ResR

@Route(path = "/agent_login/UserLoginAct")
class UserLoginAct : BaseActivity<ActivityUserloginBinding>() {
    override fun getLayoutId(): Int = R.layout.agent_login_userlogin
    val loginViewModel by viewModels<LoginViewModel>()

    override fun applyOrientation() {
        super.applyOrientation()
        // A true value shows the loading view; false or null hides it.
        observeLiveData(loginViewModel.loading) {
            if (it == true) showLoading() else dismissLoading()
        }
    }

    override fun initListeners() {
        super.initListeners()
        dataBinding.etPhone.setText(KvStore.getString("LOGIN_MOBLIE"))
        // Both fields restyle the button after every edit. The button is never disabled, so
        // onLoginClick must check the input again.
        dataBinding.etPhone.addAfterTextChangedListener { updateLoginButton() }
        dataBinding.etPwd.addAfterTextChangedListener { updateLoginButton() }
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        // 根据APP_NO设置不同的标题和logo
        val appNo = getString(ResR.string.lib_res_app_no)
        // Only the app number "A006" shows a text title built from the app name; any other value
        // shows the logo image.
        when (appNo) {
            "A006" -> {
                // 隐藏logo图片,显示文本标题
                dataBinding.tvTitle.visibility = View.VISIBLE
                dataBinding.ivLogo.visibility = View.GONE
                dataBinding.tvTitle.text = "欢迎使用${AppUtils.getAppName()}"
            }
            else -> {
                // 默认情况:隐藏文本标题,显示logo图片
                dataBinding.tvTitle.visibility = View.GONE
                dataBinding.ivLogo.visibility = View.VISIBLE
                dataBinding.ivLogo.setBackgroundResource(ResR.mipmap.icon_logo)
            }
        }
        
        dataBinding.btnLogin.setOnClickListener { onLoginClick(it) }
        dataBinding.tvFindPwd.setOnClickListener { onFindPwdClick(it) }

        dataBinding.tvAgreement.apply {
            text = AgreementSpans.buildPrivacyText(this@UserLoginAct)
            movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight stops the tapped link spans in the agreement text from being
            // tinted.
            highlightColor = ContextCompat.getColor(this@UserLoginAct.asContext(), ResR.color.lib_res_transparent_color)
        }

        dataBinding.cbAgreement.setOnCheckedChangeListener { _, isChecked ->
            onAgreementCheckChanged(isChecked)
        }
        // Toggling the box here also fires the checkbox listener, so updateLoginButton runs twice;
        // that is harmless because it only sets a background.
        dataBinding.llAgreement.setOnClickListener { onAgreementRowClick(it) }

        observeLiveData(loginViewModel.loginResult) {
            dataBinding.setLoginBean(it)
            // The phone is saved only for a non-null result, so the next launch prefills it.
            if (null != it) KvStore.instance.putValue(
                "LOGIN_MOBLIE", dataBinding.etPhone.text.toString()
            )

            //进入主页面
            ARouter.getInstance().build("/agent_home/HomeAct").navigation()
            finish()

        }

    }

    private fun onLoginClick(view: View?) {
        //更新ip
        if (TextUtils.equals(dataBinding.etPwd.text.toString(), "#*apptype*#")) {
            ARouter.getInstance().build("/agent_home/path/updateip").navigation()
            return
        }
        if (!validateInput(true)) return
        // An unchecked agreement opens the dialog and stops here. Agreeing there only ticks the
        // box, so the user must tap login again.
        if (!dataBinding.cbAgreement.isChecked) {
            showAgreementDialog()
            return
        }
        loginViewModel.login(
            dataBinding.etPhone.text.toString(),
            dataBinding.etPwd.text.toString(),
            "PASSWORD_LOGIN",
            "1,2"
        )
    }


    /**
     * 跳转找回密码界面
     */
    private fun onFindPwdClick(view: View?) {
        // A null result intent leaves the field unchanged; otherwise the returned "phone" extra is
        // saved and shown.
        startForResult<FindPwdAct> {
            if (it != null) {
                val phone = it.getStringExtra("phone")
                KvStore.instance.putValue("LOGIN_MOBLIE", phone)
                dataBinding.etPhone.setText(phone)
            }
        }
    }


    /**
     * The checked state is ignored; the button style depends only on the two text fields.
     */
    private fun onAgreementCheckChanged(isChecked: Boolean) {
        updateLoginButton()
    }

    private fun onAgreementRowClick(view: View) {
        dataBinding.cbAgreement.isChecked = !dataBinding.cbAgreement.isChecked
        updateLoginButton()
    }

    fun updateLoginButton() {
        if (validateInput(false)) {
            dataBinding.btnLogin.background = ResourcesCompat.getDrawable(resources, ResR.drawable.lib_res_btn_theme_shape, null)
        } else {
            dataBinding.btnLogin.background = ResourcesCompat.getDrawable(resources, ResR.drawable.lib_res_btn_disable_theme_shape, null)
        }
    }

    fun validateInput(showToast: Boolean): Boolean {
        // The phone is checked before the password, so only the first empty field gets a message.
        // Text made only of spaces counts as filled.
        if (TextUtils.isEmpty(dataBinding.etPhone.text.toString())) {
            if (showToast) showActivityMessage(getString(R.string.agent_login_account))
            return false
        }
        if (TextUtils.isEmpty(dataBinding.etPwd.text.toString())) {
            if (showToast) showActivityMessage(getString(R.string.agent_login_pwd))
            return false
        }
        return true
    }

    override fun getDefaultTitle(): String = "登录"

    /**
     * 登录页弹框
     */
    fun showAgreementDialog() {
        CommomDialog.with(asContext()).setMessageGravity(Gravity.LEFT)
            .setMessage(AgreementSpans.buildAgreementText(this@UserLoginAct))
            .setPositiveButton(getString(R.string.agen_login_dialog_agree))
            .setNegativeButton(getString(R.string.agen_login_dialog_noagree))
            .setOnCommomDialogListener(object : CommomDialog.OnCommomDialogListener {
                override fun onPositiveClick(view: View?) {
                    dataBinding.cbAgreement.isChecked = true
                }

                override fun onNegativeClick(view: View?) {
                }
            }).apply {
                // The dialog cannot be cancelled, so only its two buttons close it. Ticking the
                // box on agree also fires the checkbox listener.
                setCancelable(false)
            }.show()
    }
}
