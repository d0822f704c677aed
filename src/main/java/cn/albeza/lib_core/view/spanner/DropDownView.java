/*
 * Adds nothing to LinearLayout. Both constructors pass straight to it.
 */
package cn.albeza.lib_core.view.spanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Filter bar above policy lists.
 */
public class DropDownView extends LinearLayout {
    public DropDownView(Context context) {
        super(context);
    }

    public DropDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
