/*
 * Provides a dialog whose chained setters only store settings, which onCreate applies when the
 * dialog is first created, so configure it before it is shown. onCreate takes the first matching
 * content source: a data-binding layout from setLayoutId, then a view from setView, and otherwise
 * the built-in title, message and two-button layout. For the built-in layout, initView copies the
 * stored text, visibility, gravity and color onto the views. A positive-button delay starts a
 * countdown that keeps that button disabled. For the two custom sources, setFullConfig sizes the
 * window and then passes the root view to the ContentViewListener.
 */
package cn.albeza.lib_core.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.R;

import app.util.CommonUtils;

public final class CommomDialog extends Dialog implements View.OnClickListener {

    private String title;
    private String content;
    private String positiveName;
    /**
     * Countdown length in seconds for the positive button; only values above 0 start a timer.
     */
    private int mTime;
    private String negativeName;
    private OnCommomDialogListener listener;
    private Context mContext;
    private TextView contentTxt;
    private TextView titleTxt;
    private TextView submitTxt;
    private TextView cancelTxt;
    private View lineView;
    /**
     * Text gravity of the message view; -1 leaves the layout's value. It is separate from
     * mGravity, which positions the whole window.
     */
    private int gravity = -1;
    private View customView = null;
    /**
     * A layout resource inflated through data binding; -1 means unset. When set, it takes priority
     * over customView and the built-in layout.
     */
    private int layoutId = -1;
    private CountDownTimer countDownTimer = null;
    private SpannableStringBuilder spannableStringBuilder = null;
    private Spanned spanned = null;
    private boolean positiveVisible = true;
    private boolean negativeVisible = true;
    private boolean titleVisible = true;
    /**
     * A color resource id for the message text; 0 leaves the layout's color.
     */
    private int textColor;
    private boolean isFullScreen = false;
    private boolean isWidthFullScreen = false;
    private int mGravity = -1;
    private ContentViewListener viewListener;
    /**
     * Window height used when only the width is full-screen; -1 means it is computed as 70% of the
     * screen height on first use.
     */
    private int height = -1;

    public interface ContentViewListener {
        /**
         * Called with the root view only for the layoutId and customView sources, after the window
         * has been sized.
         */
        void onView(View rootView);
    }

    public interface OnCommomDialogListener {
        /**
         * 确定 点击回调
         */
        void onPositiveClick(View rootView) throws Exception;

        /**
         * 取消 点击回调
         */
        void onNegativeClick(View rootView);
    }

    public CommomDialog(Context context) {
        // All constructors apply the same dialog style; content and listener can also be set later
        // through the setters.
        super(context, R.style.lib_core_dialog);
        this.mContext = context;
    }

    public CommomDialog(Context context, String message) {
        super(context, R.style.lib_core_dialog);
        this.mContext = context;
        this.content = message;
    }

    public CommomDialog(Context context, String message, OnCommomDialogListener listener) {
        super(context, R.style.lib_core_dialog);
        this.mContext = context;
        this.content = message;
        this.listener = listener;
    }

