/*
 * Binds a detail card on a shape layout root. The card shows policy and set type, agent name and
 * number rows, hardware, transaction and configuration types, collection rules, update date and
 * operator texts, plus two shape layouts holding a delete and a modify label. Sixteen ids fill
 * slots 1 to 16 of a 17-slot array. The dirty flag starts all set, the constructor's invalidateAll
 * sets it to 1 and schedules a rebind, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

import androidx.databinding.DataBindingComponent;

public class MerChargeSetBinding extends ProfileBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers here decide which cast in the constructor picks up each view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;
    public final com.hjq.shape.layout.ShapeLinearLayout rootLayout;

    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.tvMarketPolicy, 1);
        sViewsWithIds.put(R.id.tvSetType, 2);
        sViewsWithIds.put(R.id.llAgentName, 3);
        sViewsWithIds.put(R.id.tvAgentName, 4);
        sViewsWithIds.put(R.id.llAgentNo, 5);
        sViewsWithIds.put(R.id.tvAgentNo, 6);
        sViewsWithIds.put(R.id.tvHardwareType, 7);
        sViewsWithIds.put(R.id.tvTransactionType, 8);
        sViewsWithIds.put(R.id.tvConfigurationType, 9);
        sViewsWithIds.put(R.id.tvCollectionRules, 10);
        sViewsWithIds.put(R.id.tvUpdateDate, 11);
        sViewsWithIds.put(R.id.tvOperator, 12);
        sViewsWithIds.put(R.id.sllMerChargeSetDelete, 13);
        sViewsWithIds.put(R.id.tvMerChargeSetDelete, 14);
        sViewsWithIds.put(R.id.sllMerChargeSetModify, 15);
        sViewsWithIds.put(R.id.tvMerChargeSetModify, 16);
    }

    public MerChargeSetBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns an array of 17 views in slot order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings write it
            // with, so a check sees either the set or the cleared value.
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

    public MerChargeSetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes both row layouts and both shape layouts before the twelve TextViews.
        // The TextViews come from slots 4, 6, 10, 9, 7, 1 and so on, following the parent's
        // parameters rather than the map. TextViews swapped among themselves would still cast
        // without error.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[13]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        // The root shape layout is kept on this class, not on the parent.
        this.rootLayout = (com.hjq.shape.layout.ShapeLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
