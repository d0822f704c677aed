/*
 * Binds a page with a root layout, a title text and a record list. The two child views are found
 * by id, and all three views go to the superclass. The dirty flag only records whether a pass has
 * run since invalidateAll(), because nothing is bound to data.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

public class RecordListBinding extends RecyclerPageBinding {

    /**
     * No includes, so no include table.
     */
    public static final IncludedLayouts bindingInfo = null;
    /**
     * The title text goes to slot 1 and the list to slot 2; the root fills slot 0 through its tag.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.txt_name, 1);
        viewIdMap.put(R.id.lv_Record, 2);
    }

    /**
     * Every bit starts set, so hasPendingBindings() reports pending work until executeBindings() first runs.
     */
    public long dirtyFlags = -1L;

    public RecordListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, bindingInfo, viewIdMap));
    }

    /**
     * Nothing to evaluate, so a pass only clears the flags.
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

    public RecordListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed as a LinearLayout, so the root of the layout must be one or the cast
        // fails.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );

        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
