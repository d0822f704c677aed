/*
 * A TextView with no behaviour of its own. Both constructors pass straight to TextView, so XML
 * attributes apply as usual.
 */
package cn.albeza.lib_core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Left text of LabelTextItemView.
 */
public class RedTipTextView extends TextView {
    public RedTipTextView(Context context) {
        super(context);
    }

    public RedTipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
