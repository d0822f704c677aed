/*
 * On an activity result whose returnTag extra is "success", reloads the home fragment's first-page
 * detail, then removes the result fragment.
 */
package cn.albeza.agent_home.ui.home2

import android.app.Activity
import android.content.Intent
import app.navigation.ActivityNavigator
import app.navigation.ActivityResultFragment

class FragmentRemoveResultCallbackB(val activity: Activity, val resultFragment: ActivityResultFragment, val fragment: HomeFragment) : ((android.content.Intent?) -> Unit) {
    override fun invoke(intent: Intent?) {
        if (intent != null) {
            val returnTag =
                ActivityNavigator.getExtra(intent, "returnTag", "")
            if ("success" == returnTag) {
                fragment.reqFirstPageDetail()
            }
        }
        // A null intent or another tag still removes the fragment. commitAllowingStateLoss permits
        // this after state saving.
        activity.fragmentManager.beginTransaction()
            .remove(resultFragment).commitAllowingStateLoss()
    }
}
