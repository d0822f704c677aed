/*
 * Supplies CreationExtras for building a ViewModel. A producer given by the caller comes first.
 * Otherwise the extras come from the lazily resolved store owner's defaults.
 */
package agent.devmanager.issued

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FallbackExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras>, Lambda<CreationExtras>(0) {
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        if (producer != null) {
            // A non-null result from the producer wins. A missing producer or a null result falls
            // through to the owner.
            val result = producer()
            if (result != null) {
                return result
            }
        }

        // Reading value resolves the owner if that has not happened yet.
        val owner = ownerLazy.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            // Owners without default factory support get the empty extras.
            CreationExtras.Empty
        }
    }
}
