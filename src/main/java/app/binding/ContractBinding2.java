/*
 * Binds the contract filter form for AgentFormBinding: three EditTexts, two layout sections, hint
 * and error TextViews, and an included two-button bottom bar. The views are found once in the
 * constructor. invalidateAll marks the form dirty and also invalidates the bottom bar.
 * executeBindings only clears the flags and re-runs the bottom bar's bindings. hasPendingBindings
 * stays true while the flags of the form or of the bottom bar are non-zero.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.albeza.agent_home.R;

/**
 * Contract filter page.
 */
public class ContractBinding2 extends AgentFormBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        // Nine slots are mapped. The include entry places the bottom-button layout inside the root
        // at slot 0 and its binding at slot 4, which the constructor casts to
        // AbstractBottomButtonsBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"agent_home_bottom_two_btn_layout"},
                new int[]{4},
                new int[]{R.layout.agent_home_bottom_two_btn_layout});
    }

    public ContractBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, null));
    }

    private ContractBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameters follow slot order 1 to 8. If a view's type differs from its
        // cast, construction throws ClassCastException.
        super(bindingComponent, root, 1
                , (EditText) bindings[1]
                , (EditText) bindings[2]
                , (EditText) bindings[3]
                , (AbstractBottomButtonsBinding) bindings[4]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.edtAddress.setTag(null);
        this.edtName.setTag(null);
        this.edtNickname.setTag(null);
        // The bottom bar is registered as a child binding, because it is not a view and has no tag
        // to clear.
        setContainedBinding(this.bottomButtons);
        this.layoutAddress.setTag(null);
        this.layoutMore.setTag(null);
        this.txtError.setTag(null);
        this.txtHint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 equals 1 << 1, the bit just above the one local field slot passed to the
            // superclass.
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
        // This is reached only when the form's own flags are zero, so an idle form still reports
        // pending work held by its bottom bar.
        return bottomButtons.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed down, so LiveData observed in the bottom bar follows this
        // screen's lifecycle.
        bottomButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The flags are reset before the child pass, so a change made during it is not lost.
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
