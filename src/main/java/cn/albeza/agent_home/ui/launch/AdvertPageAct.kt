/*
 * Shows the launch advert (video, still image or GIF) and then sends the user on to the guide
 * pages, the home screen or the login screen. The launch data comes from the intent and the advert
 * settings come from KvStore; together they decide the media and the countdown length. A
 * CountDownTimer shows the remaining seconds and calls advertFinish when it ends. The skip control
 * and a video error both cancel the timer and call advertFinish. Tapping the advert cancels the
 * timer and goes through loadAdvertLink, which opens the resolved address in the web view instead.
 */
package cn.albeza.agent_home.ui.launch

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.webkit.URLUtil
import androidx.activity.viewModels
import app.session.UserSession
import app.navigation.ActivityNavigator
import app.util.KvStore
import app.binding.VideoBinding
import agent.policy.util.AdDataHelper
import app.advert.AdvertViewModel
import app.launch.LaunchViewModel
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AdvertBean
import cn.albeza.agent_home.bean.LaunchBean
import cn.albeza.agent_home.ui.HomeAct
import cn.albeza.lib_core.base.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import app.log.LogUtils
import com.blankj.utilcode.util.AppUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * ARouter registers the page under this path, so it can be opened by route as well as by class.
 */
@Route(path = "/launch/AdvertPageAct")
class AdvertPageAct : BaseActivity<VideoBinding>() {
    private val launchViewModel: LaunchViewModel by viewModels()
    private val advertViewModel: AdvertViewModel by viewModels()
    override fun getLayoutId(): Int = R.layout.agent_home_activity_advertpage

    /**
     * 倒计时秒数
     */
    private var countdownSeconds: Long = 3L

    /**
     * 计时器
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * 启动页数据
     */
    lateinit var data: LaunchBean.Data

    /**
     * 广告展示的秒数
     */
    private var secondType: String = ""

    /**
     * 广告的链接
     */
    var linkUrl: String = ""

    private var extraText: String = ""

    /**
     * 广告名称
     */
    private var advertTitle: String = ""

    /**
     * Cancelling here stops a running timer from calling advertFinish after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelCountDown()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        // This must run before advertFinish, because advertFinish reads the lateinit data. The
        // extra must hold a LaunchBean.Data, or the cast fails.
        data = intent.getSerializableExtra("data") as LaunchBean.Data //启动页实体类
        //广告展示的秒数
        secondType = KvStore.getString("secondTtype_value", "3")!!
        // The stored link is kept for loadAdvertLink, and the title is kept for the web page that
        // openWebPage opens.
        linkUrl = KvStore.getString("link_value", "")!!
        advertTitle = KvStore.getString("advert_title", "")!!
        //如果没有展示秒数时就直接结束广告页
        if (secondType.isEmpty()) {
            // An empty stored value skips the advert at once. A missing key gives the default "3"
            // instead, so the advert shows for three seconds.
            advertFinish()

        } else {
            //播放的时间
            countdownSeconds = secondType.toLong()
        }

    }

    override fun applyOrientation() {
        super.applyOrientation()
        // While the advert URL request is running, the loading indicator stays shown.
        observeLiveData(advertViewModel.loading) { load ->
            if (load == true) showLoading()
            else dismissLoading()
        }
    }

    override fun initListeners() {
        super.initListeners()
        //启动页图片地址
        val startimg = KvStore.getString("startImg", "")
        //判断图片地址是否为空
        if (!TextUtils.isEmpty(startimg)) {
            // The launch image is loaded into the background view with memory and disk caching
            // off, so each launch reads the stored address again.
            Glide.with(this).load(startimg).skipMemoryCache(true).diskCacheStrategy(
                DiskCacheStrategy.NONE)
                .into(dataBinding.playImage)
        }
        //广告的地址，图片，gif，视频
        val advert_path = KvStore.getString("advert_path", "")
        //判断广告的图片路径是否为空
        if (!TextUtils.isEmpty(advert_path)) {
            // A countdown starts only for "video", "pic" or "gif". For a null or other type, no
            // timer is built, and the page waits for a tap.
            when (KvStore.getStringOrNull("type_value")) {
                //视频
                "video" -> {
                    dataBinding.cvVideo.visibility = View.VISIBLE
                    dataBinding.cvVideo.setVideoPath(advert_path)
                    dataBinding.cvVideo.start()
                    dataBinding.cvVideo.requestFocus()
                    startCountDown()
                    // startCountDown only builds the timer, so it has to be started here. The `!!`
                    // relies on startCountDown having just assigned it.
                    countDownTimer!!.start()
                }
                //图片
                "pic" -> {
                    dataBinding.ivAdvert.visibility = View.VISIBLE
                    Glide.with(this).load(advert_path).skipMemoryCache(true).diskCacheStrategy(
                        DiskCacheStrategy.NONE)
                        .into(dataBinding.ivAdvert)
                    startCountDown()
                    countDownTimer!!.start()
                }
                //GIF
                "gif" -> {
                    dataBinding.ivAdvert.visibility = View.VISIBLE
                    Glide.with(this).asGif().load(advert_path)
                        .centerCrop().skipMemoryCache(true)
                        .diskCacheStrategy(
                            DiskCacheStrategy.NONE).into(dataBinding.ivAdvert)
                    startCountDown()
                    countDownTimer!!.start()

                }
            }
        }

    }

    /**
     * 触发这个方法将关闭视频流
     */
    fun releaseVideo() {
        // Clearing the listeners after stopping playback keeps later callbacks from the view from
        // reaching this activity.
        dataBinding.cvVideo.stopPlayback()
        dataBinding.cvVideo.setOnCompletionListener(null)
        dataBinding.cvVideo.setOnErrorListener(null)
        dataBinding.cvVideo.setOnPreparedListener(null)
        dataBinding.cvVideo.setOnClickListener(null)
        dataBinding.cvVideo.clearFocus()
    }

