/*
 * Reports soft-keyboard changes by watching the visible height of an activity's content view on
 * every global layout pass. Each pass calls checkKeyboardVisibility through notifyLayoutChanged.
 * That method compares the visible height with the last one seen and calls the listener only when
 * the height has changed.
 */
package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 用于监听键盘显示与隐藏事件。
 * 通过 Activity 内容区域的根 View 来监听键盘事件。
 * 可以使用 {@link #createFor(Activity activity)} 方法创建。
 */

public class KeyboardVisibilityWatcher {

    public View rootView;
    /**
     * Starts at 0, so the first layout pass with any visible height always fires one callback.
     */
    public int lastVisibleHeight;

    /**
     * Null until set; changes seen before then are recorded but not reported.
     */
    public KeyboardListener listener;

    /**
     * 键盘事件监听器，用于处理键盘事件的监听和操作的接口
     */
    public interface KeyboardListener {

        void onKeyboardShown();

        void onKeyboardHidden();
    }

    public KeyboardVisibilityWatcher(Activity activity) {
        // Takes the first child of the content frame, so setContentView must already have run, or
        // getChildAt returns null.
        FrameLayout frameLayout = activity.findViewById(android.R.id.content);
        this.rootView = frameLayout.getChildAt(0);

        ViewTreeObserver observer = rootView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                notifyLayoutChanged(KeyboardVisibilityWatcher.this);
            }
        });
    }

    /**
     * 创建视图布局和键盘事件监听器间的连接关系
     * @param activity {@link Activity} 需要监听键盘事件的 Activity
     */
    public static KeyboardVisibilityWatcher createFor(Activity activity) {
        return new KeyboardVisibilityWatcher(activity);
    }

    public static void notifyLayoutChanged(KeyboardVisibilityWatcher watcher) {
        watcher.checkKeyboardVisibility();
    }

    /**
     * 获取 rootView 的可见高度。
     * @return {@link int} 返回可见部分的高度。
     */
    public final int getVisibleHeight() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    /**
     * 检查键盘是否可见。
     */
    public final void checkKeyboardVisibility() {
        int visibleHeight = getVisibleHeight();
        if (visibleHeight != lastVisibleHeight) {
            int rootViewHeight = rootView.getRootView().getHeight();
            int decorHeightDiff = rootViewHeight - visibleHeight;
            // The keyboard counts as shown when more than a quarter of the root height is hidden;
            // with a root of 2000 px and 1200 visible, 800 > 500 gives onKeyboardShown.
            if (decorHeightDiff > rootViewHeight / 4) {
                if (listener != null) {
                    listener.onKeyboardShown();
                }
            } else {
                if (listener != null) {
                    listener.onKeyboardHidden();
                }
            }
            // Updated after the callback so the same height does not report twice.
            lastVisibleHeight = visibleHeight;
        }
    }

    /**
     * 设置键盘可见性监听器
     *
     * @param l 要设置的监听器
     */
    public void setKeyboardVisibilityListener(KeyboardListener l) {
        listener = l;
    }
}
