/*
 * Abstract data binding base for a scrollable form with a ScrollEditText, two plain edit fields,
 * three icons, a nested button binding, four row layouts, four labels, a shadow container and
 * three value text views. The constructor forwards the binding component, root and local field
 * count to ViewDataBinding, then stores its nineteen view arguments; etSnBegin and etSnEnd are
 * extra names for firstEdit and secondEdit.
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

public abstract class ScrollFormBinding extends ViewDataBinding {
    public final ScrollEditText contentEdit;
    public final EditText firstEdit;
    /**
     * Holds the same EditText as firstEdit, so text read here is whatever was typed into that one
     * field.
     */
    public final EditText etSnBegin;
    public final EditText secondEdit;
    /**
     * Same object as secondEdit, so code reading etSnBegin and etSnEnd reads firstEdit and
     * secondEdit.
     */
    public final EditText etSnEnd;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    /**
     * typed as AbstractBottomButtonsBinding despite the include-style name
     */
    public final AbstractBottomButtonsBinding toolbarInclude;
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final LinearLayout rowThree;
    public final LinearLayout rowFour;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final ShadowLayout shadowContainer;
    public final TextView valueOne;
    public final TextView valueTwo;
    public final TextView valueThree;

    /**
     * No etSnBegin or etSnEnd arguments exist; a subclass passes only firstEdit and secondEdit,
     * and the aliases follow them.
     */
    public ScrollFormBinding(Object bindingComponent, View root, int localFieldCount
        , ScrollEditText contentEdit
        , EditText firstEdit
        , EditText secondEdit
        , ImageView iconOne
        , ImageView iconTwo
        , ImageView iconThree
        , AbstractBottomButtonsBinding toolbarInclude
        , LinearLayout rowOne
        , LinearLayout rowTwo
        , LinearLayout rowThree
        , LinearLayout rowFour
        , TextView labelOne
        , TextView labelTwo
        , TextView labelThree
        , TextView labelFour
        , ShadowLayout shadowContainer
        , TextView valueOne
        , TextView valueTwo
        , TextView valueThree
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contentEdit = contentEdit;
        this.firstEdit = firstEdit;
        // Reads the field set one line earlier, so it must stay after that assignment.
        this.etSnBegin = this.firstEdit;
        this.secondEdit = secondEdit;
        this.etSnEnd = this.secondEdit;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.toolbarInclude = toolbarInclude;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.shadowContainer = shadowContainer;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
    }
}
