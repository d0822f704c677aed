/*
 * Delegates each call to the wrapped producer and returns the ViewModelStoreOwner it yields.
 * Nothing is cached, so the producer runs on every call.
 */
package agent.devmanager.issued

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelOwnerProvider(
    private val producer: Function0<ViewModelStoreOwner>,
) : Function0<ViewModelStoreOwner>, Lambda<ViewModelStoreOwner>(0) {
    override fun invoke(): ViewModelStoreOwner {
        return producer()
    }
}
