/*
 * Turns the sixteen-slot view array from mapBindings into a typed binding. Slots 1 to 15 go to the
 * superclass in a fixed order, slot 0 stays here as the root LinearLayout, and slot 3 holds the
 * included layout's binding. Since no variables are stored and no fields are observed, a rebind
 * only clears the dirty flag and flushes that include. invalidateAll, hasPendingBindings and
 * setLifecycleOwner forward to it as well.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.albeza.agent_home.R;

/**
 * Institution filter page.
 */
public class AgentEditFormBinding extends AbstractMerchantEditBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        // The include sits under the root in slot 0, and its binding lands in slot 3, which the
        // constructor casts to AbstractBottomButtonsBinding. The 16 must equal the count passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"agent_home_bottom_two_btn_layout"},
                new int[]{3},
                new int[]{R.layout.agent_home_bottom_two_btn_layout});
    }

    public AgentEditFormBinding(DataBindingComponent bindingComponent, View root) {
        // If the view in any slot is not the class its cast in the private constructor expects,
        // construction fails with ClassCastException, so the layout and the casts must change
        // together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, null));
    }

    private AgentEditFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (EditText) bindings[1]
                , (ImageView) bindings[2]
                , (AbstractBottomButtonsBinding) bindings[3]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.inputField.setTag(null);
        this.iconImage.setTag(null);
        // Slot 3 is a binding, not a view, so it is linked as a contained binding instead of
        // having a tag cleared.
        setContainedBinding(this.bottomButtons);
        this.containerLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        this.sixthText.setTag(null);
        this.seventhText.setTag(null);
        this.eighthText.setTag(null);
        this.ninthText.setTag(null);
        this.tenthText.setTag(null);
        this.eleventhText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is 1 << 1, the bit just past the single local field.
            mDirtyFlags = 0x2L;
        }
        bottomButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This is reached only when this binding is clean, so pending work in the include alone
        // still reports true.
        return bottomButtons.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Only the include's pending bindings run; nothing of this binding's own is set.
        executeBindingsOn(bottomButtons);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
