/*
 * Binds a detail card whose ShapeLinearLayout root holds nine TextViews for an extraction record:
 * amounts, fee, status, account, creator, order number and time. The constructor maps ten slots by
 * view id, passes the nine text views to NineTextBindingBase and keeps the root here. There are no
 * variables, observed fields or included layouts, so a binding pass only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

import com.hjq.shape.layout.ShapeLinearLayout;

public class ExtractionDetailBinding extends NineTextBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 9 are found by view id; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTixianAmount, 1);
        sViewsWithIds.put(R.id.tvExtractionFee, 2);
        sViewsWithIds.put(R.id.tvActualAmount, 3);
        sViewsWithIds.put(R.id.tvExtractionStatus, 4);
        sViewsWithIds.put(R.id.tvAccountNo, 5);
        sViewsWithIds.put(R.id.tvUserAccountType, 6);
        sViewsWithIds.put(R.id.tvCreatorName, 7);
        sViewsWithIds.put(R.id.tvExtractionOrderNo, 8);
        sViewsWithIds.put(R.id.tvActualTime, 9);
    }
    public long mDirtyFlags = -1L;
    // views
    public final ShapeLinearLayout rootLayout;

    public ExtractionDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ExtractionDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in alphabetical order of the view ids, not in slot order. Slot 5
        // (tvAccountNo) comes first and slot 1 (tvTixianAmount) eighth, so each index has to line
        // up with the superclass parameter at that position.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            );
        this.rootLayout = (ShapeLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing else to evaluate: with no variables, clearing the flags is the whole pass.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is bit 0; with zero local field slots it is the only flag in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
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
