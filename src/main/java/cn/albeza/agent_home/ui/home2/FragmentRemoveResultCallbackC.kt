/*
 * Processes a returned intent: a "success" returnTag triggers the first-page detail reload, and
 * the result fragment is always removed afterwards.
 */
package cn.albeza.agent_home.ui.home2

import android.app.Activity
import android.content.Intent
import app.navigation.ActivityNavigator
import app.navigation.ActivityResultFragment

class FragmentRemoveResultCallbackC(val activity: Activity, val resultFragment: ActivityResultFragment, val fragment: HomeFragment) : ((android.content.Intent?) -> Unit) {
    override fun invoke(intent: Intent?) {
        if (intent != null) {
            val returnTag =
                ActivityNavigator.getExtra(intent, "returnTag", "")
            if ("success" == returnTag) {
                fragment.reqFirstPageDetail()
            }
        }
        // This runs for every call, including a null intent. commitAllowingStateLoss avoids
        // failing once the activity has saved its state.
        activity.fragmentManager.beginTransaction()
            .remove(resultFragment).commitAllowingStateLoss()
    }
}
