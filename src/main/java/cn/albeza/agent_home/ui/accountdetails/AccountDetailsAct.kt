/*
 * Shows an account's records in two tabs, a revenue fragment and a Tixian fragment, each driven by
 * its own request-info object that the user edits on a filter screen opened from the toolbar's
 * right title. initToolbarWithDefaultTitle builds both request infos and stores their Gson JSON as
 * default snapshots. initListeners then applies the account-type extras and builds the tabs, so it
 * needs those lateinit properties set first. A returned filter replaces the page's request info
 * and is pushed into that page's fragment. The right icon turns red whenever the current page's
 * info no longer matches its default JSON, and this is rechecked on every tab change.
 */
package cn.albeza.agent_home.ui.accountdetails

import android.content.Intent
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import agent.home.adapter.FragmentTabAdapter
import app.binding.LinearTabPagerBinding
import account.tixian.ui.AccountRevenueFragment
import account.tixian.ui.AccountTixianFragment
import agent.policy.util.DateRangeHelper
import app.accountdetails.AccountDetailsViewModel
import app.dialog.deepCopy
import app.dialog.setTextDrawable
import app.navigation.ActivityNavigator
import app.navigation.ActivityResultFragment
import app.navigation.ActivityResultRequestCode
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AccountRevenueRequestInfo
import cn.albeza.agent_home.bean.AccountTixianRequestInfo
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_res.R.mipmap
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.orhanobut.logger.Logger
/**
 * Opened by this route path; the extras accountTypeNo and accountTypeName are optional.
 */
@Route(path = "/accountdetails/AccountDetailsAct")
class AccountDetailsAct : BaseActivity<LinearTabPagerBinding>() {

    val viewModel: AccountDetailsViewModel by viewModels()

    /**
     * Selected tab: 0 means revenue and any other value means Tixian. Every branch below uses it
     * to pick the request info, screen activity and fragment.
     */
    var pageIndex = 0
    /**
     * Built in initToolbarWithDefaultTitle and replaced by whatever object the revenue screen
     * returns.
     */
    lateinit var mAccountRevenueRequestInfo: AccountRevenueRequestInfo
    lateinit var mAccountTixianRequestInfo: AccountTixianRequestInfo
    private var fragments: ArrayList<Fragment>? = null//tab选项卡所有的Fragment
    lateinit var fragmentTabAdapter: FragmentTabAdapter
    private var accountTypeNo: String? = null
    private var accountTypeName: String? = null
    /**
     * Gson JSON of each request info as first built, before any account type is applied. It is
     * compared with the current info's JSON to choose the icon.
     */
    var defaultRevenueOption = ""
    var defaultTixianOption = ""

    fun initTabs() {
        val tabStr = mutableListOf<String>()//主标题Tab集合
        tabStr.add("收支记录")
        tabStr.add("提现记录")


        fragments = ArrayList()

        // Fragments are added in tab order, revenue first and Tixian second. The casts by
        // pageIndex in updateFragmentData rely on this order.
        val accountRevenueFragment = AccountRevenueFragment.newInstance(mAccountRevenueRequestInfo)
        if (accountRevenueFragment != null) {
            fragments?.add(accountRevenueFragment)
        }
        val accountTixianFragment = AccountTixianFragment.newInstance(mAccountTixianRequestInfo)
        if (accountTixianFragment != null) {
            fragments?.add(accountTixianFragment)
        }



        fragmentTabAdapter = FragmentTabAdapter(supportFragmentManager, fragments, tabStr)
        dataBinding.viewPager.adapter = fragmentTabAdapter
        // setupWithViewPager takes the tab titles from the adapter, so tabStr must keep the same
        // order as fragments.
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager)
        dataBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                pageIndex = position
                // A tab switch only recolours the icon for the new page's filter; it neither opens
                // the screen nor reloads data.
                handleRightTitleAction(1)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    /**
     * Hands the current page's request info to its fragment: the revenue fragment gets reload and
     * the Tixian fragment gets updateRequestInfo.
     */
    private fun updateFragmentData() {
        if (pageIndex == 0) {
            var fragment: AccountRevenueFragment =
                fragments?.get(pageIndex) as AccountRevenueFragment
            fragment.reload(mAccountRevenueRequestInfo)
        } else {
            var fragment: AccountTixianFragment =
                fragments?.get(pageIndex) as AccountTixianFragment
            fragment.updateRequestInfo(mAccountTixianRequestInfo)
        }
    }

