/*
 * Holds the views of a template edit form: a ScrollEditText, two EditTexts, three ImageViews, a
 * ShadowLayout, a LinearLayout, six TextViews and an included two-button bar binding. The
 * constructor takes fifteen view arguments but fills twenty-one fields, because six fields reuse
 * the object of an earlier field.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.view.ScrollEditText;

import com.lihang.ShadowLayout;

/**
 * 包含多个编辑框、按钮、文本和图片的绑定基类
 */
public abstract class AbstractTemplateEditBinding extends ViewDataBinding {

    public final ScrollEditText scrollEditField;
    public final ScrollEditText scrollInput;
    public final EditText firstEdit;
    public final EditText firstInput;
    public final EditText secondEdit;
    public final EditText secondInput;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final AbstractBottomButtonsBinding bottomButtons;
    public final AbstractBottomButtonsBinding included;
    public final LinearLayout containerLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final ShadowLayout shadowContainer;
    public final TextView thirdText;
    public final TextView eighthText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView agentNameText;
    public final TextView sixthText;

    public AbstractTemplateEditBinding(Object component, View view, int i,
               ScrollEditText scrollEdit, EditText edit1, EditText edit2,
               ImageView img1, ImageView img2, ImageView img3,
               AbstractBottomButtonsBinding bb, LinearLayout layout,
               TextView t1, TextView t2, ShadowLayout shadow,
               TextView t3, TextView t4, TextView t5, TextView t6) {
        super(component, view, i);
        this.scrollEditField = scrollEdit;
        // scrollInput, firstInput, secondInput and included each copy the field set just before
        // them, so both names reach one object.
        this.scrollInput = this.scrollEditField;
        this.firstEdit = edit1;
        this.firstInput = this.firstEdit;
        this.secondEdit = edit2;
        this.secondInput = this.secondEdit;
        this.firstImage = img1;
        this.secondImage = img2;
        this.thirdImage = img3;
        this.bottomButtons = bb;
        this.included = this.bottomButtons;
        this.containerLayout = layout;
        this.firstText = t1;
        this.secondText = t2;
        // shadow sits between t2 and t3 in the parameter list, so a caller counting TextViews must
        // skip it.
        this.shadowContainer = shadow;
        this.thirdText = t3;
        // eighthText is the third TextView (t3), and agentNameText below is t5; neither gets an
        // argument of its own.
        this.eighthText = this.thirdText;
        this.fourthText = t4;
        this.fifthText = t5;
        this.agentNameText = this.fifthText;
        this.sixthText = t6;
    }
}
