/*
 * Rotates a list of strings through a TextSwitcher, one line at a time, with each step posted on a
 * main-thread Handler. setTextList replaces the list and shows its first entry at once.
 * startAutoScroll then advances every stillTime milliseconds until stopAutoScroll. Each child
 * TextView reports currentId, the index on screen, when clicked.
 */
package cn.albeza.agent_home.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Notice bar that shows its texts one after another, each sliding up into place.
 */
public class VerticalTextview extends TextSwitcher {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final List<String> textList = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private float textSize = 14f;
    private int padding;
    private int textColor = 0xFF333333;
    private long stillTime = 3000L;
    private long animTime = 300L;
    private boolean scrolling;
    private OnItemClickListener itemClickListener;
    /**
     * Set to -1 before any entry is shown, so the first step lands on 0.
     */
    public int currentId = -1;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!textList.isEmpty()) {
                // Wraps after the last entry: with three texts the index runs 0, 1, 2, 0.
                currentId = (currentId + 1) % textList.size();
                setText(textList.get(currentId));
            }
            // Reposts only while scrolling, so a run started by setTextList alone shows one entry
            // and stops.
            if (scrolling) {
                handler.postDelayed(this, stillTime);
            }
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(float textSize, int padding, int textColor) {
        this.textSize = textSize;
        this.padding = padding;
        this.textColor = textColor;
        // The factory is set only while there are no children. Later calls store new values
        // without restyling views already made.
        if (getChildCount() == 0) {
            setFactory(() -> {
                TextView t = new TextView(getContext());
                t.setMaxLines(1);
                t.setPadding(this.padding, this.padding, this.padding, this.padding);
                t.setTextColor(this.textColor);
                t.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.textSize);
                t.setOnClickListener(v -> {
                    if (itemClickListener != null && currentId >= 0) {
                        itemClickListener.onItemClick(currentId);
                    }
                });
                return t;
            });
        }
    }

    public void setAnimTime(long animDuration) {
        this.animTime = animDuration;
        // New text slides up from 100 pixels below, and old text leaves 100 pixels upward, both
        // over animDuration.
        TranslateAnimation in = new TranslateAnimation(0, 0, 100, 0);
        in.setDuration(animDuration);
        TranslateAnimation out = new TranslateAnimation(0, 0, 0, -100);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setTextStillTime(long time) {
        this.stillTime = time;
    }

    public void setTextList(List<String> titles) {
        // Cancelling first stops a step scheduled for the old list from advancing the new one.
        handler.removeCallbacks(next);
        textList.clear();
        textList.addAll(titles);
        currentId = -1;
        if (getChildCount() == 0) {
            setText(textSize, padding, textColor);
        }
        next.run();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void startAutoScroll() {
        scrolling = true;
        handler.removeCallbacks(next);
        handler.postDelayed(next, stillTime);
    }

    public void stopAutoScroll() {
        scrolling = false;
        handler.removeCallbacks(next);
    }
}
