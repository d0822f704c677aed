/*
 * Returns the activity's default ViewModel factory, reading it from the activity again on every
 * call.
 */
package cn.albeza.agent_home.ui.accountdetails

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
