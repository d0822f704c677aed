/*
 * Binds a layout with no includes whose four slots hold the root LinearLayout, two RecyclerViews
 * and a FloatingActionButton. The three non-root views go to FabRecyclerBinding3 in reverse slot
 * order, and this class keeps the root and a dirty flag. With no variables, observed fields or
 * children, executeBindings only clears the flag that invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.albeza.agent_home.R;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ProductListBinding2 extends FabRecyclerBinding3 {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP;
    
    // view ids mapped to their binding slots
    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.rvProduct, 1);
        VIEW_ID_MAP.put(R.id.rv_policyList, 2);
        VIEW_ID_MAP.put(R.id.go_up, 3);
    }

    public long mDirtyFlags;
    public final LinearLayout rootLayout;

    public ProductListBinding2(DataBindingComponent bindingComposition, View sourceView) {
        // Uses four slots: the root at 0 and the ids rvProduct, rv_policyList and go_up at 1 to 3.
        this(bindingComposition, sourceView, mapBindings(bindingComposition, sourceView, 4, INCLUDES, VIEW_ID_MAP));
    }

    public ProductListBinding2(DataBindingComponent bindingComposition, View sourceView, Object[] args) {
        // Slot 3 (go_up) goes first as the FloatingActionButton, then slot 2 (rv_policyList), then
        // slot 1 (rvProduct), and the 0 means no observable fields are tracked.
        super(bindingComposition, sourceView, 0, (FloatingActionButton) args[3], (RecyclerView) args[2], (RecyclerView) args[1]);
        // Set once super returns, then replaced by 1 when invalidateAll runs at the end of the
        // constructor.
        this.mDirtyFlags = -1L;
        rootLayout = (LinearLayout) args[0];
        // Clears the tag that mapBindings used on the root, and setRootTag then records this
        // binding on the source view.
        rootLayout.setTag(null);
        setRootTag(sourceView);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind schedules a pass whose executeBindings sets the flag back to 0.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }
}
