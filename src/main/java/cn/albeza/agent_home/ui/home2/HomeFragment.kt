/*
 * Drives the agent home dashboard: on setup and on each resume it requests the home detail,
 * counts, menu tree, agent-switch list, user info and the top material lists, and renders them
 * into the bound views (notice carousel, banner, to-do list, menu grid, material rows). Results
 * come back two ways: observers on the view models' values, and suspend calls to
 * mHomeViewModel.repository inside launchKt blocks that write to the views directly. Many fields
 * mirror what an adapter or scrolling view shows, and click callbacks index into them by position,
 * so each mirror list must be refilled in the same order as its view. Values stored in KvStore
 * under keys prefixed with the agent number remember which notices were seen and which to-dos were
 * hidden. Paths that open MelneTixAct, the share sheet or the material web page first check that
 * posterConfig has loaded.
 */
package cn.albeza.agent_home.ui.home2

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import cn.albeza.agent_home.R
import agent.home.adapter.BannerPagerAdapter
import agent.home.adapter.HomeMenuAdapter
import agent.home.adapter.HomeTodoAdapter
import agent.home.adapter.MaterialTitleAdapter
import agent.home.adapter.MenuAdapter
import cn.albeza.agent_home.bean.AlertNoticeListInfo
import cn.albeza.agent_home.bean.DataReportFormActIntentInfo
import cn.albeza.agent_home.bean.HomeBeanInfo
import cn.albeza.agent_home.bean.HomeListMenuTreeBean
import cn.albeza.agent_home.bean.ImgShowStatusBean
import cn.albeza.agent_home.bean.MenuBean
import cn.albeza.agent_home.bean.OptionTypeInfo
import cn.albeza.agent_home.bean.SourceMaterialLlistTop5Info
import cn.albeza.agent_home.bean.SwitchAgentBean
import app.binding.HomeDashboardBinding
import cn.albeza.agent_home.ui.data.DataReportFormAct
import cn.albeza.agent_home.ui.message.MessageAct
import cn.albeza.agent_home.ui.my.AddBindSettleCardAct
import cn.albeza.agent_home.ui.my.SetAmountPassAct
import cn.albeza.agent_home.ui.my.SetLoginPhoneAct
import cn.albeza.agent_home.ui.melnetix.MelneTixAct
import agent.policy.util.AlertNoticeDialogManager
import agent.policy.util.PopupUtils
import agent.policy.util.RouterHelper
import cn.albeza.agent_home.view.BannerDisplayView
import cn.albeza.agent_home.view.RecycleScrollListener
import cn.albeza.agent_home.view.ShowBottomListDialog
import app.home.common.CommonViewModel
import agent.home.net.home.HomeViewModel
import app.melnetix.net.MelneTixViewModel
import app.model.MediaType
import app.model.SaveType
import app.model.ShareType
import app.share.poster.PosterDialog
import app.share.poster.WeiXinAuth
import app.media.save.MediaSaver
import app.media.save.ShareHelper
import app.session.UserSession
import app.base.BaseFragment
import app.dialog.addSpacingDecoration
import app.dialog.launchKt
import app.dialog.setTextDrawable
import app.dialog.setValueAnimator
import app.dialog.showMessage
import app.navigation.ActivityNavigator
import app.navigation.ActivityResultFragment
import app.navigation.ActivityResultRequestCode
import app.util.ClipboardUtils
import app.util.ColorUtils
import app.util.KvStore
import app.util.ToastUtils2
import cn.albeza.lib_core.view.dialog.CommomDialog
import cn.albeza.lib_core.view.tab.listener.AppBus
import cn.albeza.lib_core.view.tab.listener.ReqEvent
import cn.albeza.lib_data.bean.AppPosterConfigInfo
import cn.albeza.lib_data.bean.HeadBean
import cn.albeza.lib_data.bean.ShareWebPageBean
import app.codec.PasswordEncoder
import app.message.MessageViewModel
import app.util2.AppUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.permissionx.guolindev.PermissionX
import cn.albeza.lib_res.R as ResR

/**
 * Also serves as the listener for three dialogs: PosterDialog item taps arrive in onClick,
 * alert-notice taps in onNoticeClick, and data-scope choices from the bottom list in onToNext.
 */
