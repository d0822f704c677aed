/*
 * Chooses a ViewModelProvider.Factory. It takes the store owner's default factory when the owner
 * offers one, and otherwise the given fragment's default factory.
 */
package agent.devmanager.issued

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FallbackFactoryProvider(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory>, Lambda<ViewModelProvider.Factory>(0) {
    override fun invoke(): ViewModelProvider.Factory {
        val ownerProducer = ownerLazy.value
        // The safe cast gives null for owners that lack default factory support, and the elvis
        // then substitutes the fragment's factory.
        return (ownerProducer as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
