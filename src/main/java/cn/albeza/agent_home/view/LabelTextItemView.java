/*
 * A reusable horizontal row view: the constructor reads the row's custom XML attributes into
 * fields, inflates its layout into itself, looks up the child views and applies the stored values
 * once through setViewContent. After that, the public setters and show methods act directly on the
 * child views and never update the attribute fields, so those fields describe only the initial
 * state. getRightText and getRightTextHint read back from the right text view, not from the
 * fields.
 */
package cn.albeza.agent_home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import cn.albeza.agent_home.R;
import cn.albeza.lib_core.view.RedTipTextView;

import com.hjq.shape.view.ShapeImageView;

import app.util.DisplayUtils;

/**
 * 水平通用_view
 */
public class LabelTextItemView extends RelativeLayout implements View.OnClickListener {
    /**
     * Attribute values captured in the constructor; they are read only by setViewContent, which
     * runs once from the constructor.
     */
    private String leftText, rightText, rightTextHint;
    private boolean showLeftDraw, showRightText, showLeftText, showRightDraw;
    private float leftTextSize, rightTextSize;
    private int leftTextColor, rightTextColor, backgroundColor, rightTextHintColor;
    private Drawable right_drawable, left_drawable;


    /**
     * Shows the leftText attribute, with leftTextColor and leftTextSize, despite its name.
     */
    private TextView iconLeft;
    /**
     * Public and assigned in the constructor, so callers can change the left image directly;
     * showLeftDraw and setIconLeftImageResource also act on it.
     */
    public ShapeImageView leftShapeIcon;
    private TextView iconRight;
    /**
     * Touched only by setLeftText and setLeftTextRedTip, never by setViewContent.
     */
    private RedTipTextView leftTv;
    private TextView rightTv;
    /**
     * Row container that receives the background color or drawable; the null checks keep the
     * setters from failing if the layout lacks this id.
     */
    private LinearLayout rl_itemview;
    private Context mContext;

    private View view;

    public LabelTextItemView(Context context) {
        // Passing null attrs makes every attribute fall back to the defaults given in the
        // three-argument constructor.
        this(context, null);
    }

