/*
 * Supplies ViewModel creation extras: the given producer's result when one is passed, otherwise
 * the activity's default creation extras.
 */
package cn.albeza.agent_home.ui.policytemplate

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
