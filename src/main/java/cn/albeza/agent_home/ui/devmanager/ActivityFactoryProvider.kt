/*
 * Supplies the activity's default ViewModel factory as a function that is called when needed.
 */
package cn.albeza.agent_home.ui.devmanager

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * 提供 factoryPromise
 */
class ActivityFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    /**
     * The factory is read from the activity on each call and is not cached.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
