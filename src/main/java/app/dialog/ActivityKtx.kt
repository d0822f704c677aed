/*
 * Kotlin extension helpers for screens and lists: count-up number animation on text views,
 * dp-to-px conversion, data binding setup, reflective deep copy of data classes, photo
 * compression, keyboard hiding, compound icons, password masking, lifecycle-scoped coroutines,
 * image loading, toast messages and RecyclerView decorations. The two animation modes feed each
 * ValueAnimator frame into setAnimatedText or setAnimatedTextFormatted, the second through
 * DecimalEvaluator. The receiver-first functions near the end delegate to the extensions of the
 * same name. None of the helpers keeps state of its own.
 */
package app.dialog

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ComponentActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.click.ThrottledClickListener
import app.decoration.PaintDividerItemDecoration
import app.util.ColorUtils
import app.util.GridSpaceDecoration
import app.util.MoneyUtils
import app.util.ToastUtils2
import cn.albeza.lib_core.R
import androidx.core.content.res.ResourcesCompat
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import top.zibin.luban.Luban
import java.io.File
import kotlin.reflect.KClass
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * @param mode 动画模式
 * 1.设置整数属性值
 * 2.动画显示金额，显示两位小数
 */
fun TextView.setValueAnimator(num: String, mode: Int, useSeparator: Boolean?) {
    // Both modes animate from zero to num over 1000 ms and rewrite the text on every frame. Mode 1
    // calls toInt, so a value like "12.5" or "" throws NumberFormatException. Mode 2 falls back to
    // 0.0 for unparsable input. Any other mode does nothing.
    when (mode) {
        1 -> {
            val animator = ValueAnimator.ofInt(0, num.toInt()).apply { duration = 1000 }
            animator.addUpdateListener {
                setAnimatedText(
                    useSeparator,
                    it
                )
            }
            animator.start()
        }
        2 -> {
            // ofObject needs an evaluator because ValueAnimator has no built-in Double type;
            // DecimalEvaluator yields Double values, which setAnimatedTextFormatted then formats
            // to two decimals.
            val animator = ValueAnimator.ofObject(
                DecimalEvaluator(),
                0.0,
                num.toDoubleOrNull() ?: 0.0
            ).apply { duration = 1000 }
            animator.addUpdateListener {
                setAnimatedTextFormatted(
                    useSeparator,
                    this,
                    it
                )
            }
            animator.start()
        }
    }
}

fun Context.dpToPx(dp: Int): Int {
    // applyDimension scales by display density and toInt truncates, so 3 dp at density 2.625 gives
    // 7.875 and then 7 px.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()
}

fun TextView.setAnimatedText(
    useSeparator: Boolean?,
    it: ValueAnimator
) {
    // Only an explicit true adds separators; null behaves like false. The animated value here is
    // the Int produced by ofInt.
    this.text = if (useSeparator == true) {
        MoneyUtils.addThousandSeparators(it.animatedValue.toString())
    } else {
        it.animatedValue.toString()
    }
}

fun setAnimatedTextFormatted(
    useSeparator: Boolean?,
    tv: TextView,
    it: ValueAnimator
) {
    // The Double is formatted to two decimals first, and separators, when requested, are applied
    // to that already formatted string.
    val formatted = MoneyUtils.formatTwoDecimals(it.animatedValue.toString())
    tv.text = if (useSeparator == true) {
        MoneyUtils.addThousandSeparators(formatted)
    } else {
        formatted
    }
}


/**
 * 设置布局并返回绑定对象
 */
fun <T : ViewDataBinding> Activity.inflateBinding(layoutId: Int): T {
    // setContentView both installs the layout on this activity and returns its binding; T comes
    // from the caller's declared type and is not checked against the layout.
    return DataBindingUtil.setContentView(this, layoutId)
}

/**
 * 数据类深拷贝
 */
fun <T : Any> T.deepCopy(): T {
    // Non-data objects come back as the same instance. For data classes, each primary-constructor
    // parameter is paired with the member property of the same name and its value passed to a
    // fresh constructor call.
    if (!this::class.isData) return this
    @Suppress("UNCHECKED_CAST")
    val clazz = this::class as KClass<T>
    val constructor = clazz.primaryConstructor!!
    val params = constructor.parameters.map { param ->
        val property = clazz.memberProperties.first { it.name == param.name }
        //是否需要拷贝数据类(data class)
        var value = property.get(this)
        // Only values whose declared parameter type is itself a data class are copied recursively;
        // with data class A(val b: B, val tags: List<String>) and B a data class, the copy gets a
        // new B but shares the same list.
        val type = param.type.classifier as? KClass<*>
        if (type != null && type.isData && value != null) {
            value = value.deepCopy()
        }
        param to value
    }.toMap()

    return constructor.callBy(params)
}

