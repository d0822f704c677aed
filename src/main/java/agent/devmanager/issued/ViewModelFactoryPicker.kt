/*
 * Chooses the ViewModelProvider.Factory for a lazily resolved owner, exposed as a zero-argument
 * function.
 */
package agent.devmanager.issued

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Uses the owner's default factory, falling back to the fragment's. */
internal class ViewModelFactoryPicker(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy resolves the owner if that has not happened yet.
        val storeOwner: ViewModelStoreOwner = ownerLazy.value
        val owner: ViewModelStoreOwner = storeOwner
        // The safe cast gives null for an owner without a default factory; for example, an owner
        // that is only a ViewModelStoreOwner falls back to the fragment's factory.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
