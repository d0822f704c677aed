/*
 * Application class that stores itself in a static field during attachBaseContext. In onCreate it
 * then sets up the debug flag, helper utilities, the ARouter route table, the RxHttp client with
 * its base address and headers, logging and the refresh-layout defaults, and constructs a
 * LoggingCrashReporter. The static and open instance properties both return that stored object, so
 * they can be read from attachBaseContext onward.
 */
package cn.albeza.lib_core.base

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.multidex.MultiDex
import app.crash.LoggingCrashReporter
import app.net.AppConfig
import app.net.crypto.DataEncryptInterceptor
import app.util.DebugUtils
import app.util.KvStore
import app.util2.AppUtils
import cn.albeza.bean.AppDeviceInfo
import cn.albeza.lib_res.R as ResR
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.DefaultLogger
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import okhttp3.OkHttpClient
import rxhttp.RxHttpPlugins
import java.net.URLEncoder

open class BaseApplication: Application() {
    companion object {
        lateinit var application: BaseApplication

        val instance: BaseApplication
            get() = application
    }

    open val instance: BaseApplication
        get() = application



    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        application = this
        // Loads the secondary dex files on platforms without built-in multidex; it runs here so it
        // comes before onCreate touches classes that may live in them.
        MultiDex.install(this)
    }

    fun initRouter(){
        // No Gradle plugin lists the generated route classes and no dex file can be scanned for them,
        // so they are registered by name before init, as the plugin's generated code does inside it.
        ARouter.logger = DefaultLogger()
        // register is private in LogisticsCenter, so it is fetched by reflection, made accessible
        // and invoked statically with a null receiver.
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java).apply { isAccessible = true }
        // Each short name gets the routes prefix, so "Root$$agent_home" becomes
        // com.alibaba.android.arouter.routes.ARouter$$Root$$agent_home.
        listOf("Root\$\$arouterapi", "Providers\$\$arouterapi", "Root\$\$agent_home", "Root\$\$agent_login", "Root\$\$lib_webview")
            .forEach { register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$it") }
        ARouter.init(this)
    }

    /**
     * The server chosen on the test screen (KvStore test_key: 0 official, 1 test, 2 staging, 3 the
     * address in test_key_url) becomes the base of every request.
     */
    fun initHttp() {
        AppConfig.currentBaseUrl = when (KvStore.getInt("test_key", 0)) {
            1 -> "http://test.api.example/"
            2 -> "https://staging.api.example/"
            // Option 3 uses the saved address and falls back to the official one when none is
            // stored; any number other than 1, 2 or 3 selects the official server.
            3 -> KvStore.getString("test_key_url", "https://api.example/")!!
            else -> "https://api.example/"
        }
        // The header lambda calls pubParams for each request, so every request gets a fresh
        // timestamp and traceId. It is added before DataEncryptInterceptor, so that interceptor
        // already sees the header.
        RxHttpPlugins.init(OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("pubParams", pubParams()).build()) }
            .addInterceptor(DataEncryptInterceptor())
            .build())
    }

    /** The pubParams header DataEncryptInterceptor sends as each body's head: this app and device, URL-encoded JSON. */
    private fun pubParams(): String = URLEncoder.encode(Gson().toJson(AppDeviceInfo().apply {
        appNo = getString(ResR.string.lib_res_app_no)
        customAppNo = getString(ResR.string.lib_res_custom_app_no)
        appName = getString(ResR.string.lib_res_app_name)
        clientVersion = packageManager.getPackageInfo(packageName, 0).versionName
        clientOs = "Android"
        osVersion = Build.VERSION.RELEASE
        timestamp = System.currentTimeMillis().toString()
        traceId = AppUtils.getUUID()
    }), "utf-8")

    fun initUtils(){
        DebugUtils.isDebuggable
        LoggingCrashReporter(applicationContext)
    }

    fun initLogger(){
        val formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(true)
                .methodCount(0)
                .methodOffset(500)
                .tag("MyTag")
                .build()

        Logger.addLogAdapter(object : AndroidLogAdapter(formatStrategy) {
            override fun isLoggable(level: Int, tag: String?): Boolean {
                // Every level and tag goes through this check, so Logger prints nothing unless
                // DebugUtils reports the app as debuggable.
                return DebugUtils.isDebuggable
            }
        })
    }

    /**
     * The creators are global, so every SmartRefreshLayout without its own header or footer gets a
     * ClassicsHeader and a ClassicsFooter with drawable size 20.
     */
    fun initSmartRefresh(){
        // 设置下拉刷新全局默认
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout ->
            ClassicsHeader(context)
        }
        // 设置上拉刷新的全局默认
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, layout: RefreshLayout ->
            ClassicsFooter(context).setDrawableSize(20.0F)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // DebugUtils is initialised first because initUtils and the logger's filter read its
        // debuggable flag.
        DebugUtils.initDebuggable(this);
        Utils.init(this)
        initRouter()

        initHttp()

        initLogger()

        initUtils()

        initSmartRefresh()
    }
}
