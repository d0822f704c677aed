package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * Abstract holder for the 31 views of one layout. Each field is final and set once from the
 * matching constructor argument. Many parameters share a type, so swapping two still compiles but
 * binds a name to the wrong view; keep the argument order aligned with the field list.
 */
public abstract class ListItemBinding extends ViewDataBinding {

    public final AppCompatImageView avatarImage;
    public final ShapeableImageView shapeImage;
    public final FlexboxLayout tagsLayoutA;
    public final FlexboxLayout tagsLayoutB;
    public final FlexboxLayout tagsLayoutC;
    public final FlexboxLayout tagsLayoutD;
    public final FlexboxLayout tagsLayoutE;
    public final LinearLayout rowLayoutA;
    public final LinearLayout rowLayoutB;
    public final LinearLayout rowLayoutC;
    public final RecyclerView itemList;
    public final ShapeLinearLayout shapeLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView sixthText;
    public final TextView seventhText;
    public final TextView eighthText;
    public final TextView ninthText;
    public final TextView tenthText;
    public final TextView eleventhText;
    public final TextView twelfthText;
    public final TextView thirteenthText;
    public final View dividerOne;
    public final View dividerTwo;
    public final View dividerThree;
    public final View dividerFour;

    /**
     * localFieldCountIn goes straight to ViewDataBinding and sizes its table of observed local
     * fields. None of the view arguments is checked for null here.
     */
    public ListItemBinding(Object componentIn, View rootIn, int localFieldCountIn, AppCompatImageView avatarImageIn, ShapeableImageView shapeImageIn, FlexboxLayout tagsLayoutAIn, FlexboxLayout tagsLayoutBIn, FlexboxLayout tagsLayoutCIn, FlexboxLayout tagsLayoutDIn, FlexboxLayout tagsLayoutEIn, LinearLayout rowLayoutAIn, LinearLayout rowLayoutBIn, LinearLayout rowLayoutCIn, RecyclerView itemListIn, ShapeLinearLayout shapeLayoutIn, TextView titleTextIn, TextView subtitleTextIn, TextView firstTextIn, TextView secondTextIn, TextView thirdTextIn, TextView fourthTextIn, TextView fifthTextIn, TextView sixthTextIn, TextView seventhTextIn, TextView eighthTextIn, TextView ninthTextIn, TextView tenthTextIn, TextView eleventhTextIn, TextView twelfthTextIn, TextView thirteenthTextIn, View dividerOneIn, View dividerTwoIn, View dividerThreeIn, View dividerFourIn) {
        // Java runs the ViewDataBinding constructor before any field below is assigned, so that
        // constructor cannot see these views.
        super(componentIn, rootIn, localFieldCountIn);
        this.avatarImage = avatarImageIn;
        this.shapeImage = shapeImageIn;
        this.tagsLayoutA = tagsLayoutAIn;
        this.tagsLayoutB = tagsLayoutBIn;
        this.tagsLayoutC = tagsLayoutCIn;
        this.tagsLayoutD = tagsLayoutDIn;
        this.tagsLayoutE = tagsLayoutEIn;
        this.rowLayoutA = rowLayoutAIn;
        this.rowLayoutB = rowLayoutBIn;
        this.rowLayoutC = rowLayoutCIn;
        this.itemList = itemListIn;
        this.shapeLayout = shapeLayoutIn;
        this.titleText = titleTextIn;
        this.subtitleText = subtitleTextIn;
        this.firstText = firstTextIn;
        this.secondText = secondTextIn;
        this.thirdText = thirdTextIn;
        this.fourthText = fourthTextIn;
        this.fifthText = fifthTextIn;
        this.sixthText = sixthTextIn;
        this.seventhText = seventhTextIn;
        this.eighthText = eighthTextIn;
        this.ninthText = ninthTextIn;
        this.tenthText = tenthTextIn;
        this.eleventhText = eleventhTextIn;
        this.twelfthText = twelfthTextIn;
        this.thirteenthText = thirteenthTextIn;
        this.dividerOne = dividerOneIn;
        this.dividerTwo = dividerTwoIn;
        this.dividerThree = dividerThreeIn;
        this.dividerFour = dividerFourIn;
    }

}
