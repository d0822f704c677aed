/*
 * Returns the ViewModelStore of a lazily held owner. The owner is resolved on the first call.
 */
package agent.devmanager.issued

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner


class LazyViewModelStoreGetter(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
