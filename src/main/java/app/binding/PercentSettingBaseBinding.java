/*
 * Keeps final references to the views of an editor layout: a root layout, two relative layouts,
 * two right-side layouts, a record list, two edit texts each with a hint and an error text, and
 * four title or name texts. A subclass maps and casts the views, then calls this constructor. The
 * constructor passes the component, root and observed-field count to ViewDataBinding and stores
 * each view. This class sets no text and no visibility, so showing or hiding a hint or error is
 * left to code that holds the binding.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

/**
 * Assessment item editor: first and again percent inputs with their hints and errors.
 */
public abstract class PercentSettingBaseBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final RelativeLayout layoutAgainPercent;
    public final RelativeLayout layoutFirstPercent;
    public final LinearLayout layoutRight;
    public final LinearLayout layoutRightAgain;
    public final CommonLinerRecyclerView lvRecord;
    public final EditText txtAgainPercent;
    public final TextView txtAgainPercentError;
    public final TextView txtAgainPercentHint;
    public final EditText txtFirstPercent;
    public final TextView txtFirstPercentError;
    public final TextView txtFirstPercentHint;
    public final TextView txtLeftTitle;
    public final TextView txtMiddleTitle;
    public final TextView txtName;
    public final TextView txtRightTitle;

    /**
     * Several neighbouring parameters share a type, such as the error and hint texts after each
     * edit text. Swapping them compiles yet binds the wrong view, so keep this exact order when
     * calling.
     */
    public PercentSettingBaseBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout rootLayout
            , RelativeLayout layoutAgainPercent
            , RelativeLayout layoutFirstPercent
            , LinearLayout layoutRight
            , LinearLayout layoutRightAgain
            , CommonLinerRecyclerView lvRecord
            , EditText txtAgainPercent
            , TextView txtAgainPercentError
            , TextView txtAgainPercentHint
            , EditText txtFirstPercent
            , TextView txtFirstPercentError
            , TextView txtFirstPercentHint
            , TextView txtLeftTitle
            , TextView txtMiddleTitle
            , TextView txtName
            , TextView txtRightTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.layoutAgainPercent = layoutAgainPercent;
        this.layoutFirstPercent = layoutFirstPercent;
        this.layoutRight = layoutRight;
        this.layoutRightAgain = layoutRightAgain;
        this.lvRecord = lvRecord;
        this.txtAgainPercent = txtAgainPercent;
        this.txtAgainPercentError = txtAgainPercentError;
        this.txtAgainPercentHint = txtAgainPercentHint;
        this.txtFirstPercent = txtFirstPercent;
        this.txtFirstPercentError = txtFirstPercentError;
        this.txtFirstPercentHint = txtFirstPercentHint;
        this.txtLeftTitle = txtLeftTitle;
        this.txtMiddleTitle = txtMiddleTitle;
        this.txtName = txtName;
        this.txtRightTitle = txtRightTitle;
    }
}
