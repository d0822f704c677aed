/*
 * Binds a card made of two LinearLayouts, a ShapeLinearLayout and two text views under a root
 * LinearLayout, with no variables or observed fields. Six views are found by tag, five go to the
 * parent, and every tag is cleared. After construction, the binding only tracks one dirty bit,
 * which invalidateAll sets and executeBindings clears.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * Report revenue card.
 */
public class RevenueItemBinding extends TwoLinerCardBinding {
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    public RevenueItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private RevenueItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[2]
                , (ShapeLinearLayout) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings found each view by its binding tag; clearing the tag afterwards leaves
        // View.setTag free for other code such as list adapters.
        this.mboundView0.setTag(null);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.shapeLayout.setTag(null);
        this.text1.setTag(null);
        this.text2.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the bit just past the zero local fields passed to super. The lock pairs this
            // write with the read in hasPendingBindings and the clear in executeBindings.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so a field change never triggers a rebind.
        return false;
    }
}
