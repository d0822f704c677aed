/*
 * Limits what can be typed into the given EditText to a money format: no more than digits decimal
 * places, a lone leading "." becomes "0.", and a leading 0 may only be followed by ".". All checks
 * run in onTextChanged and rewrite the field with setText.
 */
package cn.albeza.agent_home.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class MoneyTextWatcher implements TextWatcher {
    private EditText editText;
    /**
     * Number of decimal places kept; changed through setDigits.
     */
    private int digits = 2;//金额精度默认为两位小数

    public MoneyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        //判断小数点后最多只能输入digits位
        if (charSequence.toString().contains(".")) {
            // Example with digits 2: "12.345" has length 6 and its dot at index 2, and 6-1-2=3 is
            // more than 2, so it is cut to subSequence(0, 5), giving "12.34".
            if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > digits) {
                charSequence = charSequence.toString()
                        .subSequence(0,
                                charSequence.toString().indexOf(".") + digits + 1);
                // setText fires this watcher again on the shortened text; the caret moves to the
                // end.
                editText.setText(charSequence);
                editText.setSelection(charSequence.length());
            }
        }
        //判断如果第一个是"."自动补零
        if (charSequence.toString().trim().substring(0).equals(".")) {
            charSequence = "0" + charSequence;
            editText.setText(charSequence);
            editText.setSelection(2);
        }
        //判断如果以0开头，只允许输入小数，否则删除
        if (charSequence.toString().startsWith("0")
                && charSequence.toString().trim().length() > 1) {
            // "05" is reset to "0", while "0.5" passes because its second character is the dot.
            if (!charSequence.toString().substring(1, 2).equals(".")) {
                editText.setText(charSequence.subSequence(0, 1));
                editText.setSelection(1);
            }
        }

    }

    /**
     * Returns this so the call can be chained.
     */
    public MoneyTextWatcher setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    @Override
    public void afterTextChanged(Editable s) {
    }

}
