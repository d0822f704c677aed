/*
 * Builds a compound input row: it inflates a layout holding a label, an EditText and a right-hand
 * TextView. The constructor reads the lib_core_LabelEditText attributes into fields, and
 * setViewContent applies them once before the TypedArray is recycled. Afterwards the public
 * setters act directly on the child views, so later calls override the XML values. The right
 * TextView either forwards clicks to a RightOnClickListener or, when an iconRightTag resource is
 * given, becomes a clear button whose visibility follows the focus and content of the EditText.
 * Input limits come from the number input type, a length filter and a digits key listener, which
 * all act on the same EditText.
 */
package cn.albeza.lib_core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.NumberKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.albeza.lib_core.R;

/**
 * 输入内容边框
 */
public class LabelEditText extends RelativeLayout implements View.OnClickListener {
    private Context mContext;
    private TextView labelTv;//标签
    private TextView rightTv;
    private EditText editText;//编辑区域
    private RelativeLayout rl_label_editbg;//整个区域背景

    private String label;
    private String rightBtnText;
    private Boolean isEdit;
    private Boolean isNumber;
    private String hint;
    /**
     * 0 means no length filter is installed.
     */
    private int maxLength;
    private boolean showRight;
    private String isDigits;
    private int editTextColor;
    private int hintTextColor;
    private int labelTextColor;
    private boolean toLeftGravity;
    /**
     * Read as a plain integer and applied as the EditText's left padding in pixels, not as a
     * dimension.
     */
    private int rightTextPadding;
    /**
     * Drawable resource id for the right view; -1 means none, which keeps the right view as an
     * ordinary click target.
     */
    private int iconRight;
    /**
     * 0 leaves the line settings from the layout, 1 makes the field single-line, and any other
     * value fixes the height to that many lines.
     */
    private int lines = 0;

    private RightOnClickListener rightClickListener;

    public LabelEditText(Context context) {
        this(context, null);
    }

