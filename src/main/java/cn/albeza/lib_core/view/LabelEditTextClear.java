/*
 * Builds a label-plus-input row like LabelEditText, but uses an EditTextWithDelView as the input
 * and adds an error TextView with id tv_label_error, inflated from
 * lib_core_view_label_edittext_right. The constructor reads the shared lib_core_LabelEditText
 * attributes into fields, and setViewContent applies them once to the children; the public setters
 * change the children afterwards. Text is left-aligned unless toLeftGravity is false, and
 * isSingleLine picks a one-line text or number input type. Error text is shown by setTextErrorHint
 * and shown or hidden by setTextErrorVisiable.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.albeza.lib_core.R;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 输入内容边框
 */
public class LabelEditTextClear extends RelativeLayout implements View.OnClickListener {
    private Context mContext;
    private TextView labelTv;//标签
    private EditTextWithDelView editText;//编辑区域
    private RelativeLayout rl_label_editbg;//整个区域背景
    private TextView txtError;

    private String label;
    private String rightBtnText;
    private Boolean isEdit;
    private Boolean isNumber;
    private Boolean isSingleLine;

    private String hint;
    private int maxLength;
    private boolean showRight;
    private String isDigits;
    private int hintTextColor;
    private int labelTextColor;
    private boolean toLeftGravity;
    private int rightTextPadding;
    private int iconRight;

    private RightOnClickListener rightClickListener;

    public LabelEditTextClear(Context context) {
        this(context, null);
    }

    public LabelEditTextClear(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelEditTextClear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // Uses the same styleable as LabelEditText, so both views accept the same XML attributes,
        // including isSingleLine.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.lib_core_LabelEditText);
        isDigits = ta.getString(R.styleable.lib_core_LabelEditText_digits);
        label = ta.getString(R.styleable.lib_core_LabelEditText_labelText);
        hint = ta.getString(R.styleable.lib_core_LabelEditText_hintText);
        rightBtnText = ta.getString(R.styleable.lib_core_LabelEditText_rightBtnText);
        isEdit = ta.getBoolean(R.styleable.lib_core_LabelEditText_isEdit, true);
        isSingleLine = ta.getBoolean(R.styleable.lib_core_LabelEditText_isSingleLine, false);
        isNumber = ta.getBoolean(R.styleable.lib_core_LabelEditText_isNumber, false);
        showRight = ta.getBoolean(R.styleable.lib_core_LabelEditText_showRightBtn, false);
        maxLength = ta.getInt(R.styleable.lib_core_LabelEditText_maxLength, 0);
        // The hint color defaults to lib_core_input_color_hint here.
        hintTextColor = ta.getColor(R.styleable.lib_core_LabelEditText_hintTextColor, context.getResources().getColor(R.color.lib_core_input_color_hint));
        labelTextColor = ta.getColor(R.styleable.lib_core_LabelEditText_labelTextColor, context.getResources().getColor(R.color.lib_core_666666));
        toLeftGravity = ta.getBoolean(R.styleable.lib_core_LabelEditText_toLeftGravity, true);
        rightTextPadding = ta.getInteger(R.styleable.lib_core_LabelEditText_rightTextPadding, 0);
        iconRight = ta.getResourceId(R.styleable.lib_core_LabelEditText_iconRightTag,-1);

        // attachToRoot true makes this view the parent of the inflated children, which the lookups
        // below depend on.
        View view = LayoutInflater.from(context).inflate(R.layout.lib_core_view_label_edittext_right, this, true);
        labelTv = (TextView) view.findViewById(R.id.tv_let_label);
        txtError = view.findViewById(R.id.tv_label_error);
        editText = (EditTextWithDelView) view.findViewById(R.id.et_input);
        rl_label_editbg = (RelativeLayout) view.findViewById(R.id.rl_label_editbg);


        // Needs the child views found above; all attribute values are already in fields, so the
        // TypedArray is only recycled afterwards.
        setViewContent();
        /**
         * 释放资源
         */
        ta.recycle();
    }

