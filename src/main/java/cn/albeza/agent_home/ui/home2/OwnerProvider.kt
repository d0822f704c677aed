/*
 * Casts the wrapped provider's result to ViewModelStoreOwner; any other type throws
 * ClassCastException.
 */
package cn.albeza.agent_home.ui.home2

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(val provider: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return provider.invoke() as ViewModelStoreOwner
    }
}
