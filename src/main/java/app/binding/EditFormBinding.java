/*
 * Holds typed references for a form with three edit fields, two images, a row container, several
 * hint text views and a divider line. The constructor stores each view once and then fans several
 * of them out to two or three extra final names. For example, one view is reachable as txtHint4,
 * tvPhoneError, tvError or tvPhoneTip, and any change through one name is seen through all.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EditFormBinding extends ViewDataBinding {

    public final EditText editText2;
    public final EditText etSmsCode;
    
    public final EditText editText3;
    public final EditText etPhone;
    
    public final EditText editText4;
    public final EditText etImgCode;
    public final EditText etImageCode;
    
    public final TextView infoTxt1;
    
    public final ImageView mainImage;
    
    public final ImageView secondImage;
    public final ImageView ivImgCode;
    public final ImageView ivImageCode;
    
    public final LinearLayout statusBar;
    public final LinearLayout llImgCode;
    public final LinearLayout layoutImgCode;
    public final LinearLayout llImageCode;
    
    public final TextView tip1;
    public final TextView tvGetCode;
    
    public final TextView txtHint1;
    
    public final TextView txtHint2;
    
    public final TextView txtHint3;
    public final TextView tvSmsError;
    public final TextView tvCodeTip;
    
    public final TextView txtHint4;
    public final TextView tvPhoneError;
    public final TextView tvError;
    public final TextView tvPhoneTip;
    
    public final View viewLine;

    public EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editText2
        , EditText editText3
        , EditText editText4
        , TextView infoTxt1
        , ImageView mainImage
        , ImageView secondImage
        , LinearLayout statusBar
        , TextView tip1
        , TextView txtHint1
        , TextView txtHint2
        , TextView txtHint3
        , TextView txtHint4
        , View viewLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText2 = editText2;
        // Each alias reads the just-assigned primary field, so the alias lines must stay below it
        // or the class stops compiling.
        this.etSmsCode = this.editText2;
        this.editText3 = editText3;
        this.etPhone = this.editText3;
        this.editText4 = editText4;
        this.etImgCode = this.editText4;
        this.etImageCode = this.editText4;
        // infoTxt1, mainImage, txtHint1, txtHint2 and viewLine have no second name.
        this.infoTxt1 = infoTxt1;
        this.mainImage = mainImage;
        this.secondImage = secondImage;
        this.ivImgCode = this.secondImage;
        this.ivImageCode = this.secondImage;
        this.statusBar = statusBar;
        // llImgCode, layoutImgCode and llImageCode all point at statusBar, so toggling visibility
        // through any of them shows or hides that same container.
        this.llImgCode = this.statusBar;
        this.layoutImgCode = this.statusBar;
        this.llImageCode = this.statusBar;
        this.tip1 = tip1;
        this.tvGetCode = this.tip1;
        this.txtHint1 = txtHint1;
        this.txtHint2 = txtHint2;
        this.txtHint3 = txtHint3;
        // tvSmsError and tvCodeTip both write into txtHint3, so an error message and a tip shown
        // through them overwrite each other.
        this.tvSmsError = this.txtHint3;
        this.tvCodeTip = this.txtHint3;
        this.txtHint4 = txtHint4;
        this.tvPhoneError = this.txtHint4;
        this.tvError = this.txtHint4;
        this.tvPhoneTip = this.txtHint4;
        this.viewLine = viewLine;
    }

}
