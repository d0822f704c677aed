/*
 * Returns the captured fragment unchanged each time it is invoked.
 */
package agent.devmanager.issued

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
