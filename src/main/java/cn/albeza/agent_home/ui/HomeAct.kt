/*
 * Hosts a three-page home screen in a ViewPager paired with a bottom navigation bar, and starts
 * the account and shared-dictionary requests that the screen depends on. A tab tap sets the pager
 * item. The pager then calls onPageSelected, which reselects the matching bar tab and switches the
 * status-bar font color, so the two widgets stay in step whichever one the user touches. A
 * ReqEvent bus subscriber either reruns refreshAll or switches to the data tab. The fragments list
 * is filled during toolbar setup, and refreshHomeFragment later reads it, assuming index 0 holds
 * HomeFragment. The back key sends the user to the launcher and consumes the key.
 */
package cn.albeza.agent_home.ui

import android.content.Intent
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.session.UserSession
import app.dialog.launchKt
import app.dialog.showActivityMessage
import app.util.KvStore
import agent.home.adapter.TabPagerAdapter
import app.binding.BottomNavViewPagerBinding
import app.home.common.CommonViewModel
import agent.home.net.home.HomeViewModel
import agent.home.data.fragment.DataFragment
import cn.albeza.agent_home.ui.home2.HomeFragment
import agent.policy.util.BankPayCache
import cn.albeza.agent_home.R
import cn.albeza.agent_home.ui.my.MyFragment
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.bean.AgentListAddressInfo
import cn.albeza.lib_core.view.tab.listener.ReqEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.orhanobut.logger.Logger
import com.squareup.otto.Subscribe

