/*
 * Handles an activity result for the home fragment. A "success" returnTag extra reloads the
 * first-page detail, and the result fragment is then removed.
 */
package cn.albeza.agent_home.ui.home2

import android.app.Activity
import android.content.Intent
import app.navigation.ActivityNavigator
import app.navigation.ActivityResultFragment

class FragmentRemoveResultCallback(val activity: Activity, val resultFragment: ActivityResultFragment, val fragment: HomeFragment) : ((android.content.Intent?) -> Unit) {
    override fun invoke(intent: Intent?) {
        if (intent != null) {
            val returnTag =
                ActivityNavigator.getExtra(intent, "returnTag", "")
            if ("success" == returnTag) {
                fragment.reqFirstPageDetail()
            }
        }
        // Removal runs whether or not an intent arrived. commitAllowingStateLoss lets it commit
        // after the state is saved.
        activity.fragmentManager.beginTransaction()
            .remove(resultFragment).commitAllowingStateLoss()
    }
}
