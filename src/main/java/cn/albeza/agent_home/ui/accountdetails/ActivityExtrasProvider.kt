/*
 * Supplies ViewModel creation extras. It returns the given producer's result when a producer was
 * passed, and otherwise the activity's default extras.
 */
package cn.albeza.agent_home.ui.accountdetails

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        return producer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
