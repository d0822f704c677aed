package agent.devmanager.issued

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Returns the captured fragment. */
internal class FragmentSupplier(
    private val fragment: Fragment,
) : Lambda<Fragment>(0), Function0<Fragment> {
    /**
     * Always hands back the same fragment passed in at construction.
     */
    override fun invoke(): Fragment = fragment
}
