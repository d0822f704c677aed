/*
 * Confirms a to-do item. For BIND_MOBILEPHONE or EXPAND_AGENT, it removes the item at position
 * from the adapter, stores the type in KvStore under the agent number plus type, hides the to-do
 * block when empty, and shows a message.
 */
package cn.albeza.agent_home.ui.home2

import android.view.View
import app.dialog.showFragmentMessage
import app.util.KvStore
import app.session.UserSession
import cn.albeza.lib_core.view.dialog.CommomDialog

class TodoConfirmDialogListener(val type: String, val fragment: HomeFragment, val position: Int) : CommomDialog.OnCommomDialogListener {
    /**
     * Any type other than these two leaves everything unchanged.
     */
    override fun onPositiveClick(view: View) {
        if (type == "BIND_MOBILEPHONE") { // 绑定手机号
            fragment.mTodoListAdapter.remove(position)
            val login = UserSession.getLogin()
            // The key is agentNo followed by type. With no login, the key starts with "null".
            KvStore.putValue(
                login?.agentNo + type, type
            )
            // 待办事项列表为空则隐藏
            fragment.dataBinding.llTodoRoot.visibility =
                if (fragment.mTodoListAdapter.data.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            showFragmentMessage(fragment, "操作成功")
        } else if (type == "EXPAND_AGENT") { // 拓展新代理商
            fragment.mTodoListAdapter.remove(position)
            val login = UserSession.getLogin()
            KvStore.putValue(
                login?.agentNo + type,
                type
            )

            // 待办事项列表为空则隐藏
            fragment.dataBinding.llTodoRoot.visibility =
                if (fragment.mTodoListAdapter.data.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            showFragmentMessage(fragment, "操作成功")
        }
    }

    /**
     * Cancelling leaves the list and the store untouched.
     */
    override fun onNegativeClick(view: View) {
    }
}
