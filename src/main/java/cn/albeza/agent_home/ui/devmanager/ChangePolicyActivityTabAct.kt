/*
 * Shows a two-page tab screen of policy-activity lists, one page per version type, with a
 * title-bar filter button whose icon shows whether the filter differs from its default. Toolbar
 * setup builds the two request objects and stores their default JSON as baselines. Listener setup
 * then builds the pages from those objects, so it relies on that order. Tapping the filter opens
 * the screen activity for the active mode, stores the returned request, recolors the icon against
 * the baseline and pushes the request to the visible page. Switching pages only recolors the icon
 * for the new mode.
 */
package cn.albeza.agent_home.ui.devmanager

import app.dialog.asContext
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import agent.devmanager.issued.ChangeMarketingPolicyFragment
import agent.home.adapter.FragmentTabAdapter
import app.binding.TabPagerBinding
import app.dialog.deepCopy
import app.dialog.setTextDrawable
import app.navigation.startForResult
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.DevTerminalPolicyActivityListRequestInfo
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.tab.listener.ReqEvent
import cn.albeza.lib_res.R as ResR
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.squareup.otto.Subscribe

@Route(path = "/policytemplate/ChangePolicyActivityTabAct")
class ChangePolicyActivityTabAct : BaseActivity<TabPagerBinding>() {
    /**
     * Index of the selected page. dispatchToFragment uses it to pick the page that receives a new
     * request, and onPageSelected changes it together with isPublicMode.
     */
    var currentTab = 0
    lateinit var fragmentTabAdapter: FragmentTabAdapter
    /**
     * Filter requests for the standard and fused modes. Each is replaced by the object returned
     * from the screen activity.
     */
    private lateinit var indeRequestInfo: DevTerminalPolicyActivityListRequestInfo
    private lateinit var publicRequestInfo: DevTerminalPolicyActivityListRequestInfo
    /**
     * Default-state JSON of each request, taken once in initRequestInfos and compared against
     * later to decide the icon color.
     */
    var indeOptionJson = ""
    private var publicOptionJson = ""

    /**
     * Page 0 must be the SINGLE fragment and page 1 the COMMON one, because dispatchToFragment
     * casts by those indices.
     */
    private var fragments: ArrayList<Fragment>? = null
    /**
     * True while page 1 is selected. It chooses which request and baseline handleTabAction works
     * on.
     */
    var isPublicMode = false

    override fun getLayoutId(): Int {
        return R.layout.agent_home_changepolicyactivity_tab_act
    }

    /**
     * Otto event handler. Only an event whose name matches this activity hides the top bar; any
     * other event is ignored.
     */
    @Subscribe
    fun setReqEvent(data: ReqEvent) {
        if(data.event == "ChangePolicyActivityTabAct"){
            Logger.d("ChangePolicyActivityTabAct 隐藏公版tab----->")
            dataBinding.topBar.visibility = View.GONE
        }
    }

    override fun getDefaultTitle(): String {
        return "更改政策活动"
    }

    override fun applyOrientation() {
        super.applyOrientation()
    }

