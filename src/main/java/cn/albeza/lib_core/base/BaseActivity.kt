/*
 * Base for screens bound to a layout through data binding. onCreate inflates getLayoutId into
 * dataBinding with the activity as lifecycle owner, styles the status bar and fixes the
 * orientation. It then builds the toolbar from getDefaultTitle, and only after that calls the
 * initData and initListeners hooks. The toolbar views found there are what the title, icon and
 * back setters act on, so those setters have nothing to change before onCreate. One loading dialog
 * is created lazily and reused, and the activity stays registered on AppBus from onCreate to
 * onDestroy.
 */
package cn.albeza.lib_core.base

import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.click.ThrottledClickListener
import app.dialog.asLifecycleOwner
import app.dialog.inflateBinding
import cn.albeza.lib_core.R
import cn.albeza.lib_core.view.dialog.LoadingDialogs
import cn.albeza.lib_core.view.tab.listener.AppBus
import androidx.core.content.res.ResourcesCompat
import com.gyf.immersionbar.ImmersionBar
import com.orhanobut.logger.Logger

/**
 * 实现 ui逻辑 数据绑定 等功能
 */
abstract class BaseActivity<B : ViewDataBinding> : AppCompatActivity() {

    companion object {
        /**
         * Always the simple name of BaseActivity itself, not of the subclass; used as the log tag
         * when no toolbar is found.
         */
        val tag by lazy { BaseActivity::class.java.simpleName }
    }

    /**
     * 绑定view
     */
    lateinit var dataBinding: B

    //loading布局
    var loadingDialog: Dialog? = null

    /**
     * Set to the activity itself at the start of onCreate; because it is lateinit, reading it
     * earlier throws.
     */
    lateinit var mContext: Context

    var toolbar: Toolbar? = null
    //标题
    var titleView: TextView? = null
    //右侧标题
    var rightTitleView: TextView? = null
    //右侧中间标题
    var rightCenterTitleView: TextView? = null
    //返回按钮
    var backView: TextView? = null

    var extras: Bundle? = null


    /**
     * 是否是竖屏,默认 竖屏
     */
    var portrait = true

    /**
     * Exceptions thrown by action are logged and swallowed, so one failing emission does not crash
     * the activity; observation follows the activity's lifecycle.
     */
    fun <T> observeLiveData(liveData: LiveData<T>, action: (T) -> Unit) {
        liveData.observe(this@BaseActivity.asLifecycleOwner()) {
            try {
                action(it)
            } catch (e: Exception) {
                Logger.e("-网络层请求返回异常:BaseActivity--Exception-->$e")
                e.printStackTrace()
            }
        }
    }

    /**
     * Bounds are set to the drawable's minimum size because setCompoundDrawables draws with the
     * bounds as given; nothing happens when backView is null.
     */
    open fun setBackIcon(@DrawableRes resId: Int) {
        val drawable = ResourcesCompat.getDrawable(resources, resId, null)
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        backView?.setCompoundDrawables(drawable, null, null, null)
    }


    /**
     * An empty title changes nothing. A title of 15 or more characters is cut to its first 15
     * characters plus "...", so a 20-character title shows 18. The toolbar is made visible again
     * in case initToolbar hid it.
     */
    open fun setTitleText(title: String) {
        if (!TextUtils.isEmpty(title)) {
            var text = title
            if (text.length >= 15) {
                text = text.substring(0, 15) + "..."
            }
            titleView?.text = text
            toolbar?.visibility = View.VISIBLE
        }
    }

    /**
     * Puts the drawable after the title text itself, not in rightTitleView, with 10 pixels of
     * padding. Unlike the other setters it needs a non-null titleView and throws otherwise.
     */
    open fun setRightIcon(@DrawableRes resId: Int) {
        val drawable = ResourcesCompat.getDrawable(resources, resId, null)
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        titleView!!.setCompoundDrawables(null, null, drawable, null)
        titleView!!.compoundDrawablePadding = 10
    }

