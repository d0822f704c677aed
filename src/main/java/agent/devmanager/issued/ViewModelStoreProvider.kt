/*
 * Returns the ViewModelStore of a lazily resolved owner, which is created on the first invoke and
 * reused afterwards.
 */
package agent.devmanager.issued

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
