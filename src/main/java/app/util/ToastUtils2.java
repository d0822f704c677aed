/*
 * Shows text toasts built from one cached custom layout, styled by public static settings.
 * showToast posts to the main looper, cancels the previous toast and creates a new one that reuses
 * the cached view. It applies text colour, size, gravity and background only when they differ from
 * their unset markers, then shows the toast. showMessage and showFormattedToast route into
 * showToast. showBottomToast stands apart: it inflates its own view and does not touch the shared
 * state.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.albeza.lib_core.R;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Toast 提示工具类(异步支持)
 */
public final class ToastUtils2 {

    /**
     * The toast last created by showToast; it is replaced on each call and cancelled before the
     * next one.
     */
    public static Toast currentToast = null;
    /**
     * Inflated once and reused for every later toast, whatever layout id is asked for afterwards.
     */
    public static View cachedToastView = null;
    /**
     * Lets showToast be called from any thread while all toast work runs on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // # Gravity & Offset
    public static int gravity = -1;
    /**
     * -1 in gravity, xOffset or yOffset means unset; set them together through setGravityOffset.
     */
    public static int xOffset = -1;
    public static int yOffset = -1;

    // # Style
    public static int backgroundColor = 0xB3000000;
    /**
     * -1 means no background resource; any other value takes precedence over the colour tint in
     * applyBackground.
     */
    public static int backgroundResId = -1;
    /**
     * The default equals the unset marker 0xB3000000, so text colour is applied only after it is
     * changed to another value.
     */
    public static int textColor = 0xB3000000;
    /**
     * -1 keeps the layout's size; other values go to TextView.setTextSize, which reads them as sp.
     */
    public static int textSize = -1;

    public static Toast getCurrentToast() {
        return currentToast;
    }

    public static Toast setCurrentToast(Toast toast) {
        currentToast = toast;
        return toast;
    }

    public static View getToastView(int layoutId) {
        return inflateToastLayout(layoutId);
    }

    public static int getTextColor() {
        return textColor;
    }

    public static int getTextSize() {
        return textSize;
    }

    public static int getGravity() {
        return gravity;
    }

    public static int getXOffset() {
        return xOffset;
    }

    public static int getYOffset() {
        return yOffset;
    }

    public static void applyStyle(TextView tv) {
        applyBackground(tv);
    }

    public static void showPendingToast() {
        showCurrentToast();
    }

    public static void cancelCurrentToast() {
        if (currentToast != null) {
            currentToast.cancel();
        }
    }

    /**
     * 加载（并缓存）自定义 Layout 的 Toast 视图
     *
     * @param resId R.layout.xx
     */
    public static View inflateToastLayout(int resId) {
        LayoutInflater inflater = (LayoutInflater) Utils.getApp().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Returns the cached view when present; otherwise it inflates the layout with no parent
        // and stores it. The result stays null if no inflater is found.
        return cachedToastView != null ? cachedToastView :
                (cachedToastView = (inflater != null) ? inflater.inflate(resId, null) : null);
    }

    public static void applyBackground(TextView tv) {
        if (backgroundResId != -1) {
            tv.getRootView().setBackgroundResource(backgroundResId);
            tv.setBackgroundColor(Color.TRANSPARENT);
        } else {
            // 0xB3000000 is the unset marker here too, so the layout's own background is kept by
            // default.
            if (backgroundColor != 0xB3000000) {
                View toastView = tv.getRootView();
                Drawable toastDrawable = toastView.getBackground();
                Drawable tvDrawable = tv.getBackground();

                // SRC_IN keeps the drawable's shape and alpha but paints it in backgroundColor.
                // When both the root and the text view have backgrounds, the text view is cleared
                // so only the root shows the tint.
                if (toastDrawable != null && tvDrawable != null) {
                    toastDrawable.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN));
                    tv.setBackgroundColor(Color.TRANSPARENT);
                } else if (toastDrawable != null) {
                    toastDrawable.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN));
                } else if (tvDrawable != null) {
                    tvDrawable.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN));
                } else {
                    // With no drawable to tint, the root gets a plain colour.
                    toastView.setBackgroundColor(backgroundColor);
                }
            }
        }
    }

    /**
     * 设置 Toast 相对于父控件的布局位置
     */
    public static void setGravityOffset(int gravity, int xOffset, int yOffset) {
        ToastUtils2.gravity = gravity;
        ToastUtils2.xOffset = xOffset;
        ToastUtils2.yOffset = yOffset;
    }

    /**
     * 显示时长控制的文字提示
     */
    public static void showToast(final CharSequence mText, final int duration) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(mText)) return;

            mainHandler.post(new Runnable() {
                @Override
                @SuppressLint("ShowToast")
                public void run() {
                    // Cancelling first matters because the new toast reuses the same view object
                    // as the old one.
                    cancelCurrentToast();

                    setCurrentToast(new Toast(Utils.getApp()));
                    getCurrentToast().setDuration(duration);
                    TextView tvToast = getToastView(R.layout.lib_core_toast_text_layout)
                            .findViewById(R.id.tvToast);

                    if (getTextColor() != 0xB3000000) {
                        tvToast.setTextColor(getTextColor());
                    }

                    if (getTextSize() != -1) {
                        tvToast.setTextSize(getTextSize());
                    }

                    // If any of the three is set, all three are passed, so an unset value goes in
                    // as -1.
                    if (getGravity() != -1 ||
                            getXOffset() != -1 ||
                            getYOffset() != -1) {
                        getCurrentToast().setGravity(getGravity(), getXOffset(), getYOffset());
                    }

                    applyStyle(tvToast);

                    // Text is set on the cached view before that view is attached to the new
                    // toast.
                    tvToast.setText(mText);
                    getCurrentToast().setView(getToastView(R.layout.lib_core_toast_text_layout));
                    showPendingToast();
                }
            });
    }

    /**
     * 格式化Text，显示时长控制的文字提示
     *
     * @param text Text模板
     * @param duration Toast显示时长
     * @param args 格式化参数
     */
    public static void showFormattedToast(String text, final int duration, Object... args) {
        String toastText = String.format(text, args);
        showToast(toastText, duration);
    }

    /**
     * 以短时长显示文字提示
     */
    public static void showMessage(String text, Object... args) {
        // With no arguments the text is shown as is, so a literal % is not taken as a format
        // specifier. Null or non-empty args go through String.format.
        if (args != null && args.length == 0) {
            showToast(text, Toast.LENGTH_SHORT);
        } else {
            showFormattedToast(text, Toast.LENGTH_SHORT, args);
        }
    }

    /**
     * Relies on setCurrentToast having run first.
     */
    public static void showCurrentToast() {
        currentToast.show();
    }

    /**
     * 显示底部吐司
     *
     * @param context 上下文
     * @param text {@link String} 要显示的文字
     */
    public static void showBottomToast(Context context, String text) {
        // Runs on the caller's thread, unlike showToast. It is not tracked in currentToast, so
        // cancelCurrentToast does not affect it.
        LayoutInflater mInflater = LayoutInflater.from(context);
        @SuppressLint("InflateParams") View toastRoot = mInflater.inflate(R.layout.lib_core_toast_text_layout, null);
        LinearLayout mLlLayout = toastRoot.findViewById(R.id.layout);
        TextView mTvMessage = toastRoot.findViewById(R.id.tvToast);
        mTvMessage.setText(text);
        Toast mToast = new Toast(context);

        // Sits centred horizontally, raised from the bottom by a third of the screen height.
        mToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, ScreenUtils.getScreenHeight() / 3);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setView(toastRoot);
        mToast.show();
    }

}