    public LabelEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.lib_core_LabelEditText);
        isDigits = ta.getString(R.styleable.lib_core_LabelEditText_digits);
        label = ta.getString(R.styleable.lib_core_LabelEditText_labelText);
        hint = ta.getString(R.styleable.lib_core_LabelEditText_hintText);
        rightBtnText = ta.getString(R.styleable.lib_core_LabelEditText_rightBtnText);
        isEdit = ta.getBoolean(R.styleable.lib_core_LabelEditText_isEdit, true);
        isNumber = ta.getBoolean(R.styleable.lib_core_LabelEditText_isNumber, false);
        showRight = ta.getBoolean(R.styleable.lib_core_LabelEditText_showRightBtn, false);
        maxLength = ta.getInt(R.styleable.lib_core_LabelEditText_maxLength, 0);
        // These color resources are the defaults used when the XML sets no color.
        editTextColor = ta.getColor(R.styleable.lib_core_LabelEditText_editTextColor, context.getResources().getColor(R.color.lib_core_333333));
        hintTextColor = ta.getColor(R.styleable.lib_core_LabelEditText_hintTextColor, context.getResources().getColor(R.color.lib_core_C7C7C7));
        labelTextColor = ta.getColor(R.styleable.lib_core_LabelEditText_labelTextColor, context.getResources().getColor(R.color.lib_core_666666));
        toLeftGravity = ta.getBoolean(R.styleable.lib_core_LabelEditText_toLeftGravity, false);
        rightTextPadding = ta.getInteger(R.styleable.lib_core_LabelEditText_rightTextPadding, 0);
        // -1 is the marker for no icon, checked in setViewContent.
        iconRight = ta.getResourceId(R.styleable.lib_core_LabelEditText_iconRightTag,-1);
        lines = ta.getInteger(R.styleable.lib_core_LabelEditText_lines,0);

        // attachToRoot true adds the inflated children to this layout and returns this view, so
        // the findViewById calls below search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.lib_core_view_label_edittext, this, true);
        labelTv = (TextView) view.findViewById(R.id.tv_let_label);
        editText = (EditText) view.findViewById(R.id.et_input);
        rightTv = (TextView) view.findViewById(R.id.tv_let_right);
        rl_label_editbg = (RelativeLayout) view.findViewById(R.id.rl_label_editbg);


        // Must run after the children are looked up, since it dereferences them; all attribute
        // values are already copied into fields, so it does not need the TypedArray.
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
        // When isEdit is false, disabling the field and removing focusability makes it read-only.
        editText.setEnabled(isEdit);
        editText.setFocusableInTouchMode(isEdit);
        editText.setFocusable(isEdit);

        // Initial visibility comes from showRightBtn; with an icon set, the focus and text
        // listeners added by isShowClearedIcon take over visibility after the first focus or text
        // change.
        rightTv.setVisibility(this.showRight ? View.VISIBLE : View.GONE);
        rightTv.setOnClickListener(this);
        // isShowClearedIcon replaces the click listener set just above, so with an icon a click
        // clears the text instead of reaching onClick.
        if (iconRight != -1) {
            rightTv.setBackgroundResource(iconRight);
            isShowClearedIcon();
        }

        // getString returns null when the attribute is absent, so the text from the layout is
        // kept.
        if (label != null) {
            labelTv.setText(label);
        }
        if (rightBtnText != null) {
            rightTv.setText(rightBtnText);
        }
        if (editText != null) {
            editText.setHint(hint);
        }
        editText.setTextColor(editTextColor);
        editText.setHintTextColor(hintTextColor);
        labelTv.setTextColor(labelTextColor);
        // With no vertical bits given, TextView adds TOP, so vertical centering from the layout is
        // replaced.
        if (toLeftGravity) {
            editText.setGravity(Gravity.LEFT);
        } else {
            editText.setGravity(Gravity.RIGHT);
        }
        // Sets all four paddings, so top, right and bottom padding from the layout become 0.
        editText.setPadding(rightTextPadding, 0, 0, 0);

        // Applied before setDigits, whose key listener then replaces the one this input type would
        // otherwise provide.
        if (isNumber) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // Example: maxLength 11 installs a LengthFilter that rejects input beyond 11 characters.
        if (maxLength != 0) {
            setFilter(maxLength);
        }
        // TextUtils.isEmpty covers both an absent attribute (null) and an empty string.
        if(!TextUtils.isEmpty(isDigits)){
            setDigits(isDigits);
        }
        if(lines != 0){
            if(lines == 1){
                editText.setSingleLine();
            }else {
                editText.setLines(lines);
            }
        }
    }


    /**
     * 设置编辑区域的内容
     */
    public void setEditContent(String content) {
        // Runs every added TextWatcher, including the clear-icon watcher, so this can make the
        // right view visible.
        editText.setText(content);
    }

    public void setLabel(String str){
        labelTv.setText(str);

    }


    //获取输入框内容
    public String getEditContent() {
        // Trims spaces at both ends: input " 123 " returns "123", while length() still counts 5
        // characters.
        return editText.getText().toString().trim();
    }

    /**
     * 是否显示右侧
     */
    public void showRight(boolean isShow) {
        rightTv.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置编辑区域颜色
     */
    public void setEditTextColor(int paramInt) {
        // Takes a color resource id, not a color value, unlike setHintTextColor which takes the
        // value directly.
        editText.setTextColor(getResources().getColor(paramInt));
    }

    /**
     * 设置标签区域颜色
     */
    public void setLabelTextColor(int paramInt) {
        // Also expects a color resource id.
        labelTv.setTextColor(getResources().getColor(paramInt));
    }

    /**
     * 设置整个区域背景颜色
     */
    public void setEditbgColor(int paramInt) {
        // Also expects a color resource id.
        rl_label_editbg.setBackgroundColor(getResources().getColor(paramInt));
    }


    /**
     * 设置EditText 输入要求
     */
    public void setInputType(int paramInt) {
        // 8192 equals InputType.TYPE_NUMBER_FLAG_DECIMAL and 1 equals InputType.TYPE_CLASS_TEXT,
        // so passing either constant picks a special case below; every other value, for example
        // InputType.TYPE_CLASS_PHONE, goes straight to setInputType.
        switch (paramInt) {
            case 8192:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case 1:
                // This listener accepts only digits and X or x while reporting a text input type,
                // so the keyboard offers letters but other characters are dropped.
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
                editText.setInputType(paramInt);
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
        // Only the right view is handled; with no listener set the click does nothing.
        if (v.getId() == R.id.tv_let_right) {
            if (rightClickListener != null) {
                rightClickListener.onRightClick(v);
            }
        }
    }

    /**
     * 获取输入框view
     */
    public EditText getEditText() {
        return editText;
    }

    /**
     * 获取整个区域布局
     */
    public RelativeLayout getLabelItem() {
        return rl_label_editbg;
    }


    /**
     * 清除输入框内容
     */
    public void clearText() {
        editText.setText("");
    }

    /**
     * 设置右侧按钮文字
     */
    public void setRightBtnText(String rightText) {
        rightTv.setText(rightText);
    }

    /**
     * 添加输入事件
     */
    public void setEditListener(TextWatcher textWatcher) {
        // Adds rather than replaces, so each call stacks another watcher; pass the same instance
        // to removeTextWatcher to detach it.
        editText.addTextChangedListener(textWatcher);
    }

    /**
     * 删除输入内容监听
     */
    public void removeTextWatcher(TextWatcher textWatcher) {
        editText.removeTextChangedListener(textWatcher);
    }

    /**
     * 设置输入框最多设置个数
     */
    public void setFilter(int length) {
        // Replaces every existing filter on the EditText with this single length limit.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }


    public void setDigits(String digits){
        // Replaces the key listener, so it undoes setInputType's case 1 listener and vice versa;
        // only characters in digits are accepted.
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

    /**
     * 输入框焦点监听事件
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        // Goes to the EditText rather than this layout, and replaces the focus listener set by
        // isShowClearedIcon, so the icon no longer hides on focus loss.
        editText.setOnFocusChangeListener(l);
    }

    public boolean setSubViewFocus() {
        return editText.requestFocus();
    }

    public void setRightBackDrawable(Drawable drawable) {
        if (editText != null) {
            editText.setBackgroundDrawable(drawable);
        }
    }

    /**
     * 设置EditText是否是密文模式
     */
    public void setTransformationMethod(PasswordTransformationMethod method) {
        editText.setTransformationMethod(method);
    }

    public void setEditTextPaddingRight(int dp2px) {
        // LayoutParams here is RelativeLayout.LayoutParams; the new object carries no positioning
        // rules, so rules the layout set on the EditText are dropped and only the right margin in
        // pixels remains.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = dp2px;
        editText.setLayoutParams(layoutParams);
    }

    /**
     * 获取输入内容长度
     */
    public int length() {
        // Counts raw characters, including the spaces that getEditContent trims away.
        return editText.length();
    }

    /**
     * 右侧按钮监听
     */
    public interface RightOnClickListener {
        public void onRightClick(View v);
    }

    /**
     * 设置清除icon
     */
    public void isShowClearedIcon() {
        // Focus with non-blank text shows the right view, focus loss hides it, and each text
        // change shows it when the text is non-empty; the focus check trims but the text check
        // does not, so text of only spaces shows it while typing and hides it on refocus.
        if (editText != null) {
            editText.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        if(!TextUtils.isEmpty(editText.getText().toString().trim())) {
                            rightTv.setVisibility(View.VISIBLE);
                        }else{
                            rightTv.setVisibility(View.GONE);
                        }
                    } else {
                        rightTv.setVisibility(View.GONE);
                    }

                }
            });
            editText.addTextChangedListener(new SimpeTextWather(){

                @Override
                public void afterTextChanged(Editable s) {
                    if(!TextUtils.isEmpty(s)) {
                        rightTv.setVisibility(View.VISIBLE);
                    }else{
                        rightTv.setVisibility(View.GONE);
                    }
                }
            });
        }

        if(rightTv != null){
            // Replaces the listener set in setViewContent, so RightOnClickListener is no longer
            // called; a click empties the field, which then hides the view through the watcher
            // above.
            rightTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    editText.setText("");
                }
            });
        }
    }

    /**
     * Non-static inner class with empty beforeTextChanged and onTextChanged, so an instance needs
     * an enclosing LabelEditText and subclasses only implement afterTextChanged.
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
