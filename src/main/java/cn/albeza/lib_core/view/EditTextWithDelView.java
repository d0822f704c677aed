package cn.albeza.lib_core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Input of LabelEditTextClear.
 */
public class EditTextWithDelView extends EditText {
    public EditTextWithDelView(Context context) {
        super(context);
    }

    public EditTextWithDelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
