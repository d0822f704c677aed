/*
 * Builds styled, clickable agreement texts with SpanUtils. Each append adds one segment, and the
 * setForegroundColor, setFontSize and setClickSpan calls after it style only that segment. Grey
 * 14sp text surrounds 14sp link-colored titles. Tapping a title puts contentType 1, a title and a
 * content value under "canps_query" into a Bundle and routes through ARouter to the web view
 * activity. For the two standard agreements, the content comes from KvStore when a value is stored
 * and from a bundled string resource otherwise.
 */
package app.session

import android.app.Activity
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.util.KvStore
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SpanUtils
import cn.albeza.lib_res.R
import com.alibaba.android.arouter.launcher.ARouter
import com.orhanobut.logger.Logger

/**
 * Builds the clickable agreement / privacy-policy SpannableStrings.
 */
object AgreementSpans {
    /**
     * Builds a lead-in sentence followed by the user agreement and privacy policy links. Each link
     * reads its KvStore key when tapped, not when the text is built, so a value stored later is
     * used without rebuilding the text.
     */
    fun buildAgreementText(activity: Activity): SpannableStringBuilder {
        AppUtils.getAppName()
        return SpanUtils()
            .append("请先阅读并同意以下协议")
            .setForegroundColor(ContextCompat.getColor(activity, R.color.lib_res_666666)).setFontSize(14, true)
            .append("《用户协议》")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    Logger.d("========点击了隐私政策")
                    val bundle = Bundle()
                    bundle.putInt("contentType", 1)
                    bundle.putString("title", "用户协议")
                    bundle.putString(
                        "canps_query",
                        if (TextUtils.isEmpty(KvStore.getString("user_agreement_key"))) {
                            activity.getString(R.string.lib_res_user_agreement)
                        } else {
                            KvStore.getString("user_agreement_key")
                        }
                    )
                    ARouter.getInstance().build("/lib_webview/WebviewActivity").with(bundle)
                        .navigation()
                }

                // The empty override skips ClickableSpan's default link color and underline. The
                // color from the following setForegroundColor call shows, and no underline is
                // drawn.
                override fun updateDrawState(ds: TextPaint) {
                }
            })
            .setForegroundColor(ContextCompat.getColor(activity, R.color.lib_res_link)).setFontSize(14, true)
            .append("《隐私政策》")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    Logger.d("========点击了隐私政策")
                    val bundle = Bundle()
                    bundle.putInt("contentType", 1)
                    bundle.putString("title", "隐私政策")
                    bundle.putString(
                        "canps_query",
                        if (TextUtils.isEmpty(KvStore.getString("private_agreement_key"))) {
                            activity.getString(R.string.lib_res_private_agreement)
                        } else {
                            KvStore.getString("private_agreement_key")
                        }
                    )
                    ARouter.getInstance().build("/lib_webview/WebviewActivity").with(bundle)
                        .navigation()
                }

                override fun updateDrawState(ds: TextPaint) {
                }
            })
            .setForegroundColor(ContextCompat.getColor(activity, R.color.lib_res_link)).setFontSize(14, true)
            .create()
    }

    /**
     * A variant with no lead-in sentence: the two links are joined by a link-colored separator.
     * Tap behavior and fallbacks match buildAgreementText.
     */
    fun buildPrivacyText(activity: Activity): SpannableStringBuilder {
        return SpanUtils()
            .append("")
            .setForegroundColor(ContextCompat.getColor(activity, R.color.lib_res_666666)).setFontSize(14, true)
            .append("《用户协议》")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    Logger.d("========点击了隐私政策")
                    val bundle = Bundle()
                    bundle.putInt("contentType", 1)
                    bundle.putString("title", "用户协议")
                    bundle.putString(
                        "canps_query",
                        if (TextUtils.isEmpty(KvStore.getString("user_agreement_key"))) activity.getString(
                            R.string.lib_res_user_agreement
                        ) else KvStore.getString("user_agreement_key")
                    )
                    ARouter.getInstance().build("/lib_webview/WebviewActivity").with(bundle)
                        .navigation()
                }

                override fun updateDrawState(ds: TextPaint) {}
            })
            .setForegroundColor(ContextCompat.getColor(activity, R.color.lib_res_link)).setFontSize(14, true)
            .append("、")
            .setForegroundColor(ContextCompat.getColor(activity, R.color.lib_res_link)).setFontSize(14, true)
            .append("《隐私政策》")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    Logger.d("========点击了隐私政策")
                    val bundle = Bundle()
                    bundle.putInt("contentType", 1)
                    bundle.putString("title", "隐私政策")
                    bundle.putString(
                        "canps_query",
                        if (TextUtils.isEmpty(KvStore.getString("private_agreement_key"))) activity.getString(
                            R.string.lib_res_private_agreement
                        ) else KvStore.getString("private_agreement_key")
                    )
                    ARouter.getInstance().build("/lib_webview/WebviewActivity").with(bundle)
                        .navigation()
                }

                override fun updateDrawState(ds: TextPaint) {}
            })
            .setForegroundColor(ContextCompat.getColor(activity, R.color.lib_res_link)).setFontSize(14, true)
            .create()
    }

    /**
     * Splits signMessage around the first occurrence of signTitle, so only the title is tappable.
     * A tap sends signAgreement directly as the page content, with no KvStore lookup.
     */
    fun buildSignAgreement(
        activity: Activity,
        signTitle: String,
        signMessage: String,
        signAgreement: String
    ): SpannableStringBuilder {
        // 查找子字符串的位置
        val startIndex = signMessage.indexOf(signTitle)
        var beforeTitle = ""
        var afterTitle = ""
        // For signMessage "Read <T> first" and signTitle "<T>", startIndex is 5 and endIndex is 8,
        // giving "Read " before the title and " first" after it. An empty signTitle matches at 0,
        // so all of signMessage ends up after the title.
        if (startIndex != -1) {
            val endIndex = startIndex + signTitle.length
            beforeTitle = signMessage.substring(0, startIndex)
            afterTitle = signMessage.substring(endIndex)
            Logger.d("《自由职业者协议》前的部分: $beforeTitle")
            Logger.d("《自由职业者协议》后的部分: $afterTitle")
        } else {
            println("未找到子字符串")
            // When the title is absent, fixed lead-in and trailing texts are used. signTitle is
            // still placed between them, so the link always appears.
            beforeTitle = "根据相关要求,请先阅读并同意"
            afterTitle = "后继续完成提现。"
        }

        // The trailing segment is set back to grey, because each color call styles only the
        // segment appended just before it.
        return SpanUtils()
            .append(beforeTitle)
            .setForegroundColor(ContextCompat.getColor(activity, R.color.lib_res_666666)).setFontSize(14, true)
            .append(signTitle)
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    Logger.d("========点击了隐私政策")
                    val bundle = Bundle()
                    bundle.putInt("contentType", 1)
                    // signTitle also serves as the web page's title.
                    bundle.putString("title", signTitle)
                    bundle.putString("canps_query", signAgreement)
                    ARouter.getInstance().build("/lib_webview/WebviewActivity").with(bundle)
                        .navigation()
                }

                // Same empty override as the other links: the link color is kept and no underline
                // is drawn.
                override fun updateDrawState(ds: TextPaint) {
                }
            })
            .setForegroundColor(ContextCompat.getColor(activity, R.color.lib_res_link)).setFontSize(14, true)
            .append(afterTitle)
            .setForegroundColor(ContextCompat.getColor(activity, R.color.lib_res_666666)).setFontSize(14, true)
            .create()
    }
}
