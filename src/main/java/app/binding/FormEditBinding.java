/*
 * Holds the views of an editing form: a ScrollEditText, two EditTexts, three ImageViews, four
 * LinearLayouts, seven TextViews, a ShadowLayout and titleBar, an included
 * AbstractBottomButtonsBinding. etSnBegin and etSnEnd are not separate views but second names for
 * editFirst and editSecond. Text typed into either view is therefore read through both names, and
 * the nineteen constructor arguments fill twenty-one fields.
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

public abstract class FormEditBinding extends ViewDataBinding {

    public final ScrollEditText scrollEditText;
    public final EditText editFirst;
    /**
     * Refers to the same EditText as editFirst; no constructor parameter supplies it.
     */
    public final EditText etSnBegin;
    public final EditText editSecond;
    public final EditText etSnEnd;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ImageView imageThird;
    public final AbstractBottomButtonsBinding titleBar;
    public final LinearLayout layoutFirst;
    public final LinearLayout layoutSecond;
    public final LinearLayout layoutThird;
    public final LinearLayout layoutFourth;
    public final TextView textFirst;
    public final TextView textSecond;
    public final TextView textThird;
    public final TextView textFourth;
    /**
     * In the constructor the ShadowLayout parameter sits between textFourth and textFifth. Callers
     * pass four text views, then the shadow layout, then the last three text views.
     */
    public final ShadowLayout shadowLayout;
    public final TextView textFifth;
    public final TextView textSixth;
    public final TextView textSeventh;

    public FormEditBinding(Object bindingComponent, View root, int localFieldCount
            , ScrollEditText scrollEditText, EditText editFirst
            , EditText editSecond
            , ImageView imageFirst
            , ImageView imageSecond
            , ImageView imageThird
            , AbstractBottomButtonsBinding titleBar
            , LinearLayout layoutFirst
            , LinearLayout layoutSecond
            , LinearLayout layoutThird
            , LinearLayout layoutFourth
            , TextView textFirst
            , TextView textSecond
            , TextView textThird
            , TextView textFourth
            , ShadowLayout shadowLayout
            , TextView textFifth
            , TextView textSixth
            , TextView textSeventh
    ) {
        super(bindingComponent, root, localFieldCount);
        this.scrollEditText = scrollEditText;
        this.editFirst = editFirst;
        // Each alias reads the field set on the line above, and the order cannot change, since a
        // read of an unassigned final field through this does not compile.
        this.etSnBegin = this.editFirst;
        this.editSecond = editSecond;
        this.etSnEnd = this.editSecond;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.titleBar = titleBar;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.shadowLayout = shadowLayout;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
    }

}
