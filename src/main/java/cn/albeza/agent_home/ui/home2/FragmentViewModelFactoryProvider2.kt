/*
 * Chooses a ViewModel factory, preferring the lazy owner's default factory and falling back to the
 * fragment's default factory.
 */
package cn.albeza.agent_home.ui.home2

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FragmentViewModelFactoryProvider2(val fragment: Fragment, val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {

        // Reading owner.value resolves the lazy owner the first time this runs.
        return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