    /**
     * Reads indeRequestInfo, which is lateinit and set only in initRequestInfos. This must
     * therefore run after initToolbarWithDefaultTitle, or the access throws.
     */
    override fun initListeners() {
        super.initListeners()
        val titleList = ArrayList<String>()
        titleList.add("标准版")
        titleList.add("融合版")

        // 标准和融版数据
        fragments  = ArrayList()
        if (fragments != null) {
            // newInstance may return null, in which case ?.let skips the add and the list holds
            // fewer than two pages.
            ChangeMarketingPolicyFragment.newInstance(indeRequestInfo, "SINGLE")?.let { fragments?.add(it) }
            ChangeMarketingPolicyFragment.newInstance(indeRequestInfo, "COMMON")?.let { fragments?.add(it) }
        }
        fragmentTabAdapter = FragmentTabAdapter(supportFragmentManager, fragments, titleList)
        dataBinding.viewPager.adapter = fragmentTabAdapter
        // Links the tab strip to the pager so the two titles above label the pages in order.
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager)
        dataBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
            // Positions other than 0 and 1 leave isPublicMode unchanged but still update
            // currentTab.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                       isPublicMode = false
                    }
                    1 -> {
                        isPublicMode = true
                    }
                }
                currentTab = position
                // Mode 1 only refreshes the filter icon for the newly shown mode, without opening
                // the screen or reloading the page.
                handleTabAction(1)
            }
        })
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        // Runs before the rest of the toolbar setup so the requests and baselines exist before
        // initListeners builds the pages.
        initRequestInfos()
        val drawable: Drawable = asContext().resources.getDrawable(ResR.mipmap.lib_res_icon_screen_data_back)
        // setCompoundDrawables draws with the drawable's current bounds, so without this the icon
        // has zero size and does not show.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        dataBinding.titleBar.tvRightTitle.setCompoundDrawables(null, null, drawable, null)
        // Mode 0 opens the filter screen for whichever version is active.
        dataBinding.titleBar.tvRightTitle.setOnClickListener {
            handleTabAction(0)
        }
    }

     private fun initRequestInfos() {
       indeRequestInfo = DevTerminalPolicyActivityListRequestInfo()
        // Serializing the untouched request captures the default filter. For example, if the user
        // later sets a condition, the new JSON no longer matches and the icon turns red; resetting
        // all conditions makes it match again and restores the normal icon.
        indeOptionJson =Gson().toJson(indeRequestInfo)
        publicRequestInfo = DevTerminalPolicyActivityListRequestInfo()
        publicOptionJson= Gson().toJson(publicRequestInfo)
    }

    /**
     * 辅助方法：根据当前Tab切换更新数据分发给不同的Fragment
     */
    private fun dispatchToFragment(requestInfo: DevTerminalPolicyActivityListRequestInfo) {
        // Picks the page by currentTab and tells it which type the request belongs to.
        if (currentTab == 0) {
            // 标准版（独立版）
            val fragment = fragments?.get(0) as ChangeMarketingPolicyFragment
            fragment.updateRequestInfo(requestInfo, "SINGLE")
        } else {
            // 融合版（公版）
            val fragment = fragments?.get(1) as ChangeMarketingPolicyFragment
            fragment.updateRequestInfo(requestInfo, "COMMON")
        }
    }
     /**
      * Index 0 opens the filter screen and applies its result, index 1 only re-evaluates the icon,
      * and any other value does nothing.
      */
     fun handleTabAction(index: Int) {
         if (index == 0) {
             if (isPublicMode) {
                 // 公版筛选
                 startForResult<ChangePolicyActivityScreenAct>(
                     "tag" to "",
                     "data" to publicRequestInfo,
                     "devIssuedType" to "public"
                 ) {
                     val data = it
                     if (data != null) {
                         // The result must carry a "data" extra of this type, because a missing
                         // extra fails the non-null cast.
                         publicRequestInfo = data.getSerializableExtra("data") as DevTerminalPolicyActivityListRequestInfo
                         // 比较筛选条件是否修改
                         var defaultOptionDeep =Gson().fromJson(Gson().toJson(publicRequestInfo),
                             DevTerminalPolicyActivityListRequestInfo::class.java)
                         Logger.d("defaultOptionStr=$publicOptionJson")
                         // The request goes through a Gson round trip and deepCopy before
                         // serializing, so the comparison uses JSON of a fresh copy against the
                         // baseline string.
                         defaultOptionDeep = deepCopy(defaultOptionDeep)
                         // 筛选信息发生变化，图标文字颜色变红
                         if (TextUtils.equals(publicOptionJson, Gson().toJson(defaultOptionDeep))) {
                             dataBinding.titleBar.tvRightTitle.setTextDrawable(ResR.mipmap.lib_res_icon_screen_data_back, "right")
                          } else {
                             dataBinding.titleBar.tvRightTitle.setTextDrawable(ResR.mipmap.lib_res_icon_screen_data_back_red, "right")
                         }
                         // Sent only after the icon update, to whichever page currentTab points
                         // at.
                         dispatchToFragment(publicRequestInfo)
                       }
                 }
             } else {
                 // 标准版筛选
                 startForResult<ChangePolicyActivityScreenAct>(
                     "tag" to "",
                     "data" to indeRequestInfo,
                     "devIssuedType" to "inde"
                 ) {
                     val data = it
                     if (data != null) {
                         // Same flow as the public branch, but with the standard-mode request and
                         // baseline.
                         indeRequestInfo = data.getSerializableExtra("data") as DevTerminalPolicyActivityListRequestInfo
                         // 比较筛选条件是否修改
                         var defaultOptionDeep =Gson().fromJson(Gson().toJson(indeRequestInfo),
                             DevTerminalPolicyActivityListRequestInfo::class.java)
                         Logger.d("defaultOptionStr=$indeOptionJson")
                         defaultOptionDeep = deepCopy(defaultOptionDeep)
                         // 筛选信息发生变化，图标文字颜色变红
                         if (TextUtils.equals(indeOptionJson, Gson().toJson(defaultOptionDeep))) {
                             dataBinding.titleBar.tvRightTitle.setTextDrawable(ResR.mipmap.lib_res_icon_screen_data_back, "right")
                         } else {
                             dataBinding.titleBar.tvRightTitle.setTextDrawable(ResR.mipmap.lib_res_icon_screen_data_back_red, "right")
                         }
                         dispatchToFragment(indeRequestInfo)

                     }
                 }
             }
         }
         // Called on page change. It recolors the icon for the mode just selected, since each mode
         // keeps its own filter state and baseline.
         if (index == 1) {
             if (isPublicMode) {
                 Logger.d("defaultOptionStrPublic=$publicOptionJson")
                 var defaultOptionDeep =Gson().fromJson(Gson().toJson(publicRequestInfo),
                     DevTerminalPolicyActivityListRequestInfo::class.java)
                 defaultOptionDeep = deepCopy(defaultOptionDeep)
                 // 筛选信息发生变化，图标文字颜色变红
                 if (TextUtils.equals(publicOptionJson, Gson().toJson(defaultOptionDeep))) {
                     dataBinding.titleBar.tvRightTitle.setTextDrawable(ResR.mipmap.lib_res_icon_screen_data_back, "right")
                 } else {
                     dataBinding.titleBar.tvRightTitle.setTextDrawable(ResR.mipmap.lib_res_icon_screen_data_back_red, "right")
                 }
             } else {
                 Logger.d("defaultOptionStrInde=$indeOptionJson")
                 var defaultOptionDeep =Gson().fromJson(Gson().toJson(indeRequestInfo),
                     DevTerminalPolicyActivityListRequestInfo::class.java)
                 defaultOptionDeep = deepCopy(defaultOptionDeep)
                 // 筛选信息发生变化，图标文字颜色变红
                 if (TextUtils.equals(indeOptionJson, Gson().toJson(defaultOptionDeep))) {
                     dataBinding.titleBar.tvRightTitle.setTextDrawable(ResR.mipmap.lib_res_icon_screen_data_back, "right")
                 } else {
                     dataBinding.titleBar.tvRightTitle.setTextDrawable(ResR.mipmap.lib_res_icon_screen_data_back_red, "right")
                 }
             }
         }
     }

}
