package agent.devmanager.issued

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import e.p.a.g0

class CreationExtrasResolver(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    /**
     * An explicit producer wins; otherwise the owner's default extras, or CreationExtras.Empty
     * when the owner offers none.
     */
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        return (g0.a(ownerLazy) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
