package agent.devmanager.issued

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Resolves the view model store owner from the given producer. */
internal class StoreOwnerProducer(
    private val producer: Function0<ViewModelStoreOwner>,
) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    /**
     * Calls the producer on every invocation; the result is not cached here.
     */
    override fun invoke(): ViewModelStoreOwner = producer()
}
