/*
 * Binds a one-text row: slot 0 is the root LinearLayout kept here, and slot 1 is the TextView
 * passed to the parent. With no includes and no observed fields, invalidateAll() sets mDirtyFlags
 * to 0x1 and executeBindings() clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

import androidx.databinding.DataBindingComponent;

public class TransactionAmountBinding extends SingleTextBinding2 {

    public static final ViewDataBinding.IncludedLayouts _sIncludes = null;
    public static final SparseIntArray _sViews;
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public TransactionAmountBinding(DataBindingComponent component, View view) {
        // 2 slots: the root and the single id in _sViews.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, _sIncludes, _sViews));
    }
    public TransactionAmountBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Zero observed fields, so the invalidate bit is 0x1.
        super(component,  view, 0
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        setRootTag(view);
        // Marks the binding dirty at once, so hasPendingBindings() reports true until the first
        // pass runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();

    }

    static {
        _sViews = new SparseIntArray();
        // If this id is absent from the layout, slot 1 stays null and the parent receives null.
        _sViews.put(R.id.tvTransactionAmount, 1);

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
