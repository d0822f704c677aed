/*
 * Adapts a lambda to the dialog listener: positive clicks pass their view to the callback,
 * negative clicks do nothing.
 */
package cn.albeza.agent_home.ui.policytemplate

import android.view.View
import cn.albeza.lib_core.view.dialog.CommomDialog

class DialogConfirmListener(private val callback: (View?) -> Unit) :
    CommomDialog.OnCommomDialogListener {
    override fun onNegativeClick(v: View?) {
    }

    override fun onPositiveClick(v: View?) {
        callback(v)
    }
}
