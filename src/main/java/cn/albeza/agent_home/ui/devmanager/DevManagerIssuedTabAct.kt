/*
 * Hosts two tabbed fragments that list issued devices, and keeps a separate terminal-list filter
 * for each tab. initToolbarWithDefaultTitle reads the count data from the intent, builds both
 * default filters and saves their JSON as baselines. It must run before initListeners, which
 * passes those lateinit values into the fragments. Tapping the toolbar's right title opens
 * DevManagerIssuedScreenAct with the current tab's filter. A returned filter replaces that filter,
 * is pushed to the visible fragment, and turns the icon red when it no longer matches the baseline
 * JSON; switching pages only repaints the icon for the newly shown tab.
 */
package cn.albeza.agent_home.ui.devmanager

import app.dialog.asContext
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.DevTerminalListRequestInfo
import cn.albeza.agent_home.bean.TerminalCountInfo
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.tab.listener.ReqEvent
import cn.albeza.lib_res.R.mipmap
import com.alibaba.android.arouter.facade.annotation.Route
import agent.home.adapter.FragmentTabAdapter
import app.binding.TabPagerContentBinding
import agent.devmanager.issued.DevIssuedFragment
import agent.devmanager.issued.DevManagerIssuedPublicFragment
import app.navigation.ActivityNavigator
import app.dialog.deepCopy
import app.dialog.setTextDrawable
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.squareup.otto.Subscribe

@Route(path = "/devmanageract/DevManagerIssuedTabAct")
class DevManagerIssuedTabAct : BaseActivity<TabPagerContentBinding>() {

    /**
     * Index of the page last selected in the pager; dispatchToCurrentFragment picks its target
     * fragment by it, with 0 meaning the first fragment.
     */
    var tabPosition: Int = 0
    private var fragments: ArrayList<Fragment>? = null
    /**
     * True while page 1 is shown; it decides which of the two filters and baselines
     * updateRightTitleIcon works with.
     */
    var publicTabSelected: Boolean = false
    lateinit var fragmentTabAdapter: FragmentTabAdapter
    /**
     * Filter of the first tab; it is replaced whenever the screen activity returns a result for
     * that tab.
     */
    private lateinit var mDevTerminalListRequestInfoInde: DevTerminalListRequestInfo
    /**
     * Baseline JSON of the first tab's default filter, written once in initRequestInfos and
     * compared with later filters to choose the icon colour.
     */
    var indeJson: String = ""
    private lateinit var mDevTerminalListRequestInfoPublic: DevTerminalListRequestInfo
    private var publicJson: String = ""
    /**
     * Count data received through the "data" extra and handed to both fragments.
     */
    lateinit var mTerminalCountInfo: TerminalCountInfo.Data

    @Subscribe
    public fun setReqEvent(data: ReqEvent) {
        // Only the event named devManagerIssuedTab has an effect here, and it hides the head
        // layout; other events are ignored.
        if (data.event == "devManagerIssuedTab") {
            Logger.d("devManagerIssuedTab 隐藏公版tab----->")
            dataBinding.headLayout.visibility = View.GONE
        }
    }

    override fun initListeners() {
        super.initListeners()
        val titleList = ArrayList<String>()
        titleList.add("标准版")
        titleList.add("融合版")

        // Fragments are added in tab order, so index 0 is DevIssuedFragment and index 1 is
        // DevManagerIssuedPublicFragment; dispatchToCurrentFragment casts by that order. The
        // lateinit count data and filters read here must already be set, or the access throws.
        fragments = ArrayList()
        //机具下发 - 标机版
        DevIssuedFragment.newInstance(mTerminalCountInfo, mDevTerminalListRequestInfoInde)
            ?.let { fragments?.add(it) }
        //机具下发 - 融合版
        DevManagerIssuedPublicFragment.newInstance(mTerminalCountInfo, mDevTerminalListRequestInfoPublic)
            ?.let { fragments?.add(it) }
        fragmentTabAdapter = FragmentTabAdapter(supportFragmentManager, fragments, titleList)
        dataBinding.viewPager.adapter = fragmentTabAdapter
        // TabLayout builds its tabs from the pager's adapter and follows page changes from here
        // on.
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager)
        dataBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Positions other than 0 and 1 leave publicTabSelected as it was but still update
                // tabPosition.
                when (position) {
                    0 -> {
                        publicTabSelected = false
                    }
                    1 -> {
                        publicTabSelected = true
                    }
                    else -> {}
                }
                tabPosition = position
                // Recolours the right-title icon for the newly selected tab's filter without
                // opening the filter screen.
                updateRightTitleIcon(1)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    override fun getDefaultTitle(): String {
        return "下发机具"
    }

