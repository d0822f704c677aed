/*
 * Binds a form with three LinearLayouts, three text views, three edit texts, an image, a recycler
 * view and one included bottom button layout. Thirteen tagged views are mapped, and the include at
 * index 5 becomes the bottomLayout child binding. Every invalidate, pending check, lifecycle and
 * execute call on this binding is forwarded to that child. No variables are bound, so
 * executeBindings only clears the dirty bit and runs the child.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.albeza.agent_home.R;

/**
 * Add or edit a set meal.
 */
public class SetMealEditBinding extends SearchFormBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        // Table size 13 must match the mapBindings length; the single include sits under view 0
        // and fills slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"agent_home_bottom_btn_layout"},
                new int[]{5},
                new int[]{R.layout.agent_home_bottom_btn_layout});
    }

    public SetMealEditBinding(DataBindingComponent bindingComponent, View root) {
        // Passing sIncludes makes mapBindings turn slot 5 into a binding rather than a plain view;
        // the BottomBtnLayoutBinding cast in the private constructor depends on that.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, null));
    }

    private SetMealEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (EditText) bindings[1]
                , (EditText) bindings[2]
                , (EditText) bindings[3]
                , (ImageView) bindings[4]
                , (BottomBtnLayoutBinding) bindings[5]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[8]
                , (RecyclerView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.editFirst.setTag(null);
        this.editSecond.setTag(null);
        this.editThird.setTag(null);
        this.imageView.setTag(null);
        // Slot 5 holds a binding, not a view, so it is linked to this parent as a child instead of
        // having a tag cleared.
        setContainedBinding(this.bottomLayout);
        this.layoutFirst.setTag(null);
        this.layoutSecond.setTag(null);
        this.layoutThird.setTag(null);
        this.recyclerView.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        this.textThird.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit just above the one local field passed to super; any non-zero value
            // reports pending work.
            mDirtyFlags = 0x2L;
        }
        bottomLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Stays pending while bottomLayout has work, so anyone waiting on this binding also waits
        // for the bar.
        return bottomLayout.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner gives the included layout the same lifecycle owner as this binding.
        bottomLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The bottom bar's bindings run within this pass, after this binding's flag is cleared.
        executeBindingsOn(bottomLayout);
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
