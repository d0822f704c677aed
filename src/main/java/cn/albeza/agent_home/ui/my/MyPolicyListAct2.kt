/*
 * Builds the policy tabs from the login: the own-policy fragment every time, plus the added-policy
 * fragment only when myAddPolicyShow is true.
 */
package cn.albeza.agent_home.ui.my

import android.view.View
import androidx.fragment.app.Fragment
import agent.home.adapter.FragmentTabAdapter
import app.binding.TabLayoutPagerBinding
import app.myagent.policy.MyAgentPolicyFragment
import app.myagent.policy.MyCreatePolicyFragment
import app.session.UserSession
import cn.albeza.agent_home.R
import cn.albeza.lib_core.base.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 我的政策: my own policies, and (when the login allows it) the policies I added.
 */
@Route(path = "/agent_my/MyPolicyListAct2")
class MyPolicyListAct2 : BaseActivity<TabLayoutPagerBinding>() {

    override fun getDefaultTitle() = "我的政策"

    override fun getLayoutId() = R.layout.agent_home_mypolicylist_act2

    override fun initListeners() {
        super.initListeners()
        // titles and fragments are filled in step, so each title sits at the index of its
        // fragment.
        val titles = arrayListOf("我的政策")
        val fragments = arrayListOf<Fragment>(MyAgentPolicyFragment.newInstance(""))
        if (UserSession.getLogin()?.myAddPolicyShow == true) {
            titles.add("我加的政策")
            fragments.add(MyCreatePolicyFragment.newInstance("MY_ADD_POLICY"))
        } else {
            // With one tab, or with no login at all, the tab strip is hidden and the pager shows
            // only my policies.
            dataBinding.tabLayout.visibility = View.GONE
        }
        dataBinding.pager.adapter = FragmentTabAdapter(supportFragmentManager, fragments, titles)
        dataBinding.tabLayout.setupWithViewPager(dataBinding.pager)
    }
}