    override fun getLayoutId(): Int {
        return R.layout.agent_home_dev_issued_tab_act
    }

    override fun applyOrientation() {
        super.applyOrientation()
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        // Throws if the "data" extra is missing or is not a TerminalCountInfo.Data.
        mTerminalCountInfo = intent.getSerializableExtra("data") as TerminalCountInfo.Data
        // Must run before anything reads the filter fields or their baseline JSON.
        initRequestInfos()
        val rightDrawable = asContext().resources.getDrawable(mipmap.lib_res_icon_screen_data_back)
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; otherwise the icon would have zero size.
        rightDrawable.setBounds(
            0, 0,
            rightDrawable.minimumWidth, rightDrawable.minimumHeight
        )
        dataBinding.toolbar.tvRightTitle.setCompoundDrawables(
            null, null,
            rightDrawable, null
        )
        // Opens the filter screen for whichever tab is currently selected.
        dataBinding.toolbar.tvRightTitle.setOnClickListener {
            updateRightTitleIcon(0)
        }
    }

    /**
     * Both tabs start from identical defaults, with ALL as the sixth argument, DISTRIBUTION as the
     * twenty-second and every other field empty. They are built as separate objects so each tab's
     * filter can change on its own.
     */
    fun initRequestInfos() {
        mDevTerminalListRequestInfoInde = DevTerminalListRequestInfo(
            "", "", "", "",
            "", "ALL", "", "",
            "", "", "", "",
            "", "",
            "", "", "",
            "", "", "", "",
            "DISTRIBUTION", "", "", "", ""
        )
        // Serialised right after construction, so this JSON is the unchanged default that the icon
        // check compares with.
        indeJson = Gson().toJson(mDevTerminalListRequestInfoInde)
        mDevTerminalListRequestInfoPublic = DevTerminalListRequestInfo(
            "", "", "", "",
            "", "ALL", "", "",
            "", "", "", "",
            "", "",
            "", "", "",
            "", "", "", "",
            "DISTRIBUTION", "", "", "", ""
        )
        publicJson = Gson().toJson(mDevTerminalListRequestInfoPublic)
    }

    private fun dispatchToCurrentFragment(requestBean: DevTerminalListRequestInfo) {
        // Any tabPosition other than 0 goes to the second fragment; the casts depend on the order
        // in which initListeners added the fragments.
        if (tabPosition == 0){
            (fragments?.get(0) as DevIssuedFragment).refreshWithRequest(requestBean)
        }else{
            (fragments?.get(1) as DevManagerIssuedPublicFragment).applyRequestInfo(requestBean)
        }
    }

