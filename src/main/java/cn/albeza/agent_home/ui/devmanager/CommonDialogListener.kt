/*
 * Turns a lambda into the dialog listener; it runs on a positive click and negative clicks do
 * nothing.
 */
package cn.albeza.agent_home.ui.devmanager

import android.view.View
import cn.albeza.lib_core.view.dialog.CommomDialog

class CommonDialogListener(private val onPositive: (View) -> Unit) : CommomDialog.OnCommomDialogListener {
    override fun onPositiveClick(v: View) {
        onPositive(v)
    }

    override fun onNegativeClick(v: View) { }
}
