/*
 * Builds a labelled input row for a settlement account by inflating a settle layout into itself.
 * Besides the label, input box, error and hint texts, right-hand icon, SMS-code button and
 * image-code view, it exposes two card-number text views on either side. The constructor reads the
 * lib_core_LabelEditText attributes into fields and binds the child views. setViewContent then
 * applies the fields once, and public setters and getters handle all later changes. Clicks on the
 * right-hand icon reach a RightOnClickListener only after setOnRightClickListener has routed them
 * through onClick. Revealing the SMS button or the image code also sets a 110dp right margin on
 * the input box.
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
 * 商户版的结算账号输入框
 */
public class LabelEditTextSettleClearMer extends RelativeLayout implements View.OnClickListener {
    /**
     * txtCardNoLeft and txtCardNoRight are only bound and returned by their getters; callers set
     * their text.
     */
    private TextView labelTv, rightTv, txtError, txtLabelHint, txtCardNoLeft, txtCardNoRight;
    private EditText editText;
    private ImageView iv_imagecode;
    private Context mContext;
    private RelativeLayout rl_label_editbg;
    private ShapeButton cbtn_get_getsmscode;
    private String label, hint, isDigits, rightBtnText;
    private Boolean isEdit, isShowDefaultBg, isSingleLine, isNumber;
    private boolean showRight, toLeftGravity;
    /**
     * maxLength 0 means no length filter. The two colors default to lib_core color resources when
     * their attributes are missing.
     */
    private int hintTextColor, maxLength, labelTextColor, rightTextPadding;
    /**
     * Holds a drawable resource id, or -1 when iconRightTag is absent; in that case the right
     * icon's layout background is left in place.
     */
    private int iconRight;

    public LabelEditTextSettleClearMer(Context context) {
        this(context, null);
    }

    public LabelEditTextSettleClearMer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelEditTextSettleClearMer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // All needed attribute values are copied into fields, so setViewContent depends only on
        // fields and the TypedArray is no longer needed after it.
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
        View view;
        // attachToRoot true makes the inflated views children of this RelativeLayout and returns
        // this view, so the lookups below find those children.
        view = LayoutInflater.from(context).inflate(R.layout.lib_core_view_label_edittext_settle_mer, this, true);
        labelTv = view.findViewById(R.id.tv_let_label);
        txtCardNoLeft = view.findViewById(R.id.txt_cardno_left);
        txtCardNoRight = view.findViewById(R.id.txt_cardno_right);
        txtError = view.findViewById(R.id.tv_label_error);
        txtLabelHint = view.findViewById(R.id.tv_label_hint);
        editText = view.findViewById(R.id.et_input);
        rightTv = view.findViewById(R.id.tv_let_right);
        iv_imagecode = view.findViewById(R.id.iv_imagecode);
        cbtn_get_getsmscode = view.findViewById(R.id.cbtn_get_getsmscode);
        rl_label_editbg = view.findViewById(R.id.rl_label_editbg);

