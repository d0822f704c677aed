/*
 * Binds a layout whose root is a ShapeLinearLayout and four text views found by id, passing those
 * views to the superclass and tracking only whether a rebind is pending. The two-argument
 * constructor has mapBindings fill a five-slot array from sViewsWithIds. The three-argument
 * constructor casts the slots and ends with invalidateAll, and executeBindings later clears the
 * dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

import com.hjq.shape.layout.ShapeLinearLayout;

public class AuditDetailBinding extends FourTextRowBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, with slot 0 left for the root, so
     * tvAuditType lands in bindings[1].
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvAuditType, 1);
        sViewsWithIds.put(R.id.tvAuditResult, 2);
        sViewsWithIds.put(R.id.tvAuditDetail, 3);
        sViewsWithIds.put(R.id.tvAuditTime, 4);
    }

    public final ShapeLinearLayout rootLayout;
    /**
     * Starts with every bit set, but the constructor's closing invalidateAll replaces it with 1,
     * and executeBindings resets it to 0; any nonzero value means a rebind is pending.
     */
    public long mDirtyFlags = -1L;
    
    public AuditDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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
    public AuditDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4],
                (TextView) bindings[1]);
        rootLayout = (ShapeLinearLayout) bindings[0];
        rootLayout.setTag(null);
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
