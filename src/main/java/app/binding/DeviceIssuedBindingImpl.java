/*
 * Binds a bound-device row onto CheckItemBaseBinding: a CheckBox, a ShapeLinearLayout and four
 * TextViews inside a root LinearLayout. Nothing is included and no variables are kept.
 * invalidateAll sets the single flag 0x1 and requests a rebind, and executeBindings clears it
 * without touching any view.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * Bound device row.
 */
public class DeviceIssuedBindingImpl extends CheckItemBaseBinding {
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    public DeviceIssuedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 and the six row views at 1 to 6, in the order the superclass
        // constructor receives them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private DeviceIssuedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are reserved, so 0x1 (1 << 0) is the full-rebind bit used below.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[1]
                , (ShapeLinearLayout) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view's lookup tag is cleared once it has been captured in a field.
        this.mboundView0.setTag(null);
        this.checkBox.setTag(null);
        this.shapeContainer.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is synchronized because rebinds may be requested from another thread while
            // executeBindings resets the same field.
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
        // There are no child bindings, so the own flags alone decide whether work is pending.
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
        // Reports every variable id as handled without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
