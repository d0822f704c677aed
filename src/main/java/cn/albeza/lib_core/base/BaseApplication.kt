package cn.albeza.lib_core.base

import android.app.Application
import android.content.Context
import app.crash.LoggingCrashReporter
import app.util.DebugUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import g.f.a.b.h0
import g.s.a.a
import g.s.a.h_2
import g.u.a.a.a.j_2

open class BaseApplication: Application() {
    companion object {
        lateinit var application: BaseApplication
    }

    open val instance: BaseApplication
        get() = application



    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Assigned before onCreate, so the companion field is usable from then on; reading it
        // earlier throws UninitializedPropertyAccessException.
        application = this
        e.v.a.l(this)
    }

    fun initRouter(){
        g.a.a.a.d.a.d(this)
    }

    fun initUtils(){
        DebugUtils.isDebuggable
        LoggingCrashReporter(applicationContext)
    }

    fun initLogger(){
        val formatStrategy = h_2.k()
                .d(true)
                .b(0)
                .c(500)
                .e("MyTag")
                .a()

        g.s.a.f_2.a(object : a(formatStrategy) {
            override fun b(level: Int, tag: String?): Boolean {
                return DebugUtils.isDebuggable
            }
        })
    }

    fun initSmartRefresh(){
        // 设置下拉刷新全局默认
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: j_2 ->
            ClassicsHeader(context)
        }
        // 设置上拉刷新的全局默认
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, layout: j_2 ->
            ClassicsFooter(context).t(20.0F)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Runs before initUtils and initLogger, which read isDebuggable.
        DebugUtils.initDebuggable(this);
        h0.b(this)
        initRouter()

        initLogger()

        initUtils()

        initSmartRefresh()
    }
}
