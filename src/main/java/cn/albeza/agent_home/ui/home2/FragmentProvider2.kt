/*
 * Returns the same fragment given at construction on every call.
 */
package cn.albeza.agent_home.ui.home2

import androidx.fragment.app.Fragment

class FragmentProvider2(val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
