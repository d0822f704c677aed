/*
 * Handles the positive click of the confirm dialogs that SettingAct shows, with type choosing the
 * action. "2" requests logout through the activity's view model, "1" opens SetLoginPhoneAct, and
 * "0" opens SetAmountPassAct with intentType "3". Other types and negative clicks do nothing.
 */
package cn.albeza.agent_home.ui.my

import android.view.View

import cn.albeza.lib_core.view.dialog.CommomDialog

import app.navigation.putExtras

import android.content.Intent

class SettingDialogListener(private val type: String, private val act: SettingAct) : CommomDialog.OnCommomDialogListener {
    override fun onPositiveClick(view: View?) {
        when(type){
            "2" -> {  // 退出登录
                act.viewModel.logout(mapOf("test" to ""))
            }
            "1" -> {  // 设置登录手机号
                act.startActivity(
                    Intent(act, SetLoginPhoneAct::class.java).putExtras()
                )
            }
            "0" -> {  // 设置资金密码
                act.startActivity(
                    Intent(act, SetAmountPassAct::class.java).putExtras("intentType" to "3")
                )
            }
        }
    }
    override fun onNegativeClick(view: View?) {
    }
}