    /**
     * 设置各个组件的属性
     */
    private void setViewContent() {
        // Only focusability follows isEdit here; the enabled state is left as the layout set it,
        // while setEnableEdit changes both.
        editText.setFocusableInTouchMode(isEdit);
        editText.setFocusable(isEdit);

        if (editText != null) {
            editText.setHint(hint);
        }
        if (hintTextColor != -1) {
            editText.setHintTextColor(hintTextColor);
        }

        // A null label is passed through and clears any label text from the layout.
        labelTv.setText(label);
        if (labelTextColor != -1) {
            labelTv.setTextColor(labelTextColor);
        }

        // With no vertical bits given, TextView adds TOP, so this also sets top alignment.
        if (toLeftGravity) {
            editText.setGravity(Gravity.LEFT);
        } else {
            editText.setGravity(Gravity.RIGHT);
        }
        // Overwrites all four paddings; only the left one comes from rightTextPadding, in pixels.
        editText.setPadding(rightTextPadding, 0, 0, 0);

        // Example: isSingleLine true and isNumber false give one visible line and a plain text
        // type; isSingleLine false and isNumber false leave the input type from the layout.
        if(isSingleLine){
            editText.setMaxLines(1);
            if(isNumber) {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            }else {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
            }
        }else{
            if(isNumber) {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        }

        // 0 means no limit; any other value replaces all filters with one LengthFilter.
        if (maxLength != 0) {
            setFilter(maxLength);
        }
        // Runs last, so its key listener wins over the input types chosen above.
        if(!TextUtils.isEmpty(isDigits)){
            setDigits(isDigits);
        }
    }

    /**
     * 获取输入框的内容
     */
    public String getEditContent() {
        // Trimmed: "  ab " returns "ab".
        return editText.getText().toString().trim();
    }

    /**
     * 设置编辑区域的内容
     */
    public void setEditContent(String content) {
        editText.setText(content);
    }

    /**
     * Expects View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public void setTextErrorVisiable(int visibale){
        txtError.setVisibility(visibale);
    }

    public void setTextErrorHint(String hint){
        // Makes the error view visible even if it was hidden, then shows hint as the message.
        txtError.setVisibility(View.VISIBLE);
        txtError.setText(hint);
    }

    public void setLabel(String str){
        labelTv.setText(str);

    }

    /**
     * 设置编辑区域颜色
     */
    public void setEditTextColor(int paramInt) {
        // Takes a color resource id and resolves it here.
        editText.setTextColor(getResources().getColor(paramInt));
    }

    public void setEditTextRightDrawable(int rightIcon){
        // rightIcon is a drawable resource id; the call below clears the left, top and bottom
        // compound drawables.
        Drawable drawable = mContext.getResources().getDrawable(rightIcon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        // 5dp, converted to pixels for the screen density, separates the text from the drawable.
        editText.setCompoundDrawablePadding(SizeUtils.dp2px(5.0F));
    }

    /**
     * 设置标签区域颜色
     */
    public void setLabelTextColor(int paramInt) {
        labelTv.setTextColor(getResources().getColor(paramInt));
    }

    /**
     * 设置整个区域背景颜色
     */
    public void setEditbgColor(int paramInt) {
        rl_label_editbg.setBackgroundColor(getResources().getColor(paramInt));
    }


    /**
     * 设置EditText 输入要求
     */
    public void setInputType(int paramInt) {
        // 8192 gives a number keyboard with a decimal point. 128 gives a text password. 1 allows
        // only digits and X or x. Any other value leaves the input type unchanged.
        switch (paramInt) {
            // 8192, 128 and 1 equal InputType.TYPE_NUMBER_FLAG_DECIMAL,
            // InputType.TYPE_TEXT_VARIATION_PASSWORD and InputType.TYPE_CLASS_TEXT, so passing
            // those constants picks the matching case; each setInputType here replaces the type
            // chosen in setViewContent.
            case 8192:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case 128:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case 1:
                // Accepts only digits and X or x while reporting a text class, so the keyboard
                // shows letters but the listener drops other characters.
                editText.setKeyListener(new NumberKeyListener() {
                    @Override
                    public char[] getAcceptedChars() {
                        char[] numberChars = {'1', '2', '3', '4', '5', '6', '7', '8', '9', '0', 'X', 'x'};
                        return numberChars;
                    }

                    @Override
                    public int getInputType() {
                        return InputType.TYPE_CLASS_TEXT;
                    }
                });
                break;
            default:
                break;
        }

    }

    public TextView getLabelView(){
        return labelTv;
    }

    public String getLabel() {
        return labelTv.getText().toString();
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * 获取输入框view
     */
    public EditTextWithDelView getEditText() {
        return editText;
    }

    /**
     * 添加输入事件
     */
    public void setEditListener(TextWatcher textWatcher) {
        // Each call adds another watcher; nothing here removes them.
        editText.addTextChangedListener(textWatcher);
    }


    /**
     * 设置输入框最多设置个数
     */
    public void setFilter(int length) {
        // Replaces every existing filter with this single limit.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }


    public void setDigits(String digits){
        // Replaces the current key listener, including the one from setInputType case 1.
        editText.setKeyListener(DigitsKeyListener.getInstance(digits));
    }

    /**
     * 设置hintText
     */
    public void setHintText(String strHint) {
        editText.setHint(strHint);
    }

    /**
     * 设置hintText Color
     */
    public void setHintTextColor(int color) {
        editText.setHintTextColor(color);
    }

    /**
     * 输入框是否可编辑
     */
    public void setEnableEdit(boolean enabled) {
        // The enabled state and focusability change together.
        editText.setEnabled(enabled);
        editText.setFocusableInTouchMode(enabled);
        editText.setFocusable(enabled);
    }

    public void setOnRightClickListener(RightOnClickListener listener) {
        this.rightClickListener = listener;
    }

    public boolean setSubViewFocus() {
        return editText.requestFocus();
    }

    public void setRightBackDrawable(Drawable drawable) {
        if (editText != null) {
            // Sets the EditText's own background, replacing the one from the layout.
            editText.setBackgroundDrawable(drawable);
        }
    }


    /**
     * 右侧按钮监听
     */
    public interface RightOnClickListener {
        public void onRightClick(View v);
    }
   
    /**
     * Same empty-callback base as in LabelEditText; being non-static, each instance needs an
     * enclosing LabelEditTextClear.
     */
    public abstract class SimpeTextWather implements TextWatcher{
   
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }
}
