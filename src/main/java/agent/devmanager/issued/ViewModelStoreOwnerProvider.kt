/*
 * Adapts an owner-producing lambda to Function0, calling it again on every invoke.
 */
package agent.devmanager.issued

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val producer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return producer()
    }
}
