/*
 * Abstract view holder for a form with an EditText, an icon, a bottom-button include, a
 * ShapeLinearLayout, a toolbar include and nine labels. The constructor forwards the binding
 * component, root and local field count to ViewDataBinding, stores each argument in a final field
 * and gives eight of them a second name that refers to the same object.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

import app.lib.toolbar.ToolbarBinding;

public abstract class SearchFormBinding2 extends ViewDataBinding {

    public final EditText inputEdit;
    /**
     * etTixianAmount names the same EditText as inputEdit.
     */
    public final EditText etTixianAmount;

    public final ImageView iconImage;

    /**
     * layoutBottom and headerInclude are one BottomBtnLayoutBinding, and further down mToolbar and
     * toolbarBinding are one ToolbarBinding.
     */
    public final BottomBtnLayoutBinding headerInclude;
    public final BottomBtnLayoutBinding layoutBottom;

    public final ShapeLinearLayout formLayout;

    public final ToolbarBinding toolbarBinding;
    public final ToolbarBinding mToolbar;

    /**
     * Five of the nine labels have second names: labelTwo is tvAllTixian, labelFour is tvFeeTips,
     * labelFive is tv17Feedaozhang, labelSeven is tvTiXianAccountNo and labelNine is
     * tvTixianKetixian. labelOne, labelThree, labelSix and labelEight have none.
     */
    public final TextView labelOne;

    public final TextView labelTwo;
    public final TextView tvAllTixian;

    public final TextView labelThree;

    public final TextView labelFour;
    public final TextView tvFeeTips;

    public final TextView labelFive;
    public final TextView tv17Feedaozhang;

    public final TextView labelSix;

    public final TextView labelSeven;
    public final TextView tvTiXianAccountNo;

    public final TextView labelEight;

    public final TextView labelNine;
    public final TextView tvTixianKetixian;

    /**
     * The nine TextView arguments are matched only by position, so their order here fixes which
     * label each alias points to.
     */
    public SearchFormBinding2(Object bindingComponent, View root, int localFieldCount
            , EditText inputEdit
            , ImageView iconImage
            , BottomBtnLayoutBinding headerInclude
            , ShapeLinearLayout formLayout
            , ToolbarBinding toolbarBinding
            , TextView labelOne
            , TextView labelTwo
            , TextView labelThree
            , TextView labelFour
            , TextView labelFive
            , TextView labelSix
            , TextView labelSeven
            , TextView labelEight
            , TextView labelNine
    ) {
        super(bindingComponent, root, localFieldCount);
        this.inputEdit = inputEdit;
        this.etTixianAmount = this.inputEdit;
        this.iconImage = iconImage;
        this.headerInclude = headerInclude;
        this.layoutBottom = this.headerInclude;
        this.formLayout = formLayout;
        this.toolbarBinding = toolbarBinding;
        this.mToolbar = this.toolbarBinding;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.tvAllTixian = this.labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.tvFeeTips = this.labelFour;
        this.labelFive = labelFive;
        this.tv17Feedaozhang = this.labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.tvTiXianAccountNo = this.labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.tvTixianKetixian = this.labelNine;
    }
}