    public LabelTextItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Must run after the child views are looked up, otherwise every call here dereferences null;
     * the constructor calls it right after inflation.
     */
    private void setViewContent() {
        iconLeft.setVisibility(showLeftText ? VISIBLE : GONE);
        leftShapeIcon.setVisibility(showLeftDraw ? VISIBLE : GONE);
        rightTv.setVisibility(showRightText ? VISIBLE : GONE);
        iconRight.setVisibility(showRightDraw ? VISIBLE : GONE);
        // Without an iconLeft attribute the layout's own image is kept.
        if (left_drawable != null) {
            leftShapeIcon.setImageDrawable(left_drawable);
        }

        if (right_drawable != null) {
            // setCompoundDrawables draws using the drawable's bounds, so they are set to its
            // minimum size first; with default zero bounds the arrow would not appear.
            right_drawable.setBounds(0, 0, right_drawable.getMinimumWidth(), right_drawable.getMinimumHeight());
            iconRight.setCompoundDrawables(null, null, right_drawable, null);
        }

        // An empty or absent text leaves the layout's text in place rather than clearing it.
        if (!TextUtils.isEmpty(leftText)) {
            iconLeft.setText(leftText);
        }

        if (!TextUtils.isEmpty(rightText)) {
            rightTv.setText(rightText);
        }
        if (!TextUtils.isEmpty(rightTextHint)) {
            rightTv.setHint(rightTextHint);
        }

        // Every color has a resource default, so -1 is reached only when the resolved color is
        // exactly 0xFFFFFFFF (opaque white), which is then not applied.
        if (rightTextColor != -1) {
            rightTv.setTextColor(rightTextColor);
        }

        if (leftTextColor != -1) {
            iconLeft.setTextColor(leftTextColor);
        }

        if (-1 != rightTextHintColor) {
            rightTv.setHintTextColor(rightTextHintColor);
        }

        // The sizes come from getDimensionPixelSize and are already pixels, so the PX unit keeps
        // them from being scaled a second time.
        iconLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        rightTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);

    }

    /**
     * 获取右侧的文本项
     */
    public String getRightText() {
        // Trimmed, so " 12 " comes back as "12".
        return rightTv.getText().toString().trim();
    }

    /**
     * 获取右侧hint文本内容
     */
    public String getRightTextHint() {return rightTv.getHint().toString().trim();}

    public TextView getRightTv() {
        return rightTv;
    }

    public void setIconLeftImageResource(@DrawableRes int resId) {
        leftShapeIcon.setImageResource(resId);
    }

    /**
     * Writes to the red-tip view leftTv, not to iconLeft, which holds the text set from the
     * leftText attribute.
     */
    public void setLeftText(String text) {
        leftTv.setText(text);
    }
    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    public void setLeftTextRedTip(int visibility) {
        if (leftTv!=null){
            leftTv.setVisibility(visibility);
        }
    }

    public void setRightBackgroundResource(@DrawableRes int resId) {
        rightTv.setBackgroundResource(resId);
    }

    /**
     * Puts the drawable on the start side of rightTv and replaces every compound drawable it had;
     * the arrow in iconRight is a separate view and is not affected.
     */
    public void setRightResource(@DrawableRes int resId) {
        Drawable drawable = mContext.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        rightTv.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Clears all four compound drawables of rightTv, including one set by setRightResource.
     */
    public void setRightResourceNull() {
        rightTv.setCompoundDrawables(null, null, null, null);
    }


    public void setRightText(String text) {
        if (rightTv != null) {
            rightTv.setText(text);
        }
    }


    public void setRightTextColor(int color) {
        if (rightTv != null) {
            rightTv.setTextColor(color);
        }
    }

    public void setRightTextHint(String hint) {
        rightTv.setHint(hint);
    }

    /**
     * Takes a color resource id, not a color value; it is resolved through getResources first.
     */
    public void setRightTextHintColor(@ColorRes int colorRes) {
        rightTv.setHintTextColor(getResources().getColor(colorRes));
    }

    /**
     * Expects a color resource id, unlike setRightTextColor, which takes a resolved color int.
     */
    public void setRootBackColor(@ColorRes int colorRes) {
        if (null != rl_itemview) {
            rl_itemview.setBackgroundColor(getResources().getColor(colorRes));
        }
    }


    public void setRootBackgroundDrawable(Drawable drawable) {
        if (null != rl_itemview) {
            rl_itemview.setBackgroundDrawable(drawable);

        }
    }


    /**
     * Overrides the visibility applied from showLeftDraw during construction.
     */
    public void showLeftDraw(boolean isShow) {
        leftShapeIcon.setVisibility(isShow ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Same pattern as showLeftDraw, for the arrow view.
     */
    public void showRightDraw(boolean isShow) {
        iconRight.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * Unlike showRightDraw, this takes a raw visibility constant instead of a boolean.
     */
    public void showRightText(int visibility) {
        if (rightTv != null) {
            rightTv.setVisibility(visibility);
        }
    }

    /**
     * Reads every attribute before inflating, then applies them in setViewContent and the
     * background color once the child views are found. The TypedArray is recycled only after that, and must not be read
     * afterwards.
     */
    public LabelTextItemView(Context mContext, AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
        this.mContext = mContext;
        // defStyleAttr is not passed here, so it only reaches the superclass; no style default
        // applies to these attributes.
        TypedArray array = mContext.obtainStyledAttributes(attrs, R.styleable.shop_home_LabelTextItemSetView);
        leftText = array.getString(R.styleable.shop_home_LabelTextItemSetView_shop_home_LabelTextItemSetView_leftText);
        rightText = array.getString(R.styleable.shop_home_LabelTextItemSetView_shop_home_LabelTextItemSetView_rightText);
        rightTextHint = array.getString(R.styleable.shop_home_LabelTextItemSetView_shop_home_LabelTextItemSetView_rightHintText);
        // All four visibility flags default to true, so every part shows unless the XML hides it.
        showLeftDraw = array.getBoolean(R.styleable.shop_home_LabelTextItemSetView_shop_home_LabelTextItemSetView_showLeftDraw, true);
        showRightDraw = array.getBoolean(R.styleable.shop_home_LabelTextItemSetView_shop_home_LabelTextItemSetView_showRightDraw, true);
        showLeftText = array.getBoolean(R.styleable.shop_home_LabelTextItemSetView_shop_home_LabelTextItemSetView_showLeftText, true);
        showRightText = array.getBoolean(R.styleable.shop_home_LabelTextItemSetView_shop_home_LabelTextItemSetView_showRightText, true);

        // Defaults to 15dp converted to pixels, stored as a float for setTextSize in pixel units.
        leftTextSize = array.getDimensionPixelSize(R.styleable.shop_home_LabelTextItemSetView_shop_home_LabelTextItemSetView_leftTextSize,
                DisplayUtils.dpToPx(this.mContext, 15.0F));
        rightTextSize = array.getDimensionPixelSize(R.styleable.shop_home_LabelTextItemSetView_shop_home_LabelTextItemSetView_rightTextSize, DisplayUtils.dpToPx(mContext, 15.0F));

        // The white default is never applied, because the background is set only when the
        // attribute is present.
        backgroundColor = array.getColor(R.styleable.shop_home_LabelTextItemSetView_shop_home_LabelTextItemSetView_hiv_backgroundColor,
                getResources().getColor(cn.albeza.lib_res.R.color.lib_res_white));
        leftTextColor = array.getColor(R.styleable.shop_home_LabelTextItemSetView_shop_home_LabelTextItemSetView_leftTextColor, getResources().getColor(cn.albeza.lib_res.R.color.lib_res_333333));
        rightTextColor = array.getColor(R.styleable.shop_home_LabelTextItemSetView_shop_home_LabelTextItemSetView_rightTextColor, getResources().getColor(cn.albeza.lib_res.R.color.lib_res_999999));
        rightTextHintColor = array.getColor(R.styleable.shop_home_LabelTextItemSetView_shop_home_LabelTextItemSetView_rightHintTextColor, getResources().getColor(cn.albeza.lib_res.R.color.lib_res_999999));
        // Defaults to the arrow mipmap, so right_drawable is always loaded and setViewContent
        // always places an arrow on iconRight.
        int right_drawableId = array.getResourceId(R.styleable.shop_home_LabelTextItemSetView_shop_home_LabelTextItemSetView_iconRight, cn.albeza.lib_res.R.mipmap.lib_res_icon_arrow);
        right_drawable = mContext.getResources().getDrawable(right_drawableId);
        // -1 marks "not set"; left_drawable then stays null.
        int left_drawableId = array.getResourceId(R.styleable.shop_home_LabelTextItemSetView_shop_home_LabelTextItemSetView_iconLeft, -1);
        if (left_drawableId != -1) {
            left_drawable = mContext.getResources().getDrawable(left_drawableId);
        }
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // the inflated children.
        view = LayoutInflater.from(mContext).inflate(R.layout.agent_home_view_horizontal_itemview, this, true);
        leftShapeIcon = (ShapeImageView) view.findViewById(R.id.shape_left_icon);
        iconLeft = (TextView) view.findViewById(R.id.tv_hiv_iconLeft);
        leftTv = (RedTipTextView) view.findViewById(R.id.tv_hiv_leftText);
        rightTv = (TextView) view.findViewById(R.id.tv_hiv_rightText);
        iconRight = (TextView) view.findViewById(R.id.tv_hiv_iconRight);
        rl_itemview = (LinearLayout) view.findViewById(R.id.rl_itemview);
        setViewContent();
        // hasValue skips the white default, so the layout's own background stays unless the XML
        // sets one.
        if (array.hasValue(R.styleable.shop_home_LabelTextItemSetView_shop_home_LabelTextItemSetView_hiv_backgroundColor) && null != rl_itemview) {
            rl_itemview.setBackgroundColor(backgroundColor);
        }
        // Recycled last, after the hasValue check that still needs the array.
        array.recycle();
    }
}
