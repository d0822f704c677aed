/*
 * Binds a block of two text views and a ShapeLinearLayout that wraps a list, handing these views
 * to RecyclerTextBinding under a LinearLayout root. The constructor maps five slots, clears the
 * root's tag, attaches the binding to the root and schedules the first rebind. Since there are no
 * includes, variables or observed fields, executeBindings only resets mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.albeza.agent_home.R;

import androidx.databinding.DataBindingComponent;

public class PayTypeListBinding extends RecyclerTextBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The root takes slot 0 and the four ids take slots 1 to 4, so five slots are needed.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPayTypeName, 1);
        sViewsWithIds.put(R.id.tvPayTransRate, 2);
        sViewsWithIds.put(R.id.shapeLLScanList, 3);
        sViewsWithIds.put(R.id.lvScanList, 4);
    }

    @NonNull
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1;

    public PayTypeListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public PayTypeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order: the list in slot 4 comes first,
        // then its ShapeLinearLayout (3), then the texts in slots 2 and 1.
        super(bindingComponent, root, 0
                , (cn.albeza.lib_core.recadapter.CommonLinerRecyclerView) bindings[4]
                , (com.hjq.shape.layout.ShapeLinearLayout) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping, and setRootTag then links this binding to
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, whether -1 or 1, means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this binding is never marked dirty by a field change.
        return false;
    }
}
