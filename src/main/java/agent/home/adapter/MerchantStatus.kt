/*
 * Styles a status badge from a color key. The TextView gets a text color and, optionally, a
 * right-side arrow icon, and the surrounding shape layout gets a matching light fill. The keys
 * blue, green, red and gray each have their own color set. Null or any other key falls back to
 * gray, the same as the default argument.
 */
package agent.home.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import app.dialog.setTextDrawable
import cn.albeza.lib_res.R as LibRes
import com.hjq.shape.layout.ShapeLinearLayout

//设置商户状态样式
fun TextView.setStatusStyle(s: String? = "gray", shapeLLRightMerName: ShapeLinearLayout, isShowArrow: Boolean = false) {
    // Matching is exact and case-sensitive, so "Blue" gets the gray style.
    when (s) {
        "blue" -> {
            setTextColorAndArrow(
                this,
                LibRes.color.lib_res_text_4D79FF,
                LibRes.mipmap.lib_res_arrow_blue,
                isShowArrow
            )
            setLayoutBackground(shapeLLRightMerName, LibRes.color.lib_res_text_4D79FF_5)
        }

        "green" -> {
            setTextColorAndArrow(
                this,
                LibRes.color.lib_res_text_53E506,
                LibRes.mipmap.lib_res_arrow_green,
                isShowArrow
            )
            setLayoutBackground(shapeLLRightMerName, LibRes.color.lib_res_text_53E506_5)
        }

        "red" -> {
            setTextColorAndArrow(
                this,
                LibRes.color.lib_res_text_EE0A24,
                LibRes.mipmap.lib_res_arrow_red,
                isShowArrow
            )
            setLayoutBackground(shapeLLRightMerName, LibRes.color.lib_res_text_EE0A24_5)
        }

        "gray" -> {
            setTextColorAndArrow(
                this,
                LibRes.color.lib_res_text_999999,
                LibRes.mipmap.lib_res_arrow,
                isShowArrow
            )
            setLayoutBackground(shapeLLRightMerName, LibRes.color.lib_res_text_999999_5)
        }

        else -> {
            // 默认使用灰色样式
            setTextColorAndArrow(
                this,
                LibRes.color.lib_res_text_999999,
                LibRes.mipmap.lib_res_arrow,
                isShowArrow
            )
            setLayoutBackground(shapeLLRightMerName, LibRes.color.lib_res_text_999999_5)
        }
    }
}

fun setLayoutBackground(layout: ShapeLinearLayout, colorRes: Int) {
    // The solid color is set on the builder first and then applied to the view with
    // intoBackground.
    layout.shapeDrawableBuilder.setSolidColor(ContextCompat.getColor(layout.context, colorRes))
    layout.shapeDrawableBuilder.intoBackground()
}

fun setTextColorAndArrow(siv: TextView, colorRes: Int, drawableRes: Int, isShowArrow: Boolean) {
    siv.setTextColor(ContextCompat.getColor(siv.context, colorRes))
    // When isShowArrow is false only the color changes, and any drawable already on the view is
    // left as is.
    if (isShowArrow) {
        siv.setTextDrawable(drawableRes, "right")
    }
}
