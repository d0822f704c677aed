/*
 * Binds a merchant row with a checkbox, a merchant-name text, a change area and a brand service
 * fee block. Each view is looked up by id into an eight-slot array and the slots are passed to the
 * superclass. No variables or observable fields are bound; the class keeps only a dirty flag,
 * which invalidateAll sets and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

import com.hjq.shape.layout.ShapeLinearLayout;

public class MerCheckBinding extends FilterPanelBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cbMerCheck, 1);
        sViewsWithIds.put(R.id.tvMerName, 2);
        sViewsWithIds.put(R.id.shapeLLChangePolicy, 3);
        sViewsWithIds.put(R.id.tvChange, 4);
        // llBrandServiceFeeRoot sits in slot 5 and is passed to the superclass as the LinearLayout
        // argument, while the fee text itself is slot 6.
        sViewsWithIds.put(R.id.llBrandServiceFeeRoot, 5);
        sViewsWithIds.put(R.id.tvBrandServiceFee, 6);
        sViewsWithIds.put(R.id.tvMarketPolicy, 7);
    }

    public final ShapeLinearLayout rootLayout;
    public long mDirtyFlags = -1L;
    
    public MerCheckBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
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
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    // bindings holds the views found by mapBindings, by index
    public MerCheckBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CheckBox) bindings[1], (LinearLayout) bindings[5],
                (ShapeLinearLayout) bindings[3], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[7],
                (TextView) bindings[2]);
        rootLayout = (ShapeLinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns true for any id and stores nothing, since this class declares no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Returning false means no observed field change ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
