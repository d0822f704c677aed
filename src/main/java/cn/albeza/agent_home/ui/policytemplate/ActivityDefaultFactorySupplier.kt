/*
 * Returns the activity's default ViewModelProvider.Factory on each call, so the factory is looked
 * up when invoked, not at construction.
 */
package cn.albeza.agent_home.ui.policytemplate

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityDefaultFactorySupplier(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
