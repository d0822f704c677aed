/*
 * Binds a row made of a root container and one text view found by id. Neither has includes or
 * variables, so the dirty flag only marks whether a pass has run since invalidateAll(). The root
 * is kept here and the text view goes to the superclass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

public class TransactionTypeBinding extends SingleTextBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    public static final IncludedLayouts bindingInfo = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The text view goes to slot 1; the root takes slot 0 through its binding tag.
        viewIdMap.put(R.id.tvTransactionType, 1);
    }

    public final LinearLayout container;

    /**
     * Every bit starts set, so hasPendingBindings() reports pending work until executeBindings() first runs.
     */
    public long dirtyFlags = -1L;

    public TransactionTypeBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots: the root and the single text view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, bindingInfo, viewIdMap));
    }

    /**
     * Nothing is evaluated; a pass only clears the flags.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * 0x1 is 1 shifted by the zero local fields passed to the superclass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public TransactionTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );

        // The root must be a LinearLayout, or this cast fails at construction.
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled without keeping it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
