/*
 * Hosts a two-tab pager for terminal recovery, one tab by agent and one by organization, each fed
 * a filter request object built in initToolbarWithDefaultTitle. The toolbar's right button opens a
 * screening activity for the current tab through a helper ActivityResultFragment. The returned
 * filter replaces that tab's request, is pushed into its fragment, and its JSON is compared with
 * the JSON captured at startup to pick the plain or red icon. Page changes update currentTab and
 * rerun only the icon check. Both request fields are lateinit, so they must be set before initTabs
 * reads them.
 */
package cn.albeza.agent_home.ui.devmanager

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.viewpager.widget.ViewPager
import agent.home.adapter.FragmentTabAdapter
import agent.devmanager.issued.DevRecoveryFragment
import agent.devmanager.issued.DevRecoveryOrganFragment
import app.accountdetails.AccountDetailsViewModel
import app.binding.TabPagerBinding3
import app.dialog.deepCopy
import app.dialog.setTextDrawable
import app.navigation.ActivityResultFragment
import app.navigation.ActivityResultRequestCode
import app.navigation.startActivity
import app.navigation.putExtras
import cn.albeza.agent_home.bean.DevTerminalListOrgRequestInfo
import cn.albeza.agent_home.bean.DevTerminalListRequestInfo
import cn.albeza.agent_home.bean.TerminalCountInfo
import cn.albeza.agent_home.R
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_res.R.mipmap
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.orhanobut.logger.Logger
/**
 * 机具回收
 */
@Route(path = "/devmanageract/DevManagerRecoverysAct")
class DevManagerRecoverysAct : BaseActivity<TabPagerBinding3>() {
    private val viewModel by viewModels<AccountDetailsViewModel>()

    /**
     * Filled in initTabs with the agent fragment first and the organization fragment second, the
     * same order as the tab titles, and indexed by currentTab.
     */
    private var fragments: java.util.ArrayList<androidx.fragment.app.Fragment>? = null
    lateinit var fragmentTabAdapter: FragmentTabAdapter

    /**
     * Index of the selected page, 0 for the agent tab and any other value for the organization
     * tab; set only by the page-change listener and read to pick the request, screen and fragment
     * to use.
     */
    var currentTab: Int = 0

    lateinit var mDevTerminalListRequestInfo: DevTerminalListRequestInfo
    lateinit var mDevTerminalListOrgRequestInfo: DevTerminalListOrgRequestInfo

    lateinit var mTerminalCountInfo: TerminalCountInfo.Data
    private var devTypeKey: String = "ALL"

    /**
     * Passed to both screening activities; becomes "all" only when devTypeKey is "ALL", otherwise
     * stays empty.
     */
    private var devIssuedType: String = ""

    /**
     * JSON of each request as first built, before any screening; these are the baselines that
     * decide whether a filter counts as active, and only this class can change them.
     */
    var defaultOptionStrAgent: String = ""
        private set
    var defaultOptionStrOrg: String = ""
        private set

    override fun getLayoutId(): Int {
        return R.layout.agent_home_dev_recoverys_act
    }

    override fun applyOrientation() {
        super.applyOrientation()
    }

    override fun initListeners() {
        super.initListeners()
        initTabs()
    }

