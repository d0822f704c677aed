/*
 * Delegates to the wrapped producer on every call and does no caching of its own.
 */
package agent.devmanager.issued

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(private val producer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return producer.invoke()
    }
}
