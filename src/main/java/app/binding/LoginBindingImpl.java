/*
 * Binds a form layout. mapBindings fills 14 slots. Slot 0 is the root LinearLayout. Slots 1 to 13
 * go to EditFormBinding5 in order: three EditTexts, a TextView, two ImageViews, a LinearLayout,
 * five TextViews and a View. After the tags are cleared and the root is tagged, the binding has no
 * variables, includes or observed fields, so a rebind only clears the dirty flag.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Phone, image code and SMS code form.
 */
public class LoginBindingImpl extends EditFormBinding5 {
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    public LoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, null));
    }

    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 become searchEdit, amountEdit and noteEdit. Slot 4 is titleText, slots 5
        // and 6 are leftIcon and rightIcon, slot 7 is container, slots 8 to 12 are labelOneText to
        // labelFiveText, and slot 13 is divider. The three EditText slots are adjacent, so a
        // reorder would still compile but would swap the fields.
        super(bindingComponent, root, 0
                , (EditText) bindings[1]
                , (EditText) bindings[2]
                , (EditText) bindings[3]
                , (TextView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (View) bindings[13]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchEdit.setTag(null);
        this.amountEdit.setTag(null);
        this.noteEdit.setTag(null);
        this.titleText.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.container.setTag(null);
        this.labelOneText.setTag(null);
        this.labelTwoText.setTag(null);
        this.labelThreeText.setTag(null);
        this.labelFourText.setTag(null);
        this.labelFiveText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is bit 0, the first bit above the zero local fields.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and keeps nothing, so no view changes through variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
