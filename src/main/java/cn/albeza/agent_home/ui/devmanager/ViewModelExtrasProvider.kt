/*
 * Supplies ViewModel creation extras, using a producer passed in by the caller when one is
 * present.
 */
package cn.albeza.agent_home.ui.devmanager

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 提供 creationExtras
 */
class ViewModelExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : () -> CreationExtras {
    /**
     * With no producer, the activity's default creation extras are returned.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
