/*
 * Returns the activity's ViewModelStore on each call, looking it up when invoked rather than at
 * construction.
 */
package cn.albeza.agent_home.ui.policytemplate

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreSupplier(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
