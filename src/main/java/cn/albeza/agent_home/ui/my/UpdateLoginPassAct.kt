/*
 * Lets the user change the login password. The result comes back through LiveData rather than a
 * direct return. The submit button checks the old and new fields, encodes both and asks the view
 * model to update. Observers set up in applyOrientation show a loading dialog while loading is
 * true. They also handle the JSON reply. On success the session and the stored token are cleared
 * and the user is sent to the login screen. On failure the server message is shown and the screen
 * stays open.
 */
package cn.albeza.agent_home.ui.my

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import app.dialog.setPasswordVisible
import app.dialog.showActivityMessage
import app.util.KvStore
import com.blankj.utilcode.util.RegexUtils
import app.binding.CheckFormBinding2
import app.net.user.UserViewModel
import app.codec.PasswordEncoder
import app.session.UserSession
import cn.albeza.agent_home.R
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_data.bean.HeadBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson

/**
 * 修改登录密码。
 */
@Route(path = "/agent_my/UpdateLoginPassAct")
class UpdateLoginPassAct : BaseActivity<CheckFormBinding2>() {

    private val viewModel: UserViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.agent_home_update_login_pass_act
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
    }

    override fun getDefaultTitle(): String {
        return "修改登录密码"
    }

    override fun applyOrientation() {
        super.applyOrientation()
        // A null loading value counts as not loading, so the dialog is dismissed.
        observeLiveData(viewModel.loading) { loading ->
            if (loading == true) showLoading() else dismissLoading()
        }
        // Results of updatePassword arrive here, not in submitLoginPass. A null value is ignored.
        observeLiveData(viewModel.updatePasswordResult) { result ->
            if (result != null) {
                val headBean = Gson().fromJson(result, HeadBean::class.java)
                // Only code "200" counts as success. Any other code keeps the user on this screen
                // with the server message.
                if (headBean.code == "200") {
                    showActivityMessage(this@UpdateLoginPassAct,headBean.message)
                    // 退出登陆
                    UserSession.logout()
                    KvStore.instance.remove("LOGINTOKEN_KEY")
                    UserSession.logout()
                    // CLEAR_TOP with SINGLE_TOP reuses a login activity already in the task and
                    // drops the activities above it, instead of stacking a new one. finish then
                    // closes this screen.
                    ARouter.getInstance().build("/agent_login/UserLoginAct")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation()
                    finish()
                } else {
                    // 保留后端返回的原始失败提示。
                    showActivityMessage(this@UpdateLoginPassAct,headBean.message)
                }
            }
        }
        dataBinding.checkOne.setOnCheckedChangeListener { compoundButton, isCheck ->
            toggleOldPassVisibility(compoundButton, isCheck)
        }
        dataBinding.checkTwo.setOnCheckedChangeListener { compoundButton, isCheck ->
            toggleNewPassVisibility(compoundButton, isCheck)
        }
        dataBinding.headerInclude.submitButton.setOnClickListener { v ->
            submitLoginPass(v)
        }
    }

    private fun toggleOldPassVisibility(compoundButton: CompoundButton, isCheck: Boolean) {
        setPasswordVisible(dataBinding.etOldPass, isCheck)
    }

    private fun toggleNewPassVisibility(compoundButton: CompoundButton, isCheck: Boolean) {
        setPasswordVisible(dataBinding.etNewPass, isCheck)
    }

    private fun submitLoginPass(v: View) {
        val adminPass2 = dataBinding.etOldPass.text.toString().trim()
        val adminPass = dataBinding.etNewPass.text.toString().trim()
        // 提交前先拦截空值和格式错误。
        if (adminPass2.isEmpty()) {
            showActivityMessage(this,"请输入原密码")
            return
        } else if (adminPass.isEmpty()) {
            showActivityMessage(this,"请输入新密码")
            return
        }

        // The new password must be 6 to 20 characters long, with at least one letter and one
        // digit, drawn only from letters, digits and the listed symbols. For example, "abc123"
        // passes, while "123456" (no letter), "abcdef" (no digit) and "ab1" (too short) fail.
        if(!RegexUtils.isMatch("^(?=.*[a-zA-Z])(?=.*\\d)[a-zA-Z0-9~!@#\$%^&*()_+=';:<>?/.\"|\\-`\\[\\]{};'\\\\]{6,20}\$", adminPass)){
            showActivityMessage(this,this.getString(R.string.agent_home_pass_hint))
            return
        }
        // 新旧密码编码后提交。
        val newPass = PasswordEncoder.encode(adminPass)
        val oldPass = PasswordEncoder.encode(adminPass2)
        viewModel.updatePassword(newPass, oldPass)
    }
}