    // 0：打开当前页的筛选页；其他：只按筛选条件刷新右侧图标
    fun handleRightTitleAction(i: Int) {
        if (i == 0) {
            if (pageIndex == 0) {

                // The screen receives the current info under the data key, tagged agent, and its
                // result is read back from the same data key.
                var intent = ActivityNavigator.putExtras(
                    Intent(this, AccountRevenueScreenAct::class.java),
                    "tag" to "agent",
                    "data" to mAccountRevenueRequestInfo
                )
                var activityResultFragment = ActivityResultFragment()
                // The shared counter is bumped so each launch uses a new request code. A fresh
                // helper fragment is created for every launch.
                ActivityResultRequestCode.requestCode++
                activityResultFragment.startForResult(ActivityResultRequestCode.requestCode, intent) {
                    // A null result leaves the filter, the icon and the fragment unchanged; the
                    // helper fragment is still removed below.
                    if (it != null) {
                        mAccountRevenueRequestInfo =
                            it.getSerializableExtra("data") as AccountRevenueRequestInfo
                        Logger.d("defaultOptionStrRevenue=$defaultRevenueOption")
                        // Example: if only the date range was changed on the screen, the two JSON
                        // strings differ and the red icon is shown. Restoring the seven-day range
                        // with all other fields empty gives the normal icon again.
                        if (TextUtils.equals(defaultRevenueOption, Gson().toJson(mAccountRevenueRequestInfo.deepCopy()))) {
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
                        // Runs after the icon update, so the fragment loads with the info that was
                        // just compared.
                        updateFragmentData()
                    }
                    // Removing the helper here, on both the null and non-null paths, keeps one
                    // helper per launch from staying attached.
                    fragmentManager.beginTransaction().remove(activityResultFragment)
                        .commitAllowingStateLoss()
                }
                // The helper is attached only after its callback is registered by startForResult.
                fragmentManager.beginTransaction().add(
                    activityResultFragment,
                    ActivityResultFragment::class.java.simpleName
                ).commitAllowingStateLoss()
            } else {
                // Same flow as the revenue branch, using the Tixian screen, info and default
                // snapshot.
                var intent = ActivityNavigator.putExtras(
                    Intent(this, AccountTixianScreenAct::class.java),
                    "tag" to "agent",
                    "data" to mAccountTixianRequestInfo
                )
                var activityResultFragment = ActivityResultFragment()
                ActivityResultRequestCode.requestCode++
                activityResultFragment.startForResult(ActivityResultRequestCode.requestCode, intent) {
                    if (it != null) {
                        mAccountTixianRequestInfo =
                            it.getSerializableExtra("data") as AccountTixianRequestInfo
                        Logger.d("defaultOptionStrRevenue=$defaultTixianOption")
                        if (TextUtils.equals(defaultTixianOption, Gson().toJson(mAccountTixianRequestInfo.deepCopy()))) {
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
                        updateFragmentData()
                    }
                    fragmentManager.beginTransaction().remove(activityResultFragment)
                        .commitAllowingStateLoss()
                }
                fragmentManager.beginTransaction().add(
                    activityResultFragment,
                    ActivityResultFragment::class.java.simpleName
                ).commitAllowingStateLoss()
            }

        } else {
            // Any non-zero argument only recolours the icon from the current page's filter, with
            // no screen launch and no reload.
            if (pageIndex == 0) {
                if (TextUtils.equals(defaultRevenueOption, Gson().toJson(mAccountRevenueRequestInfo.deepCopy()))) {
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
                if (TextUtils.equals(defaultTixianOption, Gson().toJson(mAccountTixianRequestInfo.deepCopy()))) {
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

    override fun getDefaultTitle(): String = "账户明细"

    override fun getLayoutId(): Int = R.layout.agent_home_account_details_detail_act

    override fun applyOrientation() {
        super.applyOrientation()
    }

    override fun initListeners() {
        super.initListeners()
        // toString turns a missing extra into the text null, which is why the check below treats
        // "null" the same as empty.
        accountTypeNo = ActivityNavigator.getExtra<Any>(intent, "accountTypeNo").toString()
        accountTypeName = ActivityNavigator.getExtra<Any>(intent, "accountTypeName").toString()
        if (TextUtils.isEmpty(accountTypeNo) || accountTypeNo == "null") {
            dataBinding.toolbar.tvRightTitle.setTextDrawable(
                mipmap.lib_res_icon_screen_data_back,
                "right"
            )
        } else {
            // The account type is applied after defaultRevenueOption was taken, so the current
            // revenue info now differs from its default. That is why the red icon is set in this
            // branch.
            mAccountRevenueRequestInfo.accountTypeNo = accountTypeNo as String
            mAccountRevenueRequestInfo.accountTypeName = accountTypeName as String
            dataBinding.toolbar.tvRightTitle.setTextDrawable(
                mipmap.lib_res_icon_screen_data_back_red,
                "right"
            )
        }
        // Must run last, because both fragments are created from the request infos as they stand
        // at this point.
        initTabs()
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        // The !! throws if the helper returns no range. The start and end values are kept as their
        // toString text.
        var range = DateRangeHelper().getLastSevenDaysRange()!!
        var beginDate = range.start.toString()
        var endDate = range.end.toString()
        println("开始时间: $beginDate")
        println("结束时间: $endDate")

        // Positional arguments: seven empty fields followed by the begin and end dates of the last
        // seven days.
        mAccountRevenueRequestInfo =
            AccountRevenueRequestInfo("", "", "", "", "", "", "", beginDate, endDate)

        // Snapshot taken before initListeners can add an account type, so it always holds the
        // plain seven-day default.
        defaultRevenueOption = Gson().toJson(mAccountRevenueRequestInfo)

        mAccountTixianRequestInfo = AccountTixianRequestInfo("", "", "", "", "", "", "", "")
        // The Tixian default has every field empty, so any value set on its screen turns the icon
        // red.
        defaultTixianOption = Gson().toJson(mAccountTixianRequestInfo)
        dataBinding.toolbar.tvRightTitle.setTextDrawable(
            mipmap.lib_res_icon_screen_data_back,
            "right"
        )
        // Tapping the right title opens the filter screen for whichever tab is currently selected.
        dataBinding.toolbar.tvRightTitle.setOnClickListener {
            handleRightTitleAction(0)
        }
    }
}
