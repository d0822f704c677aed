/*
 * EditText whose right compound drawable can be removed and restored. The first
 * setClearIconVisible call captures that drawable. Later calls swap it in or out and keep the
 * other three sides as they are.
 */
package cn.albeza.lib_core.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

    private boolean hasFocus;
    private Drawable clearIcon;

    public void setHasFocus(boolean hasFocus) {
        this.hasFocus = hasFocus;
    }

    /** Shows or hides the clear icon (the right drawable the layout gives this field). */
    public void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        if (clearIcon == null) {
            // Captured on first use only. If the layout gives no right drawable, clearIcon stays
            // null and showing it has no effect.
            clearIcon = drawables[2];
        }
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearIcon : null, drawables[3]);
    }
}