    /**
     * 开始计时
     */
    fun startCountDown() {
        // The extra 500 ms keeps integer division from losing the top number. With 3 seconds, the
        // timer runs 3500 ms, and the first tick reads 3500/1000 = 3, so the label shows 3, 2, 1
        // rather than starting at 2.
        countDownTimer = object : CountDownTimer(countdownSeconds * 1000 + 500, 1000) {
            override fun onTick(l: Long) {
                // Whole seconds left are found by truncating. A tick with under 1000 ms left gives
                // 0 and leaves the label unchanged.
                val nums = l / 1000
                if (nums < 1) {
                    return
                }
                if (dataBinding.titleText == null) return
                // The label is not updated once the activity is finishing.
                if (!this@AdvertPageAct.isFinishing()) dataBinding!!.titleText.setText(nums.toString())
            }

            override fun onFinish() {
                advertFinish()
            }
        }
    }


    override fun initData() {
        super.initData()

        // 每个点击事件各自记录上次点击时间，500毫秒内的重复点击忽略
        var lastClickTime1: Long = 0
        var lastClickTime2: Long = 0
        var lastClickTime3: Long = 0

        //设置跳过点击事件
        dataBinding.llContainerTime.setOnClickListener {
            // Each of the three listeners keeps its own last-click time, captured from initData.
            // The time is updated even when a click is ignored, so steady fast tapping stays
            // ignored. With taps at 0, 300 and 700 ms, only the first passes, because each later
            // gap is under 500 ms.
            val currentTime = System.currentTimeMillis()
            val timeD = currentTime - lastClickTime1
            lastClickTime1 = System.currentTimeMillis()
            if (timeD < 500) {
                return@setOnClickListener
            }
            // The timer is cancelled first, so its onFinish cannot call advertFinish a second
            // time.
            cancelCountDown()
            advertFinish()

        }

        /**
         * 设置视频加载失败的回调函数
         */
        dataBinding.cvVideo.setOnErrorListener { kp, what, extra ->
            releaseVideo()
            cancelCountDown()
            advertFinish()
            // Returning true tells VideoView that the error is handled, and leaving the page is
            // done here instead.
            true
        }

        /**
         * 点击视频
         */
        dataBinding.cvVideo.setOnClickListener { view: View? ->
            val currentTime = System.currentTimeMillis()
            val timeD = currentTime - lastClickTime2
            lastClickTime2 = System.currentTimeMillis()
            if (timeD < 500) {
                return@setOnClickListener
            }
            cancelCountDown()
            loadAdvertLink()
        }
        /**
         * 点击广告图片
         */
        dataBinding.ivAdvert.setOnClickListener { view: View? ->
            val currentTime = System.currentTimeMillis()
            val timeD = currentTime - lastClickTime3
            lastClickTime3 = System.currentTimeMillis()
            if (timeD < 500) {
                return@setOnClickListener
            }
            cancelCountDown()
            loadAdvertLink()
        }
    }

