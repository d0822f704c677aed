/*
 * Hosts a two-tab screen (标准版 and 融合版). Each tab has its own device-list fragment and its own
 * filter request. initRequestInfos builds both requests with fixed values and saves a JSON
 * snapshot of each as its default, and it runs from initToolbarWithDefaultTitle. initListeners
 * then creates the fragments from those requests and wires the ViewPager. Tapping the toolbar's
 * right title opens DevManagerChangeScreenAct for the selected tab. The returned request replaces
 * that tab's stored request and is passed to its fragment. The filter icon turns red whenever the
 * request's JSON no longer matches its default snapshot.
 */
package cn.albeza.agent_home.ui.devmanager

import app.dialog.asContext
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cn.albeza.agent_home.R
import agent.home.adapter.FragmentTabAdapter
import agent.devmanager.issued.DevManagerChangePublicFragment
import agent.devmanager.issued.DevManagerChangeStandardFragment
import cn.albeza.agent_home.bean.DevTerminalListRequestInfo
import app.binding.PagerTabLayoutBinding
import cn.albeza.lib_core.base.BaseActivity
import app.dialog.deepCopy
import app.dialog.setTextDrawable
import app.navigation.startForResult
import cn.albeza.lib_core.view.tab.listener.ReqEvent
import cn.albeza.lib_res.R.mipmap
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.squareup.otto.Subscribe

/**
 * 设备管理------更改活动
 */
@Route(path = "/policytemplate/DevManagerChangeTabAct")
class DevManagerChangeTabAct :BaseActivity<PagerTabLayoutBinding>(){
    /**
     * Only onPageSelected changes this. dispatchRequestInfo treats 0 as the standard tab and any
     * other value as the public tab.
     */
    var tabPosition = 0 //标准版tab的positon为0 公版tab的position为1
    var publicTabSelected = false //公版是否选中

    /**
     * Both lateinit requests are assigned in initRequestInfos. initListeners reads them to build
     * the fragments, so they must be set before it runs.
     */
    private lateinit var mDevTerminalListRequestInfo: DevTerminalListRequestInfo
    private lateinit var mDevTerminalListRequestInfoPublic: DevTerminalListRequestInfo //公版设备筛选的请求信息

    /**
     * The fragment index must match the tab index, standard at 0 and public at 1, because
     * dispatchRequestInfo looks fragments up by position.
     */
    private var fragments: ArrayList<Fragment>? = null
    lateinit var fragmentTabAdapter: FragmentTabAdapter
    /**
     * These JSON snapshots hold the untouched requests. The icon logic compares each current
     * request against its snapshot as text.
     */
    private var defaultOptionJson = "" //标准接口默认选项的json串
    private var publicDefaultOptionJson = "" //公版设备筛选默认选项的json串

    override fun getLayoutId(): Int {
        return R.layout.agent_home_devmanagerchange_tab_act
    }
    @Subscribe
    fun setReqEvent(data: ReqEvent){
        // Only a ReqEvent whose event equals this class name hides the container. Any other event
        // is ignored.
        if ("DevManagerChangeTabAct"==data.event) {
            Logger.d("changeMarketingPolicyTab 隐藏公版tab----->")
            dataBinding.containerLayout.visibility=View.GONE
        }
    }

    override fun applyOrientation() {
        super.applyOrientation()
    }

