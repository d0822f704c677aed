/*
 * Maps the views of a layout with 22 ids into superclass fields, keeping only the root linear
 * layout here. mapBindings fills 23 slots, the root at 0 and the ids at 1 to 22. Those slots are
 * then handed to the superclass in its parameter order, which differs from slot order. Rebinding
 * only toggles one lock-guarded dirty flag: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

import com.hjq.shape.layout.ShapeLinearLayout;

public class AgentInfoBinding extends TradeInfoBinding {

    /**
     * Assigned null in the static block below: nothing is included, so every view other than the
     * root is located through its id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_nick_name, 1);
        sViewsWithIds.put(R.id.layout_agent_name, 2);
        sViewsWithIds.put(R.id.txt_agent_name, 3);
        sViewsWithIds.put(R.id.txt_agent_no, 4);
        sViewsWithIds.put(R.id.txt_moblie_no, 5);
        sViewsWithIds.put(R.id.layout_sales, 6);
        sViewsWithIds.put(R.id.txt_sales, 7);
        sViewsWithIds.put(R.id.layout_higher_agent, 8);
        sViewsWithIds.put(R.id.txt_higher_agent, 9);
        sViewsWithIds.put(R.id.txt_reg_date, 10);
        sViewsWithIds.put(R.id.tvExpand, 11);
        sViewsWithIds.put(R.id.layout_detail, 12);
        sViewsWithIds.put(R.id.txt_commission_status, 13);
        sViewsWithIds.put(R.id.txt_cash_back_status, 14);
        sViewsWithIds.put(R.id.txt_standardCash_status, 15);
        sViewsWithIds.put(R.id.txt_vasservice_status, 16);
        sViewsWithIds.put(R.id.layout_contact, 17);
        sViewsWithIds.put(R.id.txt_contact, 18);
        sViewsWithIds.put(R.id.txt_address, 19);
        sViewsWithIds.put(R.id.layout_remark, 20);
        sViewsWithIds.put(R.id.txt_remark, 21);
        sViewsWithIds.put(R.id.tvCollapse, 22);
    }
    /**
     * The initial -1 never survives construction, because invalidateAll at the end of the
     * constructor sets it to 1.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;

    public AgentInfoBinding(DataBindingComponent bindingComponent, View view) {
        // 23 slots are needed: slot 0 for the root plus one slot for each of the 22 ids, the
        // highest being 22.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 23, sIncludes, sViewsWithIds));
    }

    public AgentInfoBinding(DataBindingComponent bindingComponent, View view, Object bindings[]) {
        // Each cast must match the type inflated for that slot, or construction fails with a
        // ClassCastException. For example, the first view argument is slot 2, layout_agent_name,
        // and the only ShapeLinearLayout is slot 12, layout_detail.
        super(bindingComponent, view, 0,
                (LinearLayout)bindings[2], (LinearLayout)bindings[17], (ShapeLinearLayout)bindings[12], (LinearLayout)bindings[8],
                (LinearLayout)bindings[20], (LinearLayout)bindings[6], (TextView)bindings[22], (TextView)bindings[11],
                (TextView)bindings[19], (TextView)bindings[3], (TextView)bindings[4], (TextView)bindings[14],
                (TextView)bindings[13], (TextView)bindings[18], (TextView)bindings[9], (TextView)bindings[5],
                (TextView)bindings[1], (TextView)bindings[10], (TextView)bindings[21], (TextView)bindings[7],
                (TextView)bindings[15], (TextView)bindings[16]);
        mboundView0 = (LinearLayout)bindings[0];
        // Removes the inflation tag from the root so that only the binding set by setRootTag below
        // remains on the view.
        mboundView0.setTag(null);
        setRootTag(view);
        // Comes last so the flag is set and a rebind is requested only after every field has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so a rebind just marks the binding clean.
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
        // Ignores the id and value and reports true, because no variables are declared.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