@Route(path = "/agent_home/HomeAct")
class HomeAct : BaseActivity<BottomNavViewPagerBinding>(),
    BottomNavigationBar.OnTabSelectedListener, ViewPager.OnPageChangeListener {

    /**
     * Both view models are scoped to this activity, so they live as long as the activity and keep
     * their state across configuration changes.
     */
    private val homeViewModel: HomeViewModel by viewModels()
    private val dataViewModel: CommonViewModel by viewModels()

    /**
     * The order must match the titles and the bar items: position n in the pager is tab n in the
     * bar, and index 0 is cast to HomeFragment in refreshHomeFragment.
     */
    private val fragments = mutableListOf<Fragment>()
    private lateinit var fragmentTabAdapter: TabPagerAdapter

    override fun getDefaultTitle(): String = ""

    override fun getLayoutId(): Int = R.layout.agent_home_act

    override fun applyOrientation() {
        super.applyOrientation()

        applyDarkStatusBar()

        // A true value shows the loading indicator; false or null dismisses it.
        observeLiveData(homeViewModel.loading, action = {
            if (it == true)
                showLoading()
            else
                dismissLoading()
        })

        // 拿地区树数据监听
        observeLiveData(dataViewModel.areaTreeData, action = {
            val areaTreeInfo = Gson().fromJson(it, AgentListAddressInfo::class.java)
            if (areaTreeInfo != null && 200 == areaTreeInfo.code) {
                // The raw JSON string is stored only when it parses to a non-null object with code
                // 200. Anything else, including a null or empty response that Gson turns into
                // null, shows the error message and leaves the previously stored tree in place.
                KvStore.putValue("ADDRESS_GETAREATREE", it)
            } else {
                showActivityMessage(this, "拿地区数据异常")
            }
        })

    }

    override fun initListeners() {
        super.initListeners()
        // Fetches the user asynchronously, so refreshAll runs straight away without waiting for
        // the session to update.
        requestUserInfo()
        refreshAll()
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        initBottomNavViewPager()
    }

    private fun initBottomNavViewPager() {
        dataBinding.apply {
            // Clearing first keeps a repeated call from adding a second set of pages behind the
            // first three.
            fragments.clear()
            fragments.add(HomeFragment.newInstance())
            fragments.add(DataFragment.newInstance())
            fragments.add(MyFragment.newInstance())

            val titles = mutableListOf<String>()
            titles.add("首页")
            titles.add("数据")
            titles.add("我的")

            fragmentTabAdapter = TabPagerAdapter(supportFragmentManager, fragments, titles)

            viewPager.adapter = fragmentTabAdapter
            // A limit of 2 with three pages keeps every page alive from any position, so switching
            // tabs never recreates a fragment.
            viewPager.offscreenPageLimit = 2
            bottomNavigationBar.clearAll()
            bottomNavigationBar.setMode(1)
            bottomNavigationBar.setBackgroundStyle(1)
            //设置tab项
            bottomNavigationBar.addItem(BottomNavigationItem(R.mipmap.tabbar_home_nor, titles[0]))
            bottomNavigationBar.addItem(BottomNavigationItem(R.mipmap.tabbar_data_nor, titles[1]))
            bottomNavigationBar.addItem(BottomNavigationItem(R.mipmap.tabbar_mine_nor, titles[2]))

            // Starting on 0 matches the pager's initial item, so the bar and pager agree before
            // any selection happens.
            bottomNavigationBar.setFirstSelectedPosition(0)
            bottomNavigationBar.setActiveColor(cn.albeza.lib_res.R.color.lib_res_themeColor)
            bottomNavigationBar.elevation = 0F
            // The bar draws the added items only once initialise runs, so all items and styling
            // must be set before this call.
            bottomNavigationBar.initialise()
            bottomNavigationBar.setTabSelectedListener(this@HomeAct)
            viewPager.addOnPageChangeListener(this@HomeAct)
        }
    }

    override fun onTabSelected(position: Int) {
        // Changing currentItem makes ViewPager call onPageSelected, which applies the status-bar
        // style for the new page.
        dataBinding.viewPager.currentItem = position
    }

    override fun onTabReselected(position: Int) {

    }

    override fun onTabUnselected(position: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // Pages 0 and 1 use light status-bar text and page 2 uses dark text; any other position
        // changes nothing.
        when (position) {
            0 -> {
                applyDarkStatusBar()
                dataBinding.bottomNavigationBar.selectTab(0)
            }
            1 -> {
                applyDarkStatusBar()
                dataBinding.bottomNavigationBar.selectTab(1)
            }
            2 -> {
                applyLightStatusBar()
                dataBinding.bottomNavigationBar.selectTab(2)
            }
        }
    }

    /**
     * Events match only by exact string, and other values are ignored. The data-tab case calls
     * onPageSelected(1) directly rather than setting the pager item, which updates the status bar
     * and the bar tab.
     */
    @Subscribe
    fun setReqEvent(data: ReqEvent) {
        if (data.event == "refurbish") {
            Logger.d("初始化数据请求----->")
            refreshAll()
        } else if (data.event == "requestToDayPerformance") {
            // 切换到数据tab
            onPageSelected(1)
        }
    }

    override fun onRestart() {
        super.onRestart()
        Logger.d(tag, "onRestart ")
        // Refreshes the home page each time the activity returns to the foreground. This needs
        // initBottomNavViewPager to have run, so fragments[0] exists and is a HomeFragment.
        refreshHomeFragment()
    }

    //点击返回桌面
    private fun backToDesktop() {
        // 创建一个新的Intent来启动默认的启动器界面（桌面）
        val homeIntent = Intent(Intent.ACTION_MAIN)
        // 设置Intent为Activity的新任务
        homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // 指定Intent的类别为HOME
        homeIntent.addCategory(Intent.CATEGORY_HOME)
        // The CATEGORY_HOME intent opens the launcher while this task stays in the background.
        startActivity(homeIntent)
    }

    /**
     * 刷新首页组件
     */
    private fun refreshHomeFragment() {
        (fragments[0] as HomeFragment).onShareDialogDismiss()
    }

    private fun refreshAll() {
        // The response arrives later through the areaTreeData observer registered in
        // applyOrientation.
        dataViewModel.getAreaTree()
        cacheUserSettings()
        dataViewModel.getBizDict()
    }

    //保存一些用户配置缓存信息
    private fun cacheUserSettings() {
        // 拿缓存数据
        val pubCacheMap = BankPayCache.getPubCacheMap()
        // A missing cache key becomes an empty string, so each of the seven codes is always
        // requested, with or without a cached value.
        val areaInfo = pubCacheMap["area_info"] ?: ""
        val bankInfo = pubCacheMap["bank_info"] ?: ""
        val SETTLE_TYPE = pubCacheMap["SETTLE_TYPE"] ?: ""
        val bank_image = pubCacheMap["bank_image"] ?: ""
        val TRANS_STATUS = pubCacheMap["TRANS_STATUS"] ?: ""
        val SETTLE_STATUS = pubCacheMap["SETTLE_STATUS"] ?: ""
        val CARD_TYPE = pubCacheMap["CARD_TYPE"] ?: ""

        //地区信息缓存
        dataViewModel.getPubCacheDataByCode("area_info", areaInfo)
        //缓存银行信息
        dataViewModel.getPubCacheDataByCode("bank_info", bankInfo)
        //缓存结算周期信息
        dataViewModel.getPubCacheDataByCode("SETTLE_TYPE", SETTLE_TYPE)
        //缓存交易状态信息
        dataViewModel.getPubCacheDataByCode("TRANS_STATUS", TRANS_STATUS)
        //缓存结算状态信息
        dataViewModel.getPubCacheDataByCode("SETTLE_STATUS", SETTLE_STATUS)
        //缓存卡类型信息
        dataViewModel.getPubCacheDataByCode("CARD_TYPE", CARD_TYPE)
        //缓存银行图片信息
        dataViewModel.getPubCacheDataByCode("bank_image", bank_image)
    }

    private fun requestUserInfo() {
        launchKt {
            // A null result skips every session and storage update below.
            val it = homeViewModel.repository.fetchUserInfo()
            it?.let { user ->
                UserSession.run {
                    // setLogin runs first so that the getLogin calls after it read the new user.
                    // If getLogin returns null, the safe calls skip each extra field.
                    setLogin(user.loginUser)
                    getLogin()?.agentSettleCardMaxNum = user.agentSettleCardMaxNum
                    getLogin()?.commonTerminalSetPolicyTimes = user.commonTerminalSetPolicyTimes
                    getLogin()?.pubCacheDataVoList = user.pubCacheDataVoList
                    getLogin()?.importantCityList = user.importantCityList
                    getLogin()?.terminalOperMaxNum = user.terminalOperMaxNum
                    getLogin()?.orgTag = user.orgTag
                    getLogin()?.myAddPolicyShow = user.myAddPolicyShow
                    getLogin()?.sourceMaterialH5Url = user.sourceMaterialH5Url
                    getLogin()?.vasShow = user.vasShow
                    getLogin()?.merServiceShow = user.merServiceShow
                    getLogin()?.vasServiceShow = user.vasServiceShow
                }
                // The list is stored as JSON only when it is non-null and non-empty, so an empty
                // list leaves the earlier stored value untouched.
                user.pubCacheDataVoList?.let { prices ->
                    if (prices.isNotEmpty()) {
                        val json = GsonUtils.toJson(prices)
                        KvStore.putValue("pubCacheDataVoList_key", json)
                    }
                }
            }
        }
    }

    /**
     * 状态栏设置
     */
    private fun applyDarkStatusBar() {
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.fitsSystemWindows(false)
        immersionBar.statusBarColor(cn.albeza.lib_core.R.color.lib_core_transparent_color)
        // Dark font off gives light status-bar text over the transparent bar, used for pages 0 and
        // 1.
        immersionBar.statusBarDarkFont(false)
        immersionBar.init()
    }

    /**
     * 状态栏设置
     */
    private fun applyLightStatusBar() {
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.fitsSystemWindows(false)
        immersionBar.statusBarColor(cn.albeza.lib_core.R.color.lib_core_transparent_color)
        // Dark font on gives dark status-bar text, used only for page 2.
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only ACTION_DOWN is consumed. Other back-key actions and other keys fall through to
            // the default handling.
            if (event!!.action == KeyEvent.ACTION_DOWN) {
                backToDesktop()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
