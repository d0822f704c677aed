/*
 * Binds the RecordPercentBinding layout, with no includes and no variables. mapBindings places the
 * root in slot 0 and eleven views, found by view id, in slots 1 to 11. The second constructor
 * casts each slot and passes it to the superclass in that class's parameter order. Its only state
 * is the dirty flag word, which invalidateAll sets and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class RecordPercentBindingImpl extends RecordPercentBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIdMap;

    static {
        // Slot numbers here must match the indexes read in the constructor below. For example,
        // layout_again_percent goes to slot 5, which is passed as layoutAgainPercent.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(cn.albeza.agent_home.R.id.txt_name, 1);
        viewIdMap.put(cn.albeza.agent_home.R.id.layout_first_percent, 2);
        viewIdMap.put(cn.albeza.agent_home.R.id.txt_first_percent_hint, 3);
        viewIdMap.put(cn.albeza.agent_home.R.id.txt_first_percent, 4);
        viewIdMap.put(cn.albeza.agent_home.R.id.layout_again_percent, 5);
        viewIdMap.put(cn.albeza.agent_home.R.id.txt_again_percent_hint, 6);
        viewIdMap.put(cn.albeza.agent_home.R.id.txt_again_percent, 7);
        viewIdMap.put(cn.albeza.agent_home.R.id.txt_left_title, 8);
        viewIdMap.put(cn.albeza.agent_home.R.id.txt_middle_title, 9);
        viewIdMap.put(cn.albeza.agent_home.R.id.txt_right_title, 10);
        viewIdMap.put(cn.albeza.agent_home.R.id.lv_Record, 11);
    }
    /**
     * Starts at all ones, so hasPendingBindings() reports true until the flags are cleared.
     */
    public long dirtyFlags = -1L;

    public RecordPercentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 slots cover index 0 for the root plus the eleven mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }
    public RecordPercentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: slot 5 comes before
        // slot 2, and slots 7, 6, 4 and 3 feed the again and first value and hint views.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[2]
                , (cn.albeza.lib_core.recadapter.CommonLinerRecyclerView) bindings[11]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[10]
                );
        // Clears the mapped root's tag, then records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        // Sets 0x1 under the lock before calling requestRebind().
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Nothing is written to the views, so a rebind only clears the pending state.
        synchronized (this) {
            dirtyFlags = 0x0L;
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
