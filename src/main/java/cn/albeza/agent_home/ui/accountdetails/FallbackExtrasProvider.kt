/*
 * Returns the passed producer's extras, or the activity's default creation extras when no producer
 * was supplied; nothing is cached.
 */
package cn.albeza.agent_home.ui.accountdetails

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class FallbackExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
