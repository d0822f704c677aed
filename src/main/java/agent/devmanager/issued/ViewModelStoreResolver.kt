/*
 * Supplies a ViewModelStore whose owner is resolved only when the store is first asked for.
 */
package agent.devmanager.issued

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Returns the view model store of the lazily resolved owner. */
internal class ViewModelStoreResolver(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Every call reads the same lazy, so all calls return the store of one owner.
        val storeOwner: ViewModelStoreOwner = ownerLazy.value
        val receiver: ViewModelStoreOwner = storeOwner
        return receiver.viewModelStore
    }
}
