/*
 * Shows a dialog pinned near the top of the screen that pages through a list of notices and passes
 * taps on some of them to a caller's listener. show stores the list in the singleton's field,
 * builds the dialog with a view listener that calls setupDialogView, sets up the window and then
 * shows it. setupDialogView reads the stored list, sizes the container, fills it with a fresh
 * display view and adapter, and wires the close icon and the notice taps. The dialog, list,
 * adapter and view are shared singleton state, and each call to show replaces all of them.
 */
package agent.policy.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import agent.home.adapter.AlertNoticePagerAdapter
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AlertNoticeListInfo
import cn.albeza.agent_home.view.AlertNoticeDisplayView
import cn.albeza.lib_core.view.dialog.CommomDialog
import com.hjq.shape.layout.ShapeLinearLayout
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils

object AlertNoticeDialogManager {

    private lateinit var homeDialog: CommomDialog
    private var noticeList: List<AlertNoticeListInfo.Data>? = null
    private lateinit var mAlertNoticePagerAdapter: AlertNoticePagerAdapter
    private lateinit var mAlertNoticeDisplayView: AlertNoticeDisplayView

    interface DialogListener {
        fun onNoticeClick(noticeInfo: AlertNoticeListInfo.Data)
    }

    /**
     * 显示弹窗
     */
    fun show(
        list: List<AlertNoticeListInfo.Data>,
        mContext: Context,
        mDialogListener: DialogListener
    ) {

        // The list is stored before the dialog is built because setupDialogView reads it from this
        // field rather than taking it as an argument.
        noticeList = list

        homeDialog =
            CommomDialog.with(mContext).setView(R.layout.agent_home_dialog_img).setViewListener {
                setupDialogView(mContext, mDialogListener, it)
            }
        val window = homeDialog.window
        // The `!!` throws if the dialog has no window, so nothing below runs in that case.
        window!!.setGravity(Gravity.TOP)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val params = window.attributes
        // With TOP gravity, a vertical margin of 0.1 pushes the dialog down by a tenth of the
        // screen height.
        params.verticalMargin = 0.1f
        window.attributes = params

        homeDialog.show()
        // Touches outside the dialog do not close it, and the close icon calls dismissDialog.
        homeDialog.setCanceledOnTouchOutside(false)
    }

    private fun setupDialogView(context: Context, dialogListener: DialogListener, view: View?) {

        val shapeAlertNotice: ShapeLinearLayout? = view?.findViewById(R.id.shapeAlertNotice)
        val ivewClose: ImageView? = view?.findViewById(R.id.ivew_close)


        // The width is the screen width minus 70dp, and the height is width / 0.7296651. For
        // example, a 1080px screen at density 3 gives 1080 - 210 = 870 wide and 870 / 0.7296651 ≈
        // 1192 tall.
        val width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(70f)
        val aspectRatio = 0.7296651f

        val layoutParams = LinearLayout.LayoutParams(
            width, (width / aspectRatio).toInt()
        )

        // 2. 更新 ShapeLinearLayout 的布局参数
        shapeAlertNotice!!.layoutParams = layoutParams
        // Any children already in the layout are cleared, so the display view added below is its
        // only child.
        shapeAlertNotice.removeAllViews()

        ivewClose?.setOnClickListener { view -> dismissDialog(view) }

        // 创建公告适配器
        mAlertNoticePagerAdapter = AlertNoticePagerAdapter(context)
        mAlertNoticePagerAdapter.replaceNotices(noticeList)

        mAlertNoticeDisplayView = AlertNoticeDisplayView(context)
        mAlertNoticeDisplayView.setAdapter(mAlertNoticePagerAdapter)
        shapeAlertNotice.addView(mAlertNoticeDisplayView)

        mAlertNoticePagerAdapter.setOnBannerListener(object : AlertNoticePagerAdapter.OnBannerListener {
            override fun onBannerClick(bean: AlertNoticeListInfo.Data, position: Int) {
                // A LINK notice is always forwarded. A TEXT notice is forwarded only when its
                // linkUrl is non-empty, and any other contentType does nothing.
                if ("LINK" == bean.contentType) {
                    dialogListener.onNoticeClick(bean)
                } else if ("TEXT" == bean.contentType) {
                    if (!TextUtils.isEmpty(bean.linkUrl)) {
                        dialogListener.onNoticeClick(bean)
                    }
                }
            }
        })
    }

    /**
     * The view argument is unused. This dismisses whichever dialog the last call to show stored.
     */
    private fun dismissDialog(view: View?) {
        homeDialog.dismiss()
    }
}
