/*
 * Supplies CreationExtras as a zero-argument function, picking the first non-null source in a
 * fixed order.
 */
package agent.devmanager.issued

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Uses the given extras, else the owner's default extras, else empty extras. */
internal class CreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The producer runs again on every call; a null producer and a null result both fall
        // through.
        val invoke: CreationExtras? = extrasProducer?.invoke()
        if (invoke != null) return invoke
        // Reading the lazy resolves the owner on first use, and only when no explicit extras were
        // returned.
        val storeOwner: ViewModelStoreOwner = ownerLazy.value
        val owner: ViewModelStoreOwner = storeOwner
        // An owner that is only a ViewModelStoreOwner contributes nothing, so the empty extras are
        // returned.
        val extras: CreationExtras? = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else null
        return extras ?: CreationExtras.Empty
    }
}