    override fun getDefaultTitle(): String {
        return "回收机具"
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        // Cast without a null check, so the launching intent must carry a TerminalCountInfo.Data
        // under "data".
        this.mTerminalCountInfo = intent.getSerializableExtra("data") as TerminalCountInfo.Data
        // toString() turns a missing extra into the text "null", which is not "ALL", so
        // devIssuedType then stays empty.
        this.devTypeKey = intent.getStringExtra("devTypeKey").toString()
        if (devTypeKey == "ALL") {
            devIssuedType = "all"
        }
        // When directOrg is true the rootLayout is shown and setNoScroll(false) is applied to the
        // pager; when false, the layout is hidden and setNoScroll(true) is applied.
        if (this.mTerminalCountInfo.directOrg){
            this.dataBinding.rootLayout.visibility = View.VISIBLE
            this.dataBinding.viewPager.setNoScroll(false)
        } else {
            this.dataBinding.rootLayout.visibility = View.GONE
            this.dataBinding.viewPager.setNoScroll(true)
        }
        // Every argument starts empty except the sixth, "ALL", and the twenty-second, "RECOVERY";
        // what each position means comes from the DevTerminalListRequestInfo constructor.
        this.mDevTerminalListRequestInfo = DevTerminalListRequestInfo(
            "",
            "",
            "",
            "",
            "",
            "ALL",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "RECOVERY",
            "",
            "",
            "",
            ""
        )
        // Serialized right after construction, so it records the unscreened state that later
        // comparisons measure against.
        this.defaultOptionStrAgent = Gson().toJson(this.mDevTerminalListRequestInfo)
        // Same pattern for the organization tab, with "ORG_RECOVERY" in the twenty-first position
        // and a longer argument list.
        this.mDevTerminalListOrgRequestInfo = DevTerminalListOrgRequestInfo(
            "",
            "",
            "",
            "",
            "",
            "ALL",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "ORG_RECOVERY",
            "",
            "",
            "",
            "",
            "",
            ""
        )
        this.defaultOptionStrOrg = Gson().toJson(this.mDevTerminalListOrgRequestInfo)

        dataBinding.toolbar.tvRightTitle.setTextDrawable(
            mipmap.lib_res_icon_screen_data_back, "right"
        )
        // Argument 0 opens the screen for the current tab, whereas 1 only repaints the icon.
        this.dataBinding.toolbar.tvRightTitle.setOnClickListener { openScreenOrUpdateIcon(0) }
    }

    private fun initTabs() {
        val binding = this.dataBinding
        val titles = arrayListOf<String>()
        titles.add("从代理回收")
        titles.add("从机构回收")
        this.fragments = java.util.ArrayList<androidx.fragment.app.Fragment>()
        DevRecoveryFragment.newInstance(mDevTerminalListRequestInfo)?.let { fragments?.add(it) }
        DevRecoveryOrganFragment.newInstance(mDevTerminalListOrgRequestInfo)?.let { fragments?.add(it) }
        this.fragmentTabAdapter = FragmentTabAdapter(supportFragmentManager, this.fragments, titles)
        dataBinding.viewPager.adapter = this.fragmentTabAdapter

        // Links the tab strip to the pager so selecting a tab changes the page and paging
        // highlights the tab, with labels taken from the adapter's titles.
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager)

        this.dataBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // 当前Fragment是在哪个位置( Position )的时候执行
            override fun onPageSelected(position: Int) {
                currentTab = position

                // Passing 1 skips launching the screen and repaints the toolbar icon for the newly
                // selected tab, since each tab keeps its own request and baseline.
                openScreenOrUpdateIcon(1)
            }

            // 当前Fragment滚动移动的时候调用
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // 当Fragment滚动状态改变的时候调用
            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun refreshCurrentFragment() {
        // Tab 0 gets the agent request through updateRequestInfo and any other index gets the
        // organization request through resetRequestInfo, with the fragment cast to the type
        // expected at that index.
        if (this.currentTab == 0) {
            (fragments?.get(currentTab) as DevRecoveryFragment).updateRequestInfo(mDevTerminalListRequestInfo)
        } else {
            (fragments?.get(currentTab) as DevRecoveryOrganFragment).resetRequestInfo(mDevTerminalListOrgRequestInfo)
        }
    }

