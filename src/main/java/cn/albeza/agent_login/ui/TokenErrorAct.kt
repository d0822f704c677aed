/*
 * Shows the screen opened with an "mType" int and a "message" string in its extras. For type 401
 * it displays a non-cancelable, single-button dialog with the message, and pressing the button
 * opens the login route and closes all activities. Any other type, or missing extras, finishes the
 * screen at once.
 */
package cn.albeza.agent_login.ui

import android.view.KeyEvent
import android.view.View
import cn.albeza.agent_login.R
import app.dialog.asContext
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.dialog.CommomDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.kit.login.databinding.TokenErrorBinding
import com.blankj.utilcode.util.ActivityUtils

@Route(path = "/config/path/TokenErrorAct")
class TokenErrorAct : BaseActivity<TokenErrorBinding>() {

    private var messageType = 0
    private var message = ""
    lateinit var dialog: CommomDialog
    override fun getLayoutId(): Int {
        return R.layout.agent_login_token_error_act
    }

    /**
     * super is never called, so no key event is dispatched further, and back in particular has no
     * effect.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event?.keyCode == KeyEvent.KEYCODE_BACK) {
            return false
        }
        return true
    }

    override fun applyOrientation() {
        super.applyOrientation()
    }

    override fun initListeners() {
        super.initListeners()
    }

    override fun getDefaultTitle(): String = ""

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        // Without extras, messageType stays 0 and the else branch finishes the screen.
        if (extras != null) {
            messageType = extras!!.getInt("mType")
            // The string template turns an absent message into the text null.
            message = "${extras!!.getString("message")}"
        }
        if (401 == messageType) {
            dialog = CommomDialog(asContext())
                .setMessage(message)
                .setNegativeVisible(false)
                .setOnCommomDialogListener(object : CommomDialog.OnCommomDialogListener {
                    override fun onPositiveClick(v: View?) {
                        ARouter.getInstance().build("/agent_login/UserLoginAct").navigation()
                        finish()
                        ActivityUtils.finishAllActivities()
                    }

                    override fun onNegativeClick(v: View?) {
                    }

                })
            // Together with the hidden negative button, this leaves the positive button as the
            // only way out of the dialog.
            dialog.setCancelable(false)
            dialog.show()
        } else {
            finish()
        }
    }

}
