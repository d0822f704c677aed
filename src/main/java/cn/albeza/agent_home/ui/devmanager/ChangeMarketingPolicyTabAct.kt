/*
 * Hosts two pager tabs, "标准版" at index 0 and "融合版" at index 1, and each tab keeps its own
 * DevTerminalListRequestInfo filter. Tapping the toolbar's right title opens
 * ChangeMarketingPolicyScreenAct with the current tab's filter. The returned filter replaces the
 * stored one and is pushed to that tab's fragment. After each result or page switch, the filter's
 * JSON is compared with a snapshot taken at start-up, and the icon turns red when they differ.
 * initToolbarWithDefaultTitle must run before initListeners, because it fills the lateinit filters
 * that the fragments are built from.
 */
package cn.albeza.agent_home.ui.devmanager

import app.dialog.asContext
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.dialog.deepCopy
import app.dialog.setTextDrawable
import app.navigation.startForResult
import agent.home.adapter.FragmentTabAdapter
import app.binding.TabPagerBaseBinding
import agent.devmanager.issued.ChangeMarketingPolicyIndeFragment
import agent.devmanager.issued.ChangeMarketingPolicyPublicFragment
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.DevTerminalListRequestInfo
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.tab.listener.ReqEvent
import cn.albeza.lib_res.R.mipmap
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.squareup.otto.Subscribe

@Route(path = "/policytemplate/ChangeMarketingPolicyTabAct")
class ChangeMarketingPolicyTabAct : BaseActivity<TabPagerBaseBinding>() {
    /**
     * Pager index of the shown tab; sendRequestInfoToFragment uses it to pick which fragment gets
     * a new filter.
     */
    var tabPosition: Int = 0
    /**
     * True while the "融合版" tab is shown; handleTabChange uses it to choose which filter and
     * default snapshot to work with.
     */
    var publicTab: Boolean = false
    /**
     * Filter for the "标准版" tab; it is replaced whenever the screen activity returns a result for
     * that tab.
     */
    private lateinit var mDevTerminalListRequestInfoInde: DevTerminalListRequestInfo
    private lateinit var mDevTerminalListRequestInfoPublic: DevTerminalListRequestInfo
    /**
     * Index 0 is the standard fragment and index 1 the public one, matching the tab titles and the
     * casts in sendRequestInfoToFragment.
     */
    private var fragments: ArrayList<Fragment>? = null
    lateinit var fragmentTabAdapter: FragmentTabAdapter

    /**
     * Gson JSON of the standard filter as first built; any later filter that serializes
     * differently counts as changed.
     */
    var indeDefaultOption = ""
    private var publicDefaultOption = ""


    override fun getLayoutId(): Int {
        return R.layout.agent_home_changemarketingpolicy_tab_act
    }


    override fun getDefaultTitle(): String {
        return "更改市场政策"
    }

    @Subscribe
    fun setReqEvent(data: ReqEvent) {
        // Other ReqEvent values are ignored; this one hides the head layout for as long as the
        // activity lives.
        if (data.event == "changeMarketingPolicyTab") {
            Logger.d("changeMarketingPolicyTab 隐藏公版tab----->")
            dataBinding.headLayout.visibility = View.GONE
        }
    }

    override fun applyOrientation() {
        super.applyOrientation()
    }

