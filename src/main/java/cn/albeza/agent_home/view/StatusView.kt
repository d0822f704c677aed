/*
 * Builds a StatusLayoutManager around a view for its empty state. Both builders set the empty
 * image and text. They differ only in whether the empty layout's button is shown and sends its
 * click to a CallBackListener; error-layout clicks are ignored.
 */
package cn.albeza.agent_home.view

import android.view.View
import androidx.annotation.DrawableRes
import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

/**
 * 列表的空数据状态布局
 */
object StatusView {

    /**
     * Receives a tag naming the clicked status child. This object only ever sends "empty".
     */
    interface CallBackListener {
        fun click(tag: String)
    }

    /**
     * 空数据时显示图标 [icon] 与提示 [text]
     */
    @JvmStatic
    fun initStatusView(view: View, @DrawableRes icon: Int, text: String): StatusLayoutManager =
        StatusLayoutManager.Builder(view)
            .setDefaultEmptyImg(icon)
            .setDefaultEmptyText(text)
            .setDefaultEmptyClickViewVisible(false)
            .build()

    /**
     * 同 [initStatusView]，另显示空数据布局的按钮，点击时回调 [listener]（tag 为 "empty"）
     */
    @JvmStatic
    fun initStatusViewAndButton(
        view: View,
        @DrawableRes icon: Int,
        text: String,
        listener: CallBackListener
    ): StatusLayoutManager =
        StatusLayoutManager.Builder(view)
            .setDefaultEmptyImg(icon)
            .setDefaultEmptyText(text)
            .setDefaultEmptyClickViewVisible(true)
            .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                override fun onEmptyChildClick(view: View) = listener.click("empty")

                override fun onErrorChildClick(view: View) {}
            })
            .build()
}