    open fun setRightIconWithClick(@DrawableRes resId: Int, onClickListener: View.OnClickListener) {
        val drawable = ResourcesCompat.getDrawable(resources, resId, null)
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        titleView!!.setCompoundDrawables(null, null, drawable, null)
        titleView!!.compoundDrawablePadding = 10
        titleView!!.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View) {
                onClickListener.onClick(view)
            }
        })
    }


    /**
     * loading dialog
     */
    fun showLoading(msg: String = getString(R.string.lib_core_loading_msg), cancelable: Boolean = false) {
        if (!isFinishing) {
            // The dialog is built only on the first call, so msg and cancelable passed to later
            // calls are ignored and the same dialog is shown again.
            if (loadingDialog == null) {
                loadingDialog = LoadingDialogs.createLoadingDialog(mContext, msg)
                loadingDialog!!.setCanceledOnTouchOutside(cancelable)
                loadingDialog!!.setCancelable(cancelable)
            }
            loadingDialog?.show()
        }
    }

    fun showLoading2() = showLoading()

    fun dismissLoading() {
        // Only a showing dialog is dismissed; the instance is kept so the next showLoading reuses
        // it.
        loadingDialog?.takeIf(Dialog::isShowing)?.dismiss()

    }


    /**
     * 绑定dataBinding变量 和初始化数据控件
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        AppBus.getInstance().register(this)

        extras = intent.extras
        // With the activity as lifecycle owner, LiveData used in layout expressions updates the
        // views. The cast to B is unchecked.
        dataBinding = inflateBinding<B>(getLayoutId()).apply {
            setLifecycleOwner(this@BaseActivity.asLifecycleOwner())
        } as B

        // 状态栏设置
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true)
            statusBarColor(R.color.lib_core_white)
            statusBarDarkFont(true)
            init()
        }


        // initData and initListeners run last, so they can rely on dataBinding, extras and the
        // toolbar views already being set.
        applyOrientation()
        initToolbarWithDefaultTitle()
        initData()
        initListeners()

    }

    open fun setLeftOnClickListener(onClickListener: View.OnClickListener) {
        backView?.setOnClickListener(onClickListener)
    }


    override fun onDestroy() {
        super.onDestroy()
        dataBinding.unbind()
        AppBus.getInstance().unregister(this)
    }

    open fun initData() {}

    /**
     * toolbar 和title 设置
     */
    abstract fun getDefaultTitle(): String

    /**
     * 获取布局文件
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // On API 26 exactly, a translucent or floating activity's orientation request is dropped,
        // because that release throws for such a request. This also covers applyOrientation, since
        // its assignment goes through this setter.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucent()) {
            // Android 8.0 透明 activity 不设置屏幕方向
        } else {
            super.setRequestedOrientation(requestedOrientation)
        }
    }

    open fun initListeners() {}

    open fun applyOrientation() {
        // Reads portrait, which defaults to true, so a subclass must change that flag before
        // super.onCreate or call this again afterwards.
        requestedOrientation = if (portrait) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    /**
     * 初始化toolbar 控件
     */
    open fun initToolbar(title: String?) {
        toolbar = findViewById<Toolbar>(R.id.toolbar)
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            titleView = findViewById<TextView>(R.id.tv_title)
            // The toolbar is hidden when the title is null or empty or the layout has no tv_title;
            // setTitleText can show it again.
            if (!TextUtils.isEmpty(title) && titleView != null) {
                titleView!!.text = title
            } else {
                toolbar!!.visibility = View.GONE
            }
            backView = findViewById<TextView>(R.id.iv_back)
            rightTitleView = findViewById<TextView>(R.id.tv_rightTitle)
            backView?.setOnClickListener { finish() }
            rightCenterTitleView = findViewById<TextView>(R.id.tv_rightCenterTitle)
        } else {
            Logger.d(tag, "mToolbar 控件为空")
        }
    }

    open fun initToolbarWithDefaultTitle() {
        initToolbar(getDefaultTitle())
    }

    /**
     * 判断activity是否是透明的
     *
     * @return true 窗口是透明或浮动的
     */
    open fun isTranslucent(): Boolean {
        // Starts false, so if any reflective step fails the activity is reported as opaque.
        var isTranslucent = false
        try {
            //getWindowStyle
            val cs = Class.forName("com.android.internal.R\$styleable")
            // Reads the platform's internal Window attribute index array, resolves it against this
            // activity's theme and passes the result to the hidden static
            // ActivityInfo.isTranslucentOrFloating.
            val styleableRes = cs.getField("Window").get(null) as IntArray
            val ta = obtainStyledAttributes(styleableRes)
            val m = ActivityInfo::class.java.getMethod("isTranslucentOrFloating", TypedArray::class.java)
            m.isAccessible = true
            isTranslucent = m.invoke(null, *arrayOf(ta)) as Boolean
            m.isAccessible = false
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return isTranslucent
    }
}