    override fun initListeners() {
        super.initListeners()
        // Title order must match the order in which fragments are added, because
        // setupWithViewPager labels pages by index.
        val tabs = arrayListOf<String>()
        tabs.add("标准版")
        tabs.add("融合版")
        fragments = ArrayList<Fragment>()
        val indeFragment = ChangeMarketingPolicyIndeFragment.newInstance(mDevTerminalListRequestInfoInde)
        if (indeFragment != null) fragments?.add(indeFragment)
        val publicFragment = ChangeMarketingPolicyPublicFragment.newInstance(mDevTerminalListRequestInfoPublic)
        if (publicFragment != null) fragments?.add(publicFragment)
        fragmentTabAdapter = FragmentTabAdapter(supportFragmentManager, fragments, tabs)
        dataBinding.viewPager.adapter = fragmentTabAdapter
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager)
        dataBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Positions 0 and 1 set publicTab, and any other position leaves it as it was.
            // handleTabChange(1) then only recolours the icon for the newly shown tab's filter; it
            // does not open the screen.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        publicTab = false
                    }
                    1 -> {
                        publicTab = true
                    }
                }
                tabPosition = position
                handleTabChange(1)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    override fun initToolbarWithDefaultTitle() {
       super.initToolbarWithDefaultTitle()
        // Both filters and their snapshots are created here, ahead of initListeners, which passes
        // them to the fragments' newInstance.
        initRequestInfos()
        val drawable = asContext().resources.getDrawable(mipmap.lib_res_icon_screen_data_back)
        // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
        // minimum dimensions first.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        dataBinding.toolbar.tvRightTitle.setCompoundDrawables(null, null, drawable, null)
        dataBinding.toolbar.tvRightTitle.setOnClickListener {
            handleTabChange(0)
        }
    }

    /**
     * Both filters start from identical arguments, so the two default snapshots hold the same
     * JSON; only the sixth and twenty-second arguments are non-empty.
     */
    private fun initRequestInfos() {
        //请求标准版终端列表
        mDevTerminalListRequestInfoInde = DevTerminalListRequestInfo(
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
            "DISTRIBUTION",
            "",
            "",
            "",
            ""
        )
        // The snapshot is taken once, so the icon compares against the start-up state, not against
        // the previous screen result.
        indeDefaultOption = Gson().toJson(mDevTerminalListRequestInfoInde)
        //请求公版终端列表
        mDevTerminalListRequestInfoPublic = DevTerminalListRequestInfo(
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
            "DISTRIBUTION",
            "",
            "",
            "",
            ""
        )
        publicDefaultOption = Gson().toJson(mDevTerminalListRequestInfoPublic)
    }


    /**
     * i == 0 opens the screen activity for the current tab and handles its result; i == 1 only
     * refreshes the icon; any other value does nothing.
     */
    fun handleTabChange(i: Int) {
        if (i == 0) {
            if (publicTab) {
                // The current public filter is passed in, so the screen starts from the last
                // applied state. The callback ignores a null Intent, which leaves the filter and
                // icon as they were.
                startForResult<ChangeMarketingPolicyScreenAct>(
                    "tag" to "",
                    "data" to mDevTerminalListRequestInfoPublic,
                    "devIssuedType" to "public"
                ) { data: Intent?->
                    if (data != null) {
                        // The result's "data" extra must be a DevTerminalListRequestInfo, or the
                        // cast fails.
                        mDevTerminalListRequestInfoPublic = data.getSerializableExtra("data") as DevTerminalListRequestInfo
                        var jsonStr = Gson().toJson(mDevTerminalListRequestInfoPublic)
                        var defaultOptionStr = publicDefaultOption
                        Logger.d("defaultOptionStr=$defaultOptionStr")
                        // The filter goes through JSON to an object and back after deepCopy, so
                        // the comparison uses the same Gson output format as the snapshot. For
                        // example, if the user returns without changing anything, the strings
                        // match and the plain icon is set; if any field differs, the red icon is
                        // set.
                        var requestInfoCopy =
                            Gson().fromJson(jsonStr, DevTerminalListRequestInfo::class.java)
                                .deepCopy()
                        if (TextUtils.equals(
                                defaultOptionStr,
                                Gson().toJson(requestInfoCopy)
                            )
                        ) {
                            dataBinding.toolbar.tvRightTitle.setTextDrawable(
                                mipmap.lib_res_icon_screen_data_back,
                                "right"
                            )
                        } else {
                            dataBinding.toolbar.tvRightTitle.setTextDrawable(
                                mipmap.lib_res_icon_screen_data_back_red,
                                "right"
                            )
                        }
                        // Applied after the icon update; tabPosition picks the target, and it
                        // matches publicTab because both are set together in onPageSelected.
                        sendRequestInfoToFragment(mDevTerminalListRequestInfoPublic)
                    }
                }
            } else {
                startForResult<ChangeMarketingPolicyScreenAct>(
                    "tag" to "",
                    "data" to mDevTerminalListRequestInfoInde,
                    "devIssuedType" to "inde"
                ) { data: Intent?->
                    if (data != null) {
                        // The standard branch mirrors the public one, but uses the standard
                        // filter, the "inde" type and indeDefaultOption.
                        mDevTerminalListRequestInfoInde = data.getSerializableExtra("data") as DevTerminalListRequestInfo
                        var jsonStr = Gson().toJson(mDevTerminalListRequestInfoInde)
                        var defaultOptionStr = indeDefaultOption
                        Logger.d("defaultOptionStr=$defaultOptionStr")
                        var requestInfoCopy =
                            Gson().fromJson(jsonStr, DevTerminalListRequestInfo::class.java)
                                .deepCopy()
                        if (TextUtils.equals(
                                defaultOptionStr,
                                Gson().toJson(requestInfoCopy)
                            )
                        ) {
                            dataBinding.toolbar.tvRightTitle.setTextDrawable(
                                mipmap.lib_res_icon_screen_data_back,
                                "right"
                            )
                        } else {
                            dataBinding.toolbar.tvRightTitle.setTextDrawable(
                                mipmap.lib_res_icon_screen_data_back_red,
                                "right"
                            )
                        }
                        sendRequestInfoToFragment(mDevTerminalListRequestInfoInde)
                    }
                }
            }
        }

        // Runs on every page switch, so the icon always reflects the filter of the tab now shown.
        if (i == 1) {
            if (publicTab) {
                Logger.d("defaultOptionStrPublic=$publicDefaultOption")
                // The same round trip as in the result callback, so a filter that is still at its
                // default gives exactly the snapshot string.
                var destJson =Gson().fromJson(Gson().toJson(mDevTerminalListRequestInfoPublic),DevTerminalListRequestInfo::class.java).deepCopy()
                if (TextUtils.equals(
                        publicDefaultOption,
                        Gson().toJson(destJson)
                    )
                ) {
                    dataBinding.toolbar.tvRightTitle.setTextDrawable(
                        mipmap.lib_res_icon_screen_data_back,
                        "right"
                    )
                } else {
                    dataBinding.toolbar.tvRightTitle.setTextDrawable(
                        mipmap.lib_res_icon_screen_data_back_red,
                        "right"
                    )
                }
            } else {
                Logger.d("defaultOptionStrInde=$indeDefaultOption")
                // Compared against the standard snapshot; an untouched standard filter therefore
                // shows the plain icon even if the public filter was changed.
                var destJson =Gson().fromJson(Gson().toJson(mDevTerminalListRequestInfoInde),DevTerminalListRequestInfo::class.java).deepCopy()
                if (TextUtils.equals(
                        indeDefaultOption,
                        Gson().toJson(destJson)
                    )
                ) {
                    dataBinding.toolbar.tvRightTitle.setTextDrawable(
                        mipmap.lib_res_icon_screen_data_back,
                        "right"
                    )
                } else {
                    dataBinding.toolbar.tvRightTitle.setTextDrawable(
                        mipmap.lib_res_icon_screen_data_back_red,
                        "right"
                    )
                }
            }
        }
    }

    /**
     * Position 0 goes to the fragment at index 0, and any other position to index 1. The casts
     * depend on the insertion order set up in initListeners.
     */
    private fun sendRequestInfoToFragment(requestInfo: DevTerminalListRequestInfo) {
        if (tabPosition == 0) {
            (fragments?.get(0) as ChangeMarketingPolicyIndeFragment)
                .apply {
                    setRequestInfo(requestInfo)
                }
        } else {
            (fragments?.get(1) as ChangeMarketingPolicyPublicFragment)
                .apply {
                    setRequestInfo(requestInfo)
                }
        }
    }

}
