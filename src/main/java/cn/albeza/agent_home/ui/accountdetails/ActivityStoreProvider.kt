/*
 * Returns the activity's ViewModelStore on each call, so ViewModels created through it belong to
 * that activity.
 */
package cn.albeza.agent_home.ui.accountdetails

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
