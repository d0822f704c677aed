/*
 * Concrete binding that maps five views from the root (slot 0 plus ids 1 to 4) and hands all of
 * them to BaseDualListBinding. The views are a name text, a row with its text, and a record list.
 * No variables or observable fields are declared. dirtyFlags goes from -1 to 1 in the
 * constructor's invalidateAll and back to 0 in executeBindings, and hasPendingBindings only tests
 * it against 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.albeza.agent_home.R;

import androidx.databinding.DataBindingComponent;

public class SettleTypeBinding2 extends BaseDualListBinding {

    public static final ViewDataBinding.IncludedLayouts nullBindings = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // Maps view ids to their positions in the bound views array.
    static {
        viewIdMap.put(R.id.txt_name, 1);
        viewIdMap.put(R.id.llFitSettleTypeRoot, 2);
        viewIdMap.put(R.id.tvFitSettleType, 3);
        viewIdMap.put(R.id.lv_Record, 4);
    }

    public long dirtyFlags = -1L;

    public SettleTypeBinding2(DataBindingComponent componentIn, View rootIn) {
        // Five slots: 0 is the top LinearLayout, and 1 to 4 come from viewIdMap.
        this(componentIn, rootIn, ViewDataBinding.mapBindings(componentIn, rootIn, 5, nullBindings, viewIdMap));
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

    public SettleTypeBinding2(DataBindingComponent componentIn, View rootIn, Object[] bindingsIn) {
        // Slots reach the base in the order 0, 2, 4, 3, 1. A slot of another view type throws
        // ClassCastException here.
        super(componentIn, rootIn, 0, (LinearLayout) bindingsIn[0], (LinearLayout) bindingsIn[2], (RecyclerView) bindingsIn[4], (TextView) bindingsIn[3], (TextView) bindingsIn[1]);
        // Clears the lookup tag on the inherited llLeft view. setRootTag then stores this binding
        // on the root view.
        this.llLeft.setTag(null);
        setRootTag(rootIn);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing it, since there is nothing to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no change is ever observed.
        return false;
    }
}
