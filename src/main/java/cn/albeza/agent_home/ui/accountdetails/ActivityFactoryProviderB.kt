/*
 * Yields the activity's default ViewModel factory on each invocation, read fresh from the activity
 * every time.
 */
package cn.albeza.agent_home.ui.accountdetails

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProviderB(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
