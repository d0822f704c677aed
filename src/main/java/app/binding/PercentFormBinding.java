/*
 * Concrete binding for a form with a name text, two percent entries and a record list. Each entry
 * has a hint, a right-hand container, an input and an error text. It maps thirteen views from the
 * root (slot 0 plus ids 1 to 12) and passes all of them to BaseFormBinding in that class's
 * parameter order. It declares no variables of its own. dirtyFlags starts at -1, invalidateAll
 * sets it to 1 and requests a rebind, and executeBindings resets it to 0, which is the only thing
 * hasPendingBindings checks.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;
import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import androidx.databinding.DataBindingComponent;

public class PercentFormBinding extends BaseFormBinding {

    public static final ViewDataBinding.IncludedLayouts nullBindings = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // Maps view ids to their positions in the bound views array.
    static {
        viewIdMap.put(R.id.txt_name, 1);
        viewIdMap.put(R.id.layout_first_percent, 2);
        viewIdMap.put(R.id.txt_first_percent_hint, 3);
        viewIdMap.put(R.id.layout_right, 4);
        viewIdMap.put(R.id.txt_first_percent, 5);
        viewIdMap.put(R.id.txt_first_percent_error, 6);
        viewIdMap.put(R.id.layout_again_percent, 7);
        viewIdMap.put(R.id.txt_again_percent_hint, 8);
        viewIdMap.put(R.id.layout_right_again, 9);
        viewIdMap.put(R.id.txt_again_percent, 10);
        viewIdMap.put(R.id.txt_again_percent_error, 11);
        viewIdMap.put(R.id.lv_Record, 12);
    }

    /**
     * -1 marks the binding pending from the start. The constructor's invalidateAll then replaces
     * it with 1.
     */
    public long dirtyFlags = -1L;

    public PercentFormBinding(DataBindingComponent componentIn, View rootIn) {
        // Thirteen slots: index 0 is the top LinearLayout, and 1 to 12 come from viewIdMap.
        this(componentIn, rootIn, ViewDataBinding.mapBindings(componentIn, rootIn, 13, nullBindings, viewIdMap));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public PercentFormBinding(DataBindingComponent componentIn, View rootIn, Object[] bindingsIn) {
        // Slots reach the base in this order: 0, 7, 2, 4, 9, 12, 10, 11, 8, 5, 6, 3, 1. Each cast
        // assumes the slot holds that view type, and a mismatch throws ClassCastException here.
        super(componentIn, rootIn, 0, (LinearLayout) bindingsIn[0], (RelativeLayout) bindingsIn[7], (RelativeLayout) bindingsIn[2], (LinearLayout) bindingsIn[4], (LinearLayout) bindingsIn[9], (CommonLinerRecyclerView) bindingsIn[12], (EditText) bindingsIn[10], (TextView) bindingsIn[11], (TextView) bindingsIn[8], (EditText) bindingsIn[5], (TextView) bindingsIn[6], (TextView) bindingsIn[3], (TextView) bindingsIn[1]);
        // Clears the lookup tag on the inherited llLayoutTop view. setRootTag then stores this
        // binding on the root view.
        this.llLayoutTop.setTag(null);
        setRootTag(rootIn);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing, because the form declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is observed, so this never requests a rebind.
        return false;
    }
}