/**
 * 压缩图片
 */
fun Activity.compressPhoto(toUpFile: File): File {
    // Luban compresses the one loaded file synchronously on the calling thread; get() returns one
    // result per loaded file, so index 0 is the output for toUpFile.
    return Luban.with(this).load(toUpFile).ignoreBy(100).get()[0]
}
/**
 * 隐藏软键盘
 */
fun Activity.hideKeyboard(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
        view.windowToken,
        0
    )
}

/**
 * 转换为 LifecycleOwner
 */
fun ComponentActivity.asLifecycleOwner(): LifecycleOwner {
    // androidx ComponentActivity implements LifecycleOwner, so the activity itself is returned,
    // typed more narrowly.
    return this
}

/**
 * 在相邻数字之间插入零宽空格
 */
fun String.spaceDigits(): String {
    // The lookahead checks for a following digit without consuming it, so every digit except the
    // last of a run gets a zero-width space after it: "123" becomes 1, ZWSP, 2, ZWSP, 3, while
    // "1a2" is unchanged.
    return replace("(\\d)(?=\\d)".toRegex(), "$1\u200B")
}

/**
 * 设置输入框的图标
 * @param location:图标位置，有四个位置
 * "left"
 * "top"
 * "right"
 * "bottom"
 */
fun EditText.setEditDrawable(resId: Int, location: String = "right", padding: Int = 0) {
    val drawable = ResourcesCompat.getDrawable(resources, resId, null)
    // setCompoundDrawables draws using the drawable's own bounds, which are empty by default, so
    // they are set to its minimum size here. The location match is exact and case-sensitive. Any
    // other string clears all four icons, and the padding is applied in every case.
    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    if (TextUtils.equals("left", location)) {
        setCompoundDrawables(drawable, null, null, null)
    } else if (TextUtils.equals("top", location)) {
        setCompoundDrawables(null, drawable, null, null)
    } else if (TextUtils.equals("right", location)) {
        setCompoundDrawables(null, null, drawable, null)
    } else if (TextUtils.equals("bottom", location)) {
        setCompoundDrawables(null, null, null, drawable)
    } else {
        setCompoundDrawables(null, null, null, null)
    }
    compoundDrawablePadding = padding
}

/**
 * 设置显示图标
 */
fun TextView.setTextDrawable(resId: Int, location: String, padding: Int = 0) {
    val drawable = ResourcesCompat.getDrawable(resources, resId, null)
    // Same placement rules as setEditDrawable, but location has no default.
    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    if (TextUtils.equals("left", location)) {
        setCompoundDrawables(drawable, null, null, null)
    } else if (TextUtils.equals("top", location)) {
        setCompoundDrawables(null, drawable, null, null)
    } else if (TextUtils.equals("right", location)) {
        setCompoundDrawables(null, null, drawable, null)
    } else if (TextUtils.equals("bottom", location)) {
        setCompoundDrawables(null, null, null, drawable)
    } else {
        setCompoundDrawables(null, null, null, null)
    }
    compoundDrawablePadding = padding
}

/**
 * 文本为空时清除图标，否则设置图标
 */
fun TextView.setCompoundIcon(
    text: String?,
    resId: Int = 0,
    location: String = "right",
    padding: Int = 0
) {
    // Null or empty text clears every icon instead of loading resId, so the default resId of 0
    // only matters when the text is non-empty.
    if (TextUtils.isEmpty(text)) {
        setCompoundDrawables(null, null, null, null)
        compoundDrawablePadding = padding
    } else {
        setTextDrawable(resId, location, padding)
    }
}

/**
 * 设置密码可见和不可见
 */
fun EditText.setPasswordVisible(visibility: Boolean) {
    // true shows the characters as typed; false masks them with the platform's password dots.
    transformationMethod = if (visibility) {
        HideReturnsTransformationMethod.getInstance()
    } else {
        PasswordTransformationMethod.getInstance()
    }
}

/**
 * lifecycleScope 协程使用
 * 在Activity使用,onDestory 取消
 * 使用：launchKt {}
 */
