package cn.albeza.agent_home.ui.home2

import android.app.Activity
import android.content.Intent
import cn.albeza.core.navigation.ActivityNavigator
import cn.albeza.core.navigation.ActivityResultFragment

class FragmentRemoveResultCallbackB(val activity: Activity, val resultFragment: ActivityResultFragment, val fragment: HomeFragment) : ((android.content.Intent?) -> Unit) {
    override fun invoke(intent: Intent?) {
        if (intent != null) {
            val returnTag =
                ActivityNavigator.getExtra(intent, "returnTag", "")
            // Only an exact "success" returnTag reloads the first page; a missing extra defaults
            // to empty and skips it.
            if ("success" == returnTag) {
                fragment.callReqFirstPageDetail()
            }
        }
        activity.fragmentManager.beginTransaction()
            .remove(resultFragment).commitAllowingStateLoss()
    }
}