    // 0：打开筛选页；1：仅按当前筛选条件刷新图标
    fun updateRightTitleIcon(formType: Int) {
        with(dataBinding) {
            // With 0 the current tab's filter is sent to DevManagerIssuedScreenAct, and the
            // callback runs when that screen finishes; a null result leaves the filter, the icon
            // and the fragment unchanged.
            if (formType == 0){
                if (publicTabSelected) {
                    ActivityNavigator.startForResult<DevManagerIssuedScreenAct>(
                        this@DevManagerIssuedTabAct,
                        "tag" to "",
                        "data" to mDevTerminalListRequestInfoPublic,
                        "devIssuedType" to "public",
                    ) { result ->
                        if (result != null) {
                            // The returned filter replaces this tab's filter, so the next opening
                            // of the screen starts from it.
                            mDevTerminalListRequestInfoPublic = result.getSerializableExtra("data") as DevTerminalListRequestInfo
                            val toJson = Gson().toJson(mDevTerminalListRequestInfoPublic)
                            // The filter is serialised again only after a Gson round trip and
                            // deepCopy, the same steps the formType 1 branch uses, so both
                            // branches judge it the same way.
                            val fromJson = Gson().fromJson(toJson, DevTerminalListRequestInfo::class.java)
                            Logger.d("defaultOptionStr=" + publicJson)
                            // Example: returning the untouched defaults yields JSON equal to
                            // publicJson and the plain icon; changing any one field makes the
                            // strings differ and shows the red icon.
                            if (TextUtils.equals(publicJson, Gson().toJson(fromJson.deepCopy()))) {
                                toolbar.tvRightTitle.setTextDrawable(mipmap.lib_res_icon_screen_data_back, "right")
                            } else {
                                toolbar.tvRightTitle.setTextDrawable(mipmap.lib_res_icon_screen_data_back_red, "right")
                            }
                            // The visible fragment reloads with the new filter; tabPosition and
                            // publicTabSelected change together in onPageSelected, so this reaches
                            // the matching fragment.
                            dispatchToCurrentFragment(mDevTerminalListRequestInfoPublic)
                        }
                    }
                }else{
                    ActivityNavigator.startForResult<DevManagerIssuedScreenAct>(
                        this@DevManagerIssuedTabAct,
                        "tag" to "",
                        "data" to mDevTerminalListRequestInfoInde,
                        "devIssuedType" to "inde",
                    ) { result ->
                        if (result != null) {
                            // Same flow for the first tab, using the inde filter with indeJson as
                            // the baseline.
                            mDevTerminalListRequestInfoInde = result.getSerializableExtra("data") as DevTerminalListRequestInfo
                            val toJson = Gson().toJson(mDevTerminalListRequestInfoInde)
                            val fromJson = Gson().fromJson(toJson, DevTerminalListRequestInfo::class.java)
                            Logger.d("defaultOptionStr=" + indeJson)
                            if (TextUtils.equals(indeJson, Gson().toJson(fromJson.deepCopy()))) {
                                toolbar.tvRightTitle.setTextDrawable(mipmap.lib_res_icon_screen_data_back, "right")
                            } else {
                                toolbar.tvRightTitle.setTextDrawable(mipmap.lib_res_icon_screen_data_back_red, "right")
                            }
                            dispatchToCurrentFragment(mDevTerminalListRequestInfoInde)
                        }
                    }
                }
            }
            // With 1 nothing is opened; only the icon is recomputed from the stored filter of the
            // selected tab, as after a page switch.
            if (formType == 1){
                if (publicTabSelected) {
                    Logger.d("defaultOptionStrPublic=$publicJson")
                    val fromJson = Gson().fromJson(
                        Gson().toJson(mDevTerminalListRequestInfoPublic),
                        DevTerminalListRequestInfo::class.java
                    )
                    if (TextUtils.equals(
                            publicJson,
                            Gson().toJson(fromJson.deepCopy())
                        )
                    ) {
                        toolbar.tvRightTitle.setTextDrawable(mipmap.lib_res_icon_screen_data_back, "right")
                    } else {
                        toolbar.tvRightTitle.setTextDrawable(mipmap.lib_res_icon_screen_data_back_red, "right")
                    }
                }else{
                    Logger.d("defaultOptionStrInde=$indeJson")
                    val fromJson = Gson().fromJson(
                        Gson().toJson(mDevTerminalListRequestInfoInde),
                        DevTerminalListRequestInfo::class.java
                    )
                    if (TextUtils.equals(
                            indeJson,
                            Gson().toJson(fromJson.deepCopy())
                        )
                    ) {
                        toolbar.tvRightTitle.setTextDrawable(mipmap.lib_res_icon_screen_data_back, "right")
                    } else {
                        toolbar.tvRightTitle.setTextDrawable(mipmap.lib_res_icon_screen_data_back_red, "right")
                    }
                }
            }
        }
    }
}
