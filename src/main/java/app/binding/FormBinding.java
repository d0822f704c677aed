/*
 * Abstract holder for a form layout: a ScrollEditText remark box, two EditTexts, three icons, an
 * included AbstractBottomButtonsBinding, three rows with labels, a ShadowLayout card and three
 * amount TextViews. The constructor stores each view once, and the two EditTexts each get a second
 * field pointing at the same object.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.view.ScrollEditText;

import com.lihang.ShadowLayout;

public abstract class FormBinding extends ViewDataBinding {
    @NonNull
    public final ScrollEditText remarkInput;
    @NonNull
    public final EditText nameInput;
    /**
     * Same EditText as nameInput, assigned in the constructor from that field.
     */
    public final EditText etSnBegin;
    @NonNull
    public final EditText codeInput;
    /**
     * Same EditText as codeInput, so text read through either field is identical.
     */
    public final EditText etSnEnd;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final ImageView helpIcon;
    @NonNull
    public final ImageView arrowIcon;
    /**
     * Held as a binding object rather than a View, so its views are reached through that binding's
     * own fields.
     */
    @NonNull
    public final AbstractBottomButtonsBinding innerLayout;
    @NonNull
    public final LinearLayout firstRow;
    @NonNull
    public final LinearLayout secondRow;
    @NonNull
    public final LinearLayout thirdRow;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView thirdLabel;
    @NonNull
    public final ShadowLayout card;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView feeText;
    @NonNull
    public final TextView totalText;

    /**
     * Views arrive by position; the three label TextViews and the three amount TextViews share a
     * type, so a swapped argument compiles and gives a field the wrong view.
     */
    public FormBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ScrollEditText remarkInput,
            EditText nameInput,
            EditText codeInput,
            ImageView clearIcon,
            ImageView helpIcon,
            ImageView arrowIcon,
            AbstractBottomButtonsBinding innerLayout,
            LinearLayout firstRow,
            LinearLayout secondRow,
            LinearLayout thirdRow,
            TextView firstLabel,
            TextView secondLabel,
            TextView thirdLabel,
            ShadowLayout card,
            TextView amountText,
            TextView feeText,
            TextView totalText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.remarkInput = remarkInput;
        this.nameInput = nameInput;
        // Reads this.nameInput right after it is set, so the pair is one reference.
        this.etSnBegin = this.nameInput;
        this.codeInput = codeInput;
        this.etSnEnd = this.codeInput;
        this.clearIcon = clearIcon;
        this.helpIcon = helpIcon;
        this.arrowIcon = arrowIcon;
        this.innerLayout = innerLayout;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.card = card;
        this.amountText = amountText;
        this.feeText = feeText;
        this.totalText = totalText;
    }
}