        setViewContent();
        ta.recycle();
    }    /**
     * 写入相关数据值
     */
    private void setViewContent() {
        // When isEdit is false, the box can display text but cannot take focus to be typed into,
        // while staying enabled.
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
        // rightTextPadding is applied to the left side, and top, right and bottom padding become
        // 0, overriding the layout's padding.
        editText.setPadding(rightTextPadding, 0, 0, 0);

        // Single-line rows get a number type if isNumber is set and a plain text type otherwise.
        // Multi-line rows change type only for isNumber and otherwise keep the layout's type.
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
        // The LengthFilter replaces any filters from the layout; for example, a maxLength of 19
        // stops input at 19 characters.
        if (maxLength != 0) {
            setFilter(maxLength);
        }
        // This runs after the input type is set because setKeyListener takes the input type from
        // the DigitsKeyListener. The digits attribute therefore wins over isNumber, and the length
        // filter remains.
        if (!TextUtils.isEmpty(isDigits)) {
            setDigits(isDigits);
        }
    }

    /**
     * Only the right margin changes. The cast fails with ClassCastException when the view's layout
     * params are not RelativeLayout.LayoutParams.
     */
    public static void settingViewPosition(View view, int margin) {
        RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.rightMargin = margin;
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        // onClick is registered only on rightTv. If no listener has been registered, a click does
        // nothing.
        if (v == rightTv && rightClickListener != null) {
            rightClickListener.onRightClick(v);
        }
    }

    /**
     * 获取输入框的内容
     */
    public String getEditContent() {
        // Whitespace at both ends is removed: " 6222 " returns "6222", and an all-space input
        // returns "".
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
        // Each call adds another watcher, and earlier ones stay registered.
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

    /**
     * Exposed for callers to fill; this class never writes to it.
     */
    public TextView getTxtCardNoLeft() {
        return txtCardNoLeft;
    }

    public TextView getTxtCardNoRight() {
        return txtCardNoRight;
    }

    public ShapeButton getSmsCodeView() {
        return cbtn_get_getsmscode;
    }

    public TextView getTxtLabelHint() {
        return txtLabelHint;
    }

    public ImageView getImageCodeView() {
        // Returning the view also makes it focusable, on every call.
        iv_imagecode.setFocusable(true);
        iv_imagecode.setFocusableInTouchMode(true);
        return iv_imagecode;
    }


    public void setLabel(String label) {
        labelTv.setText(label);
    }


    public void setEditTextRightDrawable(int drawableId) {
        // The bounds set on the drawable are replaced by its intrinsic size in
        // setCompoundDrawablesWithIntrinsicBounds. The drawable is placed right of the text with
        // 5dp of padding.
        Drawable drawable = mContext.getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        //需要边距，需要设置边距
        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        editText.setCompoundDrawablePadding(SizeUtils.dp2px(5.0F));
    }

    public void removeBackgroundResource() {
        // Passing resource id 0 clears the background of the row container.
        rl_label_editbg.setBackgroundResource(0);
    }

    public interface RightOnClickListener {
        void onRightClick(View view);
    }

    private RightOnClickListener rightClickListener;

    public void setOnRightClickListener(RightOnClickListener fastClickListener) {
        // Also sets this view as rightTv's click handler. A null listener leaves the handler in
        // place, but clicks then do nothing.
        rightClickListener = fastClickListener;
        rightTv.setOnClickListener(this);
    }

    public void setInputType(int i) {
        // The value picks one of three presets and is not applied as an input type; any other
        // value does nothing. The TYPE_CLASS_TEXT preset installs a key listener that replaces an
        // earlier setDigits listener.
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
                // The password variation combined with the text class masks what is typed.
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case InputType.TYPE_NUMBER_FLAG_DECIMAL:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
        }
    }

    public void setDigits(String str) {
        // Only characters found in str can be typed; for example, "0123456789" gives digits only.
        // This replaces the key listener chosen by setInputType.
        editText.setKeyListener(DigitsKeyListener.getInstance(str));
    }

    public boolean setSubViewFocus() {
        // Returns false when the box is not focusable, as after the isEdit attribute is false or
        // after setEnableEdit(false).
        return editText.requestFocus();
    }

    public void setTextErrorHint(String hint) {
        // Shows the error text each time it is set; setTextErrorVisiable(GONE) hides it.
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
     * An inner class, so it needs an enclosing LabelEditTextSettleClearMer instance. Subclasses
     * only implement afterTextChanged and are registered through setEditListener.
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
        // The image becomes visible and the input box gets a 110dp right margin so its text stays
        // clear of it. Glide then loads the bytes into the image view.
        iv_imagecode.setVisibility(VISIBLE);
        settingViewPosition(editText, DisplayUtils.dpToPx(mContext, 110.0F));
        Glide.with(mContext).load(data).into(iv_imagecode);
    }

    public void setEditTextColor(int color) {
        // Expects a color resource id, unlike setHintTextColor, which takes an already resolved
        // color value.
        editText.setTextColor(getResources().getColor(color));
    }

    public void setLabelTextColor(int color) {
        labelTv.setTextColor(getResources().getColor(color));
    }

    public void setEnableEdit(boolean enable){
        // Unlike the isEdit attribute, this also disables the input box, besides turning off
        // focus.
        editText.setEnabled(enable);
        editText.setFocusableInTouchMode(enable);
        editText.setFocusable(enable);
    }
    public void setIconRight(int drawableId){
        // Shows the icon in all cases; -1 keeps the current background.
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
        // Leaves the enabled state unchanged and switches only focus, cursor visibility and
        // clickability.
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
        // The 110dp right margin is applied whatever visibility is passed, so hiding the button
        // this way keeps the margin.
        settingViewPosition(editText, DisplayUtils.dpToPx(mContext, 110.0F));
        cbtn_get_getsmscode.setVisibility(visiable);
    }

    public void setImageCodeVisiable(int visiable){
        iv_imagecode.setVisibility(visiable);
    }
    public void setFilter(int length){
        // A single LengthFilter replaces all earlier filters; a length of 0 would reject every
        // character.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public void setRightBackDrawable(Drawable drawable){
        if (editText != null) {
            // Sets the background of the input box itself, not of the row container.
            editText.setBackgroundDrawable(drawable);
        }
    }
}
