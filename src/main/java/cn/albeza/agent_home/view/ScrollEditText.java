/*
 * EditText subclass with no added behaviour. Its two constructors let it be built in code or
 * inflated from layout XML.
 */
package cn.albeza.agent_home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Multi-line input that sits in scrolling forms.
 */
public class ScrollEditText extends EditText {
    public ScrollEditText(Context context) {
        super(context);
    }

    public ScrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