    /**
     * Type 0 launches the current tab's screening activity and applies its result; any other value
     * only recomputes the icon. Example: after screening changes the agent request, its JSON no
     * longer equals defaultOptionStrAgent and the red icon shows; switching to an unscreened
     * organization tab then shows the plain icon.
     */
    fun openScreenOrUpdateIcon(type: Int) {
        val binding = this.dataBinding
        if (type == 0) {
            if (this.currentTab == 0) {
                val intent = Intent(
                    this@DevManagerRecoverysAct,
                    DevManagerRecoveryAgentScreenAct::class.java
                ).putExtras(
                    "tag" to "agent",
                    "data" to mDevTerminalListRequestInfo,
                    "devIssuedType" to devIssuedType
                )
                // A new helper fragment for each launch; the callback removes it once a result
                // arrives, so helpers do not accumulate.
                val fragment = ActivityResultFragment()
                // Increments the shared counter before use so this launch's request code differs
                // from the one before it.
                ActivityResultRequestCode.requestCode++
                fragment.startForResult(ActivityResultRequestCode.requestCode, intent) {
                    // A null result intent leaves the request and icon untouched, but the helper
                    // is still removed below.
                    it?.let {
                        // The returned filter replaces the stored request entirely, so the screen
                        // activity must return a DevTerminalListRequestInfo under "data".
                        this.mDevTerminalListRequestInfo = it.getSerializableExtra("data") as DevTerminalListRequestInfo

                        Logger.d("defaultOptionStrAgent=${defaultOptionStrAgent}")
                        // Plain icon only when the returned filter serializes to exactly the
                        // startup JSON, red otherwise; this is a whole-string comparison, so any
                        // changed field turns the icon red.
                        if (TextUtils.equals(defaultOptionStrAgent,Gson().toJson(this.mDevTerminalListRequestInfo.deepCopy()))){
                            binding.toolbar.tvRightTitle.setTextDrawable(
                                mipmap.lib_res_icon_screen_data_back, "right"
                            )
                        }else{
                            binding.toolbar.tvRightTitle.setTextDrawable(
                                mipmap.lib_res_icon_screen_data_back_red, "right"
                            )
                        }

                        // 更新当前tab请求数据
                        this.refreshCurrentFragment()
                    }
                    this@DevManagerRecoverysAct.fragmentManager.beginTransaction()
                        .remove(fragment).commitAllowingStateLoss()
                }
                // Attaches the helper under its class's simple name, committing even if the
                // activity's state has already been saved.
                this@DevManagerRecoverysAct.fragmentManager.beginTransaction()
                    .add(fragment, ActivityResultFragment::class.java.simpleName)
                    .commitAllowingStateLoss()
            } else {
                // Mirrors the agent branch with the organization screen activity, request field
                // and baseline.
                val intent = Intent(
                    this@DevManagerRecoverysAct,
                    DevManagerRecoveryOrganScreenAct::class.java
                ).putExtras(
                    "tag" to "agent",
                    "data" to mDevTerminalListOrgRequestInfo,
                    "devIssuedType" to devIssuedType
                )
                val fragment = ActivityResultFragment()
                ActivityResultRequestCode.requestCode++
                fragment.startForResult(ActivityResultRequestCode.requestCode, intent) {
                    it?.let {
                        this.mDevTerminalListOrgRequestInfo =
                            it.getSerializableExtra("data") as DevTerminalListOrgRequestInfo

                        Logger.d("defaultOptionStrOrg=${defaultOptionStrOrg}")
                        if (TextUtils.equals(defaultOptionStrOrg,Gson().toJson(this.mDevTerminalListOrgRequestInfo.deepCopy()))){
                            binding.toolbar.tvRightTitle.setTextDrawable(
                                mipmap.lib_res_icon_screen_data_back, "right"
                            )
                        }else{
                            binding.toolbar.tvRightTitle.setTextDrawable(
                                mipmap.lib_res_icon_screen_data_back_red, "right"
                            )
                        }
                        // 更新当前tab请求数据
                        this.refreshCurrentFragment()
                    }
                    this@DevManagerRecoverysAct.fragmentManager.beginTransaction()
                        .remove(fragment).commitAllowingStateLoss()
                }
                this@DevManagerRecoverysAct.fragmentManager.beginTransaction()
                    .add(fragment, ActivityResultFragment::class.java.simpleName)
                    .commitAllowingStateLoss()
            }
        } else {
            // Icon-only path: compares the current tab's stored request with that tab's own
            // baseline, and no activity is started.
            if (this.currentTab == 0) {
                if (TextUtils.equals(defaultOptionStrAgent,Gson().toJson(this.mDevTerminalListRequestInfo.deepCopy()))){
                    binding.toolbar.tvRightTitle.setTextDrawable(
                        mipmap.lib_res_icon_screen_data_back, "right"
                    )
                }else{
                    binding.toolbar.tvRightTitle.setTextDrawable(
                        mipmap.lib_res_icon_screen_data_back_red, "right"
                    )
                }
            } else {
                if (TextUtils.equals(defaultOptionStrOrg,Gson().toJson(this.mDevTerminalListOrgRequestInfo.deepCopy()))){
                    binding.toolbar.tvRightTitle.setTextDrawable(
                        mipmap.lib_res_icon_screen_data_back, "right"
                    )
                }else{
                    binding.toolbar.tvRightTitle.setTextDrawable(
                        mipmap.lib_res_icon_screen_data_back_red, "right"
                    )
                }
            }
        }
    }
}
