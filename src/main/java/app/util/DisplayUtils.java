package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;

/**
 * 显示大小、位置计算工具类
 */

public final class DisplayUtils {
    /**
     * 功能描述：单位换算，dp转为px
     *
     * @param dpValue dp单位大小
     * @param context 上下文
     * @return 实际转换的px值
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel. For example, 10
        // dp at density 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 判断虚拟键盘是否弹出 如果弹出 则视虚拟键盘已是弹出状态
     */
    public static boolean isSoftKeyboardOpen(Context context) {
        // Only an Activity context can be measured. Any other context logs the error and returns
        // false.
        if (context == null) return false;

        Rect r = new Rect();
        try {

            ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        } catch (ClassCastException cast) {
            cast.printStackTrace();
            return false;
        }
        int height = r.height();
        int delHeight = BarUtils.getStatusBarHeight();

        // Any difference counts as open, however small.
        return height != ScreenUtils.getScreenHeight() - delHeight;
    }

    /**
     * 动态调整 DropDown 弹出框的 height 属性的大小
     *
     * @param popupWindow {@link PopupWindow} 弹出框
     * @param anchorView  {@link View} 输入框
     * @param offsetY     {@link int} 垂直偏移
     */
    public static void showDropDownFitScreen(PopupWindow popupWindow, View anchorView, int offsetY) {
        if (popupWindow == null) return;
        if (anchorView == null) return;

        // Set height according to screen height, not just list size
        int popHeight = 0;
        Rect anchorFrame = new Rect();
        anchorView.getGlobalVisibleRect(anchorFrame);
        // The height runs from the anchor's bottom edge downward, plus |offsetY|. For example,
        // 2000 - 800 + 20 = 1220. The sign of the offset is dropped.
        if (isSoftKeyboardOpen(popupWindow.getContentView().getContext())) {
            // # softkeyboard is open
            popHeight = anchorView.getResources().getDisplayMetrics().heightPixels - anchorFrame.bottom;
            popHeight += Math.abs(offsetY);
        } else {
            popHeight = ScreenUtils.getScreenHeight() - anchorFrame.bottom;
            popHeight += Math.abs(offsetY);
        }

        popupWindow.setHeight(popHeight);
        popupWindow.showAsDropDown(anchorView, 0, offsetY);
    }

}
