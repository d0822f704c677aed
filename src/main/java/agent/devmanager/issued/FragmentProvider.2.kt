package agent.devmanager.issued

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {

    /**
     * Every call returns the same fragment passed to the constructor.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
