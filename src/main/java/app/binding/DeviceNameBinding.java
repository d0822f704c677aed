/*
 * Binds a two-slot layout: the root linear layout, kept here, and one text view at slot 1, passed
 * to the superclass. A single lock-guarded dirty flag is set by invalidateAll and cleared by
 * executeBindings, which assigns nothing to the view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

public class DeviceNameBinding extends SingleTextBinding4 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvDevName, 1);
    }
    public long mDirtyFlags = -1L;
    public final LinearLayout mRootLayout;

    public DeviceNameBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots: the root at 0 and tvDevName at 1.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    public DeviceNameBinding(DataBindingComponent bindingComponent, View view, Object bindings[]) {
        super(bindingComponent, view, 0, (TextView)bindings[1]);
        mRootLayout = (LinearLayout)bindings[0];
        // Clears the root's inflation tag so that only the binding set by setRootTag stays on it.
        mRootLayout.setTag(null);
        setRootTag(view);
        // Leaves the flag at 1 and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock that hasPendingBindings takes keeps the two calls
            // consistent across threads.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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
