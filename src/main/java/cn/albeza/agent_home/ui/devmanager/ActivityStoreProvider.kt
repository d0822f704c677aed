/*
 * Supplies the activity's ViewModelStore on demand.
 */
package cn.albeza.agent_home.ui.devmanager

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * 提供 viewModelStore
 */
class ActivityStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    /**
     * The store is read from the activity on each call, not captured at construction.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
