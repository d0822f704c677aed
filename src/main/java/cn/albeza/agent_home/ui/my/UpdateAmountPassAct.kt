/*
 * Lets the user change the capital (fund) password, which must be a 6-digit number. Checkbox
 * listeners show or hide the two password fields. The title text opens SetAmountPassAct. The
 * submit button checks the input, encodes both passwords and calls the API inside a coroutine. The
 * reply is parsed as a HeadBean and its message is shown; on success the screen closes after a
 * short pause.
 */
package cn.albeza.agent_home.ui.my

import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import app.dialog.launchKt
import app.dialog.setPasswordVisible
import app.dialog.showActivityMessage
import app.navigation.putExtras
import app.navigation.ActivityNavigator
import app.binding.AccountFormBinding
import app.net.user.UserViewModel
import app.codec.PasswordEncoder
import cn.albeza.agent_home.R
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_data.bean.HeadBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import kotlinx.coroutines.delay
import android.content.Intent

/**
 * 修改资金密码。
 */
@Route(path = "/agent_my/UpdateAmountPassAct")
class UpdateAmountPassAct : BaseActivity<AccountFormBinding>() {

    /**
     * Supplies the api used for the capital password call. viewModels() scopes it to this
     * activity.
     */
    private val viewModel: UserViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.agent_home_update_amount_pass_act
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
    }

    override fun getDefaultTitle(): String {
        return "修改资金密码"
    }

    /**
     * All click and check listeners are attached here, so the view must be bound before this runs.
     */
    override fun applyOrientation() {
        super.applyOrientation()
        dataBinding.checkBoxFirst.setOnCheckedChangeListener { compoundButton, isCheck ->
            toggleOldPassVisibility(compoundButton, isCheck)
        }
        dataBinding.checkBoxSecond.setOnCheckedChangeListener { compoundButton, isCheck ->
            toggleNewPassVisibility(compoundButton, isCheck)
        }
        dataBinding.titleText.setOnClickListener { v ->
            openSetAmountPass(v)
        }
        dataBinding.bottomBtn.submitButton.setOnClickListener { v ->
            submitAmountPass(v)
        }
    }

    private fun toggleOldPassVisibility(compoundButton: CompoundButton, isCheck: Boolean) {
        setPasswordVisible(dataBinding.etOldPass, isCheck)
    }

    private fun toggleNewPassVisibility(compoundButton: CompoundButton, isCheck: Boolean) {
        setPasswordVisible(dataBinding.etNewPass, isCheck)
    }

    /**
     * Starts the other screen without finishing this one, so back returns here.
     */
    private fun openSetAmountPass(v: View) {
        startActivity(
            ActivityNavigator.putExtras(
                Intent(this, SetAmountPassAct::class.java),
                "intentType" to "2"
            )
        )
    }

    private fun submitAmountPass(v: View) {
        // adminPass2 holds the old password and adminPass the new one. Both are trimmed, so
        // surrounding spaces never reach the encoder.
        val adminPass2 = dataBinding.etOldPass.text.toString().trim()
        val adminPass = dataBinding.etNewPass.text.toString().trim()
        // 提交前先拦截空值和格式错误。
        if (adminPass2.isEmpty()) {
            showActivityMessage(this,"请输入原密码")
            return
        } else if (adminPass.isEmpty()) {
            showActivityMessage(this,"请输入新密码")
            return
        } else if (!adminPass.matches(Regex("\\d{6}"))) {
            showActivityMessage(this,"请输入密码格式为6位纯数字")
            return
        }
        launchKt {
            // 新旧密码编码后提交。
            val newPass = PasswordEncoder.encode(adminPass)
            val oldPass = PasswordEncoder.encode(adminPass2)
            // The encoded new password goes first and the old one second. The last two arguments
            // are fixed for this screen.
            val result = viewModel.api.updateCapitalPassword(newPass, oldPass, "", "1")
            // A null result ends the coroutine without any message.
            result?.let {
                val headBean = Gson().fromJson(result, HeadBean::class.java)
                // Putting the constant first means a null headBean also takes the failure branch.
                if ("200" != headBean?.code) {
                    // 保留后端返回的原始失败提示。
                    showActivityMessage(this@UpdateAmountPassAct,headBean?.message)
                } else {
                    showActivityMessage(this@UpdateAmountPassAct,headBean?.message)
                    // The 500 ms pause keeps this screen showing while the message appears. Then
                    // finish returns to the previous screen.
                    delay(500)
                    finish()
                }
            }
        }
    }
}