    /**
     * 获取广告链接
     */
    fun loadAdvertLink() {
        // The request goes out only for an http or https link. The "&check=false" parameter is
        // appended as-is, so the link is expected to already carry a query string.
        if (!TextUtils.isEmpty(linkUrl) && URLUtil.isNetworkUrl(linkUrl)) {
            //解析广告的链接增加参数 check=false
            advertViewModel.fetchAdvertUrl(linkUrl + "&check=false", "")
        }
        // The response is parsed with Gson as an AdvertBean. Its data field must itself be an http
        // or https URL before a page is opened.
        observeLiveData(advertViewModel.advertUrl) {
            val bean = Gson().fromJson(it, AdvertBean::class.java)
            if (!TextUtils.isEmpty(bean.data) && URLUtil.isNetworkUrl(bean.data)) {
                openWebPage(bean.data)
            }
        }
    }

    override fun getDefaultTitle(): String = ""

    /**
     * 使用webview打开网页
     * @param url 地址
     */
    fun openWebPage(url: String?) {
        // A URL that is empty or not http/https is ignored, and the advert page stays open.
        if (!TextUtils.isEmpty(url) && URLUtil.isNetworkUrl(url)) {
            val bundle = Bundle()
            bundle.putInt("contentType", 1)
            bundle.putString("title", advertTitle)
            bundle.putString("canps_query", url)
            // arouter_path tells the web page where to route afterwards: home for a logged-in
            // user, login otherwise.
            if (UserSession.isLoggedIn()) { //判断是否有用户信息
                bundle.putString("arouter_path", "/agent_home/HomeAct")
            } else {
                bundle.putString("arouter_path", "/agent_login/UserLoginAct") //返回的路由路径
            }
            ARouter.getInstance().build("/lib_webview/WebviewActivity")
                .with(bundle)
                .navigation()
            // Finishing removes the advert from the back stack, so Back from the web page does not
            // return to it.
            finish()
        }
    }

    /**
     * 取消倒计时
     */
    fun cancelCountDown() {
        // This is null-safe, so it can be called before the timer exists, for example from
        // onDestroy or from a skip on an unsupported advert type.
        countDownTimer?.cancel()
    }

    /**
     * 执行相关逻辑
     */
    fun advertFinish() {
        // 下载图片
        GlobalScope.launch {
            // The download runs in GlobalScope, so it continues after this activity finishes. Any
            // exception is printed and does not stop navigation.
            try {
                AdDataHelper.downloadAdImage(data, this@AdvertPageAct)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Guide pages are shown when the list is non-empty and the stored guide key differs from
        // the current app version name, for example on first use or after an update.
        if (!data.guideImgList.isEmpty()) {
            //有引导页需要展示的话 并且是首次使用
            if (KvStore.getStringOrNull("launch_guide_page_key") != AppUtils.getAppVersionName()) {
                // 跳转到GuidePageAct
                startActivity(
                    ActivityNavigator.putExtras(
                        Intent(this@AdvertPageAct, GuidePageAct::class.java),
                        "data" to data.guideImgList
                    )
                )

                // Returning here skips the home/login navigation below.
                finish()
                return
            }
        }
        //跳转
        LogUtils.log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>执行跳转")
        //判断是否有用户信息
        if (UserSession.isLoggedIn()) {
            // A logged-in user goes to HomeAct. Otherwise the login page is opened by route, and
            // the advert page finishes in both cases.
            startActivity(ActivityNavigator.putExtras(Intent(this@AdvertPageAct, HomeAct::class.java)))
        } else {
            ARouter.getInstance()
                .build("/agent_login/UserLoginAct").navigation()
        }
        finish()
    }
}
