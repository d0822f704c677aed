/*
 * Handles a returned Intent. A returnTag extra equal to "success" makes the activity reload its
 * bindings, and the result fragment is then removed in every case.
 */
package cn.albeza.agent_home.ui.accountdetails

import android.app.Activity
import android.content.Intent
import app.navigation.ActivityNavigator
import app.navigation.ActivityResultFragment

class ResultFragmentRemover(
    private val activity: Activity,
    private val fragment: ActivityResultFragment,
    private val act: AccountTixianAct
) : (Intent?) -> Unit {
    override fun invoke(result: Intent?) {
        handleResult(result)
    }

    fun handleResult(result: Intent?) {
        // A null Intent or a missing extra (read as "") skips the reload.
        if (result != null && ActivityNavigator.getExtra(result, "returnTag", "") == "success") {
            act.reloadBindings()
        }
        val manager = activity.fragmentManager
        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state, where commit would throw.
        manager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }
}
