/*
 * Builds a labelled input row by inflating a layout into itself and exposing its child views: the
 * label, the input box, error and hint texts, a right-hand icon, an SMS-code button and an
 * image-code view. The constructor copies the lib_core_LabelEditText attributes into fields and
 * finds the child views. setViewContent then applies those fields once, and after that callers
 * change the row only through the public setters and getters. A click on the right-hand icon
 * reaches a RightOnClickListener only after setOnRightClickListener has made this view the icon's
 * click handler. The setters that reveal the SMS button or the image code also widen the input
 * box's right margin so its text stays clear of them.
 */
package cn.albeza.lib_core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.albeza.lib_core.R;

import com.bumptech.glide.Glide;
import com.hjq.shape.view.ShapeButton;

import app.util.DisplayUtils;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 商户的自定义可清空的输入框。
 */
public class LabelEditTextClearMer extends RelativeLayout implements View.OnClickListener {
    private TextView labelTv, rightTv, txtError, txtLabelHint;
    private EditText editText;
    private ImageView iv_imagecode;
    private RelativeLayout rl_label_editbg;
    private ShapeButton cbtn_get_getsmscode;
    private Context mContext;
    private String label, hint, isDigits, rightBtnText;
    private Boolean isEdit, isShowDefaultBg, isSingleLine, isNumber;
    private boolean showRight, toLeftGravity;
    /**
     * maxLength defaults to 0, which setViewContent treats as no length limit. Both colors fall
     * back to lib_core color resources when the attribute is absent.
     */
    private int hintTextColor, maxLength, labelTextColor, rightTextPadding;
    /**
     * Holds a drawable resource id, or -1 when iconRightTag is not set; in that case the right
     * icon keeps the background from the layout.
     */
    private int iconRight;

    public LabelEditTextClearMer(Context context) {
        this(context, null);
    }

    public LabelEditTextClearMer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelEditTextClearMer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Every attribute is copied into a field before recycle, so setViewContent reads only
        // fields and no longer needs the TypedArray.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.lib_core_LabelEditText);
        isDigits = ta.getString(R.styleable.lib_core_LabelEditText_digits);
        label = ta.getString(R.styleable.lib_core_LabelEditText_labelText);
        hint = ta.getString(R.styleable.lib_core_LabelEditText_hintText);
        rightBtnText = ta.getString(R.styleable.lib_core_LabelEditText_rightBtnText);
        isEdit = ta.getBoolean(R.styleable.lib_core_LabelEditText_isEdit, true);
        isShowDefaultBg = ta.getBoolean(R.styleable.lib_core_LabelEditText_isShowDefaultBg, true);
        isSingleLine = ta.getBoolean(R.styleable.lib_core_LabelEditText_isSingleLine, false);
        isNumber = ta.getBoolean(R.styleable.lib_core_LabelEditText_isNumber, false);
        showRight = ta.getBoolean(R.styleable.lib_core_LabelEditText_showRightBtn, false);
        maxLength = ta.getInt(R.styleable.lib_core_LabelEditText_maxLength, 0);
        hintTextColor = ta.getColor(R.styleable.lib_core_LabelEditText_hintTextColor, getResources().getColor(R.color.lib_core_C7C7C7));
        labelTextColor = ta.getColor(R.styleable.lib_core_LabelEditText_labelTextColor, getResources().getColor(R.color.lib_core_666666));
        toLeftGravity = ta.getBoolean(R.styleable.lib_core_LabelEditText_toLeftGravity, true);
        rightTextPadding = ta.getInteger(R.styleable.lib_core_LabelEditText_rightTextPadding, 0);
        iconRight = ta.getResourceId(R.styleable.lib_core_LabelEditText_iconRightTag, -1);
        // Inflating with attachToRoot true adds the layout's views as children of this
        // RelativeLayout and returns this view, so the findViewById calls below search those
        // children.
        View view = LayoutInflater.from(context).inflate(R.layout.lib_core_view_label_edittext_mer, this, true);
        labelTv = view.findViewById(R.id.tv_let_label);
        txtError = view.findViewById(R.id.tv_label_error);
        txtLabelHint = view.findViewById(R.id.tv_label_hint);
        editText = view.findViewById(R.id.et_input);
        rightTv = view.findViewById(R.id.tv_let_right);
        iv_imagecode = view.findViewById(R.id.iv_imagecode);
        cbtn_get_getsmscode = view.findViewById(R.id.cbtn_get_getsmscode);
        rl_label_editbg = view.findViewById(R.id.rl_label_editbg);

