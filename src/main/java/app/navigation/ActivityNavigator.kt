/*
 * Launches Activities with extras built from "key" to value pairs, and returns results through a
 * callback instead of the caller's onActivityResult. putExtras maps each value to the matching
 * Intent.putExtra overload. Each startForResult overload takes a fresh code from
 * ActivityResultRequestCode and hands it, with the intent and callback, to a headless
 * ActivityResultFragment. It then adds that fragment, which launches once created and is removed
 * when the result arrives. The extension functions at the end only forward to the object.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable

/**
 * 页面跳转：带参数启动、带回调启动（经 [ActivityResultFragment]）、读参数、带结果关闭。
 * 参数为 `"key" to value`。
 */
object ActivityNavigator {

    fun startActivity(context: Context, cls: Class<*>, vararg pairs: Pair<String, Any?>) {
        val intent = putExtras(Intent(context, cls), *pairs)
        // Without an Activity there is no task to start into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK here.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun startActivity(fragment: Fragment, cls: Class<*>, vararg pairs: Pair<String, Any?>) {
        fragment.startActivity(putExtras(Intent(fragment.requireContext(), cls), *pairs))
    }

    /**
     * 启动并等待结果：RESULT_OK 时回调收到返回的 Intent，否则收到 null；回调后移除辅助 Fragment。
     */
    fun startForResult(activity: Activity, intent: Intent, callback: (Intent?) -> Unit) {
        val fragment = ActivityResultFragment()
        // Incremented before use, so the first request gets code 1 and each later request a new
        // code.
        ActivityResultRequestCode.requestCode++
        fragment.startForResult(ActivityResultRequestCode.requestCode, intent) { data ->
            activity.fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            callback(data)
        }
        // The add comes after startForResult stored the intent. The fragment had no Activity then,
        // so it did not launch yet; its onCreate finds the intent and launches.
        activity.fragmentManager.beginTransaction()
            .add(fragment, ActivityResultFragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }

    fun startForResult(
        activity: Activity,
        cls: Class<*>,
        vararg pairs: Pair<String, Any?>,
        callback: (Intent?) -> Unit
    ) = startForResult(activity, putExtras(Intent(activity, cls), *pairs), callback)

    inline fun <reified T : Activity> startForResult(
        activity: Activity,
        vararg pairs: Pair<String, Any?>,
        noinline callback: (Intent?) -> Unit
    ) = startForResult(activity, T::class.java, *pairs, callback = callback)

    /**
     * Branch order decides the overload: String is matched before CharSequence, and Parcelable
     * before Serializable, so a value of both kinds takes the earlier branch. For example, "id" to
     * 3 is stored as an Int extra.
     */
    fun putExtras(intent: Intent, vararg pairs: Pair<String, Any?>): Intent {
        for ((key, value) in pairs) {
            when (value) {
                // The cast selects one putExtra overload, so the key is stored with a null value.
                null -> intent.putExtra(key, null as Serializable?)
                is String -> intent.putExtra(key, value)
                is CharSequence -> intent.putExtra(key, value)
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                is Float -> intent.putExtra(key, value)
                is Short -> intent.putExtra(key, value)
                is Byte -> intent.putExtra(key, value)
                is Char -> intent.putExtra(key, value)
                is Bundle -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
                is Array<*> -> intent.putExtra(key, ArrayList(value.asList()))
                is Collection<*> -> intent.putExtra(key, ArrayList(value))
                // Values that cannot travel in an Intent (e.g. a View) are left out.
            }
        }
        return intent
    }

    /**
     * The cast is unchecked because T is erased. For example, getExtra<Int>(intent, "id") on a
     * String extra returns without error, then fails with ClassCastException where the value is
     * used. The default overload also applies when the key holds null.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getExtra(intent: Intent?, key: String): T? = intent?.extras?.get(key) as T?

    fun <T> getExtra(intent: Intent?, key: String, default: T): T = getExtra<T>(intent, key) ?: default

    /** setResult(RESULT_OK, 参数) 后关闭页面 */
    fun finishWithResult(activity: Activity, vararg pairs: Pair<String, Any?>) {
        // The result is set before finish, so the caller's result callback receives these extras.
        activity.setResult(Activity.RESULT_OK, putExtras(Intent(), *pairs))
        activity.finish()
    }
}

/** 请求码计数器：每次带回调启动前加一 */
object ActivityResultRequestCode {
    @JvmStatic
    var requestCode = 0
}

/**
 * 无界面的平台 Fragment：加入 Activity 后启动 intent，结果经回调交还（RESULT_OK 时为返回的 Intent，否则 null）。
 * 用法：startForResult(code, intent) {…}，再 activity.fragmentManager.beginTransaction().add(f, tag).commitAllowingStateLoss()。
 */
@Suppress("DEPRECATION")
class ActivityResultFragment : android.app.Fragment() {
    private var requestCode = 0
    private var intent: Intent? = null
    private var callback: ((Intent?) -> Unit)? = null

