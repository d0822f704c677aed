/*
 * Binds a twenty-one-slot view tree rooted at a LinearLayout to the view fields that
 * AbstractSwitchBinding takes in its constructor. The two-argument constructor asks
 * ViewDataBinding.mapBindings to walk the root and fill an array: slot 0 is the root, and slots 1
 * to 20 come from sViewsWithIds. The constructor then hands those views to the parent in the
 * parent's parameter order. No variables or observable fields are bound, so a rebind only moves
 * mDirtyFlags: invalidateAll sets it to 1 and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

import com.hjq.shape.layout.ShapeLinearLayout;

import androidx.databinding.DataBindingComponent;

public class AgentInfoBinding3 extends AbstractSwitchBinding {
    /**
     * There are no included layouts, so mapBindings resolves only the views listed in
     * sViewsWithIds.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the mapped bindings array
    static {
        // Each index must be unique, at least 1 and below the size 21 passed to mapBindings,
        // because slot 0 holds the root.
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
        sViewsWithIds.put(R.id.layout_detail, 11);
        sViewsWithIds.put(R.id.txt_commission_status, 12);
        sViewsWithIds.put(R.id.txt_cash_back_status, 13);
        sViewsWithIds.put(R.id.txt_standardCash_status, 14);
        sViewsWithIds.put(R.id.layout_contact, 15);
        sViewsWithIds.put(R.id.txt_contact, 16);
        sViewsWithIds.put(R.id.txt_address, 17);
        sViewsWithIds.put(R.id.layout_remark, 18);
        sViewsWithIds.put(R.id.txt_remark, 19);
        sViewsWithIds.put(R.id.txt_open_close, 20);
    }

    public final LinearLayout layoutAgent;
    public AgentInfoBinding3(DataBindingComponent bindingComponent, View root) {
        // 21 is one slot for the root plus the twenty mapped ids; for example, R.id.txt_open_close
        // lands in bindings[20].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public AgentInfoBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not array order: the
        // first is bindings[2] (layout_agent_name), and bindings[11] is cast to ShapeLinearLayout.
        // A slot holding another view type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[15]
            , (ShapeLinearLayout) bindings[11]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[17]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[16]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[20]
            , (TextView) bindings[10]
            , (TextView) bindings[19]
            , (TextView) bindings[7]
            , (TextView) bindings[14]
            );
        this.layoutAgent = (LinearLayout) bindings[0];
        // Clears the tag on the root view now that mapBindings has read the tags.
        this.layoutAgent.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Field initializers have already run by this point, so mDirtyFlags goes from all ones to
        // 1, and the first rebind is requested.
        invalidateAll();
    }
    /**
     * Sets the single dirty bit under the binding's lock, so the write cannot interleave with the
     * clear in executeBindings, then schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    /**
     * No variable is kept; the result is true for any id passed.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so no field change ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions are evaluated; a rebind only resets the flag to 0, after which
     * hasPendingBindings returns false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag, non-zero while a rebind is pending
    public long mDirtyFlags = 0xffffffffffffffffL;
}