class HomeFragment : BaseFragment<HomeDashboardBinding>(),
    PosterDialog.ItemClickListener, AlertNoticeDialogManager.DialogListener,
    ShowBottomListDialog.OnItemToNextLister {

    companion object {
        /**
         * Returns a new fragment with no arguments; all state is rebuilt from requests.
         */
        fun newInstance() = HomeFragment()
    }

    /**
     * Offers both observed values (loading, menu tree, material lists, counts) and a repository
     * whose suspend methods this fragment calls directly from coroutines.
     */
    val mHomeViewModel by viewModels<HomeViewModel>()
    private val mCommonViewModel by viewModels<CommonViewModel>()
    private val mMelneTixViewModel by viewModels<MelneTixViewModel>()
    private val mMessageViewModel by viewModels<MessageViewModel>()
    /**
     * One map shared by every request builder here (counts, menu tree, image and text materials),
     * each of which clears it before filling it. After reqSourceMaterialList runs, it holds only
     * contentType=TEXT, because reqTextMaterials runs after reqImageMaterials. The image-save path
     * also passes it unchanged to MediaSaver.
     */
    private val mRequestParams: MutableMap<String, String> = LinkedHashMap()

    private lateinit var mMenuAdapter: MenuAdapter
    /**
     * Created empty in initMenu; the homeMenuTree observer in reqMenuList replaces its contents.
     */
    private lateinit var mMenuNewAdapter: HomeMenuAdapter

    /**
     * 代办
     * */
    lateinit var mTodoListAdapter: HomeTodoAdapter
    /**
     * Drives the horizontal image-material row (rvMaterialTitle); the optional "more" footer is
     * attached to this adapter.
     */
    private lateinit var mGrowthTitleAdapter: MaterialTitleAdapter
    /**
     * Drives the text-material list (rvGrowthCenter); its item clicks open each item's detailUrl.
     */
    private lateinit var mGrowthCenterAdapter: MaterialTitleAdapter
    /**
     * Both banner objects are rebuilt each time setupBanner runs, so they always reflect the
     * latest mCarouselNoticeList.
     */
    private lateinit var mBannerPagerAdapter: BannerPagerAdapter
    private lateinit var mBannerDisplayView: BannerDisplayView

    /**
     * Read only by setImgShowStatus, which does nothing while this list is empty.
     */
    private var mMenuBeanList: MutableList<MenuBean> = ArrayList()
    /**
     * Backing list for mTodoListAdapter. confirmTodoRemove removes by the adapter position, so
     * this list must hold exactly the items the adapter shows, in the same order.
     */
    private var mActionItemList: MutableList<HomeBeanInfo.Data.ActionItem> = ArrayList()
    /**
     * Cleared and refilled by each reqSwitchAgentList call and handed to the switch-agent popup.
     */
    private var mAgentLinkList: MutableList<SwitchAgentBean.Data.AgentLink> = ArrayList()
    /**
     * Banner items. They are replaced only when a detail response carries a non-empty carousel
     * list; an empty list hides the banner and leaves the old items in place.
     */
    private var mCarouselNoticeList: MutableList<HomeBeanInfo.Data.CarouselNotice> = ArrayList()
    var mAlertNoticeList: MutableList<AlertNoticeListInfo.Data> = ArrayList()

    /**
     * Set only by the posterConfig observer, and only for non-null values. Reading it before then
     * throws UninitializedPropertyAccessException, which is why callers test
     * ::posterConfig.isInitialized first.
     */
    lateinit var posterConfig: AppPosterConfigInfo
    /**
     * The sheet most recently built by showShareSheetDialog. Saving and sharing render its image
     * layout to a bitmap, so they rely on a sheet having been shown first.
     */
    lateinit var sheetAgentDialog: PosterDialog
    /**
     * True from the moment a share sheet opens until any of its items is tapped.
     * onShareDialogDismiss dismisses only while this is true.
     */
    private var mShareDialogShowing = false
    /**
     * Tracks whether the "more" footer is attached to mGrowthTitleAdapter, so repeated list
     * emissions never add it twice.
     */
    var mHorizontalMoreShown = false
    /**
     * Size of the last non-empty image-material list. The footer is added above 4 items and
     * removed below 5, and the swipe-to-open page also needs more than 4.
     */
    var mGrowthListSize = 0
    /**
     * Inflated once, when the footer is first needed; removeFooterView must be given this same
     * instance.
     */
    lateinit var layoutHorizontalMore: View
    /**
     * Set when the scroll listener first reports the right edge and cleared by other reported
     * positions, so each arrival at the edge is counted once.
     */
    var mAtRightEdge = false
    /**
     * Set once the swipe has opened the material web page; it blocks reopening until onResume
     * clears it.
     */
    var mOpenSourceMaterial = false
    /**
     * Counts arrivals at the right edge: the first sets it to 1, the second opens the page and
     * resets it to 0. onResume also sets it back to 0.
     */
    var mScrollState = 0
    /**
     * Set when the agent-manager page is opened by a to-do. That navigation has no result
     * callback, so the next visible onResume reloads the detail and the menu once, then clears the
     * flag.
     */
    private var mNeedRefresh = false
    private var mBindLinkDialog: CommomDialog? = null
    /**
     * Titles handed to the scrolling notice view, in the same order as mCarouselTitleList.
     */
    private val mCarouselTextList = ArrayList<String>()
    /**
     * Items behind the scrolling titles; openCurrentNotice indexes it with the view's currentId,
     * so it must stay aligned with mCarouselTextList.
     */
    private val mCarouselTitleList = ArrayList<HomeBeanInfo.Data.CarouselTitle>()
    /**
     * A fresh UUID is made before the first SMS check and before every image-code load; later
     * sendSms calls reuse the latest one, so an SMS request carries the same id as the image code
     * last shown.
     */
    private var mRequestId = ""
    /**
     * "1" means the server asks for an image code: the image-code row is shown, and its input is
     * required before an SMS is sent. It starts as "0" and is updated from sendSms responses.
     */
    private var mImgShowStatus = "0"
    /**
     * Created lazily after the first successful SMS send. It is cancelled when the bind dialog is
     * cancelled, after a successful bind, and in onDestroy.
     */
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * These three views belong to the bind-agent dialog and stay null until that dialog's view is
     * built; the image-bytes observer skips loading while mImageCodeView is null.
     */
    private var mImageCodeLayout: LinearLayout? = null
    private var mImageCodeView: ImageView? = null
    private var mCaptchaButton: TextView? = null
    /**
     * Address of the material web page, copied from the login session or from the user-info
     * response. Every open path returns early when it is empty.
     */
    var mSourceMaterialH5Url = ""
    /**
     * Type, cover and video of the material last tapped. They are set before showShareSheetDialog
     * and read again in onClick and the save path.
     */
    private var mMaterialType = ""
    private var mMaterialCover = ""
    private var mMaterialMv = ""
    /**
     * Latest notice number and count from the home detail. They are compared with the per-agent
     * stored copies to pick the red or plain message icon, and written to storage when the icon is
     * tapped.
     */
    private var mNewestNoticeNo = ""
    private var mNoticeNum = ""
    /**
     * Data scope, "ALL" or "DIRECT", taken from the chosen option key. It is sent as dataType in
     * the count request and as toDayPerType in the today-performance event.
     */
    var mDataType = "ALL"
    /**
     * Filled with the two scope options in initListener; onToNext rewrites their isChecked flags
     * so only the chosen option stays checked.
     */
    val mOptionTypeList: MutableList<OptionTypeInfo> = ArrayList()
    lateinit var mShowBottomListDialog: ShowBottomListDialog

    override fun getLayoutId(): Int {
        return R.layout.agent_home_fragment_index
    }

    /**
     * Registers observers. Loading flags from three view models all drive the same
     * showLoading/dismissLoading pair, so the indicator follows whichever of them emitted last.
     */
    override fun initData() {
        super.initData()
        observeData(mCommonViewModel.loading) {
            if (it == true) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
        // Bytes from getImageCode are loaded with Glide into the bind dialog's image-code view.
        // While that dialog has never been built, they are dropped.
        observeData(mCommonViewModel.imageBytes) { bytes ->
            mImageCodeView?.let {
                Glide.with(mActivity).load(bytes).into(it)
            }
        }
        observeData(mMelneTixViewModel.loading) {
            if (it == true) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
        observeData(mHomeViewModel.loading) {
            if (it == true) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
        // Null emissions are ignored, so a config that has already loaded is never cleared.
        observeData(mMelneTixViewModel.posterConfig) {
            if (it != null) {
                posterConfig = it
            }
        }
        // Answer to reqBindSettleCard. Opens AddBindSettleCardAct with the option list, and
        // reloads the home detail when that activity returns.
        observeData(mHomeViewModel.selectOptions) { list ->
            activity?.let {
                openActivityForResult(it, AddBindSettleCardAct::class.java, "mSelectOptionBeanList" to list) {
                    reqFirstPageDetail()
                }
            }
        }
        // Notice details requested from banner clicks, carousel clicks and alert-dialog clicks all
        // arrive here.
        observeData(mMessageViewModel.noticeDetail, MessageDetailCallback)
    }

    /**
     * Creates the menu and to-do adapters and configures the carousel, then starts the material
     * and alert loads. Later callbacks use mMenuNewAdapter and mTodoListAdapter, which are
     * lateinit and throw if these run after a result arrives.
     */
    override fun initView() {
        super.initView()
        initMenu()
        initCarousel()
        initTodoList()
        loadSourceMaterialUrl()
        reqSourceMaterialList()
        getAlertNoticeList()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes only when the fragment is visible and a to-do navigation set the flag, then
        // clears the flag so it runs once.
        if (!isHidden && mNeedRefresh) {
            reqFirstPageDetail()
            reqMenuList()
            mNeedRefresh = false
        }
        // Restarts the auto-scroll paused in onPause; the scroll runs only with more than one
        // title, matching where reqFirstPageDetail starts it.
        if (mCarouselTitleList.size > 1) {
            dataBinding.tvNoticeContent2.startAutoScroll()
        }
        // Resets the swipe flags so that, after returning from the material page, reaching the
        // right edge can open it again.
        if (!isHidden) {
            reqSwitchAgentList()
            dataBinding.tvAgentTitle.text = UserSession.getLogin()?.agentName
            mAtRightEdge = false
            mOpenSourceMaterial = false
        }
        mScrollState = 0
        // Every resume reloads the agent list, detail and menu, the materials, the page address
        // and the user info, whether or not the flag above triggered.
        refreshAll()
        reqSourceMaterialList()
        loadSourceMaterialUrl()
        getUserInfoLaunchKt()
    }

    override fun onPause() {
        super.onPause()
        if (mCarouselTitleList.size > 1) {
            dataBinding.tvNoticeContent2.stopAutoScroll()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the verification countdown so its ticks no longer write to the dialog button after
        // the fragment is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer!!.cancel()
        }
    }

    /**
     * The adapter starts on the cleared mActionItemList, so the to-do list is empty until
     * reqFirstPageDetail fills it.
     */
    private fun initTodoList() {
        mTodoListAdapter = HomeTodoAdapter()
        mActionItemList.clear()
        mTodoListAdapter.setList(mActionItemList)
        dataBinding.rvTodoList.addSpacingDecoration(3, 15f, 15f)
        dataBinding.rvTodoList.adapter = mTodoListAdapter

        // iv_clean asks whether to hide the to-do; a tap on the root opens the action for its
        // type.
        mTodoListAdapter.addChildClickViewIds(R.id.iv_clean, R.id.lltodoRoot)
        mTodoListAdapter.setOnItemChildClickListener { adapter, view, position ->
            val todoItem = adapter.getItem(position) as HomeBeanInfo.Data.ActionItem
            val todoType = todoItem.type
            when (view.id) {
                R.id.iv_clean -> {
                    confirmTodoRemove(todoType, position)
                }

                R.id.lltodoRoot -> {
                    handleTodoAction(todoType)
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // Both material adapters are created here; the observers registered in
        // reqSourceMaterialList attach them to their RecyclerViews when data arrives.
        mGrowthTitleAdapter = MaterialTitleAdapter()
        mGrowthCenterAdapter = MaterialTitleAdapter()
        dataBinding.refreshLayout.setEnableRefresh(true)
        dataBinding.refreshLayout.setEnableLoadMore(false)
        // Pull-to-refresh reloads agents, detail, menu and materials. finishRefresh(1000) ends the
        // animation after a delay whether or not the requests have finished; reqFirstPageDetail
        // also calls finishRefresh when its fetch completes.
        dataBinding.refreshLayout.setOnRefreshListener {
            dataBinding.refreshLayout.finishRefresh(1000)
            refreshAll()
            reqSourceMaterialList()
            loadSourceMaterialUrl()
        }
        // Opens the switch-agent popup over the title using mAgentLinkList. The tag in the
        // callback picks the action: "switchLogin" reloads the session and posts "refurbish" on
        // AppBus, "add" opens the bind dialog, and "remove" asks to unbind the item's agentNo, or
        // "" when the item is null.
        dataBinding.tvAgentTitle.setOnClickListener {
            //切换代理商
            val activity = mActivity as AppCompatActivity
            PopupUtils.showSwitchAgentList(
                activity,
                dataBinding.tvAgentTitle,
                ResR.mipmap.lib_res_icon_up_white,
                ResR.mipmap.lib_res_icon_down_white,
                mAgentLinkList,
                object : PopupUtils.OnPopupOnClickListener<SwitchAgentBean.Data.AgentLink> {
                    override fun onPopupClick(popupTag: String, item: SwitchAgentBean.Data.AgentLink?) {
                        when (popupTag) {
                            "switchLogin" -> {
                                reqGetUserInfoBean()
                                val event = ReqEvent()
                                event.event = "refurbish"
                                AppBus.getInstance().post(event)
                            }

                            "add" -> {
                                showBindLinkAgentDialog()
                            }

                            "remove" -> {
                                showUnbindDialog(item?.agentNo ?: "")
                            }
                        }
                    }
                })
        }
        // Copies the current notice number and count into the per-agent store, so the next detail
        // load finds them equal and shows the plain icon. The reads before and after only feed the
        // logs. The icon is switched to plain at once, then MessageAct is opened.
        dataBinding.ivMessage.setOnClickListener {
            //跳转消息页面
            val saveNewestNoticeNo1 =
                KvStore.getString(UserSession.getLogin()?.agentNo + "newest_notice_no_key", "")
            val saveNoticeNum1 = KvStore.getString(UserSession.getLogin()?.agentNo + "notice_num_key", "")
            Logger.d("saveNewestNoticeNo1=$saveNewestNoticeNo1")
            Logger.d("saveNoticeNum1=$saveNoticeNum1")
            if (!TextUtils.equals(mNewestNoticeNo, saveNewestNoticeNo1)
                || !TextUtils.equals(mNoticeNum, saveNoticeNum1)) {
                KvStore.putValue(UserSession.getLogin()?.agentNo + "newest_notice_no_key", mNewestNoticeNo)
                KvStore.putValue(UserSession.getLogin()?.agentNo + "notice_num_key", mNoticeNum)
            }
            val saveNewestNoticeNo2 =
                KvStore.getString(UserSession.getLogin()?.agentNo + "newest_notice_no_key", "")
            val saveNoticeNum2 =
                KvStore.getString(UserSession.getLogin()?.agentNo + "notice_num_key", "")
            Logger.d("saveNewestNoticeNo2=$saveNewestNoticeNo2")
            Logger.d("saveNoticeNum2=$saveNoticeNum2")
            dataBinding.ivMessage.background = requireContext().getDrawable(ResR.mipmap.icon_news)
            ActivityNavigator.startActivity(this, MessageAct::class.java, "data" to it, "tag" to "")
        }

        // Two data scopes, with "ALL" checked first to match mDataType's initial value.
        mOptionTypeList.apply {
            add(
                OptionTypeInfo(
                    "ALL",
                    "全部数据",
                    "包含直营及下级所有的数据",
                    true,
                    false
                )
            )
            add(
                OptionTypeInfo(
                    "DIRECT",
                    "直营数据",
                    "仅包含直营推广的数据",
                    false,
                    false
                )
            )
        }
        // The bottom list shows these options with a footnote; a choice arrives in onToNext.
        mShowBottomListDialog = ShowBottomListDialog(context, mOptionTypeList, "注：收入仅展示本级的数据").builder()

        // Sets this fragment as the listener before each show, so a selection always reaches
        // onToNext.
        dataBinding.includeData.llDataType.setOnClickListener {
            mShowBottomListDialog.setOnItemToNextListener(this)
            mShowBottomListDialog.show()
        }
        // Posts a "requestToDayPerformance" event carrying the current scope under toDayPerType,
        // for whichever AppBus subscriber handles it.
        dataBinding.includeData.tvToDayPerformance.setOnClickListener {
            //今日业绩
            val event = ReqEvent()
            event.event = "requestToDayPerformance"
            val hashMap: MutableMap<String, String> = LinkedHashMap()
            hashMap["toDayPerType"] = mDataType
            event.dataMap = hashMap
            AppBus.getInstance().post(event)
        }
    }

    /**
     * reqFirstPageDetail also starts the count request, so this loads the detail, the counts and
     * the menu.
     */
    override fun loadData() {
        reqFirstPageDetail()
        reqMenuList()
    }

    /**
     * If reading the session throws, the exception is printed and the previous address is kept.
     */
    private fun loadSourceMaterialUrl() {
        try {
            mSourceMaterialH5Url = UserSession.getLogin()?.sourceMaterialH5Url.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requests the poster config and both top-five material lists, rebinds the "more" button,
     * hides the material section, and registers the list observers. Because each call hides the
     * section again, it stays hidden until a non-empty list shows it.
     */
    private fun reqSourceMaterialList() {
        mMelneTixViewModel.fetchAppPosterConfig()
        reqImageMaterials()
        reqTextMaterials()
        // The address is re-read from the session on each tap. An empty address does nothing. A
        // missing poster config shows a wait message and fetches it again. Otherwise the web page
        // opens with the themed address, an intent_flag, and the config.
        dataBinding.tvMaterialMore.setOnClickListener {
            Logger.d("sourceMaterialH5Url=$mSourceMaterialH5Url")
            mSourceMaterialH5Url = UserSession.getLogin()?.sourceMaterialH5Url.toString()
            if (TextUtils.isEmpty(mSourceMaterialH5Url)) {
                return@setOnClickListener
            }
            if (!::posterConfig.isInitialized) {
                ToastUtils2.showMessage("数据加载中，请稍候重试")
                mMelneTixViewModel.fetchAppPosterConfig()
                return@setOnClickListener
            }
            val bundle = Bundle()
            bundle.putInt("contentType", 1)
            bundle.putString("title", "")
            bundle.putString("canps_query", appendThemeColor(mSourceMaterialH5Url))
            bundle.putString("intent_flag", "HomeFragment")
            bundle.putSerializable("data", posterConfig)
            ARouter.getInstance().build("/lib_webview/WebviewActivity").with(bundle).navigation()
        }
        // Hides the whole material area; each observer below shows only the parts whose list is
        // non-empty.
        dataBinding.llGrowthRoot.visibility = View.GONE
        dataBinding.llMaterialTitle.visibility = View.GONE
        dataBinding.rvGrowthCenter.visibility = View.GONE
        observeData(mHomeViewModel.sourceTop5Images) { list ->
            if (list!!.isNotEmpty()) {
                dataBinding.llGrowthRoot.visibility = View.VISIBLE
                dataBinding.llMaterialTitle.visibility = View.VISIBLE
                mGrowthListSize = list.size
                // Example: the first list has 6 items, so the footer is inflated and added, and
                // the flag is set. A later list of 3 items removes it. A list of 5 while the
                // footer is shown keeps it, because removal needs fewer than 5.
                if (!mHorizontalMoreShown && mGrowthListSize > 4) {
                    layoutHorizontalMore = LayoutInflater.from(context)
                        .inflate(R.layout.agent_home_layout_horizontal_mores, null)
                    val params = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    layoutHorizontalMore.layoutParams = params
                    // The footer opens the same themed material page without the poster config, so
                    // it skips the isInitialized check.
                    layoutHorizontalMore.setOnClickListener {
                        if (TextUtils.isEmpty(mSourceMaterialH5Url)) {
                            return@setOnClickListener
                        }
                        val bundle = Bundle()
                        bundle.putInt("contentType", 1)
                        bundle.putString("title", "")
                        bundle.putString("canps_query", appendThemeColor(mSourceMaterialH5Url))
                        ARouter.getInstance().build("/lib_webview/WebviewActivity").with(bundle).navigation()
                    }
                    mGrowthTitleAdapter.addFooterView(layoutHorizontalMore, -1, 0)
                    mHorizontalMoreShown = true
                } else if (mHorizontalMoreShown && mGrowthListSize < 5) {
                    mHorizontalMoreShown = false
                    mGrowthTitleAdapter.removeFooterView(layoutHorizontalMore)
                }
            }
            // The adapter is given the new list even when it is empty; the section then stays
            // hidden by the earlier GONE.
            mGrowthTitleAdapter.setNewInstance(list as MutableList<SourceMaterialLlistTop5Info.Data>)
            dataBinding.rvMaterialTitle.adapter = mGrowthTitleAdapter
            // tvCopy puts the material text on the clipboard; tvShare opens the share sheet.
            mGrowthTitleAdapter.addChildClickViewIds(R.id.tvCopy)
            mGrowthTitleAdapter.addChildClickViewIds(R.id.tvShare)
            mGrowthTitleAdapter.setOnItemChildClickListener { adapter, view, position ->
                val data = adapter.data[position] as SourceMaterialLlistTop5Info.Data
                if (view.id == R.id.tvCopy) {
                    ClipboardUtils.copyToClipboard(context, data.content)
                    ToastUtils2.showMessage("已复制文案")
                } else if (view.id == R.id.tvShare) {
                    // Sharing needs the poster config. An IMG material also needs a cover, and a
                    // VIDEO material needs a video address; any other type, or a missing field,
                    // does nothing.
                    if (!::posterConfig.isInitialized) {
                        ToastUtils2.showMessage("数据加载中，请稍候重试")
                        return@setOnItemChildClickListener
                    }
                    mMaterialType = data.materialType
                    mMaterialCover = data.materialCover
                    mMaterialMv = data.materialMv
                    if (MediaType.IMG.toString() == mMaterialType) {
                        if (TextUtils.isEmpty(mMaterialCover)) {
                            return@setOnItemChildClickListener
                        }
                        showShareSheetDialog()
                    } else if (MediaType.VIDEO.toString() == mMaterialType) {
                        if (TextUtils.isEmpty(mMaterialMv)) {
                            return@setOnItemChildClickListener
                        }
                        showShareSheetDialog()
                    }
                }
            }
            // The share sheet is built from posterConfig, so a tap before the poster config
            // loads only shows a wait message.
            mGrowthTitleAdapter.setOnItemClickListener { adapter, _, position ->
                if (!::posterConfig.isInitialized) {
                    ToastUtils2.showMessage("数据加载中，请稍候重试")
                    return@setOnItemClickListener
                }
                // A tap on the row takes the same route as tvShare: record the material, check the
                // field its type needs, then open the sheet.
                val data = adapter.data[position] as SourceMaterialLlistTop5Info.Data
                mMaterialType = data.materialType
                mMaterialCover = data.materialCover
                mMaterialMv = data.materialMv
                if (MediaType.IMG.toString() == mMaterialType) {
                    if (TextUtils.isEmpty(mMaterialCover)) {
                        return@setOnItemClickListener
                    }
                    showShareSheetDialog()
                } else if (MediaType.VIDEO.toString() == mMaterialType) {
                    if (TextUtils.isEmpty(mMaterialMv)) {
                        return@setOnItemClickListener
                    }
                    showShareSheetDialog()
                }
            }
        }
        // 添加滚动监听器
        val mScrollListener = RecycleScrollListener(1002)
        // 设置滚动监听器
        mScrollListener.setOnScrollPositionListener(object :
            RecycleScrollListener.OnScrollPositionListener {
            // Trace with more than 4 items and the footer shown: the first -1 moves mScrollState
            // from 0 to 1 and opens nothing. A position outside -1 and 1 then clears mAtRightEdge.
            // The next -1 sets mScrollState back to 0 and opens the page, and mOpenSourceMaterial
            // blocks further opens until onResume.
            override fun scrollPosition(position: Int) {
                Logger.d("position=>$position")
                when (position) {
                    -1 -> {
                        //滑动到右侧边缘
                        if (!mAtRightEdge) {
                            mAtRightEdge = true
                            if (mHorizontalMoreShown && mGrowthListSize > 4) {
                                if (mOpenSourceMaterial) {
                                    // This return leaves scrollPosition, so neither the count nor
                                    // the page changes once the page has been opened.
                                    return
                                }
                                when (mScrollState) {
                                    0 -> {
                                        mScrollState = 1
                                    }

                                    1 -> {
                                        mScrollState = 0
                                        //右滑打开H5材料页面
                                        if (TextUtils.isEmpty(mSourceMaterialH5Url)) {
                                            return
                                        }
                                        val messageInfo = Bundle()
                                        messageInfo.putInt("contentType", 1)
                                        messageInfo.putString("title", "")
                                        messageInfo.putString(
                                            "canps_query",
                                            appendThemeColor(mSourceMaterialH5Url)
                                        )
                                        ARouter.getInstance().build("/lib_webview/WebviewActivity")
                                            .with(messageInfo).navigation()
                                        mOpenSourceMaterial = true
                                    }
                                }
                            }
                        }
                    }

                    1 -> {
                        if (mScrollState > 1) {
                            mScrollState = 0
                        }
                    }

                    else -> {
                        mAtRightEdge = false
                    }
                }
            }
        })
        // The listener is attached to the image row, the view whose right edge the scroll count
        // tracks.
        dataBinding.rvMaterialTitle.addOnScrollListener(mScrollListener)
        // A null or empty text list leaves rvGrowthCenter hidden. A non-empty one shows it, and
        // item taps open the item's detailUrl unchanged, without the theme color.
        observeData(mHomeViewModel.sourceTop5Texts) { list ->
            if (list != null && list.isNotEmpty()) {
                dataBinding.llGrowthRoot.visibility = View.VISIBLE
                dataBinding.rvGrowthCenter.visibility = View.VISIBLE
                mGrowthCenterAdapter.setNewInstance(list as MutableList<SourceMaterialLlistTop5Info.Data>)
                dataBinding.rvGrowthCenter.adapter = mGrowthCenterAdapter
                mGrowthCenterAdapter.setOnItemClickListener { adapter, view, position ->
                    val data = adapter.getItem(position) as SourceMaterialLlistTop5Info.Data
                    if (TextUtils.isEmpty(data.detailUrl)) {
                        return@setOnItemClickListener
                    }
                    val bundle = Bundle()
                    bundle.putInt("contentType", 1)
                    bundle.putString("title", "")
                    bundle.putString("canps_query", data.detailUrl)
                    ARouter.getInstance().build("/lib_webview/WebviewActivity").with(bundle).navigation()
                }
            }
        }
    }

    /**
     * Appends the theme button color as a color query parameter, with the '#' removed. The "&"
     * assumes the address already has a query string. For instance, if toHexString returns
     * "#3366FF", the result is url + "&color=3366FF".
     */
    fun appendThemeColor(url: String): String {
        val colorRgb =
            ColorUtils.toHexString(ContextCompat.getColor(mActivity, ResR.color.lib_res_themeBtnColor))

        return "${url}&color=${colorRgb.replace("#", "")}"
    }

    /**
     * Agent list first, then detail (which includes counts), then menu; each starts its own
     * request without waiting for the others.
     */
    private fun refreshAll() {
        reqSwitchAgentList()
        reqFirstPageDetail()
        reqMenuList()
    }

    /**
     * 预警弹框数据
     * */
    private fun getAlertNoticeList() {
        // Starts the alert load, then observes the result through AlertListCallback, which
        // receives this fragment.
        launchKt {
            mHomeViewModel.loadAlertNotices()
            observeData(mHomeViewModel.alertNotices, AlertListCallback(this@HomeFragment))
        }
    }

    /**
     * Sends the current mDataType as the only parameter, so a scope change from onToNext takes
     * effect by calling this again.
     */
    private fun getFirstPageCountDetail() {
        launchKt {
            mRequestParams.clear()
            mRequestParams["dataType"] = mDataType
            Logger.d("接口请求mParams=${Gson().toJson(mRequestParams)}")
            mHomeViewModel.loadFirstPageCount(mRequestParams)
            observeData(mHomeViewModel.firstPageCount, FirstPageCountCallback(this@HomeFragment))
        }
    }

    /**
     * Starts the count request, then fetches the detail and updates the icon, profit, carousel,
     * banner, to-dos and menu flag. A null response skips all of these, but the loading indicator
     * and the refresh animation are still closed.
     */
    fun reqFirstPageDetail() {
        getFirstPageCountDetail()
        launchKt {
            showLoading()
            val firstPageDetailInfo =
                mHomeViewModel.repository.fetchHomeDetail()
            firstPageDetailInfo?.let {
                val carouselTitleList = it.carouselTitle
                val actionItemList = it.actionItemList
                val carouselNoticeList = it.carouselNoticeList
                val functionalModuleVoList = it.functionalModuleVoList

                mNewestNoticeNo = it.newestNoticeNo
                mNoticeNum = it.noticeNum
                Logger.d("mNewestNoticeNo=$mNewestNoticeNo")
                Logger.d("mNoticeNum=$mNoticeNum")
                // The icon turns red only when the notice number and count are both non-empty, the
                // count is not "0", and either value differs from the stored copy. Example: stored
                // "N1"/"3", response "N2"/"3", so the icon is red. Tapping the icon stores
                // "N2"/"3", and the next load shows it plain.
                if (!TextUtils.isEmpty(mNewestNoticeNo) && !TextUtils.isEmpty(mNoticeNum) && !TextUtils.equals(
                        mNoticeNum,
                        "0"
                    )
                ) {
                    val saveNewestNoticeNo =
                        KvStore.getString(UserSession.getLogin()?.agentNo + "newest_notice_no_key", "")
                    val saveNoticeNum = KvStore.getString(UserSession.getLogin()?.agentNo + "notice_num_key", "")
                    Logger.d("saveNewestNoticeNo=$saveNewestNoticeNo")
                    Logger.d("saveNoticeNum=$saveNoticeNum")
                    if (!TextUtils.equals(mNewestNoticeNo, saveNewestNoticeNo)
                        || !TextUtils.equals(mNoticeNum, saveNoticeNum)
                    ) {
                        dataBinding.ivMessage.background = requireContext().getDrawable(ResR.mipmap.icon_news_red)
                    } else {
                        dataBinding.ivMessage.background = requireContext().getDrawable(ResR.mipmap.icon_news)
                    }
                } else {
                    dataBinding.ivMessage.background = requireContext().getDrawable(ResR.mipmap.icon_news)
                }
                dataBinding.tvProfitTotal.setValueAnimator(
                    it.profitTotal,
                    2,
                    true
                )
                // Both lists are rebuilt from the same response in the same order, keeping
                // currentId lookups in openCurrentNotice aligned.
                mCarouselTextList.clear()
                mCarouselTitleList.clear()
                mCarouselTitleList.addAll(carouselTitleList)

                val carouselView = dataBinding.llNoticeRoot
                carouselView.visibility = if (carouselTitleList.size > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                var i = 0
                while (i < carouselTitleList.size) {
                    mCarouselTextList.add(carouselTitleList[i].title)
                    i++
                }
                dataBinding.tvNoticeContent2.setTextList(mCarouselTextList)
                //开启滚动
                if (mCarouselTitleList.size > 1) {
                    dataBinding.tvNoticeContent2.startAutoScroll()
                }
                //展示轮播图片，当轮播图为空时不显示列表
                if (carouselNoticeList.isNullOrEmpty()) {
                    dataBinding.includeBanner.llBannerRoot.visibility = View.GONE
                } else {
                    mCarouselNoticeList.clear()
                    mCarouselNoticeList.addAll(carouselNoticeList)
                    dataBinding.includeBanner.llBannerRoot.visibility = View.VISIBLE
                    setupBanner()
                }
                // An empty list hides the to-do area and leaves the adapter's current items
                // untouched.
                if (actionItemList.isEmpty()) {
                    dataBinding.llTodoRoot.visibility = View.GONE
                } else {
                    // 过滤掉已取消展示的代办
                    val actionItemListTemp: MutableList<HomeBeanInfo.Data.ActionItem> = ArrayList()
                    // Drops to-dos hidden earlier. confirmTodoRemove stores the type under agentNo
                    // + type, so for agent "A01" and type "BIND_MOBILEPHONE" the key
                    // "A01BIND_MOBILEPHONE" holds that same type and the item is filtered out.
                    for (i1 in actionItemList.indices) {
                        val actionItem = actionItemList[i1]
                        val value = actionItem.type
                        val key = UserSession.getLogin()?.agentNo + actionItem.type
                        if (value != KvStore.getString(key)) {
                            actionItemListTemp.add(actionItem)
                        }
                    }
                    mActionItemList.clear()
                    mActionItemList.addAll(actionItemListTemp)
                    // After filtering, the area is hidden when every item was filtered out.
                    dataBinding.llTodoRoot.visibility = (if (actionItemListTemp.isEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    })
                    mTodoListAdapter.setList(mActionItemList)
                }
                if (functionalModuleVoList.isNotEmpty()) {
                    // Only the "brandPreQuery" module matters here: its showFlag "1" shows the
                    // pre-query menu item, and any other value hides it.
                    val info = functionalModuleVoList.firstOrNull { v ->
                        v.functionName.equals("brandPreQuery")
                    }
                    info?.let { item ->
                        setImgShowStatus("进件预查询", item.showFlag.equals("1"))
                    }
                }
            }
            // Runs after the fetch whether or not it returned data, closing the indicator opened
            // above.
            dismissLoading()
            dataBinding.refreshLayout.finishRefresh()
        }
    }

    //切换代理商
    private fun reqGetUserInfoBean() {
        // After an agent switch, reloads the user info into the session, then autoRefresh fires
        // the refresh listener, which reloads the home data; the alert list is reloaded last.
        launchKt {
            showLoading()
            getUserInfo()
            dataBinding.refreshLayout.autoRefresh(100)
            dismissLoading()
            getAlertNoticeList()
        }
    }

    /**
     * setLogin must come before the setters below, because each one writes through getLogin. The
     * shared material address is also copied into mSourceMaterialH5Url. The cache list is stored
     * as JSON only when non-empty, so an empty response leaves the earlier stored copy.
     */
    private suspend fun getUserInfo() {
        val data = mHomeViewModel.repository.fetchUserInfo()
        data?.let {
            UserSession.setLogin(data.loginUser)
            UserSession.getLogin()?.agentSettleCardMaxNum = data.agentSettleCardMaxNum
            UserSession.getLogin()?.commonTerminalSetPolicyTimes = data.commonTerminalSetPolicyTimes
            UserSession.getLogin()?.pubCacheDataVoList = data.pubCacheDataVoList
            UserSession.getLogin()?.importantCityList = data.importantCityList
            UserSession.getLogin()?.terminalOperMaxNum = data.terminalOperMaxNum
            UserSession.getLogin()?.orgTag = data.orgTag
            setImgShowStatus("机构查询", data.orgTag)
            UserSession.getLogin()?.myAddPolicyShow = data.myAddPolicyShow
            UserSession.getLogin()?.sourceMaterialH5Url = data.sourceMaterialH5Url
            mSourceMaterialH5Url = data.sourceMaterialH5Url
            UserSession.getLogin()?.vasShow = data.vasShow
            UserSession.getLogin()?.merServiceShow = data.merServiceShow
            UserSession.getLogin()?.vasServiceShow = data.vasServiceShow
            val pubCacheDataVoList = data.pubCacheDataVoList
            if (!pubCacheDataVoList.isNullOrEmpty()) {
                KvStore.putValue("pubCacheDataVoList_key", GsonUtils.toJson(pubCacheDataVoList))
            }
            dataBinding.tvAgentTitle.text = UserSession.getLogin()?.agentName
        }
    }

    /**
     * Runs getUserInfo in the fragment's coroutine scope, for onResume, which is not a suspend
     * function.
     */
    private fun getUserInfoLaunchKt() {
        launchKt {
            getUserInfo()
        }
    }

    //切换代理商列表
    fun reqSwitchAgentList() {
        // A null response clears the list and leaves the status null, which disables the title.
        // The title is enabled with a down arrow when the status is true or any link exists;
        // otherwise it is disabled and given the "notdrawable" mode. The status is also stored as
        // the title's tag.
        launchKt {
            val response = mHomeViewModel.repository.fetchSwitchAgentList()
            val status = response?.agentLinkStatus
            val agentLinkListVoList = response?.agentLinkList
            mAgentLinkList.clear()
            if (!agentLinkListVoList.isNullOrEmpty()) {
                mAgentLinkList.addAll(agentLinkListVoList)
            }

            dataBinding.tvAgentTitle.tag = status
            val largerThanOne = status == true
            if (largerThanOne || mAgentLinkList.isNotEmpty()) {
                dataBinding.tvAgentTitle.isEnabled = true
                dataBinding.tvAgentTitle.setTextDrawable(
                    ResR.mipmap.lib_res_icon_down_white,
                    "right",
                    SizeUtils.dp2px(5f)
                )
            } else {
                dataBinding.tvAgentTitle.isEnabled = false
                dataBinding.tvAgentTitle.setTextDrawable(
                    ResR.mipmap.lib_res_icon_up_white,
                    "notdrawable",
                    SizeUtils.dp2px(5f)
                )
            }
        }
    }

    /**
     * Sends an SMS request with an empty image code and an empty phone to learn whether an image
     * code is needed. On code "200", status "1" loads an image and shows its row, and any other
     * status hides the row. Other codes show the server message.
     */
    private fun reqCheckNeedImageCode() {
        mRequestId = AppUtils.getUUID()

        launchKt {
            val url = mCommonViewModel.apiService.sendSms(
                "", "",
                "LINK_AGENT", mRequestId
            )
            val bean: ImgShowStatusBean? = Gson().fromJson(url, ImgShowStatusBean::class.java)
            if (TextUtils.equals("200", bean?.code)) {
                mImgShowStatus = bean?.data?.imgShowStatus ?: "0"
                if (bean?.data?.imgShowStatus == "1") {
                    reqImageCode()
                    mImageCodeLayout?.visibility = View.VISIBLE
                } else {
                    mImageCodeLayout?.visibility = View.GONE
                }
            } else {
                showMessage(bean?.message)
            }
        }
    }

    /**
     * A new id is made for every image so that the SMS request sent afterwards matches the image
     * the user is reading.
     */
    private fun reqImageCode() {
        mRequestId = AppUtils.getUUID()

        mCommonViewModel.getImageCode(mRequestId)
    }

    /**
     * Only starts the load; the selectOptions observer in initData opens the card page when the
     * options arrive.
     */
    private fun reqBindSettleCard() {
        mHomeViewModel.loadSelectOptions("PRIVATE")
    }

    /**
     * Sends an empty parameter map. A null or empty function list hides the menu grid; either way
     * the adapter is given the list and told to redraw.
     */
    private fun reqMenuList() {
        mRequestParams.clear()
        mHomeViewModel.loadHomeMenuTree(mRequestParams)
        observeData(mHomeViewModel.homeMenuTree) { homeListMenuTreeBean ->
            val functionTabList = homeListMenuTreeBean?.function
            //当图标不为空才展示图片列表
            if (functionTabList != null && functionTabList.size != 0) {
                dataBinding.rvMenu.visibility = View.VISIBLE
            } else {
                dataBinding.rvMenu.visibility = View.GONE
            }
            //展示图片列表
            mMenuNewAdapter.replaceAll(functionTabList)
            mMenuNewAdapter.notifyDataSetHasChanged()
        }
    }

    /**
     * A tap works only when the function's status is "1"; otherwise it shows the closed-menu hint.
     * Two paths get dedicated handling, MelneTixAct (given the poster config) and
     * DataReportFormAct (given preset arguments), and any other path goes to RouterHelper with its
     * menuPathType.
     */
    private fun initMenu() {
        val functionList = ArrayList<HomeListMenuTreeBean.Data.Function>()
        mMenuNewAdapter = HomeMenuAdapter(
            activity,
            functionList,
            R.layout.agent_home_item_menu
        )
        dataBinding.rvMenu.addSpacingDecoration(4, 18f, 18f)
        dataBinding.rvMenu.adapter = mMenuNewAdapter
        mMenuNewAdapter.setOnItemClickListener { _, _, position ->
            val function: HomeListMenuTreeBean.Data.Function? = mMenuNewAdapter.data[position]
            if (function != null && "1" == function.status) {
                if (function.menuPath == "/agent_home/MelneTixAct") {
                    // MelneTixAct is handed the poster config, so it waits until the config has
                    // loaded.
                    if (!::posterConfig.isInitialized) {
                        ToastUtils2.showMessage("数据加载中，请稍候重试")
                        return@setOnItemClickListener
                    }
                    activity?.let {
                        it.startActivity(
                            ActivityNavigator.putExtras(
                                Intent(it, MelneTixAct::class.java),
                                "data" to posterConfig
                            )
                        )
                    }
                } else if (function.menuPath == "/data/DataReportFormAct") {
                    // Opens the report on the "ALL" scope under the current agent's name; the
                    // other fields are left empty.
                    val dataReportFormActIntentInfo = DataReportFormActIntentInfo(
                        "Examine", false,
                        "", UserSession.getLogin()?.agentName.toString(),
                        "ALL", "全部数据",
                        "", "", "", "", "",
                        "", "", ""
                    )
                    ActivityNavigator.startActivity(
                        this,
                        DataReportFormAct::class.java,
                        "data" to dataReportFormActIntentInfo,
                        "tag" to ""
                    )
                } else {
                    RouterHelper.navigate(
                        context,
                        function.menuPathType,
                        1,
                        function.menuName,
                        function.menuPath,
                        Bundle(),
                        Bundle()
                    )
                }
            } else {
                showMessage(getString(R.string.agent_home_menu_close_hint))
            }
        }
    }

    /**
     * The carousel shows size-13 text in a grey color, holds each title for 3000 ms and animates
     * for 300 ms. Tapping the text or its row opens the notice currently shown.
     */
    private fun initCarousel() {
        dataBinding.tvNoticeContent2.setTextList(mCarouselTextList)
        dataBinding.tvNoticeContent2.setText(13.0f, 0, ContextCompat.getColor(mActivity, ResR.color.lib_res_999999))
        dataBinding.tvNoticeContent2.setTextStillTime(3000L)
        dataBinding.tvNoticeContent2.setAnimTime(300L)
        dataBinding.tvNoticeContent2.setOnItemClickListener {
            openCurrentNotice()
        }
        dataBinding.llNoticeRoot.setOnClickListener {
            openCurrentNotice()
        }
    }

    /**
     * Asks for storage read and write, with a reason dialog before the first request and another
     * after a denial, and a settings dialog when the user must grant them there. When all are
     * granted, an image save writes the sheet's image layout to the album as JPEG at quality 100;
     * a video save passes the cover and video addresses to MediaSaver. A denial only logs.
     */
    fun requestStoragePermission(saveType: String) {
        PermissionX.init(this)
            .permissions(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList, beforeRequest ->
                if (beforeRequest) {
                    val permissionText = getString(cn.albeza.lib_res.R.string.lib_res_storage_tip)
                    scope.showRequestReasonDialog(deniedList, permissionText, "好的", "取消")
                } else {
                    scope.showRequestReasonDialog(deniedList, "你拒绝了这些权限", "继续申请", "取消")
                }
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    getString(cn.albeza.lib_res.R.string.lib_res_storage_aggin_hint) + "\n" +
                            getString(cn.albeza.lib_res.R.string.lib_res_storage_hint),
                    "确定",
                    "取消"
                )
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    if (saveType == SaveType.SAVE_IMAGE.toString()) {
                        //保存图片到系统相册
                        MediaSaver.saveMedia(requireContext(), saveType, mRequestParams)
                        ImageUtils.save2Album(
                            ImageUtils.view2Bitmap(sheetAgentDialog.getSaveImageLayout()),
                            Bitmap.CompressFormat.JPEG,
                            100,
                            true
                        )
                        ToastUtils2.showMessage("图片保存成功")
                    } else if (saveType == SaveType.SAVE_VIDEO.toString()) {
                        val saveParams: MutableMap<String, String> = LinkedHashMap()
                        saveParams["mSaveImgUrl"] = mMaterialCover
                        saveParams["mSaveVideoUrl"] = mMaterialMv
                        //保存视频到系统相册
                        MediaSaver.saveMedia(requireContext(), saveType, saveParams)
                    }
                } else {
                    Logger.d("拒绝权限申请")
                }
            }
    }

    private fun initCountDownTimer() {
        // 60 seconds, ticking every second. The button is disabled and shows whole seconds left
        // (e.g. 42500 ms gives "42S"); when the countdown ends, it is enabled again and reset to
        // its prompt.
        mCountDownTimer = object : CountDownTimer(60000L, 1000L) {
            override fun onFinish() {
                mCaptchaButton?.isEnabled = true
                mCaptchaButton?.text = "获取验证码"
                mCaptchaButton?.setTextColor(resources.getColor(ResR.color.lib_res_text_005DFF))
            }

            override fun onTick(millisUntilFinished: Long) {
                mCaptchaButton?.isEnabled = false
                mCaptchaButton?.text = "${millisUntilFinished / 1000}S"
                mCaptchaButton?.setTextColor(resources.getColor(ResR.color.lib_res_text_005DFF))
            }
        }
    }

    /**
     * Builds the bind-agent dialog, wires all its fields, and runs the image-code check as soon as
     * the view is built. Touches outside the dialog do not close it.
     */
    private fun showBindLinkAgentDialog() {
        mBindLinkDialog = CommomDialog.with(mActivity).setView(R.layout.agent_home_dialog_bindlink_agent)
            .setViewListener { view ->
                val etLoginName = view?.findViewById<View>(R.id.etLoginName) as EditText
                val etLoginpass = view?.findViewById<View>(R.id.etLoginpass) as EditText
                val tvTip = view?.findViewById<View>(R.id.tvTip) as TextView
                val rlPhoneRoot = view?.findViewById<View>(R.id.rlPhoneRoot) as RelativeLayout
                mImageCodeLayout = view?.findViewById<View>(R.id.ll_imagecode_root) as LinearLayout
                val et_phone = view?.findViewById<View>(R.id.et_phone) as EditText
                mImageCodeView = view?.findViewById<View>(R.id.ivew_code) as ImageView
                val etxt_imagecode = view?.findViewById<View>(R.id.etxt_imagecode) as EditText
                val et_captcha = view?.findViewById<View>(R.id.et_captcha) as EditText
                mCaptchaButton = view?.findViewById<View>(R.id.tv_get_captcha) as TextView
                val submit = view?.findViewById<View>(cn.albeza.lib_core.R.id.submit) as TextView
                val cancel = view?.findViewById<View>(cn.albeza.lib_core.R.id.cancel) as TextView
                // Cancel stops the countdown as well, so its ticks stop updating the button after
                // the dialog closes.
                cancel.setOnClickListener {
                    if (mCountDownTimer != null) {
                        mCountDownTimer!!.cancel()
                    }
                    mBindLinkDialog?.dismiss()
                }
                // When the account field loses focus, the phone row and the tip are shown only for
                // a non-empty account that is not a mobile number, since such an account needs a
                // separate phone.
                etLoginName.setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        val loginName = etLoginName.text.trim().toString()
                        if (TextUtils.isEmpty(loginName)) {
                            showMessage("请输入登录账号")
                            return@setOnFocusChangeListener
                        }
                        rlPhoneRoot.visibility =
                            if (!TextUtils.isEmpty(loginName) && !RegexUtils.isMobileExact(loginName)) View.VISIBLE else View.GONE
                        tvTip.visibility =
                            if (TextUtils.isEmpty(loginName) || RegexUtils.isMobileExact(loginName)) View.GONE else View.VISIBLE
                    }
                }
                // Checks run in this order: account, password, phone (the account itself when it
                // is a mobile number, otherwise the phone field, which must be a valid mobile),
                // then the SMS code. The password is encoded before bindLink. A non-"200" answer
                // shows the message and keeps the dialog open. Success reloads the agent list,
                // stops the countdown and closes the dialog.
                submit.setOnClickListener {
                    val loginName = etLoginName.text.trim().toString()
                    if (TextUtils.isEmpty(loginName)) {
                        showMessage("请输入登录账号")
                        return@setOnClickListener
                    }
                    val loginPass = etLoginpass.text.trim().toString()
                    if (TextUtils.isEmpty(loginPass)) {
                        showMessage("请输入登录密码")
                        return@setOnClickListener
                    }
                    // 登录账号不是手机号时需另填手机号
                    val phone: String
                    if (!TextUtils.isEmpty(loginName) && RegexUtils.isMobileExact(loginName)) {
                        phone = loginName
                    } else {
                        rlPhoneRoot.visibility =
                            if (!TextUtils.isEmpty(loginName) && !RegexUtils.isMobileExact(loginName)) View.VISIBLE else View.GONE
                        tvTip.visibility =
                            if (TextUtils.isEmpty(loginName) || RegexUtils.isMobileExact(loginName)) View.GONE else View.VISIBLE
                        phone = et_phone.text.toString().trim()
                        if (TextUtils.isEmpty(phone)) {
                            showMessage("请输入手机号码")
                            return@setOnClickListener
                        }
                        if (!RegexUtils.isMobileExact(phone)) {
                            showMessage("请输入合法手机号")
                            return@setOnClickListener
                        }
                    }
                    val captcha = et_captcha.text.trim().toString()
                    if (TextUtils.isEmpty(captcha)) {
                        showMessage("请输入短信验证码")
                        return@setOnClickListener
                    }
                    launchKt {
                        val result = mHomeViewModel.repository.bindLink(
                            loginName,
                            PasswordEncoder.encode(loginPass),
                            phone,
                            captcha
                        )
                        val bean: HeadBean? = GsonUtils.fromJson(result, HeadBean::class.java)
                        if (bean?.code != "200") {
                            showMessage(bean?.message)
                            return@launchKt
                        }
                        reqSwitchAgentList()
                        showMessage(bean?.message)
                        if (mCountDownTimer != null) {
                            mCountDownTimer!!.cancel()
                        }
                        mBindLinkDialog?.dismiss()
                    }
                }
                // Tapping the image loads a new one under a new request id.
                mImageCodeView?.setOnClickListener {
                    reqImageCode()
                }
                // When the server asks for an image code, the row is made visible (loading an
                // image if it was hidden) and its value is required; otherwise the row is hidden.
                // The phone is worked out as in submit. On "200", the countdown starts, created
                // once and reused. On failure, the message is shown and, if an image code is still
                // needed, a new image is loaded.
                mCaptchaButton?.setOnClickListener {
                    if (mImgShowStatus == "1") {
                        if (mImageCodeLayout?.visibility == View.GONE) {
                            mImageCodeLayout?.visibility = View.VISIBLE
                            reqImageCode()
                        }
                    } else {
                        mImageCodeLayout?.visibility = View.GONE
                    }
                    val loginName = etLoginName.text.trim().toString()
                    if (TextUtils.isEmpty(loginName)) {
                        showMessage("请输入登录账号")
                        return@setOnClickListener
                    }
                    val phone: String
                    if (!TextUtils.isEmpty(loginName) && RegexUtils.isMobileExact(loginName)) {
                        phone = loginName
                    } else {
                        rlPhoneRoot.visibility =
                            if (!TextUtils.isEmpty(loginName) && !RegexUtils.isMobileExact(loginName)) View.VISIBLE else View.GONE
                        tvTip.visibility =
                            if (!TextUtils.isEmpty(loginName) && !RegexUtils.isMobileExact(loginName)) View.VISIBLE else View.GONE
                        phone = et_phone.text.toString().trim()
                        if (TextUtils.isEmpty(phone)) {
                            showMessage("请输入手机号码")
                            return@setOnClickListener
                        }
                        if (!RegexUtils.isMobileExact(phone)) {
                            showMessage("请输入合法手机号")
                            return@setOnClickListener
                        }
                    }
                    var imageCode: String? = null
                    if (mImageCodeLayout?.visibility == View.VISIBLE && mImgShowStatus == "1") {
                        imageCode = etxt_imagecode.text.toString().trim()
                        if (TextUtils.isEmpty(imageCode)) {
                            showMessage(getString(R.string.agent_home_img_code_hint))
                            return@setOnClickListener
                        }
                    }
                    launchKt {
                        val result = mCommonViewModel.apiService.sendSms(
                            imageCode ?: "",
                            phone,
                            "LINK_AGENT",
                            mRequestId
                        )
                        val bean: ImgShowStatusBean? = Gson().fromJson(result, ImgShowStatusBean::class.java)
                        // When the response has no status, the previous value is kept, so the next
                        // tap still knows whether an image code is needed.
                        mImgShowStatus = bean?.data?.imgShowStatus ?: mImgShowStatus
                        if (TextUtils.equals("200", bean?.code)) {
                            if (mCountDownTimer == null) {
                                initCountDownTimer()
                            }
                            mCountDownTimer!!.start()
                            showMessage(bean?.message)
                        } else {
                            showMessage(bean?.message)
                            if (mImgShowStatus == "1") {
                                reqImageCode()
                            }
                        }
                    }
                }
                reqCheckNeedImageCode()
            }
        mBindLinkDialog?.setCanceledOnTouchOutside(false)
        mBindLinkDialog?.show()
    }

    /**
     * Only the confirm button acts, handing the agent number to relieveLinkRequest; the negative
     * button does nothing.
     */
    private fun showUnbindDialog(agentNo: String) {
        CommomDialog.with(mActivity)
            .setTitle("温馨提示")
            .setMessage("解除关联后，切换列表将不再展示该账号，是否继续操作？")
            .setOnCommomDialogListener(object : CommomDialog.OnCommomDialogListener {
                override fun onPositiveClick(v: View) {
                    launchKt {
                        relieveLinkRequest(this@HomeFragment, agentNo)
                    }
                }

                override fun onNegativeClick(v: View) {

                }
            })
            .show()
    }

    /**
     * Only BIND_MOBILEPHONE and EXPAND_AGENT can be hidden; any other type gets an empty message,
     * and confirming it changes nothing. Confirming stores the type under agentNo + type, so later
     * detail loads filter it out, then removes it at the adapter position and hides the area when
     * none remain.
     */
    private fun confirmTodoRemove(todoType: String, position: Int) {
        val content = if (todoType == "BIND_MOBILEPHONE") {
            "取消展示后，后续可在“我的-设置”页面中进行绑定，是否继续操作？"
        } else if (todoType == "EXPAND_AGENT") {
            "取消展示后，后续可在“首页-代理管理”页面中查看修改，是否继续操作？"
        } else {
            ""
        }
        CommomDialog.with(mActivity)
            .setTitle("温馨提示")
            .setMessage(content)
            .setOnCommomDialogListener(object : CommomDialog.OnCommomDialogListener {
                override fun onPositiveClick(v: View) {
                    if (todoType == "BIND_MOBILEPHONE" || todoType == "EXPAND_AGENT") {
                        KvStore.putValue(UserSession.getLogin()?.agentNo + todoType, todoType)
                        mActionItemList.removeAt(position)
                        mTodoListAdapter.setList(mActionItemList)
                        if (mActionItemList.size > 0) {
                            dataBinding.llTodoRoot.visibility = View.VISIBLE
                        } else {
                            dataBinding.llTodoRoot.visibility = View.GONE
                        }
                    }
                }

                override fun onNegativeClick(v: View) {

                }
            })
            .show()
    }

    /**
     * EXPAND_AGENT sets mNeedRefresh because its navigation gives no result callback. The password
     * and phone pages reload the detail from their result callback. The settle-card to-do first
     * loads options. Any other type is ignored.
     */
    private fun handleTodoAction(todoType: String) {
        when (todoType) {
            "EXPAND_AGENT" -> {
                mNeedRefresh = true
                ARouter.getInstance().build("/agentmanageract/AgentManagerAct").navigation()
            }
            "CAPITAL_PASSWORD" -> {
                activity?.let {
                    openActivityForResult(it, SetAmountPassAct::class.java, "intentType" to "3") {
                        reqFirstPageDetail()
                    }
                }
            }
            // 首页绑结算卡
            "BIND_SETTLE_CARD" -> {
                reqBindSettleCard()
            }
            "BIND_MOBILEPHONE" -> {
                activity?.let {
                    openActivityForResult(it, SetLoginPhoneAct::class.java) {
                        reqFirstPageDetail()
                    }
                }
            }
        }
    }

    /**
     * Each launch bumps the shared request code so every request gets a new number. A headless
     * ActivityResultFragment receives the intent and callback, then is added to the activity's
     * platform fragment manager. commitAllowingStateLoss lets the add go through even after the
     * activity has saved its state.
     */
    private fun openActivityForResult(
        action: Activity,
        targetActivity: Class<*>,
        vararg params: Pair<String, Any?>,
        callback: (Intent?) -> Unit
    ) {
        val intent = ActivityNavigator.putExtras(Intent(action, targetActivity), *params)
        val fragment = ActivityResultFragment()
        ActivityResultRequestCode.requestCode++
        fragment.startForResult(ActivityResultRequestCode.requestCode, intent, callback)
        action.fragmentManager.beginTransaction().add(fragment, ActivityResultFragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }

    /**
     * The banner spans the screen width minus 30 dp, with a height of that width divided by 2.875:
     * on a 1080 px screen at 3x density, 1080 − 90 = 990 px wide and 344 px high. The container is
     * emptied and new adapter and view objects are created on each call. A LINK notice opens its
     * content as a web page; any other type loads the notice detail.
     */
    private fun setupBanner() {
        val binding = dataBinding
        val bannerWidth = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30f)
        val layoutParams = LinearLayout.LayoutParams(bannerWidth, (bannerWidth / 2.875f).toInt())
        binding.includeBanner.llBannerContainer.setLayoutParams(layoutParams)
        binding.includeBanner.llBannerContainer.removeAllViews()
        mBannerPagerAdapter = BannerPagerAdapter(requireContext())
        mBannerPagerAdapter.setNotices(mCarouselNoticeList)
        mBannerDisplayView = BannerDisplayView(requireContext())
        mBannerDisplayView.setAdapter(mBannerPagerAdapter)
        binding.includeBanner.llBannerContainer.addView(mBannerDisplayView)
        mBannerPagerAdapter.setOnBannerListener(object : BannerPagerAdapter.OnBannerListener {
            override fun onBannerClick(notice: HomeBeanInfo.Data.CarouselNotice, position: Int) {
                val contentType = notice.contentType
                val messageInfo = Bundle()
                if (contentType == "LINK") {
                    messageInfo.putInt("contentType", 1)
                    messageInfo.putString("title", notice.noticeTitle)
                    messageInfo.putString("canps_query", notice.content)
                    ARouter.getInstance().build("/lib_webview/WebviewActivity").with(messageInfo).navigation()
                } else {
                    mMessageViewModel.loadNoticeDetail(notice.noticeNo)
                }
            }
        })
    }

    /**
     * Looks up a menu entry by its title. If the entry exists, it sets its visibility flag and
     * sends the list of visible entries to mMenuAdapter. An unknown title changes nothing.
     */
    private fun setImgShowStatus(itemName: String, showFlag: Boolean) {
        if (CollectionUtils.isEmpty(mMenuBeanList)) {
            return
        }
        val findItem = mMenuBeanList.find {
            it.menuTitle == itemName
        }
        if (findItem != null) {
            findItem.isShow = showFlag
            val newMenuList = mMenuBeanList.filter {
                it.isShow
            }
            mMenuAdapter.setList(newMenuList)
        }
    }

    /**
     * A tap in the alert dialog loads the notice detail, which the noticeDetail observer handles.
     */
    override fun onNoticeClick(bean: AlertNoticeListInfo.Data) {
        mMessageViewModel.loadNoticeDetail(bean.noticeNo)
    }

    /**
     * Takes the chosen option's key as the new scope. Only the option whose value matches stays
     * checked, and the dialog is given the updated list. The count request is sent again before
     * the dialog closes.
     */
    override fun onToNext(position: Int, bean: OptionTypeInfo?) {
        mDataType = bean?.key.toString()
        val mOptionValue = bean?.value
        for (item in mOptionTypeList) {
            item.isChecked = false
            if (item.value.equals(mOptionValue)) {
                item.isChecked = true
            }
        }
        mShowBottomListDialog.setList(mOptionTypeList)
        getFirstPageCountDetail()
        mShowBottomListDialog.dismiss()
    }

    /**
     * 打开通知详情
     */
    private fun openCurrentNotice() {
        // With no titles there is nothing to index. Otherwise the view's currentId picks the item;
        // for example, currentId 2 reads the third title. Only items of type "NOTICE" load a
        // detail, and other types do nothing.
        if (mCarouselTitleList.isEmpty()) return
        //当前轮播中的页码
        val currentPosition: Int = dataBinding.tvNoticeContent2.currentId
        val item: HomeBeanInfo.Data.CarouselTitle = mCarouselTitleList[currentPosition]
        if ("NOTICE" == item.type) {
            mMessageViewModel.loadNoticeDetail(item.noticeNo)
        }
    }

    /**
     * For an image, the sheet offers WeChat friend, Moments and save, and shows the cover. For a
     * video, it offers save only and shows the cover and video. Any other type opens nothing,
     * though the showing flag is still set.
     */
    fun showShareSheetDialog() {
        mShareDialogShowing = true
        if (MediaType.IMG.toString() == mMaterialType) {
            val sheetDialog = PosterDialog(context, posterConfig).buildDialog()
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .setTitle("分享或保存")
                .setTitleTypeface(Typeface.DEFAULT_BOLD)
                .addShareItem("微信好友", ResR.color.lib_res_666666, ResR.mipmap.lib_res_share_wechat, this)
                .addShareItem("朋友圈", ResR.color.lib_res_666666, ResR.mipmap.lib_res_share_wechat_friends, this)
                .addShareItem("保存到相册", ResR.color.lib_res_666666, ResR.mipmap.lib_res_share_save, this)
            sheetAgentDialog = sheetDialog
            sheetAgentDialog.showAgentImage(mMaterialCover)
            sheetAgentDialog.show()
        } else if (MediaType.VIDEO.toString() == mMaterialType) {
            val sheetDialog = PosterDialog(context, posterConfig).buildDialog()
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .setTitle("分享或保存")
                .setTitleTypeface(Typeface.DEFAULT_BOLD)
                .addShareItem("保存到相册", ResR.color.lib_res_666666, ResR.mipmap.lib_res_share_save, this)
            sheetAgentDialog = sheetDialog
            sheetAgentDialog.showVideo(mMaterialCover, mMaterialMv)
            sheetAgentDialog.show()
        }
    }

    /**
     * While no sheet is open, this returns without touching sheetAgentDialog.
     */
    fun onShareDialogDismiss() {
        if (!mShareDialogShowing) {
            return
        }
        sheetAgentDialog.dismiss()
    }

    /**
     * Each tap clears the showing flag first. which 3 saves an image whatever the type. Otherwise
     * a VIDEO material is saved as video. which 1 shares to a WeChat friend and which 2 to
     * Moments. Both shares need a non-empty cover and WeChat installed, render the sheet's image
     * layout on a background thread, and share the bitmap. Exceptions are printed.
     */
    override fun onClick(which: Int) {
        mShareDialogShowing = false
        if (3 == which) {
            requestStoragePermission(SaveType.SAVE_IMAGE.toString())
        } else if (MediaType.VIDEO.toString() == mMaterialType) {
            requestStoragePermission(SaveType.SAVE_VIDEO.toString())
        } else if (1 == which) {
            try {
                val appId: String = requireContext().getString(cn.albeza.lib_res.R.string.lib_res_str_appid) ?: ""
                if (!TextUtils.isEmpty(mMaterialCover) && WeiXinAuth.isWxInstalled(context, appId)) {
                    Thread {
                        Logger.d("====简化Thread线程写法====")
                        val bitmap = ImageUtils.view2Bitmap(sheetAgentDialog.getSaveImageLayout())
                        if (bitmap != null) {
                            val bean = ShareWebPageBean()
                            ShareHelper.share(
                                requireContext(),
                                appId,
                                ShareType.SHARE_BITMAP.toString(),
                                ShareType.MEDIA_WX_FRIENDS.toString(),
                                bitmap,
                                bean
                            )
                        }
                    }.start()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                if (2 == which && !TextUtils.isEmpty(mMaterialCover)) {
                    val appId: String =
                        requireContext().getString(cn.albeza.lib_res.R.string.lib_res_str_appid) ?: ""
                    if (WeiXinAuth.isWxInstalled(context, appId)) {
                        Thread {
                            Logger.d("====简化Thread线程写法====")
                            val bitmap = ImageUtils.view2Bitmap(sheetAgentDialog.getSaveImageLayout())
                            if (bitmap != null) {
                                val bean = ShareWebPageBean()
                                ShareHelper.share(
                                    requireContext(),
                                    appId,
                                    ShareType.SHARE_BITMAP.toString(),
                                    ShareType.MEDIA_WX_MOMENT.toString(),
                                    bitmap,
                                    bean
                                )
                            }
                        }.start()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Asks for the top image materials; the sourceTop5Images observer in reqSourceMaterialList
     * fills the image row.
     */
    private fun reqImageMaterials() {
        mRequestParams.clear()
        mRequestParams["contentType"] = MediaType.IMG.toString()
        Logger.d("接口请求mParams=${Gson().toJson(mRequestParams)}")
        //请求分享材料图片接口
        mHomeViewModel.loadSourceTop5Images(mRequestParams)
    }

    /**
     * Asks for the top text materials; the sourceTop5Texts observer fills the text list. It runs
     * after reqImageMaterials, so the shared map ends up holding the TEXT parameter.
     */
    private fun reqTextMaterials() {
        mRequestParams.clear()
        mRequestParams["contentType"] = MediaType.TEXT.toString()
        Logger.d("接口请求mParams=${Gson().toJson(mRequestParams)}")
        mHomeViewModel.loadSourceTop5Texts(mRequestParams)
    }
}
