/*
 * Binds a record list layout whose LinearLayout root holds an inner container, a RecyclerView and
 * five text views, with no variables, includes or observed fields. The public constructor maps
 * eight slots. The private one passes slots 1 to 7 to the parent, clears each view's tag and
 * attaches the binding to the root. mDirtyFlags only records whether a rebind is pending:
 * invalidateAll sets it and schedules one, and executeBindings clears it without touching any
 * view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Merchant service charge list item.
 */
public class ProfitRecordBinding extends RecordListBinding8 {
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    public ProfitRecordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private ProfitRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views by position, so slot order decides which field each view
        // lands in. Slots 3 to 7 are all TextView, so a misordering still compiles.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.listContainer.setTag(null);
        this.recordRecycler.setTag(null);
        this.totalText.setTag(null);
        this.amountText.setTag(null);
        this.countText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return false;
    }
}
