/*
 * Wraps a ComponentActivity as a function with no arguments that returns the activity's
 * defaultViewModelProviderFactory each time it is called.
 */
package cn.albeza.agent_home.ui.policytemplate

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * 提供 Activity 默认的 ViewModel 工厂
 */
internal class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
