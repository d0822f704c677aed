/*
 * Supplies CreationExtras for view-model creation. It returns the given producer's result when one
 * exists; otherwise it uses the owner's default extras if the owner offers a default factory, or
 * an empty set.
 */
package agent.devmanager.issued

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: owner.value.let {
                if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else CreationExtras.Empty
            }
    }
}