    /***
     * 初始化计时器
     */
    private void initTimeCount() {
        // Runs for mTime seconds with one tick per second. The label shows remaining whole
        // seconds, truncated, so 4,600 ms left shows "(4)".
        countDownTimer = new CountDownTimer(1000L * mTime, 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The button stays disabled and grey on every tick; onFinish re-enables it and
                // restores the theme color and plain label.
                submitTxt.setEnabled(false);
                submitTxt.setTextColor(getContext().getResources().getColor(R.color.lib_core_999999));
                long seconds = millisUntilFinished / 1000;
                submitTxt.setText(positiveName + "(" + seconds + ")");
            }

            @Override
            public void onFinish() {
                submitTxt.setEnabled(true);
                submitTxt.setTextColor(getContext().getResources().getColor(R.color.lib_core_themeColor));
                submitTxt.setText(positiveName);
            }
        };
        countDownTimer.start();
    }

    private void initView() {
        contentTxt = (TextView) findViewById(R.id.content);
        // Needed for clickable spans in the message to react to taps.
        contentTxt.setMovementMethod(LinkMovementMethod.getInstance());
        titleTxt = (TextView) findViewById(R.id.title);
        lineView = findViewById(R.id.vertical_line_view);
        submitTxt = (TextView) findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        cancelTxt = (TextView) findViewById(R.id.cancel);
        cancelTxt.setOnClickListener(this);
        if (!titleVisible) {
            titleTxt.setVisibility(View.GONE);
        }
        // Hiding either button also hides the divider between them.
        if (!positiveVisible) {
            lineView.setVisibility(View.GONE);
            submitTxt.setVisibility(View.GONE);
        }
        if (!negativeVisible) {
            lineView.setVisibility(View.GONE);
            cancelTxt.setVisibility(View.GONE);
        }
        if (gravity != -1) {
            contentTxt.setGravity(gravity);
        }
        // The three message forms are applied in order, so a SpannableStringBuilder overrides a
        // Spanned, which overrides the plain string.
        if (!TextUtils.isEmpty(content)) {
            contentTxt.setText(content);
        }
        if (spanned != null) {
            contentTxt.setText(spanned);
        }
        if (spannableStringBuilder != null) {
            contentTxt.setText(spannableStringBuilder);
            contentTxt.setMovementMethod(LinkMovementMethod.getInstance());
            if (mContext != null) {
                // A transparent highlight keeps tapped link spans from showing a colored
                // background.
                contentTxt.setHighlightColor(ContextCompat.getColor(mContext, R.color.lib_core_transparent_color));   //设置点击后的颜色为透明
            }
        }
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }
        /***
         * 如果传递的时间大于0，说明需要倒计时
         */
        if (mTime > 0) {
            // Runs after the positive label is set, because the countdown builds its text from
            // positiveName.
            initTimeCount();
        }
        if (!TextUtils.isEmpty(negativeName)) {
            cancelTxt.setText(negativeName);
        }
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }
        if (textColor!=0){
            // textColor is resolved as a resource id, not used as a color value.
            contentTxt.setTextColor(mContext.getResources().getColor(textColor));
        }
    }

    @Override
    public void onClick(View v) {
        // Only the built-in layout registers this listener, on its cancel and submit views.
        int i = v.getId();
        if (i == R.id.cancel) {
            if (listener != null) {
                // On cancel the countdown is stopped before the listener runs; the dialog is
                // dismissed whether or not a listener is set.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                listener.onNegativeClick(v);
            }
            this.dismiss();
        } else if (i == R.id.submit) {
            if (listener != null) {
                // A failing positive callback cannot keep the dialog open; the exception is
                // printed and dismiss still follows.
                try {
                    listener.onPositiveClick(v);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            this.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here at creation, so it overrides any setCanceledOnTouchOutside call made before the
        // first show.
        this.setCanceledOnTouchOutside(false);
        // mGravity, set through setGravity, positions the window; -1 leaves the style's placement.
        if (mGravity != -1) {
            getWindow().setGravity(mGravity);
        }
        if (layoutId != -1) {
            // Inflated without a parent, so the binding root becomes the whole content view.
            ViewDataBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), layoutId, null, false);
            setContentView(mBinding.getRoot());
            setFullConfig(mBinding.getRoot());
        } else {
            if (customView != null) {
                setContentView(customView);
                setFullConfig(customView);
            } else {
                setContentView(R.layout.lib_core_dialog_commom);
                initView();
            }
        }
    }

    /**
     * Shortcut for the one-argument constructor, to start a setter chain.
     */
    public static CommomDialog with(Context context) {
        return new CommomDialog(context);
    }

    public boolean isWidthFullScreen() {
        return isWidthFullScreen;
    }

    public CommomDialog setMessage(String message) {
        this.content = message;
        return this;
    }

    public CommomDialog setGravity(int gravity) {
        this.mGravity = gravity;
        return this;
    }

    public CommomDialog setMessage(Spanned spanned) {
        this.spanned = spanned;
        return this;
    }

    public CommomDialog setMessage(SpannableStringBuilder spannableStringBuilder) {
        this.spannableStringBuilder = spannableStringBuilder;
        return this;
    }

    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommomDialog setIsFullScreen(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
        return this;
    }

    public CommomDialog setWidthFullScreen(boolean isFullScreen) {
        this.isWidthFullScreen = isFullScreen;
        return this;
    }

    /**
     * time is the countdown length in seconds; 0 or less shows the button without a countdown.
     */
    public CommomDialog setPositiveButton(String name, int time) {
        this.positiveName = name;
        this.mTime = time;
        return this;
    }

    public CommomDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public CommomDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    public CommomDialog setOnCommomDialogListener(OnCommomDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public CommomDialog setTitleVisible(boolean visible) {
        this.titleVisible = visible;
        return this;
    }

    public CommomDialog setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }


    public CommomDialog setView(int layoutResID) {
        // Inflated at once with mContext, so the view exists before onCreate uses it.
        this.customView = LayoutInflater.from(mContext).inflate(layoutResID, null);
        return this;
    }

    public CommomDialog setViewListener(ContentViewListener viewListener) {
        this.viewListener = viewListener;
        return this;
    }

    public  CommomDialog setOnCommomDismissListener(DialogInterface.OnDismissListener mOnCommomDismissListener){
        // Wraps the Dialog dismiss listener so it fits into the setter chain.
        setOnDismissListener(mOnCommomDismissListener);
        return this;
    }

    public CommomDialog setHeightScreen(int height) {
        return this;
    }

    public CommomDialog setPositiveVisible(boolean visible) {
        this.positiveVisible = visible;
        return this;
    }

    public CommomDialog setNegativeVisible(boolean visible) {
        this.negativeVisible = visible;
        return this;
    }

    public CommomDialog setMessageGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * Full screen wins over full width. With full width only, the height defaults to 70% of the
     * screen, so a 2000 px screen gives 1400 px, and the result is kept in the height field.
     */
    private void setFullConfig(View rootView) {
        if (isFullScreen) {
            getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        } else {
            if (isWidthFullScreen) {
                if (height == -1) {
                    height = (int) (CommonUtils.getScreenHeight(mContext) * 0.7);
                }
                getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, height);
            }
        }
        // The listener sees the root only after the window layout has been set.
        if (viewListener != null) {
            viewListener.onView(rootView);
        }
    }

    public CommomDialog setContentTextColor(int textColor){
        this.textColor = textColor;
        return this;
    }
}