fun AppCompatActivity.launchKt(block: suspend CoroutineScope.() -> Unit) {
    // coroutineScope waits for any children that block launches and rethrows their failure here,
    // so an exception from block or its children is printed instead of crashing the app. The job
    // is cancelled when the activity is destroyed, and the resulting cancellation exception can
    // also land in this catch.
    lifecycleScope.launch {
        try {
            coroutineScope {
                block()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}

/**
 * 在Fragment使用
 * 使用：launchKt {}
 */
fun Fragment.launchKt(block: suspend CoroutineScope.() -> Unit) {
    // Same as the activity version, but bound to the fragment's own lifecycleScope rather than to
    // its view lifecycle.
    lifecycleScope.launch {
        try {
            coroutineScope {
                block()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}

/**
 * 加载图片
 */
fun ImageView.loadImage(url: String, placeHolderResId: Int = 0) {
    // Glide ties the request to the view's context and shows placeHolderResId while url loads.
    Glide.with(context).load(url).placeholder(placeHolderResId).into(this)
}

fun Activity.showActivityMessage(msg: String?) {
    // Null messages are dropped. The position is reapplied before each message: bottom,
    // horizontally centered, with a vertical offset of a third of the screen height, for example
    // 800 px on a 2400 px screen.
    if (msg == null) return
    ToastUtils2.setGravityOffset(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, ScreenUtils.getScreenHeight() / 3);
    ToastUtils2.showMessage(msg)
}

fun Fragment.showFragmentMessage(msg: String?) {
    // Same null handling and placement as showActivityMessage.
    if (msg == null) return
    ToastUtils2.setGravityOffset(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, ScreenUtils.getScreenHeight() / 3);
    ToastUtils2.showMessage(msg)

}

fun Activity.asContext(): Context{
    return this
}

fun String.showTopToast( msg: String){
    ToastUtils2.setGravityOffset(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, ScreenUtils.getScreenHeight() / 3);
    ToastUtils2.showMessage(msg)
}

fun String?.dashIfEmpty(): String? {
    // Null or "" becomes "-"; blank strings such as " " are returned unchanged.
    return if (this.isNullOrEmpty()) "-" else this
}

fun RecyclerView.addSpacingDecoration(spanCount: Int, rowSpaceDp: Float, columnSpaceDp: Float){
    // Spacing is given in dp and converted to pixels before it reaches GridSpaceDecoration.
    addItemDecoration(
        GridSpaceDecoration(
            spanCount,
            SizeUtils.dp2px(rowSpaceDp).toFloat(),
            SizeUtils.dp2px(columnSpaceDp).toFloat(),
        )
    )
}

fun RecyclerView.addDividerDecoration(dividerSizeDp: Float = 0.5f, color: Int = R.color.lib_core_EEEEEE){
    // color is a color resource id, not a color value. It is resolved through resources and turned
    // back into an int via a hex string before going to PaintDividerItemDecoration.
    addItemDecoration(PaintDividerItemDecoration(
        this.context,
        0,
        SizeUtils.dp2px(dividerSizeDp),
        Color.parseColor(ColorUtils.toHexString(resources.getColor(color)))))
}

fun EditText.addAfterTextChangedListener(afterTextChanged: (String) -> Unit){
     // Only afterTextChanged is forwarded, carrying the whole current text; a null Editable would
     // reach the callback as the string "null".
     addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                afterTextChanged.invoke(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })
}

// Receiver-first forms of the helpers above, for callers written as f(receiver, args).
@JvmName("showActivityMessageOf")
fun showActivityMessage(activity: Activity, title: String?) = activity.showActivityMessage(title)

@JvmName("showFragmentMessageOf")
fun showFragmentMessage(fragment: Fragment, msg: String?) = fragment.showFragmentMessage(msg)

@JvmName("setTextDrawableOf")
fun setTextDrawable(tv: TextView, resId: Int, location: String, padding: Int = 0) =
    tv.setTextDrawable(resId, location, padding)

@JvmName("deepCopyOf")
fun <T : Any> deepCopy(obj: T): T = obj.deepCopy()

@JvmName("asContextOf")
fun asContext(activity: Activity): Context = activity

@JvmName("dpToPxOf")
fun dpToPx(context: Context, dp: Int): Int = context.dpToPx(dp)

@JvmName("setPasswordVisibleOf")
fun setPasswordVisible(editText: EditText, visibility: Boolean) = editText.setPasswordVisible(visibility)

@JvmName("loadImageOf")
fun loadImage(iv: ImageView, url: String, placeHolderResId: Int = 0) = iv.loadImage(url, placeHolderResId)

@JvmName("compressPhotoOf")
fun compressPhoto(activity: Activity, toUpFile: File): File = activity.compressPhoto(toUpFile)

/**
 * 提示信息（无需 Activity/Fragment）
 */
fun showMessage(msg: String?) {
    // The safe call skips null; otherwise the message serves as both receiver and argument.
    msg?.showTopToast(msg)
}

/**
 * 防重复点击：两次点击间隔不足 [ThrottledClickListener.MIN_INTERVAL] 毫秒时忽略后一次
 */
fun View.onSingleClick(block: (View) -> Unit) {
    // setOnClickListener replaces any listener already on the view; block receives the clicked
    // view.
    setOnClickListener(object : ThrottledClickListener() {
        override fun onThrottledClick(view: View) = block(view)
    })
}