        setViewContent();
        ta.recycle();
    }
    /**
     * 写入相关数据值
     */
    private void setViewContent() {
        // When isEdit is false, the box shows text but cannot take focus for typing; it stays
        // enabled, unlike after setEnableEdit(false).
        editText.setFocusableInTouchMode(isEdit);
        editText.setFocusable(isEdit);
        if (editText != null) {
            editText.setHint(hint);
        }
        rightTv.setVisibility(showRight ? VISIBLE : GONE);
        if (iconRight != -1) {
            rightTv.setBackgroundResource(iconRight);
        }

        if (hintTextColor != -1) {
            editText.setHintTextColor(hintTextColor);
        }
        labelTv.setText(label);

        if (labelTextColor != -1) {
            labelTv.setTextColor(labelTextColor);
        }

        if (toLeftGravity) {
            editText.setGravity(Gravity.LEFT);
        } else {
            editText.setGravity(Gravity.RIGHT);
        }
        // The rightTextPadding value becomes the left padding, and the other three paddings are
        // set to 0, replacing any padding from the layout.
        editText.setPadding(rightTextPadding, 0, 0, 0);

        // A single-line box with isNumber gets a number keypad, and a single-line box without it
        // gets plain text. A multi-line box changes type only when isNumber is set; otherwise the
        // layout's type is kept.
        if (isSingleLine) {
            editText.setMaxLines(1);
            if (isNumber) {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
            }
        } else if (isNumber) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // The LengthFilter replaces any filters from the layout. For example, maxLength 18 stops
        // input at 18 characters.
        if (maxLength != 0) {
            setFilter(maxLength);
        }
        // This runs last because setKeyListener also takes the input type from the
        // DigitsKeyListener. A digits attribute therefore overrides the isNumber choice above,
        // while the length filter still applies.
        if (!TextUtils.isEmpty(isDigits)) {
            setDigits(isDigits);
        }
    }

    /**
     * Changes only the right margin and keeps the other layout params. The cast throws
     * ClassCastException unless the view's parent gave it RelativeLayout.LayoutParams.
     */
    public static void settingViewPosition(View view, int margin) {
        RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.rightMargin = margin;
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        // Only rightTv is wired to this handler, and a click with no listener registered does
        // nothing.
        if (v == rightTv && rightClickListener != null) {
            rightClickListener.onRightClick(v);
        }
    }

    /**
     * 获取输入框的内容
     */
    public String getEditContent() {
        // Leading and trailing whitespace is stripped, so "  12 " returns "12" and input made only
        // of spaces returns an empty string.
        return editText.getText().toString().trim();
    }

    /**
     * 设置输入框的内容
     */
    public void setEditContent(String content) {
        editText.setText(content);
    }


    public void showRight(boolean b) {
        rightTv.setVisibility(b ? VISIBLE : GONE);
    }

    public void setEditListener(TextWatcher textWatcher) {
        // Adds a watcher rather than replacing one, so calling this twice leaves both watchers
        // active.
        editText.addTextChangedListener(textWatcher);
    }

    public EditText getEditText() {
        return editText;
    }

    public TextView getLabelView() {
        return labelTv;
    }

    public RelativeLayout getLabelItemView() {
        return rl_label_editbg;
    }

    public TextView getRightIcon() {
        return rightTv;
    }

    public String getLabel() {
        return labelTv.getText().toString();
    }

    public ShapeButton getSmsCodeView() {
        return cbtn_get_getsmscode;
    }

    public TextView getTxtLabelHint() {
        return txtLabelHint;
    }

    public ImageView getImageCodeView() {
        // Each call makes the image view focusable before returning it.
        iv_imagecode.setFocusable(true);
        iv_imagecode.setFocusableInTouchMode(true);
        return iv_imagecode;
    }


    public void setLabel(String label) {
        labelTv.setText(label);
    }


    public void setEditTextRightDrawable(int drawableId) {
        // setCompoundDrawablesWithIntrinsicBounds below resets the bounds from the drawable's
        // intrinsic size. The icon goes on the right of the text with a 5dp gap.
        Drawable drawable = mContext.getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        //需要边距，需要设置边距
        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        editText.setCompoundDrawablePadding(SizeUtils.dp2px(5.0F));
    }

    public void removeBackgroundResource() {
        // Resource id 0 removes the row's background.
        rl_label_editbg.setBackgroundResource(0);
    }

    public interface RightOnClickListener {
        void onRightClick(View view);
    }

    private RightOnClickListener rightClickListener;

    /**
     * Registering also routes rightTv clicks to onClick. Passing null keeps that routing, but
     * clicks then do nothing.
     */
    public void setOnRightClickListener(RightOnClickListener fastClickListener) {
        rightClickListener = fastClickListener;
        rightTv.setOnClickListener(this);
    }

    public void setInputType(int i) {
        // The argument selects one of three presets instead of being applied as an input type, and
        // any other value leaves the box unchanged. The TYPE_CLASS_TEXT preset replaces any key
        // listener set earlier, including one from setDigits.
        switch (i) {
            case InputType.TYPE_CLASS_TEXT:
                // 只允许数字和 X/x，例如身份证号
                editText.setKeyListener(new NumberKeyListener() {
                    @Override
                    public char[] getAcceptedChars() {
                        return new char[] {'1', '2', '3', '4', '5',
                                '6', '7', '8', '9', '0','X','x'};
                    }

                    @Override
                    public int getInputType() {
                        return InputType.TYPE_CLASS_TEXT;
                    }
                });
                break;
            case InputType.TYPE_TEXT_VARIATION_PASSWORD:
                // Combines the text class with the password variation so that typed characters are
                // masked.
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case InputType.TYPE_NUMBER_FLAG_DECIMAL:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
        }
    }

    public void setDigits(String str) {
        // Limits typing to the characters in str; for example, "0123456789" allows digits only.
        // The new key listener replaces the one chosen by setInputType.
        editText.setKeyListener(DigitsKeyListener.getInstance(str));
    }

    public boolean setSubViewFocus() {
        // Returns false when the box cannot take focus, for example after the isEdit attribute is
        // false or after setEnableEdit(false).
        return editText.requestFocus();
    }

    public void setTextErrorHint(String hint) {
        // Makes the error text visible on every call; setTextErrorVisiable(GONE) hides it again.
        txtError.setVisibility(VISIBLE);
        txtError.setText(hint);
    }

    public void setTxtLabelHintVisiable(int visiable) {
        txtLabelHint.setVisibility(visiable);
    }

    public void setTextErrorVisiable(int visibility) {
        txtError.setVisibility(visibility);
    }

    /**
     * Non-static, so each instance needs an enclosing LabelEditTextClearMer. A subclass implements
     * only afterTextChanged and is passed to setEditListener.
     */
    public abstract class SimpeTextWather implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }

    public void showGetLoadCaptchaCode(byte[] data){
        // Shows the image and sets a 110dp right margin on the input so its text stays clear of
        // the image. Glide then loads the byte array into the view.
        iv_imagecode.setVisibility(VISIBLE);
        settingViewPosition(editText, DisplayUtils.dpToPx(mContext, 110.0F));
        Glide.with(mContext).load(data).into(iv_imagecode);
    }

    public void setEditTextColor(int color) {
        // Takes a color resource id and resolves it, while setHintTextColor takes a color value
        // directly.
        editText.setTextColor(getResources().getColor(color));
    }

    public void setLabelTextColor(int color) {
        labelTv.setTextColor(getResources().getColor(color));
    }

    public void setEnableEdit(boolean enable){
        // Disables the box as well as removing its focusability, which goes further than the
        // isEdit attribute.
        editText.setEnabled(enable);
        editText.setFocusableInTouchMode(enable);
        editText.setFocusable(enable);
    }
    public void setIconRight(int drawableId){
        // Always shows the icon; with a drawableId of -1, the icon keeps its current background.
        rightTv.setVisibility(VISIBLE);
        if (drawableId != -1) {
            rightTv.setBackgroundResource(drawableId);
        }
    }

    public void setHintText(String hint){
        editText.setHint(hint);
    }

    public void setHintTextColor(int colorId){
        editText.setHintTextColor(colorId);
    }

    public void setEnfocusable(boolean enfocusable) {
        // The box stays enabled here; only focus, cursor and click handling follow the flag.
        editText.setFocusable(enfocusable);
        editText.setCursorVisible(enfocusable);
        editText.setClickable(enfocusable);
    }

    public void setNumberInput(){
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public void setEditbgColor(int color) {
        rl_label_editbg.setBackgroundColor(getResources().getColor(color));
    }

    public void setSmsCodeViewVisiable(int visiable){
        // Sets the same 110dp right margin as the image code for any visibility passed, so hiding
        // the button this way keeps the margin.
        settingViewPosition(editText, DisplayUtils.dpToPx(mContext, 110.0F));
        cbtn_get_getsmscode.setVisibility(visiable);
    }

    public void setImageCodeVisiable(int visiable){
        iv_imagecode.setVisibility(visiable);
    }
    public void setFilter(int length){
        // Replaces all existing filters with a single LengthFilter; a length of 0 would block all
        // input.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public void setRightBackDrawable(Drawable drawable){
        if (editText != null) {
            // Changes the input box's own background, not that of rl_label_editbg.
            editText.setBackgroundDrawable(drawable);
        }
    }
}