    override fun initListeners() {
        super.initListeners()
        //设置Tabs
        val titles: ArrayList<String> = arrayListOf("标准版", "融合版")
        fragments = arrayListOf()
        // newInstance returns a nullable value. A null skips the add, which would move the public
        // fragment to index 0.
        DevManagerChangeStandardFragment.newInstance(mDevTerminalListRequestInfo)?.let {
            fragments?.add(it)
        }
        DevManagerChangePublicFragment.newInstance(mDevTerminalListRequestInfoPublic)?.let {
            fragments?.add(it)
        }
        fragmentTabAdapter = FragmentTabAdapter(supportFragmentManager, fragments, titles)
        dataBinding.viewPager.adapter = fragmentTabAdapter
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager)
        //设置listener
        dataBinding.viewPager.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }
            // Any position other than 0 or 1 keeps the old publicTabSelected value but still
            // updates tabPosition. Calling handleRightTitle(1) then redraws the icon for the newly
            // shown tab's request.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {//标准版
                        publicTabSelected=false
                    }
                    1 -> {//融合版
                        publicTabSelected=true
                    }
                }
                tabPosition=position
                handleRightTitle(1)
            }
        })
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        // This fills both requests and their default snapshots.
        initRequestInfos() //获取默认筛选条件
        asContext().resources.getDrawable(mipmap.lib_res_icon_screen_data_back).let {
            // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to
            // its minimum size first.
            it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
            dataBinding.toolbar.tvRightTitle.setCompoundDrawables(null, null, it, null)
            // A click passes type 0, which opens the filter screen for the selected tab.
            dataBinding.toolbar.tvRightTitle.setOnClickListener {
                handleRightTitle(0)
            }
        }
    }

    override fun getDefaultTitle(): String {
        return "更改活动"
    }

    //初始化默认请求信息
    fun initRequestInfos() {
        //标准版更改活动---请求信息
        mDevTerminalListRequestInfo= DevTerminalListRequestInfo("", "", "", "","", "ALL", "", "", "","",
            "","","","","",
            "","","","","",
            "", "CHANGE_ACTIVITY","","",
            "","",)
        // The snapshot is taken right after construction, so it records the defaults before any
        // filter screen can change the request.
        defaultOptionJson=Gson().toJson(mDevTerminalListRequestInfo!!)
        //融合版更改活动---请求信息
        mDevTerminalListRequestInfoPublic= DevTerminalListRequestInfo("", "", "", "","", "ALL", "", "", "","",
            "","","","","",
            "","","","","",
            "", "CHANGE_ACTIVITY","","",
            "","",)
        publicDefaultOptionJson=Gson().toJson(mDevTerminalListRequestInfoPublic!!)
    }
    //type为0时打开筛选界面，否则判断导航栏右侧的图标显示
    fun handleRightTitle(type: Int){
        if (type == 0) {
            if(publicTabSelected){//公版
                openPublicScreen()
            }else{
                openStandardScreen()
            }
        } else {
            if(publicTabSelected){
                Logger.d("defaultOptionStr=" + publicDefaultOptionJson)
                // The current request is serialized, parsed back into a new
                // DevTerminalListRequestInfo, deep-copied and serialized again. That text is
                // compared with the snapshot: equal text shows the plain icon, and any difference
                // shows the red variant.
                if (TextUtils.equals(publicDefaultOptionJson, Gson().toJson(Gson().fromJson(Gson().toJson(mDevTerminalListRequestInfoPublic!!), DevTerminalListRequestInfo::class.java).deepCopy()))) {
                    dataBinding.toolbar.tvRightTitle.setTextDrawable(mipmap.lib_res_icon_screen_data_back, "right")
                } else {
                    dataBinding.toolbar.tvRightTitle.setTextDrawable(mipmap.lib_res_icon_screen_data_back_red, "right")
                }
            }else{
                Logger.d("defaultOptionStr=" + defaultOptionJson)
                if (TextUtils.equals(defaultOptionJson, Gson().toJson(Gson().fromJson(Gson().toJson(mDevTerminalListRequestInfo!!), DevTerminalListRequestInfo::class.java).deepCopy()))) {
                    dataBinding.toolbar.tvRightTitle.setTextDrawable(mipmap.lib_res_icon_screen_data_back, "right")
                } else {
                    //筛选条件已选时，筛选图标处红点
                    dataBinding.toolbar.tvRightTitle.setTextDrawable(mipmap.lib_res_icon_screen_data_back_red, "right")
                }
            }
        }
    }

    //公版---打开筛选界面
    fun openPublicScreen(){
        // The current public request is sent under "data" with devIssuedType "public". The
        // callback receives the result intent.
        startForResult(DevManagerChangeScreenAct::class.java,
            "tag" to "agent",
            "devIssuedType" to "public",
            "data" to mDevTerminalListRequestInfoPublic) {
            // A null result intent leaves the request, the icon and the list unchanged.
            it ?: return@startForResult
            // The returned request replaces the stored one, so the next time the filter screen
            // opens it starts from these choices.
            mDevTerminalListRequestInfoPublic = it.getSerializableExtra("data") as DevTerminalListRequestInfo
            Logger.d("defaultOptionStr=" + publicDefaultOptionJson)
            if (TextUtils.equals(publicDefaultOptionJson, Gson().toJson(Gson().fromJson(Gson().toJson(mDevTerminalListRequestInfoPublic!!), DevTerminalListRequestInfo::class.java).deepCopy()))) {
                dataBinding.toolbar.tvRightTitle.setTextDrawable(mipmap.lib_res_icon_screen_data_back, "right")
            } else {
                //筛选条件已选时，筛选图标处红点
                dataBinding.toolbar.tvRightTitle.setTextDrawable(mipmap.lib_res_icon_screen_data_back_red, "right")
            }
            //筛选完后再刷新列表界面（把数据传递给列表页面）
            dispatchRequestInfo(mDevTerminalListRequestInfoPublic)
        }
    }
    //标准---打开筛选界面
    fun openStandardScreen(){
        // This follows the same flow as openPublicScreen, but with devIssuedType "inde", the
        // standard request and defaultOptionJson.
        startForResult(DevManagerChangeScreenAct::class.java,
            "tag" to "agent",
            "devIssuedType" to "inde",
            "data" to mDevTerminalListRequestInfo) {
            it ?: return@startForResult
            mDevTerminalListRequestInfo = it.getSerializableExtra("data") as DevTerminalListRequestInfo
            Logger.d("defaultOptionStr=" + defaultOptionJson)
            if (TextUtils.equals(defaultOptionJson, Gson().toJson(Gson().fromJson(Gson().toJson(mDevTerminalListRequestInfo!!), DevTerminalListRequestInfo::class.java).deepCopy()))) {
                dataBinding.toolbar.tvRightTitle.setTextDrawable(mipmap.lib_res_icon_screen_data_back, "right")
            } else {
                //筛选条件已选时，筛选图标处红点
                dataBinding.toolbar.tvRightTitle.setTextDrawable(mipmap.lib_res_icon_screen_data_back_red, "right")
            }
            //筛选完后再刷新列表界面（把数据传递给列表页面）
            dispatchRequestInfo(mDevTerminalListRequestInfo)
        }
    }
    /** 根据当前是哪个tab，将筛选后的结果传给对应的fragment*/
    private fun dispatchRequestInfo(requestInfo: DevTerminalListRequestInfo) {
        // Example: with tabPosition 1, the fragment at index 1 is cast to
        // DevManagerChangePublicFragment and receives setRequestInfo. The two fragment types take
        // the filter through different methods.
        if (tabPosition == 0) { //标准tab被选中 对应的fragment的position为0
            val fragment=fragments?.get(0)
            fragment as DevManagerChangeStandardFragment
            fragment.setTempData(requestInfo) //调用Fragment中的方法传筛选条件
        } else {
            //公版tab被选中 对应的fragment的position为1
            val fragment=fragments?.get(1)
            fragment as DevManagerChangePublicFragment
            fragment.setRequestInfo(requestInfo) //调用Fragment中的方法传筛选条件
        }
    }


}
