/*
 * Invokes the provider and casts to ViewModelStoreOwner; a non-owner result throws
 * ClassCastException.
 */
package cn.albeza.agent_home.ui.home2

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider2(val provider: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return provider.invoke() as ViewModelStoreOwner
    }
}
