/*
 * TextView subclass with no added behaviour. Its two constructors let it be created in code or
 * inflated from layout XML.
 */
package cn.albeza.agent_home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text of a grid choice (AutoSelectAdapter).
 */
public class AutoFitTextView extends TextView {
    public AutoFitTextView(Context context) {
        super(context);
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
