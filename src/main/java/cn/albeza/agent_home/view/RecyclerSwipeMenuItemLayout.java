package cn.albeza.agent_home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A list row whose last child is a menu that slides in from the right.
 */
public class RecyclerSwipeMenuItemLayout extends LinearLayout {
    public RecyclerSwipeMenuItemLayout(Context context) {
        super(context);
    }

    public RecyclerSwipeMenuItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the menu. */
    public void openMoniToLeft() {
        scrollTo(getChildCount() > 1 ? getChildAt(getChildCount() - 1).getWidth() : 0, 0);
    }

    /** Hides the menu. */
    public void close() {
        scrollTo(0, 0);
    }
}