    /**
     * Works before or after attachment: with an Activity present it launches at once, otherwise
     * onCreate launches it.
     */
    fun startForResult(requestCode: Int, intent: Intent, callback: (Intent?) -> Unit) {
        this.requestCode = requestCode
        this.intent = intent
        this.callback = callback
        if (activity != null) launch()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launch()
    }

    private fun launch() {
        val toStart = intent ?: return
        // Clearing intent first means launch starts the Activity at most once, even though both
        // startForResult and onCreate call it.
        intent = null
        startActivityForResult(toStart, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes are ignored, and the callback is not invoked.
        if (requestCode != this.requestCode) return
        callback?.invoke(if (resultCode == Activity.RESULT_OK) data else null)
    }
}

fun Context.startActivity(cls: Class<*>, vararg pairs: Pair<String, Any?>) =
    ActivityNavigator.startActivity(this, cls, *pairs)

fun Fragment.startActivity(cls: Class<*>, vararg pairs: Pair<String, Any?>) =
    ActivityNavigator.startActivity(this, cls, *pairs)

inline fun <reified T : Activity> Context.startActivity(vararg pairs: Pair<String, Any?>) =
    ActivityNavigator.startActivity(this, T::class.java, *pairs)

inline fun <reified T : Activity> Fragment.startActivity(vararg pairs: Pair<String, Any?>) =
    ActivityNavigator.startActivity(this, T::class.java, *pairs)

fun Activity.startForResult(intent: Intent, callback: (Intent?) -> Unit) =
    ActivityNavigator.startForResult(this, intent, callback)

fun Activity.startForResult(cls: Class<*>, vararg pairs: Pair<String, Any?>, callback: (Intent?) -> Unit) =
    ActivityNavigator.startForResult(this, cls, *pairs, callback = callback)

inline fun <reified T : Activity> Activity.startForResult(
    vararg pairs: Pair<String, Any?>,
    noinline callback: (Intent?) -> Unit
) = ActivityNavigator.startForResult(this, T::class.java, *pairs, callback = callback)

/**
 * requireActivity throws if the fragment is not attached. The result is delivered through that
 * Activity.
 */
inline fun <reified T : Activity> Fragment.startForResult(
    vararg pairs: Pair<String, Any?>,
    noinline callback: (Intent?) -> Unit
) = ActivityNavigator.startForResult(requireActivity(), T::class.java, *pairs, callback = callback)

fun Intent.putExtras(vararg pairs: Pair<String, Any?>): Intent = ActivityNavigator.putExtras(this, *pairs)

fun <T> Intent.getExtra(key: String): T? = ActivityNavigator.getExtra(this, key)

fun <T> Intent.getExtra(key: String, default: T): T = ActivityNavigator.getExtra(this, key, default)

fun Activity.finishWithResult(vararg pairs: Pair<String, Any?>) = ActivityNavigator.finishWithResult(this, *pairs)
