/*
 * Binds a layout whose LinearLayout root holds an inner layout, a RecyclerView and five text
 * views, with no variables, includes or observed fields. The public constructor maps eight slots.
 * The private one passes slots 1 to 7 to the parent in order, clears their tags and registers the
 * binding on the root. mDirtyFlags, guarded by the object's lock, is the only state: invalidateAll
 * sets it, hasPendingBindings checks it, and executeBindings clears it without writing to the
 * views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Device unbinding list page.
 */
public class RecordListSearchBinding extends RecyclerPanelBinding {
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    public RecordListSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private RecordListSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        this.labelView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // This call schedules the first pass; until that pass runs, hasPendingBindings reports
        // true because the flag is 0x1.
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
