/*
 * Returns the same fragment it was built with on every call, so that fragment can act as a
 * zero-argument producer.
 */
package agent.devmanager.issued

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FallbackFragmentProvider(
    private val fragment: Fragment,
) : Function0<Fragment>, Lambda<Fragment>(0) {
    override fun invoke(): Fragment {
        return fragment
    }
}
